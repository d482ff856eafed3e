package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DataStream;

/**
 * Version 8's binary writer of a chart's state (the undo/redo snapshots): the core's binary property bag on the
 * stream, as StreamPersistWriter; BinaryReader reads it back.
 */
public class BinaryWriter extends StreamPersistWriter {

    public BinaryWriter(DataStream stream) {
        super(stream);
    }
}
