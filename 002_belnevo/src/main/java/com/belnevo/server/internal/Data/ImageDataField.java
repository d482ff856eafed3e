package com.belnevo.server.internal.Data;

/**
 * A field whose values are images.
 */
public class ImageDataField extends DataField {

    public ImageDataField(String id) {
        super(id);
    }
}
