/*
 * A contract for a drawing surface. It pairs get/set accessors for its current state with drawing,
 * filling, text, image and transform calls. Most drawing operations come in an Int32 form and a
 * Single ("F") form, and they take either a Pen or a Brush as their first argument. The two
 * default methods, getGraphics and setCursor, let implementers skip one alias and one optional
 * hook. Callers set up state such as the transform, smoothing, matrix and data context through the
 * accessors, then issue drawing calls that name their Pen or Brush each time.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.GraphicsExCaps;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.AdornmentBase;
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
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.SizeF;

public abstract interface GraphicsContext extends AdornmentBase
{
  /**
   * The transform is exposed as a GraphicsHandle, which is the same type getGraphics hands back.
   */
  public abstract GraphicsHandle getTransform();

  /**
   * getGraphics is an alias for getTransform, so both always return the same handle unless an
   * implementer overrides this default.
   */
  default GraphicsHandle getGraphics() { return getTransform(); }

  public abstract void setTransform(GraphicsHandle transform);

  /**
   * The caps have a getter but no setter in this contract, so callers can only read them.
   */
  public abstract GraphicsExCaps.Underlying getCaps();

  public abstract SmoothFlags.Underlying getSmoothing();

  /**
   * Smoothing is a get/set pair that uses the Underlying form of SmoothFlags.
   */
  public abstract void setSmoothing(SmoothFlags.Underlying smoothing);

  /**
   * The data context is an untyped Object, so callers must cast whatever they read back.
   */
  public abstract Object getDataContext();

  public abstract void setDataContext(Object context);

  /**
   * The data source is typed as ValueConverter, unlike the untyped data context.
   */
  public abstract ValueConverter getDataSource();

  public abstract void setDataSource(ValueConverter source);

  /**
   * The pen pair reads and writes a Region, not a Pen. The Pen or Brush used for each drawing call
   * is passed to that call instead.
   */
  public abstract Region getPen();

  public abstract void setPen(Region pen);

  public abstract Matrix getMatrix();

  public abstract void setMatrix(Matrix matrix);

  /**
   * drawRectOn takes a Pen, while drawRect takes a Brush for the same shape. Pick the overload by
   * the kind of argument you hold.
   */
  public abstract void drawRectOn(Pen target, Int32 x, Int32 y, Int32 width, Int32 height);

  public abstract void drawRectOnF(Pen target, Single x, Single y, Single width, Single height);

  /**
   * Two fillRect overloads differ only in their first parameter type, Pen or Brush. A bare null
   * literal there does not compile, because the call is ambiguous.
   */
  public abstract void fillRect(Pen target, Int32 x, Int32 y, Int32 width, Int32 height);

  public abstract void fillRectF(Pen target, Single x, Single y, Single width, Single height);

  public abstract void drawRect(Brush surface, Int32 x, Int32 y, Int32 width, Int32 height);

  public abstract void drawRectF(Brush surface, Single x, Single y, Single width, Single height);

  public abstract void fillRect(Brush surface, Int32 x, Int32 y, Int32 width, Int32 height);

  public abstract void fillRectF(Brush surface, Single x, Single y, Single width, Single height);

  /**
   * This takes an array of Bounds rather than separate coordinates.
   */
  public abstract void drawPoints(Brush surface, Bounds[] rects);

  public abstract void drawEllipse(Pen target, Int32 x, Int32 y, Int32 width, Int32 height);

  public abstract void drawEllipseF(Pen target, Single x, Single y, Single width, Single height);

  public abstract void drawMarker(Pen target, Bounds rect);

  public abstract void drawShape(Pen target, RectF bounds);

  public abstract void drawPath(Brush surface, RectF bounds);

  public abstract void drawPoint(Brush surface, Bounds rect);

  /**
   * The run methods take SizeF arrays, one for a Brush and one for a Pen.
   */
  public abstract void drawRuns(Brush surface, SizeF[] sizes);

  public abstract void drawRunsOn(Pen target, SizeF[] sizes);

  /**
   * The line methods take PointF arrays. drawLinesAt below adds an offset, a count and a Single
   * tension.
   */
  public abstract void drawLines(Brush surface, PointF[] points);

  public abstract void drawLinesOn(Pen target, PointF[] points);

  public abstract void fillLines(Pen target, PointF[] points);

  public abstract void drawShapeOnSurface(Brush surface, GraphicsPath path);

  public abstract void drawShapeOn(Pen target, GraphicsPath path);

  public abstract void drawLinesAt(Pen target, PointF[] points, Int32 offset, Int32 count, Single tension);

  /**
   * The scaled variants take Double factors even when the coordinates are Int32 or Single.
   */
  public abstract void drawPointScaledOnSurface(Brush surface, Bounds rect, Double scaleX, Double scaleY);

  public abstract void drawPointScaled(Pen target, Bounds rect, Double scaleX, Double scaleY);

  public abstract void drawRectScaled(Pen target, Int32 x, Int32 y, Int32 width, Int32 height, Double scaleX, Double scaleY);

  public abstract void drawRectScaledF(Pen target, Single x, Single y, Single width, Single height, Double scaleX, Double scaleY);

  /**
   * measureHeight and measureText return measurements instead of drawing. measureText gives a
   * SizeF for the given string in the given font.
   */
  public abstract Single measureHeight(Font font);

  public abstract SizeF measureText(String text, Font font);

  /**
   * The text overloads share the text, Font, Brush and StringFormat arguments. They differ in
   * placement: a RectF, Single or Int32 coordinates, or a SizeF. Some also add a Single angle.
   */
  public abstract void drawTextPath(String text, Font font, Brush surface, RectF bounds, StringFormat layout);

  public abstract void drawTextAt(String text, Font font, Brush surface, Single x, Single y, StringFormat layout);

  public abstract void drawTextAtInt(String text, Font font, Brush surface, Int32 x, Int32 y, StringFormat layout);

  public abstract void drawTextPathRotated(String text, Font font, Brush surface, RectF bounds, StringFormat layout, Single angle);

  public abstract void drawTextPathFormatted(String text, Font font, Brush surface, RectF bounds, StringFormat layout, Single angle, SizeF size);

  public abstract void drawTextFormatted(String text, Font font, Brush surface, SizeF size, StringFormat layout, Single angle);

  /**
   * The image overloads take a position, a clip rectangle, or both.
   */
  public abstract void drawImage(Image image, Single x, Single y);

  public abstract void drawImageInt(Image image, Int32 x, Int32 y);

  public abstract void drawImageClip(Image image, RectF bounds);

  public abstract void drawImageClipAt(Image image, Single x, Single y, RectF bounds);

  /**
   * Takes both a position and a Bounds.
   */
  public abstract void drawImageAt(Image image, Int32 x, Int32 y, Bounds rect);

  /**
   * The destination is a Bounds, followed by a source rectangle given as four Int32 values. The
   * quality argument is typed as GraphicsUnitValue.
   */
  public abstract void drawImageRegion(Image image, Bounds destination, Int32 srcX, Int32 srcY, Int32 srcWidth, Int32 srcHeight, GraphicsUnit.GraphicsUnitValue quality, ImageAttributes attributes);

  /**
   * The Single form pairs a RectF destination with Single source coordinates.
   */
  public abstract void drawImageRegionF(Image image, RectF destination, Single srcX, Single srcY, Single srcWidth, Single srcHeight, GraphicsUnit.GraphicsUnitValue quality, ImageAttributes attributes);

  /**
   * These four calls each take a MatrixOrder operation with a matrix, one Single, or two Singles.
   */
  public abstract void drawMatrixed(Matrix matrix, MatrixOrder.Underlying operation);

  public abstract void drawSingle(Single value, MatrixOrder.Underlying operation);

  public abstract void drawSinglePair(Single x, Single y, MatrixOrder.Underlying operation);

  public abstract void fillSinglePair(Single x, Single y, MatrixOrder.Underlying operation);

  /**
   * moveTo takes only Int32 coordinates; there is no Single form in this contract.
   */
  public abstract void moveTo(Int32 x, Int32 y);

  /**
   * drawElement passes an index and a ChartElement3 along with the Bounds the element covers.
   */
  public abstract void drawElement(Int32 index, ChartElement3 element, Bounds rect);

  /** Gives the area rect the cursor; like drawElement, only area-recording surfaces keep it, plain drawing has none. */
  default void setCursor(com.belnevo.sfxnet.internal.Cursor cursor, Bounds rect) { }

  /**
   * Uses Region, a different type from getMatrix.
   */
  public abstract Region getTransformStack();

  /**
   * The transform stack is read and written as a Region, not as a Matrix.
   */
  public abstract void setTransformStack(Region stack);

  /**
   * The static assembly lookup sits in a nested class and returns a new PelvoRix_WebForms_Base on
   * every call.
   */
  static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Base();
    }
  }
}
