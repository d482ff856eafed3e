package com.belnevo.pelvorix.desktop.internal;

/**
 * The drawing surface under the name the annotation, command and frame painters use; it is a
 * BorderOwner and adds nothing to it.
 */
public interface DrawingContext extends BorderOwner
{
}
