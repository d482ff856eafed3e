/*
 * The interface describes a drawing surface: draw and fill calls that take Int32 coordinates,
 * Bounds or point arrays, text measuring and drawing (with optional rotation), images and
 * transform steps. It also carries state: smoothing flags, a clip and one user-data object.
 * Implementers supply the abstract members. Most defaults only forward another name to one of
 * them, so every tag, current-object, hit-object and region-object accessor reads or writes the
 * same single slot. A second group of defaults skips the abstract drawing members and calls
 * getGraphics() directly, unwrapping each Int32 through mValue. Those draws therefore follow the
 * canvas, not an implementer's overrides.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.StringFormat;

/**
 * The surface the chart draws on (GraphicsContext is the canvas-backed one). Besides drawing it
 * carries the smoothing flags, the clip and the object being painted (the tag hit testing reads).
 * The names callers use beside the implementer's own are one-line forwards.
 */
public interface RenderOptions extends com.belnevo.sfxnet.internal.Disposable
{
	/**
	 * The canvas behind this surface. The direct-drawing defaults, getNativeGraphics, save and
	 * restore all reach it through this call, so it has to return a usable canvas whenever any of
	 * them run.
	 */
	com.belnevo.sfxnet.internal.Canvas getGraphics();

	void drawArc(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle);

	void fillPath(Brush brush, com.belnevo.sfxnet.internal.Mesh path);

	/**
	 * The Pen overload of drawPath (a default further down) does not come here; it outlines
	 * path.getShape() on the canvas instead.
	 */
	void drawPath(Brush brush, com.belnevo.sfxnet.internal.Mesh path);

	void fillEllipse(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height);

	void drawEllipse(com.belnevo.sfxnet.internal.Pen pen, Int32 x, Int32 y, Int32 width, Int32 height);

	void drawEllipse(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height);

	void fillPie(Brush brush, Bounds bounds, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle);

	/**
	 * getSmoothing returns this value, and setSmoothFlags and setSmoothing both store through
	 * applySmoothFlags, so an implementer overrides only these two.
	 */
	SmoothFlags.Underlying getSmoothFlags();

	void applySmoothFlags(SmoothFlags.Underlying smoothFlags);

	/**
	 * The one object slot. setUserData, setTag, setCurrentObject, setHitObject, setRegionObject
	 * and beginCommandRegion all overwrite it, so the last call wins. getTag and getCurrentObject
	 * read the same value back.
	 */
	Object getUserData();

	void setUserData(Object object);

	Region getClip();

	void setClip(Region value);

	void dispose();

	/**
	 * Text measuring pairs with the drawText family, which lays text out in a RectF or at a point.
	 */
	SizeF measureString(String string, Font font);
	Single measureFontHeight(Font font);

	void drawLine(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height);

	void drawLine(com.belnevo.sfxnet.internal.Pen pen, Int32 x1, Int32 y1, Int32 x2, Int32 y2);

	void drawRectangle(Brush brush, Int32 x, Int32 y, Int32 width, Int32 height);

	void drawRectangle(Brush brush, Bounds bounds);

	void fillRectangle(Brush lighting, Int32 x, Int32 y, Int32 width, Int32 height);

	void fillRectangle(Brush lighting, Bounds bounds);

	void drawPolygon(Brush brush, PointD[] points);

	void fillPolygon(Brush lighting, PointD[] points);

	void drawText(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat);

	void drawText(String string, Font font, Brush lighting, Int32 x, Int32 y, StringFormat stringFormat);

	void drawTextAligned(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat, Single angle, PointF polygon);

	void drawTextAligned(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat, Single angle);

	void drawTextRotatedAt(String string, Font font, Brush lighting, PointF polygon, StringFormat format, Single angle);

	void drawImage(Image image, Int32 x, Int32 y);

	void drawImage(Image image, RectF destRect);

	void drawImage(Image image, Int32 x, Int32 y, Bounds destRect);

	void drawImageRegion(Image image, Bounds destRect, Int32 x, Int32 y, Int32 width, Int32 height, GraphicsUnit.GraphicsUnitValue format, ImageAttributes attributes);

	/**
	 * translateTransform forwards its offsets and the MatrixOrder here unchanged.
	 */
	void applyTranslationWith(Single lx, Single ly, MatrixOrder.Underlying order);

	/**
	 * scaleTransform forwards its sx and sy here, so this member receives the scale factors
	 * together with the MatrixOrder.
	 */
	void applyShearWith(Single sx, Single sy, MatrixOrder.Underlying order);

