package com.belnevo.sfxnet.System;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The System value types' members under the names the server and desktop parts call them by. */
class CallerNamesSystemTest
{
    @Test
    void splitWithLimitKeepsTheRestInTheLastPartAndDropsEmptyOnes()
    {
        // the axis format form splits "date time" format codes in two
        assertArrayEquals(new java.lang.String[] { "dd/MM/yyyy", "HH:mm:ss tt" },
                String.splitWithLimit("dd/MM/yyyy HH:mm:ss tt", new java.lang.String[] { " " }, 2, 1));
        assertArrayEquals(new java.lang.String[] { "a", "b" },
                String.splitWithLimit("a  b", new java.lang.String[] { " " }, 3, 1));
        assertArrayEquals(new java.lang.String[] { "a", "", "b" },
                String.splitWithLimit("a  b", new java.lang.String[] { " " }, 3, 0));
    }

    @Test
    void arraysBuiltFromJavaValuesKeepTheirElementsAndBounds()
    {
        Array ints = Array.fromIntArray(new int[] { 4, 5, 6 });
        assertEquals(2, ints.getUpperBound(new Int32(0)).mValue);
        assertEquals(5, ((Int32) ints.get(1)).mValue);
        assertEquals(-1, Array.fromDoubleArray(new double[0]).getUpperBound(new Int32(0)).mValue);
        // Int32.compareTo(int) gives the sign .NET's CompareTo gives, for the comparers that sort by slot
        assertEquals(-1, new Int32(2).compareTo(7));
        assertEquals(1, new Int32(7).compareTo(2));
    }
}
