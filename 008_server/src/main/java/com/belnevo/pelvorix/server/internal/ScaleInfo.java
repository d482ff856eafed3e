/*
 * Works out where a chart's plot goes and how big its parts are: the margins around the plot, the
 * plot rectangle, the width of each point cell, the 3D depth offsets and the order in which series
 * and points are walked. refresh loads the data states and the series order. layout then runs
 * computeLayout, which measures margins through updatePadding and computeMargins, counts visible
 * and stacked series, sizes cells and perspective, lays out axes and panes, and lets a gallery
 * extension ask for further passes. Bits in anchorX mark which pieces are stale, and each step
 * clears its own bit once it has run. innerMargins holds the rectangle handed to a pass, and
 * outerMargins holds the plot inside the padding.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IPaintXMethod;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.TextBlock;

/**
 * Keeps its layout results in fields inherited from LayoutElement; only chart, padding and
 * indexMap are declared here.
 */
public final class ScaleInfo extends LayoutElement
{
  /**
   * Default margins for sides with no chart margin and no theme margin; computeMargins applies the
   * same values as literals, 35 on the left when panes are on and 30 otherwise.
   */
  private static final int LEFT_PADDING_LARGE = 35;
  private static final int TOP_PADDING = 30;
  private static final int RIGHT_PADDING = 30;
  private static final int BOTTOM_PADDING = 30;
  private Chart chart = null;
  /**
   * Margins in unscaled units, written by computeMargins for each side whose anchorX bit was set.
   * updatePadding scales them with scaleValue before insetting, while getSize reports them
   * unscaled.
   */
  private Padding padding = new Padding();
  // How point positions map to axis places, as the version-8 label collection asks (w3hilite).
  public final IndexMap indexMap = new IndexMap();

  /**
   * 4127 is 0x101F, which marks all four margin sides (0xF) and the layout bit 0x10 as stale and
   * also sets bit 0x1000. The first layout or getSize therefore measures everything. The chart
   * must not be null, because its 3D attributes are read here.
   */
  public ScaleInfo(Chart paramChart)
  {
    this.chart = paramChart;
    this.labelIndex = 0;
    this.scaleBase = this.labelIndex;
    this.scrollPosition = 0;
    this.cellSize = 0;
    this.paddingRight = 0;
    this.gapSize = 0;
    this.anchorX = 4127;
    this.borderStyle = new Renderer3D(this.chart.getAttributes3D());
  }

  @Override
  public boolean isEmpty()
  {
    // True only when chart option 0x200000 is clear, the current state has X values and global
    // style bit 0x200 is set. computeLayout stores the result in isAutoSized, which fixes cells at
    // a scaled 40 pixels and pins the scroll position to 0.
    return ((this.chart.getChartOptions() & 0x200000) == 0) && (this.primaryBrush.getXValues().hasData()) && ((this.chart.getGlobalAttributes().getStyleFlags() & 0x200L) != 0L);
  }

  public void layout(LayoutArgs paramLayoutArgs)
  {
    // Runs a pass only while layout bit 0x10 is set. computeLayout clears that bit first, so the
    // result is copied back into the caller's bounds only when a pass ran.
    if ((this.anchorX & 0x10) != 0)
    {
      PassState localPassState = new PassState(paramLayoutArgs.canvas, paramLayoutArgs.bounds, paramLayoutArgs.flag);
      computeLayout(localPassState);
      paramLayoutArgs.bounds.copyFrom(localPassState.bounds);
    }
    // The second check runs one more pass only if the first pass left bit 0x10 set again.
    if ((this.anchorX & 0x10) != 0)
    {
      PassState localPassState = new PassState(paramLayoutArgs.canvas, paramLayoutArgs.bounds, paramLayoutArgs.flag);
      computeLayout(localPassState);
      paramLayoutArgs.bounds.copyFrom(localPassState.bounds);
    }
  }

