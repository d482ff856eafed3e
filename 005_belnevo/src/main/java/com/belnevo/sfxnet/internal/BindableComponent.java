package com.belnevo.sfxnet.internal;

/**
 * A component whose properties can be bound to data sources; change notifications about its
 * bindings go to the container it sits in (TypeDescriptorContext.getContainer).
 */
public interface BindableComponent extends TypeDescriptorContext
{
}
