package com.belnevo.sfxnet.internal;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows a document's pages before they are printed (.NET PrintPreviewDialog): the job runs as for
 * printing, and its pages are shown one under the other at half size in a modal window. It ends as
 * cancelled when closed; without a screen nothing is shown.
 */
public class PrintPreviewDialog extends com.belnevo.sfxnet.System.Object
{
	private PrintDocument document;

	public PrintDocument getDocument() { return document; }
	public void setDocument(PrintDocument value) { document = value; }

	public DialogResult.Underlying showDialog()
	{
		if (GraphicsEnvironment.isHeadless())
			return DialogResult.Cancel.mUnderlyingValue.copy();
		JPanel pages = new JPanel();
		pages.setLayout(new BoxLayout(pages, BoxLayout.Y_AXIS));
		for (BufferedImage page : document.renderPages())
			pages.add(new JLabel(new ImageIcon(page.getScaledInstance(page.getWidth() / 2, page.getHeight() / 2, Image.SCALE_SMOOTH))));
		JDialog dialog = new JDialog((java.awt.Frame) null, document.getDocumentName() == null ? "" : document.getDocumentName().mValue, true);
		dialog.getContentPane().add(new JScrollPane(pages));
		dialog.setSize(700, 800);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
		dialog.dispose();
		return DialogResult.Cancel.mUnderlyingValue.copy();
	}

	public void dispose()
	{
	}
}
