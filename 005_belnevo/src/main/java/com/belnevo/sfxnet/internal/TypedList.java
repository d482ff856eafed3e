package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;

/**
 * A list that describes the properties of its items (.NET ITypedList), as the server's data binding
 * reads its binding source's fields; null list accessors ask for the items' own properties.
 */
public interface TypedList
{
    PropertyDescriptorCollection getItemProperties(PropertyDescriptor[] listAccessors);
}
