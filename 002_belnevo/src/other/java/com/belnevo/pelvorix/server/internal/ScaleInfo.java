/*
 * Lays out a chart's plot area: computeInsets measures per-side margins, updateLayoutRect insets
 * bounds into clipRect, applyOffset reserves 3D depth, computeSeriesLayout groups series per pane,
 * and layoutAxisLabels widens axis margins so point labels fit. The inherited field tickCount
 * works as a bitfield of pending work. Each helper tests its own bits and clears them once
 * handled, so work runs only when requested. paint drives layout, which must run its helpers in
 * order: flags and 3D attributes first, then series grouping, then repeated passes that arrange
 * axes and panes until no margin changes. refresh is the data-side entry: it pulls data, syncs
 * series order, then starts a pending update.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDataEx;
import com.belnevo.pelvorix.server.internal.Internal.IDualData;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.server.internal.GraphicsBuffer;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.server.internal.Internal.ICommandCollection;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * Fields used without a local declaration (tickCount, m_flags, clipRect, bounds, items and the
 * rest) are inherited from ChartElementBase, so their state is shared with it.
 */
public final class ScaleInfo extends ChartElementBase {
  private Chart chart = null;
  /**
   * Per-side margins written by computeInsets and read by getInsets and updateLayoutRect; they
   * hold unscaled values, and updateLayoutRect passes them through scaleInt when it builds
   * clipRect.
   */
  private Padding margins = new Padding();

  /**
   * Starts with no view offset, no layer height and no line width. tickCount is seeded with a
   * fixed pattern of pending-work bits, so the first calls to getInsets, paint, refresh and the
   * other helpers do the work whose bits that pattern holds.
   */
  public ScaleInfo(Chart chart) {
    this.chart = chart;
    this.viewOffset = 0;
    this.viewStart = this.viewOffset;
    this.height = 0;
    this.lineWidth = 0;
    this.tickCount = 987167;
  }

  @Override
  public boolean isReady() {
    // True only when the chart has a legend box worth serializing and that box is visible;
    // getLabelCollection returns null whenever this holds.
    return (this.chart.ShouldSerializeLegendBox() && this.chart.getLegendBox().
            isVisible());
  }

  @Override
  public boolean isValid() {
    // Requires chart state bit 0x200000 to be clear, the bound data element to have a data range
    // and global flag 0x200 to be set. layout stores the result in inverted, which makes
    // applyOffset use a fixed 40-unit slot and makes setLayer keep height at 0.
    return (((this.chart.getStateFlags() & 0x200000) == 0) &&
            (this.dataSource.getElement().
             hasDataRange() && ((this.chart.getGlobalAttributes().getFlags() & 0x200l) != 0l)));
  }

  /**
   * Two strategies. The quick one measures a single sample label formatted from the axis minimum.
   * The other paints every series off-screen and measures how far the drawing spills outside each
   * pane. Returns true when any axis reports changed margins, and layout then runs another pass.
   */
  private boolean layoutAxisLabels(IGraphicsEx graphics) {
    int j = 0;
    int k = 0;
    boolean bool = false;

    // One unit after scaling, added as padding to each measured extent.
    int i = super.scaleInt(1);
    ElementAttributes elementAttributes = this.chart.getGlobalAttributes().getElementAttributes();
    boolean bool1 = (((this.labelCount == 0) && (!this.selected)) &&
                     ((elementAttributes.styleFlags & 0x4308c060cl) == 0l)) &&
        ((!this.chart.getGlobalAttributes().getExtraAttributes().isActive()) &&
         (elementAttributes.pointLabels.format == null));
    bool1 = (bool1 &&
             (elementAttributes.getLevelCount() <= 1));

    if (bool1)
    {

      Axis arrayOfAxis[] = this.chart.getAxes(false);

      // Every entry is cast to AxisY, so getAxes(false) must return only AxisY instances or a
      // ClassCastException stops the layout.
      for (int i1 = 0; i1 < arrayOfAxis.length; i1++) {
        AxisY axisY = (AxisY) arrayOfAxis[i1];
        // Only visible, non-auxiliary, attached axes whose range is not fixed get their margins
        // adjusted; the slow path below uses the same filter.
        if ((!axisY.hasFixedRange()) && (axisY.isVisible()) && (!axisY.isAuxiliary()) &&
            (!axisY.isDetached()))
        {
          // Reset for each axis so extents from the previous axis are not applied to this one.
          j = 0;
          k = 0;

          if (elementAttributes.pointLabels.visible) {
            Point localPoint2 = PaintMark.getLabelOffset(elementAttributes,
                false, this.priority,
                false).gq();
            PaintMark.LabelAlignState localLabelAlignState = new PaintMark.LabelAlignState(elementAttributes,
                false, 0, 0);

            PaintMark.applyAlignment(localLabelAlignState);

            int i2 = localLabelAlignState.alignment;
            int i3 = localLabelAlignState.verticalAlign;

            // Builds the sample label from the axis minimum expressed in the unit of the last
            // visible scale; for example a minimum of 2500 with a scale unit of 1000 formats 2.5.
            double d = elementAttributes.axis.getDataMin() /
                ((AxisScale) elementAttributes.axis.getVisibleScales().g(elementAttributes.axis.getVisibleScales().getCount() -
                1)).getScaleUnit();
            String str = elementAttributes.axis.getValueFormat().format(d);
            TextElement localTextElement = new TextElement(elementAttributes.pointLabels.
                textStyle.getValue(),
                i2, i3, 512, elementAttributes.pointLabels.angle *
                10);
            Font localFont = null;
            // Point labels without their own font are measured with the chart font.
            localFont = elementAttributes.pointLabels.font == null ?
                this.chart.getFont() : elementAttributes.pointLabels.font;

            Rectangle localRectangle = new Rectangle();

            localTextElement.getRotatedCorners(graphics, localFont, str,
                Point.fR.
                gq(), localRectangle);
            localTextElement.d();
            localRectangle.c(localPoint2.gq());

            // In horizontal layout the label's left and right overhang become the extents,
            // otherwise its top and bottom do. For example, left -12, right 20 and i 1 give k 13
            // and j 21. When the axis is in visible range, both sides take one value: k when the
            // axis is inverted, otherwise j.
            if (this.enabled) {
              k = -localRectangle.getLeft() + i;
              j = localRectangle.getRight() + i;
              if (axisY.isInVisibleRange(this)) {
                k = axisY.getInverted() ? k : j;
                j = k;
              }
            } else {
              j = -localRectangle.getTop() + i;
              k = localRectangle.getBottom() + i;
              if (axisY.isInVisibleRange(this)) {
                k = axisY.getInverted() ? k : j;
                j = k;
              }
            }

          }

          // When the current style has bit 0x40 and a marker shape is set, each extent is combined
          // through lb.j with the marker size plus two padding units.
          if (((elementAttributes.styles.getStyle(elementAttributes.
              styleIndex) & 0x40l) != 0l) &&
              (elementAttributes.markerShape != 0))
          {
            j = lb.j(j,
                     elementAttributes.markerSize + i * 2);

            k = lb.j(k,
                     elementAttributes.markerSize + i * 2);

          }

          // adjustMargins stands before the || so it is still called for every remaining axis
          // after one has already reported a change.
          bool = (axisY.adjustMargins(this, k, j, true)) || (bool);
        }
      }
    }
    else {
      // The measuring path gives up, reporting no change, when display flag 256 is set or the X
      // axis has a fixed range.
      if ((super.testDisplayFlag(256)) ||
          (this.chart.getAxisX().hasFixedRange())) {
        return false;
      }
      PaintMark paint = new PaintMark(this.chart, null, 0);
      paint.measureOnly = true;
      GraphicsBuffer arrayOfGraphicsBuffer[] = new GraphicsBuffer[
          this.items.length];
      for (int i1 = 0; i1 < arrayOfGraphicsBuffer.length; i1++)
        arrayOfGraphicsBuffer[i1] = new GraphicsBuffer();
      // The painter is disposed only when beginLayout succeeded, because only then was it used.
      if (paint.beginLayout(true)) {
        paint.paintAllSeries((IGraphicsEx[]) arrayOfGraphicsBuffer);
        paint.dispose();
      }

      // The finally block calls localIterator.d() even if a cast or margin adjustment throws
      // midway.
      IEnumerator localIterator = ((IEnumerable) Array.a(this.chart.getAxes(false))).
          x();
      try
      {
        while (localIterator.D())
        {
          AxisY axisY = (AxisY) localIterator.W();
          if ((!axisY.hasFixedRange()) && (axisY.isVisible()) && (!axisY.isAuxiliary()) &&
              (!axisY.isDetached()))
          {
            int i2 = axisY.getPane2().getIndex();
            // Skips panes that updatePaneFlags marked as having a Y axis with more than one
            // visible scale.
            if (!this.items[i2].isVisible) {
              Rectangle localRectangle1 = this.items[i2].bounds.gK();
              Rectangle localRectangle2 = arrayOfGraphicsBuffer[i2].
                  getBounds().gK();
              int i3 = 0;
              int i4 = 0;
              // Measures how far the painting spilled past the pane on each side; for example a
              // pane left of 50 and a painted left of 38 give i3 = 12. Each value is combined with
              // 0 through lb.j before one padding unit is added.
              if (this.enabled) {
                i3 = localRectangle1.getLeft() - localRectangle2.getLeft();
                i4 = localRectangle2.getRight() -
                    localRectangle1.getRight();
              } else {
                i3 = localRectangle2.getBottom() -
                    localRectangle1.getBottom();
                i4 = localRectangle1.getTop() - localRectangle2.getTop();
              }
              bool = (axisY.adjustMargins(this,
                                          lb.j(0,
                  i3) + i,
                  lb.j(0, i4) + i, false)) ||
                  (bool);
            }
          }
        }
      } finally {
        localIterator.d();
      }

    }

    return bool;
  }