  private boolean computeLayout(PassState paramPassState)
  {
    // Clears layout bit 0x10 (-17 is ~0x10) before anything else, so anything that sets it again
    // during the pass requests a new one.
    this.anchorX &= -17;
    GlobalAttributes localGlobalAttributes = this.chart.getGlobalAttributes();
    this.timestamp = localGlobalAttributes.getStyleFlags();
    this.dataMask = localGlobalAttributes.getPointAttributes().flags;
    this.isAutoSized = isEmpty();
    this.styleMask = this.chart.getAllowFlags();
    this.hitTestIndex = this.chart.getAttributes3D().getBoxThickness();
    this.rowIndex = this.primaryBrush.getSeries();
    this.columnIndex = this.primaryBrush.getPoints();
    // Both steps must come before the pass: syncDataMask refreshes dataMask from the 3D settings,
    // and prepareCommands enables commands when the chart has them.
    syncDataMask();
    prepareCommands();
    // Clears bit 0x2000 (-8193 is ~0x2000), which updateSeriesInfo sets again when the series
    // spans do not fit together.
    this.m_flags &= -8193;
    // A paint extension may shrink the bounds; they are copied back before the panes are looked up
    // and the loop starts.
    ExtensionArgs localExtensionArgs = new ExtensionArgs(paramPassState.canvas, paramPassState.bounds, paramPassState.highQuality);
    dispatchExtension(localExtensionArgs);
    paramPassState.bounds.copyFrom(localExtensionArgs.bounds);
    PaneCollection localPaneCollection = ((this.timestamp & 0x1000L) != 0L) && (this.chart.ShouldSerializePanes()) ? this.chart.getPanes() : null;
    // One LayoutState2 entry per pane, but only when pane bit 0x1000 is set and the chart has
    // panes; otherwise entries stays null and series are counted chart-wide.
    this.entries = (localPaneCollection != null ? LayoutState2.createArray(localPaneCollection.getCount()) : null);
    ChartView localChartView;
    // Repeated while the gallery extension asks for another layout pass.
    while (true)
    {
      // m_flags bit 0x40 follows the pass's quality flag; computeMargins makes its own canvas
      // while the bit is set.
      if (paramPassState.highQuality)
        this.m_flags |= 64;
      else
        this.m_flags &= -65;
      // Each pass starts again from the bounds it was given, which a gallery extension may have
      // changed in the previous pass.
      this.innerMargins.set(paramPassState.bounds.getLeft(), paramPassState.bounds.getTop(), paramPassState.bounds.getRight(), paramPassState.bounds.getBottom());
      boolean ownsCanvas = false;
      // Starts each pass with every point and every series counted; updateSeriesInfo then
      // subtracts hidden series.
      this.maxWidth = this.columnIndex;
      this.visibleSeries = this.rowIndex;
      localChartView = new ChartView(this.chart, false, false);
      localChartView.backgroundPainter = paramPassState.canvas;
      localChartView.initLayout(false);
      this.isInverted = localChartView.isInverted;
      updateAngles(localChartView);
      updatePadding(localChartView);
      updateSeriesInfo(localChartView);
      // Without axis data or with pane bit 0x1000 clear, the loop exits to the range and scroll
      // computation after it, skipping cell sizing.
      if ((!this.primaryBrush.getAxisData().hasData()) || ((this.timestamp & 0x1000L) == 0L))
        break;
      if ((this.timestamp & 1L) != 0L)
      {
        this.visibleSeries = 1;
        this.endOffset = this.endOffset;
      }
      double depthOffset = 0.0D;
      double depthRatio = 1.0D;
      // Only the 3D view has depth. depthRatio is the zoom as a fraction, and with a single depth
      // slot it is divided further by offsetY scaled by the point size. depthOffset stays 0 when
      // the view is inverted, so a rotated view adds no perspective here.
      if (localChartView.hasFlag(256))
      {
        depthRatio = localChartView.zoomPercent / 100.0D;
        if (this.offsetX == 1)
          depthRatio /= this.offsetY * (100.0D / (localGlobalAttributes.getPointAttributes().size + 1));
        if (!localChartView.isInverted)
          depthOffset = depthRatio * (0.35355D * this.offsetX);
      }
      int width = this.outerMargins.getWidth();
      int height = this.outerMargins.getHeight();
      // In horizontal layout the points run down the plot, so width and height are swapped before
      // cells are sized along the point axis.
      if (this.isSelectable)
      {
        ChartRenderHelper.IntPair localIntPair = new ChartRenderHelper.IntPair(width, height);
        ChartRenderHelper.swapInts(localIntPair);
        width = localIntPair.firstValue;
        height = localIntPair.secondValue;
      }
      boolean autoScroll = this.chart.getDefaultAxisX().isAutoScrollEnabled();
      // A set display range fixes how many points are visible; for example, a range from 10 to 30
      // gives maxWidth 20.
      if ((this.chart.getDefaultAxisX().isRangeSet()) && (!this.isAutoSized))
      {
        Axis.Range localRange = new Axis.Range(0.0D, 0.0D);
        this.chart.getDefaultAxisX().getDisplayRange(localRange);
        double min = localRange.min;
        this.maxWidth = MathUtil.abs((int)(localRange.max - min));
      }
      else if ((autoScroll) && (!this.isAutoSized))
      {
        // With auto scroll, the visible count is the plot width divided by the scaled pixels per
        // unit, less the depth offset.
        this.maxWidth = ((int)(width / scaleDouble(this.chart.getDefaultAxisX().getPixelsPerUnit()) - depthOffset));
      }
      // Keeps the count between 1 and the number of points; with 12 points and a range of 50,
      // maxWidth ends at 12.
      this.maxWidth = MathUtil.max(this.maxWidth, 1);
      this.maxWidth = MathUtil.min(this.maxWidth, this.columnIndex);
      int cellWidth;
      // For example, width 600, maxWidth 10 and depthOffset 0.7071 (depth count 2, zoom 100) give
      // (int)(600 / 10.7071) = 56, and perspective (int)(56 * 0.7071) = 39.
      if (this.isAutoSized)
        cellWidth = scaleValue(40);
      else
        cellWidth = (int)(width / (this.maxWidth + depthOffset));
      int perspective = (int)(cellWidth * depthOffset);
      int maxPerspective = 9 * height / 10;
      // Keep the 3D perspective within nine tenths of the height.
      if ((perspective != 0) && (perspective > maxPerspective))
      {
        // Solves for the cell width that makes the perspective fit. With height 40 the limit is
        // 36, so 39 is too large: cellWidth becomes (int)(545 / 10.7071) = 50, and perspective
        // becomes 35.
        cellWidth = (int)((int)(maxPerspective * (this.maxWidth + depthOffset) / depthOffset) / (this.maxWidth + depthOffset));
        perspective = (int)(cellWidth * depthOffset);
      }
      // The plot moves down and loses width on the right by the perspective, which leaves room for
      // the depth drawn up and to the right.
      this.outerMargins.top += perspective;
      this.outerMargins.right -= perspective;
      this.perspectiveOffset = perspective;
      int plotHeight = height - perspective;
      int plotWidth = width - perspective;
      computeOffsets(localChartView, depthRatio, cellWidth);
      // A canvas made here is disposed of at the end of a pass that returns. On a relayout it
      // stays in the pass state, and the next pass uses it.
      if (paramPassState.canvas == null)
      {
        ownsCanvas = true;
        paramPassState.canvas = ChartRenderHelper.createWrapper(this.chart);
        localChartView.backgroundPainter = paramPassState.canvas;
      }
      localChartView.applyClipping();
      // Axes and panes get the plot size minus one pixel, and then updatePanes copies each pane's
      // axis bounds into its entry.
      this.chart.getAxesX().layout(this, paramPassState.canvas, plotWidth - 1, plotHeight - 1);
      this.chart.getPanes().layout(this, paramPassState.canvas, plotWidth - 1, plotHeight - 1);
      updatePanes();
      // With auto scroll, the visible count is read again from the axis range that the axis layout
      // produced.
      if ((!this.isAutoSized) && (autoScroll))
      {
        Axis.RangeQuery localNormalizedRange = new Axis.RangeQuery(0.0D, 0.0D, true);
        this.chart.getDefaultAxisX().getVisibleRange(localNormalizedRange);
        double min = localNormalizedRange.min;
        this.maxWidth = MathUtil.abs((int)(localNormalizedRange.max - min));
      }
      // Splits the plot width into whole cells plus a remainder; 561 pixels over 10 points give
      // cellSize 56 and gapSize 1.
      if (this.maxWidth != 0)
      {
        this.cellSize = ChartRenderHelper.identity(plotWidth / this.maxWidth);
        this.gapSize = (short)(plotWidth % this.maxWidth);
      }
      updateGridStep(plotWidth);
      updateEdges();
      if ((plotHeight > 0) && (plotWidth > 0))
      {
        // startOffset and endOffset still hold the first and last visible series from
        // updateSeriesInfo; setupOffsets may swap them.
        setupOffsets(localChartView, this.startOffset, this.endOffset);
        if (localGlobalAttributes.getGalleryEx() != null)
        {
          IGalleryTypeEx.GalleryLayoutArgs localGalleryLayoutArgs = new IGalleryTypeEx.GalleryLayoutArgs(localGlobalAttributes.getGalleryType(), paramPassState.canvas, paramPassState.bounds, paramPassState.highQuality);
          boolean relayout = localGlobalAttributes.getGalleryEx().layout(localGalleryLayoutArgs);
          paramPassState.bounds.copyFrom(localGalleryLayoutArgs.bounds);
          // When the gallery extension asks for another layout, this pass's view is released and
          // the loop starts over with the bounds it returned.
          if (relayout)
          {
            localChartView.releaseResources();
            continue;
          }
        }
      }
      if (ownsCanvas)
        ((Layoutable)paramPassState.canvas).dispose();
      localChartView.releaseResources();
      return false;
    }
    // Reached only through the break: the default X and Y axes compute their ranges and scroll,
    // and the cell size covers every point rather than a visible window.
    this.chart.getDefaultAxisX().computeRange(this);
    this.chart.getDefaultAxisX().computeScroll(this, 0, true);
    this.chart.getDefaultAxisY().computeRange(this);
    this.chart.getDefaultAxisY().computeScroll(this, 0, true);
    if (this.columnIndex != 0)
      this.cellSize = ChartRenderHelper.identity(this.outerMargins.getWidth() / this.columnIndex);
    Rectangle localBounds = new Rectangle(this.innerMargins.left, this.innerMargins.top, this.innerMargins.right - this.innerMargins.left, this.innerMargins.bottom - this.innerMargins.top);
    // The inner rectangle is adjusted for the 3D box, using the plot width scaled by the zoom
    // percent and the depth count offsetX.
    this.borderStyle.drawAdjustRect(localBounds, 0, ChartRenderHelper.multiplyDivide(this.outerMargins.getWidth(), localChartView.zoomPercent, 100), this.offsetX);
    this.innerMargins.set(localBounds.getLeft(), localBounds.getTop(), localBounds.getRight(), localBounds.getBottom());
    localChartView.releaseResources();
    return false;
  }

