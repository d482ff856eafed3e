/*
 * Wraps a Java2D Graphics2D as the runtime's Graphics and adds the method names that the server
 * and desktop drawing code call. Handles come from an image's BufferedImage or from an existing
 * Graphics2D, and toGraphics2D turns them back; both null-tolerant converters pass null through.
 * Most instance methods unbox their Int32, Single and Bounds arguments through mValue and forward
 * to one Graphics operation. The image calls share drawImagePart, which can recolour the source
 * and then rounds the float rectangles to pixel corners. measureCharacterRanges builds its regions
 * from a Java2D TextLayout.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The drawing surface the server and desktop code pass around by this name: a Graphics on a
 * Java2D Graphics2D, made from an image or from the API's Graphics2D and handed back as one.
 */
public class GraphicsHandle extends Graphics
{
	public GraphicsHandle(Graphics2D g)
	{
		super(g);
	}

	/**
	 * Draws into the image's pixels; the image must hold a BufferedImage (every Bitmap does).
	 */
	public static GraphicsHandle fromImage(Image image)
	{
		// A native image that is not a BufferedImage fails the cast with ClassCastException;
		// createGraphics draws straight into the image's pixel buffer.
		return new GraphicsHandle(((BufferedImage) image.getNativeImage()).createGraphics());
	}

	/**
	 * Null in gives null out, so a missing Graphics2D yields no handle instead of an exception.
	 */
	public static GraphicsHandle fromGraphics(Graphics2D g) { return g == null ? null : new GraphicsHandle(g); }

	/**
	 * The inverse of fromGraphics; null stays null.
	 */
	public static Graphics2D toGraphics2D(GraphicsHandle handle) { return handle == null ? null : handle.getGraphics2D(); }

	/**
	 * .NET's MeasureCharacterRanges on Java2D: one region per range of format.getCharacterRanges(),
	 * the hit bounds of that range in a one-line TextLayout of text, placed at the layout
	 * rectangle's top left.
	 */
	public Region[] measureCharacterRanges(com.belnevo.sfxnet.System.String text, Font font, RectF layoutRect, StringFormat format)
	{
		// The whole text is laid out on one line with this surface's font render context, so the
		// widths match how this surface renders. TextLayout rejects an empty string with
		// IllegalArgumentException, so empty text cannot be measured.
		java.awt.font.TextLayout layout = new java.awt.font.TextLayout(com.belnevo.sfxnet.System.String.toJava(text), font.getAwtFont(), getGraphics2D().getFontRenderContext());
		CharacterRange[] ranges = format.getCharacterRanges();
		// One region per range, in the same order; a format with no ranges gives an empty array.
		Region[] regions = new Region[ranges.length];
		for (int i = 0; i < ranges.length; i++)
		{
			// The highlight of characters first to first + length is in layout coordinates, with
			// the baseline at y = 0 and the line's top at y = -ascent.
			java.awt.Shape shape = layout.getLogicalHighlightShape(ranges[i].getFirst(), ranges[i].getFirst() + ranges[i].getLength());
			// Shifting by the rectangle's top left plus the ascent puts the line's top at
			// layoutRect's y: with y = 10 and an ascent of 12, the top at -12 lands at 10. Only
			// the rectangle's position is used; its size neither wraps nor clips the text.
			regions[i] = new Region(java.awt.geom.AffineTransform.getTranslateInstance(layoutRect.getX().floatValue(), layoutRect.getY().floatValue() + layout.getAscent()).createTransformedShape(shape));
		}
		return regions;
	}

	// Handles compare by reference.
	public static Boolean notEquals(GraphicsHandle a, GraphicsHandle b) { return new Boolean(a != b); }
	/**
	 * Delegates to notEquals, so the operator also compares by reference: two handles on the same
	 * Graphics2D are unequal.
	 */
	public static Boolean opInequality(GraphicsHandle a, GraphicsHandle b) { return notEquals(a, b); }

