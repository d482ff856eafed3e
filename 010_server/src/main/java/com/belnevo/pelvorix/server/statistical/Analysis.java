/*
 * Numbers the single-series statistics from 0 to 44 and converts between those numbers, the enum
 * constants and EnumSets. getEnumValue maps one number back by a linear scan, getEnumSetValue
 * splits an integer into constants by bit masking, and getUnderlyingValue(EnumSet) folds a set
 * back into one integer with bitwise OR.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum Analysis
{
    N(0),
    MIN(1),
    MAX(2),
    SUM(3),
    MEDIAN(4),
    MEAN(5),
    MODE(6),
    VARIANCE(7),
    STANDARD_DEVIATION(8),
    COEFFICIENT_OF_VARIATION(9),
    STANDARD_ERROR(10),
    LOWER_QUARTILE(11),
    UPPER_QUARTILE(12),
    IQR(13),
    SKEWNESS(14),
    RANGE(15),
    KURTOSIS(16),
    COVARIANCE(17),
    PEARSON_CORRELATION_COEFFICIENT(18),
    LINEAR_REGRESSION_M(19),
    LINEAR_REGRESSION_B(20),
    COEFFICIENT_OF_DETERMINATION(21),
    STANDARD_ERROR_OF_ESTIMATE(22),
    SSR(23),
    SSE(24),
    SST(25),
    MSR(26),
    MSE(27),
    LINEAR_REGRESSION_T(28),
    LINEAR_REGRESSION_F(29),
    REGRESSION_LINE(30),
    ZSCORES(31),
    ERROR_BARS(32),
    LOWESS(33),
    SIGMA_3(34),
    SIGMA_2(35),
    SIGMA_1(36),
    USL(37),
    LSL(38),
    PPK(39),
    PP(40),
    CPK(41),
    CP(42),
    WECO(43),
    POLYNOMIAL_REGRESSION(44);

    /**
     * The integer given in each constant's declaration; here it equals the constant's ordinal.
     */
    private final int underlyingValue;

    Analysis(int value)
    {
        this.underlyingValue = value;
    }

    public static int getUnderlyingValue(Analysis analysis)
    {
        return analysis.underlyingValue;
    }

    /**
     * Returns the first constant whose value matches; any number outside 0 to 44 throws
     * IllegalArgumentException.
     */
    public static Analysis getEnumValue(int value)
    {
        for(Analysis analysis : values())
        {
            int underlying = getUnderlyingValue(analysis);
            if(underlying == value)
                return analysis;
        }

        throw new IllegalArgumentException();
    }

    public static EnumSet<Analysis> getEnumSetValue(int value)
    {
        Analysis[] sorted = values();
        // values() returns a fresh array, so sorting it into natural, declaration order leaves the
        // enum itself untouched.
        Arrays.sort(sorted);
        EnumSet set = EnumSet.noneOf(Analysis.class);
        Analysis[] items = sorted;
        int count = sorted.length;

        for(int index = 0; index < count; ++index)
        {
            Analysis analysis = items[index];
            int underlying = getUnderlyingValue(analysis);
            // A constant is taken when all its bits are still set in the remaining value; those
            // bits are then subtracted, so later constants see only what is left.
            if((underlying & value) == underlying)
            {
                value -= underlying;
                set.add(analysis);
            }
        }

        return set;
    }

    public static int getUnderlyingValue(EnumSet<Analysis> set)
    {
        int value = 0;

        Analysis analysis;
        // The update clause runs after each body, ORing in the constant just read; an empty set
        // yields 0.
        for(Iterator iterator = set.iterator(); iterator.hasNext(); value |= getUnderlyingValue(analysis))
            analysis = (Analysis)iterator.next();

        return value;
    }
}
