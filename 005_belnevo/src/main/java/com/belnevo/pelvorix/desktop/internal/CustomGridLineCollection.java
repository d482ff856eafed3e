/*
 * Holds the custom grid lines drawn against one axis and exposes them both to chart painting and
 * to a legend. The collection keeps one axis reference and writes it into each line when the axis
 * is set and when a line is inserted through insert, so its lines share the collection's axis.
 * Painting walks the lines in order through updateLines, findLine and layoutMarkers. The layout
 * and hitTest pair act as a cursor that a legend drives item by item: layout seeds positions in a
 * ChartElement4, and each hitTest call advances one line and fills the caller's args.
 * Serialization keeps the axis but not the owner; the owner comes back through getState and
 * setValue.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ItemList;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A grid-line list bound to a single axis that also serves as an AxisHost, so a legend can
 * enumerate, style and measure its lines.
 */
public final class CustomGridLineCollection extends LabelAwareCollection implements Scrollable, Appearance, AxisHost, Serializable
{
    public CustomGridLineCollection()
    {
        this((ChartContext)null, (Axis)null);
    }
    public CustomGridLineCollection(ChartContext owner, Axis axis)
    {
        // The repaint mask passed to the base combines Invalidate and RecalcLayout, so a change to
        // the list asks for both a redraw and a new layout.
        super(owner, new Boolean(true), RepaintFlags.Underlying.bitOr(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue));
        this.axis = axis;
    }

    public final Axis getAxis()
    {
        return this.axis;
    }
    /**
     * Pushes the new axis into every line already held, so existing lines and the collection agree
     * on the axis. Passing null clears it on each line.
     */
    public final void setAxis(Axis value)
    {
        this.axis = value;

        Enumerator lineEnum = getEnumerator();
        while (Boolean.equals(lineEnum.moveNext(), new Boolean(true)).mValue)
        {
            CustomGridLine line = (CustomGridLine)lineEnum.getCurrent();
            line.setAxis(value);
        }
    }

    /**
     * True only when the count is zero; the legend's attach check is its negation.
     */
    public final Boolean isEmpty3()
    {
        return Int32.valueEquals(getCount(), new Int32(0));
    }
    public final Boolean isReadOnly()
    {
        return new Boolean(false);
    }

    public final AxisLabel asItemCollection()
    {
        return (AxisLabel)this;
    }

    /**
     * The index is cloned before it goes to the base lookup, so the caller's Int32 is never shared
     * with the collection. The element is cast to CustomGridLine without a check.
     */
    public final CustomGridLine getItemCustomGridLine(Int32 index)
    {
        return (CustomGridLine)super.getItemObject(index.cloneValue());
    }
    @Override
    protected Object createItem()
    {
        return new CustomGridLine();
    }    
    @Override
    public void onAttached(ChartContext context)
    {
        // Records the context as the base collection's owner; setValue goes through here when it
        // restores a saved state.
        super.setOwner(context);
    }
    @Override
    public Boolean isActive()
    {
        // The collection counts as active only when it has both an owner and an axis; missing
        // either one makes it inactive.
        Boolean result = new Boolean(Object.notEquals(getOwner(), (ChartContext)null).mValue && (Axis.notEquals(this.axis, (Axis)null)).mValue);
        
        return result;
    }

    @Override
    public Object getState()
    {
        CustomGridLineCollection.ListState result = new CustomGridLineCollection.ListState((ChartContext)getOwner(), this.axis);
        
        return result;
    }
    @Override
    public void setValue(Object serializedState)
    {
        CustomGridLineCollection.ListState listState = serializedState instanceof CustomGridLineCollection.ListState ? (CustomGridLineCollection.ListState)serializedState : (CustomGridLineCollection.ListState)null;
        // The owner is restored through onAttached so the base class records it. The axis is then
        // assigned to the field directly, without pushing it into the lines as setAxis does.
        this.onAttached(listState.owner);
        this.axis = listState.axis;
    }

