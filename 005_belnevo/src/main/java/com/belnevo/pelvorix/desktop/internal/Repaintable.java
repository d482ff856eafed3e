package com.belnevo.pelvorix.desktop.internal;

/**
 * Something that can be asked to repaint; RepaintTarget says how (flags, pending state, bounds).
 */
public interface Repaintable
{
}