	// The server's GraphicsWrapper reaches the .NET Graphics operations by these names.
	public void translate(Single dx, Single dy) { translateTransform(dx.mValue, dy.mValue); }
	public void rotate(Single angle) { rotateTransform(angle.mValue); }
	/**
	 * setBrush and setTransformStack both set the clip, and clearBrush removes it;
	 * getTransformStack reads the clip back.
	 */
	public void setBrush(Region clip) { setClip(clip); }
	public void clearBrush() { resetClip(); }
	/** The clip as a region; an unclipped surface gives the infinite region. */
	public Region getTransformStack() { java.awt.Shape clip = getClip(); return clip == null ? new Region() : new Region(clip); }
	public void setTransformStack(Region clip) { setClip(clip); }
	/**
	 * Reports the horizontal resolution only, even where the vertical one differs.
	 */
	public Single getDpi() { return new Single(getDpiX()); }
	public float getHorizontalResolution() { return getDpiX(); }
	public float getVerticalResolution() { return getDpiY(); }
	public void release() { dispose(); }

	/** The device origin: the translation of the current transform (GDI's viewport origin). */
	public Single getOriginX() { return new Single((float) getGraphics2D().getTransform().getTranslateX()); }
	/**
	 * Reads only the transform's translation terms, so a scale or rotation set through the handle
	 * does not move the reported origin.
	 */
	public Single getOriginY() { return new Single((float) getGraphics2D().getTransform().getTranslateY()); }