  /**
   * The order matters: loadState sets rowIndex, which syncSeriesOrder uses to size its array, and
   * the cache reset comes last so autoscaling sees the loaded and reordered data.
   */
  public void refresh()
  {
    loadState();
    syncSeriesOrder();
    tryRefresh();
    resetCache();
  }

  /**
   * Counts visible series, depth slots (offsetX) and stack rows (offsetY), and records the first
   * and last visible series. In the locked, clustered or paned case it walks each series by its
   * own span; otherwise it divides the series into equal spans from the global attributes.
   */
  private void updateSeriesInfo(ChartView paramChartView)
  {
    GlobalAttributes localGlobalAttributes = this.chart.getGlobalAttributes();
    this.isLocked = paramChartView.hasExtendedFlag(131072L);
    this.isSelectable = localGlobalAttributes.isHorizontalLayout();
    int firstVisible = 0;
    int lastVisible = this.rowIndex - 1;
    boolean consistent = true;
    if ((this.isLocked) || (paramChartView.hasExtendedFlag(2621440L)) || (this.entries != null))
    {
      // The table is reused when its length still matches the series count; otherwise it is
      // replaced. Either way it is zeroed, so marks from an earlier pass never remain.
      if ((this.indexTable == null) || (this.indexTable.length != this.rowIndex))
        this.indexTable = new int[this.rowIndex];
      for (int i = 0; i < this.indexTable.length; i++)
        this.indexTable[i] = 0;
      int depthCount = 0;
      int stackCount = 0;
      int previousGallery = 0;
      // A stacked 3D view (extended flag 524288 with a nonzero stacked style) is treated like the
      // locked case.
      this.isLocked = ((this.isLocked) || ((paramChartView.hasExtendedFlag(524288L)) && (paramChartView.styleSource.stacked != 0)));
      firstVisible = -1;
      int previousIndex = -1;
      boolean inStack = false;
      int i = 0;
      // The loop advances by each series' span, so the series inside a span are never read as
      // starts of their own.
      while (i < this.rowIndex)
      {
        SeriesAttributes localSeriesAttributes = this.chart.getSeriesAttributes(i);
        int gallery = localSeriesAttributes.getGallery();
        long style = localSeriesAttributes.getStyleFlags();
        int span = localSeriesAttributes.getSeriesSpan();
        // When bit 0x8000 is set, a span that runs past the last series, or that covers series
        // with another gallery, marks the layout inconsistent.
        if ((this.anchorX & 0x8000) != 0)
        {
          int end = i + span;
          if (end > this.rowIndex)
          {
            consistent = false;
            break;
          }
          for (int j = i + 1; j < end; j++)
            if (this.chart.getSeriesAttributes(j).getGallery() != gallery)
            {
              consistent = false;
              break;
            }
        }
        // A hidden series removes its whole span from visibleSeries and leaves previousGallery and
        // previousIndex unchanged, so a stack can continue across it.
        if (!localSeriesAttributes.isVisible())
        {
          this.visibleSeries -= span;
        }
        else
        {
          if (firstVisible == -1)
            firstVisible = i;
          lastVisible = i + span - 1;
          boolean stacked = (this.chart.getSeriesAttributes(i).isStacked()) && ((style & 0x10L) != 0L);
          // A series that is not stacked, or that changes gallery, opens a new group: it adds a
          // depth slot when the view is clustered (flag 131072), and a stack row when layout flag
          // 256 is set or, outside clustered mode, when its style bit 0x80 is set.
          if ((!stacked) || (gallery != previousGallery))
          {
            if (paramChartView.hasFlag(131072))
              depthCount++;
            if ((paramChartView.hasLayoutFlag(256)) || ((!paramChartView.hasFlag(131072)) && ((style & 0x80L) != 0L)))
              stackCount++;
          }
          // Marks runs of stacked series: the series before the first stacked one gets 512, each
          // later one except the last gets 1024, and the last gets 2048 ORed in. For series A, B
          // and C stacked onto A, A gets 512, B gets 1024 and C gets 2048.
          if ((stacked) && (gallery == previousGallery))
          {
            // previousIndex is still -1 at the first visible series, so a stacked first series
            // marks nothing.
            if (previousIndex != -1)
            {
              this.indexTable[previousIndex] = (inStack ? 1024 : 512);
              inStack = true;
            }
          }
          else if (inStack)
          {
            this.indexTable[previousIndex] |= 2048;
            inStack = false;
          }
          previousGallery = gallery;
          previousIndex = i;
          // The counts gathered since the last visible series go to that series' pane and are then
          // reset, so each pane sums only its own series.
          if (this.entries != null)
          {
            int paneIndex = this.chart.getSeriesAttributes(i).getAxisY().getPane().getIndex();
            this.entries[paneIndex].count++;
            this.entries[paneIndex].depth = this.entries[paneIndex].depth + depthCount;
            this.entries[paneIndex].index = this.entries[paneIndex].index + stackCount;
            depthCount = 0;
            stackCount = 0;
          }
        }
        i += span;
      }
      // Closes a stacked run that reaches the last series, since no later series triggers the 2048
      // mark.
      if ((inStack) && (previousIndex != -1))
        this.indexTable[previousIndex] |= 2048;
      lastVisible = MathUtil.min(lastVisible, this.rowIndex - 1);
      // Depth and rows come from the largest pane, and each pane's depth is at least 1.
      if (this.entries != null)
      {
        this.offsetY = 1;
        this.offsetX = this.offsetY;
        for (int j = 0; j < this.entries.length; j++)
        {
          this.entries[j].depth = MathUtil.max(this.entries[j].depth, 1);
          this.offsetX = MathUtil.max(this.offsetX, this.entries[j].depth);
          this.offsetY = MathUtil.max(this.offsetY, this.entries[j].index);
        }
      }
      else
      {
        this.offsetX = MathUtil.max(depthCount, 1);
        this.offsetY = MathUtil.max(stackCount, 1);
      }
    }
    else
    {
      // With 5 series and span 2, groups = (5 + 1) / 2 = 3, and when bit 0x8000 is set the
      // remainder 5 % 2 marks the layout inconsistent.
      int span = localGlobalAttributes.getSeriesSpan();
      if ((this.anchorX & 0x8000) != 0)
      {
        if ((span > this.rowIndex) || (this.rowIndex % span != 0))
          consistent = false;
      }
      int groups = (this.rowIndex + span - 1) / span;
      // Unstacked clustered views lay the groups out in depth; otherwise the groups become stack
      // rows only when style bit 0x80 is set and nothing is stacked.
      if ((paramChartView.hasFlag(131072)) && (paramChartView.styleSource.stacked == 0))
      {
        this.offsetX = groups;
        this.offsetY = 1;
      }
      else
      {
        this.offsetX = 1;
        this.offsetY = ((paramChartView.styleSource.stacked == 0) && ((this.timestamp & 0x80L) != 0L) ? groups : 1);
      }
    }
    this.startOffset = firstVisible;
    this.endOffset = lastVisible;
    // With no points nothing changes. An inconsistent span sets m_flags bit 0x2000; a consistent
    // one clears check bit 0x8000, so the spans are checked again only after that bit is set
    // again.
    if (this.columnIndex != 0)
      if (!consistent)
      {
        paramChartView.releaseResources();
        this.m_flags |= 8192;
      }
      else
      {
        this.anchorX &= -32769;
      }
  }

