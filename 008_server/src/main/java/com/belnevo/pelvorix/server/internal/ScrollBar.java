/*
 * Models and paints a chart scroll bar that acts as a ChartElement3. A caller first passes update
 * the track length, visible ratio, maximum position and flag bits, which fix the thumb length and
 * page step. paint then takes the bar bounds and colours, places the thumb from the current
 * position, and draws the track, the thumb and two ArrowButton instances. It also registers
 * command and hand-cursor areas on the Canvas. When one of those areas fires, handleCommand moves
 * position by one or by a page, kept within 0..size, and hands the bar back to its ModelHolder.
 * Flags and Direction each pair a Java enum with an int wrapper class for bit tests and
 * conversions.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Cursors;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.Point;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Three methods share state: update sizes the thumb, render places it, and handleCommand moves
 * position. Only update and handleCommand keep position inside its range.
 */
public final class ScrollBar extends com.belnevo.sfxnet.System.Object implements ChartElement3
{

  /**
   * Fields start empty and zero, so canScroll is false and nothing paints until update supplies a
   * positive maximum. host must not be null, which the debug assertion checks.
   */
  public ScrollBar(ModelHolder host)
  {
    this.trackBounds = new Rectangle();
    this.thumbBounds = new Rectangle();
    this.thumbLength = 0;
    this.m_size = 0;
    this.pageStep = 0;
    this.position = 0;
    this.m_flags = 0;
    this.ratio = 0;
    this.host = null;
    Debug.assertTrue(host != null);
    this.host = host;
  }

  /**
   * The whole bar area in pixels, refilled on each paint from PaintParams.bounds. The thumb
   * geometry and the arrow geometry are both derived from it.
   */
  private Rectangle trackBounds;

  /**
   * render recomputes this from position on every paint, so it only matches the current position
   * after a paint.
   */
  private Rectangle thumbBounds;

  /**
   * The thumb's extent along the bar. update sets it to ratio times the usable length, and render
   * raises it to at least 10 pixels.
   */
  private int thumbLength;

  /**
   * The largest position value; position runs from 0 to this. Zero disables scrolling through
   * canScroll.
   */
  private int m_size;

  /**
   * How far one page command moves position, computed by update. When it is 0, page commands leave
   * position unchanged but still notify the host.
   */
  private int pageStep;

  private int position;

  /**
   * Bit mask of Flags.Underlying constants, tested for Horz, DrawBox, Top2Bottom and Hidden.
   */
  private int m_flags;

  /**
   * update uses this both to size the thumb (ratio times the usable length) and to derive the
   * content length (track size divided by ratio).
   */
  private double ratio;

  /**
   * Receives setModel after every handled command and supplies the description text used by
   * getText.
   */
  private ModelHolder host;

  /**
   * Same value as the literal floor that render applies to thumbLength.
   */
  public static final int MIN_THUMB_LENGTH = 10;

  /** The thickness of the bar, the 10 pixels the scroll bar painters use. */
  public static final com.belnevo.sfxnet.System.Int32 WIDTH = new com.belnevo.sfxnet.System.Int32(10);

  public int getPosition()
  {
    return this.position;
  }

  /**
   * Stores the value without checks; range clamping happens only in update and handleCommand.
   */
  public void setPosition(int value)
  {
    this.position = value;
  }

  public int getSize()
  {
    return m_size;
  }

  public double getRatio()
  {
    return this.ratio;
  }

  public Rectangle getTrackBounds()
  {
    return this.trackBounds;
  }

  public boolean isHorizontal()
  {
    return (this.m_flags & Flags.Underlying.Horz) != 0;
  }

  public boolean isVisible()
  {
    return (this.m_flags & Flags.Underlying.Hidden) == 0;
  }

  /**
   * Only the Hidden bit changes; every other flag bit is kept.
   */
  public void setVisible(boolean value)
  {
    if (value)
    {
      this.m_flags &= ~Flags.Underlying.Hidden;
    }
    else
    {
      this.m_flags |= Flags.Underlying.Hidden;
    }
  }

  /**
   * Requires a positive maximum as well as visibility. render relies on this to divide by m_size
   * without a zero divisor.
   */
  public boolean canScroll()
  {
    return this.m_size > 0 && this.isVisible();
  }

