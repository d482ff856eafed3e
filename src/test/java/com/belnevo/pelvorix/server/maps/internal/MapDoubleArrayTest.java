/*
 * Fills a fixed-length MapDoubleArray element by element and checks that format joins the values
 * with commas, writing each value in the culture it is given.
 */
package com.belnevo.pelvorix.server.maps.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import org.junit.jupiter.api.Test;

/** The values of a map region written out as one comma-separated list, each in the culture given. */
class MapDoubleArrayTest
{
    static MapDoubleArray values(double... v)
    {
        MapDoubleArray array = new MapDoubleArray(new Int32(v.length));
        for (int i = 0; i < v.length; i++)
            array.setItemDouble(new Int32(i), new Double(v[i]));
        return array;
    }

    @Test
    void formatJoinsTheValuesWithCommas()
    {
        // The whole number 2 is written without a decimal part.
        assertEquals("1.5,2,-3.25", values(1.5, 2, -3.25).format(new CultureInfo(new String("en-US"))).mValue);
    }

    @Test
    void eachValueTakesTheCulturesDecimalSign()
    {
        // The decimal sign follows the culture while the separator stays a comma, so "1,5,2" is
        // 1.5 followed by 2.
        assertEquals("1,5,2", values(1.5, 2).format(new CultureInfo(new String("de-DE"))).mValue);
    }
}
