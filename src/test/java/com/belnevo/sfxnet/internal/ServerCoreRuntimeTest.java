package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Web.HttpCookieCollection;
import com.belnevo.sfxnet.System.Web.UI.WebControls.WebParts.PersonalizationDictionary;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;

/** The runtime pieces the server chart core (008) stands on. */
public class ServerCoreRuntimeTest
{
	/** What the chart saves under a key is what it loads back; asObject takes it out again. */
	@Test
	void personalizationKeepsValues()
	{
		PersonalizationDictionary dict = new PersonalizationDictionary();
		PersonalizationEntry entry = new PersonalizationEntry(new com.belnevo.sfxnet.System.String("state"), 0);
		dict.put(new com.belnevo.sfxnet.System.String("Prop"), entry);
		assertSame(entry, dict.get(new com.belnevo.sfxnet.System.String("Prop")));
		assertEquals(1, dict.getCount().mValue);
		dict.asObject(new com.belnevo.sfxnet.System.String("Prop"));
		assertNull(dict.get(new com.belnevo.sfxnet.System.String("Prop")));
	}

	/** The licence file layout: lines up to the empty one, then the rest as one text. */
	@Test
	void streamReaderReadsLinesThenRest()
	{
		StreamReader reader = new StreamReader(new MemoryStream("head\n\nkey 1\nkey 2".getBytes(StandardCharsets.UTF_8)));
		assertEquals("head", reader.readLine().mValue);
		assertEquals("", reader.readLine().mValue);
		assertEquals("key 1\nkey 2", reader.readToEnd().mValue);
		reader.close();
	}

	/** Nested areas clip to both; each pop gives back the area that was before its push. */
	@Test
	void pushedBoundsNestAndPop()
	{
		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
		ChartGraphics g = new ChartGraphics(image.createGraphics());
		g.pushBounds(new Size(30, 20));
		g.getGraphics2D().translate(10, 10);
		g.pushBounds(new Size(40, 40));
		assertEquals(new java.awt.Rectangle(0, 0, 20, 10), g.getGraphics2D().getClipBounds());
		g.popBounds();
		assertEquals(new java.awt.Rectangle(-10, -10, 30, 20), g.getGraphics2D().getClipBounds());
		g.popBounds();
		assertNull(g.getGraphics2D().getClip());
		g.beginLayer(new Rectangle(5, 5, 10, 10));
		assertEquals(new java.awt.Rectangle(5, 5, 10, 10), g.getGraphics2D().getClipBounds());
		g.endLayer();
		assertNull(g.getGraphics2D().getClip());
	}

	/** A request cookie is found by name; a missing one gives null. */
	@Test
	void cookieValueByName()
	{
		HttpCookieCollection cookies = new HttpCookieCollection(new Cookie[] { new Cookie("_c1_pers", "AAEC") });
		assertEquals("AAEC", cookies.get("_c1_pers"));
		assertNull(cookies.get("_c2_pers"));
	}

	/** The stamp of an output file name, with the .NET pattern letters. */
	@Test
	void dateFormatsWithNetPattern()
	{
		assertEquals("0315_120000", new DateTime(2024, 3, 15).addSeconds(12 * 3600).format("MMdd_HHmmss", CultureInfo.getInvariantCulture()));
	}

	/** A character whose bytes come in two calls is given once the rest arrives. */
	@Test
	void decoderKeepsSplitCharacter()
	{
		Decoder decoder = TextEncoding.utf8().getDecoder();
		short[] bytes = { 0x61, 0xC3, 0xA9 };
		assertEquals(2, decoder.getCharCount(bytes, 0, 3));
		char[] chars = new char[4];
		int n = decoder.getChars(bytes, 0, 2, chars, 0, false);
		n += decoder.getChars(bytes, 2, 1, chars, n, true);
		assertEquals("a\u00e9", new String(chars, 0, n));
	}

	static int disposedCalls;

	public static class Listener
	{
		public void onDisposed(com.belnevo.sfxnet.System.Object sender, EventArgs e)
		{
			disposedCalls++;
		}
	}

	/** A page runs its Disposed handlers once when it is disposed. */
	@Test
	void pageDisposeRunsHandlersOnce()
	{
		Page page = new Page((WebContext) null);
		page.addDisposedHandler(new EventHandler(new Listener(), "onDisposed"));
		disposedCalls = 0;
		page.dispose();
		page.dispose();
		assertEquals(1, disposedCalls);
	}
}
