package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;

/**
 * Solid brushes of the plain colours (.NET's Brushes), a new one on each call, under the names
 * the callers use.
 */
public final class StockBrushes
{
	private StockBrushes()
	{
	}

	public static SolidBrush white() { return new SolidBrush(Color.white()); }
	public static SolidBrush black() { return new SolidBrush(Color.black()); }
	public static SolidBrush transparent() { return new SolidBrush(Color.getTransparent()); }
	public static SolidBrush getTransparent() { return transparent(); }

	/** Text drawn with no brush of its own is black. */
	public static SolidBrush defaultBrush() { return black(); }

	/**
	 * A hit-test area (an axis's label band, tagged with setCurrentObject) is filled with a brush
	 * that paints nothing: the shape marks the area, the image shows what lies under it.
	 */
	public static SolidBrush getHitTestBrush() { return transparent(); }

	/** What a text block is laid on before it is drawn. */
	public static SolidBrush getBackgroundBrush() { return white(); }

	/** Draws what is disabled: the grey text colour. */
	public static SolidBrush disabledBrush() { return new SolidBrush(Color.disabledColor()); }
}
