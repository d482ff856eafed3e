package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * .NET's ParameterizedThreadStart under the name the gauges' licence uses: the target's method of
 * this name, which takes the one argument the thread is started with.
 */
public class ug extends MethodDelegate
{
	public ug(java.lang.Object target, String methodName)
	{
		super(target, methodName);
	}
}
