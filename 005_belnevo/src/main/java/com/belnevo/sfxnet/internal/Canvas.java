/*
 * Lets the desktop chart draw with its own argument types on a Java2D Graphics2D held by the
 * runtime's Graphics. Each overload unwraps runtime Int32, Single and String values into
 * primitives and forwards to the Graphics method that does the same work. Along the way, a Bounds
 * becomes a float RectangleF, and PointD or PointF arrays become System.Drawing.PointF arrays.
 * Where Graphics wants a Pen but the caller holds a Brush, a new Pen is made from the brush on
 * each call. The static factories give a canvas over an image's pixels or over a throwaway 1x1
 * image.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The drawing surface the desktop chart paints on: a runtime Graphics under the name the desktop
 * code gives it, with the static helpers it calls on that name.
 */
public class Canvas extends Graphics
{
	/**
	 * All drawing goes to the Graphics2D handed to Graphics; the canvas adds no fields of its own.
	 */
	public Canvas(Graphics2D g)
	{
		super(g);
	}

	/**
	 * Draws into the image's pixels; the image must hold a BufferedImage (every Bitmap does).
	 */
	public static Canvas fromImage(Image image)
	{
		// A native image that is not a BufferedImage fails the cast with ClassCastException.
		// createGraphics gives a fresh Graphics2D on every call, so two canvases of one image keep
		// separate transforms.
		return new Canvas(((BufferedImage) image.getNativeImage()).createGraphics());
	}

