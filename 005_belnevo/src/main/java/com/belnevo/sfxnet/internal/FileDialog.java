package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * A file dialog shown with Swing's file chooser. The filter is a .NET filter string of
 * "description|patterns" pairs ("XML files (*.xml)|*.xml|All files|*.*"); the filter index is the
 * 1-based number of the pair chosen. Without a screen no dialog can be shown, and it ends as
 * cancelled.
 */
public abstract class FileDialog extends com.belnevo.sfxnet.System.Object
{
	private String initialDirectory;
	private String filter;
	private int filterIndex = 1;
	private String fileName = new String("");

	public void setInitialDirectory(String value)
	{
		initialDirectory = value;
	}

	public void setFilter(String value)
	{
		filter = value;
	}

	public Int32 getFilterIndex()
	{
		return new Int32(filterIndex);
	}

	public String getFileName()
	{
		return fileName;
	}

	/** OK once a file was chosen, Cancel otherwise. The owner, when a control shown on screen, parents the dialog. */
	public DialogResult.Underlying showDialog(java.lang.Object owner)
	{
		if (GraphicsEnvironment.isHeadless())
		{
			return DialogResult.Cancel.mUnderlyingValue.copy();
		}
		JFileChooser chooser = new JFileChooser(initialDirectory == null ? null : initialDirectory.mValue);
		FileFilter[] filters = parseFilter(filter == null ? null : filter.mValue);
		if (filters.length > 0)
		{
			chooser.setAcceptAllFileFilterUsed(false);
			for (FileFilter f : filters)
			{
				chooser.addChoosableFileFilter(f);
			}
			chooser.setFileFilter(filters[Math.max(0, Math.min(filterIndex, filters.length) - 1)]);
		}
		Component parent = owner instanceof AnimationHost ? ((AnimationHost) owner).getComponent() : null;
		if (show(chooser, parent) != JFileChooser.APPROVE_OPTION)
		{
			return DialogResult.Cancel.mUnderlyingValue.copy();
		}
		for (int i = 0; i < filters.length; i++)
		{
			if (filters[i] == chooser.getFileFilter())
			{
				filterIndex = i + 1;
			}
		}
		fileName = new String(chooser.getSelectedFile().getPath());
		return DialogResult.OK.mUnderlyingValue.copy();
	}

	protected abstract int show(JFileChooser chooser, Component parent);

	/** The description|patterns pairs of a .NET filter string; patterns are separated by ';'. */
	static FileFilter[] parseFilter(java.lang.String filter)
	{
		if (filter == null || filter.isEmpty())
		{
			return new FileFilter[0];
		}
		java.lang.String[] parts = filter.split("\\|", -1);
		FileFilter[] filters = new FileFilter[parts.length / 2];
		for (int i = 0; i < filters.length; i++)
		{
			filters[i] = new PatternFilter(parts[2 * i], parts[2 * i + 1].split(";"));
		}
		return filters;
	}

	private static final class PatternFilter extends FileFilter
	{
		private final java.lang.String description;
		private final java.lang.String[] patterns;

		PatternFilter(java.lang.String description, java.lang.String[] patterns)
		{
			this.description = description;
			this.patterns = patterns;
		}

		@Override
		public boolean accept(File f)
		{
			if (f.isDirectory())
			{
				return true;
			}
			java.lang.String name = f.getName().toLowerCase();
			for (java.lang.String p : patterns)
			{
				java.lang.String pattern = p.trim().toLowerCase();
				if (pattern.equals("*.*") || pattern.equals("*"))
				{
					return true;
				}
				if (pattern.startsWith("*") && name.endsWith(pattern.substring(1)))
				{
					return true;
				}
			}
			return false;
		}

		@Override
		public java.lang.String getDescription()
		{
			return description;
		}
	}
}
