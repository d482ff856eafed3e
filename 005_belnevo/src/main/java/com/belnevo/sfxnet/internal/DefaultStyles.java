package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;

/**
 * The menu metrics of the desktop (.NET SystemInformation.MenuFont and MenuCheckSize): the Swing
 * look-and-feel's menu font, and the size of a menu's check mark.
 */
public final class DefaultStyles
{
	private DefaultStyles()
	{
	}

	public static Font getDefaultFont()
	{
		java.awt.Font font = javax.swing.UIManager.getFont("Menu.font");
		return Font.fromAwt(font != null ? font : new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12));
	}

	/** The check mark of a menu entry, 13 by 13 pixels. */
	public static StyleSettings getDefaultStyleSettings()
	{
		return new StyleSettings(new Int32(13), new Int32(13));
	}

	/** HighContrast: the desktop's "win.highContrast.on" property; false where the toolkit has none. */
	public static com.belnevo.sfxnet.System.Boolean queryFlag()
	{
		return new com.belnevo.sfxnet.System.Boolean(java.lang.Boolean.TRUE.equals(java.awt.Toolkit.getDefaultToolkit().getDesktopProperty("win.highContrast.on")));
	}

	/** VerticalScrollBarWidth: the look and feel's scroll bar width, 16 when it names none. */
	public static Int32 getGlyphWidth()
	{
		java.lang.Object width = javax.swing.UIManager.get("ScrollBar.width");
		return new Int32(width instanceof Integer ? ((Integer) width).intValue() : 16);
	}
}
