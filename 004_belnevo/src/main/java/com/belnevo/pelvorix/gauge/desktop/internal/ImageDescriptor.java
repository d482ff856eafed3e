package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Names an image of the resource library: the key it is cached and resolved under.
 */
public class ImageDescriptor extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final String key;

	public ImageDescriptor(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return this.key;
	}
}
