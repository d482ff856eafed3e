package com.belnevo.sfxnet.internal;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Folders by path as the server core uses them (.NET System.IO.Directory): whether one is there,
 * making one, and the files in it whose names match a pattern, where '*' stands for any run of
 * characters and '?' for one character, matched without regard to case. Files come back as full
 * paths.
 */
public final class DirectoryUtil
{
	private DirectoryUtil()
	{
	}

	public static boolean exists(java.lang.String path)
	{
		return path != null && new File(path).isDirectory();
	}

	/** Makes the folder and any missing parents; a folder that is there already is no error. */
	public static void createDirectory(java.lang.String path)
	{
		try
		{
			Files.createDirectories(Paths.get(path));
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}

	public static java.lang.String[] getFiles(java.lang.String path, java.lang.String pattern)
	{
		return getFiles(path, pattern, 0);
	}

	/** searchOption 0 looks in the folder only, 1 in its subfolders too (.NET SearchOption). */
	public static java.lang.String[] getFiles(java.lang.String path, java.lang.String pattern, int searchOption)
	{
		if (!exists(path))
			throw new DirectoryNotFoundException("Could not find a part of the path '" + path + "'.");
		Pattern names = wildcard(pattern);
		List<java.lang.String> files = new ArrayList<java.lang.String>();
		try (Stream<Path> found = searchOption == 1 ? Files.walk(Paths.get(path)) : Files.list(Paths.get(path)))
		{
			found.filter(Files::isRegularFile)
					.filter(p -> names.matcher(p.getFileName().toString()).matches())
					.forEach(p -> files.add(p.toString()));
		}
		catch (IOException e)
		{
			throw new IOExceptionWrapper(e);
		}
		return files.toArray(new java.lang.String[files.size()]);
	}

	public static java.lang.String[] findFiles(java.lang.String path, java.lang.String pattern)
	{
		return getFiles(path, pattern);
	}

	private static Pattern wildcard(java.lang.String pattern)
	{
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray())
		{
			if (c == '*')
				regex.append(".*");
			else if (c == '?')
				regex.append('.');
			else
				regex.append(Pattern.quote(java.lang.String.valueOf(c)));
		}
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
	}
}
