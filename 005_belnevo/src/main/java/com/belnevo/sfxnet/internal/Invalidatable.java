package com.belnevo.sfxnet.internal;

/**
 * An element that holds items and can mark them all for repainting, as an annotation list does.
 */
public interface Invalidatable
{
	void invalidateItems();
}
