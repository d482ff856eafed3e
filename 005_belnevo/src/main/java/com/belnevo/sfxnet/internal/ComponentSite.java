package com.belnevo.sfxnet.internal;

/**
 * The site of a server component (ISite) under the name the server chart looks up its design-time
 * services through.
 */
public interface ComponentSite extends ISite
{
}
