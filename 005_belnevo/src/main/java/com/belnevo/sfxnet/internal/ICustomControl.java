package com.belnevo.sfxnet.internal;

/**
 * Marks a web control that names the controls inside it (.NET INamingContainer): their unique
 * and client ids start with its own.
 */
public interface ICustomControl
{
}
