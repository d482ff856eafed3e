package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;

/**
 * Tells a collection's listeners which element was added to it or removed from it.
 */
public class CollectionChangeEventArgs extends EventArgs
{
    private static final long serialVersionUID = 1L;

    private final java.lang.Object element;
    private final Boolean added;

    public CollectionChangeEventArgs(Boolean added, java.lang.Object element)
    {
        this.added = added.copy();
        this.element = element;
    }

    public java.lang.Object getElement()
    {
        return element;
    }

    public Boolean isAdded()
    {
        return added.copy();
    }
}
