package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.TextSerializer;
import com.belnevo.server.internal.Internal.PropertyBagPersist;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * Reads version-8 persistable objects back from a stream StreamPersistWriter wrote: the core's
 * binary property bag reader (TextSerializer) on the stream, read in the order it was written.
 */
public class StreamPersistReader extends PropertyBagPersist {

    public StreamPersistReader(DataStream stream) {
        super(new TextSerializer(stream));
    }
}
