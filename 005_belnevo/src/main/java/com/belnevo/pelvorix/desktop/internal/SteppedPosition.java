package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * The timer the tool tips poll with (.NET's Windows Forms Timer, seen as a ChartPartView): while
 * started it calls the callback (sender, EventArgs) on the Swing event thread every interval
 * milliseconds. getCount/setIndex read and set the interval, refresh starts it, setItemVisible
 * sets the interval and stops it when asked to (a negative interval stops it too).
 */
public class SteppedPosition extends com.belnevo.sfxnet.System.Object implements ChartPartView, Disposable
{
	private final MethodDelegate callback;
	private final javax.swing.Timer timer;

	public SteppedPosition(MethodDelegate callback, Int32 interval)
	{
		this.callback = callback;
		this.timer = new javax.swing.Timer(Math.max(0, interval.mValue), e -> this.callback.dynamicInvoke(this, new EventArgs()));
	}

	public Int32 getCount()
	{
		return new Int32(this.timer.getDelay());
	}

	public void setIndex(Int32 interval)
	{
		this.timer.setDelay(Math.max(0, interval.mValue));
		this.timer.setInitialDelay(Math.max(0, interval.mValue));
	}

	public void setItemVisible(Int32 interval, Boolean stop)
	{
		if (stop.mValue || interval.mValue < 0)
		{
			this.timer.stop();
			return;
		}
		setIndex(interval);
	}

	/** Starts the timer (again): the first call comes one interval from now. */
	public void refresh()
	{
		this.timer.restart();
	}

	public void dispose()
	{
		this.timer.stop();
	}
}
