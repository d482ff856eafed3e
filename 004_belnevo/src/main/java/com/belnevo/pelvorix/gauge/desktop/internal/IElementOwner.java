package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Owners of drawing nodes: elements and element collections.
 */
public interface IElementOwner
{
}
