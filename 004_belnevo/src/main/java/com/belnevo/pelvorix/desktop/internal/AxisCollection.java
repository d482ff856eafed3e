/*
 * Keeps a chart's axes in an ordered collection whose slot 0 holds the axis created at
 * construction, which removeAt and Clear leave in place. Layout, painting, highlighting and hit
 * testing each walk the axes in collection order and pass state from one axis to the next.
 * updateLayout shrinks a shared area this way, while paintAxes and hitTestAxes carry repaint flags
 * forward. The ChartIndexer methods expose one integer index, and reading past the end grows the
 * collection.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Subclasses supply createAxis, which is called from this constructor before any subclass field
 * initializer or constructor body has run.
 */
public abstract class AxisCollection
        extends RequiresAmbientCollection
        implements ChartIndexer, Serializable {


    public AxisCollection(ChartHost2 host) {
        // The repaint mask passed to the base is Invalidate, RecalcLayout and Margins, OR-ed
        // together by nested union calls.
        super(host, new com.belnevo.sfxnet.System.Boolean(true), RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue,RepaintFlags.RecalcLayout.mUnderlyingValue),RepaintFlags.Margins.mUnderlyingValue));

        // Goes through Add, so an axis reporting index 0 overwrites slot 0 instead of being
        // appended.
        this.Add(this.createAxis());
    }

    /**
     * Reports one index parameter named "index" and returns 1 as the count.
     */
    public Int32 lookupIndex(ChartIndexer.NameList nameList) {
        nameList.names = new String[] { new String("index")};
        return new Int32(1);
    }
    /**
     * The indices are ignored: the value goes to Add, which appends it or, for axis index 0, puts
     * it in slot 0.
     */
    public void setValues(Int32[] indices, Object value){
        this.Add((Axis) value);
    }
    /**
     * Builds a one-element index array and uses the key as the tag; a non-null key must be an
     * Axis, and its axis index fills that element.
     */
    public void add(ChartIndexer.IndexEntry entry){
        entry.indices = Int32.newArray(new Int32(1));
        entry.tag=entry.key;
        if(Object.areNotEqual(entry.key, (Object)null).mValue) {
            entry.indices[0].setValue(((Axis) entry.key).getAxisIndex());
        }
    }
    /**
     * Grows the collection until the requested index exists: with 2 axes and index 4, it adds
     * three items. The count rises only when a created item's axis index is non-zero, because Add
     * writes index 0 into slot 0.
     */
    public Object getValues(Int32[] indices){
        Int32 index = indices[0].asSelf();
        while(Int32.isGreaterOrEqual(index,this.getCount()).mValue) {
            this.Add(this.createItem());
        }
        return this.getItemObject(index.asSelf());

    }

    public void updateLayout(UpdateState state) {
        // Works on a copy, so the shrinking area does not alias state.graphics while the axes
        // render.
        Bounds area = state.graphics.copy();

        try {
            Enumerator iterator = ((Enumerable) this).getIterator();

            // Each axis gets a context on the area left by the axes before it, and the area is
            // then replaced by the bounds that axis returned.
            while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
                Axis axis = (Axis)iterator.getCurrent();
                Axis.DrawContext context = new Axis.DrawContext(state.chart, state.layout, area, state.repaintFlags);
                axis.render(context);
                area.assign(context.bounds);
            }
        } catch(Throwable e) {
            throw e;
        }

        AttributeUtils.LayoutArgs layoutArgs = new AttributeUtils.LayoutArgs(state.graphics, area);
        AttributeUtils.applyLayout(layoutArgs);
        // state.graphics is the caller's Bounds object, since UpdateState stores the reference, so
        // the caller sees the new layout.
        state.graphics.assign(layoutArgs.graphicsResult);
        area.assign(layoutArgs.areaResult);
    }

    public AxisPaint.Underlying paintAxes(ChartHitTester context
            , Bounds[] areas
            , AxisPaint.Underlying paint){
        AxisPaint.Underlying result = new AxisPaint.Underlying(0);

        try {
            // One flag object is shared across the loop; each axis's resulting repaint flags
            // replace it before the next axis runs.
            RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying(0);
            Enumerator iterator = ((Enumerable) this).getIterator();


            while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
                Axis axis = (Axis)iterator.getCurrent();
                AxisSection section = (AxisSection)null;
                Axis.PaintContext args = new Axis.PaintContext(context, areas, repaintFlags, paint, section);
                AxisPaint.Underlying axisPaint = axis.formatLabel(args).copy();
                repaintFlags.assignFrom(args.repaint);
                section = args.section;
                // The result OR-s together the paint bits that every axis reports, starting from
                // 0.
                result = AxisPaint.Underlying.union(result, axisPaint);
            }
        } catch(Throwable e) {
            throw e;
        }

        return result;
    }

    public void renderAxes(ChartHitTester context){
        try {

            Enumerator iterator = ((Enumerable) this).getIterator();

            while(Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
                Axis axis = (Axis)iterator.getCurrent();
                axis.highlightSections(context);
            }

        } catch(Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the first non-null hit reported by the axes, or null.
     */
    public HitTarget hitTestAxes(ChartHitTester context, Bounds[] areas, Int32 x, Int32 y, Boolean flag)
    {

        RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying(0);

        try {
            Enumerator iterator = ((Enumerable) this).getIterator();
            HitTarget hit;
            // Stops at the first axis that returns a non-null hit; with no axes or no hit, the
            // method returns null. Repaint flags carry over from each tested axis to the next.
            do {
                if(!Boolean.areEqual(iterator.moveNext(), new Boolean(true)).mValue) {
                    return (HitTarget)null;
                }

                Axis axis = (Axis)iterator.getCurrent();
                Axis.HitTestArgs args = new Axis.HitTestArgs(context, x, y, areas, repaintFlags, flag);
                hit = axis.hitTest(args);
                repaintFlags.assignFrom(args.result);
            } while(!Object.areNotEqual(hit, (HitTarget)null).mValue);

            return hit;
        } catch(Throwable e) {
            throw e;
        }
    }
    @Override
    public void removeAt(Int32 index) {
        // Index 0 is silently ignored, so the first axis cannot be removed this way.
        if(Int32.isNotEqual(index,new Int32(0)).mValue) {
            super.removeAt(index.asSelf());
        }
    }

    /**
     * Axis index 0 marks the axis that belongs in slot 0, so it replaces whatever is there rather
     * than being appended.
     */
    protected void Add(Axis axis) {
        if(Int32.isNotEqual(axis.getAxisIndex(),new Int32(0)).mValue) {
            super.Add(axis);
        } else {
            super.setItemObject(new Int32(0), (Object)axis);
        }
    }
    /** Disposes every axis of the collection (a pane going away releases its axes). */
    public void dispose() {
        for (int i = 0; i < this.getCount().mValue; i++)
            ((Axis) this.getItemObject(new Int32(i))).dispose();
    }
    public void Clear() {
        // Keeps the first axis: it is saved, everything is cleared, and it is re-added through the
        // base Add, which skips the index check above.
        Object first = this.getItemObject(new Int32(0));
        super.clearItems();
        super.Add(first);
    }
    public void setAxis(Int32 index, Axis axis) {
        if(Int32.isGreaterOrEqual(index,this.getCount()).mValue) {
            throw new ArgumentOutOfRangeException(new com.belnevo.sfxnet.System.String("index"));
        } else if(Axis.areEqual(axis, (Axis)null).mValue) {
            throw new ArgumentNullException();
        } else {
            // The new axis is stored first, then takes over the previous axis's settings through
            // copyFrom, and then the owner relinks from the old axis to the new one.
            Axis previous = (Axis)super.getItemObject(index.asSelf());
            super.setItemObject(index.asSelf(), axis);
            axis.copyFrom(previous);
            this.getOwner().linkAxes(previous, axis);
        }
    }
    /**
     * Both aliases delegate, so setAxis's checks and Clear's keep-first rule still apply.
     */
    public void setItem(Int32 index, Axis axis) { setAxis(index, axis); }
    public void removeAll() { Clear(); }
    public static Assembly GetAssembly()
    {
        return (Assembly)(new PelvoRix_WinForms());
    }
    protected abstract Axis createAxis();

    /**
     * Bundles the inputs for updateLayout; repaintFlags is copied into its own object, but
     * graphics is kept by reference and is written back into.
     */
    public static class UpdateState {
        public RenderState chart = (RenderState)null;
        public RenderOptions layout = (RenderOptions)null;
        public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying();
        public Bounds graphics = new Bounds();

        public UpdateState(RenderState chart, RenderOptions layout, RepaintFlags.Underlying repaintFlags, Bounds graphics) {
            this.chart = chart;
            this.layout = layout;
            this.repaintFlags.assignFrom(repaintFlags);
            this.graphics = graphics;
        }
    }
    /**
     * Writes a single placeholder byte; the collection's content is not serialized.
     * @param ostream the stream to write
     * @exception IOException if an I/O error occurs
     */
    private void writeObject(ObjectOutputStream ostream)
            throws IOException {

        ostream.write(0);

    }

    /**
     * Reads and discards the placeholder byte written by {@code writeObject}.
     * @param stream the input stream
     * @exception IOException if the stream cannot be read
     * @exception ClassNotFoundException if a needed class is not found
     */
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {

        int value = 0;

        value = stream.readByte();

    }

    private static final long serialVersionUID = 176816408L;
}
