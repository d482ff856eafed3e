package com.belnevo.pelvorix.server.internal.Tools;

import com.belnevo.pelvorix.server.internal.CommandId;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * The chart's command table (base name com.belnevo.pelvorix.server.internal.Tools.Commands), which
 * GalleryHelper.applyPrintCommands hands to the command collection with the first id 0x7300
 * (CommandId.FirstPredefined). The tree ships none; this is its plainest working form. Row
 * "Commands" is the descriptor CommandCollection reads: the command count as an int, then four ints
 * per command (picture index, style, offset and count of its sub-command list), little-endian, as
 * byte values held in shorts, then the sub-command lists. Command n is id 0x7300 + n; each
 * predefined id shows picture n of the strip and has style 0. The menus (File, View, Help, the
 * context menus, Gallery, the selectors) list the commands of their kind (MENUS, plain groupings
 * chosen here: the product's table is not in the tree); -1 is a separator; a negative count makes a
 * list of choices of the command itself (style 8). Row "Image" is the strip
 * of 16-pixel pictures (a blank placeholder); row "n" is the text of command n, the words of its
 * CommandId name.
 */
public class Commands extends ResourceBundleBase
{
	private static final int FIRST = 0x7300;

	/**
	 * Each menu command (offset from 0x7300) followed by the offsets of its sub-commands, or by -n:
	 * a list of n choices of the command itself (the value CommandsUI reads, e.g. Line's 20 gallery
	 * types, StackedNo's 3 stack modes).
	 */
	private static final int[][] MENUS = {
		{ 27, 41 }, // Gallery: the gallery list
		{ 41, -20 }, // Line: gallery types 1 to 20
		{ 30, 0, 1, -1, 104, 3, 4 }, // File
		{ 31, 14, 16, 13, 26 }, // View
		{ 32, 24, 11, -1, 12 }, // Help
		{ 33, 27, 28, 26, -1, 106, 107 }, // ContextMenuSeries
		{ 34, 27, 78, 5, 77, -1, 14, 16, 13 }, // ContextMenuBack
		{ 35, 83, 84, 85, 86, 25 }, // ContextMenuAxis
		{ 36, 10, 25 }, // ContextMenuTitle
		{ 37, 100, 101, 102, 103 }, // ContextMenuBar
		{ 38, 14, 16, 13 }, // ToolBars
		{ 39, 28, 25 }, // ContextMenuCustomGridLine
		{ 40, 28 }, // ContextMenuAxisSection
		{ 99, 100, 101, 102, 103 }, // ContextMenuTool
		{ 108, 61 }, // StackedSelector: the stack list
		{ 61, -3 }, // StackedNo: none, stacked, stacked 100%
		{ 68, -4 }, // FillModeSolid: solid, monochrome, pattern, gradient
		{ 113, 114, 115, 116, 117 }, // ZoomMenu
		{ 118, 119 }, // Compact: the compaction list
		{ 119, -6 }, // CompactNone: none, day, week, month, quarter, year
	};

	@Override
	protected Object[][] loadContents(ClassLoader classLoader)
	{
		String[] texts = new String[CommandId.Apply.mUnderlyingValue.mValue - FIRST + 1];
		for (CommandId id : CommandId.values())
		{
			int n = id.mUnderlyingValue.mValue - FIRST;
			if (n >= 0 && n < texts.length && id != CommandId.FirstPredefined)
				texts[n] = id.name().replaceAll("([a-z0-9])([A-Z])", "$1 $2");
		}
		java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();
		rows.add(new Object[] { "Commands", describeCommands(texts) });
		rows.add(new Object[] { "Image", readBitmap(classLoader.getResource("com/belnevo/pelvorix/server/internal/Tools/Commands.png")) });
		for (int i = 0; i < texts.length; i++)
		{
			if (texts[i] != null)
				rows.add(new Object[] { Integer.toString(i), new com.belnevo.sfxnet.System.String(texts[i]) });
		}
		return rows.toArray(new Object[0][]);
	}

	/**
	 * Command n shows picture n when it has a name, none (-1) otherwise; a menu's sub-command list
	 * follows the records.
	 */
	private static Array describeCommands(String[] texts)
	{
		int size = 1 + texts.length * 4;
		for (int[] menu : MENUS)
			size += isList(menu) ? 0 : menu.length - 1;
		int[] ints = new int[size];
		ints[0] = texts.length;
		for (int i = 0; i < texts.length; i++)
			ints[1 + i * 4] = texts[i] != null ? i : -1;
		int next = 1 + texts.length * 4;
		for (int[] menu : MENUS)
		{
			if (isList(menu))
			{
				// style 8: the command's key carries the chosen entry ("id,index")
				ints[1 + menu[0] * 4 + 1] = 8;
				ints[1 + menu[0] * 4 + 3] = menu[1];
				continue;
			}
			ints[1 + menu[0] * 4 + 2] = next * 4;
			ints[1 + menu[0] * 4 + 3] = menu.length - 1;
			for (int k = 1; k < menu.length; k++)
				ints[next++] = menu[k];
		}
		short[] bytes = new short[ints.length * 4];
		for (int i = 0; i < ints.length; i++)
			for (int b = 0; b < 4; b++)
				bytes[i * 4 + b] = (short) ((ints[i] >>> (8 * b)) & 0xFF);
		return new Array(bytes);
	}

	private static boolean isList(int[] menu)
	{
		return menu.length == 2 && menu[1] < 0;
	}
}
