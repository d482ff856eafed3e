/*
 * The test instance owns the collection: a ChangeHandler names its onChanged method, which counts
 * each change.
 */
package com.belnevo.server.internal.Internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ChangeHandler;
import org.junit.jupiter.api.Test;

/** The owner of a monitored collection hears of every insert, replacement, removal and clear. */
class MonitoredCollectionTest
{
    /**
     * Starts at 0 for each test, since JUnit creates a new instance per test method by default.
     */
    private int changes;

    public void onChanged(java.lang.Object sender, java.lang.Object args)
    {
        changes++;
    }

    @Test
    void everyChangeCallsTheHandler()
    {
        MonitoredCollection<String> effects = new MonitoredCollection<String>();
        effects.setChangeHandler(new ChangeHandler(this, "onChanged"));
        effects.insert(new Int32(0), new String("dim"));
        effects.insert(new Int32(1), new String("glow"));
        effects.set(new Int32(0), new String("blur"));
        effects.removeAt(new Int32(1));
        // Two inserts, one set and one removeAt make four changes.
        assertEquals(4, changes);
        // set replaced dim with blur at index 0, and removeAt(1) took glow.
        assertEquals("blur", effects.getItem(0).mValue);
        effects.Clear();
        assertEquals(5, changes);
    }
}
