package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IScrollBarContainer;
import com.belnevo.pelvorix.server.internal.Internal.RequiresAmbientCollection;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IListPersist;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

/**
 * Collection of axes that always keeps a first entry. The constructor adds it, removeItem refuses
 * index 0, and onClear appends it again.
 */
public abstract class AxisCollection<T extends Axis> extends
		RequiresAmbientCollection implements IScrollableElement,
		IScrollBarContainer, IListPersist, com.belnevo.sfxnet.internal.Layoutable {

	public AxisCollection(IAmbient ambient) {
		super(ambient, true, 0x102f);
		// The default axis is added here so that get(0), used by the scroll bar members, has an
		// item from the start.
		superAdd(createAxis(true));
	}

	// Lets every axis adjust a copy of the bounds, then writes the result back
	public void arrangeAxes(final ChartElementBase parent, IGraphicsEx g,
			int flags, Rectangle bounds) {
		Rectangle working = bounds.copy();
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			((Axis) enumerator.getCurrent()).arrange(parent, g, working, flags);
		}
		bounds.setTo(working);
	}

	protected abstract T createAxis(boolean defaultAxis);

	protected void insertAxis(int index, T axis) {
		if (axis != null) {
			// an axis with index 0 replaces the first axis instead of being inserted
			if (axis.getIndex() == 0 && super.getCount() != 0) {
				superSetItem(0, axis);
			} else {
				super.insertItem(index, axis);
			}
		}
	}

	// The first axis is kept across a clear
	@Override
	public void onClear() {
		// The first axis is read before the base clear so that it can be appended again after it.
		Axis first = (Axis) get(0);
		super.onClear();
		superAdd(first);
	}

	@Override
	public void insertItem(int index, Object value) {
		insertAxis(index, (T) value);
	}

	// The first axis can never be removed
	@Override
	public void removeItem(int index) {
		if (index != 0) {
			super.removeItem(index);
		}
	}

	public int measure(final PaintMark mark, final Rectangle[] clip,
			int activeEditLookHorz) {
		int lz = 0;
		int level = 0;

		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			Axis axis = (Axis) enumerator.getCurrent();
			Axis.DrawState ds = new Axis.DrawState(mark, clip, level,
					activeEditLookHorz, null, null);
			int newCachedInt = axis.paintAxis(ds);
			// The level from one axis's draw state is passed into the next axis's draw state.
			level = ds.level;
			AxisSection section = ds.section;
			ScaleSection scale = ds.scale;
			// Results from all axes are OR-combined. The method returns 0 when the collection is
			// empty or no axis sets a bit.
			lz |= newCachedInt;
		}
		return lz;
	}

	/** Layoutable: the axes (which the base's Disposable pass skips) are released with the pane or chart that holds them. */
	@Override
	public void dispose() {
		super.dispose();
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			((Axis) enumerator.getCurrent()).dispose();
		}
	}

	public void paintMark(PaintMark mark) {
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			((Axis) enumerator.getCurrent()).paintSections(mark);
		}
	}

	public void layoutAxes(final ChartElementBase parent, IGraphicsEx g,
			int leftDist, int rightDist,
			int topUsed, int bottomUsed,
			boolean stacking) {
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			((Axis) enumerator.getCurrent()).layoutAxis(parent, g, leftDist,
					rightDist, topUsed, bottomUsed, this, stacking);
		}
	}

	public IHitTestElement hitTest(PaintMark mark, Rectangle[] rectangles,
			int vertFlags, int horzFlags, boolean textInfo) {
		IHitTestElement ret = null;
		int lVertFlags = 0;
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			Axis item = (Axis) enumerator.getCurrent();
			Axis.HitInfo hi = new Axis.HitInfo(mark, vertFlags, horzFlags,
					rectangles, lVertFlags, textInfo);
			ret = item.hitTest(hi);
			// Flags from one axis feed the next axis's HitInfo. The first non-null hit returns at
			// once, so earlier axes take precedence.
			lVertFlags = hi.flags;
			if (ret != null) {
				return ret;
			}
		}
		return ret;
	}

	public void scrollTo(double position) {
		// The position is clamped to 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0. One zoom event
		// is raised per axis.
		position = MathHelper.min(MathHelper.max(position, 0.0), 1.0);
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			Axis axis = (Axis) enumerator.getCurrent();
			axis.setScrollPositionPercentage(position);
			((Chart) super.getAmbient()).firePointer(new AxisEventArgs(
					axis));
		}
	}

	public void saveState(PersistGetArgs e) {
		e.indices = new int[1];
		e.value = e.item;
		if (com.belnevo.sfxnet.System.Object.op_Inequality(e.item, null)) {
			// The index stays 0 when the target is null.
			e.indices[0] = ((Axis) e.item).getIndex();
		}
	}

	public int getPersistProperties(PersistNamesArgs e) {
		e.names = new String[1];
		e.names[0] = "index";
		return 1;
	}

	public String getScrollBarName() {
		// The scroll bar is built from the first axis, which the collection always keeps.
		return ((Axis) get(0)).getIdentifier();
	}

	public EmbeddedScrollBar createScrollBar(boolean edit) {
		return new EmbeddedScrollBar(this);
	}

	public void setScrollBar(EmbeddedScrollBar scroll) {
		scrollTo(scroll.getPosition());
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItem(int[] indices) {
		int index = indices[0];
		// Non-default axes are appended until the index exists. With a count of 1 and an index of
		// 3, three axes are added.
		while (index >= getCount()) {
			superAdd(createAxis(false));
		}
		return (com.belnevo.sfxnet.System.Object) super.get(index);
	}

	@Override
	public void setItem(int[] indices, com.belnevo.sfxnet.System.Object value) {
		// The indices are ignored, and the value is always appended.
		superAdd((Axis) value);
	}

	// The version-7 core's passes over the axes (ScaleInfo, Pane), on each axis's version-7
	// operations.

	/** Lays out every axis over the plot size; X axes span the whole plot, so no insets. */
	public void layout(LayoutElement element, Canvas graphics, int width, int height) {
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			((Axis) enumerator.getCurrent()).layout(element, graphics, width, height, 0, 0);
		}
	}

	/** Each axis takes its room from args.bounds in turn, so the order decides which claims space first. */
	public void measure(MeasureArgs args) {
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			Axis.PlotAreaArgs plotArgs = new Axis.PlotAreaArgs(args.element, args.graphics, args.bounds, args.flags);
			((Axis) enumerator.getCurrent()).adjustPlotArea(plotArgs);
			args.bounds.setTo(plotArgs.bounds);
		}
	}

	public void layout(LayoutArgs args) {
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			Axis.PlotAreaArgs plotArgs = new Axis.PlotAreaArgs(args.axis, args.context, args.bounds, args.index);
			((Axis) enumerator.getCurrent()).adjustPlotArea(plotArgs);
			args.bounds.setTo(plotArgs.bounds);
		}
	}

	/**
	 * Draws the given parts of every axis. The sides one axis marks are handed to the next; the
	 * result is the union of the axes' results.
	 */
	public int arrange(ChartView view, Rectangle[] areas, int parts) {
		int result = 0;
		int sides = 0;
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			Axis.DrawArgs drawArgs = new Axis.DrawArgs(view, areas, sides, parts, null);
			result |= ((Axis) enumerator.getCurrent()).draw(drawArgs);
			sides = drawArgs.sides;
		}
		return result;
	}

	public void paint(ChartView view) {
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			((Axis) enumerator.getCurrent()).drawSections(view);
		}
	}

	/** The first axis hit answers, so earlier axes take precedence; null when none is hit. */
	public ChartElement3 hitTest(ChartView view, Rectangle[] areas, int x, int y, boolean customGridOnly) {
		int sides = 0;
		IEnumerator enumerator = IEnumerator.fromEnumerator(getEnumerator());
		while (enumerator.moveNext()) {
			Axis.HitTestRequest request = new Axis.HitTestRequest(view, x, y, areas, sides, customGridOnly);
			ChartElement3 hit = ((Axis) enumerator.getCurrent()).hitTest(request);
			sides = request.sides;
			if (hit != null) {
				return hit;
			}
		}
		return null;
	}

	public static class MeasureArgs {
		public LayoutElement element = null;
		public Canvas graphics = null;
		public int flags = 0;
		public Rectangle bounds = new Rectangle();

		public MeasureArgs(LayoutElement element, Canvas graphics, int flags, Rectangle bounds) {
			this.element = element;
			this.graphics = graphics;
			this.flags = flags;
			this.bounds = bounds;
		}
	}

	public static class LayoutArgs {
		public LayoutElement axis = null;
		public Canvas context = null;
		public int index = 0;
		public Rectangle bounds = new Rectangle();

		public LayoutArgs(LayoutElement axis, Canvas context, int index, Rectangle bounds) {
			this.axis = axis;
			this.context = context;
			this.index = index;
			this.bounds = bounds;
		}
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
