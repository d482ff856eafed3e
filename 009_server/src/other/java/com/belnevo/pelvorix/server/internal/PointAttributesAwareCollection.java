/*
 * Abstract label source whose items are IPointStyled objects, each carrying PointAttributes. apply
 * sets up a cursor in a RenderOptions item: start, end, step and current position. nextLabel then
 * moves that cursor one item per call and fills a LabelInfo from the item's point attributes,
 * returning false once the cursor reaches the end. tryRender installs a PointHighlighter for one
 * item, and measureText measures the collection through its own ILayoutNode side.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Extent;

public abstract class PointAttributesAwareCollection
extends com.belnevo.pelvorix.server.internal.LabelAwareCollection
implements
	com.belnevo.pelvorix.server.internal.LabelItemProvider,
	com.belnevo.pelvorix.server.internal.Attachable
{

	protected PointAttributesAwareCollection(ChartModel chartModel, RepaintFlags.Underlying invalidates)
	{
		super(chartModel, new Boolean(true), invalidates);
	}

	public Boolean isEnabled()
	{
		// Enabled exactly when the collection holds at least one item.
		return Int32.greaterThan(this.getSize(), new Int32(0));
	}

	public Boolean isDirty()
	{
		return new Boolean(false);
	}

	public ILayoutNode getPlacement()
	{
		return this;
	}

	@Override
	public void setOwner(ChartModel chartModel)
	{
		// Ownership goes through attachChartModel on the base class.
		super.attachChartModel(chartModel);
	}

	public Int32 getCount()
	{
		return getSize();
	}

	public void apply(RenderOptions opt)
	{
		// Trace with 3 items and fill off: labelWidth 0, labelHeight 2, textOffset +1, offsetX = 0
		// - 1 = -1. nextLabel then yields items 0, 1 and 2 and stops once offsetX reaches 2.
		opt.item.labelWidth = new Int32(0);
		opt.item.labelHeight.assign(Int32.subtract(this.getSize(), new Int32(1)));
		// walk the items backwards
		if (opt.fillEnabled.mValue)
		{
			// With fill on, labelWidth and labelHeight go through swapIntPair as a pair and are
			// written back from its x and y values.
			ChartRenderUtils.IntPair rect = new ChartRenderUtils.IntPair(opt.item.labelWidth, opt.item.labelHeight);
			ChartRenderUtils.swapIntPair(rect);
			opt.item.labelWidth.assign(rect.xValue);
			opt.item.labelHeight.assign(rect.yValue);
		}
		// The step is -1 with fill on and +1 otherwise, and offsetX starts one step before
		// labelWidth so the first nextLabel lands on it.
		opt.item.textOffset.assign(opt.fillEnabled.mValue ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1)));
		opt.item.offsetX.assign(Int32.subtract(opt.item.labelWidth, opt.item.textOffset));
	}

	public void addItem(ChartBase chartBase)
	{
	}

	public Boolean nextLabel(LabelInfo info)
	{
		// Every output field is cleared before the end check, so a false return leaves label,
		// tooltip and marker null and level -1.
		info.tooltip = (String) null;
		info.label = info.tooltip;
		info.marker = (ChartMarker) null;
		info.level.assign(Int32.negate(new Int32(1)));

		// With no items and fill off, labelHeight and offsetX are both -1, so the very first call
		// returns false.
		if (Int32.equalTo(info.item.offsetX, info.item.labelHeight).mValue)
			return new Boolean(false);

		info.item.offsetX = Int32.add(info.item.offsetX, info.item.textOffset);
		info.level.assign(info.item.offsetX);

		// applyTo writes the item's attributes into the object returned by getSeries().copy(), and
		// its text becomes the tooltip while label stays null.
		info.item.dataSeries = info.item.getSeries().copy();
		IPointStyled pointStyle = (IPointStyled) this.getItemObject(info.item.offsetX.copy());
		pointStyle.getPointAttributes().applyTo(info.item.dataSeries);
		info.tooltip = info.item.dataSeries.text;
		info.marker = pointStyle;
		// Highlight colors are fetched and applied only when some highlight mode bit is set.
		if (HighlightModes.Underlying.notEqual(info.item.highlightModes, new HighlightModes.Underlying(0)).mValue)
		{
			HighlightState.Underlying colors = info.item.gradient.getHighlightState(HighlightType.Attributes.mUnderlyingValue.copy(), pointStyle.getPointAttributes()).copy();
			info.item.applyHighlight(colors.copy());
		}
		// A Link attribute is looked up with the flag false, and only when one exists are the
		// attributes handed to the data source's addLink.
		Link link = (Link) pointStyle.getPointAttributes().getAttribute(AttributeCode.Link.mUnderlyingValue.copy(), new Boolean(false));
		if (Link.notEqual(link, (Link) null).mValue)
		{
			info.item.dataSource.addLink(pointStyle.getPointAttributes());
		}
		info.item.setActive(new Boolean(false));

		return new Boolean(true);
	}

	public Extent measureText(TextStyle options)
	{
		// The layout is reset to empty before measuring.
		options.layout.assign(Extent.empty);

		com.belnevo.pelvorix.server.internal.ILayoutNode.LayoutInput input = new com.belnevo.pelvorix.server.internal.ILayoutNode.LayoutInput(options.owner, options.font, new Boolean(false), options.wrap);
		Extent fillExtent = ((ILayoutNode)this).measure(input).getExtent();
		// Whatever wrap value measure left in the input is copied back to the caller's options.
		options.wrap.assign(input.wrap);
		return fillExtent;
	}

	public Boolean tryRender(Chart chart, Int32 itemIndex, HighlightEventArgs e)
	{
		// The highlighter is built from the point attributes of the item at itemIndex, and the
		// method always returns true.
		e.setHighlighter(new PointHighlighter(chart, ((IPointStyled)this.getItemObject(itemIndex.copy())).getPointAttributes()));
		return new Boolean(true);
	}

	public Boolean matches(ChartBase w)
	{
		return new Boolean(false);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
