/*
 * Adapts a ChartGraphics surface to the drawing interfaces the chart code calls. Most methods
 * forward straight to the wrapped graphics, while fills, clipping, flags and rotated text add
 * their own steps. setFlags chooses the pixel offset and smoothing modes and decides snapToPixels;
 * the guarded fills then read that flag to drop to offset mode 3 for the fill and return to mode 4
 * afterwards. The rotated-text methods save the transform and restore it after drawing, while
 * translate, rotate, scale, skew and applyTransform change it for good. create ties the wrapper to
 * an image, and dispose releases the graphics when owned, along with that image.
 */
package com.belnevo.pelvorix.server.internal;

public final class CanvasWrapper extends com.belnevo.sfxnet.System.Object
    implements com.belnevo.server.internal.Internal.IGraphicsEx, com.belnevo.sfxnet.internal.Layoutable, com.belnevo.sfxnet.internal.Disposable
{

  /**
   * The surface every call draws on; dispose sets it to null when the wrapper owns it.
   */
  private com.belnevo.sfxnet.internal.ChartGraphics graphics;
  private int flags;
  /**
   * Set to true by setFlags only when bit 2 is on and bit 1 is off, which leaves offset mode 4
   * active; the guarded fills then switch to mode 3 just for the fill.
   */
  private boolean snapToPixels;
  /**
   * Holds the clip region last passed to setBrush, or null after a reset; setClip does not update
   * it.
   */
  private com.belnevo.sfxnet.internal.Region brush;
  /**
   * Set only by create; dispose releases it.
   */
  private com.belnevo.sfxnet.System.Drawing.Image image;
  private boolean ownsGraphics;

  public CanvasWrapper(com.belnevo.sfxnet.internal.ChartGraphics graphics, boolean ownsGraphics)
  {
    // this(graphics) sets ownsGraphics to true, so the flag passed here replaces it; passing false
    // makes dispose leave the graphics alone.
    this(graphics);
    this.ownsGraphics = ownsGraphics;
  }

  public CanvasWrapper(com.belnevo.sfxnet.internal.ChartGraphics graphics)
  {
    this.graphics = null;
    flags = 0;
    snapToPixels = false;
    brush = null;
    image = null;
    ownsGraphics = false;
    this.graphics = graphics;
    snapToPixels = false;
    // The one-argument form takes ownership, so dispose will release the graphics.
    ownsGraphics = true;
  }

  public int getCaps()
  {
    return 1;
  }

  public com.belnevo.sfxnet.internal.ChartGraphics getGraphics()
  {
    return graphics;
  }

  public void setGraphics(com.belnevo.sfxnet.internal.ChartGraphics cs)
  {
    // Replaces the surface without disposing the old one and without changing ownsGraphics.
    graphics = cs;
  }

  public int getFlags()
  {
    return flags;
  }

  // bits 1 and 2 select the pixel offset mode, bits 4 and 8 turn smoothing on
  public void setFlags(int value)
  {
    flags = value;
    // Traced by value: flags 0 gives offset mode 3 and no snapping, and flags 2 gives mode 4 with
    // snapping. Flags 3 gives mode 4 but keeps the previous snapToPixels, and flags 1 changes
    // neither the offset mode nor snapToPixels.
    if((((int)flags & 3)) == 0)
    {
      graphics.setPixelOffsetMode(3);
      snapToPixels = false;
    }
    else
    if((((int)flags & 2)) != 0)
    {
      graphics.setPixelOffsetMode(4);
      if((((int)flags & 1)) == 0)
        snapToPixels = true;
    }
    // Smoothing uses mode 5 when bit 4 or bit 8 is set and mode 1 otherwise, so flags 12 and flags
    // 4 both give 5, while flags 3 gives 1.
    int mode = 1;
    if((((int)flags & 8)) != 0)
      mode = 5;
    else
    if((((int)flags & 4)) != 0)
      mode = 5;
    graphics.setSmoothingMode(mode);
  }

  public com.belnevo.sfxnet.System.Object getUserData()
  {
    // The wrapper keeps no user data: the getter returns null and the setter ignores its value.
    return null;
  }

  public void setUserData(com.belnevo.sfxnet.System.Object value)
  {
  }

  /**
   * No value factory is kept: the getter returns null and the setter ignores its value.
   */
  public com.belnevo.pelvorix.server.internal.ValueFactory getFormat()
  {
    return null;
  }

  public void setFormat(com.belnevo.pelvorix.server.internal.ValueFactory value)
  {
  }

  public com.belnevo.sfxnet.internal.Region getBrush()
  {
    return brush;
  }

  public void setBrush(com.belnevo.sfxnet.internal.Region value)
  {
    // The clip region: a null one resets the graphics clip, and the field is updated only after
    // the graphics accepted the change.
    if(value != null)
      graphics.setClip(value);
    else
      graphics.resetClip();
    brush = value;
  }

  public com.belnevo.sfxnet.internal.Matrix getTransform()
  {
    // Each call wraps the current graphics transform in a new Matrix.
    return new com.belnevo.sfxnet.internal.Matrix(graphics.getTransform());
  }

  public void setTransform(com.belnevo.sfxnet.internal.Matrix g)
  {
    // Replaces the whole transform; the rotated-text methods use the graphics call directly to put
    // back what they saved.
    graphics.setTransform(g);
  }

  public static com.belnevo.pelvorix.server.internal.CanvasWrapper create(com.belnevo.sfxnet.System.Drawing.Image image)
  {
    // The graphics are created from the image and owned by the wrapper, and the image is kept so
    // that dispose can release it too.
    com.belnevo.sfxnet.internal.ChartGraphics g = new com.belnevo.sfxnet.internal.ChartGraphics(com.belnevo.sfxnet.System.Drawing.Graphics.fromImage(image));
    com.belnevo.pelvorix.server.internal.CanvasWrapper canvasWrapper = new com.belnevo.pelvorix.server.internal.CanvasWrapper(g);
    canvasWrapper.image = image;
    return canvasWrapper;
  }

  public void dispose()
  {
    // Owned graphics are released and the field is cleared, so a later dispose skips them; the
    // image from create is disposed as well.
    if(graphics != null && ownsGraphics)
    {
      graphics.dispose();
      graphics = null;
    }
    if(image != null)
      image.dispose();
  }

  public void drawRectangle(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Rectangle bounds)
  {
    // Goes through fillArea, so rectangles get the same pixel-offset switch as the other guarded
    // fills.
    fillArea(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
  }

  public void fillRectangle(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF)
  {
    fillAreaF(brush, boundsF.getX(), boundsF.getY(), boundsF.getWidth(), boundsF.getHeight());
  }

  public com.belnevo.sfxnet.System.Drawing.SizeF measureString(String text, com.belnevo.sfxnet.System.Drawing.Font font)
  {
    return graphics.measureString(text, font);
  }

  public void drawLine(com.belnevo.sfxnet.internal.Pen pen, int x0, int y0, int x1, int y1)
  {
    graphics.drawLine(pen, x0, y0, x1, y1);
  }

  public void drawLineF(com.belnevo.sfxnet.internal.Pen pen, float x0, float y0, float x1, float y1)
  {
    graphics.drawLine(pen, x0, y0, x1, y1);
  }

  public void drawEllipse(com.belnevo.sfxnet.internal.Pen pen, int x, int y, int width, int height)
  {
    graphics.drawEllipse(pen, x, y, width, height);
  }

  public void drawEllipseF(com.belnevo.sfxnet.internal.Pen pen, float x, float y, float width, float height)
  {
    graphics.drawEllipse(pen, x, y, width, height);
  }

  public void drawBounds(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Rectangle bounds)
  {
    graphics.drawBounds(pen, bounds.copy());
  }

  public void drawBoundsF(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF)
  {
    graphics.drawRectangle(pen, boundsF.getX(), boundsF.getY(), boundsF.getWidth(), boundsF.getHeight());
  }

  public void fillArea(com.belnevo.sfxnet.internal.Brush brush, int x, int y, int width, int height)
  {
    // With snapping on, the fill runs under offset mode 3 and mode 4 is put back afterwards,
    // matching what setFlags set; without snapping the current mode is used unchanged.
    if(snapToPixels)
      graphics.setPixelOffsetMode(3);
    graphics.fillRectangle(brush, x, y, width, height);
    if(snapToPixels)
      graphics.setPixelOffsetMode(4);
  }

  public void fillAreaF(com.belnevo.sfxnet.internal.Brush brush, float x, float y, float width, float height)
  {
    if(snapToPixels)
      graphics.setPixelOffsetMode(3);
    graphics.fillRectangle(brush, x, y, width, height);
    if(snapToPixels)
      graphics.setPixelOffsetMode(4);
  }

  public void fillPolygons(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Rectangle boundsList[])
  {
    // Each rectangle is filled directly on the graphics, so these fills skip the snapToPixels
    // offset switch.
    for (com.belnevo.sfxnet.System.Drawing.Rectangle bounds : boundsList) graphics.fillRectangle(brush, bounds);
  }

  public void drawRect(com.belnevo.sfxnet.internal.Pen pen, int x, int y, int width, int height)
  {
    graphics.drawRectangle(pen, x, y, width, height);
  }

  public void drawRectF(com.belnevo.sfxnet.internal.Pen pen, float x, float y, float width, float height)
  {
    graphics.drawRectangle(pen, x, y, width, height);
  }

  public float getFontHeight(com.belnevo.sfxnet.System.Drawing.Font font)
  {
    // Font height is measured against this graphics surface rather than a fixed resolution.
    return font.getHeight(graphics);
  }

  public void drawText(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF, com.belnevo.sfxnet.internal.StringFormat sf)
  {
    graphics.drawString(text, font, brush, boundsF.copy(), sf);
  }

  public void drawTextAt(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, float x, float y, com.belnevo.sfxnet.internal.StringFormat sf)
  {
    // The float coordinates become a PointF anchor; drawTextAtInt does the same with integer ones.
    graphics.drawString(text, font, brush, new com.belnevo.sfxnet.System.Drawing.PointF(x, y), sf);
  }

  public void drawTextAtInt(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, int x, int y, com.belnevo.sfxnet.internal.StringFormat sf)
  {
    graphics.drawString(text, font, brush, new com.belnevo.sfxnet.System.Drawing.PointF(x, y), sf);
  }

  public void drawTextAligned(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF, com.belnevo.sfxnet.internal.StringFormat sf, float rotation, com.belnevo.sfxnet.System.Drawing.PointF origin)
  {
    // The current transform is saved first, then the origin becomes the rotation centre. The
    // bounds are shifted by the negative origin so they sit at the same place before rotation, and
    // the saved transform is restored after drawing. For origin (50,20) and bounds at (40,10), the
    // text is laid out at (-10,-10) in the rotated frame.
    com.belnevo.sfxnet.internal.Matrix g = new com.belnevo.sfxnet.internal.Matrix(graphics.getTransform());
    graphics.translate(origin.getX(), origin.getY());
    graphics.rotate(rotation);
    boundsF.offset(-origin.getX(), -origin.getY());
    graphics.drawString(text, font, brush, boundsF.copy(), sf);
    graphics.setTransform(g);
  }

  public void drawTextRotated(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.PointF origin, com.belnevo.sfxnet.internal.StringFormat sf, float rotation)
  {
    // Drawing at (0,0) after translating to origin places the text's anchor exactly on origin,
    // turned by rotation; the previous transform is restored afterwards.
    com.belnevo.sfxnet.System.Drawing.Point po = new com.belnevo.sfxnet.System.Drawing.Point(0,0);
    com.belnevo.sfxnet.internal.Matrix g = new com.belnevo.sfxnet.internal.Matrix(graphics.getTransform());
    graphics.translate(origin.getX(), origin.getY());
    graphics.rotate(rotation);
    graphics.drawString(text, font, brush, com.belnevo.sfxnet.System.Drawing.Point.toPointF(po.copy()).copy(), sf);
    graphics.setTransform(g);
  }

  public void fillPolygon(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Point points[])
  {
    if(snapToPixels)
      graphics.setPixelOffsetMode(3);
    graphics.fillPolygon(brush, points);
    if(snapToPixels)
      graphics.setPixelOffsetMode(4);
  }

  public void fillPolygonF(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.PointF points[])
  {
    if(snapToPixels)
      graphics.setPixelOffsetMode(3);
    graphics.fillPolygon(brush, points);
    if(snapToPixels)
      graphics.setPixelOffsetMode(4);
  }

  public void fillRectangleInt(com.belnevo.sfxnet.internal.Brush brush, int x, int y, int width, int height)
  {
    if(snapToPixels)
      graphics.setPixelOffsetMode(3);
    // Fills the ellipse inside the given box, with the same snapToPixels offset switch as the
    // other guarded fills; fillRectangleFloat does the same with float values.
    graphics.fillEllipse(brush, x, y, width, height);
    if(snapToPixels)
      graphics.setPixelOffsetMode(4);
  }

  public void fillRectangleFloat(com.belnevo.sfxnet.internal.Brush brush, float x, float y, float width, float height)
  {
    if(snapToPixels)
      graphics.setPixelOffsetMode(3);
    graphics.fillEllipse(brush, x, y, width, height);
    if(snapToPixels)
      graphics.setPixelOffsetMode(4);
  }

  public void drawArc(com.belnevo.sfxnet.internal.Pen pen, int x, int y, int width, int height, double startAngle, double sweepAngle)
  {
    graphics.drawArc(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
  }

  public void drawArcF(com.belnevo.sfxnet.internal.Pen pen, float x, float y, float width, float height, double startAngle, double sweepAngle)
  {
    graphics.drawArc(pen, x, y, width, height, (float)startAngle, (float)sweepAngle);
  }

  public void drawArcBounds(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, double startAngle, double sweepAngle)
  {
    graphics.drawArc(pen, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (float)startAngle, (float)sweepAngle);
  }

  public void fillArcBounds(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.Rectangle bounds, double startAngle, double sweepAngle)
  {
    if(snapToPixels)
      graphics.setPixelOffsetMode(3);
    // Fills a pie slice of the ellipse in bounds; the double angles are narrowed to float.
    graphics.fillPie(brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), (float)startAngle, (float)sweepAngle);
    if(snapToPixels)
      graphics.setPixelOffsetMode(4);
  }

  public void drawPath(com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.internal.GraphicsPath path)
  {
    graphics.fillShape(brush, path.getShape());
  }

  public void drawPath(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.internal.GraphicsPath path)
  {
    graphics.drawShape(pen, path.getShape());
  }

  public void drawPolyline(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[], int radius, int flags, float tension)
  {
    // Passes radius, flags and tension straight to drawCurve without checking them.
    graphics.drawCurve(pen, points, radius, flags, tension);
  }

  public void translate(int x, int y)
  {
    // Shifts the graphics transform for all later drawing, unlike the rotated-text methods that
    // restore theirs.
    graphics.translate(x, y);
  }

  public void drawPolygonF(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.PointF points[])
  {
    graphics.drawPolygon(pen, points);
  }

  public void drawImage(com.belnevo.sfxnet.System.Drawing.Image image, float x, float y)
  {
    graphics.drawImage(image, x, y);
  }

  public void drawImageBounds(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.System.Drawing.RectangleF destinationF)
  {
    graphics.drawImage(image, destinationF.copy());
  }

  public void drawImageAt(com.belnevo.sfxnet.System.Drawing.Image image, float x, float y, com.belnevo.sfxnet.System.Drawing.RectangleF sourceF)
  {
    // The destination takes its size from the source, and every float is truncated toward zero: x
    // 3.7 and a source width of 10.9 give a destination at 3 with width 10.
    graphics.drawImage(image, new com.belnevo.sfxnet.System.Drawing.Rectangle((int)x, (int)y, (int)sourceF.getWidth(), (int)sourceF.getHeight()), new com.belnevo.sfxnet.System.Drawing.Rectangle((int)sourceF.getX(), (int)sourceF.getY(), (int)sourceF.getWidth(), (int)sourceF.getHeight()));
  }

  public void drawImageScaled(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.System.Drawing.RectangleF destinationF, float x, float y, float width, float height, int unit, com.belnevo.sfxnet.internal.ImageAttributes ip)
  {
    // destinationF is truncated to an int rectangle, and the source x, y, width and height are
    // truncated the same way before unit and image attributes pass through.
    graphics.drawImage(image, new com.belnevo.sfxnet.System.Drawing.Rectangle((int)destinationF.getX(), (int)destinationF.getY(), (int)destinationF.getWidth(), (int)destinationF.getHeight()).copy(), (int)x, (int)y, (int)width, (int)height, unit, ip);
  }

  // rotates the text around the anchor point that the format's alignment picks in the bounds
  public void drawTextInBounds(String text, com.belnevo.sfxnet.System.Drawing.Font font, com.belnevo.sfxnet.internal.Brush brush, com.belnevo.sfxnet.System.Drawing.RectangleF boundsF, com.belnevo.sfxnet.internal.StringFormat sf, float rotation)
  {
    int x = 0;
    int y = 0;
    float fx = 0;
    float fy = 0;
    x = sf.getAlignment().mValue;
    y = sf.getLineAlignment().mValue;
    // Horizontal anchor: alignment 1 takes the centre, and alignment 0 takes the left edge unless
    // bit 1 of the format flags is set; any other case takes the right edge. For bounds at x 10
    // with width 20, the centre is 10 + 21 / 2 = 20.5.
    if(x == 1)
      fx = boundsF.getX() + (boundsF.getWidth() + 1.0f) / 2.0f;
    else
    if(x == 0 && (((int)sf.getFormatFlags().mValue & 1)) == 0)
      fx = boundsF.getX();
    else
      fx = boundsF.getRight();
    // The vertical anchor follows the same pattern with line alignment, without the flag test: 1
    // gives the centre, 0 the top, and anything else the bottom.
    if(y == 1)
      fy = boundsF.getY() + (boundsF.getHeight() + 1.0f) / 2.0f;
    else
    if(y == 0)
      fy = boundsF.getY();
    else
      fy = boundsF.getBottom();
    // The rotation then happens about the chosen anchor through drawTextAligned.
    drawTextAligned(text, font, brush, boundsF.copy(), sf, rotation, new com.belnevo.sfxnet.System.Drawing.PointF(fx, fy).copy());
  }

  public void drawPolygons(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[])
  {
    graphics.drawPolygon(pen, points);
  }

  public void drawPolygonsBounds(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[])
  {
    int pointdex = 0;
    int length = points.length;
    // Draws each edge between consecutive points, then closes the outline from the last point back
    // to the first, so it expects at least one point; a single point draws one line from the point
    // to itself.
    for(pointdex = 1; pointdex < length; pointdex++)
      graphics.drawLine(pen, points[pointdex - 1].getX(), points[pointdex - 1].getY(), points[pointdex].getX(), points[pointdex].getY());
    graphics.drawLine(pen, points[length - 1].getX(), points[length - 1].getY(), points[0].getX(), points[0].getY());
  }

  public void drawPolygonFloats(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.PointF points[])
  {
    // Strokes connected lines through the points with the pen via drawLines.
    graphics.drawLines(pen, points);
  }

  public void fillPolygonPoints(com.belnevo.sfxnet.internal.Pen pen, com.belnevo.sfxnet.System.Drawing.Point points[])
  {
    // Strokes connected lines through the points with the pen via drawLines.
    graphics.drawLines(pen, points);
  }

  public void drawImageInt(com.belnevo.sfxnet.System.Drawing.Image image, int x, int y)
  {
    graphics.drawImage(image, x, y);
  }

  public void drawImageInBounds(com.belnevo.sfxnet.System.Drawing.Image image, int x, int y, com.belnevo.sfxnet.System.Drawing.Rectangle destinationBounds)
  {
    // The destination is placed at x, y with the size of destinationBounds, and destinationBounds
    // also serves as the source region.
    graphics.drawImage(image, new com.belnevo.sfxnet.System.Drawing.Rectangle(x, y, destinationBounds.getWidth(), destinationBounds.getHeight()), destinationBounds.copy());
  }

  public void drawImageCropped(com.belnevo.sfxnet.System.Drawing.Image image, com.belnevo.sfxnet.System.Drawing.Rectangle destinationBounds, int x, int y, int width, int height, int unit, com.belnevo.sfxnet.internal.ImageAttributes ip)
  {
    graphics.drawImage(image, destinationBounds.copy(), x, y, width, height, unit, ip);
  }

  /**
   * Draws nothing for any marker, frame or bounds.
   */
  public void drawMarker(int marker, com.belnevo.pelvorix.server.internal.ChartElement3 frame, com.belnevo.sfxnet.System.Drawing.Rectangle bounds)
  {
  }

  public void applyTransform(com.belnevo.sfxnet.internal.Matrix g, int order)
  {
    // order is passed through to the graphics unchanged, as it is for rotate, scale and skew.
    graphics.multiplyTransform(g, order);
  }

  public void rotate(float angle, int order)
  {
    graphics.rotate(angle, order);
  }

  public void scale(float sx, float sy, int order)
  {
    graphics.scale(sx, sy, order);
  }

  public void skew(float skewX, float skewY, int order)
  {
    graphics.skew(skewX, skewY, order);
  }

  public com.belnevo.sfxnet.internal.Region getClip()
  {
    // Each call wraps the current clip in a new Region.
    return new com.belnevo.sfxnet.internal.Region(graphics.getClip());
  }

  public void setClip(com.belnevo.sfxnet.internal.Region clip)
  {
    // Unlike setBrush, this leaves the brush field unchanged and has no null branch.
    graphics.setClip(clip);
  }

  @Override
  public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super.assignFrom((com.belnevo.pelvorix.server.internal.CanvasWrapper)obj);
    // References are copied, so both wrappers then draw on the same graphics and refer to the same
    // image.
    graphics = ((com.belnevo.pelvorix.server.internal.CanvasWrapper)obj).graphics;
    flags = ((com.belnevo.pelvorix.server.internal.CanvasWrapper)obj).flags;
    snapToPixels = ((com.belnevo.pelvorix.server.internal.CanvasWrapper)obj).snapToPixels;
    brush = ((com.belnevo.pelvorix.server.internal.CanvasWrapper)obj).brush;
    image = ((com.belnevo.pelvorix.server.internal.CanvasWrapper)obj).image;
    ownsGraphics = ((com.belnevo.pelvorix.server.internal.CanvasWrapper)obj).ownsGraphics;
    return this;
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return(com.belnevo.sfxnet.System.Reflection.Assembly) new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base();
  }

}
