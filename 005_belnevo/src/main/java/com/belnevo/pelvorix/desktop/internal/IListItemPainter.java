package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * Draws the frame of a list item that stands for a command: its highlight, its image from the
 * strip and, for a selector, the arrow.
 */
public interface IListItemPainter
{
	void drawCommandFrame(ItemDrawArgs arg);

	/** The item: its highlight and command states, the graphics, its bounds, the drawing context and its image index (-1: none). */
	public static class ItemDrawArgs
	{
		public HiliteFlags.Underlying hilite = new HiliteFlags.Underlying();
		public CommandStates.Underlying states = new CommandStates.Underlying();
		public RenderOptions graphics;
		public Bounds bounds;
		public PaintContext context;
		public Int32 imageIndex = new Int32(-1);

		public ItemDrawArgs(HiliteFlags.Underlying hilite, CommandStates.Underlying states, RenderOptions graphics, Bounds bounds, PaintContext context, Int32 imageIndex)
		{
			this.hilite.mValue = hilite.mValue;
			this.states.mValue = states.mValue;
			this.graphics = graphics;
			this.bounds = bounds;
			this.context = context;
			this.imageIndex.set(imageIndex);
		}
	}
}
