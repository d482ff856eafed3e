/*
 * Event data holding two integers and a level, with the level set to -1 by the constructor.
 * Setters and copyFrom write into the existing Int32 fields with assign, while the getters return
 * those same objects. reset replaces all three with new default Int32 objects.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class RangeEventArgs extends EventArgs
{
	private Int32 first = new Int32(0);
	private Int32 second = new Int32(0);
	private Int32 level = new Int32(0);

	public RangeEventArgs(Int32 a, Int32 b)
	{
		// -1 is the level until setLevel or copyFrom changes it.
		this.level.assign(Int32.opUnaryNegation(new Int32(1)));
		this.first.assign(a);
		this.second.assign(b);
	}

	public Int32 getFirst()
	{
		// The getters return the stored Int32 itself, not a copy.
		return this.first;
	}

	public void setFirst(Int32 value)
	{
		this.first.assign(value);
	}

	public Int32 getSecond()
	{
		return this.second;
	}

	public void setSecond(Int32 value)
	{
		this.second.assign(value);
	}

	public Int32 getLevel()
	{
		return this.level;
	}

	public void setLevel(Int32 value)
	{
		this.level.assign(value);
	}

	@Override
	public Object copyFrom(Object other)
	{
		super.copyFrom((RangeEventArgs)other);
		// Values are copied into this object's own fields, so the two args stay independent
		// afterwards.
		this.first.assign(((RangeEventArgs)other).first);
		this.second.assign(((RangeEventArgs)other).second);
		this.level.assign(((RangeEventArgs)other).level);
		return this;
	}

	@Override
	public void reset()
	{
		// reset sets the level from the default Int32 constructor and not back to -1. Int32
		// objects handed out earlier by the getters no longer belong to this object.
		super.reset();
		this.first = new Int32();
		this.second = new Int32();
		this.level = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
