package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;

/**
 * The light the desktop chart's 3D view puts on a curved face: a linear gradient from one point
 * to another, spread by a Camera's blend.
 */
public class GradientLighting extends LinearGradientBrush
{
	public GradientLighting(PointD start, PointD end, Color startColor, Color endColor)
	{
		super(new PointF((float) start.getX().mValue, (float) start.getY().mValue), new PointF((float) end.getX().mValue, (float) end.getY().mValue), startColor, endColor);
	}

	public void setCamera(Camera camera) { setBlend(camera.toBlend()); }
}
