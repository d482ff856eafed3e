/*
 * Round-trips a small part through the chart's property streams. `Part.handleChange` is the only
 * code that reads or writes its settings, and it does so in one fixed order: width, scale, title,
 * visible, then the nested child. The same method saves into `DataWriter` or `ImageWriter` and
 * loads from `TextSerializer`. Every stream first has `checkSignature` called with the same tag,
 * and each test then compares what comes back out.
 */
package com.belnevo.pelvorix.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.internal.FileFormatException;
import com.belnevo.sfxnet.internal.MemoryStream;
import org.junit.jupiter.api.Test;

/** The binary chart writer and reader (DataWriter, TextSerializer) and the XML writer (ImageWriter). */
public class ChartPropertyStreamsTest
{
	/** A part that reads and writes its settings through the bag, with a nested part. */
	static final class Part extends com.belnevo.sfxnet.System.Object implements ChangeListener
	{
		/**
		 * These starting values match the defaults passed to each property below (1, 0, null,
		 * true), which is why the XML test sees only the changed width.
		 */
		int width = 1;
		double scale = 0;
		String title = null;
		boolean visible = true;
		Part child = null;

		public void handleChange(boolean save, ChartPropertyBag bag)
		{
			// Each property is built from the current field and handed to the bag, and the field
			// is then copied back from it. On save the value is unchanged; on load it holds what
			// the stream supplied.
			ChartPropertyBag.IntProperty w = new ChartPropertyBag.IntProperty("Width", width, 1);
			bag.serializeInt(w);
			width = w.value;
			ChartPropertyBag.DoubleRangeProperty s = new ChartPropertyBag.DoubleRangeProperty("Scale", scale, 0);
			bag.setDoubleRangeProperty(s);
			scale = s.value;
			ChartPropertyBag.StringProperty t = new ChartPropertyBag.StringProperty("Title", title);
			bag.setStringProperty(t);
			title = t.value;
			ChartPropertyBag.BooleanProperty v = new ChartPropertyBag.BooleanProperty("Visible", visible, true);
			bag.setBooleanProperty(v);
			visible = v.value;
			// On load an instance is created only when the stream has a Child record, so
			// `serializeObject` has an object to fill. Without the record the child stays null.
			if (!save && child == null && bag.hasObject("Child"))
				child = new Part();
			// The result is assigned back, so whatever `serializeObject` returns becomes the
			// child.
			child = (Part)bag.serializeObject("Child", child, null, 0);
		}
	}

	private static short[] writeBinary(Part part)
	{
		MemoryStream stream = new MemoryStream();
		DataWriter writer = new DataWriter(stream);
		// The signature comes first in the stream; the reader must be checked with the same tag
		// before any property is read.
		assertTrue(writer.checkSignature(null, "CFX7", 0));
		part.handleChange(true, writer);
		// The stream's contents are taken only after the writer is disposed.
		writer.dispose();
		return stream.toShortArray();
	}

	@Test
	public void binaryRoundTripKeepsValuesAndNestedParts()
	{
		Part part = new Part();
		part.width = 7;
		part.scale = 2.5;
		part.title = "Sales";
		part.visible = false;
		part.child = new Part();
		part.child.title = "Inner";

		TextSerializer reader = new TextSerializer(new MemoryStream(writeBinary(part), false));
		assertTrue(reader.checkSignature(null, "CFX7", 0));
		Part read = new Part();
		read.handleChange(false, reader);

		assertEquals(7, read.width);
		assertEquals(2.5, read.scale);
		assertEquals("Sales", read.title);
		assertFalse(read.visible);
		assertEquals("Inner", read.child.title);
		// The inner part was written without a child, so on load `hasObject` finds no Child record
		// and none is created.
		assertNull(read.child.child);
	}

	@Test
	public void binaryReaderRejectsOtherSignatureAndCutData()
	{
		short[] data = writeBinary(new Part());
		// A reader checked against a different tag reports false rather than reading on.
		assertFalse(new TextSerializer(new MemoryStream(data, false)).checkSignature(null, "CFX8", 0));

		// Dropping the last three values cuts the stream inside the data. Reading past its end
		// must throw `FileFormatException` instead of leaving defaults in the fields.
		short[] cut = java.util.Arrays.copyOf(data, data.length - 3);
		TextSerializer reader = new TextSerializer(new MemoryStream(cut, false));
		// The head of the cut stream is intact, so the signature check passes and its result is
		// not needed.
		reader.checkSignature(null, "CFX7", 0);
		assertThrows(FileFormatException.class, () -> new Part().handleChange(false, reader));
	}

	@Test
	public void xmlWriterLeavesDefaultsOutAndNestsParts()
	{
		Part part = new Part();
		part.width = 3;
		part.child = new Part();
		part.child.title = "A<B";
		MemoryStream stream = new MemoryStream();
		ImageWriter writer = new ImageWriter(stream, null, 4);
		writer.checkSignature(null, "CFX7", 0);
		part.handleChange(true, writer);
		// The XML is read only after `commitChanges`.
		writer.commitChanges();

		String xml = new String(toBytes(stream.toShortArray()), java.nio.charset.StandardCharsets.UTF_8);
		// Scale 0, visible true and a null title equal their defaults and are left out, as is the
		// child's width of 1. The child nests as its own element, and '<' in text is escaped as
		// "&lt;".
		assertTrue(xml.contains("<CFX7><Width>3</Width><Child><Title>A&lt;B</Title></Child></CFX7>"), xml);
	}

	private static byte[] toBytes(short[] values)
	{
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++)
			bytes[i] = (byte)values[i];
		return bytes;
	}
}
