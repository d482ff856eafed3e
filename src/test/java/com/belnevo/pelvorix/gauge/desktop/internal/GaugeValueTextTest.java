package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.Converter;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.InvalidEnumArgumentException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TypeConverters;
import org.junit.jupiter.api.Test;

/** How gauge values and indicator settings are checked, written as text and read back. */
class GaugeValueTextTest
{
    /** An indicator's value keeps its type through a saved file: a number comes back a number, a text a text. */
    @Test
    void valueKeepsItsTypeThroughASavedFile()
    {
        MemoryStream stream = new MemoryStream();
        BinarySerializer writer = new BinarySerializer(stream);
        GaugeValueHelper.serialize(new GaugeValueHelper.ValueProxy(new String("Value"), new Boolean(true), new Double(42.5), writer));
        GaugeValueHelper.serialize(new GaugeValueHelper.ValueProxy(new String("Caption"), new Boolean(true), new String("Speed"), writer));
        writer.dispose();

        stream.setPosition(0);
        BinaryDeserializer reader = new BinaryDeserializer(stream);
        GaugeValueHelper.ValueProxy number = new GaugeValueHelper.ValueProxy(new String("Value"), new Boolean(false), null, reader);
        GaugeValueHelper.serialize(number);
        GaugeValueHelper.ValueProxy text = new GaugeValueHelper.ValueProxy(new String("Caption"), new Boolean(false), null, reader);
        GaugeValueHelper.serialize(text);

        assertEquals(42.5, ((Double) number.value).mValue);
        assertEquals("Speed", ((String) text.value).mValue);
    }

    /** The animation span and the drag cursor of an indicator are saved as .NET writes them and read back. */
    @Test
    void animationSpanAndCursorRoundTripAsText()
    {
        Converter spans = TypeConverters.getConverter(Type.fromClass(TimeSpan.class));
        TimeSpan span = TimeSpan.fromMilliseconds(new Double(1500));
        String spanText = spans.convertToString(span);
        assertEquals("00:00:01.5000000", spanText.mValue);
        assertEquals(span.mValue, ((TimeSpan) spans.convertFrom(spanText)).mValue);

        Converter cursors = TypeConverters.getConverter(Type.fromClass(Cursor.class));
        assertEquals("Hand", cursors.convertToString(new Cursor(java.awt.Cursor.HAND_CURSOR)).mValue);
        assertEquals(java.awt.Cursor.CROSSHAIR_CURSOR, ((Cursor) cursors.convertFrom(new String("Cross"))).getAwtCursor().getType());
        assertThrows(ArgumentException.class, () -> cursors.convertFrom(new String("Pointer")));
    }

    /** A setter takes only a value its enum declares. */
    @Test
    void undeclaredEnumValueIsRefused()
    {
        SizeValidator.validate(new ShadowEffect.Underlying(ShadowEffect.Underlying.Realistic));
        assertThrows(InvalidEnumArgumentException.class, () -> SizeValidator.validate(new ShadowEffect.Underlying(7)));
    }

    /** Rounding to decimals sends a midpoint to the even digit, as .NET's Math.Round does. */
    @Test
    void roundingToDecimalsGoesToEven()
    {
        assertEquals(0.12, MathHelper.round(new Double(0.125), new Int32(2)).mValue);
        assertEquals(2.0, MathHelper.round(new Double(2.5), new Int32(0)).mValue);
        assertTrue(java.lang.Double.isNaN(MathHelper.round(new Double(java.lang.Double.NaN), new Int32(3)).mValue));
    }

    /** A section's labels are written in the culture set on its own format, not in its scale's. */
    @Test
    void sectionFormatWritesInTheCultureSetOnIt()
    {
        RadialScale scale = new RadialScale(new Double(0), new Double(100), new Single(180f), new Single(180f));
        Section section = new Section(new Double(10), new Double(20));
        scale.getSections().addItem(section);
        scale.getTickmarkSet().getFormat().setCulture(new CultureInfo(new String("en-US")));
        ValueFormat format = section.getTickmarkSet().getFormat();
        format.setCulture(new CultureInfo(new String("de-DE")));

        assertEquals("1,5", format.format(new Double(1.5)).mValue);
    }
}
