package com.belnevo.pelvorix.desktop.internal;

/**
 * A paintable decoration the chart can hold as its selected annotation, dragged item or a pane's
 * inside background.
 */
public interface Adornable
{
}
