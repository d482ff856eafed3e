package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;

/**
 * The value-type base under the name the server's writers (Flash, SVG, text) extend; its behaviour is
 * CloneableValue's, with copy(source) as one more name for assigning from a source.
 */
public abstract class FlashBase extends CloneableValue
{
	public Object copy(Object source)
	{
		return assign(source);
	}
}
