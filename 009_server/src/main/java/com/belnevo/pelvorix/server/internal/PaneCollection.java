package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Diagnostics;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;

final public class PaneCollection extends RequiresAmbientCollection implements IIndexedStore, Updatable2 {
	public PaneCollection(ChartBase chart, Boolean addDefault) {
		super(chart, new Boolean(true), RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue));
		if (addDefault.mValue) {
			Add(createPane());
		}
	}
	public PaneCollection(ChartBase chart) {
		this(chart, new Boolean(true));
	}
	public Pane getItemPane(Int32 i) {
		return (Pane)super.getItemObject(i.copyInt32());
	}
	
	public Int32 indexOf(IIndexedStore.NameArray names) {
		names.names = new String[] { new String(("index")) };
		return new Int32(1);
	}
	public void setValues(Int32[] indexes, Object value) {
		Add((Pane)value);
	}
	/**
	 * The stored value is the pane itself; its index comes from the pane's own position only when
	 * the key is non-null.
	 */
	public void add(IIndexedStore.IndexedEntry entry) {
		entry.indexes = Int32.newArray(new Int32(1));
		entry.value = entry.key;
		if (Object.differ(entry.key, (Object)null).mValue) {
			entry.indexes[0].assign(((Pane)entry.key).getIndex());
		}
	}
	/**
	 * Indexes past the end grow the collection: with 1 pane and index 3, three panes are appended
	 * before item 3 is returned.
	 */
	public Object getValues(Int32[] indexes) {
		Int32 i = indexes[0].copyInt32();
		while (Int32.greaterOrEqual(i, getCount()).mValue) {
			Add(new Pane());
		}
		return getItemPane(i.copyInt32());
	}
	/**
	 * Series that point at a pane no longer in this collection are reset to no pane.
	 */
	public void update() {
		ItemList items = ((Chart)getChart()).getSeriesAttributes();
		try {
			Enumerator ie = items.getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				SeriesAttributes sa = (SeriesAttributes)ie.getCurrent();
				if (Int32.equal(findIndex(sa.getPane()), Int32.negate(new Int32(1))).mValue) {
					sa.setPane((Pane)null);
				}
			}
		}
		finally { }
	}
	@Override
	final protected Object createPane() {
		return new Pane(getChart());
	}
	/**
	 * Each pane lays out against its own copy of the incoming dimensions, so one pane's result
	 * never feeds the next; totals keep the largest of each component.
	 */
	final public void layoutPanes(LayoutState ls) {
		Bounds totals = ls.dimensions.duplicate();
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				Bounds dims = ls.dimensions.duplicate();
				Pane.LayoutArgs la = new Pane.LayoutArgs(ls.target, ls.bounds, ls.flags, dims);
				pane.layout(la);
				dims.copyFrom(la.dimensions);
				totals.setX(MathUtil.max(totals.getX().copyInt32(), dims.getX().copyInt32()));
				totals.setY(MathUtil.max(totals.getY().copyInt32(), dims.getY().copyInt32()));
				totals.setWidth(MathUtil.max(totals.getWidth().copyInt32(), dims.getWidth().copyInt32()));
				totals.setHeight(MathUtil.max(totals.getHeight().copyInt32(), dims.getHeight().copyInt32()));
			}
		}
		finally {
		}
		// The merged result is written back into ls.dimensions, which is the caller's rectangle.
		ChartRenderUtils.RectPair p = new ChartRenderUtils.RectPair(ls.dimensions, totals);
		ChartRenderUtils.mergeRectPair(p);
		ls.dimensions.copyFrom(p.rectA);
		totals.copyFrom(p.rectB);
	}
	final public void drawPanes(AxisValueItem axisElement, Canvas canvas, Int32 cx, Int32 cy) {
		Int32 paneSpace = new Int32(0);
		Int32 defaultSize = new Int32(0);
		Double totalPaneLength = new Double(0.0);
		// Only the first visible pane measures with this flag set; it is cleared after that pane.
		Boolean sized = new Boolean(true);
		try {
			Enumerator ie = getEnumerator();

			// get default pane layout and dimensions
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				if (pane.isVisible().mValue) {
					pane.setAxisItem(axisElement);
					defaultSize = Int32.add(defaultSize, pane.measureSize(canvas, sized.copyBoolean()));
					totalPaneLength = Double.sum(totalPaneLength, pane.getProportion());
					sized = new Boolean(false);
				}
			}
		}
		finally {
		}

		// distribute pane space, based on custom sizes or default
		Int32 spaceLeft = Int32.subtract(cy, defaultSize).copyInt32();
		// With no vertical space, resizing is disabled on every pane, hidden ones included, and no
		// sizes are applied.
		if (Int32.lessOrEqual(cy, new Int32(0)).mValue) {

			// not enough space, so disallow resize-ability
			try {
				Enumerator ie = getEnumerator();
				while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
					((Pane)ie.getCurrent()).disableResize();
				}
			}
			finally {
			}
		} else {

			// resize each pane
			Double viewableArea = totalPaneLength.copyDouble();
			try {
				Enumerator ie = getEnumerator();
				while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
					Pane pane = (Pane)ie.getCurrent();
					if (pane.isVisible().mValue) {
						Pane.SizeInfo si = new Pane.SizeInfo(spaceLeft, viewableArea, totalPaneLength, paneSpace, defaultSize);
						pane.applySize(si);
						paneSpace.assign(si.paneSpace);
						defaultSize.assign(si.defaultSize);
						// Each visible pane's proportion is taken off the remaining area so later
						// panes share what is left.
						viewableArea = Double.difference(viewableArea, pane.getProportion());
					}
				}
			}
			finally {
			}
		}
		try {
			
			// draw the panes
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				pane.draw(axisElement, canvas, cx.copyInt32(), cy.copyInt32());
			}
		}
		finally {
		}
	}
	/**
	 * Every pane measures against a fresh copy of the original invalid rectangles; its changes are
	 * then merged into invalidRects, and the returned flags combine all panes.
	 */
	final public AxisPaint.Underlying measurePanes(ChartView t, Bounds[] invalidRects, AxisPaint.Underlying args) {
		Bounds[] original = Bounds.createArray(new Int32(invalidRects.length));
		Array.wrap(invalidRects).copyTo(Array.wrap(original), new Int32(0));
		Bounds[] temp = Bounds.createArray(new Int32(invalidRects.length));
		AxisPaint.Underlying res = new AxisPaint.Underlying(0);
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				Array.wrap(original).copyTo(Array.wrap(temp), new Int32(0));
				res = AxisPaint.Underlying.combine(res, pane.measure(t, temp, args.copyPaint()));
				ChartRenderUtils.mergeDirtyRects(invalidRects, temp);
			}
		}
		finally {
		}
		return res;
	}
	final public void renderPanes(ChartView t, AdornmentHost2 axisElement, Boolean rightToLeft) {
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				pane.render(t, axisElement, rightToLeft.copyBoolean());
			}
		}
		finally {
		}
	}
	/**
	 * The first pane that reports a hit wins; dirty rectangles from earlier panes are merged, but
	 * the hit pane's and later panes' are not.
	 */
	final public ChartElement3 hitTest(ChartView t, Bounds[] invalidRects, Int32 cx, Int32 cy, Boolean renderLegend) {
		Bounds[] original = Bounds.createArray(new Int32(invalidRects.length));
		Array.wrap(invalidRects).copyTo(Array.wrap(original), new Int32(0));
		Bounds[] temp = Bounds.createArray(new Int32(invalidRects.length));
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				Array.wrap(original).copyTo(Array.wrap(temp), new Int32(0));
				ChartElement3 elem = pane.hitTest(t, temp, cx.copyInt32(), cy.copyInt32(), renderLegend.copyBoolean());
				if (Object.differ(elem, (ChartElement3)null).mValue) {
					return elem;
				} else {
					ChartRenderUtils.mergeDirtyRects(invalidRects, temp);
				}
			}
		}
		finally {
		}
		return (ChartElement3)null;
	}
	/**
	 * Returns null outside the pane area or when the point lies inside a pane; the first pane
	 * never yields a handle because it has no predecessor.
	 */
	final public PaneSplitterHandle findAdjacentPane(Int32 cx, Int32 cy) {
		Diagnostics.assertTrue(Object.differ(getChart(), (ChartBase)null).copyBoolean());
		if (Boolean.not(getChart().getAxisCollection().paneArea.contains(cx.copyInt32(), cy.copyInt32())).mValue) {
			return (PaneSplitterHandle)null;
		}
		Boolean horizontal = getChart().getAxisCollection().horizontal.copyBoolean();
		Pane prev = (Pane)null;
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				Bounds rc = pane.getBounds().duplicate();
				if (rc.contains(cx.copyInt32(), cy.copyInt32()).mValue) break;
				// Vertical layout: the point is above this pane's top and strictly within its
				// horizontal span. Horizontal layout: this pane's left edge is before the point
				// and the point is strictly within its vertical span.
				if (Pane.differ(prev, (Pane)null).mValue && ((new Boolean(Boolean.not(horizontal).mValue && new Boolean(Int32.greaterThan(rc.getY(), cy).mValue && Int32.greaterThan(cx, rc.getX()).mValue && Int32.lessThan(cx, rc.getRight()).mValue).mValue)).mValue || (new Boolean(horizontal.mValue && new Boolean(Int32.lessThan(rc.getX(), cx).mValue && Int32.greaterThan(cy, rc.getY()).mValue && Int32.lessThan(cy, rc.getBottom()).mValue).mValue)).mValue)) {
					return new PaneSplitterHandle(prev, pane, horizontal.copyBoolean());
				}
				prev = pane;
			}
		}
		finally {
		}
		return (PaneSplitterHandle)null;
	}
	@Override
	public String getDisplayName() {
		return new String(("Panes"));
	}
	final public Pane getPaneAt(Int32 cx, Int32 cy) {
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				if (pane.getBounds().contains(cx.copyInt32(), cy.copyInt32()).mValue) {
					return pane;
				}
			}
		}
		finally {
		}
		return (Pane)null;
	}
	/**
	 * The first pane is kept and put back after clearing, so at least one pane must exist when
	 * this is called.
	 */
	final public void Clear() {
		Pane defaultPane = getItemPane(new Int32(0));
		super.clearItems();
		super.Add(defaultPane);
	}
	@Override
	public void removeAt(Int32 i) {
		if (Int32.notEqual(i, new Int32(0)).mValue) {
			super.removeAt(i.copyInt32());
		}
	}
	final public void addPanes(Pane[] collection) {
		for (Pane pane: collection) {
			Add(pane);
		}
	}
	/**
	 * A pane whose index is 0 replaces slot 0 instead of being appended, so the default pane
	 * always stays first and is never duplicated.
	 */
	final public void Add(Pane item) {
		if (Int32.notEqual(item.getIndex(), new Int32(0)).mValue) {
			super.Add(item);
		} else {
			super.setItemObject(new Int32(0), item);
		}
	}
	/**
	 * Index 0 is moved to 1 so the new pane goes after the default pane rather than displacing it.
	 */
	final public void insertPane(Int32 index, Pane item) {
		if (Int32.equal(index, new Int32(0)).mValue) {
			index = new Int32(1);
		}
		super.insert(index.copyInt32(), item);
	}
	final public void insertPanes(Pane[] items, Int32 index) {
		super.insertRange(items, index.copyInt32());
	}
	/**
	 * The pane at index 0 is left in place, matching removeAt.
	 */
	final public void removePane(Pane item) {
		if (Int32.notEqual(item.getIndex(), new Int32(0)).mValue) {
			super.remove(item);
		}
	}
	static public Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
	static public class LayoutState {
		public AxisValueItem target;
		public Canvas bounds;
		public RepaintFlags.Underlying flags;
		public Bounds dimensions;
		/**
		 * Dimensions are kept by reference, while flags are copied into a new value.
		 */
		public LayoutState(AxisValueItem target, Canvas bounds, RepaintFlags.Underlying flags, Bounds dimensions) {
			this.target = (AxisValueItem)null;
			this.bounds = (Canvas)null;
			this.flags = new RepaintFlags.Underlying();
			this.dimensions = new Bounds();
			this.target = target;
			this.bounds = bounds;
			this.flags.assignFlags(flags);
			this.dimensions = dimensions;
		}
	}
}