  // Recomputes the margins of the sides flagged in the low four bits of tickCount.
  private void computeInsets() {
    int i =
        0;

    int j =
        0;

    IGraphicsEx graphics =
        GraphicsFactory.createGraphics();

    // Keeps the requested sides in k before the four low bits are cleared, so later requests for
    // sides are not lost while this call handles these ones.
    int k =
        this.tickCount;
    this.tickCount &= -16;

    // Collects the extra space measured per side: X is used for left, Y for top, Width for right
    // and Height for bottom in the per-side blocks below.
    Rectangle localRectangle =
        new Rectangle(0, 0, 0, 0);

    // Global flag 0x1000 also enables per-pane layout in computeSeriesLayout and the layout loop;
    // here it gates pane and axis measurement and picks extendedMargin for the first fallback
    // side.
    boolean bool =
        ((this.chart.getGlobalAttributes().getFlags() & 0x1000l) != 0l);

    if (bool) {
      // hidden is set by layout for gallery 18, and in that case the pane layout is not measured.
      if (!this.hidden) {
        this.chart.getPaneLayout().measureMargins(this, graphics, k,
                                                  localRectangle);
      }

      this.chart.getAxisLayout().measureMargins(this, graphics, k, localRectangle);

      // Display flag 256 is the bit initFlags copies from View3D.isEnabled; with it the box
      // thickness is added as extra margin.
      if (super.testDisplayFlag(256)) {
        j = super.scaleInt(this.groupIndex);

        i = j;
        if (super.testViewFlag(524288)) {
          i = lb.j(j, 10);
        }

        // rowShift from updateOrientation decides whether the box thickness goes on the left
        // (negative) or right side; each axis's hasMinimumGap picks the value raised by lb.j with
        // 10 or the plain thickness.
        if (this.rowShift < 0)
          localRectangle.bd(localRectangle.getX() +
                            (this.chart.getAxisY().hasMinimumGap() ? i : j));
        else {
          localRectangle.setWidth(localRectangle.getWidth() +
                                  (this.chart.getAxisY().hasMinimumGap() ? i : j));
        }
        if (super.isHiddenFlag()) {
          localRectangle.setHeight(localRectangle.getHeight() +
              (this.chart.getAxisX().hasMinimumGap() ? i : j));
        }

        // Unrotated 3D adds a depth share to the top and right; a thickness of 20 adds (int)(20 ×
        // 0.35355) = 7 to each.
        if (!this.reversed) {
          i = (int) (j * 0.35355000000000003D);
          localRectangle.be(localRectangle.getY() + i);
          localRectangle.setWidth(localRectangle.getWidth() + i);
        }

        // Axis labels, when getLabelCollection offers any, widen the right margin by their
        // measured width, scaled unless the measurement reported clipped text.
        ILabelCollection localObject = getLabelCollection();
        if (localObject != null) {
          ILabelCollection.LabelMeasureArgs args = new ILabelCollection.LabelMeasureArgs(graphics,
              this.chart.getAxisX().
              getFont(), false, false);

          Size localObject2 = ((ILabelCollection) localObject).
              measure(args).gX();

          boolean bool1 = args.clipText;
          Size localObject2a = localObject2.gX();
          if (!bool1) {
            localObject2a.setWidth(super.scaleInt(localObject2a.
                getWidth()));
          }
          localRectangle.setWidth(localRectangle.getWidth() +
                                  localObject2a.getWidth());
        }
      }
    }
    if (this.chart.getOverlay() != null) {
      this.chart.getOverlay().measureMargins(graphics, k, localRectangle);
    }

    Padding localPadding = this.chart.getLayout().getDefaultMargins().copy();

    Padding localObject = new Padding();
    // Fallback values for sides where neither explicit plot margins nor default layout margins are
    // given; with flag 0x1000 the first value is extendedMargin (35) instead of defaultMargin
    // (30).
    if (bool) {
      ((Padding) localObject).setAll(extendedMargin,
                                     defaultMargin,
                                     sideMargin,
                                     bottomMargin);
    }
    else {
      ((Padding) localObject).setAll(defaultMargin,
                                     defaultMargin,
                                     sideMargin,
                                     bottomMargin);

    }

    // For each requested side, a non-zero explicit plot margin wins. Otherwise a zero default
    // margin falls back to the constant, and a non-zero default gets the measured extra added, so
    // a default of 10 with 25 measured gives 35. The result is then combined with the measured
    // extra through lb.j.
    if ((k & 0x1) != 0) {
      int n = this.chart.getPlotMargins().getLeft();
      if (n == 0) {
        int localObject2 = localPadding.getLeft();
        n = localObject2 == 0 ? ((Padding) localObject).getLeft() :
            localObject2 + localRectangle.getX();
      }
      this.margins.setLeft(lb.j(n,
                                localRectangle.getX()));
    }

    if ((k & 0x2) != 0) {
      int n = this.chart.getPlotMargins().getTop();
      if (n == 0) {
        int localObject2 = localPadding.getTop();
        n = localObject2 == 0 ? ((Padding) localObject).getTop() :
            localObject2 + localRectangle.getY();
      }
      this.margins.setTop(lb.j(n,
                               localRectangle.getY()));
    }

    if ((k & 0x4) != 0) {
      int n = this.chart.getPlotMargins().getRight();
      if (n == 0) {
        int localObject2 = localPadding.getRight();
        n = localObject2 == 0 ? ((Padding) localObject).getRight() :
            localObject2 + localRectangle.getWidth();
      }
      this.margins.setRight(lb.j(n,
                                 localRectangle.getWidth()));
    }

    // The bottom side also includes the chart's bottom offset before the margin is chosen.
    if ((k & 0x8) != 0) {
      localRectangle.setHeight(localRectangle.getHeight() +
                               this.chart.getBottomOffset());

      int n = this.chart.getPlotMargins().getBottom();
      if (n == 0) {
        int localObject2 = localPadding.getBottom();
        n = localObject2 == 0 ? ((Padding) localObject).getBottom() :
            localObject2 + localRectangle.getHeight();
      }
      this.margins.setBottom(lb.j(n,
                                  localRectangle.getHeight()));
    }

    graphics.d();
  }

