package com.belnevo.sfxnet.internal;

/**
 * .NET's Stream under the name the desktop chart and the gauges use; all of it is DataStream's.
 */
public abstract class tl extends DataStream
{
}
