package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

public enum FieldUsage
{
    /**
     * The usage is not yet defined.
     */
    DEFAULT(0),

    /**
     * The field is used for labeling.
     */
    LABEL(1),

    /**
     * The field is used to pull the data values.
     */
    VALUE(2),

    /**
     * The field is used to pull the X values.
     */
    XVALUE(3),

    /**
     * This is declared before KEY_LABEL(4). As a result, declaration order, which values() and
     * Arrays.sort follow, is not numeric order.
     */
    FROM_VALUE(5),

    KEY_LABEL(4),

    /**
     * The field is used as column heading.
     */
    COLUMN_HEADING(6),

    /**
     * The field is used as row header.
     */
    ROW_HEADING(7),

    /**
     * The field is not used.
     */
    NOT_USED(8);

    private final int underlying;
    FieldUsage(int underlying)
    {
        this.underlying = underlying;
    }

    public static int getUnderlyingValue(FieldUsage instance)
    {
        return instance.underlying;
    }

    /**
     * Matches exact numbers only. An unknown number throws IllegalArgumentException.
     */
    public static FieldUsage getEnumValue(int underlying)
    {
        for (FieldUsage elem: values())
            if (getUnderlyingValue(elem) == underlying)
                return elem;
        throw new IllegalArgumentException();
    }

    /**
     * These values are not bit flags. For example, 3 yields {DEFAULT, LABEL, VALUE} rather than
     * XVALUE, and DEFAULT(0) always matches.
     */
    public static EnumSet<FieldUsage> getEnumSetValue(int underlying)
    {
        FieldUsage[] values = values();
        Arrays.sort(values);
        EnumSet<FieldUsage> result = EnumSet.noneOf(FieldUsage.class);
        for (FieldUsage elem: values) {
            int value = getUnderlyingValue(elem);
            if ((value & underlying) == value) {
                underlying -= value;
                result.add(elem);
            }
        }

        return result;
    }

    public static int getUnderlyingValue(EnumSet<FieldUsage> set)
    {
        int result = 0;
        for (FieldUsage elem: set)
            result |= getUnderlyingValue(elem);
        return result;
    }
}
