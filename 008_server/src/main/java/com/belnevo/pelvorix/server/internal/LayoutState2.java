/*
 * Value-type record of a count, a depth, an index and a Rectangle region, with field-by-field
 * assign, equality and hashing so copies compare equal.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.IEnumValue;

public final class LayoutState2 extends IEnumValue
{
	public int count = 0;
	public int depth = 0;
	public int index = 0;
	/**
	 * Owned by this object: assign copies bounds into it rather than taking the other rectangle.
	 */
	public Rectangle region = new Rectangle();

	public LayoutState2()
	{
		init();
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((LayoutState2)value);

		count = ((LayoutState2)value).count;
		depth = ((LayoutState2)value).depth;
		index = ((LayoutState2)value).index;
		region.assignBounds(((LayoutState2)value).region);

		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();
		resetRegion();
	}

	public void resetRegion()
	{
		region = new Rectangle();
	}

	/**
	 * Overwrites this object in place and returns it, whereas copyState yields a new one through
	 * cloneValue.
	 */
	public LayoutState2 copyFrom(LayoutState2 value)
	{
		return (LayoutState2)assign((com.belnevo.sfxnet.System.Object)value);
	}

	public LayoutState2 copyState()
	{
		return (LayoutState2)cloneValue();
	}

	/**
	 * Each slot gets its own new instance, so no entry is null; size 0 gives an empty array.
	 */
	public static LayoutState2[] createArray(int size)
	{
		LayoutState2[] arrayList = new LayoutState2[size];

		for (int i = 0; i < size; ++i)
		{
			arrayList[i] = new LayoutState2();
		}

		return arrayList;
	}

	/**
	 * Equal only to another LayoutState2 with the same count, depth, index and region bounds; null
	 * or another type gives false.
	 */
	protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (!(obj instanceof LayoutState2))
		{
			return false;
		}

		if (count != ((LayoutState2)obj).count)
		{
			return false;
		}

		if (depth != ((LayoutState2)obj).depth)
		{
			return false;
		}

		if (index != ((LayoutState2)obj).index)
		{
			return false;
		}

		if (!region.equalsBounds(((LayoutState2)obj).region.cloneBounds()))
		{
			return false;
		}

		return true;
	}

	/**
	 * Sums the four field hashes, so values equal under valueEquals hash alike even when the int
	 * sum wraps.
	 */
	protected int valueHash()
	{
		int code = 0;

		code += Int32.valueOf(count).getHashCode().mValue;
		code += Int32.valueOf(depth).getHashCode().mValue;
		code += Int32.valueOf(index).getHashCode().mValue;
		code += region.getHashCode();
		return code;
	}

	public void init()
	{
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Lets generic IEnumValue code copy the record through copyState.
	 */
	public IEnumValue duplicate()
	{
		return copyState();
	}
}
