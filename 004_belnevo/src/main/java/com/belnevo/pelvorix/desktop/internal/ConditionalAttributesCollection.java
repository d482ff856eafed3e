/*
 * Keeps an ordered list of conditional attribute sets and turns it into per-point attributes on
 * the owning chart's point attribute collection. rebuildAttributes walks every series and point of
 * the primary layout and calls applyPointAttributes for each one. That method tags the point with
 * the first item that matches it and raises the chart's focus event. It then stores the tagged
 * item, or null, for the point the event leaves behind. Rebuilding runs only when the suspend
 * counter is zero and at least one item exists. Every add, insert and remove requests an
 * attributes-changed repaint and then rebuilds or clears.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ConditionalAttributesCollection extends PointAttributesAwareCollection implements DrawListener, ValueHolder, StateListener, ElementEnable, Serializable {
    /**
     * Null until a collection is passed to the constructor or refreshFromChart binds the owner's
     * collection, so the code that clears it checks for null first.
     */
    private PointAttributesCollection pointAttributes = null;
    /**
     * Nesting depth of suspendUpdates calls; shouldRecalculate allows work only when it is exactly
     * zero.
     */
    private Int32 suspendCount = new Int32(0);
    private com.belnevo.sfxnet.System.Boolean showInLegend = new com.belnevo.sfxnet.System.Boolean(false);
    private static final long serialVersionUID = 1977647814L;

    public ConditionalAttributesCollection() {
        this((ChartOwner) null, (PointAttributesCollection) null);
    }

    public ConditionalAttributesCollection(ChartOwner chart, PointAttributesCollection pointAttrs) {
        // Changes to this collection ask the owner to fully invalidate and recalculate the layout.
        super(chart, RepaintFlags.Underlying.union(RepaintFlags.InvalidateAll.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue));
        // The field initializer's false is replaced here, so every instance built through the
        // constructors starts with the legend enabled.
        this.showInLegend = new com.belnevo.sfxnet.System.Boolean(true);
        this.pointAttributes = pointAttrs;
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean isEnabled() {
        return this.showInLegend;
    }

    // True when updates are not suspended and the collection is not empty.
    private com.belnevo.sfxnet.System.Boolean shouldRecalculate() {
        return new com.belnevo.sfxnet.System.Boolean(Int32.isEqual(this.suspendCount, new Int32(0)).mValue && Int32.isGreater(getCount(), new Int32(0)).mValue);
    }

    public com.belnevo.sfxnet.System.Boolean getLegendVisible() {
        return this.showInLegend;
    }

    public void setShowInLegend(com.belnevo.sfxnet.System.Boolean toshow) {
        // Assigns into the held Boolean rather than replacing it, so the field keeps the same
        // object that isEnabled and getLegendVisible hand out.
        this.showInLegend.assign(toshow);
        invalidateLayout();
    }

    public ConditionalAttributes getItemConditionalAttributes(Int32 index) {
        return (ConditionalAttributes) super.getItemObject(index.copy());
    }

    @Override
    public void onStateChanged(com.belnevo.sfxnet.System.Boolean setState, PersistenceHost host) {
        super.applyStateChange(setState.copy());
        // The entry is built from the current setting with a default of true, and whatever the
        // host leaves in its enabled field becomes the new setting.
        PersistenceHost.StringEntry stringEntry = new PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("ShowInLegend"), getLegendVisible(), new com.belnevo.sfxnet.System.Boolean(true));
        host.tryWriteString(stringEntry).copy();
        this.showInLegend.assign(stringEntry.enabled);
    }

    @Override
    public void onEvent(ChartOwner newOwner) {
        super.onEvent(newOwner);
        // Rebinds pointAttributes to the new owner's collection; with a null owner the previous
        // binding is kept.
        refreshFromChart();
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean isActive() {
        return com.belnevo.sfxnet.System.Object.isNotEqual(getOwner(), (ChartOwner) null);
    }

    @Override
    public com.belnevo.sfxnet.System.Object getState() {
        return (com.belnevo.sfxnet.System.Object) getOwner();
    }

    /**
     * The value is cast to ChartOwner and routed through onEvent, so setting the value rebinds the
     * owner and the point attribute collection.
     */
    @Override
    public void setValue(com.belnevo.sfxnet.System.Object value) {
        (this instanceof DrawListener ? this : null).onEvent((ChartOwner) value);
    }

    @Override
    protected com.belnevo.sfxnet.System.Object createItem() {
        return new ConditionalAttributes();
    }

    @Override
    public Int32 getLegendItemCount() {
        // With the legend disabled no items are reported, even when the collection holds
        // conditions.
        return ((ElementEnable) this).isEnabled().mValue ? getCount() : new Int32(0);
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean addItem(ChartElement4 ce) {
        // True only when the element's gallery props include NeedPen and it lacks the Show3D
        // attribute; for example, an element with NeedPen that is drawn in 3D gives false.
        return new com.belnevo.sfxnet.System.Boolean(GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.intersect(ce.attributes.galleryProps, GalleryProp.NeedPen.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue && com.belnevo.sfxnet.System.Boolean.not(ce.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue.copy())).mValue);
    }

    // Tags the pair with the index of the first condition that matches the point.
    private void findIndex(SeriesLayout layout, IndexPairEventArgs pair) {
        Int32 series = pair.getX().copy();
        Int32 index = pair.getY().copy();
        // Counts positions in enumeration order, so items earlier in the list take priority; if
        // none matches, setTag is never called and the pair keeps its initial tag.
        Int32 tag = new Int32(0);
        com.belnevo.sfxnet.internal.Enumerator it = ((com.belnevo.sfxnet.internal.Enumerable) this).getEnumerator();
        while (com.belnevo.sfxnet.System.Boolean.isEqual(it.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ConditionalAttributes ca = (ConditionalAttributes) it.getCurrent();
            if (ca.matches(layout, series.copy(), index.copy()).mValue) {
                pair.setTag(tag);
                return;
            }
            Int32.increment(tag);
        }
    }

    /**
     * The series and index arguments are overwritten with the values read back after the event, so
     * callers that need their own values must pass copies, as rebuildAttributes does.
     */
    public void applyPointAttributes(SeriesLayout layout, Int32 series, Int32 index) {
        if (com.belnevo.sfxnet.System.Boolean.not(shouldRecalculate()).mValue) {
            return;
        }
        IndexPairEventArgs args = new IndexPairEventArgs(series.copy(), index.copy());
        findIndex(layout, args);
        ((Chart) getOwner()).raiseFocus(args);
        // Series and index are read back after the event because a handler may have changed them.
        // The index is mapped through mapIndex.
        Int32 idx = args.getTag().copy();
        series.assign(args.getX());
        index.assign(layout.mapIndex(args.getY().copy()));
        // A tag outside 0 to count minus one clears the point's attributes; with three items, a
        // tag of 3 or -1 stores null.
        if (Int32.isGreaterOrEqual(idx, new Int32(0)).mValue && Int32.isLess(idx, getCount()).mValue) {
            ConditionalAttributes attributes = getItemConditionalAttributes(idx);
            this.pointAttributes.setAttributes(series.copy(), index.copy(), attributes);
        } else {
            this.pointAttributes.setAttributes(series.copy(), index.copy(), (PointAttributes) null);
        }
    }

    private void invalidateLayout() {
        requestRepaintFlags(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue).copy());
    }

    public void rebuildAttributes() {
        if (com.belnevo.sfxnet.System.Boolean.not(shouldRecalculate()).mValue || com.belnevo.sfxnet.System.Object.isEqual(getOwner(), (ChartOwner) null).mValue || com.belnevo.sfxnet.System.Object.isEqual(getOwner().getScaleInfo().primaryLayout, (SeriesLayout) null).mValue) {
            return;
        }
        // Clearing first removes entries for points that lie outside the current layout, because
        // the loops below only touch points inside it.
        this.pointAttributes.Clear();
        Int32 series = new Int32(0);
        Int32 index = new Int32(0);
        SeriesLayout layout = getOwner().getScaleInfo().primaryLayout;
        // Series count comes from getLength and points per series from getSpacing; with 2 and 3,
        // the loops make six calls in the order (0,0), (1,0), (0,1), (1,1), (0,2), (1,2) as
        // (series, point).
        series.assign(layout.getLength());
        index.assign(layout.getSpacing());
        Int32 i = new Int32(0);
        while (Int32.isLess(i, index).mValue) {
            Int32 j = new Int32(0);
            while (Int32.isLess(j, series).mValue) {
                applyPointAttributes(layout, j.copy(), i.copy());
                Int32.increment(j);
            }
            Int32.increment(i);
        }
        // Legend entries exist only while showInLegend is on (see getLegendItemCount), so only
        // then is a layout recalculation requested.
        if (this.showInLegend.mValue) {
            invalidateLayout();
        }
        requestRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.copy());
    }

    /**
     * Without an owner this returns early and keeps whatever collection was bound before.
     */
    public void refreshFromChart() {
        if (com.belnevo.sfxnet.System.Object.isEqual(getOwner(), (ChartOwner) null).mValue) {
            return;
        }
        this.pointAttributes = ((Chart) getOwner()).getPointAttributesCollection();
    }

    public void suspendUpdates() {
        Int32.increment(this.suspendCount);
    }

    /**
     * Calls must pair with suspendUpdates, because rebuilding runs only at a count of exactly
     * zero. Resuming does not rebuild by itself, so call refresh or evaluate afterward.
     */
    public void resumeUpdates() {
        Int32.decrement(this.suspendCount);
    }

    /**
     * refresh, reevaluate and evaluate all run the same full rebuild; the aliases below map onto
     * refreshFromChart, suspend and resume, and clearItems.
     */
    public void refresh() { rebuildAttributes(); }

    public void reevaluate() { rebuildAttributes(); }

    public void evaluate() { rebuildAttributes(); }

    public void clearCache() { refreshFromChart(); }

    public void beginEvaluate() { suspendUpdates(); }

    public void endEvaluate() { resumeUpdates(); }

    public void removeAll() { clearItems(); }

    @Override
    public void clearItems() {
        super.clearItems();
        requestRepaintFlags(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
        // No rebuild is needed on an empty list; the stored point attributes are cleared directly
        // so no stale entries remain.
        if (PointAttributesCollection.isNotEqual(this.pointAttributes, (PointAttributesCollection) null).mValue) {
            this.pointAttributes.Clear();
        }
    }

    @Override
    public void removeAt(Int32 index) {
        super.removeAt(index.copy());
        requestRepaintFlags(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
        // rebuildAttributes returns early on an empty list, so the last removal clears the point
        // attributes directly instead of leaving stale entries.
        if (Int32.isGreater(getCount(), new Int32(0)).mValue) {
            rebuildAttributes();
        } else if (PointAttributesCollection.isNotEqual(this.pointAttributes, (PointAttributesCollection) null).mValue) {
            this.pointAttributes.Clear();
        }
    }

    public void removeItem(ConditionalAttributes value) {
        super.removeItem(value);
        requestRepaintFlags(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
        if (Int32.isGreater(getCount(), new Int32(0)).mValue) {
            rebuildAttributes();
        } else if (PointAttributesCollection.isNotEqual(this.pointAttributes, (PointAttributesCollection) null).mValue) {
            this.pointAttributes.Clear();
        }
    }

    public void addRange(ConditionalAttributes[] collection) {
        super.addRange((com.belnevo.sfxnet.internal.NetCollection) Array.wrap((Object) collection));
        requestRepaintFlags(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
        rebuildAttributes();
    }

    public void Add(ConditionalAttributes value) {
        super.Add(value);
        requestRepaintFlags(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
        rebuildAttributes();
    }

    public void insertAt(Int32 index, ConditionalAttributes value) {
        // Position matters because findIndex picks the first matching item, so inserting near the
        // front raises a condition's priority.
        super.insertItem(index.copy(), value);
        requestRepaintFlags(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
        rebuildAttributes();
    }

    public void copyTo(ConditionalAttributes[] array, Int32 index) {
        super.insertArray((com.belnevo.sfxnet.System.Object[]) array, index.copy());
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object model) {
        super.copyFrom((com.belnevo.sfxnet.System.Object) (ConditionalAttributesCollection) model);
        // The point attribute collection is shared with the model, not duplicated; the counter and
        // legend flag are assigned into this object's own fields.
        this.pointAttributes = ((ConditionalAttributesCollection) model).pointAttributes;
        this.suspendCount.assign(((ConditionalAttributesCollection) model).suspendCount);
        this.showInLegend.assign(((ConditionalAttributesCollection) model).showInLegend);
        return this;
    }

    @Override
    public void initializeFields() {
        super.initializeFields();
        resetState();
    }

    @Override
    public void resetState() {
        // Replaces the counter and flag with new default-constructed objects, so objects handed
        // out earlier no longer track this instance.
        this.suspendCount = new Int32();
        this.showInLegend = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // A single leading byte precedes the fields; readObject consumes it and reads the fields
        // back in this same order.
        stream.write(0);
        stream.writeObject(this.pointAttributes);
        stream.writeObject(this.suspendCount);
        stream.writeObject(this.showInLegend);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int version = stream.readByte();
        // Fields are reset before reading so the instance never holds objects left over from
        // construction; the stream values then replace them in written order.
        resetState();
        this.pointAttributes = (PointAttributesCollection) stream.readObject();
        this.suspendCount = (Int32) stream.readObject();
        this.showInLegend = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
    }
}