  public int getFlags()
  {
    return this.m_flags;
  }

  public void setFlags(int value)
  {
    this.m_flags = value;
  }

  public com.belnevo.sfxnet.System.Object getData()
  {
    return null;
  }

  public int getObjectType()
  {
    return 11;
  }

  /**
   * Places the thumb, paints the bar and registers hit areas. It uses thumbLength from update and
   * trackBounds from paint, so nothing is drawn until update has set a positive maximum.
   */
  private void render(Canvas paintHandler, com.belnevo.sfxnet.System.Drawing.Color trackColor, com.belnevo.sfxnet.System.Drawing.Color thumbColor)
  {
    if (!this.canScroll())
    {
      return;
    }
    boolean isHorizontal = (this.m_flags & Flags.Underlying.Horz) != 0;
    boolean isTop2Bottom = (this.m_flags & Flags.Underlying.Top2Bottom) != 0;
    if (this.thumbLength < 10)
    {
      this.thumbLength = 10;
    }
    // Pixels kept free at each end for an arrow, equal to ArrowButton.SPACE. The thumb moves only
    // between these two ends, with a one-pixel gap at each side.
    int SPACE = 11;
    if (isHorizontal)
    {
      int length = SPACE + 1;

      // The offset is linear in position. With width 200, thumb 90, position 50 and size 100 it is
      // 12 + (200 - 22 - 2 - 90) * 50 / 100 = 55. At position 100 the thumb ends at 12 + 86 + 90 =
      // 188, which is 12 pixels short of the end and mirrors the start.
      length += (this.trackBounds.getWidth() - SPACE * 2 - 2 -
                 this.thumbLength) * this.position /
                this.m_size;

      int x = this.trackBounds.getX() + length;
      // The thumb is inset 2 pixels from the track edge and is 7 pixels thick across the bar.
      this.thumbBounds.setBounds(x, this.trackBounds.getY() + 2, this.thumbLength, 7);
    }
    else
    {
      int length = SPACE + 1;

      length += (this.trackBounds.getHeight() - SPACE * 2 - 2 -
                 this.thumbLength) * this.position /
                this.m_size;

      int y = 0;
      // With Top2Bottom the offset is measured from the top; otherwise it is measured from the
      // bottom, so position 0 puts the thumb at the lower end.
      if (isTop2Bottom)
      {
        y = this.trackBounds.getTop() + length;
      }
      else
      {
        y = this.trackBounds.getBottom() - this.thumbLength - length;
      }
      this.thumbBounds.setBounds(this.trackBounds.getX() + 2, y, 7, this.thumbLength);
    }
    // Smoothing is switched off for the axis-aligned rectangles and restored once the thumb is
    // filled, so the caller's mode is back in place before the arrows draw.
    int smoothingMode = paintHandler.getSmoothingMode();
    paintHandler.setSmoothingMode(0);
    Brush brush = null;
    // With DrawBox the track is filled with trackColor and outlined in thumbColor; without it only
    // the thumb and the arrows are drawn.
    if ((this.m_flags & Flags.Underlying.DrawBox) != 0)
    {
      {
        brush = new SolidBrush(trackColor.copy());
        try
        {
          paintHandler.fillRectangle(brush, this.trackBounds.getX(),
                        this.trackBounds.getY(), this.trackBounds.getWidth(),
                        this.trackBounds.getHeight());
        }
        finally
        {
          brush.dispose();
        }
      }
      {
        Pen pen = ScrollBar.createPen(thumbColor.copy(), 1);
        try
        {
          paintHandler.drawRectangle(pen, this.trackBounds.getX(),
                        this.trackBounds.getY(), this.trackBounds.getWidth(),
                        this.trackBounds.getHeight());
        }
        finally
        {
          pen.dispose();
        }
      }
    }
    {
      // This brush outlives the thumb fill because every arrow is drawn with it. It is disposed
      // only after the loop.
      brush = new SolidBrush(thumbColor.copy());
      paintHandler.fillRectangle(brush, this.thumbBounds.getX(), this.thumbBounds.getY(),
                    this.thumbBounds.getWidth(), this.thumbBounds.getHeight());
    }
    paintHandler.setSmoothingMode(smoothingMode);
    // The buttons are built from copies of the thumb rectangle just computed, so their page areas
    // follow the current thumb placement.
    ArrowButton[] arrows = this.createArrows();
    for (ArrowButton arrow : arrows)
    {
      arrow.draw(paintHandler, (Brush)brush);
      // Sign picks which one-step command the arrow raises, based on its direction and on
      // Top2Bottom.
      int Sign = arrow.getSign(isTop2Bottom);
      // 29549/29550 step by one, 29551/29552 step by a page (see processCommand)
      paintHandler.addCommandArea((Sign > 0) ? 29549 : 29550, this,
                    arrow.getArrowBounds().duplicate());
      paintHandler.addCursorArea(Cursors.getHand(), arrow.getArrowBounds().duplicate());
      paintHandler.setCurrentObject(null);
      Rectangle area = arrow.getAreaBounds().duplicate();
      // The page area is the gap between the arrow space and the thumb. When the thumb sits
      // against that end the gap has no positive size, so no page command is registered there.
      if (area.getWidth() > 0 && area.getHeight() > 0)
      {
        paintHandler.addCommandArea((Sign > 0) ? 29551 : 29552, this,
                      area.duplicate());
        paintHandler.addCursorArea(Cursors.getHand(), area.duplicate());
      }
      paintHandler.setCurrentObject(null);
    }
    brush.dispose();
  }

