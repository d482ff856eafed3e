package com.belnevo.utils;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads images that ship beside a class: the path is relative to the class's package, as
 * Class.getResource reads it. A missing image is null.
 */
public final class ImageLoader
{
	private ImageLoader()
	{
	}

	public static Image loadImage(Class<?> owner, String path)
	{
		URL url = owner.getResource(path);
		if (url == null)
			return null;
		try
		{
			return ImageIO.read(url);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(url.toString(), e);
		}
	}

	public static Icon getIcon(Class<?> owner, String path)
	{
		Image image = loadImage(owner, path);
		return image == null ? null : new ImageIcon(image);
	}
}
