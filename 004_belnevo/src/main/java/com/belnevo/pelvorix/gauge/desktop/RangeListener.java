package com.belnevo.pelvorix.gauge.desktop;

import java.util.EventListener;

/**
 * Receives the event raised when an indicator's value enters or leaves a range.
 */
public interface RangeListener extends EventListener
{
    void rangeEventHandler(RangeEvent event);
}
