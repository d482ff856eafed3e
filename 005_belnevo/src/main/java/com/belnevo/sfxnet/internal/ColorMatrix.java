package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Single;

/**
 * A 5x5 matrix that recolours pixels (.NET's ColorMatrix): a pixel's (r, g, b, a, 1), each in 0..1,
 * times the matrix gives the new (r, g, b, a). Row 3 weighs alpha (Matrix33 scales it), row 4 adds
 * offsets. A new matrix is the identity.
 */
public class ColorMatrix extends com.belnevo.sfxnet.System.Object
{
	private final float[][] m = new float[5][5];

	public ColorMatrix()
	{
		for (int i = 0; i < 5; i++)
		{
			m[i][i] = 1f;
		}
	}

	public ColorMatrix(float[][] values)
	{
		for (int i = 0; i < 5; i++)
		{
			System.arraycopy(values[i], 0, m[i], 0, 5);
		}
	}

	public ColorMatrix(Single[][] values)
	{
		for (int i = 0; i < 5; i++)
		{
			for (int j = 0; j < 5; j++)
			{
				m[i][j] = values[i][j].mValue;
			}
		}
	}

	public void setMatrix00(Single value) { m[0][0] = value.mValue; }
	public void setMatrix11(Single value) { m[1][1] = value.mValue; }
	public void setMatrix22(Single value) { m[2][2] = value.mValue; }
	public void setMatrix00(float value) { m[0][0] = value; }
	public void setMatrix11(float value) { m[1][1] = value; }
	public void setMatrix22(float value) { m[2][2] = value; }
	public void setMatrix33(float value) { m[3][3] = value; }
	public void setMatrix33(Single value) { m[3][3] = value.mValue; }
	public void setMatrix44(Single value) { m[4][4] = value.mValue; }
	public void setMatrix40(Single value) { m[4][0] = value.mValue; }
	public void setMatrix41(Single value) { m[4][1] = value.mValue; }
	public void setMatrix42(Single value) { m[4][2] = value.mValue; }

	// Names callers give the alpha scale and the colour offsets.
	public void setAlpha(Single value) { m[3][3] = value.mValue; }
	public void setRedScale(Single value) { setMatrix00(value); }
	public void setGreenScale(Single value) { setMatrix11(value); }
	public void setBlueScale(Single value) { setMatrix22(value); }
	public void setAlphaScale(Single value) { setMatrix33(value); }
	public void setOpacity(float value) { m[3][3] = value; }
	public void setOpacity(Single value) { m[3][3] = value.mValue; }
	public void setRedOffset(Single value) { m[4][0] = value.mValue; }
	public void setGreenOffset(Single value) { m[4][1] = value.mValue; }
	public void setBlueOffset(Single value) { m[4][2] = value.mValue; }

	/**
	 * The pixel (packed ARGB) recoloured, each channel clamped to 0..255.
	 */
	public int transform(int argb)
	{
		float[] v = { ((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f, ((argb >>> 24) & 0xff) / 255f, 1f };
		int[] out = new int[4];
		for (int j = 0; j < 4; j++)
		{
			float s = 0f;
			for (int i = 0; i < 5; i++)
			{
				s += v[i] * m[i][j];
			}
			out[j] = Math.max(0, Math.min(255, Math.round(s * 255f)));
		}
		return (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone() { return new ColorMatrix(m); }
}