	/**
	 * Both corner pairs go unchanged to drawLine as the endpoints (x1, y1) and (x2, y2), stroked
	 * with the pen; the two overloads below do the same.
	 */
	public void fillRect(Pen pen, Int32 x1, Int32 y1, Int32 x2, Int32 y2) { drawLine(pen, x1.mValue, y1.mValue, x2.mValue, y2.mValue); }
	public void fillRect(Pen pen, Single x1, Single y1, Single x2, Single y2) { drawLine(pen, x1.mValue, y1.mValue, x2.mValue, y2.mValue); }
	public void fillRectF(Pen pen, Single x1, Single y1, Single x2, Single y2) { drawLine(pen, x1.mValue, y1.mValue, x2.mValue, y2.mValue); }
	public void drawEllipseF(Pen pen, Single x, Single y, Single width, Single height) { drawEllipse(pen, x.mValue, y.mValue, width.mValue, height.mValue); }
	public void drawMarker(Pen pen, Bounds r) { drawEllipse(pen, r.getX().mValue, r.getY().mValue, r.getWidth().mValue, r.getHeight().mValue); }
	/**
	 * The four values become the bounding box that fillEllipse fills with the brush.
	 */
	public void fillSurfaceRect(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height) { fillEllipse(brush, x.mValue, y.mValue, width.mValue, height.mValue); }
	public void fillSurfaceRectF(Brush brush, Single x, Single y, Single width, Single height) { fillEllipse(brush, x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * Each Bounds goes through drawRect with its own position and size, so every rectangle is
	 * filled with the same brush.
	 */
	public void drawPoints(Brush brush, Bounds[] rects) { for (Bounds r : rects) drawRect(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void drawRectOn(Pen pen, Int32 x, Int32 y, Int32 width, Int32 height) { drawRectangle(pen, x.mValue, y.mValue, width.mValue, height.mValue); }
	public void drawRectOnF(Pen pen, Single x, Single y, Single width, Single height) { drawRectangle(pen, x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * The brush calls drawRect and drawRectF fill through fillRectangle, while the pen calls
	 * drawRectOn and drawRectOnF stroke through drawRectangle.
	 */
	public void drawRect(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height) { fillRectangle(brush, x.mValue, y.mValue, width.mValue, height.mValue); }
	public void drawRectF(Brush brush, Single x, Single y, Single width, Single height) { fillRectangle(brush, x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * The box is the ellipse the arc lies on; both angles pass straight to drawArc.
	 */
	public void drawRectScaled(Pen pen, Single x, Single y, Single width, Single height, Single startAngle, Single sweepAngle) { drawArc(pen, x.mValue, y.mValue, width.mValue, height.mValue, startAngle.mValue, sweepAngle.mValue); }
	public void drawPointScaled(Pen pen, Bounds r, Single startAngle, Single sweepAngle) { drawPie(pen, r.getX().mValue, r.getY().mValue, r.getWidth().mValue, r.getHeight().mValue, startAngle.mValue, sweepAngle.mValue); }
	public void drawPointScaledOnSurface(Brush brush, Bounds r, Single startAngle, Single sweepAngle) { fillPie(brush, r.getX().mValue, r.getY().mValue, r.getWidth().mValue, r.getHeight().mValue, startAngle.mValue, sweepAngle.mValue); }
	public void drawShapeOnSurface(Brush brush, GraphicsPath path) { fillShape(brush, path.getShape()); }
	public void drawShapeOn(Pen pen, GraphicsPath path) { drawShape(pen, path.getShape()); }
	/**
	 * The sizes become the polygon's vertices, width as x and height as y, and the brush fills it;
	 * drawRunsOn strokes the same points as connected lines.
	 */
	public void drawRuns(Brush brush, SizeF[] points) { fillPolygon(brush, toDrawing(points)); }
	public void drawLines(Brush brush, PointF[] points) { fillPolygon(brush, toDrawing(points)); }
	public void drawRunsOn(Pen pen, SizeF[] points) { drawLines(pen, toDrawing(points)); }
	public void drawLinesOn(Pen pen, PointF[] points) { drawLines(pen, toDrawing(points)); }
	/** A cardinal spline through numberOfSegments + 1 of the points from offset on. */
	public void drawLinesAt(Pen pen, PointF[] points, Int32 offset, Int32 numberOfSegments, Single tension) { drawCurve(pen, toDrawing(points), offset.mValue, numberOfSegments.mValue, tension.mValue); }
	/**
	 * toString gives drawString the Java text; a null text throws NullPointerException.
	 */
	public void drawTextPath(com.belnevo.sfxnet.System.String text, Font font, Brush brush, RectF layout, StringFormat format) { drawString(text.toString(), font, brush, toDrawing(layout), format); }
	public void drawTextAt(com.belnevo.sfxnet.System.String text, Font font, Brush brush, Single x, Single y, StringFormat format) { drawString(text.toString(), font, brush, new com.belnevo.sfxnet.System.Drawing.PointF(x.mValue, y.mValue), format); }
	public void drawImageInt(Image image, Int32 x, Int32 y) { drawImage(image, x.mValue, y.mValue); }
	/**
	 * Draws the source part at (x, y) without scaling, because the destination takes the source's
	 * width and height. With src at (4, 4) sized 16 by 16 and x, y = 100, 50, source pixels 4 to
	 * 20 land on 100 to 116 and 50 to 66.
	 */
	public void drawImageAt(Image image, Int32 x, Int32 y, Bounds src, GraphicsUnit.GraphicsUnitValue unit) { drawImagePart(image, x.mValue, y.mValue, src.getWidth().mValue, src.getHeight().mValue, src.getX().mValue, src.getY().mValue, src.getWidth().mValue, src.getHeight().mValue, null); }
	/**
	 * Here the destination rectangle has its own size, so the source part is stretched or shrunk
	 * to fit it.
	 */
	public void drawImageClip(Image image, RectF dest, RectF src, GraphicsUnit.GraphicsUnitValue unit) { drawImagePart(image, dest.getX().mValue, dest.getY().mValue, dest.getWidth().mValue, dest.getHeight().mValue, src.getX().mValue, src.getY().mValue, src.getWidth().mValue, src.getHeight().mValue, null); }
	public void drawImageClipAt(Image image, Single x, Single y, RectF src, GraphicsUnit.GraphicsUnitValue unit) { drawImagePart(image, x.mValue, y.mValue, src.getWidth().mValue, src.getHeight().mValue, src.getX().mValue, src.getY().mValue, src.getWidth().mValue, src.getHeight().mValue, null); }
	/**
	 * The attributes go to drawImagePart, which recolours the source before it is scaled.
	 */
	public void drawImageRegion(Image image, Bounds dest, Int32 srcX, Int32 srcY, Int32 srcWidth, Int32 srcHeight, GraphicsUnit.GraphicsUnitValue unit, ImageAttributes attributes) { drawImagePart(image, dest.getX().mValue, dest.getY().mValue, dest.getWidth().mValue, dest.getHeight().mValue, srcX.mValue, srcY.mValue, srcWidth.mValue, srcHeight.mValue, attributes); }
	public void drawImageRegionF(Image image, Bounds dest, Single srcX, Single srcY, Single srcWidth, Single srcHeight, GraphicsUnit.GraphicsUnitValue unit, ImageAttributes attributes) { drawImagePart(image, dest.getX().mValue, dest.getY().mValue, dest.getWidth().mValue, dest.getHeight().mValue, srcX.mValue, srcY.mValue, srcWidth.mValue, srcHeight.mValue, attributes); }

	/**
	 * The source part of the image (in pixels, whatever the unit), recoloured by the attributes
	 * (none if null), scaled into the destination rectangle.
	 */
	private void drawImagePart(Image image, float dx, float dy, float dw, float dh, float sx, float sy, float sw, float sh, ImageAttributes attributes)
	{
		java.awt.Image src = image.getNativeImage();
		// Without attributes the native image is drawn as it is; recolouring needs a
		// BufferedImage.
		if (attributes != null)
		{
			BufferedImage b = src instanceof BufferedImage ? (BufferedImage) src : null;
			if (b == null)
			{
				// Any other image is first copied into a new ARGB BufferedImage of the same size,
				// which keeps its alpha.
				b = new BufferedImage(src.getWidth(null), src.getHeight(null), BufferedImage.TYPE_INT_ARGB);
				Graphics2D bg = b.createGraphics();
				bg.drawImage(src, 0, 0, null);
				bg.dispose();
			}
			// The image that apply returns is drawn in place of the source.
			src = attributes.apply(b);
		}
		// Each rectangle becomes two integer corners by rounding each end, not the width: dx 10.4
		// and dw 20.4 give corners 10 and 31, a span of 21 pixels. drawImage then maps the source
		// corners onto the destination corners.
		getGraphics2D().drawImage(src, Math.round(dx), Math.round(dy), Math.round(dx + dw), Math.round(dy + dh),
			Math.round(sx), Math.round(sy), Math.round(sx + sw), Math.round(sy + sh), null);
	}

	private static com.belnevo.sfxnet.System.Drawing.RectangleF toDrawing(RectF r)
	{
		// Copies the four mValue fields into the runtime's RectangleF, the form drawString takes.
		return new com.belnevo.sfxnet.System.Drawing.RectangleF(r.getX().mValue, r.getY().mValue, r.getWidth().mValue, r.getHeight().mValue);
	}

	private static com.belnevo.sfxnet.System.Drawing.PointF[] toDrawing(PointF[] points)
	{
		// A new array of the same length, with each point copied; an empty array gives an empty
		// result and a null array throws NullPointerException.
		com.belnevo.sfxnet.System.Drawing.PointF[] result = new com.belnevo.sfxnet.System.Drawing.PointF[points.length];
		for (int i = 0; i < points.length; i++) result[i] = new com.belnevo.sfxnet.System.Drawing.PointF(points[i].getX().mValue, points[i].getY().mValue);
		return result;
	}

	/** The sizes as points: width is x, height is y. */
	private static com.belnevo.sfxnet.System.Drawing.PointF[] toDrawing(SizeF[] points)
	{
		com.belnevo.sfxnet.System.Drawing.PointF[] result = new com.belnevo.sfxnet.System.Drawing.PointF[points.length];
		for (int i = 0; i < points.length; i++) result[i] = new com.belnevo.sfxnet.System.Drawing.PointF(points[i].getWidth().mValue, points[i].getHeight().mValue);
		return result;
	}
}
