/*
 * Draws a series as a pie or doughnut gallery, and maps a point back to the slice under it.
 * Settings live in a bitmask and a few integer fields. Setters push changes to the owner host, and
 * handleChange reloads the settings from a property bag. processPoint and testHit both start with
 * computeSliceBounds. That method reserves room for labels, squares the area and calls
 * computeLayout, which shrinks it for exploded slices and 3D depth. The results pass back through
 * the LayoutState and SliceState holders. processPoint then walks the points, drawing each slice
 * and its label. testHit runs the same angle walk in reverse to find the slice at a position.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.ArcMath;
import com.belnevo.pelvorix.server.internal.CacheEntry;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.ChangeListener;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.ChartRenderHelper;
import com.belnevo.pelvorix.server.internal.ChartSeriesSource;
import com.belnevo.pelvorix.server.internal.DataPointAttributes;
import com.belnevo.pelvorix.server.internal.DataValues;
import com.belnevo.pelvorix.server.internal.AttributesSource;
import com.belnevo.pelvorix.server.internal.IHitTester;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.LabelRenderer;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.Pen;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Acts as the gallery type, change listener, hit tester and attribute source for pie charts. One
 * instance holds its settings between calls, and copy() duplicates all of them.
 */
public final class Pie extends com.belnevo.sfxnet.System.Object implements IGalleryType, ChangeListener, IHitTester, AttributesSource
{
  /**
   * Host told about changes; it stays null until setOwner, and while it is null invalidate and
   * setStacked skip all owner work.
   */
  private ChartHost owner = null;
  /**
   * Name set through setProperty id 9; while it is null, getName returns "Pie/Doughnut".
   */
  private String customName = null;
  /**
   * Percentage (0..100) of the pie width and height that label margins may take;
   * computeSliceBounds keeps at least 100 minus this percent for the pie.
   */
  private int maximumLabelMargin = 0;
  /**
   * Bit set: 1 Square, 2 Shadows, 4 LabelsInside, 8 ShowLines, 16 Stacked, matching the Flag enum
   * below; the default 13 is 1|4|8.
   */
  private int m_flags = 0;
  /**
   * 0 means no forced explosion; getSliceOffset gives sliceSeparation to every slice for 1, to the
   * first point for 2 and to the last point for 3.
   */
  private int explodingMode = 0;
  /**
   * Explode distance as a percent of the radius, e.g. 20 on a radius of 100 moves a slice 20
   * pixels along its mid angle.
   */
  private int sliceSeparation = 0;
  private int doughnutThickness = 0;
  private int labelLineBreak = 0;
  private int startAngle = 0;

  /**
   * Field initializers are all zero, so the constructor must apply the real defaults through
   * resetDefaults.
   */
  public Pie()
  {
    resetDefaults();
  }

  public int getMaximumLabelMargin()
  {
    return maximumLabelMargin;
  }

  /**
   * Clamps to 0..100, so 150 is stored as 100 and -5 as 0; it does not invalidate the owner.
   */
  public void setMaximumLabelMargin(int value)
  {
    maximumLabelMargin = MathUtil.max(0, MathUtil.min(value, 100));
  }

  public boolean isSquare()
  {
    return (m_flags & 1) != 0;
  }

  public void setSquare(boolean value)
  {
    // setFlag updates the bit and invalidates the owner when one is set.
    setFlag(1, value);
  }

  public boolean isShadows()
  {
    return (m_flags & 2) != 0;
  }

  public void setShadows(boolean value)
  {
    setFlag(2, value);
  }

  public boolean isLabelsInside()
  {
    return (m_flags & 4) != 0;
  }

  public void setLabelsInside(boolean value)
  {
    setFlag(4, value);
  }

  public boolean isShowLines()
  {
    return (m_flags & 8) != 0;
  }

  public void setShowLines(boolean value)
  {
    setFlag(8, value);
  }

  public int getExplodingMode()
  {
    return explodingMode;
  }

  /**
   * Stored without a range check; any non-zero value counts as exploded in computeLayout,
   * processPoint and testHit, even though getSliceOffset only acts on 1, 2 and 3.
   */
  public void setExplodingMode(int value)
  {
    explodingMode = value;
    invalidate();
  }

  // The version-8 name (GalleryItems: ExplodePie sets 1 = all, SeparateSlice 2 = first).
  public void setSliceMode(int value) { setExplodingMode(value); }

  public int getSliceSeparation()
  {
    return sliceSeparation;
  }

  public void setSliceSeparation(int value)
  {
    sliceSeparation = value;
    invalidate();
  }

  public boolean isStacked()
  {
    return (m_flags & 0x10) != 0;
  }

  /**
   * getCapabilities depends on the Stacked bit, so after setFlag this refreshes the owner's cached
   * extraFlags from the current gallery type and invalidates with a second code.
   */
  public void setStacked(boolean value)
  {
    setFlag(16, value);
    if (owner != null)
    {
      DataPointAttributes attributes = owner.getStyleAttributes();
      // Reads the gallery type through the attributes, so the capabilities come from whatever
      // gallery object the owner currently has, not necessarily this one.
      attributes.extraFlags = attributes.galleryType.getCapabilities(attributes.gallery);
      owner.invalidate(16777264);
    }
  }

  public int getDoughnutThickness()
  {
    return doughnutThickness;
  }

  /**
   * Clamped to 0..100; processPoint insets the hole by radius*thickness/100, so 50 on a radius of
   * 80 gives an inset of 40 on that axis.
   */
  public void setDoughnutThickness(int value)
  {
    doughnutThickness = MathUtil.max(0, MathUtil.min(value, 100));
    invalidate();
  }

  public int getLabelLineBreak()
  {
    return labelLineBreak;
  }

  /**
   * Pixel gap used twice: it is added to each label margin in computeSliceBounds, and, after owner
   * scaling, it sets the leader line length in processPoint.
   */
  public void setLabelLineBreak(int value)
  {
    labelLineBreak = value;
    invalidate();
  }

  public int getStartAngle()
  {
    return startAngle;
  }

  /**
   * processPoint starts drawing at -startAngle degrees, while testHit measures from startAngle
   * minus any 3D rotation, because its Y axis is flipped.
   */
  public void setStartAngle(int value)
  {
    startAngle = value;
    invalidate();
  }

  /**
   * These values must match the defaults handleChange passes to the property bag (70, 13, 0, 20,
   * 50, 10, 90). Neither this method nor setProperty id 2 invalidates the owner or clears
   * customName.
   */
  private void resetDefaults()
  {
    maximumLabelMargin = 70;
    m_flags = 13;
    explodingMode = 0;
    sliceSeparation = 20;
    doughnutThickness = 50;
    labelLineBreak = 10;
    startAngle = 90;
  }

