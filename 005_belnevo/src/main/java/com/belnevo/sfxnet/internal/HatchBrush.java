package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;

import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * Fills with an 8x8 pattern of the foreground colour on the background colour, tiled from the
 * device origin. The regular patterns (lines, grids, diagonals, percentages, checker boards) are
 * computed; the decorative ones (bricks, waves, shingles, ...) are drawn after GDI+'s look.
 */
public class HatchBrush extends Brush
{
	private int hatchStyle;
	private Color foreColor;
	private Color backColor;

	public HatchBrush(int hatchStyle, Color foreColor, Color backColor)
	{
		this.hatchStyle = hatchStyle;
		this.foreColor = foreColor;
		this.backColor = backColor;
	}

	/**
	 * The background is black, as in GDI+.
	 */
	public HatchBrush(int hatchStyle, Color foreColor)
	{
		this(hatchStyle, foreColor, Color.black());
	}

	public HatchBrush(HatchStyle.Underlying hatchStyle, Color foreColor, Color backColor)
	{
		this(hatchStyle.mValue, foreColor, backColor);
	}

	public HatchBrush(HatchStyle.Underlying hatchStyle, Color foreColor)
	{
		this(hatchStyle.mValue, foreColor);
	}

	public int getHatchStyle() { return hatchStyle; }
	public Color getForegroundColor() { return foreColor; }
	public Color getBackgroundColor() { return backColor; }

	/** Ordered-dither thresholds 0..63 for the percentage patterns. */
	private static final int[][] BAYER = {
		{ 0, 32, 8, 40, 2, 34, 10, 42 }, { 48, 16, 56, 24, 50, 18, 58, 26 },
		{ 12, 44, 4, 36, 14, 46, 6, 38 }, { 60, 28, 52, 20, 62, 30, 54, 22 },
		{ 3, 35, 11, 43, 1, 33, 9, 41 }, { 51, 19, 59, 27, 49, 17, 57, 25 },
		{ 15, 47, 7, 39, 13, 45, 5, 37 }, { 63, 31, 55, 23, 61, 29, 53, 21 } };

	/** Rows of the decorative patterns, most significant bit leftmost. */
	private static final int[][] ROWS = new int[53][];
	static
	{
		ROWS[34] = new int[] { 0x80, 0x08, 0x40, 0x02, 0x10, 0x01, 0x20, 0x04 }; // SmallConfetti
		ROWS[35] = new int[] { 0xB1, 0x30, 0x03, 0x1B, 0xD8, 0xC0, 0x0C, 0x8D }; // LargeConfetti
		ROWS[36] = new int[] { 0x81, 0x42, 0x24, 0x18, 0x81, 0x42, 0x24, 0x18 }; // ZigZag
		ROWS[37] = new int[] { 0x00, 0x18, 0xA4, 0x03, 0x00, 0x18, 0xA4, 0x03 }; // Wave
		ROWS[38] = new int[] { 0x01, 0x02, 0x04, 0x08, 0x18, 0x24, 0x42, 0x81 }; // DiagonalBrick
		ROWS[39] = new int[] { 0xFF, 0x80, 0x80, 0x80, 0xFF, 0x08, 0x08, 0x08 }; // HorizontalBrick
		ROWS[40] = new int[] { 0x88, 0x54, 0x22, 0x45, 0x88, 0x14, 0x22, 0x51 }; // Weave
		ROWS[41] = new int[] { 0xAA, 0x55, 0xAA, 0x55, 0xF0, 0xF0, 0xF0, 0xF0 }; // Plaid
		ROWS[42] = new int[] { 0x00, 0x10, 0x08, 0x10, 0x00, 0x01, 0x80, 0x01 }; // Divot
		ROWS[43] = new int[] { 0xAA, 0x00, 0x80, 0x00, 0x80, 0x00, 0x80, 0x00 }; // DottedGrid
		ROWS[44] = new int[] { 0x80, 0x00, 0x22, 0x00, 0x08, 0x00, 0x22, 0x00 }; // DottedDiamond
		ROWS[45] = new int[] { 0x03, 0x84, 0x48, 0x30, 0x0C, 0x02, 0x01, 0x01 }; // Shingle
		ROWS[46] = new int[] { 0xFF, 0x66, 0xFF, 0x99, 0xFF, 0x66, 0xFF, 0x99 }; // Trellis
		ROWS[47] = new int[] { 0x77, 0x89, 0x8F, 0x8F, 0x77, 0x98, 0xF8, 0xF8 }; // Sphere
		ROWS[51] = new int[] { 0x41, 0x22, 0x14, 0x08, 0x14, 0x22, 0x41, 0x80 }; // OutlinedDiamond
		ROWS[52] = new int[] { 0x10, 0x38, 0x7C, 0xFE, 0x7C, 0x38, 0x10, 0x00 }; // SolidDiamond
	}

