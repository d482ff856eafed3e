package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * Persistence of elements that keep flags of the properties set on them (tickmarks, label
 * attributes, value formats, the extent of a scale): the flags go under one key, through a
 * ValueHolder, before the properties they describe.
 */
public final class TickmarkFactory
{
    /** The key the flags are saved under. */
    public static final String FLAGS_KEY = new String("Flags");
    public static final String FLAGS_NAME = FLAGS_KEY;
    public static final String CHANGES_KEY = FLAGS_KEY;

    private TickmarkFactory()
    {
    }

    /**
     * The serializer the element's properties go through: they are written to the element's own
     * entry, so this is the given serializer, and the caller persists the holder's flags under
     * FLAGS_KEY through it.
     */
    public static ObjectSerializer createSerializer(ValueHolder holder, Boolean deep, ObjectSerializer serializer)
    {
        return serializer;
    }

    public static ObjectSerializer createRecord(ValueHolder holder, Boolean deep, ObjectSerializer serializer)
    {
        return createSerializer(holder, deep, serializer);
    }
}
