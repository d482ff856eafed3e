/*
 * Event arguments for a hit test, built from the HitTestable that was hit, or from null when the
 * hit was on the background. The hit type comes from the source. When the source is an
 * IIndexedValue, its value is inspected: a GridPosition supplies the column for X and the row for
 * Y, and a Double supplies the distance. Without a GridPosition, both coordinates are -1.
 */
package com.belnevo.pelvorix.server.internal;

public class HitEventArgs3 extends com.belnevo.sfxnet.System.EventArgs
{
	/**
	 * X comes from the point's unit and Y from its group. Both use the same GridPosition test, so they
	 * always take the same branch.
	 */
	public com.belnevo.sfxnet.System.Int32 getX()
	{
		// Returns the column of point, or -1 when point is null. The same holds when the value was
		// not a GridPosition or the source was null.
		return this.point != null ? new com.belnevo.sfxnet.System.Int32(this.point.column) : com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1));
	}
	public com.belnevo.sfxnet.System.Int32 getY()
	{
		return this.point != null ? new com.belnevo.sfxnet.System.Int32(this.point.row) : com.belnevo.sfxnet.System.Int32.opUnaryNegation(new com.belnevo.sfxnet.System.Int32(1));
	}
	private HitType.Underlying hitType = new HitType.Underlying();
	public HitType.Underlying getHitType()
	{
		return hitType;
	}

	private HitTestable source = (HitTestable)null;
	public com.belnevo.sfxnet.System.Object getSource()
	{
		return (com.belnevo.sfxnet.System.Object)source;
	}

	/**
	 * The raw value read from an IIndexedValue source. It is null for any other source.
	 */
	private com.belnevo.sfxnet.System.Object sourceValue = (com.belnevo.sfxnet.System.Object)null;

	/**
	 * Stays 0.0 unless the source's value is a Double.
	 */
	private com.belnevo.sfxnet.System.Double distance = new com.belnevo.sfxnet.System.Double(0.0);
	public com.belnevo.sfxnet.System.Double getDistance()
	{
		return distance;
	}

	private GridPosition point = (GridPosition)null;

	/**
	 * Requires source to be set. point is kept only when the value is a GridPosition and is null
	 * otherwise; distance is touched only for a Double value.
	 */
	private void resolveValue()
	{
		// A source that is not an IIndexedValue leaves sourceValue null, so both type tests that
		// follow fail.
		this.sourceValue = this.source instanceof IIndexedValue ? ((IIndexedValue)this.source).getValue() : null;
		this.point = this.sourceValue instanceof GridPosition ? (GridPosition)this.sourceValue : (GridPosition)null;
		if (this.sourceValue instanceof com.belnevo.sfxnet.System.Double)
			this.distance.set((com.belnevo.sfxnet.System.Double)this.sourceValue);
	}
	public HitEventArgs3(HitTestable hitTestable)
	{
		// distance is set to 0.0 before resolving, so a value that is not a Double leaves it at
		// zero.
		this.distance.set(new com.belnevo.sfxnet.System.Double(0.0));

		this.source = hitTestable;
		// A null source means the hit was on the background. resolveValue is skipped because it
		// reads source.
		if (com.belnevo.sfxnet.System.Object.equal(this.source, (HitTestable)null).mValue)
			this.hitType.assign(HitType.Background.mUnderlyingValue);
		else
		{
			this.hitType.assign(this.source.getHitType());
			this.resolveValue();
		}
	}
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		super.copyFrom((HitEventArgs3)other);
		this.hitType.assign(((HitEventArgs3)other).hitType);
		// source, sourceValue and point are shared with other by reference, while hitType and
		// distance are written into this instance's own objects.
		this.source = ((HitEventArgs3)other).source;
		this.sourceValue = ((HitEventArgs3)other).sourceValue;
		this.distance.set(((HitEventArgs3)other).distance);
		this.point = ((HitEventArgs3)other).point;
		com.belnevo.sfxnet.System.Object object = (com.belnevo.sfxnet.System.Object)this;
		return object;
	}
	@Override
	public void reinitializeFields()
	{
		// Only hitType and distance get new objects. source, sourceValue and point keep their
		// references.
		super.reinitializeFields();
		this.hitType = new HitType.Underlying();
		this.distance = new com.belnevo.sfxnet.System.Double();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
