package com.belnevo.server.internal.Data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A field's value range: the values a field's store gathers, and the empty range of a field that is not numeric. */
class DataRangeTest
{
    @Test
    void rangeSpansTheFieldsValuesSkippingMissingOnes()
    {
        DataValues values = new NumericDataField("Sales").createDataValues();
        values.add(4.0);
        values.add(null);
        values.add(-2.5);
        values.add(Double.NaN);
        values.add(9.0);
        DataRange range = new DataRange(values);
        assertEquals(-2.5, range.getMin());
        assertEquals(9.0, range.getMax());
    }

    @Test
    void rangeBuiltFromNoValuesIsEmpty()
    {
        DataRange range = new DataRange(null);
        assertTrue(Double.isNaN(range.getMin()) && Double.isNaN(range.getMax()));
    }
}
