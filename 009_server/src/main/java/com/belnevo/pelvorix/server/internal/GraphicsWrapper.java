/*
 * Adapts a GraphicsHandle to the GraphicsContext interface, and forwards most drawing, text, image
 * and transform calls to the handle. setSmoothing turns the flag set into the handle's smoothing
 * mode and text hint. When borders are smoothed but fills are not, it also arms smoothingActive.
 * The fill and line methods read that flag to switch smoothing off just for their call. The
 * rotated-text methods save the handle's transform, translate and rotate it, draw, then set the
 * saved transform back. dispose releases the handle only when the wrapper owns it, and always
 * releases any image attached by wrap.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.GraphicsExCaps;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.SmoothingMode;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.TextRenderingHint;

public final class GraphicsWrapper extends com.belnevo.sfxnet.System.Object implements GraphicsContext {
	/**
	 * The handle every drawing call goes through. getTransform and setTransform read and replace
	 * it.
	 */
	private GraphicsHandle graphics = (GraphicsHandle) null;
	/**
	 * Mutated in place by setSmoothing, so getSmoothing hands out this live object. Changing that
	 * object stores new flags without reapplying them to the handle.
	 */
	private SmoothFlags.Underlying smoothFlags = new SmoothFlags.Underlying();
	/**
	 * True only after setSmoothing saw Border set and Fill clear. While true, the handle's mode is
	 * on, so the fill methods restore "on" after their call.
	 */
	private com.belnevo.sfxnet.System.Boolean smoothingActive = new com.belnevo.sfxnet.System.Boolean(false);
	private Region brush = (Region) null;
	/**
	 * Set only by wrap. dispose releases it whether or not the handle is owned.
	 */
	private Image image = (Image) null;
	private com.belnevo.sfxnet.System.Boolean ownsGraphics = new com.belnevo.sfxnet.System.Boolean(false);

	public GraphicsWrapper(GraphicsHandle value) {
		super();
		this.graphics = value;
		smoothingActive = new com.belnevo.sfxnet.System.Boolean(false);
		// The one-argument constructor always takes ownership of the handle.
		ownsGraphics = new com.belnevo.sfxnet.System.Boolean(true);
	}

	public GraphicsWrapper(GraphicsHandle value, com.belnevo.sfxnet.System.Boolean ownsGraphics) {
		this(value);
		// The caller's flag is copied into the Boolean created by the delegated constructor, so
		// the caller's instance is not shared.
		this.ownsGraphics.assign(ownsGraphics);
	}

	/**
	 * @brief Returns the advertised capabilities of this graphics context.
	 */
	@Override
public GraphicsExCaps.Underlying getCaps() {
		// The same capability value is returned whatever handle is wrapped.
		return GraphicsExCaps.Curve.mUnderlyingValue;
	}

	/**
	 * @brief Returns the wrapped graphics handle.
	 */
	@Override
public GraphicsHandle getTransform() {
		return graphics;
	}

	/**
	 * @brief Replaces the wrapped graphics handle.
	 */
	@Override
public void setTransform(GraphicsHandle value) {
		this.graphics = value;
	}

	/**
	 * @brief Returns the current set of smoothing flags.
	 */
	@Override
public SmoothFlags.Underlying getSmoothing() {
		return smoothFlags;
	}

	/**
	 * @brief Sets the smoothing flags and applies them to the graphics handle.
	 */
	@Override
