package com.belnevo.sfxnet.internal;

import java.awt.Cursor;

/**
 * The stock cursors the annotation list shows over an annotation: the arrow, move, the four
 * sizing directions, the cross for drawing a new object and the hand for activating a link.
 */
public final class wu
{
	private static final ws defaultCursor = new ws(Cursor.DEFAULT_CURSOR);
	private static final ws move = new ws(Cursor.MOVE_CURSOR);
	private static final ws sizeLeftRight = new ws(Cursor.E_RESIZE_CURSOR);
	private static final ws sizeUpDown = new ws(Cursor.N_RESIZE_CURSOR);
	private static final ws sizeUpLeft = new ws(Cursor.NW_RESIZE_CURSOR);
	private static final ws sizeUpRight = new ws(Cursor.NE_RESIZE_CURSOR);
	private static final ws cross = new ws(Cursor.CROSSHAIR_CURSOR);
	private static final ws hand = new ws(Cursor.HAND_CURSOR);

	private wu()
	{
	}

	public static ws uk() { return defaultCursor; }
	public static ws up() { return move; }
	public static ws ut() { return sizeLeftRight; }
	public static ws ur() { return sizeUpDown; }
	public static ws us() { return sizeUpLeft; }
	public static ws uq() { return sizeUpRight; }
	public static ws ul() { return cross; }
	public static ws uo() { return hand; }
}
