/*
 * Builds a chart's data from a grid of numbers and checks the sums that MapDataObj reads through a
 * MapValueGrid laid over the chart's internal data source. mapData fills the public DataValues
 * first, then unwraps it to the internal object that the grid needs. Each test reads series
 * totals, point totals and the overall total from that one grid.
 */
package com.belnevo.pelvorix.server.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.DataValues;
import com.belnevo.pelvorix.server.maps.internal.MapValueGrid;
import org.junit.jupiter.api.Test;

/**
 * The totals a map reads from the chart's data (series total, point total, all): a hidden value
 * counts as zero, an index outside the data gives -1.
 */
class MapDataTotalsTest
{
    /**
     * Used as a cell value in the grid below; the asserted totals show that such a cell adds
     * nothing.
     */
    static final double HIDDEN = 1E108;

    static MapDataObj mapData(double[][] values)
    {
        Chart chart = new Chart();
        DataValues data = chart.getData();
        data.setSeries(values.length);
        // The point count comes from the first row, so every row must be at least that long, and
        // an empty outer array throws here.
        data.setPoints(values[0].length);
        for (int s = 0; s < values.length; s++)
            for (int p = 0; p < values[s].length; p++)
                data.set(s, p, values[s][p]);
        // Resolver hands back the internal object behind the public DataValues; the cast to
        // ChartDataSource on the next line holds only if that object implements it.
        com.belnevo.pelvorix.server.internal.DataValues inner = (com.belnevo.pelvorix.server.internal.DataValues) DataValues.Resolver.getNETObject(data);
        return new MapDataObj(new MapValueGrid((com.belnevo.pelvorix.server.internal.ChartDataSource) inner));
    }

    @Test
    void hiddenValuesAddNothingToTheTotals()
    {
        MapDataObj totals = mapData(new double[][] {{1, 2, 3}, {10, HIDDEN, 30}});
        // In a 2 x 3 grid this is 3, the number of points.
        assertEquals(3, totals.getNValues());
        assertEquals(6, totals.getSeriesTotal(0));
        // Series 1 is 10 + 30 = 40, with the middle cell left out.
        assertEquals(40, totals.getSeriesTotal(1));
        assertEquals(11, totals.getPointTotal(0));
        // Point 1 is 2 from series 0, plus nothing from the hidden cell in series 1.
        assertEquals(2, totals.getPointTotal(1));
        // 6 + 40 = 46, the same as summing the point totals 11 + 2 + 33.
        assertEquals(46, totals.getAllTotal());
    }

    @Test
    void anIndexOutsideTheDataGivesMinusOne()
    {
        MapDataObj totals = mapData(new double[][] {{1, 2}, {3, 4}});
        // Only series 0 and 1 exist in this grid, so index 2 is out of range.
        assertEquals(-1, totals.getSeriesTotal(2));
        assertEquals(-1, totals.getPointTotal(-1));
    }
}