  /**
   * Reserves room for 3D depth. For example, width 600, offset 10, pointCount 50, zOrder 1,
   * seriesGroupCount 1 and volume 99 give d2 = 0.5 and d1 ≈ 0.1768. That yields a point slot i =
   * 58 and a depth j = 10, which shifts clipRect down by 10 and trims 10 from its width and
   * height.
   */
  private void applyOffset(Extent paramExtent) {
    double d1 = 0.0D;
    double d2 = 1.0D;
    int i = 0;
    if (super.testDisplayFlag(256)) {
      // pointCount is the View3D depth set in updateAttributes3D, read here as a percentage of the
      // point slot.
      d2 = this.pointCount / 100.0D;

      if (this.zOrder == 1) {
        d2 /= this.seriesGroupCount *
            (100.0D / (paramExtent.volume + 1));
      }

      if (!this.reversed)
        d1 = d2 * (0.35355D * this.zOrder);
    }
    int j;
    if (this.inverted) {
      // With inverted (isValid) the slot is a fixed 40 scaled units rather than width divided by
      // the point offset.
      i = super.scaleInt(40);
    }
    else {
      i = (int) (paramExtent.width / (this.offset + d1));
      if (((this.zOrder == 1) && (super.hasFeature(524288l))) ||
          ((this.chart.getGlobalAttributes().getFlags() & 0x4l) != 0l)) {
        i = lb.j(i,
            super.scaleInt(40));
      }
    }

    j = (int) (i * d1);

    // Depth is capped at 90% of the available height; i is recomputed from that cap. j != 0
    // implies d1 != 0, so the division by d1 cannot be by zero.
    int k = 9 * paramExtent.height / 10;
    if ((j != 0) && (j > k)) {
      i = (int) (k * (this.offset + d1) / d1);

      i = (int) (i / (this.offset + d1));
      j = (int) (i * d1);
    }

    this.clipRect.be(this.clipRect.getY() + j);
    this.clipRect.setHeight(this.clipRect.getHeight() - j);
    this.clipRect.setWidth(this.clipRect.getWidth() - j);
    // The depth shift is kept in layoutFlags, and the Extent is shrunk in place so layout reads
    // back the reduced width and height.
    this.layoutFlags = j;

    paramExtent.height -= j;
    paramExtent.width -= j;

    if (super.testDisplayFlag(256)) {
      // The 3D line width scales the slot by the depth fraction and the cluster count. sequence
      // takes the clip edge on the side where updateOrientation placed the depth: left when
      // rowShift is negative, right otherwise.
      this.lineWidth = (int) (i * d2 * this.zOrder);

      if (this.lastSpan < 0)
        this.spanOffset = 0;
      else {
        this.spanOffset = lb.j(this.lineWidth, 1);
      }
      if (this.rowShift < 0) {
        this.sequence = this.clipRect.getLeft();
      }
      else {
        this.sequence = this.clipRect.getRight();
      }

      // The box thickness n widens the 3D bounds and the merge rectangle so the box frame fits
      // around the plotted depth.
      int n = super.scaleInt(this.groupIndex);
      this.engine3D.adjustRect(this.bounds, -n, this.lineWidth + n, 1);

      Rectangle localRectangle = this.clipRect.gK();
      if (super.isHiddenFlag()) {
        localRectangle.setHeight(localRectangle.getHeight() + n);
      }
      localRectangle.setWidth(
          localRectangle.getWidth() + n);

      if (this.rowShift < 0) {
        localRectangle.bd(localRectangle.getX() - n);
      }
      this.engine3D.mergeRects(this.bounds, localRectangle, -n,
                               this.lineWidth + n);
    }
    else {
      // Without 3D there is no depth: line width 0, sequence at the left clip edge, span offset 1.
      this.lineWidth = 0;
      this.sequence = this.clipRect.getLeft();
      this.spanOffset = 1;
    }
  }

