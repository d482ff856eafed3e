package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Single;

import java.awt.geom.AffineTransform;

/**
 * The gauges' name for a transform matrix (Matrix): identity when made without elements, or
 * m11, m12, m21, m22, dx, dy. Copies stay transform states.
 */
public class TransformState extends Matrix
{
	public TransformState()
	{
		super();
	}

	public TransformState(Single m11, Single m12, Single m21, Single m22, Single dx, Single dy)
	{
		super(m11.mValue, m12.mValue, m21.mValue, m22.mValue, dx.mValue, dy.mValue);
	}

	private TransformState(AffineTransform t)
	{
		super(t);
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		return copy();
	}

	@Override
	public TransformState copy()
	{
		return new TransformState(getAffineTransform());
	}
}
