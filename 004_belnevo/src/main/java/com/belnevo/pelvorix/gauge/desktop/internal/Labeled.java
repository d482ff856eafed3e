package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Elements that take part in labelling (a label's attributes and the elements that own a label),
 * so a label can name any of them as its host.
 */
public interface Labeled extends LabelHost
{
}
