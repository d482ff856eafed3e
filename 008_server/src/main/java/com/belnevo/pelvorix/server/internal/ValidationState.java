package com.belnevo.pelvorix.server.internal;

/**
 * The licence state a gallery view renders under (GalleryView.getRenderer); License is the one
 * that holds it.
 */
public interface ValidationState
{
}
