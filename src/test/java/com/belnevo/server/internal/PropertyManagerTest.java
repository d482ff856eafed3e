package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MemoryStream;
import org.junit.jupiter.api.Test;

class PropertyManagerTest {

    private static PropertyManager manager() {
        PropertyManager manager = new PropertyManager();
        manager.initialize(new String[] { "Width", "Color", "Style" }, new int[] { 2 });
        return manager;
    }

    @Test
    void undoRecordBringsBackTheSetProperties() {
        PropertyManager before = manager();
        before.setValue(3, 0);
        MemoryStream stream = new MemoryStream();
        before.visit(new DataItem(stream), 1, 4);
        stream.setPosition(0L);
        PropertyManager after = manager();
        after.setValue(5, 1);
        after.insert(new ChartItem(stream), 1, 4);
        assertTrue(after.isSet(0));
        assertFalse(after.isSet(1));
    }

    @Test
    void onlySetAndUntrackedPropertiesAreWritten() {
        PropertyManager manager = manager();
        manager.setValue("red", 1);
        assertTrue(manager.canWrite(null, 1));
        assertFalse(manager.canWrite(null, 0));
        assertTrue(manager.canWrite(null, 2));
        manager.resetValue(1, null);
        assertFalse(manager.canWrite(null, 1));
    }

    @Test
    void restoreGoesBackToTheStoredBaseline() {
        PropertyManager manager = manager();
        manager.setValue(3, 0);
        manager.store();
        manager.setValue(7, 1);
        assertTrue(manager.isModified());
        manager.restore();
        assertFalse(manager.isSet(1));
        assertFalse(manager.isModified());
    }
}
