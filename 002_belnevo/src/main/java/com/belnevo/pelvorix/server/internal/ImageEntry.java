/*
 * Holds a gallery entry's items array, bitmap and name behind plain getters and setters with no
 * checks, so each may be null until set.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ImageEntry extends com.belnevo.sfxnet.System.Object
{
	private GalleryItem[] items = null;
	private Bitmap image = null;
	private String name = null;

	public GalleryItem[] getItems()
	{
		return items;
	}

	public void setItems(GalleryItem[] value)
	{
		items = value;
	}

	public Bitmap getImage()
	{
		return image;
	}

	public void setImage(Bitmap value)
	{
		image = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Copies the three references, so both entries then share one items array and one bitmap
		// object.
		super._shallowCopyFrom((ImageEntry)obj);
		items = ((ImageEntry)obj).items;
		image = ((ImageEntry)obj).image;
		name = ((ImageEntry)obj).name;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

}
