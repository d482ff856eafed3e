/*
 * Tests the property manager's record of which property slots are set. It covers undo records
 * written to a memory stream and read back, which slots may be written, a stored baseline and
 * restore, accepted changes and their reset, and how a property key passes a part's flags into a
 * slot. It also checks that a rectangle persists as one string property through a proxy that
 * implements both reader and writer.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MemoryStream;
import org.junit.jupiter.api.Test;

class PropertyManagerTest {

    /**
     * Every test starts from three named slots. The write test expects slot 2 to be writable even
     * though it is never set, unlike slot 0.
     */
    private static PropertyManager manager() {
        PropertyManager manager = new PropertyManager();
        manager.initialize(new String[] { "Width", "Color", "Style" }, new int[] { 2 });
        return manager;
    }

    @Test
    void undoRecordBringsBackTheSetProperties() {
        PropertyManager before = manager();
        // setValue takes the value first and the slot index second.
        before.setValue(3, 0);
        MemoryStream stream = new MemoryStream();
        // visit writes this manager's state into the stream. The stream is rewound before a second
        // manager reads it back.
        before.visit(new DataItem(stream), 1, 4);
        stream.setPosition(0L);
        PropertyManager after = manager();
        // Slot 1 is set only so the test can see insert replace it: after the read, slot 0 is set
        // as in the record and slot 1 is not.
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
        // Resetting slot 1 makes it unwritable again, like the never-set slot 0.
        manager.resetValue(1, null);
        assertFalse(manager.canWrite(null, 1));
    }

    @Test
    void restoreGoesBackToTheStoredBaseline() {
        PropertyManager manager = manager();
        manager.setValue(3, 0);
        // store takes "slot 0 set" as the baseline. restore then drops slot 1, set after the
        // baseline, and clears the modified state.
        manager.store();
        manager.setValue(7, 1);
        assertTrue(manager.isModified());
        manager.restore();
        assertFalse(manager.isSet(1));
        assertFalse(manager.isModified());
    }

    @Test
    void resettingABaselinePropertyCountsAsRemoved() {
        PropertyManager manager = manager();
        manager.setValue(3, 0);
        // Accepting changes makes slot 0 part of the baseline, so resetting it afterwards counts
        // as a removal. resetChanges then brings slot 0 back and drops slot 1.
        manager.acceptChanges();
        assertFalse(manager.isRemoved());
        manager.resetValue(0, null);
        assertTrue(manager.isRemoved());
        manager.setValue(7, 1);
        manager.resetChanges();
        assertTrue(manager.isSet(0));
        assertFalse(manager.isSet(1));
    }

    @Test
    void propertySlotGivesThePartsFlagsBackUnderItsOtherNames() {
        IPropertyManagerContainer part = new IPropertyManagerContainer() {
            public void onLoad() { }
            public void onSave() { }
            // The part only marks its args as modified. The slot must report this under changed,
            // isDirty and expanded, and leave removed, handled and selected false.
            public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { args.modified = true; }
            public void loadData(ChartItem node, int level, int index, boolean recursive) { }
        };
        PropertyManager.PropertyKey key = new PropertyManager.PropertyKey(2);
        // The part is added to the key at index 1. The slot below is built on a fresh manager with
        // index 1 and its three flag arguments false.
        key.add(part, 1);
        PropertyManager.PropertyKey.PropertySlot slot = new PropertyManager.PropertyKey.PropertySlot(manager(), null, 1, 0, false, false, false);
        key.apply(slot);
        assertTrue(slot.changed && slot.isDirty && slot.expanded);
        assertFalse(slot.removed || slot.handled || slot.selected);
    }

    @Test
    void rectangleGoesThroughOneStringProperty() {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        // A dynamic proxy implements both reader and writer over one map. writeString stores the
        // text under the property name. Any other call is treated as a read of a StringProperty,
        // which fills the value and returns whether the name was present.
        Object persist = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPersistReader.class, IPersistWriter.class }, (proxy, method, args) -> {
            if (method.getName().equals("writeString")) {
                data.put((String) args[0], (String) args[1]);
                return null;
            }
            IPersistReader.StringProperty property = (IPersistReader.StringProperty) args[0];
            property.value = data.get(property.propertyName);
            return data.containsKey(property.propertyName);
        });
        // Width, height and a negative y must all survive in the single string, so the test reads
        // back y -2 and height 40.
        PersistHelper.writeRectangle((IPersistWriter) persist, "Bounds", new Rectangle(1, -2, 30, 40));
        Rectangle read = new Rectangle();
        assertTrue(PersistHelper.readRectangle((IPersistReader) persist, "Bounds", read));
        assertEquals(-2, read.getY());
        assertEquals(40, read.getHeight());
        // A name never written reads as false.
        assertFalse(PersistHelper.readRectangle((IPersistReader) persist, "Other", read));
    }
}
