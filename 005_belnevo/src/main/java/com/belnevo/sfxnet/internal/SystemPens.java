package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * Pens of the desktop's colours (.NET's SystemPens), read from the platform's
 * java.awt.SystemColor.
 */
public final class SystemPens
{
	private SystemPens()
	{
	}

	/** The colour selected items are drawn in. */
	public static Pen getHighlight() { return new Pen(new Color(new java.awt.Color(java.awt.SystemColor.textHighlight.getRGB()))); }

	/** The colour of an enabled edit field's background. */
	public static Pen getWindow() { return new Pen(new Color(new java.awt.Color(java.awt.SystemColor.window.getRGB()))); }

	/** The colour of a window's frame. */
	public static Pen getWindowFrame() { return new Pen(new Color(new java.awt.Color(java.awt.SystemColor.windowBorder.getRGB()))); }

	/** The colour of a control's face (a disabled field's background). */
	public static Pen getControl() { return new Pen(new Color(new java.awt.Color(java.awt.SystemColor.control.getRGB()))); }

	/** The colour of an active window's border. */
	public static Pen getActiveBorder() { return new Pen(new Color(new java.awt.Color(java.awt.SystemColor.activeCaptionBorder.getRGB()))); }

	/** The colour of an inactive window's border. */
	public static Pen getInactiveBorder() { return new Pen(new Color(new java.awt.Color(java.awt.SystemColor.inactiveCaptionBorder.getRGB()))); }
}