    /**
     * Paints every line in list order with the given hit tester. The axis argument is used rather
     * than the stored field, so a caller can paint against another axis.
     */
    public final void updateLines(ChartHitTester h, Axis axis, Boolean doHitTest)
    {
        Enumerator lineEnum = getEnumerator();
        while (Boolean.equals(lineEnum.moveNext(), new Boolean(true)).mValue)
        {
            CustomGridLine line = (CustomGridLine)lineEnum.getCurrent();
            line.paint(h, axis, doHitTest.cloneValue());
        }
    }
    /**
     * Grows context.bounds in place so that it covers the marker of each line whose repaint flags
     * overlap context.repaint. The caller reads the widened bounds from its own RecalcContext
     * afterwards.
     */
    public final void layoutMarkers(CustomGridLineCollection.RecalcContext context)
    {
        Enumerator labelEnum = getEnumerator();
        while (Boolean.equals(labelEnum.moveNext(), new Boolean(true)).mValue)
        {
            CustomGridLine label = (CustomGridLine)labelEnum.getCurrent();
            if ((CustomGridLine.notEquals(label, (CustomGridLine)null)).mValue)
            {
                Bounds markerBounds = new Bounds(new Int32(0), new Int32(0), new Int32(0), new Int32(0));
                // Flags are computed per line for the context's owner and axis and copied, so the
                // AND test below cannot change the line's own value.
                RepaintFlags.Underlying repaint = (label.getRepaintFlags(context.lineOwner, context.axis)).copy();
                // A line counts only if its flags share at least one bit with the requested mask;
                // with a zero mask nothing is measured.
                if (RepaintFlags.Underlying.notEquals(RepaintFlags.Underlying.bitAnd(repaint, context.repaint), new RepaintFlags.Underlying(0)).mValue)
                {
                    Size style = context.renderContext.measureString(label.getLabelText(context.axis), label.getFont()).toSize();
                    // Padding is the text width plus 4, so a 40-pixel label pads by 44.
                    ChartDrawingHelper.RepaintParams rp = new ChartDrawingHelper.RepaintParams(markerBounds, repaint, Int32.add(style.getWidth(), new Int32(4)));
                    // The offset helper writes the computed rectangle into rp.rect, which starts
                    // from the all-zero markerBounds and is then copied back into it.
                    ChartDrawingHelper.applyRepaintOffset(rp);
                    markerBounds.assign(rp.rect);
                    // Each edge is set to the larger of its current value and the marker's edge.
                    // For example, bounds right 100 and marker right 120 gives 120; the same max
                    // rule applies to top and left.
                    context.bounds.setRight(IntOps.max(context.bounds.getRight().cloneValue(), markerBounds.getRight().cloneValue()));
                    context.bounds.setBottom(IntOps.max(context.bounds.getBottom().cloneValue(), markerBounds.getBottom().cloneValue()));
                    context.bounds.setTop(IntOps.max(context.bounds.getTop().cloneValue(), markerBounds.getTop().cloneValue()));
                    context.bounds.setLeft(IntOps.max(context.bounds.getLeft().cloneValue(), markerBounds.getLeft().cloneValue()));
                }
            }
        }
    }
    /**
     * Paints lines in order until the tester reports isEnabled and returns that line, so lines
     * after the hit are not painted in this pass.
     */
    public final HitTarget findLine(ChartHitTester h, Axis axis, Boolean doHitTest)
    {
        Enumerator markerEnum = getEnumerator();
        while (Boolean.equals(markerEnum.moveNext(), new Boolean(true)).mValue)
        {
            CustomGridLine marker = (CustomGridLine)markerEnum.getCurrent();
            marker.paint(h, axis, doHitTest.cloneValue());
            // stop at the first line after which the tester reports isEnabled
            if (h.isEnabled().mValue)
                return marker;
        }

        // Reached when no line turned the tester on, including an empty list.
        return (HitTarget)null;
    }

    @Override
    protected void insert(Object value, Int32 index)
    {
        // The line is first placed by the base class and then bound to the collection's axis, so a
        // line inserted here always carries the current axis.
        super.insert(value, index.cloneValue());
        ((CustomGridLine)value).setAxis(this.axis);
    }
    /** Inserts a new line with the given text at index (the API's insert of a text). */
    public final void insertAt(Int32 index, String text)
    {
        CustomGridLine line = new CustomGridLine();
        line.setLabel(text);
        insert(line, index);
    }
    /**
     * The array is wrapped as a list and handed to the base addRange.
     */
    public final void addRange(CustomGridLine[] values)
    {
        super.addRange(Array.asList((java.lang.Object)values));
    }
    public final void Add(CustomGridLine line)
    {
        super.Add((Object)line);
    }
    public final void setLabel(Int32 index, String value)
    {
        super.setLabelText(index.cloneValue(), value);
    }
    public final void insertRange(CustomGridLine[] values, Int32 position)
    {
        // The position is cloned before it goes to the base array insert.
        super.insertArray((Object[])values, position.cloneValue());
    }
    public final void removeItem(CustomGridLine line)
    {
        super.removeItem((Object)line);
    }   
    public final Int32 getLength()
    {
        // Reports the base AxisLabel empty count, which the legend uses as its visible label
        // count.
        Int32 result = ((AxisLabel)this).getEmptyCount();

        return result;
    }

