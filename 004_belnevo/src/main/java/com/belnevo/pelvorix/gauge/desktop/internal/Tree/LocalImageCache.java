/*
 * Caches images per tree, keyed by an image key, and creates each CachedImage on its first
 * request. The constructor subscribes to the resource library's clear event. After a clear, or on
 * dispose, every cached image is disposed and the map emptied, so later requests create new
 * images. GraphicalTree calls refreshImages after each render.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Tree;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageProvider;
import com.belnevo.pelvorix.gauge.desktop.internal.ImageDescriptor;
import com.belnevo.pelvorix.gauge.desktop.internal.CachedImage;
import com.belnevo.pelvorix.gauge.desktop.internal.ClearCompletedHandler;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.DictionaryEntry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LocalImageCache extends Object implements ImageProvider, Disposable, Serializable
{
	/**
	 * Maps an image key to its CachedImage.
	 */
	private Hashtable imagesByKey = (Hashtable) null;

	public LocalImageCache()
	{
		super();
		this.imagesByKey = new Hashtable();
		ResourceLibrary.getInstance().addClearCompleted((ClearCompletedHandler) new ClearCompletedHandler((Object) 
			this, new String("CurrentResourceLibrary_ClearCompleted")));
	}

	/**
	 * Looks up by key only. For example, the first request for key K builds an image from that
	 * descriptor and stores it, and later requests for K get the same instance whatever their
	 * other descriptor data. A value under the key that is not a CachedImage counts as missing and
	 * is overwritten.
	 */
	public CachedImage getOrCreateImage(ImageDescriptor data)
	{
		Object found = this.imagesByKey.get((Object) 
			data.getKey());
		CachedImage image = found instanceof CachedImage ? (CachedImage) found : (CachedImage) null;
		if ((CachedImage.opEquality(image, (CachedImage) null)).mValue)
		{
			image = new CachedImage(data);
			this.imagesByKey.put(data.getKey(), (Object) image);
		}
		return image;
	}

	/**
	 * Wraps the bare key in a descriptor; an image already cached under the key is returned as is.
	 */
	public CachedImage getImage(String key)
	{
		return this.getOrCreateImage(new ImageDescriptor(key));
	}

	/**
	 * Same result as getImage.
	 */
	public CachedImage getRenderer(String key)
	{
		return this.getImage(key);
	}

	public void CurrentResourceLibrary_ClearCompleted(Object sender, EventArgs e)
	{
		this.disposeImages();
	}

	/**
	 * Checks the key only and never creates an image.
	 */
	public Boolean containsImage(ImageDescriptor data)
	{
		return this.imagesByKey.containsKey(data.getKey());
	}

	/**
	 * Refreshes every cached image in place; no entries are added or removed.
	 */
	public void refreshImages()
	{
		Enumerator e;
		try 
		{
			e = ((Enumerable) this.imagesByKey).getEnumerator();
			while (Boolean.equalsValue(e.moveNext(), (Boolean) new Boolean(true)).mValue)
			{
				((CachedImage) ((DictionaryEntry) (java.lang.Object) e.getCurrent()).getValue()).refresh();
			}
		}
		catch (Throwable ex)
		{
			throw ex;
		}

	}

	/**
	 * Each image is disposed before the map is cleared.
	 */
	private void disposeImages()
	{
		Enumerator e;
		try 
		{
			e = ((Enumerable) this.imagesByKey).getEnumerator();
			while (Boolean.equalsValue(e.moveNext(), (Boolean) new Boolean(true)).mValue)
			{
				((CachedImage) ((DictionaryEntry) (java.lang.Object) e.getCurrent()).getValue()).dispose();
			}
		}
		catch (Throwable ex)
		{
			throw ex;
		}
		this.imagesByKey.Clear();
	}

	/**
	 * The images are released first, then the clear subscription made in the constructor is
	 * removed.
	 */
	public void dispose()
	{
		this.disposeImages();
		ResourceLibrary.getInstance().removeClearCompleted((ClearCompletedHandler) new ClearCompletedHandler((Object) this, 
			new String("CurrentResourceLibrary_ClearCompleted")));
	}

	public static Assembly GetAssembly()
	{
		return (Assembly) new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -1325966444;

	/**
	 * Writes a version byte and then the key map; readObject reads the map only when that byte is
	 * above 0.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(1);
		out.writeObject(this.imagesByKey);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte ver = in.readByte();
		if (ver > 0)
		{
			this.imagesByKey = (Hashtable) in.readObject();
		}
	}

}
