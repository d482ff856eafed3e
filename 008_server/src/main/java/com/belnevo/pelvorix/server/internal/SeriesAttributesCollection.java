/*
 * Keeps a chart's per-series attribute objects in an ordered list and serves them both as an
 * indexed store and as the legend's source of series entries. syncSeriesCount keeps the item count
 * equal to the data's series count, and removal renumbers later items so their series numbers and
 * original positions stay contiguous. Legend walks are stateful: initSearch sets a start index,
 * end index and step on the view state, then each handleRequest call moves one series along
 * through the private findIndex and fills the request with that series' label and attributes.
 * Changes to order or membership notify the host chart through invalidate.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IComparer;
import com.belnevo.sfxnet.internal.TextBlock;

public final class SeriesAttributesCollection extends LabelAwareCollection implements ItemRenderer, IndexedStore, LabelList, StatusReporter, ILegendBoxItemCollection
{

	public SeriesAttributesCollection()
	{
        this(null);
	}

	public SeriesAttributesCollection(ChartHost owner)
	{
        super(owner, true, 1052704);
	}

	/**
	 * The series list is shown only when none of the bits 0x40000001 is set in the chart defaults'
	 * extra flags and flag 65536 is not set on those defaults.
	 */
	public boolean isVisible()
	{
    	return (getHost().getStyleAttributes().extraFlags & 0x40000001L) == 0L && !getHost().getStyleAttributes().hasFlag(65536);
	}

	public boolean isEnabled()
	{
    	return false;
	}

	public LabelList getLayout()
	{
    	return this;
	}

	/**
	 * True when the LabelList view holds any lines; the label code below uses it to choose between
	 * stored labels and the localized series mask.
	 */
	private boolean hasCachedCount()
	{
    	return ((LabelList)this).getLineCount() != 0;
	}

	public SeriesAttributes getItemSeriesAttributes(int index)
	{
        return (SeriesAttributes)super.getItem(index);
	}

	// The version-7 name (LabelList): the label of a series is its text; a series not made yet is
	// made as syncSeriesCount makes it.
	@Override
	public void setLabel(int index, String value) { for (int i = getCount(); i <= index; i++) Add((SeriesAttributes)createItem()); setLabelText(index, value); }

	// The name the version-8 callers (PointHotSpot) use for the indexer above.
	public SeriesAttributes g(int index) { return getItemSeriesAttributes(index); }
	// The owner chart, which the base class keeps as its ambient.
	public ChartHost getHost() { return (ChartHost) getAmbient(); }
	// The version-7 name of the base class's notifyAmbient.
	private void invalidate(int flags) { notifyAmbient(flags); }

	protected com.belnevo.sfxnet.System.Object createItem()
	{
    	return new SeriesAttributes();
	}

	/**
	 * An index past the end leaves attributes untouched and returns false, so callers can ask for
	 * more series than exist.
	 */
	public boolean applyStateToItem(int index, DataPointAttributes attributes)
	{
    	if (index >= getCount())
    		return false;
    	return getItemSeriesAttributes(index).applyStateTo(attributes);
	}

	/**
	 * The first series whose data field (its bindings' Y field) has the given ID, or null.
	 */
	public SeriesAttributes findById(String id)
	{
		for (int i = 0; i < getCount(); i++)
		{
			SeriesAttributes series = getItemSeriesAttributes(i);
			// hasDataBindings is checked first because getBindings creates bindings on first use,
			// so calling it alone would give every series checked an empty binding object.
			if (series.hasDataBindings() && series.getBindings().getYField() != null && com.belnevo.sfxnet.System.String.areEqual(series.getBindings().getYField().getID(), id).mValue)
				return series;
		}
		return null;
	}

	public SeriesAttributes getItemOrNull(int index)
	{
    	if (index < getCount())
    		return getItemSeriesAttributes(index);
    	return null;
	}

	/**
	 * Clear an attribute on every item
	 * @return true if the attribute was cleared on all items
	 */
	public boolean clearAttributeAll(int id)
	{
    	// Counts the items whose clearAttribute reported a change; an empty collection returns
    	// true because 0 equals 0, and a single item that did not hold the attribute makes the
    	// result false.
    	int cnt = 0;
    	com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)this).getEnumerator();
    	while (enumerator.moveNext().mValue)
    	{
    		if (((SeriesAttributes)enumerator.getCurrent()).clearAttribute(id))
    		{
    			cnt++;
    		}
    	}
    	if (cnt == getCount())
    		return true;
    	return false;
	}

	@Override
	public void insertItem(int index, java.lang.Object item)
	{
		// An index of -1 means append at the current count; syncFlags runs only for
		// SeriesAttributes items, after the base insert.
		if (index == -1)
			index = getCount();
    	super.insertItem(index, item);
    	SeriesAttributes attr = item instanceof SeriesAttributes ? (SeriesAttributes)item : null;
    	if (attr != null)
    		attr.syncFlags();
	}

	public void attachData(ChartSeriesSource chart) { syncSeriesCount(chart); }

	public void setData(ChartSeriesSource chart) { syncSeriesCount(chart); }

	/**
	 * Grows or shrinks the list to the data's series count. Shrinking removes at index series each
	 * time, since each removal pulls the next item down: with 5 items and 3 series, removeAt(3)
	 * runs twice and the items at 3 and 4 go. Growing appends fresh items from createItem.
	 */
	public void syncSeriesCount(ChartSeriesSource chart)
	{
    	int series = chart.getSeries();
    	int count = getCount();
    	if (series != count)
    	{
    		if (count > series)
    		{
    			for (int i = series; i < count; i++)
    				removeAt(series);
    		}
    		else
    		{
    			for (int i = count; i < series; i++)
    				Add(createItem());
    		}
    	}
	}

	/**
	 * After the removal every later item moves down one place, so its original position and series
	 * number are each lowered by one: removing index 1 of 4 turns the items formerly at 2 and 3
	 * into series 1 and 2.
	 */
	public void removeItemAt(int index)
	{
    	removeAt(index);
    	int count = getCount();
    	for (int i = index; i < count; i++)
    	{
    		getItemSeriesAttributes(i).setOriginalPosition(getItemSeriesAttributes(i).getOriginalPosition() - 1);
    		getItemSeriesAttributes(i).setSeries(getItemSeriesAttributes(i).getSeries() - 1);
    	}
	}

	public void updateSeriesCount()
	{
		if (getHost() instanceof Chart)
			((Chart)getHost()).getRandomData().setSeries(getCount());
	}

	public void addAll(SeriesAttributes[] items)
	{
		super.addRange(items);
	}

	public void Add(SeriesAttributes item)
	{
		super.Add(item);
	}

	public void insertAt(int index, SeriesAttributes item)
	{
		super.insert(index, item);
		invalidate(128);
	}

	@Override
	public void removeAt(int index)
	{
		super.removeAt(index);
		invalidate(128);
	}

	/**
	 * Removes the item through the base remove, then notifies with 128; insertAtFront and
	 * appendToCollection in SeriesAttributes call it first so the following insertAt or Add moves
	 * an item that is already in the list instead of holding it twice.
	 */
	public void addItem(SeriesAttributes item)
	{
		super.remove(item);
		invalidate(128);
	}

	public void insertRange(SeriesAttributes[] items, int index)
	{
		super.insertRange((com.belnevo.sfxnet.System.Object[])items, index);
	}

	/**
	 * Reorders items by ascending original position through OriginalPositionComparer, then
	 * notifies with 160.
	 */
	public void sortByOriginalPosition()
	{
    	sort((IComparer)new OriginalPositionComparer());
    	invalidate(160);
	}

	public int findIndex(StringKeys obj) { return getKeyNames(obj); }

	/**
	 * Exposes a single key, named index, and returns the key count 1.
	 */
	public int getKeyNames(StringKeys obj)
	{
    	obj.values = new String[] {"index"};
    	return 1;
	}

	/**
	 * The indices are ignored: the value is always appended.
	 */
	public void setValue(int[] indecies, com.belnevo.sfxnet.System.Object value)
	{
    	Add(value);
	}

	/**
	 * Fills the single index with the key's series number and uses the key itself as the value; a
	 * null key leaves that index at 0.
	 */
	public void addEntry(ValueEntry obj)
	{
    	obj.indices = new int[1];
    	obj.value = obj.key;
    	if (obj.key != null)
    	{
    		obj.indices[0] = ((SeriesAttributes)obj.key).getSeries();
    	}
	}

	/**
	 * Appends blank items until input[0] is a valid index, so asking for index 5 in a list of 3
	 * adds items 3, 4 and 5 before returning item 5.
	 */
	public com.belnevo.sfxnet.System.Object getValue(int[] input)
	{
    	int index = input[0];
    	while (index >= getCount())
    	{
    		Add(new SeriesAttributes());
    	}
    	return getItemSeriesAttributes(input[0]);
	}

	public int getIndex() { return getIndex2(); }

	/**
	 * Returns how many series the legend counts. Without stored label lines it is the layout's
	 * visibleSeries. When the line count differs from the item count and visibleSeries, rowIndex
	 * and the item count do not all agree, visibleSeries is lowered by one for each series from
	 * startOffset up to endOffset whose text is empty; if only the line count differs, that count
	 * is returned.
	 */
	public int getIndex2()
	{
    	LayoutElement layoutState = getHost().getScaleInfo();
    	if (!hasCachedCount())
    		return layoutState.visibleSeries;
    	int updatedCount = ((LabelList)this).getLineCount();
    	boolean countChanged = updatedCount != getCount();
    	if (countChanged && (layoutState.visibleSeries != layoutState.rowIndex || getCount() != layoutState.rowIndex))
    	{
    		int result = layoutState.visibleSeries;
    		// The loop stops only when i equals endOffset exactly, so endOffset must be reachable
    		// from startOffset in steps of seriesDirection.
    		for (int i = layoutState.startOffset; i != layoutState.endOffset; i += layoutState.seriesDirection)
    		{
    			if (com.belnevo.sfxnet.System.String.isNullOrEmpty(getItemSeriesAttributes(i).getText()))
    				result--;
    		}
    		return result;
    	}
    	else if (countChanged)
    		return updatedCount;
    	else
    		return layoutState.visibleSeries;
	}

	/**
	 * True when bit 2 of the item's timestamp is set and its style flag 256 is clear.
	 */
	public boolean setItem(ChartModelBase theProperty)
	{
    	return (theProperty.timestamp & 2L) != 0L && !theProperty.hasStyleFlag(256);
	}

	public void addEntry(ViewState result) { initSearch(result); }

	/**
	 * Makes the item count match the primary brush's series count, then sets the walk that
	 * handleRequest follows: hoverIndex is the first series visited, pressIndex the last and
	 * dragIndex the step.
	 */
	public void initSearch(ViewState result)
	{
    	syncSeriesCount(getHost().getScaleInfo().primaryBrush);
    	// thirdFlag flips the direction for stacked or selectable items.
    	if (result.thirdFlag && (result.item.styleSource.stacked != 0 || result.item.owner.isSelectable))
    	{
    		result.firstFlag = !result.firstFlag;
    	}
    	if (result.firstFlag)
    	{ // iterate from the last series
    		result.item.hoverIndex = result.item.owner.rowIndex - 1;
    		result.item.pressIndex = 0;
    		result.item.dragIndex = -1;
    	}
    	else
    	{ // iterate from the first series
    		result.item.hoverIndex = 0;
    		result.item.pressIndex = result.item.owner.rowIndex - 1;
    		result.item.dragIndex = 1;
    	}
    	// marginLeft starts one step before hoverIndex because findIndex steps before reading:
    	// with rowIndex 4 in reverse, hoverIndex 3 and step -1 give marginLeft 4, and later calls
    	// visit 3, 2, 1 and 0.
    	result.item.marginLeft = result.item.hoverIndex - result.item.dragIndex;
    	result.item.marginTop = -1;
	}

	public void removeItem(ChartModelBase item)
	{
	}

	public boolean handleRequest(Request request)
	{
    	// The outputs are cleared first so a false return carries no label, style or count from an
    	// earlier call.
    	request.text2 = null;
    	request.text1 = request.text2;
    	request.style = null;
    	request.count = -1;
    	if (request.item.marginLeft == request.item.pressIndex)
    		return false;
    	SearchState state = new SearchState(request.item.marginLeft, request.item.dragIndex < 0, request.flag, request.item.pressIndex, false);
    	String label = findIndex(state);
    	request.item.marginLeft = state.index;
    	boolean exhausted = state.exhausted;
    	request.text2 = label;
    	if (exhausted)
    		return false;
    	request.count = request.item.marginLeft;
    	request.style = getItemSeriesAttributes(request.item.marginLeft);
    	// A cached item needs only the label and attributes; otherwise the item's series offset
    	// and index are updated, and marker shape 1 is forced when timestamp bit 64 is clear, or
    	// when flag 256 is set with a gallery other than 4.
    	if (request.item.isCached)
    		return true;
    	request.item.getSeriesOffset(request.item.marginLeft);
    	if ((request.item.timestamp & 64L) == 0L || request.item.hasStyleFlag(256) && request.item.styleSource.gallery != 4)
    		request.item.styleSource.markerShape = 1;
    	request.item.adjustIndex(request.item.marginLeft);
    	request.item.setEnabled(false);
    	return true;
	}

	public TextBlock findIndex(TextInfo output) { return measureLabel(output); }

	public TextBlock measureLabel(TextInfo output)
	{
    	// Starts from an empty size. With stored lines the label list measures them and reports
    	// clipping back through output.bold; otherwise the localized series mask is formatted with
    	// the series count and measured as one text.
    	output.size.copyFrom(TextBlock.EMPTY);
    	if (hasCachedCount())
    	{
    		LabelStyle labelStyle = new LabelStyle(output.graphics, output.font, true, output.bold);
    		TextBlock text = ((LabelList)this).addEntry(labelStyle).getStyle();
    		output.bold = labelStyle.clipText;
    		return text;
    	}
    	else
    	{
    		output.bold = true;
    		String format = getHost().localize("LegMask.Series");
    		String text = com.belnevo.sfxnet.System.String.format(getHost().getCultureForDisplay(), format, new com.belnevo.sfxnet.System.Object[] {Int32.box(getCount())});
    		return output.graphics.measureText(text, output.font).toTextBlock();
    	}
	}

	public boolean handleClick(Chart window, int resid, ModeArgs hitTest)
	{
    	hitTest.setStyleInfo(new SeriesPointHighlightResolver(window, resid, -1));
    	return true;
	}

	@Override
	public void clear()
	{
    	refreshSeries();
	}

	private String findIndex(SearchState seek)
	{
    	// Steps the index by one in the walk's direction before reading, and reports exhaustion
    	// without moving once the index equals limit. While skipHidden is false, series whose
    	// isVisible is false are stepped over; when it is true the next series is taken whatever
    	// its visibility.
    	int dr = seek.reverse ? -1 : 1;
    	String result = null;
    	seek.exhausted = false;
    	do
    	{
    		if (seek.index == seek.limit)
    		{
    			seek.exhausted = true;
    			return null;
    		}
    		seek.index += dr;
    		result = getItemSeriesAttributes(seek.index).getText();
    	}
    	while (!seek.skipHidden && !getItemSeriesAttributes(seek.index).isVisible());
    	// Without stored lines the text is replaced by the series mask with a one-based position,
    	// so original position 2 shows as 3.
    	if (!hasCachedCount())
    	{
    		String format = getHost().localize("LegMask.Series");
    		result = com.belnevo.sfxnet.System.String.format(getHost().getCultureForDisplay(), format, new com.belnevo.sfxnet.System.Object[] {Int32.box(getItemSeriesAttributes(seek.index).getOriginalPosition() + 1)});
    	}
    	return result;
	}

	@Override
	public boolean Equals(com.belnevo.sfxnet.System.Object anotherColl)
	{
    	// Collections are equal only when the run-time types match, the counts match and each pair
    	// of items at the same index is Equals.
    	if (anotherColl == null)
    		return false;
    	if (!getNetType().sameAs(anotherColl.getNetType()))
    		return false;
    	SeriesAttributesCollection series = anotherColl instanceof SeriesAttributesCollection ? (SeriesAttributesCollection)anotherColl : null;
    	if (series.getCount() != getCount())
    		return false;
    	for (int i = 0; i < getCount(); i++)
    	{
    		if (!getItemSeriesAttributes(i).Equals(series.getItemSeriesAttributes(i)))
    			return false;
    	}
    	return true;
	}

	public int computeHash()
	{
    	// Hashes by type alone, so any two collections that are Equals also hash the same.
    	return getNetType().computeHash();
	}

	@Override
	public int GetHashCode() { return computeHash(); }

	public String getName()
	{
    	return "Series Attributes";
	}

	public void refreshSeries()
	{
		// Clearing attribute 33 goes through SeriesAttributes.removeValue, which reports an empty
		// text to each series' owner when it has one, before the base Clear drops the items.
		clearAttributeAll(33);
		super.Clear();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Orders by the difference of original positions: a negative result puts a first.
	 */
	private static class OriginalPositionComparer extends com.belnevo.sfxnet.System.Object implements IComparer
	{
		public OriginalPositionComparer()
		{
		}

		public Int32 compare(com.belnevo.sfxnet.System.Object ainfo, com.belnevo.sfxnet.System.Object binfo)
		{
			SeriesAttributes a = (SeriesAttributes)ainfo;
			SeriesAttributes b = (SeriesAttributes)binfo;
			return new Int32(a.getOriginalPosition() - b.getOriginalPosition());
		}
	}

    /**
     * Carries one walk step of findIndex: the current index, the direction, the visibility rule,
     * the index at which the walk stops, and whether it has stopped.
     */
    private static class SearchState
    {
        public int index = 0;
        public boolean reverse = false;
        public boolean skipHidden = false;
        public int limit = 0;
        public boolean exhausted = false;

        private SearchState(int position, boolean invertDir, boolean monomorphicExclude, int controlIndex, boolean break_)
        {
            index = position;
            reverse = invertDir;
            skipHidden = monomorphicExclude;
            limit = controlIndex;
            exhausted = break_;
        }
    }
	public SeriesAttributes getItemSeriesAttributes(com.belnevo.sfxnet.System.Int32 index) { return getItemSeriesAttributes(index.mValue); }
}
