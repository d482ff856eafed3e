package com.belnevo.sfxnet.internal;

/**
 * .NET's PersonalizationEntry: a value kept in a web part's personalization dictionary, with the
 * scope (0 user, 1 shared) it is kept for.
 */
public class PersonalizationEntry extends com.belnevo.sfxnet.System.Object
{
	private final com.belnevo.sfxnet.System.Object value;
	private final int scope;

	public PersonalizationEntry(com.belnevo.sfxnet.System.Object value, int scope)
	{
		this.value = value;
		this.scope = scope;
	}

	public com.belnevo.sfxnet.System.Object getValue()
	{
		return value;
	}
}