  private void updatePanes()
  {
    // Each pane entry takes its pane's axis bounds as they stand after the pane layout.
    if (this.entries != null)
      for (int i = 0; i < this.entries.length; i++)
        this.entries[i].region.copyFrom(this.chart.getPanes().getItemPane(new com.belnevo.sfxnet.System.Int32(i)).getAxisBounds(this));
  }

  private void updateAngles(ChartView paramChartView)
  {
    // leftInset and bottomInset are +1 or -1 and later pick the depth side: in a rotated 3D view
    // the Y angle decides them, and otherwise they stay 1 and -1. For example, Y angle 120 in a
    // rotated view gives -1 and -1.
    if (paramChartView.hasFlag(256))
    {
      int i = this.borderStyle.getAngleY();
      this.leftInset = (short)((paramChartView.isInverted) && (i > 90) && (i < 270) ? -1 : 1);
      this.bottomInset = (short)((paramChartView.isInverted) && (i > 180) ? 1 : -1);
    }
    else
    {
      this.leftInset = 1;
      this.bottomInset = -1;
    }
    int j = this.borderStyle.getAngleX();
    // m_flags bit 0x80 is cleared only in a rotated view whose X angle is over 180 degrees.
    if ((paramChartView.isInverted) && (j > 180))
      this.m_flags &= -129;
    else
      this.m_flags |= 128;
  }

