package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Draws the standard control parts in the look and feel's control colours (.NET ControlPaint).
 */
public final class PaintHelper
{
	private PaintHelper()
	{
	}

	private static Color color(java.lang.String key, Color fallback)
	{
		Color c = UIManager.getColor(key);
		return c != null ? c : fallback;
	}

	/** DrawBorder3D: the two-pixel sunken edge of an edit field around bounds. */
	public static void drawBorder(Canvas canvas, Bounds bounds, LayoutKind.Underlying style)
	{
		BasicGraphicsUtils.drawLoweredBezel(canvas.getGraphics2D(), bounds.getX().mValue, bounds.getY().mValue, bounds.getWidth().mValue, bounds.getHeight().mValue,
				color("controlShadow", Color.GRAY), color("controlDkShadow", Color.DARK_GRAY), color("controlHighlight", Color.LIGHT_GRAY), color("controlLtHighlight", Color.WHITE));
	}

	/** DrawComboButton: a raised button, flat when pushed (state 512), with a down arrow in its middle. */
	public static void drawButton(Canvas canvas, Int32 x, Int32 y, Int32 width, Int32 height, PatternMode.Underlying state)
	{
		Graphics2D g = canvas.getGraphics2D();
		boolean pushed = (state.mValue & 512) != 0;
		Color saved = g.getColor();
		g.setColor(color("control", new Color(240, 240, 240)));
		g.fillRect(x.mValue, y.mValue, width.mValue, height.mValue);
		BasicGraphicsUtils.drawBezel(g, x.mValue, y.mValue, width.mValue, height.mValue, pushed, false,
				color("controlShadow", Color.GRAY), color("controlDkShadow", Color.DARK_GRAY), color("controlHighlight", Color.LIGHT_GRAY), color("controlLtHighlight", Color.WHITE));
		int size = Math.max(2, Math.min(width.mValue, height.mValue) / 4);
		int cx = x.mValue + width.mValue / 2 + (pushed ? 1 : 0);
		int cy = y.mValue + (height.mValue - size) / 2 + (pushed ? 1 : 0);
		g.setColor(color("controlText", Color.BLACK));
		g.fillPolygon(new int[] { cx - size, cx + size + 1, cx }, new int[] { cy, cy, cy + size + 1 }, 3);
		g.setColor(saved);
	}
}
