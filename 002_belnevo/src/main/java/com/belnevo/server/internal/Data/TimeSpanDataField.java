package com.belnevo.server.internal.Data;

/**
 * A field whose values are time spans.
 */
public class TimeSpanDataField extends DataField {

    public TimeSpanDataField(String id) {
        super(id);
    }
}