  /**
   * Copies args.bounds into the existing trackBounds rather than keeping the args rectangle, then
   * renders with copies of the two colours.
   */
  public void paint(PaintParams args)
  {
    this.trackBounds.set(args.bounds);
    this.render(args.graphics, args.trackColor.copy(), args.thumbColor.copy());
  }

  /**
   * Call this before painting whenever the range or the visible fraction changes. For example,
   * treckSize 200, ratio 0.5 and max 100 give a content length of 400 and a usable size of 200 -
   * 10 * 2 = 180. They then give pageStep = 180 * 100 / (400 - 180) = 81 after integer division,
   * and thumbLength = 0.5 * 180 = 90.
   */
  public void update(int treckSize, double ratio, int max, int flags)
  {
    this.m_size = max;
    // Pulls an existing position down to the new maximum, so a shrinking range never leaves the
    // thumb past the end. The lower bound is not touched here.
    this.position = MathUtil.min(this.m_size, this.position);
    this.ratio = ratio;
    this.m_flags = flags;
    int length = (int)((double)treckSize / this.ratio);
    // The usable length leaves out 10 pixels at each arrow end.
    int size = treckSize - (ScrollBar.ArrowButton.SPACE - 1) * 2;
    // When the content fits inside the usable length there is nothing to page through, so page
    // commands move by 0.
    if (length > size)
    {
      this.pageStep = size * this.m_size / (length - size);
    }
    else
    {
      this.pageStep = 0;
    }

    this.thumbLength = (int)(this.ratio * (double)size);
    // Caps the thumb at the usable length when ratio exceeds 1.
    if (this.thumbLength > size)
    {
      this.thumbLength = size;
    }

  }

  /**
   * Returns two buttons: left then right for a horizontal bar, up then down otherwise. Each button
   * gets its own copies of the track and thumb rectangles.
   */
  private ArrowButton[] createArrows()
  {
    ArrowButton[] brs = new ArrowButton[2];
    if ((this.m_flags & Flags.Underlying.Horz) != 0)
    {
      brs[0] = new ArrowButton(this.trackBounds.duplicate(),
                               this.thumbBounds.duplicate(), Direction.Underlying.Left);
      brs[1] = new ArrowButton(this.trackBounds.duplicate(),
                               this.thumbBounds.duplicate(), Direction.Underlying.Right);
    }
    else
    {
      brs[0] = new ArrowButton(this.trackBounds.duplicate(),
                               this.thumbBounds.duplicate(), Direction.Underlying.Up);
      brs[1] = new ArrowButton(this.trackBounds.duplicate(),
                               this.thumbBounds.duplicate(), Direction.Underlying.Down);
    }
    return brs;
  }

  private static Pen createPen(com.belnevo.sfxnet.System.Drawing.Color color, float width)
  {
    return new Pen(color.copy(), width);
  }

