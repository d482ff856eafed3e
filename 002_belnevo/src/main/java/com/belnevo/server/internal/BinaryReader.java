package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.DataStream;

/**
 * Version 8's binary reader of a chart's state (the undo/redo snapshots): reads what BinaryWriter wrote, as
 * StreamPersistReader.
 */
public class BinaryReader extends StreamPersistReader {

    public BinaryReader(DataStream stream) {
        super(stream);
    }
}
