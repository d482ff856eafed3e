/*
 * Draws a chart's series values as a scrollable table docked beside the plot, with series as rows
 * and points as columns, or the reverse when docked top or bottom. Layout runs from layoutData
 * through measureCells, measureHeaders, updateSeriesLayout and updateScrollRanges, which fill the
 * two ScrollDimension records, the cell size and the data and content rectangles. Painting in
 * paintBody and paintContent then reads only that cached state, so needsLayout must be set
 * whenever an input to it changes. Hit testing and highlight handling convert between grid rows
 * and columns and series and point indices, skipping hidden series. Styling properties are stored
 * through a PropertyManager keyed by the PropertyIds numbers and persisted by readProperties and
 * writeProperties, while PaintHelper carries the per-paint brushes, fonts and highlight state.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightSource;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IDataEx;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItem;
import com.belnevo.pelvorix.server.internal.Internal.ILegendItemCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IScrollBarContainer;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.server.internal.Command;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CanvasBrush;
import com.belnevo.sfxnet.internal.DefaultPens;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.CloneableValue;

/**
 * Puts the highlight, hit test, scroll bar container, command and hot spot contracts on one
 * object, so the chart can route mouse, menu and scroll bar events straight to the grid. The
 * layout fields are derived in layoutData, which does nothing while the ambient is null, so most
 * painting and hit testing expects a prior layout with an ambient present.
 */
