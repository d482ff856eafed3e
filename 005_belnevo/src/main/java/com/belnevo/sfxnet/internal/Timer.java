package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/**
 * The gauges' UI timer (.NET's Windows Forms Timer): while enabled it raises Tick every Interval
 * milliseconds on the Swing event thread, calling each handler with (this timer, EventArgs).
 */
public class Timer extends com.belnevo.sfxnet.System.Object
{
	private final javax.swing.Timer timer;

	private MethodDelegate tick;

	public Timer()
	{
		this.timer = new javax.swing.Timer(100, e -> onTick());
	}

	private void onTick()
	{
		MethodDelegate handlers = this.tick;
		if (handlers != null)
			handlers.invokeTarget(this, new EventArgs());
	}

	public void addTick(MethodDelegate handler)
	{
		this.tick = MethodDelegate.combine(this.tick, handler);
	}

	/** In milliseconds; 100 until set. */
	public void setInterval(Int32 milliseconds)
	{
		this.timer.setDelay(milliseconds.mValue);
		this.timer.setInitialDelay(milliseconds.mValue);
	}

	public Boolean getEnabled()
	{
		return new Boolean(this.timer.isRunning());
	}

	/** Enabling restarts the count from a whole interval; disabling stops it. */
	public void setEnabled(Boolean enabled)
	{
		if (enabled.mValue)
			this.timer.restart();
		else
			this.timer.stop();
	}

	public void start()
	{
		setEnabled(new Boolean(true));
	}

	public void stop()
	{
		setEnabled(new Boolean(false));
	}

	/** Stops the timer and drops its handlers. */
	public void dispose()
	{
		this.timer.stop();
		this.tick = null;
	}
}
