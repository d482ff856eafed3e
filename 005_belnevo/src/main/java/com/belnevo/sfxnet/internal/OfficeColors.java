package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * The colours of Office-style (2003) menus and tool bars (.NET's ProfessionalColors), derived from
 * the desktop's colours as the classic (unthemed) colour table derives them: selected and pressed
 * items are the highlight colour blended into the window colour, the bar runs from the control
 * face to its light shade, separators use the control's dark and light shades.
 */
public final class OfficeColors
{
	private OfficeColors()
	{
	}

	private static java.awt.Color system(java.awt.SystemColor color)
	{
		return new java.awt.Color(color.getRGB());
	}

	/** weight parts of a over b (weight 0 to 255). */
	private static Color blend(java.awt.Color a, java.awt.Color b, int weight)
	{
		return new Color(new java.awt.Color(
			(a.getRed() * weight + b.getRed() * (255 - weight)) / 255,
			(a.getGreen() * weight + b.getGreen() * (255 - weight)) / 255,
			(a.getBlue() * weight + b.getBlue() * (255 - weight)) / 255));
	}

	private static Color highlightOnWindow(int weight)
	{
		return blend(system(java.awt.SystemColor.textHighlight), system(java.awt.SystemColor.window), weight);
	}

	private static Color controlToLight(int weight)
	{
		return blend(system(java.awt.SystemColor.control), system(java.awt.SystemColor.controlLtHighlight), weight);
	}

	/** A selected (hot) item. */
	public static Color getHighlight() { return highlightOnWindow(77); }
	public static Color getHighlightMiddle() { return highlightOnWindow(64); }
	public static Color getHighlightEnd() { return highlightOnWindow(77); }

	/** A pressed item. */
	public static Color getPushedBegin() { return highlightOnWindow(128); }
	public static Color getPushedMiddle() { return highlightOnWindow(115); }
	public static Color getPushedEnd() { return highlightOnWindow(128); }

	/** The gradient of the menu bar. */
	public static Color getMenuBarBegin() { return controlToLight(255); }
	public static Color getMenuBarMiddle() { return controlToLight(128); }
	public static Color getMenuBarEnd() { return controlToLight(255); }

	/** The frame of a selected or checked item. */
	public static Color getBorder() { return new Color(system(java.awt.SystemColor.textHighlight)); }

	public static Color getSeparatorDark() { return new Color(system(java.awt.SystemColor.controlShadow)); }
	public static Color getSeparatorLight() { return new Color(system(java.awt.SystemColor.controlLtHighlight)); }
}
