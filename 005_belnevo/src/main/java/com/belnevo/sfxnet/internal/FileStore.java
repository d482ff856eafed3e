package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.io.File;

/**
 * .NET's isolated storage of the current user: a folder of its own (".belnevo/IsolatedStorage"
 * under the user's home) that files are created in, opened from and deleted by name. Failures are
 * reported as StorageException, as the isolated store reports them.
 */
public class FileStore
{
	private final File folder;

	private FileStore(File folder)
	{
		this.folder = folder;
	}

	/**
	 * The store of the current user; its folder is created on first use.
	 */
	public static FileStore getStore()
	{
		File folder = new File(new File(System.getProperty("user.home"), ".belnevo"), "IsolatedStorage");
		if (!folder.isDirectory() && !folder.mkdirs())
		{
			throw new StorageException("Unable to create the store.");
		}
		return new FileStore(folder);
	}

	/**
	 * The path of a file of this store; with mode Open the file must exist.
	 */
	public java.lang.String getFilePath(String name, FileMode.Underlying mode)
	{
		File file = new File(this.folder, name.mValue);
		if (mode.mValue == FileMode.Open.mUnderlyingValue.mValue && !file.isFile())
		{
			throw new StorageException("Unable to find the file in the store.");
		}
		return file.getPath();
	}

	public void deleteFile(String name)
	{
		File file = new File(this.folder, name.mValue);
		if (!file.delete())
		{
			throw new StorageException("Unable to delete the file from the store.");
		}
	}

	/**
	 * The store keeps no file open, so closing it releases nothing.
	 */
	public void dispose()
	{
	}
}
