package com.belnevo.sfxnet.internal;

/**
 * A remoting channel.
 */
public interface IChannel
{
}
