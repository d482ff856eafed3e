package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Data in one clipboard format (.NET DataObject), as other programs read it: DataFormats.Text as
 * plain text (the data's text), DataFormats.Bitmap as an image (the bitmap's pixels).
 */
public class DataObject extends com.belnevo.sfxnet.System.Object implements Transferable
{
	private final String format;
	private final java.lang.Object data;

	public DataObject(String format, java.lang.Object data)
	{
		this.format = format;
		this.data = data;
	}

	private boolean isText()
	{
		return DataFormats.Text.mValue.equals(format.mValue);
	}

	public DataFlavor[] getTransferDataFlavors()
	{
		return new DataFlavor[] { isText() ? DataFlavor.stringFlavor : DataFlavor.imageFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return getTransferDataFlavors()[0].equals(flavor);
	}

	public java.lang.Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
	{
		if (!isDataFlavorSupported(flavor))
			throw new UnsupportedFlavorException(flavor);
		return isText() ? (java.lang.Object) data.toString() : ((com.belnevo.sfxnet.System.Drawing.Image) data).getNativeImage();
	}
}
