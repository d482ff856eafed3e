package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.String;

/**
 * Names and checks of the gauge's enum values.
 */
public final class EnumHelper
{
	private EnumHelper()
	{
	}

	/** The name of the value ("Major", or "A, B" for flags). */
	public static String toText(Enum value)
	{
		return value.getName2();
	}

	/** Throws InvalidEnumArgumentException for a value no constant of its enum has. */
	public static void validate(Enum value)
	{
		if (!value.isFlags() && value.getEnum() == null)
			throw new com.belnevo.sfxnet.internal.InvalidEnumArgumentException(new String("The value " + value.toInt32(null).mValue + " is not valid for " + value.getClass().getEnclosingClass().getSimpleName() + "."));
	}
}