  public int getIndex()
  {
    return -1;
  }

  /**
   * Mode 1 yields "s,H," or "s,V," followed by the host description; every other mode yields null.
   */
  public String getText(int mode)
  {
    switch (mode)
    {
      case 1:
        return com.belnevo.sfxnet.System.String.concat((this.isHorizontal()) ? "s,H" : "s,V",
                          ",", this.host.getDescription());

      default:
        return null;
    }
  }

  /**
   * Follows getText's mode handling, so the result is null for every mode except 1.
   */
  public String getLabel(int mode) { return getText(mode); }

  public com.belnevo.sfxnet.System.Object getItemData(int mode) { return getItem(mode); }

  public com.belnevo.sfxnet.System.Object getItem(int mode)
  {
    return null;
  }

  public boolean containsPoint(int x, int y)
  {
    return false;
  }

  /**
   * Command ids arrive in the width field of the event arguments, using the ids that render
   * registered. With size 100 and pageStep 81, a page up from 50 gives min(131, 100) = 100, and a
   * page down gives max(-31, 0) = 0. Single steps stop at the same two limits.
   */
  public void handleCommand(ChartElement3.CommandArgs e)
  {
    switch (e.eventArgs.width)
    {
      case 29549:
        if (this.getPosition() < this.getSize())
        {
          this.setPosition(this.getPosition() + 1);
        }
        break;

      case 29550:
        if (this.getPosition() > 0)
        {
          this.setPosition(this.getPosition() - 1);
        }
        break;

      case 29551:
        this.setPosition(MathUtil.min(this.getPosition() + this.pageStep, this.getSize()));
        break;

      case 29552:
        this.setPosition(MathUtil.max(this.getPosition() - this.pageStep, 0));
        break;
    }
    // The host is notified after every call, including ids that match no case and steps already at
    // a limit.
    host.setModel(this);
  }

  /**
   * The argument must be a ScrollBar, or the casts throw ClassCastException. The rectangles are
   * filled through set into this bar's own rectangle objects, while host is shared by reference.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object oTo)
  {
    super.copyFrom((ScrollBar)oTo);
    this.trackBounds.set(((ScrollBar)oTo).trackBounds);
    this.thumbBounds.set(((ScrollBar)oTo).thumbBounds);
    this.thumbLength = ((ScrollBar)oTo).thumbLength;
    this.m_size = ((ScrollBar)oTo).m_size;
    this.pageStep = ((ScrollBar)oTo).pageStep;
    this.position = ((ScrollBar)oTo).position;
    this.m_flags = ((ScrollBar)oTo).m_flags;
    this.ratio = ((ScrollBar)oTo).ratio;
    this.host = ((ScrollBar)oTo).host;
    return this;
  }

  @Override
  public void reinitialize()
  {
    super.reinitialize();
    reset();
  }

  /**
   * Only the two rectangles are replaced. Size, position, flags, ratio and host keep their values
   * until the next update.
   */
  public void reset()
  {
    this.trackBounds = new Rectangle();
    this.thumbBounds = new Rectangle();
  }

  /**
   * Each call returns a new PelvoRix_WebForms instance.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  /**
   * Argument bundle for paint. The colours are set into fresh Color objects, while graphics and
   * bounds keep the references passed in.
   */
  public static class PaintParams
  {
    public PaintParams(Canvas graphics, com.belnevo.sfxnet.System.Drawing.Color trackColor, com.belnevo.sfxnet.System.Drawing.Color thumbColor, Rectangle bounds)
    {
      this.graphics = null;
      this.trackColor = new com.belnevo.sfxnet.System.Drawing.Color();
      this.thumbColor = new com.belnevo.sfxnet.System.Drawing.Color();
      this.bounds = new Rectangle();
      this.graphics = graphics;
      this.trackColor.set(trackColor);
      this.thumbColor.set(thumbColor);
      this.bounds = bounds;
    }

    public Canvas graphics;

    public com.belnevo.sfxnet.System.Drawing.Color trackColor;

    public com.belnevo.sfxnet.System.Drawing.Color thumbColor;

    public Rectangle bounds;
  }

