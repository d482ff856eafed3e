package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.AttributeLookup;
import com.belnevo.server.internal.Internal.PropertyBagPersist;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * Reads version-8 persistable objects back from the XML text LocalizedWriter wrote (the file format XML):
 * the core's XML property bag reader (AttributeLookup) on the stream, numbers read in the given culture.
 */
public class LocalizedReader extends PropertyBagPersist {

    public LocalizedReader(DataStream stream, CultureInfo culture) {
        super(new AttributeLookup(stream, null, culture));
    }
}
