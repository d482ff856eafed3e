package com.belnevo.sfxnet.internal;

import java.io.File;

/**
 * File path text (.NET System.IO.Path). Both '/' and '\' separate folders; combine joins with the
 * platform's separator.
 */
public final class PathUtil
{
	/** The platform's folder separator ('/' here, '\\' on Windows). */
	public static final char directorySeparator = File.separatorChar;
	public static final char directorySeparatorChar = File.separatorChar;

	private PathUtil()
	{
	}

	private static boolean isSeparator(char c)
	{
		return c == '/' || c == '\\';
	}

	/** The second path when it is rooted (or the first is empty), else the two joined by a separator. */
	public static java.lang.String combine(java.lang.String path1, java.lang.String path2)
	{
		if (path1 == null || path2 == null)
			throw new ArgumentNullException(path1 == null ? "path1" : "path2");
		if (path2.isEmpty())
			return path1;
		if (path1.isEmpty() || isRooted(path2))
			return path2;
		return isSeparator(path1.charAt(path1.length() - 1)) ? path1 + path2 : path1 + File.separator + path2;
	}

	public static com.belnevo.sfxnet.System.String combine(com.belnevo.sfxnet.System.String path1, com.belnevo.sfxnet.System.String path2)
	{
		return new com.belnevo.sfxnet.System.String(combine(path1.mValue, path2.mValue));
	}

	/** True for "/x", "\x" and drive paths such as "C:x". */
	public static boolean isRooted(java.lang.String path)
	{
		return !path.isEmpty() && (isSeparator(path.charAt(0)) || (path.length() >= 2 && path.charAt(1) == ':'));
	}

	/** The part after the last separator. */
	public static java.lang.String getFileName(java.lang.String path)
	{
		int i = path.length();
		while (i > 0 && !isSeparator(path.charAt(i - 1)) && path.charAt(i - 1) != ':')
			i--;
		return path.substring(i);
	}

	/** The part before the last separator (".." of "../a.xml"); empty when the path has no directory. */
	public static java.lang.String getDirectoryName(java.lang.String path)
	{
		return path.substring(0, path.length() - getFileName(path).length()).replaceAll("[/\\\\]+$", "");
	}

	public static java.lang.String getFileNameWithoutExtension(java.lang.String path)
	{
		java.lang.String name = getFileName(path);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? name : name.substring(0, dot);
	}

	/** The extension of the file name with its dot (".txt"); empty when the name has none. */
	public static com.belnevo.sfxnet.System.String getExtension(com.belnevo.sfxnet.System.String path)
	{
		java.lang.String name = getFileName(path.mValue);
		int dot = name.lastIndexOf('.');
		return new com.belnevo.sfxnet.System.String(dot < 0 ? "" : name.substring(dot));
	}

	/** The path with the extension of its file name taken off; the folder part stays. */
	public static com.belnevo.sfxnet.System.String removeExtension(com.belnevo.sfxnet.System.String path)
	{
		java.lang.String name = getFileName(path.mValue);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? path : new com.belnevo.sfxnet.System.String(path.mValue.substring(0, path.mValue.length() - name.length() + dot));
	}

	/** The folder for temporary files, ending in a separator. */
	public static java.lang.String getTempPath()
	{
		java.lang.String temp = System.getProperty("java.io.tmpdir");
		return temp.endsWith(File.separator) ? temp : temp + File.separator;
	}
}
