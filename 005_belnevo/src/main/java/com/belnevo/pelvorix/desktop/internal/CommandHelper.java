package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

/**
 * Puts the standard command layout on the chart's toolbars (the server core's GalleryHelper menu
 * layout): the buttons of the main toolbar, or the menus of the menu bar. -1 is a separator.
 */
public final class CommandHelper
{
	private CommandHelper()
	{
	}

	/**
	 * menuBar selects the menu bar layout. For the main toolbar, toolStrip picks its tail: the zoom
	 * menu, or zoom and options after a separator; the first 18 entries are the same.
	 */
	public static void populate(CommandCollection commands, ToolBar toolBar, Boolean menuBar, Boolean toolStrip)
	{
		int[] ids;
		if (!menuBar.mValue)
		{
			if (toolStrip.mValue)
			{
				ids = new int[] { 29513, 29457, 29443, -1, 29467, 29517, 29518, -1, 29445, 29521, 29519, 29520, 29447, -1, 29522, 29466, 29453, 29456, 29553 };
			}
			else
			{
				ids = new int[] { 29513, 29457, 29443, -1, 29467, 29517, 29518, -1, 29445, 29521, 29519, 29520, 29447, -1, 29522, 29466, 29453, 29456, 29448, -1, 29449 };
			}
		}
		else
		{
			ids = new int[] { 29470, 29457, 29471, 29458, 29472 };
		}
		Int32[] indices = new Int32[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			indices[i] = new Int32(ids[i]);
		}
		toolBar.setSelection(commands);
		toolBar.setIndices(indices);
	}

	/**
	 * A missing toolbar, or one that already holds its items (loaded or customized), is left as it is.
	 */
	public static void attachCommands(CommandCollection commands, ToolBar toolBar, Boolean menuBar, Boolean toolStrip)
	{
		if (toolBar != null && !toolBar.isVisible().mValue)
		{
			populate(commands, toolBar, menuBar, toolStrip);
		}
	}
}
