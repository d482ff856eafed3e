package com.belnevo.server.internal.Data;

import com.belnevo.sfxnet.System.Type;

/**
 * A field whose values are text.
 */
public class StringDataField extends DataField {

    public StringDataField(String id) {
        super(id);
    }

    /** True for the String type. */
    public static boolean isStringType(Type type) {
        return Type.toTypeCode(type).mValue == 18;
    }
}
