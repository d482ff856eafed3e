package com.belnevo.sfxnet.internal;

/**
 * .NET's Cursors under the name the desktop chart sets its pointers by; each is one of Cursors'
 * java.awt pointers. rT Default, rV Hand, rY SizeAll, sa SizeNS, sc SizeWE, rW HSplit (a bar
 * dragged up or down), sd VSplit (a bar dragged left or right).
 */
public final class uw
{
	private uw()
	{
	}

	public static Cursor rT() { return Cursors.getDefault(); }
	public static Cursor rV() { return Cursors.getHand(); }
	public static Cursor rY() { return Cursors.moveCursor(); }
	public static Cursor sa() { return Cursors.sizeNsCursor(); }
	public static Cursor sc() { return Cursors.sizeWeCursor(); }
	public static Cursor rW() { return Cursors.sizeNsCursor(); }
	public static Cursor sd() { return Cursors.sizeWeCursor(); }
}
