package com.belnevo.pelvorix.server.writer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.belnevo.pelvorix.server.internal.HtmlTextWriter;
import com.belnevo.pelvorix.server.internal.HtmlWriter;
import com.belnevo.pelvorix.server.internal.Writer.Accessibility.TextOrder;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CultureWriter;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.ScriptBuilder;

/** The rules the accessible text writer rests on: its page writer, its string table, its enum values. */
class AccessibleTextRulesTest
{
	private static com.belnevo.sfxnet.System.String s(String v)
	{
		return com.belnevo.sfxnet.System.String.box(v);
	}

	/** The ALT path: a page writer over a CultureWriter appends to the text the buffer started with. */
	@Test
	void pageWriterFillsCompositeFormatsIntoTheCollectedText()
	{
		CultureWriter collected = new CultureWriter(new ScriptBuilder("<img"));
		HtmlWriter writer = new HtmlTextWriter(collected);
		writer.write(" ALT=\"");
		writer.writeFormatted("{0}{1}{1}", new com.belnevo.sfxnet.System.Object[] { s("Sales"), s("\n") });
		writer.writeLineFormat("{{{0}}}", new com.belnevo.sfxnet.System.Object[] { s("x") });
		writer.flush();
		assertEquals("<img ALT=\"Sales\n\n{x}" + System.lineSeparator(), collected.toString());
	}

	/** The table is found under TextOrder's namespace, as the writer qualifies it; a missing key is null. */
	@Test
	void stringTableIsFoundBesideTextOrderAndMissingKeysGiveNull()
	{
		String name = Type.typeOf(TextOrder.Underlying.class).getNamespace() + ".ChartTextStrings";
		ResourceSet table = new ResourceManager(s(name), Type.typeOf(TextOrder.Underlying.class).getAssembly(), null)
			.getResourceSet(CultureInfo.getInvariantCulture(), true, true);
		assertEquals("High-Low-Close", table.getString(s("HiLowClose")).mValue);
		assertNull(table.getString(s("NoSuchGallery")));
	}

	/** Enum holders hash by value (computeHash), so equal orders meet in hash tables. */
	@Test
	void equalTextOrdersHashAlike()
	{
		TextOrder.Underlying a = new TextOrder.Underlying(TextOrder.Underlying.ByPoints);
		TextOrder.Underlying b = TextOrder.Underlying.fromInt(2);
		assertEquals(a.hashCode(), b.hashCode());
		assertEquals(TextOrder.Underlying.class.hashCode() + 2, a.hashCode());
	}
}