	/**
	 * setSmoothFlags, and setSmoothing just below it, are both names for applySmoothFlags.
	 */
	default void setSmoothFlags(SmoothFlags.Underlying smoothFlags) { applySmoothFlags(smoothFlags); }

	default SmoothFlags.Underlying getSmoothing() { return getSmoothFlags(); }
	/** The drawing options (smoothing and the like) of this graphics: the graphics itself answers them. */
	default RenderOptions getOptions() { return this; }
	/** Starts the hit region of a command drawn next: what is drawn belongs to the target (the bounds are where it goes). */
	default void beginCommandRegion(Int32 commandId, CommandCallback target, Bounds bounds) { setCurrentObject((Object) target); }
	/** Text at a point (the painter's menu entries): as drawText. */
	default void drawString(String string, Font font, Brush brush, Int32 x, Int32 y, StringFormat stringFormat) { drawText(string, font, brush, x, y, stringFormat); }

	default void setSmoothing(SmoothFlags.Underlying smoothFlags) { applySmoothFlags(smoothFlags); }

	/**
	 * Wraps the canvas's Graphics2D in a GraphicsHandle. getDrawingContext returns this same
	 * handle.
	 */
	default com.belnevo.sfxnet.internal.GraphicsHandle getNativeGraphics() { return com.belnevo.sfxnet.internal.GraphicsHandle.fromGraphics(getGraphics().getGraphics2D()); }
	/**
	 * getTag and getCurrentObject both return getUserData(), so they always agree.
	 */
	default Object getTag() { return getUserData(); }

	default void setTag(Object value) { setUserData(value); }

	default Object getCurrentObject() { return getUserData(); }

	default void setCurrentObject(Object value) { setUserData(value); }

	default void setHitObject(Object value) { setUserData(value); }

	default void setRegionObject(Object value) { setUserData(value); }

	default void drawString(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat) { drawText(string, font, lighting, rect, stringFormat); }

	default void drawStringInRect(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat) { drawText(string, font, lighting, rect, stringFormat); }

	default void drawStringAt(String string, Font font, Brush lighting, Int32 x, Int32 y, StringFormat stringFormat) { drawText(string, font, lighting, x, y, stringFormat); }

	default void drawStringInRectRotated(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat, Single angle) { drawTextAligned(string, font, lighting, rect, stringFormat, angle); }

	default void drawStringInRectRotatedAbout(String string, Font font, Brush lighting, RectF rect, StringFormat stringFormat, Single angle, PointF polygon) { drawTextAligned(string, font, lighting, rect, stringFormat, angle, polygon); }

	default void drawStringAtRotated(String string, Font font, Brush lighting, PointF polygon, StringFormat format, Single angle) { drawTextRotatedAt(string, font, lighting, polygon, format, angle); }

	default void drawImage(Image image, Bounds destRect, Int32 x, Int32 y, Int32 width, Int32 height, GraphicsUnit.GraphicsUnitValue format, ImageAttributes attributes) { drawImageRegion(image, destRect, x, y, width, height, format, attributes); }

	default void translateTransform(Single lx, Single ly, MatrixOrder.Underlying order) { applyTranslationWith(lx, ly, order); }

