package com.belnevo.sfxnet.internal;

/**
 * The standard mouse pointers (.NET's Cursors), each on java.awt.Cursor's predefined one, under
 * the names the callers use.
 */
public final class Cursors
{
	private Cursors()
	{
	}

	public static Cursor getDefault() { return new Cursor(java.awt.Cursor.DEFAULT_CURSOR); }
	public static Cursor defaultCursor() { return getDefault(); }
	public static Cursor arrow() { return getDefault(); }

	public static Cursor getHand() { return new Cursor(java.awt.Cursor.HAND_CURSOR); }
	public static Cursor hand() { return getHand(); }
	public static Cursor handCursor() { return getHand(); }

	public static Cursor moveCursor() { return new Cursor(java.awt.Cursor.MOVE_CURSOR); }
	public static Cursor crossCursor() { return new Cursor(java.awt.Cursor.CROSSHAIR_CURSOR); }

	/** Diagonal resizing: top left to bottom right, and top right to bottom left. */
	public static Cursor sizeNwseCursor() { return new Cursor(java.awt.Cursor.NW_RESIZE_CURSOR); }
	public static Cursor sizeNeswCursor() { return new Cursor(java.awt.Cursor.NE_RESIZE_CURSOR); }

	public static Cursor sizeNsCursor() { return new Cursor(java.awt.Cursor.N_RESIZE_CURSOR); }
	public static Cursor sizeWeCursor() { return new Cursor(java.awt.Cursor.E_RESIZE_CURSOR); }

	/**
	 * The pointer over a limit that can be dragged: the left-right resize one.
	 */
	public static Cursor getResize() { return sizeWeCursor(); }
}
