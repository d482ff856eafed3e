/*
 * Keeps an ordered, change-traced list of AnnotationBase items on behalf of one Annotations owner.
 * Every insert or indexed set goes through attachItem, which stores the item, gives it the owner
 * and sets dirty. removeAt tells the item its state changed before dropping it. hitTest scans from
 * the last index down, while invalidateItems, applyProperties, loadData and handleChange carry
 * redraw requests and saved property data between the list and its items.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.TraceableCollection;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Invalidatable;

public abstract class AnnotationListBase extends TraceableCollection<AnnotationBase> implements Invalidatable, IPropertyManagerContainer, com.belnevo.pelvorix.server.internal.ChangeListener {
    /**
     * The owner given to each item as it is attached. setAnnotations only replaces this field, so
     * items already in the list keep the owner they were given.
     */
    private Annotations annotations = null;
    /**
     * Within this class it is only set to true (on clear, attach and removal) or copied from the
     * source in _shallowCopyFrom.
     */
    public boolean dirty = false;

    protected AnnotationListBase(Annotations a) {
        this.annotations = a;
    }

    public Annotations getAnnotations() {
        return this.annotations;
    }

    public void setAnnotations(Annotations s) {
        this.annotations = s;
    }

    @Override
    protected void onClear() {
        super.onClear();
        this.dirty = true;
    }

    // Searches from the topmost item down; the hit distance is stored in the arguments.
    public AnnotationBase hitTest(AnnotationListBase.HitTestData e) {
        AnnotationBase obj = null;

        // Higher indexes are tested first, so where items overlap the one at the greatest index
        // wins. Null slots are skipped.
        for(int i = super.getCount() - 1; i >= 0; --i) {
            AnnotationBase obj_ = (AnnotationBase) super.getItem(i);
            if (obj_ == null) {
                continue;
            }
            // Each tested item overwrites distance. When nothing hits, it holds the result of the
            // last non-null item tested, or the caller's value if no item was tested.
            e.distance = obj_.hitTestBorder(e.point.copy());
            if (e.distance > 0) {
                return obj_;
            }
        }

        return null;
    }

    /**
     * Overwrites the slot at index and then sets the owner. A null item is stored but is given no
     * owner.
     */
    protected void attachItem(int index, AnnotationBase s) {
        super.setItem(index, s);
        if (s != null) {
            s.setAnnotations(this.annotations);
        }

        this.dirty = true;
    }

    /** An added item takes the list's owner as a set one does (.NET InsertItem). */
    @Override
    protected void insertItem(int index, AnnotationBase s) { super.insertItem(index, s); attachItem(index, s); }

    @Override
    public void removeAt(int index) {
        // Read from the inner list before super.removeAt, so the item is notified while it is
        // still in the list.
        AnnotationBase item = (AnnotationBase) super.getInnerList().getItem(index);
        if (item != null) {
            item.onStateChanged(false);
        }
        super.removeAt(index);
        this.dirty = true;
    }

    public void invalidateItems() {
        Enumerator e = ((Enumerable) super.getInnerList()).getEnumerator();

        try {
            while(e.moveNext().mValue) {
                Object obj = e.getCurrent();
                // Items that do not implement Invalidatable are passed over.
                Invalidatable h = obj instanceof Invalidatable ? (Invalidatable) obj : null;
                if (h != null) {
                    h.invalidateItems();
                }
            }

        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Takes the owner reference and the dirty flag from the source, so both lists then point at
     * the same Annotations.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
        super._shallowCopyFrom((AnnotationListBase) from);
        AnnotationListBase tFrom = (AnnotationListBase) from;
        this.annotations = tFrom.annotations;
        this.dirty = tFrom.dirty;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Annotation_8();
    }

    @Override
    public void setItem(int i, AnnotationBase t) {
        // Every indexed set goes through attachItem, which assigns the owner and marks the list
        // dirty.
        this.attachItem(i, (AnnotationBase) t);
    }

    /** The chart's version-7 property bag reads and writes this object through its version-8 state. */
    public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { if (writing) write(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); else read(new com.belnevo.server.internal.Internal.PropertyBagPersist(bag)); }

    public void onLoad() { resetChanges(); }

    public void onSave() { acceptChanges(); }

    /** trace under the name IPropertyManagerContainer gives it; the flags found go back into args. */
    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        TraceableCollection.TraceArgs<AnnotationBase> traced = new TraceableCollection.TraceArgs<AnnotationBase>(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        this.trace(traced);
        // modified receives hasChanges, and complete receives hasValues.
        args.modified = traced.hasChanges;
        args.complete = traced.hasValues;
    }

    /** Reads back what trace wrote: each item at level, from index on. */
    public void loadData(ChartItem node, int level, int index, boolean recursive) {
        // Item i is loaded at index + i, so with index 3 the first item reads slot 3 and the
        // second reads slot 4.
        for (int i = 0; i < this.getCount(); i++) {
            this.getItem(i).loadData(node, level, index + i, recursive);
        }
    }

    /**
     * Carries the point to test into hitTest and the hit distance back out.
     */
    public static class HitTestData {
        public Point point;
        public int distance;

        /**
         * d is the starting distance, which hitTest replaces as soon as any item is tested.
         */
        public HitTestData(Point p, int d) {
            this.point = new Point();
            this.distance = 0;
            this.point.copyFrom(p);
            this.distance = d;
        }

        /**
         * Returns the distance last stored by hitTest, or the constructor's value if hitTest has
         * not stored one.
         */
        public int getHitState() {
            return this.distance;
        }
    }
}
