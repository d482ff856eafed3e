package com.belnevo.sfxnet.internal;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of a resource shipped beside an assembly's classes (.NET's manifest resource stream),
 * read-only. A manifest name "a.b.Res.x.png" names the class-path file a/b/Res/x.png: forOwner
 * tries the dots as folder separators from the left, the longest folder path first.
 */
public class ResourceStream extends MemoryStream
{
	private ResourceStream(byte[] data)
	{
		super(data, false);
	}

	/** The stream of the named resource the class's loader finds, or null when there is none. */
	public static ResourceStream forOwner(Class<?> owner, java.lang.String manifestName)
	{
		java.lang.String[] parts = manifestName.split("\\.");
		for (int folders = parts.length - 2; folders >= 0; folders--)
		{
			StringBuilder path = new StringBuilder();
			for (int i = 0; i < parts.length; i++)
			{
				if (i > 0)
				{
					path.append(i <= folders ? '/' : '.');
				}
				path.append(parts[i]);
			}
			InputStream in = owner.getClassLoader() == null ? null : owner.getClassLoader().getResourceAsStream(path.toString());
			if (in != null)
			{
				try (InputStream source = in)
				{
					return new ResourceStream(source.readAllBytes());
				}
				catch (IOException e)
				{
					throw new IOExceptionWrapper(e);
				}
			}
		}
		return null;
	}
}
