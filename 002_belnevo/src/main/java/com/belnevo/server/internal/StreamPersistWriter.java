package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.DataWriter;
import com.belnevo.server.internal.Internal.PropertyBagPersist;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * Writes version-8 persistable objects to a stream in the core's binary form: the core's binary
 * property bag (DataWriter) on the stream, StreamPersistReader reads it back in the same order.
 */
public class StreamPersistWriter extends PropertyBagPersist {

    public StreamPersistWriter(DataStream stream) {
        super(new DataWriter(stream));
    }
}
