package com.belnevo.pelvorix.desktop.internal;

/**
 * The host of an adornment (the chart) under the name the adornments use; it is an AdornmentHost2.
 */
public interface AdornmentOwner extends AdornmentHost2
{
}
