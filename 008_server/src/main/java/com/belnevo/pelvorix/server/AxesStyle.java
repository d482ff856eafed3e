package com.belnevo.pelvorix.server;

/** 
 Specifies how axes are visualized.
*/
public enum AxesStyle
{
	/** 
	 Axis elements, title and labels, are drawn for each axis individually.
	*/
	NONE(0x0),

	/** 
	 The three-dimensional frame style.
	*/
	FRAME_3D(0x1),

	/** 
	 The mathematical style.
	*/
	MATH(0x2),

	/** 
	 The flat frame style.
	*/
	FLAT_FRAME(0x3);

	/**
	 * These are plain codes, not independent bits: FLAT_FRAME (3) equals FRAME_3D | MATH.
	 */
	private final int underlyingValue;
	AxesStyle(int value)
	{
		this.underlyingValue = value;
	}

	public static int getUnderlyingValue(AxesStyle enumValue)
	{
		return enumValue.underlyingValue;
	}

	public static AxesStyle getEnumValue(int underlyingValue)
	{
		for(AxesStyle v : values())
		{
			if(getUnderlyingValue(v) == underlyingValue)
				return v;
		}
		throw new IllegalArgumentException();
	}
	
	public static java.util.EnumSet<AxesStyle> getEnumSetValue(int underlyingValue)
	{
		AxesStyle[] values = values();
		// NONE is 0, so it joins every result. A value of 3 decodes to NONE, FRAME_3D and MATH,
		// never to FLAT_FRAME.
		java.util.Arrays.sort(values);
		int bitDecompose = underlyingValue;
		java.util.EnumSet<AxesStyle> enumSet = java.util.EnumSet.noneOf(AxesStyle.class);
		for(AxesStyle v : values)
		{
			int underlyingFlag = getUnderlyingValue(v);
			if((underlyingFlag & bitDecompose) == underlyingFlag)
			{
				bitDecompose -= underlyingFlag;
				enumSet.add(v);
			}
		}
		return enumSet;
	}
		
	public static int getUnderlyingValue(java.util.EnumSet<AxesStyle> enumSet)
	{
		int result = 0;
		for(AxesStyle v : enumSet)
			result |= getUnderlyingValue(v);
		return result;
	}
}
