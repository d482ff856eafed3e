/*
 * Translates between integer codes 0 to 24 and the multi-series statistic constants, one at a time
 * by linear search, and as EnumSets by bit masking in one direction and bitwise OR in the other.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum AnalysisMulti
{
    EQUAL_VARIANCES_Z(0),
    POOLED_ESTIMATOR(1),
    SAME_VARIANCES_T(2),
    SAME_VARIANCES_DF(3),
    DIFFERENT_VARIANCES_T(4),
    DIFFERENT_VARIANCES_DF(5),
    MATCHED_SAMPLES_T(6),
    MATCHED_SAMPLES_DF(7),
    VARIACE_RATIO(8),
    DFNUMERATOR(9),
    DFDENOMINATOR(10),
    ANOVA_MSTR(11),
    ANOVA_SSTR(12),
    ANOVA_SSE(13),
    ANOVA_SST(14),
    ANOVA_MSE(15),
    ANOVA_DFNUMERATOR(16),
    ANOVA_DFDENOMINATOR(17),
    ANOVA_DFTOTAL(18),
    ANOVA_F(19),
    AVERAGE_RANGE(20),
    OVERALL_MEAN(21),
    SAMPLE_SIZE(22),
    OVERALL_MIN(23),
    OVERALL_MAX(24);

    private final int underlyingValue;

    AnalysisMulti(int value)
    {
        this.underlyingValue = value;
    }

    public static int getUnderlyingValue(AnalysisMulti multi)
    {
        return multi.underlyingValue;
    }

    /**
     * Any code without a matching constant throws IllegalArgumentException.
     */
    public static AnalysisMulti getEnumValue(int value)
    {
        for(AnalysisMulti multi : values())
        {
            int underlying = getUnderlyingValue(multi);
            if(underlying == value)
                return multi;
        }

        throw new IllegalArgumentException();
    }

    public static EnumSet<AnalysisMulti> getEnumSetValue(int value)
    {
        AnalysisMulti[] sorted = values();
        // Sorting the fresh array from values() puts the constants in declaration order without
        // changing the enum.
        Arrays.sort(sorted);
        EnumSet set = EnumSet.noneOf(AnalysisMulti.class);
        AnalysisMulti[] items = sorted;
        int count = sorted.length;

        for(int index = 0; index < count; ++index)
        {
            AnalysisMulti multi = items[index];
            int underlying = getUnderlyingValue(multi);
            // Example: value 3 takes EQUAL_VARIANCES_Z because 0 & 3 is 0, then POOLED_ESTIMATOR
            // leaving 2, then SAME_VARIANCES_T leaving 0, after which no later constant matches.
            if((underlying & value) == underlying)
            {
                value -= underlying;
                set.add(multi);
            }
        }

        return set;
    }

    public static int getUnderlyingValue(EnumSet<AnalysisMulti> set)
    {
        int value = 0;

        AnalysisMulti multi;
        // Each constant is ORed in after it is read; an empty set yields 0.
        for(Iterator iterator = set.iterator(); iterator.hasNext(); value |= getUnderlyingValue(multi))
            multi = (AnalysisMulti)iterator.next();

        return value;
    }
}
