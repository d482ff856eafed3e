package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A folder named by its path (.NET's DirectoryInfo); the full name is the absolute path.
 */
public class DirectoryInfo extends com.belnevo.sfxnet.System.Object
{
	private final java.io.File folder;

	public DirectoryInfo(String path)
	{
		this.folder = new java.io.File(path.mValue);
	}

	public String getFullName()
	{
		return new String(this.folder.getAbsolutePath());
	}
}