  /**
   * One end button of the bar: a small arrow square plus the page area between that end and the
   * thumb. Both are fixed at construction from the given track and thumb rectangles.
   */
  private static class ArrowButton extends com.belnevo.sfxnet.System.Object
  {
    public ArrowButton(Rectangle trackBounds, Rectangle thumbBounds, int direction)
    {
      this.arrowBounds = new Rectangle();
      this.areaBounds = new Rectangle();
      this.direction = Direction.Underlying.Up;
      this.hit = false;
      this.direction = direction;
      // A direction that matches no case leaves both rectangles empty.
      switch (this.direction)
      {
        default:
          break;

        case Direction.Underlying.Up:
          this.arrowBounds.setBounds(trackBounds.getX() + 1, trackBounds.getY() + 1,
                             SPACE - 3, SPACE - 3);
          // The page area spans the thumb's width, from just past the top arrow space to 2 pixels
          // above the thumb. With track y 0 and thumb y 55 it starts at 12 with height 55 - 11 - 2
          // = 42, ending at row 53.
          this.areaBounds.setBounds(thumbBounds.getX(),
                            trackBounds.getY() + SPACE + 1,
                            thumbBounds.getWidth(),
                            thumbBounds.getY() - (trackBounds.getY() + SPACE) -
                            2);
          break;

        case Direction.Underlying.Down:
          this.arrowBounds.setBounds(trackBounds.getX() + 1,
                             trackBounds.getBottom() - (SPACE - 1) + 1, SPACE - 3,
                             SPACE - 3);
          // Mirrors the up case: it starts one pixel below the thumb and stops 2 pixels before the
          // bottom arrow space.
          this.areaBounds.setBounds(thumbBounds.getX(),
                            thumbBounds.getBottom() + 1,
                            thumbBounds.getWidth(),
                            trackBounds.getBottom() - SPACE -
                            thumbBounds.getBottom() - 2);
          break;

        case Direction.Underlying.Left:
          this.arrowBounds.setBounds(trackBounds.getX() + 1, trackBounds.getY() + 1,
                             SPACE - 4, SPACE - 3);
          this.areaBounds.setBounds(trackBounds.getX() + SPACE + 1,
                            thumbBounds.getY(),
                            thumbBounds.getX() - (trackBounds.getX() + SPACE) -
                            2, thumbBounds.getHeight());
          break;

        case Direction.Underlying.Right:
          // The right arrow starts 8 pixels in from the right edge (right - 10 + 2) and is a fixed
          // 8 by 8, while the left arrow is 7 wide.
          this.arrowBounds.setBounds(trackBounds.getRight() - (SPACE - 1) + 2,
                             trackBounds.getY() + 1, 8, 8);
          this.areaBounds.setBounds(thumbBounds.getRight() + 1, thumbBounds.getY(),
                            trackBounds.getRight() - SPACE -
                            thumbBounds.getRight() - 2,
                            thumbBounds.getHeight());
          break;
      }
    }

    public int getDirection()
    {
      return this.direction;
    }

    public Rectangle getArrowBounds()
    {
      return this.arrowBounds;
    }

    public Rectangle getAreaBounds()
    {
      return this.areaBounds;
    }

    public boolean isHit()
    {
      return this.hit;
    }

    /**
     * Without lastDown, Up and Right give +1 while Down and Left give -1. With lastDown, Up gives
     * -1 and Down gives +1, matching a thumb drawn from the top. Left and Right are unchanged.
     */
    public int getSign(boolean lastDown)
    {
      int Sign = 1;
      if (lastDown)
      {
        Sign = ((this.direction == Direction.Underlying.Up) ||
                (this.direction == Direction.Underlying.Down)) ? -1 : 1;
      }

      Sign = ((this.direction == Direction.Underlying.Left) ||
              (this.direction == Direction.Underlying.Down)) ? -Sign : Sign;
      return Sign;
    }

