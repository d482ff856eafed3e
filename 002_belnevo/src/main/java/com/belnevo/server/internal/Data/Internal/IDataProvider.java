package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.data.DataStore;

/**
 * A source of data items whose fields are described by a schema.
 */
public interface IDataProvider {

    /** The property descriptors of the fields, in order. */
    DataStore getSchema();

    default DataStore getDataStore() { return getSchema(); }
}
