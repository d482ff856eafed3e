/*
 * Lays out and paints a chart legend as a grid of cells, one cell per visible text line of each
 * legend item. A layout pass (arrangeLegend and measureItem) measures every item with the legend
 * font and derives the shared cell size, symbol column width and total line count. placeLegend
 * then turns these into a row and column count for the available area. drawItems and drawItem walk
 * the items in row-major order, drawing text, markers and value labels cell by cell. The
 * NeedResize bit in layoutFlags links the phases: setters and bar events set it, and the next
 * paint or content-layout request re-measures before drawing.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.BarEvent;
import com.belnevo.pelvorix.server.internal.Internal.BarFlags;
import com.belnevo.pelvorix.server.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PaintBar;
import com.belnevo.pelvorix.server.internal.Internal.PaintMarkFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Assert;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.GraphicsSource;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PointF;

public final class LegendBox
	extends BarElement
	implements Updatable, ChartElement, Attachable, AdornmentBase
{
	private ChartBase chart = (ChartBase)null;
	/**
	 * Sum of countLines over the measured items, that is, how many cells the grid must hold; zero
	 * makes placeLegend report an empty grid.
	 */
	private Int32 totalSpan = new Int32(0);
	/**
	 * Widest symbol column among the items (marker or value-label width plus half the column gap);
	 * text is shifted by this amount when not right-aligned.
	 */
	private Int32 symbolWidth = new Int32(0);
	/**
	 * Number of grid columns chosen by placeLegend (written from PlaceArgs.y); drawItem wraps to a
	 * new row when columnIndex reaches it.
	 */
	private Int32 contentWidth = new Int32(0);
	/**
	 * Number of grid rows chosen by placeLegend (written from PlaceArgs.x); drawItem stops when
	 * rowIndex reaches it.
	 */
	private Int32 contentHeight = new Int32(0);
	/**
	 * Cell width: the widest item text plus symbolWidth once arrangeLegend has finished.
	 */
	private Int32 widthPadding = new Int32(0);
	/**
	 * Cell height: the tallest item text (at least the font height) plus lineSpacing once
	 * arrangeLegend has finished.
	 */
	private Int32 heightPadding = new Int32(0);
	/**
	 * Font height of the legend font, used as the vertical gap between rows; buildSize subtracts
	 * it once because the last row needs no trailing gap.
	 */
	private Int32 lineSpacing = new Int32(0);
	/**
	 * Width of the letter "o" in the legend font, but at least 8; used as horizontal spacing
	 * around symbols and value labels.
	 */
	private Int32 columnGap = new Int32(0);
	/**
	 * Half the font height; used as the marker size and as the marker's vertical offset, and three
	 * times it is the marker column width of plain items.
	 */
	private Int32 itemPadding = new Int32(0);
	private LegendBoxStyles.Underlying styles = new LegendBoxStyles.Underlying();
	private ColorHolder textColor = new ColorHolder();
	private FontHolder font = new FontHolder();
	private ContentLayout.Underlying contentLayout = new ContentLayout.Underlying();
	/**
	 * Holds NeedResize, which requests a re-measure before the next draw, and RecalcOnClient,
	 * which event code 2 turns into NeedResize.
	 */
	private LegIntFlag.Underlying layoutFlags = new LegIntFlag.Underlying();
	/**
	 * Legend bounds inset by the scaled margins at the last draw; findItem maps points to cells
	 * inside this rectangle.
	 */
	private Bounds boundsRect2 = new Bounds();
	private CustomLegendItemCollection customItems = (CustomLegendItemCollection)null;
	private LegendItemAttributesCollection itemAttributes = (LegendItemAttributesCollection)null;
	private Int32 marginX = new Int32(0);
	private Int32 marginY = new Int32(0);

	/**
	 * When non-null the legend reports itself as a LegendBox hit instead of background.
	 */
	private PointKey hitObject = (PointKey)null;
	private HighlightLegendAttributes highlight = (HighlightLegendAttributes)null;

	private final static int DefaultMarginYValue = 7;

	private final static Int32 DefaultMarginY = new Int32(DefaultMarginYValue);

	private final static int DefaultMarginXValue = 5;

	private final static Int32 DefaultMarginX = new Int32(DefaultMarginXValue);

	private final static int DefaultSpacingValue = 10;

	private final static Int32 DefaultSpacing = new Int32(DefaultSpacingValue);

	/**
	 * Builds a legend not yet attached to a chart; setChart must be called before layout, because
	 * several layout paths assert or use a non-null chart.
	 */
	public LegendBox()
	{
		this((ChartBase)null);
	}

	/**
	 * Sets default styles, colors, dock and margins, and starts with NeedResize set so the first
	 * paint or content-layout request measures the items.
	 */
	public LegendBox(ChartBase hostedInstance)
	{
		super(ElementColor.LegendBackground.mUnderlyingValue);

		this.hitObject = (PointKey)null;
		this.chart = hostedInstance;
		this.styles.assign(LegendBoxStyles.ShowMenu.mUnderlyingValue);
		this.contentLayout.assign(ContentLayout.Center.mUnderlyingValue);
		this.textColor.setDefault(ElementColor.LegendText.mUnderlyingValue.copy());
		this.font.useDefault();
		this.layoutFlags.assign(LegIntFlag.NeedResize.mUnderlyingValue);

		if (Object.referenceNotEquals(this.chart, (ChartBase)null).mValue)
		{
		}
		setAutoWidth(new Boolean(true));
		setAutoSize(new Boolean(true));
		setDock(DockArea.Right.mUnderlyingValue);

		setAutoHeight(new Boolean(true));
		setBorder(DockBorder.Internal.mUnderlyingValue);
		setMinimumSize(DefaultSpacing);
		// Adds SupportTitles to whatever bar flags the base class already set, keeping the others.
		setBarFlags(BarFlags.Underlying.or(this.getBarFlags(), BarFlags.SupportTitles.mUnderlyingValue));
		this.marginX.assign(DefaultMarginX);
		this.marginY.assign(DefaultMarginY);
		this.setBottomGap(new Int32(30));
	}

	/**
	 * LegendBox when a hit object is held, otherwise Background.
	 */
	public HitType.Underlying getHitType()
	{
		return (PointKey.referenceNotEquals(this.hitObject, (PointKey)null).mValue ? HitType.LegendBox.mUnderlyingValue : HitType.Background.mUnderlyingValue);
	}

	public Object getHitObject()
	{
		return this.hitObject;
	}

	/**
	 * True when the chart has labels enabled, regardless of the RightAlign style; otherwise true
	 * only when the RightAlign bit is set in styles.
	 */
	private Boolean isRightAligned()
	{
		if (this.chart.isLabelsEnabled().mValue)
		{
			return new Boolean(true);
		}
		return LegendBoxStyles.Underlying.isNotEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.RightAlign.mUnderlyingValue), new LegendBoxStyles.Underlying(0));
	}

	@Override
	protected DockBorder.Underlying getDefaultBorder()
	{
		return DockBorder.Internal.mUnderlyingValue;
	}

	@Override
	protected DockArea.Underlying getDefaultDock()
	{
		return DockArea.Right.mUnderlyingValue;
	}

	@Override
	protected Boolean getDefaultVisible()
	{
		return new Boolean(true);
	}

	/**
	 * Resolved against the chart, so an unset color falls back to what the holder derives from the
	 * host.
	 */
	public Color getTextColor()
	{
		return this.textColor.resolve(this.chart);
	}

	/**
	 * Color does not affect measurement, so only the host is invalidated and no resize is
	 * requested.
	 */
	public void setTextColor(Color value)
	{
		this.textColor.setValue(value.copy());
		invalidateHost();
	}

	public Font getFont()
	{
		return this.font.resolve(this.chart);
	}

	/**
	 * Font drives lineSpacing, itemPadding and columnGap, so a new font invalidates the size and
	 * forces re-measurement.
	 */
	public void setFont(Font value)
	{
		this.font.setValue(value);
		this.invalidateSize(new Boolean(true));
	}

	public LegendBoxStyles.Underlying getStyles()
	{
		return this.styles;
	}

	public void setStyles(LegendBoxStyles.Underlying value)
	{
		this.styles.assign(value);
		invalidateHost();
	}

	public ContentLayout.Underlying getContentLayout()
	{
		return this.contentLayout;
	}

	/**
	 * Auto height stays on except for Spread, which stretches row height to the given bounds in
	 * computeMargins; NeedResize makes the next paint re-measure.
	 */
	public void setContentLayout(ContentLayout.Underlying value)
	{
		this.contentLayout.assign(value);
		this.setAutoHeight(ContentLayout.Underlying.isNotEqual(this.contentLayout, ContentLayout.Spread.mUnderlyingValue));
		this.layoutFlags = LegIntFlag.Underlying.or(this.layoutFlags, LegIntFlag.NeedResize.mUnderlyingValue);
		invalidateHost();
	}

	@Override
	public Boolean isPlotAreaOnly()
	{
		return super.isPlotAreaOnly();
	}

	@Override
	public void setAutoWidth(Boolean value) {
		super.setAutoWidth(value);
	}

	public Int32 getMarginX()
	{
		return this.marginX;
	}

	public void setMarginX(Int32 value)
	{
		this.marginX.assign(value);
		this.invalidateSize(new Boolean(true));
	}

	public Int32 getMarginY()
	{
		return this.marginY;
	}

	public void setMarginY(Int32 value)
	{
		this.marginY.assign(value);
		this.invalidateSize(new Boolean(true));
	}

	public HighlightLegendAttributes getHighlight()
	{
		return this.highlight;
	}

	/**
	 * Created on first request, bound to the current chart.
	 */
	public CustomLegendItemCollection getCustomItems() {
		if (CustomLegendItemCollection.referenceEquals(this.customItems, (CustomLegendItemCollection)null).mValue) {

			this.customItems = new CustomLegendItemCollection(this.chart);
		}
		return this.customItems;
	}

	/**
	 * Created lazily; while null, no per-item visibility, color or font overrides apply and no
	 * added items are appended by getItems.
	 */
	public  LegendItemAttributesCollection getItemAttributes()
	{
		if (LegendItemAttributesCollection.referenceEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue)
		{
			this.itemAttributes = new LegendItemAttributesCollection(this.chart);
		}
		return this.itemAttributes;
	}

	@Override
	public TitleCollection getTitles() {
		return super.getTitles();
	}

	/**
	 * Re-binds both lazily created collections to the new chart and requests a re-measure, since
	 * the item list comes from the chart.
	 */
	public void setChart(ChartBase hostedInstance)
	{
		this.chart = hostedInstance;
		CollectionUtil.attach(this.itemAttributes, this.chart);
		CollectionUtil.attach(this.customItems, this.chart);
		this.layoutFlags = LegIntFlag.Underlying.or(this.layoutFlags, LegIntFlag.NeedResize.mUnderlyingValue);
	}

	/**
	 * Reads or writes the legend settings under fixed keys; the same call serves both directions,
	 * with storing choosing which. CustomItems is only present in version 3 or later data and
	 * PlotAreaOnly in version 4 or later.
	 */
	@Override
	public void persistState(Boolean storing, PersistableContext context)
	{
		super.persistState(storing.copy(), context);

		this.font.persist(new String("Font"), context);
		this.contentLayout.assign((ContentLayout.Underlying)context.persist(new String("ContentLayout"), this.contentLayout.box(), ContentLayout.Center.mUnderlyingValue.box()));
		this.styles.assign((LegendBoxStyles.Underlying)context.persist(new String("Flags"), this.styles.box(), LegendBoxStyles.Default.mUnderlyingValue.box()));
		this.textColor.persist(new String("TextColor"), context);
		this.highlight = (HighlightLegendAttributes) context.persist(new String("Highlight"), this.highlight, new String("HighlightLegendAttributes"), new ObjFlags.Underlying(0));

		// The margin is handed over in a name/value/default pair, and after persist the pair's
		// start value is copied back, which on load is the stored value.
		PersistableContext.NamedIntPair marginXItem = new PersistableContext.NamedIntPair(new String("MarginX"), this.marginX, DefaultMarginX);
		context.persist(marginXItem).copy();
		this.marginX.assign(marginXItem.start);

		PersistableContext.NamedIntPair marginYItem = new PersistableContext.NamedIntPair(new String("MarginY"), this.marginY, DefaultMarginY);
		context.persist(marginYItem).copy();
		this.marginY.assign(marginYItem.start);

		this.itemAttributes = (LegendItemAttributesCollection)context.persist(new String("ItemAttributes"), this.itemAttributes, new String("LegendItemAttributesCollection"), ObjFlags.Collection.mUnderlyingValue.copy());

		if (Int32.isGreaterOrEqual(context.getVersion(), new Int32(3)).mValue)
		{
			this.customItems = (CustomLegendItemCollection)context.persist(new String("CustomItems"), this.customItems, new String("CustomLegendItemCollection"), ObjFlags.Collection.mUnderlyingValue.copy());
		}

		if (Int32.isGreaterOrEqual(context.getVersion(), new Int32(4)).mValue)
		{
			Boolean plotAreaOnly = isPlotAreaOnly().copy();
			// PlotAreaOnly is persisted with default true; on load the stored value is passed to
			// setAutoWidth.
			PersistableContext.NamedFlag plotAreaFlag = new PersistableContext.NamedFlag(new String("PlotAreaOnly"), plotAreaOnly, new Boolean(true));
			context.persist(plotAreaFlag).copy();
			plotAreaOnly.assign(plotAreaFlag.enabled);
			if (Boolean.not(storing).mValue)
			{
				this.setAutoWidth(plotAreaOnly);
			}
		}
		// After loading, auto height is brought back in line with the loaded content layout, the
		// same rule setContentLayout applies.
		if (Boolean.not(storing).mValue)
		{
			this.setAutoHeight(ContentLayout.Underlying.isNotEqual(this.contentLayout, ContentLayout.Spread.mUnderlyingValue));
		}
	}

	private  static  void initialize()
	{

	}

	/**
	 * Besides the base handling, releases the font holder's resources and disposes the custom item
	 * collection.
	 */
	@Override
	protected void layoutPending(Boolean value)
	{
		super.layoutPending(value.copy());

		this.font.dispose();
		ChartHelper.disposeObject(this.customItems);
	}

	/**
	 * Does nothing while the legend is detached from a chart.
	 */
	private  void requestRepaint(RepaintFlags.Underlying flags)
	{
		if (Object.referenceNotEquals(this.chart, (ChartBase)null).mValue)
		{
			this.chart.repaint(flags.copy());
		}
	}

	/**
	 * Dispatches bar events by numeric code; unknown codes are ignored and the method returns 0 in
	 * every case.
	 */
	@Override
	protected Int32 handleBarEvent(BarEvent.Underlying code, Object data)
	{
		switch (code.mValue)
		{
			// Code 8 hands the event data to the chart as its graphics context, or null when the
			// data is not a GraphicsContext.
			case  8:
				if (Object.referenceNotEquals(this.chart, (ChartBase)null).mValue)
				{
					this.chart.setGraphics((data instanceof GraphicsContext ? (GraphicsContext)data : (GraphicsContext)null));
				}
				break;
			// Code 1 requests a re-measure and also sets RecalcOnClient, which a later code 2
			// event turns into NeedResize.
			case 1:

				this.layoutFlags = LegIntFlag.Underlying.or(this.layoutFlags, LegIntFlag.Underlying.or(LegIntFlag.NeedResize.mUnderlyingValue, LegIntFlag.RecalcOnClient.mUnderlyingValue));
				break;
			// Code 4 is a layout query: it measures the items against the pass's available size,
			// computes the grid that fits and returns the matching size in pass.resultSize without
			// committing the grid to contentWidth and contentHeight.
			case 4:
			{
				Assert.check(Object.referenceNotEquals(this.chart, (ChartBase)null).copy());
				Int32 rows = new Int32(0);
				Int32 columns = new Int32(0);

				LayoutPass pass = (LayoutPass)data;
				Extent areaSize = pass.availableSize.copy();
				Bounds bounds = new Bounds(new Int32(0), new Int32(0), areaSize.getWidth().copy(), areaSize.getHeight().copy());

				ItemMeasure measure = new LegendBox.ItemMeasure(pass.graphics, bounds, pass.isPartial);
				this.measureItems(measure);
				bounds.assign(measure.bounds);

				// Margins are applied on both sides, so twice each margin is scaled by the chart
				// layout and removed from the area before placing.
				Int32 x = this.chart.getLayout().scale(Int32.multiply(this.marginX, new Int32(2)).copy()).copy();
				Int32 y = this.chart.getLayout().scale(Int32.multiply(this.marginY, new Int32(2)).copy()).copy();
				areaSize.setWidth(Int32.subtract(areaSize.getWidth(), x));
				areaSize.setHeight(Int32.subtract(areaSize.getHeight(), y));

				// rows and columns are handed over by reference; placeLegend writes rows into x
				// and columns into y, and may replace those objects, so both are read back after
				// the call.
				PlaceArgs args = new LegendBox.PlaceArgs(pass.dockArea, areaSize, rows, columns, new Boolean(false));

				this.placeLegend(args);
				areaSize.assign(args.area);
				rows.assign(args.x);
				columns.assign(args.y);
				pass.resultSize.assign(this.buildSize(columns.copy(), rows.copy()));

				// A different grid than the committed one means the legend must re-arrange before
				// its next paint.
				if (Int32.isNotEqual(rows, this.contentHeight).mValue || Int32.isNotEqual(columns, this.contentWidth).mValue)
				{
					this.layoutFlags = LegIntFlag.Underlying.or(this.layoutFlags, LegIntFlag.NeedResize.mUnderlyingValue);
				}
				break;
			}
			// Code 3 invalidates the host when the data is a non-zero Int32, and requests a
			// re-measure either way.
			case 3:
				if (Int32.isNotEqual((Int32)data, new Int32(0)).mValue)
				{
					invalidateHost();
				}
				this.layoutFlags = LegIntFlag.Underlying.or(this.layoutFlags, LegIntFlag.NeedResize.mUnderlyingValue);
				break;
			// Code 2 forces a re-measure when its Boolean data is true or a RecalcOnClient request
			// is pending, and consumes that pending request.
			case 2:
				if (((Boolean)data).mValue || LegIntFlag.Underlying.isNotEqual(LegIntFlag.Underlying.and(this.layoutFlags, LegIntFlag.RecalcOnClient.mUnderlyingValue), new LegIntFlag.Underlying(0)).mValue)
				{
					this.layoutFlags = LegIntFlag.Underlying.or(this.layoutFlags, LegIntFlag.NeedResize.mUnderlyingValue);
					this.layoutFlags = LegIntFlag.Underlying.and(this.layoutFlags, LegIntFlag.Underlying.not(LegIntFlag.RecalcOnClient.mUnderlyingValue));
				}
				break;
			// Code 11 asks the chart for a CommandsOther repaint.
			case 11:
				if (HighlightLegendAttributes.referenceNotEquals(this.highlight, (HighlightLegendAttributes)null).mValue)
				{
				}
				this.requestRepaint(RepaintFlags.CommandsOther.mUnderlyingValue.copy());
				break;
			default:
				break;
		}
		return new Int32(0);
	}

	/**
	 * Re-arranges before drawing only when a resize is pending and this is a normal paint; the
	 * arrangement may replace the context's clip bounds. Returns what drawItems returns: true when
	 * the grid is empty and nothing was drawn.
	 */
	@Override
	protected Boolean paintArea(BarElement.PaintAreaArgs args)
	{
		GraphicsContext data = args.context.graphics;

		// Print and PrintLike paints both count as print; the flag is passed to arrangement, where
		// unscaled measurements are then scaled through the chart layout.
		Boolean isPrint = PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(args.paintFlags, PaintBar.Underlying.or(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue)), new PaintBar.Underlying(0)).copy();
		Bounds bounds = args.context.bounds.copy();

		if (LegIntFlag.Underlying.isNotEqual(LegIntFlag.Underlying.and(this.layoutFlags, LegIntFlag.NeedResize.mUnderlyingValue), new LegIntFlag.Underlying(0)).mValue
				&& PaintBar.Underlying.isNotEqual(PaintBar.Underlying.and(args.paintFlags, PaintBar.Normal.mUnderlyingValue), new PaintBar.Underlying(0)).mValue)
		{
			ArrangeArgs arrangeArgs = new ArrangeArgs(data, bounds, isPrint, args.context.clipBounds);
			arrangeLegend(arrangeArgs);
			bounds.assign(arrangeArgs.bounds);
			args.context.clipBounds.assign(arrangeArgs.outBounds);
		}

		return drawItems(data, bounds.copy());
	}

	/**
	 * Re-measures only when a resize is pending, then reports the content layout and the size of
	 * the committed grid.
	 */
	@Override
	protected Extent computeContentLayout(BarElement.ContentLayoutArgs args)
	{
		Assert.check(Object.referenceNotEquals(this.chart, (ChartBase)null).copy());

		if (LegIntFlag.Underlying.isNotEqual(LegIntFlag.Underlying.and(this.layoutFlags, LegIntFlag.NeedResize.mUnderlyingValue), new LegIntFlag.Underlying(0)).mValue)
		{
			ItemMeasure measureArguments = new LegendBox.ItemMeasure(args.graphics, args.bounds, new Boolean(false));

			this.measureItems(measureArguments);
			args.bounds.assign(measureArguments.bounds);
		}
		args.layout.assign(this.contentLayout);
		return this.buildSize(this.contentWidth.copy(), this.contentHeight.copy());
	}

	// Size needed for the given number of columns and rows, margins included
	private Extent buildSize(Int32 columns, Int32 rows)
	{
		// For example, with a layout scale that leaves values unchanged, 3 columns, widthPadding
		// 80 and marginX 5 give a width of 3*80+10+1 = 251; 2 rows, heightPadding 26, marginY 7
		// and lineSpacing 13 give a height of 52+14-13+1 = 54.
		Int32 x = this.chart.getLayout().scale(Int32.multiply(this.marginX, new Int32(2)).copy()).copy();
		Int32 y = this.chart.getLayout().scale(Int32.multiply(this.marginY, new Int32(2)).copy()).copy();

		return new Extent(Int32.add(Int32.add(Int32.multiply(columns, this.widthPadding), x), new Int32(1)).copy(), Int32.add(Int32.subtract(Int32.add(Int32.multiply(rows, this.heightPadding), y), this.lineSpacing), new Int32(1)).copy());
	}

	/**
	 * Marks as checked the command whose id is CommandId.ToolLeft offset by the numeric value of
	 * the current dock area, and returns 99.
	 */
	public Int32 onToolLeft()
	{
		CommandId.Underlying command = CommandId.Underlying.add(CommandId.ToolLeft.mUnderlyingValue, CommandId.Underlying.fromInt32(DockArea.Underlying.toInt32(getDockArea()))).copy();
		this.chart.getCommand(command.copy()).setChecked(new Boolean(true));
		return new Int32(99);
	}

	/**
	 * Command 29465 shows a font dialog seeded with the current font and applies the chosen font,
	 * which also requests a resize; command 29540 docks the legend to the area given in the
	 * command parameter.
	 */
	public void onCommand(ChartElement.CommandArgs args) {
		switch (CommandId.Underlying.fromInt32(args.command.id).mValue) {
			case 29465:
			{
				ChartHelper.FontDialogArgs dialogArgs = new ChartHelper.FontDialogArgs(this.getFont(), args.handled);
				Font selectedFont = ChartHelper.showFontDialog(dialogArgs);
				args.handled.assign(dialogArgs.handled);
				this.setFont(selectedFont);
				break;
			}
			case 29540:
				this.setDock(DockArea.Underlying.fromInt32(args.command.parameter));
				break;
			default:
				break;
		}
	}

	/**
	 * UI string code 1 maps to the base display name; every other code yields null.
	 */
	public  String getUIString(UIString.Underlying code) {
		switch (code.mValue) {
			case 1:
				return super.getDisplayName();
			default:
				return (String)null;
		}
	}

	public Object getUIValue(UIValue.Underlying code)
	{
		return (Object)null;
	}

	public  Boolean hitTest(Int32 x, Int32 y) {
		return new Boolean(false);
	}

	/**
	 * Draws the committed grid inside the given bounds; when either grid dimension is zero nothing
	 * is drawn and true is returned, otherwise false after drawing.
	 */
	private Boolean drawItems(GraphicsContext context, Bounds bounds) {
		if (!Int32.isEqual(this.contentHeight, new Int32(0)).mValue && !Int32.isEqual(this.contentWidth, new Int32(0)).mValue) {
			Assert.check(Object.referenceNotEquals(this.chart, (ChartBase)null).copy());

			// The un-inset bounds are kept as resultBounds; drawItem takes its bottom limit for
			// partial-row checks from them.
			Bounds boundsCopy = bounds.copy();
			ChartLayoutBase chartLayout = this.chart.getLayout();
			Int32 scaledMarginX = chartLayout.scale(this.marginX.copy()).copy();
			Int32 scaledMarginY = chartLayout.scale(this.marginY.copy()).copy();

			bounds.inflate(Int32.negate(scaledMarginX).copy(), Int32.negate(scaledMarginY).copy());
			// Stored for findItem, which must map points with the same inner rectangle and cell
			// size as drawing.
			this.boundsRect2.assign(bounds);
			ChartLabelLayout labelLayout = new ChartLabelLayout((this.chart instanceof Chart ? (Chart) this.chart : (Chart) null), context);
			// Markers in the legend are drawn at itemPadding size, half the font height.
			labelLayout.getSeries().markerSize.assign(Int16.fromInt32(this.itemPadding));

			Bounds position = Bounds.Empty.copy();
			Bounds valuePosition = position.copy();
			position.setX(bounds.getX());
			valuePosition.setX(position.getX());
			position.setY(bounds.getY());
			valuePosition.setY(position.getY());
			Int32 columnWidth = new Int32(0);
			Int32 rowHeight = new Int32(0);

			// Cell size may be larger than the measured padding when the dock or Spread layout
			// stretches cells to the bounds.
			MarginArgs marginArgs = new MarginArgs(bounds, columnWidth, rowHeight);
			computeMargins(marginArgs);
			columnWidth.assign(marginArgs.marginX);
			rowHeight.assign(marginArgs.marginY);

			DrawTextStyles.Underlying baseStyles = new DrawTextStyles.Underlying(0);
			DrawTextStyles.Underlying textStyles;

			if (LegendBoxStyles.Underlying.isNotEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.Wordbreak.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue) {
				textStyles = DrawTextStyles.Underlying.or(baseStyles, DrawTextStyles.WordBreak.mUnderlyingValue);
			} else {
				textStyles = DrawTextStyles.Underlying.or(baseStyles, DrawTextStyles.SingleLine.mUnderlyingValue);
			}
			// In Spread layout without word break, text is centred vertically in the stretched
			// cell; for example, rowHeight 40 and heightPadding 26 move the first row down by 7.
			if (ContentLayout.Underlying.isEqual(this.contentLayout, ContentLayout.Spread.mUnderlyingValue).mValue
					&& LegendBoxStyles.Underlying.isEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.Wordbreak.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue)
			{
				position.setY(Int32.add(position.getY(), Int32.divide(Int32.subtract(rowHeight, this.heightPadding), new Int32(2))));
			}
			// Left-aligned text starts after the symbol column, leaving room for markers or value
			// labels at the cell's left.
			if (Boolean.not(isRightAligned()).mValue)
			{
				position.setX(Int32.add(position.getX(), this.symbolWidth));
			}
			Int32 rowIndex = new Int32(0);
			Int32 columnIndex = new Int32(0);
			try {

				Enumerator items = ((Enumerable) getItems()).getEnumerator();
				while (Boolean.isEqual(items.moveNext(), new Boolean(true)).mValue)
				{
					ChartRenderer item = (ChartRenderer) items.getCurrent();
					// position, valuePosition, rowIndex, columnIndex and resultBounds are shared
					// with the state by reference, but drawItem may replace them (it resets
					// columnIndex with a new object), so each value is copied back after every
					// item to carry the grid cursor on to the next item.
					ItemDrawState state = new ItemDrawState(labelLayout, item, bounds, position, valuePosition, rowIndex, columnIndex, columnWidth, rowHeight, textStyles, boundsCopy);

					drawItem(state).copy();
					position.assign(state.position);
					valuePosition.assign(state.valuePosition);
					rowIndex.assign(state.rowIndex);
					columnIndex.assign(state.columnIndex);
					boundsCopy.assign(state.resultBounds);
				}

			}
			finally
			{

			}
			labelLayout.releaseResources();
			return new Boolean(false);
		}
		return new Boolean(true);
	}

	// Draws the texts and symbols of one legend item, moving to the next cell after each text
	private Boolean drawItem(ItemDrawState state)
	{
		Int32 markerX = new Int32(0);
		Int32 markerY = new Int32(0);
		String name = (String)null;
		String text = (String)null;
		Boolean hitFound = new Boolean(false);
		Boolean fillHeight = new Boolean(false);
		Int32 markerHeight = new Int32(0);
		// Bottom limit used for clipping cell height and for the HidePartial checks, taken from
		// the un-inset legend bounds.
		Int32 bottom = state.resultBounds.getBottom().copy();
		HighlightModes.Underlying highlightMode = new HighlightModes.Underlying(0);

		if (HighlightLegendAttributes.referenceNotEquals(this.highlight, (HighlightLegendAttributes)null).mValue && Object.referenceNotEquals(this.highlight.getTarget(), (HighlightTarget)null).mValue)
		{
			highlightMode.assign(this.highlight.getTarget().getMode());
		}
		if (HighlightModes.Underlying.isEqual(HighlightModes.Underlying.and(highlightMode, HighlightModes.On.mUnderlyingValue), new HighlightModes.Underlying(0)).mValue) {
			new HighlightModes.Underlying(0);
		}
		Font itemFont = getFont();
		Font defaultFont = itemFont;
		Boolean ownsFont = new Boolean(false);
		// Monochrome charts draw legend text in black; otherwise the legend text color is used,
		// possibly overridden by item attributes below.
		Color itemColor = (state.paintContext.hasStyle(ChartStyles.Monochrome.mUnderlyingValue.copy()).mValue ? Color.getBlack() : getTextColor()).copy();
		Boolean symbolVisible = new Boolean(false);
		if (LegendItemAttributesCollection.referenceNotEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue) {
			LegendItemAttributes attributes = this.itemAttributes.getAttributes(state.legendItem);
			if (LegendItemAttributes.referenceNotEquals(attributes, (LegendItemAttributes)null).mValue) {
				// applyItemStyle writes into the same Color object it is given, and may replace
				// the font with a new Font that this method then owns.
				ItemStyle itemStyle = new LegendBox.ItemStyle(attributes, itemColor, itemFont);
				applyItemStyle(itemStyle);

				itemColor.assign(itemStyle.color);
				itemFont = itemStyle.font;
				// A replaced item font becomes the per-item default and is disposed at the end;
				// per-entry fonts that differ from it are disposed after each entry.
				if (Font.referenceNotEquals(itemFont, defaultFont).mValue) {
					ownsFont = new Boolean(true);
					defaultFont = itemFont;
				}
				symbolVisible.assign(attributes.isSymbolVisible());
			}
		}

		Color runColor = new Color();
		StringAlignment.Value horizontal = (isRightAligned().mValue ? StringAlignment.Far.mUnderlyingValue
				: StringAlignment.Near.mUnderlyingValue).copy();
		StringAlignment.Value vertical = StringAlignment.Near.mUnderlyingValue.copy();
		state.paintContext.prepareLayout(new Boolean(false));
		// The renderer reports through fillHeight whether markers should take the full cell
		// height; otherwise markerHeight stays 0.
		ChartRenderer.BeginArgs beginArgs = new ChartRenderer.BeginArgs(state.paintContext, symbolVisible, new Boolean(true), fillHeight);
		state.legendItem.beginDraw(beginArgs);
		fillHeight.assign(beginArgs.fillHeight);
		if (fillHeight.mValue) {
			markerHeight.assign(state.itemHeight);
		}
		// Cell height is cut to what remains above the bottom limit.
		state.position.setHeight(MathUtil.min(state.itemHeight.copy(), Int32.subtract(bottom, state.position.getY()).copy()));
		// With HidePartial, an item whose first row would end more than lineSpacing below the
		// bottom is not drawn at all.
		if (LegendBoxStyles.Underlying.isNotEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.HidePartial.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue
				&& Int32.isGreater(Int32.subtract(Int32.add(state.position.getY(), state.itemHeight), this.lineSpacing), bottom).mValue) {
			return hitFound;
		}
		RichTextPainter textPainter = new RichTextPainter(itemColor.copy(), horizontal.copy(), vertical.copy(), state.textStyles.copy());
		RichTextPainter valuePainter = new RichTextPainter(itemColor.copy(), StringAlignment.Near.mUnderlyingValue.copy(), StringAlignment.Near.mUnderlyingValue.copy());

		ChartMarker marker = (ChartMarker)null;

		Int32 index = new Int32(0);
		state.paintContext.markFlags = PaintMarkFlags.Underlying.or(state.paintContext.markFlags, PaintMarkFlags.NoHighlightAttr.mUnderlyingValue);
		GraphicsContext canvas = state.paintContext.dataSource;

		Boolean hasMore = new Boolean(true);
		// Pulls entries from the renderer one at a time; entries with empty text or hidden by
		// attributes take no cell and do not move the cursor.
		while (hasMore.mValue)
		{
			ChartRenderer.LabelInfo labelInfo = new ChartRenderer.LabelInfo(state.paintContext, new Boolean(false), name, text, marker, index);
			Boolean next = state.legendItem.getNextItem(labelInfo).copy();
			name = labelInfo.name;
			text = labelInfo.text;
			marker = labelInfo.marker;
			index.assign(labelInfo.index);
			hasMore.assign(next);
			if (Boolean.isEqual(hasMore, new Boolean(false)).mValue) {
				break;
			}
			if (String.isNullOrEmpty(text).mValue) {
				continue;
			}
			// Stops once the cursor has moved below the inset bounds.
			if (Int32.isGreater(state.position.getY(), state.bounds.getBottom()).mValue) {
				break;
			}
			runColor.assign(itemColor);
			if (LegendItemAttributesCollection.referenceNotEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue) {
				LegendItemAttributes attributes = this.itemAttributes.getAttributes(state.legendItem, index.copy());
				if (LegendItemAttributes.referenceNotEquals(attributes, (LegendItemAttributes)null).mValue) {
					if (Boolean.not(attributes.isVisible()).mValue) {
						continue;
					}
					ItemStyle itemStyle = new LegendBox.ItemStyle(attributes, runColor, itemFont);
					applyItemStyle(itemStyle);
					runColor.assign(itemStyle.color);
					itemFont = itemStyle.font;
				}
			}
			// Right-aligned text uses the cell minus the symbol column that sits to its right;
			// left-aligned text starts after that column. For example, itemWidth 100, symbolWidth
			// 22, x 10 and right edge 200 give a left-aligned width of min(78, 190)+1 = 79.
			if (StringAlignment.Value.isEqual(horizontal, StringAlignment.Far.mUnderlyingValue).mValue) {
				state.position.setWidth(Int32.add(Int32.subtract(MathUtil.min(state.itemWidth.copy(),
						Int32.subtract(state.bounds.getRight(), state.position.getX()).copy()), this.symbolWidth), new Int32(1)));
			} else {
				state.position.setWidth(Int32.add(MathUtil.min(Int32.subtract(state.itemWidth, this.symbolWidth).copy(),
						Int32.subtract(state.bounds.getRight(), state.position.getX()).copy()), new Int32(1)));
			}
			if (HighlightState.Underlying.isEqual(state.paintContext.highlightState, HighlightState.Dimmed.mUnderlyingValue).mValue) {
				runColor.assign(state.paintContext.dimColor(runColor.copy()));
			}
			// In a clipped layout no text is painted: the aligned text rectangle is drawn with the
			// primary pen instead, so the layout can test it for a hit.
			if (state.paintContext.isClipped.mValue) {
				Extent textSize = canvas.measureString(text, itemFont).toSize().copy();
				ChartHelper.AlignArgs alignArgs = new ChartHelper.AlignArgs(state.position, textSize, horizontal, vertical, new Boolean(false),
						StringAlignment.Value.isEqual(horizontal, StringAlignment.Far.mUnderlyingValue));
				Bounds textRect = ChartHelper.alignText(alignArgs).copy();
				state.position.assign(alignArgs.rect);
				textSize.assign(alignArgs.size);
				Bounds regionRect = textRect.copy();
				canvas.drawRectangle(state.paintContext.penPrimary, regionRect.copy());
			} else {
				RichTextPainter.ColoredTextRun textRun = new RichTextPainter.ColoredTextRun(canvas, itemFont, text, state.position, runColor);
				textPainter.draw(textRun);
				state.position.assign(textRun.rect);
			}
			if (Boolean.not(state.legendItem.isValuePair()).mValue) {
				// Plain items get a marker unless NoColor is set; a right-aligned marker goes past
				// the text's right edge, a left-aligned one is centred in the symbol column. For
				// example, x 32, symbolWidth 22 and columnGap 8 give markerX = 32 - (22+4)/2 = 19.
				if (LegendBoxStyles.Underlying.isEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.NoColor.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue) {
					if (StringAlignment.Value.isEqual(horizontal, StringAlignment.Far.mUnderlyingValue).mValue) {
						markerX.assign(Int32.subtract(Int32.add(MathUtil.max(Int32.add(state.position.getRight(), this.columnGap).copy(),
								state.bounds.getX().copy()), this.itemPadding), Int32.divide(this.columnGap, new Int32(4))));
					} else {
						markerX.assign(Int32.subtract(state.position.getX(), Int32.divide(Int32.add(this.symbolWidth, Int32.divide(this.columnGap, new Int32(2))), new Int32(2))));
					}
					markerY.assign(Int32.add(state.position.getY(), this.itemPadding));
					state.paintContext.paintMarker(markerX.copy(), markerY.copy(), this.itemPadding.copy(), markerHeight.copy(), state.legendItem.isHighlighted(state.paintContext).copy());
				}
			} else {
				// Value-pair items draw their name followed by a colon, or preceded by one when
				// right-aligned, in the symbol column beside the text.
				if (StringAlignment.Value.isEqual(horizontal, StringAlignment.Far.mUnderlyingValue).mValue) {
					name = String.concatObjects((Object) new String(":"), (Object) name);
				} else {
					name = String.concat(name, new String(":"));
				}
				if (StringAlignment.Value.isEqual(horizontal, StringAlignment.Far.mUnderlyingValue).mValue) {
					state.valuePosition.setX(Int32.add(state.position.getRight(), this.columnGap));
					state.valuePosition.setWidth(Int32.subtract(Int32.subtract(MathUtil.min(this.symbolWidth.copy(),
							Int32.subtract(state.bounds.getRight(), state.valuePosition.getX()).copy()), new Int32(1)), Int32.divide(this.columnGap, new Int32(4))));
				} else {
					state.valuePosition.setX(Int32.add(Int32.subtract(state.position.getLeft(), this.symbolWidth), Int32.divide(this.columnGap, new Int32(4))));
					state.valuePosition.setWidth(Int32.subtract(MathUtil.min(this.symbolWidth.copy(), Int32.subtract(state.bounds.getRight(), state.valuePosition.getX()).copy()),
							new Int32(1)));
				}
				if (state.paintContext.isClipped.mValue)
				{
					Extent valueSize = canvas.measureString(name, itemFont).toSize().copy();
					ChartHelper.AlignArgs alignArgs = new ChartHelper.AlignArgs(state.valuePosition, valueSize, StringAlignment.Near.mUnderlyingValue,
							StringAlignment.Near.mUnderlyingValue, new Boolean(false),
							StringAlignment.Value.isEqual(horizontal, StringAlignment.Far.mUnderlyingValue));
					Bounds valueRect = ChartHelper.alignText(alignArgs).copy();
					state.valuePosition.assign(alignArgs.rect);
					valueSize.assign(alignArgs.size);
					Bounds regionRect = valueRect.copy();
					canvas.drawRectangle(state.paintContext.penPrimary, regionRect.copy());
				} else
				{
					RichTextPainter.ColoredTextRun valueRun = new RichTextPainter.ColoredTextRun(canvas, itemFont, name, state.valuePosition, runColor);
					valuePainter.draw(valueRun);
					state.valuePosition.assign(valueRun.rect);
				}
			}
			// Per-entry color and font overrides must not leak into the next entry, so both are
			// reset here.
			runColor.assign(Color.Empty);
			if (Font.referenceNotEquals(itemFont, defaultFont).mValue) {
				itemFont.dispose();
				itemFont = defaultFont;
			}
			// In a clipped layout the first hit ends the walk and is reported to the caller.
			if (state.paintContext.isClipped.mValue && state.paintContext.isHit().mValue) {
				hitFound = new Boolean(true);
				break;
			}
			// The cursor moves right by one cell until contentWidth columns are filled, then wraps
			// to the first column of the next row.
			Int32.increment(state.columnIndex);
			if (!Int32.isGreaterOrEqual(state.columnIndex, this.contentWidth).mValue) {
				state.position.setX(Int32.add(state.position.getX(), state.itemWidth));
				continue;
			}
			state.position.setX(state.bounds.getX());
			if (StringAlignment.Value.isNotEqual(horizontal, StringAlignment.Far.mUnderlyingValue).mValue)
			{
				state.position.setX(Int32.add(state.position.getX(), this.symbolWidth));
			}
			state.position.setY(Int32.add(state.position.getY(), state.itemHeight));

			// With HidePartial, a row that would end more than lineSpacing below the bottom is not
			// started.
			if (LegendBoxStyles.Underlying.isNotEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.HidePartial.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue
					&& Int32.isGreater(Int32.subtract(state.position.getBottom(), this.lineSpacing), bottom).mValue)
			{
				break;
			}
			state.position.setHeight(MathUtil.min(state.itemHeight.copy(), Int32.subtract(bottom, state.position.getY()).copy()));
			state.valuePosition.setY(state.position.getY());
			state.valuePosition.setHeight(state.position.getHeight());
			state.columnIndex = new Int32(0);

			Int32.increment(state.rowIndex);
			// Stops after the last committed row, even if the renderer has more entries.
			if (Int32.isGreaterOrEqual(state.rowIndex, this.contentHeight).mValue)
			{
				break;
			}
		}
		// Ends the renderer's drawing and releases resources owned by this call, including the
		// per-item font when one was created.
		state.legendItem.endDraw(state.paintContext);
		state.paintContext.releaseResources();
		textPainter.dispose();
		valuePainter.dispose();
		if (ownsFont.mValue) {
			defaultFont.dispose();
		}
		canvas.setClip((Object)null);
		return hitFound;
	}

	/**
	 * Runs arrangeLegend with an empty output rectangle and writes the possibly updated bounds
	 * back into the caller's arguments.
	 */
	private void measureItems(LegendBox.ItemMeasure args)
	{
		Bounds outBounds = Bounds.Empty.copy();
		ArrangeArgs arrangeArgs = new ArrangeArgs(args.data, args.bounds, args.isPartial, outBounds);
		this.arrangeLegend(arrangeArgs);
		args.bounds.assign(arrangeArgs.bounds);
		outBounds.assign(arrangeArgs.outBounds);
	}

	/**
	 * Measures every item and commits the row and column counts for the current dock area. Does
	 * nothing without a chart. Clears NeedResize first, so a later request made during the pass is
	 * not lost.
	 */
	private void arrangeLegend(LegendBox.ArrangeArgs args)
	{
		if (Object.referenceEquals(this.chart, (ChartBase)null).mValue)
		{
			return;
		}
		this.chart.prepareGraphics(args.data, args.isPartial.copy(), args.outBounds.copy());
		ChartLayoutBase layout = this.chart.getLayout();
		this.layoutFlags = LegIntFlag.Underlying.and(this.layoutFlags, LegIntFlag.Underlying.not(LegIntFlag.NeedResize.mUnderlyingValue));
		Boolean ownsGraphics = new Boolean(false);

		// Without a graphics context a temporary one is created for measuring and disposed at the
		// end.
		if (Object.referenceEquals(args.data, (GraphicsContext)null).mValue)
		{
			args.data = BarElement.createGraphics();
			ownsGraphics = new Boolean(true);
		}

		// Empty bounds fall back to the element's own bounds; twice each scaled margin is removed
		// to get the area the grid may use.
		Bounds area = (args.bounds.isEmpty().mValue ? this.getBounds() : args.bounds).copy();
		Int32 x = layout.scale(Int32.multiply(this.getMarginX(), new Int32(2)).copy()).copy();
		Int32 y = layout.scale(Int32.multiply(this.getMarginY(), new Int32(2)).copy()).copy();
		Extent available = new Extent(Int32.subtract(area.getWidth(), x).copy(), Int32.subtract(area.getHeight(), y).copy());

		Font legendFont = this.getFont();

		Int32 fontHeight = Int32.convert(args.data.getFontHeight(legendFont)).copy();

		// For example, a font height of 13 gives lineSpacing 13, itemPadding 6 and a starting cell
		// height of 13, before items may raise it.
		this.lineSpacing.assign(fontHeight);
		this.heightPadding.assign(this.lineSpacing);
		this.itemPadding.assign(Int32.divide(fontHeight, new Int32(2)));
		Extent charSize = args.data.measureString(new String("o"), legendFont).toSize().copy();
		this.columnGap.assign(MathUtil.max(charSize.getWidth().copy(), new Int32(8)));

		// The running maxima and the line count start from zero on every pass; heightPadding
		// instead starts at the font height assigned above.
		this.totalSpan = new Int32(0);
		this.widthPadding = new Int32(0);
		this.symbolWidth = new Int32(0);

		try
		{
			Enumerator items = ((Enumerable) this.getItems()).getEnumerator();
			while (Boolean.isEqual(items.moveNext(), new Boolean(true)).mValue)
			{
				this.measureItem((ChartRenderer)items.getCurrent(), args.data, args.isPartial.copy());
			}
		}
		finally
		{

		}
		// Cells hold the symbol column next to the text, and rows are separated by lineSpacing, so
		// both are added once after all items are measured.
		this.widthPadding = Int32.add(this.widthPadding, this.symbolWidth);

		this.heightPadding = Int32.add(this.heightPadding, this.lineSpacing);
		// The committed counts are passed by reference, x for rows and y for columns; reversed
		// true makes placeLegend clamp the result to what fits.
		PlaceArgs placeArgs = new PlaceArgs(this.getDockArea(), available,
				this.contentHeight, this.contentWidth,
				new Boolean(true));
		this.placeLegend(placeArgs);
		available.assign(placeArgs.area);
		this.contentHeight.assign(placeArgs.x);
		this.contentWidth.assign(placeArgs.y);
		if (ownsGraphics.mValue)
		{
			((AdornmentBase)args.data).dispose();
		}
	}

	/**
	 * Folds one item into the shared measurements: it adds the item's line count and raises the
	 * widest text, widest symbol column and tallest text. Items with no visible lines are skipped
	 * so they do not widen the cells.
	 */
	private void measureItem(ChartRenderer item, GraphicsContext graphics, Boolean isPrint)
	{
		Assert.check(Object.referenceNotEquals(this.chart, (ChartBase)null).copy());
		Int32 lineCount = this.countLines(item).copy();
		if (Int32.isEqual(lineCount, new Int32(0)).mValue)
		{
			return;
		}
		Font legendFont = this.getFont();
		Boolean isScaled = new Boolean(false);
		Extent symbolSize = new Extent();
		Extent textSize = new Extent();
		ChartRenderer.TextStyle measureArgs = new ChartRenderer.TextStyle(graphics, legendFont, isScaled, symbolSize);
		Extent measured = item.measure(measureArgs).copy();

		isScaled.assign(measureArgs.isScaled);
		symbolSize.assign(measureArgs.symbolSize);
		textSize.assign(measured);
		Int32 textWidth = textSize.getWidth().copy();
		Int32 symbolSpan = new Int32(0);
		// Value-pair items reserve the width of their value label plus a column gap instead of a
		// marker.
		if (item.isValuePair().mValue)
		{
			symbolSpan.assign(Int32.add(symbolSize.getWidth(), this.columnGap));
		}
		// Measurements the renderer reports as unscaled are scaled through the chart layout when
		// the flag is set, so they match the scaled margins.
		if (isPrint.mValue && Boolean.not(isScaled).mValue)
		{
			ChartLayoutBase layout = this.chart.getLayout();
			textWidth.assign(layout.scale(textWidth.copy()));
			symbolSpan.assign(layout.scale(symbolSpan.copy()));
		}
		if (this.needsPadding().mValue)
		{
			textWidth = Int32.add(textWidth, this.columnGap);
		}
		Int32 markerWidth = new Int32(0);
		if (Boolean.not(item.isValuePair()).mValue)
		{
			markerWidth.assign(Int32.multiply(this.itemPadding, new Int32(3)));
		}
		else
		{
			markerWidth.assign(symbolSpan);
		}
		// For example, itemPadding 6 and columnGap 8 give a plain item a symbol column of 18+4 =
		// 22.
		Int32 itemSymbolWidth = Int32.add(markerWidth, Int32.divide(this.columnGap, new Int32(2)));

		this.totalSpan = Int32.add(this.totalSpan, lineCount);
		this.widthPadding.assign(MathUtil.max(this.widthPadding.copy(), textWidth.copy()));
		this.symbolWidth.assign(MathUtil.max(this.symbolWidth.copy(), itemSymbolWidth.copy()));
		this.heightPadding.assign(MathUtil.max(this.heightPadding.copy(), textSize.getHeight().copy()));
	}

	// Computes how many rows (x) and columns (y) of items fit in the given area
	private void placeLegend(LegendBox.PlaceArgs args)
	{
		// Chooses rows (x) and columns (y). The dock direction decides which limit is filled
		// first, and the other count is the rounded-up quotient of totalSpan. With no lines the
		// grid is 0 by 0.
		if (Int32.isEqual(this.totalSpan, new Int32(0)).mValue)
		{
			args.y = new Int32(0);
			args.x.assign(args.y);
			return;
		}
		Int32 height = new Int32(0);
		// Adding lineSpacing to the height cancels the trailing spacing included in heightPadding;
		// with HidePartial the margin is added and the title gap removed instead.
		if (LegendBoxStyles.Underlying.isNotEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.HidePartial.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue)
		{
			height.assign(Int32.subtract(Int32.add(args.area.getHeight(), this.marginY), this.getTitleGap()));
		}
		else
		{
			height.assign(Int32.add(args.area.getHeight(), this.lineSpacing));
		}
		Int32 maxColumns = MathUtil.min(this.totalSpan.copy(), Int32.divide(args.area.getWidth(), this.widthPadding).copy()).copy();
		Int32 maxRows = MathUtil.min(this.totalSpan.copy(), Int32.divide(height, this.heightPadding).copy()).copy();
		// Filling rows first: for example, totalSpan 7, maxRows 2 and maxColumns 5 give columns =
		// (7+2-1)/2 = 4 and rows = (7+4-1)/4 = 2.
		if (ChartHelper.isHorizontalDock(args.alignment.box()).mValue)
		{
			if (Int32.isEqual(maxRows, new Int32(0)).mValue)
			{
				args.y = new Int32(0);
				args.x.assign(args.y);
				return;
			}
			args.y.assign(Int32.divide(Int32.subtract(Int32.add(this.totalSpan, maxRows), new Int32(1)), maxRows));

			if (Int32.isEqual(args.y, new Int32(0)).mValue)
			{
				args.x = new Int32(0);
				return;
			}
			if (Int32.isLessOrEqual(args.y, maxColumns).mValue)
			{
				args.x.assign(Int32.divide(Int32.subtract(Int32.add(this.totalSpan, args.y), new Int32(1)), args.y));
			}
			else
			{
				args.x.assign(MathUtil.min(this.totalSpan.copy(), maxRows.copy()));
			}
		}
		else
		{
			// Filling columns first: for example, totalSpan 7, maxColumns 3 and maxRows 5 give
			// rows = (7+3-1)/3 = 3 and columns = (7+3-1)/3 = 3.
			if (Int32.isEqual(maxColumns, new Int32(0)).mValue)
			{
				args.y = new Int32(0);
				args.x.assign(args.y);
				return;
			}
			args.x.assign(Int32.divide(Int32.subtract(Int32.add(this.totalSpan, maxColumns), new Int32(1)), maxColumns));

			if (Int32.isEqual(args.x, new Int32(0)).mValue)
			{
				args.y = new Int32(0);
				return;
			}
			if (Int32.isLessOrEqual(args.x, maxRows).mValue)
			{
				args.y.assign(Int32.divide(Int32.subtract(Int32.add(this.totalSpan, args.x), new Int32(1)), args.x));
			}
			else
			{
				args.y.assign(MathUtil.min(this.totalSpan.copy(), maxColumns.copy()));
			}
		}
		// Only arrangeLegend passes reversed true, so the committed grid never exceeds the rows
		// and columns that fit; the layout query in handleBarEvent may exceed them.
		if (args.reversed.mValue)
		{
			args.x.assign(MathUtil.min(args.x.copy(), maxRows.copy()));
			args.y.assign(MathUtil.min(args.y.copy(), maxColumns.copy()));
		}
		// Zero columns become one column when word break is on or HidePartial is off, so the
		// legend still shows at least one column of cells.
		if (Int32.isEqual(args.y, new Int32(0)).mValue
				&& new Boolean(LegendBoxStyles.Underlying.isNotEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.Wordbreak.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue
				|| LegendBoxStyles.Underlying.isEqual(LegendBoxStyles.Underlying.and(this.styles, LegendBoxStyles.HidePartial.mUnderlyingValue), new LegendBoxStyles.Underlying(0)).mValue).mValue)
		{
			args.y = new Int32(1);
		}
	}

	/**
	 * Row height starts at heightPadding and column width at widthPadding; each is stretched to an
	 * equal share of the bounds when the dock direction or Spread layout asks for it. For example,
	 * a height of 200 with 4 rows and heightPadding 26 gives a row height of 50. Callers only
	 * invoke this with a non-empty grid.
	 */
	private void computeMargins(MarginArgs margins)
	{
		margins.marginY.assign(this.heightPadding);
		if (ChartHelper.isVerticalDock(this.getDockArea().box()).mValue || ContentLayout.Underlying.isEqual(this.contentLayout, ContentLayout.Spread.mUnderlyingValue).mValue)
		{
			margins.marginY.assign(MathUtil.max(margins.marginY.copy(), Int32.divide(margins.bounds.getHeight(), this.contentHeight).copy()));
		}
		margins.marginX.assign(this.widthPadding);
		if (ChartHelper.isHorizontalDock(this.getDockArea().box()).mValue || ContentLayout.Underlying.isEqual(this.contentLayout, ContentLayout.Spread.mUnderlyingValue).mValue)
		{
			margins.marginX.assign(MathUtil.max(margins.marginX.copy(), Int32.divide(margins.bounds.getWidth(), this.contentWidth).copy()));
		}
	}

	// Visible legend items followed by the custom items
	private ItemList getItems()
	{
		// Renderers hidden by their own visibility or by item attributes are left out, and the
		// attribute collection's added items are appended after the chart's items.
		ChartRenderer[] renderers = this.chart.getLegendItems();
		ArrayList list = new ArrayList();
		for (ChartRenderer renderer : renderers)
		{
			if (renderer.isVisible().mValue)
			{
				Boolean include = new Boolean(true);
				if (LegendItemAttributesCollection.referenceNotEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue)
				{
					LegendItemAttributes attributes = this.itemAttributes.getAttributes(renderer);
					if (LegendItemAttributes.referenceNotEquals(attributes, (LegendItemAttributes)null).mValue
							&& Boolean.not(attributes.isVisible()).mValue)
					{
						include = new Boolean(false);
					}
				}
				if (include.mValue)
				{
					list.add((Object)renderer);
				}
			}
		}
		if (LegendItemAttributesCollection.referenceNotEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue)
		{
			list.addRange(this.itemAttributes.getAddedItems());
		}
		return list;
	}

	/**
	 * Starts from the renderer's entry count and subtracts one for each series entry with
	 * non-empty text that item attributes hide. For example, 5 entries with one hidden give 4
	 * lines.
	 */
	private Int32 countLines(ChartRenderer item)
	{
		Int32 lineCount = item.getItemCount().copy();
		if (LegendItemAttributesCollection.referenceNotEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue)
		{
			ClusterSeriesCollection series = item.getSeries();
			if (Object.referenceNotEquals(series, (ClusterSeriesCollection)null).mValue)
			{
				Int32 index = new Int32(0);
				while (Int32.isLess(index, series.getCount()).mValue)
				{
					if (Boolean.not(String.isNullOrEmpty(series.getText(index.copy()))).mValue)
					{
						LegendItemAttributes attributes = this.itemAttributes.getAttributes(item, index.copy());
						if (LegendItemAttributes.referenceNotEquals(attributes, (LegendItemAttributes)null).mValue && Boolean.not(attributes.isVisible()).mValue)
						{
							Int32.decrement(lineCount);
						}
					}
					Int32.increment(index);
				}
			}
		}
		return lineCount;
	}

	/**
	 * An attribute text color replaces the color in place unless it is empty, and an attribute
	 * font style builds a new Font unless the style equals -1; the caller must dispose a font that
	 * differs from the one it passed in.
	 */
	private static void applyItemStyle(LegendBox.ItemStyle style)
	{
		if (Boolean.not(style.attributes.getTextColor().isEmpty()).mValue)
		{
			style.color.assign(style.attributes.getTextColor());
		}
		if (Int32.isNotEqual(FontStyle.Value.toInt32(style.attributes.getFontStyle()), Int32.negate(new Int32(1))).mValue)
		{
			style.font = new Font(style.font, style.attributes.getFontStyle().copy());
		}
	}

	// Locates the legend item and entry under the searched point
	private Boolean findItem(ItemSearch search)
	{
		// Outputs start as no item, no marker and count -1, which is what a miss leaves behind.
		search.item = (ChartRenderer)null;
		search.mark = (ChartMarker)null;
		search.count.assign(Int32.negate(new Int32(1)));
		if (!Int32.isEqual(this.contentHeight, new Int32(0)).mValue && !Int32.isEqual(this.contentWidth, new Int32(0)).mValue)
		{
			// Points outside the inner rectangle of the last draw never match.
			if (Boolean.not(this.boundsRect2.contains(search.bounds.toPoint())).mValue)
			{
				return new Boolean(false);
			}
			Int32 columnWidth = new Int32(0);
			Int32 rowHeight = new Int32(0);

			MarginArgs marginArgs = new MarginArgs(this.boundsRect2, columnWidth, rowHeight);
			this.computeMargins(marginArgs);

			columnWidth.assign(marginArgs.marginX);
			rowHeight.assign(marginArgs.marginY);
			// Cell coordinates are computed only along dimensions with more than one cell; a
			// single column or row always maps to index 0.
			Int32 column = new Int32(0);
			if (Int32.isGreater(this.contentWidth, new Int32(1)).mValue)
			{
				column.assign(Int32.divide(Int32.subtract(search.bounds.getX(), this.boundsRect2.getLeft()), columnWidth));
			}
			Int32 row = new Int32(0);
			if (Int32.isGreater(this.contentHeight, new Int32(1)).mValue)
			{
				row.assign(Int32.divide(Int32.subtract(search.bounds.getY(), this.boundsRect2.getTop()), rowHeight));
			}
			// Row-major cell number. For example, 3 columns and a point in row 1, column 2 give 5;
			// with items of 2, 3 and 4 lines this drops to 3 and then 0, so the third item is
			// chosen with 0 entries left to skip.
			Int32 remaining = Int32.add(Int32.multiply(row, this.contentWidth), column).copy();

			try
			{
				Enumerator items = ((Enumerable) getItems()).getEnumerator();
				while (true)
				{
					if (!Boolean.isEqual(items.moveNext(), new Boolean(true)).mValue)
					{
						break;
					}
					ChartRenderer item = (ChartRenderer)items.getCurrent();
					Int32 lineCount = this.countLines(item).copy();
					if (Int32.isGreater(lineCount, remaining).mValue)
					{
						search.item = item;
						break;
					}
					remaining = Int32.subtract(remaining, lineCount);
				}
			}
			finally
			{

			}
			if (Object.referenceNotEquals(search.item, (ChartRenderer)null).mValue)
			{
				Boolean symbolVisible = new Boolean(false);
				if (LegendItemAttributesCollection.referenceNotEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue)
				{
					LegendItemAttributes attributes = this.itemAttributes.getAttributes(search.item);
					if (LegendItemAttributes.referenceNotEquals(attributes, (LegendItemAttributes)null).mValue)
					{
						symbolVisible.assign(attributes.isSymbolVisible());
					}
				}
				// Entries are replayed through a clipped layout over an empty graphics source, so
				// the renderer runs through the same entries as drawItem without drawing to a real
				// device.
				ChartLabelLayout labelLayout = new ChartLabelLayout((this.chart instanceof Chart ? (Chart) this.chart : (Chart) null),
						new GraphicsWrapper((GraphicsSource)null));

				labelLayout.isClipped = new Boolean(true);
				labelLayout.prepareLayout(new Boolean(false));
				Boolean fillHeight = new Boolean(false);
				ChartRenderer.BeginArgs beginArgs = new ChartRenderer.BeginArgs(labelLayout, symbolVisible, new Boolean(true), fillHeight);
				search.item.beginDraw(beginArgs);
				fillHeight.assign(beginArgs.fillHeight);

				String name = (String)null;
				String text = (String)null;
				ChartMarker marker = (ChartMarker)null;
				Int32 index = new Int32(0);

				Boolean hasMore = new Boolean(true);
				while (hasMore.mValue)
				{
					ChartRenderer.LabelInfo labelInfo = new ChartRenderer.LabelInfo(labelLayout, new Boolean(false), name, text, marker, index);
					Boolean next = search.item.getNextItem(labelInfo).copy();

					name = labelInfo.name;
					text = labelInfo.text;
					marker = labelInfo.marker;
					index.assign(labelInfo.index);
					hasMore.assign(next);
					if (Boolean.isEqual(hasMore, new Boolean(false)).mValue)
					{
						break;
					}
					// Empty and attribute-hidden entries are skipped exactly as in drawItem, so
					// the cell count lines up with the drawn grid.
					if (String.isEqual(text, (String)null).mValue
							|| Int32.isEqual(text.getLength(), new Int32(0)).mValue)
					{
						continue;
					}
					if (LegendItemAttributesCollection.referenceNotEquals(this.itemAttributes, (LegendItemAttributesCollection)null).mValue)
					{
						LegendItemAttributes attributes = this.itemAttributes.getAttributes(search.item, index.copy());
						if (LegendItemAttributes.referenceNotEquals(attributes, (LegendItemAttributes)null).mValue && Boolean.not(attributes.isVisible()).mValue)
						{
							continue;
						}
					}
					if (Int32.isEqual(remaining, new Int32(0)).mValue)
					{
						break;
					}
					Int32.decrement(remaining);
				}
				// Reports the index and marker of the entry under the point and closes the
				// renderer's drawing pass.
				search.count.assign(index);
				search.item.endDraw(labelLayout);
				search.mark = marker;
				labelLayout.releaseResources();
				return new Boolean(true);
			}
			return new Boolean(false);
		}
		return new Boolean(false);
	}

	@Override
	public String getName()
	{
		return new String("Legend Box");
	}

	/**
	 * Unlike requestRepaint, this calls the chart directly and needs an attached chart.
	 */
	public void invalidateLayout()
	{
		this.chart.repaint(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
	}

	/**
	 * Font is serialized only when it differs from the holder's default.
	 */
	public Boolean ShouldSerializeFont()
	{
		return Boolean.not(this.font.isDefault());
	}

	public Boolean ShouldSerializeTextColor()
	{
		return Boolean.not(this.textColor.isDefault());
	}

	/**
	 * Custom items are serialized once the collection has been created.
	 */
	public Boolean ShouldSerializeCustomItems()
	{
		return CustomLegendItemCollection.referenceNotEquals(this.customItems, (CustomLegendItemCollection)null);
	}

	/**
	 * Value fields are copied into this legend's own objects, while the chart, both collections,
	 * hit object and highlight are shared with the source by reference.
	 */
	@Override
	public Object copyFrom(Object source)
	{
		LegendBox sourceLegend = (LegendBox)source;
		super.copyFrom(sourceLegend);
		this.chart = sourceLegend.chart;
		this.totalSpan.assign(sourceLegend.totalSpan);
		this.symbolWidth.assign(sourceLegend.symbolWidth);
		this.contentWidth.assign(sourceLegend.contentWidth);
		this.contentHeight.assign(sourceLegend.contentHeight);
		this.widthPadding.assign(sourceLegend.widthPadding);
		this.heightPadding.assign(sourceLegend.heightPadding);
		this.lineSpacing.assign(sourceLegend.lineSpacing);
		this.columnGap.assign(sourceLegend.columnGap);
		this.itemPadding.assign(sourceLegend.itemPadding);
		this.styles.assign(sourceLegend.styles);
		this.textColor.copyFrom(sourceLegend.textColor);
		this.font.copyFrom(sourceLegend.font);
		this.contentLayout.assign(sourceLegend.contentLayout);
		this.layoutFlags.assign(sourceLegend.layoutFlags);
		this.boundsRect2.assign(sourceLegend.boundsRect2);
		this.customItems = sourceLegend.customItems;
		this.itemAttributes = sourceLegend.itemAttributes;
		this.marginX.assign(sourceLegend.marginX);
		this.marginY.assign(sourceLegend.marginY);
		this.hitObject = sourceLegend.hitObject;
		this.highlight = sourceLegend.highlight;
		return this;
	}

	/**
	 * Replaces the layout and style fields with fresh default-constructed objects rather than the
	 * constructor's defaults such as DefaultMarginX. The chart, collections, hit object and
	 * highlight are left as they are.
	 */
	@Override
	public void reset()
	{
		super.reset();
		totalSpan = new Int32();
		symbolWidth = new Int32();
		contentWidth = new Int32();
		contentHeight = new Int32();
		widthPadding = new Int32();
		heightPadding = new Int32();
		lineSpacing = new Int32();
		columnGap = new Int32();
		itemPadding = new Int32();
		styles = new LegendBoxStyles.Underlying();
		textColor = new ColorHolder();
		font = new FontHolder();
		contentLayout = new ContentLayout.Underlying();
		layoutFlags = new LegIntFlag.Underlying();
		boundsRect2 = new Bounds();
		marginX = new Int32();
		marginY = new Int32();
	}

	public  static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Arguments for arrangeLegend; bounds and outBounds are the caller's objects, and data may be
	 * replaced by a temporary context during arrangement.
	 */
	private static class ArrangeArgs
	{
		public GraphicsContext data;
		public Bounds bounds;
		public Boolean isPartial;
		public Bounds outBounds;

		private ArrangeArgs(GraphicsContext g, Bounds bounds, Boolean is_partial,
												Bounds out_bounds)
		{
			super();
			this.data = ((GraphicsContext)null);
			this.bounds = new Bounds();
			this.isPartial = new Boolean(false);
			this.outBounds = new Bounds();

			this.data = g;
			this.bounds = bounds;
			this.isPartial.assign(is_partial);
			this.outBounds = out_bounds;
		}
	}

	/**
	 * Grid cursor and drawing context for one drawItem call; bounds, sizes and text styles are
	 * copied, while the cursor fields share the caller's objects.
	 */
	private static class ItemDrawState
	{
		public ChartLabelLayout paintContext;
		public ChartRenderer legendItem;
		public Bounds bounds;
		public Bounds position;
		public Bounds valuePosition;
		public Int32 rowIndex;
		public Int32 columnIndex;
		public Int32 itemWidth;
		public Int32 itemHeight;
		public DrawTextStyles.Underlying textStyles;
		public Bounds resultBounds;

		private ItemDrawState(ChartLabelLayout paintContext, ChartRenderer legend_item, Bounds bounds, Bounds position,
													Bounds value_position, Int32 row_index, Int32 column_index, Int32 item_width, Int32 item_height, DrawTextStyles.Underlying text_styles,
													Bounds result_bounds)
		{
			super();
			this.paintContext = ((ChartLabelLayout)null);
			this.legendItem = ((ChartRenderer)null);
			this.bounds = new Bounds();
			this.position = new Bounds();
			this.valuePosition = new Bounds();
			this.rowIndex = new Int32(0);
			this.columnIndex = new Int32(0);
			this.itemWidth = new Int32(0);
			this.itemHeight = new Int32(0);
			this.textStyles = new DrawTextStyles.Underlying();
			this.resultBounds = new Bounds();
			this.paintContext = paintContext;
			this.legendItem = legend_item;
			this.bounds.assign(bounds);
			this.position = position;
			this.valuePosition = value_position;
			this.rowIndex = row_index;
			this.columnIndex = column_index;
			this.itemWidth.assign(item_width);
			this.itemHeight.assign(item_height);
			this.textStyles.assign(text_styles);
			this.resultBounds = result_bounds;
		}
	}

	/**
	 * Arguments for measureItems; bounds is the caller's object and receives the result.
	 */
	private static class ItemMeasure
	{
		public GraphicsContext data;
		public Bounds bounds;
		public Boolean isPartial;

		private ItemMeasure(GraphicsContext g, Bounds bounds, Boolean is_partial)
		{
			super();
			this.data = ((GraphicsContext)null);
			this.bounds = new Bounds();
			this.isPartial = new Boolean(false);
			this.data = g;
			this.bounds = bounds;
			this.isPartial.assign(is_partial);
		}
	}

	/**
	 * Input point and results of findItem; count shares the caller's object, and item and mark are
	 * overwritten on every search.
	 */
	private static class ItemSearch
	{
		public PointF bounds;
		public ChartRenderer item;
		public ChartMarker mark;
		public Int32 count;

		private ItemSearch(PointF value_bounds, ChartRenderer value_item, ChartMarker value_mark, Int32 value_count)
		{
			super();
			this.bounds = new PointF();
			this.item = ((ChartRenderer)null);
			this.mark = ((ChartMarker)null);
			this.count = new Int32(0);
			this.bounds.assign(value_bounds);
			this.item = value_item;
			this.mark = value_mark;
			this.count = value_count;
		}
	}

	/**
	 * In and out values for applyItemStyle; color is the caller's object and is modified in place,
	 * while font may be replaced.
	 */
	private static class ItemStyle
	{
		public LegendItemAttributes attributes;
		public Color color;
		public Font font;

		private ItemStyle(LegendItemAttributes value_attributes, Color value_color, Font value_font)
		{
			super();
			this.attributes = ((LegendItemAttributes)null);
			this.color = new Color();
			this.font = ((Font)null);
			this.attributes = value_attributes;
			this.color = value_color;
			this.font = value_font;
		}
	}

	/**
	 * Bounds are copied; marginX and marginY share the caller's objects and receive column width
	 * and row height.
	 */
	private static class MarginArgs
	{
		public Bounds bounds;
		public Int32 marginX;
		public Int32 marginY;

		private MarginArgs(Bounds bounds, Int32 margin_x, Int32 margin_y)
		{
			super();
			this.bounds = new Bounds();
			this.marginX = new Int32(0);
			this.marginY = new Int32(0);

			this.bounds.assign(bounds);
			this.marginX = margin_x;
			this.marginY = margin_y;
		}
	}

	/**
	 * Grid query for placeLegend: x carries rows and y columns, both sharing the caller's objects
	 * unless placeLegend replaces them; reversed requests clamping to the fitting size.
	 */
	private static class PlaceArgs
	{
		public DockArea.Underlying alignment;
		public Extent area;
		public Int32 x;
		public Int32 y;
		public Boolean reversed;

		private PlaceArgs(DockArea.Underlying alignment, Extent area, Int32 margin_x, Int32 margin_y,
											Boolean reversed)
		{
			super();
			this.alignment = new DockArea.Underlying();
			this.area = new Extent();
			this.x = new Int32(0);
			this.y = new Int32(0);
			this.reversed = new Boolean(false);
			this.alignment.assign(alignment);
			this.area = area;
			this.x = margin_x;
			this.y = margin_y;
			this.reversed.assign(reversed);
		}
	}
}
