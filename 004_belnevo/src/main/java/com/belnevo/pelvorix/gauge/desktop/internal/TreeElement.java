package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Something that can be put in a drawing group's children: a drawing item, or an
 * ExcludedElement, which the children drop.
 */
public interface TreeElement
{
}
