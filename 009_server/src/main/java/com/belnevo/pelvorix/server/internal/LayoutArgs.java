/*
 * Carries the mutable state of one layout pass: the adornment host and context, the graphics
 * target, several Bounds slots, two flags and the layout flags. The constructor seeds baseline,
 * pending and cache from the given rectangle. applyBorder asks the host to place a Border
 * adornment and takes the resulting bounds into pending. All fields are public and are read and
 * written directly by callers.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.server.internal.Internal.LayoutFlag;

public final class LayoutArgs extends com.belnevo.sfxnet.System.EventArgs
{
	public AdornmentHost2 host = (AdornmentHost2)null;

	public AdornmentHost context = (AdornmentHost)null;

	/**
	 * The working rectangle. applyBorder replaces it with the bounds the host returns for the
	 * border.
	 */
	public com.belnevo.sfxnet.internal.Bounds pending = new com.belnevo.sfxnet.internal.Bounds();

	public com.belnevo.sfxnet.internal.Bounds snapshot = new com.belnevo.sfxnet.internal.Bounds();

	public com.belnevo.sfxnet.internal.Bounds cache = new com.belnevo.sfxnet.internal.Bounds();

	public com.belnevo.sfxnet.internal.Bounds baseline = new com.belnevo.sfxnet.internal.Bounds();

	public GraphicsContext target = (GraphicsContext)null;

	public com.belnevo.sfxnet.internal.Bounds savedState = new com.belnevo.sfxnet.internal.Bounds();

	public com.belnevo.sfxnet.internal.Bounds workState = new com.belnevo.sfxnet.internal.Bounds();

	public com.belnevo.sfxnet.System.Boolean dirty = new com.belnevo.sfxnet.System.Boolean(false);

	public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);

	public LayoutFlag.Underlying layoutFlags = new LayoutFlag.Underlying();

	public void applyBorder()
	{
		// baseline records pending as it stood before the border is placed. dirty is cleared even
		// when no placement happens.
		this.baseline.set(this.pending);
		this.dirty = new com.belnevo.sfxnet.System.Boolean(false);
		// Placement happens only while enabled is true and a host exists. Otherwise pending stays
		// as it was.
		if (this.enabled.mValue && com.belnevo.sfxnet.System.Object.notEqual(this.host, (AdornmentHost2)null).mValue)
		{
			com.belnevo.sfxnet.internal.Bounds copy = this.pending.copy();
			AdornmentHost2.AdornmentPlacement placement = new AdornmentHost2.AdornmentPlacement(AdornmentItem.Border.mUnderlyingValue, this.pending, copy, new com.belnevo.sfxnet.System.Int32(1));
			this.host.place(placement);
			// The host's bounds are written into pending, so any later step sees the rectangle as
			// it is after the border.
			this.pending.assign(placement.bounds);
			copy.assign(placement.anchor);
		}
	}
	/**
	 * Only baseline, pending and cache are taken from rect. snapshot, savedState and workState
	 * keep their fresh Bounds. enabled and dirty both start true, so the first applyBorder with a
	 * host runs placement.
	 */
	public LayoutArgs(AdornmentHost2 host, AdornmentHost context, com.belnevo.sfxnet.internal.Bounds rect, GraphicsContext target, LayoutFlag.Underlying flags)
	{
		this.host = host;
		this.context = context;
		this.baseline.set(rect);
		this.pending.set(rect);
		this.cache.set(rect);
		this.target = target;
		this.enabled = new com.belnevo.sfxnet.System.Boolean(true);
		this.dirty = new com.belnevo.sfxnet.System.Boolean(true);
		this.layoutFlags.assign(flags);
	}
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
	{
		super.copyFrom((LayoutArgs)other);
		// host, context and target are shared by reference. The Bounds fields, the flags and the
		// layout flags are written into this object's own instances.
		this.host = ((LayoutArgs)other).host;
		this.context = ((LayoutArgs)other).context;
		this.pending.set(((LayoutArgs)other).pending);
		this.snapshot.set(((LayoutArgs)other).snapshot);
		this.cache.set(((LayoutArgs)other).cache);
		this.baseline.set(((LayoutArgs)other).baseline);
		this.target = ((LayoutArgs)other).target;
		this.savedState.set(((LayoutArgs)other).savedState);
		this.workState.set(((LayoutArgs)other).workState);
		this.dirty.setBool(((LayoutArgs)other).dirty);
		this.enabled.setBool(((LayoutArgs)other).enabled);
		this.layoutFlags.assign(((LayoutArgs)other).layoutFlags);
		com.belnevo.sfxnet.System.Object object = this;
		return object;
	}
	@Override
	public void reinitializeFields()
	{
		// Recreates every Bounds, flag and layout-flag field. The references host, context and
		// target are left as they are.
		super.reinitializeFields();
		this.pending = new com.belnevo.sfxnet.internal.Bounds();
		this.snapshot = new com.belnevo.sfxnet.internal.Bounds();
		this.cache = new com.belnevo.sfxnet.internal.Bounds();
		this.baseline = new com.belnevo.sfxnet.internal.Bounds();
		this.savedState = new com.belnevo.sfxnet.internal.Bounds();
		this.workState = new com.belnevo.sfxnet.internal.Bounds();
		this.dirty = new com.belnevo.sfxnet.System.Boolean();
		this.enabled = new com.belnevo.sfxnet.System.Boolean();
		this.layoutFlags = new LayoutFlag.Underlying();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