  /**
   * Derives viewing direction from the 3D angles: when rotated, lastSpan is -1 for a Y angle
   * strictly between 90 and 270 and rowShift is 1 for a Y angle above 180. m_flags bit 128 is
   * cleared for a rotated view with X angle above 180, and set in every other case.
   */
  private void updateOrientation() {
    int j = 180;

    if (super.testDisplayFlag(256)) {
      int k = this.engine3D.getAngleY();
      this.lastSpan = ((this.reversed) && (k > 90) && (k < 270) ? -1 : 1);
      this.rowShift = ((this.reversed) && (k > 180) ? 1 : -1);
    }
    else {
      this.lastSpan = 1;
      this.rowShift = -1;
    }

    int k = this.engine3D.getAngleX();
    if ((this.reversed) && (k > j))
      this.m_flags &= -129;
    else
      this.m_flags |= 128;
  }

  /**
   * Gives each layer item its pane's inner bounds and marks it isVisible when any Y axis in the
   * pane has more than one visible scale. Pane i must exist for each item index, since
   * getPanes().g(i) is read for every item.
   */
  private void updatePaneFlags() {
    for (int i = 0; i < this.items.length; i++) {
      Pane pane = (Pane) this.chart.getPanes().g(i);
      this.items[i].bounds.g(pane.getInnerBounds(this));
      this.items[i].isVisible = false;
      IEnumerator localIterator = ((IEnumerable) pane.getAxisYCollection()).x();
      while (localIterator.D())
      {
        AxisY axisY = (AxisY) localIterator.W();
        if (axisY.getVisibleScales().getCount() > 1)
        {
          this.items[i].isVisible = true;
          break;
        }
      }
    }
  }

  /**
   * Maps clip edges to the margin fields by orientation: horizontal layout stores left and right
   * in marginBottom and marginTop and uses priority 1. Vertical layout stores bottom and top there
   * and uses priority -1, the value layoutAxisLabels passes to getLabelOffset.
   */
  private void updateBounds() {
    if (this.enabled) {
      this.priority = 1;
      this.colShift = -1;
      this.marginBottom = this.clipRect.getLeft();
      this.marginTop = this.clipRect.getRight();
      this.marginRight = this.clipRect.getBottom();
      this.marginLeft = this.clipRect.getTop();
    } else {
      this.priority = -1;
      this.colShift = 1;
      this.marginBottom = this.clipRect.getBottom();
      this.marginTop = this.clipRect.getTop();
      this.marginRight = this.clipRect.getLeft();
      this.marginLeft = this.clipRect.getRight();
    }
  }

  /**
   * angle holds the series count and width the point count, as read from the data source in
   * layout. Per-pane mode, when flag 0x1000 is set and panes are serialized, makes one layer item
   * per pane, otherwise one item in total. attributeFlags gets one entry per series only when
   * labels are on.
   */
  private void computeSeriesLayout() {
    this.colorIndex = this.angle;

    int i = ((this.stamp & 0x1000l) != 0l) &&
        (this.chart.ShouldSerializePanes()) ?
        this.chart.getPanes().getCount() :
        0;

    boolean bool = i > 0;

    this.items = LayerState.createArray(bool ? i : 1);

    GlobalAttributes localAttributes = this.chart.getGlobalAttributes();

    this.selected = super.hasFeature(131072l);

    this.enabled = localAttributes.needsHorizontalLayout();

    boolean bool1 = true;

    this.attributeFlags = (this.labelCount != 0 ? new short[this.angle] :
                           null);

    if ((this.selected) || (super.hasFeature(2883584l)) || (bool)) {
      int j = 0;
      int k = -1;
      int n = 0;
      int i3 = 0;

      AxisY localAxisY1 = null;

      this.selected = ((this.selected) ||
                       (super.hasFeature(524288l)) &&
                       (this.labelCount != 0));

      // Advances by each series' group size, so a group of series is counted once using its first
      // member's attributes.
      for (int m = 0; m < this.angle;) {
        SeriesAttributes localObject = this.chart.getSeriesAttributes(m);
        int i1 = localObject.getGallery();
        long l = localObject.getFlags();
        int i2 = localObject.getGroupSize();
        int n1;
        // With pending bit 0x8000, a group that runs past the series count or mixes galleries sets
        // bool1 false, which at the end sets m_flags 8192 instead of clearing 0x8000.
        if ((this.tickCount & 0x8000) != 0) {
          n1 = m + i2;
          if (n1 > this.angle) {
            bool1 = false;
            break;
          }
          for (int n2 = m + 1; n2 < n1; n2++) {
            if (this.chart.getSeriesAttributes(n2).getGallery() != i1) {
              bool1 = false;
              break;
            }
          }
        }
        // colorIndex starts at the series count and drops by the group size for each hidden group.
        if (!localObject.isVisible()) {
          this.colorIndex -= i2;
        }
        else
        {
          AxisY localAxisY2 = localObject.getAxisY();
          int i4 = localAxisY2.getPane2().getIndex();

          // A series continues a stack when it is stacked, has flag 0x10 and shares gallery, pane
          // and Y axis with the previous visible series.
          boolean bool2 = (localObject.isStacked()) &&
              ((l & 0x10l) != 0l) &&
              (i1 == j) && (k == i4) && (localAxisY1 == localAxisY2);

          if (!bool2) {
            if (super.testDisplayFlag(131072)) {
              n++;
            }
            if ((!super.testDisplayFlag(131072)) &&
                ((l & 0x80l) != 0l)) {
              i3++;
            }
          }
          // A stacked continuation gets bit 1 plus bit 4 (2 on an inverted axis), and the series
          // before it gets the opposite bit, marking both ends of the join.
          if (bool2) {
            int i5 = 4;
            int i6 = 2;

            if (localAxisY2.getInverted()) {
              i5 = 2;
              i6 = 4;
            }
            short[] arrayOfShort = this.attributeFlags;

            arrayOfShort[m] = (short) (arrayOfShort[m] | i5 | 0x1);
            if (m > 0) {
              arrayOfShort = this.attributeFlags;
              arrayOfShort[(m - 1)] = (short) (arrayOfShort[(m - 1)] | i6);
            }
          }
          j = i1;
          k = i4;
          localAxisY1 = localAxisY2;
          // Without panes all counts go to item 0.
          if (!bool)
            i4 = 0;
          LayerState[] arrayOfLayerState = this.items;
          // zIndex counts visible groups per item; depth and startIndex add the cluster and
          // 0x80-flag counts, which stay 0 for stack continuations, and both counters reset for
          // the next series.
          arrayOfLayerState[i4].zIndex = arrayOfLayerState[i4].zIndex + 1;

          arrayOfLayerState = this.items;
          arrayOfLayerState[i4].depth = arrayOfLayerState[i4].depth + n;

          arrayOfLayerState = this.items;
          arrayOfLayerState[i4].startIndex = arrayOfLayerState[i4].startIndex + i3;

          n = 0;
          i3 = 0;
        }
        m += i2;
      }

      // zOrder and seriesGroupCount start at 1 and are folded through lb.j with each item's depth
      // and startIndex, after those have themselves been combined with 1.
      this.zOrder = (this.seriesGroupCount = 1);
      for (int m = 0; m < this.items.length; m++) {
        this.items[m].depth = lb.j(this.items[m].depth, 1);
        this.items[m].startIndex = lb.j(this.items[m].
            startIndex, 1);

        this.zOrder = lb.j(this.zOrder, this.items[m].depth);
        this.seriesGroupCount = lb.j(this.seriesGroupCount, this.items[m].
                                     startIndex);
      }
    } else {
      // Without per-pane detail the global group size applies; k is the rounded-up group count, so
      // 7 series in groups of 3 give 3.
      int j = localAttributes.getGroupSize();

      // Pending bit 0x8000 requires the series count to be a multiple of the group size.
      if ((this.tickCount & 0x8000) != 0) {
        int k = this.angle;
        bool1 = (j <= k) &&
            (k % j == 0);
        this.chart.getGlobalAttributes().updateGroups();
      }

      int k = (this.angle + j - 1) / j;
      this.items[0].zIndex =
          this.angle;

      // Display flag 131072 is the clustered bit copied from View3D.isClustered by initFlags;
      // clustered charts without labels use one depth row per group, others use a single row.
      if ((super.testDisplayFlag(131072)) &&
          (this.labelCount == 0)) {
        this.zOrder = k;
        this.items[0].depth =
            this.zOrder;

        this.seriesGroupCount = 1;
        this.items[0].startIndex =
            this.seriesGroupCount;
      }
      else {
        this.zOrder = 1;
        this.items[0].depth =
            this.zOrder;

        this.seriesGroupCount = ((this.labelCount == 0) &&
                                 ((this.stamp & 0x80l) != 0l) ?
                                 lb.j(k, 1) : 1);

        this.items[0].startIndex = this.seriesGroupCount;
      }

      // With labels, every series after the first is flagged as stacked onto the one before it.
      if ((this.labelCount != 0) && (this.angle > 0)) {
        int i5 = 4;
        int i6 = 2;

        if (localAttributes.getAxisY().getInverted()) {
          i5 = 2;
          i6 = 4;
        }

        this.attributeFlags[0] = 0;
        for (int m = 1; m < this.angle; m++)
        {
          this.attributeFlags[m] = ((short) (i5 | 0x1));

          short[] arrayOfShort1 = this.attributeFlags;

          arrayOfShort1[(m - 1)] = ((short) (arrayOfShort1[(m - 1)] | i6));
        }
      }

    }

    // engineMode and depth bound the series index range from 0 to the last series; updateDirection
    // may swap them to reverse the drawing order.
    this.engineMode = 0;
    this.depth = (this.angle - 1);

    // Only when points exist: a failed group check sets m_flags 8192, otherwise pending bit 0x8000
    // is cleared.
    if (this.width != 0)
      if (!bool1)
        this.m_flags |= 8192;
      else
        this.tickCount &= -32769;
  }

