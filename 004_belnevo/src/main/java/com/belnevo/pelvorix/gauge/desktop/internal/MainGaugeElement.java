package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements of which one per gauge is the main one (the indicator whose value is the gauge's
 * value).
 */
public interface MainGaugeElement
{
    com.belnevo.sfxnet.System.Boolean isMain();

    /**
     * Keeps at most one main element per gauge, and one when the gauge has any.
     */
    void updateMainFlags();
}
