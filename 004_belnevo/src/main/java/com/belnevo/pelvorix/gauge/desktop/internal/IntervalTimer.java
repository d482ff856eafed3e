package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * A timer that calls one handler every interval milliseconds once started, as (this timer,
 * EventArgs).
 */
public class IntervalTimer extends Timer
{
	public IntervalTimer(MethodDelegate handler, Int32 interval)
	{
		addTick(handler);
		setInterval(interval);
	}
}