	default void scaleTransform(Single sx, Single sy, MatrixOrder.Underlying order) { applyShearWith(sx, sy, order); }
	/** The annotations fill with any System.Drawing brush (their ql fill, the handle brush) and outline with a Pen. */
	default void fillRectangle(com.belnevo.sfxnet.internal.ql brush, Int32 x, Int32 y, Int32 width, Int32 height) { getGraphics().fillRectangle((com.belnevo.sfxnet.System.Drawing.Brush) brush, x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * The ql overloads cast the brush to the System.Drawing Brush before handing it to the canvas.
	 * A ql of another kind fails at that cast with ClassCastException before anything is drawn.
	 */
	default void fillRectangle(com.belnevo.sfxnet.internal.ql brush, Bounds bounds) { getGraphics().fillRectangle((com.belnevo.sfxnet.System.Drawing.Brush) brush, bounds); }
	default void fillEllipse(com.belnevo.sfxnet.internal.ql brush, Int32 x, Int32 y, Int32 width, Int32 height) { getGraphics().fillEllipse((com.belnevo.sfxnet.System.Drawing.Brush) brush, x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * The angles are converted from Double to Single through Single.fromDouble, and the pie is
	 * drawn as a filled arc inside the bounds.
	 */
	default void fillPie(com.belnevo.sfxnet.internal.ql brush, Bounds bounds, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle) { getGraphics().fillArc((com.belnevo.sfxnet.System.Drawing.Brush) brush, bounds, Single.fromDouble(startAngle), Single.fromDouble(sweepAngle)); }
	default void fillPolygon(com.belnevo.sfxnet.internal.ql brush, PointD[] points) { getGraphics().fillPolygon((com.belnevo.sfxnet.System.Drawing.Brush) brush, points); }
	default void fillPath(com.belnevo.sfxnet.internal.ql brush, com.belnevo.sfxnet.internal.Mesh path) { getGraphics().fillPath((com.belnevo.sfxnet.System.Drawing.Brush) brush, path); }
	/**
	 * Each Int32 is unwrapped through mValue, so a null coordinate throws NullPointerException.
	 */
	default void drawRectangle(com.belnevo.sfxnet.internal.Pen pen, Int32 x, Int32 y, Int32 width, Int32 height) { getGraphics().drawRectangle(pen, x.mValue, y.mValue, width.mValue, height.mValue); }
	/**
	 * The angles are narrowed with a plain float cast on mValue; for example, a startAngle of 90.0
	 * and a sweepAngle of 45.5 reach the canvas as 90.0f and 45.5f.
	 */
	default void drawArc(com.belnevo.sfxnet.internal.Pen pen, Int32 x, Int32 y, Int32 width, Int32 height, com.belnevo.sfxnet.System.Double startAngle, com.belnevo.sfxnet.System.Double sweepAngle) { getGraphics().drawArc(pen, x.mValue, y.mValue, width.mValue, height.mValue, (float) startAngle.mValue, (float) sweepAngle.mValue); }
	/**
	 * Builds one new System.Drawing PointF for each PointD from getX().mValue and getY().mValue,
	 * keeping the order. An empty array yields an empty polygon; a null element or a null array
	 * throws NullPointerException.
	 */
	default void drawPolygon(com.belnevo.sfxnet.internal.Pen pen, PointD[] points) { getGraphics().drawPolygon(pen, java.util.Arrays.stream(points).map(p -> new com.belnevo.sfxnet.System.Drawing.PointF(p.getX().mValue, p.getY().mValue)).toArray(com.belnevo.sfxnet.System.Drawing.PointF[]::new)); }
	/**
	 * Only the outline is stroked: the canvas receives the Mesh's Shape and the pen.
	 */
	default void drawPath(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.internal.Mesh path) { getGraphics().drawShape(pen, path.getShape()); }
	/** The device context drawn on (its origin is the transform's translation). */
	default com.belnevo.sfxnet.internal.GraphicsHandle getDrawingContext() { return getNativeGraphics(); }
	/** Saves the transform and clip, which restore puts back. */
	default com.belnevo.sfxnet.internal.GraphicsState save() { return getGraphics().saveState(); }
	/**
	 * Takes a state that save returned and hands it back to the canvas, which puts the transform
	 * and clip back as they were. Calls need to pair with save in nesting order.
	 */
	default void restore(com.belnevo.sfxnet.internal.GraphicsState state) { getGraphics().restore(state); }
	/** The galleries draw through these members of the surface (BorderOwner, the one kind of surface, declares them too). */
	com.belnevo.pelvorix.desktop.internal.Internal.GraphicsExCaps.Underlying getGraphicsCaps();
	/**
	 * The default drawShadow does not call this member. It fills the GraphicsPath on the canvas
	 * directly, so this method runs only when a caller names it.
	 */
	void drawShadowOn(Brush pen, com.belnevo.sfxnet.internal.GraphicsPath path);
	/**
	 * Draws a segment of the point array: offset gives the first point, numberOfSegments how many
	 * segments follow, and tension is passed on as given.
	 */
	void drawSpritesScaled(Brush pen, PointD[] points, Int32 offset, Int32 numberOfSegments, Single tension);
	/** The capabilities the curve gallery reads (Curve, CurveAsPath). */
	default com.belnevo.pelvorix.desktop.internal.Internal.GraphicsExCaps.Underlying getExCaps() { return getGraphicsCaps(); }
	/** Fills a path with a brush (the area under a curve). */
	default void drawShadow(Brush brush, com.belnevo.sfxnet.internal.GraphicsPath path) { getGraphics().fillPath(brush, path); }
}
