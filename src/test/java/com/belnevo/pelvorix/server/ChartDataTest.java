/*
 * Tests that chart data keeps typed values, HIDDEN markers and date numbers, that setting a point
 * past the end grows the point count, and that real-time batches append points. Once a buffer size
 * is set, a batch scrolls the oldest points out. series0 reads series 0 back at the current point
 * count. batch wraps a run of sets between beginAddData and endAddData.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import org.junit.jupiter.api.Test;

/** Data typed in by hand and added in real time, read back through the chart's data. */
class ChartDataTest
{
    /**
     * Reads the point count again on each call, so after batches it includes every appended point.
     */
    private static double[] series0(Chart chart)
    {
        double[] values = new double[chart.getData().getPoints()];
        for (int i = 0; i < values.length; i++)
            values[i] = chart.getData().get(0, i);
        return values;
    }

    /**
     * Opens room for values.length points with APPEND and writes them at indices 0..n-1. The
     * results show those indices are relative to the new points: a second batch of 20, 21 at
     * indices 0 and 1 lands after the first batch.
     */
    private static void batch(Chart chart, double... values)
    {
        chart.getRealTime().beginAddData(values.length, RealTimeAction.APPEND);
        for (int i = 0; i < values.length; i++)
            chart.getData().set(0, i, values[i]);
        chart.getRealTime().endAddData(false, false);
    }

    @Test
    void valuesByHandReadBackWithHiddenPointsAndDatesAsNumbers()
    {
        Chart chart = new Chart();
        chart.getData().setSeries(2);
        chart.getData().setPoints(3);
        // 1 January 2000 converts to 36526, as asserted below.
        double day = Chart.dateToNumber(new GregorianCalendar(2000, 0, 1));
        chart.getData().set(0, 0, 5);
        chart.getData().set(1, 1, Chart.HIDDEN);
        chart.getData().set(1, 2, day);

        assertEquals(36526, day);
        assertEquals(5, chart.getData().get(0, 0));
        assertEquals(Chart.HIDDEN, chart.getData().get(1, 1));
        assertEquals(day, chart.getData().get(1, 2));
    }

    @Test
    void realTimeBatchesAppendAndScrollThroughTheBuffer()
    {
        Chart buffered = new Chart();
        buffered.getData().setSeries(1);
        buffered.getData().setPoints(0);
        buffered.getRealTime().setBufferSize(5);
        // With a buffer of 5, the first batch fills 10..14. The second batch of two pushes out 10
        // and 11, which leaves 12, 13, 14, 20, 21.
        batch(buffered, 10, 11, 12, 13, 14);
        batch(buffered, 20, 21);
        assertArrayEquals(new double[] { 12, 13, 14, 20, 21 }, series0(buffered));

        Chart unbounded = new Chart();
        unbounded.getData().setSeries(1);
        unbounded.getData().setPoints(0);
        // With no buffer size the points only accumulate: 2 then 1 make 3 points.
        batch(unbounded, 1, 2);
        batch(unbounded, 3);
        assertArrayEquals(new double[] { 1, 2, 3 }, series0(unbounded));
    }

    @Test
    void valueTypedFarBeyondTheBlockIsKept()
    {
        Chart chart = new Chart();
        chart.getData().setSeries(1);
        chart.getData().setPoints(0);
        // Setting index 199 on an empty series raises the point count to index + 1 = 200.
        chart.getData().set(0, 199, 7);

        assertEquals(200, chart.getData().getPoints());
        assertEquals(7, chart.getData().get(0, 199));
    }
}