  private void computeOffsets(ChartView paramChartView, double paramDouble, int paramInt)
  {
    // In 3D, paddingRight is the depth of all slots: cell width times depth ratio times offsetX,
    // so 56 * 1.0 * 2 = 112. paddingTop is 0 when leftInset is negative and otherwise at least 1,
    // and paddingLeft takes the left or right plot edge depending on bottomInset.
    if (paramChartView.hasFlag(256))
    {
      this.paddingRight = ChartRenderHelper.identity((int)(paramInt * paramDouble * this.offsetX));
      this.paddingTop = (this.leftInset < 0 ? 0 : ChartRenderHelper.identity(MathUtil.max(this.paddingRight, 1)));
      this.paddingLeft = (this.bottomInset < 0 ? ChartRenderHelper.identity(this.outerMargins.left) : ChartRenderHelper.identity(this.outerMargins.right));
      // The rotated view turns about the plot's centre and is scaled so the plot box and its depth fit the plot.
      this.borderStyle.mergeRects(null, new Rectangle(this.outerMargins.left, this.outerMargins.top, this.outerMargins.getWidth(), this.outerMargins.getHeight()), 0, this.paddingRight);
    }
    else
    {
      this.paddingRight = 0;
      this.paddingLeft = ChartRenderHelper.identity(this.outerMargins.left);
      this.paddingTop = 1;
    }
  }

  private void updateEdges()
  {
    // Horizontal layout turns the axes: the point axis runs from top to bottom and values run from
    // left to right, so each edge field takes a different plot side than in vertical layout, with
    // the step signs reversed.
    if (this.isSelectable)
    {
      this.primaryGap = 1;
      this.secondaryGap = -1;
      this.anchorY = ChartRenderHelper.identity(this.outerMargins.left);
      this.anchorWidth = ChartRenderHelper.identity(this.outerMargins.right);
      this.anchorHeight = ChartRenderHelper.identity(this.outerMargins.bottom);
      this.paddingBottom = ChartRenderHelper.identity(this.outerMargins.top);
    }
    else
    {
      this.primaryGap = -1;
      this.secondaryGap = 1;
      this.anchorY = ChartRenderHelper.identity(this.outerMargins.bottom);
      this.anchorWidth = ChartRenderHelper.identity(this.outerMargins.top);
      this.anchorHeight = ChartRenderHelper.identity(this.outerMargins.left);
      this.paddingBottom = ChartRenderHelper.identity(this.outerMargins.right);
    }
  }

  private void updateGridStep(int paramInt)
  {
    // Fast scroll keeps m_flags bit 0x20 in step with the real-time settings on every pass.
    if (this.chart.getRealTimeSettings().isFastScroll())
      this.m_flags |= 32;
    else
      this.m_flags &= -33;
    if (((this.m_flags & 0x20) != 0) && (this.maxWidth != 0))
    {
      // Cells become whole pixels and the plot edge is pulled in to an exact multiple: a plot of
      // 561 pixels and 10 points gives (561 - 1) / 10 = 56, and an end edge 560 pixels from the
      // start. The trimmed side depends on the layout direction and on whether the X axis is
      // inverted, and gapSize becomes 0.
      this.cellSize = ChartRenderHelper.identity((paramInt - 1) / this.maxWidth);
      this.chart.getDefaultAxisX().roundPixelsPerUnit();
      if (this.isSelectable)
      {
        if (this.chart.getDefaultAxisX().getInverted())
          this.outerMargins.top = (this.outerMargins.bottom - this.maxWidth * this.cellSize);
        else
          this.outerMargins.bottom = (this.outerMargins.top + this.maxWidth * this.cellSize);
      }
      else if (this.chart.getDefaultAxisX().getInverted())
        this.outerMargins.left = (this.outerMargins.right - this.maxWidth * this.cellSize);
      else
        this.outerMargins.right = (this.outerMargins.left + this.maxWidth * this.cellSize);
      this.gapSize = 0;
    }
  }

  public ChartDataSource prepareState()
  {
    // The chart itself serves as the state handler: the previous state becomes secondaryBrush and
    // is returned, and the current state becomes primaryBrush.
    ChartStateHandler localChartStateHandler = this.chart;
    ChartDataSource localChartDataSource = localChartStateHandler.getPreviousState();
    this.secondaryBrush = localChartDataSource;
    this.primaryBrush = localChartStateHandler.getState();
    return localChartDataSource;
  }

  private void updatePadding(ChartView paramChartView)
  {
    int n = this.borderStyle.getAngleY();
    // Margins are measured only when a side bit in 0xF is set; otherwise the stored padding is
    // applied again as it is.
    if ((this.anchorX & 0xF) != 0)
    {
      if (paramChartView.hasFlag(256))
      {
        this.paddingRight = 1;
        this.paddingTop = ((paramChartView.isInverted) && (n > 90) && (n < 270) ? 0 : 1);
      }
      else
      {
        this.paddingTop = 1;
        this.paddingRight = 0;
      }
      // Bit 0x40 is cleared so that computeMargins can use the view's own canvas, and it is set
      // again afterwards only if isDpiScaled() returned true before the call.
      boolean bool = isDpiScaled();
      this.m_flags &= -65;
      computeMargins(paramChartView);
      if (bool)
        this.m_flags |= 64;
    }
    // outerMargins is innerMargins inset on each side by the scaled padding.
    this.outerMargins.left = (this.innerMargins.left + scaleValue(this.padding.left));
    this.outerMargins.top = (this.innerMargins.top + scaleValue(this.padding.top));
    this.outerMargins.right = (this.innerMargins.right - scaleValue(this.padding.right));
    this.outerMargins.bottom = (this.innerMargins.bottom - scaleValue(this.padding.bottom));
  }

  private void prepareCommands()
  {
    // Commands are enabled and state 983040 is forwarded to them only when the chart has commands
    // to serialize.
    if (this.chart.ShouldSerializeCommands())
    {
      ((CommandHost)this.chart.getCommands()).setEnabled(true);
      this.chart.forwardCommandState(983040);
    }
  }

