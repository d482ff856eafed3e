package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * .NET's ValueType under the name the 002 server and the annotation extension give their value
 * types' base; all of it is ValueType's. l() a copy; b(other) and j() are the equality and hash
 * a value type may give in place of the field-by-field ones.
 */
public abstract class pr extends ValueType
{
	public pr l() { return (pr) duplicate(); }

	protected boolean b(com.belnevo.sfxnet.System.Object other) { return super.equalsUnderlying(other); }

	protected int j() { return super.getHash().mValue; }

	@Override
	protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) { return b(obj); }

	@Override
	protected Int32 getHash() { return new Int32(j()); }
}
