package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;

/**
 * The flags field of a persistable element (which of its properties were set on it), seen as one
 * Int32 so a serializer can read and write it.
 */
public interface ValueHolder
{
    Int32 getValue();

    void setValue(Int32 value);

    /** The element the flags belong to. */
    Persistable getPersistable();

    /** The enum type of the flags. */
    Type getValueType();
}
