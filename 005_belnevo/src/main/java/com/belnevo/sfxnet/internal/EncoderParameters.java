package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

/**
 * Parameters handed to an image encoder (such as JPEG quality). ImageIO's writers take their
 * defaults here, so the slots are kept but not read by ImageLoader.
 */
public class EncoderParameters extends com.belnevo.sfxnet.System.Object
{
	private final com.belnevo.sfxnet.System.Object[] param;

	public EncoderParameters(Int32 count)
	{
		param = new com.belnevo.sfxnet.System.Object[count.mValue];
	}

	public EncoderParameters(int count)
	{
		param = new com.belnevo.sfxnet.System.Object[count];
	}

	/** Puts the given parameters in the slots, in order. */
	public void setParameters(EncoderParameter[] parameters)
	{
		System.arraycopy(parameters, 0, param, 0, parameters.length);
	}

	public com.belnevo.sfxnet.System.Object[] getParam()
	{
		return param;
	}
}
