package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.String;

import java.io.File;

/**
 * .NET's Path under the name the desktop chart uses: ad the directory separator, a(first, second)
 * joins two paths (hj.G), n(path) the folder part, q(path) the file name without its extension,
 * o(path) the extension with its dot. A null path gives null.
 */
public final class ad
{
    private ad()
    {
    }

    public static final Char ad = new Char(File.separatorChar);

    public static String a(String first, String second) { return hj.G(first, second); }

    public static String n(String path)
    {
        if (path == null)
        {
            return null;
        }
        int end = lastSeparator(path.mValue);
        return new String(end < 0 ? "" : path.mValue.substring(0, end));
    }

    public static String q(String path)
    {
        if (path == null)
        {
            return null;
        }
        java.lang.String name = path.mValue.substring(lastSeparator(path.mValue) + 1);
        int dot = name.lastIndexOf('.');
        return new String(dot < 0 ? name : name.substring(0, dot));
    }

    public static String o(String path)
    {
        if (path == null)
        {
            return null;
        }
        java.lang.String name = path.mValue.substring(lastSeparator(path.mValue) + 1);
        int dot = name.lastIndexOf('.');
        return new String(dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot));
    }

    private static int lastSeparator(java.lang.String path)
    {
        return Math.max(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')), path.lastIndexOf(':'));
    }
}
