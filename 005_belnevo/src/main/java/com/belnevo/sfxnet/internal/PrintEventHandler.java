package com.belnevo.sfxnet.internal;

/**
 * Handler of a print job's begin or end event: a method found on its target by name, called with
 * (sender, PrintEventArgs).
 */
public class PrintEventHandler extends MethodDelegate
{
	private static final long serialVersionUID = 1L;

	public PrintEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
	{
		super(target, methodName);
	}

	public void invoke(java.lang.Object... args)
	{
		dynamicInvoke(args);
	}
}
