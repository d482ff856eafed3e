package com.belnevo.sfxnet.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Files by path as the server core uses them (.NET System.IO.File), with FileMode and FileAccess given
 * as their codes; text files go through FileHelper.
 */
public final class FileUtil
{
	private FileUtil()
	{
	}

	private static java.lang.String text(java.lang.Object path)
	{
		return path instanceof com.belnevo.sfxnet.System.String ? ((com.belnevo.sfxnet.System.String) path).mValue : path.toString();
	}

	public static boolean exists(java.lang.Object path)
	{
		return FileHelper.exists(path).mValue;
	}

	public static FileStream open(java.lang.Object path, int mode, int access)
	{
		return new FileStream(text(path), new FileMode.Underlying(mode), new FileAccess.Underlying(access));
	}

	/** As .NET File.Open(path, mode): Append opens for writing, every other mode for reading and writing. */
	public static FileStream open(java.lang.Object path, int mode)
	{
		return open(path, mode, mode == 6 ? 2 : 3);
	}

	public static TextFileReader openText(java.lang.Object path)
	{
		return FileHelper.openText(path);
	}

	public static TextFileWriter createText(java.lang.Object path)
	{
		return FileHelper.createText(path);
	}

	/** Deletes the file; a file that is not there is no error. */
	public static void delete(java.lang.Object path)
	{
		File file = new File(text(path));
		if (file.exists() && !file.delete())
			throw new IOExceptionWrapper(new IOException("Cannot delete " + file));
	}

	public static void copy(java.lang.Object source, java.lang.Object target, boolean overwrite)
	{
		try
		{
			if (overwrite)
				Files.copy(Paths.get(text(source)), Paths.get(text(target)), StandardCopyOption.REPLACE_EXISTING);
			else
				Files.copy(Paths.get(text(source)), Paths.get(text(target)));
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}
}
