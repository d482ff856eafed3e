package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.ShortBufferReader;

/**
 * Where a command collection reads its commands: the resource set holding the command table,
 * images and texts, the table's bytes and a reader over them. A copy shares all three.
 */
public final class CommandStore extends com.belnevo.sfxnet.System.Object
{
	public ResourceSet resources = null;

	public ShortBuffer buffer = null;

	public ShortBufferReader reader = null;

	public CommandStore copy()
	{
		CommandStore result = new CommandStore();
		result.assign(this);
		return result;
	}

	public CommandStore assign(CommandStore source)
	{
		this.resources = source.resources;
		this.buffer = source.buffer;
		this.reader = source.reader;
		return this;
	}
}
