package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.MouseEventArgs;

/**
 * A dockable bar that the bar holder lets the user drag and resize with the mouse; the holder
 * forwards the mouse and capture events to it: h a press (true when it takes it), g a move, i a
 * release (true when it ended a move), bT Escape, bR the holder's handle created, bQ focus lost,
 * bS the mouse leaving. A bar that is its own handler and does not drag takes none of them.
 */
public interface Resizable
{
	default Boolean onMouseDown(MouseEventArgs e) { return new Boolean(false); }

	default void onMouseMove(MouseEventArgs e) { }

	default Boolean onMouseUp(MouseEventArgs e) { return new Boolean(false); }

	default void onEscape() { }

	default void onHandleCreated() { }

	/** Focus lost; it shares its name (and so its result) with the runtime Object's bQ, which bars inherit. */
	default com.belnevo.sfxnet.System.Int32 onFocusLeave() { return new com.belnevo.sfxnet.System.Int32(0); }

	default void onMouseLeave() { }
}