  /**
   * Stores both the primary and secondary data views of the chart, and returns the secondary one,
   * which refreshData uses to process changes.
   */
  public IDataEx bindData()
  {
    IDualData localObject =
        this.chart;

    IDataEx localObject2 =
        localObject.
        getSecondaryDataEx();

    this.secondaryData = localObject2;
    this.dataSource = localObject.
                       getDataEx();

    return localObject2;
  }

  /**
   * Recomputes margins only when some side bit is pending, then returns left/top in the first Size
   * and right/bottom in the second, unscaled.
   */
  public void getInsets(IGraphicsEx graphics, Size paramSize1,
                        Size paramSize2) {
    if ((this.tickCount & 0xF) != 0)
      computeInsets();

    paramSize1.setWidth(this.margins.getLeft());
    paramSize1.setHeight(this.margins.getTop());

    paramSize2.setWidth(this.margins.getRight());
    paramSize2.setHeight(this.margins.getBottom());
  }

  /**
   * Hit rectangles are built from the outer bounds, the inner clip rectangle and the chart's
   * bottom offset.
   */
  @Override
  public Rectangle[] getHitRects() {
    return RectangleHelper.createHitRects(this.bounds.gK(),
                                          this.clipRect.gK(),
                                          this.chart.getBottomOffset());
  }

  /**
   * Picks drawing directions. For rotated 3D views, weight becomes -1 when a hit test toward
   * negative X or Y succeeds, and tickStep follows the depth hit test. Then engineMode and depth
   * are swapped so that engineMode < depth exactly when tickStep is positive: 0 and 4 with
   * tickStep -1 become 4 and 0.
   */
  private void updateDirection() {
    this.tickStep = 1;
    this.weight = this.tickStep;

    if (this.reversed) {
      Point3D point = new Point3D();
      if (this.enabled) {
        if (this.engine3D.hitTestPoint(0,
                                       -100, 0,
                                       point)) {
          this.weight = -1;
        }

      }
      else if (this.engine3D.hitTestPoint(-100,
                                          0,
                                          0, point)) {
        this.weight = -1;
      }

      if ((this.zOrder > 1) &&
          (!this.engine3D.hitTestPoint(0, 0, 100,
                                       point))) {
        this.tickStep = -1;
      }
      else if ((this.zOrder == 1) && (this.seriesGroupCount > 1))
        this.tickStep = this.weight;

    }
    else if ((this.zOrder > 1) ||
             ((!super.testDisplayFlag(256)) &&
              (this.labelCount == 0) && (!this.selected))) {
      this.tickStep = -1;
    }
    if ((this.engineMode < this.depth) !=
        (this.tickStep > 0)) {
      Utils.IntPair localIntPair = new Utils.IntPair(this.engineMode, this.depth);

      Utils.swapInts(localIntPair);
      this.engineMode = localIntPair.first;
      this.depth = localIntPair.second;
    }

    // An inverted X axis flips weight once more after the 3D tests.
    if (this.chart.getAxisX().getInverted())
      this.weight =
          (short) -this.weight;
  }

  /**
   * Only y and z are copied back from the chart's resolution; x stays as passed in.
   */
  @Override
  public void resolveIndices(ChartElementBase.IndexTriple a1)
  {
    Chart.IndexTriple localIndexTriple =
        new Chart.IndexTriple(a1.x, a1.y, a1.z);

    this.chart.resolveIndices(localIndexTriple);
    a1.y = localIndexTriple.second;
    a1.z = localIndexTriple.third;
  }

