package com.belnevo.server.internal.Data;

/**
 * The smallest and largest of a field's values. Built from no values (a field that is not numeric) it is empty:
 * both ends are NaN.
 */
public final class DataRange extends com.belnevo.sfxnet.System.Object {

    private double min = java.lang.Double.NaN;
    private double max = java.lang.Double.NaN;

    public DataRange(DataValues values) {
        if (values != null) {
            for (java.lang.Double value : values) {
                if (value == null || value.isNaN())
                    continue;
                if (java.lang.Double.isNaN(min) || value < min)
                    min = value;
                if (java.lang.Double.isNaN(max) || value > max)
                    max = value;
            }
        }
    }

    public double getMin() { return min; }

    public double getMax() { return max; }
}
