package com.belnevo.sfxnet.internal;

import com.belnevo.AdjustableArrowCap;

/**
 * Converts arrow caps between the public AdjustableArrowCap and the NativeAdjustableArrowCap the
 * annotation objects keep; null maps to null both ways, and both sides share the native object.
 */
public final class ArrowCapConverter
{
	private ArrowCapConverter()
	{
	}

	public static AdjustableArrowCap toApi(NativeAdjustableArrowCap cap)
	{
		return (AdjustableArrowCap) AdjustableArrowCap.Resolver.getAPIObject(cap);
	}

	public static NativeAdjustableArrowCap toInternal(AdjustableArrowCap cap)
	{
		return (NativeAdjustableArrowCap) AdjustableArrowCap.Resolver.getNETObject(cap);
	}
}
