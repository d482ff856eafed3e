package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;

/**
 * Placement of a laid-out text block around an anchor point, as a string format's alignments place
 * it: near (0) starts at the point, center (1) centres on it, far (2) ends at it; the alignment
 * works across, the line alignment down.
 */
public final class GraphicsBuffer extends com.belnevo.sfxnet.System.Object
{
	private GraphicsBuffer()
	{
	}

	/** Writes the block's bounds into bounds. Example: size 40x10 centred on (100, 50) gives (80, 45, 40, 10). */
	public static void computeBounds(Point point, Size size, StringAlignment.Underlying alignment, StringAlignment.Underlying lineAlignment, Rectangle bounds)
	{
		bounds.setX(point.getX() - offset(size.getWidth(), alignment.mValue));
		bounds.setY(point.getY() - offset(size.getHeight(), lineAlignment.mValue));
		bounds.setWidth(size.getWidth());
		bounds.setHeight(size.getHeight());
	}

	private static int offset(int extent, int alignment)
	{
		return alignment == 1 ? extent / 2 : alignment == 2 ? extent : 0;
	}
}