    public final Boolean canFormat(ChartElement4 element)
    {
        return new Boolean(true);
    }

    /**
     * Seeds the cursor that hitTest advances. Unreversed with 3 lines: startX 0, startY 2, endX
     * +1, leftOffset -1, so hitTest yields indices 0, 1, 2 and then stops.
     */
    public final void layout(AxisHost.LayoutArgs info)
    {
        info.element.startX = new Int32(0);
        info.element.startY.assign(Int32.subtract(getCount(), new Int32(1)));
        if (info.reversed.mValue)
        {
            ChartDrawingHelper.PointPairInts points = new ChartDrawingHelper.PointPairInts(info.element.startX, info.element.startY);
            // In reversed order the start pair goes through swapYCoords, and the swapped values
            // become the new startX and startY.
            ChartDrawingHelper.swapYCoords(points);
            info.element.startX.assign(points.firstX);
            info.element.startY.assign(points.secondX);
        }
        // endX is the step applied on each hitTest call: -1 when reversed, +1 otherwise.
        info.element.endX.assign(info.reversed.mValue ? Int32.negate(new Int32(1)) : Int32.plus(new Int32(1)));
        // leftOffset starts one step before startX, so the first hitTest advance lands exactly on
        // startX.
        info.element.leftOffset.assign(Int32.subtract(info.element.startX, info.element.endX));
    }
    public final void resetLayout(ChartElement4 element)
    {
    }

    /**
     * Returns the next line in cursor order and copies its style into info. The outputs are
     * cleared first, so a false result leaves null text and style and index -1.
     */
    public final Boolean hitTest(AxisHost.HitTestArgs info)
    {
        Boolean result = new Boolean(true);
        info.text = (String)null;
        info.shortText = info.text;
        info.style = (Labeled)null;
        info.index.assign(Int32.negate(new Int32(1)));
        // Stops once the cursor has already reached startY. With an empty list startY is -1, equal
        // to the initial leftOffset, so no item is produced.
        if ((Int32.equal(info.element.leftOffset, info.element.startY)).mValue)
            return new Boolean(false);
        // The cursor advances before the lookup, and the new position is both the reported index
        // and the line fetched.
        info.element.leftOffset = Int32.add(info.element.leftOffset, info.element.endX);
        info.index.assign(info.element.leftOffset);
        CustomGridLine marker = getItemCustomGridLine(info.element.leftOffset.cloneValue());
        // No marker shape is used; dash style, width (narrowed to Int16) and color come from the
        // line, and NeedPen and Marker are OR-ed into any gallery bits already set.
        info.element.attributes.markerShape.assignFrom(MarkerShape.None.mUnderlyingValue);
        info.element.attributes.lineInfo.dashStyle.assign(marker.getDashStyle());
        info.element.attributes.lineInfo.width.assign(Int16.fromInt32(marker.getWidth()));
        info.element.attributes.color.assignFrom(marker.getColor());
        info.element.galleryProp = GalleryProp.Underlying.bitOr(info.element.galleryProp, GalleryProp.Underlying.bitOr(GalleryProp.NeedPen.mUnderlyingValue, GalleryProp.Marker.mUnderlyingValue));
        // Highlight attributes are consulted only when the element has some highlight mode set.
        if ((HighlightModes.Underlying.notEquals(info.element.highlightModes, new HighlightModes.Underlying(0))).mValue)
        {
            ConditionalHighlightAttributes attrs = marker.getHighlight();
            info.element.contains(attrs.getSeriesHighlight(), attrs.getPointHighlight(), new Boolean(false));
        }
        info.element.setVisible(new Boolean(false));
        info.text = marker.getLabel();
        info.style = (Labeled)marker;

        return result;
    }
    public final Size render(AxisHost.RenderArgs info)
    {
        // Style is reset to Empty, then layout is handed to the AxisLabel arrange and its result
        // copied to info.flag.
        info.result.assign(Size.Empty);
        AxisLabel.ArrangeArgs arrangeArgs = new AxisLabel.ArrangeArgs(info.graphics, info.layout, new Boolean(false), info.flag);
        // The arrange result is copied so the caller gets its own Size.
        Size result = ((AxisLabel)this).arrange(arrangeArgs).copy();
        info.flag.copyFrom(arrangeArgs.handled);

        return result;
    }

