package com.belnevo.sfxnet.internal;

/**
 * .NET's IServiceProvider under the name the 009 server gives the parent its persisted objects are
 * made for (ChartTypeHelper.createInstance); the reader passes it on without asking it for
 * anything.
 */
public interface mv
{
}
