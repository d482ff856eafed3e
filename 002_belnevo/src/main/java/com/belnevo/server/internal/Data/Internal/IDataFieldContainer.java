package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataFieldCollection;

/**
 * An object that holds data fields.
 */
public interface IDataFieldContainer {

    DataFieldCollection getDataFields();
}
