package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;
import com.belnevo.sfxnet.internal.ab;
import com.belnevo.sfxnet.internal.ax;

import java.util.ArrayList;
import java.util.List;

/**
 * The laid-out items (StripItem) of a scale or of one of its parts, in the order they were
 * gathered; the tickmark labels among them are LabelItems.
 */
public class LabelCollection extends com.belnevo.sfxnet.System.Object implements Enumerable, ab, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final List<StripItem> items = new ArrayList<StripItem>();

	public LabelCollection()
	{
	}

	/** Adds the item; an item showing a label is kept as a LabelItem. */
	public void add(StripItem item)
	{
		if (!(item instanceof LabelItem) && item.getPayload() instanceof LabelPayload)
		{
			LabelItem label = new LabelItem(item.getBounds(), (LabelPayload)item.getPayload());
			label.setLimits(item.getLimits());
			if (!item.isShown().mValue)
				label.hide();
			item = label;
		}
		this.items.add(item);
	}

	/** Adds every item of the other collection. */
	public void add(LabelCollection other)
	{
		this.addRange(other);
	}

	public void addRange(LabelCollection other)
	{
		if (other != null)
			this.items.addAll(other.items);
	}

	public Int32 count()
	{
		return new Int32(this.items.size());
	}

	public Int32 getCount()
	{
		return this.count();
	}

	public StripItem get(Int32 index)
	{
		return this.items.get(index.mValue);
	}

	/** The first label among the items, null when there is none. */
	public LabelItem getFirst()
	{
		for (StripItem item : this.items)
			if (item instanceof LabelItem)
				return (LabelItem)item;
		return null;
	}

	/** The last label among the items, null when there is none. */
	public LabelItem getLast()
	{
		for (int i = this.items.size() - 1; i >= 0; i--)
			if (this.items.get(i) instanceof LabelItem)
				return (LabelItem)this.items.get(i);
		return null;
	}

	/** The bounds around every item (empty without items). */
	public com.belnevo.sfxnet.internal.RectangleConverter getBounds()
	{
		if (this.items.isEmpty())
			return new com.belnevo.sfxnet.internal.RectangleConverter();
		float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
		for (StripItem item : this.items)
		{
			com.belnevo.sfxnet.internal.RectangleConverter b = item.getBounds();
			left = Math.min(left, b.getLeft().mValue);
			top = Math.min(top, b.getTop().mValue);
			right = Math.max(right, b.getRight().mValue);
			bottom = Math.max(bottom, b.getBottom().mValue);
		}
		return new com.belnevo.sfxnet.internal.RectangleConverter(new com.belnevo.sfxnet.System.Single(left), new com.belnevo.sfxnet.System.Single(top), new com.belnevo.sfxnet.System.Single(right - left), new com.belnevo.sfxnet.System.Single(bottom - top));
	}

	public Enumerator getEnumerator()
	{
		return new ListEnumerator<StripItem>(this.items);
	}

	public ax getItemEnumerator()
	{
		final Enumerator enumerator = this.getEnumerator();
		return new ax()
		{
			public java.lang.Object aW() { return enumerator.getCurrent(); }
			public com.belnevo.sfxnet.System.Boolean aX() { return enumerator.moveNext(); }
			public void aY() { enumerator.reset(); }
		};
	}
}
