package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.ImageWriter;
import com.belnevo.server.internal.Internal.PropertyBagPersist;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * Writes version-8 persistable objects to a stream as XML text (the file format XML): the core's XML
 * property bag (ImageWriter), numbers written in the given culture; LocalizedReader reads it back.
 */
public class LocalizedWriter extends PropertyBagPersist {

    private final ImageWriter writer;

    public LocalizedWriter(DataStream stream, CultureInfo culture) {
        this(new ImageWriter(stream, culture, 0));
    }

    private LocalizedWriter(ImageWriter writer) {
        super(writer);
        this.writer = writer;
    }

    /** Finishes the document (the bag's last commit outside a group); the stream stays open for its owner. */
    @Override
    public void close() {
        writer.commitChanges();
        super.close();
    }
}