    /**
     * Fills a triangle pointing in the button's direction, plus a one-pixel bar 10 pixels long on
     * the side of the arrow facing the track interior. The bar is filled with smoothing off; the
     * triangle uses the caller's smoothing mode.
     */
    public void draw(Canvas paintHandler, Brush brush)
    {
      Point[] arW = null;
      Rectangle b = Rectangle.EMPTY.duplicate();
      switch (this.direction)
      {
        case Direction.Underlying.Up:
          arW = new Point[]{new Point((this.arrowBounds.getX() + this.arrowBounds.getRight()) / 2, this.arrowBounds.getY()), new Point(this.arrowBounds.getRight(), this.arrowBounds.getBottom()), new Point(this.arrowBounds.getX(), this.arrowBounds.getBottom())};
          b.setBounds(this.arrowBounds.getX(), this.arrowBounds.getBottom() + 1, SPACE - 1, 1);
          break;

        case Direction.Underlying.Down:
          arW = new Point[]{new Point((this.arrowBounds.getX() + this.arrowBounds.getRight()) / 2, this.arrowBounds.getBottom()), new Point(this.arrowBounds.getRight(), this.arrowBounds.getY()), new Point(this.arrowBounds.getX(), this.arrowBounds.getY())};
          b.setBounds(this.arrowBounds.getX(), this.arrowBounds.getY() - 2, SPACE - 1, 1);
          break;

        case Direction.Underlying.Left:
          arW = new Point[]{new Point(this.arrowBounds.getX(), (this.arrowBounds.getY() + this.arrowBounds.getBottom()) / 2), new Point(this.arrowBounds.getRight(), this.arrowBounds.getY()), new Point(this.arrowBounds.getRight(), this.arrowBounds.getBottom())};
          b.setBounds(this.arrowBounds.getRight() + 1, this.arrowBounds.getY(), 1, SPACE - 1);
          break;

        case Direction.Underlying.Right:
          arW = new Point[]{new Point(this.arrowBounds.getRight(), (this.arrowBounds.getY() + this.arrowBounds.getBottom()) / 2), new Point(this.arrowBounds.getX(), this.arrowBounds.getY()), new Point(this.arrowBounds.getX(), this.arrowBounds.getBottom())};
          b.setBounds(this.arrowBounds.getX() - 2, this.arrowBounds.getY(), 1, SPACE - 1);
          break;
      }
      int smoothingMode = paintHandler.getSmoothingMode();
      paintHandler.setSmoothingMode(0);
      paintHandler.fillBounds(brush, b.duplicate());
      paintHandler.setSmoothingMode(smoothingMode);
      paintHandler.fillPolygon(brush, arW);
    }

    /**
     * An arrow hit returns true but leaves hit false. hit becomes true only for a point in the
     * page area, so isHit reports page-area hits alone.
     */
    public boolean hitTest(int x, int y)
    {
      this.hit = false;
      if (this.arrowBounds.contains(x, y))
      {
        return true;
      }
      this.hit = this.areaBounds.contains(x, y);
      return this.hit;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object oTo)
    {
      // The argument must be an ArrowButton. The rectangles are filled through set, and direction
      // and hit are copied over.
      super.copyFrom((ArrowButton)oTo);
      this.arrowBounds.set(((ArrowButton)oTo).arrowBounds);
      this.areaBounds.set(((ArrowButton)oTo).areaBounds);
      this.direction = ((ArrowButton)oTo).direction;
      this.hit = ((ArrowButton)oTo).hit;
      return this;
    }

    @Override
    public void reinitialize()
    {
      super.reinitialize();
      reset();
    }

    /**
     * Replaces both rectangles with empty ones; direction and hit are kept.
     */
    public void reset()
    {
      this.arrowBounds = new Rectangle();
      this.areaBounds = new Rectangle();
    }

    private Rectangle arrowBounds;

    private Rectangle areaBounds;

    private int direction;

    private boolean hit;

    /**
     * Arrow space at each end in pixels. update subtracts SPACE - 1 per end from the track size.
     */
    public static final int SPACE = 11;
  }

  /**
   * Bit values, so several can be combined into the int mask kept in m_flags. Underlying mirrors
   * each value as an int constant for bitwise tests.
   */
  public enum Flags
  {
    None(0),

    Horz(1),

    DrawBox(2),

    Top2Bottom(4),

    Hidden(8),

    DelayMove(16);

    public final Underlying mUnderlyingValue;

