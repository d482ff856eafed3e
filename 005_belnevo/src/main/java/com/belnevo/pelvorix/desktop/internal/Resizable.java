package com.belnevo.pelvorix.desktop.internal;

/**
 * A dockable bar that the bar holder lets the user drag and resize with the mouse; the holder
 * forwards the mouse and capture events to it.
 */
public interface Resizable
{
}
