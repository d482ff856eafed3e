package com.belnevo.sfxnet.internal;

import java.awt.image.BufferedImage;

/**
 * How an image's pixels are recoloured when drawn (.NET's ImageAttributes): a colour matrix per
 * kind of drawing (ColorAdjustType), a wrap mode for the image's edges. Graphics draws an image
 * through apply, which uses the Bitmap matrix, or the Default one where Bitmap has none.
 */
public class ImageAttributes extends com.belnevo.sfxnet.System.Object
{
	private final ColorMatrix[] matrices = new ColorMatrix[ColorAdjustType.Any.mUnderlyingValue.mValue + 1];
	private final int[] flags = new int[matrices.length];
	private int wrapMode = WrapMode.Clamp.mUnderlyingValue.mValue;

	public void setColorMatrix(ColorMatrix matrix)
	{
		setColorMatrix(matrix, ColorMatrixFlag.Default.mUnderlyingValue.mValue, ColorAdjustType.Default.mUnderlyingValue.mValue);
	}

	public void setColorMatrix(ColorMatrix matrix, int flag, int type)
	{
		matrices[type] = matrix;
		flags[type] = flag;
	}

	public void setColorMatrix(ColorMatrix matrix, ColorMatrixFlag.Underlying flag, ColorAdjustType.Underlying type)
	{
		setColorMatrix(matrix, flag.mValue, type.mValue);
	}

	public void clearColorMatrix(int type)
	{
		matrices[type] = null;
	}

	private ColorMap[] remapTable;
	private com.belnevo.sfxnet.System.Drawing.Color colorKeyLow;
	private com.belnevo.sfxnet.System.Drawing.Color colorKeyHigh;

	/**
	 * The colour remap table and the transparent colour range (.NET SetRemapTable, SetColorKey),
	 * which apply uses before the colour matrix.
	 */
	public void setRemapTable(ColorMap[] map) { remapTable = map; }
	public ColorMap[] getRemapTable() { return remapTable; }
	public void setColorKey(com.belnevo.sfxnet.System.Drawing.Color low, com.belnevo.sfxnet.System.Drawing.Color high) { colorKeyLow = low; colorKeyHigh = high; }

	public int getWrapMode() { return wrapMode; }
	public void setWrapMode(int value) { wrapMode = value; }
	public void setWrapMode(WrapMode.Underlying value) { wrapMode = value.mValue; }

	/**
	 * The image with the colour key's pixels (each of red, green and blue within the key's range)
	 * made transparent, the remap table's old colours replaced by their new ones, then recoloured
	 * by the Bitmap (else Default) matrix; the image itself when none of these is set. With
	 * SkipGrays the grey pixels (red, green and blue equal) keep their colour.
	 */
	public BufferedImage apply(BufferedImage image)
	{
		int type = matrices[ColorAdjustType.Bitmap.mUnderlyingValue.mValue] != null ? ColorAdjustType.Bitmap.mUnderlyingValue.mValue : ColorAdjustType.Default.mUnderlyingValue.mValue;
		ColorMatrix m = matrices[type];
		if (m == null && remapTable == null && colorKeyLow == null)
		{
			return image;
		}
		boolean skipGrays = flags[type] == ColorMatrixFlag.SkipGrays.mUnderlyingValue.mValue;
		int w = image.getWidth(), h = image.getHeight();
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		int[] row = new int[w];
		for (int y = 0; y < h; y++)
		{
			image.getRGB(0, y, w, 1, row, 0, w);
			for (int x = 0; x < w; x++)
			{
				int p = row[x] = remap(row[x]);
				int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
				if (m != null && !(skipGrays && r == g && g == b))
				{
					row[x] = m.transform(p);
				}
			}
			out.setRGB(0, y, w, 1, row, 0, w);
		}
		return out;
	}

	/** A pixel after the colour key (transparent within the key's range) and the remap table. */
	private int remap(int p)
	{
		boolean keyed = colorKeyLow != null;
		for (int s = 0; keyed && s < 24; s += 8)
			keyed = ((p >> s) & 0xff) >= ((colorKeyLow.toArgb().mValue >> s) & 0xff) && ((p >> s) & 0xff) <= ((colorKeyHigh.toArgb().mValue >> s) & 0xff);
		if (keyed)
			return 0;
		for (int i = 0; remapTable != null && i < remapTable.length; i++)
			if (p == remapTable[i].getOldColor().toArgb().mValue)
				return remapTable[i].getNewColor().toArgb().mValue;
		return p;
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		ImageAttributes a = new ImageAttributes();
		System.arraycopy(matrices, 0, a.matrices, 0, matrices.length);
		System.arraycopy(flags, 0, a.flags, 0, flags.length);
		a.wrapMode = wrapMode;
		a.remapTable = remapTable;
		a.colorKeyLow = colorKeyLow;
		a.colorKeyHigh = colorKeyHigh;
		return a;
	}

	public void dispose()
	{
	}
}
