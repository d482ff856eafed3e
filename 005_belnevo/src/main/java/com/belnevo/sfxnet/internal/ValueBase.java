package com.belnevo.sfxnet.internal;

/**
 * The 009 server's base of small value holders: an Object whose text (.NET's ToString) is toText,
 * which subclasses override; by default the object's own string.
 */
public abstract class ValueBase extends com.belnevo.sfxnet.System.Object
{
	public com.belnevo.sfxnet.System.String toText() { return toNetString(); }
}
