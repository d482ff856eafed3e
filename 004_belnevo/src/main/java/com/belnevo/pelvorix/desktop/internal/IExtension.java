package com.belnevo.pelvorix.desktop.internal;

/**
 * Marks an internal chart extension object that an ExtensionCollection holds.
 */
public interface IExtension
{
}
