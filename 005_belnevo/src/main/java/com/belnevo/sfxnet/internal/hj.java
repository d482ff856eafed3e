package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.io.File;

/**
 * .NET's Path under the name the maps use: G(first, second) joins two paths (the second as it is
 * when it is rooted), ay(path) whether a path is rooted (starts at a drive or a separator).
 */
public final class hj
{
    private hj()
    {
    }

    public static String G(String first, String second)
    {
        if (first.mValue.isEmpty() || ay(second).mValue)
        {
            return second;
        }
        char last = first.mValue.charAt(first.mValue.length() - 1);
        if (last == '/' || last == '\\' || last == ':')
        {
            return new String(first.mValue + second.mValue);
        }
        return new String(first.mValue + File.separator + second.mValue);
    }

    public static Boolean ay(String path)
    {
        java.lang.String p = path == null ? "" : path.mValue;
        return new Boolean(p.startsWith("/") || p.startsWith("\\") || (p.length() >= 2 && p.charAt(1) == ':') || new File(p).isAbsolute());
    }
}
