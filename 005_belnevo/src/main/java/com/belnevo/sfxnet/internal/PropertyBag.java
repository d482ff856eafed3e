package com.belnevo.sfxnet.internal;

/**
 * Named values read back by name (a designer's or a page's property store).
 */
public interface PropertyBag
{
	/** The value stored under the name (compared without case when ignoreCase), or null. */
	com.belnevo.sfxnet.System.Object getValue(java.lang.String name, boolean ignoreCase);
}