  /**
   * Reloads every setting from the bag. When bag flag 0x2 is set, each flag bit is read by its own
   * name; otherwise the whole bitmask is read as one Flags enum. Each integer goes through an
   * IntPairProperty that carries the current value and the default in, and the resolved value back
   * out in its value field.
   */
  public void handleChange(boolean mode, ChartPropertyBag properties)
  {
    if ((properties.getFlags() & 0x2) != 0)
    {
      // Works on a long copy because ChartRenderHelper.setFlag takes and returns a long; the
      // narrowing cast back to int is lossless, since only bits up to 16 are set.
      long flags = m_flags;
      flags = ChartRenderHelper.setFlag(properties, "Square", flags, 1L, true, true);
      flags = ChartRenderHelper.setFlag(properties, "Shadows", flags, 2L, false, true);
      flags = ChartRenderHelper.setFlag(properties, "LabelsInside", flags, 4L, true, true);
      flags = ChartRenderHelper.setFlag(properties, "ShowLines", flags, 8L, true, true);
      flags = ChartRenderHelper.setFlag(properties, "Stacked", flags, 16L, false, true);
      m_flags = (int)flags;
    }
    else
    {
      // Wraps the current and default masks in Flag.Underlying, then unwraps the resolved enum
      // back to an int.
      m_flags = Flag.Underlying.valueOfEnum(properties.resolveEnum("Flags", Flag.Underlying.of(m_flags), Flag.Underlying.of(13)));
    }
    // The same IntPairProperty object is reused for each setting, so each value must be read out
    // of property.value before the object is rebuilt for the next name.
    ChartPropertyBag.IntPairProperty property = new ChartPropertyBag.IntPairProperty("MaximumLabelMargin", maximumLabelMargin, 70);
    properties.setIntPairProperty(property);
    maximumLabelMargin = property.value;
    property = new ChartPropertyBag.IntPairProperty("SliceSeparation", sliceSeparation, 20);
    properties.setIntPairProperty(property);
    sliceSeparation = property.value;
    explodingMode = ExplodingMode.Underlying.getEnumValue(properties.resolveEnum("ExplodingMode", ExplodingMode.Underlying.ofValue(explodingMode), ExplodingMode.Underlying.ofValue(0)));
    property = new ChartPropertyBag.IntPairProperty("DoughnutThickness", doughnutThickness, 50);
    properties.setIntPairProperty(property);
    doughnutThickness = property.value;
    property = new ChartPropertyBag.IntPairProperty("LabelLineBreak", labelLineBreak, 10);
    properties.setIntPairProperty(property);
    labelLineBreak = property.value;
    property = new ChartPropertyBag.IntPairProperty("StartAngle", startAngle, 90);
    properties.setIntPairProperty(property);
    startAngle = property.value;
  }

  /**
   * Does nothing on detach; owner stays set.
   */
  public void onDetach()
  {
  }

  /**
   * Returns 1 for every gallery index.
   */
  public int getDimensions(int gallery)
  {
    return 1;
  }

  /**
   * The result is a base mask plus one of two constants chosen by the Stacked bit; setStacked
   * relies on this to refresh the owner's cached extraFlags.
   */
  public long getCapabilities(int gallery)
  {
    long baseCapabilities = 0x28020001L;
    long capabilities = baseCapabilities | (isStacked() ? 8200L : 8388608L);
    return capabilities;
  }

