/*
 * Formats one fixed time span with custom patterns and checks the exact strings, including the
 * form used when no pattern is given.
 */
package com.belnevo.server.internal.Data.Internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.TimeSpan;
import org.junit.jupiter.api.Test;

/** Custom time-span formats, as the axis format form shows a sample span of 1 d 2 h 3 min 4 s 5 ms. */
class TimeSpanFormatTest
{
    private static final TimeSpan SAMPLE = new TimeSpan(1, 2, 3, 4, 5);

    @Test
    void formatsDaysHoursMinutesAndEscapedSeparators()
    {
        // A backslash makes the next dot or colon literal; in Java source it is written as a
        // double backslash.
        assertEquals("1.02:03:04", TimeSpanFormat.format(SAMPLE, "d\\.hh\\:mm\\:ss", null));
        // Quoted text is literal, and single h and m print 2 and 3 without padding.
        assertEquals("2 h 3 min", TimeSpanFormat.format(SAMPLE, "h' h 'm' min'", null));
    }

    @Test
    void fractionsKeepOrDropTrailingZeros()
    {
        assertEquals("04.005", TimeSpanFormat.format(SAMPLE, "ss\\.fff", null));
        assertEquals("04.00", TimeSpanFormat.format(SAMPLE, "ss\\.ff", null));
        // With 5 ms the first two fraction digits are 00; ff keeps them, FF drops both but keeps
        // the escaped dot, and FFFF trims 0050 to 005.
        assertEquals("04.", TimeSpanFormat.format(SAMPLE, "ss\\.FF", null));
        assertEquals("04.005", TimeSpanFormat.format(SAMPLE, "ss\\.FFFF", null));
    }

    @Test
    void noFormatGivesTheConstantForm()
    {
        // With no pattern, the fraction is written with seven digits, so 5 ms is 0050000.
        assertEquals("1.02:03:04.0050000", TimeSpanFormat.format(SAMPLE, null, null));
    }
}
