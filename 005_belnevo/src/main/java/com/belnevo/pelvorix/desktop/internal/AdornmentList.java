package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.NameFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import java.util.ArrayList;

/**
 * Several adornment resource contexts read as one (a skin named ";a;b" takes its parts from a and
 * b): items and images come from the first context that has them; containsKey opens the entry in
 * the first context holding it, and getCount and getName then read from that one.
 */
public final class AdornmentList extends com.belnevo.sfxnet.System.Object implements AdornmentContext
{
	private final ArrayList<AdornmentContext> items = new ArrayList<AdornmentContext>();
	private AdornmentContext current = null;

	public void add(AdornmentContext context)
	{
		this.items.add(context);
	}

	public com.belnevo.sfxnet.System.Object findItem(String text)
	{
		for (AdornmentContext item : this.items)
		{
			com.belnevo.sfxnet.System.Object found = item.findItem(text);
			if (found != null)
				return found;
		}
		return null;
	}

	public Image loadImage(String name)
	{
		for (AdornmentContext item : this.items)
		{
			Image image = item.loadImage(name);
			if (image != null)
				return image;
		}
		return null;
	}

	public Int32 getCount()
	{
		return this.current.getCount();
	}

	public String getName()
	{
		return this.current.getName();
	}

	public Boolean containsKey(String text)
	{
		for (AdornmentContext item : this.items)
		{
			if (item.containsKey(text).mValue)
			{
				this.current = item;
				return new Boolean(true);
			}
		}
		return new Boolean(false);
	}

	public void refresh()
	{
		for (AdornmentContext item : this.items)
			item.refresh();
		this.current = null;
	}

	public String buildName(String name, String array, String position, NameFlags.Underlying flags)
	{
		return this.items.isEmpty() ? null : this.items.get(0).buildName(name, array, position, flags);
	}

	public AdornmentContext getContext(String name)
	{
		return this.items.isEmpty() ? null : this.items.get(0).getContext(name);
	}
}
