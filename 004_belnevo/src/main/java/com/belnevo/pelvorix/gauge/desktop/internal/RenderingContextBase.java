package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.sfxnet.internal.AnimationHost;
import com.belnevo.sfxnet.internal.Dimensions;

/**
 * A rendering context on a control: its size is the control's, and it keeps the licence the
 * gauge drew under.
 */
public abstract class RenderingContextBase extends ContextBase
{
	private AnimationHost target;
	private SfxLicense license;

	protected RenderingContextBase(AnimationHost target, SfxLicense license)
	{
		this.target = target;
		this.license = license;
	}

	public AnimationHost getTarget()
	{
		return target;
	}

	public SfxLicense getLicense()
	{
		return license;
	}

	public Dimensions getDimensions()
	{
		return new Dimensions(target.getWidth(), target.getHeight());
	}

	/** Shares the other context's control and licence. */
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		this.target = ((RenderingContextBase) obj).target;
		this.license = ((RenderingContextBase) obj).license;
		return this;
	}
}
