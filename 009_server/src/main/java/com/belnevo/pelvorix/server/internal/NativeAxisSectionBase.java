/*
 * Abstract base for an axis section element of a chart. It holds the owning ChartHost, a Grids
 * object, a Link created on first use, a text color slot and a suspend counter. Property changes
 * call invalidate, which asks the chart to repaint only when a chart is attached and the suspend
 * count is zero. The element-interface methods return neutral defaults. serializeState moves
 * grids, link and, when the colors-and-styles bit is set, the text color through a
 * ChartPropertyBag. OnCommandEvent handles two command ids and flags any other id through
 * args.dirty.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;

public abstract class NativeAxisSectionBase extends com.belnevo.sfxnet.internal.CopyableObject implements ChartElement3, Attachable
{
	/**
	 * Null until a ChartHost is supplied through the constructor or setChart.
	 */
	private ChartHost chart = (ChartHost)null;

	protected com.belnevo.sfxnet.System.Int32 getSuspendCount()
	{
		return suspendCount;
	}
	/**
	 * While the count is nonzero, both invalidate overloads do nothing. Within this class it
	 * changes only through this setter and copyFrom.
	 */
	protected void setSuspendCount(com.belnevo.sfxnet.System.Int32 count)
	{
		this.suspendCount.assign(count);
	}
	private com.belnevo.sfxnet.System.Int32 suspendCount = new com.belnevo.sfxnet.System.Int32(0);

	public ChartHost getChart()
	{
		return this.chart;
	}
	public com.belnevo.sfxnet.System.Drawing.Color getTextColor()
	{
		// The slot resolves its color with the current chart, so the result depends on which chart
		// is attached.
		return this.textColor.resolveColor(this.chart);
	}
	public void setTextColor(com.belnevo.sfxnet.System.Drawing.Color value)
	{
		this.textColor.setColor(value.copyColor());
		// Stores the color first, so the repaint that invalidate may request already sees the new
		// value.
		this.invalidate();
	}

	private ColorSlot textColor = new ColorSlot();

	public Grids getGrids()
	{
		return this.grids;
	}
	public Grids getGridLines()
	{
		return this.getGrids();
	}

	private Grids grids = (Grids)null;
	public Link getLink()
	{
		// The Link is created on first access and bound to this element and the current chart.
		// Until then the field is null.
		if (Link.equal((java.lang.Object)this.link, (java.lang.Object)((Link)null)).mValue)
			this.link = new Link(this, this.getChart(), false);
		return this.link;
	}
	private Link link = (Link)null;

	public NativeAxisSectionBase()
	{
		// Delegates with a null chart. Grids is still created, with that null chart.
		this((ChartHost)null);
	}
	public NativeAxisSectionBase(ChartHost theChart)
	{
		this.chart = theChart;
		this.grids = new Grids(theChart);
		// The text color slot starts out tied to the AxisLabels element color.
		this.textColor.setElementColor(ElementColor.AxisLabels.mUnderlyingValue.mValue);
	}
	public HitType.Underlying getHitType()
	{
		return HitType.None.mUnderlyingValue;
	}
	public com.belnevo.sfxnet.System.Object getValue()
	{
		return (com.belnevo.sfxnet.System.Object)null;
	}
	public void handleCommand(ChartElement3.CommandArgs makeReady)
	{
	}
	public com.belnevo.sfxnet.System.Boolean hitTest(com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y)
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	public com.belnevo.sfxnet.System.String getUIString(UIString.Underlying prompt)
	{
		return (com.belnevo.sfxnet.System.String)null;
	}
	public com.belnevo.sfxnet.System.Object getUIValue(UIValue.Underlying subject)
	{
		// Subject value 2 returns the link field directly, so it is null if getLink() has never
		// run. Subject value 4 returns the resolved text color. Any other value gives null.
		switch (subject.mValue)
		{
			case 2:
				return (com.belnevo.sfxnet.System.Object)this.link;
			case 4:
				return (com.belnevo.sfxnet.System.Object)this.getTextColor();
				default:
					return (com.belnevo.sfxnet.System.Object)null;

		}
	}
	/**
	 * chart is stored first because ChartLinker.link is given getChart(), which reads that
	 * field.
	 */
	protected void updateChart(ChartHost theChart)
	{
		this.chart = theChart;
		// Grids are re-linked to the new chart on every call. The link is rebound only if it
		// already exists, and is not created here.
		ChartLinker.link(this.grids, this.getChart());
		if (Link.notEqual(this.link, (Link)null).mValue)
			this.link.bind(this, this.chart);
	}
	public void setChart(ChartHost theChart)
	{
		this.updateChart(theChart);
	}
	protected void invalidate()
	{
		// Repaints with the plain Invalidate flag. Nothing happens without a chart or while
		// suspendCount is nonzero.
		if (com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartHost)null).mValue && com.belnevo.sfxnet.System.Int32.equal(this.suspendCount, new com.belnevo.sfxnet.System.Int32(0)).mValue)
			this.chart.invalidate(RepaintFlags.Underlying.Invalidate);
	}
	protected void invalidate(RepaintFlags.Underlying flags)
	{
		if (com.belnevo.sfxnet.System.Object.notEqual(this.chart, (ChartHost)null).mValue && com.belnevo.sfxnet.System.Int32.equal(this.suspendCount, new com.belnevo.sfxnet.System.Int32(0)).mValue)
		{
			this.chart.invalidate(flags.mValue);
		}
	}
	protected void serializeState(ChartPropertyBag store)
	{
		// The contents flags are read once and used only to decide whether the text color takes
		// part.
		FileContents.Underlying v = new FileContents.Underlying(store.getContents());
		// grids and link are both reassigned from the values the store resolves, so these fields
		// may hold new objects afterwards.
		this.grids = (Grids)store.resolveValue("Grids", (com.belnevo.sfxnet.System.Object)this.grids, "Grids", 0);
		this.link = (Link)store.resolveValue("Link", (com.belnevo.sfxnet.System.Object)this.link, (java.lang.String)null, 0);
		// The text color is handled only when the ColorsAndStyles bit is set in the store's
		// contents.
		if (FileContents.Underlying.notEquals(FileContents.Underlying.and(v, FileContents.ColorsAndStyles.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
			this.textColor.serialize("TextColor", store);
	}
	public com.belnevo.sfxnet.System.Int32 getVersion()
	{
		// Always -1.
		return com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1));
	}
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		super.copyFrom((NativeAxisSectionBase)other);
		// chart, grids and link are shared with other by reference. The text color is copied into
		// this object's own slot, and suspendCount is assigned by value.
		this.chart = ((NativeAxisSectionBase)other).chart;
		this.textColor.copyFrom(((NativeAxisSectionBase)other).textColor);
		this.grids = ((NativeAxisSectionBase)other).grids;
		this.link = ((NativeAxisSectionBase)other).link;
		this.suspendCount.assign(((NativeAxisSectionBase)other).suspendCount);
		com.belnevo.sfxnet.System.Object object = (com.belnevo.sfxnet.System.Object)this;
		return object;
	}
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeTextColor()
	{
		// True only when the text color slot is not at its default.
		return com.belnevo.sfxnet.System.Boolean.negate(new com.belnevo.sfxnet.System.Boolean(this.textColor.isDefault()));
	}
	public void OnCommandEvent(com.belnevo.sfxnet.System.Object sender, ImageItemArgs args)
	{
		// The command id comes from width; for 29469 the back color is looked up by
		// height.
		switch (args.width)
		{
			case 29469:
				// Keeps the current text color's alpha and takes the red, green and blue channels
				// from the chart's palette entry. setTextColor then triggers invalidate.
				this.setTextColor(ChartRenderHelper.withAlpha(com.belnevo.sfxnet.System.Int32.valueOf(this.getTextColor().getA().getValue()).mValue, this.getChart().getPaletteColor(args.height).copyColor()));
				return;
			case 29523:
				// Flips the visibility of the major grid lines.
				this.getGrids().getMajor().setVisible(!this.getGrids().getMajor().isVisible());
				return;
				default:
					// Any other command id is left unhandled here and is signaled back through
					// args.dirty.
					args.dirty = true;
					return;

		}
	}
	@Override
	public void initFields()
	{
		// Recreates textColor and suspendCount. chart, grids and link are not touched.
		super.initFields();
		this.textColor = new ColorSlot();
		this.suspendCount = new com.belnevo.sfxnet.System.Int32();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
