package com.belnevo.sfxnet.internal;

/**
 * How a two-colour gradient spreads along its length (.NET System.Drawing.Drawing2D.Blend): at each
 * position (0 to 1 along the gradient) the factor says how far from the start colour to the end
 * colour the blend has gone (0 start colour, 1 end colour).
 */
public class Blend extends com.belnevo.sfxnet.System.Object
{
	private float[] factors;
	private float[] positions;

	public Blend(int count)
	{
		factors = new float[count];
		positions = new float[count];
	}

	public Blend(com.belnevo.sfxnet.System.Int32 count) { this(count.mValue); }

	public float[] getFactors() { return factors; }
	public void setFactors(float[] value) { factors = value; }
	public float[] getPositions() { return positions; }
	public void setPositions(float[] value) { positions = value; }
	public void setFactors(com.belnevo.sfxnet.System.Single[] value) { factors = toFloats(value); }
	public void setPositions(com.belnevo.sfxnet.System.Single[] value) { positions = toFloats(value); }

	private static float[] toFloats(com.belnevo.sfxnet.System.Single[] value)
	{
		float[] f = new float[value.length];
		for (int i = 0; i < f.length; i++)
		{
			f[i] = value[i].mValue;
		}
		return f;
	}
}
