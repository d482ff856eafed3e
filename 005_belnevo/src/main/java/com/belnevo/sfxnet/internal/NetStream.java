package com.belnevo.sfxnet.internal;

/**
 * DataStream under the name the desktop value holder and the map API write (.NET System.IO.Stream).
 */
public abstract class NetStream extends DataStream
{
}
