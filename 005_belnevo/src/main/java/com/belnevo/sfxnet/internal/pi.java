package com.belnevo.sfxnet.internal;

/**
 * .NET's Thread under the name the 002 server uses: lY() the current thread, lZ() its managed
 * thread id (an enumerator checks it to hand itself out only on the thread that made it).
 */
public final class pi
{
    private final Thread thread;

    private pi(Thread thread)
    {
        this.thread = thread;
    }

    public static pi lY()
    {
        return new pi(Thread.currentThread());
    }

    public int lZ()
    {
        return (int) thread.getId();
    }
}