  private boolean loadState()
  {
    boolean bool = false;
    ChartDataSource localChartDataSource = prepareState();
    // Reload bit 0x4000 makes the data source settings reload and counts as a change. Otherwise
    // the previous state is refreshed and its commit result is returned.
    if ((this.anchorX & 0x4000) != 0)
    {
      this.anchorX &= -16385;
      this.chart.getDataSourceSettings().reload();
      bool = true;
    }
    else
    {
      localChartDataSource.refresh(0);
      bool = ((DataValues)localChartDataSource).commit();
    }
    // The series list is resized to the loaded state before the series and point counts are read
    // from it.
    this.chart.getSeriesList().syncSeriesCount(this.primaryBrush);
    this.rowIndex = this.primaryBrush.getSeries();
    this.columnIndex = this.primaryBrush.getPoints();
    // The legend is measured before the layout pass that counts the visible series; until then
    // every series counts.
    this.visibleSeries = this.rowIndex;
    return bool;
  }

  public boolean tryRefresh()
  {
    // Runs at most once while m_flags bit 0x400 stays set. Bit 0x800 is set only around saveState,
    // and 3072 sets both bits.
    if ((this.chart.getPersonalizeAttributes().isEnabled()) && ((this.m_flags & 0x400) == 0) && (!this.chart.isDataBound()))
    {
      this.chart.getPersonalizeAttributes().restoreState();
      this.m_flags |= 3072;
      this.chart.getPersonalizeAttributes().saveState();
      this.m_flags &= -2049;
      return true;
    }
    return false;
  }

  private boolean dispatchExtension(ExtensionArgs paramExtensionArgs)
  {
    if (this.chart.ShouldSerializeExtensions())
    {
      // Bit 0x1000 is set only while the extensions run, and it is cleared on both return paths.
      this.m_flags |= 4096;
      if (this.chart.getExtensions().invokeExtensions(1, IPaintXMethod.Underlying.fromValue(3), new com.belnevo.sfxnet.System.Object[] { (com.belnevo.sfxnet.System.Object)paramExtensionArgs.canvas, paramExtensionArgs.bounds, com.belnevo.sfxnet.System.Boolean.box(paramExtensionArgs.flag) }))
      {
        this.m_flags &= -4097;
        return true;
      }
      this.m_flags &= -4097;
    }
    return false;
  }

  private boolean resetCache()
  {
    // Autoscale bit 0x200000 is consumed here, so the axes autoscale once for each time it is set.
    if ((this.anchorX & 0x200000) != 0)
    {
      this.anchorX &= -2097153;
      ((DataValues)this.primaryBrush).autoScaleAxes();
      return true;
    }
    return false;
  }

  private void syncDataMask()
  {
    // Bit 0x40 copies the 3D enabled and cluster settings into the point attribute flags 256 and
    // 131072 and refreshes dataMask.
    if ((this.anchorX & 0x40) != 0)
    {
      DataPointAttributes localDataPointAttributes = this.chart.getGlobalAttributes().getPointAttributes();
      localDataPointAttributes.setFlag(256, this.chart.getAttributes3D().isEnabled());
      localDataPointAttributes.setFlag(131072, this.chart.getAttributes3D().isCluster());
      this.dataMask = localDataPointAttributes.flags;
      this.anchorX &= -65;
    }
  }

