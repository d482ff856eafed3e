package com.belnevo.sfxnet.internal;

import java.awt.Component;

import javax.swing.JFileChooser;

/**
 * Asks for the file to save to.
 */
public class SaveFileDialog extends FileDialog
{
	@Override
	protected int show(JFileChooser chooser, Component parent)
	{
		return chooser.showSaveDialog(parent);
	}

	/** The chosen file, made (or emptied) for writing. */
	public DataStream openStream() { return FileHelper.create(getFileName()); }
}
