package com.belnevo.pelvorix.server.internal;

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
}
