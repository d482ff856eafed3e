package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * A file of a user's store (FileStore), opened by name as the FileMode says, for reading and
 * writing.
 */
public class FileStoreStream extends FileStream
{
	public FileStoreStream(String name, FileMode.Underlying mode, FileStore store)
	{
		super(store.getFilePath(name, mode), mode, FileAccess.ReadWrite.mUnderlyingValue);
	}
}
