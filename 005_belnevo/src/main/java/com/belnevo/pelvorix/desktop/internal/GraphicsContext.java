/*
 * Wraps a Canvas as a drawing context. Drawing, text, image and transform calls go to that canvas,
 * mostly after the boxed Int32, Single and Double arguments are unwrapped into primitives.
 * applySmoothFlags turns a SmoothFlags set into the canvas smoothing mode and text rendering hint.
 * It also records in unsmoothedFill whether fills must switch anti-aliasing off while they run,
 * and the fill methods that check that flag read it on every call. The rotated-text methods save
 * the canvas transform, translate and rotate about an anchor, draw, and then restore the
 * transform. The lower block repeats the members under the names of the BorderOwner contract.
 * dispose releases the canvas when the context owns it, and always releases an image the context
 * was built from.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.GraphicsExCaps;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.Mesh;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.SmoothingMode;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.TextRenderingHint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class GraphicsContext extends Object implements BorderOwner, Serializable
{

	/**
	 * The surface every drawing call goes to. setCanvas swaps it, and dispose sets it to null
	 * after releasing an owned canvas.
	 */
	private Canvas canvas;
	/**
	 * The last flags passed to applySmoothFlags. Later calls assign into this same holder, so a
	 * caller keeping the result of getSmoothFlags sees later changes.
	 */
	private SmoothFlags.Underlying smoothFlags;
	// Set when borders are smoothed but fills are not: fills switch smoothing off around the call.
	private Boolean unsmoothedFill;
	/**
	 * The region last passed to setClip, with null meaning no clip. getClip returns this field and
	 * does not read the clip back from the canvas.
	 */
	private Region clip;
	/**
	 * Only fromImage, copyFrom and readObject set this field. When it is non-null, dispose
	 * releases it whatever ownsCanvas says.
	 */
	private Image image;
	/**
	 * Decides whether dispose releases the canvas. The one-argument constructor leaves it true,
	 * and the two-argument constructors copy the caller's value over it.
	 */
	private Boolean ownsCanvas;
	private static final long serialVersionUID = 243880898L;

	/**
	 * Builds a context that owns canvas, with no clip, no image and an empty SmoothFlags set. The
	 * canvas smoothing mode and text hint stay as they are until applySmoothFlags is called.
	 */
	public GraphicsContext(Canvas canvas)
	{
		this.smoothFlags = new SmoothFlags.Underlying();
		this.unsmoothedFill = new Boolean(false);
		this.clip = (Region) null;
		this.image = (Image) null;
		this.ownsCanvas = new Boolean(false);
		this.canvas = canvas;
		this.unsmoothedFill = new Boolean(false);
		this.ownsCanvas = new Boolean(true);
	}

	/**
	 * Runs the owning constructor first, then assigns the given flag into the holder it created.
	 * Passing false leaves the canvas alive after dispose.
	 */
	public GraphicsContext(Canvas canvas, Boolean ownsCanvas)
	{
		this(canvas);
		this.ownsCanvas.assign(ownsCanvas);
	}

	/** A context on a handle's surface (the frame's bitmaps, the about box, combo images). */
	public GraphicsContext(com.belnevo.sfxnet.internal.GraphicsHandle handle) { this(new Canvas(handle.getGraphics2D())); }
	/**
	 * Wraps the handle's Graphics2D in a new Canvas. Ownership follows the flag, as in the Canvas
	 * overload.
	 */
	public GraphicsContext(com.belnevo.sfxnet.internal.GraphicsHandle handle, Boolean ownsCanvas) { this(new Canvas(handle.getGraphics2D()), ownsCanvas); }

	/**
	 * Always reports the Curve capability, whatever canvas is wrapped.
	 */
	public GraphicsExCaps.Underlying getGraphicsCaps()
	{
		return GraphicsExCaps.Curve.mUnderlyingValue;
	}

	public Canvas getCanvas()
	{
		return this.canvas;
	}

	/**
	 * Another name for getCanvas.
	 */
	public Canvas getGraphics() { return getCanvas(); }

	public void setCanvas(Canvas canvas)
	{
		this.canvas = canvas;
	}

	public SmoothFlags.Underlying getSmoothFlags()
	{
		return this.smoothFlags;
	}

	/**
	 * If neither the Border nor the Fill bit is set, smoothing is switched off and fills need no
	 * toggle. If either bit is set, the canvas switches to AntiAlias. unsmoothedFill is then true
	 * only when Fill is clear, which means Border alone. For example, Border|Text gives AntiAlias,
	 * unsmoothedFill true and an AntiAlias text hint. TextSystem takes priority over Text, and
	 * with neither bit the text hint is SingleBitPerPixelGridFit.
	 */
	public void applySmoothFlags(SmoothFlags.Underlying smoothFlags)
	{
		this.smoothFlags.assign(smoothFlags);
		if (SmoothFlags.Underlying.equal(SmoothFlags.Underlying.and(this.smoothFlags, SmoothFlags.Underlying.or(SmoothFlags.Border.mUnderlyingValue, SmoothFlags.Fill.mUnderlyingValue)), new SmoothFlags.Underlying(0)).mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
			this.unsmoothedFill = new Boolean(false);
		}
		else
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
			this.unsmoothedFill = new Boolean(SmoothFlags.Underlying.equal(SmoothFlags.Underlying.and(this.smoothFlags, SmoothFlags.Fill.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue);
		}

		TextRenderingHint.Underlying textRenderingHint = new TextRenderingHint.Underlying();
		if (SmoothFlags.Underlying.notEqual(SmoothFlags.Underlying.and(this.smoothFlags, SmoothFlags.TextSystem.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue)
		{
			textRenderingHint.assign(TextRenderingHint.SystemDefault.mUnderlyingValue);
		}
		else if (SmoothFlags.Underlying.notEqual(SmoothFlags.Underlying.and(this.smoothFlags, SmoothFlags.Text.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue)
		{
			textRenderingHint.assign(TextRenderingHint.AntiAlias.mUnderlyingValue);
		}
		else
		{
			textRenderingHint.assign(TextRenderingHint.SingleBitPerPixelGridFit.mUnderlyingValue);
		}

		this.canvas.setTextRenderingHint(textRenderingHint);
	}

	/**
	 * The user-data and render-target accessors keep nothing: the getters always return null and
	 * the setters discard their argument.
	 */
	public Object getUserData()
	{
		return (Object) null;
	}

	public void setUserData(Object object)
	{
	}

	public ChartElement getRenderTarget()
	{
		return (ChartElement) null;
	}

	public void setRenderTarget(ChartElement value)
	{
	}

	public Region getClip()
	{
		return this.clip;
	}

	/**
	 * A null region resets the canvas clip instead of setting it. The field is written after the
	 * canvas call, so getClip reports what was last requested.
	 */
	public void setClip(Region value)
	{
		if (Region.notEqual(value, (Region) null).mValue)
		{
			this.canvas.setClip(value);
		}
		else
		{
			this.canvas.resetClip();
		}

		this.clip = value;
	}

	/**
	 * Builds a Matrix from the canvas transform at the time of the call.
	 */
	public Matrix getTransform()
	{
		return new Matrix(this.canvas.getTransform());
	}

	public void setTransform(Matrix value)
	{
		this.canvas.setTransform(value);
	}

	/**
	 * Opens a canvas on image and keeps the image in the new context, so dispose releases both the
	 * canvas (the context owns it) and the image.
	 */
	public static GraphicsContext fromImage(Image image)
	{
		Canvas canvas = Canvas.fromImage(image);
		GraphicsContext graphicsContext = new GraphicsContext(canvas);
		graphicsContext.image = image;
		return graphicsContext;
	}

	/**
	 * The canvas is released and cleared only when owned. The image field is checked separately
	 * and is not cleared.
	 */
	public void dispose()
	{
		if (Canvas.notEqual(this.canvas, (Canvas) null).mValue && this.ownsCanvas.mValue)
		{
			this.canvas.dispose();
			this.canvas = (Canvas) null;
		}

		if (Image.notEqual(this.image, (Image) null).mValue)
		{
			this.image.dispose();
		}
	}

	/**
	 * Goes through the Int32 overload, so the unsmoothedFill toggle applies. The RectF overload
	 * below goes through the Single overload in the same way.
	 */
	public void fillRectangle(Brush lighting, Bounds bounds)
	{
		this.fillRectangle(lighting, bounds.getX().copy(), bounds.getY().copy(), bounds.getWidth().copy(), bounds.getHeight().copy());
	}

	public void fillRectangle(Brush lighting, RectF rect)
	{
		this.fillRectangle(lighting, rect.getX().copy(), rect.getY().copy(), rect.getWidth().copy(), rect.getHeight().copy());
	}

	/**
	 * Measures against this canvas and converts the System.Drawing size into the internal SizeF
	 * type.
	 */
	public SizeF measureString(String string, Font font)
	{
		com.belnevo.sfxnet.System.Drawing.SizeF size = this.canvas.measureString(string.toString(), font);
		return new SizeF(size.getWidth(), size.getHeight());
	}

	/**
	 * A Pen is made from brush for each call. The last two arguments reach the canvas in the
	 * end-point slots, the same ones the Pen overload fills with x2 and y2.
	 */
	public void drawLine(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height)
	{
		this.canvas.drawLine(new com.belnevo.sfxnet.internal.Pen(brush), x.copy(), y.copy(), width.copy(), height.copy());
	}

	public void drawLine(com.belnevo.sfxnet.internal.Pen pen, Int32 x1, Int32 y1, Int32 x2, Int32 y2)
	{
		this.canvas.drawLine(pen, x1.copy(), y1.copy(), x2.copy(), y2.copy());
	}

	public void drawLine(Brush brush, Single x, Single y, Single width, Single height)
	{
		this.canvas.drawLine(new com.belnevo.sfxnet.internal.Pen(brush), x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public void drawRectangle(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height)
	{
		this.canvas.drawRectangle(new com.belnevo.sfxnet.internal.Pen(brush), x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public void drawRectangle(Brush brush, Single x, Single y, Single width, Single height)
	{
		this.canvas.drawRectangle(new com.belnevo.sfxnet.internal.Pen(brush), x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public void drawRectangle(Brush brush, Bounds bounds)
	{
		this.canvas.drawRectangle(new com.belnevo.sfxnet.internal.Pen(brush), bounds.toFloatRect());
	}

	/**
	 * Converts each float component with Int32.fromSingle and draws through the Int32 overload.
	 */
	public void drawRectangle(Brush brush, RectF rect)
	{
		this.drawRectangle(brush, Int32.fromSingle(rect.getX().copy()), Int32.fromSingle(rect.getY().copy()), Int32.fromSingle(rect.getWidth().copy()), Int32.fromSingle(rect.getHeight().copy()));
	}

	/**
	 * Anti-aliasing is switched off only for this call and then set back to AntiAlias. This relies
	 * on applySmoothFlags having set AntiAlias whenever unsmoothedFill is true, so the mode is
	 * restored and not changed. The same bracket is used by the other rectangle, polygon, box and
	 * arc fills.
	 */
	public void fillRectangle(Brush lighting, Int32 x, Int32 y, Int32 width, Int32 height)
	{
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
		}

		this.canvas.fillRectangle(lighting, x.mValue, y.mValue, width.mValue, height.mValue);
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		}

	}

	public void fillRectangle(Brush lighting, Single x, Single y, Single width, Single height)
	{
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
		}

		this.canvas.fillRectangle(lighting, x.mValue, y.mValue, width.mValue, height.mValue);
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		}

	}

	/**
	 * Unlike fillRectangle, this does not check unsmoothedFill, so the rectangles are drawn with
	 * whatever smoothing mode the canvas has. fillPath and fillEllipse behave the same way.
	 */
	public void fillRectangles(Brush lighting, Bounds[] bounds)
	{
		this.canvas.fillRectangles(lighting, bounds);
	}

	public void drawBox(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height)
	{
		this.canvas.drawBox(brush, x.copy(), y.copy(), width.copy(), height.copy());
	}

	public void drawBox(Brush brush, Single x, Single y, Single width, Single height)
	{
		this.canvas.drawBox(brush, x.copy(), y.copy(), width.copy(), height.copy());
	}

	/**
	 * The font height is measured against this canvas.
	 */
	public Single measureFontHeight(Font font)
	{
		return new Single(font.getHeight(this.canvas));
	}

	public void drawText(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat)
	{
		this.canvas.drawString(string, font, lighting, rect.copy(), stringFormat);
	}

	public void drawText(String string, Font font, Brush lighting, Single x, Single y, StringFormat stringFormat)
	{
		this.canvas.drawString(string, font, lighting, x.copy(), y.copy(), stringFormat);
	}

	/**
	 * The integer position is widened with Single.fromInt32 before drawing.
	 */
	public void drawText(String string, Font font, Brush lighting, Int32 x, Int32 y, StringFormat stringFormat)
	{
		this.canvas.drawString(string, font, lighting, Single.fromInt32(x.copy()), Single.fromInt32(y.copy()), stringFormat);
	}

	/**
	 * Saves the transform, moves the origin to the anchor polygon and rotates by angle degrees
	 * about it. The rectangle is then shifted by minus the anchor so it keeps its old place
	 * relative to the rotated origin. For example, with rect (100,50,80,20) and anchor (100,50),
	 * the rect becomes (0,0,80,20), and the text turns about its own top-left corner. The saved
	 * transform is put back afterwards.
	 */
	public void drawTextAligned(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat, Single angle, PointF polygon)
	{
		Matrix transform = new Matrix(this.canvas.getTransform());
		this.canvas.translateTransform(polygon.getX().mValue, polygon.getY().mValue);
		this.canvas.rotateTransform(angle.mValue);
		// The rectangle is copied before offset, so the caller's rect keeps its coordinates.
		rect = rect.copy();
		rect.offset(Single.negate(polygon.getX()).copy(), Single.negate(polygon.getY()).copy());
		this.canvas.drawString(string, font, lighting, rect.copy(), stringFormat);
		this.canvas.setTransform(transform);
	}

	/** BorderOwner's names for drawTextRotatedAt and drawTextAligned. */
	public void drawTextFormatted(String string, Font font, Brush lighting, PointF point, StringFormat format, Single angle) { drawTextRotatedAt(string, font, lighting, point, format, angle); }
	public void drawTextWrappedFormat(String string, Font font, Brush lighting, RectF rect, StringFormat format, Single angle, PointF point) { drawTextAligned(string, font, lighting, rect, format, angle, point); }

	/**
	 * After the translate and rotate, the string is drawn at the new origin (0,0), so point
	 * becomes the text anchor and angle turns the text about it. The earlier transform is restored
	 * before returning.
	 */
	public void drawTextRotatedAt(String string, Font font, Brush lighting, PointF polygon, StringFormat format, Single angle)
	{
		PointD point = new PointD(new Int32(0), new Int32(0));
		Matrix transform = new Matrix(this.canvas.getTransform());
		this.canvas.translateTransform(polygon.getX().mValue, polygon.getY().mValue);
		this.canvas.rotateTransform(angle.mValue);
		this.canvas.drawString(string, font, lighting, PointD.toPointF(point.copy()).copy(), format);
		this.canvas.setTransform(transform);
	}

	/**
	 * Fills with the same smoothing toggle as fillRectangle. fillPolygonF does the same for float
	 * points.
	 */
	public void fillPolygon(Brush lighting, PointD[] points)
	{
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
		}

		this.canvas.fillPolygon(lighting, points);
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		}

	}

	public void fillPolygonF(Brush lighting, PointF[] polygons)
	{
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
		}

		this.canvas.fillPolygon(lighting, polygons);
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		}

	}

	public void fillBox(Brush lighting, Int32 x, Int32 y, Int32 width, Int32 height)
	{
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
		}

		this.canvas.fillBox(lighting, x.copy(), y.copy(), width.copy(), height.copy());
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		}

	}

	public void fillBox(Brush lighting, Single x, Single y, Single width, Single height)
	{
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
		}

		this.canvas.fillBox(lighting, x.copy(), y.copy(), width.copy(), height.copy());
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		}

	}

	/**
	 * The angles are narrowed from double to float for the canvas. drawArcRect below does the same
	 * with a Bounds.
	 */
	public void drawArc(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height, Double startAngle, Double sweepAngle)
	{
		this.canvas.drawArc(new com.belnevo.sfxnet.internal.Pen(brush), x.mValue, y.mValue, width.mValue, height.mValue, (float) startAngle.mValue, (float) sweepAngle.mValue);
	}

	public void drawArc(Brush brush, Single x, Single y, Single width, Single height, Double startAngle, Double sweepAngle)
	{
		this.canvas.drawArc(new com.belnevo.sfxnet.internal.Pen(brush), x.mValue, y.mValue, width.mValue, height.mValue, (float) startAngle.mValue, (float) sweepAngle.mValue);
	}

	public void drawArcRect(Brush brush, Bounds bounds, Double startAngle, Double sweepAngle)
	{
		this.canvas.drawArc(new com.belnevo.sfxnet.internal.Pen(brush), bounds.getX().mValue, bounds.getY().mValue, bounds.getWidth().mValue, bounds.getHeight().mValue, (float) startAngle.mValue, (float) sweepAngle.mValue);
	}

	/**
	 * Another name for fillArcRect.
	 */
	public void fillPie(Brush brush, Bounds bounds, Double startAngle, Double sweepAngle) { fillArcRect(brush, bounds, startAngle, sweepAngle); }

	/**
	 * The Double angles become Single through Single.fromDouble, inside the same smoothing toggle
	 * as the other fills.
	 */
	public void fillArcRect(Brush lighting, Bounds bounds, Double startAngle, Double sweepAngle)
	{
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.NoSmoothing.mUnderlyingValue);
		}

		this.canvas.fillArc(lighting, bounds.copy(), Single.fromDouble(startAngle.copy()), Single.fromDouble(sweepAngle.copy()));
		if (this.unsmoothedFill.mValue)
		{
			this.canvas.setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
		}

	}

	public void fillPath(Brush lighting, Mesh path)
	{
		this.canvas.fillPath(lighting, path);
	}

	public void drawPath(Brush brush, Mesh path)
	{
		this.canvas.drawPath(brush, path);
	}

	public void fillEllipse(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height) { this.canvas.fillEllipse(brush, x.mValue, y.mValue, width.mValue, height.mValue); }

	public void drawEllipse(com.belnevo.sfxnet.internal.Pen pen, Int32 x, Int32 y, Int32 width, Int32 height) { this.canvas.drawEllipse(pen, x.mValue, y.mValue, width.mValue, height.mValue); }

	public void drawEllipse(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height) { drawEllipse(new com.belnevo.sfxnet.internal.Pen(brush), x, y, width, height); }

	/**
	 * The offset and the segment count pick part of points, and width is handed to the canvas as
	 * the last argument.
	 */
	public void drawPolyline(Brush brush, PointD[] points, Int32 offset, Int32 numberOfSegments, Single width)
	{
		this.canvas.drawPolyline(brush, points, offset.copy(), numberOfSegments.copy(), width.copy());
	}

	public void translate(Int32 dx, Int32 dy)
	{
		this.canvas.translateTransform(dx.mValue, dy.mValue);
	}

	public void drawPolygonF(Brush brush, PointF[] polygons)
	{
		this.canvas.drawPolygon(brush, polygons);
	}

	public void drawImage(Image image, Single x, Single y)
	{
		this.canvas.drawImage(image, x.mValue, y.mValue);
	}

	/**
	 * The source rectangle covers the whole image in pixels, so the full image is scaled to fit
	 * destRect.
	 */
	public void drawImage(Image image, RectF destRect)
	{
		RectF sourceRect = new RectF(new Single(0.0F), new Single(0.0F), Single.fromInt32(image.getWidth().copy()), Single.fromInt32(image.getHeight().copy()));
		this.canvas.drawImage(image, destRect.copy(), sourceRect.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy());
	}

	public void drawImage(Image image, Single x, Single y, RectF destRect)
	{
		this.canvas.drawImage(image, x.copy(), y.copy(), destRect.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy());
	}

	/**
	 * destRect is turned into integer Bounds with Int32.fromSingle before the canvas call. The x,
	 * y, width and height values pass on as the source area, in the given unit.
	 */
	public void drawImageRegion(Image image, RectF destRect, Single x, Single y, Single width, Single height, GraphicsUnit.GraphicsUnitValue format, ImageAttributes attributes)
	{
		this.canvas.drawImage(image, (new Bounds(Int32.fromSingle(destRect.getX().copy()), Int32.fromSingle(destRect.getY().copy()), Int32.fromSingle(destRect.getWidth().copy()), Int32.fromSingle(destRect.getHeight().copy()))).copy(), x.copy(), y.copy(), width.copy(), height.copy(), format.copy(), attributes);
	}

	/**
	 * Picks an anchor from the format alignments and hands it to the overload above, so the text
	 * turns about that point. For Center, half of the size plus one is added to the origin. For
	 * example, x 10 and width 99 give an anchor x of 10 + 100/2 = 60. Near without right-to-left
	 * uses the left edge, and any other case uses the right edge. Vertically, Center works the
	 * same way, Near uses the top and anything else uses the bottom.
	 */
	public void drawTextAligned(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat, Single angle)
	{
		StringAlignment.Underlying horizAlign = stringFormat.getAlignment();
		StringAlignment.Underlying vertAlign = stringFormat.getLineAlignment();
		Single x = new Single(0.0F);
		Single y = new Single(0.0F);
		// Near alignment anchors at the right edge when the format is right-to-left.
		if (StringAlignment.Underlying.equal(horizAlign, StringAlignment.Center.mUnderlyingValue).mValue)
		{
			x.assign(Single.add(rect.getX(), Single.divide(Single.add(rect.getWidth(), new Single(1.0F)), new Single(2.0F))));
		}
		else if (StringAlignment.Underlying.equal(horizAlign, StringAlignment.Near.mUnderlyingValue).mValue && StringFormatFlags.Underlying.equal(StringFormatFlags.Underlying.and(stringFormat.getFormatFlags(), StringFormatFlags.DirectionRightToLeft.mUnderlyingValue), new StringFormatFlags.Underlying(0)).mValue)
		{
			x.assign(rect.getX());
		}
		else
		{
			x.assign(rect.getRight());
		}

		if (StringAlignment.Underlying.equal(vertAlign, StringAlignment.Center.mUnderlyingValue).mValue)
		{
			y.assign(Single.add(rect.getY(), Single.divide(Single.add(rect.getHeight(), new Single(1.0F)), new Single(2.0F))));
		}
		else if (StringAlignment.Underlying.equal(vertAlign, StringAlignment.Near.mUnderlyingValue).mValue)
		{
			y.assign(rect.getY());
		}
		else
		{
			y.assign(rect.getBottom());
		}

		this.drawTextAligned(string, font, lighting, rect.copy(), stringFormat, angle.copy(), (new PointF(x.copy(), y.copy())).copy());
	}

	public void drawPolygon(Brush brush, PointD[] points)
	{
		this.canvas.drawPolygon(brush, points);
	}

	/**
	 * Draws each pair of neighbouring points, then a closing segment from the last point back to
	 * the first. For example, points A,B,C give A-B, B-C and C-A. A single point gives one
	 * zero-length segment. An empty array makes the closing index -1 and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void drawLines(Brush brush, PointD[] pointD)
	{
		Int32 stop = new Int32(pointD.length).copy();

		for (Int32 i = new Int32(1); Int32.lessThan(i, stop).mValue; Int32.increment(i))
		{
			this.canvas.drawLine(new com.belnevo.sfxnet.internal.Pen(brush), pointD[Int32.subtract(i, new Int32(1)).mValue].getX().copy(), pointD[Int32.subtract(i, new Int32(1)).mValue].getY().copy(), pointD[i.mValue].getX().copy(), pointD[i.mValue].getY().copy());
		}

		this.canvas.drawLine(new com.belnevo.sfxnet.internal.Pen(brush), pointD[Int32.subtract(stop, new Int32(1)).mValue].getX().copy(), pointD[Int32.subtract(stop, new Int32(1)).mValue].getY().copy(), pointD[0].getX().copy(), pointD[0].getY().copy());
	}

	public void drawImage(Image image, Int32 x, Int32 y)
	{
		this.canvas.drawImage(image, x.copy(), y.copy());
	}

	public void drawImage(Image image, Int32 x, Int32 y, Bounds destRect)
	{
		this.canvas.drawImage(image, x.copy(), y.copy(), destRect.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy());
	}

	public void drawImageRegion(Image image, Bounds destRect, Int32 x, Int32 y, Int32 width, Int32 height, GraphicsUnit.GraphicsUnitValue format, ImageAttributes attributes)
	{
		this.canvas.drawImage(image, destRect.copy(), x.copy(), y.copy(), width.copy(), height.copy(), format.copy(), attributes);
	}

	/**
	 * Does nothing here.
	 */
	public void onPaint(Int32 numActiveConditions, CommandCallback commandCallback, Bounds clip)
	{
	}

	/**
	 * The order argument says whether the change is applied before or after the current canvas
	 * transform. The same holds for the scale, translation and shear methods below.
	 */
	public void applyTransformWith(Matrix matrix, MatrixOrder.Underlying order)
	{
		this.canvas.applyTransform(matrix, order.copy());
	}

	public void applyScaleWith(Single sx, MatrixOrder.Underlying order)
	{
		this.canvas.applyScale(sx.copy(), order.copy());
	}

	public void applyTranslationWith(Single lx, Single ly, MatrixOrder.Underlying order)
	{
		this.canvas.applyTranslation(lx.copy(), ly.copy(), order.copy());
	}

	public void applyShearWith(Single sx, Single sy, MatrixOrder.Underlying order)
	{
		this.canvas.applyShear(sx.copy(), sy.copy(), order.copy());
	}

	/**
	 * Passes the canvas state through. setState on the canvas brings back the transform and other
	 * settings recorded in that state.
	 */
	public GraphicsState getState()
	{
		return this.canvas.getState();
	}

	public void setState(GraphicsState state)
	{
		this.canvas.setState(state);
	}

	/**
	 * Points at the source's canvas, clip and image and copies the flag values into its own
	 * holders. When both contexts own the canvas, disposing either one releases the canvas they
	 * share.
	 */
	@Override
	public Object copyFrom(Object value)
	{
		super.copyFrom((GraphicsContext) value);
		this.canvas = ((GraphicsContext) value).canvas;
		this.smoothFlags.assign(((GraphicsContext) value).smoothFlags);
		this.unsmoothedFill.assign(((GraphicsContext) value).unsmoothedFill);
		this.clip = ((GraphicsContext) value).clip;
		this.image = ((GraphicsContext) value).image;
		this.ownsCanvas.assign(((GraphicsContext) value).ownsCanvas);
		return this;
	}

	/**
	 * After the base reinitialisation, only the three flag holders are replaced. canvas, clip and
	 * image keep their values.
	 */
	public void reset()
	{
		super.reinitialize();
		this.initFields();
	}

	public void initFields()
	{
		this.smoothFlags = new SmoothFlags.Underlying();
		this.unsmoothedFill = new Boolean();
		this.ownsCanvas = new Boolean();
	}

	// BorderOwner, the wider drawing contract bars, adornments and galleries hold a context by: its
	// names for the members above. Its Pen-typed fills fill with the pen's brush, and its Pen-typed
	// text is drawn in the pen's colour.
	private transient ItemResolver itemResolver;
	/**
	 * Goes through applySmoothFlags, so the canvas mode, text hint and fill toggle all follow the
	 * new flags.
	 */
	public void setSmoothFlags(SmoothFlags.Underlying value) { applySmoothFlags(value); }
	/** The resolver a caller keeps here and takes back (nothing else reads it). */
	public ItemResolver getSavedState() { return this.itemResolver; }
	/**
	 * Only stores state for a later getSavedState. The field is transient, so it is not written by
	 * serialisation.
	 */
	public void restoreState(ItemResolver state) { this.itemResolver = state; }
	/**
	 * getPen/setPen and getClipRegion/setClipRegion read and write the clip. getFont/setFont read
	 * and write the transform.
	 */
	public Region getPen() { return getClip(); }
	public void setPen(Region value) { setClip(value); }
	public Matrix getFont() { return getTransform(); }
	public void setFont(Matrix value) { setTransform(value); }
	public Region getClipRegion() { return getClip(); }
	public void setClipRegion(Region value) { setClip(value); }
	public void drawRectangleF(Brush pen, Single x, Single y, Single width, Single height) { drawRectangle(pen, x, y, width, height); }
	/**
	 * Outlines the rectangle path with pen. drawPolygons below outlines each rectangle in rects in
	 * turn.
	 */
	public void drawPath(com.belnevo.sfxnet.internal.Pen pen, Bounds path) { this.canvas.drawRectangle(pen, path); }
	/**
	 * Fills with the pen's brush straight on the canvas, without the unsmoothedFill toggle.
	 * fillEllipse, fillEllipseF and drawShadow behave the same way.
	 */
	public void fillPath(com.belnevo.sfxnet.internal.Pen brush, RectF path) { this.canvas.fillRectangle(brush.getBrush(), path.getX().mValue, path.getY().mValue, path.getWidth().mValue, path.getHeight().mValue); }
	public void drawEllipseF(com.belnevo.sfxnet.internal.Pen pen, Single x, Single y, Single width, Single height) { this.canvas.drawEllipse(pen, x.mValue, y.mValue, width.mValue, height.mValue); }
	public void drawPolygons(com.belnevo.sfxnet.internal.Pen pen, Bounds[] rects) { for (Bounds r : rects) this.canvas.drawRectangle(pen, r); }
	/**
	 * Converts the points to System.Drawing PointF and draws them as an open polyline. Unlike
	 * drawLines, it does not join the last point back to the first. drawGlyphs does the same for
	 * float points.
	 */
	public void drawSprites(com.belnevo.sfxnet.internal.Pen pen, PointD[] points) { this.canvas.drawLines(pen, java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new)); }
	public void drawGlyphs(com.belnevo.sfxnet.internal.Pen pen, PointF[] points) { this.canvas.drawLines(pen, java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new)); }
	public void fillRectangleF(Brush brush, Single x, Single y, Single width, Single height) { fillRectangle(brush, x, y, width, height); }
	/**
	 * Both drawPolygon and drawPolygonF with four numbers draw a rectangle outline.
	 */
	public void drawPolygon(Brush pen, Int32 x, Int32 y, Int32 width, Int32 height) { drawRectangle(pen, x, y, width, height); }
	public void drawPolygonF(Brush pen, Single x, Single y, Single width, Single height) { drawRectangle(pen, x, y, width, height); }
	public void drawArcF(Brush pen, Single x, Single y, Single width, Single height, Double startAngle, Double sweepAngle) { drawArc(pen, x, y, width, height, startAngle, sweepAngle); }
	public void drawShadowOn(Brush pen, com.belnevo.sfxnet.internal.GraphicsPath path) { this.canvas.drawPath(pen, path); }
	public void fillShape(Brush brush, RectF rect) { fillRectangle(brush, rect); }
	public void drawCurve(Brush pen, Bounds bounds, Double startAngle, Double sweepAngle) { drawArcRect(pen, bounds, startAngle, sweepAngle); }
	public void fillSprites(Brush brush, PointD[] points) { fillPolygon(brush, points); }
	/**
	 * tension is passed to drawPolyline in its width slot.
	 */
	public void drawSpritesScaled(Brush pen, PointD[] points, Int32 offset, Int32 numberOfSegments, Single tension) { drawPolyline(pen, points, offset, numberOfSegments, tension); }
	public void fillGlyphs(Brush brush, PointF[] points) { fillPolygonF(brush, points); }
	public void drawSpritesOn(Brush pen, PointD[] points) { drawPolygon(pen, points); }
	public void fillEllipse(com.belnevo.sfxnet.internal.Pen brush, Int32 x, Int32 y, Int32 width, Int32 height) { this.canvas.fillEllipse(brush.getBrush(), (float) x.mValue, (float) y.mValue, (float) width.mValue, (float) height.mValue); }
	public void fillEllipseF(com.belnevo.sfxnet.internal.Pen brush, Single x, Single y, Single width, Single height) { this.canvas.fillEllipse(brush.getBrush(), x.mValue, y.mValue, width.mValue, height.mValue); }
	public void drawShadow(com.belnevo.sfxnet.internal.Pen brush, com.belnevo.sfxnet.internal.GraphicsPath path) { this.canvas.fillPath(brush.getBrush(), path); }
	public void drawCurveOnSurface(com.belnevo.sfxnet.internal.Pen pen, Bounds bounds, Double startAngle, Double sweepAngle) { this.canvas.drawArc(pen, (float) bounds.getX().mValue, (float) bounds.getY().mValue, (float) bounds.getWidth().mValue, (float) bounds.getHeight().mValue, (float) startAngle.mValue, (float) sweepAngle.mValue); }
	/** A line from the top-left to the bottom-right corner of line. */
	public void drawLine(Brush pen, Bounds line) { drawLine(pen, line.getLeft(), line.getTop(), line.getRight(), line.getBottom()); }
	public void drawImageAt(Image image, Int32 x, Int32 y) { drawImage(image, x, y); }
	public void drawImageWithBrush(Image image, RectF destRect) { drawImage(image, destRect); }
	public void drawImageTinted(Image image, Single x, Single y, RectF sourceRect) { drawImage(image, x, y, sourceRect); }
	public void drawImageWithPen(Image image, Int32 x, Int32 y, Bounds sourceRect) { drawImage(image, x, y, sourceRect); }
	public void drawImageRegionF(Image image, RectF destRect, Single x, Single y, Single width, Single height, GraphicsUnit.GraphicsUnitValue unit, ImageAttributes attributes) { drawImageRegion(image, destRect, x, y, width, height, unit, attributes); }
	public void translateOrigin(Int32 x, Int32 y) { translate(x, y); }
	/** Starts the hot spot of element, as the server canvas's addCommandArea: it becomes the current object (which a screen context does not keep). */
	public void drawChartElement(Int32 style, HitTestable element, Bounds bounds) { setCurrentObject((Object) element); }
	public void applyFormat(Matrix matrix, MatrixOrder.Underlying order) { applyTransformWith(matrix, order); }
	public void applyScale(Single value, MatrixOrder.Underlying order) { applyScaleWith(value, order); }
	public void applyOffset(Single x, Single y, MatrixOrder.Underlying order) { applyTranslationWith(x, y, order); }
	/**
	 * Despite its name, this applies a shear with x and y as the shear factors.
	 */
	public void applyClip(Single x, Single y, MatrixOrder.Underlying order) { applyShearWith(x, y, order); }
	public Single getFontHeight(Font font) { return measureFontHeight(font); }
	public SizeF measureText(String text, Font font) { return measureString(text, font); }
	public void drawText(String text, Font font, com.belnevo.sfxnet.internal.Pen pen, RectF rect, StringFormat format) { this.canvas.drawString(text, font, pen.getBrush(), rect, format); }
	public void drawTextAt(String text, Font font, com.belnevo.sfxnet.internal.Pen pen, Single x, Single y, StringFormat format) { this.canvas.drawString(text, font, pen.getBrush(), x, y, format); }
	public void drawTextAtInt(String text, Font font, com.belnevo.sfxnet.internal.Pen pen, Int32 x, Int32 y, StringFormat format) { this.canvas.drawString(text, font, pen.getBrush(), Single.fromInt32(x), Single.fromInt32(y), format); }
	/**
	 * Builds a SolidBrush from the pen colour and anchors the text by the format alignment through
	 * drawTextAligned.
	 */
	public void drawTextWrapped(String text, Font font, com.belnevo.sfxnet.internal.Pen pen, RectF rect, StringFormat format, Single angle) { drawTextAligned(text, font, new com.belnevo.sfxnet.System.Drawing.SolidBrush(pen.getColor()), rect, format, angle); }

	/**
	 * Returns a new PelvoRix_WinForms_Base instance as the Assembly object for this code.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Base();
	}

	/**
	 * Writes a single 0 byte ahead of the fields. readObject skips that byte and reads the fields
	 * back in this same order, so the two methods must change together.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		stream.write(0);
		stream.writeObject(this.canvas);
		stream.writeObject(this.smoothFlags);
		stream.writeObject(this.unsmoothedFill);
		stream.writeObject(this.clip);
		stream.writeObject(this.image);
		stream.writeObject(this.ownsCanvas);
	}

	/**
	 * initFields runs first, and the three holders it creates are then replaced by the stored
	 * values. itemResolver is transient and comes back as null.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		stream.readByte();
		this.initFields();
		this.canvas = (Canvas) stream.readObject();
		this.smoothFlags = (SmoothFlags.Underlying) stream.readObject();
		this.unsmoothedFill = (Boolean) stream.readObject();
		this.clip = (Region) stream.readObject();
		this.image = (Image) stream.readObject();
		this.ownsCanvas = (Boolean) stream.readObject();
	}
}
