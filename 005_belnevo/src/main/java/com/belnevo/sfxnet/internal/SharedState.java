package com.belnevo.sfxnet.internal;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock shared by every instance of a class (the images a logo adornment loads and draws): enter
 * takes it, exit gives it back. The same thread may enter again and must exit as often.
 */
public final class SharedState extends com.belnevo.sfxnet.System.Object
{
    private final ReentrantLock lock = new ReentrantLock();

    public void enter()
    {
        lock.lock();
    }

    public void exit()
    {
        lock.unlock();
    }
}
