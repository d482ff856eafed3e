/*
 * Walks the rows of a DataView through the view's enumerator and describes the columns of the
 * view's table as property descriptors. setView binds a view, resets the stored position to zero
 * and takes a fresh enumerator. moveNext and getCurrent then go through that enumerator. The
 * position is a separate number, and setting it to zero is the only way it rewinds the enumerator.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataViewCursor extends com.belnevo.sfxnet.System.Object implements DataColumnSource {
    private DataView view = (DataView)null;
    private Int32 position = new Int32(0);
    private com.belnevo.sfxnet.internal.Enumerator m_enum = (com.belnevo.sfxnet.internal.Enumerator)null;

    public DataViewCursor() {
    }

    public DataViewCursor(DataView Wrk_View) {
        setView(Wrk_View);
    }

    public  DataView getView( ) {
        return view;
    }

    /**
     * A null view throws NullPointerException when its enumerator is requested, and by then the
     * view field has already been replaced.
     */
    public void setView(DataView Wrk_View) {
        view = Wrk_View;
        position = new Int32(0);
        m_enum = view.getEnumerator();
    }

    public com.belnevo.sfxnet.System.Object getCurrent( ) {
        return m_enum.getCurrent();
    }

    public Int32 getPosition() {
        return position;
    }

    /**
     * Copies the value into the existing position object, so a reference obtained from getPosition
     * sees it, though setView and resetFields swap in a new object instead. Only zero rewinds the
     * enumerator; any other value leaves the current row where it is.
     */
    public void setPosition(Int32 Wrk_Value) {
        position.set(Wrk_Value);
        if (Int32.isEqual(position, new Int32(0)).mValue) {
            m_enum.reset();
        }
    }

    public Int32 getCount( ) {
        return view.getCount();
    }

    public DataProviderFlags.Underlying getFlags( ) {
        return DataProviderFlags.ColumnNames.mUnderlyingValue;
    }

    /**
     * Registration has no effect here, because the listener is not stored.
     */
    public void addDataChanged(ReflectiveInvoker3 l) {
    }

    public void removeDataChanged(ReflectiveInvoker3 l) {
    }

    /**
     * Builds one IndexedItemAccessor per column of the view's table, in column order, each given
     * its column and its index. A table with three columns yields descriptors for indexes 0, 1 and
     * 2, and a table with none yields an empty collection.
     */
    public PropertyDescriptorCollection GetItemProperties() {
        Int32 Wrk_I = new Int32(0);
        PropertyDescriptor[] Wrk_Descriptors;
        Int32 Wrk_N = new Int32(0);
        DataColumnCollection Wrk_Columns = view.getTable().getColumns();
        Wrk_N.set(Wrk_Columns.getCount());
        Wrk_Descriptors = new PropertyDescriptor[Wrk_N.mValue];
        for (Wrk_I = new Int32(0); Int32.lessThan(Wrk_I, Wrk_N).mValue; Int32.postIncrement(Wrk_I)) {
            Wrk_Descriptors[Wrk_I.mValue] = new IndexedItemAccessor(Wrk_Columns.getItem(Wrk_I.copy()), Wrk_I.copy());
        }
        return new PropertyDescriptorCollection(Wrk_Descriptors);
    }

    public com.belnevo.sfxnet.System.Boolean moveNext() {
        return m_enum.moveNext();
    }
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Wrk_Source) {
        // The copy shares the source's view and enumerator, so moving either cursor moves both;
        // only the position value is copied into this cursor's own Int32.
        super.assign((DataViewCursor)Wrk_Source);
        view = ((DataViewCursor)Wrk_Source).view;
        position.set(((DataViewCursor)Wrk_Source).position);
        m_enum = ((DataViewCursor)Wrk_Source).m_enum;
        return this;
    }
    @Override
    public void resetFields() {
        super.resetFields();
        position = new Int32();
    }
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
