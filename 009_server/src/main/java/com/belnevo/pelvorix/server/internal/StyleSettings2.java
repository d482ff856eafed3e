/*
 * Value-style holder of three references, a resource set, a short buffer and a buffer reader, with
 * member-wise copy, equality and hashing. Copying through assignFrom copies references, so copies
 * share the referenced objects. Equality needs the same type and, field by field, both null or
 * equal by equalsBoxed; the hash combines the hashes of the non-null fields, so equal instances
 * hash alike when each field type's equalsBoxed and getHashCodeValue agree.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Int32;

public final class StyleSettings2 extends com.belnevo.sfxnet.internal.StructBase
{

	public com.belnevo.sfxnet.internal.ResourceSet layoutSpec = (com.belnevo.sfxnet.internal.ResourceSet)null;

	public ShortBuffer markerSpec = (ShortBuffer)null;

	public com.belnevo.sfxnet.internal.ShortBufferReader dataRange = (com.belnevo.sfxnet.internal.ShortBufferReader)null;

	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object for_assignment)
	{
		super.assignFrom((StyleSettings2)for_assignment);
		this.layoutSpec = ((StyleSettings2)for_assignment).layoutSpec;
		this.markerSpec = ((StyleSettings2)for_assignment).markerSpec;
		this.dataRange = ((StyleSettings2)for_assignment).dataRange;
		return this;
	}

	/**
	 * Same as assignFrom with the result typed; it returns this, not a new object.
	 */
	public StyleSettings2 copyFrom(StyleSettings2 source)
	{
		return ((StyleSettings2)assignFrom(source));
	}

	/**
	 * A separate object made by the base's cloneObject; copyAsBase hands out the same kind of
	 * clone.
	 */
	public StyleSettings2 duplicate()
	{
		return ((StyleSettings2)cloneObject());
	}

	/**
	 * initialize does nothing here, so every field of a new instance is null.
	 */
	public StyleSettings2()
	{
		initialize();
	}

	/**
	 * Fills every slot with its own new default instance, so a count of 3 gives three distinct
	 * objects with all fields null; a negative count makes the array creation throw
	 * NegativeArraySizeException before the loop runs.
	 */
	public static StyleSettings2[] createArray(com.belnevo.sfxnet.System.Int32 count)
	{
		StyleSettings2[] m = new StyleSettings2[count.mValue];
		com.belnevo.sfxnet.System.Int32 i = new com.belnevo.sfxnet.System.Int32(0);
		while ((Int32.lessThan(i, count).mValue))
		{
			m[i.mValue] = new StyleSettings2();
			Int32.increment(i);
		}
		return m;
	}

	protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
	{
		if ((com.belnevo.sfxnet.System.Object.equal(obj, (com.belnevo.sfxnet.System.Object)null).mValue))
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if ((com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof StyleSettings2)).mValue))
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		// Null on this side matches only null on the other side; otherwise the comparison goes to
		// this field's equalsBoxed.
		if ((this.layoutSpec == null) ? (((StyleSettings2)obj).layoutSpec != null) : (com.belnevo.sfxnet.System.Boolean.not(this.layoutSpec.equalsBoxed(((StyleSettings2)obj).layoutSpec)).mValue))
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if ((this.markerSpec == null) ? (((StyleSettings2)obj).markerSpec != null) : (com.belnevo.sfxnet.System.Boolean.not(this.markerSpec.equalsBoxed(((StyleSettings2)obj).markerSpec)).mValue))
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if ((this.dataRange == null) ? (((StyleSettings2)obj).dataRange != null) : (com.belnevo.sfxnet.System.Boolean.not(this.dataRange.equalsBoxed(((StyleSettings2)obj).dataRange)).mValue))
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	protected com.belnevo.sfxnet.System.Int32 computeHash()
	{
		// Starts at zero and passes each non-null field's hash to Int32.combine with h, so an
		// instance with all fields null hashes to zero.
		com.belnevo.sfxnet.System.Int32 h = new com.belnevo.sfxnet.System.Int32(0);
		if (this.layoutSpec != null) Int32.combine(h, this.layoutSpec.getHashCodeValue());
		if (this.markerSpec != null) Int32.combine(h, this.markerSpec.getHashCodeValue());
		if (this.dataRange != null) Int32.combine(h, this.dataRange.getHashCodeValue());
		return (h);
	}

	public void initialize()
	{
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}

	public com.belnevo.sfxnet.internal.StructBase copyAsBase()
	{
		return duplicate();
	}

}
