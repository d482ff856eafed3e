package com.belnevo.pelvorix.desktop.internal;

/**
 * A border adornment (the simple and the image border) that a chart or a bar holds as its border;
 * the border counterpart of Adornable, which the backgrounds carry.
 */
public interface IOwnedObject
{
}
