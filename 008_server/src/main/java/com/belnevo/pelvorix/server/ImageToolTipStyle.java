/*
 * Maps tooltip styles to and from the integer codes that the internal image settings store, either
 * one value at a time or as bit-flag sets.
 */
package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 Contains flags specifying the style of tooltips.
*/
public enum ImageToolTipStyle
{
	/** 
	 Tooltips are not created.
	*/
	NONE(0),
	/** 
	 Tooltips are shown as a title.
	*/
	AS_TITLE(1),
	/** 
	 Tooltips follow the mouse.
	*/
	WITH_MOUSE(2);
	
	private final int underlyingValue;
	
	private ImageToolTipStyle(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
	
	public static int getUnderlyingValue(ImageToolTipStyle enumValue)
	{
		return enumValue.underlyingValue;
	}
	
	/**
	 * Searches the constants in order for an exact code match, so a combined code such as 3
	 * matches no constant and throws IllegalArgumentException.
	 */
	public static ImageToolTipStyle getEnumValue(int underlyingValue)
	{
		for (ImageToolTipStyle enumValue: ImageToolTipStyle.values()){
			if (ImageToolTipStyle.getUnderlyingValue(enumValue) == underlyingValue){
				return enumValue;
			}
		}
		throw new IllegalArgumentException();
	}
	public static EnumSet<ImageToolTipStyle> getEnumSetValue(int underlyingValue)
	{
		ImageToolTipStyle[] values = ImageToolTipStyle.values();
		Arrays.sort(values);
	
		EnumSet<ImageToolTipStyle> enumSet = EnumSet.noneOf(ImageToolTipStyle.class);
		
		int shiftedUndelyingValue = underlyingValue;			
		for (ImageToolTipStyle enumValue : values)
		{
			int enumUnderlyingValue = ImageToolTipStyle.getUnderlyingValue(enumValue);
			// NONE is added only for input 0, and any other constant is added when all of its bits
			// remain and is then subtracted. For input 3, AS_TITLE takes 1 and leaves 2, and
			// WITH_MOUSE takes the 2, giving {AS_TITLE, WITH_MOUSE}.
			if ((enumUnderlyingValue != 0 || underlyingValue == 0) && (enumUnderlyingValue & shiftedUndelyingValue) == enumUnderlyingValue)
			{
				shiftedUndelyingValue -= enumUnderlyingValue;
				enumSet.add(enumValue);
			}
		}
		return enumSet;
	}
	
	/**
	 * ORs the codes together, so an empty set gives 0, the same result as {NONE}.
	 */
	public static int getUnderlyingValue(EnumSet<ImageToolTipStyle> enumSetValue)
	{
		int underlyingValue = 0;
		for (ImageToolTipStyle styleValue:enumSetValue){
			underlyingValue |= ImageToolTipStyle.getUnderlyingValue(styleValue);						
		}
		return underlyingValue;
	}
}
