package com.belnevo.pelvorix.gauge.desktop.internal;

/**
 * Makes the drawing nodes of an element from an image: each node draws the image with the
 * element's colours.
 */
public interface CustomizableRenderer
{
	MaskedNode createNode(CharacterRenderable element, ColorSource colors);
}