  /**
   * Returns the chart's axis labels only for clustered charts with more than one depth row, view
   * flag 1073741824 unset, isReady false and a non-empty ILabelCollection; otherwise null, which
   * computeInsets treats as no labels.
   */
  @Override
  public ILabelCollection getLabelCollection() {
    ILabelCollection localObject =
        null;

    if ((super.testDisplayFlag(131072)) &&
        (this.zOrder > 1) &&
        (!super.testViewFlag(1073741824)) &&
        (!isReady())) {
      ILabelCollection localObject2 =
          null;

      if (this.chart.hasAxisLabels()) {
        Collection localObject3 =
            this.chart.getAxisLabels();
        localObject2 = localObject3 instanceof ILabelCollection ?
            (ILabelCollection) localObject3 : null;
      }

      if ((localObject2 != null) &&
          (((ILabelCollection) localObject2).getCount() != 0)) {
        localObject = localObject2;
      }
    }
    return localObject;
  }

  /**
   * Refreshes the cached flag and attribute fields from the chart and global attributes and
   * returns the attributes.
   */
  private GlobalAttributes loadAttributes() {
    GlobalAttributes localAttributes =
        this.chart.getGlobalAttributes();

    this.stamp = localAttributes.getFlags();
    this.featureFlags = (localAttributes.getElementAttributes().styleFlags);

    this.displayMask = (localAttributes.getElementAttributes().flags);

    this.inverted = isValid();

    this.printMask = this.chart.getRenderFlags();

    this.groupIndex = this.chart.getView3D().getBoxThickness();

    this.labelCount = localAttributes.getLabelCount();

    return localAttributes;
  }

  /**
   * Refreshes cached state, then repeats passes that inset the bounds, reserve depth and arrange
   * axes and panes. Axis recalculation after the loop runs only when a pass breaks out because
   * there is no data range or flag 0x1000 is off; every other exit returns false directly.
   */
  private boolean layout(IGraphicsEx graphics, Rectangle rectangle,
                         boolean paramBoolean)
  {
    // Clears pending-layout bit 0x10 first, so paint's second check sees only a request raised
    // during this layout.
    this.tickCount &= -17;

    GlobalAttributes localAttributes =
        this.chart.getGlobalAttributes();
    this.stamp = localAttributes.getFlags();
    this.featureFlags = (localAttributes.getElementAttributes().styleFlags);

    this.displayMask = (localAttributes.getElementAttributes().flags);

    this.inverted = isValid();

    this.printMask = this.chart.getRenderFlags();

    this.groupIndex = this.chart.getView3D().getBoxThickness();

    this.angle = this.dataSource.getSeries();
    this.width = this.dataSource.getPoints();

    this.labelCount = localAttributes.getLabelCount();

    // initFlags may replace displayMask with fresh element flags, so it runs before the display
    // bits are adjusted below; m_flags 8192 is cleared so computeSeriesLayout can set it afresh.
    initFlags();

    flushCommands();

    this.m_flags &= -8193;

    invokeExtensions(graphics, rectangle,
                     paramBoolean);

    if ((this.stamp & 0x20l) == 0l)
      this.displayMask &= -513;

    updateAttributes3D();

    boolean bool1 = super.hasFeature(524288l);

    // The clustered bit is dropped for non-3D per-pane layout or stamp 0x800000; it is set when
    // stamp 0x8 allows clustering, there are no labels and nothing is selected.
    if (((!super.testDisplayFlag(256)) &&
         ((this.stamp & 0x1000l) != 0l)) ||
        ((this.stamp & 0x800000l) != 0l)) {
      this.displayMask = (this.displayMask & 0xFFFDFFFF);
    }
    else if (((this.stamp & 0x8l) != 0l) &&
             ((!bool1) ||
              ((this.stamp & 0x1000l) == 0l)) &&
             (this.labelCount == 0) && (!this.selected)) {
      this.displayMask |= 131072;
    }
    if (!bool1) {
      if ((this.stamp & 0x10l) == 0l) {
        this.labelCount = 0;
      }
      if ((this.stamp & 0x10000000l) != 0l) {
        this.displayMask |= 512;
      }

      // Gallery 18 uses a fixed rotated view (X angle 90, Y angle 0, no perspective) and sets
      // display bits 256 and 131072. It takes the depth from the bounds height when that is
      // non-zero and marks the element hidden so pane margins are skipped.
      if (localAttributes.getGallery() == 18) {
        Attributes3D localAttributes3D =
            new Attributes3D(null);

        localAttributes3D.setEnabled(true);
        localAttributes3D.setAngleX(90);
        localAttributes3D.setAngleY(0);
        localAttributes3D.setPerspective(0);

        this.reversed = true;
        localAttributes3D.setRotated(this.reversed);
        this.engine3D = new Renderer3D(localAttributes3D);
        this.displayMask |= 131328;

        if (this.bounds.getHeight() != 0) {
          this.pointCount = this.bounds.getHeight();
        }
        this.hidden = true;
      }
      else
      {
        this.hidden = false;
      }
    }

    // Without display bit 256 the default renderer is used and rotation is off.
    if ((this.displayMask & 0x100) == 0) {
      this.reversed = false;
      this.engine3D = Renderer3D.createDefault();
    }

    updateOrientation();

    this.colorIndex = this.angle;
    if (this.chart.getSeriesList() == null)
      this.startIndex = 0;
    else {
      this.startIndex = this.chart.getSeriesList().getStartIndex();
    }
    computeSeriesLayout();

    processDataChange();

    int i = 0;
    int j;
    // offset starts as the point count and may shrink to a fixed X range below.
    this.offset = (j = this.width);

    int k = 0;
    int n = 0;
    int m = 0;
    double d1 = 0.0D;
    double d2 = 0.0D;
    int i1 = 0;
    int i2 = 0;
    int i3 = 0;
    do
    {
      if (paramBoolean)
        this.m_flags |= 64;
      else {
        this.m_flags &= -65;
      }
      this.bounds.g(rectangle);

      updateLayoutRect();

      // No data range or no flag 0x1000 ends the passes and goes straight to axis recalculation.
      if ((!this.dataSource.getElementEx().
           hasDataRange()) ||
          ((this.stamp & 0x1000l) == 0l)) {
        break;
      }
      if ((this.stamp & 0x1l) != 0l) {
        this.colorIndex = 1;
        this.depth = this.engineMode;
      }

      int i4 = this.clipRect.getWidth();
      int i5 = this.clipRect.getHeight();

      // Horizontal layout swaps width and height so the extent runs along the category direction.
      if (this.enabled) {
        Utils.IntPair localIntPair = new Utils.IntPair(i4, i5);

        Utils.swapInts(localIntPair);
        i4 = localIntPair.first;
        i5 = localIntPair.second;
      }

      Extent localExtent = new Extent(localAttributes.getElementAttributes().transparency, i4, i5);

      applyOffset(localExtent);

      j = localExtent.width;
      k = localExtent.height;

      this.chart.getAxisLayout().arrange(this, graphics, j, k - 1, 0, 0, i == 0);

      this.chart.getPaneLayout().arrange(this, graphics, j - 1, k - 1, i == 0);

      updatePaneFlags();

      // A fixed X range replaces offset with the range length; if that is smaller than before,
      // continue starts another pass, and a repeat pass reading the same range finds it no smaller
      // and proceeds.
      if ((!this.inverted) && (this.chart.getAxisX().hasFixedRange())) {
        Axis.DoubleRange localDoubleRange = new Axis.DoubleRange(0.0D, 0.0D);
        this.chart.getAxisX().getRange(localDoubleRange);
        double d3 = localDoubleRange.min;
        int i6 = (int) lb.
            w(localDoubleRange.max - d3);
        boolean bool2 = i6 < this.offset;
        this.offset = i6;
        if (bool2) {
          continue;
        }
      }

      // offset is bounded through lb.j with 1 and lb.k with the point count before bounds and
      // directions are derived.
      this.offset = lb.j(this.offset, 1);
      this.offset = lb.k(this.offset, this.width);

      updateBounds();

      updateDirection();

      // A positive plot extent is required. On the first pass, a margin change from
      // layoutAxisLabels sets i and loops again. Any other pass continues only if the layout
      // handler asks to relayout; otherwise false is returned.
      if ((k > 0) && (j > 0)) {
        if ((i == 0) && (layoutAxisLabels(graphics))) {
          i = 1;
        }
        else {
          if ((localAttributes.getLayoutHandler() == null) ||
              (!localAttributes.getLayoutHandler().relayout(graphics, rectangle, paramBoolean)))
            return false;
        }
      }
      else {
        return false;
      }

    }while (true);

    this.chart.getAxisX().recalculate(this);

    this.chart.getAxisX().setOffsets(this, 0, 0);

    this.chart.getAxisY().recalculate(this);

    this.chart.getAxisY().setOffsets(this, 0, 0);

    // The 3D bounds grow by the clip width scaled by the depth percentage, so a width of 400 with
    // pointCount 50 adds 200.
    this.engine3D.adjustRect(this.bounds, 0,
                             Utils.mulDiv(this.clipRect.getWidth(),
                                          this.pointCount, 100), this.zOrder);

    return false;
  }

