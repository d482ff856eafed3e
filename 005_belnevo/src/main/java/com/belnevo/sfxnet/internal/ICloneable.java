package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;

/**
 * .NET's ICloneable. An implementer gives its own copy in duplicate(); without one, the field-by-field copy of
 * System.Object is taken. System.Object.clone() asks createClone() first.
 */
public interface ICloneable
{
	default Object duplicate()
	{
		return ((Object) this).cloneSafely();
	}

	default java.lang.Object createClone()
	{
		return duplicate();
	}
}
