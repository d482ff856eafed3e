package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks public indicators that carry a label.
 */
public interface LabeledIndicatorContract
{
}
