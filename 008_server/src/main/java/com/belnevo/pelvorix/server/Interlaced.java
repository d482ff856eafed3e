package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 Contains flags specifying interlaced styles.
*/
public enum Interlaced
{
	/** 
	 Interlacing is not used.
	*/
	NONE(0),
	/** 
	 Horizontal interlacing.
	*/
	HORIZONTAL(1),
	/** 
	 Vertical interlacing.
	*/
	VERTICAL(2);
	
	private final int underlyingValue;
	
	private Interlaced(int underlyingValue)
	{
		this.underlyingValue = underlyingValue;
	}
	
	public static int getUnderlyingValue(Interlaced enumValue)
	{
		return enumValue.underlyingValue;
	}
	
	/**
	 * Only 0, 1 or 2 resolve. The value 3, HORIZONTAL together with VERTICAL, throws
	 * IllegalArgumentException.
	 */
	public static Interlaced getEnumValue(int underlyingValue)
	{
		for (Interlaced enumValue: Interlaced.values()){
			if (Interlaced.getUnderlyingValue(enumValue) == underlyingValue){
				return enumValue;
			}
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Each nonzero constant, in ordinal order, is added when its bits are wholly present in what remains,
	 * and those bits are then removed; NONE is added only for 0. The value 1 yields HORIZONTAL, and an unknown bit like 8 is
	 * ignored.
	 */
	public static EnumSet<Interlaced> getEnumSetValue(int underlyingValue)
	{
		Interlaced[] values = Interlaced.values();
		Arrays.sort(values);
	
		EnumSet<Interlaced> enumSet = EnumSet.noneOf(Interlaced.class);
		
		int shiftedUndelyingValue = underlyingValue;			
		for (Interlaced enumValue : values)
		{
			int enumUnderlyingValue = Interlaced.getUnderlyingValue(enumValue);
			if ((enumUnderlyingValue != 0 || underlyingValue == 0) && (enumUnderlyingValue & shiftedUndelyingValue) == enumUnderlyingValue)
			{
				shiftedUndelyingValue -= enumUnderlyingValue;
				enumSet.add(enumValue);
			}
		}
		return enumSet;
	}
	
	/**
	 * HORIZONTAL with VERTICAL encodes as 3; an empty set encodes as 0.
	 */
	public static int getUnderlyingValue(EnumSet<Interlaced> enumSetValue)
	{
		int underlyingValue = 0;
		for (Interlaced styleValue:enumSetValue){
			underlyingValue |= Interlaced.getUnderlyingValue(styleValue);						
		}
		return underlyingValue;
	}
}
