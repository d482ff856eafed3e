package com.belnevo.sfxnet.internal;

/**
 * Walks the rows of an InternalDataTable in the order they were added.
 */
public class DataRowEnumerator extends CollectionEnumerator
{
    public DataRowEnumerator(java.util.Collection<DataRowInfo> rows)
    {
        super(rows);
    }
}
