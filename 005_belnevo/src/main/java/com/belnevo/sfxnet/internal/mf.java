package com.belnevo.sfxnet.internal;

/**
 * .NET's SecurityException under the name the desktop chart catches it by (a tooltip or a
 * registry key the caller may not use); all of it is SecurityException's.
 */
public class mf extends SecurityException
{
	private static final long serialVersionUID = 1L;

	public mf()
	{
	}

	public mf(java.lang.String message)
	{
		super(message);
	}
}
