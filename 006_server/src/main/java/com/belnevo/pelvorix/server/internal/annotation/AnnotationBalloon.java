/*
 * Draws text inside a rounded balloon whose tail juts out from one of four corners, or, when
 * UseArrow is set, with no tail and an arrow line drawn between the body and the ArrowX/ArrowY
 * point. Eight settings live both in fields and in a PropertyManager at fixed indices (the
 * PropertyIndex values), so every setter and reset method passes the value through the manager and
 * stores what it returns; readProperties and writeProperties persist them by name. Layout runs in
 * a fixed order: measureText grows the measured text box for corners, shadow and tail,
 * getPaddedBounds cuts the same amounts back off to get the text area, and paint shrinks by the
 * shadow before drawBalloonPath builds the outline. Moves, resizes, scaling and flips keep the
 * tail corner and the arrow geometry in step with the bounds.
 */
package com.belnevo.pelvorix.server.internal.annotation;

import com.belnevo.pelvorix.server.internal.Annotation.BalloonTailCorner;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.pr;

public final class AnnotationBalloon extends AnnotationText
  implements IPropertyManagerContainer
{
  /**
   * Wrapper that carries the cap through persistence; getArrowCap unwraps it, and when it is null
   * paint draws the arrow line without a custom cap and getBoundsNormalized adds no room for one.
   */
  private ArrowCapPersistable arrowCap = null;
  private int cornerRadius = 0;
  /**
   * The saved values are a snapshot taken by scaleBy so that revertBounds can undo the scaling.
   */
  private int savedCornerRadius = 0;
  private int savedShadow = 0;
  /**
   * X and Y hold the persisted ArrowX/ArrowY point, where paint puts the end cap; width and height
   * are recomputed by updateArrowPosition so that x + width, y + height lands just inside the
   * balloon body.
   */
  private Rectangle arrowPosition = new Rectangle();
  private Rectangle savedArrowPosition = new Rectangle();
  private int shadow = 0;
  /**
   * Tail corner index, clockwise as computeTailPoints places the tip: 0 top-left, 1 top-right, 2
   * bottom-right, 3 bottom-left.
   */
  private int tailCorner = 0;
  /**
   * The tail takes 1/tailFactor of the width and of the height; it is an integer divisor, so a
   * value of 0 throws ArithmeticException.
   */
  private int tailFactor = 0;
  private boolean useArrow = false;
  /**
   * Holds set/default state per property at the PropertyIndex positions; each field is kept equal
   * to the value the manager returns.
   */
  private PropertyManager properties = new PropertyManager();
  private static String[] propertyNames = null;

  static
  {
    // Name i belongs to index i, so this order must match PropertyIndex and the literal indices
    // used throughout.
    propertyNames = new String[] { "TailFactor", "CornerRadius", "Shadow", "ArrowX", "ArrowY", "TailCorner", "ArrowCap", "UseArrow" };
  }

  public AnnotationBalloon()
  {
    // Index 6 is the ArrowCap slot. The defaults assigned next are the same ones the reset methods
    // restore.
    this.properties.initialize(propertyNames, new int[] { 6 });
    this.tailFactor = 12;
    this.cornerRadius = 5;
    this.shadow = 3;
    this.arrowPosition.setX(0);
    this.arrowPosition.setY(0);
    this.tailCorner = 0;
    this.arrowCap = new ArrowCapPersistable(new AdjustableArrowCap(5.0F, 5.0F, true));
    updateArrowPosition();
    this.useArrow = false;
  }

  public AdjustableArrowCap getArrowCap()
  {
    return (this.arrowCap != null) ? this.arrowCap.arrowCap : null;
  }

  public void setArrowCap(AdjustableArrowCap cap)
  {
    // The object returned by the manager is stored, not the argument, so the field follows
    // whatever the manager keeps.
    this.arrowCap = (ArrowCapPersistable)this.properties.set(new ArrowCapPersistable(cap), 6);
  }

  public int getArrowX()
  {
    return this.arrowPosition.getX();
  }

  public void setArrowX(int value)
  {
    this.arrowPosition.setX(((Integer)this.properties.set(Integer.valueOf(value), 3)).intValue());
  }

  public int getArrowY()
  {
    return this.arrowPosition.getY();
  }

  public void setArrowY(int value)
  {
    this.arrowPosition.setY(((Integer)this.properties.set(Integer.valueOf(value), 4)).intValue());
  }

  @Override
  public Rectangle getBoundsNormalized()
  {
    // Without an arrow the base class bounds are returned unchanged.
    Rectangle result = super.getBoundsNormalized().toRectangle();
    if (this.useArrow)
    {
      Rectangle arrowBounds = super.normalize(this.arrowPosition.toRectangle()).toRectangle();
      // With an arrow the result becomes Rectangle.b of the body and the normalized arrow
      // rectangle, then grows by the cap's width and height so the arrowhead fits; a null cap
      // skips that growth.
      result.setTo(Rectangle.b(result.toRectangle(), arrowBounds.toRectangle()));
      if (this.arrowCap != null)
        result.inflate((int)this.arrowCap.arrowCap.getWidth(), (int)this.arrowCap.arrowCap.getHeight());
    }
    return result;
  }

  @Override
  protected String getTypeLabel()
  {
    return "AnnotationBalloon";
  }

  public int getCornerRadius()
  {
    return this.cornerRadius;
  }

  public void setCornerRadius(int value)
  {
    this.cornerRadius = ((Integer)this.properties.set(Integer.valueOf(value), 1)).intValue();
  }

  public int getShadow()
  {
    return this.shadow;
  }

  public void setShadow(int value)
  {
    this.shadow = ((Integer)this.properties.set(Integer.valueOf(value), 2)).intValue();
  }

  public int getTailCorner()
  {
    return this.tailCorner;
  }

  public void setTailCorner(int value)
  {
    this.tailCorner = ((Integer)this.properties.set(Integer.valueOf(value), 5)).intValue();
  }

  public int getTailFactor()
  {
    return this.tailFactor;
  }

  public void setTailFactor(int value)
  {
    this.tailFactor = ((Integer)this.properties.set(Integer.valueOf(value), 0)).intValue();
  }

  @Override
  protected Rectangle getPaddedBounds()
  {
    // Trims the outline to the area text may use, in this order: border width, shadow, the tail
    // strip, then cornerRadius minus 1 so text stays clear of the arcs.
    Rectangle rect = this.objectBounds.toRectangle();
    GeometryUtils.growRectangle(rect, -this.border.getWidth(), -this.border.getWidth());
    GeometryUtils.growRectangle(rect, -this.shadow, -this.shadow);
    rect.setTo(super.normalize(rect.toRectangle()));
    if (!this.useArrow)
    {
      // leave room for the tail on the side of the tail corner
      int tailWidth = rect.getWidth() / this.tailFactor;
      int tailHeight = rect.getHeight() / this.tailFactor;
      rect.setWidth(rect.getWidth() - tailWidth);
      rect.setHeight(rect.getHeight() - tailHeight);
      switch (this.tailCorner)
      {
      case 0:
        rect.setX(rect.getX() + tailWidth);
        rect.setY(rect.getY() + tailHeight);
        break;
      case 1:
        rect.setY(rect.getY() + tailHeight);
        break;
      case 3:
        rect.setX(rect.getX() + tailWidth); break;
      case 2:
      }
    }
    GeometryUtils.growRectangle(rect, -(this.cornerRadius - 1), -(this.cornerRadius - 1));
    return rect;
  }

  public boolean isUseArrow()
  {
    return this.useArrow;
  }

  public void setUseArrow(boolean value)
  {
    this.useArrow = ((Boolean)this.properties.set(Boolean.valueOf(value), 7)).booleanValue();
  }

  // Returns the three points of the tail and shrinks rect to the body of the balloon.
  private Point[] computeTailPoints(Rectangle rect)
  {
    // The radii take the sign of the width and height so that on a rectangle with negative size
    // the tail points still step inward from the edges.
    int radiusX = this.cornerRadius * (rect.getWidth() < 0 ? -1 : 1);
    int radiusY = this.cornerRadius * (rect.getHeight() < 0 ? -1 : 1);
    // Tail size is measured on the full rectangle before it shrinks; a 120 by 60 rectangle with
    // factor 12 gives 10 and 5.
    int tailWidth = (rect.getRight() - rect.getLeft()) / this.tailFactor;
    int tailHeight = (rect.getBottom() - rect.getTop()) / this.tailFactor;
    Point[] points = Point.createArray(3);
    switch (this.tailCorner)
    {
    case 0:
      points[1].setX(rect.getLeft());
      points[1].setY(rect.getTop());
      rect.setX(rect.getX() + tailWidth);
      rect.setWidth(rect.getWidth() - tailWidth);
      rect.setY(rect.getY() + tailHeight);
      rect.setHeight(rect.getHeight() - tailHeight);
      points[0].setX(rect.getLeft());
      points[0].setY(rect.getTop() + radiusY);
      points[2].setX(rect.getLeft() + radiusX);
      points[2].setY(rect.getTop());
      break;
    case 1:
      points[1].setX(rect.getRight());
      points[1].setY(rect.getTop());
      rect.setWidth(rect.getWidth() - tailWidth);
      rect.setY(rect.getY() + tailHeight);
      rect.setHeight(rect.getHeight() - tailHeight);
      points[2].setX(rect.getRight());
      points[2].setY(rect.getTop() + radiusY);
      points[0].setX(rect.getRight() - radiusX);
      points[0].setY(rect.getTop());
      break;
    case 3:
      points[1].setX(rect.getLeft());
      points[1].setY(rect.getBottom());
      rect.setX(rect.getX() + tailWidth);
      rect.setWidth(rect.getWidth() - tailWidth);
      rect.setHeight(rect.getHeight() - tailHeight);
      points[2].setX(rect.getLeft());
      points[2].setY(rect.getBottom() - radiusY);
      points[0].setX(rect.getLeft() + radiusX);
      points[0].setY(rect.getBottom());
      break;
    // Any index outside 0 to 3 is treated as the bottom-right corner.
    case 2:
    default:
      points[1].setX(rect.getRight());
      points[1].setY(rect.getBottom());
      rect.setWidth(rect.getWidth() - tailWidth);
      rect.setHeight(rect.getHeight() - tailHeight);
      points[0].setX(rect.getRight());
      points[0].setY(rect.getBottom() - radiusY);
      points[2].setX(rect.getRight() - radiusX);
      points[2].setY(rect.getBottom());
    }
    return points;
  }

  @Override
  protected void updateLayout(boolean value)
  {
    // The arrow end depends on objectBounds and cornerRadius, so it is recomputed after every
    // layout pass.
    super.updateLayout(value);
    updateArrowPosition();
  }

  @Override
  public void flipAround(boolean vertical, int position)
  {
    super.flipAround(vertical, position);
    // A vertical flip swaps top and bottom (0 and 3, 1 and 2); a horizontal flip swaps left and
    // right (0 and 1, 2 and 3). The arrow is then recomputed for the new corner.
    switch (this.tailCorner)
    {
    case 0:
      this.tailCorner = (vertical ? 3 : 1);
      break;
    case 3:
      this.tailCorner = (vertical ? 0 : 2);
      break;
    case 2:
      this.tailCorner = (vertical ? 1 : 3);
      break;
    case 1:
      this.tailCorner = (vertical ? 2 : 0);
    }
    updateArrowPosition();
  }

  private PropertyManager.PropertyKey createPersistState()
  {
    return null;
  }

  @Override
  protected void paint(IGraphicsEx graphics, Brush brush, Pen pen, boolean shapeOnly, Rectangle rect)
  {
    // The line runs from the far end of arrowPosition back to its x, y, so the custom end cap
    // lands on the ArrowX/ArrowY point.
    if (this.useArrow)
    {
      if (this.arrowCap != null)
        pen.setCustomEndCap(this.arrowCap.arrowCap);
      graphics.drawLine(pen, this.arrowPosition.getRight(), this.arrowPosition.getBottom(), this.arrowPosition.getLeft(), this.arrowPosition.getTop());
      // The same pen outlines the balloon below, so the custom cap is replaced with end cap style
      // 16 before that.
      pen.setEndCap(16);
    }
    // The body is drawn inside the shadow margin, and the normalized result is kept in the bounds
    // field.
    GeometryUtils.growRectangle(rect, -this.shadow, -this.shadow);
    rect.setTo(super.normalize(rect.toRectangle()));
    this.bounds.setTo(rect);
    // The shadow is drawn first so the body covers it; it is skipped for shape-only passes, for a
    // shadow of 0 or less, and when the color field equals transparent.
    if ((!shapeOnly) && (this.shadow > 0) && (Color.colorsDiffer(this.color.copyColor(), Color.getTransparent().copyColor())))
    {
      Color shadowColor = Color.a(128, 0, 0, 0).copyColor();
      SolidBrush shadowBrush = new SolidBrush(shadowColor.copyColor());
      graphics.setElementId("AnnotationBalloonShadow");
      // The shadow copy is offset right and down by the shadow amount and has no pen, so only a
      // fill is drawn; the element id is set for it and cleared afterwards.
      drawBalloonPath(graphics, shadowBrush, null, new Rectangle(rect.getX() + this.shadow, rect.getY() + this.shadow, rect.getWidth(), rect.getHeight()), this.cornerRadius, this.cornerRadius);
      graphics.setElementId("");
      shadowBrush.release();
    }
    drawBalloonPath(graphics, brush, pen, rect.toRectangle(), this.cornerRadius, this.cornerRadius);
    if ((!shapeOnly) && (this.text != null))
      super.paintText(graphics);
  }

  @Override
  protected void readProperties(IPersistReader reader)
  {
    super.readProperties(reader);
    if (0 == 0)
    {
      this.properties.read(reader);
      int styleBit2 = (reader.getStyle() & 0x2) != 0 ? 1 : 0;
      // With style bit 0x1 clear, a property absent from the input returns to its default; with
      // the bit set, absent properties keep their current values.
      int resetMissing = (reader.getStyle() & 0x1) == 0 ? 1 : 0;
      boolean found = false;
      // Each block follows one pattern: shouldRead gates the read, a found value goes through
      // properties.set, and found is cleared before the next block so one property's result never
      // leaks into the next.
      if (this.properties.shouldRead(reader, 0))
      {
        IPersistReader.IntValue intValue = new IPersistReader.IntValue("TailFactor", 0);
        found = reader.readInt(intValue);
        int value = intValue.value;
        if (found)
          this.tailFactor = ((Integer)this.properties.set(Integer.valueOf(value), 0)).intValue();
      }
      if ((resetMissing != 0) && (!found))
        resetTailFactor();
      found = false;
      if (this.properties.shouldRead(reader, 1))
      {
        IPersistReader.IntValue intValue = new IPersistReader.IntValue("CornerRadius", 0);
        found = reader.readInt(intValue);
        int value = intValue.value;
        if (found)
          this.cornerRadius = ((Integer)this.properties.set(Integer.valueOf(value), 1)).intValue();
      }
      if ((resetMissing != 0) && (!found))
        resetCornerRadius();
      found = false;
      if (this.properties.shouldRead(reader, 2))
      {
        IPersistReader.IntValue intValue = new IPersistReader.IntValue("Shadow", 0);
        found = reader.readInt(intValue);
        int value = intValue.value;
        if (found)
          this.shadow = ((Integer)this.properties.set(Integer.valueOf(value), 2)).intValue();
      }
      if ((resetMissing != 0) && (!found))
        resetShadow();
      found = false;
      if (this.properties.shouldRead(reader, 3))
      {
        IPersistReader.IntValue intValue = new IPersistReader.IntValue("ArrowX", 0);
        found = reader.readInt(intValue);
        int value = intValue.value;
        if (found)
          this.arrowPosition.setX(((Integer)this.properties.set(Integer.valueOf(value), 3)).intValue());
      }
      if ((resetMissing != 0) && (!found))
        resetArrowX();
      found = false;
      if (this.properties.shouldRead(reader, 4))
      {
        IPersistReader.IntValue intValue = new IPersistReader.IntValue("ArrowY", 0);
        found = reader.readInt(intValue);
        int value = intValue.value;
        if (found)
          this.arrowPosition.setY(((Integer)this.properties.set(Integer.valueOf(value), 4)).intValue());
      }
      if ((resetMissing != 0) && (!found))
        resetArrowY();
      found = false;
      if (this.properties.shouldRead(reader, 5))
      {
        // The reader's result comes back in enumValue.found, and the raw long is narrowed to int
        // before it is stored.
        IPersistReader.EnumValue enumValue = new IPersistReader.EnumValue("TailCorner", Type.fromClass(BalloonTailCorner.Underlying.class), found);
        long rawValue = reader.readEnum(enumValue);
        found = enumValue.found;
        int value = (int)rawValue;
        if (found)
          this.tailCorner = ((Integer)this.properties.set(Integer.valueOf(value), 5)).intValue();
      }
      if ((resetMissing != 0) && (!found))
        resetTailCorner();
      found = false;
      if (this.properties.shouldRead(reader, 6))
      {
        // The current cap goes in with the request; only when objectValue.loaded is true does the
        // object read replace it.
        IPersistReader.ObjectValue objectValue = new IPersistReader.ObjectValue("ArrowCap", this.arrowCap, Type.fromClass(ArrowCapPersistable.class), found);
        com.belnevo.sfxnet.System.Object readObject = reader.readObject(objectValue);
        found = objectValue.loaded;
        ArrowCapPersistable readCap = (ArrowCapPersistable)readObject;
        if (found)
          this.arrowCap = readCap;
      }
      // Unlike the other properties, a missing ArrowCap is cleared to null rather than restored to
      // the cap the constructor made.
      if ((resetMissing != 0) && (!found))
        this.arrowCap = null;
      found = false;
      if (this.properties.shouldRead(reader, 7))
      {
        IPersistReader.BoolValue boolValue = new IPersistReader.BoolValue("UseArrow", false);
        found = reader.readBoolean(boolValue);
        boolean value = boolValue.value;
        if (found)
          this.useArrow = ((Boolean)this.properties.set(Boolean.valueOf(value), 7)).booleanValue();
      }
      if ((resetMissing != 0) && (!found))
        resetUseArrow();
    }
  }

  @Override
  protected void loadState()
  {
    super.loadState();
    this.properties.loadState();
  }

  @Override
  public void offsetBounds(int dx, int dy, boolean inProgress, boolean value)
  {
    // During a drag in progress the arrow is left alone; it is recomputed once the move ends.
    super.offsetBounds(dx, dy, inProgress, value);
    if (!inProgress)
      updateArrowPosition();
  }

  private void drawBalloonPath(IGraphicsEx graphics, Brush brush, Pen pen, Rectangle rect, int radiusX, int radiusY)
  {
    // The outline is one closed figure: the tail lines when there is no arrow, then the corner
    // arcs clockwise.
    GraphicsPath path = new GraphicsPath();
    path.startFigure();
    if (!this.useArrow)
    {
      // computeTailPoints shrinks rect in place and the arcs below are computed from the shrunk
      // rectangle, so this call must come before the corners array is built.
      Point[] points = computeTailPoints(rect);
      for (int i = 1; i < points.length; i++)
      {
        Point previous = points[(i - 1)];
        path.addLine(previous.clone(), points[i].clone());
      }
    }
    // Each arc box is 2 radii wide and high and tucked into its corner; array index i matches tail
    // corner i, from top-left starting at 180 degrees round to bottom-left.
    ArcSegment[] corners = { new ArcSegment(rect.getLeft(), rect.getTop(), 2 * radiusX, 2 * radiusY, 180, 90), new ArcSegment(rect.getRight() - 2 * radiusX, rect.getTop(), 2 * radiusX, 2 * radiusY, 270, 90), new ArcSegment(rect.getRight() - 2 * radiusX, rect.getBottom() - 2 * radiusY, 2 * radiusX, 2 * radiusY, 0, 90), new ArcSegment(rect.getLeft(), rect.getBottom() - 2 * radiusY, 2 * radiusX, 2 * radiusY, 90, 90) };
    // corners are added clockwise; without an arrow the tail corner gets no arc
    int count = this.useArrow ? 4 : 3;
    // The index is advanced before each use. Example: tail corner 2 adds arcs 3, 0 and 1, picking
    // up after the tail's last point on the bottom edge; with an arrow the start 0 gives arcs 1,
    // 2, 3 and 0.
    int corner = this.useArrow ? 0 : this.tailCorner;
    for (int i = 0; i < count; i++)
    {
      corner = (corner + 1) % 4;
      corners[corner].appendTo(path);
    }
    path.closeFigure();
    // The shadow call passes a null pen; with both pen and brush null the path is built but
    // nothing is drawn.
    if ((pen != null) || (brush != null))
      graphics.fillPath(brush, pen, path);
    path.dispose();
  }

  @Override
  public boolean scaleBy(Point newSize, Point oldSize)
  {
    // The snapshot is taken before any change so revertBounds can restore it.
    this.savedCornerRadius = this.cornerRadius;
    this.savedShadow = this.shadow;
    this.savedArrowPosition.setTo(this.arrowPosition);
    // Only a change in height rescales; radius and shadow follow the vertical ratio and the arrow
    // rectangle each axis. Example: radius 5 with height going from 100 to 150 gives 5 * 150 / 100
    // = 7 after integer truncation.
    if (newSize.getY() != oldSize.getY())
    {
      this.cornerRadius = (this.cornerRadius * newSize.getY() / oldSize.getY());
      this.shadow = (this.shadow * newSize.getY() / oldSize.getY());
      this.arrowPosition.setX(this.arrowPosition.getLeft() * newSize.getX() / oldSize.getX());
      this.arrowPosition.setY(this.arrowPosition.getTop() * newSize.getY() / oldSize.getY());
      this.arrowPosition.setWidth(this.arrowPosition.getWidth() * newSize.getX() / oldSize.getX());
      this.arrowPosition.setHeight(this.arrowPosition.getHeight() * newSize.getY() / oldSize.getY());
    }
    return super.scaleBy(newSize.clone(), oldSize.clone());
  }

  /**
   * Each reset stores the default handed to properties.reset: arrow point 0, 0, radius 5, shadow
   * 3, corner 0, factor 12 and no arrow, matching the constructor.
   */
  public void resetArrowX()
  {
    this.arrowPosition.setX(((Integer)this.properties.reset(3, Integer.valueOf(0))).intValue());
  }

  public void resetArrowY()
  {
    this.arrowPosition.setY(((Integer)this.properties.reset(4, Integer.valueOf(0))).intValue());
  }

  public void resetCornerRadius()
  {
    this.cornerRadius = ((Integer)this.properties.reset(1, Integer.valueOf(5))).intValue();
  }

  @Override
  protected void saveState()
  {
    super.saveState();
    this.properties.saveState();
  }

  public void resetShadow()
  {
    this.shadow = ((Integer)this.properties.reset(2, Integer.valueOf(3))).intValue();
  }

  public void resetTailCorner()
  {
    this.tailCorner = ((Integer)this.properties.reset(5, Integer.valueOf(0))).intValue();
  }

  public void resetTailFactor()
  {
    this.tailFactor = ((Integer)this.properties.reset(0, Integer.valueOf(12))).intValue();
  }

  public void resetUseArrow()
  {
    this.useArrow = ((Boolean)this.properties.reset(7, Boolean.valueOf(false))).booleanValue();
  }

  @Override
  public void applyAnchoredResize(int dx, int dy, boolean inProgress, int anchor, boolean value)
  {
    super.applyAnchoredResize(dx, dy, inProgress, anchor, value);
    if (!inProgress)
    {
      // Once the resize ends, the arrow follows the final bounds.
      updateArrowPosition();
    }
    else if (!this.useArrow)
    {
      // a negative size moves the tail to the opposite corner
      if (this.objectBounds.getWidth() < 0)
      {
        // Example: dragging the right edge past the left makes the width negative; a positive
        // height then selects corner 1 and a negative one corner 2. Any corner chosen before is
        // overwritten on each in-progress step.
        if (this.objectBounds.getHeight() < 0)
          this.tailCorner = 2;
        else
          this.tailCorner = 1;
      }
      else if (this.objectBounds.getHeight() < 0)
        this.tailCorner = 3;
      else
        this.tailCorner = 0;
    }
  }

  @Override
  protected void handleCommand(AnnotationBase.PersistFrame frame)
  {
    // The manager handles this frame at its own level and the base class gets a child frame one
    // level deeper at index 0; saveItem uses the same level scheme, so the two must change
    // together.
    this.properties.visit(frame.item, frame.level, frame.index);
    AnnotationBase.PersistFrame childFrame = new AnnotationBase.PersistFrame(frame.item, frame.level + 1, 0, frame.hasValue, frame.changed, frame.removed);
    super.handleCommand(childFrame);
    frame.changed = childFrame.changed;
    frame.removed = childFrame.removed;
    // The base class flags are kept and combined by OR with the manager's own changed and removed
    // state.
    frame.changed = ((this.properties.isChanged()) || (frame.changed));
    frame.removed = ((this.properties.isRemoved()) || (frame.removed));
  }

  @Override
  public void revertBounds()
  {
    // Restores the values scaleBy saved; before any scaleBy these are the zeros and the empty
    // rectangle the fields start with.
    this.cornerRadius = this.savedCornerRadius;
    this.shadow = this.savedShadow;
    this.arrowPosition.setTo(this.savedArrowPosition);
    super.revertBounds();
  }

  @Override
  protected void saveItem(ChartItem item, int level, int index, boolean recurse)
  {
    // The manager's entry goes at this level and the base class entries one level deeper,
    // mirroring handleCommand.
    this.properties.insert(item, level, index);
    super.saveItem(item, level + 1, 0, recurse);
  }

  @Override
  public void flipAroundPoint(boolean clockwise, Point center)
  {
    super.flipAroundPoint(clockwise, center.clone());
    // A quarter turn moves the tail one corner clockwise or back; adding 4 before subtracting
    // keeps the index non-negative, so 0 goes to 3.
    if (clockwise)
      this.tailCorner = ((this.tailCorner + 1) % 4);
    else
      this.tailCorner = ((this.tailCorner + 4 - 1) % 4);
  }

  @Override
  protected void writeProperties(IPersistWriter writer)
  {
    super.writeProperties(writer);
    if (0 == 0)
    {
      this.properties.write(writer);
      int styleBit2 = (writer.getStyle() & 0x2) != 0 ? 1 : 0;
      // Every property except ArrowCap is guarded by shouldWrite; ArrowCap is written on each
      // call.
      if (this.properties.shouldWrite(writer, 0))
        writer.writeInt("TailFactor", this.tailFactor);
      if (this.properties.shouldWrite(writer, 1))
        writer.writeInt("CornerRadius", this.cornerRadius);
      if (this.properties.shouldWrite(writer, 2))
        writer.writeInt("Shadow", this.shadow);
      if (this.properties.shouldWrite(writer, 3))
        writer.writeInt("ArrowX", this.arrowPosition.getX());
      if (this.properties.shouldWrite(writer, 4))
        writer.writeInt("ArrowY", this.arrowPosition.getY());
      // Written as the same BalloonTailCorner.Underlying enum type that readProperties reads back.
      if (this.properties.shouldWrite(writer, 5))
        writer.writeEnum("TailCorner", this.tailCorner, Type.fromClass(BalloonTailCorner.Underlying.class));
      writer.writeObject("ArrowCap", this.arrowCap, Type.fromClass(ArrowCapPersistable.class));
      if (this.properties.shouldWrite(writer, 7))
        writer.writeBoolean("UseArrow", this.useArrow);
    }
  }

  @Override
  public void setBounds(Rectangle rect, boolean inProgress)
  {
    super.setBounds(rect.toRectangle(), inProgress);
    // As in offsetBounds, the arrow is recomputed only when the change is final.
    if (!inProgress)
      updateArrowPosition();
  }

  /**
   * These report whether the manager holds an explicit value at the given index.
   */
  private boolean isArrowXSet()
  {
    return this.properties.isSet(3);
  }

  private boolean isArrowYSet()
  {
    return this.properties.isSet(4);
  }

  private boolean isCornerRadiusSet()
  {
    return this.properties.isSet(1);
  }

  private boolean isShadowSet()
  {
    return this.properties.isSet(2);
  }

  private boolean isTailCornerSet()
  {
    return this.properties.isSet(5);
  }

  private boolean isTailFactorSet()
  {
    return this.properties.isSet(0);
  }

  private boolean isUseArrowSet()
  {
    return this.properties.isSet(7);
  }

  @Override
  protected void measureText(IGraphicsEx graphics)
  {
    // After the base class measures the text, the box grows by radius and shadow, and without an
    // arrow it is scaled up so that getPaddedBounds' cut of 1/tailFactor leaves the text size.
    // Example: width 110 and factor 12 give round(110 * 12 / 11) = 120, and 120 / 12 = 10 leaves
    // 110.
    super.measureText(graphics);
    Rectangle rect = this.objectBounds.toRectangle();
    GeometryUtils.growRectangle(rect, this.cornerRadius, this.cornerRadius);
    GeometryUtils.growRectangle(rect, this.shadow, this.shadow);
    if (!this.useArrow)
    {
      rect.setWidth((int)MathHelper.round(rect.getWidth() * ((double)this.tailFactor / (this.tailFactor - 1))));
      rect.setHeight((int)MathHelper.round(rect.getHeight() * ((double)this.tailFactor / (this.tailFactor - 1))));
    }
    this.objectBounds.setTo(rect);
    // updateLayout in this class also reruns updateArrowPosition, so the arrow follows the new
    // size.
    updateLayout(false);
  }

  // Points the arrow from its start position to the tail corner of the balloon.
  private void updateArrowPosition()
  {
    if (this.useArrow)
    {
      // The end of the line inside the body is inset one radius from the edges, with the radius
      // sign following the size sign as in computeTailPoints.
      Rectangle rect = this.objectBounds.toRectangle();
      int radiusX = this.cornerRadius * (rect.getWidth() < 0 ? -1 : 1);
      int radiusY = this.cornerRadius * (rect.getHeight() < 0 ? -1 : 1);
      switch (this.tailCorner)
      {
      // Example: objectBounds at 0, 0 sized 100 by 50, radius 5 and arrow point (-40, -20) give
      // width 100 + 40 - 5 = 135 and height 0 + 20 + 5 = 25, so the line ends at (95, 5).
      case 0:
        this.arrowPosition.setWidth(rect.getRight() - this.arrowPosition.getX() - radiusX);
        this.arrowPosition.setHeight(rect.getY() - this.arrowPosition.getY() + radiusY);
        break;
      case 1:
        this.arrowPosition.setWidth(rect.getX() - this.arrowPosition.getX() + radiusX);
        this.arrowPosition.setHeight(rect.getY() - this.arrowPosition.getY() + radiusY);
        break;
      case 2:
        this.arrowPosition.setWidth(rect.getX() - this.arrowPosition.getX() + radiusX);
        this.arrowPosition.setHeight(rect.getBottom() - this.arrowPosition.getY() - radiusY);
        break;
      case 3:
      default:
        this.arrowPosition.setWidth(rect.getRight() - this.arrowPosition.getX() - radiusX);
        this.arrowPosition.setHeight(rect.getBottom() - this.arrowPosition.getY() - radiusY);
      }
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((AnnotationBalloon)source);
    // arrowCap is assigned the same reference, so both objects then hold one cap wrapper; the two
    // rectangles take values through setTo.
    this.arrowCap = ((AnnotationBalloon)source).arrowCap;
    this.cornerRadius = ((AnnotationBalloon)source).cornerRadius;
    this.savedCornerRadius = ((AnnotationBalloon)source).savedCornerRadius;
    this.savedShadow = ((AnnotationBalloon)source).savedShadow;
    this.arrowPosition.setTo(((AnnotationBalloon)source).arrowPosition);
    this.savedArrowPosition.setTo(((AnnotationBalloon)source).savedArrowPosition);
    this.shadow = ((AnnotationBalloon)source).shadow;
    this.tailCorner = ((AnnotationBalloon)source).tailCorner;
    this.tailFactor = ((AnnotationBalloon)source).tailFactor;
    this.useArrow = ((AnnotationBalloon)source).useArrow;
    this.properties.copyFrom(((AnnotationBalloon)source).properties);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initializeFields();
  }

  @Override
  public void initializeFields()
  {
    // Gives this object its own Rectangle and PropertyManager instances, separate from those of
    // any source it is later copied from.
    this.arrowPosition = new Rectangle();
    this.savedArrowPosition = new Rectangle();
    this.properties = new PropertyManager();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation_8();
  }

  static final class ArcSegment extends pr
  {
    /**
     * Box and angles in degrees, passed to GraphicsPath.addArc.
     */
    private Rectangle bounds = new Rectangle();
    private int startAngle = 0;
    private int sweepAngle = 0;

    public ArcSegment(int x, int y, int width, int height, int start, int sweep)
    {
      setGeometry(x, y, width, height, start, sweep);
    }

    public ArcSegment()
    {
      reset();
    }

    // An empty rectangle adds a single point instead of an arc.
    public void appendTo(GraphicsPath path)
    {
      // With cornerRadius 0 the box has zero size, so a zero-length line at its location keeps the
      // corner point in the outline and the corner comes out square.
      if ((this.bounds.getWidth() != 0) && (this.bounds.getHeight() != 0))
        path.addArc(this.bounds.toRectangle(), this.startAngle, this.sweepAngle);
      else
        path.addLine(this.bounds.getLocation().clone(), this.bounds.getLocation().clone());
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
      super._shallowCopyFrom((ArcSegment)source);
      this.bounds.setTo(((ArcSegment)source).bounds);
      this.startAngle = ((ArcSegment)source).startAngle;
      this.sweepAngle = ((ArcSegment)source).sweepAngle;
      return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
      super._initializeValueTypeFields();
      initFields();
    }

    public void initFields()
    {
      this.bounds = new Rectangle();
    }

    /**
     * Copies the source's box and angles into this segment and returns it.
     */
    public ArcSegment assign(ArcSegment source)
    {
      return (ArcSegment)_shallowCopyFrom(source);
    }

    public ArcSegment copy()
    {
      return (ArcSegment)_memberwiseClone();
    }

    public static ArcSegment[] createArray(int length)
    {
      ArcSegment[] segments = new ArcSegment[length];
      for (int i = 0; i < length; i++)
        segments[i] = new ArcSegment();
      return segments;
    }

    /**
     * Two segments are equal when their boxes and both angles match.
     */
    protected boolean isEqual(com.belnevo.sfxnet.System.Object other)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(other, null))
        return false;
      if (!(other instanceof ArcSegment))
        return false;

      if (!this.bounds.Equals(((ArcSegment)other).bounds.toRectangle()))
        return false;

      if (this.startAngle != ((ArcSegment)other).startAngle)
        return false;

      if (this.sweepAngle != ((ArcSegment)other).sweepAngle)
        return false;

      return true;
    }

    protected int computeHash()
    {
      // Sums the three hashes, so segments that are equal under isEqual hash alike.
      int hash = 0;
      hash += this.bounds.GetHashCode();
      hash += Int32.box(this.startAngle).GetHashCode();
      hash += Int32.box(this.sweepAngle).GetHashCode();
      return hash;
    }

    public void setGeometry(int x, int y, int width, int height, int start, int sweep)
    {
      this.bounds.set(x, y, width, height);
      this.startAngle = start;
      this.sweepAngle = sweep;
    }

    public void reset()
    {
      this.bounds.reset();
      this.startAngle = 0;
      this.sweepAngle = 0;
    }

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Annotation_8();
    }

    public pr copyBase()
    {
      return copy();
    }
  }

  /**
   * Index constants for the PropertyManager slots; they match the order of propertyNames and the
   * literal indices used by the setters, persistence and reset methods.
   */
  static final class PropertyIndex extends com.belnevo.sfxnet.System.Object
  {
    public static final int tailFactorIndex = 0;
    public static final int cornerRadiusIndex = 1;
    public static final int Shadow = 2;
    public static final int arrowXIndex = 3;
    public static final int arrowYIndex = 4;
    public static final int tailCornerIndex = 5;
    public static final int arrowCapIndex = 6;
    public static final int useArrowIndex = 7;

    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_Annotation_8();
    }

    private PropertyIndex()
    {
    }
  }
}
