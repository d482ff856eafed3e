/*
 * Adapts a plain Enumerable to DataViewSource, reading forward only. To describe rows,
 * getDescriptors may advance the enumerator once to reach the first element and caches whether one
 * existed, so the next moveNext returns that answer instead of advancing again. setPosition(-1)
 * rewinds and re-arms that peek. The count comes only from an ICollection source.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ResetException;

public final class DataViewAdapter
extends com.belnevo.sfxnet.System.Object
implements DataViewSource
{
    private ICollection countSource = null;
    private Enumerator dataView = null;
    /**
     * hasCachedResult means a peeked moveNext result is waiting for moveNext, and hasProperties
     * holds that result. needsRefresh means no real moveNext has run since construction or reset.
     */
    private boolean hasCachedResult = false;
    private boolean hasProperties = false;
    private boolean needsRefresh = false;

    // constructors
    public DataViewAdapter(Enumerable source)
    {
        // Without a ICollection the count is unknown, and getCount reports -1.
        countSource = source instanceof ICollection ? (ICollection)source : null;
        dataView = source.getEnumerator();
        needsRefresh = true;
    }

    // properties
    public com.belnevo.sfxnet.System.Object getSource()
    {
        return dataView.getCurrent();
    }
    public int getPosition()
    {
        return -1;
    }
    public void setPosition(int index)
    {
        // Only -1 is acted on, and other indexes are ignored. If the enumerator cannot reset, the
        // flags stay as they were.
        if (index == -1)
        {
            try
            {
              dataView.reset();
              hasCachedResult = false;
              needsRefresh = true;
            }
            catch (ResetException ex)
            {
            }
        }
    }
    public int getFlags()
    {
        return 1;
    }
    // List
    public int getCount()
    {
        return null == countSource ? -1 : countSource.getCount().mValue;
    }
    // ITypedEnumerator
    public PropertyDescriptorCollection getDescriptors()
    {
        // Peeks only before the first moveNext; after that, the current element is taken as
        // present. An empty source gets one unnamed Double descriptor instead of the properties of
        // an element.
        if (needsRefresh && ! hasCachedResult)
        {
            hasCachedResult = true;
            hasProperties = dataView.moveNext().mValue;
        }
        else if ( ! hasCachedResult)
        {
            hasProperties = true;
        }

        if ( ! hasProperties)
        {   // make the content double
            PropertyDescriptor[] properties = new PropertyDescriptor[ 1 ];
            properties[ 0 ] = new NamedType("", Type.typeOf(com.belnevo.sfxnet.System.Double.class));
            return new PropertyDescriptorCollection(properties);
        }

        return TypeDescriptor.getProperties(dataView.getCurrent());
    }
    public boolean moveNext()
    {
        // On a two-item source, getDescriptors peeks item 1. moveNext then returns true without
        // moving, next returns true at item 2, then returns false.
        if (hasCachedResult)
        {
            hasCachedResult = false;
            return hasProperties;
        }

        needsRefresh = false;
        return dataView.moveNext().mValue;
    }

    // copyFrom
    @Override
    public com.belnevo.sfxnet.System.Object copyFromObject(com.belnevo.sfxnet.System.Object object)
    {
        super.copyFromObject((DataViewAdapter)object);
        countSource = ((DataViewAdapter)object).countSource;
        // Shares the same enumerator, so both adapters then move one cursor.
        dataView = ((DataViewAdapter)object).dataView;
        hasCachedResult = ((DataViewAdapter)object).hasCachedResult;
        hasProperties = ((DataViewAdapter)object).hasProperties;
        needsRefresh = ((DataViewAdapter)object).needsRefresh;
        return this;
    }
    public void addDataChanged(MethodWrapper handler)
    {
    }
    public void removeDataChanged(MethodWrapper handler)
    {
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
