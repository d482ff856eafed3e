package com.belnevo.sfxnet.internal;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.lang.reflect.InvocationTargetException;

/**
 * The dispatcher of the UI thread (.NET's Application.DoEvents as the desktop chart calls it):
 * flush lets the Swing event thread handle the events queued before the call, then returns.
 */
public final class UiDispatcher
{
	private static final UiDispatcher current = new UiDispatcher();

	private UiDispatcher()
	{
	}

	public static UiDispatcher getCurrent()
	{
		return current;
	}

	/**
	 * On the event thread a secondary loop runs the queued events until the exit posted behind
	 * them; from any other thread the call waits until the event thread has reached an empty task
	 * posted behind them.
	 */
	public void flush()
	{
		try
		{
			if (EventQueue.isDispatchThread())
			{
				final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
				EventQueue.invokeLater(new Runnable() { public void run() { loop.exit(); } });
				loop.enter();
			}
			else
			{
				EventQueue.invokeAndWait(new Runnable() { public void run() { } });
			}
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		catch (InvocationTargetException e)
		{
		}
	}
}
