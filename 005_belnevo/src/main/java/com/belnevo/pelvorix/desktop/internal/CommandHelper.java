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

	/**
	 * Fills the chart's command collection with the predefined commands (ids 29440 to 30207, 29952
	 * slots, 16-pixel pictures) from the "Tools.Commands" resource, asks for all command groups to
	 * be refreshed, and lets the extensions add theirs unless skipExtensions is set. The server
	 * core does the same in GalleryHelper.applyPrintCommands.
	 */
	public static void build(Chart chart, boolean attachUI, boolean skipExtensions)
	{
		com.belnevo.sfxnet.internal.ResourceSet resources = chart.createStringResource(new com.belnevo.sfxnet.System.String("Tools.Commands"), (com.belnevo.sfxnet.System.Type) null);
		chart.showCommands(new Boolean(attachUI));
		CommandCollection commands = chart.getCommands();
		commands.drawLabels(resources, new Int32(16), new Int32(29440), new Int32(30207), new Int32(29952), chart);
		chart.requestRepaint(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.CommandsAll.mUnderlyingValue.copy());
		if (chart.ShouldSerializeExtensions().mValue && !skipExtensions)
		{
			chart.getExtensions().initializeCommands(commands);
		}
	}

	/** The menu host every command collection shows its menus through is set once. */
	public static void registerCommands()
	{
		if (CommandCollection.getHost() == null)
		{
			CommandCollection.setHost(new CommandMenuRenderer());
		}
	}

	/**
	 * Adds one command per type of the gallery type under the Gallery command (29467), with the
	 * type's pictures and names (gallery attributes 3, 6 and 4: bitmap, names and count, as the
	 * server core's GalleryHelper.addGalleryCommands reads them), and records each command id with
	 * the type and its slot in the chart's extensions. A gallery type without pictures adds none.
	 */
	public static void loadGalleryCommands(Chart chart, com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType galleryType)
	{
		com.belnevo.sfxnet.System.Drawing.Image images = (com.belnevo.sfxnet.System.Drawing.Image) galleryType.getAttribute(new Int32(0), new com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute.Underlying(3), new Int32(0), (ChartElement4) null);
		if (images == null)
		{
			return;
		}
		java.lang.Object[] names = (java.lang.Object[]) com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array) galleryType.getAttribute(new Int32(0), new com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute.Underlying(6), new Int32(0), (ChartElement4) null));
		int count = ((Int32) galleryType.getAttribute(new Int32(0), new com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute.Underlying(4), new Int32(0), (ChartElement4) null)).mValue;
		CommandCollection commands = chart.getCommands();
		// Updates stay deferred while the commands are added; the caller's state comes back after.
		Boolean wasDeferred = commands.isUpdating().copy();
		commands.setUpdating(new Boolean(true));
		int image = commands.appendImage(images).mValue;
		images.dispose();
		Command parent = commands.getItemCommand(new Int32(29467));
		int id = commands.measureItem(new Int32(count)).mValue;
		Int32[] ids = new Int32[count];
		for (int i = 0; i < count; i++, id++, image++)
		{
			Command command = new Command(new Int32(id));
			commands.Add(command);
			command.setPictureIndex(new Int32(image));
			command.setText(new com.belnevo.sfxnet.System.String(com.belnevo.sfxnet.System.String.unbox(names[i])));
			chart.getExtensions().putIndex(new Int32(id), galleryType, new Int32(i));
			ids[i] = new Int32(id);
		}
		parent.getSubCommands().addRange(ids);
		commands.setUpdating(wasDeferred);
	}

	/** Takes the command off the Gallery command's (29467) sub-commands, if listed there, and removes it. */
	public static void removeGalleryCommand(Chart chart, Int32 id)
	{
		CommandCollection commands = chart.getCommands();
		Boolean wasDeferred = commands.isUpdating().copy();
		commands.setUpdating(new Boolean(true));
		SubCommandCollection subCommands = commands.getItemCommand(new Int32(29467)).getSubCommands();
		Int32 index = subCommands.getItemAt(id);
		if (index.mValue >= 0)
		{
			subCommands.removeItem(index);
		}
		commands.selectIndex(id);
		commands.setUpdating(wasDeferred);
	}
}
