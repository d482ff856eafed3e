package com.belnevo.pelvorix.gauge.desktop;

import java.util.EventListener;

/**
 * Receives the event raised when a gauge's, indicator's or digital panel's value changes.
 */
public interface ValueChangedListener extends EventListener
{
    void valueChangedEventHandler(java.util.EventObject event);
}
