package com.belnevo.sfxnet.internal;

/**
 * The designer host a design-time site offers as a service (.NET's IDesignerHost): the container of
 * the components on the design surface, and the object a component entry stands for. Only a
 * designer offers it; a page served at run time has none.
 */
public interface ComponentHost
{
    Container getContainer();

    java.lang.Object getInstance(ComponentEntry entry);

    /** The components on the design surface (.NET's IContainer). */
    interface Container
    {
        Components getComponents();
    }

    /** The components by name (.NET's ComponentCollection); null for a name not there. */
    interface Components
    {
        ComponentEntry find(java.lang.String name);
    }
}
