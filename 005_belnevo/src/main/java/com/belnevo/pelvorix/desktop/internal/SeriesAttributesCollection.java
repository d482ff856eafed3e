/*
 * Keeps the chart's list of SeriesAttributes items, resizes and renumbers it to follow the layout,
 * and serves it to the legend and to indexed lookups. Before each legend pass, layoutSeries calls
 * syncWith so the item count matches primaryLayout's length. It then parks a cursor (leftOffset)
 * one step before the first series, and each later hitTestSeries call moves that cursor on through
 * findLabel until it reaches startY. insertAt, removeAt, removeSeries and sortItems each request a
 * ReorderSeries repaint. The AxisHost-named and public-named members near the end only forward to
 * these methods.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Comparer;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

final public class SeriesAttributesCollection extends LabelAwareCollection implements AxisLabel, ChartIndexer, AxisHost, java.io.Serializable {
	/**
	 * Orders series by ascending getOrder() value; sortItems uses it.
	 */
	private static class SeriesOrderComparer extends Comparer implements java.io.Serializable {
		public SeriesOrderComparer() {
		}

		private static final long serialVersionUID = 114382343L;

		public Int32 compare(Object a, Object b) {
			SeriesAttributes aa = (SeriesAttributes) a;
			SeriesAttributes ba = (SeriesAttributes) b;
			
			return Int32.subtract(aa.getOrder(), ba.getOrder());
		};
		/**
		 * Writes a single placeholder byte. readObject must read exactly one byte, so the two
		 * hooks have to change together.
		 */
		private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
			stream.write(0);
		}

		private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
			byte dummySerializableByte;
			dummySerializableByte = stream.readByte();
		}
	}

	/**
	 * Cursor state shared between hitTestSeries and findLabel. findLabel replaces index and
	 * notFound with new objects, so the caller must read them back from the state after the call.
	 */
	private static class SeriesSearchState {
		public Int32 index = new Int32(0);

		public Boolean forward = new Boolean(false);

		public Boolean skipEmpty = new Boolean(false);

		public Int32 limit = new Int32(0);

		public Boolean notFound = new Boolean(false);

		private SeriesSearchState(Int32 startIndex, Boolean forward, Boolean skipEmpty, Int32 limit, Boolean notFound) {
			this.index = startIndex;
			this.forward.assign(forward);
			this.skipEmpty.assign(skipEmpty);
			this.limit.assign(limit);
			this.notFound = notFound;
		}
	}

	private static final long serialVersionUID = -1376214217L;

	public SeriesAttributesCollection() {
		this((ChartContext) null);
	}

	/**
	 * Hands the base collection Invalidate, InvalidateAll and RecalcLayout combined as its repaint
	 * flags. The no-argument constructor passes a null context.
	 */
	public SeriesAttributesCollection(ChartContext context) {
		super(context, new Boolean(true), RepaintFlags.Underlying.bitwiseOr(
				RepaintFlags.Underlying
						.bitwiseOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue),
				RepaintFlags.RecalcLayout.mUnderlyingValue));
	}

	/**
	 * True only when galleryProp has neither the OneSeries bit nor the CustomLegend bit, and the
	 * layout lacks the EachBar attribute. isLegendAttached forwards here.
	 */
	public Boolean isEachBarGallery() {
		return new Boolean(GalleryProp.Underlying.areEqual(GalleryProp.Underlying.bitwiseAnd(getContext().getLayoutInfo().galleryProp,
				GalleryProp.Underlying.bitwiseOr(GalleryProp.OneSeries.mUnderlyingValue,
						GalleryProp.CustomLegend.mUnderlyingValue)),
				new GalleryProp.Underlying(0L)).mValue
				&& Boolean.not(getContext().getLayoutInfo().hasAttribute(AttributesFlags.EachBar.mUnderlyingValue.copy())).mValue);
	}

	public Boolean supportsDrag() {
		return new Boolean(false);
	}

	public AxisLabel asAxisLabel() {
		return this;
	}

	/**
	 * Despite its name, this is true when getEmptyCount() is non-zero. getInsertIndex, findLabel
	 * and getLegendStyle all branch on it.
	 */
	private Boolean hasNoItems() {
		return Int32.notEqual(((AxisLabel) this).getEmptyCount(), new Int32(0));
	}

	public SeriesAttributes getItemSeriesAttributes(Int32 index) {
		return (SeriesAttributes) super.getItemObject(index.copy());
	}

	@Override
	protected Object createItem() {
		return new SeriesAttributes();
	}

	public Boolean hasFlagAt(Int32 index, AttributesData flags) {
		// Copies the series' own attributes into flags; true when any was copied. Only an index past
		// the end is rejected here. Negative indexes go straight to the item lookup.
		if (Int32.greaterOrEqual(index, getCount()).mValue) {
			return new Boolean(false);
		}
		return getItemSeriesAttributes(index.copy()).copyAttributesTo(flags);
	}

	/**
	 * Returns null only for an index at or past the end. Negative indexes are not checked.
	 */
	public SeriesAttributes tryGetSeries(Int32 index) {
		if (Int32.lessThan(index, getCount()).mValue) {
			return getItemSeriesAttributes(index.copy());
		}
		return (SeriesAttributes) null;
	}

	/**
	 * Removes the attribute from every series. Returns true only when every removal reports true,
	 * so an empty collection yields true.
	 */
	public Boolean countWithFlag(AttributeCode.Underlying flag) {
		SeriesAttributes element = (SeriesAttributes) null;
		Int32 count = new Int32(0);
		Enumerator enumerator = ((Enumerable) this).getEnumerator();
		while (Boolean.areEqual(enumerator.moveNext(), new Boolean(true)).mValue) {
			element = (SeriesAttributes) enumerator.current();
			if (element.removeAttribute(flag.copy()).mValue) {
				Int32.increment(count);
			}
		}
		return Int32.areEqual(count, this.getCount());
	}

	@Override
	protected void insert(Object item, Int32 index) {
		// An index of -1 appends the item at the end
		if (Int32.areEqual(index, Int32.negate(new Int32(1))).mValue) {
			index.assign(getCount());
		}
		super.insert(item, index.copy());
		// Only SeriesAttributes items get their multi flags set again after insertion.
		SeriesAttributes element = item instanceof SeriesAttributes ? (SeriesAttributes) item : (SeriesAttributes) null;
		if (SeriesAttributes.notEqual(element, (SeriesAttributes) null).mValue) {
			element.refreshMultiFlags();
		}
	}

	/**
	 * Trims or pads the collection to data's length. Shrinking from 5 to 3 removes index 3 twice,
	 * so the trailing items go. Each removal goes through the removeAt override and requests a
	 * ReorderSeries repaint.
	 */
	public void syncWith(SeriesLayout data) {
		Int32 newCount = data.getLength().copy();
		Int32 oldCount = this.getCount().copy();
		if (Int32.notEqual(newCount, oldCount).mValue) {
			if (Int32.greaterThan(oldCount, newCount).mValue) {
				Int32 i = newCount.copy();
				while (Int32.lessThan(i, oldCount).mValue) {
					this.removeAt(newCount.copy());
					Int32.increment(i);
				}
			} else {
				Int32 i = oldCount.copy();
				while (Int32.lessThan(i, newCount).mValue) {
					// Padding uses createItem, so new entries are default SeriesAttributes.
					this.Add(this.createItem());
					Int32.increment(i);
				}
			}
		}
	}

	/**
	 * After the removal, every later item shifts down one slot, so its index and order are each
	 * lowered by one. Removing 1 from four items turns the former items 2 and 3 (index 2, 3) into
	 * slots 1 and 2 with index 1 and 2.
	 */
	public void removeAndRenumber(Int32 index) {
		this.removeAt(index.copy());
		// Despite the name, this holds the count after the removal.
		Int32 oldCount = this.getCount().copy();
		Int32 i = index.copy();
		while (Int32.lessThan(i, oldCount).mValue) {
			this.getItemSeriesAttributes(i.copy()).setIndex(
					Int32.subtract(this.getItemSeriesAttributes(i.copy()).getIndex(), new Int32(1)));
			this.getItemSeriesAttributes(i.copy()).setOrder(
					Int32.subtract(this.getItemSeriesAttributes(i.copy()).getOrder(), new Int32(1)));
			Int32.increment(i);
		}
	}

	/**
	 * Only at design time, and only when the context is a Chart, because of the cast.
	 */
	public void syncRandomData() {
		if (this.getContext().isDesignTime2().mValue) {
			((Chart) this.getContext()).getRandomData().setSeriesCount(this.getCount());
		}
	}

	public void addAll(SeriesAttributes[] seriesAttributes) {
		super.addRange(Array.fromJavaArray((java.lang.Object) seriesAttributes));
	}

	public void Add(SeriesAttributes obj) {
		super.Add(obj);
	}

	/**
	 * Unlike addAll, Add and insertSeriesRange, this requests a ReorderSeries repaint.
	 */
	public void insertAt(Int32 index, SeriesAttributes obj) {
		super.insertItem(index.copy(), obj);
		this.requestRepaintFlags(RepaintFlags.ReorderSeries.mUnderlyingValue.copy());
	}

	@Override
	public void removeAt(Int32 index) {
		super.removeAt(index.copy());
		this.requestRepaintFlags(RepaintFlags.ReorderSeries.mUnderlyingValue.copy());
	}

	public void removeSeries(SeriesAttributes obj) {
		super.removeItem(obj);
		this.requestRepaintFlags(RepaintFlags.ReorderSeries.mUnderlyingValue.copy());
	}

	public void insertSeriesRange(SeriesAttributes[] seriesAttributes, Int32 startIndex) {
		super.insertArray((Object[]) seriesAttributes, startIndex.copy());
	}

	public void sortItems() {
		super.sort((Comparer) new SeriesOrderComparer());
		this.requestRepaintFlags(RepaintFlags.ReorderSeries.mUnderlyingValue.copy());
	};

	/**
	 * Declares a single index dimension named "index".
	 */
	public Int32 lookupIndex(ChartIndexer.NameList indexer) {
		indexer.names = new String[] { new String("index") };
		return new Int32(1);
	}

	public void setValues(Int32[] index, Object item) {
		this.Add(item);
	}

	/**
	 * Keys the entry by the series' order. For a null key, indices[0] keeps whatever
	 * Int32.newArray put there.
	 */
	public void add(ChartIndexer.IndexEntry entry) {
		entry.indices = Int32.newArray(new Int32(1));
		entry.tag = entry.key;
		if (Object.notEqual(entry.key, (Object) null).mValue) {
			entry.indices[0].assign(((SeriesAttributes) entry.key).getOrder());
		}
	}

	/**
	 * Reading past the end grows the collection. With 2 items, index 5 adds 4 new SeriesAttributes
	 * until the count reaches 6. i is never advanced because the loop re-reads getCount() after
	 * each Add.
	 */
	public Object getValues(Int32[] index) {
		Int32 i = index[0].copy();
		while (Int32.greaterOrEqual(i, this.getCount()).mValue) {
			this.Add(new SeriesAttributes());
		}
		return this.getItemSeriesAttributes(index[0].copy());
	}

	/**
	 * Three outcomes. With no empty entries, the result is pointCount. With some but not all
	 * entries empty, and the point, series or item counts disagreeing, the text walk below runs.
	 * Otherwise emptyCount is returned, or pointCount if every entry is empty.
	 */
	public Int32 getInsertIndex() {
		RenderState info = this.getContext().getLayoutInfo();
		if (Boolean.not(this.hasNoItems()).mValue) {
			return info.pointCount;
		}

		Int32 emptyCount = ((AxisLabel) this).getEmptyCount().copy();
		Boolean tryInsert = Int32.notEqual(emptyCount, this.getCount()).copy();
		// Walks from offsetX to offsetY by the series step (lineStyle) and moves the insert point
		// back once for each series without text. offsetY must be reachable from offsetX in whole
		// steps or the walk does not end.
		if (tryInsert.mValue && new Boolean(Int32.notEqual(info.pointCount, info.seriesCount).mValue || Int32
				.notEqual(this.getCount(), info.seriesCount).mValue).mValue) {
			// Example: pointCount 4, offsetX 0, offsetY 4, lineStyle 1, with series 1 and 3
			// lacking text, gives 4 - 2 = 2.
			Int32 newIndex = info.pointCount.copy();
			Int32 i = info.offsetX.copy();
			while (Int32.notEqual(i, info.offsetY).mValue) {
				if (String.isNullOrEmpty(this.getItemSeriesAttributes(i.copy()).getText()).mValue) {
					Int32.decrement(newIndex);
				}
				i = Int32.add(i, Int32.valueOf(info.lineStyle));
			}
			return newIndex;
		}
		if (tryInsert.mValue) {
			return emptyCount;
		}
		return info.pointCount;
	}

	/**
	 * True when galleryProp has the NeedPen bit and the element is not drawn in 3D.
	 */
	public Boolean supportsPen(ChartElement4 model) {
		return new Boolean(GalleryProp.Underlying.notEqual(
				GalleryProp.Underlying.bitwiseAnd(model.galleryProp, GalleryProp.NeedPen.mUnderlyingValue),
				new GalleryProp.Underlying(0L)).mValue
				&& Boolean.not(model.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue);
	}

	/**
	 * Sets up the series walk that hitTestSeries then steps through one call at a time.
	 */
	public void layoutSeries(AxisHost.LayoutArgs e) {
		this.syncWith(this.getContext().getLayoutInfo().primaryLayout);
		// For visible-only passes over stacked or clustered charts, the requested direction is
		// inverted.
		if (e.visibleOnly.mValue
				&& new Boolean(Stacked.Underlying.notEqual(e.element.attributes.stacked, Stacked.No.mUnderlyingValue).mValue
						|| e.element.legend.clustered.mValue).mValue) {
			e.reversed.assign(Boolean.not(e.reversed));
		}
		// In both directions, startY is the last series the walk visits and endX's sign gives the
		// direction. With three series, reversed gives startX 2 and endX -1, and forward gives
		// startX 0 and endX 1.
		if (e.reversed.mValue) {
			e.element.startX.assign(Int32.subtract(e.element.legend.seriesCount, new Int32(1)));
			e.element.startY = new Int32(0);
			e.element.endX.assign(Int32.negate(new Int32(1)));
		} else {
			e.element.startX = new Int32(0);
			e.element.startY.assign(Int32.subtract(e.element.legend.seriesCount, new Int32(1)));
			e.element.endX.assign(Int32.unaryPlus(new Int32(1)));
		}
		// Places the cursor one step before the first series, because findLabel steps before it
		// reads. Forward with three series gives 0 - 1 = -1, so the reads are 0, 1, 2. Reversed
		// gives 2 - (-1) = 3, so the reads are 2, 1, 0.
		e.element.leftOffset.assign(Int32.subtract(e.element.startX, e.element.endX));
		e.element.topOffset.assign(Int32.negate(new Int32(1)));
	}

	public void onLayoutEnd(ChartElement4 model) {
	};

	/**
	 * Resets the outputs, with index -1 and no text or style, so a false return leaves nothing
	 * stale.
	 */
	public Boolean hitTestSeries(AxisHost.HitTestArgs e) {
		e.text = (String) null;
		e.shortText = e.text;
		e.style = (Labeled) null;
		e.index.assign(Int32.negate(new Int32(1)));
		// The cursor already sits on the last series, so the walk is over.
		if (Int32.areEqual(e.element.leftOffset, e.element.startY).mValue) {
			return new Boolean(false);
		}
		Boolean notFound = new Boolean(false);
		// endX below zero marks a reversed walk, which findLabel turns into a step of -1. startY
		// becomes the stop index.
		SeriesSearchState state = new SeriesSearchState(e.element.leftOffset, Int32.lessThan(e.element.endX, new Int32(0)),
				e.skipEmpty, e.element.startY, notFound);

		String text = this.findLabel(state);
		// Saves the advanced cursor so the next call continues from here.
		e.element.leftOffset.assign(state.index);
		notFound.assign(state.notFound);

		e.text = text;

		if (notFound.mValue) {
			return new Boolean(false);
		}
		e.index.assign(e.element.leftOffset);
		e.style = this.getItemSeriesAttributes(e.element.leftOffset.copy());
		// A locked element gets its index and style but is not scaled, given a marker or hidden.
		if (e.element.lockedFlag.mValue) {
			return new Boolean(true);
		}

		e.element.scaleValue(e.element.leftOffset.copy());
		// Forces a rectangle marker when the gallery has no Marker bit, or when it is drawn in 3D
		// and is not a Scatter gallery.
		if (GalleryProp.Underlying.areEqual(
				GalleryProp.Underlying.bitwiseAnd(e.element.galleryProp, GalleryProp.Marker.mUnderlyingValue),
				new GalleryProp.Underlying(0L)).mValue || new Boolean(e.element
						.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy()).mValue
						&& Gallery.Underlying.notEqual(e.element.attributes.gallery, Gallery.Scatter.mUnderlyingValue)
								.mValue).mValue) {
			e.element.attributes.markerShape.assignFrom(MarkerShape.Rect.mUnderlyingValue);
		}
		e.element.setVisible(new Boolean(false));
		return new Boolean(true);
	}

	/**
	 * With empty entries, per-label arrangement decides the size and the handled flag. Otherwise a
	 * single line is measured: the "LegMask.Series" mask formatted with the item count, with the
	 * flag set to true.
	 */
	public Size getLegendStyle(AxisHost.RenderArgs context) {
		context.result.set(Size.EMPTY);
		AxisLabel.ArrangeArgs arrange;
		if (this.hasNoItems().mValue) {
			arrange = new AxisLabel.ArrangeArgs(context.graphics, context.layout, new Boolean(true), context.flag);
			Size empty = ((AxisLabel) this).arrange(arrange).toStyle();
			context.flag.assign(arrange.handled);
			return empty;
		}

		context.flag = new Boolean(true);
		String localized = this.getContext().localize(new String("LegMask.Series"));
		String text = String.format(this.getContext().getCultureInfo(), localized,
				new Object[] { this.getCount() });
		return context.graphics.measureString(text, context.layout).toSize();
	}

	/**
	 * Highlights the point at pointIndex, passing -1 as the second index, and always reports
	 * success.
	 */
	public Boolean attachHighlighter(Chart host, Int32 pointIndex, HighlightEventArgs target) {
		target.setTarget(new SeriesPointHighlighter(host, pointIndex.copy(), Int32.negate(new Int32(1)).copy()));
		return new Boolean(true);
	}

	// The legend box calls the members above by the names AxisHost gives them.
	public Boolean isLegendAttached() { return isEachBarGallery(); }
	public Boolean hasLegendValues() { return supportsDrag(); }
	public AxisLabel getLegendLabels() { return asAxisLabel(); }
	public Int32 getVisibleLabelCount() { return getInsertIndex(); }
	public Boolean needsPenFor(ChartElement4 element) { return supportsPen(element); }
	public void initLegend(AxisHost.LayoutArgs args) { layoutSeries(args); }
	public Boolean nextLegendItem(AxisHost.HitTestArgs args) { return hitTestSeries(args); }
	public void endLegend(ChartElement4 element) { onLayoutEnd(element); }
	public Size measureLegendItem(AxisHost.RenderArgs args) { return getLegendStyle(args); }
	public Boolean applyIndexHighlight(Chart chart, Int32 index, HighlightEventArgs canvas) { return attachHighlighter(chart, index, canvas); }
	// The public collection's names: order the series again, clear their texts, remove one.
	public void resetOrder() { sortItems(); }
	public void clearText() { resetLabels(); }
	public void remove(SeriesAttributes obj) { removeSeries(obj); }
	public void addRange(SeriesAttributes[] items) { addAll(items); }
	public void insert(Int32 index, SeriesAttributes obj) { insertAt(index, obj); }

	@Override
	public void reset() {
		this.resetLabels();
	}

	// Steps to the next series in the search direction, optionally skipping hidden series
	private String findLabel(SeriesSearchState state) {
		// A forward state walks downward (-1) and any other walks upward (+1). This matches the
		// reversed setup in layoutSeries.
		Int32 step = (state.forward.mValue ? Int32.negate(new Int32(1)) : Int32.unaryPlus(new Int32(1))).copy();
		String text = (String) null;
		state.notFound = new Boolean(false);
		do {
			// Checked before stepping, so reaching the limit ends the search with notFound true
			// and a null text.
			if (Int32.areEqual(state.index, state.limit).mValue) {
				state.notFound = new Boolean(true);
				return (String) null;
			}
			// The loop keeps stepping while skipEmpty is false and the reached series is not
			// visible. With skipEmpty true, the first series reached is taken even if it is
			// hidden.
			state.index = Int32.add(state.index, step);
			text = this.getItemSeriesAttributes(state.index.copy()).getText();
		} while (Boolean.not(state.skipEmpty).mValue
				&& Boolean.not(this.getItemSeriesAttributes(state.index.copy()).isVisible()).mValue);
		// With no empty entries, the series text is replaced by the localized mask formatted with
		// the one-based number getIndex() + 1, so index 0 shows as 1.
		if (Boolean.not(this.hasNoItems()).mValue) {
			String localized = this.getContext().localize(new String("LegMask.Series"));
			text = String.format(this.getContext().getCultureInfo(), localized, new Object[] {
					Int32.add(this.getItemSeriesAttributes(state.index.copy()).getIndex(), new Int32(1)) });
		}
		return text;
	}

	/**
	 * Equal when both collections hold the same number of items and each pair at the same position
	 * is equal by equalsBoxed.
	 */
	@Override
	public Boolean equalsBoxed(Object obj) {
		int i = this.getCount().mValue;
		if (i != ((SeriesAttributesCollection) obj).getCount().mValue) {
			return Boolean.FALSE;
		}
		for (i = 0; i < this.getCount().mValue; i++) {
			if (!this.tryGetSeries(new Int32(i))
					.equalsBoxed(((SeriesAttributesCollection) obj).tryGetSeries(new Int32(i))).mValue) {
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}

	@Override
	public Int32 getHashCodeValue() {
		return super.getHashCodeValue();
	}

	@Override
	public String toNetString() {
		return new String("Series Attributes");
	}

	/**
	 * After the base attach, each series requests an Invalidate repaint so it is redrawn under the
	 * new context.
	 */
	@Override
	public void onAttached(ChartContext context) {
		super.onAttached(context);
		Enumerator em = this.getEnumerator();
		while (em.moveNext().mValue) {
			((SeriesAttributes) em.current())
					.repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
		}
	}

	/**
	 * Strips the Text attribute from every series, ignoring whether each removal succeeded, then
	 * clears the base caches.
	 */
	public void resetLabels() {
		this.countWithFlag(AttributeCode.Text.mUnderlyingValue.copy());
		super.resetCaches();
	}

	/**
	 * Writes one placeholder byte that readObject consumes. The two must stay paired.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
		stream.write(0);
	}

	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
		byte dummySerializableByte;
		dummySerializableByte = stream.readByte();
	}

	/**
	 * Returns a new PelvoRix_WinForms assembly object on every call.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
}
