package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataFieldCollection;

/**
 * An object that holds data fields.
 */
public interface IDataFieldContainer {

    DataFieldCollection getDataFields();

    /** Passes a change of its fields' settings on to the object that holds the container (AxisX's bindings to their ambient). */
    void propagate(com.belnevo.sfxnet.internal.SizeValue size);

    /** Version 8's name for propagate (a data-analysis view's consumer passes its data changes on by it). */
    default void onDataChanged(com.belnevo.sfxnet.internal.SizeValue size) { propagate(size); }
}
