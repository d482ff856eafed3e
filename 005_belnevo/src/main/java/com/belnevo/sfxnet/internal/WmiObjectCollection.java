/*
 * Read-only list of the records a WMI query found, giving their count and an enumerator over them.
 */
package com.belnevo.sfxnet.internal;

import java.util.Collections;
import java.util.List;

/**
 * The records a WMI query found.
 */
public class WmiObjectCollection extends com.belnevo.sfxnet.System.Object implements Enumerable
{
    private final List<WmiObject> records;

    public WmiObjectCollection(List<WmiObject> records)
    {
        // A view, not a copy: changes made later to the caller's list still show here.
        this.records = Collections.unmodifiableList(records);
    }

    public com.belnevo.sfxnet.System.Int32 getCount()
    {
        return new com.belnevo.sfxnet.System.Int32(records.size());
    }

    @Override
    public Enumerator getEnumerator()
    {
        return new ListEnumerator<WmiObject>(records);
    }
}
