/*
 * Static helpers that set up a chart's command set. They register a default command host, bind
 * scripts to fixed command ids and choose the id list for a menu or tool-strip layout. They also
 * add or remove per-item gallery commands under command 29467. addGalleryCommands and
 * removeCommand defer the host while they edit and then restore the earlier flag rather than
 * clearing it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ResourceSet;

public final class GalleryHelper extends com.belnevo.sfxnet.System.Object {
	public static boolean isHidden(ChartElement element) {
		if (element == null) {
			return false;
		}
		return element.isVisible();
	}

	public static Command getCommandAt(CommandHost commandHost, int relativeIndex) {
		// relative index 1 maps to command 41
		return commandHost.getItemCommand(relativeIndex - 1 + 41);
	}

	/**
	 * Installs a ChartItemImpl only when no host is set, so repeated calls keep the first host.
	 */
	public static void ensureCommandsRegistered() {
		if (CommandCollection.getHost() == null) {
			CommandCollection.setHost(new ChartItemImpl());
		}
	}

	public static void applyPrintCommands(Chart chart, boolean useDefaultIcons, boolean skipExtensions) {
		ensureCommandsRegistered();
		ResourceSet resources = chart.createResourceHandle("Tools.Commands", null);
		chart.ensureCommandsUI(useDefaultIcons);
		CommandCollection commands = chart.getCommands();
		CommandHost host = commands;
		host.paintSeries(resources, 16, 29440, 30207, 29952, chart);
		chart.applyFlags(983040);
		commands.getItemCommand(29442).setScript("SFX_Print");
		commands.getItemCommand(29443).setScript("SFX_PrintDialog");
		commands.getItemCommand(29461).setScript("SFX_CopyBitmap");
		commands.getItemCommand(29462).setScript("SFX_CopyMetafile");
		commands.getItemCommand(29463).setScript("SFX_CopyData");
		commands.getItemCommand(29465).setScript("SFX_ShowFontDialog");
		// Extension commands are initialized only when the chart reports extensions to serialize
		// and skipExtensions is false.
		if (chart.ShouldSerializeExtensions() && !skipExtensions) {
			chart.getExtensions().initializeCommands(commands);
		}
	}

	public static void applyMenuLayout(CommandHost commandHost, IStateHolder context, boolean excludeCommandBars, boolean forToolStrip) {
		int[] indices = null;
		// When excludeCommandBars is true, the five-id list is used and forToolStrip is ignored.
		// Otherwise the tool-strip list has 19 entries ending in 29553, and the menu list has 21,
		// ending in 29448, -1, 29449. The -1 entries are passed on unchanged.
		if (false == excludeCommandBars) {
			if (forToolStrip) {
				indices = new int[] { 29513, 29457, 29443, -1, 29467, 29517, 29518, -1, 29445, 29521, 29519, 29520, 29447, -1, 29522, 29466, 29453, 29456, 29553 };
			} else {
				indices = new int[] { 29513, 29457, 29443, -1, 29467, 29517, 29518, -1, 29445, 29521, 29519, 29520, 29447, -1, 29522, 29466, 29453, 29456, 29448, -1, 29449 };
			}
		} else {
			indices = new int[] { 29470, 29457, 29471, 29458, 29472 };
		}
		context.setModel(commandHost);
		context.updateIndices(indices);
	}

	public static void applyMenuLayoutIfNeeded(CommandHost commandHost, IStateHolder context, boolean excludeCommandBars, boolean forToolStrip) {
		// A null context, or one that reports it is already loaded, is left alone, so a loaded
		// layout is not overwritten.
		if (context != null && !context.isLoaded()) {
			applyMenuLayout(commandHost, context, excludeCommandBars, forToolStrip);
		}
	}

	/**
	 * Adds one command per gallery item under the Gallery command (29467), each with its own image. Nothing changes
	 * when the processor supplies no images.
	 */
	public static void addGalleryCommands(Chart chart, IGalleryType activeGalleryProcessor) {
		// configure's second argument selects what comes back: 3 gives the image strip, 6 the item
		// names and 4 the item count. A null strip returns before the host is deferred.
		Bitmap images = (Bitmap) activeGalleryProcessor.configure(0, 3, Int32.box(0), null);
		if (null == images) {
			return;
		}
		// itemNames needs at least itemCount entries, or the loop throws
		// ArrayIndexOutOfBoundsException.
		String[] itemNames = (String[]) (String[]) Array.unwrap((Array) activeGalleryProcessor.configure(0, 6, Int32.box(0), null));
		int itemCount = Int32.unbox(activeGalleryProcessor.configure(0, 4, Int32.box(0), null));
		CommandCollection cc = chart.getCommands();
		CommandHost commandHost = cc;
		boolean wasDeferred = commandHost.isDeferred();
		commandHost.setDeferred(true);
		// Image indices and command ids both run on consecutively. With appendImage returning 40,
		// getPointOffset returning 500 and three items, commands 500, 501 and 502 get images 40,
		// 41 and 42, and [500, 501, 502] is added under the parent.
		int iImage = cc.appendImage(images);
		Command parentCommand = commandHost.getItemCommand(29467);
		int iCommand = commandHost.getPointOffset(itemCount);
		int[] commandIndices = new int[itemCount];
		for (int i = 0; i < itemCount; i++, iCommand++, iImage++) {
			Command cmd = new Command(iCommand);
			cc.Add(cmd);
			cmd.setImageIndex(iImage);
			cmd.setText(itemNames[i]);
			MenuItem menuItem = cmd;
			cmd.setType(((com.belnevo.sfxnet.System.Object) activeGalleryProcessor).getNetType());
			// Every item gets the same tooltip, the text of the strip's tag.
			cmd.setTooltip(com.belnevo.sfxnet.System.String.valueOf(images.getTag()));
			chart.getExtensions().setGallerySlot(iCommand, activeGalleryProcessor, i);
			commandIndices[i] = iCommand;
		}
		images.dispose();
		parentCommand.getSubCommands().addRange(commandIndices);
		commandHost.setDeferred(wasDeferred);
	}

	/**
	 * Detaches the command from the Gallery command's (29467) sub-commands if it is listed there, then deletes it.
	 * The deferred state is restored as in addGalleryCommands.
	 */
	public static void removeCommand(Chart chart, int index) {
		CommandHost commandHost = chart.getCommands();
		boolean wasDeferred = commandHost.isDeferred();
		commandHost.setDeferred(true);
		Command parentCommand = commandHost.getItemCommand(29467);
		// Detaching first leaves no sub-command entry holding the deleted id. An id not listed
		// there is deleted without touching the parent.
		int parentRelativeIndex = parentCommand.getSubCommands().indexOf(index);
		if (parentRelativeIndex >= 0) {
			parentCommand.getSubCommands().removeAt(parentRelativeIndex);
		}
		commandHost.deleteCommand(index);
		commandHost.setDeferred(wasDeferred);
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
