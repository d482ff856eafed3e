/*
 * Builds a page that holds a panel, which holds a chart, and checks the names a nested control
 * derives from its containers' IDs and how it reaches its parent and its page. A second test
 * checks that a non-null data-source ID marks the control as bound through that ID and that
 * clearing the ID undoes it.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The server chart's web-control base: how a control in a page is named and finds its page. */
class ControlBaseTest
{
    @Test
    void nestedControlIsNamedThroughItsContainerAndFindsThePage()
    {
        // The page is made with a null argument, yet it still serves as the root that the chart
        // finds.
        Page page = new Page(null);
        ControlBase panel = new ControlBase();
        panel.setID("panel");
        ControlBase chart = new ControlBase();
        chart.setID("chart1");
        page.getControls().Add(panel);
        panel.getControls().Add(chart);

        // the page itself adds nothing to the name
        assertEquals("panel$chart1", chart.getUniqueId());
        // The control id joins the same IDs with underscores where the unique id uses dollar
        // signs: panel_chart1 against panel$chart1.
        assertEquals("panel_chart1", chart.getControlId());
        assertSame(page, chart.getPage());
        assertSame(panel, chart.getParentNode());
    }

    @Test
    void dataSourceIdDecidesTheBinding()
    {
        ControlBase control = new ControlBase();
        assertFalse(control.isBoundUsingDataSourceID());
        control.setDataSourceID("SqlDataSource1");
        assertTrue(control.isBoundUsingDataSourceID());
        // Setting the ID back to null turns the binding flag off again.
        control.setDataSourceID(null);
        assertFalse(control.isBoundUsingDataSourceID());
    }
}
