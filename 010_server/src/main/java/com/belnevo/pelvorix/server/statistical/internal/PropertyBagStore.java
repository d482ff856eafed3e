package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/**
 * The statistical extension's PropertyStore over the core's ChartPropertyBag, which reads and
 * writes with the same calls: each exchange hands the value (and its default) to the bag and takes
 * back what the bag holds after the call. The bag's flags are the persist flags.
 */
public class PropertyBagStore implements PropertyStore
{
	private final ChartPropertyBag bag;

	public PropertyBagStore(ChartPropertyBag bag)
	{
		this.bag = bag;
	}

	/** The core's bag this store reads and writes. */
	public ChartPropertyBag getBag() { return bag; }

	public Int32 getVersion() { return new Int32(bag.getVersion()); }

	public void setVersion(Int32 value) { bag.setBuild(value.mValue); }

	public int getContents() { return bag.getContents(); }

	public PersFlags.Underlying getPersistFlags() { return PersFlags.Underlying.fromInt(bag.getFlags()); }

	public Boolean exchange(BoolParameter p)
	{
		ChartPropertyBag.BooleanProperty holder = new ChartPropertyBag.BooleanProperty(p.name.mValue, p.value.mValue, p.defaultValue.mValue);
		boolean found = bag.setBooleanProperty(holder);
		p.value = new Boolean(holder.value);
		return new Boolean(found);
	}

	public Boolean exchange(IntParameter p)
	{
		ChartPropertyBag.IntPairProperty holder = new ChartPropertyBag.IntPairProperty(p.name.mValue, p.value.mValue, p.defaultValue.mValue);
		boolean found = bag.setIntPairProperty(holder);
		p.value = new Int32(holder.value);
		return new Boolean(found);
	}

	public Boolean exchange(DoubleProperty p)
	{
		ChartPropertyBag.DoubleRangeProperty holder = new ChartPropertyBag.DoubleRangeProperty(p.name.mValue, p.value.mValue, p.defaultValue.mValue);
		boolean found = bag.setDoubleRangeProperty(holder);
		p.value = new Double(holder.value);
		return new Boolean(found);
	}

	public Boolean exchange(StringProperty p)
	{
		ChartPropertyBag.StringProperty holder = new ChartPropertyBag.StringProperty(p.name.mValue, p.value == null ? null : p.value.mValue);
		boolean found = bag.setStringProperty(holder);
		p.value = holder.value == null ? null : new String(holder.value);
		return new Boolean(found);
	}

	public Boolean exchange(ColorProperty p)
	{
		ChartPropertyBag.ColorProperty holder = new ChartPropertyBag.ColorProperty(p.name.mValue, p.value);
		boolean found = bag.setColorProperty(holder);
		p.value = holder.color;
		return new Boolean(found);
	}

	public Enum exchange(String name, Enum value, Enum defaultValue)
	{
		return bag.resolveEnum(name.mValue, value, defaultValue);
	}

	public Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags)
	{
		if ((flags.mValue & ObjFlags.Underlying.Collection) != 0 && (value == null || value instanceof com.belnevo.sfxnet.System.Collections.CollectionBase))
			return exchangeItems(name.mValue, (com.belnevo.sfxnet.System.Collections.CollectionBase) value);
		return bag.resolveValue(name == null ? null : name.mValue, value, typeName == null ? null : typeName.mValue, flags.mValue);
	}

	/**
	 * A collection (ObjFlags.Collection) goes as its type, its count and then each item with its
	 * type, so reading makes the collection and items of the types written (none for none); a
	 * collection read shorter than it was is cut.
	 */
	private Object exchangeItems(java.lang.String name, com.belnevo.sfxnet.System.Collections.CollectionBase list)
	{
		ChartPropertyBag.StringProperty type = new ChartPropertyBag.StringProperty(name + "Type", list == null ? null : list.getClass().getName());
		bag.setStringProperty(type);
		if (type.value == null)
			return null;
		if (list == null || !list.getClass().getName().equals(type.value))
		{
			try
			{
				list = (com.belnevo.sfxnet.System.Collections.CollectionBase) Class.forName(type.value).getConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}
		ChartPropertyBag.IntPairProperty count = new ChartPropertyBag.IntPairProperty(name + "Count", list.getCount().mValue, -1);
		bag.setIntPairProperty(count);
		for (int i = 0; i < count.value; i++)
		{
			Object item = i < list.getCount().mValue ? list.getItemObject(new Int32(i)) : null;
			Object read = bag.resolveValue(name + i, item, null, ObjFlags.Underlying.External);
			if (i >= list.getCount().mValue)
				list.add(read);
			else if (read != item)
				list.setItemObject(new Int32(i), read);
		}
		while (list.getCount().mValue > count.value)
			list.removeAt(new Int32(list.getCount().mValue - 1));
		return list;
	}
}
