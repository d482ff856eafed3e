package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Stand-in for the Windows clipboard, which a server does not have: a clipboard that holds only
 * what was put on it in this run of this program. Cut, copy and paste of annotations go through it.
 */
public final class we
{
	private static we current;

	private final com.belnevo.sfxnet.System.Object data;

	private we(com.belnevo.sfxnet.System.Object data)
	{
		this.data = data;
	}

	/**
	 * Puts data on the clipboard in place of what was there. keep asks for the data to stay after
	 * the program ends, which this clipboard cannot do.
	 */
	public static synchronized void i(com.belnevo.sfxnet.System.Object data, boolean keep)
	{
		current = new we(data);
	}

	/**
	 * What is on the clipboard; it holds nothing when nothing was put on it.
	 */
	public static synchronized we se()
	{
		return current != null ? current : new we(null);
	}

	/**
	 * The data when it is of the given type, otherwise null.
	 */
	public com.belnevo.sfxnet.System.Object z(Type format)
	{
		return data != null && format.getRuntimeClass().isInstance(data) ? data : null;
	}
}
