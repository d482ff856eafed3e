/*
 * Presents any Enumerable as a forward-only row source whose column layout is read from the
 * current row. The one enumerator taken at construction serves every method. GetItemProperties may
 * read the first row ahead, keeping the outcome and setting hasPending, and the next moveNext
 * returns that kept outcome instead of advancing. setPosition(-1) is the only way back to the
 * start.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.EnumerationException;

public final class ChartDataView extends com.belnevo.sfxnet.System.Object implements DataColumnSource
{
    private com.belnevo.sfxnet.internal.ICollection source;
    private com.belnevo.sfxnet.internal.Enumerator sourceView;
    /**
     * hasPending marks a result read ahead and not yet handed out. itemsChanged holds that result.
     * fresh stays true until moveNext advances the enumerator itself.
     */
    private com.belnevo.sfxnet.System.Boolean hasPending = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean itemsChanged = new com.belnevo.sfxnet.System.Boolean(false);
    private com.belnevo.sfxnet.System.Boolean fresh = new com.belnevo.sfxnet.System.Boolean(false);
    public ChartDataView(Enumerable source){
        // Only an ICollection can give a count. Any other source leaves this null, and
        // getCount then reports -1.
        this.source = (source instanceof com.belnevo.sfxnet.internal.ICollection)?((com.belnevo.sfxnet.internal.ICollection)source):((com.belnevo.sfxnet.internal.ICollection)null);
        this.sourceView = source.getEnumerator();
        this.fresh = new com.belnevo.sfxnet.System.Boolean(true);
    }
    public void addDataChanged(ReflectiveInvoker3 value) {
    }
    public void removeDataChanged(ReflectiveInvoker3 value) {
    }
    public com.belnevo.sfxnet.System.Object getCurrent() {
        return this.sourceView.getCurrent();
    }
    public DataProviderFlags.Underlying getFlags() {
        return DataProviderFlags.ColumnNames.mUnderlyingValue;
    }
    public Int32 getCount() {
        return com.belnevo.sfxnet.System.Object.referenceEquals(this.source, (com.belnevo.sfxnet.internal.ICollection)null).mValue?Int32.negate(new Int32(1)):this.source.getCount();
    }
    public Int32 getPosition() {
        // Position is not tracked, so callers always see -1.
        return Int32.negate(new Int32(1));
    }
    public void setPosition(Int32 value) {
        // Only -1 is acted on: it rewinds and restores the fresh state, dropping any pending
        // result. If reset throws EnumerationException, the flags stay as they were, since their
        // assignments follow the reset.
        if(Int32.opEquality(value, Int32.negate(new Int32(1))).mValue){
            try{
                this.sourceView.reset();
                this.hasPending = new com.belnevo.sfxnet.System.Boolean(false);
                this.fresh = new com.belnevo.sfxnet.System.Boolean(true);
            }
            catch(EnumerationException ex){
            }
        }
    }
    public PropertyDescriptorCollection GetItemProperties() {
        PropertyDescriptor[] pdc = (PropertyDescriptor[])null;
        // Before the first row is read, peek at it; moveNext then hands back the peeked result.
        if(this.fresh.mValue){
            // Each call made here advances the enumerator. Because fresh is not cleared here, a
            // second call before moveNext reads a further row and replaces the pending result.
            this.hasPending = new com.belnevo.sfxnet.System.Boolean(true);
            this.itemsChanged.assign(this.sourceView.moveNext());
        }
        else {
            // Once moveNext has advanced by itself, the current row is taken as present without
            // asking the enumerator.
            this.itemsChanged = new com.belnevo.sfxnet.System.Boolean(true);
        }
        // Without a row, a single unnamed Double column is reported.
        if(com.belnevo.sfxnet.System.Boolean.not(this.itemsChanged).mValue){
            // For an empty source, the read-ahead returns false, this column is returned, and the
            // next moveNext hands back false.
            pdc = new PropertyDescriptor[1];
            pdc[0] = new TypedElement(new com.belnevo.sfxnet.System.String(""), Type.fromClass(com.belnevo.sfxnet.System.Double.class));
            return new PropertyDescriptorCollection(pdc);
        }
        else {
            return com.belnevo.sfxnet.internal.TypeDescriptor.getProperties(this.sourceView.getCurrent());
        }
    }
    public com.belnevo.sfxnet.System.Boolean moveNext() {
        // fresh is cleared only in the else branch, so handing back a read-ahead result leaves the
        // view fresh until the following call.
        if(this.hasPending.mValue){
            this.hasPending = new com.belnevo.sfxnet.System.Boolean(false);
            return this.itemsChanged;
        }
        else {
            this.fresh = new com.belnevo.sfxnet.System.Boolean(false);
            return this.sourceView.moveNext();
        }
    }
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        super.copyFrom((ChartDataView)source);
        // Both views now share the same source and enumerator, so advancing one advances the
        // other.
        this.source = ((ChartDataView)source).source;
        this.sourceView = ((ChartDataView)source).sourceView;
        this.hasPending.assign(((ChartDataView)source).hasPending);
        this.itemsChanged.assign(((ChartDataView)source).itemsChanged);
        this.fresh.assign(((ChartDataView)source).fresh);
        return this;
    }
    @Override
    public void initFields() {
        super.initFields();
        // Only the three flags are replaced; source and sourceView are left as they are.
        this.hasPending = new com.belnevo.sfxnet.System.Boolean();
        this.itemsChanged = new com.belnevo.sfxnet.System.Boolean();
        this.fresh = new com.belnevo.sfxnet.System.Boolean();
    }
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
