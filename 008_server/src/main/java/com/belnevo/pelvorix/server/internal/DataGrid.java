/*
 * Lays out and paints a chart's data as a scrollable table with a header row, a row-header column,
 * grid lines, alternating bands and per-cell styling. Layout runs through updateLayout, which is
 * reached from measureGrid (in layoutTitle and event 4) or from doArrange while layoutDirty is
 * set. updateLayout picks the data source, measures labels and decides whether columns align with
 * plot cells; computeVisibleRange then fixes visible counts, bounds and scroll bars. paintRegion
 * draws background, row lines, column lines, row headers, column headers, cells and scroll bars in
 * that order, handing one CellRenderState from pass to pass. columnState and rowState hold each
 * screen axis's counts, offsets, header widths, label caches and marker widths, and swapAxes
 * exchanges them when the grid is docked left or right.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.IEnumValue;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.GraphicsPens;
import com.belnevo.sfxnet.internal.TextBlock;

public final class DataGrid extends ChartElement implements ChangeListener, ModelHolder, AttributesSource, ChartElement3
{
	/**
	 * Chart that supplies scale info, axes, series visibility and data; updateLayout does nothing
	 * while it is null, and most drawing and lookup paths dereference it.
	 */
	private ChartHost host = null;
	/**
	 * Values table chosen by updateLayout from the plot's primary or secondary source according to
	 * useRawData; invalidateTitles clears it, so resolveCell only works after a layout has run.
	 */
	private ChartDataSource dataSource = null;
	/**
	 * When set, the next layoutTitle or doArrange remeasures through updateLayout, which clears
	 * it; setters that change sizes and several events set it.
	 */
	private boolean layoutDirty = false;
	/**
	 * Screen-column axis state; it normally holds the points, but after swapAxes in a transposed
	 * layout it holds the series.
	 */
	private ScrollState columnState = new ScrollState();
	/**
	 * Screen-row axis state; its headerSize is the width of the row-header column used by
	 * applyBounds and contentSize.
	 */
	private ScrollState rowState = new ScrollState();
	/**
	 * Set by measureRows when the column label cache reports header text; the header passes then
	 * choose between their two label strings by this flag.
	 */
	private boolean hasHeaderText = false;
	/**
	 * True when updateLayout picked the plot's secondary source.
	 */
	private boolean usingRawSource = false;
	/**
	 * Set by updateFitState when columns can line up with the plot's cells; the visible point
	 * range is then taken from the plot, and the scroll bar on that axis is not shown.
	 */
	private boolean fitsWithoutScroll = false;
	/**
	 * Extra pixels added to the content width: the plot's gap when columns fit the plot, otherwise
	 * the remainder left after stretching columns in computeVisibleRange.
	 */
	private int spareWidth = 0;
	/**
	 * True when docked left or right; rows then list points and columns list series.
	 */
	private boolean transposed = false;
	/**
	 * True when series have their own X values that are not used as headers; each series then
	 * takes two rows, the even one for X values and the odd one for Y values.
	 */
	private boolean interlacedLayout = false;
	/**
	 * True when shared X values serve as the point headers, which rules out the interlaced layout.
	 */
	private boolean xHeadersActive = false;
	private int columnWidth = 0;
	/**
	 * Height of every row including the header row; the marker size is a third of it.
	 */
	private int rowHeight = 0;
	/**
	 * Column width captured in updateFitState before fitting or stretching changes columnWidth;
	 * contentSize uses it for the width it reports.
	 */
	private int stride = 0;
	/**
	 * Data area only: below the header row and right of the row-header column, sized by
	 * applyBounds.
	 */
	private Rectangle contentBounds = new Rectangle();
	/**
	 * Whole grid area including headers; paintCells skips cells that fall outside it.
	 */
	private Rectangle clipBounds = new Rectangle();
	/**
	 * Font for all cells; invalidateTitles calls resetFont on it.
	 */
	private FontState fontData = new FontState();
	private ColorSlot backColorData = new ColorSlot();
	private ColorSlot textColorData = new ColorSlot();
	private ColorSlot backColorDataAlternate = new ColorSlot();
	private ColorSlot textColorDataAlternate = new ColorSlot();
	private ColorSlot backColorHeader = new ColorSlot();
	private ColorSlot textColorHeader = new ColorSlot();
	private ColorSlot verticalGridColor = new ColorSlot();
	private ColorSlot horizontalGridColor = new ColorSlot();
	private boolean showMarkers = false;
	/**
	 * 0 for no bands, 1 to band alternate rows, 2 to band alternate columns, as read by the line
	 * passes.
	 */
	private int interlacedMode = 0;
	private boolean showHeader = false;
	/**
	 * 0 lets computeVisibleRange stretch columns and allows plot fitting; any other value also
	 * turns on compact mode through applyCompact.
	 */
	private int contentLayout = 0;
	private boolean showHiddenSeries = false;
	/**
	 * Percentage of the chart transform used as the size limit in event 4; 0 means no limit.
	 */
	private short maxSizePercentage = 0;
	private boolean hideXValues = false;
	private boolean useRawData = false;
	private boolean xValuesAsHeaders = false;
	private boolean readOnly = false;
	private CellAttributesCollection cellAttributes = null;
	/**
	 * getChartType returns 13 while this is set and 1 otherwise.
	 */
	private GridPosition boundSource = null;
	private HighlightDataGridAttributes highlightAttributes = null;
	private static final int SPAN_DOUBLE = 2;
	private static final int SPAN_SINGLE = 1;
	/**
	 * Default for maxSizePercentage in the constructor and in handleChange.
	 */
	private static final int DEFAULT_MAX_SIZE_PERCENTAGE = 25;

	public DataGrid()
	{
		this(null);
	}

	/**
	 * Sets the same defaults that handleChange uses: markers, header and X-value headers on,
	 * read-only, a 25 percent size limit, and the layout marked dirty.
	 */
	public DataGrid(ChartHost chartHost)
	{
		super(22);
		this.boundSource = null;
		this.host = chartHost;
		this.showMarkers = true;
		this.showHeader = true;
		this.interlacedMode = 0;
		// Visible counts start at -1 until computeVisibleRange sets them; that method never leaves
		// them below 1.
		this.columnState.visibleCount = -1;
		this.rowState.visibleCount = this.columnState.visibleCount;
		this.xValuesAsHeaders = true;
		this.maxSizePercentage = DEFAULT_MAX_SIZE_PERCENTAGE;
		// Each colour slot gets its own index here, except that both grid colours pass 21.
		this.backColorData.initialize(15);
		this.textColorData.initialize(16);
		this.backColorDataAlternate.initialize(17);
		this.textColorDataAlternate.initialize(18);
		this.backColorHeader.initialize(19);
		this.textColorHeader.initialize(20);
		this.verticalGridColor.initialize(21);
		this.horizontalGridColor.initialize(21);
		this.fontData.initialize();
		this.readOnly = true;
		this.contentLayout = 0;
		this.layoutDirty = true;
		setAutoSize(true);
		setIndex(3);
		setFlags(getFlags() | 1);
		setX(0);
		setCompactOffset(5);
		setZOrder(20);
		// Without a host, attachHost sets up the highlight attributes later.
		if (this.host != null)
		{
			refreshHighlight();
		}
	}

	public int getChartType()
	{
		return (this.boundSource != null) ? 13 : 1;
	}

	public com.belnevo.sfxnet.System.Object getBoundSource()
	{
		return this.boundSource;
	}

	/**
	 * True when hidden series are left out and the plot's rowIndex differs from its visibleSeries;
	 * display positions on the series axis must then be remapped by toVisibleIndex and by the skip
	 * loops in paintCells.
	 */
	private boolean hasSkippedRows()
	{
		return !this.showHiddenSeries && (this.host.getScaleInfo().rowIndex != this.host.getScaleInfo().visibleSeries);
	}

	public boolean isFitsWithoutScroll()
	{
		return this.fitsWithoutScroll;
	}

	@Override
	protected int getDefaultBorder()
	{
		return 0;
	}

	@Override
	protected int getDefaultDock()
	{
		return 3;
	}

	public Font getFont()
	{
		return this.fontData.resolveFont(this.host);
	}

	/**
	 * Calls requestLayout because the font drives row height and column width; the colour setters
	 * below only invalidate, since colours do not change the size.
	 */
	public void setFont(Font value)
	{
		this.fontData.setFont(value);
		requestLayout(true);
	}

	public Color getBackColorData()
	{
		return this.backColorData.resolveColor(this.host);
	}

	public void setBackColorData(Color value)
	{
		this.backColorData.setColor(value.copy());
		invalidate();
	}

	public Color getTextColorData()
	{
		return this.textColorData.resolveColor(this.host);
	}

	public void setTextColorData(Color value)
	{
		this.textColorData.setColor(value.copy());
		invalidate();
	}

	public Color getBackColorDataAlternate()
	{
		return this.backColorDataAlternate.resolveColor(this.host);
	}

	public void setBackColorDataAlternate(Color value)
	{
		this.backColorDataAlternate.setColor(value.copy());
		invalidate();
	}

	public Color getTextColorDataAlternate()
	{
		return this.textColorDataAlternate.resolveColor(this.host);
	}

	public void setTextColorDataAlternate(Color value)
	{
		this.textColorDataAlternate.setColor(value.copy());
		invalidate();
	}

	public Color getBackColorHeader()
	{
		return this.backColorHeader.resolveColor(this.host);
	}

	public void setBackColorHeader(Color value)
	{
		this.backColorHeader.setColor(value.copy());
		invalidate();
	}

	public Color getTextColorHeader()
	{
		return this.textColorHeader.resolveColor(this.host);
	}

	public void setTextColorHeader(Color value)
	{
		this.textColorHeader.setColor(value.copy());
		invalidate();
	}

	public Color getVerticalGridColor()
	{
		return this.verticalGridColor.resolveColor(this.host);
	}

	public void setVerticalGridColor(Color value)
	{
		this.verticalGridColor.setColor(value.copy());
		invalidate();
	}

	public Color getHorizontalGridColor()
	{
		return this.horizontalGridColor.resolveColor(this.host);
	}

	public void setHorizontalGridColor(Color value)
	{
		this.horizontalGridColor.setColor(value.copy());
		invalidate();
	}

	public int getContentLayout()
	{
		return (this.contentLayout);
	}

	/**
	 * Besides compact mode, contentLayout decides column stretching and plot fitting, so the
	 * layout is marked dirty.
	 */
	public void setContentLayout(int value)
	{
		this.contentLayout = value;
		applyCompact();
		this.layoutDirty = true;
		invalidate();
	}

	public int getInterlacedMode()
	{
		return this.interlacedMode;
	}

	/**
	 * Only repaints, because banding changes fills and text colours but not sizes.
	 */
	public void setInterlacedMode(int value)
	{
		this.interlacedMode = value;
		invalidate();
	}

	public boolean isShowMarkers()
	{
		return this.showMarkers;
	}

	/**
	 * Marker widths are added to header widths in measureColumns and measureRows, so the layout
	 * must be redone.
	 */
	public void setShowMarkers(boolean value)
	{
		this.showMarkers = value;
		this.layoutDirty = true;
		invalidate();
	}

	public boolean isShowHeader()
	{
		return this.showHeader;
	}

	public void setShowHeader(boolean value)
	{
		this.showHeader = value;
		requestLayout(true);
	}

	public boolean isShowHiddenSeries()
	{
		return this.showHiddenSeries;
	}

	public void setShowHiddenSeries(boolean value)
	{
		this.showHiddenSeries = value;
		requestLayout(true);
	}

	/**
	 * The scroll position follows the points axis: the columns normally, the rows when transposed.
	 */
	public int getScrollPosition()
	{
		return this.transposed ? this.rowState.scrollOffset : this.columnState.scrollOffset;
	}

	/**
	 * Writes the offset straight into the state and moves an existing scroll bar;
	 * computeVisibleRange later clamps it to the number of hidden positions.
	 */
	public void setScrollPosition(int value)
	{
		if (this.transposed)
		{
			this.rowState.scrollOffset = value;
			this.rowState.syncScrollBar();
		}
		else
		{
			this.columnState.scrollOffset = value;
			this.columnState.syncScrollBar();
		}
		invalidate();
	}

	/**
	 * Calls prepareLayout on the host before reading the counts, then returns how many positions
	 * lie beyond the visible window on the points axis; 12 points with 5 visible gives 7.
	 */
	public int getScrollSize()
	{
		Debug.assertTrue(getParent() != null);
		this.host.prepareLayout(null, false, Rectangle.EMPTY.copy());
		return this.transposed ? (this.rowState.count - this.rowState.visibleCount) : (this.columnState.count - this.columnState.visibleCount);
	}

	public short getMaxSizePercentage()
	{
		return this.maxSizePercentage;
	}

	/**
	 * Only invalidates; the value is read when event 4 computes the size limit.
	 */
	public void setMaxSizePercentage(short value)
	{
		this.maxSizePercentage = value;
		invalidate();
	}

	public boolean isHideXValues()
	{
		return this.hideXValues;
	}

	public void setHideXValues(boolean value)
	{
		this.hideXValues = value;
		requestLayout(true);
	}

	public boolean isXValuesAsHeaders()
	{
		return this.xValuesAsHeaders;
	}

	public void setXValuesAsHeaders(boolean value)
	{
		this.xValuesAsHeaders = value;
		requestLayout(true);
	}

	public HighlightDataGridAttributes getHighlightAttributes()
	{
		return (this.highlightAttributes);
	}

	public boolean isUseRawData()
	{
		return this.useRawData;
	}

	public void setUseRawData(boolean value)
	{
		this.useRawData = value;
		requestLayout(true);
	}

	public boolean getReadOnly()
	{
		return (this.readOnly);
	}

	public void setReadOnly(boolean value)
	{
		this.readOnly = value;
	}

	/**
	 * Created on first use with the current host; handleChange may also replace it from the
	 * property bag.
	 */
	public CellAttributesCollection getCellAttributes()
	{
		if (this.cellAttributes == null)
			this.cellAttributes = new CellAttributesCollection(this.host);
		return (this.cellAttributes);
	}

	private void refreshCompactMode()
	{
		applyCompact();
	}

	/**
	 * Drops the cached font and the data source, so the next updateLayout resolves both again.
	 */
	@Override
	protected void invalidateTitles(boolean layoutTitles)
	{
		super.invalidateTitles(layoutTitles);
		this.fontData.resetFont();
		this.dataSource = null;
	}

	public void setOwner(ChartHost owner) { attachHost(owner); }

	/**
	 * Links both attribute collections to the new host and forces a fresh layout, since all
	 * measurements come from the host.
	 */
	public void attachHost(ChartHost ch)
	{
		this.host = ch;
		ChartLinker.link(this.cellAttributes, ch);
		refreshHighlight();
		this.layoutDirty = true;
	}

	/**
	 * Each persisted property is wrapped with its current value and its default, passed to the
	 * bag, and read back from the wrapper, so the field ends with whatever value the bag leaves
	 * there.
	 */
	@Override
	public void handleChange(boolean start, ChartPropertyBag bag)
	{
		super.handleChange(start, bag);
		this.fontData.applyFont("Font", bag);
		// The enum properties convert the int field to its enum form for the bag and then back to
		// an int.
		this.contentLayout = ContentLayout.Underlying.toValue(bag.resolveEnum("ContentLayout", ContentLayout.Underlying.fromValue(this.contentLayout), ContentLayout.Underlying.fromValue(0)));
		this.interlacedMode = Interlaced.Underlying.toValue(bag.resolveEnum("Interlaced", Interlaced.Underlying.fromValue(this.interlacedMode), Interlaced.Underlying.fromValue(0)));
		this.backColorData.applyChange("BackColorData", bag);
		this.textColorData.applyChange("TextColorData", bag);
		this.backColorDataAlternate.applyChange("BackColorDataAlternate", bag);
		this.textColorDataAlternate.applyChange("TextColorDataAlternate", bag);
		this.verticalGridColor.applyChange("VerticalGridColor", bag);
		this.horizontalGridColor.applyChange("HorizontalGridColor", bag);
		this.backColorHeader.applyChange("BackColorHeader", bag);
		this.textColorHeader.applyChange("TextColorHeader", bag);
		ChartPropertyBag.BooleanProperty boolProperty = new ChartPropertyBag.BooleanProperty("ShowMarkers", this.showMarkers, true);
		bag.setBooleanProperty(boolProperty);
		this.showMarkers = boolProperty.value;
		boolProperty = new ChartPropertyBag.BooleanProperty("ShowHeader", this.showHeader, true);
		bag.setBooleanProperty(boolProperty);
		this.showHeader = boolProperty.value;
		boolProperty = new ChartPropertyBag.BooleanProperty("ShowHiddenSeries", this.showHiddenSeries, false);
		bag.setBooleanProperty(boolProperty);
		this.showHiddenSeries = boolProperty.value;
		ChartPropertyBag.ShortRangeProperty shortProperty = new ChartPropertyBag.ShortRangeProperty("MaxSizePercentage", this.maxSizePercentage, (short) DEFAULT_MAX_SIZE_PERCENTAGE);
		bag.setShortRangeProperty(shortProperty);
		this.maxSizePercentage = shortProperty.value;
		boolProperty = new ChartPropertyBag.BooleanProperty("ReadOnly", this.readOnly, true);
		bag.setBooleanProperty(boolProperty);
		this.readOnly = boolProperty.value;
		boolProperty = new ChartPropertyBag.BooleanProperty("UseRawData", this.useRawData, false);
		bag.setBooleanProperty(boolProperty);
		this.useRawData = boolProperty.value;
		boolProperty = new ChartPropertyBag.BooleanProperty("XValuesAsHeaders", this.xValuesAsHeaders, true);
		bag.setBooleanProperty(boolProperty);
		this.xValuesAsHeaders = boolProperty.value;
		// The cell and highlight collections are replaced by whatever object the bag resolves for
		// their names.
		this.cellAttributes = (CellAttributesCollection) bag.resolveValue("Cells", this.cellAttributes, "CellAttributesCollection", 4);
		this.highlightAttributes = (HighlightDataGridAttributes) bag.resolveValue("Highlight", this.highlightAttributes, "HighlightDataGridAttributes", 0);
		// FirstColumn and FirstRow persist the scroll offsets; computeVisibleRange clamps them at
		// the next layout.
		ChartPropertyBag.IntProperty intProperty = new ChartPropertyBag.IntProperty("FirstColumn", this.columnState.scrollOffset, 0);
		bag.setIntProperty(intProperty);
		this.columnState.scrollOffset = intProperty.value;
		intProperty = new ChartPropertyBag.IntProperty("FirstRow", this.rowState.scrollOffset, 0);
		bag.setIntProperty(intProperty);
		this.rowState.scrollOffset = intProperty.value;
		// HideXValues is exchanged only for bag version 8 or later; older bags leave the field as
		// it is.
		if (bag.getVersion() >= 8)
		{
			boolProperty = new ChartPropertyBag.BooleanProperty("HideXValues", this.hideXValues, false);
			bag.setBooleanProperty(boolProperty);
			this.hideXValues = boolProperty.value;
		}
		// Docking may have changed along with the properties, so the transposed flag and compact
		// mode are refreshed.
		this.transposed = isDockedLeftRight();
		applyCompact();
	}

	/**
	 * Does nothing without a host.
	 */
	private void sendNotification(int info)
	{
		if (this.host != null)
		{
			this.host.invalidate(info);
		}
	}

	/**
	 * Creates the highlight attributes on the first call and reuses them afterwards, then links
	 * them to the current host.
	 */
	private void refreshHighlight()
	{
		ChartHost owner = null;
		if (this.highlightAttributes == null)
		{
			this.highlightAttributes = new HighlightDataGridAttributes(owner);
		}
		else
		{
			this.highlightAttributes.setOwner(owner);
		}
		ChartLinker.link(this.highlightAttributes, this.host);
	}

	/**
	 * Works in screen terms: the horizontal bar always moves the column offset and the vertical
	 * bar the row offset, whatever the transposition.
	 */
	public void onScroll(ScrollBar scrollBar)
	{
		if (scrollBar.isHorizontal())
		{
			this.columnState.scrollOffset = scrollBar.getPosition();
		}
		else
		{
			this.rowState.scrollOffset = scrollBar.getPosition();
		}
		invalidate();
	}

	// ModelHolder's names for onScroll and getScrollBar.
	public void setModel(ScrollBar model) { this.onScroll(model); }
	public ScrollBar getModel(boolean horizontal) { return this.getScrollBar(horizontal); }

	/**
	 * Lays out first, then creates the requested bar on demand, sized to the content width or
	 * height; the bar stays in its ScrollState until paintScrollBars drops it.
	 */
	public ScrollBar getScrollBar(boolean horizontal)
	{
		Debug.assertTrue(this.host != null);
		this.host.prepareLayout(null, false, Rectangle.EMPTY.copy());
		if (horizontal)
		{
			if (this.columnState.scrollBar == null)
			{
				this.columnState.attachScrollBar(this, this.contentBounds.getWidth(), 3);
			}
			return this.columnState.scrollBar;
		}
		if (this.rowState.scrollBar == null)
		{
			this.rowState.attachScrollBar(this, this.contentBounds.getHeight(), 6);
		}
		return this.rowState.scrollBar;
	}

	public String getDescription()
	{
		return this.getStringProperty(1);
	}

	@Override
	protected int dispatchEvent(int eventId, com.belnevo.sfxnet.System.Object param)
	{
		switch (eventId)
		{
			case 0:
				refreshCompactMode();
				break;
			case 2:
				// Only a true argument marks the layout dirty.
				if (com.belnevo.sfxnet.System.Boolean.unbox(param))
				{
					this.layoutDirty = true;
				}
				break;
			case 3:
				this.layoutDirty = true;
				// The layout is always marked dirty; a non-zero argument also repaints.
				if (Int32.toInt(param) != 0)
				{
					invalidate();
				}
				break;
			case 4:
			{
				// Measures the grid for a size request. The transform size is scaled by
				// maxSizePercentage, so 25 percent of 800 by 600 gives a limit of 200 by 150.
				RenderState state = (RenderState) param;
				boolean horizontalDock = ChartRenderHelper.isOddIndex(state.offsetX);
				boolean verticalDock = ChartRenderHelper.isEvenIndex(state.offsetX);
				int width = state.transform.getWidth();
				int height = state.transform.getHeight();
				if (this.maxSizePercentage != 0)
				{
					width = (width * this.maxSizePercentage) / 100;
					height = (height * this.maxSizePercentage) / 100;
				}
				Rectangle bounds = new Rectangle();
				// A horizontal dock keeps the full buffer width and takes the limited height; a
				// vertical dock keeps the full buffer height and takes the limited width.
				if (horizontalDock)
				{
					bounds.setBounds(0, 0, state.secondaryBuffer.getWidth(), height);
				}
				else if (verticalDock)
				{
					bounds.setBounds(0, 0, width, state.secondaryBuffer.getHeight());
				}
				else
				{
					bounds.setBounds(0, 0, state.secondaryBuffer.getWidth(), state.secondaryBuffer.getHeight());
				}
				PaintContext painter = new PaintContext(state.renderer, bounds, state.dirty);
				measureGrid(painter);
				bounds.assign(painter.bounds);
				// The needed size goes into primaryBuffer, 10 pixels larger on each side where a
				// scroll bar will be drawn.
				state.primaryBuffer.assign(contentSize());
				if (hasHorizontalScrollBar())
				{
					state.primaryBuffer.setHeight(state.primaryBuffer.getHeight() + 10);
				}
				if (hasVerticalScrollBar())
				{
					state.primaryBuffer.setWidth(state.primaryBuffer.getWidth() + 10);
				}
				// Marked dirty again so that the real arrange measures once more against its final
				// bounds.
				this.layoutDirty = true;
				break;
			}
			case 8:
				if (this.host != null)
				{
					// Only a Canvas argument is passed on; any other argument sends null.
					this.host.applyRenderFlags(param instanceof Canvas ? (Canvas) param : null);
				}
				break;
			case 11:
				if (this.highlightAttributes != null)
				{
				}
				// Event 11 notifies the host with 65536.
				sendNotification(65536);
				break;
			default:
				break;
		}
		return 0;
	}

	@Override
	protected TextBlock layoutTitle(ChartElement.TitleLayoutArgs args)
	{
		Debug.assertTrue(this.host != null);
		if (this.layoutDirty)
		{
			PaintContext painter = new PaintContext(args.owner, args.bounds, false);
			measureGrid(painter);
			args.bounds.assign(painter.bounds);
		}
		TextBlock size = contentSize().copy();
		if (hasVerticalScrollBar())
		{
			size.setWidth(size.getWidth() + 10);
		}
		if (hasHorizontalScrollBar())
		{
			size.setHeight(size.getHeight() + 10);
		}
		// The alignment follows contentLayout.
		args.alignment = this.contentLayout;
		return (size);
	}

	@Override
	protected boolean doArrange(ChartElement.MeasureArgs args)
	{
		// Any of the 0x3000 flag bits makes this a dry run: painting skips the scroll bars and
		// leaves the layout dirty.
		boolean dry = (args.flags & 0x3000) != 0;
		ChartView view = new ChartView(this.host instanceof Chart ? (Chart) this.host : null, args.state.painter);
		view.initLayout(false);
		// The layout writes the grid bounds and the clip rectangle back into the arrange state
		// before painting.
		if (this.layoutDirty)
		{
			LayoutContext query = new LayoutContext(args.state.painter, args.state.bounds, dry, args.state.contentBounds);
			updateLayout(query);
			args.state.bounds.assign(query.bounds);
			args.state.contentBounds.assign(query.clipBounds);
		}
		paintRegion(view, args.state.bounds.copy(), dry);
		// The view holds drawing resources and is released after every arrange.
		view.releaseResources();
		return true;
	}

	private TextBlock contentSize()
	{
		// Width is the row header plus stride times the visible columns plus 1; height is one row
		// per visible row, plus the header row when shown, plus 1. A 60-pixel header, stride 40
		// and 5 columns give 261; 8 rows of 20 with a header give 181.
		return new TextBlock(this.rowState.headerSize + (this.stride * this.columnState.visibleCount) + 1, (this.showHeader ? (this.rowHeight * (this.rowState.visibleCount + 1)) : (this.rowHeight * this.rowState.visibleCount)) + 1);
	}

	public int updateCommands()
	{
		// Checks command 29540 plus the element index and always returns 99.
		int commandId = 29540 + getIndex();
		this.host.getCommand(commandId).setChecked(true);
		return 99;
	}

	// Version-8 callers (BarHitElement) ask for the menu of a series target by this name; the version-7 data grid
	// has one menu for every target, the one updateCommands gives (as LegendBox.getMenuId does).
	public int executeCommand(CommandTarget target) { return updateCommands(); }

	public static class CommandTarget
	{
		public int seriesIndex = 0;
		public String title = null;

		public CommandTarget(int seriesIndex, String title)
		{
			this.seriesIndex = seriesIndex;
			this.title = title;
		}
	}

	public void handleCommand(ChartElement3.CommandArgs args)
	{
		// The command id is read from eventArgs.width and its argument from eventArgs.height.
		switch (args.eventArgs.width)
		{
			case 29465:
			{
				// The helper picks a font starting from the current one; the handled flag reports
				// whether the holder owns the returned font, and setFont then relayouts.
				ChartRenderHelper.FontHolder holder = new ChartRenderHelper.FontHolder(getFont(), args.handled);
				Font font = ChartRenderHelper.getFont(holder);
				args.handled = holder.ownsFont;
				setFont(font);
				break;
			}
			case 29540:
				// Command 29540 sets the element index from the argument.
				setIndex(args.eventArgs.height);
				break;
			default:
				break;
		}
	}

	public String getStringProperty(int marker)
	{
		// Only marker 1 has a value, the element's descriptor; every other marker gives null.
		switch (marker)
		{
			case 1:
				return super.getDescriptor();
			default:
				return null;
		}
	}

	public com.belnevo.sfxnet.System.Object getObjectProperty(int marker)
	{
		return null;
	}

	public boolean getBooleanProperty(int first, int second)
	{
		return false;
	}

	private void paintRegion(ChartView view, Rectangle bounds, boolean dryRun)
	{
		// Recomputes the content and clip areas from the arrange bounds, which may differ from
		// those of the last layout.
		applyBounds(bounds.copy());
		// The passes run in a fixed order so that later ones draw over earlier ones: background,
		// row lines and bands, column lines and bands, row headers, column headers, then cells.
		// Each pass receives the shared CellRenderState, and its changes are copied back before
		// the next pass.
		Canvas g = view.backgroundPainter;
		view.m_flags |= 4;
		paintBackground(view);
		CellRenderState state = new CellRenderState(this, view, g);
		int oldQuality = g.getFlags();
		// The two low flag bits are cleared while the grid is drawn, and the old flags are
		// restored afterwards.
		g.setFlags(oldQuality & ~3);
		RowLinesPass rowLines = new RowLinesPass(view.backgroundPainter, state);
		paintRowLines(rowLines);
		state.assign(rowLines.cellState);
		ColumnLinesPass columnLines = new ColumnLinesPass(view.backgroundPainter, state);
		paintColumnLines(columnLines);
		state.assign(columnLines.cellState);
		SeriesRowPass rowHeaders = new SeriesRowPass(view, state);
		paintSeriesRows(rowHeaders);
		state.assign(rowHeaders.cellState);
		// Column headers are drawn only when the header row is shown, matching the row that
		// applyBounds reserves.
		if (this.showHeader)
		{
			SeriesColumnPass columnHeaders = new SeriesColumnPass(view, state);
			paintSeriesColumns(columnHeaders);
			state.assign(columnHeaders.cellState);
		}
		CellPass cells = new CellPass(state);
		paintCells(cells);
		state.assign(cells.cellState);
		g.setFlags(oldQuality);
		// Releases the highlight settings and the label renderers held by the state.
		state.dispose();
		// A dry run draws no scroll bars and marks the layout dirty, so the next real arrange
		// measures again.
		if (dryRun)
		{
			this.layoutDirty = true;
		}
		else
		{
			paintScrollBars(g);
		}
	}

	private void paintBackground(ChartView view)
	{
		// Unless the view is in state 512 (the state CellRenderState treats as selected), fills
		// the header strip with the header colour and fills the data area, widened leftwards over
		// the row-header column, with the data colour. In state 512 only a line along the top edge
		// is drawn with the selection pen.
		if (!view.hasState(512))
		{
			if (this.showHeader)
			{
				Brush headerBrush = new SolidBrush(getBackColorHeader().copy());
				Rectangle headerRect = new Rectangle(this.contentBounds.getX(), this.clipBounds.getY(), this.contentBounds.getWidth(), this.rowHeight);
				view.backgroundPainter.fillBounds(headerBrush, headerRect.copy());
				headerBrush.dispose();
			}
			Brush dataBrush = new SolidBrush(getBackColorData().copy());
			view.backgroundPainter.fillRectangle(dataBrush, this.clipBounds.getX(), this.contentBounds.getY(), this.contentBounds.getWidth() + this.rowState.headerSize, this.contentBounds.getHeight());
			dataBrush.dispose();
		}
		else
		{
			view.backgroundPainter.drawLine(GraphicsPens.selectionPen(), this.contentBounds.getX(), this.clipBounds.getY(), this.contentBounds.getRight(), this.clipBounds.getY());
		}
	}

	private void paintRowLines(RowLinesPass pass)
	{
		// Draws horizontal grid lines across the row headers and the data, plus row bands in
		// interlaced mode 1.
		Brush lineBrush = new SolidBrush((pass.cellState.selected ? Color.selectedForeColor() : getHorizontalGridColor()).copy());
		Brush alternateBrush = null;
		if (this.interlacedMode == 1)
		{
			alternateBrush = new SolidBrush((pass.cellState.selected ? Color.selectedBackColor() : getBackColorDataAlternate()).copy());
		}
		// One-pixel line spanning from the left of the row headers to the right edge of the data
		// area.
		Rectangle horizontalLine = new Rectangle(this.clipBounds.getX(), 0, this.contentBounds.getWidth() + (this.contentBounds.getX() - this.clipBounds.getX()), 1);
		Rectangle rowRect = new Rectangle(this.clipBounds.getX(), this.contentBounds.getY(), this.rowState.headerSize, this.rowHeight);
		if (this.showHeader)
		{
			pass.graphics.fillRectangle(lineBrush, this.contentBounds.getX(), this.clipBounds.getY(), this.contentBounds.getWidth(), 1);
		}
		for (int index = 0; index < this.rowState.visibleCount; index++)
		{
			// Each row's bottom is scaled from its ordinal over the content height rather than
			// added up from rowHeight, so the last row ends at the content bottom.
			rowRect.setHeight((this.contentBounds.getY() + ChartRenderHelper.multiplyDivide(index + 1, this.contentBounds.getHeight(), this.rowState.visibleCount)) - rowRect.getY());
			horizontalLine.setY(rowRect.getY());
			// Banding uses the absolute row index, so a band stays with its data row while
			// scrolling; the band is filled under the line using the fixed rowHeight.
			if (this.interlacedMode == 1 && ((index + this.rowState.scrollOffset) % 2) == 1)
			{
				pass.graphics.fillRectangle(alternateBrush, horizontalLine.getX() + 1, horizontalLine.getY() + 1, horizontalLine.getWidth() - 1, this.rowHeight);
			}
			pass.graphics.fillBounds(lineBrush, horizontalLine.copy());
			rowRect.setY(rowRect.getBottom());
		}
		// Closing line under the last visible row.
		horizontalLine.setY(this.contentBounds.getBottom());
		pass.graphics.fillBounds(lineBrush, horizontalLine.copy());
		lineBrush.dispose();
		if (alternateBrush != null)
		{
			alternateBrush.dispose();
		}
	}

	private void paintSeriesRows(SeriesRowPass pass)
	{
		// with interleaved X rows only every second row carries a label
		boolean shouldInterlace = this.interlacedLayout && (!this.transposed);
		// Draws the row-header labels, asking the row label cache for text one row at a time and
		// stopping as soon as it has no more. The loop ends at the visible window or at the last
		// row, whichever comes first.
		int endIndex = MathUtil.min(this.rowState.scrollOffset + this.rowState.visibleCount, this.rowState.count);
		int firstIndex = toVisibleIndex(this.rowState.scrollOffset, true);
		if (shouldInterlace)
		{
			// With two rows per series, the data index is halved rounding up: scroll offset 3
			// gives 2, because odd row 3 has no label and the next labelled row, 4, belongs to
			// series 2.
			firstIndex = (firstIndex + 1) / 2;
		}
		ItemRenderer.ViewState viewState = new ItemRenderer.ViewState(pass.location, false, false, false);
		// The cache is prepared for this view here and released by removeItem at the end; the
		// result of setItem is passed through to drawRowMarker.
		this.rowState.cache.addEntry(viewState);
		boolean markerRight = this.rowState.cache.setItem(pass.location);
		// Label flags value 2 is requested only when the host draws high-quality text, otherwise
		// 0.
		int outline = this.host.isHighQualityText() ? 2 : 0;
		Color cellBackColor = (this.interlacedMode == 1 ? getTextColorDataAlternate() : Color.EMPTY).copy();
		pass.cellState.setColors(this.transposed ? 1 : 0, getTextColorData().copy(), cellBackColor.copy(), outline);
		// The view's series or point offset is advanced to the first visible entry, so the first
		// cache request returns that entry's label.
		if (this.transposed)
		{
			pass.location.pointOffset = pass.location.pointOffset + pass.location.pointStep * firstIndex;
		}
		else
		{
			pass.location.seriesOffset = pass.location.seriesOffset + pass.location.seriesStep * firstIndex;
		}
		String text = null;
		String bodyText = null;
		int labelIndex = 0;
		SharedMarker labelFormat = null;
		int rowIndex = this.rowState.scrollOffset;
		Rectangle bounds = new Rectangle(this.clipBounds.getX(), this.contentBounds.getY(), this.rowState.headerSize, this.rowHeight);
		while (rowIndex < endIndex)
		{
			bounds.setHeight((this.contentBounds.getY() + ChartRenderHelper.multiplyDivide(rowIndex - this.rowState.scrollOffset + 1, this.contentBounds.getHeight(), this.rowState.visibleCount)) - bounds.getY());
			// In the interlaced layout only even rows get a label, but every row still advances
			// the bounds.
			if (!shouldInterlace || (rowIndex & 1) == 0)
			{
				// Hidden series are included when they are shown or when the rows are points; the
				// previous texts, style and count go in and come back updated.
				ItemRenderer.Request request = new ItemRenderer.Request(pass.location, this.showHiddenSeries || this.transposed, text, bodyText, labelFormat, labelIndex);
				boolean found = this.rowState.cache.handleRequest(request);
				text = request.text1;
				bodyText = request.text2;
				labelFormat = request.style;
				labelIndex = request.count;
				if (!found)
				{
					break;
				}
				// Label choice: the first string when header text exists and the grid is
				// transposed, otherwise the second.
				String label = (this.hasHeaderText && this.transposed) ? text : bodyText;
				// Row headers use the alternate renderer on odd rows in mode 1.
				boolean alternate = this.interlacedMode == 1 && (rowIndex % 2) == 1;
				CellRenderState.CellInfo info = new CellRenderState.CellInfo(true, labelIndex, labelIndex, rowIndex, -1, bounds, label, this.rowState, alternate, markerRight);
				pass.cellState.paintCell(info);
				bounds.assign(info.bounds);
				// paintCell may adjust the bounds and the state, so both are read back.
				this.rowState.assign(info.scrollState);
			}
			rowIndex++;
			bounds.setY(bounds.getBottom());
		}
		this.rowState.cache.removeItem(pass.location);
	}

	private void paintColumnLines(ColumnLinesPass pass)
	{
		// Draws the vertical grid lines and, in interlaced mode 2, column bands.
		Brush lineBrush = new SolidBrush((pass.cellState.selected ? Color.selectedForeColor() : getVerticalGridColor()).copy());
		Brush alternateBrush = null;
		if (this.interlacedMode == 2)
		{
			alternateBrush = new SolidBrush((pass.cellState.selected ? Color.selectedBackColor() : getBackColorDataAlternate()).copy());
		}
		// The first line is the left edge of the row-header column, over the data height only; the
		// line is then stretched to cover the header row as well.
		Rectangle verticalLine = new Rectangle(this.clipBounds.getX(), this.contentBounds.getY(), 1, this.contentBounds.getHeight() + 1);
		pass.graphics.fillBounds(lineBrush, verticalLine.copy());
		verticalLine.setY(this.clipBounds.getY());
		verticalLine.setHeight(this.contentBounds.getHeight() + (this.contentBounds.getY() - this.clipBounds.getY()));
		Rectangle columnRect = new Rectangle(this.contentBounds.getX(), this.clipBounds.getY(), this.columnWidth, this.rowHeight);
		for (int index = 0; index < this.columnState.visibleCount; index++)
		{
			// Column edges are scaled from the ordinal like the rows, so the last column ends at
			// the content width.
			columnRect.setWidth((this.contentBounds.getX() + ChartRenderHelper.multiplyDivide(index + 1, this.contentBounds.getWidth(), this.columnState.visibleCount)) - columnRect.getX());
			verticalLine.setX(columnRect.getX());
			// Columns band on even absolute indices, filled using the fixed columnWidth.
			if (this.interlacedMode == 2 && ((index + this.columnState.scrollOffset) % 2) == 0)
			{
				pass.graphics.fillRectangle(alternateBrush, verticalLine.getX() + 1, this.contentBounds.getY() + 1, this.columnWidth, this.contentBounds.getHeight() - 1);
			}
			pass.graphics.fillBounds(lineBrush, verticalLine.copy());
			columnRect.setX(columnRect.getRight());
		}
		// When the window runs past the last column, an extra line is drawn at the last edge
		// reached.
		if ((this.columnState.scrollOffset + this.columnState.visibleCount) > this.columnState.count)
		{
			verticalLine.setX(columnRect.getX());
			pass.graphics.fillBounds(lineBrush, verticalLine.copy());
		}
		// The right edge is one pixel taller to meet the closing horizontal line.
		verticalLine.setX(this.contentBounds.getRight());
		verticalLine.setHeight(verticalLine.getHeight() + 1);
		pass.graphics.fillBounds(lineBrush, verticalLine.copy());
		lineBrush.dispose();
		if (alternateBrush != null)
		{
			alternateBrush.dispose();
		}
	}

	private void paintSeriesColumns(SeriesColumnPass pass)
	{
		// Draws the column-header labels the same way paintSeriesRows draws row headers, with the
		// axes' roles swapped; here interlacing applies only when transposed, because only then do
		// the columns list the X and Y rows of each series.
		boolean shouldInterlace = this.interlacedLayout && this.transposed;
		int endIndex = MathUtil.min(this.columnState.scrollOffset + this.columnState.visibleCount, this.columnState.count);
		int firstIndex = toVisibleIndex(this.columnState.scrollOffset, false);
		if (shouldInterlace)
		{
			firstIndex = (firstIndex + 1) / 2;
		}
		ItemRenderer.ViewState viewState = new ItemRenderer.ViewState(pass.location, false, false, false);
		this.columnState.cache.addEntry(viewState);
		boolean markerRight = this.columnState.cache.setItem(pass.location);
		int columnIndex = this.columnState.scrollOffset;
		// Header labels use the header text colour, no alternate colour and flags value 1; the
		// render mode is the opposite of the one used for row headers.
		pass.cellState.setColors(this.transposed ? 0 : 1, getTextColorHeader().copy(), Color.EMPTY.copy(), 1);
		if (this.transposed)
		{
			pass.location.seriesOffset = pass.location.seriesOffset + pass.location.seriesStep * firstIndex;
		}
		else
		{
			pass.location.pointOffset = pass.location.pointOffset + pass.location.pointStep * firstIndex;
		}
		Rectangle bounds = new Rectangle(this.contentBounds.getX(), this.clipBounds.getY(), this.columnWidth, this.rowHeight);
		String seriesTitle = null;
		String valueTitle = null;
		SharedMarker labelFormat = null;
		int labelIndex = 0;
		while (columnIndex < endIndex)
		{
			bounds.setWidth((this.contentBounds.getX() + ChartRenderHelper.multiplyDivide(columnIndex - this.columnState.scrollOffset + 1, this.contentBounds.getWidth(), this.columnState.visibleCount)) - bounds.getX());
			if (!shouldInterlace || (columnIndex & 1) == 0)
			{
				// Hidden series count here when they are shown or when the columns are points.
				ItemRenderer.Request request = new ItemRenderer.Request(pass.location, this.showHiddenSeries || !this.transposed, seriesTitle, valueTitle, labelFormat, labelIndex);
				boolean found = this.columnState.cache.handleRequest(request);
				seriesTitle = request.text1;
				valueTitle = request.text2;
				labelFormat = request.style;
				labelIndex = request.count;
				if (!found)
				{
					break;
				}
				// Header title: the series title when header text exists and the grid is not
				// transposed, otherwise the value title.
				String headerTitle = (this.hasHeaderText && !this.transposed) ? seriesTitle : valueTitle;
				// Column headers pass -1 as the row and never use the alternate renderer.
				CellRenderState.CellInfo info = new CellRenderState.CellInfo(true, labelIndex, labelIndex, -1, columnIndex, bounds, headerTitle, this.columnState, false, markerRight);
				pass.cellState.paintCell(info);
				bounds.assign(info.bounds);
				this.columnState.assign(info.scrollState);
			}
			columnIndex++;
			bounds.setX(bounds.getRight());
		}
		this.columnState.cache.removeItem(pass.location);
	}

	private void paintCells(CellPass pass)
	{
		// Draws the formatted data values for every visible cell that meets the clip area, walking
		// display rows and columns while keeping the matching data indices in rowData and
		// columnData.
		int width = this.contentBounds.getWidth();
		int height = this.contentBounds.getHeight();
		int columnEnd = MathUtil.min(this.columnState.scrollOffset + this.columnState.visibleCount, this.columnState.count);
		int firstColumnData = toVisibleIndex(this.columnState.scrollOffset, false);
		int rowEnd = MathUtil.min(this.rowState.scrollOffset + this.rowState.visibleCount, this.rowState.count);
		int firstRowData = toVisibleIndex(this.rowState.scrollOffset, true);
		// Any interlaced mode gives cells an alternate text colour; render mode 2 marks data
		// cells.
		Color cellBackColor = (this.interlacedMode != 0 ? getTextColorDataAlternate() : Color.EMPTY).copy();
		pass.cellState.setColors(2, getTextColorData().copy(), cellBackColor.copy(), 2);
		int rowData = firstRowData;
		Rectangle current = this.contentBounds.copy();
		int rowIndex = this.rowState.scrollOffset;
		while (rowIndex < rowEnd)
		{
			current.setHeight((this.contentBounds.getY() + ChartRenderHelper.multiplyDivide(rowIndex - this.rowState.scrollOffset + 1, height, this.rowState.visibleCount)) - current.getY());
			// Rows wholly above the clip area are skipped; the first row starting below it ends
			// the whole method.
			if (current.getBottom() >= this.clipBounds.getY())
			{
				if (current.getY() > this.clipBounds.getBottom())
				{
					return;
				}
				// skip hidden series along the rows
				if (!this.transposed && hasSkippedRows())
				{
					// Advances rowData to the next visible series; with two rows per series it
					// moves in steps of 2, so row 4 of a hidden series 2 becomes row 6.
					int step = this.interlacedLayout ? 2 : 1;
					for (; !isIndexVisible(rowData / step); rowData += step)
					{
					}
				}
				int columnData = firstColumnData;
				current.setX(this.contentBounds.getX());
				int columnIndex = this.columnState.scrollOffset;
				while (columnIndex < columnEnd)
				{
					current.setWidth((this.contentBounds.getX() + ChartRenderHelper.multiplyDivide(columnIndex - this.columnState.scrollOffset + 1, width, this.columnState.visibleCount)) - current.getX());
					if (current.getRight() >= this.clipBounds.getX())
					{
						// A column past the clip's right edge ends only the current row.
						if (current.getX() > this.clipBounds.getRight())
						{
							break;
						}
						// skip hidden series along the columns
						if (this.transposed && hasSkippedRows())
						{
							// In the transposed layout the series run along the columns, so the
							// same skipping applies to columnData.
							int step = this.interlacedLayout ? 2 : 1;
							for (; !isIndexVisible(columnData / step); columnData += step)
							{
							}
						}
						CellLocation location = new CellLocation(rowData, columnData, null, 0, 0, false);
						// resolveCell also fills in the axis and the series and point indices used
						// to format and style the cell.
						double value = resolveCell(location);
						Axis axis = location.axis;
						int seriesIndex = location.seriesIndex;
						int pointIndex = location.pointIndex;
						String text;
						// An empty value draws no text, but the cell still gets its attributes or
						// highlight.
						if (DataValues.isEmpty(value))
						{
							text = null;
						}
						else
						{
							// Values are divided by the axis scale unit before formatting.
							text = axis.getValueFormat().formatValue(value / axis.getScaleUnit());
						}
						// Mode 1 marks odd absolute rows as alternate, mode 2 odd absolute
						// columns.
						boolean alternate = this.interlacedMode == 1 && rowIndex % 2 != 0 || this.interlacedMode == 2 && columnIndex % 2 != 0;
						CellRenderState.CellInfo info = new CellRenderState.CellInfo(false, seriesIndex, pointIndex, rowIndex, columnIndex, current, text, this.columnState, alternate, false);
						pass.cellState.paintCell(info);
						current.assign(info.bounds);
						this.columnState.assign(info.scrollState);
					}
					columnIndex++;
					// The data index advances with the display index; the skip loops above only
					// move it further when a series is hidden.
					columnData++;
					current.setX(current.getRight());
				}
			}
			rowIndex++;
			rowData++;
			current.setY(current.getBottom());
		}
	}

	// maps a display position to a data index, skipping hidden series
	private int toVisibleIndex(int displayIndex, boolean vertical)
	{
		// Maps a display position to a data index. Positions on the point axis pass through
		// unchanged, as do all positions when no series are hidden.
		if (vertical == this.transposed)
		{
			return displayIndex;
		}
		if (!hasSkippedRows())
		{
			return displayIndex;
		}
		// Counts visible series, each worth step display positions, until the count passes
		// displayIndex; the last series counted holds the position. With series 1 hidden and no
		// interlacing, position 2 gives series 3, since positions 0, 1 and 2 map to series 0, 2
		// and 3.
		int counted = 0;
		int seriesIndex = -1;
		int step = this.interlacedLayout ? 2 : 1;
		while (counted <= displayIndex)
		{
			seriesIndex++;
			if (isIndexVisible(seriesIndex))
			{
				counted += step;
			}
		}
		// In the interlaced layout the parity of the position selects the X or Y row of that
		// series.
		return seriesIndex * step + displayIndex % step;
	}

	private void paintScrollBars(Canvas g)
	{
		// Bars that are not needed are dropped, so getScrollBar creates a new one when it is asked
		// again.
		g.setActiveObject(this);
		if (hasHorizontalScrollBar())
		{
			drawHorizontalScrollBar(g);
		}
		else
		{
			this.columnState.scrollBar = null;
		}
		if (hasVerticalScrollBar())
		{
			drawVerticalScrollBar(g);
		}
		else
		{
			this.rowState.scrollBar = null;
		}
		g.setActiveObject(null);
	}

	private boolean hasHorizontalScrollBar()
	{
		// Shown when some columns are hidden, unless columns fit the plot in an untransposed
		// layout.
		return (this.columnState.visibleCount < this.columnState.count) && (this.transposed || !this.fitsWithoutScroll);
	}

	private boolean hasVerticalScrollBar()
	{
		// Shown when some rows are hidden, unless columns fit the plot in a transposed layout.
		return (this.rowState.visibleCount < this.rowState.count) && (!this.transposed || !this.fitsWithoutScroll);
	}

	private void drawHorizontalScrollBar(Canvas g)
	{
		// Draws the bar in a 10-pixel strip under the data area, using the scroll bar that
		// computeVisibleRange attached.
		Rectangle bounds = new Rectangle(this.contentBounds.getX(), this.contentBounds.getBottom(), this.contentBounds.getWidth(), 10);
		ScrollBar.PaintParams args = new ScrollBar.PaintParams(g, getBackColorData(), getHorizontalGridColor(), bounds);
		this.columnState.scrollBar.paint(args);
		bounds.assign(args.bounds);
	}

	private void drawVerticalScrollBar(Canvas g)
	{
		// Draws the bar in a 10-pixel strip right of the data area.
		Rectangle bounds = new Rectangle(this.contentBounds.getRight(), this.contentBounds.getY(), 10, this.contentBounds.getHeight());
		ScrollBar.PaintParams args = new ScrollBar.PaintParams(g, getBackColorData(), getVerticalGridColor(), bounds);
		this.rowState.scrollBar.paint(args);
		bounds.assign(args.bounds);
	}

	private boolean applyCellAttributes(StyledCellContext ctx)
	{
		// Applies per-cell styling from cellAttributes, starting from a one-pixel border in the
		// horizontal grid colour. Returns true when the collection matched the cell, which tells
		// paintCell to reset font and colour after drawing.
		CellAttributes cellAttrs = new CellAttributes();
		cellAttrs.setBorderWidth(1);
		cellAttrs.setBorderColor(getHorizontalGridColor());
		if (this.cellAttributes != null && this.cellAttributes.applyAttributes(cellAttrs, ctx.row, ctx.column))
		{
			Pen pen = null;
			Brush brush = null;
			// A pen is made only when the border has a colour or a width other than 1; a brush
			// only when a back colour is set.
			if (Color.areNotEqual(cellAttrs.getBorderColor().copy(), Color.EMPTY.copy()).mValue || cellAttrs.getBorderWidth() != 1)
			{
				pen = new Pen(cellAttrs.getBorderColor().copy(), cellAttrs.getBorderWidth());
			}
			if (Color.areNotEqual(cellAttrs.getBackColor().copy(), Color.EMPTY.copy()).mValue)
			{
				brush = new SolidBrush(cellAttrs.getBackColor().copy());
			}
			drawCellFrame(ctx.graphics, ctx.bounds.copy(), brush, pen);
			if (brush != null)
			{
				brush.dispose();
			}
			if (pen != null)
			{
				pen.dispose();
			}
			if (Color.areNotEqual(cellAttrs.getTextColor().copy(), Color.EMPTY.copy()).mValue)
			{
				// A text colour, if set, is written into the shared colour that paintCell draws
				// with.
				ctx.color.assign(cellAttrs.getTextColor());
			}
			if (cellAttrs.getFontStyle() != 0)
			{
				// A non-zero font style derives a new font from the current one.
				ctx.font = new Font(ctx.font, cellAttrs.getFontStyle());
			}
			return true;
		}
		return false;
	}

	private static void paintHighlightCell(HighlightStyleContext ctx)
	{
		// Takes font and text colour from the highlight settings and frames the cell with the
		// highlight brush and pen.
		ctx.font = ctx.highlight.font;
		ctx.color.assign(ctx.highlight.textColor);
		drawCellFrame(ctx.graphics, ctx.bounds.copy(), ctx.highlight.background, ctx.highlight.border);
	}

	private static void drawCellFrame(Canvas g, Rectangle rect, Brush brush, Pen pen)
	{
		// The fill is inset by one pixel on the left and top and shrunk by one, so the grid lines
		// on those edges stay visible; the border uses the full rectangle. A rectangle at (10,20)
		// of 40 by 18 is filled at (11,21) with 39 by 17.
		Rectangle frameRect = rect.copy();
		rect.setX(rect.getX() + 1);
		rect.setY(rect.getY() + 1);
		rect.setHeight(rect.getHeight() - 1);
		rect.setWidth(rect.getWidth() - 1);
		if (brush != null)
		{
			g.fillBounds(brush, rect.copy());
		}
		if (pen != null)
		{
			g.drawBounds(pen, frameRect.copy());
		}
	}

	private void drawRowMarker(ChartView view, Rectangle cr, int offset, boolean markerRight)
	{
		// The marker is a third of the row height and centred vertically; with a row height of 21
		// it is 7 pixels and its x position is left plus offset plus 14.
		int markerSize = this.rowHeight / 3;
		view.markerAttributes.size = (short) markerSize;
		view.drawMarker(cr.getLeft() + offset + (this.rowHeight + markerSize) / 2, (cr.getTop() + cr.getBottom()) / 2, markerSize, 0, markerRight);
	}

	private double getValueAt(ValueLookup lookup)
	{
		// Looks up a value and hands back the axis that applies to it through the lookup.
		CellLocation location = new CellLocation(lookup.row, lookup.column, lookup.axis, 0, 0, lookup.mapped);
		double value = resolveCell(location);
		lookup.axis = location.axis;
		return value;
	}

	private double resolveCell(CellLocation info)
	{
		// Turns a display cell into series and point indices and returns its value, setting the
		// axis used for formatting; it needs dataSource from a prior updateLayout. Mapped
		// positions are display positions and first pass through toVisibleIndex.
		if (info.mapped)
		{
			info.row = toVisibleIndex(info.row, true);
			info.col = toVisibleIndex(info.col, false);
		}
		info.seriesIndex = info.row;
		info.pointIndex = info.col;
		// Rows normally hold series and columns points; the transposed layout swaps them.
		if (this.transposed)
		{
			ChartRenderHelper.IntPair pair = new ChartRenderHelper.IntPair(info.seriesIndex, info.pointIndex);
			ChartRenderHelper.swapInts(pair);
			info.seriesIndex = pair.firstValue;
			info.pointIndex = pair.secondValue;
		}
		// with interleaved rows the even rows hold the X values
		boolean xRow;
		// In the interlaced layout row 5 means series 2 and, being odd, its Y values; row 4 would
		// give the X values of series 2.
		if (this.interlacedLayout)
		{
			xRow = (info.seriesIndex & 1) == 0;
			info.seriesIndex /= 2;
		}
		else
		{
			xRow = false;
		}
		ChartHost.AxisSelection axes = new ChartHost.AxisSelection(info.seriesIndex, null, null);
		// The host fills in the X and Y axes that belong to the series.
		this.host.setAxisSelection(axes);
		AxisX xAxis = axes.xAxis;
		AxisY yAxis = axes.yAxis;
		if (this.interlacedLayout && xRow)
		{
			info.axis = xAxis;
			return this.dataSource.getXValues().getValue(info.seriesIndex, info.pointIndex);
		}
		info.axis = yAxis;
		return this.dataSource.getYValues().getValue(info.seriesIndex, info.pointIndex);
	}

	private void measureGrid(PaintContext painter)
	{
		// Runs updateLayout for a painter and writes the resulting bounds back; the clip rectangle
		// it produces is not kept.
		Rectangle clip = Rectangle.EMPTY.copy();
		LayoutContext context = new LayoutContext(painter.graphics, painter.bounds, painter.transparent, clip);
		updateLayout(context);
		painter.bounds.assign(context.bounds);
		clip.assign(context.clipBounds);
	}

	private void updateLayout(LayoutContext context)
	{
		// Full measurement: reads the plot, picks the data source and layout mode, sets counts,
		// measures label sizes, decides plot fitting and finally the visible window and scroll
		// bars. It returns early without a host, leaving layoutDirty set.
		if (this.host == null)
		{
			return;
		}
		this.host.prepareLayout(context.graphics, context.transparent, context.clipBounds.copy());
		LayoutElement plot = this.host.getScaleInfo();
		// useRawData picks the plot's secondary source, otherwise its primary one.
		this.dataSource = (ChartDataSource) (this.useRawData ? plot.secondaryBrush : plot.primaryBrush);
		this.usingRawSource = this.dataSource == plot.secondaryBrush;
		this.layoutDirty = false;
		Font localFont = getFont();
		boolean createdGraphics = false;
		// Without a canvas, a measuring target is created here and disposed before the visible
		// range is computed.
		if (context.graphics == null)
		{
			context.graphics = ChartElement.createMeasureTarget();
			createdGraphics = true;
		}
		this.transposed = isDockedLeftRight();
		// X values count only when present and not hidden; shared X values with xValuesAsHeaders
		// become headers, otherwise X values get rows of their own.
		boolean hasXValues = this.dataSource.getXValues().hasData() && !this.hideXValues;
		this.xHeadersActive = this.xValuesAsHeaders && hasXValues && this.dataSource.getXValues().isShared();
		this.interlacedLayout = hasXValues && !this.xHeadersActive;
		// With hidden series left out, only the plot's visible series are counted.
		int seriesCount = this.showHiddenSeries ? this.dataSource.getSeries() : plot.visibleSeries;
		int pointCount = this.dataSource.getPoints();
		this.rowState.count = seriesCount;
		// Two rows per series in the interlaced layout: 3 series with 10 points give 6 rows and 10
		// columns, or 10 rows and 6 columns after swapAxes.
		if (this.interlacedLayout)
		{
			this.rowState.count = this.rowState.count * 2;
		}
		this.columnState.count = pointCount;
		// Column widths are measured per series before the swap, because they depend on each
		// series' axes.
		measureColumns(context.graphics, localFont, plot, seriesCount);
		this.rowState.cache = getSeriesCache(true);
		this.columnState.cache = getSeriesCache(false);
		// The caches must be set before swapAxes so that they move with the counts.
		if (this.transposed)
		{
			swapAxes();
		}
		measureRows(context.graphics, plot, localFont);
		// Fitting and the visible range need the final header widths from measureRows.
		updateFitState(plot);
		if (createdGraphics)
		{
			((Layoutable) context.graphics).dispose();
		}
		ScrollLayoutContext scrollContext = new ScrollLayoutContext(plot, context.bounds);
		computeVisibleRange(scrollContext);
		context.bounds.assign(scrollContext.bounds);
	}

	private void measureColumns(Canvas g, Font font, LayoutElement plot, int count)
	{
		// Sets columnWidth from the widest value label of the visible series' Y axes, and of their
		// X axes in the interlaced layout, and sets rowHeight from the font height; both get
		// padding and one pixel for the grid line.
		TextBlock maxText = new TextBlock(0, 0);
		int seriesIndex = 0;
		for (int index = 0; index < count; index++)
		{
			// Skips hidden series, so each of the count iterations measures a visible one.
			for (; !isIndexVisible(seriesIndex); seriesIndex++)
			{
			}
			ChartHost.AxisSelection axes = new ChartHost.AxisSelection(seriesIndex, null, null);
			this.host.setAxisSelection(axes);
			AxisX xAxis = axes.xAxis;
			TextBlock size = new TextBlock(); size.assign(axes.yAxis.measureMaxLabel(g, font, true));
			ChartRenderHelper.SizePair pair = new ChartRenderHelper.SizePair(size, maxText);
			ChartRenderHelper.growToFit(pair);
			maxText.assign(pair.target);
			if (this.interlacedLayout)
			{
				size.assign(xAxis.measureMaxLabel(g, font, true));
				ChartRenderHelper.SizePair xPair = new ChartRenderHelper.SizePair(size, maxText);
				ChartRenderHelper.growToFit(xPair);
				maxText.assign(xPair.target);
			}
			seriesIndex++;
		}
		int verticalPadding = plot.scaleValue(2);
		int horizontalPadding = plot.scaleValue(1);
		int fontHeight = (int) g.getFontHeight(font);
		// If scaleValue gives 1 and 2, a 50-pixel label makes a column 53 wide and a 13-pixel font
		// makes a row 18 high.
		this.columnWidth = maxText.getWidth() + horizontalPadding * 2 + 1;
		this.rowHeight = fontHeight + verticalPadding * 2 + 1;
		if (this.showMarkers)
		{
			// The marker width goes to the rows or to the columns, depending on the plot timestamp
			// bit and data mask, and the other axis gets 0.
			boolean markersOnColumns = (plot.timestamp & 1L) != 0L || plot.testDataMask(65536);
			// With row height 18 and padding 1 the marker takes 18 + 1 + 6 = 25 pixels.
			int markerWidth = this.rowHeight + horizontalPadding + this.rowHeight / 3;
			this.rowState.markerSize = !markersOnColumns ? markerWidth : 0;
			this.columnState.markerSize = markersOnColumns ? markerWidth : 0;
		}
		else
		{
			this.columnState.markerSize = 0;
			this.rowState.markerSize = this.columnState.markerSize;
		}
	}

	private void measureRows(Canvas g, LayoutElement plot, Font font)
	{
		// Measures header labels: the column cache reports its widest label and any header text,
		// the row cache its widest label. The row-header width and the column width are grown to
		// hold them plus marker space and padding.
		int padding = plot.scaleValue(1);
		boolean bold = false;
		TextBlock headerText = new TextBlock();
		ItemRenderer.TextInfo columnInfo = new ItemRenderer.TextInfo(g, font, bold, headerText);
		TextBlock columnSize = this.columnState.cache.findIndex(columnInfo).copy();
		boolean columnBold = columnInfo.bold;
		headerText.assign(columnInfo.size);
		TextBlock maxSize = columnSize.copy();
		// Header text, when present, replaces the column label width and changes the label choice
		// in the header passes.
		this.hasHeaderText = !headerText.isEmpty();
		if (this.hasHeaderText)
		{
			maxSize.assign(headerText);
		}
		int headerWidth = maxSize.getWidth();
		// The row labels are measured with the boldness reported for the column labels.
		ItemRenderer.TextInfo rowInfo = new ItemRenderer.TextInfo(g, font, columnBold, headerText);
		TextBlock rowSize = this.rowState.cache.findIndex(rowInfo).copy();
		headerText.assign(rowInfo.size);
		maxSize.assign(rowSize);
		this.rowState.headerSize = maxSize.getWidth();
		int columnHeaderWidth = headerWidth + (this.columnState.markerSize + padding * 4);
		// Both header widths gain their marker width plus four paddings.
		this.rowState.headerSize = this.rowState.headerSize + (this.rowState.markerSize + padding * 4);
		// The header row only widens columns when it is shown.
		if (this.showHeader)
		{
			this.columnWidth = MathUtil.max(columnHeaderWidth, this.columnWidth);
		}
	}

	private void updateFitState(LayoutElement plot)
	{
		// Decides whether columns can line up with the plot's cells: this needs the primary
		// source, contentLayout 0, plot timestamp bit 0x1000, a plot that is neither auto-sized
		// nor selectable, no transposition, a row header that fits in the plot's left margin gap,
		// and plot cells at least as wide as the columns. stride keeps the measured width before
		// fitting or stretching changes columnWidth.
		this.stride = this.columnWidth;
		this.spareWidth = 0;
		if (this.dataSource != plot.primaryBrush)
		{
			this.fitsWithoutScroll = false;
		}
		else if (this.contentLayout == 0 && (plot.timestamp & 0x1000L) != 0L && !plot.isAutoSized)
		{
			this.fitsWithoutScroll = !this.transposed && !plot.isSelectable && this.rowState.headerSize <= plot.outerMargins.left - plot.innerMargins.left;
		}
		else
		{
			this.fitsWithoutScroll = false;
		}
		if (this.fitsWithoutScroll)
		{
			if (plot.cellSize < this.columnWidth)
			{
				this.fitsWithoutScroll = false;
			}
			else
			{
				// When fitting, the grid takes the plot's geometry: its gap as spare width, the
				// margin gap plus one as header width, and its cell size as column width.
				this.spareWidth = plot.gapSize;
				this.rowState.headerSize = plot.outerMargins.left - plot.innerMargins.left + 1;
				this.columnWidth = plot.cellSize;
			}
		}
	}

	private void computeVisibleRange(ScrollLayoutContext context)
	{
		// a second pass accounts for the room taken by the scroll bars
		boolean secondPass = false;
		// Computes how many columns and rows fit in the bounds and clamps the scroll offsets,
		// running a second pass with 10 pixels taken off for each scroll bar the first pass found
		// necessary.
		int width = context.bounds.getWidth();
		int height = context.bounds.getHeight();
		do
		{
			int rowCount = this.showHeader ? this.rowState.count + 1 : this.rowState.count;
			// Hidden columns are all columns plus the header minus the width, over the column
			// width, rounded up: 10 columns of 40, header 60 and width 300 give 4 hidden and 6
			// visible.
			double hiddenColumns = ((double) (this.columnState.count * this.columnWidth + this.rowState.headerSize) - width) / this.columnWidth;
			// The header row counts as a row when shown.
			double hiddenRows = ((double) (rowCount * this.rowHeight) - height) / this.rowHeight;
			double clampedColumns = MathUtil.maxOf(hiddenColumns, 0.0);
			double clampedRows = MathUtil.maxOf(hiddenRows, 0.0);
			int columnsOut = (int) MathUtil.ceiling(clampedColumns);
			// Offsets are clamped to the hidden count so the last page stays full.
			this.columnState.scrollOffset = MathUtil.min(columnsOut, this.columnState.scrollOffset);
			this.columnState.visibleCount = this.columnState.count - columnsOut;
			int rowsOut = (int) MathUtil.ceiling(clampedRows);
			this.rowState.scrollOffset = MathUtil.min(rowsOut, this.rowState.scrollOffset);
			this.rowState.visibleCount = this.rowState.count - rowsOut;
			// Fitted columns take the plot's range as visible count and offset on the point axis,
			// and no scroll-bar pass follows.
			if (this.fitsWithoutScroll)
			{
				if (this.transposed)
				{
					this.rowState.visibleCount = context.plot.maxWidth;
					this.rowState.scrollOffset = context.plot.minWidth;
				}
				else
				{
					this.columnState.visibleCount = context.plot.maxWidth;
					this.columnState.scrollOffset = context.plot.minWidth;
				}
				break;
			}
			if (secondPass)
			{
				break;
			}
			secondPass = true;
			if (hasHorizontalScrollBar())
			{
				height -= 10;
			}
			if (hasVerticalScrollBar())
			{
				width -= 10;
			}
		}
		while (secondPass);
		// At least one row and one column are always visible, even with no data.
		this.rowState.visibleCount = MathUtil.max(1, this.rowState.visibleCount);
		this.columnState.visibleCount = MathUtil.max(1, this.columnState.visibleCount);
		// With contentLayout 0 and no fitting, columns stretch to fill the width: 5 columns,
		// header 60 and width 300 give (300 - 60 - 1) / 5 = 47 per column with 4 spare pixels. A
		// column never shrinks below its measured width.
		if (!this.fitsWithoutScroll && this.contentLayout == 0)
		{
			this.columnWidth = MathUtil.max(this.columnWidth, (width - this.rowState.headerSize - 1) / this.columnState.visibleCount);
			this.spareWidth = (width - this.rowState.headerSize - 1) % this.columnState.visibleCount;
		}
		applyBounds(context.bounds.copy());
		// Bars are attached or updated with the new counts and offsets once the bounds are known.
		if (hasHorizontalScrollBar())
		{
			this.columnState.attachScrollBar(this, this.contentBounds.getWidth(), 3);
		}
		if (hasVerticalScrollBar())
		{
			this.rowState.attachScrollBar(this, this.contentBounds.getHeight(), 6);
		}
	}

	private void applyBounds(Rectangle rect)
	{
		// clipBounds takes the whole rectangle; contentBounds moves down past the header row and
		// right past the row headers, and takes exactly the visible rows and columns plus the
		// spare width.
		this.contentBounds.assign(rect);
		this.clipBounds.assign(this.contentBounds);
		if (this.showHeader)
		{
			this.contentBounds.setY(this.contentBounds.getY() + this.rowHeight);
		}
		this.contentBounds.setHeight(this.rowState.visibleCount * this.rowHeight);
		this.contentBounds.setX(this.contentBounds.getX() + this.rowState.headerSize);
		this.contentBounds.setWidth(this.columnState.visibleCount * this.columnWidth + this.spareWidth);
	}

	private ItemRenderer getSeriesCache(boolean series)
	{
		// Row labels come from the plot's series attributes and column labels from the host's X
		// axis styling; swapAxes exchanges them when transposed.
		if (series)
		{
			return this.host.getScaleInfo().primaryBrush.getSeriesAttributes();
		}
		return this.host.getStyleAttributes().axisX;
	}

	private boolean isIndexVisible(int index)
	{
		// Every index counts as visible when hidden series are shown.
		return this.showHiddenSeries || this.host.isSeriesEnabled(index);
	}

	private void swapAxes()
	{
		// Exchanges marker widths, counts and label caches between the axes; offsets and visible
		// counts are set later by computeVisibleRange.
		ChartRenderHelper.IntPair markers = new ChartRenderHelper.IntPair(this.columnState.markerSize, this.rowState.markerSize);
		ChartRenderHelper.swapInts(markers);
		this.columnState.markerSize = markers.firstValue;
		this.rowState.markerSize = markers.secondValue;
		ChartRenderHelper.IntPair counts = new ChartRenderHelper.IntPair(this.columnState.count, this.rowState.count);
		ChartRenderHelper.swapInts(counts);
		this.columnState.count = counts.firstValue;
		this.rowState.count = counts.secondValue;
		ItemRenderer rowCache = this.rowState.cache;
		this.rowState.cache = this.columnState.cache;
		this.columnState.cache = rowCache;
	}

	private void applyCompact()
	{
		// Any non-zero contentLayout turns compact mode on.
		setCompact(this.contentLayout != 0);
	}

	@Override
	public String getDisplayName()
	{
		return ("Data Grid");
	}

	public boolean ShouldSerializeFont()
	{
		// These report whether a property differs from its default, for serialization.
		return !this.fontData.isFontUnset();
	}

	public boolean ShouldSerializeBackColorData()
	{
		return !this.backColorData.isDefault();
	}

	public boolean ShouldSerializeTextColorData()
	{
		return !this.textColorData.isDefault();
	}

	public boolean ShouldSerializeBackColorDataAlternate()
	{
		return !this.backColorDataAlternate.isDefault();
	}

	public boolean ShouldSerializeTextColorDataAlternate()
	{
		return !this.textColorDataAlternate.isDefault();
	}

	public boolean ShouldSerializeBackColorHeader()
	{
		return !this.backColorHeader.isDefault();
	}

	public boolean ShouldSerializeTextColorHeader()
	{
		return !this.textColorHeader.isDefault();
	}

	public boolean ShouldSerializeVerticalGridColor()
	{
		return !this.verticalGridColor.isDefault();
	}

	public boolean ShouldSerializeHorizontalGridColor()
	{
		return !this.horizontalGridColor.isDefault();
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Copies every field from another grid. The scroll states, rectangles, font state and
		// colour slots are copied into this grid's own objects through assign, while host, data
		// source, attribute collections and bound source become shared references.
		super.copyFrom((com.belnevo.sfxnet.System.Object) (DataGrid) obj);
		this.host = ((DataGrid) obj).host;
		this.dataSource = ((DataGrid) obj).dataSource;
		this.layoutDirty = ((DataGrid) obj).layoutDirty;
		this.columnState.assign(((DataGrid) obj).columnState);
		this.rowState.assign(((DataGrid) obj).rowState);
		this.hasHeaderText = ((DataGrid) obj).hasHeaderText;
		this.usingRawSource = ((DataGrid) obj).usingRawSource;
		this.fitsWithoutScroll = ((DataGrid) obj).fitsWithoutScroll;
		this.spareWidth = ((DataGrid) obj).spareWidth;
		this.transposed = ((DataGrid) obj).transposed;
		this.interlacedLayout = ((DataGrid) obj).interlacedLayout;
		this.xHeadersActive = ((DataGrid) obj).xHeadersActive;
		this.columnWidth = ((DataGrid) obj).columnWidth;
		this.rowHeight = ((DataGrid) obj).rowHeight;
		this.stride = ((DataGrid) obj).stride;
		this.contentBounds.assign(((DataGrid) obj).contentBounds);
		this.clipBounds.assign(((DataGrid) obj).clipBounds);
		this.fontData.assign(((DataGrid) obj).fontData);
		this.backColorData.assign(((DataGrid) obj).backColorData);
		this.textColorData.assign(((DataGrid) obj).textColorData);
		this.backColorDataAlternate.assign(((DataGrid) obj).backColorDataAlternate);
		this.textColorDataAlternate.assign(((DataGrid) obj).textColorDataAlternate);
		this.backColorHeader.assign(((DataGrid) obj).backColorHeader);
		this.textColorHeader.assign(((DataGrid) obj).textColorHeader);
		this.verticalGridColor.assign(((DataGrid) obj).verticalGridColor);
		this.horizontalGridColor.assign(((DataGrid) obj).horizontalGridColor);
		this.showMarkers = ((DataGrid) obj).showMarkers;
		this.interlacedMode = ((DataGrid) obj).interlacedMode;
		this.showHeader = ((DataGrid) obj).showHeader;
		this.contentLayout = ((DataGrid) obj).contentLayout;
		this.showHiddenSeries = ((DataGrid) obj).showHiddenSeries;
		this.maxSizePercentage = ((DataGrid) obj).maxSizePercentage;
		this.hideXValues = ((DataGrid) obj).hideXValues;
		this.useRawData = ((DataGrid) obj).useRawData;
		this.xValuesAsHeaders = ((DataGrid) obj).xValuesAsHeaders;
		this.readOnly = ((DataGrid) obj).readOnly;
		this.cellAttributes = ((DataGrid) obj).cellAttributes;
		this.boundSource = ((DataGrid) obj).boundSource;
		this.highlightAttributes = ((DataGrid) obj).highlightAttributes;
		return (this);
	}

	@Override
	public void onReinitialize()
	{
		super.onReinitialize();
		resetState();
	}

	@Override
	public void resetState()
	{
		// Replaces all per-instance state objects with new ones; onReinitialize calls it after the
		// base class.
		this.columnState = new ScrollState();
		this.rowState = new ScrollState();
		this.contentBounds = new Rectangle();
		this.clipBounds = new Rectangle();
		this.fontData = new FontState();
		this.backColorData = new ColorSlot();
		this.textColorData = new ColorSlot();
		this.backColorDataAlternate = new ColorSlot();
		this.textColorDataAlternate = new ColorSlot();
		this.backColorHeader = new ColorSlot();
		this.textColorHeader = new ColorSlot();
		this.verticalGridColor = new ColorSlot();
		this.horizontalGridColor = new ColorSlot();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Per-axis layout and scroll state: total count, first shown position, number shown, header
	 * width, label cache, marker width and scroll bar.
	 */
	public static final class ScrollState extends IEnumValue
	{
		public int count = 0;
		public int scrollOffset = 0;
		public int visibleCount = 0;
		public int headerSize = 0;
		public ItemRenderer cache = null;
		public int markerSize = 0;
		public ScrollBar scrollBar = null;

		public ScrollState()
		{
			reset();
		}

		public void attachScrollBar(ModelHolder owner, int span, int orientation)
		{
			// Creates the bar once and then updates it: position from scrollOffset, thumb ratio
			// visibleCount over count, range count minus visibleCount. With 12 entries and 5 shown
			// the ratio is about 0.42 and the range 7.
			if (this.scrollBar == null)
			{
				this.scrollBar = new ScrollBar(owner);
			}
			this.scrollBar.setPosition(this.scrollOffset);
			this.scrollBar.update(span, (double) this.visibleCount / this.count, this.count - this.visibleCount, orientation);
		}

		public void syncScrollBar()
		{
			// Moves an existing bar to the offset; without a bar nothing happens.
			if (this.scrollBar != null)
			{
				this.scrollBar.setPosition(this.scrollOffset);
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom((ScrollState) obj);
			// Cache and scroll bar are copied as references, so both states then share them.
			this.count = ((ScrollState) obj).count;
			this.scrollOffset = ((ScrollState) obj).scrollOffset;
			this.visibleCount = ((ScrollState) obj).visibleCount;
			this.headerSize = ((ScrollState) obj).headerSize;
			this.cache = ((ScrollState) obj).cache;
			this.markerSize = ((ScrollState) obj).markerSize;
			this.scrollBar = ((ScrollState) obj).scrollBar;
			return (this);
		}

		public ScrollState assign(ScrollState obj)
		{
			return (ScrollState) copyFrom((com.belnevo.sfxnet.System.Object) obj);
		}

		public ScrollState cloneState()
		{
			return (ScrollState) memberwiseClone();
		}

		public static ScrollState[] createArray(int size)
		{
			ScrollState[] states = new ScrollState[size];
			for (int i = 0; i < size; i++)
			{
				states[i] = new ScrollState();
			}
			return states;
		}

		protected boolean equalsCore(com.belnevo.sfxnet.System.Object obj)
		{
			// Compares every field; cache and scroll bar go through their own equality.
			if (obj == null)
			{
				return false;
			}
			if (!(obj instanceof ScrollState))
			{
				return false;
			}
			if (this.count != ((ScrollState) obj).count)
			{
				return false;
			}
			if (this.scrollOffset != ((ScrollState) obj).scrollOffset)
			{
				return false;
			}
			if (this.visibleCount != ((ScrollState) obj).visibleCount)
			{
				return false;
			}
			if (this.headerSize != ((ScrollState) obj).headerSize)
			{
				return false;
			}
			if (!((com.belnevo.sfxnet.System.Object) this.cache).isEqual((com.belnevo.sfxnet.System.Object) ((ScrollState) obj).cache))
			{
				return false;
			}
			if (this.markerSize != ((ScrollState) obj).markerSize)
			{
				return false;
			}
			if (!this.scrollBar.isEqual(((ScrollState) obj).scrollBar))
			{
				return false;
			}
			return true;
		}

		protected int hashCore()
		{
			return 0 + Int32.valueOf(this.count).hashCodeValue().mValue + Int32.valueOf(this.scrollOffset).hashCodeValue().mValue
					+ Int32.valueOf(this.visibleCount).hashCodeValue().mValue + Int32.valueOf(this.headerSize).hashCodeValue().mValue
					+ ((com.belnevo.sfxnet.System.Object) this.cache).hashCode()
					+ Int32.valueOf(this.markerSize).hashCode() + this.scrollBar.hashCode();
		}

		public void reset()
		{
		}

		public IEnumValue cloneValue()
		{
			return (cloneState());
		}
	}

	private static final class CellRenderState extends IEnumValue
	{
		/**
		 * Drawing state shared by the paint passes: canvas, view, base and current font, current
		 * text colour, highlight settings, and the label renderers for normal and alternate cells.
		 */
		private RenderSettings highlighter = null;
		private Canvas graphics = null;
		private ChartView view = null;
		public boolean selected = false;
		private Font currentFont = null;
		private Font baseFont = null;
		private Color currentColor = new Color();
		private DataGrid owner = null;
		private int paddingY = 0;
		private int paddingX = 0;
		private SeriesPointFlags pointState = null;
		private LabelRenderer normalRenderer = null;
		private LabelRenderer alternateRenderer = null;
		private int renderMode = 0;

		public CellRenderState(DataGrid grid, ChartView view, Canvas g)
		{
			initialize(grid, view, g);
		}

		public CellRenderState()
		{
			reset();
		}

		public void setColors(int renderMode, Color color, Color alternateColor, int flags)
		{
			// Replaces both renderers for the next pass; the selection colour overrides both when
			// the view is selected, and an empty alternate colour makes the alternate renderer the
			// same object as the normal one.
			this.renderMode = renderMode;
			releaseRenderers();
			this.normalRenderer = new LabelRenderer((this.selected ? Color.selectedForeColor() : color).copy(), flags, 1, 256);
			if (Color.areEqual(alternateColor.copy(), Color.EMPTY.copy()).mValue)
			{
				this.alternateRenderer = this.normalRenderer;
			}
			else
			{
				this.alternateRenderer = new LabelRenderer((this.selected ? Color.selectedForeColor() : alternateColor).copy(), flags, 1, 256);
			}
		}

		public int paintCell(CellInfo info)
		{
			// Draws one cell or header: highlight or cell attributes first, then the padded text,
			// then the marker for header cells. Returns the highlight result.
			boolean styled = false;
			boolean dimmed = false;
			int highlightResult = 0;
			// Highlight is evaluated first. Result 1 draws the highlight frame, color and font and
			// skips cell attributes. Result 2 dims the text when dimText is set.
			if (this.highlighter != null)
			{
				this.pointState.setSeries(info.series);
				this.pointState.setPoint(info.point);
				highlightResult = this.highlighter.evaluator.evaluate(this.renderMode, this.pointState);
				if (highlightResult == 1)
				{
					styled = true;
					HighlightStyleContext context = new HighlightStyleContext(this.graphics, info.bounds, this.currentFont, this.currentColor, this.highlighter);
					DataGrid.paintHighlightCell(context);
					this.currentFont = context.font;
					this.currentColor.assign(context.color);
				}
				else if (highlightResult == 2 && this.highlighter.dimText)
				{
					styled = true;
					dimmed = true;
				}
			}
			// Cell attributes apply unless the highlight already styled the cell.
			if (highlightResult != 1)
			{
				StyledCellContext context = new StyledCellContext(this.graphics, info.row, info.column, info.bounds, this.currentFont, this.currentColor);
				boolean hasAttributes = this.owner.applyCellAttributes(context);
				this.currentFont = context.font;
				this.currentColor.assign(context.color);
				styled = styled || hasAttributes;
			}
			if (info.text != null)
			{
				// Before the text is drawn, the view is pointed at the series (mode 0) or point
				// (mode 1) the label belongs to; data cells in mode 2 select nothing.
				switch (this.renderMode)
				{
					case 0:
						this.view.selectSeries(info.series);
						break;
					case 1:
						this.view.selectPoint(info.point);
						break;
					default:
						break;
				}
				Rectangle savedBounds = info.bounds.copy();
				// The text is inset by the padding; header text moves right by the marker width so
				// the marker fits to its left.
				info.bounds.inflate(-this.paddingX, -this.paddingY);
				if (info.header)
				{
					info.bounds.setX(info.bounds.getX() + (info.scrollState.markerSize - 1));
					info.bounds.setWidth(info.bounds.getWidth() - info.scrollState.markerSize);
				}
				if (info.alternate)
				{
					// A dimmed cell draws in the view's dimmed version of the renderer's colour.
					if (dimmed)
					{
						this.currentColor.assign(this.view.dimColor(this.alternateRenderer.getColor().copy()));
					}
					LabelRenderer.DrawArgs args = new LabelRenderer.DrawArgs(this.graphics, this.currentFont, info.text, info.bounds, this.currentColor);
					this.alternateRenderer.draw(args);
					info.bounds.assign(args.bounds);
				}
				else
				{
					if (dimmed)
					{
						this.currentColor.assign(this.view.dimColor(this.normalRenderer.getColor().copy()));
					}
					LabelRenderer.DrawArgs args = new LabelRenderer.DrawArgs(this.graphics, this.currentFont, info.text, info.bounds, this.currentColor);
					this.normalRenderer.draw(args);
					info.bounds.assign(args.bounds);
				}
				// The original bounds are restored before the marker is placed.
				info.bounds.assign(savedBounds);
				if (info.header)
				{
					if (info.scrollState.markerSize != 0)
					{
						this.owner.drawRowMarker(this.view, info.bounds.copy(), this.paddingX, info.markerRight);
					}
					this.view.backgroundPainter.setActiveObject(null);
				}
			}
			// A styled cell leaves a changed font and colour behind, so both go back to base for
			// the next cell.
			if (styled)
			{
				this.currentColor.assign(Color.EMPTY);
				this.currentFont = this.baseFont;
			}
			return highlightResult;
		}

		private void releaseRenderers()
		{
			// The alternate renderer is disposed only when it is a separate object, so a shared
			// renderer is not disposed twice.
			if (this.normalRenderer != null)
			{
				this.normalRenderer.dispose();
				this.normalRenderer = null;
			}
			if (this.alternateRenderer != null)
			{
				if (this.alternateRenderer != this.normalRenderer)
				{
					this.alternateRenderer.dispose();
				}
				this.alternateRenderer = null;
			}
		}

		public void dispose()
		{
			if (this.highlighter != null)
			{
				this.highlighter.dispose();
			}
			releaseRenderers();
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom((CellRenderState) obj);
			// Every field except the colour is copied as a reference.
			this.highlighter = ((CellRenderState) obj).highlighter;
			this.graphics = ((CellRenderState) obj).graphics;
			this.view = ((CellRenderState) obj).view;
			this.selected = ((CellRenderState) obj).selected;
			this.currentFont = ((CellRenderState) obj).currentFont;
			this.baseFont = ((CellRenderState) obj).baseFont;
			this.currentColor.assign(((CellRenderState) obj).currentColor);
			this.owner = ((CellRenderState) obj).owner;
			this.paddingY = ((CellRenderState) obj).paddingY;
			this.paddingX = ((CellRenderState) obj).paddingX;
			this.pointState = ((CellRenderState) obj).pointState;
			this.normalRenderer = ((CellRenderState) obj).normalRenderer;
			this.alternateRenderer = ((CellRenderState) obj).alternateRenderer;
			this.renderMode = ((CellRenderState) obj).renderMode;
			return this;
		}

		@Override
		public void onReinitialize()
		{
			super.onReinitialize();
			resetState();
		}

		public void resetState()
		{
			this.currentColor = new Color();
		}

		public CellRenderState assign(CellRenderState obj)
		{
			return (CellRenderState) copyFrom((com.belnevo.sfxnet.System.Object) obj);
		}

		public CellRenderState cloneState()
		{
			return (CellRenderState) memberwiseClone();
		}

		public static CellRenderState[] createArray(int size)
		{
			CellRenderState[] states = new CellRenderState[size];
			for (int i = 0; i < size; i++)
			{
				states[i] = new CellRenderState();
			}
			return states;
		}

		protected boolean equalsCore(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
				return false;
			if (!(obj instanceof CellRenderState))
				return false;
			if (!this.highlighter.isEqual(((CellRenderState) obj).highlighter))
				return false;
			if (!((com.belnevo.sfxnet.System.Object) this.graphics).isEqual((com.belnevo.sfxnet.System.Object) ((CellRenderState) obj).graphics))
				return false;
			if (!this.view.isEqual(((CellRenderState) obj).view))
				return false;
			if (this.selected != ((CellRenderState) obj).selected)
				return false;
			if (!this.currentFont.isEqual(((CellRenderState) obj).currentFont))
				return false;
			if (!this.baseFont.isEqual(((CellRenderState) obj).baseFont))
				return false;
			if (!this.currentColor.isEqual(((CellRenderState) obj).currentColor.copy()))
				return false;
			if (!this.owner.isEqual(((CellRenderState) obj).owner))
				return false;
			if (this.paddingY != ((CellRenderState) obj).paddingY)
				return false;
			if (this.paddingX != ((CellRenderState) obj).paddingX)
				return false;
			if (!this.pointState.isEqual(((CellRenderState) obj).pointState))
				return false;
			if (!this.normalRenderer.isEqual(((CellRenderState) obj).normalRenderer))
				return false;
			if (!this.alternateRenderer.isEqual(((CellRenderState) obj).alternateRenderer))
				return false;
			if (this.renderMode != ((CellRenderState) obj).renderMode)
				return false;
			return true;
		}

		protected int hashCore()
		{
			return 0 + this.highlighter.hashCode() + ((com.belnevo.sfxnet.System.Object) this.graphics).hashCode()
					+ this.view.hashCode() + com.belnevo.sfxnet.System.Boolean.valueOf(this.selected).hashCode()
					+ this.currentFont.hashCode() + this.baseFont.hashCode() + this.currentColor.hashCode()
					+ this.owner.hashCode() + Int32.valueOf(this.paddingY).hashCode()
					+ Int32.valueOf(this.paddingX).hashCode() + this.pointState.hashCode()
					+ this.normalRenderer.hashCode() + this.alternateRenderer.hashCode()
					+ HighlightType.Underlying.fromInt(this.renderMode).hashCode();
		}

		public void initialize(DataGrid owner, ChartView view, Canvas graphics)
		{
			// Sets up state for a paint: fonts from the grid, padding scaled by the view's owner,
			// selection from view state 512, and a highlighter only when the highlight mode has
			// bit 1 set. Renderers stay null until setColors, and the render mode starts at 2.
			this.view = view;
			this.graphics = graphics;
			this.currentFont = owner.getFont();
			this.baseFont = this.currentFont;
			this.currentColor.assign(Color.EMPTY);
			this.owner = owner;
			this.selected = view.hasState(512);
			this.paddingY = view.owner.scaleValue(2);
			this.paddingX = view.owner.scaleValue(1);
			int mode = 0;
			if (owner.highlightAttributes != null && owner.highlightAttributes.getHighlight() != null)
			{
				mode = owner.highlightAttributes.getHighlight().getMode();
			}
			this.highlighter = null;
			if ((mode & 1) != 0)
			{
				this.highlighter = new RenderSettings(owner.highlightAttributes.getHighlight());
				this.highlighter.font = this.currentFont;
				owner.highlightAttributes.applyRenderSettings(this.highlighter);
			}
			this.pointState = new SeriesPointFlags();
			this.pointState.setHidden(false);
			this.alternateRenderer = null;
			this.normalRenderer = this.alternateRenderer;
			this.renderMode = 2;
		}

		public void reset()
		{
		}

		public IEnumValue cloneValue()
		{
			return cloneState();
		}

		public static class CellInfo
		{
			/**
			 * Describes one cell for paintCell: series and point feed the highlight and view
			 * selection, row and column feed cell attributes with -1 on the missing axis for
			 * headers, and bounds is the caller's rectangle, adjusted in place.
			 */
			public boolean header = false;
			public int series = 0;
			public int point = 0;
			public int row = 0;
			public int column = 0;
			public Rectangle bounds = new Rectangle();
			public String text = null;
			public ScrollState scrollState = new ScrollState();
			public boolean alternate = false;
			public boolean markerRight = false;

			public CellInfo(boolean header, int series, int point, int row, int column, Rectangle bounds, String text, ScrollState scrollState, boolean alternate, boolean markerRight)
			{
				this.header = header;
				this.series = series;
				this.point = point;
				this.row = row;
				this.column = column;
				this.bounds = bounds;
				this.text = text;
				this.scrollState = scrollState;
				this.alternate = alternate;
				this.markerRight = markerRight;
			}
		}
	}

	private static class SeriesValueSource extends com.belnevo.sfxnet.System.Object implements LabelList
	{
		/**
		 * Presents a series' X values as a label list: one label per point, formatted with the
		 * axis format, with edited labels written back as numbers.
		 */
		private ChartSeriesSource source = null;
		private ValueFormat formatter = null;

		public SeriesValueSource(Axis axis, ChartSeriesSource source)
		{
			this.formatter = axis.getValueFormat();
			this.source = source;
		}

		public int getLineCount()
		{
			return this.source.getPoints();
		}

		public int getCount()
		{
			return this.source.getPoints();
		}

		public boolean isEmpty()
		{
			return false;
		}

		public String getLabel(int index)
		{
			double value = this.source.getXValues().getItemDouble(index);
			// An empty value gives an empty label.
			return DataValues.isEmpty(value) ? com.belnevo.sfxnet.System.String.Empty.mValue : this.formatter.formatValue(value);
		}

		public void setLabel(int index, String value)
		{
			// A negative index -n-1 addresses entry n, so -3 edits entry 2. Empty text stores
			// 1E108, text that fails to parse is ignored, and an unchanged value is not written.
			if (index < 0)
			{
				index = -(index + 1);
			}
			double newValue;
			try
			{
				double oldValue = this.source.getXValues().getItemDouble(index);
				newValue = com.belnevo.sfxnet.System.String.isNullOrEmpty(value) ? 1E108 : this.formatter.parseNumber(value);
				if (newValue == oldValue)
				{
					return;
				}
			}
			catch (FormatException exception)
			{
				return;
			}
			this.source.getXValues().setItemDouble(index, newValue);
		}

		public TextBlock addEntry(LabelList.LabelStyle args)
		{
			// Turns off text clipping and reports no size.
			args.clipText = false;
			return (TextBlock.EMPTY);
		}

		public void clear()
		{
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom((SeriesValueSource) obj);
			this.source = ((SeriesValueSource) obj).source;
			this.formatter = ((SeriesValueSource) obj).formatter;
			return (this);
		}
	}

	private static class RowLinesPass
	{
		/**
		 * The pass classes carry the canvas or view a pass draws on and the shared
		 * CellRenderState; paintRegion copies the state back after each pass.
		 */
		public Canvas graphics = null;
		public CellRenderState cellState = new CellRenderState();

		private RowLinesPass(Canvas g, CellRenderState state)
		{
			this.graphics = g;
			this.cellState = state;
		}
	}

	private static class SeriesRowPass
	{
		public ChartView location = null;
		public CellRenderState cellState = new CellRenderState();

		private SeriesRowPass(ChartView view, CellRenderState state)
		{
			this.location = view;
			this.cellState = state;
		}
	}

	private static class ColumnLinesPass
	{
		public Canvas graphics = null;
		public CellRenderState cellState = new CellRenderState();

		private ColumnLinesPass(Canvas g, CellRenderState state)
		{
			this.graphics = g;
			this.cellState = state;
		}
	}

	private static class SeriesColumnPass
	{
		public ChartView location = null;
		public CellRenderState cellState = new CellRenderState();

		private SeriesColumnPass(ChartView view, CellRenderState state)
		{
			this.location = view;
			this.cellState = state;
		}
	}

	private static class CellPass
	{
		public CellRenderState cellState = new CellRenderState();

		private CellPass(CellRenderState state)
		{
			this.cellState = state;
		}
	}

	private static class StyledCellContext
	{
		/**
		 * bounds is copied, but color is the caller's object, so changes made by
		 * applyCellAttributes land directly in CellRenderState's current colour.
		 */
		public Canvas graphics = null;
		public int row = 0;
		public int column = 0;
		public Rectangle bounds = new Rectangle();
		public Font font = null;
		public Color color = new Color();

		private StyledCellContext(Canvas g, int row, int column, Rectangle rect, Font font, Color color)
		{
			this.graphics = g;
			this.row = row;
			this.column = column;
			this.bounds.assign(rect);
			this.font = font;
			this.color = color;
		}
	}

	private static class HighlightStyleContext
	{
		/**
		 * Shares its colour with the caller in the same way as StyledCellContext, while bounds is
		 * copied.
		 */
		public Canvas graphics = null;
		public Rectangle bounds = new Rectangle();
		public Font font = null;
		public Color color = new Color();
		public RenderSettings highlight = null;

		private HighlightStyleContext(Canvas g, Rectangle rect, Font font, Color color, RenderSettings highlight)
		{
			this.graphics = g;
			this.bounds.assign(rect);
			this.font = font;
			this.color = color;
			this.highlight = highlight;
		}
	}

	private static class ValueLookup
	{
		/**
		 * Input for getValueAt; axis comes back filled in.
		 */
		public int row = 0;
		public int column = 0;
		public Axis axis = null;
		public boolean mapped = false;

		private ValueLookup(int row, int column, Axis axis, boolean mapped)
		{
			this.row = row;
			this.column = column;
			this.axis = axis;
			this.mapped = mapped;
		}
	}

	private static class CellLocation
	{
		/**
		 * In-out record for resolveCell: row, col and mapped go in; seriesIndex, pointIndex and
		 * axis come out, and row and col are rewritten when mapped.
		 */
		public int row = 0;
		public int col = 0;
		public Axis axis = null;
		public int seriesIndex = 0;
		public int pointIndex = 0;
		public boolean mapped = false;

		private CellLocation(int row, int col, Axis axis, int seriesIndex, int pointIndex, boolean mapped)
		{
			this.row = row;
			this.col = col;
			this.axis = axis;
			this.seriesIndex = seriesIndex;
			this.pointIndex = pointIndex;
			this.mapped = mapped;
		}
	}

	private static class PaintContext
	{
		/**
		 * Holds the caller's rectangle by reference, so layout results land in it.
		 */
		public Canvas graphics = null;
		public Rectangle bounds = new Rectangle();
		public boolean transparent = false;

		private PaintContext(Canvas g, Rectangle rect, boolean transparent)
		{
			this.graphics = g;
			this.bounds = rect;
			this.transparent = transparent;
		}
	}

	private static class LayoutContext
	{
		/**
		 * Bounds and clip rectangle are held by reference; prepareLayout gets a copy of the clip.
		 */
		public Canvas graphics = null;
		public Rectangle bounds = new Rectangle();
		public boolean transparent = false;
		public Rectangle clipBounds = new Rectangle();

		private LayoutContext(Canvas g, Rectangle rect, boolean transparent, Rectangle clipBounds)
		{
			this.graphics = g;
			this.bounds = rect;
			this.transparent = transparent;
			this.clipBounds = clipBounds;
		}
	}

	private static class ScrollLayoutContext
	{
		/**
		 * Carries the plot whose range fitted columns adopt.
		 */
		public LayoutElement plot = null;
		public Rectangle bounds = new Rectangle();

		private ScrollLayoutContext(LayoutElement plot, Rectangle rect)
		{
			this.plot = plot;
			this.bounds = rect;
		}
	}
}