public void setSmoothing(SmoothFlags.Underlying value) {
		smoothFlags.assign(value);
		// With neither Border nor Fill set, smoothing is off everywhere. With Border set,
		// smoothing is on, and if Fill is clear the per-call switch-off is armed. With only Fill
		// set, the handle's smoothing mode is left unchanged. smoothingActive is cleared first, so
		// a switch-off armed by earlier flags does not outlive them.
		smoothingActive = new com.belnevo.sfxnet.System.Boolean(false);
		if (SmoothFlags.Underlying.areEqual(SmoothFlags.Underlying.and(smoothFlags, SmoothFlags.Underlying.or(SmoothFlags.Border.mUnderlyingValue, SmoothFlags.Fill.mUnderlyingValue)), new SmoothFlags.Underlying(0)).mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
			smoothingActive = new com.belnevo.sfxnet.System.Boolean(false);
		} else if (SmoothFlags.Underlying.areNotEqual(SmoothFlags.Underlying.and(smoothFlags, SmoothFlags.Border.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
			// Smoothed borders without smoothed fills: smoothing is switched off around fill calls.
			if (SmoothFlags.Underlying.areEqual(SmoothFlags.Underlying.and(smoothFlags, SmoothFlags.Fill.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue) {
				smoothingActive = new com.belnevo.sfxnet.System.Boolean(true);
			}
		}
		// The text hint is chosen apart from the Border and Fill mode. For example, flags holding
		// only Text turn shape smoothing off and still set AntiAlias. With neither TextSystem nor
		// Text set, the hint falls back to SystemDefault.
		TextRenderingHint.Underlying renderMode = new TextRenderingHint.Underlying();
		if (SmoothFlags.Underlying.areNotEqual(SmoothFlags.Underlying.and(smoothFlags, SmoothFlags.TextSystem.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue) {
			renderMode.assign(TextRenderingHint.AntiAlias.mUnderlyingValue);
		} else {
			{
				if (SmoothFlags.Underlying.areNotEqual(SmoothFlags.Underlying.and(smoothFlags, SmoothFlags.Text.mUnderlyingValue), new SmoothFlags.Underlying(0)).mValue) {
					renderMode.assign(TextRenderingHint.AntiAlias.mUnderlyingValue);
				} else {
					renderMode.assign(TextRenderingHint.SystemDefault.mUnderlyingValue);
				}
			}
		}
		graphics.setTextRenderingHint(renderMode);
	}

	/**
	 * This wrapper keeps no data context: the getter returns null and the setter discards its
	 * value.
	 */
	@Override
public com.belnevo.sfxnet.System.Object getDataContext() {
		return (com.belnevo.sfxnet.System.Object) null;
	}

	@Override
public void setDataContext(com.belnevo.sfxnet.System.Object value) {
	}

	/**
	 * Same for the data source: nothing is stored.
	 */
	@Override
public ValueConverter getDataSource() {
		return (ValueConverter) null;
	}

	@Override
public void setDataSource(ValueConverter value) {
	}

	/**
	 * @brief Returns the brush last set through setPen.
	 */
	@Override
public Region getPen() {
		return brush;
	}

	/**
	 * @brief Applies the brush to the graphics handle, or clears it when null.
	 */
	@Override
public void setPen(Region value) {
		if (Region.notEquals(value, (Region) null).mValue) {
			graphics.setBrush(value);
		} else {
			graphics.clearBrush();
		}
		// The value is stored even when null, so after a clear getPen returns null.
		brush = value;
	}

	@Override
public Matrix getMatrix() {
		// Wraps the handle's current transform in a new Matrix, while setMatrix passes the
		// caller's Matrix straight to the handle.
		return new Matrix(graphics.getTransform());
	}

	@Override
public void setMatrix(Matrix value) {
		graphics.setTransform(value);
	}

	/**
	 * The wrapper owns both the new handle and the image, so a single dispose releases both.
	 */
	public static GraphicsWrapper wrap(Image image) {
		GraphicsHandle graphics = GraphicsHandle.fromImage(image);
		GraphicsWrapper wrapper = new GraphicsWrapper(graphics);
		wrapper.image = image;
		return wrapper;
	}

	public void dispose() {
		if (GraphicsHandle.notEquals(graphics, (GraphicsHandle) null).mValue) {
			// A handle the wrapper does not own is left open and still referenced.
			if (ownsGraphics.mValue) {
				graphics.dispose();
				graphics = (GraphicsHandle) null;
			}
		}
		if (Image.notEquals(image, (Image) null).mValue) {
			image.dispose();
		}
	}

	/**
	 * Fills the Bounds through fillSurfaceRect, so it gets the same smoothing switch-off as the
	 * other fills.
	 */
	public void drawPoint(Brush surface, Bounds value) {
		fillSurfaceRect(surface, value.getX().copy(), value.getY().copy(), value.getWidth().copy(), value.getHeight().copy());
	}

	public void drawPath(Brush surface, RectF value) {
		fillSurfaceRectF(surface, value.getX().copy(), value.getY().copy(), value.getWidth().copy(), value.getHeight().copy());
	}

	public SizeF measureText(com.belnevo.sfxnet.System.String content, Font font) {
		// The drawing-library size from measureString is rebuilt as this package's SizeF.
		com.belnevo.sfxnet.System.Drawing.SizeF size = graphics.measureString(content.mValue, font); return new SizeF(size.getWidth(), size.getHeight());
	}

	public void fillRect(Pen target, Int32 x, Int32 y, Int32 width, Int32 height) {
		graphics.fillRect(target, x.copy(), y.copy(), width.copy(), height.copy());
	}

	public void fillRectF(Pen target, Single x, Single y, Single width, Single height) {
		graphics.fillRectF(target, x.copy(), y.copy(), width.copy(), height.copy());
	}

	public void drawEllipse(Pen target, Int32 x, Int32 y, Int32 width, Int32 height) {
		graphics.drawEllipse(target, x.mValue, y.mValue, width.mValue, height.mValue);
	}

	public void drawEllipseF(Pen target, Single x, Single y, Single width, Single height) {
		graphics.drawEllipseF(target, x.copy(), y.copy(), width.copy(), height.copy());
	}

	public void drawMarker(Pen target, Bounds markerRect) {
		graphics.drawMarker(target, markerRect.copy());
	}

	/**
	 * The float rectangle is converted to integers with Int32.fromSingle and drawn as an ellipse
	 * through drawEllipse.
	 */
	public void drawShape(Pen target, RectF rect) {
		drawEllipse(target, Int32.fromSingle(rect.getX().copy()), Int32.fromSingle(rect.getY().copy()), Int32.fromSingle(rect.getWidth().copy()), Int32.fromSingle(rect.getHeight().copy()));
	}

	public void fillRect(Brush surface, Int32 x, Int32 y, Int32 width, Int32 height) { fillSurfaceRect(surface, x, y, width, height); }

	/**
	 * The mode is forced back to "on" after the call, not restored from a saved value. This is
	 * correct because smoothingActive is true only when setSmoothing set the mode to on.
	 */
	public void fillSurfaceRect(Brush surface, Int32 x, Int32 y, Int32 width, Int32 height) {
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
		}
		graphics.fillSurfaceRect(surface, x.copy(), y.copy(), width.copy(), height.copy());
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
		}
	}

	public void fillRectF(Brush surface, Single x, Single y, Single width, Single height) { fillSurfaceRectF(surface, x, y, width, height); }

	public void fillSurfaceRectF(Brush surface, Single x, Single y, Single width, Single height) {
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
		}
		graphics.fillSurfaceRectF(surface, x.copy(), y.copy(), width.copy(), height.copy());
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
		}
	}

	/**
	 * Passes straight to the handle, with no smoothing switch-off.
	 */
	public void drawPoints(Brush surface, Bounds[] rect) {
		graphics.drawPoints(surface, rect);
	}

	public void drawRectOn(Pen target, Int32 x, Int32 y, Int32 width, Int32 height) {
		graphics.drawRectOn(target, x.copy(), y.copy(), width.copy(), height.copy());
	}

	public void drawRectOnF(Pen target, Single x, Single y, Single width, Single height) {
		graphics.drawRectOnF(target, x.copy(), y.copy(), width.copy(), height.copy());
	}

	/**
	 * The font height is measured against this handle.
	 */
	public Single measureHeight(Font font) {
		return new Single(font.getHeight(graphics));
	}

	public void drawTextPath(com.belnevo.sfxnet.System.String content, Font font, Brush surface, RectF rect, StringFormat format) {
		graphics.drawTextPath(content, font, surface, rect.copy(), format);
	}

	public void drawTextAt(com.belnevo.sfxnet.System.String content, Font font, Brush surface, Single x, Single y, StringFormat format) {
		graphics.drawTextAt(content, font, surface, x.copy(), y.copy(), format);
	}

	public void drawTextAtInt(com.belnevo.sfxnet.System.String content, Font font, Brush surface, Int32 x, Int32 y, StringFormat format) {
		graphics.drawTextAt(content, font, surface, Single.fromInt32(x.copy()), Single.fromInt32(y.copy()), format);
	}

	/**
	 * The transform is saved first so the translate and rotate below affect only this one string.
	 */
	public void drawTextPathFormatted(com.belnevo.sfxnet.System.String content, Font font, Brush surface, RectF rect, StringFormat format, Single angle, SizeF origin) {
		Matrix matrix = new Matrix(graphics.getTransform());
		{
			graphics.translate(origin.getX().copy(), origin.getY().copy());
			graphics.rotate(angle.copy());
			// Shifts the rect into the translated space. For example, origin (50,20) and rect
			// x=40, y=10 become x=-10, y=-10. At angle 0 the text therefore lands where it would
			// without rotation, and any other angle turns it about the origin.
			rect.offset(Single.negate(origin.getX()).copy(), Single.negate(origin.getY()).copy());
			graphics.drawTextPath(content, font, surface, rect.copy(), format);
		}
		// Puts back the transform saved before the translate and rotate.
		graphics.setTransform(matrix);
	}

	/**
	 * The text is drawn at (0,0) after the translate, so origin is the anchor point and the
	 * rotation turns the text about it.
	 */
	public void drawTextFormatted(com.belnevo.sfxnet.System.String content, Font font, Brush surface, SizeF origin, StringFormat format, Single angle) {
		PointF pt = new PointF(new Int32(0), new Int32(0));
		Matrix matrix = new Matrix(graphics.getTransform());
		{
			graphics.translate(origin.getX().copy(), origin.getY().copy());
			graphics.rotate(angle.copy());
			graphics.drawTextAt(content, font, surface, pt.getX(), pt.getY(), format);
		}
		graphics.setTransform(matrix);
	}

	/**
	 * Lines and runs drawn with a Brush use the same smoothing switch-off as the fills.
	 */
	public void drawLines(Brush target, PointF[] points) {
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
		}
		graphics.drawLines(target, points);
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
		}
	}

	public void drawRuns(Brush target, SizeF[] points) {
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
		}
		graphics.drawRuns(target, points);
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
		}
	}

	public void drawRect(Brush surface, Int32 x, Int32 y, Int32 width, Int32 height) {
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
		}
		graphics.drawRect(surface, x.copy(), y.copy(), width.copy(), height.copy());
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
		}
	}

	public void drawRectF(Brush surface, Single x, Single y, Single width, Single height) {
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
		}
		graphics.drawRectF(surface, x.copy(), y.copy(), width.copy(), height.copy());
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
		}
	}

	/**
	 * The integer rectangle and the double scale factors are all converted to Single before the
	 * call.
	 */
	public void drawRectScaled(Pen target, Int32 x, Int32 y, Int32 width, Int32 height, com.belnevo.sfxnet.System.Double scaleWidth, com.belnevo.sfxnet.System.Double scaleHeight) {
		graphics.drawRectScaled(target, Single.fromInt32(x.copy()), Single.fromInt32(y.copy()), Single.fromInt32(width.copy()), Single.fromInt32(height.copy()), Single.fromDouble(scaleWidth.copy()), Single.fromDouble(scaleHeight.copy()));
	}

	public void drawRectScaledF(Pen target, Single x, Single y, Single width, Single height, com.belnevo.sfxnet.System.Double scaleWidth, com.belnevo.sfxnet.System.Double scaleHeight) {
		graphics.drawRectScaled(target, x.copy(), y.copy(), width.copy(), height.copy(), Single.fromDouble(scaleWidth.copy()), Single.fromDouble(scaleHeight.copy()));
	}

	/**
	 * The Pen form passes straight through, while the Brush form below switches smoothing off
	 * around its call.
	 */
	public void drawPointScaled(Pen target, Bounds value, com.belnevo.sfxnet.System.Double scaleWidth, com.belnevo.sfxnet.System.Double scaleHeight) {
		graphics.drawPointScaled(target, value.copy(), Single.fromDouble(scaleWidth.copy()), Single.fromDouble(scaleHeight.copy()));
	}

	public void drawPointScaledOnSurface(Brush target, Bounds value, com.belnevo.sfxnet.System.Double scaleWidth, com.belnevo.sfxnet.System.Double scaleHeight) {
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.off.mUnderlyingValue);
		}
		graphics.drawPointScaledOnSurface(target, value.copy(), Single.fromDouble(scaleWidth.copy()), Single.fromDouble(scaleHeight.copy()));
		if (smoothingActive.mValue) {
			graphics.setSmoothingMode(SmoothingMode.on.mUnderlyingValue);
		}
	}

	public void drawShapeOnSurface(Brush target, GraphicsPath shape) {
		graphics.drawShapeOnSurface(target, shape);
	}

	public void drawShapeOn(Pen target, GraphicsPath shape) {
		graphics.drawShapeOn(target, shape);
	}

	public void drawLinesAt(Pen target, PointF[] points, Int32 loCount, Int32 hiCount, Single y) {
		graphics.drawLinesAt(target, points, loCount.copy(), hiCount.copy(), y.copy());
	}

	/**
	 * Moves the drawing origin by translating the handle's transform. Calls add up: moveTo(5,0)
	 * twice shifts by 10.
	 */
	public void moveTo(Int32 x, Int32 y) {
		graphics.translate(Single.fromInt32(x.copy()), Single.fromInt32(y.copy()));
	}

	public void drawRunsOn(Pen target, SizeF[] points) {
		graphics.drawRunsOn(target, points);
	}

	public void drawImage(Image image, Single x, Single y) {
		graphics.drawImage(image, x.mValue, y.mValue);
	}

	public void drawImageClip(Image image, RectF rect) {
		// The source rectangle covers the whole image in pixels, from (0,0) to its width and
		// height.
		graphics.drawImageClip(image, rect.copy(), new RectF(new Single(0.0F), new Single(0.0F), Single.fromInt32(image.getWidth().copy()), Single.fromInt32(image.getHeight().copy())).copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy());
	}

	public void drawImageClipAt(Image image, Single x, Single y, RectF rect) {
		graphics.drawImageClipAt(image, x.copy(), y.copy(), rect.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy());
	}

	public void drawImageRegionF(Image image, RectF rect, Single x, Single y, Single width, Single height, GraphicsUnit.GraphicsUnitValue quality, ImageAttributes attributes) {
		// The source rect is converted to an integer Bounds with Int32.fromSingle, while the
		// destination stays in floats.
		graphics.drawImageRegionF(image, new Bounds(Int32.fromSingle(rect.getX().copy()), Int32.fromSingle(rect.getY().copy()), Int32.fromSingle(rect.getWidth().copy()), Int32.fromSingle(rect.getHeight().copy())).copy(), x.copy(), y.copy(), width.copy(), height.copy(), quality.copy(), attributes);
	}

	/**
	 * Picks the rotation point from the format's alignment, then hands a copy of rect to
	 * drawTextPathFormatted.
	 */
	public void drawTextPathRotated(com.belnevo.sfxnet.System.String content, Font font, Brush surface, RectF rect, StringFormat format, Single angle) {
		StringAlignment.Underlying horz = format.getAlignment().copy();
		StringAlignment.Underlying vert = format.getLineAlignment().copy();
		Single dx = new Single(0.0F);
		Single dy = new Single(0.0F);
		// The rotation origin follows the horizontal and vertical text alignment.
		if (StringAlignment.Underlying.equal(horz, StringAlignment.Center.mUnderlyingValue).mValue) {
			// Center uses the midpoint with one pixel added to the width. For example, x=10 and
			// width=99 give 10+(99+1)/2 = 60.
			dx.assign(Single.add(rect.getX(), Single.divide(Single.add(rect.getWidth(), new Single(1.0F)), new Single(2.0F))));
		} else {
			{
				// Near maps to the left edge only in left-to-right text. Near with
				// DirectionRightToLeft falls to the right edge, and so does Far.
				if (StringAlignment.Underlying.equal(horz, StringAlignment.Near.mUnderlyingValue).mValue && StringFormatFlags.Underlying.equal(StringFormatFlags.Underlying.and(format.getFormatFlags(), StringFormatFlags.DirectionRightToLeft.mUnderlyingValue), new StringFormatFlags.Underlying(0)).mValue) {
					dx.assign(rect.getX());
				} else {
					{
						dx.assign(rect.getRight());
					}
				}
			}
		}
		if (StringAlignment.Underlying.equal(vert, StringAlignment.Center.mUnderlyingValue).mValue) {
			dy.assign(Single.add(rect.getY(), Single.divide(Single.add(rect.getHeight(), new Single(1.0F)), new Single(2.0F))));
		} else {
			{
				// Vertically, Near takes the top edge and any other alignment takes the bottom
				// edge.
				if (StringAlignment.Underlying.equal(vert, StringAlignment.Near.mUnderlyingValue).mValue) {
					dy.assign(rect.getY());
				} else {
					{
						dy.assign(rect.getBottom());
					}
				}
			}
		}
		drawTextPathFormatted(content, font, surface, rect.copy(), format, angle.copy(), new SizeF(dx.copy(), dy.copy()).copy());
	}

	public void drawLinesOn(Pen target, PointF[] points) {
		graphics.drawLinesOn(target, points);
	}

	/**
	 * Each fillRect call receives two points as (x1, y1, x2, y2). Three points give the pairs 0-1,
	 * 1-2 and then 2-0. One point pairs only with itself. An empty array reaches index -1 at the
	 * closing call and throws ArrayIndexOutOfBoundsException.
	 */
	public void fillLines(Pen target, PointF[] points) {
		Int32 end = new Int32(points.length).copy();
		Int32 i = new Int32(1);
		// Connects consecutive points, then closes the outline back to the first point.
		{
			for (; (Int32.lessThan(i, end)).mValue; Int32.increment(i)) {
				graphics.fillRect(target, points[Int32.subtract(i, new Int32(1)).mValue].getX().copy(), points[Int32.subtract(i, new Int32(1)).mValue].getY().copy(), points[i.mValue].getX().copy(), points[i.mValue].getY().copy());
			}
		}
		graphics.fillRect(target, points[Int32.subtract(end, new Int32(1)).mValue].getX().copy(), points[Int32.subtract(end, new Int32(1)).mValue].getY().copy(), points[0].getX().copy(), points[0].getY().copy());
	}

	public void drawImageInt(Image image, Int32 x, Int32 y) {
		graphics.drawImageInt(image, x.copy(), y.copy());
	}

	public void drawImageAt(Image image, Int32 x, Int32 y, Bounds rect) {
		graphics.drawImageAt(image, x.copy(), y.copy(), rect.copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy());
	}

	public void drawImageRegion(Image image, Bounds rect, Int32 x, Int32 y, Int32 width, Int32 height, GraphicsUnit.GraphicsUnitValue quality, ImageAttributes attributes) {
		graphics.drawImageRegion(image, rect.copy(), x.copy(), y.copy(), width.copy(), height.copy(), quality.copy(), attributes);
	}

	/**
	 * Draws nothing for any input.
	 */
	public void drawElement(Int32 depth, ChartElement3 element, Bounds rect) {
	}

	/**
	 * This and the next three methods change the handle's transform: multiply by a matrix, rotate,
	 * scale and translate. Each follows the given MatrixOrder.
	 */
	public void drawMatrixed(Matrix matrix, MatrixOrder.Underlying operation) {
		graphics.multiplyTransform(matrix, operation.mValue);
	}

	public void drawSingle(Single value, MatrixOrder.Underlying operation) {
		graphics.rotateTransform(value.mValue, operation.mValue);
	}

	public void drawSinglePair(Single x, Single y, MatrixOrder.Underlying operation) {
		graphics.scaleTransform(x.mValue, y.mValue, operation.mValue);
	}

	public void fillSinglePair(Single x, Single y, MatrixOrder.Underlying operation) {
		graphics.translateTransform(x.mValue, y.mValue, operation.mValue);
	}

	/**
	 * The transform stack is read and set on the handle itself. The wrapper keeps no copy.
	 */
	public Region getTransformStack() {
		return graphics.getTransformStack();
	}

	public void setTransformStack(Region transformStack) {
		graphics.setTransformStack(transformStack);
	}

	/**
	 * @copydoc com.belnevo.sfxnet.System.Object::copyFrom
	 */
	@Override
public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
		super.copyFrom((GraphicsWrapper)other);
		// The handle, the brush and the image are shared by reference, so both wrappers draw on
		// one handle. The flag values are copied into this wrapper's own objects. ownsGraphics is
		// copied as well.
		graphics = ((GraphicsWrapper)other).graphics;
		smoothFlags.assign(((GraphicsWrapper)other).smoothFlags);
		smoothingActive.assign(((GraphicsWrapper)other).smoothingActive);
		brush = ((GraphicsWrapper)other).brush;
		image = ((GraphicsWrapper)other).image;
		ownsGraphics.assign(((GraphicsWrapper)other).ownsGraphics);
		return this;
	}

	/**
	 * @copydoc com.belnevo.sfxnet.System.Object::reset
	 */
	@Override
public void resetFields() {
		// Only the flag holders are replaced with new default objects. The handle, brush and image
		// references stay as they were.
		super.resetFields();
		smoothFlags =  new SmoothFlags.Underlying();
		smoothingActive =  new com.belnevo.sfxnet.System.Boolean();
		ownsGraphics =  new com.belnevo.sfxnet.System.Boolean();
	}

	/**
	 * @copydoc com.belnevo.sfxnet.System.Object::GetAssembly().
	 */
public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Base();
	}

}
