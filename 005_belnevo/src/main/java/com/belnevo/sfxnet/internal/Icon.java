package com.belnevo.sfxnet.internal;

import java.io.Serializable;

/**
 * A small picture for a window's title bar (.NET's System.Drawing.Icon), as a dialog's resources
 * give it.
 */
public class Icon extends com.belnevo.sfxnet.System.Object implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final transient java.awt.Image image;

	public Icon(java.awt.Image image)
	{
		this.image = image;
	}

	public java.awt.Image getImage()
	{
		return image;
	}
}
