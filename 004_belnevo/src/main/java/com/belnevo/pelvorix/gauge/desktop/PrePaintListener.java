package com.belnevo.pelvorix.gauge.desktop;

import java.util.EventListener;

/**
 * Receives the event raised when before a gauge draws.
 */
public interface PrePaintListener extends EventListener
{
    void prePaintEventHandler(CustomPaintEvent event);
}
