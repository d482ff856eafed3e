/*
 * Declares the drawing surface that rendering code paints through: Int32 and Single overloads for
 * rectangles, ellipses, arcs, pies, paths, polygons, sprites, glyphs, images and text, plus text
 * measurement. Alongside drawing it carries surface state: a GraphicsState, smoothing flags, user
 * data, a pen typed as Region and a font typed as Matrix, the clip region, and a transform changed
 * through the apply methods. getSavedState yields an ItemResolver of the same type restoreState
 * takes, so a caller can hold one and pass it back. Being Disposable, an owner is released through
 * that interface when drawing ends.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.GraphicsExCaps;
import com.belnevo.pelvorix.desktop.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.Matrix;

public interface BorderOwner extends Disposable, RenderOptions
{
	com.belnevo.sfxnet.internal.GraphicsState getState();
	void setState(com.belnevo.sfxnet.internal.GraphicsState value);
	/**
	 * Only the caps have no setter, unlike the state, smoothing flags and user data around them.
	 */
	GraphicsExCaps.Underlying getGraphicsCaps();
	SmoothFlags.Underlying getSmoothFlags();
	void setSmoothFlags(SmoothFlags.Underlying value);
	com.belnevo.sfxnet.System.Object getUserData();
	void setUserData(com.belnevo.sfxnet.System.Object value);
	/**
	 * Keep the ItemResolver returned here and pass that same object to restoreState, rather than
	 * building one.
	 */
	ItemResolver getSavedState();
	void restoreState(ItemResolver state);
	/**
	 * The pen and font accessors are typed as Region and Matrix, not as the Pen or Font classes
	 * the draw methods take; pass the types the signatures name.
	 */
	Region getPen();
	void setPen(Region value);
	Matrix getFont();
	void setFont(Matrix value);
	/**
	 * Most shapes come as an Int32 overload and a Single overload with the F suffix; only the
	 * Single forms can carry fractional coordinates.
	 */
	void drawRectangle(Brush pen, Int32 x, Int32 y, Int32 width, Int32 height);
	void drawRectangleF(Brush pen, Single x, Single y, Single width, Single height);
	void drawPath(Pen pen, Bounds path);
	void fillPath(Pen brush, RectF path);
	void drawEllipse(Pen pen, Int32 x, Int32 y, Int32 width, Int32 height);
	void drawEllipseF(Pen pen, Single x, Single y, Single width, Single height);
	void drawPolygons(Pen brush, Bounds[] paths);
	void drawSprites(Pen brush, PointD[] sprites);
	void drawGlyphs(Pen brush, PointF[] path);
	void fillRectangle(Brush pen, Int32 x, Int32 y, Int32 width, Int32 height);
	void fillRectangleF(Brush pen, Single x, Single y, Single width, Single height);
	void fillRectangles(Brush brush, Bounds[] rects);
	void drawPolygon(Brush path, Int32 x, Int32 y, Int32 width, Int32 height);
	/**
	 * The two Double arguments after the bounds are named angle and relative here, while fillPie
	 * names its pair start and sweep.
	 */
	void drawArc(Brush pen, Int32 x, Int32 y, Int32 width, Int32 height, com.belnevo.sfxnet.System.Double angle, com.belnevo.sfxnet.System.Double relative);
	void drawPolygonF(Brush path, Single x, Single y, Single width, Single height);
	void drawArcF(Brush pen, Single x, Single y, Single width, Single height, com.belnevo.sfxnet.System.Double angle, com.belnevo.sfxnet.System.Double relative);
	void fillPie(Brush brush, Bounds bounds, com.belnevo.sfxnet.System.Double start, com.belnevo.sfxnet.System.Double sweep);
	void drawShadowOn(Brush surface, GraphicsPath list);
	void fillShape(Brush state, RectF brush_none);
	void drawCurve(Brush pen, Bounds curvePath, com.belnevo.sfxnet.System.Double angle, com.belnevo.sfxnet.System.Double relative);
	void fillSprites(Brush brush, PointD[] sprites);
	/**
	 * Unlike the other sprite calls, this one also takes a point count, a column index and a
	 * Single angle alongside the point array.
	 */
	void drawSpritesScaled(Brush pen, PointD[] curvePoints, Int32 numPoints, Int32 colIndex, Single angle);
	void fillGlyphs(Brush state, PointF[] surfaceSettings);
	void drawSpritesOn(Brush surface, PointD[] sprites);
	void fillEllipse(Pen path, Int32 x, Int32 y, Int32 width, Int32 height);
	void fillEllipseF(Pen surface, Single x, Single y, Single width, Single height);
	void drawShadow(Pen surface, GraphicsPath list);
	void drawCurveOnSurface(Pen pen, Bounds curvePath, com.belnevo.sfxnet.System.Double angle, com.belnevo.sfxnet.System.Double relative);
	void drawLine(Brush pen, Bounds line);
	void drawImage(Image image, Single x, Single y);
	void drawImageAt(Image image, Int32 x, Int32 y);
	void drawImageWithBrush(Image image, RectF points);
	void drawImageTinted(Image image, Single x, Single y, RectF points);
	void drawImageWithPen(Image image, Int32 x, Int32 y, Bounds pois);
	/**
	 * Both region overloads take the source edges as four separate values with a GraphicsUnit and
	 * an ImageAttributes; the Int32 form takes Bounds for the destination and the F form takes
	 * RectF.
	 */
	void drawImageRegion(Image image, Bounds pois, Int32 left, Int32 top, Int32 right, Int32 bottom, GraphicsUnit.GraphicsUnitValue unit, ImageAttributes format);
	void drawImageRegionF(Image image, RectF points, Single left, Single top, Single right, Single bottom, GraphicsUnit.GraphicsUnitValue unit, ImageAttributes format);
	/**
	 * Whole-pixel shift only; applyOffset takes Single values and a MatrixOrder.
	 */
	void translateOrigin(Int32 x, Int32 y);
	void drawChartElement(Int32 style, HitTestable element, Bounds object);

	/**
	 * Each apply call takes a MatrixOrder, so the same sequence of calls can give different
	 * results depending on the order passed.
	 */
	void applyFormat(Matrix source, MatrixOrder.Underlying format);
	void applyScale(Single x, MatrixOrder.Underlying format);
	void applyOffset(Single x, Single y, MatrixOrder.Underlying format);
	void applyClip(Single left, Single top, MatrixOrder.Underlying format);
	/**
	 * resetClip below does not go through setClipRegion but calls setClip with null, so an
	 * implementation must accept a null clip there.
	 */
	Region getClipRegion();
	/** Takes the clip off, as setting a null clip does. */
	default void resetClip() { setClip((Region)null); }
	void setClipRegion(Region value);

	Single getFontHeight(Font font);
	SizeF measureText(com.belnevo.sfxnet.System.String text, Font font);
	/**
	 * The text overloads differ in placement: a RectF, a Single point, an Int32 point, or a RectF
	 * or PointF with an extra Single; the first four take a Pen, the last two a Brush.
	 */
	void drawText(com.belnevo.sfxnet.System.String text, Font font, Pen pen, RectF points, StringFormat format);
	void drawTextAt(com.belnevo.sfxnet.System.String text, Font font, Pen pen, Single x, Single y, StringFormat format);
	void drawTextAtInt(com.belnevo.sfxnet.System.String text, Font font, Pen pen, Int32 x, Int32 y, StringFormat format);
	void drawTextWrapped(com.belnevo.sfxnet.System.String text, Font font, Pen pen, RectF points, StringFormat format, Single relative);
	void drawTextWrappedFormat(com.belnevo.sfxnet.System.String text, Font font, Brush path, RectF points, StringFormat format, Single angle, PointF format2);
	void drawTextFormatted(com.belnevo.sfxnet.System.String text, Font font, Brush format, PointF points, StringFormat format2, Single angle);

	/**
	 * Holds the GetAssembly lookup; each call creates a new PelvoRix_WinForms_Base instance rather
	 * than returning a shared one.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly() { return new PelvoRix_WinForms_Base(); }
	}
}