  /**
   * When pending bit 0x40 is set, copies View3D's enabled and clustered states into element flags
   * 256 and 131072, refreshes displayMask from them and clears the bit.
   */
  private void initFlags() {
    if ((this.tickCount & 0x40) != 0)
    {
      ElementAttributes localElementAttributes =
          this.chart.getGlobalAttributes().getElementAttributes();

      localElementAttributes.setFlag(256, this.chart.getView3D().isEnabled());

      localElementAttributes.setFlag(131072, this.chart.getView3D().isClustered());

      this.displayMask = localElementAttributes.flags;
      this.tickCount &= -65;
    }
  }

  private void flushCommands() {
    if (this.chart.ShouldSerializeCommands())
      ((ICommandCollection) this.chart.getCommands()).
          update(true);
    // Pending change bits 0xF0000 are handed to the chart together and then cleared in one step.
    if ((this.tickCount & 0xF0000) != 0) {
      this.chart.applyChanges(this.tickCount);
      this.tickCount &= -983041;
    }
  }

  /**
   * Returns whether any data was refreshed, processed or applied, then refreshes the series and
   * point counts and clears a selection that now points past them.
   */
  private boolean refreshData() {
    IDataEx localIDataEx = bindData();

    boolean bool =
        false;

    if ((!this.chart.isSuspended()) &&
        ((this.tickCount & 0x4000) != 0)) {
      // The request bit is cleared before refreshing, so processChanges below receives true only
      // when a suspended chart left the bit set.
      this.tickCount &= -16385;
      if (this.chart.getDataBinding().getSource() != null) {
        this.chart.getDataBinding().refresh();
        bool = true;
      }

    }

    // Once bool is true, the || skips processChanges and applyPending, so they run only when
    // nothing earlier reported a change.
    bool = ((bool) ||
        (localIDataEx.processChanges((this.tickCount &
                                      0x4000) !=
                                     0)));

    bool = ((bool) || (localIDataEx.applyPending()));

    if (this.chart.getSeriesList() != null) {
      this.chart.getSeriesList().sync(this.dataSource);
    }
    this.angle = this.dataSource.getSeries();
    this.width = this.dataSource.getPoints();

    if ((this.chart.getSelection().getSelectedPoint() >= this.width) ||
        (this.chart.getSelection().getSelectedSeries() >= this.angle)) {
      this.chart.getSelection().clear();
    }
    return bool;
  }



  /**
   * m_flags 4096 is set only while the extensions run and is cleared afterwards in both branches;
   * the result tells whether an extension handled the call.
   */
  private boolean invokeExtensions(IGraphicsEx graphics, Rectangle rectangle,
                                   boolean paramBoolean)
  {
    boolean bool =
        false;

    if (this.chart.ShouldSerializeExtensions()) {
      this.m_flags |= 4096;

      if (this.chart.getExtensions().
          invoke(1, IPaintXMethod.Underlying.fromValue(3),
            new com.belnevo.sfxnet.System.Object[] {
            (com.belnevo.sfxnet.System.Object) graphics, rectangle,
            com.belnevo.sfxnet.System.Boolean.b(paramBoolean) })) {
        this.m_flags &= -4097;
        bool = true;
      }
      else {
        this.m_flags &= -4097;
      }

    }
    return bool;
  }

  /**
   * When any side is pending, lineWidth and spanOffset are reset and margins are recomputed with
   * m_flags 64 cleared, restoring it afterwards if isScaled had been true. clipRect is then the
   * bounds inset by scaled margins: left 40, right 20 on a 500-wide bounds at scale 1 give x 40
   * and width 440.
   */
  private void updateLayoutRect() {
    int i = 90;
    int j = 270;

    int k = this.engine3D.getAngleY();

    if ((this.tickCount & 0xF) != 0) {
      if (super.testDisplayFlag(256)) {
        this.lineWidth = 1;
        this.spanOffset = (((!this.reversed) ||
                            (k <= i)) || (k >= j) ? 1 : 0);
      }
      else {
        this.spanOffset = 1;
        this.lineWidth = 0;
      }
      boolean bool = super.isScaled();

      this.m_flags &= -65;

      computeInsets();
      if (bool)
        this.m_flags |= 64;
    }
    this.clipRect.bd(this.bounds.getLeft() +
                     super.scaleInt(this.margins.getLeft()));

    this.clipRect.be(this.bounds.getTop() +
                     super.scaleInt(this.margins.getTop()));

    this.clipRect.setWidth(this.bounds.getWidth() -
                           super.scaleInt(this.margins.getRight() +
                                          this.margins.getLeft()));

    this.clipRect.setHeight(this.bounds.getHeight() -
                            super.scaleInt(this.margins.getBottom() +
                                           this.margins.getTop()));
  }

