package com.belnevo.sfxnet.internal;

import java.awt.Component;

import javax.swing.JFileChooser;

/**
 * Asks for the file to open.
 */
public class OpenFileDialog extends FileDialog
{
	@Override
	protected int show(JFileChooser chooser, Component parent)
	{
		return chooser.showOpenDialog(parent);
	}

	/** The chosen file, opened for reading. */
	public DataStream openStream() { return FileHelper.open(getFileName(), FileMode.Open.mUnderlyingValue, FileAccess.Read.mUnderlyingValue); }
}
