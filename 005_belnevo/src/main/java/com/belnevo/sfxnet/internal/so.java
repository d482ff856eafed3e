package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * .NET's Pen under the name the desktop chart and the statistical extension use; all of it is
 * Pen's. b() disposes, dy() the colour.
 */
public class so extends Pen
{
	public so(Color color)
	{
		super(color);
	}

	public so(Color color, Single width)
	{
		super(color, width);
	}

	/** A so with the settings of a pen made elsewhere (a Line's pen): colour, width, dash style, caps and join. */
	public so(Pen pen)
	{
		super(pen.getColor(), pen.getWidth());
		setDashStyle(pen.getDashStyle());
		setStartCap(pen.getStartCap());
		setEndCap(pen.getEndCap());
		setLineJoin(pen.getLineJoin());
	}

	public void b() { dispose(); }

	public Color dy() { return getColor(); }
}