  /**
   * Runs the pending update only when none is marked in progress and the chart is not suspended.
   * It sets 0x400 and 0x800 around the begin/end pair and clears only 0x800 afterwards, so later
   * calls return false while 0x400 stays set.
   */
  public boolean tryStartUpdate()
  {
    boolean bool =
        false;

    if ((this.chart.getUpdateManager().isPending()) &&
        ((this.m_flags & 0x400) == 0) &&
        (!this.chart.isSuspended())) {
      bool = true;
      this.chart.getUpdateManager().begin();
      this.m_flags |= 3072;

      this.chart.getUpdateManager().end();

      this.m_flags &= -2049;
    }

    return bool;
  }

  /**
   * Data is refreshed first so series counts are current before the order is synced and an update
   * is started.
   */
  public void refresh() {
    refreshData();

    syncSeriesOrder();

    tryStartUpdate();
  }

  /**
   * Pending bit 0x200000 rebuilds the data source once and is cleared; the return reports whether
   * a rebuild ran.
   */
  private boolean processDataChange() {
    int i = 0;
    boolean bool =
        false;

    if ((this.tickCount & 0x200000) != 0) {
      ((IDataEx) this.dataSource).rebuild();
      this.tickCount &= -2097153;
      bool = true;
    }

    return bool;
  }

  // Renumbers the series in list order and passes a changed order on to the data.
  public void syncSeriesOrder()
  {
    // The bit stays pending while there is no series list. The array maps each list position to
    // the series number it had, bool1 records that no series moved and bool2 that all are at their
    // original positions.
    if ((this.tickCount & 0x80) != 0) {
      int[] localObject1 = null;

      if (this.chart.getSeriesList() != null) {
        this.tickCount &= -129;

        localObject1 = new int[this.chart.getSeriesList().getCount()];

        int i = 0;
        boolean bool1 =
            true;

        boolean bool2 =
            true;

        IEnumerator localObject = ((IEnumerable) this.chart.getSeriesList()).x();
        while (localObject.D())
        {
          SeriesAttributes localObject2 = (SeriesAttributes) localObject.
              W();
          int j = localObject2.getSeries();
          if (j != i) {
            localObject2.setSeries(i);
            bool1 = false;
          }

          localObject1[(i++)] = j;

          if (j != localObject2.
              getOriginalPosition()) {
            bool2 = false;
          }
        }

        // Style bit 0x2000000000 is set, and the new order passed to the data, whenever any series
        // was renumbered; it is cleared only when nothing moved and every series is at its
        // original position.
        if (bool1) {
          if (bool2)
            this.chart.getGlobalAttributes().getElementAttributes().styleFlags =
                (this.chart.getGlobalAttributes().getElementAttributes().styleFlags & ~0x2000000000l);

        }
        else {
          this.chart.getGlobalAttributes().getElementAttributes().styleFlags =
              (this.chart.getGlobalAttributes().getElementAttributes().styleFlags | 0x2000000000l);

          ((IDataEx) this.dataSource).setSeriesOrder(localObject1);
        }
      }
    }
  }

  /**
   * Ignored when the layer equals the current height, which stays 0 while inverted is true. Data
   * grid scrolling receives the absolute value, and a reversed legend invalidates the chart with
   * 512.
   */
  @Override
  public void setLayer(int paramInt) {
    if (paramInt != this.height) {
      this.height = (this.inverted ? 0 : paramInt);
      if (paramInt < 0) {
        paramInt = -paramInt;
      }
      if ((this.chart.ShouldSerializeDataGrid()) &&
          (this.chart.getDataGrid().isScrollSynced())) {
        this.chart.getDataGrid().setScrollPosition(paramInt);
      }

      if ((this.chart.ShouldSerializeLegendBox()) &&
          (((ILegendItemCollection) this.chart.getAxisX()).
           isLegendReversed()))
        this.chart.invalidate(512);
    }
  }

  /**
   * Fallback margins that computeInsets uses for sides with neither explicit plot margins nor
   * default layout margins.
   */
  private static final int defaultMargin = 30;

  private static final int bottomMargin = 30;

  private static final int sideMargin = 30;

  private static final int extendedMargin = 35;

  /**
   * Lays out only when bit 0x10 is pending; because layout clears that bit first, the second check
   * runs layout again only if the first run requested it anew.
   */
  public void paint(IGraphicsEx paramIGraphicsEx, boolean paramBoolean, Rectangle paramRectangle)
  {
    if ((this.tickCount & 0x10) != 0) {
      layout(paramIGraphicsEx, paramRectangle, paramBoolean);
    }
    if ((this.tickCount & 0x10) != 0)
      layout(paramIGraphicsEx, paramRectangle, paramBoolean);
  }

  /**
   * Stamp bit 0x2000 turns off 3D display, pointCount takes the View3D depth, and stamp 0x4000 on
   * a rotated view swaps in fresh enabled attributes. reversed is then read back from whichever
   * attributes are used, and the renderer is built from them.
   */
  private Attributes3D updateAttributes3D()
  {
    Attributes3D localAttributes3D;
    if ((this.stamp & 0x2000l) != 0l) {
      this.displayMask &= -257;
    }

    localAttributes3D = this.chart.getView3D();
    this.pointCount = localAttributes3D.getDepth();

    if (((this.stamp & 0x4000l) != 0l) && (this.reversed))
    {
      localAttributes3D = new Attributes3D(null);
      localAttributes3D.setEnabled(true);
      this.reversed = false;
    }
    this.reversed = localAttributes3D.isRotated();
    this.engine3D = new Renderer3D(localAttributes3D);
    return localAttributes3D;
  }

  /**
   * The chart reference is shared with the source, while margins are assigned into this object's
   * own Padding.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
  {
    super._shallowCopyFrom((ScaleInfo) object);
    this.chart = ((ScaleInfo) object).chart;
    this.margins.assign(((ScaleInfo) object).margins);
    return this;
  }

  /**
   * Resets margins through initRectangles after the base fields are initialized.
   */
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initRectangles();
  }

  @Override
  public void initRectangles() {
    this.margins = new Padding();
  }

  /**
   * Extent carries the element transparency as volume together with the clip width and height into
   * applyOffset, which reads volume and shrinks width and height in place for layout to read back.
   */
  static class Extent {
    public int volume = 0;
    public int width = 0;
    public int height = 0;

    private Extent(int volume, int width, int height) {
      this.volume = volume;
      this.width = width;
      this.height = height;
    }

    public int getWidth() {
      return this.width;
    }
    public int getHeight() {
      return this.height;
    }

  }

  /**
   * Returns a new PelvoRix_WebForms_8 instance on each call.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
