/*
 * Declares the drawing surface that chart parts paint, measure, clip and transform through, plus
 * the shared state they set on it: flags, user data, a format, a clip region and a transform.
 * Abstract methods carry the real work. Most default methods are extra names that forward,
 * directly or through another default, to one abstract method, and some first unwrap the runtime's
 * Int32, Bounds or GraphicsUnit values into plain ints and rectangles. addCursorArea and
 * registerRegion default to doing nothing. An implementation therefore has to supply only the
 * abstract methods, and overriding one of them also changes every name that forwards to it.
 */
package com.belnevo.pelvorix.server.internal;

/**
 * A drawing surface: what chart parts draw, measure and clip through. CanvasWrapper draws onto one
 * ChartGraphics; the image-map and vector writers record or write the same calls.
 */
public interface Canvas
{
  int getCaps();
  com.belnevo.sfxnet.internal.ChartGraphics getGraphics();
  void setGraphics(com.belnevo.sfxnet.internal.ChartGraphics cs);
  /**
   * The flag word is the one store behind getSmoothingMode and setSmoothingMode, so a change made
   * through either name is seen through the other.
   */
  int getFlags();
  void setFlags(int value);
  /** The flags under the name the grid and scroll bar save and restore them by (bits 1 and 2 pixel offset, 4 and 8 smoothing). */
  default int getSmoothingMode() { return getFlags(); }
  /**
   * The whole flag word is written, not only the smoothing bits. A caller that saves
   * getSmoothingMode and later passes it back here restores every bit as it was when saved.
   */
  default void setSmoothingMode(int value) { setFlags(value); }
  /**
   * User data is a single slot that setCurrentObject, setActiveObject, setOwner and setContent all
   * write and getContent reads. Setting any one of them replaces whatever the others set before.
   */
  com.belnevo.sfxnet.System.Object getUserData();
  void setUserData(com.belnevo.sfxnet.System.Object value);
  /** The object whose drawing follows (image-map writers tag their areas with it); null ends it. */
  default void setCurrentObject(com.belnevo.sfxnet.System.Object value) { setUserData(value); }
  /**
   * This has the same effect as setCurrentObject but goes straight to setUserData, so an
   * implementation that overrides setCurrentObject is reached by setOwner and not by this method.
   */
  default void setActiveObject(com.belnevo.sfxnet.System.Object value) { setUserData(value); }
  /**
   * This reaches setUserData through setCurrentObject, so an override of setCurrentObject also
   * sees every owner that is set.
   */
  default void setOwner(com.belnevo.sfxnet.System.Object value) { setCurrentObject(value); }
  default com.belnevo.sfxnet.System.Object getContent() { return getUserData(); }
  default void setContent(com.belnevo.sfxnet.System.Object value) { setUserData(value); }
  com.belnevo.pelvorix.server.internal.ValueFactory getFormat();
  void setFormat(com.belnevo.pelvorix.server.internal.ValueFactory value);
  /** The clip region set through setBrush (null when none; setting null resets the clip). */
  com.belnevo.sfxnet.internal.Region getBrush();
  /**
   * This returns exactly what getBrush returns. getClip and setClip below are a separate abstract
   * pair, so whether the two regions agree is up to each implementation.
   */
  default com.belnevo.sfxnet.internal.Region getClipRegion() { return getBrush(); }
  void setBrush(com.belnevo.sfxnet.internal.Region value);
  com.belnevo.sfxnet.internal.Matrix getTransform();
  void setTransform(com.belnevo.sfxnet.internal.Matrix g);
  /**
   * This replaces the transform through setTransform and adds no behavior of its own.
   */
  default void setMatrix(com.belnevo.sfxnet.internal.Matrix g) { setTransform(g); }
  void dispose();
  void drawRectangle(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Rectangle bounds);
  /**
   * The brush form of drawRectangle is the one that fills. fillBounds is the same call under
   * another name, while the pen form of drawRectangle further down forwards to drawRect and
   * outlines instead.
   */
  default void fillBounds(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Rectangle bounds) { drawRectangle(brush, bounds); }
  void fillRectangle(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF);
  com.belnevo.sfxnet.System.Drawing.SizeF measureString(String text, com.belnevo.sfxnet.System.Drawing.Font font);
  /**
   * measureText and measureString are one measurement, so overriding measureString changes both.
   */
  default com.belnevo.sfxnet.System.Drawing.SizeF measureText(String text, com.belnevo.sfxnet.System.Drawing.Font font) { return measureString(text, font); }
  /**
   * The Int32 overload reads mValue from each coordinate and forwards here, so a null Int32
   * argument throws a NullPointerException before anything is drawn.
   */
  void drawLine(com.belnevo.sfxnet.internal.Pen pen, int x0, int y0, int x1, int y1);
  /** The statistical studies' call, on the runtime's Int32. */
  default void drawLine(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Int32 x0, com.belnevo.sfxnet.System.Int32 y0, com.belnevo.sfxnet.System.Int32 x1, com.belnevo.sfxnet.System.Int32 y1) { drawLine(pen, x0.mValue, y0.mValue, x1.mValue, y1.mValue); }
  void drawLineF(com.belnevo.sfxnet.internal.Pen pen, float x0, float y0, float x1, float y1);
  void drawEllipse(com.belnevo.sfxnet.internal.Pen pen, int x, int y, int width, int height);
  void drawEllipseF(com.belnevo.sfxnet.internal.Pen pen, float x, float y, float width, float height);
  void drawBounds(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Rectangle bounds);
  void drawBoundsF(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF);
  /**
   * Every int fillRectangle overload and drawPoint end here. For example, Bounds with x 10, y 20,
   * width 30 and height 40 passed to fillRectangle(brush, bounds) goes through drawPoint to
   * fillArea(brush, 10, 20, 30, 40).
   */
  void fillArea(com.belnevo.sfxnet.internal.Brush brush, int x, int y, int width, int height);
  default void fillRectangle(com.belnevo.sfxnet.internal.Brush brush, int x, int y, int width, int height) { fillArea(brush, x, y, width, height); }
    default void fillRectangle(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y, com.belnevo.sfxnet.System.Int32 width, com.belnevo.sfxnet.System.Int32 height) { fillArea(brush, x.mValue, y.mValue, width.mValue, height.mValue); }
    /**
     * This goes through drawPoint rather than straight to fillArea, so an override of drawPoint
     * also changes this fill.
     */
    default void fillRectangle(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.internal.Bounds bounds) { drawPoint(brush, bounds); }
  void fillAreaF(com.belnevo.sfxnet.internal.Brush brush, float x, float y, float width, float height);
  /** Fills the rectangle with the brush, under the name the 009 core gives it. */
  default void drawPoint(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.internal.Bounds bounds) { fillArea(brush, bounds.getX().mValue, bounds.getY().mValue, bounds.getWidth().mValue, bounds.getHeight().mValue); }
  void fillPolygons(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Rectangle boundsList[]);
  void drawRect(com.belnevo.sfxnet.internal.Pen pen, int x, int y, int width, int height);
  /**
   * This pen form outlines through drawRect, unlike the brush form of drawRectangle above, which
   * fills.
   */
  default void drawRectangle(com.belnevo.sfxnet.internal.Pen pen, int x, int y, int width, int height) { drawRect(pen, x, y, width, height); }
  void drawRectF(com.belnevo.sfxnet.internal.Pen pen, float x, float y, float width, float height);
  float getFontHeight(com.belnevo.sfxnet.System.Drawing.Font font);
  void drawText(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF, com.belnevo.sfxnet.internal.StringFormat sf);
  void drawTextAt(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, float x, float y, com.belnevo.sfxnet.internal.StringFormat sf);
  void drawTextAtInt(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, int x, int y, com.belnevo.sfxnet.internal.StringFormat sf);
  void drawTextAligned(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF, com.belnevo.sfxnet.internal.StringFormat sf, float rotation, com.belnevo.sfxnet.System.Drawing.PointF origin);
  void drawTextRotated(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.PointF origin, com.belnevo.sfxnet.internal.StringFormat sf, float rotation);
  void fillPolygon(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Point points[]);
  void fillPolygonF(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.PointF points[]);
  void fillRectangleInt(com.belnevo.sfxnet.internal.Brush brush, int x, int y, int width, int height);
  void fillRectangleFloat(com.belnevo.sfxnet.internal.Brush brush, float x, float y, float width, float height);
  void drawArc(com.belnevo.sfxnet.internal.Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle);
  void drawArcF(com.belnevo.sfxnet.internal.Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle);
  void drawArcBounds(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, double startAngle, double sweepAngle);
  void fillArcBounds(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, double startAngle, double sweepAngle);
  void drawPath(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.internal.GraphicsPath path);
  void drawPath(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.internal.GraphicsPath path);
  void drawPolyline(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[], int radius, int flags, float tension);
  /**
   * The int translate is abstract. The float overload with an order argument never reaches it and
   * calls skew instead, so the overload a caller picks decides which method runs.
   */
  void translate(int x, int y);
  void drawPolygonF(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.PointF points[]);
  void drawImage(com.belnevo.sfxnet.System.Drawing.Image image, float x, float y);
  void drawImageBounds(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.System.Drawing.RectangleF destinationF);
  void drawImageAt(com.belnevo.sfxnet.System.Drawing.Image image, float x, float y, com.belnevo.sfxnet.System.Drawing.RectangleF sourceF);
  void drawImageScaled(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.System.Drawing.RectangleF destinationF, float x, float y, float width, float height, int unit, com.belnevo.sfxnet.internal.ImageAttributes ip);
  void drawTextInBounds(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF, com.belnevo.sfxnet.internal.StringFormat sf, float rotation);
  void drawPolygons(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[]);
  void drawPolygonsBounds(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[]);
  void drawPolygonFloats(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.PointF points[]);
  void fillPolygonPoints(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[]);
  void drawImageInt(com.belnevo.sfxnet.System.Drawing.Image image, int x, int y);
  /**
   * This int overload of drawImageAt sits beside the float overload that takes a source rectangle.
   * It forwards to drawImageInt and passes no source rectangle.
   */
  default void drawImageAt(com.belnevo.sfxnet.System.Drawing.Image image, int x, int y) { drawImageInt(image, x, y); }
  void drawImageInBounds(com.belnevo.sfxnet.System.Drawing.Image image, int x, int y, com.belnevo.sfxnet.System.Drawing.Rectangle destinationBounds);
  /**
   * Both the Bounds form of drawImage and drawImageSlice end here. The Bounds form copies x, y,
   * width and height into a new Rectangle, unwraps each Int32, and passes the unit as its int
   * mValue.
   */
  void drawImageCropped(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.System.Drawing.Rectangle destinationBounds, int x, int y, int width, int height, int unit, com.belnevo.sfxnet.internal.ImageAttributes ip);
    /** The command painter's form: the destination as bounds, the source cell and unit as Int32 and GraphicsUnit. */
    default void drawImage(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.internal.Bounds destination, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y, com.belnevo.sfxnet.System.Int32 width, com.belnevo.sfxnet.System.Int32 height, com.belnevo.sfxnet.internal.GraphicsUnit.GraphicsUnitValue unit, com.belnevo.sfxnet.internal.ImageAttributes ip) { drawImageCropped(image, new com.belnevo.sfxnet.System.Drawing.Rectangle(destination.getX().mValue, destination.getY().mValue, destination.getWidth().mValue, destination.getHeight().mValue), x.mValue, y.mValue, width.mValue, height.mValue, unit.mValue, ip); }
  default void drawImageSlice(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.System.Drawing.Rectangle destinationBounds, int x, int y, int width, int height, int unit, com.belnevo.sfxnet.internal.ImageAttributes ip) { drawImageCropped(image, destinationBounds, x, y, width, height, unit, ip); }
  /**
   * addCommandArea forwards here unchanged, so when the scroll bar calls it the marker argument
   * carries its command code and the frame is the element that owns the area.
   */
  void drawMarker(int marker, com.belnevo.pelvorix.server.internal.ChartElement3 frame, com.belnevo.sfxnet.System.Drawing.Rectangle bounds);
  /** The scroll bar's name for drawMarker: a command area of element over bounds. */
  default void addCommandArea(int command, com.belnevo.pelvorix.server.internal.ChartElement3 element, com.belnevo.sfxnet.System.Drawing.Rectangle bounds) { drawMarker(command, element, bounds); }
  /** The cursor an area shows; no version-7 canvas or map writer keeps cursors, so this records nothing. */
  default void addCursorArea(com.belnevo.sfxnet.internal.Cursor cursor, com.belnevo.sfxnet.System.Drawing.Rectangle bounds) { }
  /**
   * addCursorArea and registerRegion above default to empty bodies. A canvas that records areas
   * has to override them, or the cursors and regions passed to them are dropped.
   */
  void applyTransform(com.belnevo.sfxnet.internal.Matrix g, int order);
  /** Tells an image-map writer the area of the active object: bounds drawn through transform. A canvas that writes no map keeps nothing. */
  default void registerRegion(com.belnevo.sfxnet.internal.Matrix transform, com.belnevo.sfxnet.System.Drawing.Rectangle bounds) { }
  void rotate(float angle, int order);
  void scale(float sx, float sy, int order);
  void skew(float skewX, float skewY, int order);
  /** The translation skew applies, under the name the Flash writer gives it. */
  default void translate(float dx, float dy, int order) { skew(dx, dy, order); }
  /**
   * This is kept apart from getBrush and setBrush. Setting a clip here does not change what
   * getClipRegion returns unless the implementation links the two.
   */
  com.belnevo.sfxnet.internal.Region getClip();
  void setClip(com.belnevo.sfxnet.internal.Region clip);
  com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj);
}
