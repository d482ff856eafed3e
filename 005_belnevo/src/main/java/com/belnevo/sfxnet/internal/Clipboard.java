package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Type;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * The system clipboard (.NET Clipboard) for objects of this program: an object is put there as a
 * JVM-local object of its own class, so only this run reads it back. Where there is no system
 * clipboard (a headless run) or it is busy, a ClipboardException says so.
 */
public final class Clipboard
{
	private Clipboard()
	{
	}

	private static java.awt.datatransfer.Clipboard system()
	{
		try
		{
			return Toolkit.getDefaultToolkit().getSystemClipboard();
		}
		catch (java.awt.HeadlessException | SecurityException e)
		{
			throw new ClipboardException("The clipboard cannot be used: " + e.getMessage());
		}
	}

	private static DataFlavor flavorOf(Class<?> type)
	{
		try
		{
			return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=\"" + type.getName() + "\"", null, type.getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new ClipboardException(e.getMessage());
		}
	}

	/** Puts data on the clipboard; copy (keeping it after the program ends) cannot be had for local objects. */
	public static void setDataObject(java.lang.Object data, Boolean copy)
	{
		final java.lang.Object value = data;
		final DataFlavor flavor = flavorOf(data.getClass());
		Transferable contents = new Transferable()
		{
			public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] { flavor }; }
			public boolean isDataFlavorSupported(DataFlavor f) { return flavor.equals(f); }
			public java.lang.Object getTransferData(DataFlavor f) { return value; }
		};
		try
		{
			system().setContents(contents, new StringSelection(""));
		}
		catch (IllegalStateException e)
		{
			throw new ClipboardException(e.getMessage());
		}
	}

	/** Puts data in its clipboard format (text or image), which other programs read as well. */
	public static void setDataObject(DataObject data, Boolean copy)
	{
		try
		{
			system().setContents(data, null);
		}
		catch (IllegalStateException e)
		{
			throw new ClipboardException(e.getMessage());
		}
	}

	/** What the clipboard holds now. */
	public static Data getDataObject()
	{
		try
		{
			return new Data(system().getContents(null));
		}
		catch (IllegalStateException e)
		{
			throw new ClipboardException(e.getMessage());
		}
	}

	/** The clipboard's contents (.NET IDataObject), read as objects of a given type. */
	public static final class Data
	{
		private final Transferable contents;

		Data(Transferable contents)
		{
			this.contents = contents;
		}

		public Boolean getDataPresent(Type type)
		{
			return new Boolean(contents != null && contents.isDataFlavorSupported(flavorOf(type.getJavaClass())));
		}

		/** The object of that type on the clipboard, or null when it holds none. */
		public java.lang.Object getData(Type type)
		{
			if (!getDataPresent(type).mValue)
				return null;
			try
			{
				return contents.getTransferData(flavorOf(type.getJavaClass()));
			}
			catch (java.awt.datatransfer.UnsupportedFlavorException | java.io.IOException e)
			{
				return null;
			}
		}
	}
}
