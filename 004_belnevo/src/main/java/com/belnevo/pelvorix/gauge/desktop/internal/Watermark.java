package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The watermark text drawn over the gauge being painted: the nag message of its licence while the
 * licence asks for a watermark, set by LicenseDrawState for the paint and cleared when it
 * finishes; null when there is none.
 */
public final class Watermark
{
	private static String text = null;

	private Watermark()
	{
	}

	public static String getText()
	{
		return text;
	}

	static void setText(String value)
	{
		text = value;
	}
}
