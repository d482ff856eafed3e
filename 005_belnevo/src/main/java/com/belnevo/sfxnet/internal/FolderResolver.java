package com.belnevo.sfxnet.internal;

import java.io.File;

/**
 * The folder where the product keeps its per-user files: a subfolder of `.belnevo` in the user's
 * home folder (where FileStore keeps its storage too), named by the caller.
 */
public final class FolderResolver
{
    private static final FolderResolver instance = new FolderResolver();

    private FolderResolver()
    {
    }

    public static FolderResolver getInstance()
    {
        return instance;
    }

    /** The path of the named folder; it is not created. */
    public java.lang.String getFolder(java.lang.String name)
    {
        return new File(new File(System.getProperty("user.home"), ".belnevo"), name).getPath();
    }

    public com.belnevo.sfxnet.System.String getFolder(com.belnevo.sfxnet.System.String name) { return new com.belnevo.sfxnet.System.String(getFolder(name.mValue)); }
}
