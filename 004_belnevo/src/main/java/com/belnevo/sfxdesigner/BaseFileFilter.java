package com.belnevo.sfxdesigner;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts folders and the files with one of the given extensions (given without the dot, matched
 * without regard to case).
 */
public class BaseFileFilter extends FileFilter
{
	private final String[] extensions;

	public BaseFileFilter(String[] extensions)
	{
		this.extensions = extensions;
	}

	@Override
	public boolean accept(File file)
	{
		if (file.isDirectory())
			return true;
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0)
			return false;
		String extension = name.substring(dot + 1);
		for (String accepted : extensions)
		{
			if (accepted.equalsIgnoreCase(extension))
				return true;
		}
		return false;
	}

	@Override
	public String getDescription()
	{
		StringBuilder description = new StringBuilder();
		for (String extension : extensions)
			description.append(description.length() == 0 ? "" : ", ").append("*.").append(extension);
		return description.toString();
	}
}
