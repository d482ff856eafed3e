package com.belnevo.pelvorix.gauge.desktop;

import java.util.EventListener;

/**
 * Receives the event raised when after a gauge draws.
 */
public interface PostPaintListener extends EventListener
{
    void postPaintEventHandler(CustomPaintEvent event);
}
