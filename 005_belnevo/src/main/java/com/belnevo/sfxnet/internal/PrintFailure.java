package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * .NET's InvalidPrinterException: printing was asked of a printer that is missing or not valid.
 */
public class PrintFailure extends SystemException
{
	private static final long serialVersionUID = 1L;

	public PrintFailure(String message)
	{
		super(message);
	}
}
