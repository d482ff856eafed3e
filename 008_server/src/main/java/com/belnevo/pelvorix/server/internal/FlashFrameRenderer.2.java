package com.belnevo.pelvorix.server.internal;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ChartBoundsF;
import com.belnevo.sfxnet.internal.ColorValue;
import com.belnevo.sfxnet.internal.Graphics;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.Point2D;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.TextFormat;
import com.belnevo.sfxnet.internal.WebAccess;

public final class FlashFrameRenderer extends WebAccess implements LayoutSource, GraphicsContext, FrameListener
{
  private OutputBuffer brushBuffer = null;
  private int nextObjectId = 0;
  private Graphics pointTransform = null;
  private ShapeWriter shapeWriter = null;
  private Point2 origin = new Point2();
  private long pendingMark = 0L;
  private boolean dirty = false;
  private ChartBounds bounds = new ChartBounds();
  private boolean clipped = false;
  private boolean transformed = false;
  private float scaleX = 0.0F;
  private float scaleY = 0.0F;
  private Matrix transform = null;

  public void drawRects(Brush brush, ChartBounds[] rects)
  {
    // Pending shape output is flushed so it comes before these rectangles.
    this.shapeWriter.flush();
    ChartBounds[] all = rects;
    int count = rects.length;

    for(int i = 0; i < count; ++i)
    {
      ChartBounds rect = all[i];
      // Only the brush is passed; the pen argument is null.
      this.drawOutline((Pen) null, brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
  }

  public void fillBounds(Pen pen, ChartBounds rect)
  {
    this.drawOutline(pen, (Brush) null, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  public void fillRectangle(Pen pen, ChartBoundsF rect)
  {
    this.drawOutline(pen, (Brush) null, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  public void fillIntRect(Pen pen, int x, int y, int width, int height)
  {
    this.drawOutline(pen, (Brush) null, (float) x, (float) y, (float) width, (float) height);
  }

  public void fillFloatRect(Pen pen, float x, float y, float width, float height)
  {
    this.drawOutline(pen, (Brush) null, x, y, width, height);
  }

  public float getFontHeight(Font font)
  {
    return font.getHeightFor(this.pointTransform);
  }

  public SizeF measureText(String text, Font font)
  {
    return this.pointTransform.measureString(text, font);
  }

  private SizeF measureTextPadded(String text, Font font)
  {
    SizeF size = this.pointTransform.measureString(text, font).copy();
    // Width grows by one unit: 40 becomes 41.
    size.setWidth(size.getWidth() + 1.0F);
    return size;
  }

  public void drawText(String text, Font font, Brush brush, ChartBoundsF rect, TextFormat format)
  {
    // Null or empty text writes nothing and does not flush.
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      shapeWriter.flush();
      addTextBox(text, font, brush, rect.copy(), format);
    }
  }

  private void drawTextAligned(String text, Font font, Brush brush, float x, float y, TextFormat format)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      if(format == null)
      {
        format = TextFormat.getDefault();
      }

      this.shapeWriter.flush();
      SizeF textsize = this.measureTextPadded(text, font).copy();
      font.getHeight();
      float width = textsize.getWidth();
      float boxh = textsize.getHeight();
      // Only untransformed text gets 2 extra units of box height.
      if(!this.transformed)
      {
        boxh += 2.0F;
      }

      // Alignment 1 centres on x and 2 ends at x; any other value leaves x as the left edge. A
      // width of 41 at x 100 with alignment 1 starts at 79.5.
      switch(format.getAlignment())
      {
      case 1:
        x -= width / 2.0F;
        break;
      case 2:
        x -= width;
        break;
      }

      switch(format.getLineAlignment())
      {
      case 1:
        y -= boxh / 2.0F;
        break;
      case 2:
        y -= boxh;
        break;
      }

      // Alignment is already applied to the box, so no format is passed on.
      this.addTextBox(text, font, brush, (new ChartBoundsF(x, y, width, boxh)).copy(), (TextFormat) null);
    }
  }

  public void drawTextAt(String text, Font font, Brush brush, float x, float y, TextFormat format)
  {
    this.drawTextAligned(text, font, brush, x, y, format);
  }

  public void drawTextAtInt(String text, Font font, Brush brush, int x, int y, TextFormat format)
  {
    this.drawTextAligned(text, font, brush, (float) x, (float) y, format);
  }

  public void drawRotatedTextInRect(String text, Font font, Brush brush, ChartBoundsF rect, TextFormat format, float angle, Point2D center)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      this.shapeWriter.flush();
      // The rotated text's bounding box becomes the frame of a layer whose own renderer draws the
      // text. The layer is then rendered and disposed.
      ChartBoundsF frame = this.rotateBounds(rect.copy(), center.copy(), (double) angle).copy();
      DrawLayer layer = new DrawLayer(this, frame.copy(), true, false);
      layer.getRenderer().drawRotatedTextInRect(text, font, brush, rect.copy(), format, angle, center.copy());
      layer.render();
      layer.dispose();
    }
  }

  public void drawRotatedTextBox(String text, Font font, Brush brush, ChartBoundsF rect, TextFormat format, float angle)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      this.shapeWriter.flush();
    }
  }

  // Returns the axis-aligned box around the frame rotated by the given angle (degrees) about the center.
  private ChartBoundsF rotateBounds(ChartBoundsF frame, Point2D center, double angle)
  {
    // Converts degrees to radians with the sign flipped: 90 becomes -π/2.
    angle = -angle * 3.141592653589793D / 180.0;
    double cosa = MathUtil.cos(angle);
    double sina = MathUtil.sin(angle);
    Point2D[] points = Point2D.newArray(4);
    points[0].assign(this.rotatePoint((new Point2D(frame.getLeft(), frame.getBottom())).copy(), center.copy(), cosa, sina));
    points[1].assign(this.rotatePoint((new Point2D(frame.getLeft(), frame.getTop())).copy(), center.copy(), cosa, sina));
    points[2].assign(this.rotatePoint((new Point2D(frame.getRight(), frame.getTop())).copy(), center.copy(), cosa, sina));
    points[3].assign(this.rotatePoint((new Point2D(frame.getRight(), frame.getBottom())).copy(), center.copy(), cosa, sina));
    float minX = 0.0F;
    float maxX = 0.0F;
    float minY = 0.0F;
    float maxY = 0.0F;
    minX = maxX = points[0].getX();
    minY = maxY = points[0].getY();

    // Every point starts with min equal to max, so a coordinate cannot be below the minimum and
    // above the maximum at once; the else-if is sufficient.
    for(int i = 1; i < 4; ++i)
    {
      Point2D point = points[i].copy();
      if(point.getX() < minX)
      {
        minX = point.getX();
      }
      else if(point.getX() > maxX)
      {
        maxX = point.getX();
      }

      if(point.getY() < minY)
      {
        minY = point.getY();
      }
      else if(point.getY() > maxY)
      {
        maxY = point.getY();
      }
    }

    // The passed frame is overwritten and returned, so callers hand in a copy.
    frame.setX(minX);
    frame.setY(minY);
    frame.setWidth(maxX - minX);
    frame.setHeight(maxY - minY);
    return frame;
  }

  public void drawTextAtPoint(String text, Font font, Brush brush, Point2D position, TextFormat format, float angle)
  {
    if(text != null && com.belnevo.sfxnet.System.String.getLength(text) != 0)
    {
      if(format == null)
      {
        format = TextFormat.getDefault();
      }

      this.shapeWriter.flush();
      SizeF textsize = this.measureTextPadded(text, font).copy();
      ChartBoundsF rect = ChartBoundsF.EMPTY.copy();
      float x = position.getX();
      float y = position.getY();
      // Only exactly ±90 takes the vertical branch; every other angle uses the rotated bounding
      // box of the aligned text.
      if(angle != 90.0F && angle != -90.0F)
      {
        float width = textsize.getWidth();
        float height = textsize.getHeight();
        switch(format.getLineAlignment())
        {
        case 1:
          y -= height / 2.0F;
          break;
        case 2:
          y -= height;
          break;
        }

        switch(format.getAlignment())
        {
        case 1:
          x -= width / 2.0F;
          break;
        case 2:
          x -= width;
          break;
        }

        ChartBoundsF frame = (new ChartBoundsF(x, y, width, height)).copy();
        frame = this.rotateBounds(frame, position.copy(), (double) angle);
        rect.assign(frame);
      }
      else
      {
        // Vertical text: width and height of the box are swapped.
        rect.setLocation(position);
        rect.setWidth(textsize.getHeight());
        rect.setHeight(textsize.getWidth());
        switch(format.getLineAlignment())
        {
        case 1:
          rect.setX(rect.getX() - textsize.getHeight() / 2.0F);
          break;
        case 2:
          rect.setX(rect.getX() - textsize.getHeight());
          break;
        }

        if(angle == 90.0F)
        {
          rect.setX(rect.getX() + textsize.getHeight());
        }

        // Alignment 0 moves the box up by the full text width, 1 by half, and 2 leaves y at the
        // anchor.
        switch(format.getAlignment())
        {
        case 0:
          rect.setY(rect.getY() - textsize.getWidth());
          break;
        case 1:
          rect.setY(rect.getY() - textsize.getWidth() / 2.0F);
          break;
        }
      }

      DrawLayer layer = new DrawLayer(this, rect.copy(), true, false);
      layer.getRenderer().drawTextAtPoint(text, font, brush, position.copy(), format, angle);
      layer.render();
      layer.dispose();
    }
  }

  public void drawPolygons(Brush brush, Point2[] polygons)
  {
    // The array is transformed where it stands, so the caller's points hold transformed
    // coordinates afterwards.
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, polygons);
    }

    this.shapeWriter.writePolygon(brush, polygons);
  }

  /**
   * The casts truncate toward zero: 2.7 becomes 2 and -2.7 becomes -2.
   */
  private Point2[] toIntPoints(Point2D[] points)
  {
    Point2[] result = Point2.newArray(points.length);

    for(int i = 0; i < result.length; ++i)
    {
      result[i].setLocation((int) points[i].getX(), (int) points[i].getY());
    }

    return result;
  }

  public void drawPoints(Brush brush, Point2D[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writePolygon(brush, this.toIntPoints(points));
  }

  public void fillPolygons(Pen pen, Point2[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeFilledPolygon(pen, points);
  }

  public void fillPointsPolygon(Pen pen, Point2D[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeFilledPolygon(pen, this.toIntPoints(points));
  }

  public void fillIntPolygons(Pen pen, Point2[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeFilledPolygon(pen, points);
  }

  public void outlinePoints(Pen pen, Point2D[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeOutlinedPolygon(pen, this.toIntPoints(points));
  }

  public void outlinePolygons(Pen pen, Point2[] points)
  {
    if(this.transformed)
    {
      this.pointTransform.transformPoints(2, 0, points);
    }

    this.shapeWriter.writeOutlinedPolygon(pen, points);
  }

  private void drawRectBoth(Pen pen, Brush brush, float x, float y, float w, float h)
  {
    // Without a transform, coordinates are truncated to int. In every branch the pen is written
    // before the brush.
    if(!this.transformed)
    {
      if(pen != null)
      {
        this.shapeWriter.writeRectangle(pen, (int) x, (int) y, (int) w, (int) h);
      }

      if(brush != null)
      {
        this.shapeWriter.writeRectangle(brush, (int) x, (int) y, (int) w, (int) h);
      }
    }
    else if(w == h && this.scaleX == this.scaleY)
    {
      // Uniform scale on a square: only the position needs transforming.
      Point2 position = new Point2();
      Point2 extent = new Point2();
      EdgePoints edges = new EdgePoints(new Point2D(x, y), new Point2D(x + w / 2.0F, y + h / 2.0F), position, extent);
      this.writeEdgePoints(edges);
      position.assign(edges.firstSegments);
      extent.assign(edges.endPath);
      float scaledWidth = w * this.scaleX;
      float scaledHeight = h * this.scaleY;
      int left = position.getX();
      int top = position.getY();
      int width = (int) scaledWidth;
      int height = (int) scaledHeight;
      if(pen != null)
      {
        this.shapeWriter.writeRectangle(pen, left, top, width, height);
      }

      if(brush != null)
      {
        this.shapeWriter.writeRectangle(brush, left, top, width, height);
      }
    }
    else
    {
      GraphicsPath path = new GraphicsPath();
      path.addRectangle(x, y, w, h);
      path.transform(this.transform);
      if(pen != null)
      {
        this.shapeWriter.writePath(pen, path);
      }

      if(brush != null)
      {
        this.shapeWriter.writePath(brush, path);
      }

      path.dispose();
    }
  }

  public void drawRectOutline(Brush brush, int x, int y, int width, int height)
  {
    this.drawRectBoth((Pen) null, brush, (float) x, (float) y, (float) width, (float) height);
  }

  public void drawRectOutlineF(Brush brush, float x, float y, float width, float height)
  {
    this.drawRectBoth((Pen) null, brush, x, y, width, height);
  }

  public void fillRectFloat(Pen pen, float x, float y, float width, float height)
  {
    this.drawRectBoth(pen, (Brush) null, x, y, width, height);
  }

  public void fillRectInt(Pen pen, int x, int y, int width, int height)
  {
    this.drawRectBoth(pen, (Brush) null, (float) x, (float) y, (float) width, (float) height);
  }

  public void fillSector(Pen pen, int x, int y, int width, int height, double start, double sweep)
  {
    this.shapeWriter.writePie(pen, x, y, width, height, start, sweep);
  }

  public void fillSectorFloat(Pen pen, float x, float y, float width, float height, double start, double sweep)
  {
    this.shapeWriter.writePie(pen, x, y, width, height, start, sweep);
  }

  public void fillSectorBounds(Pen pen, ChartBounds region, double start, double sweep)
  {
    this.shapeWriter.writeArc(pen, region.getX(), region.getY(), region.getWidth(), region.getHeight(), start, sweep);
  }

  public void drawSectorBounds(Brush brush, ChartBounds region, double start, double sweep)
  {
    this.shapeWriter.writeArc(brush, region.getX(), region.getY(), region.getWidth(), region.getHeight(), start, sweep);
  }

  public void drawPath(Brush brush, GraphicsPath path)
  {
    // When transformed, a duplicate is transformed, written and disposed. The caller keeps
    // ownership of path, and it is never disposed here.
    GraphicsPath target = path;
    if(this.transformed)
    {
      target = (GraphicsPath) path.duplicate();
      target.transform(this.transform);
    }

    this.shapeWriter.writePath(brush, target);
    if(this.transformed)
    {
      target.dispose();
    }

  }

  public void fillPath(Pen pen, GraphicsPath path)
  {
    GraphicsPath target = path;
    if(this.transformed)
    {
      target = (GraphicsPath) path.duplicate();
      target.transform(this.transform);
    }

    this.shapeWriter.writePath(pen, target);
    if(this.transformed)
    {
      target.dispose();
    }

  }

  public void placeholderPolygons(Pen pen, Point2[] points, int start, int count, float tension)
  {
  }

  public void drawImageAt(Image image, float x, float y)
  {
    int width = image.getWidth();
    int height = image.getHeight();
    ChartBoundsF target = new ChartBoundsF(x, y, (float) width, (float) height);
    this.drawImageInternal(image, target.copy(), 0.0F, 0.0F, (float) width, (float) height, 2, (ImageAttributes) null);
  }

  public void drawImageAtInt(Image image, int x, int y)
  {
    int width = image.getWidth();
    int height = image.getHeight();
    ChartBoundsF target = new ChartBoundsF((float) x, (float) y, (float) width, (float) height);
    this.drawImageInternal(image, target.copy(), 0.0F, 0.0F, (float) width, (float) height, 2, (ImageAttributes) null);
  }

  public void drawImageInRect(Image image, ChartBoundsF target)
  {
    this.drawImageInternal(image, target.copy(), 0.0F, 0.0F, (float) image.getWidth(), (float) image.getHeight(), 2, (ImageAttributes) null);
  }

  public void drawImageCropped(Image image, float x, float y, ChartBoundsF source)
  {
    // Target size equals the source size, so the region is drawn unscaled.
    this.drawImageInternal(image, (new ChartBoundsF(x, y, source.getWidth(), source.getHeight())).copy(), source.getX(), source.getY(), source.getWidth(), source.getHeight(), 2, (ImageAttributes) null);
  }

  public void drawImageRegionInt(Image image, int x, int y, ChartBounds source)
  {
    float width = source.getWidth();
    float height = source.getHeight();
    this.drawImageInternal(image, (new ChartBoundsF((float) x, (float) y, width, height)).copy(), source.getX(), source.getY(), width, height, 2, (ImageAttributes) null);
  }

  public void drawImageSlice(Image image, ChartBounds target, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes)
  {
    this.drawImageInternal(image, ChartBoundsF.fromBounds(target.copy()).copy(), (float) srcX, (float) srcY, (float) srcWidth, (float) srcHeight, unit, attributes);
  }

  public void drawImageSource(Image image, ChartBoundsF target, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes)
  {
    this.drawImageInternal(image, target.copy(), srcX, srcY, srcWidth, srcHeight, unit, attributes);
  }

  private void drawImageInternal(Image image, ChartBoundsF target, float srcX, float srcY, float srcWidth, float srcHeight, int unit, ImageAttributes attributes)
  {
    // Pending shapes are flushed so they precede the image.
    this.shapeWriter.flush();
    this.cacheImage(0, image, target.copy(), srcX, srcY, srcWidth, srcHeight, unit, attributes);
  }

  public void applyTransform(Matrix matrix, int order)
  {
    // A general matrix can change lengths in any way, so the cached matrix and both scale factors
    // are recomputed. rotate and translate leave vector lengths unchanged and skip this; scale
    // multiplies the factors directly.
    this.transformed = true;
    this.pointTransform.multiplyTransform(matrix, order);
    this.updateTransformBasis();
  }

  public void rotate(float angle, int order)
  {
    this.transformed = true;
    this.pointTransform.rotateTransform(angle, order);
    this.transform.rotate(angle, order);
  }

  public void scale(float x, float y, int order)
  {
    this.transformed = true;
    this.pointTransform.scaleTransform(x, y, order);
    this.transform.scale(x, y, order);
    this.scaleX *= x;
    this.scaleY *= y;
  }

  // Recomputes the cached matrix and the lengths of the transformed unit vectors.
  private void updateTransformBasis()
  {
    this.transform = this.pointTransform.getTransform();
    Point2D[] points = Point2D.newArray(3);
    points[0].setLocation(0.0F, 0.0F);
    points[1].setLocation(0.0F, 1.0F);
    points[2].setLocation(1.0F, 0.0F);
    this.transform.transformPoints(points);
    this.scaleX = distance(points[0].copy(), points[1].copy());
    this.scaleY = distance(points[0].copy(), points[2].copy());
  }

  public void translate(float x, float y, int order)
  {
    this.transformed = true;
    this.pointTransform.translateTransform(x, y, order);
    this.transform.translate(x, y, order);
  }

  public GraphicsState getState()
  {
    return this.pointTransform.save();
  }

  public void setState(GraphicsState state)
  {
    // Restoring a state may bring back any matrix, so transformed is set and the basis is
    // recomputed even when the restored state is the identity.
    this.transformed = true;
    this.pointTransform.restore(state);
    this.updateTransformBasis();
  }

  /**
   * Shifts the given bounds by origin in place, so callers pass a freshly built box. When clipped,
   * a box fully inside the clip is visible without any extra output, a disjoint box is rejected,
   * and a partly overlapping box first enters the clip region. When not clipped, a box is rejected
   * only once dirty is set and it misses bounds.
   */
  private boolean isRegionVisible(ChartBounds bounds, boolean flush)
  {
    bounds.offset(this.origin.copy());
    if(this.clipped)
    {
      if(this.bounds.contains(bounds.copy()))
      {
        return true;
      }

      if(!this.bounds.intersectsWith(bounds.copy()))
      {
        return false;
      }

      this.enterClipRegion(flush);
    }
    else if(this.dirty && !this.bounds.intersectsWith(bounds.copy()))
    {
      return false;
    }

    return true;
  }

  private boolean isRegionVisibleInt(int x, int y, int width, int height, boolean flush)
  {
    ChartBounds bounds = (new ChartBounds(x, y, width, height)).copy();
    return this.isRegionVisible(bounds, flush);
  }

  private boolean isBoundsVisible(ChartBoundsF bounds, boolean flush)
  {
    ChartBounds region = (new ChartBounds((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight())).copy();
    return this.isRegionVisible(region, flush);
  }

  /**
   * Writes the clip bounds in twips as a shape tag followed by a text object, then sets dirty and
   * clears clipped. Later visibility checks therefore take the dirty branch instead of re-entering
   * the clip. The flush flag decides whether the current frame is ended first.
   */
  private void enterClipRegion(boolean flush)
  {
    if(flush)
    {
      this.endFrame(false);
    }

    ChartStyle style = new ChartStyle(ColorValue.getDefault());
    ChartLayer layer = new ChartLayer();
    this.emitShapeTag(this.brushBuffer, this.boundsToTwips(this.bounds.copy()).copy(), style, null, layer, 32);
    this.writeTextObject(this.brushBuffer, null, 0, 0, 7);
    this.dirty = true;
    this.clipped = false;
  }

  // Patches the pending placeholder with the id of the last written object.
  private void endClipRegion()
  {
    if(this.pendingMark != 0L)
    {
      StyleSpec state = this.brushBuffer.saveState();
      this.brushBuffer.setPosition(this.pendingMark);
      this.brushBuffer.writeUInt16(this.nextObjectId - 1L);
      this.brushBuffer.restoreState(state);
      this.pendingMark = 0L;
    }
  }

  /**
   * origin must mirror the rendering origin, because isRegionVisible offsets every box by it.
   */
  public void setOffset(int x, int y)
  {
    this.pointTransform.setRenderingOrigin(x, y);
    this.origin.setLocation(x, y);
  }

  public void notifyRegion(int elementType, Frame frame, ChartBounds bounds)
  {
  }

  /**
   * The text object is written only when emitShapeTag returns non-zero.
   */
  public void drawClipped(int x, int y, int width, int height, ChartStyle style, ChartLayer layer)
  {
    if(this.isRegionVisibleInt(x, y, width, height, false))
    {
      ChartBounds bounds = this.boundsFromPixels(x, y, width, height);
      if(this.emitShapeTag(this.brushBuffer, bounds.copy(), style, null, layer, 32) != 0)
      {
        this.writeTextObject(this.brushBuffer, null, 0, 0, 0);
      }
    }

  }

  public static final class ActionCall extends com.belnevo.sfxnet.System.Object
  {
    public String name = null;
    public String[] argNames = null;

    /**
     * Arguments are converted to text right away. args and every element must be non-null,
     * otherwise toText throws.
     */
    public ActionCall(String name, com.belnevo.sfxnet.System.Object[] args)
    {
      this.name = name;
      int length = args.length;
      this.argNames = new String[length];

      for(int i = 0; i < length; ++i)
      {
        this.argNames[i] = args[i].toText();
      }
    }

    @Override
    public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object another)
    {
      // The name and the argNames array are shared with another, not copied.
      super.assignFrom((ActionCall) another);
      this.name = ((ActionCall) another).name;
      this.argNames = ((ActionCall) another).argNames;
      return this;
    }
  }

  private static class EdgePoints
  {
    public Point2D startPoint;
    public Point2D endPoint;
    public Point2 firstSegments;
    public Point2 endPath;

    /**
     * The two Point2D values are copied into new objects, but the two Point2 arguments are kept by
     * reference. Writes through firstSegments and endPath therefore reach the caller's objects.
     */
    private EdgePoints(Point2D start, Point2D end, Point2 firstSegments, Point2 endPath)
    {
      this.startPoint = new Point2D();
      this.endPoint = new Point2D();
      this.firstSegments = new Point2();
      this.endPath = new Point2();
      this.startPoint.assign(start);
      this.endPoint.assign(end);
      this.firstSegments = firstSegments;
      this.endPath = endPath;
    }
  }

  private static class CurveSegment
  {
    public Point2D startPoint;
    public Point2D endPoint;
    public float angle;
    public float endWeight;

    /**
     * Both points are copied, so later changes to the arguments do not reach the segment.
     */
    private CurveSegment(Point2D start, Point2D end, float angle, float endWeight)
    {
      this.startPoint = new Point2D();
      this.endPoint = new Point2D();
      this.angle = 0.0F;
      this.endWeight = 0.0F;
      this.startPoint.assign(start);
      this.endPoint.assign(end);
      this.angle = angle;
      this.endWeight = endWeight;
    }
  }

  private static class QuadPoints
  {
    public Point2D topLeft;
    public Point2D topRight;
    public Point2D bottomLeft;
    public Point2D bottomRight;
    public boolean closed;

    /**
     * All four corners are copied into new objects.
     */
    private QuadPoints(Point2D tl, Point2D tr, Point2D bl, Point2D br, boolean closed)
    {
      this.topLeft = new Point2D();
      this.topRight = new Point2D();
      this.bottomLeft = new Point2D();
      this.bottomRight = new Point2D();
      this.closed = false;
      this.topLeft.assign(tl);
      this.topRight.assign(tr);
      this.bottomLeft.assign(bl);
      this.bottomRight.assign(br);
      this.closed = closed;
    }
  }
}
