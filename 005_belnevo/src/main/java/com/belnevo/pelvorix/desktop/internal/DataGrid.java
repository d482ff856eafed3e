/*
 * Draws the chart's data grid as a bar element that docks at the bottom with no border, sizes
 * itself automatically and sits at z-order 20. Each colour property stores either an explicit
 * colour or null, and its getter falls back to the chart's colour for the matching element.
 * Setters either repaint through invalidate or ask for a new layout through requestLayout, and
 * several of them also raise layoutDirty, which paintContent clears once it has drawn. Row and
 * column scroll state is kept separately, and the transposed flag decides which pair the scroll
 * members read and write. Highlight attributes are created the first time a chart is supplied,
 * either in the constructor or in attachChart.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.BarEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.Serializable;

/**
 * The data grid bar of the desktop chart: the port of the server's internal DataGrid (same product,
 * version 7) with the members the desktop Chart and the public DataGrid call. Colors left unset
 * take the chart's element colors, as the server's color slots do.
 */
public final class DataGrid extends BarElement implements Serializable
{
	/**
	 * Stays null until a chart is passed to the constructor or to attachChart.
	 */
	private Chart chart = null;
	/**
	 * Raised by the layout-affecting setters, by attachChart and by bar events 2 and 3. Cleared at
	 * the end of paintContent.
	 */
	private boolean layoutDirty = false;
	private boolean transposed = false;
	private Int32 rowScroll = new Int32(0);
	private Int32 columnScroll = new Int32(0);
	private Int32 rowCount = new Int32(0);
	/**
	 * The visible row and column counts start at -1 and are only compared with the totals in
	 * getScrollSize.
	 */
	private Int32 rowVisible = new Int32(-1);
	private Int32 columnCount = new Int32(0);
	private Int32 columnVisible = new Int32(-1);
	/**
	 * Null means the font is inherited from the base bar element, as getFont shows.
	 */
	private Font font = null;
	/**
	 * Each colour field from here down is null until set, and null means the getter returns the
	 * chart's colour for the matching element.
	 */
	private Color backColorData = null;
	private Color textColorData = null;
	private Color backColorDataAlternate = null;
	private Color textColorDataAlternate = null;
	private Color backColorHeader = null;
	private Color textColorHeader = null;
	private Color verticalGridColor = null;
	private Color horizontalGridColor = null;
	private com.belnevo.sfxnet.System.Boolean showMarkers = new com.belnevo.sfxnet.System.Boolean(true);
	private Interlaced.Underlying interlaced = new Interlaced.Underlying(0);
	private com.belnevo.sfxnet.System.Boolean showHeader = new com.belnevo.sfxnet.System.Boolean(true);
	private ContentLayout.Underlying contentLayout = new ContentLayout.Underlying(0);
	private com.belnevo.sfxnet.System.Boolean showHiddenSeries = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * Initialised to 25 through the constant below.
	 */
	private Int16 maxSizePercentage = new Int16((short)DEFAULT_MAX_SIZE_PERCENTAGE);
	private com.belnevo.sfxnet.System.Boolean hideXValues = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean useRawData = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean xValuesAsHeaders = new com.belnevo.sfxnet.System.Boolean(true);
	private com.belnevo.sfxnet.System.Boolean readOnly = new com.belnevo.sfxnet.System.Boolean(true);
	/**
	 * Created on the first call to getCells, so it is never built if nobody asks for the cells.
	 */
	private CellAttributesCollection cellAttributes = null;
	private HighlightDataGridAttributes highlightAttributes = null;
	private static final int DEFAULT_MAX_SIZE_PERCENTAGE = 25;
	private static final long serialVersionUID = 1781714425L;

	/**
	 * Leaves chart null, so getHighlight returns null until attachChart is called.
	 */
	public DataGrid()
	{
		this((Chart)null);
	}

	public DataGrid(Chart chart)
	{
		// Passes the data-background element colour to the base bar element as this element's
		// background slot.
		super(ElementColor.DataBackground.mUnderlyingValue);
		this.chart = chart;
		this.layoutDirty = true;
		setAutoSize(new com.belnevo.sfxnet.System.Boolean(true));
		setZOrder(new Int32(20));
		// Highlight attributes are built here only when a chart is given; attachChart builds them
		// otherwise.
		if (this.chart != null)
		{
			refreshHighlight();
		}
	}

	@Override
	protected DockBorder.Underlying getDefaultBorder()
	{
		return DockBorder.None.mUnderlyingValue;
	}

	@Override
	protected DockArea.Underlying getDefaultDock()
	{
		return DockArea.Bottom.mUnderlyingValue;
	}

	private Color resolveColor(Color color, ElementColor element)
	{
		// An explicit colour wins. Passing null to a setter brings back the chart's element
		// colour, so setBackColorData(null) makes getBackColorData return the DataBack colour
		// again.
		return (color != null) ? color : getColorFor(element.mUnderlyingValue);
	}

