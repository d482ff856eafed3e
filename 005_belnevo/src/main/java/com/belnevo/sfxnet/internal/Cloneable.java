package com.belnevo.sfxnet.internal;

/**
 * .NET's IDisposable under the name the gauges give it. An implementor that holds something to free
 * overrides dispose (or release, the name the rendering contexts give it); one that holds nothing
 * inherits a dispose with nothing to do. release hands on to dispose.
 */
public interface Cloneable
{
	default void dispose()
	{
	}

	default void release()
	{
		dispose();
	}
}
