/*
 * Merges drawing and filling calls into whole shapes before they reach the owning
 * FlashChartWriter. At most one shape is pending at a time. It is a kind in m_currentObject plus
 * geometry for that kind: a bounding box (with angles for arcs and pies), a point array, or a path
 * in m_pathBuilder, together with a stroke buffer and a fill buffer. Each draw or fill call
 * compares its kind and geometry with the pending shape, and flushes first on a mismatch or when
 * that side is already set. flush sends the pending shape to one owner method and clears the
 * buffers, so callers must call it once more after their last shape.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.pelvorix.server.internal.Writer.Flash.CurrentObject;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.PointF;

// Buffers one shape at a time so that a stroke and a fill of the same shape
// reach the writer as a single call.
public final class PaintCommandBuffer extends Object {
	/**
	 * Starts with no pending shape and empty buffers. The tolerance goes into the path builder,
	 * where getTolerance and setTolerance later read and write it.
	 */
	public PaintCommandBuffer(Single tolerance, FlashChartWriter owner) {
		m_owner = owner;
		m_currentObject.assign(CurrentObject.None.mUnderlyingValue);
		m_strokeBuffer = new BrushState();
		m_fillBuffer = new StyleSettings();
		m_pathBuilder = new ChartDataLoader(tolerance.copy());
	}

	private FlashChartWriter m_owner = (FlashChartWriter) null;

	/**
	 * Bounding coordinates of a pending rectangle, ellipse, arc or pie. All four are compared to
	 * decide whether a new call continues the same shape.
	 */
	private Int32 m_rectX1 = new Int32(0);
	private Int32 m_rectY1 = new Int32(0);
	private Int32 m_rectX2 = new Int32(0);
	private Int32 m_rectY2 = new Int32(0);
	/**
	 * Angles for arc and pie shapes, passed to the owner when the shape is flushed.
	 */
	private Single m_arcStart = new Single(0.0f);
	private Single m_arcSweep = new Single(0.0f);
	private CurrentObject.Underlying m_currentObject = new CurrentObject.Underlying();
	private BrushState m_strokeBuffer = (BrushState) null;
	private StyleSettings m_fillBuffer = (StyleSettings) null;
	/**
	 * Holds the pending path and the tolerance; flush loads null into it to drop the path.
	 */
	private ChartDataLoader m_pathBuilder = (ChartDataLoader) null;
	/**
	 * Holds the caller's array itself, not a copy, so that array must stay unchanged until the
	 * polygon is flushed.
	 */
	private PointF[] m_polygonPoints = (PointF[]) null;

	/**
	 * Returns the builder's scale object itself, so later setTolerance calls show through a
	 * reference already obtained.
	 */
	public Single getTolerance() {
		return m_pathBuilder.scale;
	}

	public void setTolerance(Single value) {
		m_pathBuilder.scale.assign(value);
	}

	public Color getStrokeColor() {
		return m_strokeBuffer.fallbackColor;
	}

	public void drawRectangle(Brush stroke, Int32 x1, Int32 y1, Int32 x2, Int32 y2) {
		drawPrimitive(CurrentObject.Rectangle.mUnderlyingValue.duplicate(), stroke, x1.copy(),
				y1.copy(), x2.copy(), y2.copy());
	}

	public void fillRectangle(Pen fill, Int32 x1, Int32 y1, Int32 x2, Int32 y2) {
		fillPrimitive(CurrentObject.Rectangle.mUnderlyingValue.duplicate(), fill, x1.copy(),
				y1.copy(), x2.copy(), y2.copy());
	}

	public void drawEllipse(Brush stroke, Int32 x1, Int32 y1, Int32 x2, Int32 y2) {
		drawPrimitive(CurrentObject.Ellipse.mUnderlyingValue.duplicate(), stroke, x1.copy(),
				y1.copy(), x2.copy(), y2.copy());
	}

	public void fillEllipse(Pen fill, Int32 x1, Int32 y1, Int32 x2, Int32 y2) {
		fillPrimitive(CurrentObject.Ellipse.mUnderlyingValue.duplicate(), fill, x1.copy(),
				y1.copy(), x2.copy(), y2.copy());
	}

	/**
	 * Unlike the other arc and pie methods, this one takes single-precision corners and converts
	 * them with Int32.fromSingle. Every arc and pie method narrows its double angles to Single
	 * before buffering.
	 */
	public void fillArc(Pen pie, Single x1, Single y1, Single x2, Single y2, Double start, Double sweep) {
		fillPrimitiveArc(CurrentObject.Arc.mUnderlyingValue.duplicate(), pie, Int32.fromSingle(x1.copy()),
				Int32.fromSingle(y1.copy()), Int32.fromSingle(x2.copy()), Int32.fromSingle(y2.copy()),
				Single.fromDouble(start.copy()), Single.fromDouble(sweep.copy()));
	}

	public void drawArc(Brush arc, Int32 x1, Int32 y1, Int32 x2, Int32 y2, Double start, Double sweep) {
		drawPrimitiveArc(CurrentObject.Arc.mUnderlyingValue.duplicate(), arc, x1.copy(),
				y1.copy(), x2.copy(), y2.copy(), Single.fromDouble(start.copy()), Single.fromDouble(sweep.copy()));
	}

	public void fillPie(Pen pie, Int32 x1, Int32 y1, Int32 x2, Int32 y2, Double start, Double sweep) {
		fillPrimitiveArc(CurrentObject.Pie.mUnderlyingValue.duplicate(), pie, x1.copy(),
				y1.copy(), x2.copy(), y2.copy(), Single.fromDouble(start.copy()), Single.fromDouble(sweep.copy()));
	}

	public void drawPie(Brush pie, Int32 x1, Int32 y1, Int32 x2, Int32 y2, Double start, Double sweep) {
		drawPrimitiveArc(CurrentObject.Pie.mUnderlyingValue.duplicate(), pie, x1.copy(),
				y1.copy(), x2.copy(), y2.copy(), Single.fromDouble(start.copy()), Single.fromDouble(sweep.copy()));
	}

	/**
	 * The pending polygon is kept only when the kind is already Polygon, Array.opNotEquals finds
	 * the arrays equal and the stroke buffer is not valid. Otherwise the pending shape is flushed
	 * and this array becomes the new polygon.
	 */
	public void drawPolygon(Brush stroke, PointF[] points) {
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, CurrentObject.Polygon.mUnderlyingValue).mValue
				|| Array.opNotEquals(m_polygonPoints, points).mValue
				|| m_strokeBuffer.valid.mValue) {
			flush();
			m_currentObject.assign(CurrentObject.Polygon.mUnderlyingValue);
			m_polygonPoints = points;
		}
		m_strokeBuffer.setBrush(stroke);
	}

	/**
	 * Uses the same test as drawPolygon, but checks the fill buffer's enabled flag in place of the
	 * stroke's valid flag.
	 */
	public void fillPolygon(Pen fill, PointF[] points) {
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, CurrentObject.Polygon.mUnderlyingValue).mValue
				|| Array.opNotEquals(m_polygonPoints, points).mValue
				|| m_fillBuffer.enabled.mValue) {
			flush();
			m_currentObject.assign(CurrentObject.Polygon.mUnderlyingValue);
			m_polygonPoints = points;
		}
		m_fillBuffer.load(fill, m_owner);
	}

	/**
	 * Paths are matched through the builder's source. A different kind, a path other than the one
	 * loaded, or a valid stroke flushes the pending shape and loads the new path into the builder.
	 */
	public void drawPath(Brush stroke, GraphicsPath path) {
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, CurrentObject.Path.mUnderlyingValue).mValue
				|| GraphicsPath.opNotEquals(m_pathBuilder.source, path).mValue
				|| m_strokeBuffer.valid.mValue) {
			flush();
			m_currentObject.assign(CurrentObject.Path.mUnderlyingValue);
			m_pathBuilder.load(path);
		}
		m_strokeBuffer.setBrush(stroke);
	}

	public void fillPath(Pen fill, GraphicsPath path) {
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, CurrentObject.Path.mUnderlyingValue).mValue
				|| GraphicsPath.opNotEquals(m_pathBuilder.source, path).mValue
				|| m_fillBuffer.enabled.mValue) {
			flush();
			m_currentObject.assign(CurrentObject.Path.mUnderlyingValue);
			m_pathBuilder.load(path);
		}
		m_fillBuffer.load(fill, m_owner);
	}

	// Sends the buffered shape to the writer and clears the buffer;
	// returns false when no shape was buffered.
	public Boolean flush() {
		// Starts true; only the default case sets it to false.
		Boolean result = new Boolean(true);
		// The kind is copied out and reset before dispatch, so the buffer already reads as empty
		// while the owner draws.
		CurrentObject.Underlying currentObject = m_currentObject.duplicate();
		m_currentObject.assign(CurrentObject.None.mUnderlyingValue);
		// Each of the six numbered kinds maps to one owner call that receives both buffers, so a
		// stroke and a fill of one shape go out together. Any other kind falls to default and
		// returns false.
		switch (currentObject.mValue) {
		case 1:
			m_owner.drawRectangle(m_rectX1.copy(), m_rectY1.copy(), m_rectX2.copy(), m_rectY2.copy(), m_strokeBuffer,
					m_fillBuffer);
			break;
		case 2:
			m_owner.fillRectangle(m_rectX1.copy(), m_rectY1.copy(), m_rectX2.copy(), m_rectY2.copy(), m_strokeBuffer,
					m_fillBuffer);
			break;
		case 3:
			m_owner.drawPoints(m_polygonPoints, m_strokeBuffer, m_fillBuffer);
			break;
		case 4:
			m_owner.drawShape(m_pathBuilder, m_strokeBuffer, m_fillBuffer);
			break;
		case 5:
			m_owner.drawArc(m_rectX1.copy(), m_rectY1.copy(), m_rectX2.copy(), m_rectY2.copy(), m_arcStart.copy(),
					m_arcSweep.copy(), m_strokeBuffer, m_fillBuffer);
			break;
		case 6:
			m_owner.fillArc(m_rectX1.copy(), m_rectY1.copy(), m_rectX2.copy(), m_rectY2.copy(), m_arcStart.copy(),
					m_arcSweep.copy(), m_strokeBuffer, m_fillBuffer);
			break;
		default:
			result = new Boolean(false);
			break;
		}
		// The buffers are cleared for every kind, including default. Coordinates and angles are
		// left as they are, because the next primitive call stores new ones when its kind differs
		// from the cleared one.
		m_strokeBuffer.reset();
		m_fillBuffer.disable();
		m_pathBuilder.load((GraphicsPath) null);
		m_polygonPoints = (PointF[]) null;
		return result;
	}

	/**
	 * Shared by drawRectangle and drawEllipse. Example: fillRectangle(p, 0, 0, 10, 10) followed by
	 * drawRectangle(b, 0, 0, 10, 10), with the stroke buffer not valid, matches the kind and all
	 * four coordinates. No flush occurs and the stroke joins the pending rectangle. Had x2 been
	 * 11, the rectangle would have been flushed first.
	 */
	private void drawPrimitive(CurrentObject.Underlying currentObject, Brush stroke, Int32 x1, Int32 y1, Int32 x2,
			Int32 y2) {
		// On a first call the pending kind differs, so flush runs on an empty buffer, returns
		// false and only clears it.
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, currentObject).mValue
				|| Int32.notEquals(x1, m_rectX1).mValue
				|| Int32.notEquals(y1, m_rectY1).mValue || Int32.notEquals(x2, m_rectX2).mValue
				|| Int32.notEquals(y2, m_rectY2).mValue
				|| m_strokeBuffer.valid.mValue) {
			flush();
			m_currentObject.assign(currentObject);
			m_rectX1.assign(x1);
			m_rectY1.assign(y1);
			m_rectX2.assign(x2);
			m_rectY2.assign(y2);
		}
		m_strokeBuffer.setBrush(stroke);
	}

	/**
	 * Fill counterpart of drawPrimitive, used by fillRectangle and fillEllipse. The fill buffer's
	 * enabled flag takes the place of the stroke's valid flag.
	 */
	public void fillPrimitive(CurrentObject.Underlying currentObject, Pen fill, Int32 x1, Int32 y1, Int32 x2,
			Int32 y2) {
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, currentObject).mValue
				|| Int32.notEquals(x1, m_rectX1).mValue
				|| Int32.notEquals(y1, m_rectY1).mValue || Int32.notEquals(x2, m_rectX2).mValue
				|| Int32.notEquals(y2, m_rectY2).mValue
				|| m_fillBuffer.enabled.mValue) {
			flush();
			m_currentObject.assign(currentObject);
			m_rectX1.assign(x1);
			m_rectY1.assign(y1);
			m_rectX2.assign(x2);
			m_rectY2.assign(y2);
		}
		m_fillBuffer.load(fill, m_owner);
	}

	/**
	 * Works like drawPrimitive for arcs and pies, and also stores start and sweep when it begins a
	 * new shape.
	 */
	private void drawPrimitiveArc(CurrentObject.Underlying currentObject, Brush stroke, Int32 x1, Int32 y1,
			Int32 x2, Int32 y2, Single start, Single sweep) {
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, currentObject).mValue
				|| Int32.notEquals(x1, m_rectX1).mValue
				|| Int32.notEquals(y1, m_rectY1).mValue || Int32.notEquals(x2, m_rectX2).mValue
				|| Int32.notEquals(y2, m_rectY2).mValue
				|| m_strokeBuffer.valid.mValue) {
			flush();
			m_currentObject.assign(currentObject);
			m_rectX1.assign(x1);
			m_rectY1.assign(y1);
			m_rectX2.assign(x2);
			m_rectY2.assign(y2);
			m_arcStart.assign(start);
			m_arcSweep.assign(sweep);
		}
		m_strokeBuffer.setBrush(stroke);
	}

	/**
	 * Fill side of drawPrimitiveArc, used by fillArc and fillPie.
	 */
	public void fillPrimitiveArc(CurrentObject.Underlying currentObject, Pen fill, Int32 x1, Int32 y1, Int32 x2,
			Int32 y2, Single start, Single sweep) {
		if (CurrentObject.Underlying.valueNotEquals(m_currentObject, currentObject).mValue
				|| Int32.notEquals(x1, m_rectX1).mValue
				|| Int32.notEquals(y1, m_rectY1).mValue || Int32.notEquals(x2, m_rectX2).mValue
				|| Int32.notEquals(y2, m_rectY2).mValue
				|| m_fillBuffer.enabled.mValue) {
			flush();
			m_currentObject.assign(currentObject);
			m_rectX1.assign(x1);
			m_rectY1.assign(y1);
			m_rectX2.assign(x2);
			m_rectY2.assign(y2);
			m_arcStart.assign(start);
			m_arcSweep.assign(sweep);
		}
		m_fillBuffer.load(fill, m_owner);
	}

	/**
	 * Assigns the coordinate, angle and kind values into this instance's holders. The owner, both
	 * buffers, the path builder and the point array become the source's own objects, so both
	 * instances then share them.
	 */
	@Override
	public Object assignFrom(Object source) {
		super.assignFrom((PaintCommandBuffer) source);
		m_owner = ((PaintCommandBuffer) source).m_owner;
		m_rectX1.assign(((PaintCommandBuffer) source).m_rectX1);
		m_rectY1.assign(((PaintCommandBuffer) source).m_rectY1);
		m_rectX2.assign(((PaintCommandBuffer) source).m_rectX2);
		m_rectY2.assign(((PaintCommandBuffer) source).m_rectY2);
		m_arcStart.assign(((PaintCommandBuffer) source).m_arcStart);
		m_arcSweep.assign(((PaintCommandBuffer) source).m_arcSweep);
		m_currentObject.assign(((PaintCommandBuffer) source).m_currentObject);
		m_strokeBuffer = ((PaintCommandBuffer) source).m_strokeBuffer;
		m_fillBuffer = ((PaintCommandBuffer) source).m_fillBuffer;

		m_pathBuilder = ((PaintCommandBuffer) source).m_pathBuilder;
		m_polygonPoints = ((PaintCommandBuffer) source).m_polygonPoints;
		return this;
	}

	/**
	 * Replaces the coordinate, angle and kind holders with new default instances. The owner,
	 * buffers, path builder and points are kept.
	 */
	@Override
	public void reinitialize() {
		super.reinitialize();
		m_rectX1 = new Int32();
		m_rectY1 = new Int32();
		m_rectX2 = new Int32();
		m_rectY2 = new Int32();
		m_arcStart = new Single();
		m_arcSweep = new Single();
		m_currentObject = new CurrentObject.Underlying();
	}

	/**
	 * Reports the Flash writer assembly and creates a new descriptor on each call.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Writer_Flash();
	}

}
