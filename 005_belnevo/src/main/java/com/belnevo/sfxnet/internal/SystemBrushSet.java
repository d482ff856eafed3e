package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * Brushes of the desktop's colours (.NET's SystemBrushes) that owner-drawn list items fill with,
 * read from the platform's java.awt.SystemColor.
 */
public final class SystemBrushSet
{
	private SystemBrushSet()
	{
	}

	private static Brush of(java.awt.SystemColor color)
	{
		return new SolidBrush(new Color(new java.awt.Color(color.getRGB())));
	}

	/** The background of a list or text box. */
	public static Brush getWindow() { return of(java.awt.SystemColor.window); }
	public static Brush getItemBackground() { return getWindow(); }

	/** The text of a list or text box. */
	public static Brush getWindowText() { return of(java.awt.SystemColor.windowText); }
	public static Brush getItemText() { return getWindowText(); }

	/** The face of a control, which a disabled list shows. */
	public static Brush getControl() { return of(java.awt.SystemColor.control); }

	/** The text on the face of a control. */
	public static Brush getControlText() { return of(java.awt.SystemColor.controlText); }
	public static Brush getDisabledBackground() { return getControl(); }
}
