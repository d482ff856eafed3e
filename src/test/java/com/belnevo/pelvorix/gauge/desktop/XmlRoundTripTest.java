/*
 * Writes a RadialScale with XmlSerializer into a MemoryStream under the invariant culture and
 * checks the text holds the Max property. It then reads the bytes back with XmlDeserializer into a
 * fresh scale and compares the range and start angle. A second test clones a RadialGauge and
 * changes a property on the clone only.
 */
package com.belnevo.pelvorix.gauge.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialScale;
import com.belnevo.pelvorix.gauge.desktop.internal.XmlDeserializer;
import com.belnevo.pelvorix.gauge.desktop.internal.XmlSerializer;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MemoryStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** A scale exported as XML and imported again has the range and angles it was saved with. */
class XmlRoundTripTest
{
    @Test
    void aScaleComesBackFromItsXml()
    {
        RadialScale saved = new RadialScale();
        saved.setMin(new Double(10));
        saved.setMax(new Double(90));
        saved.setStartAngle(new Single(200f));

        MemoryStream out = new MemoryStream();
        XmlSerializer writer = new XmlSerializer(out, CultureInfo.getInvariantCulture());
        // The element name "Scale" matches the name the reader is given below.
        writer.serializeObject(new String("Scale"), saved, (java.lang.Object) null, ObjFlags.None.mUnderlyingValue.copy());
        writer.dispose();
        // The buffer is trimmed to getLength, so any spare capacity past the written data is not
        // part of the XML.
        byte[] xml = Arrays.copyOf(out.getBuffer(), (int) out.getLength());
        // The invariant culture fixes the number format, so the check does not depend on the
        // machine's default locale.
        assertTrue(new java.lang.String(xml, StandardCharsets.UTF_8).contains("<Property Name=\"Max\">90.0</Property>"));

        XmlDeserializer reader = new XmlDeserializer(new MemoryStream(xml), Type.typeOf(RadialScale.class), CultureInfo.getInvariantCulture());
        // The deserializer is given a fresh scale to fill, and its result is cast back to
        // RadialScale.
        RadialScale loaded = (RadialScale) reader.serializeObject(new String("Scale"), new RadialScale(), (java.lang.Object) null, ObjFlags.None.mUnderlyingValue.copy());

        assertEquals(10.0, loaded.getMin().mValue, 1e-9);
        assertEquals(90.0, loaded.getMax().mValue, 1e-9);
        // The start angle is a Single, hence the looser 1e-4 tolerance.
        assertEquals(200f, loaded.getStartAngle().mValue, 1e-4);
    }

    /** A cloned gauge is a copy of the gauge's saved state: changing the clone leaves the gauge as it was. */
    @Test
    void aClonedGaugeIsACopy() throws CloneNotSupportedException
    {
        RadialGauge gauge = new RadialGauge();
        // The property is set explicitly, so the check on the clone shows that the state was
        // copied.
        gauge.setToolTipEnabled(false);

        RadialGauge clone = (RadialGauge) gauge.clone();
        assertFalse(clone.isToolTipEnabled());
        // The clone is changed and the original checked afterwards, which shows the two do not
        // share this state.
        clone.setToolTipEnabled(true);

        assertNotSame(gauge, clone);
        assertFalse(gauge.isToolTipEnabled());
    }
}
