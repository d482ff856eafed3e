package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;

/**
 * A gradient's blend (.NET's Blend) as the desktop chart's 3D view fills it in: its factors and
 * positions are arrays of Single whose slots the caller sets, then handed to a brush as a Blend.
 */
public class Camera extends com.belnevo.sfxnet.System.Object
{
	private final Single[] factors;
	private final Single[] positions;

	public Camera(Int32 count)
	{
		factors = new Single[count.mValue];
		positions = new Single[count.mValue];
		for (int i = 0; i < count.mValue; i++)
		{
			factors[i] = new Single(0F);
			positions[i] = new Single(0F);
		}
	}

	public Single[] getFactors() { return factors; }

	public Single[] getPositions() { return positions; }

	public static Boolean sameAs(Camera a, Camera b) { return new Boolean(a == b); }

	/** The blend as it stands now. */
	public Blend toBlend()
	{
		Blend blend = new Blend(factors.length);
		blend.setFactors(factors);
		blend.setPositions(positions);
		return blend;
	}
}
