package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Scales that keep the main-indicator flags of their indicators.
 */
public interface IMainFlagOwner
{
    void updateMainFlags();
}
