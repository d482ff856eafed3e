package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Single;

import java.awt.Shape;
import java.awt.geom.Path2D;

/**
 * An arrow head: width across, height along the line (both in pen widths), optionally filled, with
 * the back edge pushed in towards the tip by the middle inset.
 */
public class NativeAdjustableArrowCap extends NativeCustomLineCap
{
	private Single width;
	private Single height;
	private Single middleInset = new Single(0f);
	private Boolean filled;

	public NativeAdjustableArrowCap(Single width, Single height, Boolean isFilled)
	{
		this.width = width;
		this.height = height;
		this.filled = isFilled;
	}

	public NativeAdjustableArrowCap(Single width, Single height)
	{
		this(width, height, new Boolean(true));
	}

	/**
	 * The tip at the origin, the wings at (+-width/2, height) and the back notch at
	 * (0, height - middleInset); the line runs from +y towards the tip.
	 */
	@Override
	public Shape getCapShape()
	{
		float w = width.mValue / 2f;
		float h = height.mValue;
		Path2D.Float p = new Path2D.Float();
		p.moveTo(-w, h);
		p.lineTo(0f, 0f);
		p.lineTo(w, h);
		if (filled.mValue)
		{
			p.lineTo(0f, h - middleInset.mValue);
			p.closePath();
		}
		return p;
	}

	public Single getWidth() { return width; }

	public void setWidth(Single value) { width = value; }

	public Single getHeight() { return height; }

	public void setHeight(Single value) { height = value; }

	public Single getMiddleInset() { return middleInset; }

	public void setMiddleInset(Single value) { middleInset = value; }

	public Boolean isFilled() { return filled; }

	public void setFilled(Boolean value) { filled = value; }
}
