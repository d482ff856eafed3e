package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * A tree element that is never drawn: a drawing group's children drop it when it is added.
 */
public interface ExcludedElement extends TreeElement
{
}
