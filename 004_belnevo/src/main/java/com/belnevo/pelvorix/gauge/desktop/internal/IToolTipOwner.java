package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks public elements that show a tooltip.
 */
public interface IToolTipOwner
{
    String getToolTip();

    void setToolTip(String value);
}
