package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * A one-shot timer the tool tips poll with (.NET's threading Timer with a due time and no period):
 * the callback runs once, on the Swing event thread, when the due time has passed; each run sets
 * the next due time. A negative due time stops it.
 */
public class SteppedPosition extends com.belnevo.sfxnet.System.Object implements Disposable
{
	private final MethodDelegate callback;
	private final javax.swing.Timer timer;
	private int dueTime;

	public SteppedPosition(MethodDelegate callback, Int32 dueTime)
	{
		this.callback = callback;
		this.timer = new javax.swing.Timer(0, e -> this.callback.dynamicInvoke(this, new EventArgs()));
		this.timer.setRepeats(false);
		schedule(dueTime.mValue);
	}

	private void schedule(int due)
	{
		this.dueTime = due;
		this.timer.stop();
		if (due >= 0)
		{
			this.timer.setInitialDelay(due);
			this.timer.start();
		}
	}

	/** Runs the callback once after dueTime milliseconds (never when negative); disposing ends the timer after that. */
	public void setItemVisible(Int32 dueTime, Boolean disposing)
	{
		schedule(dueTime.mValue);
		if (disposing.mValue)
			dispose();
	}

	/** Starts the last due time over. */
	public void refresh()
	{
		schedule(this.dueTime);
	}

	public void dispose()
	{
		this.timer.stop();
	}
}