    public final Boolean applyIndexHighlight(Chart chart, Int32 index, HighlightEventArgs canvas)
    {
        // Casts the line at the index to ChartEventHandler and lets it handle the highlight,
        // passing no sender object.
        return ((ChartEventHandler)getItemCustomGridLine(index.cloneValue())).handle(chart, (Object)null, canvas);
    }

    // The legend box calls the members above by the names AxisHost gives them. The list is shown
    // whenever it holds at least one line.
    public final Boolean isLegendAttached() { return Boolean.not(isEmpty3()); }
    /**
     * Always false, because isReadOnly returns a constant false.
     */
    public final Boolean hasLegendValues() { return isReadOnly(); }
    public final AxisLabel getLegendLabels() { return asItemCollection(); }
    public final Int32 getVisibleLabelCount() { return getLength(); }
    public final Boolean needsPenFor(ChartElement4 element) { return canFormat(element); }
    public final void initLegend(AxisHost.LayoutArgs args) { layout(args); }
    public final Boolean nextLegendItem(AxisHost.HitTestArgs args) { return hitTest(args); }
    public final void endLegend(ChartElement4 element) { resetLayout(element); }
    public final Size measureLegendItem(AxisHost.RenderArgs args) { return render(args); }
    @Override
    public Object assignFrom(Object item)
    {
        // Copies base state first and then the axis reference. A non-CustomGridLineCollection
        // argument fails the cast.
        super.assignFrom((CustomGridLineCollection)item);
        this.axis = ((CustomGridLineCollection)item).axis;
        return this;
    }
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

    /**
     * The axis shared by all lines; it is null until a constructor argument, setAxis, setValue or
     * assignFrom sets it.
     */
    private Axis axis = (Axis)null;

    private static final long serialVersionUID = 0x543D83F0L;

    /**
     * Bundles the inputs for one layoutMarkers pass together with the bounds it widens.
     */
    public static class RecalcContext
    {
        public RecalcContext(RenderState lineOwner, Axis axis, RepaintFlags.Underlying repaint, Bounds bounds, RenderOptions renderContext)
        {
            this.lineOwner = lineOwner;
            this.axis = axis;
            // The repaint mask is copied into this context's own instance rather than shared with
            // the caller.
            this.repaint.assignFrom(repaint);
            // Bounds is kept by reference, so layoutMarkers' updates are visible to whoever built
            // the context.
            this.bounds = bounds;
            this.renderContext = renderContext;
        }

        public RenderState lineOwner = (RenderState)null;
        public Axis axis = (Axis)null;
        public RepaintFlags.Underlying repaint = new RepaintFlags.Underlying();
        public Bounds bounds = new Bounds();
        public RenderOptions renderContext = (RenderOptions)null;
    }

    /**
     * Pairs an owner and axis so a collection can be restored through setValue.
     */
    public static class ListState extends Object implements Serializable
    {
        public ListState(ChartContext owner, Axis axis)
        {
            this.owner = owner;
            this.axis = axis;
        }

        @Override
        public Object assignFrom(Object item)
        {
            super.assignFrom((CustomGridLineCollection.ListState)item);
            this.owner = ((CustomGridLineCollection.ListState)item).owner;
            this.axis = ((CustomGridLineCollection.ListState)item).axis;

            return this;
        }

		private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
		{
			// Writes a version byte and then the axis; the owner is not written, so a deserialized
			// state has a null owner.
			out.write(0);
			out.writeObject(this.axis);
		}
		private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
		{
			// The version byte is read to keep the stream aligned but is not checked; the axis
			// must follow it, in the same order as it was written.
			int serializationVersion = in.readByte();

			this.axis = (Axis)in.readObject();
		}

        public ChartContext owner = (ChartContext)null;
        public Axis axis = (Axis)null;

        private static final long serialVersionUID = 0x1117DB65L;
    }

	// a leading version byte precedes the axis
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(0);
		// Only the axis is serialized here; the owner is reattached later through onAttached.
		out.writeObject(this.axis);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		int serializationVersion = in.readByte();

		// Reads in write order: the version byte first, then the axis.
		this.axis = (Axis)in.readObject();
	}
}
