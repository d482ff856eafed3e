/*
 * Value-type holder for an image border: a settings object, a ResourceLock created alongside it,
 * and a border type, with value-style copy, equality and hashing over all three. setSettings must
 * run before equalsValue or hashValue, because both dereference the two reference fields, which
 * start as null. Copies share the settings and lock objects.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ImageBorderAdornment extends com.belnevo.sfxnet.internal.ValueType
{
	public AdornmentStyleBase borderSettings = (AdornmentStyleBase)null;
	public com.belnevo.sfxnet.internal.ResourceLock fillSettings = (com.belnevo.sfxnet.internal.ResourceLock)null;
	public ImageBorderType.Underlying imageBorderType = new ImageBorderType.Underlying();
	public ImageBorderAdornment()
	{
		init();
	}

	/**
	 * Each call pairs the given settings with a new ResourceLock, replacing any earlier one.
	 */
	public void setSettings(AdornmentStyleBase value)
	{
		this.borderSettings = value;
		this.fillSettings = new com.belnevo.sfxnet.internal.ResourceLock();
	}

	public void init()
	{
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super.copyFrom((ImageBorderAdornment)source);
		// Both reference fields are taken from source as the same objects, so copy and source
		// share settings and lock; only imageBorderType is passed through a.
		this.borderSettings = ((ImageBorderAdornment)source).borderSettings;
		this.fillSettings = ((ImageBorderAdornment)source).fillSettings;
		this.imageBorderType.a(((ImageBorderAdornment)source).imageBorderType);
		return this;
	}

	@Override
	public void reinitializeFields()
	{
		super.reinitializeFields();
		// Only imageBorderType gets a fresh instance; borderSettings and fillSettings keep
		// whatever objects they held.
		this.imageBorderType = new ImageBorderType.Underlying();
	}

	public ImageBorderAdornment assign(ImageBorderAdornment source)
	{
		return (ImageBorderAdornment)copyFrom(source);
	}

	public ImageBorderAdornment copy()
	{
		return (ImageBorderAdornment)copyValue();
	}

	protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object obj_)
	{
		if (com.belnevo.sfxnet.System.Object.equal(obj_, (com.belnevo.sfxnet.System.Object)null).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.negate(new com.belnevo.sfxnet.System.Boolean(obj_ instanceof ImageBorderAdornment)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		// Fields are compared in declaration order: borderSettings by equalsBoxed, fillSettings by
		// Java equals, imageBorderType by equalsValue, and the first mismatch returns false.
		if (com.belnevo.sfxnet.System.Boolean.negate(this.borderSettings.equalsBoxed(((ImageBorderAdornment)obj_).borderSettings)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.negate(new com.belnevo.sfxnet.System.Boolean(this.fillSettings.equals(((ImageBorderAdornment)obj_).fillSettings))).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.negate(this.imageBorderType.equalsValue(((ImageBorderAdornment)obj_).imageBorderType)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	protected Int32 hashValue()
	{
		Int32 num = new Int32(0);
		// Starts from zero and passes the three field hashes to Int32.combine in the same order
		// equalsValue compares them.
		Int32.combine(num, this.borderSettings.netHashCode());
		Int32.combine(num, new Int32(this.fillSettings.hashCode()));
		Int32.combine(num, this.imageBorderType.netHashCode());
		return num;
	}

	public static ImageBorderAdornment[] createArray(Int32 count)
	{
		// A count of zero yields an empty array, and a negative count makes this allocation throw
		// NegativeArraySizeException.
		ImageBorderAdornment[] items = new ImageBorderAdornment[count.mValue];
		Int32 num = new Int32(0);
		while (Int32.less(num, count).mValue)
		{
			// Each slot gets its own new instance, so no element of the result is null.
			items[num.mValue] = new ImageBorderAdornment();
			Int32.at(num);
		}
		return items;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments();
	}

	public com.belnevo.sfxnet.internal.ValueType copyAsValueType()
	{
		return copy();
	}
}
