/*
 * Brush that paints with one Color: getPaint hands that color to AWT as its Paint, clone builds a
 * new brush around a copy of the color, and flush clears the stored color.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BrushBase;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.IFontMarker;

import java.awt.Paint;

public final class SolidBrush extends BrushBase implements IFontMarker, ICloneable
{
	public SolidBrush(Color color)
	{
		this.color = color;
	}

	/**
	 * Wraps the AWT color in the runtime's Color type.
	 */
	public SolidBrush( java.awt.Color color)
	{
		this.color = new Color(color);
	}

	public Color getColor() { return color; }
	public void setColor(Color value) { color = value; }

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		return new SolidBrush(color.copy());
	}

	@Override
	public void flush()
	{
		color = null;
	}

	@Override
	public Paint getPaint()
	{
		return color.getAwtColor();
	}

	private Color color;

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}
