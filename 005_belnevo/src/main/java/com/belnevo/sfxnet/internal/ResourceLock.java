package com.belnevo.sfxnet.internal;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A lock held while a shared resource (a border skin's images) is in use; lock and unlock pair up
 * in a finally block, and the same thread may take it again.
 */
public class ResourceLock extends ReentrantLock
{
	private static final long serialVersionUID = 1L;

	/** DevStudioLogo's names for lock and unlock. */
	public void begin() { lock(); }
	public void end() { unlock(); }

}
