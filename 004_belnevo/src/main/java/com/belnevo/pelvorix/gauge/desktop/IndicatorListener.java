package com.belnevo.pelvorix.gauge.desktop;

import java.util.EventListener;

/**
 * Receives the event raised when an indicator's value changes, or a drag of it starts or stops.
 */
public interface IndicatorListener extends EventListener
{
    void indicatorEventHandler(IndicatorEvent event);
}
