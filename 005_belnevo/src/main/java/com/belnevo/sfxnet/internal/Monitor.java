package com.belnevo.sfxnet.internal;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Locks an object between enter and exit, as a synchronized block would, for code that takes and
 * releases the lock in separate calls. The same thread may enter again; exit must be called as
 * often as enter.
 */
public final class Monitor
{
    private static final Map<java.lang.Object, ReentrantLock> locks = new WeakHashMap<java.lang.Object, ReentrantLock>();

    private Monitor()
    {
    }

    private static ReentrantLock lockOf(java.lang.Object obj)
    {
        if (obj == null)
        {
            throw new ArgumentNullException("obj");
        }
        synchronized (locks)
        {
            ReentrantLock lock = locks.get(obj);
            if (lock == null)
            {
                lock = new ReentrantLock();
                locks.put(obj, lock);
            }
            return lock;
        }
    }

    public static void enter(java.lang.Object obj)
    {
        lockOf(obj).lock();
    }

    /**
     * Releases the lock; a thread that does not hold it gets an IllegalMonitorStateException.
     * counterpart, an IllegalMonitorStateException.
     */
    public static void exit(java.lang.Object obj)
    {
        lockOf(obj).unlock();
    }

    /** Short names of enter and exit. */
    public static void s(java.lang.Object obj) { enter(obj); }
    public static void t(java.lang.Object obj) { exit(obj); }
}
