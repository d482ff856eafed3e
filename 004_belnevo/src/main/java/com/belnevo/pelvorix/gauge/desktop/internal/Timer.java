package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * The gauges' animation timer: the runtime's UI timer, stopped with a timeout and a wait flag.
 */
public abstract class Timer extends com.belnevo.sfxnet.internal.Timer
{
	/**
	 * Stops the ticks. The ticks run one at a time on the Swing event thread, so none is left to
	 * wait for once stopped: the timeout and the wait flag change nothing.
	 */
	public void stop(Int32 timeout, Boolean wait)
	{
		stop();
	}
}
