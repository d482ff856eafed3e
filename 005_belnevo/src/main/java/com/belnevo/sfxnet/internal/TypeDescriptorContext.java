package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;

/**
 * What a type converter is told about the value it converts: the object that holds it, the
 * property it is read from and the container the object sits in.
 */
public interface TypeDescriptorContext
{
    com.belnevo.sfxnet.System.Object getContainer();

    com.belnevo.sfxnet.System.Object getInstance();

    PropertyDescriptor getPropertyDescriptor();
}