    Flags(int value)
    {
      this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public Underlying()
      {
        this(0);
      }

      public Underlying(int value)
      {
        this.mValue = value;
      }

      /**
       * Builds a wrapper holding the same int as the given enum constant, taken through copyFrom.
       */
      public Underlying(ScrollBar.Flags value)
      {
        this.assign(value.mUnderlyingValue);
      }

      public Underlying assign(Underlying oTo)
      {
        return (Underlying)this.copyFrom((com.belnevo.sfxnet.System.Object)oTo);
      }

      public Underlying cloneUnderlying()
      {
        return (Underlying)super.memberwiseClone();
      }

      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object oTo)
      {
        super.copyFrom(oTo);
        this.mValue = ((Underlying)oTo).mValue;
        return this;
      }

      public boolean isFlags()
      {
        return true;
      }

      public static Underlying fromValue(int value)
      {
        return new ScrollBar.Flags.Underlying(value);
      }

      public static int getValue(Underlying value)
      {
        return value.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum value)
      {
        return getValue((Underlying)value);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
      {
        return getValue((Underlying)value);
      }

      public static Underlying fromEnum(ScrollBar.Flags value)
      {
        return value.mUnderlyingValue;
      }

      /**
       * ORs together the bits of every flag in the set, so {Horz, Hidden} gives 1 | 8 = 9.
       */
      public static Underlying fromEnumSet(EnumSet<ScrollBar.Flags> iterable)
      {
        int v = 0;
        for (ScrollBar.Flags ci : iterable)
        {
          v |= ci.mUnderlyingValue.mValue;
        }
        return new Underlying(v);
      }

      /**
       * Matches whole values only. A combined mask such as 9 matches no single flag and throws
       * IllegalArgumentException.
       */
      public static ScrollBar.Flags getEnum(Underlying underlyingValue)
      {
        for (ScrollBar.Flags ci : ScrollBar.Flags.values())
        {
          if (ci.mUnderlyingValue.mValue == underlyingValue.mValue)
          {
            return ci;
          }
        }
        throw new IllegalArgumentException();
      }

      /**
       * Walks the flags in declaration order, since the sort orders them by ordinal. It adds each
       * flag whose bits are all present in the remaining value and subtracts those bits as it
       * goes.
       */
      public static EnumSet<ScrollBar.Flags> getEnumSet(Underlying underlyingValue)
      {
        ScrollBar.Flags[] allValues = ScrollBar.Flags.values();
        Arrays.sort(allValues);
        EnumSet<ScrollBar.Flags> rv = EnumSet.noneOf(ScrollBar.Flags.class);
        int x = underlyingValue.mValue;
        for (ScrollBar.Flags val : allValues)
        {
          if ((val.mUnderlyingValue.mValue & x) ==
              val.mUnderlyingValue.mValue)
          {
            x -= val.mUnderlyingValue.mValue;
            rv.add(val);
          }
        }
        return rv;
      }

      public int mValue;

      public static final int None = 0;

      public static final int Horz = 1;

      public static final int DrawBox = 2;

      public static final int Top2Bottom = 4;

      public static final int Hidden = 8;

      public static final int DelayMove = 16;

      /**
       * Equal only to another object of exactly this class with the same mValue; instances of a
       * subclass compare unequal.
       */
      protected boolean isEqual(com.belnevo.sfxnet.System.Object oOther)
      {
        if (oOther == null)
        {
          return false;
        }
        if (!(oOther.getClass().equals(ScrollBar.Flags.Underlying.class)))
        {
          return false;
        }

        return this.mValue == ((ScrollBar.Flags.Underlying)oOther).mValue;
      }

      /**
       * Values that isEqual treats as equal share mValue, so they produce the same hash.
       */
      protected int computeHashCode()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public Enum<?> toEnum()
      {
        return ScrollBar.Flags.Underlying.getEnum(this);
      }

      public EnumSet<?> toEnumSet()
      {
        return ScrollBar.Flags.Underlying.getEnumSet(this);
      }

      public com.belnevo.sfxnet.System.Enum cloneEnum()
      {
        return this.cloneUnderlying();
      }

      public IEnumValue cloneValue()
      {
        return this.cloneUnderlying();
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms();
      }
    }
  }

