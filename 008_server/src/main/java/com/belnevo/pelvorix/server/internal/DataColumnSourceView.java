package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The core's data view of a provider written to DataColumnSource, the other name the public data
 * providers' readers (delimited text, list, XML, JDBC) give this interface: getCurrent is
 * getSource, GetItemProperties is getDescriptors, and counts, flags and results come as runtime
 * values. Data-changed handlers are handed on to the provider under its delegate type.
 */
public final class DataColumnSourceView
extends com.belnevo.sfxnet.System.Object
implements DataViewSource
{
    private DataColumnSource columns = null;

    public DataColumnSourceView(DataColumnSource columns)
    {
        this.columns = columns;
    }

    public com.belnevo.sfxnet.System.Object getSource()
    {
        return columns.getCurrent();
    }
    public int getPosition()
    {
        return columns.getPosition().mValue;
    }
    public void setPosition(int value)
    {
        columns.setPosition(new Int32(value));
    }
    public int getFlags()
    {
        return columns.getFlags().mValue;
    }
    public int getCount()
    {
        return columns.getCount().mValue;
    }
    public PropertyDescriptorCollection getDescriptors()
    {
        return columns.GetItemProperties();
    }
    public boolean moveNext()
    {
        return columns.moveNext().mValue;
    }
    public void addDataChanged(MethodWrapper handler)
    {
        columns.addDataChanged(new ReflectiveInvoker3(handler.getTarget(), new com.belnevo.sfxnet.System.String(handler.getMethod().getName())));
    }
    public void removeDataChanged(MethodWrapper handler)
    {
        columns.removeDataChanged(new ReflectiveInvoker3(handler.getTarget(), new com.belnevo.sfxnet.System.String(handler.getMethod().getName())));
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
