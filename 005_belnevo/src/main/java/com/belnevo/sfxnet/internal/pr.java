package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * The value-type base under the name the 002 server and the annotation extension give their own
 * value types (beside gk, the desktop's name, which System's value types stand on); all its
 * behaviour is CloneableValue's. l() a copy; b(other) and j() are the equality and hash a value
 * type may give in place of the field-by-field ones.
 */
public abstract class pr extends IEnumValue
{
	public pr l() { return (pr) duplicate(); }

	protected boolean b(com.belnevo.sfxnet.System.Object other) { return super.equalsUnderlying(other); }

	protected int j() { return super.getHash().mValue; }

	@Override
	protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj) { return b(obj); }

	@Override
	protected Int32 getHash() { return new Int32(j()); }
}
