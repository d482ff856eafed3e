package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * An element that shows an indicator's value in its text (a title, a marker label, the indicator
 * itself): when the value changes, the subtree of its node is drawn again.
 */
public interface TextItem
{
    DigitGroup getRootNode();
}
