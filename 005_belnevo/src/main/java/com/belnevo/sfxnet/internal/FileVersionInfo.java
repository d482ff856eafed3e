package com.belnevo.sfxnet.internal;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The version a program file carries (.NET FileVersionInfo). For a jar it is the manifest's
 * Implementation-Version, "major.minor.build.private"; a file without one reads as 0.0.0.0.
 */
public final class FileVersionInfo extends com.belnevo.sfxnet.System.Object
{
	private final int[] parts = new int[4];

	private FileVersionInfo(java.lang.String version)
	{
		if (version == null)
			return;
		java.lang.String[] items = version.trim().split("\\.");
		for (int i = 0; i < items.length && i < 4; i++)
		{
			try
			{
				parts[i] = Integer.parseInt(items[i].trim());
			}
			catch (NumberFormatException e)
			{
				break;
			}
		}
	}

	/** Reads the version of the file at path; a missing file throws FileNotFoundException. */
	public static FileVersionInfo getVersionInfo(java.lang.Object path)
	{
		File file = new File(path instanceof com.belnevo.sfxnet.System.String ? ((com.belnevo.sfxnet.System.String) path).mValue : path.toString());
		if (!file.isFile())
			throw new FileNotFoundException(file.getPath());
		try (JarFile jar = new JarFile(file))
		{
			Manifest manifest = jar.getManifest();
			return new FileVersionInfo(manifest == null ? null : manifest.getMainAttributes().getValue("Implementation-Version"));
		}
		catch (IOException e)
		{
			// no jar: a file without version information
			return new FileVersionInfo(null);
		}
	}

	public int getFileMajorPart() { return parts[0]; }
	public int getFileMinorPart() { return parts[1]; }
	public int getFileBuildPart() { return parts[2]; }
	public int getFilePrivatePart() { return parts[3]; }

	// The same parts under the product-version names some callers use.
	public int getMajorPart() { return parts[0]; }
	public int getMinorPart() { return parts[1]; }
	public int getBuildPart() { return parts[2]; }
	public int getPrivatePart() { return parts[3]; }
}
