/*
 * Keeps a chart's panes in an indexed collection in which the pane at slot 0 stays in place when
 * panes are removed, cleared or inserted, and runs every pane through measuring, layout, drawing,
 * arranging, painting and hit testing. Each pass walks the panes in order: measure and
 * measurePanes merge rectangles from every pane, while hitTest and getPaneAt stop at the first
 * pane that answers. layout walks the panes three times: it sums extents and proportions, spreads
 * the space, then draws the axes. findAdjacentPane and getPaneAt locate splitters and panes from
 * each pane's getBounds.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

final public class PaneCollection extends RequiresAmbientCollection implements IIndexedStore, Updatable2 {
	public PaneCollection(ChartHost chart, boolean addDefault) {
		// The base receives the Invalidate, RecalcLayout and Margins repaint flags joined into one
		// value.
		super(chart, true, RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.Margins.mUnderlyingValue).mValue);
		// The default pane goes through Add, so a pane whose getIndex() is 0 lands in slot 0 by
		// setItem instead of being appended.
		if (addDefault) {
			Add(createPane());
		}
	}
	public PaneCollection(ChartHost chart) {
		this(chart, true);
	}
	public Pane getItemPane(Int32 i) {
		return (Pane)super.getItem(i.mValue);
	}
	
	/**
	 * Fills names with the single entry "index" and returns 1, the one name it gave.
	 */
	public Int32 indexOf(IIndexedStore.NameArray names) {
		names.names = new String[] { new String(("index")) };
		return new Int32(1);
	}
	public void setValues(Int32[] indexes, Object value) {
		Add((Pane)value);
	}
	/**
	 * The entry gets a one-element index array and its value is its key; for a non-null key that
	 * element becomes the pane's getIndex().
	 */
	public void add(IIndexedStore.IndexedEntry entry) {
		entry.indexes = Int32.newArray(new Int32(1));
		entry.value = entry.key;
		if (Object.differ(entry.key, (Object)null).mValue) {
			entry.indexes[0].assign(new Int32(((Pane)entry.key).getIndex()));
		}
	}
	/**
	 * Calls Add(new Pane()) while the requested index is at or past getCount(); for example, index
	 * 2 with one pane keeps adding until the count exceeds 2.
	 */
	public Object getValues(Int32[] indexes) {
		Int32 i = indexes[0].copyInt32();
		while (i.mValue >= getCount()) {
			Add(new Pane());
		}
		return getItemPane(i.copyInt32());
	}
	/**
	 * Any series attributes whose pane is not in this collection, so that indexOf gives -1, have
	 * their pane set to null.
	 */
	public void update() {
		Enumerable items = ((Chart)getAmbient()).getSeriesAttributes();
		try {
			Enumerator ie = items.getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				SeriesAttributes sa = (SeriesAttributes)ie.getCurrent();
				if (indexOf(sa.getPane()) == -1) {
					sa.setPane((Pane)null);
				}
			}
		}
		finally { }
	}
	final protected Object createPane() {
		return new Pane((ChartHost)getAmbient());
	}
	/**
	 * Each pane lays out its axes on its own copy of ls.bounds, and totals keeps the largest x, y,
	 * width and height, starting from ls.bounds. For example, bounds (0,0,100,50) with pane
	 * results (10,0,80,60) and (0,5,90,40) give totals (10,5,100,60).
	 */
	final public void measure(MeasureArgs ls) {
		Rectangle totals = ls.bounds.duplicate();
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				Rectangle dims = ls.bounds.duplicate();
				Pane.AxisLayoutArgs la = new Pane.AxisLayoutArgs(ls.target, ls.canvas, ls.flags, dims);
				pane.layoutAxes(la);
				dims.copyFrom(la.bounds);
				totals.setX(Math.max(totals.getX(), dims.getX()));
				totals.setY(Math.max(totals.getY(), dims.getY()));
				totals.setWidth(Math.max(totals.getWidth(), dims.getWidth()));
				totals.setHeight(Math.max(totals.getHeight(), dims.getHeight()));
			}
		}
		finally {
		}
		// The merged result is written back into ls.bounds, which is the caller's rectangle.
		ChartRenderHelper.RectPair p = new ChartRenderHelper.RectPair(ls.bounds, totals);
		ChartRenderHelper.swapBounds(p);
		ls.bounds.copyFrom(p.first);
		totals.copyFrom(p.second);
	}
	/**
	 * Only visible panes add their measureExtent and getProportion to the sums, and only the first
	 * visible pane is measured with sized true.
	 */
	final public void layout(ScaleInfo axisElement, Canvas canvas, int cx, int cy) {
		int paneSpace = 0;
		int defaultSize = 0;
		double totalPaneLength = 0.0;
		boolean sized = true;
		try {
			Enumerator ie = getEnumerator();

			// get default pane layout and dimensions
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				if (pane.isVisible()) {
					defaultSize += pane.measureExtent(canvas, sized);
					totalPaneLength += pane.getProportion();
					sized = false;
				}
			}
		}
		finally {
		}

		// distribute pane space, based on custom sizes or default
		int spaceLeft = cy - defaultSize;
		// The test is on cy itself, not on spaceLeft, so a positive cy smaller than the summed
		// extents still goes to the resize branch with a negative spaceLeft.
		if (cy <= 0) {

			// not enough space, so disallow resize-ability
			try {
				// Margins are reset on every pane here, visible or not.
				Enumerator ie = getEnumerator();
				while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
					((Pane)ie.getCurrent()).resetMargins();
				}
			}
			finally {
			}
		} else {

			// resize each pane
			double viewableArea = totalPaneLength;
			// Each visible pane's LayoutState returns startOffset and endOffset, which become the
			// next pane's paneSpace and defaultSize. viewableArea shrinks by each pane's
			// proportion; with proportions 2 and 1, the first pane sees 3 and the second sees 1.
			try {
				Enumerator ie = getEnumerator();
				while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
					Pane pane = (Pane)ie.getCurrent();
					if (pane.isVisible()) {
						Pane.LayoutState si = new Pane.LayoutState(spaceLeft, viewableArea, totalPaneLength, paneSpace, defaultSize);
						pane.layout(si);
						paneSpace = si.startOffset;
						defaultSize = si.endOffset;
						viewableArea -= pane.getProportion();
					}
				}
			}
			finally {
			}
		}
		// Axes are drawn for every pane, visible or not, after either branch.
		try {
			
			// draw the panes
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				pane.drawAxes(axisElement, canvas, cx, cy);
			}
		}
		finally {
		}
	}
	/**
	 * Each pane arranges from the same copy of the incoming rectangles, taken before any pane's
	 * result is merged back. invalidRects is grown by expandBounds after each pane, and the
	 * returned flags are the OR of all panes' results.
	 */
	final public int measurePanes(ChartView t, Rectangle[] invalidRects, int args) {
		Rectangle[] original = Rectangle.createArray(invalidRects.length);
		Array.wrap(invalidRects).copyTo(Array.wrap(original), new Int32(0));
		Rectangle[] temp = Rectangle.createArray(invalidRects.length);
		int res = 0;
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				Array.wrap(original).copyTo(Array.wrap(temp), new Int32(0));
				res |= pane.arrangeAxes(t, temp, args);
				ChartRenderHelper.expandBounds(invalidRects, temp);
			}
		}
		finally {
		}
		return res;
	}
	final public void renderPanes(ChartView t, LayoutElement2 axisElement, boolean rightToLeft) {
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				pane.paintPane(t, axisElement, rightToLeft);
			}
		}
		finally {
		}
	}
	/**
	 * Each pane is tested on the same copy of the incoming rectangles. The first non-null element
	 * is returned at once, and invalidRects is grown only for panes that missed.
	 */
	final public ChartElement3 hitTest(ChartView t, Rectangle[] invalidRects, int cx, int cy, boolean renderLegend) {
		Rectangle[] original = Rectangle.createArray(invalidRects.length);
		Array.wrap(invalidRects).copyTo(Array.wrap(original), new Int32(0));
		Rectangle[] temp = Rectangle.createArray(invalidRects.length);
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				Array.wrap(original).copyTo(Array.wrap(temp), new Int32(0));
				ChartElement3 elem = pane.hitTest(t, temp, cx, cy, renderLegend);
				if (Object.differ(elem, (ChartElement3)null).mValue) {
					return elem;
				} else {
					ChartRenderHelper.expandBounds(invalidRects, temp);
				}
			}
		}
		finally {
		}
		return (ChartElement3)null;
	}
	private Chart getChart() { return (Chart)getAmbient(); }
	/**
	 * Returns null outside the shared pane area, and isSelectable chooses side-by-side or stacked
	 * panes.
	 */
	final public PaneSplitterHandle findAdjacentPane(Int32 cx, Int32 cy) {
		com.belnevo.sfxnet.internal.Debug.assertTrue(Object.differ(getChart(), (Chart)null).copyBoolean());
		if (Boolean.not(getPaneArea().contains(cx.copyInt32(), cy.copyInt32())).mValue) {
			return (PaneSplitterHandle)null;
		}
		Boolean horizontal = new Boolean(getChart().getScaleInfo().isSelectable);
		Pane prev = (Pane)null;
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				com.belnevo.sfxnet.internal.Bounds rc = toBounds(pane.getBounds());
				// A point inside a pane is not on a splitter, so the walk stops and null is
				// returned.
				if (rc.contains(cx.copyInt32(), cy.copyInt32()).mValue) break;
				// Vertical layout: the point is above this pane's top and strictly within its
				// horizontal span. Horizontal layout: this pane's left edge is after the point
				// and the point is strictly within its vertical span.
				if (Pane.differ(prev, (Pane)null).mValue && ((new Boolean(Boolean.not(horizontal).mValue && new Boolean(Int32.greaterThan(rc.getY(), cy).mValue && Int32.greaterThan(cx, rc.getX()).mValue && Int32.lessThan(cx, rc.getRight()).mValue).mValue)).mValue || (new Boolean(horizontal.mValue && new Boolean(Int32.greaterThan(rc.getX(), cx).mValue && Int32.greaterThan(cy, rc.getY()).mValue && Int32.lessThan(cy, rc.getBottom()).mValue).mValue)).mValue)) {
					// The splitter lies between the previous pane and the first later pane that
					// the point comes before.
					return new PaneSplitterHandle(prev, pane, horizontal.copyBoolean());
				}
				prev = pane;
			}
		}
		finally {
		}
		return (PaneSplitterHandle)null;
	}
	/** The area the panes share: the chart's plot area (outer margins of its scale layout), as Pane.getAxisBounds takes it. */
	private com.belnevo.sfxnet.internal.Bounds getPaneArea() {
		ScaleInfo layout = getChart().getScaleInfo();
		return new com.belnevo.sfxnet.internal.Bounds(layout.outerMargins.left, layout.outerMargins.top, layout.outerMargins.getWidth(), layout.outerMargins.getHeight());
	}
	/**
	 * Copies the rectangle into Bounds so contains can be given Int32 coordinates.
	 */
	private static com.belnevo.sfxnet.internal.Bounds toBounds(Rectangle r) {
		return new com.belnevo.sfxnet.internal.Bounds(r.getX(), r.getY(), r.getWidth(), r.getHeight());
	}
	/**
	 * The splitter between two neighbouring panes: the panes, the area they cover together, the
	 * proportion they share and whether the panes stand side by side.
	 */
	public static class PaneSplitterHandle extends Object {
		private Pane firstPane = (Pane)null;
		private Pane secondPane = (Pane)null;
		private Rectangle bounds = new Rectangle();
		private double proportion = 0.0;
		private Boolean horizontal = new Boolean(false);
		public PaneSplitterHandle(Pane first, Pane second, Boolean horizontal) {
			this.firstPane = first;
			this.secondPane = second;
			// The handle covers both panes together: their proportions summed and the union of
			// their bounds.
			this.proportion = first.getProportion() + second.getProportion();
			this.bounds = Rectangle.union(first.getBounds(), second.getBounds());
			this.horizontal = horizontal;
		}
	}
	public String getDisplayName() {
		return new String(("Panes"));
	}
	/**
	 * When bounds overlap, the earliest pane in order wins; null means no pane holds the point.
	 */
	final public Pane getPaneAt(Int32 cx, Int32 cy) {
		try {
			Enumerator ie = getEnumerator();
			while (Boolean.isEqual(ie.moveNext(), new Boolean(true)).mValue) {
				Pane pane = (Pane)ie.getCurrent();
				if (pane.getBounds().contains(cx.mValue, cy.mValue)) {
					return pane;
				}
			}
		}
		finally {
		}
		return (Pane)null;
	}
	/**
	 * Reads slot 0 before clearing, so the collection must hold a pane. It is re-added through
	 * super.Add, bypassing this class's Add.
	 */
	final public void Clear() {
		Pane defaultPane = getItemPane(new Int32(0));
		super.Clear();
		super.Add(defaultPane);
	}
	@Override
	public void removeAt(int i) {
		// A request to remove index 0 is ignored.
		if (i != 0) {
			super.removeAt(i);
		}
	}
	final public void addPanes(Pane[] collection) {
		for (Pane pane: collection) {
			Add(pane);
		}
	}
	/**
	 * A pane reporting index 0 replaces slot 0; any other pane is appended.
	 */
	final public void Add(Pane item) {
		if (item.getIndex() != 0) {
			super.Add(item);
		} else {
			super.setItem(0, item);
		}
	}
	final public void insertPane(Int32 index, Pane item) {
		// Insertion at 0 moves to 1, so insertPane(0, p) puts p second and slot 0 keeps its pane.
		if (Int32.equal(index, new Int32(0)).mValue) {
			index = new Int32(1);
		}
		super.insert(index.mValue, item);
	}
	/**
	 * Panes take consecutive positions from index, or from 1 when index is 0; three panes at 2
	 * land at 2, 3 and 4.
	 */
	final public void insertPanes(Pane[] items, Int32 index) {
		int at = index.mValue;
		if (at == 0) at = 1;
		for (Pane pane : items) super.insert(at++, pane);
	}
	final public void removePane(Pane item) {
		// A pane reporting index 0 is never removed.
		if (item.getIndex() != 0) {
			super.remove(item);
		}
	}
	static public Assembly GetAssembly() {
		// A new assembly object is made on each call.
		return new PelvoRix_WebForms();
	}
	/**
	 * Carries the arguments for measure; bounds is the caller's rectangle that measure writes the
	 * merged result into.
	 */
	static public class MeasureArgs {
		public ScaleInfo target;
		public Canvas canvas;
		public int flags;
		public Rectangle bounds;
		/**
		 * The bounds are kept by reference, while flags are copied.
		 */
		public MeasureArgs(ScaleInfo target, Canvas canvas, int flags, Rectangle bounds) {
			this.target = (ScaleInfo)null;
			this.canvas = (Canvas)null;
			this.flags = 0;
			this.bounds = new Rectangle();
			this.target = target;
			this.canvas = canvas;
			this.flags = flags;
			this.bounds = bounds;
		}
	}
}
