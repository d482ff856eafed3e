package com.belnevo.sfxnet.internal;

/**
 * The current thread as .NET's Thread.CurrentThread shows it: getId is its managed thread id.
 */
public final class ThreadInfo extends com.belnevo.sfxnet.System.Object
{
	private final Thread thread;

	private ThreadInfo(Thread thread)
	{
		this.thread = thread;
	}

	public static ThreadInfo current()
	{
		return new ThreadInfo(Thread.currentThread());
	}

	public int getId()
	{
		return (int) thread.getId();
	}
}
