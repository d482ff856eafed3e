package com.belnevo.sfxnet.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Named data slots of the current thread (.NET's Thread.GetNamedDataSlot / GetData / SetData): a
 * value set in a slot is seen only by the thread that set it.
 */
public final class ThreadData
{
    private static final Map<java.lang.String, DataSlot> slots = new HashMap<java.lang.String, DataSlot>();

    private ThreadData()
    {
    }

    /** The slot of that name, the same one for every thread; made on first use. */
    public static synchronized DataSlot getNamedSlot(java.lang.String name)
    {
        DataSlot slot = slots.get(name);
        if (slot == null)
        {
            slot = new DataSlot(name);
            slots.put(name, slot);
        }
        return slot;
    }

    public static com.belnevo.sfxnet.System.Object getSlotData(DataSlot slot)
    {
        return slot.values.get();
    }

    public static void setSlotData(DataSlot slot, com.belnevo.sfxnet.System.Object value)
    {
        slot.values.set(value);
    }
}