	@Override
	public Font getFont()
	{
		return (this.font != null) ? this.font : super.getFont();
	}

	public void setFont(Font value)
	{
		this.font = value;
		// The font height sets the header band height in paintContent, so a font change asks for a
		// layout and not only a repaint.
		requestLayout(new com.belnevo.sfxnet.System.Boolean(true));
	}

	public Color getBackColorData() { return resolveColor(this.backColorData, ElementColor.DataBack); }

	public void setBackColorData(Color value) { this.backColorData = value; invalidate(); }

	public Color getTextColorData() { return resolveColor(this.textColorData, ElementColor.DataFore); }

	public void setTextColorData(Color value) { this.textColorData = value; invalidate(); }

	public Color getBackColorDataAlternate() { return resolveColor(this.backColorDataAlternate, ElementColor.DataBackAlternate); }

	public void setBackColorDataAlternate(Color value) { this.backColorDataAlternate = value; invalidate(); }

	public Color getTextColorDataAlternate() { return resolveColor(this.textColorDataAlternate, ElementColor.DataForeAlternate); }

	public void setTextColorDataAlternate(Color value) { this.textColorDataAlternate = value; invalidate(); }

	public Color getBackColorHeader() { return resolveColor(this.backColorHeader, ElementColor.DataTitlesBack); }

	public void setBackColorHeader(Color value) { this.backColorHeader = value; invalidate(); }

	public Color getTextColorHeader() { return resolveColor(this.textColorHeader, ElementColor.DataTitlesFore); }

	public void setTextColorHeader(Color value) { this.textColorHeader = value; invalidate(); }

	public Color getVerticalGridColor() { return resolveColor(this.verticalGridColor, ElementColor.DataGridlines); }

	public void setVerticalGridColor(Color value) { this.verticalGridColor = value; invalidate(); }

	// Vertical and horizontal grid lines share the same default.
	public Color getHorizontalGridColor() { return resolveColor(this.horizontalGridColor, ElementColor.DataGridlines); }

	public void setHorizontalGridColor(Color value) { this.horizontalGridColor = value; invalidate(); }

	public ContentLayout.Underlying getContentLayout()
	{
		return this.contentLayout;
	}

	public void setContentLayout(ContentLayout.Underlying value)
	{
		// The new value is stored before applyCompact reads it, so the compact flag always matches
		// the current layout.
		this.contentLayout = value;
		// Any non-zero content layout makes the element compact.
		applyCompact();
		this.layoutDirty = true;
		invalidate();
	}

	public Interlaced.Underlying getInterlaced()
	{
		return this.interlaced;
	}

	public void setInterlaced(Interlaced.Underlying value)
	{
		this.interlaced = value;
		invalidate();
	}

	public com.belnevo.sfxnet.System.Boolean getShowMarkers()
	{
		return this.showMarkers;
	}

	public void setShowMarkers(com.belnevo.sfxnet.System.Boolean value)
	{
		this.showMarkers = value;
		this.layoutDirty = true;
		invalidate();
	}

	public com.belnevo.sfxnet.System.Boolean getShowHeader()
	{
		return this.showHeader;
	}

	public void setShowHeader(com.belnevo.sfxnet.System.Boolean value)
	{
		this.showHeader = value;
		requestLayout(new com.belnevo.sfxnet.System.Boolean(true));
	}

	public com.belnevo.sfxnet.System.Boolean getShowHiddenSeries()
	{
		return this.showHiddenSeries;
	}

	public void setShowHiddenSeries(com.belnevo.sfxnet.System.Boolean value)
	{
		this.showHiddenSeries = value;
		requestLayout(new com.belnevo.sfxnet.System.Boolean(true));
	}

	public Int32 getScrollPosition()
	{
		// Reads the row scroll when transposed and the column scroll otherwise, the same choice
		// setScrollPosition makes.
		return this.transposed ? this.rowScroll : this.columnScroll;
	}

	public void setScrollPosition(Int32 value)
	{
		// The scroll position follows the point axis: the rows when transposed, the columns
		// otherwise.
		if (this.transposed)
		{
			this.rowScroll = value;
		}
		else
		{
			this.columnScroll = value;
		}
		invalidate();
	}

	/**
	 * How many rows or columns can be scrolled past: 10 columns with 6 visible give 4.
	 */
	public Int32 getScrollSize()
	{
		// Returns rowCount minus rowVisible when transposed, and columnCount minus columnVisible
		// otherwise.
		return this.transposed ? new Int32(this.rowCount.mValue - this.rowVisible.mValue) : new Int32(this.columnCount.mValue - this.columnVisible.mValue);
	}

	/** The grid scrolls with the chart's point axis when it has rows or columns to scroll past. */
	public com.belnevo.sfxnet.System.Boolean isScrollLinked() { return new com.belnevo.sfxnet.System.Boolean(getScrollSize().mValue > 0); }

	public Int16 getMaxSizePercentage()
	{
		return this.maxSizePercentage;
	}

