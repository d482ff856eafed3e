package com.belnevo.sfxnet.System;

/**
 * .NET's System.Attribute under its own name, as the version-8 server's attribute classes extend
 * it; all of it is the runtime's internal Attribute.
 */
public abstract class Attribute extends com.belnevo.sfxnet.internal.Attribute
{
}
