package com.belnevo.pelvorix.gauge.desktop;

import java.util.EventListener;

/**
 * Receives the event raised when a gauge is about to show a tooltip.
 */
public interface GetTipListener extends EventListener
{
    void getTipEventHandler(GetTipEvent event);
}
