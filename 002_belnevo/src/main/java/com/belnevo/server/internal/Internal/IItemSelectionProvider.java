package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;

/**
 * An object that keeps a selection of items: the fields it adds to the selected item's data, and
 * clearing a kind of selection.
 */
public interface IItemSelectionProvider
{
    IIndexableEnumerable_1<PropertyDescriptor> getDescriptors();

    void clearSelection(int selectionType);
}
