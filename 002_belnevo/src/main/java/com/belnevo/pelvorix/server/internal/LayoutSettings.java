/*
 * Mutable value holding an enabled flag, four edge amounts and a spacing, all false or zero after
 * construction or reset. Copies go through _shallowCopyFrom (field by field) or clone, and
 * equality and hashing both cover the same six fields, so equal settings hash alike.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public final class LayoutSettings extends CloneableValue
{
	public boolean enabled = false;
	public int left = 0;
	public int top = 0;
	public int right = 0;
	public int bottom = 0;
	public int spacing = 0;
	public LayoutSettings()
	{
		reset();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
	{
		super._shallowCopyFrom((LayoutSettings)object);
		enabled = ((LayoutSettings)object).enabled;
		left = ((LayoutSettings)object).left;
		top = ((LayoutSettings)object).top;
		right = ((LayoutSettings)object).right;
		bottom = ((LayoutSettings)object).bottom;
		spacing = ((LayoutSettings)object).spacing;
		return this;
	}

	/**
	 * Overwrites this instance with the six fields of value and returns this.
	 */
	public LayoutSettings copyFrom(LayoutSettings value)
	{
		return (LayoutSettings)_shallowCopyFrom(value);
	}

	public LayoutSettings clone()
	{
		return (LayoutSettings)_memberwiseClone();
	}

	public static LayoutSettings[] createArray(int size)
	{
		LayoutSettings[] array = new LayoutSettings[size];
		// Each slot gets its own new instance, so no element is null and changing one never
		// affects another.
		for (int i = 0; i < size; i++)
		{
			array[i] = new LayoutSettings();
		}
		return array;
	}

	protected boolean isEqual(com.belnevo.sfxnet.System.Object obj)
	{
		// A null argument or one of another type compares unequal; otherwise all six fields must
		// match.
		if (com.belnevo.sfxnet.System.Object.op_Equality(obj, null))
		{
			return false;
		}
		if (obj instanceof LayoutSettings == false)
		{
			return false;
		}
		if (enabled != ((LayoutSettings)obj).enabled)
		{
			return false;
		}
		if (left != ((LayoutSettings)obj).left)
		{
			return false;
		}
		if (top != ((LayoutSettings)obj).top)
		{
			return false;
		}
		if (right != ((LayoutSettings)obj).right)
		{
			return false;
		}
		if (bottom != ((LayoutSettings)obj).bottom)
		{
			return false;
		}
		if (spacing != ((LayoutSettings)obj).spacing)
		{
			return false;
		}
		return true;
	}

	protected int computeHashCode()
	{
		// Sums the per-field hashes in int arithmetic, so overflow wraps; because addition ignores
		// order, settings with left and top swapped hash to the same value.
		return 0 + com.belnevo.sfxnet.System.Boolean.valueOf(enabled).GetHashCode() + Int32.valueOf(left).GetHashCode() + Int32.valueOf(top).GetHashCode() + Int32.valueOf(right).GetHashCode() + Int32.valueOf(bottom).GetHashCode() + Int32.valueOf(spacing).GetHashCode();
	}

	public void reset()
	{
		enabled = false;
		left = 0;
		top = 0;
		right = 0;
		bottom = 0;
		spacing = 0;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	public CloneableValue copy()
	{
		return clone();
	}

}
