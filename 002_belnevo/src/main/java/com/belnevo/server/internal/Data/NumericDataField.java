package com.belnevo.server.internal.Data;

import com.belnevo.sfxnet.System.Type;

/**
 * A field whose values are numbers.
 */
public class NumericDataField extends DataField {

    public NumericDataField(String id) {
        super(id);
    }

    /** True for the integer and floating-point types and Decimal (type codes SByte to Decimal). */
    public static boolean isNumericType(Type type) {
        int code = Type.toTypeCode(type).mValue;
        return code >= 5 && code <= 15;
    }
}
