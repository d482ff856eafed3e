package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * .NET's Thread under the name the gauges' licence uses: a(background) makes it a background
 * (daemon) thread, p(argument) starts it, and it runs the start delegate with that argument.
 */
public class bu extends com.belnevo.sfxnet.System.Object
{
	private final Thread thread;
	private volatile java.lang.Object argument;

	public bu(ug start)
	{
		this.thread = new Thread(() -> start.invokeTarget(this.argument));
	}

	public void a(Boolean background)
	{
		this.thread.setDaemon(background.mValue);
	}

	public void p(java.lang.Object argument)
	{
		this.argument = argument;
		this.thread.start();
	}
}
