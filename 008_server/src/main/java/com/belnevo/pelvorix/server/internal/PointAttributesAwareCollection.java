/*
 * Abstract item collection that is walked one entry at a time. addEntry(ViewState) sets the bounds
 * and direction of the walk. Each handleRequest call then moves one step and fills the request
 * with that item's text, style and attribute-driven settings, until the end index is reached. The
 * collection counts as visible only when it has items, is never enabled, and ignores item set and
 * remove calls. A click passes the clicked item's attributes to a PointHighlightResolver.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextBlock;

public abstract class PointAttributesAwareCollection extends LabelAwareCollection implements ItemRenderer, SettingsSerializable {
	
	protected PointAttributesAwareCollection(ChartHost host, int index) {
		super(host, true, index);
	}

	public boolean isVisible() {		
		return getCount() != 0;
	}
	
	public boolean isEnabled() {
		return false;
	}

	public LabelList getLayout() {
		return this;
	}
	
	@Override
	public void setHost(ChartHost host) {
		super.bindHost(host);
	}
		
	public int getIndex() { return getIndex2(); }

	/**
	 * Returns the item count, so getIndex also equals the count.
	 */
	public int getIndex2()
	{
		return this.getCount();
	}
	
	/**
	 * Sets up a walk from hoverIndex to pressIndex. With 3 entries forward: 0 to 2, step 1,
	 * marginLeft -1. With firstFlag set: 2 to 0, step -1, marginLeft 3.
	 */
	public void addEntry(ViewState viewState) {
		viewState.item.hoverIndex = 0;
		viewState.item.pressIndex = getCount() - 1;
		if (viewState.firstFlag) {
			ChartRenderHelper.IntPair pair = new ChartRenderHelper.IntPair(viewState.item.hoverIndex,viewState.item.pressIndex);
			ChartRenderHelper.swapInts(pair);
			viewState.item.hoverIndex = pair.firstValue;
			viewState.item.pressIndex = pair.secondValue;
		}
		viewState.item.dragIndex = (viewState.firstFlag ? -1 : 1);
		// marginLeft starts one step before the first index, so the first handleRequest lands on
		// it. In an empty collection marginLeft already equals pressIndex (both -1, or both 0 when
		// reversed), so the walk ends at once.
		viewState.item.marginLeft = viewState.item.hoverIndex - viewState.item.dragIndex;
	}
	
	public boolean handleRequest(Request request)
	{
		// Outputs are cleared first, so a finished walk returns false with null texts and style
		// and count -1. text1 stays null even when an item is found.
		request.text2 = null;
		request.text1 = request.text2;
		request.style = null;
		request.count = - 1;
		// With three entries going forward, the calls visit 0, 1 and 2; the fourth call finds
		// marginLeft at pressIndex 2 and returns false.
		if (request.item.marginLeft == request.item.pressIndex)
			return false;
		
		request.item.marginLeft += request.item.dragIndex;
		request.count = request.item.marginLeft;
		// The item's attributes are applied to the copy taken here, and the copy's text becomes
		// text2.
		request.item.styleSource = request.item.getStyle().copy();

		ItemStyle itemObject = (ItemStyle)this.getItem(request.item.marginLeft);
		itemObject.getAttributes().applyStateTo(request.item.styleSource);
		request.text2 = request.item.styleSource.text;
		request.style = itemObject;
		if (request.item.columnWidth != 0)
		{
			int column1 = request.item.animator.getStateFor(7, itemObject.getAttributes());
			request.item.setZoom(column1);
		}
		if (itemObject.getAttributes().getValue2(16, false) != null)
			request.item.backgroundPainter.setCurrentObject(itemObject.getAttributes());
		request.item.setEnabled(false);
		return true;
	}

    public TextBlock findIndex(TextInfo textInfo)
    {
        // Resets the size, measures through addEntry with a LabelStyle, then copies the style's
        // clipText back into textInfo.bold.
        textInfo.size.assign(TextBlock.EMPTY);
        LabelList.LabelStyle source = new LabelList.LabelStyle(textInfo.graphics, textInfo.font, false, textInfo.bold);
        TextBlock size = this.addEntry(source);
        textInfo.bold = source.clipText;
        return size;
    }

	public boolean handleClick(Chart chart, int index, ModeArgs modeArgs)
	{
		// The index must point to an ItemStyle in this collection, or the cast fails. The method
		// always returns true.
		modeArgs.setStyleInfo((ElementCollection)new PointHighlightResolver(chart, ((ItemStyle)this.getItem(index)).getAttributes()));
		return true;
	}

    public void removeItem(ChartModelBase dataItem) { }

    public boolean setItem(ChartModelBase dataItem) {
		return false;
	}
    
    public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
