package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;

/**
 * What a type converter is told about the value it converts: the object that holds it and the
 * property it is read from.
 */
public interface TypeDescriptorContext
{
    com.belnevo.sfxnet.System.Object getInstance();

    PropertyDescriptor getPropertyDescriptor();
}
