/*
 * Enumerates the integers 0 to size minus 1 and starts before the first value, so the first
 * moveNext lands on 0; getCurrent boxes the index as an Int32 and reset restarts.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;

public final class Cursor extends com.belnevo.sfxnet.System.Object implements
		Enumerator
{
	private int limit;
	private int index;

	public Cursor(final int size)
	{
		limit = 0;
		index = 0;
		limit = size;
		this.index = -1;
	}

	public com.belnevo.sfxnet.System.Object getCurrent()
	{
		return Int32.fromInt(index);
	}

	private int getIndex()
	{
		return index;
	}

	public com.belnevo.sfxnet.System.Boolean moveNext()
	{
		// With size 3 this returns true three times (index 0, 1, 2) and then false; a size of 0 or
		// less never advances, and getCurrent stays -1.
		if (index < limit - 1)
		{
			++index;
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public void reset()
	{
		index = -1;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(
			final com.belnevo.sfxnet.System.Object o)
	{
		super.copyFrom((Cursor) o);
		limit = ((Cursor) o).limit;
		index = ((Cursor) o).index;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
