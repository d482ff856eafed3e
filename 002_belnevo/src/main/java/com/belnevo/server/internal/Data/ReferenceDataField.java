package com.belnevo.server.internal.Data;

/**
 * A field whose values are references to other objects.
 */
public class ReferenceDataField extends DataField {

    public ReferenceDataField(String id) {
        super(id);
    }
}
