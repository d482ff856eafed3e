/*
 * Numbers six box plot parts, whiskers, box edges, median and outliers, from 0 to 5, and converts
 * between those numbers, the constants and EnumSets.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum BoxPlotSeries
{
    LOW_WHISKER(0),
    LOW_BOX(1),
    MEDIAN(2),
    HIGH_BOX(3),
    HIGH_WHISKER(4),
    OUT_LIERS(5);

    private final int underlyingValue;

    BoxPlotSeries(int value)
    {
        this.underlyingValue = value;
    }

    public static int getUnderlyingValue(BoxPlotSeries series)
    {
        return series.underlyingValue;
    }

    /**
     * Linear search; any value outside 0 to 5 throws IllegalArgumentException.
     */
    public static BoxPlotSeries getEnumValue(int value)
    {
        for(BoxPlotSeries series : values())
        {
            int underlying = getUnderlyingValue(series);
            if(underlying == value)
                return series;
        }

        throw new IllegalArgumentException();
    }

    public static EnumSet<BoxPlotSeries> getEnumSetValue(int value)
    {
        BoxPlotSeries[] sorted = values();
        Arrays.sort(sorted);
        EnumSet set = EnumSet.noneOf(BoxPlotSeries.class);
        BoxPlotSeries[] items = sorted;
        int count = sorted.length;

        for(int index = 0; index < count; ++index)
        {
            BoxPlotSeries series = items[index];
            int underlying = getUnderlyingValue(series);
            // Example: value 6 takes LOW_WHISKER since 0 & 6 is 0, skips LOW_BOX, takes MEDIAN
            // leaving 4, skips HIGH_BOX, takes HIGH_WHISKER leaving 0, and skips OUT_LIERS.
            if((underlying & value) == underlying)
            {
                value -= underlying;
                set.add(series);
            }
        }

        return set;
    }

    public static int getUnderlyingValue(EnumSet<BoxPlotSeries> set)
    {
        int value = 0;

        BoxPlotSeries series;
        // Each constant is ORed in after it is read; an empty set yields 0.
        for(Iterator iterator = set.iterator(); iterator.hasNext(); value |= getUnderlyingValue(series))
            series = (BoxPlotSeries)iterator.next();

        return value;
    }
}
