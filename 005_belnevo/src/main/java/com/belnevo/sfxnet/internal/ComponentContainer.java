package com.belnevo.sfxnet.internal;

/**
 * The container that holds sited components (.NET's IContainer); a designer's container also
 * offers the designer services.
 */
public interface ComponentContainer
{
    /** Takes the component out of the container; it keeps no site. */
    void remove(IComponent component);

    /** The sited component of that name, or null. */
    com.belnevo.sfxnet.System.Object findComponent(com.belnevo.sfxnet.System.String name);
}
