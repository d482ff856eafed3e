package com.belnevo.pelvorix.desktop.internal;

/**
 * The pointer listener a bar's holder (BarHolder) reports mouse presses, moves and releases to:
 * the chart, or the bar's own callback object. Each call gets the event with the element under
 * the pointer; a listener that sets it handled stops the holder's own drag handling.
 */
public interface Paintable2
{
	void onPointerDown(HitTestResult args);

	void onPointerUp(HitTestResult args);

	void onPointerMove(HitTestResult args);

	void onPointerEnter(HitTestResult args);

	void onPointerLeave(HitTestResult args);
}