	public void setMaxSizePercentage(Int16 value)
	{
		this.maxSizePercentage = value;
		invalidate();
	}

	public com.belnevo.sfxnet.System.Boolean getHideXValues()
	{
		return this.hideXValues;
	}

	public void setHideXValues(com.belnevo.sfxnet.System.Boolean value)
	{
		this.hideXValues = value;
		requestLayout(new com.belnevo.sfxnet.System.Boolean(true));
	}

	public com.belnevo.sfxnet.System.Boolean getXValuesAsHeaders()
	{
		return this.xValuesAsHeaders;
	}

	public void setXValuesAsHeaders(com.belnevo.sfxnet.System.Boolean value)
	{
		this.xValuesAsHeaders = value;
		requestLayout(new com.belnevo.sfxnet.System.Boolean(true));
	}

	public HighlightDataGridAttributes getHighlight()
	{
		return this.highlightAttributes;
	}

	public com.belnevo.sfxnet.System.Boolean getUseRawData()
	{
		return this.useRawData;
	}

	public void setUseRawData(com.belnevo.sfxnet.System.Boolean value)
	{
		this.useRawData = value;
		requestLayout(new com.belnevo.sfxnet.System.Boolean(true));
	}

	public com.belnevo.sfxnet.System.Boolean getReadOnly()
	{
		return this.readOnly;
	}

	public void setReadOnly(com.belnevo.sfxnet.System.Boolean value)
	{
		// Only stores the flag. No repaint or layout is requested.
		this.readOnly = value;
	}

	public CellAttributesCollection getCells()
	{
		if (this.cellAttributes == null)
			this.cellAttributes = new CellAttributesCollection();
		return this.cellAttributes;
	}

	public void attachChart(Chart chart)
	{
		// Replaces any earlier chart. Existing highlight attributes are kept because
		// refreshHighlight builds them only when none exist.
		this.chart = chart;
		refreshHighlight();
		this.layoutDirty = true;
	}

	private void refreshHighlight()
	{
		// Builds the attributes only when they are missing, so repeated calls keep the same object
		// and its settings.
		if (this.highlightAttributes == null)
		{
			this.highlightAttributes = new HighlightDataGridAttributes();
		}
	}

	private void applyCompact()
	{
		// Zero means not compact; any other content layout value makes the element compact.
		setCompact(new com.belnevo.sfxnet.System.Boolean(this.contentLayout.mValue != 0));
	}

	/** The server's invalidate under the name the desktop Chart calls on its data grid. */
	public void repaint()
	{
		invalidate();
	}

	@Override
	protected Int32 dispatchEvent(BarEvent.Underlying eventId, com.belnevo.sfxnet.System.Object param)
	{
		// Event 0 re-applies the compact flag, and event 2 marks the layout dirty only when its
		// Boolean parameter is true. Event 3 always marks the layout dirty and repaints when its
		// Int32 parameter is non-zero. Every other event is ignored, and the method always returns
		// 0.
		switch (eventId.mValue)
		{
			case 0:
				applyCompact();
				break;
			case 2:
				// The cast assumes event 2 always carries a Boolean, and the cast on event 3
				// assumes an Int32.
				if (((com.belnevo.sfxnet.System.Boolean)param).mValue)
				{
					this.layoutDirty = true;
				}
				break;
			case 3:
				this.layoutDirty = true;
				if (((Int32)param).mValue != 0)
				{
					invalidate();
				}
				break;
			default:
				break;
		}
		return new Int32(0);
	}

	/**
	 * Paints the grid's background as the server's paintBackground does: the header band in the
	 * header color across the top when the header shows, the data area below it in the data color.
	 */
	@Override
	protected com.belnevo.sfxnet.System.Boolean paintContent(PaintBackgroundArgs args)
	{
		RenderOptions g = args.paintState.parent;
		Bounds content = args.paintState.tertiaryMap;
		// The header band is one font height tall and zero when the header is hidden, so the data
		// fill then starts at the top. For example, content at y=100 with height 80 and a 14-pixel
		// font gives a header from 100 to 114 and a data fill at 114 that is 66 high.
		int rowHeight = this.showHeader.mValue ? getFont().getHeight().mValue : 0;
		if (rowHeight > 0)
		{
			SolidBrush headerBrush = new SolidBrush(getBackColorHeader());
			g.fillRectangle(headerBrush, content.getX(), content.getY(), content.getWidth(), new Int32(rowHeight));
			// Each brush is disposed right after its fill, so none outlives this paint call.
			headerBrush.dispose();
		}
		SolidBrush dataBrush = new SolidBrush(getBackColorData());
		g.fillRectangle(dataBrush, content.getX(), new Int32(content.getY().mValue + rowHeight), content.getWidth(), new Int32(content.getHeight().mValue - rowHeight));
		dataBrush.dispose();
		// The grid counts as laid out once it has painted, until a setter or bar event raises the
		// flag again.
		this.layoutDirty = false;
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
}
