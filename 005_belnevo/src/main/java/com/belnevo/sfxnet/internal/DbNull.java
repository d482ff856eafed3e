package com.belnevo.sfxnet.internal;

import java.io.Serializable;

/**
 * The one value that stands for a missing database value (.NET's DBNull.Value), told apart from
 * null so that it can be a hashtable key and a cell value.
 */
public final class DbNull extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final DbNull VALUE = new DbNull();

	private DbNull()
	{
	}

	/** Reading the value back gives the same single instance. */
	private java.lang.Object readResolve()
	{
		return VALUE;
	}

	/** Its text is empty, as .NET's DBNull.ToString gives. */
	@Override
	public java.lang.String toString()
	{
		return "";
	}
}
