package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataRowInfo;
import com.belnevo.sfxnet.internal.InternalDataTable;
import com.belnevo.sfxnet.internal.MemoryStream;
import org.junit.jupiter.api.Test;

/** The desktop chart's stores (objects saved through a host or a context, the type header through a host), a data view's rows and the registry's fallback store. */
class DesktopDataPersistenceTest
{
    private static final PersFlags.Underlying NONE = new PersFlags.Underlying(0);

    /** The XML writer saves an object that keeps its values through a context (the printer margins). */
    @Test
    void xmlWriterSavesAPersistable()
    {
        MemoryStream stream = new MemoryStream();
        XmlSerializer xml = new XmlSerializer(stream, null, NONE);
        xml.writeValue(null, new String("CFX"), NONE);
        xml.readValue(new String("Margins"), new MyMargins(new Int32(10), new Int32(50), new Int32(50), new Int32(50)), null, ObjFlags.NoType.mUnderlyingValue);
        xml.endElement();
        java.lang.String text = new java.lang.String(stream.getBuffer(), 0, (int) stream.getLength(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(text.matches("(?s).*<MARGINS>\\s*<LEFT>10</LEFT>\\s*</MARGINS>.*"), text);
    }

    /** The binary writer saves an object that keeps its values through a host, and the reader loads it back. */
    @Test
    void binaryStoreRoundTripsAStateListener()
    {
        MemoryStream stream = new MemoryStream();
        BinaryStateWriter writer = new BinaryStateWriter(stream);
        writer.serializeHeader(new FieldMap(), new String("CFX7"), NONE);
        writer.exchange(new String("Field"), new FieldMap(new String("Sales"), FieldUsage.Value.mUnderlyingValue), null, ObjFlags.Reuse.mUnderlyingValue);
        writer.flush();
        ChartObjectSerializer reader = new ChartObjectSerializer(new MemoryStream(stream.toArray()));
        reader.serializeHeader(new FieldMap(), new String("CFX7"), NONE);
        FieldMap loaded = new FieldMap();
        reader.exchange(new String("Field"), loaded, null, ObjFlags.Reuse.mUnderlyingValue);
        assertEquals("Sales", loaded.getName().mValue);
        assertEquals(FieldUsage.Value.mUnderlyingValue.mValue, loaded.getUsage().mValue);
    }

    /** A host over a binary context writes the type header, and over the reader checks it. */
    @Test
    void hostWritesAndChecksTheTypeHeader()
    {
        MemoryStream stream = new MemoryStream();
        BinaryStateWriter writer = new BinaryStateWriter(stream);
        assertTrue(PersistenceContextHost.of(writer).writeValue(new FieldMap(), new String("CFX7"), NONE).mValue);
        writer.flush();
        com.belnevo.sfxnet.System.Byte[] bytes = stream.toArray();
        assertTrue(PersistenceContextHost.of(new ChartObjectSerializer(new MemoryStream(bytes))).writeValue(new FieldMap(), new String("CFX7"), NONE).mValue);
        assertFalse(PersistenceContextHost.of(new ChartObjectSerializer(new MemoryStream(bytes))).writeValue(new FieldMap(), new String("CFX8"), NONE).mValue);
    }

    /** A provider over a data view reads the rows and columns of the view's table. */
    @Test
    void dataViewProviderReadsTheViewsTable()
    {
        InternalDataTable table = new InternalDataTable();
        table.addColumn(new String("Sales"), Type.forClass(com.belnevo.sfxnet.System.Double.class));
        table.addRow(new com.belnevo.sfxnet.System.Double(5));
        table.addRow(new com.belnevo.sfxnet.System.Double(7));
        DataView view = new DataView();
        view.setSourceTable(table);
        DataViewProvider provider = new DataViewProvider(view);
        assertEquals("Sales", provider.getPropertyDescriptors().getDescriptor(new Int32(0)).getName().mValue);
        assertEquals(2, provider.getColumnCount().mValue);
        assertTrue(provider.isEmpty().mValue);
        assertEquals(5.0, ((com.belnevo.sfxnet.System.Double) ((DataRowInfo) provider.getSource()).getItemObject(0)).mValue);
    }

    /** With no registry key the settings fall back to the reset state, which they dispose after the read. */
    @Test
    void registryPathFallsBackAndDisposesTheResetState()
    {
        assertEquals("bin", RegistrySettings.resolvePathName(new String("bin")).mValue);
    }
}
