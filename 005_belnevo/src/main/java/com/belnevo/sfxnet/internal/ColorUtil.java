package com.belnevo.sfxnet.internal;

/**
 * Helpers on AWT colours.
 */
public final class ColorUtil
{
	private ColorUtil()
	{
	}

	/**
	 * True for the desktop's own colours (java.awt.SystemColor), which follow the look and feel.
	 */
	public static boolean isSystemColor(java.awt.Color color)
	{
		return color instanceof java.awt.SystemColor;
	}
}
