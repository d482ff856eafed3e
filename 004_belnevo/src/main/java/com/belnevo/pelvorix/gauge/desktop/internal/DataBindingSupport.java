package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Marks data binding adapters.
 */
public interface DataBindingSupport
{
}
