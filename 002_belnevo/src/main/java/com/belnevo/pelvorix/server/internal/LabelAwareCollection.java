/*
 * Keeps a collection whose items' text serves as labels and caches two measurements over that
 * text: the count of non-empty labels, and the largest label width and height with the indices of
 * the labels that set them. measureLabels fills the size cache by measuring every label. When the
 * cache is valid but the font or layout flag 32768 differs, it measures only the two recorded
 * extreme labels. updateLabel adjusts both caches one label at a time and sets an active index on
 * the ambient, while reading and committing mark them stale. Property-manager calls are forwarded
 * to the items through a state built afresh from the current contents on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.RequiresAmbientCollection;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.iq;

public abstract class LabelAwareCollection<T extends Object> extends RequiresAmbientCollection<T> implements ILabelAwareCollection, ILabelCollection, IRequiresAmbient, IPropertyManagerContainer, StatusReporter {
    /**
     * True while maxSize and the two extreme indices reflect the labels measured with labelFont;
     * only measureLabels sets it, and only when args.wrapText is true.
     */
    private boolean sizeValid;
    /**
     * True once recountNonEmpty has run; while true, updateLabel moves nonEmptyCount by one on
     * each empty/non-empty change instead of recounting.
     */
    private boolean nonEmptyCountValid;
    /**
     * Index of the tallest measured label; with maxWidthIndex it lets measureLabels re-measure
     * just two labels when the font changes.
     */
    private int maxHeightIndex;
    private int maxWidthIndex;
    private int nonEmptyCount;
    /**
     * Changed in place through setSize and copySizeFrom rather than reassigned, which is why
     * setMaxSize copies into it; initializeFields allocates a fresh one.
     */
    private Size maxSize;
    /**
     * Font the cached sizes were measured with; updateLabel measures with it, and measureLabels
     * compares it to the requested font by reference.
     */
    private Font labelFont;

    /**
     * Builds a collection with no ambient, so the main constructor skips the layout-invalidate
     * step.
     */
    protected LabelAwareCollection(boolean isMaster, int owners) {
        this((IAmbient)null, isMaster, owners);
    }

    protected LabelAwareCollection(IAmbient ambient, boolean isMaster, int owners) {
        super(ambient, isMaster, owners);
        this.labelFont = null;
        this.maxHeightIndex = 0;
        this.maxSize = new Size();
        this.maxWidthIndex = 0;
        this.nonEmptyCount = 0;
        this.nonEmptyCountValid = false;
        this.sizeValid = false;
        this.resetMeasurements();
        // Only an ambient passed in is asked to invalidate its layout.
        if(ambient != null) {
            ambient.invalidateLayout();
        }

    }

    public void layoutLabels() {
        super.Clear();
    }

    /**
     * Returns the number of labels with non-empty text, recounting over all items only when the
     * count is stale.
     */
    public int getLabelHeight() {
        if(!this.nonEmptyCountValid) {
            this.recountNonEmpty();
        }

        return this.nonEmptyCount;
    }

    /**
     * True only when the collection holds no items.
     */
    public boolean isLabelVisible() {
        return super.getCount() == 0;
    }

    protected int getMaxHeightIndex() {
        return this.maxHeightIndex;
    }

    protected void setMaxHeightIndex(int value) {
        this.maxHeightIndex = value;
    }

    protected Size getMaxSize() {
        return this.maxSize;
    }

    protected void setMaxSize(Size value) {
        this.maxSize.copySizeFrom(value);
    }

    protected int getMaxWidthIndex() {
        return this.maxWidthIndex;
    }

    protected void setMaxWidthIndex(int value) {
        this.maxWidthIndex = value;
    }

    protected int getRawNonEmptyCount() {
        return this.nonEmptyCount;
    }

    protected void setNonEmptyCount(int count) {
        this.nonEmptyCount = count;
    }

    public String getLabelText(int index) {
        return this.getLabelText(index, true);
    }

    /**
     * Passes the text straight to the item; setLabel is the call that routes a change through
     * updateLabel and its cache bookkeeping.
     */
    public void setLabelText(int index, String value) {
        this.setItemText(index, value, true);
    }

    public void setLabel(int index, String value) {
        this.updateLabel(index, value);
    }

    /**
     * The ambient must be non-null, since it is dereferenced after applyAmbient. Flag 32768 in its
     * layout info is the same flag measureLabels checks, and here it drops both caches before
     * active index 4128 is set.
     */
    @Override
    public void setAmbient(IAmbient ambient) {
        super.applyAmbient(ambient);
        if(ambient.getLayoutInfo().hasFlag(32768)) {
            this.invalidateMeasure();
        }

        ambient.setActiveIndex(4128);
    }

    /**
     * Unlike invalidateMeasure, this also zeroes the extreme indices, the count and maxSize; the
     * constructor and commitChanges use it.
     */
    protected void resetMeasurements() {
        this.sizeValid = false;
        this.nonEmptyCountValid = false;
        this.maxWidthIndex = this.maxHeightIndex = 0;
        this.nonEmptyCount = 0;
        this.maxSize.setSize(0, 0);
    }

    @Override
    public void commitChanges() {
        super.commitChanges();
        this.resetMeasurements();
    }

    /**
     * A null slot gives ""; any other item is cast to ILabelAwareCollectionItem and dereferenced,
     * so items are expected to implement it.
     */
    protected String getLabelText(int index, boolean allowNulls) {
        com.belnevo.sfxnet.System.Object item = (com.belnevo.sfxnet.System.Object) super.getItem(index);
        String text = null;
        text = com.belnevo.sfxnet.System.Object.op_Equality(item, null)?"":(item instanceof ILabelAwareCollectionItem ? (ILabelAwareCollectionItem)item : null).getText();
        return text;
    }

    /**
     * Returns the largest label width and height. Example: with sizes cached for font A and a call
     * with font B, label maxWidthIndex gives the width and, if another label was tallest, label
     * maxHeightIndex gives the height, with clipText true. Otherwise the cached maxSize is
     * returned, filled first by measuring every label if it is stale.
     */
    public Size measureLabels(LabelMeasureArgs args) {
        Size retVal = Size.Empty.clone();
        // With cached sizes and a different font, only the widest and tallest labels are measured again.
        if(this.sizeValid && (args.font != this.labelFont || super.getAmbient().getLayoutInfo().hasFlag(32768)) && args.graphics != null) {
            String text = this.getLabelText(this.maxWidthIndex, false);
            retVal.copySizeFrom(args.graphics.measureString(text, args.font, 0, false).toSize());
            if(this.maxHeightIndex != this.maxWidthIndex) {
                String text1 = this.getLabelText(this.maxHeightIndex, false);
                retVal.setHeight((int) args.graphics.measureString(text1, args.font, 0, false).getHeight());
            }

            args.clipText = true;
        }
        else {
            args.clipText = false;
            if(!this.sizeValid) {
                this.measureAllLabels(args.graphics, args.font);
                args.clipText = true;
                // A full measure sets clipText, but it keeps the cache and records the font only
                // when args.wrapText is set; otherwise the next call measures everything again.
                if(args.wrapText) {
                    this.sizeValid = true;
                    this.labelFont = args.font;
                }
            }

            retVal.copySizeFrom(this.maxSize);
        }

        return retVal;
    }

    /**
     * Marks both caches stale but leaves the indices and maxSize as they are; the next
     * measureLabels or getLabelHeight rebuilds them.
     */
    private void invalidateMeasure() {
        this.sizeValid = false;
        this.nonEmptyCountValid = false;
    }

    @Override
    protected void read(IPersistReader reader) {
        super.read(reader);
        this.invalidateMeasure();
    }

    /**
     * A label-aware item is attached to this collection, and its text goes through updateLabel as
     * a change from the slot's current text, so the count and size caches follow.
     */
    @Override
    public void initItem(T item, int index) {
        super.initItem(item, index);
        ILabelAwareCollectionItem labelAwareItem = item instanceof ILabelAwareCollectionItem ? (ILabelAwareCollectionItem)item : null;
        if(labelAwareItem != null) {
            labelAwareItem.attach(this);
            this.updateLabel(index, labelAwareItem.getText());
        }

    }

    /**
     * The count is marked valid before counting. Example: texts "A", "", null and "B" give 2.
     */
    private void recountNonEmpty() {
        this.nonEmptyCountValid = true;
        this.nonEmptyCount = 0;

        for(int i = 0; i < super.getCount(); ++i) {
            String text = ((ILabelCollection)this).getLabelText(i);
            if(!com.belnevo.sfxnet.System.String.isNullOrEmpty(text)) {
                ++this.nonEmptyCount;
            }
        }

    }

    /**
     * Largest width and height are tracked separately; only a strictly larger size replaces, so
     * ties keep the earlier index. Example: widths 10, 30, 30 and heights 12, 12, 14 give maxSize
     * 30×14, maxWidthIndex 1, maxHeightIndex 2.
     */
    private void measureAllLabels(IGraphicsEx graphics, Font font) {
        this.maxSize.setSize(0, 0);
        int n = super.getCount();

        for(int i = 0; i < n; ++i) {
            Size size = graphics.measureString(((ILabelCollection)this).getLabelText(i), font, 0, false).toSize().clone();
            if(size.getWidth() > this.maxSize.getWidth()) {
                this.maxSize.setWidth(size.getWidth());
                this.maxWidthIndex = i;
            }

            if(size.getHeight() > this.maxSize.getHeight()) {
                this.maxSize.setHeight(size.getHeight());
                this.maxHeightIndex = i;
            }
        }

    }

    @Override
    public void removeItem(int index) {
        // Clearing the label first lets the count drop and the ambient be notified while the item
        // is still present.
        this.updateLabel(index, "");
        super.removeItem(index);
        // Labels after the removed one move down by one, so the cached indices follow them.
        if (this.maxWidthIndex > index) this.maxWidthIndex--;
        if (this.maxHeightIndex > index) this.maxHeightIndex--;
    }

    protected void setItemText(int index, String text, boolean validateIndex) {
        com.belnevo.sfxnet.System.Object item = (com.belnevo.sfxnet.System.Object) super.getItem(index);
        ILabelAwareCollectionItem labelAwareItem = item instanceof ILabelAwareCollectionItem ? (ILabelAwareCollectionItem)item : null;
        labelAwareItem.setText(text);
    }

    /**
     * Treats the change as going from the label's current text to text; null and an out-of-range
     * index both count as "".
     */
    protected void updateLabel(int index, String text) {
        int n = super.getCount();
        String oldText = index >= 0 && index < n?((ILabelCollection)this).getLabelText(index):"";
        if(oldText == null) {
            oldText = "";
        }

        if(text == null) {
            text = "";
        }

        boolean sizeDirty = false;
        // Example: old "" and new "Q1" raise nonEmptyCount by one and mark the size dirty.
        if(this.nonEmptyCountValid) {
            boolean emptyOld = com.belnevo.sfxnet.System.String.getLength(oldText) == 0;
            boolean emptyNew = com.belnevo.sfxnet.System.String.getLength(text) == 0;
            if(emptyOld && !emptyNew) {
                sizeDirty = true;
                ++this.nonEmptyCount;
            }
            else if(!emptyOld && emptyNew) {
                sizeDirty = true;
                --this.nonEmptyCount;
            }
        }

        Size oldSize;
        Size newSize;
        if(this.sizeValid) {
            oldSize = Size.Empty.clone();
            newSize = Size.Empty.clone();

            try {
                IGraphicsEx graphics = GraphicsFactory.createGraphics();

                try {
                    oldSize.copySizeFrom(graphics.measureString(oldText, this.labelFont, 0, false).toSize());
                    newSize.copySizeFrom(graphics.measureString(text, this.labelFont, 0, false).toSize());
                } catch (iq e) {
                    this.sizeValid = false;
                } finally {
                    graphics.dispose();
                }
            } catch (Throwable e) {
                throw e;
            }

            // The maxima can be raised in place only when the label grows or was not the widest.
            // Example: this label set maxSize width 50 and now measures 40; old width equals the
            // maximum and the new one is not larger, so sizeValid becomes false.
            if(this.sizeValid && (newSize.getWidth() > oldSize.getWidth() || oldSize.getWidth() != this.maxSize.getWidth())) {
                if(newSize.getWidth() > this.maxSize.getWidth()) {
                    this.maxSize.setWidth(newSize.getWidth());
                    this.maxWidthIndex = index;
                    sizeDirty = true;
                }

                if(newSize.getHeight() > this.maxSize.getHeight()) {
                    this.maxSize.setHeight(newSize.getHeight());
                    this.maxHeightIndex = index;
                    sizeDirty = true;
                }
            }
            else {
                this.sizeValid = false;
                sizeDirty = true;
            }
        }
        else {
            sizeDirty = true;
        }

        // The ambient is notified only when one is set and its layout info lacks flag 8. The base
        // mask 1048608 is always sent, a dirty size adds 0x101f, and 0x10000 is added too when n,
        // read at the start, is 0.
        if(super.getAmbient() != null && !super.getAmbient().getLayoutInfo().hasFlag(8)) {
            int items = 1048608;
            if(sizeDirty) {
                items |= 0x101f;
                if(n == 0) {
                    items |= 0x10000;
                }
            }

            super.getAmbient().setActiveIndex(items);
        }

    }

    /**
     * The collection keeps no properties of its own: its property state is its items', each at its
     * index.
     */
    private PropertyManager.PropertyState getItemState() {
        PropertyManager.PropertyState state = new PropertyManager.PropertyState(super.getCount());
        for (int i = 0; i < super.getCount(); i++) {
            // Only items implementing IPropertyManagerContainer are added, each with its index in
            // the collection.
            if (super.getItem(i) instanceof IPropertyManagerContainer) {
                state.add((IPropertyManagerContainer) super.getItem(i), i);
            }
        }
        return state;
    }

    /**
     * Each call builds the item state afresh and gives it a new PropertyManager, so nothing
     * carries over between load and save.
     */
    public void onLoad() {
        getItemState().restore(new PropertyManager());
    }

    public void onSave() {
        getItemState().store(new PropertyManager());
    }

    /**
     * Visits the items' states and copies the visit's modified and complete results back into
     * args.
     */
    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(null, args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        getItemState().visit(visit);
        args.modified = visit.modified;
        args.complete = visit.complete;
    }

    public void loadData(ChartItem node, int level, int index, boolean recursive) {
        getItemState().insert(null, node, level, index, recursive);
    }

    /**
     * Copies every cache field, validity flags included, so the copy reuses the source's
     * measurements; maxSize is copied into the copy's own object.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) {
        super._shallowCopyFrom((LabelAwareCollection)_other);
        this.labelFont = ((LabelAwareCollection)_other).labelFont;
        this.maxHeightIndex = ((LabelAwareCollection)_other).maxHeightIndex;
        this.maxSize.copySizeFrom(((LabelAwareCollection)_other).maxSize);
        this.maxWidthIndex = ((LabelAwareCollection)_other).maxWidthIndex;
        this.nonEmptyCount = ((LabelAwareCollection)_other).nonEmptyCount;
        this.nonEmptyCountValid = ((LabelAwareCollection)_other).nonEmptyCountValid;
        this.sizeValid = ((LabelAwareCollection)_other).sizeValid;
        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();
        this.initializeFields();
    }

    /**
     * Called by _initializeValueTypeFields after the base fields are set up.
     */
    public void initializeFields() {
        this.maxSize = new Size();
    }

    // The version-7 names the 008 collections and their items call on this base.
    // The items go through the bag with the collection; once read, the measured sizes are stale (as read does).
    protected void serializeItems(boolean saving) { if (!saving) this.invalidateMeasure(); }
    public void report(int index, String text) { this.updateLabel(index, text); }
    /**
     * Inserts in order from index, advancing the position each time so the items keep their array
     * order; each item is cast to T unchecked.
     */
    public void insertRange(java.lang.Object[] items, int index) { for (java.lang.Object item : items) super.insert(index++, (T)item); }
    /**
     * Copies the items out, sorts them by the comparer's mValue with Arrays.sort, which is stable
     * so equal items keep their order, and writes them back slot by slot.
     */
    public void sort(com.belnevo.sfxnet.internal.IComparer comparer) {
        java.lang.Object[] items = new java.lang.Object[super.getCount()];
        for (int i = 0; i < items.length; i++) items[i] = super.getItems().getItem(i);
        java.util.Arrays.sort(items, (a, b) -> comparer.compare((com.belnevo.sfxnet.System.Object)a, (com.belnevo.sfxnet.System.Object)b).mValue);
        for (int i = 0; i < items.length; i++) super.getItems().setItem(i, items[i]);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
