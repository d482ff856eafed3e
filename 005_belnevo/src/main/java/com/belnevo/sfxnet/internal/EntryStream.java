package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * One entry of a package read by PackageReader: its name and its bytes.
 */
public class EntryStream extends com.belnevo.sfxnet.System.Object
{
	private final String name;

	private final byte[] data;

	public EntryStream(String name, byte[] data)
	{
		this.name = name;
		this.data = data;
	}

	public String getName()
	{
		return name;
	}

	/** A source reading the entry's bytes from the start. */
	public InputStreamSource open()
	{
		return new InputStreamSource(new MemoryStream(data));
	}
}
