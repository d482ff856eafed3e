package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A legend item's own settings (LegendItemAttributes). */
class LegendItemsTest
{
    /** Visible goes back to the default an item is made with: shown. */
    @Test
    void resetVisibleShowsTheItemAgain()
    {
        LegendItemAttributes item = new LegendItemAttributes();
        item.setVisible(false);
        item.resetVisible();
        assertTrue(item.isVisible());
    }

    /** copyTo fills the caller's array with the legend items' settings. */
    @Test
    void copyToFillsTheCallersArray()
    {
        com.belnevo.pelvorix.server.Chart chart = new com.belnevo.pelvorix.server.Chart();
        com.belnevo.pelvorix.server.LegendItemAttributesCollection items = chart.getLegendBox().getItemAttributes();
        items.get(chart.getSeries(), 0).setVisible(false);
        com.belnevo.pelvorix.server.LegendItemAttributes[] copy = new com.belnevo.pelvorix.server.LegendItemAttributes[1];
        items.copyTo(copy, 0);
        assertFalse(copy[0].isVisible());
    }
}
