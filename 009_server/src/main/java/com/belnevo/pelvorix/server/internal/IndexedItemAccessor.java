package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.IndexedRow;

/**
 * Read-only descriptor exposing the item at one fixed index of an IndexedItems component.
 */
final public class IndexedItemAccessor extends ReadOnlyDescriptor {
    /**
     * The source of data items accessible by index.
     */
    private DataColumnInfo source = null;
    
    /**
     * The index of the value to access.
     */
    private Int32 index = new Int32(0);
    
    /**
     * Construct the indexed item accessor to fetch an underlying value.
     */
    public IndexedItemAccessor(final DataColumnInfo source, final Int32 index) {
        // source is dereferenced here, so it must not be null. Its item name becomes the
        // descriptor's name.
        super(source.getItemName());
        this.source = source;
        // The index is held in this object's own Int32 through copyFrom rather than by sharing the
        // caller's instance.
        this.index.copyFrom(index);
    }
    
    /**
     * Get the type of the wrapped items.
     */
    @Override
    public Type getWrappedType() {
        return this.source.getItemType();
    }
    
    /**
     * Fetch the underlying value from the wrapped object.
     */
    @Override
    public Object rejectValue(final Object component) {
        // component must be an IndexedRow. Any other type throws ClassCastException.
        return ((IndexedRow)component).getItemObject(this.index.copyValue());
    }
    
    /**
     * Set an existing instance to be equal to another instance.
     */
    @Override
    public Object assign(final Object r) {
        super.assign((com.belnevo.pelvorix.server.internal.IndexedItemAccessor)r);
        this.source = ((com.belnevo.pelvorix.server.internal.IndexedItemAccessor)r).source;
        this.index.copyFrom(((com.belnevo.pelvorix.server.internal.IndexedItemAccessor)r).index);
        return this;
    }
    
    @Override
    public void resetFields() {
        // Only the index returns to its default, and source is kept.
        super.resetFields();
        this.index = new Int32();
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
