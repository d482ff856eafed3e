package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.GraphicsPath;

/**
 * The points and segment types of a GraphicsPath, multiplied by a scale, with their bounds.
 */
public final class ShapePath extends com.belnevo.sfxnet.System.Object
{
	private PointF[] segments;
	private short[] indices;
	private RectangleF bounds;
	private boolean closed;

	public ShapePath(GraphicsPath path, float scale)
	{
		PointF[] points = path.getPathPoints();
		this.indices = path.getTypes();
		this.segments = new PointF[points.length];
		float left = 0, top = 0, right = 0, bottom = 0;
		for (int i = 0; i < points.length; ++i)
		{
			float x = points[i].getX() * scale;
			float y = points[i].getY() * scale;
			this.segments[i] = new PointF(x, y);
			if (i == 0 || x < left) left = x;
			if (i == 0 || y < top) top = y;
			if (i == 0 || x > right) right = x;
			if (i == 0 || y > bottom) bottom = y;
		}
		this.bounds = new RectangleF(left, top, right - left, bottom - top);
		// GraphicsPath marks a closed figure on the type of its last point.
		this.closed = this.indices.length > 0 && (this.indices[this.indices.length - 1] & 0x80) != 0;
	}

	/** The bounds of the scaled points. */
	public RectangleF getStyle()
	{
		return this.bounds;
	}

	public PointF[] getSegments()
	{
		return this.segments;
	}

	public short[] getIndices()
	{
		return this.indices;
	}

	public boolean isClosed()
	{
		return this.closed;
	}
}
