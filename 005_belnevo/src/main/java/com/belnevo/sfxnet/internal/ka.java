package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * .NET's File under the name the maps use: k(path) whether the file exists (FileHelper.exists),
 * aL(path) makes or empties it and opens it as a stream (hi).
 */
public final class ka
{
    private ka()
    {
    }

    public static Boolean k(String path) { return FileHelper.exists(path); }

    public static hi aL(String path) { return new hi(path); }
}
