/*
 * Holds the custom grid lines of one axis and runs them through painting, hit finding, label
 * sizing and a line-by-line walk. The axis field is pushed into every line by setAxis, and into
 * each newly inserted line by onItemInserted. updateLines and findLine both call each line's draw
 * in order; findLine stops at the first line after which the controller reports a find. apply must
 * run before accepts: apply stores a start, an end and a step in args.item. Each accepts call then
 * moves one step and fills args from that line until the end is reached.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Extent;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;

@SuppressWarnings("serial")
public final class CustomGridLineCollection extends LabelAwareCollection
	implements ElementBase, ElementSized
{

	/**
	 * Shared with every line; it stays null until a constructor or setAxis supplies one, and
	 * copyFrom takes the source's reference.
	 */
	private Axis axis = (Axis)null;



	/**
	 * Inputs for addLabelBounds, which reads context, axis, flags and painter and grows bounds in
	 * place, so the caller reads the result from the Bounds object it passed in.
	 */
	public static class GridLinePaintArgs
	{
		public GridLinePaintArgs(AxisValueItem context, Axis axis, RepaintFlags.Underlying flags, Bounds bounds, Canvas painter)
		{
			this.context = context;
			this.axis = axis;
			// flags goes through copyFrom into the instance the field already holds, while the
			// other four fields keep the caller's references.
			this.flags.copyFrom(flags);
			this.bounds = bounds;
			this.painter = painter;
		}
		public AxisValueItem context = (AxisValueItem)null;
		public Axis axis = (Axis)null;
		public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
		public Bounds bounds = new Bounds();
		public Canvas painter = (Canvas)null;
	}

	public CustomGridLineCollection()
	{
		this((ChartBase)null, (Axis)null);
	}

	public CustomGridLineCollection(ChartBase c, Axis a)
	{
		super(c, new com.belnevo.sfxnet.System.Boolean(true), RepaintFlags.Underlying.maskOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue));
		axis = a;
	}

	public Axis getAxis()
	{
		return this.axis;
	}

	/**
	 * Lines inserted later get the axis from onItemInserted instead.
	 */
	public void setAxis( Axis value )
	{
		this.axis = value;
		com.belnevo.sfxnet.internal.Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
		{
			((CustomGridLine)((CustomGridLine)enumerator.getCurrent())).setAxis(value);
		}
	}

	/**
	 * True only with at least one line, so an empty collection reports disabled.
	 */
	public com.belnevo.sfxnet.System.Boolean isEnabled()
	{
		return Int32.isGreater(getItemCount(), new Int32(0));
	}

	public com.belnevo.sfxnet.System.Boolean isDirty()
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public ILayoutNode getPlacement()
	{
		return this;
	}

	public CustomGridLine getItemCustomGridLine(Int32 index)
	{
		return (CustomGridLine)super.getItemObject(index.cloneInt32());
	}

	@Override
	protected com.belnevo.sfxnet.System.Object createItem()
	{
		return new CustomGridLine();
	}

	@Override
	public void attachChart(ChartBase base_)
	{
		super.setChart(base_);
	}

	public void updateLines(ChartPaintController controller, Axis axis, com.belnevo.sfxnet.System.Boolean verticalAxis)
	{
		// Draws every line in enumeration order, each with its own clone of verticalAxis.
		com.belnevo.sfxnet.internal.Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
		{
			((CustomGridLine)(CustomGridLine)enumerator.getCurrent()).draw(controller, axis, verticalAxis.cloneBoolean());
		}
	}

	// Grows the given bounds by the label box of every line that is affected by the given flags
	public void addLabelBounds(GridLinePaintArgs args)
	{
		com.belnevo.sfxnet.internal.Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
		{
			CustomGridLine gridLine = (CustomGridLine)(CustomGridLine)enumerator.getCurrent();
			if (CustomGridLine.isNotEqual(gridLine, (CustomGridLine)null).mValue)
			{
				// Lines whose flags share no bit with args.flags are skipped below.
				RepaintFlags.Underlying flags = gridLine.getRepaintFlags(args.context, args.axis).duplicate();

				if (RepaintFlags.Underlying.isNotEqual(RepaintFlags.Underlying.maskAnd(flags, args.flags), new RepaintFlags.Underlying(0)).mValue)
				{

					Bounds labelBox = new Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));

					Extent labelSize = args.painter.measureText(gridLine.formatLabel(args.axis), gridLine.getFont()).toExtent().cloneExtent();
					// The box width is the label text width plus 4, so text 30 wide gives 34;
					// applyRepaint places the box from flags, and its rect is copied back into
					// labelBox.
					LayoutMath.RepaintParams p = new LayoutMath.RepaintParams(labelBox, flags, Int32.add(labelSize.getWidth(), new Int32(4)));

					LayoutMath.applyRepaint(p);
					labelBox.setFrom(p.rect);

					// Each edge becomes the larger of its current value and the label box's value;
					// right 200 and label right 230 give 230, while left 10 and label left 0 keep
					// 10.
					args.bounds.setLeft(MathUtil.max(args.bounds.getLeft().cloneInt32(), labelBox.getLeft().cloneInt32()));
					args.bounds.setTop(MathUtil.max(args.bounds.getTop().cloneInt32(), labelBox.getTop().cloneInt32()));
					args.bounds.setRight(MathUtil.max(args.bounds.getRight().cloneInt32(), labelBox.getRight().cloneInt32()));
					args.bounds.setBottom(MathUtil.max(args.bounds.getBottom().cloneInt32(), labelBox.getBottom().cloneInt32()));
				}
			}
		}
	}

	public AxisElement findLine(ChartPaintController controller, Axis axis, com.belnevo.sfxnet.System.Boolean verticalAxis)
	{
		// draw also serves as the hit test: the controller's found state is checked after each
		// line. The first line that sets it is returned and later lines are not drawn, and the
		// result is null when no line sets it.
		com.belnevo.sfxnet.internal.Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (com.belnevo.sfxnet.System.Boolean.isEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
		{
			CustomGridLine gridLine = (CustomGridLine)enumerator.getCurrent();
			gridLine.draw(controller, axis, verticalAxis.cloneBoolean());
			if (controller.isFound().mValue)
			{
				return (AxisElement)gridLine;
			}
		}
		return (AxisElement)null;
	}

	@Override
	protected void onItemInserted(com.belnevo.sfxnet.System.Object obj, Int32 index)
	{
		// After the base insert, the new item takes the collection's axis; the cast throws if the
		// item is not a CustomGridLine.
		super.onItemInserted(obj, index.cloneInt32());
		((CustomGridLine)obj).setAxis(axis);
	}

	public void addRange( CustomGridLine[] array )
	{
		super.addRange(Array.asCollection( array ));
	}

	public void Add(CustomGridLine obj)
	{
		super.Add(obj);
	}

	public void insertLabel(Int32 index, com.belnevo.sfxnet.System.String value)
	{
		super.insert((Int32)index.cloneInt32(), (com.belnevo.sfxnet.System.Object)value);
	}

	public void insertRange(CustomGridLine[] value, Int32 index)
	{
		super.insertRange((com.belnevo.sfxnet.System.Object[])value, index.cloneInt32());
	}

	public void addLine(CustomGridLine gl)
	{
		super.addElement(gl);
	}

	public Int32 getCount()
	{
		return ((ILayoutNode)this).getElementCount();
	}

	public com.belnevo.sfxnet.System.Boolean matches( ElementVisitor visitor )
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	// Sets up the index range and step used when stepping through the lines in accepts(HitArgs)
	public void apply(LayoutArgs args)
	{
		// labelWidth holds the first index and labelHeight the last, so with 3 lines they are 0
		// and 2.
		args.item.labelWidth = new Int32(0);
		args.item.labelHeight.assign(Int32.subtract(getItemCount(), new Int32(1)));
		// With fill on, the two are swapped, so the walk runs from the last line down to the
		// first.
		if (args.fillEnabled.mValue)
		{
			LayoutMath.IntPair logicalSize = new LayoutMath.IntPair(args.item.labelWidth, args.item.labelHeight);
			LayoutMath.swapIntPair(logicalSize);
			args.item.labelWidth.assign(logicalSize.xValue);
			args.item.labelHeight.assign(logicalSize.yValue);
		}

		// textOffset is the step, +1 or -1, and offsetX starts one step before the first index.
		// With 3 lines and no fill the step is 1 and offsetX is -1; with fill the start is 2, the
		// end 0, the step -1 and offsetX 3.
		args.item.textOffset.assign(args.fillEnabled.mValue ? Int32.negate(new Int32(1)) : Int32.unaryPlus(new Int32(1)));
		args.item.offsetX.assign(Int32.subtract(args.item.labelWidth, args.item.textOffset));
	}

	public void addItem( ElementVisitor ev )
	{
	}

	public com.belnevo.sfxnet.System.Boolean accepts(HitArgs args)
	{
		// Outputs are cleared first, so a false return leaves tooltip, label and style null and
		// level at -1.
		args.tooltip = (com.belnevo.sfxnet.System.String)null;
		args.label = args.tooltip;
		args.style = (SelectedItem)null;
		args.level.assign(Int32.negate(new Int32(1)));
		// Stops once offsetX has reached the last index. With 3 lines and no fill, calls move
		// offsetX to 0, 1 and 2, and the fourth call returns false. With no lines offsetX starts
		// at -1, equal to the end, so the first call returns false.
		if (Int32.isEqual(args.item.offsetX, args.item.labelHeight).mValue)
			return new com.belnevo.sfxnet.System.Boolean(false);

		args.item.offsetX = Int32.add(args.item.offsetX, args.item.textOffset);
		args.level.assign(args.item.offsetX);
		CustomGridLine customline = getItemCustomGridLine(args.item.offsetX.cloneInt32());
		// Each line is drawn like a series with no marker. It takes color, width (narrowed to
		// Int16) and style from the line, and gains the NeedPen and Marker gallery properties.
		args.item.dataSeries.markerShape.assign(MarkerShape.None.mUnderlyingValue);
		args.item.dataSeries.color.assign(customline.getColor());
		args.item.dataSeries.line.width.assign(Int16.fromInt32(customline.getWidth()));
		args.item.dataSeries.line.style.assign(customline.getStyle());
		args.item.galleryProps = GalleryProp.Underlying.maskOr(args.item.galleryProps, GalleryProp.Underlying.maskOr(GalleryProp.NeedPen.mUnderlyingValue, GalleryProp.Marker.mUnderlyingValue));
		// Highlight colors are set only when some highlight mode is on.
		if (HighlightModes.Underlying.isNotEqual(args.item.highlightModes, new HighlightModes.Underlying(0)).mValue)
		{
			ConditionalHighlightAttributes effect = customline.getHighlightAttributes();
			args.item.setHighlightColors(effect.getColor().cloneInt32(), effect.getBackColor().cloneInt32(), new com.belnevo.sfxnet.System.Boolean(false));
		}

		args.item.setSelected(new com.belnevo.sfxnet.System.Boolean(false));
		// label keeps the null set above; only tooltip gets the line's label.
		args.tooltip = customline.getLabel();
		args.style = customline;
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public Extent prepareText(RenderArgs args)
	{
		// layout is reset to EMPTY before measuring, and the measure's wrap result is copied back
		// into args.wrap.
		args.layout.assign(Extent.EMPTY);
		ILayoutNode.LayoutInput il = new ILayoutNode.LayoutInput(args.owner, args.font, new com.belnevo.sfxnet.System.Boolean(false), args.wrap);
		Extent extent = ((ILayoutNode)this).measure(il).cloneExtent();
		args.wrap.assign(il.wrapResult);
		return extent;
	}

	public com.belnevo.sfxnet.System.Boolean tryRender(Chart chart, Int32 index, RenderInfo info)
	{
		// Delegates to the line at index, passed as a SectionPainter with no data object.
		return ((SectionPainter)getItemCustomGridLine(index.cloneInt32())).canHighlight(chart, (com.belnevo.sfxnet.System.Object)null, info);
	}


@Override
public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
{
	// The base copy runs first, then the axis reference is taken from source, so both collections
	// point at the same Axis.
	super.copyFrom((CustomGridLineCollection)(CustomGridLineCollection)source);
	axis = ((CustomGridLineCollection)(CustomGridLineCollection)source).axis;
	return this;
}
	
/**
 * Builds a new PelvoRix_WebForms on each call.
 */
public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
	
}; // end of CustomGridLineCollection
