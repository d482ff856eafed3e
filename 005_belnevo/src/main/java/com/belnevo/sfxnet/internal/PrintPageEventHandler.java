package com.belnevo.sfxnet.internal;

/**
 * Handler of a print job's page event: a method found on its target by name, called with
 * (sender, PrintPageEventArgs).
 */
public class PrintPageEventHandler extends MethodDelegate
{
	private static final long serialVersionUID = 1L;

	public PrintPageEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
	{
		super(target, methodName);
	}

	public void invoke(java.lang.Object... args)
	{
		dynamicInvoke(args);
	}
}
