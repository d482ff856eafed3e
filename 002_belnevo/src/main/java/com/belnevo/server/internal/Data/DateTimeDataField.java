package com.belnevo.server.internal.Data;

import com.belnevo.sfxnet.System.Type;

/**
 * A field whose values are dates and times.
 */
public class DateTimeDataField extends DataField {

    public DateTimeDataField(String id) {
        super(id);
    }

    /** True for the DateTime type (type code 16). */
    public static boolean isDateTimeType(Type type) {
        return Type.toTypeCode(type).mValue == 16;
    }
}
