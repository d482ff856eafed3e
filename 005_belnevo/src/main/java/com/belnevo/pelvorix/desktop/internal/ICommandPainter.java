package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * A command renderer that draws one command at a time from a DrawArgs (CommandPainter's form of
 * CommandRenderer.paint).
 */
public interface ICommandPainter extends CommandRenderer
{
	void drawCommand(DrawArgs arg);

	/**
	 * One command to draw: the collection, the graphics, the item's bounds (the painter may change
	 * them), the paint flags, the command (null for a separator), its highlight, the shared drawing
	 * context, and the item's index and data.
	 */
	public static class DrawArgs
	{
		public CommandHost commands;
		public RenderOptions graphics;
		public Bounds bounds;
		public CommandPaintFlags.Underlying flags = new CommandPaintFlags.Underlying();
		public CommandItem2 item;
		public HiliteFlags.Underlying hilite = new HiliteFlags.Underlying();
		public PaintContext context;
		public Int32 index = new Int32(0);
		public Int32 itemData = new Int32(0);

		public DrawArgs(CommandHost commands, RenderOptions graphics, Bounds bounds, CommandPaintFlags.Underlying flags, CommandItem2 item, HiliteFlags.Underlying hilite, PaintContext context, Int32 index, Int32 itemData)
		{
			this.commands = commands;
			this.graphics = graphics;
			this.bounds = bounds;
			this.flags.mValue = flags.mValue;
			this.item = item;
			this.hilite.mValue = hilite.mValue;
			this.context = context;
			this.index.set(index);
			this.itemData.set(itemData);
		}
	}
}
