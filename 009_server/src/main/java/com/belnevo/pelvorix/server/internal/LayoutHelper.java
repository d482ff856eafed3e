/*
 * Static layout helpers that work on the caller's Bounds and Point objects, which reach them
 * through small holder classes. resolveOverlaps clips a two-point segment against a container one
 * edge at a time. For each edge it calls computeHorizontalCandidate or computeVerticalCandidate
 * through HorizontalContext or VerticalContext, then writes the new endpoints back into the
 * caller's points. updateBounds sends a rectangle's four values through a PersistableContext under
 * prefixed names; a flag decides whether the rectangle is read or overwritten. The remaining
 * helpers set or clear enum flag bits, inflate a rectangle by offsets corrected for direction,
 * test for a zero dimension and rescale a rectangle by a ratio. Every holder keeps the caller's
 * Bounds by reference, so setter calls made by the helpers reach the caller's rectangle.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Annotation.EnableAttrEnum;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.Bounds;

public class LayoutHelper extends Object
{
  /**
   * Argument holder for alignPair: the rectangle to inflate plus the horizontal and vertical
   * offsets.
   */
  public static class OffsetState
  {
    public Bounds source;
    public Int32 offsetX;
    public Int32 offsetY;

    public OffsetState(Bounds source, Int32 offsetX, Int32 offsetY)
    {
      this.source = new Bounds();

      this.offsetX = new Int32(0);

      this.offsetY = new Int32(0);

      // The placeholder objects created above are replaced or overwritten here. source ends up as
      // the caller's own Bounds, while the offsets are copied by assign into this holder's fresh
      // Int32 objects, so later changes to the caller's Int32 objects do not reach this state.
      this.source = source;

      this.offsetX.assign(offsetX);

      this.offsetY.assign(offsetY);
    }
  }

  /**
   * Argument holder for resolveOverlaps.
   */
  public static class ConflictState
  {
    public Point firstRect;
    public Point secondRect;
    public Bounds container;

    public ConflictState(Point firstRect, Point secondRect, Bounds container)
    {
      this.firstRect = new Point();

      this.secondRect = new Point();

      this.container = new Bounds();

      // Both points and the container are the caller's own objects, so the clipped endpoints that
      // resolveOverlaps writes with set land in the caller's points.
      this.firstRect = firstRect;

      this.secondRect = secondRect;

      this.container = container;
    }
  }

  /**
   * Argument holder for updateBounds: hasBounds picks the direction (true keeps rect as the
   * source, false overwrites rect), context does the persisting, and prefix starts each value
   * name.
   */
  public static class BoundsContext
  {
    public Boolean hasBounds;
    public PersistableContext context;
    public String prefix;
    public Bounds rect;

    public BoundsContext(Boolean hasBounds, PersistableContext context, String prefix, Bounds rect)
    {
      this.hasBounds = new Boolean(false);

      this.context = ((PersistableContext)null);

      this.prefix = ((String)null);

      this.rect = new Bounds();

      // hasBounds is copied into a fresh Boolean, whereas context, prefix and rect are kept by
      // reference.
      this.hasBounds.setBool(hasBounds);

      this.context = context;

      this.prefix = prefix;

      this.rect = rect;
    }
  }

  /**
   * Argument holder for applyTransform: the two points give the scale ratio on each axis.
   */
  public static class MarginAdjuster
  {
    public Point marginStart;
    public Point marginEnd;
    public Bounds rect;

    public MarginAdjuster(Bounds rect, Point marginStart, Point marginEnd)
    {
      this.marginStart = new Point();

      this.marginEnd = new Point();

      this.rect = new Bounds();

      // rect is kept by reference so applyTransform rescales the caller's rectangle, while both
      // margin points are copied into this holder's own Points.
      this.rect = rect;

      this.marginStart.set(marginStart);

      this.marginEnd.set(marginEnd);
    }
  }

  /**
   * Sets the bits of flag in current when enable is true and clears them otherwise. For example,
   * current 0110 with flag 0010 gives 0100 when disabled, and current 0110 with flag 1000 gives
   * 1110 when enabled.
   */
  public static EnableAttrEnum.Underlying selectAttr(EnableAttrEnum.Underlying current, EnableAttrEnum.Underlying flag, Boolean enable)
  {
    EnableAttrEnum.Underlying result = !enable.mValue ? EnableAttrEnum.Underlying.bitwiseAnd(current, EnableAttrEnum.Underlying.bitwiseNot(flag)) : EnableAttrEnum.Underlying.bitwiseOr(current, flag);

    return result;
  }

  /**
   * Inflates source by the offsets, negating the offset on any axis whose edges are reversed. Left
   * 10 and right 5 with offsetX 3 inflates horizontally by -3, while left 5 and right 10, or equal
   * edges, use 3 unchanged; top and bottom decide the same for offsetY.
   */
  public static void alignPair(LayoutHelper.OffsetState state)
  {
    Int32 offsetX = !Int32.lessOrEqual(state.source.getLeft(), state.source.getRight()).mValue ? Int32.opUnaryNegation(state.offsetX) : state.offsetX;

    Int32 offsetY = !Int32.lessOrEqual(state.source.getTop(), state.source.getBottom()).mValue ? Int32.opUnaryNegation(state.offsetY) : state.offsetY;

    state.source.inflate(offsetX.copy(), offsetY.copy());
  }

  /**
   * Returns true when width or height is exactly zero: 0 by 50 gives true, while 10 by 20 and
   * negative sizes give false.
   */
  public static Boolean hasNonZeroSize(Bounds rect)
  {
    Boolean result = new Boolean((Int32.equal(rect.getWidth(), new Int32(0)).mValue) || (Int32.equal(rect.height(), new Int32(0)).mValue));

    return result;
  }

  // Clips the line between both points against each edge of the container.
  public static Boolean resolveOverlaps(LayoutHelper.ConflictState state)
  {
    // Reused for every edge. An empty candidate means the segment's line misses that edge within
    // the container's span, and the endpoints stay as they are.
    Point clipped = new Point();

    // Returns false, changing nothing, when neither endpoint is inside the container. Otherwise
    // the edges run left, right, top and bottom in that order, and each test sees the endpoints
    // already moved by the earlier ones.
    if ((Boolean.negate(state.container.contains(state.firstRect.copy())).mValue) && (Boolean.negate(state.container.contains(state.secondRect.copy())).mValue))
    {
      return new Boolean(false);
    }if ((Int32.less(state.firstRect.getX(), state.container.getLeft()).mValue) || (Int32.less(state.secondRect.getX(), state.container.getLeft()).mValue))
    {
      // At least one point lies left of the container. The segment is intersected with the line x
      // = left and, on a hit within top..bottom, the endpoint with the smaller x is replaced.
      HorizontalContext horizontal = new HorizontalContext(state.firstRect, state.secondRect, state.container, state.container.getLeft());

      Point candidate = computeHorizontalCandidate(horizontal).copy();

      state.firstRect.set(horizontal.firstRect);

      state.secondRect.set(horizontal.secondRect);

      state.container.set(horizontal.container);

      clipped.set(candidate);

      if (Boolean.negate(clipped.isEmpty()).mValue)
      {
        if (Int32.less(state.firstRect.getX(), state.secondRect.getX()).mValue)
          state.firstRect.set(clipped);
        else
          state.secondRect.set(clipped);
      }
    }
    if ((Int32.greater(state.firstRect.getX(), state.container.getRight()).mValue) || (Int32.greater(state.secondRect.getX(), state.container.getRight()).mValue))
    {
      // Same step against x = right; here the endpoint with the larger x is replaced.
      HorizontalContext horizontal2 = new HorizontalContext(state.firstRect, state.secondRect, state.container, state.container.getRight());

      Point candidate2 = computeHorizontalCandidate(horizontal2).copy();

      state.firstRect.set(horizontal2.firstRect);

      state.secondRect.set(horizontal2.secondRect);

      state.container.set(horizontal2.container);

      clipped.set(candidate2);

      if (Boolean.negate(clipped.isEmpty()).mValue)
      {
        if (Int32.less(state.firstRect.getX(), state.secondRect.getX()).mValue)
          state.secondRect.set(clipped);
        else
          state.firstRect.set(clipped);
      }
    }
    if ((Int32.less(state.firstRect.getY(), state.container.getTop()).mValue) || (Int32.less(state.secondRect.getY(), state.container.getTop()).mValue))
    {
      // Same step against y = top through computeVerticalCandidate; the endpoint with the smaller
      // y is replaced.
      VerticalContext vertical = new VerticalContext(state.firstRect, state.secondRect, state.container, state.container.getTop());

      Point candidate3 = computeVerticalCandidate(vertical).copy();

      state.firstRect.set(vertical.firstRect);

      state.secondRect.set(vertical.secondRect);

      state.container.set(vertical.container);

      clipped.set(candidate3);

      if (Boolean.negate(clipped.isEmpty()).mValue)
      {
        if (Int32.less(state.firstRect.getY(), state.secondRect.getY()).mValue)
          state.firstRect.set(clipped);
        else
          state.secondRect.set(clipped);
      }
    }
    if ((Int32.greater(state.firstRect.getY(), state.container.getBottom()).mValue) || (Int32.greater(state.secondRect.getY(), state.container.getBottom()).mValue))
    {
      // Same step against y = bottom; the endpoint with the larger y is replaced.
      VerticalContext vertical2 = new VerticalContext(state.firstRect, state.secondRect, state.container, state.container.getBottom());

      Point candidate4 = computeVerticalCandidate(vertical2).copy();

      state.firstRect.set(vertical2.firstRect);

      state.secondRect.set(vertical2.secondRect);

      state.container.set(vertical2.container);

      clipped.set(candidate4);

      if (Boolean.negate(clipped.isEmpty()).mValue)
      {
        if (Int32.less(state.firstRect.getY(), state.secondRect.getY()).mValue)
          state.secondRect.set(clipped);
        else
          state.firstRect.set(clipped);
      }
    }
    // Reached whenever at least one endpoint was inside, even if no edge moved a point.
    return new Boolean(true);
  }

  /**
   * Finds where the segment's line crosses x = spanX by linear interpolation: y = y1 + (y2 - y1) *
   * (spanX - x1) / (x2 - x1), multiplying before dividing. For example, (0,0) to (10,20) with
   * spanX 5 gives y 10 and the point (5,10). Returns Point.Empty when both x values are equal,
   * which also keeps the divisor nonzero, or when y falls outside the container's top..bottom.
   */
  private static Point computeHorizontalCandidate(LayoutHelper.HorizontalContext context)
  {
    if (Int32.notEqual(context.secondRect.getX(), context.firstRect.getX()).mValue)
    {
      Int32 y = Int32.opAddition(context.firstRect.getY(), Int32.opDivision(Int32.opMultiply(Int32.opSubtraction(context.secondRect.getY(), context.firstRect.getY()), Int32.opSubtraction(context.spanX, context.firstRect.getX())), Int32.opSubtraction(context.secondRect.getX(), context.firstRect.getX()))).copy();

      if ((Int32.greaterOrEqual(y, context.container.getTop()).mValue) && (Int32.lessOrEqual(y, context.container.getBottom()).mValue))
      {
        Point point = new Point(context.spanX.copy(), y.copy());

        return point;
      }
    }
    return Point.Empty;
  }

  /**
   * Mirror of computeHorizontalCandidate for the line y = spanY: x = x1 + (x2 - x1) * (spanY - y1)
   * / (y2 - y1). For example, (0,0) to (20,10) with spanY 5 gives (10,5). Returns Point.Empty for
   * equal y values or when x lies outside left..right.
   */
  private static Point computeVerticalCandidate(LayoutHelper.VerticalContext context)
  {
    if (Int32.notEqual(context.firstRect.getY(), context.secondRect.getY()).mValue)
    {
      Int32 x = Int32.opAddition(context.firstRect.getX(), Int32.opDivision(Int32.opMultiply(Int32.opSubtraction(context.secondRect.getX(), context.firstRect.getX()), Int32.opSubtraction(context.spanY, context.firstRect.getY())), Int32.opSubtraction(context.secondRect.getY(), context.firstRect.getY()))).copy();

      if ((Int32.greaterOrEqual(x, context.container.getLeft()).mValue) && (Int32.lessOrEqual(x, context.container.getRight()).mValue))
      {
        Point point = new Point(x.copy(), context.spanY.copy());

        return point;
      }
    }
    return Point.Empty;
  }

  /**
   * Each value goes through context.persist in a NamedIntPair named prefix plus Left, Top, Width
   * or Height; for example, prefix "Plot" gives "PlotLeft". The local then takes the pair's start
   * value. With hasBounds true the locals start from rect and rect is left untouched; with it
   * false they start at zero and the results are written into rect.
   */
  public static void updateBounds(LayoutHelper.BoundsContext bounds)
  {
    Int32 left = new Int32(0);

    Int32 top = new Int32(0);

    Int32 width = new Int32(0);

    Int32 height = new Int32(0);

    if (bounds.hasBounds.mValue)
    {
      left.assign(bounds.rect.getX());

      top.assign(bounds.rect.getY());

      width.assign(bounds.rect.getWidth());

      height.assign(bounds.rect.height());
    }
    PersistableContext.NamedIntPair pair = new PersistableContext.NamedIntPair(String.concatObjects((Object)bounds.prefix, (Object)new String("Left")), left, new Int32(0));

    // The returned Boolean is not checked; the local is taken from pair.start either way.
    bounds.context.persist(pair).copyBoolean();

    left.assign(pair.start);

    pair = new PersistableContext.NamedIntPair(String.concatObjects((Object)bounds.prefix, (Object)new String("Top")), top, new Int32(0));

    bounds.context.persist(pair).copyBoolean();

    top.assign(pair.start);

    pair = new PersistableContext.NamedIntPair(String.concatObjects((Object)bounds.prefix, (Object)new String("Width")), width, new Int32(0));

    bounds.context.persist(pair).copyBoolean();

    width.assign(pair.start);

    pair = new PersistableContext.NamedIntPair(String.concatObjects((Object)bounds.prefix, (Object)new String("Height")), height, new Int32(0));

    bounds.context.persist(pair).copyBoolean();

    height.assign(pair.start);

    if (Boolean.negate(bounds.hasBounds).mValue)
    {
      bounds.rect.setX(left);

      bounds.rect.setY(top);

      bounds.rect.setWidth(width);

      bounds.rect.setHeight(height);
    }
  }

  /**
   * Rescales x and width by marginStart.x / marginEnd.x, and y and height by marginStart.y /
   * marginEnd.y. Multiplying before dividing keeps integer precision: x 30 with ratio 2/3 gives 60
   * / 3 = 20, where dividing first would give 0.
   */
  public static void applyTransform(LayoutHelper.MarginAdjuster adjuster)
  {
    if ((adjuster.marginStart.isEmpty().mValue) || (adjuster.marginEnd.isEmpty().mValue)) return;
    adjuster.rect.setX(Int32.opDivision(Int32.opMultiply(adjuster.rect.getX(), adjuster.marginStart.getX()), adjuster.marginEnd.getX()));

    adjuster.rect.setWidth(Int32.opDivision(Int32.opMultiply(adjuster.rect.getWidth(), adjuster.marginStart.getX()), adjuster.marginEnd.getX()));

    adjuster.rect.setY(Int32.opDivision(Int32.opMultiply(adjuster.rect.getY(), adjuster.marginStart.getY()), adjuster.marginEnd.getY()));

    adjuster.rect.setHeight(Int32.opDivision(Int32.opMultiply(adjuster.rect.height(), adjuster.marginStart.getY()), adjuster.marginEnd.getY()));
  }

  /**
   * Bundles the endpoints and container, by reference, with a copy of spanX, the x position of the
   * edge that computeHorizontalCandidate intersects.
   */
  private static class HorizontalContext
  {
    public Point firstRect;
    public Point secondRect;
    public Bounds container;
    public Int32 spanX;

    private HorizontalContext(Point firstRect, Point secondRect, Bounds container, Int32 spanX)
    {
      this.firstRect = new Point();

      this.secondRect = new Point();

      this.container = new Bounds();

      this.spanX = new Int32(0);

      this.firstRect = firstRect;

      this.secondRect = secondRect;

      this.container = container;

      this.spanX.assign(spanX);
    }
  }

  /**
   * Same bundle for computeVerticalCandidate, with spanY as the y position of the horizontal edge.
   */
  private static class VerticalContext
  {
    public Point firstRect;
    public Point secondRect;
    public Bounds container;
    public Int32 spanY;

    private VerticalContext(Point firstRect, Point secondRect, Bounds container, Int32 spanY)
    {
      this.firstRect = new Point();

      this.secondRect = new Point();

      this.container = new Bounds();

      this.spanY = new Int32(0);

      this.firstRect = firstRect;

      this.secondRect = secondRect;

      this.container = container;

      this.spanY.assign(spanY);
    }
  }

  /**
   * Creates a new PelvoRix_WebForms_Annotation instance on each call and returns it as an
   * Assembly.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Annotation();
  }
}
