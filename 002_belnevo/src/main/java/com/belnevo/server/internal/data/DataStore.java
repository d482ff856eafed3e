/*
 * Holds a data provider's field descriptors in a fixed order, read by index or walked with either
 * the library's enumerator or a Java iterator; both walk the same private copy, so later changes
 * to the caller's array never show.
 */
package com.belnevo.server.internal.data;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The schema of a data provider: its field descriptors in field order, read-only once made.
 */
public final class DataStore extends com.belnevo.sfxnet.System.Object implements IEnumerable<PropertyDescriptor>, java.lang.Iterable<PropertyDescriptor>
{
	private final PropertyDescriptor[] descriptors;

	public DataStore(PropertyDescriptor[] descriptors)
	{
		// A null array gives an empty schema, so getCount returns 0 and both enumerations end at
		// once.
		this.descriptors = descriptors == null ? new PropertyDescriptor[0] : descriptors.clone();
	}

	public int getCount()
	{
		return this.descriptors.length;
	}

	public PropertyDescriptor getItemT(int index)
	{
		return this.descriptors[index];
	}

	public IEnumerator<PropertyDescriptor> getEnumerator()
	{
		return new IEnumerator<PropertyDescriptor>()
		{
			// Starts before the first item: moveNext must run once before getCurrent, or the index
			// -1 is out of range.
			private int index = -1;

			public boolean moveNext() { return ++this.index < descriptors.length; }

			public PropertyDescriptor getCurrent() { return descriptors[this.index]; }
		};
	}

	public java.util.Iterator<PropertyDescriptor> iterator()
	{
		return java.util.Arrays.asList(this.descriptors).iterator();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8_Lib();
	}
}
