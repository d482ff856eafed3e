package com.belnevo.sfxnet.System;

/**
 * A native handle or pointer (.NET IntPtr). Nothing here hands out native handles, so the value is
 * only carried; Zero is the null handle (for Graphics.fromHwnd, the screen).
 */
public final class IntPtr extends com.belnevo.sfxnet.System.Object
{
	public static final IntPtr Zero = new IntPtr(0L);
	/** The spelling some callers use for Zero. */
	public static final IntPtr ZERO = Zero;

	public long mValue;

	public IntPtr(long value)
	{
		mValue = value;
	}

	public IntPtr() { this(0L); }

	public void assign(IntPtr other) { mValue = other.mValue; }

	public IntPtr copy()
	{
		return new IntPtr(mValue);
	}
}
