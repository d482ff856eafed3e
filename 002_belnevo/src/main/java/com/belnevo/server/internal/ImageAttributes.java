package com.belnevo.server.internal;

/**
 * The image attributes the chart draws images with (a color matrix, a wrap mode); the attributes
 * handed to a Graphics are this object itself.
 */
public class ImageAttributes extends com.belnevo.sfxnet.internal.ImageAttributes {

    public com.belnevo.sfxnet.internal.ImageAttributes getAttributes() {
        return this;
    }
}
