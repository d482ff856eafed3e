package com.belnevo.pelvorix.server;

/** 
 Specifies which changes the chart user is allowed to make.
*/
public enum AllowChanges
{
	/** 
	 Allows scrolling by dragging.
	*/
	ALLOW_DRAG(0x0001),

	/** 
	 Allows changing the axis step.
	*/
	AXIS_STEP(0x0002),

	/** 
	 Allows changing the chart type of the whole chart.
	*/
	GLOBAL_GALLERY(0x0004),

	/** 
	 Allows changing the chart type of a series.
	*/
	SERIES_GALLERY(0x0008),

	/** 
	 Allows changing the 3D view.
	*/
	VIEW_3D(0x0010),

	/** 
	 Allows modifying the axis scales.
	*/
	AXIS_SCALE(0x0020),

	/** 
	 Allows changing the titles.
	*/
	TITLES(0x0040),

	/** 
	 Allows changing the fonts.
	*/
	FONTS(0x0080),

	/** 
	 Allows printing.
	*/
	PRINT(0x0100),

	/** 
	 Allows the chart to be rotated.
	*/
	ROTATE(0x0200),

	/** 
	 Allows copying to the clipboard.
	*/
	CLIPBOARD(0x0400),

	/** 
	 Allows changing the axis scales to logarithmic scales.
	*/
	LOGARITHMIC_SCALE(0x0800),

	/** 
	 Allows resizing panes.
	*/
	RESIZE_PANES(0x1000),

	/** 
	 All settings except ALLOW_DRAG and RESIZE_PANES are enabled.
	*/
	DEFAULT(0x0FFE),

	/** 
	 All settings are enabled.
	*/
	ALL(0x7FFFFFFF);

	/**
	 * Raw bit value passed to and from the native chart. Single flags use one bit each; DEFAULT
	 * and ALL combine several.
	 */
	private final int underlyingValue;
	AllowChanges(int value)
	{
		this.underlyingValue = value;
	}

	public static int getUnderlyingValue(AllowChanges enumValue)
	{
		return enumValue.underlyingValue;
	}

	/**
	 * Only an exact match is found, so a combination such as 0x0003 throws. Use getEnumSetValue
	 * for masks.
	 */
	public static AllowChanges getEnumValue(int underlyingValue)
	{
		for(AllowChanges v : values())
		{
			if(getUnderlyingValue(v) == underlyingValue)
				return v;
		}
		throw new IllegalArgumentException();
	}
	
	public static java.util.EnumSet<AllowChanges> getEnumSetValue(int underlyingValue)
	{
		AllowChanges[] values = values();
		// Enums sort in declaration order, so every single flag consumes its bits before DEFAULT
		// and ALL are tried. 0x0FFE therefore decodes to its eleven single flags, not to DEFAULT.
		java.util.Arrays.sort(values);
		int bitDecompose = underlyingValue;
		java.util.EnumSet<AllowChanges> enumSet = java.util.EnumSet.noneOf(AllowChanges.class);
		for(AllowChanges v : values)
		{
			int underlyingFlag = getUnderlyingValue(v);
			// Bits that no constant covers are dropped, and 0 yields an empty set.
			if((underlyingFlag & bitDecompose) == underlyingFlag)
			{
				bitDecompose -= underlyingFlag;
				enumSet.add(v);
			}
		}
		return enumSet;
	}
		
	public static int getUnderlyingValue(java.util.EnumSet<AllowChanges> enumSet)
	{
		// An empty set gives 0, and overlapping constants merge under OR.
		int result = 0;
		for(AllowChanges v : enumSet)
			result |= getUnderlyingValue(v);
		return result;
	}
}
