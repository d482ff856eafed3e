/*
 * Presents an ItemCollection in property views. convertTo sums it up as a string, getProperties
 * exposes one descriptor per element, and hasItems reports whether the described property holds a
 * non-empty collection. Values passed to convertTo and getProperties are cast to ItemCollection.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ListItemPropertyDescriptor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.ItemCollection;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.NetException;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ListItemsTypeConverter extends TypeConverter implements Serializable
{
	@Override
	public Object convertTo(TypeDescriptorContext context, CultureInfo culture, Object value, Type destType)
	{
		// Only String targets are handled here; every other destination type goes to the base
		// converter.
		if (Type.notEquals(destType, Type.fromClass(String.class)).mValue)
		{
			return super.convertTo(context, culture, value, destType);
		}

		if (Object.areEqual(value, (Object)null).mValue)
		{
			return new String("[NULL]");
		}
		// Formats the count with the current culture, not the culture argument, so a collection of
		// 3 elements becomes "3 Items".
		return String.concat(((ItemCollection)value).getCount().format(CultureInfo.getCurrentCulture()), new String(" Items"));
	}

	public PropertyDescriptorCollection getProperties(TypeDescriptorContext context, Object value, Attribute[] attributes)
	{
		List list1 = new List();
		Int32 num = new Int32(0);
		Enumerator enumerator = ((ItemCollection)value).getEnumerator();
		try
		{
			// num starts at 0 and rises after each element, so the first element's descriptor gets
			// index 0, the second gets 1, and so on. An empty collection yields an empty
			// descriptor collection.
			for (; (Boolean.areEqual(enumerator.moveNext(), new Boolean(true))).mValue; Int32.increment(num))
			{
				Object obj2 = enumerator.getCurrent();
				list1.Add(new ListItemPropertyDescriptor(obj2, num.copy()));
			}
		}
		finally
		{
		}
		PropertyDescriptor[] descriptions = (PropertyDescriptor[])list1.toArray();
		return new PropertyDescriptorCollection(descriptions);
	}

	public Boolean hasItems(TypeDescriptorContext context)
	{
		if (Object.areEqual(context, (TypeDescriptorContext)null).mValue)
		{
			return new Boolean(false);
		}

		if (Object.areEqual(context.getInstance(), (Object)null).mValue)
		{
			return new Boolean(false);
		}

		// A null context, instance or property descriptor makes the answer false without reading
		// the value.
		if (PropertyDescriptor.areEqual(context.getPropertyDescriptor(), (PropertyDescriptor)null).mValue)
		{
			return new Boolean(false);
		}

		try
		{
			Object obj2 = context.getPropertyDescriptor().getValue(context.getInstance());
			if (Object.areEqual(obj2, (Object)null).mValue)
			{
				return new Boolean(false);
			}
			// Returns true only when the collection read through the descriptor has a count above
			// 0.
			return Int32.greaterThan(((ItemCollection)obj2).getCount(), new Int32(0));
		}
		catch (NetException exception)
		{
			// A NetException while reading the value triggers a debug assertion with its message,
			// and execution then falls through to return false.
			Debug.assertCondition(new Boolean(false), new String(exception.getMessageText()));
		}
		return new Boolean(false);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}


	private static final long serialVersionUID = 626481106L;


	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		oos.write(0x0);

	}
	private void readObject(ObjectInputStream ois)
			throws IOException, ClassNotFoundException
	{
		byte version = ois.readByte();

	}
}
