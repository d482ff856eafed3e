package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;

/**
 * Walks a collection: moveNext steps to the next item and answers whether there is one, getCurrent
 * gives that item, reset goes back to before the first item.
 */
public interface Enumerator
{
    Object getCurrent();

    Boolean moveNext();

    void reset();
}
