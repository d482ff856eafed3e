package com.belnevo.sfxnet.internal;

/**
 * The runtime's internal name of a brush: what most callers hold a SolidBrush or a gradient brush
 * as. All of it is System.Drawing.Brush's; each brush gives the Java2D Paint it fills with.
 */
public abstract class Brush extends com.belnevo.sfxnet.System.Drawing.Brush
{
	/**
	 * The one colour the brush paints with, as a pen's Color for the strokes the desktop chart holds
	 * as brushes: its paint's colour when that is a single colour, Color.Empty otherwise.
	 */
	public com.belnevo.sfxnet.System.Drawing.Color getColor()
	{
		java.awt.Paint paint = getPaint();
		return paint instanceof java.awt.Color ? com.belnevo.sfxnet.System.Drawing.Color.fromAwt((java.awt.Color) paint) : com.belnevo.sfxnet.System.Drawing.Color.Empty;
	}
}