  /**
   * Sequential codes 0 to 3 for the four arrow directions, not bit values. ArrowButton switches on
   * the Underlying constants.
   */
  private enum Direction
  {
    Up(0),

    Down(1),

    Left(2),

    Right(3);

    public final Underlying mUnderlyingValue;

    Direction(int value)
    {
      this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public Underlying()
      {
        this(0);
      }

      public Underlying(int value)
      {
        this.mValue = value;
      }

      public Underlying(ScrollBar.Direction value)
      {
        this.assign(value.mUnderlyingValue);
      }

      public Underlying assign(Underlying oTo)
      {
        return (Underlying)this.copyFrom((com.belnevo.sfxnet.System.Object)oTo);
      }

      public Underlying cloneUnderlying()
      {
        return (Underlying)super.memberwiseClone();
      }

      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object oTo)
      {
        super.copyFrom(oTo);
        this.mValue = ((Underlying)oTo).mValue;
        return this;
      }

      /**
       * False here, unlike Flags, because the codes are plain sequential values.
       */
      public boolean isFlags()
      {
        return false;
      }

      public static Underlying fromValue(int value)
      {
        return new ScrollBar.Direction.Underlying(value);
      }

      public static int getValue(Underlying value)
      {
        return value.mValue;
      }

      public static int getEnumValue(com.belnevo.sfxnet.System.Enum value)
      {
        return getValue((Underlying)value);
      }

      public static int getObjectValue(com.belnevo.sfxnet.System.Object value)
      {
        return getValue((Underlying)value);
      }

      public static Underlying fromEnum(ScrollBar.Direction value)
      {
        return value.mUnderlyingValue;
      }

      public static Underlying fromEnumSet(EnumSet<ScrollBar.Direction> iterable)
      {
        int v = 0;
        for (ScrollBar.Direction ci : iterable)
        {
          v |= ci.mUnderlyingValue.mValue;
        }
        return new Underlying(v);
      }

      /**
       * Returns the direction with exactly this code; any code outside 0..3 throws
       * IllegalArgumentException.
       */
      public static ScrollBar.Direction getEnum(Underlying underlyingValue)
      {
        for (ScrollBar.Direction ci : ScrollBar.Direction.values())
        {
          if (ci.mUnderlyingValue.mValue == underlyingValue.mValue)
          {
            return ci;
          }
        }
        throw new IllegalArgumentException();
      }

      public static EnumSet<ScrollBar.Direction> getEnumSet(Underlying underlyingValue)
      {
        ScrollBar.Direction[] allValues = ScrollBar.Direction.values();
        Arrays.sort(allValues);
        EnumSet<ScrollBar.Direction> rv = EnumSet.noneOf(ScrollBar.Direction.class);
        int x = underlyingValue.mValue;
        for (ScrollBar.Direction val : allValues)
        {
          if ((val.mUnderlyingValue.mValue & x) ==
              val.mUnderlyingValue.mValue)
          {
            x -= val.mUnderlyingValue.mValue;
            rv.add(val);
          }
        }
        return rv;
      }

      public int mValue;

      public static final int Up = 0;

      public static final int Down = 1;

      public static final int Left = 2;

      public static final int Right = 3;

      /**
       * Applies the same exact-class and equal-mValue rule as Flags.Underlying.isEqual.
       */
      protected boolean isEqual(com.belnevo.sfxnet.System.Object oOther)
      {
        if (oOther == null)
        {
          return false;
        }
        if (!(oOther.getClass().equals(ScrollBar.Direction.Underlying.class)))
        {
          return false;
        }

        return this.mValue == ((ScrollBar.Direction.Underlying)oOther).mValue;
      }

      protected int computeHashCode()
      {
        return Underlying.class.hashCode() + this.mValue;
      }

      public Enum<?> toEnum()
      {
        return ScrollBar.Direction.Underlying.getEnum(this);
      }

      public EnumSet<?> toEnumSet()
      {
        return ScrollBar.Direction.Underlying.getEnumSet(this);
      }

      public com.belnevo.sfxnet.System.Enum cloneEnum()
      {
        return this.cloneUnderlying();
      }

      public IEnumValue cloneValue()
      {
        return this.cloneUnderlying();
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms();
      }
    }
  }
}