	/**
	 * Whether pixel (x, y) of the 8x8 tile takes the foreground colour.
	 */
	public static boolean isForeground(int style, int x, int y)
	{
		int d = (x - y + 8) % 8;      // 0 on the \ diagonal through the origin
		int u = (x + y) % 8;          // 7 on the / diagonal
		switch (style)
		{
			case 0: return y == 0;                                   // Horizontal
			case 1: return x == 0;                                   // Vertical
			case 2: return d == 0;                                   // ForwardDiagonal
			case 3: return u == 7;                                   // BackwardDiagonal
			case 4: return x == 0 || y == 0;                         // Cross (LargeGrid)
			case 5: return d == 0 || u == 7;                         // DiagonalCross
			case 6: case 7: case 8: case 9: case 10: case 11: case 12:
			case 13: case 14: case 15: case 16: case 17:
			{
				int[] pct = { 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90 };
				return BAYER[y][x] < pct[style - 6] * 64 / 100;
			}
			case 18: return d % 4 == 0;                              // LightDownwardDiagonal
			case 19: return u % 4 == 3;                              // LightUpwardDiagonal
			case 20: return d % 4 < 2;                               // DarkDownwardDiagonal
			case 21: return u % 4 >= 2;                              // DarkUpwardDiagonal
			case 22: return d < 3;                                   // WideDownwardDiagonal
			case 23: return u > 4;                                   // WideUpwardDiagonal
			case 24: return x % 4 == 0;                              // LightVertical
			case 25: return y % 4 == 0;                              // LightHorizontal
			case 26: return x % 2 == 0;                              // NarrowVertical
			case 27: return y % 2 == 0;                              // NarrowHorizontal
			case 28: return x % 4 < 2;                               // DarkVertical
			case 29: return y % 4 < 2;                               // DarkHorizontal
			case 30: return d % 4 == 0 && y < 4;                     // DashedDownwardDiagonal
			case 31: return u % 4 == 3 && y < 4;                     // DashedUpwardDiagonal
			case 32: return (y == 0 && x < 4) || (y == 4 && x >= 4); // DashedHorizontal
			case 33: return (x == 0 && y < 4) || (x == 4 && y >= 4); // DashedVertical
			case 48: return x % 4 == 0 || y % 4 == 0;                // SmallGrid
			case 49: return ((x / 2) + (y / 2)) % 2 == 0;            // SmallCheckerBoard
			case 50: return ((x / 4) + (y / 4)) % 2 == 0;            // LargeCheckerBoard
			default:
				if (style >= 0 && style < ROWS.length && ROWS[style] != null)
				{
					return (ROWS[style][y] & (0x80 >> x)) != 0;
				}
				return y == 0; // an unknown style draws as Horizontal
		}
	}

	@Override
	public Paint getPaint()
	{
		BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		int fore = foreColor.getAwtColor().getRGB();
		int back = backColor.getAwtColor().getRGB();
		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
			{
				tile.setRGB(x, y, isForeground(hatchStyle, x, y) ? fore : back);
			}
		}
		return new TexturePaint(tile, new Rectangle(0, 0, 8, 8));
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		return new HatchBrush(hatchStyle, foreColor, backColor);
	}

	@Override
	public void flush()
	{
	}
}
