package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;

/**
 * The colours of a multi-colour gradient and where each sits along it (0 at the start, 1 at the
 * end); both arrays have one entry per colour.
 */
public class ColorBlend extends com.belnevo.sfxnet.System.Object
{
	private Color[] colors;
	private Single[] positions;

	public ColorBlend()
	{
		this(1);
	}

	public ColorBlend(int count)
	{
		colors = new Color[count];
		positions = new Single[count];
	}

	public ColorBlend(Int32 count)
	{
		this(count.mValue);
	}

	public Color[] getColors() { return colors; }
	public void setColors(Color[] value) { colors = value; }
	public Single[] getPositions() { return positions; }
	public void setPositions(Single[] value) { positions = value; }
	public void setPositions(float[] value) { positions = new Single[value.length]; for (int i = 0; i < value.length; i++) positions[i] = new Single(value[i]); }

	/**
	 * Blends compare by reference.
	 */
	public static Boolean areNotEqual(ColorBlend a, ColorBlend b) { return new Boolean(a != b); }
}
