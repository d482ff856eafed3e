/*
 * Checks that a property state holding one part under slot 3 calls the part's onSave once when
 * stored and its onLoad once when restored.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.internal.ChartItem;
import org.junit.jupiter.api.Test;

class PropertyStateTest {

    /** A gallery keeps one part under its property slot 3 (Bar): saving and loading reach that part. */
    @Test
    void aPartAddedUnderAHighSlotIsSavedAndLoaded() {
        // calls[0] counts onLoad and calls[1] counts onSave. An array lets the anonymous class
        // update the counts.
        int[] calls = new int[2];
        IPropertyManagerContainer part = new IPropertyManagerContainer() {
            public void onLoad() { calls[0]++; }
            public void onSave() { calls[1]++; }
            public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { }
            public void loadData(ChartItem node, int level, int index, boolean recursive) { }
        };
        // The state is built with 1, while the part goes under slot 3, a slot above that number.
        PropertyManager.PropertyState state = new PropertyManager.PropertyState(1);
        state.add(part, 3);
        state.store(new PropertyManager());
        state.restore(new PropertyManager());
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }
}