	/** The desktop's owner-drawn items draw with whole-pixel places, rectangles and runtime text. */
	public void drawLine(Pen pen, com.belnevo.sfxnet.System.Int32 x1, com.belnevo.sfxnet.System.Int32 y1, com.belnevo.sfxnet.System.Int32 x2, com.belnevo.sfxnet.System.Int32 y2) { drawLine(pen, x1.mValue, y1.mValue, x2.mValue, y2.mValue); }
	/**
	 * The Bounds becomes a RectangleF of the same numbers, so Bounds (2,3,10,4) fills x 2 to 12
	 * and y 3 to 7.
	 */
	public void fillRectangle(com.belnevo.sfxnet.System.Drawing.Brush brush, Bounds r) { fillRectangle(brush, r.toFloatRect()); }
	/**
	 * The RectF is rebuilt field by field as a System.Drawing.RectangleF, and the text is laid out
	 * in that box.
	 */
	public void drawString(com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, RectF layout, StringFormat format) { drawString(text.mValue, font, brush, new com.belnevo.sfxnet.System.Drawing.RectangleF(layout.getX().mValue, layout.getY().mValue, layout.getWidth().mValue, layout.getHeight().mValue), format); }
	/**
	 * Fills each rectangle in array order with the one brush; an empty array draws nothing, and a
	 * null element throws when its values are read.
	 */
	public void fillRectangles(com.belnevo.sfxnet.System.Drawing.Brush brush, Bounds[] rects) { for (Bounds r : rects) fillRectangle(brush, r); }
	/**
	 * Outlines rather than fills: the brush becomes a new Pen for this one call.
	 */
	public void drawBox(com.belnevo.sfxnet.System.Drawing.Brush brush, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y, com.belnevo.sfxnet.System.Int32 width, com.belnevo.sfxnet.System.Int32 height) { drawRectangle(new Pen(brush), x.mValue, y.mValue, width.mValue, height.mValue); }
	public void drawBox(com.belnevo.sfxnet.System.Drawing.Brush brush, com.belnevo.sfxnet.System.Single x, com.belnevo.sfxnet.System.Single y, com.belnevo.sfxnet.System.Single width, com.belnevo.sfxnet.System.Single height) { drawRectangle(new Pen(brush), x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * The Int32 values widen to float, so both fillBox overloads reach the same float
	 * fillRectangle.
	 */
	public void fillBox(com.belnevo.sfxnet.System.Drawing.Brush brush, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y, com.belnevo.sfxnet.System.Int32 width, com.belnevo.sfxnet.System.Int32 height) { fillRectangle(brush, (float) x.mValue, (float) y.mValue, (float) width.mValue, (float) height.mValue); }
	public void fillBox(com.belnevo.sfxnet.System.Drawing.Brush brush, com.belnevo.sfxnet.System.Single x, com.belnevo.sfxnet.System.Single y, com.belnevo.sfxnet.System.Single width, com.belnevo.sfxnet.System.Single height) { fillRectangle(brush, x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * Named an arc, but it fills a pie slice of the ellipse inside r, starting at startAngle and
	 * covering sweepAngle.
	 */
	public void fillArc(com.belnevo.sfxnet.System.Drawing.Brush brush, Bounds r, com.belnevo.sfxnet.System.Single startAngle, com.belnevo.sfxnet.System.Single sweepAngle) { fillPie(brush, r.getX().mValue, r.getY().mValue, r.getWidth().mValue, r.getHeight().mValue, startAngle.mValue, sweepAngle.mValue); }
	/**
	 * Both path methods go through the Java2D Shape the path gives; drawPath strokes that shape
	 * with a Pen made from the brush.
	 */
	public void fillPath(com.belnevo.sfxnet.System.Drawing.Brush brush, GraphicsPath path) { fillShape(brush, path.getShape()); }
	public void drawPath(com.belnevo.sfxnet.System.Drawing.Brush brush, GraphicsPath path) { drawShape(new Pen(brush), path.getShape()); }
	/** The desktop's names for MultiplyTransform, RotateTransform, TranslateTransform and ScaleTransform with an order. */
	public void applyTransform(Matrix matrix, MatrixOrder.Underlying order) { multiplyTransform(matrix, order.mValue); }
	/**
	 * Rotates by angle; the order says whether the rotation comes before or after the transform
	 * already set.
	 */
	public void applyScale(com.belnevo.sfxnet.System.Single angle, MatrixOrder.Underlying order) { rotateTransform(angle.mValue, order.mValue); }
	/**
	 * Moves by dx and dy, combined with the current transform in the given order.
	 */
	public void applyTranslation(com.belnevo.sfxnet.System.Single dx, com.belnevo.sfxnet.System.Single dy, MatrixOrder.Underlying order) { translateTransform(dx.mValue, dy.mValue, order.mValue); }
	/**
	 * Scales x by sx and y by sy, combined with the current transform in the given order.
	 */
	public void applyShear(com.belnevo.sfxnet.System.Single sx, com.belnevo.sfxnet.System.Single sy, MatrixOrder.Underlying order) { scaleTransform(sx.mValue, sy.mValue, order.mValue); }
	/**
	 * Places the text at the point; this overload and the next differ only in whether the point
	 * comes as two Singles or as a PointF.
	 */
	public void drawString(com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, com.belnevo.sfxnet.System.Single x, com.belnevo.sfxnet.System.Single y, StringFormat format) { drawString(text.mValue, font, brush, new com.belnevo.sfxnet.System.Drawing.PointF(x.mValue, y.mValue), format); }
	public void drawString(com.belnevo.sfxnet.System.String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.System.Drawing.Brush brush, PointF point, StringFormat format) { drawString(text.mValue, font, brush, new com.belnevo.sfxnet.System.Drawing.PointF(point.getX().mValue, point.getY().mValue), format); }
	/**
	 * Each point is copied by its X and Y into a System.Drawing.PointF, and the polygon runs from
	 * the last point back to the first.
	 */
	public void fillPolygon(com.belnevo.sfxnet.System.Drawing.Brush brush, PointD[] points) { fillPolygon(brush, java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new)); }
	public void fillPolygon(com.belnevo.sfxnet.System.Drawing.Brush brush, PointF[] points) { fillPolygon(brush, java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new)); }
	/**
	 * Outlines the same polygon with a new Pen made from the brush.
	 */
	public void drawPolygon(com.belnevo.sfxnet.System.Drawing.Brush brush, PointD[] points) { drawPolygon(new Pen(brush), java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new)); }
	public void drawPolygon(com.belnevo.sfxnet.System.Drawing.Brush brush, PointF[] points) { drawPolygon(new Pen(brush), java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new)); }
	/**
	 * The Int32 place, and in the next overload the size, widen to float for the float drawImage
	 * overloads.
	 */
	public void drawImage(Image image, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y) { drawImage(image, (float) x.mValue, (float) y.mValue); }
	public void drawImage(Image image, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y, com.belnevo.sfxnet.System.Int32 width, com.belnevo.sfxnet.System.Int32 height) { drawImage(image, (float) x.mValue, (float) y.mValue, (float) width.mValue, (float) height.mValue); }
	/**
	 * Unwraps the Singles for the float translateTransform.
	 */
	public void translateTransform(com.belnevo.sfxnet.System.Single dx, com.belnevo.sfxnet.System.Single dy) { translateTransform(dx.mValue, dy.mValue); }
	/** DrawCurve of the desktop's Brush-held strokes: a cardinal spline through numberOfSegments segments from offset. */
	public void drawPolyline(com.belnevo.sfxnet.System.Drawing.Brush brush, PointD[] points, com.belnevo.sfxnet.System.Int32 offset, com.belnevo.sfxnet.System.Int32 numberOfSegments, com.belnevo.sfxnet.System.Single tension) { drawCurve(new Pen(brush), java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new), offset.mValue, numberOfSegments.mValue, tension.mValue); }
	/**
	 * getState and setState work as a pair: passing a state from getState back to setState
	 * restores what that state recorded, so a drawing step can change the transform and then undo
	 * the change.
	 */
	public GraphicsState getState() { return saveState(); }
	public void setState(GraphicsState state) { restore(state); }

	/** Graphics.FromHwnd: a canvas of the window handle; the desktop only passes IntPtr.Zero (the screen), which measures on a 1x1 image. */
	/** The device context (.NET Graphics.GetHdc): Java2D draws through no device context, so this is an id of the graphics. */
	public com.belnevo.sfxnet.System.IntPtr getHandle() { return new com.belnevo.sfxnet.System.IntPtr(java.lang.System.identityHashCode(this)); }
	/** .NET Graphics.ReleaseHdc: getHandle takes no device context, so none is held and nothing is released. */
	public void releaseHandle(com.belnevo.sfxnet.System.IntPtr handle) { }
	/**
	 * The handle is not read; each call draws on its own new 1x1 image, so nothing drawn on the
	 * canvas appears anywhere.
	 */
	public static Canvas fromHandle(com.belnevo.sfxnet.System.IntPtr handle) { return new Canvas(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()); }

	/**
	 * Compares references, not drawing state, so two canvases over the same Graphics2D still count
	 * as unequal.
	 */
	public static com.belnevo.sfxnet.System.Boolean notEqual(Canvas a, Canvas b)
	{
		return new com.belnevo.sfxnet.System.Boolean(a != b);
	}
}