  private void syncSeriesOrder()
  {
    if ((this.anchorX & 0x80) != 0)
    {
      this.anchorX &= -129;
      // Sized by rowIndex, so loadState must have run first; more series in the list than rowIndex
      // would overrun the array.
      int[] arrayOfInt = new int[this.rowIndex];
      int i = 0;
      boolean inOrder = true;
      boolean original = true;
      try
      {
        Enumerator localEnumerator = ((Enumerable)this.chart.getSeriesList()).getEnumerator();
        while (localEnumerator.moveNext().mValue)
        {
          SeriesAttributes localSeriesAttributes = (SeriesAttributes)localEnumerator.getCurrent();
          // Each series is renumbered to its place in the list, and the array keeps its previous
          // number at that place, giving the old index for each new slot.
          int j = localSeriesAttributes.getSeries();
          if (j != i)
          {
            localSeriesAttributes.setSeries(i);
            inOrder = false;
          }
          arrayOfInt[(i++)] = j;
          if (j != localSeriesAttributes.getOriginalPosition())
            original = false;
        }
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
      // Cache key bit 0x2000000000 is set whenever a series moved. It is cleared only when nothing
      // moved and every series is at its original position; when nothing moved but some series are
      // not at their original positions, it is left as it was.
      if (inOrder)
      {
        if (original)
          this.chart.getGlobalAttributes().getPointAttributes().cacheKey &= ~0x2000000000L;
      }
      else
      {
        this.chart.getGlobalAttributes().getPointAttributes().cacheKey |= 0x2000000000L;
        ((ChartDataSource)this.primaryBrush).setSeriesOrder(arrayOfInt);
      }
    }
  }

  @Override
  public Rectangle[] getSegments()
  {
    // The message flags are passed to buildBorderRects, which also returns the adjusted inner and
    // outer rectangles that are copied back here.
    int i = this.chart.getMessageFlags();
    ChartRenderHelper.BorderRects localBorderRects = new ChartRenderHelper.BorderRects(this.innerMargins, this.outerMargins, i);
    Rectangle[] arrayOfChartBounds = ChartRenderHelper.buildBorderRects(localBorderRects);
    this.innerMargins.copyFrom(localBorderRects.firstRect);
    this.outerMargins.copyFrom(localBorderRects.secondRect);
    return arrayOfChartBounds;
  }

  @Override
  public void applyLocation(LayoutElement.Location paramLocation)
  {
    // The chart resolves the series range starting at the location. The location then takes the
    // resolved start as its column and the count as its level, while its row is kept.
    Chart.IntTriple localIntTriple = new Chart.IntTriple(paramLocation.row, paramLocation.column, paramLocation.level);
    this.chart.resolveSeriesRange(localIntTriple);
    paramLocation.column = localIntTriple.start;
    paramLocation.level = localIntTriple.count;
  }

  private void computeMargins(ChartView paramChartView)
  {
    // getSize calls this without a view, so a new view is built; a canvas is created when the view
    // has none or quality bit 0x40 is set, and only a created canvas is disposed of at the end.
    if (paramChartView == null)
      paramChartView = new ChartView(this.chart, false, false);
    Canvas localCanvas = paramChartView.backgroundPainter;
    boolean ownsCanvas = false;
    if ((localCanvas == null) || ((this.m_flags & 0x40) != 0))
    {
      localCanvas = ChartRenderHelper.createWrapper(this.chart);
      ownsCanvas = true;
    }
    // The side bits are captured before they are cleared, and the rectangle carries measured
    // extents rather than a position: x for left, y for top, width for right and height for
    // bottom.
    int i = this.anchorX;
    this.anchorX &= -16;
    Rectangle localChartBounds = new Rectangle(0, 0, 0, 0);
    boolean hasPanes = (this.chart.getGlobalAttributes().getStyleFlags() & 0x1000L) != 0L;
    if (hasPanes)
    {
      PaneCollection.MeasureArgs localPaneArgs = new PaneCollection.MeasureArgs(this, localCanvas, i, localChartBounds);
      this.chart.getPanes().measure(localPaneArgs);
      localChartBounds.copyFrom(localPaneArgs.bounds);
      AxisCollection.MeasureArgs localAxisArgs = new AxisCollection.MeasureArgs(this, localCanvas, i, localChartBounds);
      this.chart.getAxesX().measure(localAxisArgs);
      localChartBounds.copyFrom(localAxisArgs.bounds);
      // In 3D the box thickness is added on the side chosen by bottomInset; it is raised to at
      // least 10 when style mask 524288 is set and the axis auto scrolls.
      if (paramChartView.hasFlag(256))
      {
        int j = scaleValue(this.hitTestIndex);
        int k = j;
        if (testStyleMask(524288))
          k = MathUtil.max(j, 10);
        if (this.bottomInset < 0)
          localChartBounds.setX(localChartBounds.getX() + (this.chart.getDefaultAxisY().isAutoScrollEnabled() ? k : j));
        else
          localChartBounds.setWidth(localChartBounds.getWidth() + (this.chart.getDefaultAxisY().isAutoScrollEnabled() ? k : j));
        if (isHighlighted())
          localChartBounds.setHeight(localChartBounds.getHeight() + (this.chart.getDefaultAxisX().isAutoScrollEnabled() ? k : j));
        if (!paramChartView.isInverted)
        {
          // A view that is not rotated also gets (int)(thickness * 0.35355) of extra top and
          // right; a thickness of 20 adds 7.
          int m = (int)(j * 0.35355D);
          localChartBounds.setY(localChartBounds.getY() + m);
          localChartBounds.setWidth(localChartBounds.getWidth() + m);
        }
        LabelList localLabelList = paramChartView.getFooterSeries();
        if (localLabelList != null)
        {
          LabelList.LabelStyle localLabelStyle = new LabelList.LabelStyle(localCanvas, this.chart.getDefaultAxisX().getFont(), false, false);
          TextBlock localTextBlock1 = localLabelList.addEntry(localLabelStyle).copy();
          // A label width not already scaled is scaled before it widens the right extent.
          boolean scaled = localLabelStyle.clipText;
          TextBlock localTextBlock2 = localTextBlock1.copy();
          if (!scaled)
            localTextBlock2.setWidth(scaleValue(localTextBlock2.getWidth()));
          localChartBounds.setWidth(localChartBounds.getWidth() + localTextBlock2.getWidth());
        }
      }
    }
    if (this.chart.ShouldSerializeTitles())
    {
      TitleCollection.MeasureArgs localTitleArgs = new TitleCollection.MeasureArgs(localCanvas, i, localChartBounds);
      this.chart.getTitles().measureWidth(localTitleArgs);
      localChartBounds.copyFrom(localTitleArgs.bounds);
    }
    Padding localPadding1 = this.chart.getEventHandler().getTheme();
    Padding localPadding2 = new Padding();
    if (hasPanes)
      localPadding2.set(35, 30, 30, 30);
    else
      localPadding2.set(30, 30, 30, 30);
    // An explicit chart margin wins; a zero margin falls back to the theme value plus the measured
    // extent, and a zero theme value falls back to the default. The result is never below the
    // measured extent; for example, with margin 0, theme 10 and extent 50 the left padding is 60,
    // and with theme 0 and panes on it is 35, or 50 if that is larger.
    if ((i & 0x1) != 0)
    {
      int left = this.chart.getMargins().getLeft();
      if (left == 0)
      {
        int defaultLeft = localPadding1.left;
        if (defaultLeft == 0)
          left = localPadding2.left;
        else
          left = defaultLeft + localChartBounds.getX();
      }
      this.padding.left = MathUtil.max(left, localChartBounds.getX());
    }
    if ((i & 0x2) != 0)
    {
      int top = this.chart.getMargins().getTop();
      if (top == 0)
      {
        int defaultTop = localPadding1.top;
        if (defaultTop == 0)
          top = localPadding2.top;
        else
          top = defaultTop + localChartBounds.getY();
      }
      this.padding.top = MathUtil.max(top, localChartBounds.getY());
    }
    if ((i & 0x4) != 0)
    {
      int right = this.chart.getMargins().getRight();
      if (right == 0)
      {
        int defaultRight = localPadding1.right;
        if (defaultRight == 0)
          right = localPadding2.right;
        else
          right = defaultRight + localChartBounds.getWidth();
      }
      this.padding.right = MathUtil.max(right, localChartBounds.getWidth());
    }
    if ((i & 0x8) != 0)
    {
      // The bottom extent also grows by the chart's message flags value before it is compared.
      localChartBounds.setHeight(localChartBounds.getHeight() + this.chart.getMessageFlags());
      int bottom = this.chart.getMargins().getBottom();
      if (bottom == 0)
      {
        int defaultBottom = localPadding1.bottom;
        if (defaultBottom == 0)
          bottom = localPadding2.bottom;
        else
          bottom = defaultBottom + localChartBounds.getHeight();
      }
      this.padding.bottom = MathUtil.max(bottom, localChartBounds.getHeight());
    }
    if (ownsCanvas)
      ((Layoutable)localCanvas).dispose();
  }

  public void getSize(SizePair paramSizePair)
  {
    // Margins are measured first if any side is stale; first receives the left and top padding,
    // and second the right and bottom padding, all unscaled.
    if ((this.anchorX & 0xF) != 0)
      computeMargins(null);
    paramSizePair.first.setWidth(this.padding.left);
    paramSizePair.first.setHeight(this.padding.top);
    paramSizePair.second.setWidth(this.padding.right);
    paramSizePair.second.setHeight(this.padding.bottom);
  }

  private void setupOffsets(ChartView paramChartView, int paramInt1, int paramInt2)
  {
    Point3D localArrowMath = new Point3D();
    // Both directions start at +1. In a rotated view, the rotation's hit test on a vector along
    // the point axis decides the point direction, and the depth vector (0, 0, 100) decides whether
    // several depth slots run backwards.
    this.seriesDirection = 1;
    this.pointDirection = this.seriesDirection;
    if (paramChartView.isInverted)
    {
      if (this.isSelectable)
      {
        boolean bool1 = this.borderStyle.hitTestPoint(0, -100, 0, localArrowMath);
        if (bool1)
          this.pointDirection = -1;
      }
      else
      {
        boolean bool2 = this.borderStyle.hitTestPoint(-100, 0, 0, localArrowMath);
        if (bool2)
          this.pointDirection = -1;
      }
      boolean bool = this.borderStyle.hitTestPoint(0, 0, 100, localArrowMath);
      if ((this.offsetX > 1) && (!bool))
        this.seriesDirection = -1;
      else if ((this.offsetX == 1) && (this.offsetY > 1))
        this.seriesDirection = this.pointDirection;
    }
    else if ((this.offsetX > 1) || ((!paramChartView.hasFlag(256)) && (paramChartView.styleSource.stacked == 0) && (!this.isLocked)))
    {
      this.seriesDirection = -1;
    }
    // A backward series direction swaps the first and last series.
    if (this.seriesDirection < 0)
    {
      this.startOffset = paramInt2;
      this.endOffset = paramInt1;
    }
    else
    {
      this.startOffset = paramInt1;
      this.endOffset = paramInt2;
    }
    // An inverted X axis flips the point direction. The two fields then hold the first and last
    // point slots: with 10 visible points and a negative direction they are 9 and 0.
    if (this.chart.getDefaultAxisX().getInverted())
      this.pointDirection = (short)-this.pointDirection;
    if (this.pointDirection < 0)
    {
      this.markerSize = (this.maxWidth - 1);
      this.markerCount = 0;
    }
    else
    {
      this.markerSize = 0;
      this.markerCount = (this.maxWidth - 1);
    }
  }

  @Override
  public void applyDepth(int paramInt)
  {
    // Nothing happens when the position has not changed. An auto-sized layout stores 0, but the
    // data grid and legend still receive the absolute value.
    if (paramInt == this.scrollPosition)
      return;
    this.scrollPosition = (this.isAutoSized ? 0 : paramInt);
    if (paramInt < 0)
      paramInt = -paramInt;
    if ((this.chart.ShouldSerializeDataGrid()) && (this.chart.getDataGrid().isFitsWithoutScroll()))
      this.chart.getDataGrid().setScrollPosition(paramInt);
    if ((this.chart.ShouldSerializeLegendBox()) && (((Axis)this.chart.getDefaultAxisX()).isVisible()))
      this.chart.getLegendBox().requestRefresh();
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    // Both the inherited state and this class's chart and padding are copied; an argument of any
    // other type fails the cast with ClassCastException.
    super.copyFrom((ScaleInfo)paramObject);
    this.chart = ((ScaleInfo)paramObject).chart;
    this.padding.copyFrom(((ScaleInfo)paramObject).padding);
    return this;
  }

  @Override
  public void reset()
  {
    super.reset();
    resetMargins();
  }

  @Override
  public void resetMargins()
  {
    // A new padding object replaces the old one, so a copy made earlier with copyFrom keeps its
    // own values.
    this.padding = new Padding();
  }

  // The version-8 layout info's name for a test of m_flags.
  public boolean hasFlag(int flag)
  {
    return (this.m_flags & flag) != 0;
  }

  public static Assembly GetAssembly()
  {
    // Returns a new assembly object on each call.
    return new PelvoRix_WebForms();
  }

  /**
   * Carries the canvas, the quality flag and the bounds that layout updates in place.
   */
  public static class LayoutArgs
  {
    public Canvas canvas = null;
    public boolean flag = false;
    public Rectangle bounds = new Rectangle();

    public LayoutArgs(Canvas paramCanvas, boolean paramBoolean, Rectangle paramChartBounds)
    {
      this.canvas = paramCanvas;
      this.flag = paramBoolean;
      this.bounds = paramChartBounds;
    }
  }

  /**
   * The state of one layout pass; computeLayout may store a created canvas in it and writes the
   * final bounds back into it.
   */
  private static class PassState
  {
    public Canvas canvas = null;
    public Rectangle bounds = new Rectangle();
    public boolean highQuality = false;

    private PassState(Canvas paramCanvas, Rectangle paramChartBounds, boolean paramBoolean)
    {
      this.canvas = paramCanvas;
      this.bounds = paramChartBounds;
      this.highQuality = paramBoolean;
    }
  }

  /**
   * Arguments handed to the paint extensions as canvas, bounds and boxed flag.
   */
  private static class ExtensionArgs
  {
    public Canvas canvas = null;
    public Rectangle bounds = new Rectangle();
    public boolean flag = false;

    private ExtensionArgs(Canvas paramCanvas, Rectangle paramChartBounds, boolean paramBoolean)
    {
      this.canvas = paramCanvas;
      this.bounds = paramChartBounds;
      this.flag = paramBoolean;
    }
  }

  /**
   * Receives the padding from getSize as two width and height pairs.
   */
  public static class SizePair
  {
    public TextBlock first = new TextBlock();
    public TextBlock second = new TextBlock();

    public SizePair(TextBlock paramTextBlock1, TextBlock paramTextBlock2)
    {
      this.first = paramTextBlock1;
      this.second = paramTextBlock2;
    }
  }
}
