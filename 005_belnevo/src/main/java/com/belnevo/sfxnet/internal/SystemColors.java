/*
 * Each getter reads one java.awt.SystemColor at call time and wraps its RGB in a new drawing
 * Color, so results follow the platform's current palette and each call returns a fresh object.
 * getControlDark reads controlShadow, getHighlight reads textHighlight and getGrayText reads
 * textInactiveText.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * The desktop's colours for controls and menus (.NET's SystemColors), read from the platform's
 * java.awt.SystemColor.
 */
public final class SystemColors
{
	private SystemColors()
	{
	}

	/**
	 * java.awt.Color(int) ignores the alpha byte of getRGB, so every colour here is fully opaque.
	 */
	public static Color getControl() { return new Color(new java.awt.Color(java.awt.SystemColor.control.getRGB())); }
	public static Color getControlDark() { return new Color(new java.awt.Color(java.awt.SystemColor.controlShadow.getRGB())); }
	public static Color getHighlight() { return new Color(new java.awt.Color(java.awt.SystemColor.textHighlight.getRGB())); }
	public static Color getHighlightText() { return new Color(new java.awt.Color(java.awt.SystemColor.textHighlightText.getRGB())); }
	public static Color getGrayText() { return new Color(new java.awt.Color(java.awt.SystemColor.textInactiveText.getRGB())); }
	public static Color getMenu() { return new Color(new java.awt.Color(java.awt.SystemColor.menu.getRGB())); }
	public static Color getMenuText() { return new Color(new java.awt.Color(java.awt.SystemColor.menuText.getRGB())); }
	public static Color getControlText() { return new Color(new java.awt.Color(java.awt.SystemColor.controlText.getRGB())); }
}
