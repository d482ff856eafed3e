package com.belnevo.server.internal.Data;

/**
 * A field whose values are true or false.
 */
public class BooleanDataField extends DataField {

    public BooleanDataField(String id) {
        super(id);
    }
}
