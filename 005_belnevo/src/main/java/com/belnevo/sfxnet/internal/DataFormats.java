package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The names of the clipboard formats the desktop chart puts data in (.NET DataFormats): plain
 * text and a bitmap image.
 */
public final class DataFormats
{
	private DataFormats()
	{
	}

	public static final String Text = new String("Text");
	public static final String Bitmap = new String("Bitmap");
}
