package com.belnevo.pelvorix.server;

import java.util.EventListener;

/**
 * Represents the method that will handle the CustomPaint event.
 */
public interface CustomPaintListener extends EventListener {
	/**
	 * Receives one CustomPaintEvent for each CustomPaint event raised.
	 */
	void customPaintEventHandler(CustomPaintEvent e);
}