  /**
   * Id 2 restores defaults and id 9 replaces customName, where any non-string value clears it to
   * null. Id 7 returns whatever Chart.findPointAttributes(5, value) yields. Every other id, and
   * ids 2 and 9, return null.
   */
  public com.belnevo.sfxnet.System.Object setProperty(int index, int propertyId, com.belnevo.sfxnet.System.Object value, ChartModelBase model)
  {
    switch (propertyId)
    {
    case 2:
      resetDefaults();
      break;
    case 9:
      customName = ((value instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.fromObject(value) : null);
      break;
    case 7:
      return Chart.findPointAttributes(5, value);
    }
    return null;
  }

  /**
   * Shrinks layout.bounds so exploded slices fit and, in 3D, so the side depth fits. It then
   * derives the radii and center from the final bounds. It writes its results into the same
   * LayoutState, so the caller must read them back after the call.
   */
  private void computeLayout(LayoutState layout)
  {
    layout.explodeOffset = 0;
    // The pie counts as exploded when the series style has a non-zero order, the extended flag is
    // set, or explodingMode is non-zero; processPoint and testHit use this same test.
    if ((layout.series.styleSource.order != 0) || (layout.series.hasExtendedFlag(16777216L)) || (explodingMode != 0))
    {
      // A non-zero style order is the explode percent; only when it is 0 and explodingMode is set
      // does sliceSeparation take its place.
      layout.explodeOffset = layout.series.styleSource.order;
      if ((layout.explodeOffset == 0) && (explodingMode != 0))
      {
        layout.explodeOffset = sliceSeparation;
      }
      if (layout.series.hasExtendedFlag(16777216L))
      {
        // Visits every point with finishRender and moveCursor to find the largest per-point order,
        // so the pie shrinks enough for the slice exploded farthest.
        int points = layout.series.owner.primaryBrush.getPoints();
        for (int point = 0; point < points; point++)
        {
          layout.series.finishRender();
          short order = layout.series.styleSource.order;
          if (order > layout.explodeOffset)
          {
            layout.explodeOffset = order;
          }
          layout.series.moveCursor(0, 1);
        }
        // Both margins end at -1, since marginRight copies the marginBottom just set.
        layout.series.marginBottom = -1;
        layout.series.marginRight = layout.series.marginBottom;
      }
      // shrink the pie so that exploded slices still fit
      if (layout.explodeOffset != 0)
      {
        // A pie of radius r with slices moved r*off/100 must fit in half the width, so r =
        // half*100/(100+off) and the shrink is half*off/(100+off). For example, a width of 200 and
        // an offset of 20 give 20*100/120 = 16.
        int halfWidth = layout.bounds.getWidth() / 2;
        int halfHeight = layout.bounds.getHeight() / 2;
        int shrinkX = layout.explodeOffset * halfWidth / (100 + layout.explodeOffset);
        int shrinkY = layout.explodeOffset * halfHeight / (100 + layout.explodeOffset);
        layout.bounds.inflate(-shrinkX, -shrinkY);
      }
    }
    layout.labelHeight = 0;
    if (layout.series.hasStyleFlag(256))
    {
      // Folds the 3D view angle into the range below 90: an angle above 180 becomes 360 minus it,
      // then one at 90 or more becomes 180 minus it. A value still at 90 becomes 85, so 270 turns
      // into 90 and then 85. Without an enabled text layout, 40 is used.
      int angle = layout.series.textLayout.isEnabled() ? layout.series.textLayout.getAngleX() : 40;
      if (angle > 180)
      {
        angle = 360 - angle;
      }
      if (angle >= 90)
      {
        angle = 180 - angle;
      }
      if (angle >= 90)
      {
        angle = 85;
      }
      // Both values scale with angle/90. A height of 300 at 40 degrees gives a depth of about 133
      // and a labelHeight of about 44. The height drops to about 167, and Y moves down by
      // (133-44)/2, about 44, to center the pie and its side.
      int depth = ChartRenderHelper.multiplyDivide(layout.bounds.getHeight(), angle, 90);
      layout.labelHeight = ChartRenderHelper.multiplyDivide(layout.bounds.getHeight() / 3, angle, 90);
      layout.bounds.setHeight(layout.bounds.getHeight() - depth);
      layout.bounds.setY(layout.bounds.getY() + (depth - layout.labelHeight) / 2);
    }
    // Integer halves, so an odd width of 201 gives radiusX 100 and the center rounds down.
    layout.radiusX = (layout.bounds.getWidth() / 2);
    layout.radiusY = (layout.bounds.getHeight() / 2);
    layout.centerX = ((layout.bounds.getLeft() + layout.bounds.getRight()) / 2);
    layout.centerY = ((layout.bounds.getTop() + layout.bounds.getBottom()) / 2);
  }

  /**
   * Builds the pie rectangle from the series label area. It binds the label format into
   * state.context and keeps the full area, one pixel larger on each axis, as innerBounds for
   * clipping. When labels are visible it takes label margins off each side, squares the result
   * when the Square bit is set, and then runs computeLayout.
   */
  private Rectangle computeSliceBounds(SliceState state)
  {
    Rectangle bounds = state.series.labelList.toRect();
    ChartModelBase.FormatHolder formatHolder = new ChartModelBase.FormatHolder(state.context);
    state.series.bindFormat(formatHolder);
    state.context.copyFrom(formatHolder.format);
    state.clipped = false;
    state.innerBounds.copyFrom(bounds);
    // The extra pixel on width and height keeps the right and bottom edges inside the clip region
    // that processPoint builds from innerBounds.
    state.innerBounds.setWidth(state.innerBounds.getWidth() + 1);
    state.innerBounds.setHeight(state.innerBounds.getHeight() + 1);
    if (state.series.styleSource.labelAttributes.visible)
    {
      // Each margin is the label format's extent plus labelLineBreak, taken off both sides.
      int marginX = state.context.bounds.getWidth() + labelLineBreak;
      int marginY = state.context.bounds.getHeight() + labelLineBreak;
      // Keeps at least (100 - maximumLabelMargin)% of the size for the pie. For example, width 400
      // with margin 70 keeps 120; a 160 margin would leave 80, so marginX becomes (400-120)/2 =
      // 140, and clipped makes processPoint clip labels to innerBounds.
      int minWidth = bounds.getWidth() * (100 - maximumLabelMargin) / 100;
      if (bounds.getWidth() - marginX * 2 < minWidth)
      {
        marginX = (bounds.getWidth() - minWidth) / 2;
        state.clipped = true;
      }
      bounds.setWidth(bounds.getWidth() - marginX * 2);
      bounds.setX(bounds.getX() + marginX);
      int minHeight = bounds.getHeight() * (100 - maximumLabelMargin) / 100;
      if (bounds.getHeight() - marginY * 2 < minHeight)
      {
        marginY = (bounds.getHeight() - minHeight) / 2;
        state.clipped = true;
      }
      bounds.setHeight(bounds.getHeight() - marginY * 2);
      bounds.setY(bounds.getY() + marginY);
    }
    // Squaring runs before computeLayout, so the explode shrink and the 3D depth are taken from
    // the already squared rectangle.
    ChartRenderHelper.SquareArgs squareArgs = new ChartRenderHelper.SquareArgs(bounds, state.centerX, state.centerY, state.radiusX, state.radiusY, (m_flags & 1) != 0);
    ChartRenderHelper.makeSquare(squareArgs);
    bounds.copyFrom(squareArgs.bounds);
    state.centerX = squareArgs.centerX;
    state.centerY = squareArgs.centerY;
    state.radiusX = squareArgs.halfWidth;
    state.radiusY = squareArgs.halfHeight;
    // LayoutState is given this same bounds object, so computeLayout's inflate and setHeight
    // change it directly; the copyFrom below then copies it onto itself.
    LayoutState layout = new LayoutState(state.series, bounds, state.labelHeight, state.centerX, state.centerY, state.radiusX, state.radiusY, state.explodeOffset);
    computeLayout(layout);
    bounds.copyFrom(layout.bounds);
    state.labelHeight = layout.labelHeight;
    state.centerX = layout.centerX;
    state.centerY = layout.centerY;
    state.radiusX = layout.radiusX;
    state.radiusY = layout.radiusY;
    state.explodeOffset = layout.explodeOffset;
    return bounds;
  }

  /**
   * A non-zero per-point offset always wins; otherwise explodingMode decides. For 5 points in mode
   * 3, only point 4 gets sliceSeparation. Every other case returns 0.
   */
  private int getSliceOffset(int offset, int point, int points)
  {
    if (offset == 0)
    {
      switch (explodingMode)
      {
      case 1:
        return sliceSeparation;
      case 2:
        if (point == 0)
        {
          return sliceSeparation;
        }
        break;
      case 3:
        if (point == points - 1)
        {
          return sliceSeparation;
        }
        break;
      }
    }
    return offset;
  }

  /**
   * Draws all slices of one series, with labels and optional leader lines. It returns early
   * without drawing when a radius is zero or bottomEdge, the total every slice fraction is taken
   * against, is not positive. Slices are drawn forward until one would end in the 90..270 range.
   * The rest are then drawn backward from the starting slice, so every point is drawn once.
   */
  @Override
  public void processPoint(IGalleryType.ProcessPointArgs args)
  {
    // The context of a version-7 gallery message is the paint model of the series.
    ChartModelBase series = (ChartModelBase) args.context;
    Rectangle pieBounds = new Rectangle();
    Rectangle holeBounds = new Rectangle();
    Rectangle sliceBounds = new Rectangle();
    Rectangle sliceHoleBounds = new Rectangle();
    int drawFlags = 0;
    Rectangle labelBounds = new Rectangle();
    Rectangle lastLabelBounds = new Rectangle();
    CacheEntry labelFormat = new CacheEntry();
    Rectangle clipBounds = new Rectangle(0, 0, 0, 0);
    boolean clipped = false;
    int lineEndX = 0;
    int lineEndY = 0;
    int lineStartX = 0;
    int lineStartY = 0;
    int nextLeftY = 0;
    int nextRightY = 0;
    // Sets the message results to 1 and 0 before any early return.
    args.firstResult = new Int32(1);
    args.secondResult = new Int32(0);
    boolean is3D = series.hasStyleFlag(256);
    boolean exploded = (series.styleSource.order != 0) || (series.hasExtendedFlag(16777216L)) || (explodingMode != 0);
    SliceState sliceState = new SliceState(series, labelFormat, 0, 0, 0, 0, clipBounds, clipped, 0, 0);
    Rectangle bounds = computeSliceBounds(sliceState).toRect();
    labelFormat.copyFrom(sliceState.context);
    int centerX = sliceState.centerX;
    int centerY = sliceState.centerY;
    int radiusX = sliceState.radiusX;
    int radiusY = sliceState.radiusY;
    clipBounds.copyFrom(sliceState.innerBounds);
    boolean labelsClipped = sliceState.clipped;
    int labelHeight = sliceState.labelHeight;
    int explodeOffset = sliceState.explodeOffset;
    pieBounds.copyFrom(bounds);
    // The early return happens after computeSliceBounds, so the label format and layout work have
    // already run.
    if ((radiusX == 0) || (radiusY == 0) || (series.bottomEdge <= 0.0D))
    {
      return;
    }
    // A depth of zero or less, such as a 3D style with no height left, is drawn flat.
    if (labelHeight <= 0)
    {
      is3D = false;
    }
    ChartSeriesSource seriesSource = series.owner.primaryBrush;
    int points = seriesSource.getPoints();
    int direction = 1;
    // An exploded 3D pie always starts at -90 and ignores startAngle; rotation applies only when
    // the pie is not exploded.
    double startDegrees = exploded && is3D ? -90 : -startAngle;
    int firstPoint = 0;
    int rotation = !exploded && is3D && series.textLayout.isEnabled() ? series.textLayout.getAngleY() : 0;
    if (rotation != 0)
    {
      // find the slice that lies at the rotation angle and start drawing from it
      double total = rotation * series.bottomEdge / 360.0D;
      for (int point = 0; point < points; point++)
      {
        double value = MathUtil.abs(DataValues.valueOrZero(seriesSource.getAxisData().getValue(series.marginLeft, point)));
        total += value;
        if (total > series.bottomEdge)
        {
          startDegrees = -startAngle + (total - value) / series.bottomEdge * 360.0D;
          firstPoint = point;
          break;
        }
      }
    }
    double initialDegrees = startDegrees;
    // Gallery 13 is the only case with a hole: the hole is the pie bounds inset by
    // doughnutThickness percent of each radius, and drawFlags bit 0x4 goes with it.
    if (series.styleSource.gallery == 13)
    {
      holeBounds.copyFrom(pieBounds);
      holeBounds.inflate(-(radiusX * doughnutThickness / 100), -(radiusY * doughnutThickness / 100));
      drawFlags |= 0x4;
    }
    else
    {
      holeBounds.copyFrom(Rectangle.EMPTY);
    }
    lastLabelBounds.copyFrom(Rectangle.EMPTY);
    labelBounds.copyFrom(Rectangle.EMPTY);
    Region clip;
    Region previousClip;
    // The clip is only installed when computeSliceBounds had to squeeze the label margins; the
    // previous clip is kept and restored after the loop.
    if (labelsClipped)
    {
      clip = new Region(clipBounds.toRect());
      previousClip = series.backgroundPainter.getClip();
      series.backgroundPainter.setClip(clip);
    }
    else
    {
      previousClip = null;
      clip = previousClip;
    }
    int index = firstPoint;
    int count = 0;
    while (count < points)
    {
      // index stays non-negative because the step adds points before direction. With 5 points,
      // stepping back from 0 gives index 4, and stepping forward from 4 gives 10 % 5 = 0.
      int point = index % points;
      series.marginTop = point;
      series.finishRender();
      if (series.maxValue > series.bottomEdge)
      {
        series.maxValue = series.maxValue - series.bottomEdge;
      }
      // Zero or negative fractions draw nothing and only advance the cursor, so empty points take
      // no angle.
      double fraction = series.scaleY / series.bottomEdge;
      if (fraction <= 0.0D)
      {
        series.moveCursor(0, 0);
      }
      else
      {
        // With a fraction of 0.25 and a start of -90, the sweep is 90, the end 0 and the mid -45.
        // A backward pass makes the sweep negative, so slices run the other way from
        // initialDegrees.
        double sweep = direction * (fraction * 360.0D);
        double endDegrees = startDegrees + sweep;
        double midDegrees = startDegrees + sweep / 2.0D;
        ArcMath.Angle endAngle = new ArcMath.Angle(endDegrees);
        ArcMath.normalizeAngle(endAngle);
        double normalizedEnd = endAngle.degrees;
        ArcMath.Angle midAngle = new ArcMath.Angle(midDegrees);
        ArcMath.normalizeAngle(midAngle);
        double normalizedMid = midAngle.degrees;
        // Only a forward slice can trigger the switch, so it happens at most once. This slice is
        // not drawn now; the backward walk reaches it later.
        if ((direction > 0) && (normalizedEnd > 90.0D) && (normalizedEnd < 270.0D))
        {
          // the back half is drawn the other way round, starting again from the first slice
          direction = -1;
          point = firstPoint;
          startDegrees = initialDegrees;
          series.maxValue = 0.0D;
          // count-- cancels the count++ at the end of this pass, and point = firstPoint makes the
          // next index firstPoint - 1, wrapped.
          count--;
          series.moveCursor(0, 0);
        }
        else
        {
          int offset = getSliceOffset(series.styleSource.order, point, points);
          series.tryHit(series.marginLeft, point, false);
          series.setEnabled(true);
          sliceBounds.copyFrom(pieBounds);
          sliceHoleBounds.copyFrom(holeBounds);
          int offsetY = 0;
          int offsetX = offsetY;
          if (offset != 0)
          {
            // The distance is a percent of radiusX. The Y distance is scaled by radiusY/radiusX so
            // the shift follows the ellipse, and the pie and hole rectangles move together.
            int distance = offset * radiusX / 100;
            ArcMath.PointOffset pointOffset = new ArcMath.PointOffset(normalizedMid, distance, distance * radiusY / radiusX, 0, 0, offsetX, offsetY);
            ArcMath.computeOffset(pointOffset);
            offsetX = pointOffset.x;
            offsetY = pointOffset.y;
            sliceBounds.translate(offsetX, offsetY);
            sliceHoleBounds.translate(offsetX, offsetY);
          }
          // Bit 1 is set when the pie is exploded or the series has style flag 33554432, and
          // cleared otherwise.
          if (!series.hasStyleFlag(33554432) && !exploded)
          {
            drawFlags &= ~1;
          }
          else
          {
            drawFlags |= 1;
          }
          series.setOffset(series.marginLeft, point);
          double arcStart = startDegrees;
          double arcSweep = sweep;
          double ellipseStart;
          double ellipseSweep;
          double ellipseMid;
          // On an ellipse the drawn arc angles stay as they are, while the ellipse-corrected
          // angles are used only for placing labels inside. A full 360 sweep is kept whole,
          // because subtracting two equal angles would make it 0.
          if (radiusX != radiusY)
          {
            ellipseStart = ArcMath.ellipseAngle(startDegrees, radiusX, radiusY);
            if (sweep == 360.0D)
            {
              ellipseSweep = 360.0D;
            }
            else
            {
              ellipseSweep = ArcMath.ellipseAngle(startDegrees + sweep, radiusX, radiusY) - ellipseStart;
            }
            // Angle conversion can wrap across 0/360, so sweeps are forced negative on the
            // backward pass and positive on the forward pass by adding or removing 360.
            if (direction < 0)
            {
              if (ellipseSweep > 0.0D)
              {
                ellipseSweep -= 360.0D;
              }
              if (arcSweep > 0.0D)
              {
                arcSweep -= 360.0D;
              }
            }
            if (direction > 0)
            {
              if (ellipseSweep < 0.0D)
              {
                ellipseSweep += 360.0D;
              }
              if (arcSweep < 0.0D)
              {
                arcSweep += 360.0D;
              }
            }
            ellipseMid = ArcMath.ellipseAngle(normalizedMid, radiusX, radiusY);
          }
          else
          {
            ellipseSweep = sweep;
            ellipseStart = startDegrees;
            ellipseMid = normalizedMid;
          }
          boolean shadows;
          // Shadows are drawn only for fill modes 0 and 3, and only when the Shadows bit is set.
          if ((series.styleSource.fillMode != 0) && (series.styleSource.fillMode != 3))
          {
            shadows = false;
          }
          else
          {
            shadows = (m_flags & 2) != 0;
          }
          series.textLayout.drawPanel((com.belnevo.server.internal.Internal.IGraphicsEx)series.backgroundPainter, sliceBounds, arcStart, arcSweep, new com.belnevo.sfxnet.System.Drawing.SolidBrush(series.styleSource.fillColor.copy()), series.titleStyle, drawFlags, labelHeight, sliceHoleBounds, exploded, shadows);
          String label = null;
          if (series.styleSource.labelAttributes.visible)
          {
            // The value text is the slice fraction formatted with a copy of the label format;
            // formatAxisLabel may return null, and then no label is drawn.
            String valueText = series.formatValue(labelFormat.copy(), fraction);
            label = series.formatAxisLabel(series.axisY, valueText, series.marginLeft, series.marginTop);
          }
          if (label != null)
          {
            TextBlock textBlock = new TextBlock();
            int horizontalAlign = 0;
            int verticalAlign = 0;
            int labelX = 0;
            int labelY = 0;
            int showLines = (m_flags & 8) != 0 ? 1 : 0;
            textBlock.set(series.backgroundPainter.measureString(label, series.labelFont).toTextBlock());
            Pen pen = new Pen(series.styleSource.labelAttributes.textColor);
            int placedInside = 0;
            // Inside placement is tried only on a pie without a hole and with LabelsInside set;
            // when clipLabel says the label does not fit, it falls back to outside placement.
            if (holeBounds.isEmpty() && ((m_flags & 4) != 0))
            {
              double fromDegrees = ellipseStart;
              double toDegrees = ellipseStart + ellipseSweep;
              ArcMath.Angle fromAngle = new ArcMath.Angle(fromDegrees);
              ArcMath.normalizeAngle(fromAngle);
              double normalizedFrom = fromAngle.degrees;
              ArcMath.Angle toAngle = new ArcMath.Angle(toDegrees);
              ArcMath.normalizeAngle(toAngle);
              double normalizedTo = toAngle.degrees;
              // A negative sweep means the backward pass, so the edge angles are swapped to keep
              // from before to in the positive direction.
              if (sweep < 0.0D)
              {
                ChartRenderHelper.DoublePair pair = new ChartRenderHelper.DoublePair(normalizedFrom, normalizedTo);
                ChartRenderHelper.swapDoubles(pair);
                normalizedFrom = pair.first;
                normalizedTo = pair.second;
              }
              // Each case picks the label's top-left offset from the center from the quadrants of
              // both slice edges, so the text box sits between the two edge lines. A sweep above
              // 270 simply puts it at the center.
              double fromSlope = MathUtil.sin(ArcMath.toTangent(normalizedFrom));
              double toSlope = MathUtil.sin(ArcMath.toTangent(normalizedTo));
              double offsetTop;
              double offsetLeft;
              // place the label inside the slice, depending on the quadrants of its edges
              if (MathUtil.abs(sweep) > 270.0D)
              {
                offsetTop = 0.0D;
                offsetLeft = offsetTop;
              }
              else if ((normalizedFrom >= 270.0D) && (normalizedTo >= 270.0D))
              {
                offsetTop = (textBlock.getWidth() * fromSlope * toSlope - textBlock.getHeight() * fromSlope) / (fromSlope - toSlope);
                offsetLeft = offsetTop / fromSlope;
              }
              else if ((normalizedFrom >= 270.0D) && (normalizedTo <= 90.0D))
              {
                offsetLeft = textBlock.getHeight() / (toSlope - fromSlope);
                offsetTop = offsetLeft * fromSlope;
              }
              else if (normalizedFrom >= 270.0D)
              {
                offsetTop = 0.0D;
                offsetLeft = offsetTop;
              }
              else if ((normalizedFrom <= 90.0D) && (normalizedTo <= 90.0D))
              {
                offsetLeft = (textBlock.getWidth() * fromSlope + textBlock.getHeight()) / (toSlope - fromSlope);
                offsetTop = offsetLeft * toSlope - textBlock.getHeight();
              }
              else if ((normalizedFrom <= 90.0D) && (normalizedTo <= 180.0D))
              {
                offsetLeft = -(textBlock.getWidth() * fromSlope) / (fromSlope - toSlope);
                offsetTop = offsetLeft * toSlope;
              }
              else if (normalizedFrom <= 90.0D)
              {
                offsetLeft = -textBlock.getWidth();
                offsetTop = 0.0D;
              }
              else if ((normalizedFrom <= 180.0D) && (normalizedTo <= 180.0D))
              {
                offsetLeft = (textBlock.getHeight() - textBlock.getWidth() * fromSlope) / (fromSlope - toSlope);
                offsetTop = offsetLeft * toSlope;
              }
              else if ((normalizedFrom <= 180.0D) && (normalizedTo <= 270.0D))
              {
                offsetTop = -(textBlock.getHeight() * toSlope) / (toSlope - fromSlope);
                offsetLeft = offsetTop / toSlope - textBlock.getWidth();
              }
              else if (normalizedFrom <= 180.0D)
              {
                offsetLeft = -textBlock.getWidth();
                offsetTop = -textBlock.getHeight();
              }
              else if (normalizedTo <= 180.0D)
              {
                offsetLeft = 0.0D;
                offsetTop = -textBlock.getHeight();
              }
              else
              {
                offsetTop = -((textBlock.getWidth() * fromSlope + textBlock.getHeight()) * toSlope) / (toSlope - fromSlope);
                offsetLeft = (offsetTop + textBlock.getHeight()) / fromSlope;
              }
              // The offset is relative to the exploded center, so a label inside moves with its
              // slice.
              labelBounds.setX((int)offsetLeft + centerX + offsetX);
              labelBounds.setY((int)offsetTop + centerY + offsetY);
              labelBounds.setSize(textBlock);
              // clipLabel also returns the part of the slice left over; it is stored in
              // sliceBounds, which has already been drawn.
              ArcMath.LabelClip labelClip = new ArcMath.LabelClip(labelBounds, sliceBounds, ArcMath.toTangent(ellipseMid));
              boolean fits = ArcMath.clipLabel(labelClip);
              labelBounds.copyFrom(labelClip.bounds);
              sliceBounds.copyFrom(labelClip.remaining);
              if (fits)
              {
                labelX = labelBounds.getX();
                labelY = labelBounds.getY();
                placedInside = 1;
              }
            }
            if (placedInside == 0)
            {
              // Leader lines run from lineBreak inside the rim to lineBreak outside it, then to a
              // label column lineBreak plus explodeOffset beyond the pie edge. Labels on the
              // 90..270 half go to the left column, right aligned; the rest go to the right
              // column.
              if (showLines != 0)
              {
                int lineBreak = series.owner.scaleValue(labelLineBreak);
                int lineBreakY = radiusY * lineBreak / radiusX;
                int side = normalizedMid > 180.0D ? 1 : -1;
                verticalAlign = 1;
                int edge;
                if ((normalizedMid > 90.0D) && (normalizedMid < 270.0D))
                {
                  horizontalAlign = 2;
                  labelX = pieBounds.getLeft() - lineBreak - explodeOffset;
                  // nextLeftY and nextRightY hold the first free Y in each column, so labels on
                  // one side stack in drawing order without overlapping.
                  labelY = nextLeftY;
                  edge = pieBounds.getLeft();
                }
                else
                {
                  horizontalAlign = 0;
                  labelX = pieBounds.getRight() + lineBreak + explodeOffset;
                  labelY = nextRightY;
                  edge = pieBounds.getRight();
                }
                ArcMath.PointOffset innerOffset = new ArcMath.PointOffset(normalizedMid, radiusX - lineBreak, radiusY - lineBreakY, centerX + offsetX, centerY + offsetY, lineStartX, lineStartY);
                ArcMath.computeOffset(innerOffset);
                lineStartX = innerOffset.x;
                lineStartY = innerOffset.y;
                ArcMath.PointOffset outerOffset = new ArcMath.PointOffset(normalizedMid, radiusX + lineBreak, radiusY + lineBreakY, centerX + offsetX, centerY + offsetY, lineEndX, lineEndY);
                ArcMath.computeOffset(outerOffset);
                lineEndX = outerOffset.x;
                lineEndY = outerOffset.y;
                // When the outer line end is at or past the free slot, the label takes its Y and
                // the line has two straight segments.
                if (lineEndY >= labelY)
                {
                  labelY = lineEndY;
                  series.backgroundPainter.drawLine(pen, lineStartX, lineStartY, lineEndX, lineEndY);
                  series.backgroundPainter.drawLine(pen, lineEndX, lineEndY, labelX, labelY);
                }
                else
                {
                  ArcMath.PointOffset rimOffset = new ArcMath.PointOffset(normalizedMid, radiusX + 2, radiusY + 2, centerX, centerY, 0, 0);
                  ArcMath.computeOffset(rimOffset);
                  int rimX = rimOffset.x;
                  int rimY = rimOffset.y;
                  // side is 1 past 180 degrees and -1 otherwise. This tests whether the
                  // pushed-down label still lies on the same side of the rim point as the slice.
                  if (side * labelY < side * rimY)
                  {
                    int bendX;
                    int bendY;
                    // The bend point lies on the ray from the center through the line end, at the
                    // label's Y; when the line end is level with the center it uses the label's X
                    // instead, since the first formula would divide by zero.
                    if (lineEndY != centerY)
                    {
                      bendX = (labelY - centerY) * (lineEndX - centerX) / (lineEndY - centerY) + centerX;
                      bendY = labelY;
                    }
                    else
                    {
                      bendY = (labelX - centerX) * (lineEndY - centerY) / (lineEndX - centerX) + centerY;
                      bendX = labelX;
                    }
                    // Keeps the bend from crossing the pie edge column, recomputing its Y on the
                    // same ray.
                    if (((normalizedMid > 90.0D) && (normalizedMid < 270.0D) && (bendX < edge)) || (((normalizedMid <= 90.0D) || (normalizedMid >= 270.0D)) && (bendX > edge)))
                    {
                      bendX = edge;
                      bendY = (bendX - centerX) * (lineEndY - centerY) / (lineEndX - centerX) + centerY;
                    }
                    series.backgroundPainter.drawLine(pen, lineStartX, lineStartY, bendX, bendY);
                    series.backgroundPainter.drawLine(pen, bendX, bendY, labelX, labelY);
                  }
                  else
                  {
                    series.backgroundPainter.drawLine(pen, lineStartX, lineStartY, rimX, rimY);
                    // A label more than a third of its text height below the rim point gets a path
                    // along the rim Y to the edge and then to the label; otherwise one horizontal
                    // segment at the rim Y reaches the label's X.
                    if (labelY - rimY > textBlock.getHeight() / 3)
                    {
                      series.backgroundPainter.drawLine(pen, rimX, rimY, edge, rimY);
                      series.backgroundPainter.drawLine(pen, edge, rimY, labelX, labelY);
                    }
                    else
                    {
                      series.backgroundPainter.drawLine(pen, rimX, rimY, labelX, rimY);
                    }
                  }
                }
                if ((normalizedMid > 90.0D) && (normalizedMid < 270.0D)) {
                  nextLeftY = labelY + textBlock.getHeight();
                } else {
                  nextRightY = labelY + textBlock.getHeight();
                }
              }
              else
              {
                // Without lines, the label is anchored at the rim point of the mid angle. It is
                // right aligned on the 90..270 half and bottom aligned past 180, so the text grows
                // away from the pie.
                ArcMath.PointOffset labelOffset = new ArcMath.PointOffset(normalizedMid, radiusX, radiusY, centerX + offsetX, centerY + offsetY, labelX, labelY);
                ArcMath.computeOffset(labelOffset);
                labelX = labelOffset.x;
                labelY = labelOffset.y;
                labelBounds.setSize(textBlock);
                if ((normalizedMid > 90.0D) && (normalizedMid < 270.0D))
                {
                  horizontalAlign = 2;
                  labelBounds.setX(labelX - textBlock.getWidth());
                }
                else
                {
                  horizontalAlign = 0;
                  labelBounds.setX(labelX);
                }
                if (normalizedMid > 180.0D)
                {
                  verticalAlign = 2;
                  labelBounds.setY(labelY - textBlock.getHeight());
                }
                else
                {
                  verticalAlign = 0;
                  labelBounds.setY(labelY);
                }
                // In 3D, labels below 180 degrees move down by labelHeight + 1 to clear the pie's
                // side.
                if ((is3D) && (normalizedMid < 180.0D))
                {
                  labelBounds.setY(labelBounds.getY() + (labelHeight + 1));
                  labelY += labelHeight + 1;
                }
                // move the label away from the previous one when they overlap
                Rectangle overlap = new Rectangle();
                overlap.copyFrom(Rectangle.intersect(lastLabelBounds.toRect(), labelBounds.toRect()));
                // Only the label just placed is compared. A clash is resolved by quadrant, moving
                // the new label one pixel past the old one's edge: down for 45..135, left for
                // 135..225, up for 225..315 and right otherwise. For example, an old bottom of 100
                // and a new top of 90 shift it by 11.
                if (!overlap.isEmpty())
                {
                  int shift;
                  if ((normalizedMid >= 45.0D) && (normalizedMid < 135.0D))
                  {
                    shift = MathUtil.abs(lastLabelBounds.getBottom() - labelBounds.getTop()) + 1;
                    labelY += shift;
                    labelBounds.setY(labelBounds.getY() + shift);
                  }
                  else if ((normalizedMid >= 135.0D) && (normalizedMid < 225.0D))
                  {
                    shift = MathUtil.abs(lastLabelBounds.getLeft() - labelBounds.getRight()) + 1;
                    labelX -= shift;
                    labelBounds.setX(labelBounds.getX() - shift);
                  }
                  else if ((normalizedMid >= 225.0D) && (normalizedMid < 315.0D))
                  {
                    shift = MathUtil.abs(lastLabelBounds.getTop() - labelBounds.getBottom()) + 1;
                    labelY -= shift;
                    labelBounds.setY(labelBounds.getY() - shift);
                  }
                  else
                  {
                    shift = MathUtil.abs(lastLabelBounds.getRight() - labelBounds.getLeft()) + 1;
                    labelX += shift;
                    labelBounds.setX(labelBounds.getX() + shift);
                  }
                }
                lastLabelBounds.copyFrom(labelBounds);
              }
            }
            // The pen is only for leader lines and is disposed before the text is drawn.
            pen.dispose();
            int labelFlags = 0;
            // Rich text labels pass flag 4096 to the renderer.
            if (series.styleSource.labelAttributes.richText) {
              labelFlags = 4096;
            }
            LabelRenderer labelRenderer = new LabelRenderer(series.styleSource.labelAttributes.textColor, horizontalAlign, verticalAlign, labelFlags);
            series.renderTo(labelRenderer, label, new Point(labelX, labelY).toPoint());
            labelRenderer.finish();
          }
          // Only drawn slices advance the start angle; a skipped zero slice and the switching
          // slice leave it unchanged.
          startDegrees += sweep;
          series.moveCursor(0, 0);
        }
      }
      count++;
      index = point + (points + direction);
    }
    // clip is non-null only when a clip was installed, so the old clip is restored and the region
    // disposed only then.
    if (clip != null)
    {
      series.backgroundPainter.setClip(previousClip);
      clip.dispose();
    }
    series.labelCount = series.labelCount - (points - 1);
    series.marginTop = series.zoomLevel;
  }

  /**
   * Finds the slice under a position. hit.pointIndex serves as the X coordinate and hit.hitKind as
   * the Y; on a hit the point goes into series.marginTop. It reruns computeSliceBounds for the
   * same geometry as drawing, finds the slice by angle, and then checks the distance against that
   * slice's radius band.
   */
  public boolean testHit(IHitTester.HitResult hit)
  {
    boolean clipped = false;
    Rectangle clipBounds = new Rectangle();
    CacheEntry labelFormat = new CacheEntry();
    hit.bounds = null;
    // A total of zero makes every slice angle a division by zero, so the method returns false
    // before any geometry.
    if (hit.series.bottomEdge == 0.0D)
    {
      return false;
    }
    boolean is3D = hit.series.hasStyleFlag(256);
    SliceState sliceState = new SliceState(hit.series, labelFormat, 0, 0, 0, 0, clipBounds, clipped, 0, 0);
    computeSliceBounds(sliceState).toRect();
    labelFormat.copyFrom(sliceState.context);
    int centerX = sliceState.centerX;
    int centerY = sliceState.centerY;
    int radiusX = sliceState.radiusX;
    int radiusY = sliceState.radiusY;
    clipBounds.copyFrom(sliceState.innerBounds);
    boolean labelsClipped = sliceState.clipped;
    int labelHeight = sliceState.labelHeight;
    int explodeOffset = sliceState.explodeOffset;
    if ((radiusX != 0) && (radiusY != 0))
    {
      int exploded = (hit.series.styleSource.order == 0) && !hit.series.hasExtendedFlag(16777216L) && (explodingMode == 0) ? 0 : 1;
      // Y is taken as centerY minus the position, so angles here run the opposite way from
      // processPoint. This is why startDegrees uses +startAngle, and 90 instead of -90 for an
      // exploded 3D pie.
      int deltaY = centerY - hit.hitKind;
      int deltaX = hit.pointIndex - centerX;
      int distance = (int)MathUtil.sqrt((double)(deltaX * deltaX) + deltaY * deltaY);
      // Dividing by each radius maps the ellipse onto a unit circle, so the angle matches the
      // drawn elliptic slice.
      double hitAngleDegrees = ArcMath.angleOf((double)deltaX / radiusX, (double)deltaY / radiusY);
      ArcMath.Angle hitAngle = new ArcMath.Angle(hitAngleDegrees);
      ArcMath.normalizeAngle(hitAngle);
      double hitDegrees = hitAngle.degrees;
      ChartSeriesSource seriesSource = hit.series.owner.primaryBrush;
      int rotation = (exploded == 0) && is3D && hit.series.textLayout.isEnabled() ? hit.series.textLayout.getAngleY() : 0;
      double startDegrees = (exploded != 0) && is3D ? 90 : startAngle - rotation;
      ArcMath.Angle sliceAngle = new ArcMath.Angle(startDegrees);
      ArcMath.normalizeAngle(sliceAngle);
      double sliceDegrees = sliceAngle.degrees;
      int point;
      // When the hit angle is above the start, sweeps are taken away until the running angle drops
      // below 0. The slice that crossed 0 is restarted at its start plus 360. For example, start
      // 90 with sweeps 90, 90, 180: a hit at 300 restarts point 1 at 360, which covers 360..270,
      // so point 1 is found.
      if (hitDegrees > sliceDegrees)
      {
        point = 0;
        while (sliceDegrees >= 0.0D)
        {
          sliceDegrees -= MathUtil.abs(DataValues.valueOrZero(seriesSource.getAxisData().getValue(hit.series.marginLeft, point)) / hit.series.bottomEdge * 360.0D);
          point++;
        }
        point--;
        sliceDegrees = sliceDegrees + MathUtil.abs(DataValues.valueOrZero(seriesSource.getAxisData().getValue(hit.series.marginLeft, point)) / hit.series.bottomEdge * 360.0D) + 360.0D;
      }
      else
      {
        point = 0;
      }
      // Each sweep is taken away until the running angle falls below the hit angle; that slice
      // holds the hit. If no slice does, the walk ends at the last point and returns false.
      while (point < seriesSource.getPoints())
      {
        sliceDegrees -= MathUtil.abs(DataValues.valueOrZero(seriesSource.getAxisData().getValue(hit.series.marginLeft, point)) / hit.series.bottomEdge * 360.0D);
        if (!(sliceDegrees < hitDegrees))
        {
          point++;
          continue;
        }
        int innerRadius = 0;
        int offsetX = 0;
        int offsetY = 0;
        hit.series.tryHit(hit.series.marginLeft, point, false);
        // The radial band widens by the slice's explode offset, a percent of each radius. A point
        // counts between that inner offset and the radius plus the offset, along the hit angle.
        int offset = getSliceOffset(hit.series.styleSource.order, point, seriesSource.getPoints());
        if (offset != 0)
        {
          offsetX = offset * radiusX / 100;
          offsetY = offset * radiusY / 100;
        }
        ArcMath.PointOffset outerOffset = new ArcMath.PointOffset(hitDegrees, radiusX + offsetX, radiusY + offsetY, 0, 0, 0, 0);
        ArcMath.computeOffset(outerOffset);
        int x = outerOffset.x;
        int y = outerOffset.y;
        int outerRadius = (int)MathUtil.sqrt(x * x + y * y);
        // For index 13 the inner radius also includes the hole, the share of the radius the
        // doughnutThickness percent leaves, so hits in the hole miss.
        if (hit.index == 13)
        {
          offsetX += radiusX - radiusX * doughnutThickness / 100;
          offsetY += radiusY - radiusY * doughnutThickness / 100;
        }
        if ((offsetX != 0) || (offsetY != 0))
        {
          ArcMath.PointOffset innerOffset = new ArcMath.PointOffset(hitDegrees, offsetX, offsetY, 0, 0, 0, 0);
          ArcMath.computeOffset(innerOffset);
          int x1 = innerOffset.x;
          int y1 = innerOffset.y;
          innerRadius = (int)MathUtil.sqrt(x1 * x1 + y1 * y1);
        }
        // Only the first slice whose angle range holds the hit is tested: a radial miss either
        // takes the 3D side test below or breaks out and returns false.
        if ((distance <= outerRadius) && (distance >= innerRadius))
        {
          hit.series.marginTop = point;
          return true;
        }
        // In 3D at 180 degrees or more, a radial miss is still given to this slice, and the result
        // comes from comparing the position plus the rim offset with labelHeight.
        if ((hit.series.hasStyleFlag(256)) && (hitDegrees >= 180.0D))
        {
          hit.series.marginTop = point;
          return hit.hitKind + (y - centerY) <= labelHeight;
        }
        break;
      }
      return false;
    }
    return false;
  }

  /**
   * Stores the host that setters invalidate; it is never cleared here.
   */
  public void setOwner(ChartHost host)
  {
    owner = host;
  }

  /**
   * Sends a fixed code to the owner; setStacked adds a second, different code.
   */
  private void invalidate()
  {
    if (owner != null) {
      owner.invalidate(16777248);
    }
  }

  /**
   * Every flag setter routes here, so any bit change invalidates the owner.
   */
  private void setFlag(int mask, boolean enabled)
  {
    if (enabled) {
      m_flags |= mask;
    } else {
      m_flags &= ~mask;
    }
    invalidate();
  }

  /**
   * Returns a new String each call, from customName when it is set.
   */
  @Override
  public com.belnevo.sfxnet.System.String getName()
  {
    if (customName != null) {
      return new com.belnevo.sfxnet.System.String(customName);
    }
    return new com.belnevo.sfxnet.System.String("Pie/Doughnut");
  }

  /**
   * Copies every field, including owner, so the copy invalidates the same host; it throws
   * ClassCastException when source is not a Pie.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copy(com.belnevo.sfxnet.System.Object source)
  {
    super.copy((Pie)source);
    owner = ((Pie)source).owner;
    customName = ((Pie)source).customName;
    maximumLabelMargin = ((Pie)source).maximumLabelMargin;
    m_flags = ((Pie)source).m_flags;
    explodingMode = ((Pie)source).explodingMode;
    sliceSeparation = ((Pie)source).sliceSeparation;
    doughnutThickness = ((Pie)source).doughnutThickness;
    labelLineBreak = ((Pie)source).labelLineBreak;
    startAngle = ((Pie)source).startAngle;
    return this;
  }

  /**
   * Returns a new assembly object on each call.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  /**
   * Holder that lets computeLayout return several values. Its constructor stores the given
   * Rectangle reference, so changes to bounds reach the caller's object.
   */
  private static class LayoutState
  {
    public ChartModelBase series = null;
    public Rectangle bounds = new Rectangle();
    public int labelHeight = 0;
    public int centerX = 0;
    public int centerY = 0;
    public int radiusX = 0;
    public int radiusY = 0;
    public int explodeOffset = 0;

    private LayoutState(ChartModelBase series, Rectangle bounds, int labelHeight, int centerX, int centerY, int radiusX, int radiusY, int explodeOffset)
    {
      this.series = series;
      this.bounds = bounds;
      this.labelHeight = labelHeight;
      this.centerX = centerX;
      this.centerY = centerY;
      this.radiusX = radiusX;
      this.radiusY = radiusY;
      this.explodeOffset = explodeOffset;
    }
  }

  /**
   * Holder for computeSliceBounds results. context and innerBounds keep the caller's objects, so
   * the label format and clip rectangle are written straight into them.
   */
  private static class SliceState
  {
    public ChartModelBase series = null;
    public CacheEntry context = new CacheEntry();
    public int centerX = 0;
    public int centerY = 0;
    public int radiusX = 0;
    public int radiusY = 0;
    public Rectangle innerBounds = new Rectangle();
    public boolean clipped = false;
    public int labelHeight = 0;
    public int explodeOffset = 0;

    private SliceState(ChartModelBase series, CacheEntry context, int centerX, int centerY, int radiusX, int radiusY, Rectangle innerBounds, boolean clipped, int labelHeight, int explodeOffset)
    {
      this.series = series;
      this.context = context;
      this.centerX = centerX;
      this.centerY = centerY;
      this.radiusX = radiusX;
      this.radiusY = radiusY;
      this.innerBounds = innerBounds;
      this.clipped = clipped;
      this.labelHeight = labelHeight;
      this.explodeOffset = explodeOffset;
    }
  }

  /**
   * Names the m_flags bits; Default is the combined value 13 rather than a single bit.
   */
  private static enum Flag
  {
    Square(1),

    Shadows(2),

    LabelsInside(4),

    ShowLines(8),

    Stacked(16),

    Default(13);

    public final Underlying mUnderlyingValue;

    private Flag(int value)
    {
      mUnderlyingValue = new Underlying(value);
    }

    /**
     * Boxes a Flag bit mask as an int so the property bag can resolve Flags as an enum value.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Square = 1;
      public static final int Shadows = 2;
      public static final int LabelsInside = 4;
      public static final int ShowLines = 8;
      public static final int Stacked = 16;
      public static final int DEFAULT_FLAGS = 13;
      public int mValue;

      public Underlying()
      {
        this(0);
      }

      public Underlying(int value)
      {
        mValue = value;
      }

      /**
       * Copies the value from the flag's own Underlying instead of sharing it.
       */
      public Underlying(Pie.Flag flag)
      {
        assign(flag.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object copy(com.belnevo.sfxnet.System.Object source)
      {
        super.copy(source);
        mValue = ((Underlying)source).mValue;
        return this;
      }

      public Underlying assign(Underlying source)
      {
        return (Underlying)copy((com.belnevo.sfxnet.System.Object)source);
      }

      public Underlying duplicate()
      {
        return (Underlying)cloneObject();
      }

      public static Underlying of(int value)
      {
        return new Underlying(value);
      }

      public static int getValue(Underlying underlying)
      {
        return underlying.mValue;
      }

      /**
       * Both unwrappers cast, so they throw ClassCastException on any other enum or object type.
       */
      public static int valueOfEnum(com.belnevo.sfxnet.System.Enum value)
      {
        return getValue((Underlying)value);
      }

      public static int valueOfObject(com.belnevo.sfxnet.System.Object value)
      {
        return getValue((Underlying)value);
      }

      /**
       * Returns false even though toFlags splits values into bits.
       */
      public boolean isFlagsEnum()
      {
        return false;
      }

      public static Underlying underlyingOf(Pie.Flag flag)
      {
        return flag.mUnderlyingValue;
      }

      public static Underlying fromFlags(EnumSet<Pie.Flag> flags)
      {
        int value = 0;
        for (Pie.Flag flag : flags) {
          value |= flag.mUnderlyingValue.mValue;
        }
        return new Underlying(value);
      }

      /**
       * Needs an exact match: 13 returns Default, 5 throws IllegalArgumentException.
       */
      public static Pie.Flag toFlag(Underlying underlying)
      {
        for (Pie.Flag flag : Pie.Flag.values()) {
          if (flag.mUnderlyingValue.mValue == underlying.mValue) {
            return flag;
          }
        }
        throw new IllegalArgumentException();
      }

      /**
       * Sorts into declaration order and takes each flag whose bits all remain, removing them as
       * it goes. For 13, Square, LabelsInside and ShowLines are taken, leaving 0, so Default is
       * not added. A value of 0 gives an empty set.
       */
      public static EnumSet<Pie.Flag> toFlags(Underlying underlying)
      {
        Pie.Flag[] flags = Pie.Flag.values();
        Arrays.sort(flags);
        EnumSet set = EnumSet.noneOf(Pie.Flag.class);
        int value = underlying.mValue;
        for (Pie.Flag flag : flags) {
          if ((flag.mUnderlyingValue.mValue & value) == flag.mUnderlyingValue.mValue)
          {
            value -= flag.mUnderlyingValue.mValue;
            set.add(flag);
          }
        }
        return set;
      }

      public Enum<?> toEnum()
      {
        return toFlag(this);
      }

      public EnumSet<?> toEnumSet()
      {
        return toFlags(this);
      }

      /**
       * Requires exactly this class, so subclasses are never equal; otherwise only mValue is
       * compared.
       */
      protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
      {
        if (other == null) {
          return false;
        }
        if (!other.getClass().equals(Underlying.class)) {
          return false;
        }
        return mValue == ((Underlying)other).mValue;
      }

      /**
       * Matches equalsValue: equal values give equal hashes.
       */
      protected int hashCodeValue()
      {
        return Underlying.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WebForms();
      }

      /**
       * Both this and getHashKey return a fresh duplicate, so callers cannot change this value
       * through them.
       */
      public com.belnevo.sfxnet.System.Enum getBaseEnum()
      {
        return duplicate();
      }

      public IEnumValue getHashKey()
      {
        return duplicate();
      }
    }
  }
}
