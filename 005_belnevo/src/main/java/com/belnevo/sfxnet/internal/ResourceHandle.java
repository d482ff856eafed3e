package com.belnevo.sfxnet.internal;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock a shared resource (a border skin's cached images) is used under: acquire takes it,
 * release gives it back. The same thread may acquire again and must release as often.
 */
public class ResourceHandle extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final ReentrantLock lock = new ReentrantLock();

    public void acquire()
    {
        lock.lock();
    }

    public void release()
    {
        lock.unlock();
    }
}
