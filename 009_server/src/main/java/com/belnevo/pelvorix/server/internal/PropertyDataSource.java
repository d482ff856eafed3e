package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.FieldInfo;

/**
 * Describes schema fields only. Record access, cursor movement, flags, count and change
 * notification all throw NotSupportedException.
 */
public class PropertyDataSource extends com.belnevo.sfxnet.System.Object implements DataColumnSource {
    /**
     * The schema where properties are defined.
     */
    private FieldInfo[] items = null;
    
    /**
     * Construct the data source on the indicated field list.
     */
    public PropertyDataSource(final FieldInfo[] items) {
        super();
        this.items = items;
    }
    
    /**
     * Get the current record.
     */
    public Object getCurrent() {
        throw new NotSupportedException();
    }
    
    /**
     * The position of the data cursor.
     */
    public Int32 getPosition() {
        throw new NotSupportedException();
    }
    
    public void setPosition(final Int32 value) {
        throw new NotSupportedException();
    }
    
    /**
     * Describes the additional features of the source.
     */
    public DataProviderFlags.Underlying getFlags() {
        // Flags are unsupported too, so callers cannot probe this source's features through them.
        throw new NotSupportedException();
    }
    
    /**
     * Gets the number of records if this is a known quantity.
     */
    public Int32 getCount() {
        throw new NotSupportedException();
    }
    
    /**
     * Provides the reflection properties for the schema.
     */
    public PropertyDescriptorCollection GetItemProperties() {
        // Builds one TypeWrapper per schema field, in schema order. A null items array throws
        // here, and an empty one gives an empty collection.
        final Int32 count = new Int32(this.items.length).copyValue();
        final PropertyDescriptor [] collection = new PropertyDescriptor[count.mValue];
        final Int32 i = new Int32(0);
        while (Int32.isLess(i, count).mValue) {
            collection[i.mValue] = new TypeWrapper(this.items[i.mValue]);
            Int32.postIncrement(i);
        }
        return new PropertyDescriptorCollection(collection);
    }
    
    /**
     * Forward to the next value.
     */
    public Boolean moveNext() {
        throw new NotSupportedException();
    }
    
    /**
     * Set an existing instance to be equal to another instance.
     */
    @Override
    public Object assign(final Object r) {
        super.assign((com.belnevo.pelvorix.server.internal.PropertyDataSource)r);
        // The field array is shared with r, not copied.
        this.items = ((com.belnevo.pelvorix.server.internal.PropertyDataSource)r).items;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
    
    /**
     * Change notification is unsupported, so adding or removing a handler throws instead of being
     * ignored.
     */
    public void addDataChanged(final ReflectiveInvoker3 value) {
        throw new NotSupportedException();
    }
    
    public void removeDataChanged(final ReflectiveInvoker3 value) {
        throw new NotSupportedException();
    }
}
