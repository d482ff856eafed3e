package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * Where a component sits in a container: its name there, and the services the container offers.
 */
public interface ISite extends ServiceContainer
{
    String getName();

    IComponent getComponent();

    com.belnevo.sfxnet.System.Object getService(Type serviceType);

    /** The container the component sits in. */
    ComponentContainer getContainer();
}
