package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The version-8 conditions tested on a chart's points. */
class ConditionsTest
{
    /** The default data element is the Y values: a point's place between its series' smallest and largest value. */
    @Test
    void percentageRangeTakesThePointsShareOfTheSeriesRange()
    {
        com.belnevo.pelvorix.server.Chart chart = new com.belnevo.pelvorix.server.Chart();
        chart.getData().setSeries(1);
        chart.getData().setPoints(3);
        chart.getData().set(0, 0, 10);
        chart.getData().set(0, 1, 20);
        chart.getData().set(0, 2, 30);
        PlotData data = new PlotData(((Chart) com.belnevo.pelvorix.server.Chart.Resolver.getNETObject(chart)).getDataValues());
        PercentageRangeCondition lowerHalf = new PercentageRangeCondition(0, 0.5);
        assertTrue(lowerHalf.evaluate2(null, data, 0, 0));
        assertFalse(lowerHalf.evaluate2(null, data, 0, 2));
    }
}
