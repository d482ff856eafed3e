package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/**
 * What a DrawItem handler of an owner-drawn list or combo box gets (.NET DrawItemEventArgs): the
 * graphics to draw on, the font, the item's bounds, its index and its state (selected, ...).
 */
public class DrawItemArgs extends EventArgs
{
	private final Canvas graphics;
	private final Font font;
	private final Bounds bounds;
	private final Int32 index;
	private final DrawItemStateKind.Value state;

	public DrawItemArgs(Canvas graphics, Font font, Bounds bounds, Int32 index, DrawItemStateKind.Value state)
	{
		this.graphics = graphics;
		this.font = font;
		this.bounds = bounds;
		this.index = index;
		this.state = state;
	}

	public Canvas getGraphics() { return graphics; }
	public Font getFont() { return font; }
	public Bounds getBounds() { return bounds; }
	public Int32 getIndex() { return index; }
	public DrawItemStateKind.Value getState() { return state; }
}
