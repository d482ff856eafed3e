package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.Pen;

/**
 * Draws a path scaled and moved from the bounds it was created with (offset) onto its current
 * bounds. Written after the desktop internal AnnotationPath.
 */
public final class AnnotationPath extends AnnotationBase
{
	private GraphicsPath pathData = null;

	/**
	 * Reference frame the path coordinates are measured in. It stays fixed while bounds change.
	 */
	private Rectangle offset = new Rectangle();

	public AnnotationPath()
	{
	}

	/**
	 * offset starts equal to the bounds, so the first paint maps the path with scale 1. A null path
	 * throws.
	 */
	public AnnotationPath(GraphicsPath pathData)
	{
		super(Rectangle.truncate(pathData.getBounds()));
		this.pathData = pathData;
		this.offset = Rectangle.truncate(pathData.getBounds());
	}

	@Override
	protected String getTypeLabel()
	{
		return "AnnotationPath";
	}

	@Override
	protected void paint(IGraphicsEx graphics, Brush brush, Pen pen, boolean hitTest, Rectangle bounds)
	{
		if (pathData == null)
			return;
		// Example: offset width 50 and bounds width 100 give 2.0. A zero offset width or height (a
		// straight line) keeps scale 1 on that axis.
		float width = offset.getWidth() == 0 ? 1.0F : (float) bounds.getWidth() / offset.getWidth();
		float height = offset.getHeight() == 0 ? 1.0F : (float) bounds.getHeight() / offset.getHeight();
		// Each step is appended after the previous one: shift to the offset origin, scale, then
		// shift to the current position. Example: path x 30, offset x 20, scale 2, bounds x 100
		// give (30-20)*2+100 = 120. A copy is mapped so the stored path keeps its coordinates.
		Matrix matrix = new Matrix();
		matrix.translate(-offset.getX(), -offset.getY(), MatrixOrder.Append.mUnderlyingValue);
		matrix.scale(width, height, MatrixOrder.Append.mUnderlyingValue);
		matrix.translate(bounds.getX(), bounds.getY(), MatrixOrder.Append.mUnderlyingValue);
		GraphicsPath mapped = pathData.copy();
		mapped.transform(matrix);
		graphics.fillPath(brush, pen, mapped);
		mapped.dispose();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation_8();
	}
}
