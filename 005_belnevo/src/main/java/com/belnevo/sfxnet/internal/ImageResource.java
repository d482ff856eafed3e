package com.belnevo.sfxnet.internal;

import java.net.URL;

/**
 * An image that ships as a class-path resource beside a class.
 */
public class ImageResource
{
	private final Class<?> owner;
	private final String name;

	public ImageResource(Class<?> owner, String name)
	{
		this.owner = owner;
		this.name = name;
	}

	/**
	 * The resource looked up beside the owner class (a name starting with '/' from the root).
	 */
	public URL getUrl()
	{
		return owner.getResource(name);
	}
}