public final class DataGrid
  extends DockableBar
  implements IHighlightTarget, ISupportActionBar, IHighlightSource, IHitTestElement, IRequiresAmbient, IScrollBarContainer, ICommandContext, IHotSpot, IPropertyManagerContainer
{
  private static final int FLAG_ONE = 1;
  private static final int FLAG_TWO = 2;
  /**
   * Host chart services. Many methods call it without a null check (hasHiddenSeries,
   * isVisibleIndex, executeCommand, paintSymbol), so they need the constructor argument or
   * setAmbient first; requestRepaint and layoutData tolerate null.
   */
  private IAmbient ambient = null;
  private Color backColorData = new Color();
  private Color backColorDataAlternate = new Color();
  private Color backColorHeader = new Color();
  /**
   * Per-cell styling. getCells creates it lazily, and applyCellAttributes skips cell styling
   * entirely while it is still null.
   */
  private CellAttributesCollection cells = null;
  /**
   * Horizontal axis state: total count, first shown column, visible count, marker offset and
   * scroll bar. It holds points when untransposed and series after swapDimensions has run.
   */
  private ScrollDimension columnScroll = new ScrollDimension();
  /**
   * 0 lets cells stretch to fill the width in updateScrollRanges and allows plot alignment in
   * updateSeriesLayout; any other value makes the bar compact through updateCompact.
   */
  private int contentLayout = 0;
  /**
   * Width of one data column in pixels. measureCells sets it from the widest value label,
   * measureHeaders may widen it for header text, and updateSeriesLayout or the stretch step in
   * updateScrollRanges may widen it again.
   */
  private int cellWidth = 0;
  /**
   * Copy of cellWidth taken in updateSeriesLayout before plot fitting and stretching, so
   * getContentSize reports the measured size rather than the stretched one.
   */
  private int savedCellWidth = 0;
  /**
   * Row height: font height plus twice the scaled vertical padding plus one pixel for the grid
   * line.
   */
  private int cellHeight = 0;
  /**
   * Data whose values fill the cells, chosen in layoutData between the layout info's primary and
   * secondary data by useRawData.
   */
  private IDataEx dataSource = null;
  /**
   * Rectangle of the value cells only: shifted right by the row header width and down by one row
   * when the header shows, and sized to the visible rows and columns.
   */
  private Rectangle dataBounds = new Rectangle();
  /**
   * Whole rectangle handed to layoutContent, header row and header column included; cell positions
   * and hit tests are measured from its corner.
   */
  private Rectangle contentBounds = new Rectangle();
  private Font font = null;
  /**
   * When set, layoutData ignores x values, so rows are never doubled and x values never become
   * column headers.
   */
  private boolean hideXValues = false;
  private HighlightDataGridAttributes highlightAttributes = null;
  private Color horizontalGridColor = new Color();
  /**
   * 0 means no banding, 1 alternate rows and 2 alternate columns, as tested in paintRowBands,
   * paintColumnBands and paintCells.
   */
  private int interlaced = 0;
  /**
   * True when layoutData picked the layout info's secondary data instead of its primary data.
   */
  private boolean usesRawDataSource = false;
  /**
   * Series and point that menus and the action bar refer to; while it is null, buildMenu,
   * getActionBarSizes and handleCommand take their grid-level branch.
   */
  private SeriesPointIndex seriesPoint = null;
  /**
   * Percent of the chart bounds the grid may take during size negotiation in notifyChange code 4;
   * 0 means no cap. The default is 25.
   */
  private short maxSizePercentage = 0;
  /**
   * Set whenever an input to layout changes; measureContent and paintBody rerun layout while it is
   * set, and layoutData clears it.
   */
  private boolean needsLayout = false;
  private boolean readOnly = false;
  private ScrollDimension rowScroll = new ScrollDimension();
  private boolean showHeader = false;
  private boolean showHiddenSeries = false;
  private boolean showMarkers = false;
  /**
   * True when x values exist, are not hidden, xValuesAsHeaders is on and the data marks them as a
   * label source; x values then label the columns instead of getting rows of their own.
   */
  private boolean headersFromXValues = false;
  /**
   * True when x values exist but are not used as headers: each series then takes two rows, x first
   * and y second, so row counts double and row indices are halved to reach the series.
   */
  private boolean doubledSeries = false;
  /**
   * Pixels left over when the available width is split into equal columns; layoutContent adds them
   * to the data width and getCellBounds spreads them across columns.
   */
  private int remainder = 0;
  /**
   * True when columns line up one per plot point under the plot's clip rectangle; the column count
   * and first index then come from the layout info instead of measurement.
   */
  private boolean fitsToPlot = false;
  private Color textColorData = new Color();
  private Color textColorDataAlternate = new Color();
  private Color textColorHeader = new Color();
  /**
   * Recomputed from the dock side on every layout and after reading properties; true means series
   * run across the columns and points down the rows.
   */
  private boolean isTransposed = false;
  /**
   * Set by measureHeaders when the column legend measurement returned a fixed label size; header
   * painters then use legend text instead of legend titles on that axis.
   */
  private boolean hasCustomLabelSize = false;
  private boolean useRawData = false;
  private Color verticalGridColor = new Color();
  private boolean xValuesAsHeaders = false;
  private static final int DEFAULT_MAX_SIZE_PERCENTAGE = 25;
  private PropertyManager propertyManager = new PropertyManager();
  /**
   * Persisted property names, each at the index given by its PropertyIds constant; readProperties
   * and writeProperties use the same numbers.
   */
  private static String[] propertyNames;

  static
  {
    propertyNames = null;
    propertyNames = new String[] { "Font", "ContentLayout", "Interlaced", "BackColorData", "TextColorData", "BackColorDataAlternate", "TextColorDataAlternate", "VerticalGridColor", "HorizontalGridColor", "BackColorHeader", "TextColorHeader", "ShowMarkers", "ShowHeader", "ShowHiddenSeries", "MaxSizePercentage", "ReadOnly", "UseRawData", "XValuesAsHeaders", "Cells", "Highlight", "FirstColumn", "FirstRow", "HideXValues" };
  }
  
  public DataGrid() {
    this(null);
  }
  
  /**
   * Sets the defaults that the reset methods also restore: markers, header, read-only and x values
   * as headers on, a 25 percent size cap, no banding and non-compact layout. Layout is marked as
   * needed, and highlight attributes are only created here when an ambient is supplied; otherwise
   * setAmbient creates them.
   */
  public DataGrid(IAmbient paramIAmbient) {
    super(22);
    // Ids 20 and 21, the FirstColumn and FirstRow entries, go in a separate array; readProperties
    // stores those two straight into the scroll state instead of through setValue.
    this.propertyManager.register(propertyNames, new int[] { 20, 
      21 });
    this.seriesPoint = null;
    this.ambient = paramIAmbient;
    this.showMarkers = true;
    this.showHeader = true;
    this.interlaced = 0;
    // -1 marks both visible counts as unknown until updateScrollRanges sets them to at least 1.
    this.columnScroll.visibleCount = -1;
    this.rowScroll.visibleCount = this.columnScroll.visibleCount;
    this.xValuesAsHeaders = true;
    this.maxSizePercentage = 25;
    this.readOnly = true;
    this.contentLayout = 0;
    this.needsLayout = true;
    
    // Adds bit 0x1 to the base class flags and reserves 5 units of space before any layout
    // happens.
    super.setFlags(
      super.getFlags() | 0x1);
    super.setReservedSpace(5);
    if (this.ambient != null) {
      updateHighlightAttributes();
    }
  }
  
  /**
   * Color getters resolve the stored value through AmbientUtils with the property state and the
   * ambient, passing this property's id (3 here) and a second number (15 here); the stored field
   * is passed as a copy.
   */
  public Color getBackColorData() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.backColorData
      .copy(), 3, 15);
  }
  
  /**
   * setValue records the value in the property manager and returns the value to keep, which is
   * assigned into the existing Color field. Colors do not change sizes, so only a repaint is
   * requested; the other color setters follow the same pattern.
   */
  public void setBackColorData(Color paramColor) {
    this.backColorData.assign((Color)this.propertyManager.setValue(paramColor.copy(), 3));
    requestRepaint();
  }
  
  public Color getBackColorDataAlternate() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.backColorDataAlternate
      .copy(), 5, 17);
  }
  
  public void setBackColorDataAlternate(Color paramColor) {
    this.backColorDataAlternate.assign(
      (Color)this.propertyManager.setValue(paramColor.copy(), 5));
    requestRepaint();
  }
  
  public Color getBackColorHeader() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.backColorHeader
      .copy(), 9, 19);
  }
  
  public void setBackColorHeader(Color paramColor) {
    this.backColorHeader.assign((Color)this.propertyManager.setValue(paramColor.copy(), 9));
    requestRepaint();
  }
  
  /**
   * Builds the collection on first use with the current ambient; setAmbient reapplies a new
   * ambient to an existing collection.
   */
  public CellAttributesCollection getCells() {
    if (this.cells == null) {
      this.cells = new CellAttributesCollection(this.ambient);
    }
    return this.cells;
  }
  
  public com.belnevo.sfxnet.System.Object getHitValue()
  {
    return this.seriesPoint;
  }
  
  /**
   * Reports 13 while a series point is set and 1 otherwise.
   */
  public int getHitIndex()
  {
    return this.seriesPoint != null ? 13 : 1;
  }
  
  public int getActionBarHeight()
  {
    return 0;
  }
  
  /**
   * Empty while no series point is set; otherwise the full layout bounds of the bar.
   */
  public Rectangle getActionBarBounds()
  {
    Rectangle localRectangle = new Rectangle();
    if (this.seriesPoint == null) {
      localRectangle.assign(Rectangle.Empty);
    } else {
      localRectangle.assign(super.getLayoutBounds());
    }
    return localRectangle;
  }
  
  /**
   * With a series point, rebuilds the point menu through executeCommand and returns its list id;
   * otherwise checks the command numbered 29517 plus the dock size and returns 29600. Either way
   * the array has exactly one element.
   */
  public int[] getActionBarSizes()
  {
    Object localObject = null;
    int[] arrayOfInt;
    if (this.seriesPoint != null)
    {
      CommandTarget localCommandTarget = new CommandTarget(this.seriesPoint.seriesIndex, null);
      int i = executeCommand(localCommandTarget);
      String str = localCommandTarget.title;
      arrayOfInt = new int[] { i };
    }
    else
    {
      Chart.getLocalizedString("MenuTitleDataGrid");
      int j = 29517 + super.getDockSize();
      this.ambient.getCommand(j).setChecked(true);
      arrayOfInt = new int[] { 29600 };
    }
    return arrayOfInt;
  }
  
  public boolean isActionBarVisible()
  {
    return false;
  }
  
  @Override
  protected String getTypeName()
  {
    return "DataGrid";
  }
  
  public int getContentLayout() {
    return this.contentLayout;
  }
  
  /**
   * Content layout changes compactness and cell stretching, so layout is marked stale as well as
   * repainted.
   */
  public void setContentLayout(int paramInt) {
    this.contentLayout = ((Integer)this.propertyManager.setValue(
      Integer.valueOf(paramInt), 1)).intValue();
    updateCompact();
    this.needsLayout = true;
    requestRepaint();
  }
  
  @Override
  protected int getDefaultDock()
  {
    return 3;
  }
  
  @Override
  protected int getDefaultBorder()
  {
    return 0;
  }
  
  @Override
  protected int getDefaultZOrder()
  {
    return 20;
  }
  
  private int getFirstColumn() {
    return this.columnScroll.firstIndex;
  }
  
  private int getFirstRow() {
    return this.rowScroll.firstIndex;
  }
  
  /**
   * A null font field makes AmbientUtils.resolveFont supply the font from the ambient.
   */
  public Font getFont() {
    return AmbientUtils.resolveFont(this.propertyManager.getState(), this.ambient, this.font, 0);
  }
  
  public void setFont(Font paramFont) {
    this.font = ((Font)this.propertyManager.setValue(paramFont, 0));
    super.invalidate(true);
  }
  
  /**
   * True only when hidden series are filtered out and the layout info's angle and colorIndex
   * differ; colorIndex is also the row count layoutData uses when hidden series are left out.
   */
  private boolean hasHiddenSeries() {
    return (!this.showHiddenSeries) && 
      this.ambient.getLayoutInfo().angle != this.ambient
      .getLayoutInfo().colorIndex;
  }
  
  public boolean isHideXValues() {
    return this.hideXValues;
  }
  
  /**
   * Like the other setters that change which rows or headers exist, this invalidates through the
   * base class with true instead of calling requestRepaint.
   */
  public void setHideXValues(boolean paramBoolean) {
    this.hideXValues = ((Boolean)this.propertyManager.setValue(
      Boolean.valueOf(paramBoolean), 22)).booleanValue();
    super.invalidate(true);
  }
  
  public HighlightDataGridAttributes getHighlightAttributes() {
    return this.highlightAttributes;
  }
  
  public Color getHorizontalGridColor() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.horizontalGridColor
      .copy(), 8, 21);
  }
  
  public void setHorizontalGridColor(Color paramColor) {
    this.horizontalGridColor.assign(
      (Color)this.propertyManager.setValue(paramColor.copy(), 8));
    requestRepaint();
  }
  
  public int getInterlaced() {
    return this.interlaced;
  }
  
  public void setInterlaced(int paramInt) {
    this.interlaced = ((Integer)this.propertyManager.setValue(
      Integer.valueOf(paramInt), 2)).intValue();
    requestRepaint();
  }
  
  public short getMaxSizePercentage() {
    return this.maxSizePercentage;
  }
  
  /**
   * Stored as given with no range check; notifyChange treats 0 as no cap and otherwise scales the
   * chart bounds by this value divided by 100.
   */
  public void setMaxSizePercentage(short paramShort) {
    this.maxSizePercentage = ((Short)this.propertyManager.setValue(
      Short.valueOf(paramShort), 14)).shortValue();
    requestRepaint();
  }
  
  public boolean getReadOnly() {
    return this.readOnly;
  }
  
  /**
   * Stores the flag and requests no repaint.
   */
  public void setReadOnly(boolean paramBoolean) {
    this.readOnly = ((Boolean)this.propertyManager.setValue(Boolean
      .valueOf(paramBoolean), 15)).booleanValue();
  }
  
  /**
   * Scrolling follows the point axis: columns normally, rows when transposed.
   */
  public int getScrollPosition() {
    return this.isTransposed ? this.rowScroll.firstIndex : this.columnScroll.firstIndex;
  }
  
  /**
   * No clamping here: the index is stored as given, the scroll bar thumb moves to firstIndex times
   * the step, and updateScrollRanges only lowers it on the next layout if it is past the last
   * page.
   */
  public void setScrollPosition(int paramInt) {
    if (this.isTransposed)
    {
      this.rowScroll.firstIndex = paramInt;
      this.rowScroll.updateScrollBar();
    } else {
      this.columnScroll.firstIndex = paramInt;
      this.columnScroll.updateScrollBar();
    }
    requestRepaint();
  }
  
  /**
   * Calls drawOverlay with no graphics and an empty rectangle first, as createScrollBar does. The
   * result is the number of items hidden along the point axis from the last layout, for example 20
   * columns with 6 visible give 14.
   */
  public int getScrollSize() {
    this.ambient.drawOverlay(null, false, Rectangle.Empty
      .copy());
    
    return this.isTransposed ? this.rowScroll.count - this.rowScroll.visibleCount : this.columnScroll.count - this.columnScroll.visibleCount;
  }
  
  public boolean isShowHeader()
  {
    return this.showHeader;
  }
  
  public void setShowHeader(boolean paramBoolean) {
    this.showHeader = ((Boolean)this.propertyManager.setValue(
      Boolean.valueOf(paramBoolean), 12)).booleanValue();
    super.invalidate(true);
  }
  
  public boolean isShowHiddenSeries() {
    return this.showHiddenSeries;
  }
  
  public void setShowHiddenSeries(boolean paramBoolean) {
    this.showHiddenSeries = ((Boolean)this.propertyManager.setValue(
      Boolean.valueOf(paramBoolean), 13)).booleanValue();
    super.invalidate(true);
  }
  
  public boolean isShowMarkers() {
    return this.showMarkers;
  }
  
  /**
   * Markers decide the offsets that widen headers, so layout is marked stale.
   */
  public void setShowMarkers(boolean paramBoolean) {
    this.showMarkers = ((Boolean)this.propertyManager.setValue(
      Boolean.valueOf(paramBoolean), 11)).booleanValue();
    this.needsLayout = true;
    requestRepaint();
  }
  
  @Override
  public String getHotSpotText()
  {
    return super.describe();
  }
  
  @Override
  public ILink getLink() {
    return null;
  }
  
  @Override
  public String getTitle() {
    return null;
  }
  
  public Color getTextColorData() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.textColorData
      .copy(), 4, 16);
  }
  
  public void setTextColorData(Color paramColor) {
    this.textColorData.assign((Color)this.propertyManager.setValue(paramColor.copy(), 4));
    requestRepaint();
  }
  
  public Color getTextColorDataAlternate() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.textColorDataAlternate
      .copy(), 6, 18);
  }
  
  public void setTextColorDataAlternate(Color paramColor) {
    this.textColorDataAlternate.assign(
      (Color)this.propertyManager.setValue(paramColor.copy(), 6));
    requestRepaint();
  }
  
  public Color getTextColorHeader() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.textColorHeader
      .copy(), 10, 20);
  }
  
  public void setTextColorHeader(Color paramColor) {
    this.textColorHeader.assign(
      (Color)this.propertyManager.setValue(paramColor.copy(), 10));
    requestRepaint();
  }
  
  /**
   * Reports the plot alignment decided by the last layout.
   */
  public boolean isStretched() {
    return this.fitsToPlot;
  }
  
  public boolean isUseRawData() {
    return this.useRawData;
  }
  
  /**
   * The switch between primary and secondary data takes effect when layoutData next picks the data
   * source.
   */
  public void setUseRawData(boolean paramBoolean) {
    this.useRawData = ((Boolean)this.propertyManager.setValue(Boolean
      .valueOf(paramBoolean), 16)).booleanValue();
    super.invalidate(true);
  }
  
  public Color getVerticalGridColor() {
    return AmbientUtils.resolveColor(this.propertyManager.getState(), this.ambient, this.verticalGridColor
      .copy(), 7, 21);
  }
  
  public void setVerticalGridColor(Color paramColor) {
    this.verticalGridColor.assign(
      (Color)this.propertyManager.setValue(paramColor.copy(), 7));
    requestRepaint();
  }
  
  public boolean isXValuesAsHeaders() {
    return this.xValuesAsHeaders;
  }
  
  /**
   * Feeds headersFromXValues and doubledSeries, which layoutData recomputes on its next run.
   */
  public void setXValuesAsHeaders(boolean paramBoolean) {
    this.xValuesAsHeaders = ((Boolean)this.propertyManager.setValue(
      Boolean.valueOf(paramBoolean), 17)).booleanValue();
    super.invalidate(true);
  }
  
  // Maps a visible row/column index to the data index, skipping hidden series.
  private int toVisibleIndex(int paramInt, boolean paramBoolean) {
    // Only the axis that holds series needs mapping: rows when untransposed (paramBoolean true)
    // and columns when transposed. Point indices pass through unchanged.
    if (paramBoolean == this.isTransposed) {
      return paramInt;
    }
    // Without hidden series, grid and data indices match one to one.
    if (!hasHiddenSeries()) {
      return paramInt;
    }
    // Walks data series j and adds k grid rows for each visible one until the count passes the
    // requested index. With k = 1 and series 1 hidden, index 1 stops at j = 2 and returns 2. With
    // doubled rows and series 1 hidden, index 3 stops at j = 2 and returns 2 * 2 + 3 % 2 = 5, the
    // y row of series 2. Negative input skips the loop and returns a negative index.
    int i = 0;
    int j = -1;
    int k = this.doubledSeries ? 2 : 1;
    while (i <= paramInt) {
      j++;
      if (isVisibleIndex(j)) {
        i += k;
      }
    }
    return j * k + paramInt % k;
  }
  
  /**
   * Runs after all persisted values are read: recomputes transposition from the dock side and
   * reapplies compactness from contentLayout. The reader is not consulted.
   */
  private void restoreState(IPersistReader paramIPersistReader)
  {
    this.isTransposed = super.isDockedTopOrBottom();
    updateCompact();
  }
  
  /**
   * Turns total counts and cell sizes into visible counts and first indices that fit the given
   * rectangle, then stretches cells, lays out the rectangles and attaches the scroll bars that are
   * needed. It relies on cellWidth, cellHeight, the counts and headerSize from the measuring steps
   * of layoutData.
   */
  private void updateScrollRanges(ChartElementBase paramChartElementBase, Rectangle paramRectangle)
  {
    // i is the pass flag: the body runs once, sets i, and runs exactly once more, with 10 px taken
    // off for each scroll bar the first pass found necessary; the second pass leaves at the check
    // below.
    int i = 0;
    int j = paramRectangle.getWidth();
    int k = paramRectangle.getHeight();
    do {
      // The header row takes one row of height when shown.
      int m = this.showHeader ? this.rowScroll.count + 1 : this.rowScroll.count;
      
      // d1 and d2 are how many columns and rows overflow, measured in cells. For example 10
      // columns of 50 px plus an 80 px header in 400 px overflow by (580 - 400) / 50 = 3.6, so 4
      // columns are hidden and 6 stay visible.
      double d1 = ((double)(this.columnScroll.count * this.cellWidth + this.rowScroll.headerSize) - j) / this.cellWidth;
      double d2 = ((double)(m * this.cellHeight) - k) / this.cellHeight;
      double d3 = MathHelper.maxDouble(d1, 0.0D);
      double d4 = MathHelper.maxDouble(d2, 0.0D);
      int n = (int)MathHelper.ceiling(d3);
      // Pulls firstIndex back so the last page stays full; when nothing overflows n is 0 and a
      // non-negative firstIndex becomes 0.
      this.columnScroll.firstIndex = MathHelper.minInt(n, this.columnScroll.firstIndex);
      this.columnScroll.visibleCount = (this.columnScroll.count - n);
      int i1 = (int)MathHelper.ceiling(d4);
      this.rowScroll.firstIndex = MathHelper.minInt(i1, this.rowScroll.firstIndex);
      this.rowScroll.visibleCount = (this.rowScroll.count - i1);
      // Aligned with the plot, the visible count and first index of the point axis come from the
      // layout info's offset and height fields, and the loop ends after one pass with no space
      // taken for scroll bars.
      if (this.fitsToPlot) {
        if (this.isTransposed)
        {
          this.rowScroll.visibleCount = paramChartElementBase.offset;
          this.rowScroll.firstIndex = paramChartElementBase.height;
        }
        else
        {
          this.columnScroll.visibleCount = paramChartElementBase.offset;
          this.columnScroll.firstIndex = paramChartElementBase.height;
        }
        break;
      }
      
      if (i != 0)
        break;
      i = 1;
      
      // Scroll bars take space, so measure a second time with it removed.
      if (hasColumnScrollBar()) {
        k -= 10;
        i = 1;
      }
      
      if (hasRowScrollBar()) {
        j -= 10;
        i = 1;
      }
    } while (i != 0);
    
    // At least one row and one column always count as visible, which keeps the divisions by
    // visibleCount below and in ScrollDimension away from zero.
    this.rowScroll.visibleCount = MathHelper.maxInt(1, this.rowScroll.visibleCount);
    this.columnScroll.visibleCount = MathHelper.maxInt(1, this.columnScroll.visibleCount);
    
    // Stretch: unaligned grids with contentLayout 0 give each visible column an equal share of the
    // width left after the header and the 1 px border, for example (400 - 80 - 1) / 6 = 53 px with
    // remainder 1. The wider of this and the measured width wins.
    if ((!this.fitsToPlot) && (this.contentLayout == 0))
    {
      this.cellWidth = MathHelper.maxInt(this.cellWidth, (j - this.rowScroll.headerSize - 1) / this.columnScroll.visibleCount);
      
      this.remainder = ((j - this.rowScroll.headerSize - 1) % this.columnScroll.visibleCount);
    }
    
    // Rectangles are set before the scroll bars are attached, because attaching reads the
    // dataBounds sizes.
    layoutContent(paramRectangle.copy());
    
    // Bars are attached only when items are hidden, which keeps 1 - visible / count in
    // getScrollRatio above zero; the numbers 3 and 6 are passed through to configure.
    if (hasColumnScrollBar()) {
      this.columnScroll.attachScrollBar(this, this.dataBounds.getWidth(), 3);
    }
    
    if (hasRowScrollBar()) {
      this.rowScroll.attachScrollBar(this, this.dataBounds.getHeight(), 6);
    }
  }
  
  /**
   * Derives dataBounds from the rectangle: one row lower with a header, right by the row header
   * width, and sized to the visible rows and columns plus the width remainder. contentBounds keeps
   * the whole rectangle.
   */
  private void layoutContent(Rectangle paramRectangle)
  {
    this.dataBounds.assign(paramRectangle);
    this.contentBounds.assign(paramRectangle);
    if (this.showHeader) {
      this.dataBounds.setY(this.dataBounds.getY() + this.cellHeight);
    }
    
    this.dataBounds.setHeight(this.rowScroll.visibleCount * this.cellHeight);
    this.dataBounds.setX(this.dataBounds.getX() + this.rowScroll.headerSize);
    this.dataBounds.setWidth(this.columnScroll.visibleCount * this.cellWidth + this.remainder);
  }
  
  /**
   * Sizes a cell from the widest value axis label over the first paramInt shown series, also
   * measuring the x axis when rows are doubled. Hidden series are passed over by advancing i, so
   * at least paramInt series are expected to be visible. The marker offset computed at the end
   * goes to one dimension only.
   */
  private void measureCells(IGraphicsEx paramIGraphicsEx, Font paramFont, ChartElementBase paramChartElementBase, int paramInt) {
    Size localSize1 = new Size(0, 0);
    int i = 0;
    for (int j = 0; j < paramInt; j++)
    {
      while (!isVisibleIndex(i)) {
        i++;
      }
      IAmbient.AxisSelection localAxisSelection = new IAmbient.AxisSelection(i, null, null);
      this.ambient.hitTest(localAxisSelection);
      AxisX localAxisX = localAxisSelection.axisX;
      Size localSize2 = localAxisSelection.axisY
        .measureSize(paramIGraphicsEx, paramFont, true).copy();
      
      Utils.expandToFit(localSize2.copy(), localSize1);
      if (this.doubledSeries) {
        localSize2.assign(localAxisX.measureSize(paramIGraphicsEx, paramFont, true));
        
        Utils.expandToFit(localSize2.copy(), localSize1);
      }
      i++;
    }
    
    // k and m are the vertical and horizontal padding scaled by the layout info; if they come out
    // as 2 and 1, a 13 px font gives cellHeight = 13 + 2 * 2 + 1 = 18 and a widest label of 40 px
    // gives cellWidth = 40 + 2 + 1 = 43.
    int k = paramChartElementBase.scaleInt(2);
    int m = paramChartElementBase.scaleInt(1);
    int n = (int)paramIGraphicsEx.getFontHeight(paramFont);
    this.cellWidth = (localSize1.getWidth() + m * 2 + 1);
    this.cellHeight = (n + k * 2 + 1);
    // Marker room is cellHeight + m plus cellHeight rounded down to a multiple of 4: 18 + 1 + 16 =
    // 35 in the example. It goes to the column dimension when stamp bit 1 or display flag 65536 is
    // set and to rows otherwise; swapDimensions may exchange the two later.
    if (this.showMarkers) {
      boolean bool = ((paramChartElementBase.stamp & 1L) != 0L) || 
        (paramChartElementBase.testDisplayFlag(65536));
      
      int i1 = this.cellHeight + m + this.cellHeight / 4 * 4;
      this.rowScroll.offset = (!bool ? i1 : 0);
      this.columnScroll.offset = (bool ? i1 : 0);
    } else {
      this.columnScroll.offset = 0;
      this.rowScroll.offset = this.columnScroll.offset;
    }
  }
  
  /**
   * Measures column headers and row headers from their legend collections, passing the visible
   * flag from the first measurement into the second. The row header width becomes
   * rowScroll.headerSize, while the column header width only widens cellWidth, and only when the
   * header row shows. Both add their marker offset and four scaled units of padding.
   */
  private void measureHeaders(IGraphicsEx paramIGraphicsEx, ChartElementBase paramChartElementBase, Font paramFont) {
    int i = paramChartElementBase.scaleInt(1);
    boolean bool = false;
    Size localSize1 = new Size();
    
    ILegendItemCollection.LegendMeasureArgs localLegendMeasureArgs = new ILegendItemCollection.LegendMeasureArgs(paramIGraphicsEx, paramFont, bool, localSize1);
    
    // localSize1 is filled by the collection when it reports a fixed label size; that size then
    // replaces the measured column header width.
    Size localSize2 = this.columnScroll.legendItems.measureLabels(localLegendMeasureArgs).copy();
    bool = localLegendMeasureArgs.visible;
    Size localSize3 = localSize2.copy();
    this.hasCustomLabelSize = (!localSize1.isEmpty());
    if (this.hasCustomLabelSize) {
      localSize3.assign(localSize1);
    }
    int j = localSize3.getWidth();
    
    localLegendMeasureArgs = new ILegendItemCollection.LegendMeasureArgs(paramIGraphicsEx, paramFont, bool, localSize1);
    
    Size localSize4 = this.rowScroll.legendItems.measureLabels(localLegendMeasureArgs).copy();
    bool = localLegendMeasureArgs.visible;
    this.rowScroll.headerSize = localSize4.getWidth();
    
    j += this.columnScroll.offset + i * 4;
    this.rowScroll.headerSize += this.rowScroll.offset + i * 4;
    if (this.showHeader) {
      this.cellWidth = MathHelper.maxInt(j, this.cellWidth);
    }
  }
  
  /**
   * Mode bit 0x200 only updates the attribute mode. Otherwise the resolver from the grid's own
   * highlight, or from the event when bit 0x100 is set, is asked for the highlighted series and
   * point; when one exists and lies outside the visible range the grid scrolls to it. Every path
   * except the 0x200 one ends in a repaint.
   */
  public void OnHighlight(com.belnevo.sfxnet.System.Object paramObject, HighlightEventArgs paramHighlightEventArgs)
  {
    int i = paramHighlightEventArgs.getMode();
    if ((i & 0x200) != 0)
    {
      this.highlightAttributes.applyMode(i);
    }
    else
    {
      IHighlightResolver localIHighlightResolver = this.highlightAttributes
        .getHighlight().getResolver();
      if ((paramHighlightEventArgs.getMode() & 0x100) != 0)
      {
        localIHighlightResolver = paramHighlightEventArgs.getResolver();
      }
      // -1 for both series and point means none; the position object is read back after the
      // resolver queries below.
      HighlightPosition localHighlightPosition = new HighlightPosition();
      localHighlightPosition.setSeries(-1);
      localHighlightPosition.setPoint(-1);
      localHighlightPosition.setOffset(true);
      int j = localIHighlightResolver.getStateFor(2, localHighlightPosition);
      boolean bool = false;
      // Scrolling is considered when the type 2 state lacks bit 0x4, or, when that state is
      // exactly 1, when type 0 or type 1 lacks it.
      if (j != 1) {
        bool = (j & 0x4) == 0;
      } else {
        bool = (localIHighlightResolver.getStateFor(0, localHighlightPosition) & 0x4) == 0;
        
        bool = ((localIHighlightResolver.getStateFor(1, localHighlightPosition) & 0x4) == 0) || 
          bool;
      }
      
      if (bool)
      {
        CellHitInfo localCellHitInfo = new CellHitInfo(localHighlightPosition.getSeries(), localHighlightPosition.getPoint(), 0, 0);
        // Converts the series and point back to a grid row and column, counting the header row and
        // column.
        resolveCellIndex(localCellHitInfo);
        int k = localCellHitInfo.row;
        int m = localCellHitInfo.col;
        if ((localHighlightPosition.getSeries() != -1) || (localHighlightPosition.getPoint() != -1))
        {
          int i1 = 0;
          // Column 0 is the row header and, with a header shown, row 0 is the header row; neither
          // causes a scroll.
          if (m != 0) {
            i1 = computeScrollDelta(this.columnScroll.firstIndex, this.columnScroll.visibleCount, this.columnScroll.count, m);
          }
          
          int n = 0;
          if ((k != 0) || (!this.showHeader)) {
            n = computeScrollDelta(this.rowScroll.firstIndex, this.rowScroll.visibleCount, this.rowScroll.count, k);
          }
          
          // Both scroll states move together and the method returns early after its own repaint.
          if ((i1 != 0) || (n != 0)) {
            this.columnScroll.firstIndex = (this.columnScroll.firstIndex + i1);
            this.columnScroll.updateScrollBar();
            this.rowScroll.firstIndex = (this.rowScroll.firstIndex + n);
            this.rowScroll.updateScrollBar();
            requestRepaint();
            return;
          }
        }
      }
      requestRepaint();
    }
  }
  
  /**
   * Maps a mouse point to a cell and installs a resolver describing what to highlight. Header
   * cells give negative indices. For data cells, bit 0x10000 on the event refuses the hit, and the
   * DataCells setting refines it: 0 refuses, 3 drops the point so the whole series is targeted,
   * and 1 does the same unless stamp bit 1 of the layout info is set.
   */
  public boolean hitTest(Chart paramChart, Point paramPoint, HighlightEventArgs paramHighlightEventArgs)
  {
    int i = 0;int j = 0;
    PointHitInfo localPointHitInfo = new PointHitInfo(paramPoint, 
      i, j);
    boolean bool1 = locateCell(localPointHitInfo);
    int k = localPointHitInfo.row;
    int i2 = localPointHitInfo.col;
    if (bool1) {
      CellIndexInfo localCellIndexInfo = new CellIndexInfo(k, i2, 0, 0);
      resolveCellIndexInfo(localCellIndexInfo);
      int n = localCellIndexInfo.seriesIndex;
      int m = localCellIndexInfo.pointIndex;
      if ((n != -1) && (m != -1)) {
        if ((paramHighlightEventArgs.getMode() & 0x10000) != 0) {
          return false;
        }
        switch (this.highlightAttributes.getDataCells()) {
        case 0: 
          return false;
        case 1: 
          if ((this.ambient.getLayoutInfo().stamp & 1L) == 0L) {
            m = -1;
          }
          break;
        case 3: 
          m = -1;
          break;
        default: 
          break;
        }
      }
      // Immediate highlighting marks the event with 0x10000, which makes later data-cell tests
      // here return false for that event.
      if (this.highlightAttributes.isImmediate()) {
        paramHighlightEventArgs.setMode(
          paramHighlightEventArgs.getMode() | 0x10000);
      }
      
      // Gallery flags come from the hit series when one is known, otherwise from the point
      // descriptor's lastUpdate; bit 0x4 of either is forwarded to the resolver.
      long l = n >= 0 ? ((SeriesAttributes)paramChart.getSeriesList()
        .getItem(n)).getGalleryFlags() : this.ambient
        .getPointDescriptor().lastUpdate;
      
      boolean bool2 = (l & 0x4L) != 0L;
      
      paramHighlightEventArgs.setResolver(new SeriesPointHighlightResolver(paramChart, n, m, null, 
        false, bool2));
      
      return true;
    }
    
    return false;
  }
  
  /**
   * Pushes the new ambient into the cell collection and highlight attributes and marks layout
   * stale, since every measurement depends on the host.
   */
  public void setAmbient(IAmbient paramIAmbient)
  {
    this.ambient = paramIAmbient;
    AmbientUtils.applyAmbient(this.cells, paramIAmbient);
    updateHighlightAttributes();
    this.needsLayout = true;
  }
  
  public String getScrollBarName()
  {
    return ((IHotSpot)this).getHotSpotText();
  }
  
  /**
   * true asks for the horizontal bar. An existing bar is reused; otherwise one is attached with a
   * length taken from the current dataBounds.
   */
  public EmbeddedScrollBar createScrollBar(boolean paramBoolean)
  {
    this.ambient.drawOverlay(null, false, Rectangle.Empty
      .copy());
    
    EmbeddedScrollBar localEmbeddedScrollBar = null;
    if (paramBoolean) {
      if (this.columnScroll.scrollBar == null) {
        this.columnScroll.attachScrollBar(this, this.dataBounds.getWidth(), 3);
      }
      localEmbeddedScrollBar = this.columnScroll.scrollBar;
    } else {
      if (this.rowScroll.scrollBar == null) {
        this.rowScroll.attachScrollBar(this, this.dataBounds.getHeight(), 6);
      }
      localEmbeddedScrollBar = this.rowScroll.scrollBar;
    }
    return localEmbeddedScrollBar;
  }
  
  /**
   * Converts the thumb position back into a first index by dividing by the step and rounding to
   * nearest: position 0.74 with step 0.25 gives floor(2.96 + 0.5) = 3. The result is not range
   * checked.
   */
  public void setScrollBar(EmbeddedScrollBar paramEmbeddedScrollBar)
  {
    if (paramEmbeddedScrollBar.isHorizontal()) {
      this.columnScroll.firstIndex = ((int)MathHelper.floor(paramEmbeddedScrollBar.getPosition() / this.columnScroll
        .getScrollStep() + 0.5D));
    } else {
      this.rowScroll.firstIndex = ((int)MathHelper.floor(paramEmbeddedScrollBar.getPosition() / this.rowScroll
        .getScrollStep() + 0.5D));
    }
    requestRepaint();
  }
  
  public DataField getDataField() {
    return null;
  }
  
  public void populateActionBar(ICollection paramICollection, ActionBar paramActionBar)
  {
  }
  
  public void applyTransformer(DataField paramDataField, IDataAnalysisTransformer paramIDataAnalysisTransformer)
  {
  }
  
  /**
   * Releases the font through a holder and takes back whatever font the holder leaves, then clears
   * the cached data source; layoutData picks it again.
   */
  @Override
  protected void updateTitles(boolean paramBoolean)
  {
    super.updateTitles(paramBoolean);
    Utils.FontHolder localFontHolder = new Utils.FontHolder(this.font, true);
    Utils.disposeFont(localFontHolder);
    this.font = localFontHolder.font;
    this.dataSource = null;
  }
  
  /**
   * With paint flag 512 only a line is drawn along the top of the content. Otherwise the header
   * strip above the data columns and the data area plus the row header column are filled, each
   * inside its own named graphics group; brushes are disposed right after use.
   */
  private void paintBackground(PaintMark paramPaintMark)
  {
    if (!paramPaintMark.hasFlag(512))
    {
      Object localObject = null;
      if (this.showHeader) {
        Brush localBrush1 = new SolidBrush(getBackColorHeader().copy());
        Rectangle localRectangle = new Rectangle(this.dataBounds.getX(), this.contentBounds.getY(), this.dataBounds.getWidth(), this.cellHeight);
        
        paramPaintMark.graphics.setGroup("DataGridHeader");
        paramPaintMark.graphics.paintRectangle(localBrush1, 
          null, localRectangle.copy());
        paramPaintMark.graphics.setGroup("");
        localBrush1.dispose();
      }
      Brush localBrush2 = new SolidBrush(getBackColorData().copy());
      paramPaintMark.graphics.setGroup("DataGridData");
      paramPaintMark.graphics.paintRectangleAt(localBrush2, 
        null, this.contentBounds.getX(), this.dataBounds.getY(), this.dataBounds.getWidth() + this.rowScroll.headerSize, this.dataBounds.getHeight());
      
      paramPaintMark.graphics.setGroup("");
      localBrush2.dispose();
    } else {
      paramPaintMark.graphics.drawLine(
        DefaultPens.getLinePen(), this.dataBounds.getX(), this.contentBounds.getY(), this.dataBounds.getRight(), this.contentBounds.getY());
    }
  }
  
  /**
   * Marker size is a quarter of the row height; the marker is centered vertically and placed
   * paramInt plus half of cellHeight + 4 * size right of the cell's left edge, so cellHeight 18
   * gives size 4 and (18 + 16) / 2 = 17 px. Antialiasing bits 0x3 are set only around the marker.
   * The ambient must be a Chart here.
   */
  private void paintSymbol(PaintMark paramPaintMark, ElementAttributes paramElementAttributes, Rectangle paramRectangle, int paramInt, boolean paramBoolean) {
    int i = this.cellHeight / 4;
    paramElementAttributes.markerSize = ((short)i);
    boolean bool = ((Chart)this.ambient).isAntialiasingSet();
    if (bool) {
      paramPaintMark.graphics.setRenderFlags(paramPaintMark.graphics.getRenderFlags() | 0x3);
    }
    
    int j = (this.cellHeight + i * 4) / 2;
    paramPaintMark
      .paintMarker(paramRectangle.getLeft() + paramInt + j, (paramRectangle.getTop() + paramRectangle.getBottom()) / 2, 0, paramBoolean, paramElementAttributes);
    if (bool) {
      paramPaintMark.graphics.setRenderFlags(paramPaintMark.graphics.getRenderFlags() & 0xFFFFFFFC);
    }
  }
  
  /**
   * Drops a bar that is no longer needed, so createScrollBar builds a fresh one when asked again.
   */
  private void ensureScrollBars(IGraphicsEx paramIGraphicsEx) {
    if (hasColumnScrollBar()) {
      paintColumnScrollBar(paramIGraphicsEx);
    } else {
      this.columnScroll.scrollBar = null;
    }
    if (hasRowScrollBar()) {
      paintRowScrollBar(paramIGraphicsEx);
    } else {
      this.rowScroll.scrollBar = null;
    }
  }
  
  /**
   * Row and column count the header at index 0. A column c above 0 starts headerSize + (c - 1 -
   * firstIndex) * cellWidth + 1 right of the content edge. The width remainder is spread
   * proportionally: with remainder 6, 3 visible columns and firstIndex 0, column 2 shifts by 6 * 2
   * / 3 = 4 px.
   */
  private Rectangle getCellBounds(int paramInt1, int paramInt2) {
    Rectangle localRectangle = this.contentBounds.copy();
    if (paramInt2 != 0) {
      localRectangle.setX(localRectangle.getX() + (this.rowScroll.headerSize + (paramInt2 - 1 - this.columnScroll.firstIndex) * this.cellWidth + 1));
      localRectangle.setWidth(this.cellWidth - 1);
    } else {
      localRectangle.setWidth(this.rowScroll.headerSize - 1);
    }
    if (paramInt1 != 0) {
      localRectangle.setY(localRectangle.getY() + ((paramInt1 - this.rowScroll.firstIndex) * this.cellHeight + 1));
    }
    localRectangle.setHeight(this.cellHeight - 1);
    localRectangle.offset(this.remainder * (paramInt2 - this.columnScroll.firstIndex) / this.columnScroll.visibleCount, 0);
    return localRectangle;
  }
  
  /**
   * Lays out against the paint clip if stale, reports the content size plus 10 px for each needed
   * scroll bar, and hands contentLayout over as the alignment.
   */
  @Override
  protected Size measureContent(DockableBar.PaintContext paramPaintContext) {
    if (this.needsLayout) {
      layoutAndPaint(paramPaintContext.graphics, paramPaintContext.clip, false);
    }
    Size localSize = getContentSize().copy();
    if (hasRowScrollBar()) {
      localSize.setWidth(localSize.getWidth() + 10);
    }
    if (hasColumnScrollBar()) {
      localSize.setHeight(localSize.getHeight() + 10);
    }
    
    paramPaintContext.alignment = this.contentLayout;
    return localSize;
  }
  
  /**
   * Width is the row header plus savedCellWidth per visible column plus a 1 px closing line;
   * height is one row per visible row, one more with a header, plus 1. Header 80, width 50, 6
   * columns and 5 rows of 18 px with a header give 381 by 109.
   */
  private Size getContentSize() {
    return new Size(this.rowScroll.headerSize + this.savedCellWidth * this.columnScroll.visibleCount + 1, (this.showHeader ? 
      this.cellHeight * (this.rowScroll.visibleCount + 1) : this.cellHeight * this.rowScroll.visibleCount) + 1);
  }
  
  /**
   * Wraps getCellValue for a request object and hands the chosen axis back through the request.
   */
  private double resolveAxisValue(AxisValueRequest paramAxisValueRequest) {
    CellLocation localCellLocation = new CellLocation(paramAxisValueRequest.startRow, paramAxisValueRequest.startCol, paramAxisValueRequest.axis, 0, 0, paramAxisValueRequest.flag);
    
    double d = getCellValue(localCellLocation);
    paramAxisValueRequest.axis = localCellLocation.axis;
    int i = localCellLocation.seriesIndex;
    int j = localCellLocation.pointIndex;
    return d;
  }
  
  /**
   * Turns a grid row and column into a series and point and reads the value; transposed grids swap
   * the pair first. With doubled rows an even series index reads the x value through getElement
   * with the x axis and an odd one the y value through getElementEx with the y axis, and the index
   * is halved: row 5 reads y of series 2, row 4 its x. The axis goes back through the location for
   * formatting.
   */
  private double getCellValue(CellLocation paramCellLocation) {
    // adjustIndices maps visible positions to data positions first; paintCells passes false
    // because it already steps over hidden series while walking.
    if (paramCellLocation.adjustIndices) {
      paramCellLocation.row = toVisibleIndex(paramCellLocation.row, true);
      paramCellLocation.col = toVisibleIndex(paramCellLocation.col, false);
    }
    paramCellLocation.seriesIndex = paramCellLocation.row;
    paramCellLocation.pointIndex = paramCellLocation.col;
    if (this.isTransposed) {
      Utils.IntPair localIntPair = new Utils.IntPair(paramCellLocation.seriesIndex, paramCellLocation.pointIndex);
      
      Utils.swapInts(localIntPair);
      paramCellLocation.seriesIndex = localIntPair.first;
      paramCellLocation.pointIndex = localIntPair.second;
    }
    boolean bool = false;
    if (this.doubledSeries) {
      bool = (paramCellLocation.seriesIndex & 0x1) == 0;
      paramCellLocation.seriesIndex /= 2;
    }
    IAmbient.AxisSelection localAxisSelection = new IAmbient.AxisSelection(paramCellLocation.seriesIndex, null, null);
    
    this.ambient.hitTest(localAxisSelection);
    AxisX localAxisX = localAxisSelection.axisX;
    AxisY localAxisY = localAxisSelection.axisY;
    double d = 0.0D;
    if ((this.doubledSeries) && (bool)) {
      paramCellLocation.axis = localAxisX;
      d = this.dataSource.getElement().getValue(paramCellLocation.seriesIndex, paramCellLocation.pointIndex);
    }
    else {
      paramCellLocation.axis = localAxisY;
      d = this.dataSource.getElementEx().getValue(paramCellLocation.seriesIndex, paramCellLocation.pointIndex);
    }
    return d;
  }
  
  /**
   * Rebuilds the item list of command 29599: first 29600, its text set to the localized grid
   * title, then the children of command 29586 in order. Items are removed from the end so removeAt
   * never shifts an index still to be visited. The point menu for the target series is built to
   * obtain the title, which goes back through the target; the list's id is returned.
   */
  public int executeCommand(CommandTarget paramCommandTarget) {
    Command localCommand = (Command)this.ambient.getCommand(29599);
    
    for (int i = localCommand.getItems().getCount() - 1; i >= 0; i--) {
      localCommand.getItems().removeAt(i);
    }
    ICommand localICommand = this.ambient.getCommand(29586);
    this.ambient.getCommand(29600).setText(Chart.getLocalizedString("MenuTitleDataGrid"));
    localCommand.getItems().add(29600);
    
    ICommandContext localICommandContext = new PointHotSpot(
      (Chart)this.ambient, paramCommandTarget.seriesIndex, -1, false, false);
    
    ICommandContext.MenuUpdate localMenuUpdate = new ICommandContext.MenuUpdate(paramCommandTarget.title);
    localICommandContext.buildMenu(localMenuUpdate);
    paramCommandTarget.title = localMenuUpdate.title;
    
    IEnumerator localIEnumerator = ((IEnumerable)localICommand
      .getChildren()).getEnumerator();
    while (localIEnumerator.moveNext())
    {
      int j = Int32.toInt((com.belnevo.sfxnet.System.Object)localIEnumerator.getCurrent());
      localCommand.getItems().add(j);
    }
    return localCommand.getID();
  }
  
  /**
   * true returns the layout data's labels, which name the series; false returns the point
   * descriptor's x axis collection, which names the points.
   */
  private ILegendItemCollection getLegendItems(boolean paramBoolean) {
    Object localObject = null;
    ILegendItemCollection localILegendItemCollection;
    if (paramBoolean) {
      localILegendItemCollection = (ILegendItemCollection)this.ambient.getLayoutInfo().dataSource.getLabels();
    } else {
      localILegendItemCollection = this.ambient.getPointDescriptor().axisX;
    }
    return localILegendItemCollection;
  }
  
  /**
   * Groups the two nested property objects, cells under id 18 and highlight under id 19, so
   * loading, saving, restoring and applying can walk them after the base class. A new state object
   * is built on each call from the current fields.
   */
  private PropertyManager.PropertyState createPropertyContext() {
    PropertyManager.PropertyState localPropertyState = new PropertyManager.PropertyState(2);
    localPropertyState.add(new PropertyManager.PropertyValue(this.cells), 18);
    localPropertyState.add(this.highlightAttributes, 19);
    return localPropertyState;
  }
  
  // Returns how far to scroll so that the given index lands inside the visible range.
  private static int computeScrollDelta(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // paramInt1 is first, paramInt2 visible, paramInt3 count and paramInt4 the target. A target
    // past the end scrolls it about half a page in, clamped to the last page: first 5, 4 visible,
    // 20 total and target 12 give 3 + 2 = 5. A target at or before first scrolls back half a page
    // more, clamped at 0: target 3 gives -3 - 2 = -5. With first 0 nothing scrolls back.
    int i = paramInt1 + paramInt2;
    int j = 0;
    if (((paramInt4 <= paramInt1) && (paramInt1 > 0)) || (paramInt4 > i))
    {
      if (paramInt4 <= paramInt1) {
        j = paramInt4 - paramInt1 - 1;
      } else {
        j = paramInt4 - i;
      }
      if (paramInt4 > i) {
        j += paramInt2 / 2;
        if (j + paramInt1 + paramInt2 > paramInt3) {
          j = paramInt3 - paramInt1 - paramInt2;
        }
      }
      else {
        j -= paramInt2 / 2;
        if (j + paramInt1 < 0) {
          j = -paramInt1;
        }
      }
    }
    return j;
  }
  
  /**
   * Needed when columns overflow, except for an untransposed grid aligned with the plot, where the
   * layout info sets the column window.
   */
  private boolean hasColumnScrollBar() {
    return (this.columnScroll.visibleCount < this.columnScroll.count) && ((this.isTransposed) || (!this.fitsToPlot));
  }
  
  /**
   * Needed when rows overflow, except for a transposed grid aligned with the plot.
   */
  private boolean hasRowScrollBar() {
    return (this.rowScroll.visibleCount < this.rowScroll.count) && ((!this.isTransposed) || (!this.fitsToPlot));
  }
  
  /**
   * Applies a highlight style: its font and text color go into the info object, and its fill and
   * outline are painted over the cell.
   */
  private static void applyItemPaint(ItemPaintInfo paramItemPaintInfo)
  {
    paramItemPaintInfo.font = paramItemPaintInfo.highlight.font;
    paramItemPaintInfo.color.assign(paramItemPaintInfo.highlight.color);
    paintCellFrame(paramItemPaintInfo.graphics, paramItemPaintInfo.bounds
      .copy(), paramItemPaintInfo.highlight.fillBrush, paramItemPaintInfo.highlight.outline);
  }
  
  private void refreshLayout()
  {
    updateCompact();
  }
  
  /**
   * Creates the attributes on first use or points existing ones back at this grid, then applies
   * the current ambient to them.
   */
  private void updateHighlightAttributes() {
    if (this.highlightAttributes == null) {
      this.highlightAttributes = new HighlightDataGridAttributes(
        this);
    } else {
      this.highlightAttributes.setOwner(this);
    }
    AmbientUtils.applyAmbient(this.highlightAttributes, this.ambient);
  }
  
  /**
   * Every series counts as visible while hidden series are shown; otherwise the ambient decides
   * per series.
   */
  private boolean isVisibleIndex(int paramInt) {
    return (this.showHiddenSeries) || (this.ambient.isSeriesEnabled(paramInt));
  }
  
  /**
   * Every property follows one pattern: read it when the manager allows, store a found value
   * through setValue, and reset it to its default when style bit 0x1 is clear and nothing was
   * found. With bit 0x1 set, missing properties keep their current values. FirstColumn and
   * FirstRow go straight into the scroll state, and restoreState runs last so transposition
   * matches the restored dock.
   */
  @Override
  protected void readProperties(IPersistReader paramIPersistReader)
  {
    super.readProperties(paramIPersistReader);
    if (0 == 0) {
      this.propertyManager.beginRead(paramIPersistReader);
      int i = (paramIPersistReader.getStyle() & 0x2) != 0 ? 1 : 0;
      // j is 1 when style bit 0x1 is clear; only then are missing properties reset below.
      int j = (paramIPersistReader.getStyle() & 0x1) == 0 ? 1 : 0;
      
      boolean fontFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 0)) {
        // readFont reports presence through its result; the font itself comes back in the property
        // object and is stored only when found.
        IPersistReader.FontProperty localFontProperty = new IPersistReader.FontProperty("Font", null);
        boolean bool = paramIPersistReader.readFont(localFontProperty);
        Font localFont = localFontProperty.font;
        fontFound = bool;
        if (fontFound) {
          this.font = ((Font)this.propertyManager.setValue(localFont, 0));
        }
      }
      if ((j != 0) && (!fontFound)) {
        resetFont();
      }
      
      boolean contentLayoutFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 1)) {
        // Enum reads report presence through the property object, while the return value carries
        // the raw number that is narrowed to int.
        IPersistReader.EnumProperty localEnumProperty = new IPersistReader.EnumProperty("ContentLayout", Type.typeOf(ContentLayout.Underlying.class), contentLayoutFound);
        long l = paramIPersistReader.readEnum(localEnumProperty);
        contentLayoutFound = localEnumProperty.found;
        int k = (int)l;
        if (contentLayoutFound) {
          this.contentLayout = ((Integer)this.propertyManager.setValue(
            Integer.valueOf(k), 1)).intValue();
        }
      }
      if ((j != 0) && (!contentLayoutFound)) {
        resetContentLayout();
      }
      
      boolean interlacedFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 2)) {
        IPersistReader.EnumProperty localEnumProperty = new IPersistReader.EnumProperty("Interlaced", Type.typeOf(Interlaced.Underlying.class), interlacedFound);
        long l = paramIPersistReader.readEnum(localEnumProperty);
        interlacedFound = localEnumProperty.found;
        int k = (int)l;
        if (interlacedFound) {
          this.interlaced = ((Integer)this.propertyManager.setValue(
            Integer.valueOf(k), 2)).intValue();
        }
      }
      if ((j != 0) && (!interlacedFound)) {
        resetInterlaced();
      }
      
      boolean backColorDataFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 3)) {
        // readColor fills the new Color in place and returns whether the name was present.
        Color localColor = new Color().copy();
        backColorDataFound = paramIPersistReader.readColor("BackColorData", localColor);
        if (backColorDataFound) {
          this.backColorData.assign((Color)this.propertyManager.setValue(
            localColor.copy(), 3));
        }
      }
      if ((j != 0) && (!backColorDataFound)) {
        resetBackColorData();
      }
      
      boolean textColorDataFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 4)) {
        Color localColor = new Color().copy();
        textColorDataFound = paramIPersistReader.readColor("TextColorData", localColor);
        if (textColorDataFound) {
          this.textColorData.assign((Color)this.propertyManager.setValue(
            localColor.copy(), 4));
        }
      }
      if ((j != 0) && (!textColorDataFound)) {
        resetTextColorData();
      }
      
      boolean backColorDataAlternateFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 5)) {
        Color localColor = new Color().copy();
        backColorDataAlternateFound = paramIPersistReader.readColor("BackColorDataAlternate", localColor);
        if (backColorDataAlternateFound) {
          this.backColorDataAlternate.assign((Color)this.propertyManager.setValue(localColor.copy(), 5));
        }
      }
      if ((j != 0) && (!backColorDataAlternateFound)) {
        resetBackColorDataAlternate();
      }
      
      boolean textColorDataAlternateFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 6)) {
        Color localColor = new Color().copy();
        textColorDataAlternateFound = paramIPersistReader.readColor("TextColorDataAlternate", localColor);
        if (textColorDataAlternateFound) {
          this.textColorDataAlternate.assign((Color)this.propertyManager
            .setValue(localColor.copy(), 6));
        }
      }
      if ((j != 0) && (!textColorDataAlternateFound)) {
        resetTextColorDataAlternate();
      }
      
      boolean verticalGridColorFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 7)) {
        Color localColor = new Color().copy();
        verticalGridColorFound = paramIPersistReader.readColor("VerticalGridColor", localColor);
        if (verticalGridColorFound) {
          this.verticalGridColor.assign((Color)this.propertyManager.setValue(localColor.copy(), 7));
        }
      }
      if ((j != 0) && (!verticalGridColorFound)) {
        resetVerticalGridColor();
      }
      
      boolean horizontalGridColorFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 8)) {
        Color localColor = new Color().copy();
        horizontalGridColorFound = paramIPersistReader.readColor("HorizontalGridColor", localColor);
        if (horizontalGridColorFound) {
          this.horizontalGridColor.assign((Color)this.propertyManager.setValue(localColor
            .copy(), 8));
        }
      }
      if ((j != 0) && (!horizontalGridColorFound)) {
        resetHorizontalGridColor();
      }
      
      boolean backColorHeaderFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 9)) {
        Color localColor = new Color().copy();
        backColorHeaderFound = paramIPersistReader.readColor("BackColorHeader", localColor);
        if (backColorHeaderFound) {
          this.backColorHeader.assign((Color)this.propertyManager.setValue(localColor.copy(), 9));
        }
      }
      if ((j != 0) && (!backColorHeaderFound)) {
        resetBackColorHeader();
      }
      
      boolean textColorHeaderFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 10)) {
        Color localColor = new Color().copy();
        textColorHeaderFound = paramIPersistReader.readColor("TextColorHeader", localColor);
        if (textColorHeaderFound) {
          this.textColorHeader.assign((Color)this.propertyManager
            .setValue(localColor.copy(), 10));
        }
      }
      if ((j != 0) && (!textColorHeaderFound)) {
        resetTextColorHeader();
      }
      
      boolean showMarkersFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 11)) {
        IPersistReader.BooleanProperty localBooleanProperty = new IPersistReader.BooleanProperty("ShowMarkers", false);
        boolean bool1 = paramIPersistReader.readBoolean(localBooleanProperty);
        boolean bool2 = localBooleanProperty.value;
        showMarkersFound = bool1;
        if (showMarkersFound) {
          this.showMarkers = ((Boolean)this.propertyManager.setValue(
            Boolean.valueOf(bool2), 11)).booleanValue();
        }
      }
      if ((j != 0) && (!showMarkersFound)) {
        resetShowMarkers();
      }
      
      boolean showHeaderFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 12)) {
        IPersistReader.BooleanProperty localBooleanProperty = new IPersistReader.BooleanProperty("ShowHeader", false);
        boolean bool1 = paramIPersistReader.readBoolean(localBooleanProperty);
        boolean bool2 = localBooleanProperty.value;
        showHeaderFound = bool1;
        if (showHeaderFound) {
          this.showHeader = ((Boolean)this.propertyManager.setValue(
            Boolean.valueOf(bool2), 12)).booleanValue();
        }
      }
      if ((j != 0) && (!showHeaderFound)) {
        resetShowHeader();
      }
      
      boolean showHiddenSeriesFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 13)) {
        IPersistReader.BooleanProperty localBooleanProperty = new IPersistReader.BooleanProperty("ShowHiddenSeries", false);
        boolean bool1 = paramIPersistReader.readBoolean(localBooleanProperty);
        boolean bool2 = localBooleanProperty.value;
        showHiddenSeriesFound = bool1;
        if (showHiddenSeriesFound) {
          this.showHiddenSeries = ((Boolean)this.propertyManager.setValue(
            Boolean.valueOf(bool2), 13)).booleanValue();
        }
      }
      if ((j != 0) && (!showHiddenSeriesFound)) {
        resetShowHiddenSeries();
      }
      
      boolean maxSizePercentageFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 14)) {
        IPersistReader.ShortProperty localShortProperty = new IPersistReader.ShortProperty("MaxSizePercentage", (short)0);
        boolean bool1 = paramIPersistReader.readShort(localShortProperty);
        short s = localShortProperty.value;
        maxSizePercentageFound = bool1;
        if (maxSizePercentageFound) {
          this.maxSizePercentage = ((Short)this.propertyManager.setValue(
            Short.valueOf(s), 14)).shortValue();
        }
      }
      if ((j != 0) && (!maxSizePercentageFound)) {
        resetMaxSizePercentage();
      }
      
      boolean readOnlyFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 15)) {
        IPersistReader.BooleanProperty localBooleanProperty = new IPersistReader.BooleanProperty("ReadOnly", false);
        boolean bool1 = paramIPersistReader.readBoolean(localBooleanProperty);
        boolean bool2 = localBooleanProperty.value;
        readOnlyFound = bool1;
        if (readOnlyFound) {
          this.readOnly = ((Boolean)this.propertyManager.setValue(
            Boolean.valueOf(bool2), 15)).booleanValue();
        }
      }
      if ((j != 0) && (!readOnlyFound)) {
        resetReadOnly();
      }
      
      boolean useRawDataFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 16)) {
        IPersistReader.BooleanProperty localBooleanProperty = new IPersistReader.BooleanProperty("UseRawData", false);
        boolean bool1 = paramIPersistReader.readBoolean(localBooleanProperty);
        boolean bool2 = localBooleanProperty.value;
        useRawDataFound = bool1;
        if (useRawDataFound) {
          this.useRawData = ((Boolean)this.propertyManager.setValue(
            Boolean.valueOf(bool2), 16)).booleanValue();
        }
      }
      if ((j != 0) && (!useRawDataFound)) {
        resetUseRawData();
      }
      
      boolean xValuesAsHeadersFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 17)) {
        IPersistReader.BooleanProperty localBooleanProperty = new IPersistReader.BooleanProperty("XValuesAsHeaders", false);
        boolean bool1 = paramIPersistReader.readBoolean(localBooleanProperty);
        boolean bool2 = localBooleanProperty.value;
        xValuesAsHeadersFound = bool1;
        if (xValuesAsHeadersFound) {
          this.xValuesAsHeaders = ((Boolean)this.propertyManager.setValue(
            Boolean.valueOf(bool2), 17)).booleanValue();
        }
      }
      if ((j != 0) && (!xValuesAsHeadersFound)) {
        resetXValuesAsHeaders();
      }
      
      boolean cellsFound = false;
      // The current collection and the collection and element types are handed to the reader; the
      // collection it returns is what gets stored.
      if (this.propertyManager.canRead(paramIPersistReader, 18)) {
        IPersistReader.CollectionProperty localCollectionProperty = new IPersistReader.CollectionProperty("Cells", this.cells, Type.typeOf(CellAttributesCollection.class), 
          Type.typeOf(CellAttributes.class), cellsFound);
        
        ICollection localICollection = paramIPersistReader.readCollection(localCollectionProperty);
        cellsFound = localCollectionProperty.found;
        CellAttributesCollection localCellAttributesCollection = (CellAttributesCollection)localICollection;
        if (cellsFound) {
          this.cells = ((CellAttributesCollection)this.propertyManager.setValue(localCellAttributesCollection, 18));
        }
      }
      // Resetting leaves cells null; getCells builds a new collection on demand.
      if ((j != 0) && (!cellsFound)) {
        this.cells = ((CellAttributesCollection)this.propertyManager.resetValue(18, null));
      }
      
      boolean highlightFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 19)) {
        IPersistReader.ObjectProperty localObjectProperty = new IPersistReader.ObjectProperty("Highlight", this.highlightAttributes, Type.typeOf(HighlightDataGridAttributes.class), highlightFound);
        
        com.belnevo.sfxnet.System.Object localObject = paramIPersistReader.readObject(localObjectProperty);
        highlightFound = localObjectProperty.found;
        HighlightDataGridAttributes localHighlightDataGridAttributes = (HighlightDataGridAttributes)localObject;
        if (highlightFound) {
          this.highlightAttributes = ((HighlightDataGridAttributes)this.propertyManager
            .setValue(localHighlightDataGridAttributes, 19));
        }
      }
      // Resetting leaves the highlight attributes null; updateHighlightAttributes builds new ones
      // when setAmbient next runs.
      if ((j != 0) && (!highlightFound)) {
        this.highlightAttributes = ((HighlightDataGridAttributes)this.propertyManager
          .resetValue(19, null));
      }
      
      boolean firstColumnFound = false;
      // Scroll positions are stored without a range check; updateScrollRanges lowers them if they
      // lie past the last page.
      if (this.propertyManager.canRead(paramIPersistReader, 20)) {
        IPersistReader.IntegerProperty localIntegerProperty = new IPersistReader.IntegerProperty("FirstColumn", 0);
        boolean bool1 = paramIPersistReader.readInt(localIntegerProperty);
        int k = localIntegerProperty.value;
        firstColumnFound = bool1;
        if (firstColumnFound) {
          this.columnScroll.firstIndex = k;
        }
      }
      if ((j != 0) && (!firstColumnFound)) {
        this.columnScroll.firstIndex = 0;
      }
      
      boolean firstRowFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 21)) {
        IPersistReader.IntegerProperty localIntegerProperty = new IPersistReader.IntegerProperty("FirstRow", 0);
        boolean bool1 = paramIPersistReader.readInt(localIntegerProperty);
        int k = localIntegerProperty.value;
        firstRowFound = bool1;
        if (firstRowFound) {
          this.rowScroll.firstIndex = k;
        }
      }
      if ((j != 0) && (!firstRowFound)) {
        this.rowScroll.firstIndex = 0;
      }
      
      boolean hideXValuesFound = false;
      if (this.propertyManager.canRead(paramIPersistReader, 22)) {
        IPersistReader.BooleanProperty localBooleanProperty = new IPersistReader.BooleanProperty("HideXValues", false);
        boolean bool1 = paramIPersistReader.readBoolean(localBooleanProperty);
        boolean bool2 = localBooleanProperty.value;
        hideXValuesFound = bool1;
        if (hideXValuesFound) {
          this.hideXValues = ((Boolean)this.propertyManager.setValue(
            Boolean.valueOf(bool2), 22)).booleanValue();
        }
      }
      if ((j != 0) && (!hideXValuesFound)) {
        resetHideXValues();
      }
      
      restoreState(paramIPersistReader);
    }
  }
  
  /**
   * Base class values load first, then the nested cells and highlight state.
   */
  @Override
  protected void loadPropertyValues()
  {
    super.loadPropertyValues();
    createPropertyContext().loadFrom(this.propertyManager);
  }
  
  /**
   * Handles base class notifications by code and always returns 0. Code 0 reapplies compactness, 2
   * marks layout stale when its argument is true, 3 always marks it stale and repaints when its
   * argument is nonzero, 4 negotiates size, 8 forwards graphics to the ambient, and 11 toggles
   * highlighting; 1, 5, 6, 7 and other codes do nothing.
   */
  @Override
  protected int notifyChange(int paramInt, com.belnevo.sfxnet.System.Object paramObject)
  {
    switch (paramInt) {
    case 0: 
      refreshLayout();
      break;
    case 1: 
    case 5: 
    case 6: 
    case 7: 
      break;
    case 2: 
      if (com.belnevo.sfxnet.System.Boolean.toBoolean(paramObject)) {
        this.needsLayout = true;
      }
      break;
    case 3: 
      this.needsLayout = true;
      if (Int32.toInt(paramObject) != 0) {
        requestRepaint();
      }
      break;
    case 4: 
      {
        // Measures the grid within a share of the chart bounds: with maxSizePercentage 25, 800 by
        // 600 bounds allow 200 by 150. In the secondary state the width stays at the minimum size
        // and only the height uses the share; in the primary state it is the reverse; otherwise
        // both come from the minimum size.
        ChartLayoutState localChartLayoutState = (ChartLayoutState)paramObject;
        
        boolean bool1 = AdornmentPainter.isSecondaryState(localChartLayoutState.offsetY);
        boolean bool2 = AdornmentPainter.isPrimaryState(localChartLayoutState.offsetY);
        int i = localChartLayoutState.bounds.getWidth();
        int k = localChartLayoutState.bounds.getHeight();
        if (this.maxSizePercentage != 0) {
          i = i * this.maxSizePercentage / 100;
          k = k * this.maxSizePercentage / 100;
        }
        Rectangle localRectangle = new Rectangle();
        if (bool1) {
          localRectangle.setBounds(0, 0, localChartLayoutState.minimumSize.getWidth(), k);
        }
        else if (bool2) {
          localRectangle.setBounds(0, 0, i, localChartLayoutState.minimumSize.getHeight());
        } else {
          localRectangle.setBounds(0, 0, localChartLayoutState.minimumSize.getWidth(), localChartLayoutState.minimumSize.getHeight());
        }
        
        // This layout uses a trial rectangle, so needsLayout is set again afterwards to force a
        // layout against the real bounds at paint time.
        layoutAndPaint(localChartLayoutState.graphics, localRectangle, localChartLayoutState.clipped);
        localChartLayoutState.size.assign(getContentSize());
        if (hasColumnScrollBar()) {
          localChartLayoutState.size.setHeight(localChartLayoutState.size.getHeight() + 10);
        }
        if (hasRowScrollBar()) {
          localChartLayoutState.size.setWidth(localChartLayoutState.size.getWidth() + 10);
        }
        this.needsLayout = true;
        break;
      }
    case 8: 
      if (this.ambient != null) {
        this.ambient.paintGraphics((paramObject instanceof IGraphicsEx) ? (IGraphicsEx)paramObject : null);
      }
      break;
    default: 
      // Highlight toggling goes to the attributes when they exist, and the ambient is always
      // notified with 65536.
      if (paramInt == 11) {
        if (this.highlightAttributes != null) {
          this.highlightAttributes.setHighlightEnabled(
            com.belnevo.sfxnet.System.Boolean.toBoolean(paramObject));
        }
        notifyChanged(65536);
      }
      break;
    }
    
    return 0;
  }
  
  /**
   * Paints back to front: background, grid lines and bands, row headers, column headers and
   * finally cells, so later steps draw over earlier ones. Render bits 0x3 are cleared for the
   * whole pass and restored at the end. A trial pass (paramBoolean) marks layout stale instead of
   * drawing scroll bars.
   */
  private void paintContent(PaintMark paramPaintMark, Rectangle paramRectangle, boolean paramBoolean) {
    paramPaintMark.painting = true;
    layoutContent(paramRectangle.copy());
    IGraphicsEx localIGraphicsEx = paramPaintMark.graphics;
    
    paramPaintMark.m_flags |= 4;
    paintBackground(paramPaintMark);
    PaintHelper localPaintHelper = new PaintHelper(this, paramPaintMark, localIGraphicsEx);
    
    int i = localIGraphicsEx.getRenderFlags();
    localIGraphicsEx.setRenderFlags(i & 0xFFFFFFFC);
    
    paramPaintMark.graphics.setGroup("DataGridLines");
    paintRowBands(paramPaintMark.graphics, localPaintHelper);
    paintColumnBands(paramPaintMark.graphics, localPaintHelper);
    paramPaintMark.graphics.setGroup("");
    
    paintRowHeaders(paramPaintMark, localPaintHelper);
    
    if (this.showHeader) {
      paintColumnHeaders(paramPaintMark, localPaintHelper);
    }
    paintCells(paramPaintMark, localPaintHelper);
    
    localIGraphicsEx.setRenderFlags(i);
    localPaintHelper.dispose();
    if (paramBoolean) {
      this.needsLayout = true;
    } else {
      ensureScrollBars(localIGraphicsEx);
    }
  }
  
  /**
   * Fills the rectangle moved 1 px right and down with width and height 1 px smaller, then
   * outlines the original rectangle. The passed rectangle is changed, so callers hand in a copy.
   */
  private static void paintCellFrame(IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle, Brush paramBrush, CanvasBrush paramCanvasBrush)
  {
    Rectangle localRectangle = paramRectangle.copy();
    paramRectangle.setX(paramRectangle.getX() + 1);
    paramRectangle.setY(paramRectangle.getY() + 1);
    paramRectangle.setHeight(paramRectangle.getHeight() - 1);
    paramRectangle.setWidth(paramRectangle.getWidth() - 1);
    
    if (paramBrush != null) {
      paramIGraphicsEx.paintRectangle(paramBrush, 
        null, paramRectangle.copy());
    }
    
    if (paramCanvasBrush != null) {
      paramIGraphicsEx.paintRectangle(null, 
        paramCanvasBrush, localRectangle.copy());
    }
  }
  
  /**
   * Flag bits 0x3000 select the trial mode passed to layout and painting. A stale layout is redone
   * first, against the outer bounds and with the paint bounds for the overlay call; the mark is
   * disposed after painting.
   */
  @Override
  protected boolean paintBody(int paramInt, AdornmentSettings paramAdornmentSettings)
  {
    boolean bool = (paramInt & 0x3000) != 0;
    PaintMark localPaintMark = new PaintMark(
      (this.ambient instanceof Chart) ? (Chart)this.ambient : null, paramAdornmentSettings.graphics, paramAdornmentSettings.flags);
    
    localPaintMark.beginLayout(false);
    if (this.needsLayout) {
      layoutData(paramAdornmentSettings.graphics, paramAdornmentSettings.outerBounds, bool, paramAdornmentSettings.paintBounds);
    }
    
    paintContent(localPaintMark, paramAdornmentSettings.outerBounds
      .copy(), bool);
    localPaintMark.dispose();
    return true;
  }
  
  /**
   * Walks the column legend items, skipping those before the first visible index j and stopping
   * once n reaches the end of the visible columns. When rows are doubled and the grid is
   * transposed, each series header spans two columns, so n and the rectangle advance twice. A null
   * legend entry ends the walk.
   */
  private void paintColumnHeaders(PaintMark paramPaintMark, PaintHelper paramPaintHelper) {
    boolean bool = (this.doubledSeries) && (this.isTransposed);
    
    int i = MathHelper.minInt(this.columnScroll.firstIndex + this.columnScroll.visibleCount, this.columnScroll.count);
    
    int j = toVisibleIndex(this.columnScroll.firstIndex, false);
    if (bool) {
      // Rounds a doubled column index up to a series index: 4 gives 2 and 5 gives 3.
      j = (j + 1) / 2;
    }
    com.belnevo.sfxnet.System.Collections.Generic.IEnumerable localIEnumerable = this.columnScroll.seriesItems;
    int n = this.columnScroll.firstIndex;
    
    paramPaintHelper.initializeBrushes(this.isTransposed ? 0 : 1, 
      getTextColorHeader().copy(), Color.Empty
      .copy(), 1);
    
    Rectangle localRectangle = new Rectangle(this.dataBounds.getX(), this.contentBounds.getY(), this.cellWidth, this.cellHeight);
    
    com.belnevo.sfxnet.System.Collections.Generic.IEnumerator localIEnumerator = localIEnumerable.getEnumerator();
    while (localIEnumerator.moveNext()) {
      ILegendItem localILegendItem = (ILegendItem)localIEnumerator.getCurrent();
      
      if (n >= i) {
        return;
      }
      if (localILegendItem.getIndex() >= j)
      {
        // Each right edge is computed from dataBounds.x with multiplyDivide over the columns
        // painted so far, rather than by adding widths, so the headers line up with the cells
        // painted the same way.
        localRectangle.setWidth(this.dataBounds.getX() + Utils.multiplyDivide(n - this.columnScroll.firstIndex + 1, this.dataBounds.getWidth(), this.columnScroll.visibleCount) - localRectangle.getX());
        
        ElementAttributes localElementAttributes = localILegendItem.createLegendEntry(paramPaintMark);
        if (localElementAttributes == null) {
          return;
        }
        // With a fixed label size, untransposed column headers show legend text; otherwise legend
        // titles.
        String str = (this.hasCustomLabelSize) && (!this.isTransposed) ? localILegendItem.getLegendText() : localILegendItem.getLegendTitle();
        paramPaintMark.graphics.flushState();
        paramPaintHelper.paintLabel(true, localILegendItem.getIndex(), localILegendItem.getIndex(), -1, n, localRectangle, str, this.columnScroll, false, localILegendItem
          .isEntryVisible(localElementAttributes), localElementAttributes);
        
        paramPaintMark.graphics.flushState();
        if (bool) {
          n++;
          localRectangle.setX(localRectangle.getRight());
          localRectangle.setWidth(this.dataBounds.getX() + Utils.multiplyDivide(n - this.columnScroll.firstIndex + 1, this.dataBounds.getWidth(), this.columnScroll.visibleCount) - localRectangle.getX());
        }
        
        n++;
        localRectangle.setX(localRectangle.getRight());
      }
    }
  }
  
  /**
   * Walks the visible rows and columns, skips cells wholly outside contentBounds, formats each
   * value with its axis format after dividing by the axis scale unit, and paints it. i2 and i5
   * track the data row and column and jump over hidden series on the series axis. Hidden values
   * get no text. Alternate styling marks odd rows with interlaced 1 and odd columns with
   * interlaced 2.
   */
  private void paintCells(PaintMark paramPaintMark, PaintHelper paramPaintHelper) {
    int i = this.dataBounds.getWidth();
    int j = this.dataBounds.getHeight();
    
    int k = MathHelper.minInt(this.columnScroll.firstIndex + this.columnScroll.visibleCount, this.columnScroll.count);
    
    int m = toVisibleIndex(this.columnScroll.firstIndex, false);
    
    int n = MathHelper.minInt(this.rowScroll.firstIndex + this.rowScroll.visibleCount, this.rowScroll.count);
    
    int i1 = toVisibleIndex(this.rowScroll.firstIndex, true);
    Color localColor = (this.interlaced != 0 ? getTextColorDataAlternate() : Color.Empty).copy();
    
    paramPaintHelper.initializeBrushes(2, getTextColorData().copy(), localColor
      .copy(), 2);
    
    int i2 = i1;
    Rectangle localRectangle = this.dataBounds.copy();
    int i3 = this.rowScroll.firstIndex;
    while (i3 < n) {
      localRectangle.setHeight(this.dataBounds.getY() + Utils.multiplyDivide(i3 - this.rowScroll.firstIndex + 1, j, this.rowScroll.visibleCount) - localRectangle.getY());
      
      // Rows ending above the content are passed over, and the first row starting below it ends
      // the walk.
      if (localRectangle.getBottom() >= this.contentBounds.getY())
      {
        if (localRectangle.getY() > this.contentBounds.getBottom()) {
          return;
        }
        // Dividing by i4 turns a doubled row into its series index, and steps of i4 keep i2 on the
        // same x or y row of the next series.
        if ((!this.isTransposed) && (hasHiddenSeries())) {
          int i4 = this.doubledSeries ? 2 : 1;
          while (!isVisibleIndex(i2 / i4)) {
            i2 += i4;
          }
        }
        int i5 = m;
        localRectangle.setX(this.dataBounds.getX());
        int i6 = this.columnScroll.firstIndex;
        while (i6 < k) {
          localRectangle.setWidth(this.dataBounds.getX() + Utils.multiplyDivide(i6 - this.columnScroll.firstIndex + 1, i, this.columnScroll.visibleCount) - localRectangle.getX());
          
          if (localRectangle.getRight() >= this.contentBounds.getX()) {
            if (localRectangle.getX() > this.contentBounds.getRight()) {
              break;
            }
            if ((this.isTransposed) && (hasHiddenSeries())) {
              int i7 = this.doubledSeries ? 2 : 1;
              while (!isVisibleIndex(i5 / i7)) {
                i5 += i7;
              }
            }
            CellLocation localCellLocation = new CellLocation(i2, i5, null, 0, 0, false);
            double d = getCellValue(localCellLocation);
            Axis localAxis = localCellLocation.axis;
            int i8 = localCellLocation.seriesIndex;
            int i9 = localCellLocation.pointIndex;
            String str;
            if (ChartDateValue.isHiddenValue(d)) {
              str = null;
            } else {
              // The axis scale unit divides the value before formatting, so 25000 on a unit of
              // 1000 is formatted as 25.
              str = localAxis.getValueFormat().formatNumber(d / localAxis.getScaleForValue(d).getScaleUnit());
            }
            boolean bool = ((this.interlaced == 1) && (i3 % 2 != 0)) || ((this.interlaced == 2) && (i6 % 2 != 0));
            
            paramPaintHelper.paintLabel(false, i8, i9, i3, i6, localRectangle, str, this.columnScroll, bool, false, null);
            
            paramPaintMark.graphics.flushState();
          }
          i6++;
          i5++;
          localRectangle.setX(localRectangle.getRight());
        }
      }
      i3++;
      i2++;
      localRectangle.setY(localRectangle.getBottom());
    }
  }
  
  /**
   * Draws 1 px horizontal lines across the header column and data: one at each row top and one at
   * the bottom, plus one above the header row when it shows. With interlaced 1, rows whose
   * absolute index is odd get the alternate background, so banding stays with the data while
   * scrolling. Dimmed painting uses the dimmed colors.
   */
  private void paintRowBands(IGraphicsEx paramIGraphicsEx, PaintHelper paramPaintHelper) {
    Brush localBrush1 = new SolidBrush((paramPaintHelper.dimmed ? Color.getDimmedForeground() : getHorizontalGridColor()).copy());
    
    Brush localBrush2 = null;
    if (this.interlaced == 1) {
      localBrush2 = new SolidBrush((paramPaintHelper.dimmed ? Color.getDimmedBackground() : getBackColorDataAlternate()).copy());
    }
    Rectangle localRectangle1 = new Rectangle(this.contentBounds.getX(), 0, this.dataBounds.getWidth() + (this.dataBounds.getX() - this.contentBounds.getX()), 1);
    
    Rectangle localRectangle2 = new Rectangle(this.contentBounds.getX(), this.dataBounds.getY(), this.rowScroll.headerSize, this.cellHeight);
    
    if (this.showHeader) {
      paramIGraphicsEx.paintRectangleAt(localBrush1, 
        null, this.dataBounds.getX(), this.contentBounds.getY(), this.dataBounds.getWidth(), 1);
    }
    
    for (int j = 0; j < this.rowScroll.visibleCount; j++) {
      localRectangle2.setHeight(this.dataBounds.getY() + Utils.multiplyDivide(j + 1, this.dataBounds.getHeight(), this.rowScroll.visibleCount) - localRectangle2.getY());
      
      localRectangle1.setY(localRectangle2.getY());
      if ((this.interlaced == 1) && ((j + this.rowScroll.firstIndex) % 2 == 1))
      {
        paramIGraphicsEx.setGroup("DataGridInterlaced");
        paramIGraphicsEx.paintRectangleAt(localBrush2, 
          null, localRectangle1.getX() + 1, localRectangle1.getY() + 1, localRectangle1.getWidth() - 1, this.cellHeight);
        
        paramIGraphicsEx.setGroup("DataGridLines");
      }
      paramIGraphicsEx.paintRectangle(localBrush1, 
        null, localRectangle1.copy());
      localRectangle2.setY(localRectangle2.getBottom());
    }
    localRectangle1.setY(this.dataBounds.getBottom());
    paramIGraphicsEx.paintRectangle(localBrush1, 
      null, localRectangle1.copy());
    
    localBrush1.dispose();
    if (localBrush2 != null) {
      localBrush2.dispose();
    }
  }
  
  /**
   * The bar sits 10 px high directly below the data, the same 10 px that measureContent and
   * updateScrollRanges reserve.
   */
  private void paintColumnScrollBar(IGraphicsEx paramIGraphicsEx) {
    Rectangle localRectangle = new Rectangle(this.dataBounds.getX(), this.dataBounds.getBottom(), this.dataBounds
      .getWidth(), 10);
    this.columnScroll.scrollBar.drawScrollBar(paramIGraphicsEx, 
      getBackColorData().copy(), 
      getHorizontalGridColor().copy(), localRectangle);
  }
  
  /**
   * Row counterpart of paintColumnHeaders, except that hidden series items are skipped and legend
   * attributes 8 and 7 are reset before each entry is painted. Right-to-left cultures pass 2
   * instead of 0 to initializeBrushes, and with interlaced 1 odd rows use the alternate text
   * brush.
   */
  private void paintRowHeaders(PaintMark paramPaintMark, PaintHelper paramPaintHelper)
  {
    boolean bool = (this.doubledSeries) && (!this.isTransposed);
    
    int i = MathHelper.minInt(this.rowScroll.firstIndex + this.rowScroll.visibleCount, this.rowScroll.count);
    
    int j = toVisibleIndex(this.rowScroll.firstIndex, true);
    if (bool) {
      j = (j + 1) / 2;
    }
    com.belnevo.sfxnet.System.Collections.Generic.IEnumerable localIEnumerable = this.rowScroll.seriesItems;
    
    int k = this.ambient.getSettings().getCulture().isRightToLeft() ? 2 : 0;
    Color localColor = (this.interlaced == 1 ? getTextColorDataAlternate() : Color.Empty).copy();
    
    paramPaintHelper.initializeBrushes(this.isTransposed ? 1 : 0, 
      getTextColorData().copy(), localColor
      .copy(), k);
    
    int n = this.rowScroll.firstIndex;
    Rectangle localRectangle = new Rectangle(this.contentBounds.getX(), this.dataBounds.getY(), this.rowScroll.headerSize, this.cellHeight);
    com.belnevo.sfxnet.System.Collections.Generic.IEnumerator localIEnumerator = localIEnumerable.getEnumerator();
    while (localIEnumerator.moveNext()) {
      ILegendItem localILegendItem = (ILegendItem)localIEnumerator.getCurrent();
      
      if (isVisibleIndex(localILegendItem.getIndex())) {
        if (n >= i) {
          return;
        }
        if (localILegendItem.getIndex() >= j) {
          localRectangle.setHeight(this.dataBounds.getY() + Utils.multiplyDivide(n - this.rowScroll.firstIndex + 1, this.dataBounds.getHeight(), this.rowScroll.visibleCount)
            - localRectangle.getY());
          
          ElementAttributes localElementAttributes = localILegendItem.createLegendEntry(paramPaintMark);
          if (localElementAttributes == null) {
            return;
          }
          localElementAttributes.resetAttribute(8);
          localElementAttributes.resetAttribute(7);
          
          String str = (this.hasCustomLabelSize) && (this.isTransposed) ? localILegendItem.getLegendText() : localILegendItem.getLegendTitle();
          boolean bool1 = (this.interlaced == 1) && (n % 2 == 1);
          
          paramPaintMark.graphics.flushState();
          paramPaintHelper.paintLabel(true, localILegendItem.getIndex(), localILegendItem.getIndex(), n, -1, localRectangle, str, this.rowScroll, bool1, localILegendItem
            .isEntryVisible(localElementAttributes), localElementAttributes);
          
          paramPaintMark.graphics.flushState();
          if (bool) {
            n++;
            localRectangle.setY(localRectangle.getBottom());
            localRectangle.setHeight(this.dataBounds.getY() + Utils.multiplyDivide(n - this.rowScroll.firstIndex + 1, this.dataBounds.getHeight(), this.rowScroll.visibleCount)
              - localRectangle.getY());
          }
          
          n++;
          localRectangle.setY(localRectangle.getBottom());
        }
      }
    }
  }
  
  /**
   * Paints a cell's custom styling when the collection holds attributes for its row and column,
   * and returns whether it did. The defaults start as a 1 px border in the horizontal grid color;
   * custom text color and font style are written back into the info object for the label.
   */
  private boolean applyCellAttributes(CellPaintInfo paramCellPaintInfo) {
    CellAttributes localCellAttributes = new CellAttributes();
    localCellAttributes.setBorderWidth(1);
    localCellAttributes.setBorderColor(getHorizontalGridColor());
    boolean bool = false;
    if ((this.cells != null) && (this.cells
      .tryGetAttributes(localCellAttributes, paramCellPaintInfo.row, paramCellPaintInfo.col)))
    {
      CanvasBrush localCanvasBrush = null;
      Brush localBrush = null;
      // A border brush is built only when the resolved border color is not empty or the width is
      // not 1.
      if ((!localCellAttributes.getBorderColor().isEmpty()) || 
        (localCellAttributes.getBorderWidth() != 1))
      {
        localCanvasBrush = new CanvasBrush(localCellAttributes
          .getBorderColor().copy(), localCellAttributes
          .getBorderWidth());
      }
      
      if (!localCellAttributes.getBackColor().isEmpty()) {
        localBrush = new SolidBrush(localCellAttributes.getBackColor().copy());
      }
      
      paintCellFrame(paramCellPaintInfo.graphics, paramCellPaintInfo.bounds
        .copy(), localBrush, localCanvasBrush);
      
      if (localBrush != null) {
        localBrush.dispose();
      }
      if (localCanvasBrush != null) {
        localCanvasBrush.dispose();
      }
      
      if (!localCellAttributes.getTextColor().isEmpty()) {
        paramCellPaintInfo.color.assign(localCellAttributes.getTextColor());
      }
      if (localCellAttributes.getFontStyle() != 0)
      {
        // A new font with the stored style replaces the info font; paintLabel later restores the
        // base font because it returns true.
        paramCellPaintInfo.font = new Font(paramCellPaintInfo.font, localCellAttributes.getFontStyle());
      }
      
      bool = true;
    }
    
    return bool;
  }
  
  /**
   * Draws 1 px vertical lines: the left edge of the row header column, the left of each visible
   * data column, an extra line where the last page runs past the count, and a right edge one pixel
   * taller. With interlaced 2, columns whose absolute index is even get the alternate background.
   */
  private void paintColumnBands(IGraphicsEx paramIGraphicsEx, PaintHelper paramPaintHelper) {
    Brush localBrush1 = new SolidBrush((paramPaintHelper.dimmed ? Color.getDimmedForeground() : getVerticalGridColor()).copy());
    
    Brush localBrush2 = null;
    if (this.interlaced == 2) {
      localBrush2 = new SolidBrush((paramPaintHelper.dimmed ? Color.getDimmedBackground() : getBackColorDataAlternate()).copy());
    }
    // The first line covers only the data rows at the far left; the lines after it reach up
    // through the header row.
    Rectangle localRectangle1 = new Rectangle(this.contentBounds.getX(), this.dataBounds.getY(), 1, this.dataBounds.getHeight() + 1);
    
    paramIGraphicsEx.paintRectangle(localBrush1, 
      null, localRectangle1.copy());
    localRectangle1.setY(this.contentBounds.getY());
    localRectangle1.setHeight(this.dataBounds.getHeight() + (this.dataBounds.getY() - this.contentBounds.getY()));
    
    Rectangle localRectangle2 = new Rectangle(this.dataBounds.getX(), this.contentBounds.getY(), this.cellWidth, this.cellHeight);
    
    for (int i = 0; i < this.columnScroll.visibleCount; i++) {
      localRectangle2.setWidth(this.dataBounds.getX() + Utils.multiplyDivide(i + 1, this.dataBounds.getWidth(), this.columnScroll.visibleCount) - localRectangle2.getX());
      
      localRectangle1.setX(localRectangle2.getX());
      if ((this.interlaced == 2) && ((i + this.columnScroll.firstIndex) % 2 == 0))
      {
        paramIGraphicsEx.setGroup("DataGridInterlaced");
        paramIGraphicsEx.paintRectangleAt(localBrush2, 
          null, localRectangle1.getX() + 1, this.dataBounds.getY() + 1, this.cellWidth, this.dataBounds.getHeight() - 1);
        
        paramIGraphicsEx.setGroup("DataGridLines");
      }
      paramIGraphicsEx.paintRectangle(localBrush1, 
        null, localRectangle1.copy());
      localRectangle2.setX(localRectangle2.getRight());
    }
    if (this.columnScroll.firstIndex + this.columnScroll.visibleCount > this.columnScroll.count) {
      localRectangle1.setX(localRectangle2.getX());
      paramIGraphicsEx.paintRectangle(localBrush1, 
        null, localRectangle1.copy());
    }
    
    localRectangle1.setX(this.dataBounds.getRight());
    localRectangle1.setHeight(localRectangle1.getHeight() + 1);
    paramIGraphicsEx.paintRectangle(localBrush1, 
      null, localRectangle1.copy());
    
    localBrush1.dispose();
    if (localBrush2 != null) {
      localBrush2.dispose();
    }
  }
  
  /**
   * The bar sits 10 px wide directly right of the data, matching the width added in
   * measureContent.
   */
  private void paintRowScrollBar(IGraphicsEx paramIGraphicsEx) {
    Rectangle localRectangle = new Rectangle(this.dataBounds.getRight(), this.dataBounds.getY(), 10, this.dataBounds
      .getHeight());
    this.rowScroll.scrollBar.drawScrollBar(paramIGraphicsEx, 
      getBackColorData().copy(), 
      getVerticalGridColor().copy(), localRectangle);
  }
  
  /**
   * Turns a data series and point into a grid row and column. Hidden series before this one are
   * subtracted, so series 3 with series 1 hidden becomes 2; doubled rows then double it, and
   * transposition swaps the pair. The column adds 1 for the row header and the row adds 1 when the
   * header shows, so point -1 lands on column 0.
   */
  private void resolveCellIndex(CellHitInfo paramCellHitInfo) {
    if (hasHiddenSeries()) {
      int i = paramCellHitInfo.seriesIndex;
      for (int j = 0; j < i; j++)
      {
        if (!isVisibleIndex(j))
          paramCellHitInfo.seriesIndex -= 1;
      }
    }
    if (this.doubledSeries) {
      paramCellHitInfo.seriesIndex *= 2;
    }
    if (this.isTransposed) {
      Utils.IntPair localIntPair = new Utils.IntPair(paramCellHitInfo.pointIndex, paramCellHitInfo.seriesIndex);
      Utils.swapInts(localIntPair);
      paramCellHitInfo.pointIndex = localIntPair.first;
      paramCellHitInfo.seriesIndex = localIntPair.second;
    }
    paramCellHitInfo.col = (paramCellHitInfo.pointIndex + 1);
    paramCellHitInfo.row = (this.showHeader ? paramCellHitInfo.seriesIndex + 1 : paramCellHitInfo.seriesIndex);
  }
  
  /**
   * Converts a point, made relative to contentBounds in place, into a grid row and column counting
   * the header slots and the scroll offsets. With an 80 px header and 50 by 18 cells, x 185 and y
   * 40 give column (185 - 80) / 50 + 1 = 3 and row 2 before firstIndex is added. Returns false for
   * the top-left corner while the header shows, for points past the grid (row and column set to
   * -1) and when either count is 0.
   */
  private boolean locateCell(PointHitInfo paramPointHitInfo)
  {
    paramPointHitInfo.point.setX(paramPointHitInfo.point.getX() - this.contentBounds.getX());
    paramPointHitInfo.point.setY(paramPointHitInfo.point.getY() - this.contentBounds.getY());
    
    paramPointHitInfo.col = (paramPointHitInfo.point.getX() < this.rowScroll.headerSize ? 0 : 
      (paramPointHitInfo.point.getX() - this.rowScroll.headerSize) / this.cellWidth + 1);
    
    paramPointHitInfo.row = (paramPointHitInfo.point.getY() / this.cellHeight);
    
    boolean bool = false;
    if ((this.rowScroll.count != 0) && (this.columnScroll.count != 0)) {
      int i = this.showHeader ? this.rowScroll.visibleCount + 1 : this.rowScroll.visibleCount;
      
      if (((paramPointHitInfo.col <= this.columnScroll.visibleCount) && (paramPointHitInfo.row < i)) || ((paramPointHitInfo.col + paramPointHitInfo.row <= 0) && (this.showHeader)))
      {
        if ((!this.showHeader) || (paramPointHitInfo.row > 0)) {
          paramPointHitInfo.row += this.rowScroll.firstIndex;
        }
        if (paramPointHitInfo.col > 0) {
          paramPointHitInfo.col += this.columnScroll.firstIndex;
        }
        bool = (paramPointHitInfo.row != 0) || (paramPointHitInfo.col != 0) || (!this.showHeader);
      }
      else
      {
        paramPointHitInfo.col = -1;
        paramPointHitInfo.row = paramPointHitInfo.col;
        bool = false;
      }
    }
    
    return bool;
  }
  
  /**
   * Every repaint request goes through notifyChanged with 256; without an ambient nothing happens.
   */
  private void requestRepaint()
  {
    notifyChanged(256);
  }
  
  private void notifyChanged(int paramInt)
  {
    if (this.ambient != null) {
      this.ambient.setActiveIndex(paramInt);
    }
  }
  
  /**
   * Reset methods restore the constructor defaults through resetValue and request a repaint;
   * colors go back to Empty, which the getters then pass to AmbientUtils.resolveColor.
   */
  public void resetBackColorData()
  {
    this.backColorData.assign((Color)this.propertyManager.resetValue(3, 
      Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetBackColorDataAlternate()
  {
    this.backColorDataAlternate.assign((Color)this.propertyManager
      .resetValue(5, Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetBackColorHeader()
  {
    this.backColorHeader.assign((Color)this.propertyManager.resetValue(9, 
      Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetContentLayout()
  {
    this.contentLayout = ((Integer)this.propertyManager.resetValue(1, 
      Integer.valueOf(0))).intValue();
    requestRepaint();
  }
  
  /**
   * Base class values are saved first, then the nested cells and highlight state.
   */
  @Override
  protected void savePropertyValues()
  {
    super.savePropertyValues();
    createPropertyContext().saveTo(this.propertyManager);
  }
  
  /**
   * A null font makes getFont fall back through AmbientUtils.resolveFont.
   */
  public void resetFont()
  {
    this.font = ((Font)this.propertyManager.resetValue(0, null));
    requestRepaint();
  }
  
  public void resetHideXValues()
  {
    this.hideXValues = ((Boolean)this.propertyManager.resetValue(22, 
      Boolean.valueOf(false))).booleanValue();
    requestRepaint();
  }
  
  public void resetHorizontalGridColor()
  {
    this.horizontalGridColor.assign((Color)this.propertyManager
      .resetValue(8, Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetInterlaced()
  {
    this.interlaced = ((Integer)this.propertyManager.resetValue(2, 
      Integer.valueOf(0))).intValue();
    requestRepaint();
  }
  
  /**
   * 25 matches DEFAULT_MAX_SIZE_PERCENTAGE and the constructor default.
   */
  public void resetMaxSizePercentage()
  {
    this.maxSizePercentage = ((Short)this.propertyManager.resetValue(14, 
      Short.valueOf((short)25))).shortValue();
    requestRepaint();
  }
  
  public void resetReadOnly()
  {
    this.readOnly = ((Boolean)this.propertyManager.resetValue(15, 
      Boolean.valueOf(true))).booleanValue();
    requestRepaint();
  }
  
  public void resetShowHeader()
  {
    this.showHeader = ((Boolean)this.propertyManager.resetValue(12, 
      Boolean.valueOf(true))).booleanValue();
    requestRepaint();
  }
  
  public void resetShowHiddenSeries()
  {
    this.showHiddenSeries = ((Boolean)this.propertyManager.resetValue(13, 
      Boolean.valueOf(false))).booleanValue();
    requestRepaint();
  }
  
  public void resetShowMarkers()
  {
    this.showMarkers = ((Boolean)this.propertyManager.resetValue(11, 
      Boolean.valueOf(true))).booleanValue();
    requestRepaint();
  }
  
  public void resetTextColorData()
  {
    this.textColorData.assign((Color)this.propertyManager.resetValue(4, 
      Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetTextColorDataAlternate()
  {
    this.textColorDataAlternate.assign((Color)this.propertyManager
      .resetValue(6, Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetTextColorHeader()
  {
    this.textColorHeader.assign((Color)this.propertyManager.resetValue(10, 
      Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetUseRawData()
  {
    this.useRawData = ((Boolean)this.propertyManager.resetValue(16, 
      Boolean.valueOf(false))).booleanValue();
    requestRepaint();
  }
  
  public void resetVerticalGridColor()
  {
    this.verticalGridColor.assign((Color)this.propertyManager.resetValue(7, 
      Color.Empty.copy()));
    requestRepaint();
  }
  
  public void resetXValuesAsHeaders()
  {
    this.xValuesAsHeaders = ((Boolean)this.propertyManager.resetValue(17, 
      Boolean.valueOf(true))).booleanValue();
    requestRepaint();
  }
  
  /**
   * Only lays out: forwards to layoutData with an empty rectangle for the overlay call.
   */
  private void layoutAndPaint(IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle, boolean paramBoolean) {
    layoutData(paramIGraphicsEx, paramRectangle, paramBoolean, Rectangle.Empty
      .copy());
  }
  
  /**
   * Full layout, skipped while there is no ambient. Counts come first, cells are measured while
   * rows still hold series, legend collections are fetched per axis, and only then does
   * transposition swap the dimensions, before headers are measured, plot alignment is decided and
   * scroll ranges and rectangles follow. A graphics context is created when none is passed and
   * disposed before updateScrollRanges.
   */
  private void layoutData(IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle1, boolean paramBoolean, Rectangle paramRectangle2)
  {
    if (this.ambient != null) {
      this.ambient.drawOverlay(paramIGraphicsEx, paramBoolean, paramRectangle2
        .copy());
      ChartElementBase localChartElementBase = this.ambient.getLayoutInfo();
      
      this.dataSource = ((IDataEx)
        (this.useRawData ? localChartElementBase.secondaryData : localChartElementBase.dataSource));
      
      this.usesRawDataSource = (this.dataSource == localChartElementBase.secondaryData);
      
      this.needsLayout = false;
      Font localFont = getFont();
      boolean bool1 = false;
      if (paramIGraphicsEx == null) {
        paramIGraphicsEx = DockableBar.createGraphicsContext();
        bool1 = true;
      }
      
      this.isTransposed = super.isDockedTopOrBottom();
      
      // X values count only when the data has them and they are not hidden; they then become
      // headers or get their own rows.
      boolean bool2 = (this.dataSource.getElement().hasValues()) && (!this.hideXValues);
      this.headersFromXValues = ((this.xValuesAsHeaders) && (bool2) && (this.dataSource.getElement()
        .isLabelSource()));
      this.doubledSeries = ((bool2) && (!this.headersFromXValues));
      // Rows count every series when hidden ones are shown, else the layout info's colorIndex;
      // doubling turns 3 series into 6 rows.
      int i = this.showHiddenSeries ? this.dataSource.getSeries() : localChartElementBase.colorIndex;
      int j = this.dataSource.getPoints();
      this.rowScroll.count = i;
      if (this.doubledSeries) {
        this.rowScroll.count *= 2;
      }
      this.columnScroll.count = j;
      measureCells(paramIGraphicsEx, localFont, localChartElementBase, i);
      
      this.rowScroll.legendItems = getLegendItems(true);
      this.rowScroll.seriesItems = this.rowScroll.legendItems.getLegendItems(false, false, this.showHiddenSeries || this.isTransposed);
      
      this.columnScroll.legendItems = getLegendItems(false);
      this.columnScroll.seriesItems = this.columnScroll.legendItems.getLegendItems(false, false, this.showHiddenSeries || !this.isTransposed);
      if (this.isTransposed) {
        swapDimensions();
      }
      measureHeaders(paramIGraphicsEx, localChartElementBase, localFont);
      updateSeriesLayout(localChartElementBase);
      if (bool1) {
        paramIGraphicsEx.dispose();
      }
      updateScrollRanges(localChartElementBase, paramRectangle1);
    }
  }
  
  /**
   * Restores this grid's node, then the base class one level deeper at index 0 and the nested
   * cells and highlight state at index 1, copying the changed and removed results back into the
   * caller's state after each step.
   */
  @Override
  protected void restorePropertyState(DockableBar.PropertyManagerState paramPropertyManagerState)
  {
    this.propertyManager.restoreNode(paramPropertyManagerState.node, paramPropertyManagerState.level, paramPropertyManagerState.index);
    
    DockableBar.PropertyManagerState localPropertyManagerState = new DockableBar.PropertyManagerState(paramPropertyManagerState.node, paramPropertyManagerState.level + 1, 0, paramPropertyManagerState.dirty, paramPropertyManagerState.changed, paramPropertyManagerState.removed);
    
    super.restorePropertyState(localPropertyManagerState);
    paramPropertyManagerState.changed = localPropertyManagerState.changed;
    paramPropertyManagerState.removed = localPropertyManagerState.removed;
    
    PropertyManager.PropertyState.PropertyBatchVisit localPropertyBatchVisit = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, paramPropertyManagerState.node, paramPropertyManagerState.level + 1, 1, paramPropertyManagerState.dirty, paramPropertyManagerState.changed, paramPropertyManagerState.removed);
    
    createPropertyContext().visit(localPropertyBatchVisit);
    paramPropertyManagerState.changed = localPropertyBatchVisit.changed;
    paramPropertyManagerState.removed = localPropertyBatchVisit.removed;
  }
  
  /**
   * Applies the item to this grid's manager, then to the base class one level deeper, then to the
   * nested cells and highlight state at index 1 of that level.
   */
  @Override
  protected void setPropertyValue(ChartItem paramChartItem, int paramInt1, int paramInt2, boolean paramBoolean) {
    this.propertyManager.applyItem(paramChartItem, paramInt1, paramInt2);
    super.setPropertyValue(paramChartItem, paramInt1 + 1, 0, paramBoolean);
    createPropertyContext().applyItems(this.propertyManager, paramChartItem, paramInt1 + 1, 1, paramBoolean);
  }
  
  /**
   * Turns a grid row and column from locateCell into a series and point. The header row and header
   * column give negative indices, which hitTest treats as headers. Doubled rows are halved only
   * when positive. Untransposed, with a header and no hidden series, row 3 and column 2 give
   * series 2 and point 1.
   */
  private void resolveCellIndexInfo(CellIndexInfo paramCellIndexInfo) {
    paramCellIndexInfo.seriesIndex = toVisibleIndex(this.showHeader ? paramCellIndexInfo.row - 1 : paramCellIndexInfo.row, true);
    
    paramCellIndexInfo.pointIndex = toVisibleIndex(paramCellIndexInfo.col - 1, false);
    
    if (this.isTransposed) {
      Utils.IntPair localIntPair = new Utils.IntPair(paramCellIndexInfo.pointIndex, paramCellIndexInfo.seriesIndex);
      Utils.swapInts(localIntPair);
      paramCellIndexInfo.pointIndex = localIntPair.first;
      paramCellIndexInfo.seriesIndex = localIntPair.second;
    }
    if ((this.doubledSeries) && (paramCellIndexInfo.seriesIndex > 0)) {
      paramCellIndexInfo.seriesIndex /= 2;
    }
  }
  
  /**
   * Mirrors readProperties: each property is written when the manager allows, using the same names
   * and ids.
   */
  @Override
  protected void writeProperties(IPersistWriter paramIPersistWriter) {
    super.writeProperties(paramIPersistWriter);
    if (0 == 0) {
      this.propertyManager.beginWrite(paramIPersistWriter);
      int i = (paramIPersistWriter.getStyle() & 0x2) != 0 ? 1 : 0;
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 0)) {
        paramIPersistWriter.writeFont("Font", this.font);
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 1)) {
        paramIPersistWriter.writeEnum("ContentLayout", this.contentLayout, Type.typeOf(ContentLayout.Underlying.class));
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 2)) {
        paramIPersistWriter.writeEnum("Interlaced", this.interlaced, Type.typeOf(Interlaced.Underlying.class));
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 3)) {
        paramIPersistWriter.writeColor("BackColorData", this.backColorData.copy());
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 4)) {
        paramIPersistWriter.writeColor("TextColorData", this.textColorData.copy());
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 5)) {
        paramIPersistWriter.writeColor("BackColorDataAlternate", this.backColorDataAlternate.copy());
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 6)) {
        paramIPersistWriter.writeColor("TextColorDataAlternate", this.textColorDataAlternate.copy());
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 7)) {
        paramIPersistWriter.writeColor("VerticalGridColor", this.verticalGridColor.copy());
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 8)) {
        paramIPersistWriter.writeColor("HorizontalGridColor", this.horizontalGridColor.copy());
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 9)) {
        paramIPersistWriter.writeColor("BackColorHeader", this.backColorHeader.copy());
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 10)) {
        paramIPersistWriter.writeColor("TextColorHeader", this.textColorHeader.copy());
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 11)) {
        paramIPersistWriter.writeBoolean("ShowMarkers", this.showMarkers);
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 12)) {
        paramIPersistWriter.writeBoolean("ShowHeader", this.showHeader);
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 13)) {
        paramIPersistWriter.writeBoolean("ShowHiddenSeries", this.showHiddenSeries);
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 14)) {
        paramIPersistWriter.writeShort("MaxSizePercentage", this.maxSizePercentage);
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 15)) {
        paramIPersistWriter.writeBoolean("ReadOnly", this.readOnly);
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 16)) {
        paramIPersistWriter.writeBoolean("UseRawData", this.useRawData);
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 17)) {
        paramIPersistWriter.writeBoolean("XValuesAsHeaders", this.xValuesAsHeaders);
      }
      if (this.propertyManager.canWrite(paramIPersistWriter, 18)) {
        paramIPersistWriter.writeCollection("Cells", this.cells, Type.typeOf(CellAttributesCollection.class), Type.typeOf(CellAttributes.class));
      }
      
      if (this.propertyManager.canWrite(paramIPersistWriter, 19)) {
        paramIPersistWriter.writeObject("Highlight", this.highlightAttributes, Type.typeOf(HighlightDataGridAttributes.class));
      }
      
      // Scroll positions are written on every save, without a canWrite check.
      paramIPersistWriter.writeInt("FirstColumn", this.columnScroll.firstIndex);
      paramIPersistWriter.writeInt("FirstRow", this.rowScroll.firstIndex);
      if (this.propertyManager.canWrite(paramIPersistWriter, 22)) {
        paramIPersistWriter.writeBoolean("HideXValues", this.hideXValues);
      }
    }
  }
  
  /**
   * The has methods report whether the property manager holds a set value for their id.
   */
  private boolean hasBackColorData()
  {
    return this.propertyManager.isSet(3);
  }
  
  private boolean hasBackColorDataAlternate()
  {
    return this.propertyManager.isSet(5);
  }
  
  private boolean hasBackColorHeader()
  {
    return this.propertyManager.isSet(9);
  }
  
  private boolean hasContentLayout()
  {
    return this.propertyManager.isSet(1);
  }
  
  private boolean hasFont()
  {
    return this.propertyManager.isSet(0);
  }
  
  private boolean hasHideXValues()
  {
    return this.propertyManager.isSet(22);
  }
  
  private boolean hasHorizontalGridColor()
  {
    return this.propertyManager.isSet(8);
  }
  
  private boolean hasInterlaced()
  {
    return this.propertyManager.isSet(2);
  }
  
  private boolean hasMaxSizePercentage()
  {
    return this.propertyManager.isSet(14);
  }
  
  private boolean hasReadOnly()
  {
    return this.propertyManager.isSet(15);
  }
  
  private boolean hasShowHeader()
  {
    return this.propertyManager.isSet(12);
  }
  
  private boolean hasShowHiddenSeries()
  {
    return this.propertyManager.isSet(13);
  }
  
  private boolean hasShowMarkers()
  {
    return this.propertyManager.isSet(11);
  }
  
  private boolean hasTextColorData()
  {
    return this.propertyManager.isSet(4);
  }
  
  private boolean hasTextColorDataAlternate()
  {
    return this.propertyManager.isSet(6);
  }
  
  private boolean hasTextColorHeader()
  {
    return this.propertyManager.isSet(10);
  }
  
  private boolean hasUseRawData()
  {
    return this.propertyManager.isSet(16);
  }
  
  private boolean hasVerticalGridColor()
  {
    return this.propertyManager.isSet(7);
  }
  
  private boolean hasXValuesAsHeaders() {
    return this.propertyManager.isSet(17);
  }
  
  /**
   * With a series point, delegates to executeCommand and returns its list id with the title it
   * produced. Otherwise titles the menu with the localized grid title, checks the command numbered
   * 29517 plus the dock size and returns 29600.
   */
  @Override
  public int buildMenu(ICommandContext.MenuUpdate paramMenuUpdate)
  {
    int i = 0;
    if (this.seriesPoint != null)
    {
      CommandTarget localCommandTarget = new CommandTarget(this.seriesPoint.seriesIndex, paramMenuUpdate.title);
      
      i = executeCommand(localCommandTarget);
      paramMenuUpdate.title = localCommandTarget.title;
    }
    else
    {
      paramMenuUpdate.title = Chart.getLocalizedString("MenuTitleDataGrid");
      int j = 29517 + super.getDockSize();
      this.ambient.getCommand(j).setChecked(true);
      i = 29600;
    }
    return i;
  }
  
  /**
   * Command 29517 applies its value as dock flags. Other commands go to a point hot spot for the
   * series point, with its result copied back to the event; without a series point the command is
   * only marked handled.
   */
  @Override
  public void handleCommand(ICommandContext.CommandEvent paramCommandEvent) {
    if (paramCommandEvent.command.id != 29517) {
      if ((this.seriesPoint != null) && (this.seriesPoint != null))
      {
        SeriesPointIndex localSeriesPointIndex = this.seriesPoint;
        ICommandContext localICommandContext = new PointHotSpot((Chart)super.getParent(), localSeriesPointIndex.seriesIndex, localSeriesPointIndex.pointIndex, 
          false, false);
        ICommandContext.CommandEvent localCommandEvent = new ICommandContext.CommandEvent(paramCommandEvent.source, paramCommandEvent.command, paramCommandEvent.result);
        
        localICommandContext.handleCommand(localCommandEvent);
        paramCommandEvent.result = localCommandEvent.result;
      } else {
        paramCommandEvent.command.handled = true;
      }
    } else {
      super.setDockFlags(paramCommandEvent.command.value);
    }
  }
  
  /**
   * Exchanges marker offsets, counts, legend collections and legend items between the two axes for
   * transposed grids. First indices, visible counts and header sizes stay where they are;
   * measureHeaders and updateScrollRanges recompute the last two afterwards.
   */
  private void swapDimensions() {
    Utils.IntPair localIntPair = new Utils.IntPair(this.columnScroll.offset, this.rowScroll.offset);
    Utils.swapInts(localIntPair);
    this.columnScroll.offset = localIntPair.first;
    this.rowScroll.offset = localIntPair.second;
    
    localIntPair = new Utils.IntPair(this.columnScroll.count, this.rowScroll.count);
    Utils.swapInts(localIntPair);
    this.columnScroll.count = localIntPair.first;
    this.rowScroll.count = localIntPair.second;
    
    ILegendItemCollection localILegendItemCollection = this.rowScroll.legendItems;
    this.rowScroll.legendItems = this.columnScroll.legendItems;
    this.columnScroll.legendItems = localILegendItemCollection;
    
    com.belnevo.sfxnet.System.Collections.Generic.IEnumerable localIEnumerable = this.rowScroll.seriesItems;
    this.rowScroll.seriesItems = this.columnScroll.seriesItems;
    this.columnScroll.seriesItems = localIEnumerable;
  }
  
  // Decides whether the grid columns can be aligned with the plot area points.
  private void updateSeriesLayout(ChartElementBase paramChartElementBase)
  {
    // Keeps the measured width for getContentSize before alignment can widen cellWidth.
    this.savedCellWidth = this.cellWidth;
    this.remainder = 0;
    // Alignment needs the primary data, contentLayout 0, stamp bit 0x1000, a non-inverted and
    // untransposed layout with the enabled flag clear, and a row header no wider than the gap
    // between the bounds' left edge and the plot clip's left edge.
    if (this.dataSource != paramChartElementBase.dataSource) {
      this.fitsToPlot = false;
    } else if ((this.contentLayout != 0) || ((paramChartElementBase.stamp & 0x1000L) == 0L) || 
      (paramChartElementBase.inverted))
    {
      this.fitsToPlot = false;
    } else {
      this.fitsToPlot = (!this.isTransposed && 
        (!paramChartElementBase.enabled) && (this.rowScroll.headerSize <= paramChartElementBase.clipRect
        .getLeft() - paramChartElementBase.bounds
        .getLeft()));
    }
    
    if (this.fitsToPlot) {
      // Each plot point gets the clip width divided by the layout info's offset: 600 / 12 = 50
      // with remainder 0. If that is narrower than the measured cell, alignment is dropped;
      // otherwise the header is widened to the clip edge (gap + 1) so the columns start under the
      // plot.
      int i = paramChartElementBase.clipRect.getWidth() / paramChartElementBase.offset;
      
      int j = paramChartElementBase.clipRect.getWidth() % paramChartElementBase.offset;
      if (i < this.cellWidth) {
        this.fitsToPlot = false;
      } else {
        this.remainder = j;
        this.rowScroll.headerSize = (paramChartElementBase.clipRect.getLeft() - paramChartElementBase.bounds
          .getLeft() + 1);
        this.cellWidth = i;
      }
    }
  }
  
  @Override
  public String ToString() {
    return "Data Grid";
  }
  
  /**
   * Any non-zero contentLayout makes the bar compact.
   */
  private void updateCompact() {
    super.setCompact(this.contentLayout != 0);
  }
  
  /**
   * Copies every field of another grid. Color, rectangle and scroll records are assigned into this
   * grid's own instances, while cells, highlight attributes, font, data source, series point and
   * ambient end up as the same objects in both grids; the property manager copies from the other
   * one.
   */
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
    super._shallowCopyFrom((DataGrid)paramObject);
    this.ambient = ((DataGrid)paramObject).ambient;
    this.backColorData.assign(((DataGrid)paramObject).backColorData);
    this.backColorDataAlternate.assign(((DataGrid)paramObject).backColorDataAlternate);
    this.backColorHeader.assign(((DataGrid)paramObject).backColorHeader);
    this.cells = ((DataGrid)paramObject).cells;
    this.columnScroll.assign(((DataGrid)paramObject).columnScroll);
    this.contentLayout = ((DataGrid)paramObject).contentLayout;
    this.cellWidth = ((DataGrid)paramObject).cellWidth;
    this.savedCellWidth = ((DataGrid)paramObject).savedCellWidth;
    this.cellHeight = ((DataGrid)paramObject).cellHeight;
    this.dataSource = ((DataGrid)paramObject).dataSource;
    this.dataBounds.assign(((DataGrid)paramObject).dataBounds);
    this.contentBounds.assign(((DataGrid)paramObject).contentBounds);
    this.font = ((DataGrid)paramObject).font;
    this.hideXValues = ((DataGrid)paramObject).hideXValues;
    this.highlightAttributes = ((DataGrid)paramObject).highlightAttributes;
    this.horizontalGridColor.assign(((DataGrid)paramObject).horizontalGridColor);
    this.interlaced = ((DataGrid)paramObject).interlaced;
    this.usesRawDataSource = ((DataGrid)paramObject).usesRawDataSource;
    this.seriesPoint = ((DataGrid)paramObject).seriesPoint;
    this.maxSizePercentage = ((DataGrid)paramObject).maxSizePercentage;
    this.needsLayout = ((DataGrid)paramObject).needsLayout;
    this.readOnly = ((DataGrid)paramObject).readOnly;
    this.rowScroll.assign(((DataGrid)paramObject).rowScroll);
    this.showHeader = ((DataGrid)paramObject).showHeader;
    this.showHiddenSeries = ((DataGrid)paramObject).showHiddenSeries;
    this.showMarkers = ((DataGrid)paramObject).showMarkers;
    this.headersFromXValues = ((DataGrid)paramObject).headersFromXValues;
    this.doubledSeries = ((DataGrid)paramObject).doubledSeries;
    this.remainder = ((DataGrid)paramObject).remainder;
    this.fitsToPlot = ((DataGrid)paramObject).fitsToPlot;
    this.textColorData.assign(((DataGrid)paramObject).textColorData);
    this.textColorDataAlternate.assign(((DataGrid)paramObject).textColorDataAlternate);
    this.textColorHeader.assign(((DataGrid)paramObject).textColorHeader);
    this.isTransposed = ((DataGrid)paramObject).isTransposed;
    this.hasCustomLabelSize = ((DataGrid)paramObject).hasCustomLabelSize;
    this.useRawData = ((DataGrid)paramObject).useRawData;
    this.verticalGridColor.assign(((DataGrid)paramObject).verticalGridColor);
    this.xValuesAsHeaders = ((DataGrid)paramObject).xValuesAsHeaders;
    this.propertyManager.copyFrom(((DataGrid)paramObject).propertyManager);
    return this;
  }
  
  @Override
  public void _initializeValueTypeFields() {
    super._initializeValueTypeFields();
    initializeFields();
  }
  
  /**
   * Gives every Color, Rectangle and ScrollDimension field and the property manager a new
   * instance.
   */
  @Override
  public void initializeFields() {
    this.backColorData = new Color();
    this.backColorDataAlternate = new Color();
    this.backColorHeader = new Color();
    this.columnScroll = new ScrollDimension();
    this.dataBounds = new Rectangle();
    this.contentBounds = new Rectangle();
    this.horizontalGridColor = new Color();
    this.rowScroll = new ScrollDimension();
    this.textColorData = new Color();
    this.textColorDataAlternate = new Color();
    this.textColorHeader = new Color();
    this.verticalGridColor = new Color();
    this.propertyManager = new PropertyManager();
  }
  
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
  
  /**
   * Per-paint state shared by the header and cell painters: fonts, scaled padding, the normal and
   * alternate text brushes, and the highlight style and position used to look up each label's
   * highlight flags. paintContent creates it, initializeBrushes reconfigures it before each
   * painter, and dispose releases it at the end.
   */
  static final class PaintHelper extends CloneableValue
  {
    /**
     * Text color override handed to every draw call, where Empty means none. Cell attributes and
     * highlight styles write into this same object through the info objects, and paintLabel clears
     * it after a styled label.
     */
    private Color dimColor = new Color();
    private DataGrid grid = null;
    private Font font = null;
    private Font baseFont = null;
    private int offsetX = 0;
    private int offsetY = 0;
    private IGraphicsEx graphics = null;
    /**
     * Present only when the grid's highlight mode has bit 0x1; without it no label is highlighted.
     */
    private HighlightStyle highlightState = null;
    /**
     * Selects which highlight query to run and how a painted label registers its hit: 2 after
     * bind, then whatever initializeBrushes sets.
     */
    private int highlightType = 0;
    private PaintMark mark = null;
    private HighlightPosition highlightPoint = null;
    private TextElement fillBrush = null;
    private TextElement altFillBrush = null;
    public boolean dimmed = false;
    
    public PaintHelper(DataGrid paramDataGrid, PaintMark paramPaintMark, IGraphicsEx paramIGraphicsEx) {
      bind(paramDataGrid, paramPaintMark, paramIGraphicsEx);
    }
    
    public PaintHelper() {
      reset();
    }
    
    public void dispose() {
      if (this.highlightState != null) {
        this.highlightState.dispose();
      }
      disposeBrushes();
    }
    
    /**
     * Releases the current text brushes before new ones are built; the alternate brush may be the
     * same object as the fill brush.
     */
    private void disposeBrushes() {
      if (this.fillBrush != null) {
        this.fillBrush.dispose();
        this.fillBrush = null;
      }
      if (this.altFillBrush != null) {
        if (this.altFillBrush != this.fillBrush) {
          this.altFillBrush.dispose();
        }
        this.altFillBrush = null;
      }
    }
    
    /**
     * Paints one label or value into a rectangle. Highlight flag 1 paints the highlight style and
     * skips cell attributes, while flag 2 with a visible highlight dims the text. Non-null text
     * also registers a hit target by highlightType, is inset by the padding and, for headers, by
     * the marker offset, and uses the alternate brush when paramBoolean2 is set. Returns the
     * highlight flags.
     */
    public int paintLabel(boolean paramBoolean1, int paramInt1, int paramInt2, int paramInt3, int paramInt4, Rectangle paramRectangle, String paramString, DataGrid.ScrollDimension paramScrollDimension, boolean paramBoolean2, boolean paramBoolean3, ElementAttributes paramElementAttributes)
    {
      boolean bool = false;
      boolean dimText = false;
      int i = 0;
      if (this.highlightState != null)
      {
        this.highlightPoint.setSeries(paramInt1);
        this.highlightPoint.setPoint(paramInt2);
        
        i = this.highlightState.manager.getFlagsFor(this.highlightType, this.highlightPoint);
        
        if (i == 1)
        {
          bool = true;
          ItemPaintInfo localItemPaintInfo = new ItemPaintInfo(this.graphics, paramRectangle, this.font, this.dimColor, this.highlightState);
          
          DataGrid.applyItemPaint(localItemPaintInfo);
          this.font = localItemPaintInfo.font;
        }
        else if ((i == 2) && (this.highlightState.visible))
        {
          bool = true;
          dimText = true;
        }
      }
      // Custom cell attributes apply only to labels not drawn with the highlight style.
      if (i != 1)
      {
        CellPaintInfo localCellPaintInfo = new CellPaintInfo(this.graphics, paramInt3, paramInt4, paramRectangle, this.font, this.dimColor);
        
        boolean bool1 = this.grid.applyCellAttributes(localCellPaintInfo);
        this.font = localCellPaintInfo.font;
        bool = bool || bool1;
      }
      if (paramString != null)
      {
        // 0 tags a hit element for the series, 1 selects the point index on the mark and 2 sets
        // the mark's scroll position.
        switch (this.highlightType) {
        case 0: 
          this.mark.graphics.setHitElement(new BarHitElement((IAmbient)this.grid
            .getParent(), this.grid, paramInt1));
          break;
        case 1: 
          this.mark.selectIndex(paramInt2);
          break;
        case 2: 
          this.mark.setScrollPos(paramInt1, paramInt2);
          break;
        default: 
          break;
        }
        Rectangle localRectangle = paramRectangle.copy();
        // The inset changes the caller's rectangle, so it is saved above and restored before the
        // marker is drawn.
        paramRectangle.inflate(-this.offsetX, -this.offsetY);
        if (paramBoolean1) {
          paramRectangle.setX(paramRectangle.getX() + (paramScrollDimension.offset - 1));
          paramRectangle.setWidth(paramRectangle.getWidth() - paramScrollDimension.offset);
        }
        if (paramBoolean2) {
          if (dimText) {
            this.dimColor.assign(DimColorEffect.dimmedColor(this.altFillBrush.getColor().copy()));
          }
          
          this.altFillBrush.drawTextColored(this.graphics, this.font, paramString, paramRectangle, 
            this.dimColor.copy());
        } else {
          if (dimText) {
            this.dimColor.assign(DimColorEffect.dimmedColor(this.fillBrush.getColor().copy()));
          }
          
          this.fillBrush.drawTextColored(this.graphics, this.font, paramString, paramRectangle, 
            this.dimColor.copy());
        }
        paramRectangle.assign(localRectangle);
        // Headers with marker space get a marker next to the text, and the hit element is cleared
        // afterwards so the next label starts untagged.
        if (paramBoolean1) {
          if (paramScrollDimension.offset != 0) {
            this.grid.paintSymbol(this.mark, paramElementAttributes, paramRectangle
              .copy(), this.offsetX, paramBoolean3);
          }
          this.mark.graphics.setHitElement(null);
        }
      }
      // After any styled label the base font and the empty override come back, so the next label
      // starts plain.
      if (bool) {
        this.dimColor.assign(Color.Empty);
        this.font = this.baseFont;
      }
      return i;
    }
    
    /**
     * Sets the highlight type and builds the text brushes with the given alignment. An Empty
     * alternate color makes the alternate brush the fill brush itself, so alternate cells look the
     * same; dimmed painting swaps both colors for the dimmed foreground.
     */
    public void initializeBrushes(int paramInt1, Color paramColor1, Color paramColor2, int paramInt2) {
      this.highlightType = paramInt1;
      disposeBrushes();
      this.fillBrush = new TextElement((this.dimmed ? Color.getDimmedForeground() : paramColor1).copy(), paramInt2, 1, 256);
      if (Color.areEqual(paramColor2.copy(), 
        Color.Empty.copy())) {
        this.altFillBrush = this.fillBrush;
      } else {
        this.altFillBrush = new TextElement((this.dimmed ? Color.getDimmedForeground() : paramColor2).copy(), paramInt2, 1, 256);
      }
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((PaintHelper)paramObject);
      this.dimColor.assign(((PaintHelper)paramObject).dimColor);
      this.grid = ((PaintHelper)paramObject).grid;
      this.font = ((PaintHelper)paramObject).font;
      this.baseFont = ((PaintHelper)paramObject).baseFont;
      this.offsetX = ((PaintHelper)paramObject).offsetX;
      this.offsetY = ((PaintHelper)paramObject).offsetY;
      this.graphics = ((PaintHelper)paramObject).graphics;
      this.highlightState = ((PaintHelper)paramObject).highlightState;
      this.highlightType = ((PaintHelper)paramObject).highlightType;
      this.mark = ((PaintHelper)paramObject).mark;
      this.highlightPoint = ((PaintHelper)paramObject).highlightPoint;
      this.fillBrush = ((PaintHelper)paramObject).fillBrush;
      this.altFillBrush = ((PaintHelper)paramObject).altFillBrush;
      this.dimmed = ((PaintHelper)paramObject).dimmed;
      return this;
    }
    
    @Override
    public void _initializeValueTypeFields() {
      super._initializeValueTypeFields();
      resetValueFields();
    }
    
    public void resetValueFields() {
      this.dimColor = new Color();
    }
    
    public PaintHelper assign(PaintHelper paramPaintHelper) {
      return (PaintHelper)_shallowCopyFrom(paramPaintHelper);
    }
    
    public PaintHelper cloneState() {
      return (PaintHelper)_memberwiseClone();
    }
    
    public static PaintHelper[] createArray(int paramInt) {
      PaintHelper[] arrayOfPaintHelper = new PaintHelper[paramInt];
      for (int i = 0; i < paramInt; i++) arrayOfPaintHelper[i] = new PaintHelper();
      return arrayOfPaintHelper;
    }
    
    /**
     * Field-by-field equality; the reference fields are compared through this object's own values,
     * so they must be non-null.
     */
    protected boolean isEqualTo(com.belnevo.sfxnet.System.Object paramObject) {
      if (com.belnevo.sfxnet.System.Object.op_Equality(paramObject, null))
        return false;
      if (!(paramObject instanceof PaintHelper))
        return false;
      if (!this.dimColor.Equals(((PaintHelper)paramObject).dimColor.copy()))
        return false;
      if (!this.grid.Equals(((PaintHelper)paramObject).grid))
        return false;
      if (!this.font.Equals(((PaintHelper)paramObject).font))
        return false;
      if (!this.baseFont.Equals(((PaintHelper)paramObject).baseFont))
        return false;
      if (this.offsetX != ((PaintHelper)paramObject).offsetX)
        return false;
      if (this.offsetY != ((PaintHelper)paramObject).offsetY)
        return false;
      if (!((com.belnevo.sfxnet.System.Object)this.graphics)
        .Equals((com.belnevo.sfxnet.System.Object)((PaintHelper)paramObject).graphics))
        return false;
      if (!this.highlightState.Equals(((PaintHelper)paramObject).highlightState))
        return false;
      if (this.highlightType != ((PaintHelper)paramObject).highlightType)
        return false;
      if (!this.mark.Equals(((PaintHelper)paramObject).mark))
        return false;
      if (!this.highlightPoint.Equals(((PaintHelper)paramObject).highlightPoint))
        return false;
      if (!this.fillBrush.Equals(((PaintHelper)paramObject).fillBrush))
        return false;
      if (!this.altFillBrush.Equals(((PaintHelper)paramObject).altFillBrush))
        return false;
      if (this.dimmed != ((PaintHelper)paramObject).dimmed)
        return false;
      return true;
    }
    
    /**
     * Sum of the hashes of the fields that isEqualTo compares.
     */
    protected int computeHash() {
      int i = 0;
      i += this.dimColor.GetHashCode();
      i += this.grid.GetHashCode();
      i += this.font.GetHashCode();
      i += this.baseFont.GetHashCode();
      i += Int32.box(this.offsetX).GetHashCode();
      i += Int32.box(this.offsetY).GetHashCode();
      i += ((com.belnevo.sfxnet.System.Object)this.graphics).GetHashCode();
      i += this.highlightState.GetHashCode();
      i += HighlightType.Underlying.fromInt(this.highlightType)
        .GetHashCode();
      i += this.mark.GetHashCode();
      i += this.highlightPoint.GetHashCode();
      i += this.fillBrush.GetHashCode();
      i += this.altFillBrush.GetHashCode();
      i += com.belnevo.sfxnet.System.Boolean.box(this.dimmed).GetHashCode();
      return i;
    }
    
    /**
     * Takes the font and scaled padding (2 vertical, 1 horizontal) from the grid and mark, dims
     * when paint flag 512 is set, and builds a highlight style only when the highlight mode has
     * bit 0x1. Brushes start null, so initializeBrushes must run before paintLabel.
     */
    public void bind(DataGrid paramDataGrid, PaintMark paramPaintMark, IGraphicsEx paramIGraphicsEx) {
      this.mark = paramPaintMark;
      this.graphics = paramIGraphicsEx;
      this.font = paramDataGrid.getFont();
      this.baseFont = this.font;
      this.dimColor.assign(Color.Empty);
      this.grid = paramDataGrid;
      this.dimmed = paramPaintMark.hasFlag(512);
      this.offsetY = paramPaintMark.plotContext.scaleInt(2);
      this.offsetX = paramPaintMark.plotContext.scaleInt(1);
      int i = 0;
      if ((paramDataGrid.highlightAttributes != null) && 
        (paramDataGrid.highlightAttributes
        .getHighlight() != null))
        i = paramDataGrid.highlightAttributes.getHighlight().getMode();
      this.highlightState = null;
      if ((i & 0x1) != 0) {
        this.highlightState = new HighlightStyle(paramDataGrid.highlightAttributes.getHighlight());
        this.highlightState.font = this.font;
        paramDataGrid.highlightAttributes.applyStyle(this.highlightState);
      }
      this.highlightPoint = new HighlightPosition();
      this.highlightPoint.setOffset(true);
      this.altFillBrush = null;
      this.fillBrush = this.altFillBrush;
      this.highlightType = 2;
    }
    
    public void reset() {
      this.dimColor.clear();
      this.grid = null;
      this.font = null;
      this.baseFont = null;
      this.offsetX = 0;
      this.offsetY = 0;
      this.graphics = null;
      this.highlightState = null;
      this.highlightType = 0;
      this.mark = null;
      this.highlightPoint = null;
      this.fillBrush = null;
      this.altFillBrush = null;
      this.dimmed = false;
    }
    
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
    
    public CloneableValue cloneValue() {
      return cloneState();
    }
  }
  
  /**
   * Scroll state of one grid axis. The grid writes its public fields directly, and layout rebuilds
   * count, visible count, offset and header size on every pass.
   */
  public static final class ScrollDimension extends CloneableValue
  {
    public int count = 0;
    public int firstIndex = 0;
    /**
     * Marker space at the start of each header on this axis; paintLabel shifts header text right
     * by it and draws a marker when it is non-zero.
     */
    public int offset = 0;
    /**
     * Width of the row header column; layout reads only rowScroll's value.
     */
    public int headerSize = 0;
    public com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<ILegendItem> seriesItems = null;
    public ILegendItemCollection legendItems = null;
    public EmbeddedScrollBar scrollBar = null;
    /**
     * Items that fit on screen, at least 1 after updateScrollRanges.
     */
    public int visibleCount = 0;
    
    public ScrollDimension() {
      reset();
    }
    
    /**
     * Turns the visible fraction into a visible-to-hidden ratio: 6 of 10 visible gives 0.6 / 0.4 =
     * 1.5.
     */
    public double getScrollRatio() {
      double d = (double)this.visibleCount / this.count;
      return d / (1.0D - d);
    }
    
    /**
     * Thumb movement per item: 1.5 / 6 = 0.25 in that example, so first index 3 places the thumb
     * at 0.75.
     */
    public double getScrollStep() {
      return 1.0D / this.visibleCount * 
        getScrollRatio();
    }
    
    /**
     * Creates the bar once and reconfigures it on every layout with the length, ratio, step and
     * the extra number, then moves its thumb to firstIndex.
     */
    public void attachScrollBar(IScrollBarContainer paramIScrollBarContainer, int paramInt1, int paramInt2) {
      if (this.scrollBar == null) {
        this.scrollBar = new EmbeddedScrollBar(paramIScrollBarContainer);
      }
      this.scrollBar.configure(paramInt1, getScrollRatio(), getScrollStep(), paramInt2);
      this.scrollBar.setPosition(this.firstIndex * getScrollStep());
    }
    
    /**
     * Keeps the thumb in step after code changes firstIndex; nothing happens without a bar.
     */
    public void updateScrollBar() {
      if (this.scrollBar != null) {
        this.scrollBar.setPosition(this.firstIndex * getScrollStep());
      }
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((ScrollDimension)paramObject);
      this.count = ((ScrollDimension)paramObject).count;
      this.firstIndex = ((ScrollDimension)paramObject).firstIndex;
      this.offset = ((ScrollDimension)paramObject).offset;
      this.headerSize = ((ScrollDimension)paramObject).headerSize;
      this.seriesItems = ((ScrollDimension)paramObject).seriesItems;
      this.legendItems = ((ScrollDimension)paramObject).legendItems;
      this.scrollBar = ((ScrollDimension)paramObject).scrollBar;
      this.visibleCount = ((ScrollDimension)paramObject).visibleCount;
      return this;
    }
    
    public ScrollDimension assign(ScrollDimension paramScrollDimension) {
      return (ScrollDimension)_shallowCopyFrom(paramScrollDimension);
    }
    
    public ScrollDimension cloneState() {
      return (ScrollDimension)_memberwiseClone();
    }
    
    public static ScrollDimension[] createArray(int paramInt) {
      ScrollDimension[] arrayOfScrollDimension = new ScrollDimension[paramInt];
      for (int i = 0; i < paramInt; i++) arrayOfScrollDimension[i] = new ScrollDimension();
      return arrayOfScrollDimension;
    }
    
    /**
     * Field-by-field equality; the scroll bar is compared through this object's bar, so it must be
     * non-null.
     */
    protected boolean isEqualTo(com.belnevo.sfxnet.System.Object paramObject) {
      if (com.belnevo.sfxnet.System.Object.op_Equality(paramObject, null))
        return false;
      if (!(paramObject instanceof ScrollDimension))
        return false;
      if (this.count != ((ScrollDimension)paramObject).count)
        return false;
      if (this.firstIndex != ((ScrollDimension)paramObject).firstIndex)
        return false;
      if (this.offset != ((ScrollDimension)paramObject).offset)
        return false;
      if (this.headerSize != ((ScrollDimension)paramObject).headerSize)
        return false;
      if (!((com.belnevo.sfxnet.System.Object)this.seriesItems)
        .Equals((com.belnevo.sfxnet.System.Object)((ScrollDimension)paramObject).seriesItems))
        return false;
      if (!((com.belnevo.sfxnet.System.Object)this.legendItems)
        .Equals((com.belnevo.sfxnet.System.Object)((ScrollDimension)paramObject).legendItems))
        return false;
      if (!this.scrollBar.Equals(((ScrollDimension)paramObject).scrollBar))
        return false;
      if (this.visibleCount != ((ScrollDimension)paramObject).visibleCount)
        return false;
      return true;
    }
    
    protected int computeHash() {
      int i = 0;
      i += Int32.box(this.count).GetHashCode();
      i += Int32.box(this.firstIndex).GetHashCode();
      i += Int32.box(this.offset).GetHashCode();
      i += Int32.box(this.headerSize).GetHashCode();
      i += ((com.belnevo.sfxnet.System.Object)this.seriesItems).GetHashCode();
      i += ((com.belnevo.sfxnet.System.Object)this.legendItems).GetHashCode();
      i += this.scrollBar.GetHashCode();
      i += Int32.box(this.visibleCount).GetHashCode();
      return i;
    }
    
    public void reset() {
      this.count = 0;
      this.firstIndex = 0;
      this.offset = 0;
      this.headerSize = 0;
      this.seriesItems = null;
      this.legendItems = null;
      this.scrollBar = null;
      this.visibleCount = 0;
    }
    
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
    
    public CloneableValue cloneValue() {
      return cloneState();
    }
  }
  
  /**
   * Ids used with the property manager; each equals the index of its name in propertyNames.
   */
  static final class PropertyIds extends com.belnevo.sfxnet.System.Object
  {
    public static final int Font = 0;
    public static final int CONTENT_LAYOUT = 1;
    public static final int INTERLACED = 2;
    public static final int BACK_COLOR_DATA = 3;
    public static final int TEXT_COLOR_DATA = 4;
    public static final int BACK_COLOR_DATA_ALTERNATE = 5;
    public static final int TEXT_COLOR_DATA_ALTERNATE = 6;
    public static final int VERTICAL_GRID_COLOR = 7;
    public static final int HORIZONTAL_GRID_COLOR = 8;
    public static final int BACK_COLOR_HEADER = 9;
    public static final int TEXT_COLOR_HEADER = 10;
    public static final int SHOW_MARKERS = 11;
    public static final int SHOW_HEADER = 12;
    public static final int SHOW_HIDDEN_SERIES = 13;
    public static final int MAX_SIZE_PERCENTAGE = 14;
    public static final int ReadOnly = 15;
    public static final int USE_RAW_DATA = 16;
    public static final int XVALUES_AS_HEADERS = 17;
    public static final int CELLS = 18;
    public static final int Highlight = 19;
    public static final int FIRST_COLUMN = 20;
    public static final int FIRST_ROW = 21;
    public static final int HIDE_X_VALUES = 22;
    
    private PropertyIds() {}
    
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
  
  /**
   * Label collection that shows each point's item value formatted with an axis's value format and
   * writes edited text back into the data as a parsed number.
   */
  static class AxisLabelCollection extends com.belnevo.sfxnet.System.Object implements ILabelCollection
  {
    private IData data = null;
    private ValueFormat format = null;
    
    public AxisLabelCollection(Axis paramAxis, IData paramIData) {
      this.format = paramAxis.getValueFormat();
      this.data = paramIData;
    }
    
    public int getCount()
    {
      return this.data.getPoints();
    }
    
    public int getLabelHeight()
    {
      return this.data.getPoints();
    }
    
    public boolean isLabelVisible()
    {
      return false;
    }
    
    /**
     * Hidden values show as empty text.
     */
    public String getLabelText(int paramInt)
    {
      double d = this.data.getElement().getItemDouble(paramInt);
      return ChartDateValue.isHiddenValue(d) ? "" : this.format.formatNumber(d);
    }
    
    /**
     * Negative indices map as -(i + 1), so -1 is item 0 and -3 item 2. Empty text stores NaN,
     * while unparseable text and an unchanged value leave the data untouched.
     */
    public void setLabelText(int paramInt, String paramString) {
      if (paramInt < 0) {
        paramInt = -(paramInt + 1);
      }
      double d1 = 0.0D;
      double d2;
      try {
        d1 = this.data.getElement().getItemDouble(paramInt);
        d2 = com.belnevo.sfxnet.System.String.isNullOrEmpty(paramString) ? Double.NaN : this.format.parseNumber(paramString);
        if (d2 == d1) {
          return;
        }
      } catch (FormatException localFormatException) {
        return;
      }
      this.data.getElement().setItemDouble(paramInt, d2);
    }
    
    public void layoutLabels() {}
    
    /**
     * Clears the clip flag and reports no size.
     */
    public Size measureLabels(ILabelCollection.LabelMeasureArgs paramLabelMeasureArgs)
    {
      paramLabelMeasureArgs.clipText = false;
      return Size.Empty;
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super._shallowCopyFrom((AxisLabelCollection)paramObject);
      this.data = ((AxisLabelCollection)paramObject).data;
      this.format = ((AxisLabelCollection)paramObject).format;
      return this;
    }
    
    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms_8();
    }
  }
  
  /**
   * In-out argument of resolveAxisValue: row and column go in, the chosen axis comes back.
   */
  static class AxisValueRequest
  {
    public int startRow = 0;
    public int startCol = 0;
    public Axis axis = null;
    public boolean flag = false;
    
    private AxisValueRequest(int paramInt1, int paramInt2, Axis paramAxis, boolean paramBoolean) {
      this.startRow = paramInt1;
      this.startCol = paramInt2;
      this.axis = paramAxis;
      this.flag = paramBoolean;
    }
    
    public Axis getAxis() {
      return this.axis;
    }
  }
  
  /**
   * In-out argument of getCellValue: grid row and column go in, series, point and axis come back,
   * and adjustIndices asks for hidden-series mapping first.
   */
  static class CellLocation {
    public int row = 0;
    public int col = 0;
    public Axis axis = null;
    public int seriesIndex = 0;
    public int pointIndex = 0;
    public boolean adjustIndices = false;
    
    private CellLocation(int paramInt1, int paramInt2, Axis paramAxis, int paramInt3, int paramInt4, boolean paramBoolean) {
      this.row = paramInt1;
      this.col = paramInt2;
      this.axis = paramAxis;
      this.seriesIndex = paramInt3;
      this.pointIndex = paramInt4;
      this.adjustIndices = paramBoolean;
    }
    
    public Axis getAxis() {
      return this.axis;
    }
    
    public int getSeriesIndex() {
      return this.seriesIndex;
    }
    
    public int getPointIndex() {
      return this.pointIndex;
    }
  }
  
  /**
   * Series to build a menu for, and the menu title that executeCommand passes back.
   */
  public static class CommandTarget
  {
    public int seriesIndex = 0;
    public String title = null;
    
    public CommandTarget(int paramInt, String paramString) {
      this.seriesIndex = paramInt;
      this.title = paramString;
    }
    
    public String getTitle2() { return this.title; }
  }
  
  /**
   * In-out argument of applyItemPaint: the highlight style's font comes back, and its color is
   * written into the shared color object.
   */
  static class ItemPaintInfo {
    public IGraphicsEx graphics = null;
    public Rectangle bounds = new Rectangle();
    public Font font = null;
    public Color color = new Color();
    public HighlightStyle highlight = null;
    
    private ItemPaintInfo(IGraphicsEx paramIGraphicsEx, Rectangle paramRectangle, Font paramFont, Color paramColor, HighlightStyle paramHighlightStyle) {
      this.graphics = paramIGraphicsEx;
      this.bounds.assign(paramRectangle);
      this.font = paramFont;
      // Keeps the caller's Color object itself, so assigning into color changes
      // PaintHelper.dimColor.
      this.color = paramColor;
      this.highlight = paramHighlightStyle;
    }
    
    public Font getFont() {
      return this.font;
    }
  }
  
  /**
   * In-out argument of applyCellAttributes: grid row and column select the stored attributes, and
   * the font and color come back.
   */
  static class CellPaintInfo {
    public IGraphicsEx graphics = null;
    public int row = 0;
    public int col = 0;
    public Rectangle bounds = new Rectangle();
    public Font font = null;
    public Color color = new Color();
    
    private CellPaintInfo(IGraphicsEx paramIGraphicsEx, int paramInt1, int paramInt2, Rectangle paramRectangle, Font paramFont, Color paramColor) {
      this.graphics = paramIGraphicsEx;
      this.row = paramInt1;
      this.col = paramInt2;
      this.bounds.assign(paramRectangle);
      this.font = paramFont;
      // Keeps the caller's Color object itself, so a custom text color lands in
      // PaintHelper.dimColor.
      this.color = paramColor;
    }
    
    public Font getFont() {
      return this.font;
    }
  }
  
  /**
   * In-out argument of resolveCellIndex: series and point go in, grid row and column come back.
   */
  static class CellHitInfo
  {
    public int seriesIndex = 0;
    public int pointIndex = 0;
    public int row = 0;
    public int col = 0;
    
    private CellHitInfo(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
      this.seriesIndex = paramInt1;
      this.pointIndex = paramInt2;
      this.row = paramInt3;
      this.col = paramInt4;
    }
    
    public int getRow() {
      return this.row;
    }
    
    public int getCol() {
      return this.col;
    }
  }
  
  /**
   * In-out argument of locateCell: the point is moved relative to contentBounds in place, and row
   * and column come back.
   */
  static class PointHitInfo {
    public Point point = new Point();
    public int row = 0;
    public int col = 0;
    
    private PointHitInfo(Point paramPoint, int paramInt1, int paramInt2) {
      this.point.assign(paramPoint);
      this.row = paramInt1;
      this.col = paramInt2;
    }
    
    public int getRow() {
      return this.row;
    }
    
    public int getCol() {
      return this.col;
    }
  }
  
  /**
   * In-out argument of resolveCellIndexInfo: grid row and column go in, series and point come
   * back.
   */
  static class CellIndexInfo {
    public int row = 0;
    public int col = 0;
    public int seriesIndex = 0;
    public int pointIndex = 0;
    
    private CellIndexInfo(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
      this.row = paramInt1;
      this.col = paramInt2;
      this.seriesIndex = paramInt3;
      this.pointIndex = paramInt4;
    }
    
    public int getSeriesIndex() {
      return this.seriesIndex;
    }
    
    public int getPointIndex() {
      return this.pointIndex;
    }
  }
}
