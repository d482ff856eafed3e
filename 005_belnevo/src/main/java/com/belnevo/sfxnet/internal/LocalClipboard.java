package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * Stand-in for the Windows clipboard, which a server does not have: a clipboard that holds only
 * what was put on it in this run of this program. Cut, copy and paste of annotations go through it.
 */
public final class LocalClipboard
{
	private static LocalClipboard current;

	private final com.belnevo.sfxnet.System.Object data;

	private LocalClipboard(com.belnevo.sfxnet.System.Object data)
	{
		this.data = data;
	}

	/**
	 * Puts data on the clipboard in place of what was there. keep asks for the data to stay after
	 * the program ends, which this clipboard cannot do.
	 */
	public static synchronized void setDataObject(com.belnevo.sfxnet.System.Object data, boolean keep)
	{
		current = new LocalClipboard(data);
	}

	/**
	 * What is on the clipboard; it holds nothing when nothing was put on it.
	 */
	public static synchronized LocalClipboard getDataObject()
	{
		return current != null ? current : new LocalClipboard(null);
	}

	/**
	 * The data when it is of the given type, otherwise null.
	 */
	public com.belnevo.sfxnet.System.Object getData(Type format)
	{
		return data != null && format.getRuntimeClass().isInstance(data) ? data : null;
	}
}
