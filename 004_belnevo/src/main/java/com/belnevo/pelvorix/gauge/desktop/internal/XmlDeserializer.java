package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * Loads a gauge saved by XmlSerializer; the whole stream is read when it is created. The root
 * element names no type, so the root type the caller gives is not needed.
 */
public class XmlDeserializer extends XmlSerializer
{
    public XmlDeserializer(DataStream stream, Type rootType, CultureInfo culture)
    {
        super(stream, culture, false);
        load();
    }
}
