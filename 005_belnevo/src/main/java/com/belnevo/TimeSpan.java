package com.belnevo;

/**
 * A time interval of the public API, in 100-nanosecond ticks. The chart's runtime works with
 * com.belnevo.sfxnet.System.TimeSpan; its Resolver converts between the two.
 */
public final class TimeSpan implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final long ticks;

	public TimeSpan(long ticks)
	{
		this.ticks = ticks;
	}

	public long getTicks()
	{
		return ticks;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof TimeSpan && ((TimeSpan) obj).ticks == ticks;
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(ticks);
	}

	@Override
	public String toString()
	{
		return new com.belnevo.sfxnet.System.TimeSpan(ticks).toString();
	}
}
