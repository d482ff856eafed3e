package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.DataStream;

/**
 * Loads a gauge saved by BinarySerializer; the whole stream is read when it is created.
 */
public class BinaryDeserializer extends BinarySerializer
{
    public BinaryDeserializer(DataStream stream)
    {
        super(stream, false);
        load();
    }
}
