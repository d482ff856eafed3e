/*
 * Counting enumerator over a fixed limit: the constructor and reset both set the position to -1,
 * cD checks the position against limit - 1 before calling Int32.at on it, and cF returns the
 * position object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;

// Enumerates 0 .. limit - 1; the position starts before the first value
public final class IntRangeEnumerator extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.gj
{
	private com.belnevo.sfxnet.System.Int32 limit = new com.belnevo.sfxnet.System.Int32(0);
	private com.belnevo.sfxnet.System.Int32 position = new com.belnevo.sfxnet.System.Int32(0);
	public IntRangeEnumerator(com.belnevo.sfxnet.System.Int32 size)
	{
		this.limit.assign(size);
		this.position.assign(com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)));
	}
	public com.belnevo.sfxnet.System.Object cF()
	{
		// Returns the position field object itself, not a copy of it.
		return (com.belnevo.sfxnet.System.Object)this.getPosition();
	}
	private com.belnevo.sfxnet.System.Int32 getPosition()
	{
		return position;
	}
	/**
	 * Returns false without touching the position once the position is no longer below limit - 1;
	 * with limit 0, the first call already compares -1 < -1 and returns false.
	 */
	public com.belnevo.sfxnet.System.Boolean cD()
	{
		if (com.belnevo.sfxnet.System.Int32.less(this.position, com.belnevo.sfxnet.System.Int32.opSubtraction(this.limit, new com.belnevo.sfxnet.System.Int32(1))).mValue)
		{
			com.belnevo.sfxnet.System.Int32.at(this.position);
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return new com.belnevo.sfxnet.System.Boolean(false);
	}
	public void reset()
	{
		this.position.assign(com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1)));
	}
		
	/**
	 * Copies the values into this instance's own Int32 objects through assign, instead of sharing
	 * the source's objects.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
	{
		super.copyFrom((IntRangeEnumerator)from);
		limit.assign(((IntRangeEnumerator)from).limit);
		position.assign(((IntRangeEnumerator)from).position);
		return this;
	}
	/**
	 * Replaces both fields with new Int32 objects rather than assigning into the existing ones.
	 */
	@Override
	public void reinitializeFields()
	{
  		super.reinitializeFields();
		limit = new com.belnevo.sfxnet.System.Int32();
		position = new com.belnevo.sfxnet.System.Int32();
		
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
