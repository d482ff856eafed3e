/*
 * Drives PrintDocument.renderPages with handlers that are bound by method name on a Job. The tests
 * check the order BeginPrint, one PrintPage per page, then EndPrint; that pages are drawn in
 * hundredths of an inch at PageSettings.RESOLUTION; and that EndPrint still runs when a page
 * handler throws. Further tests check an assembly name's public key token, the first frame of a
 * stack trace, and a clipboard that refuses use without a display. A Job keeps its events and page
 * count across one document's run.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The runtime pieces the desktop chart's printer, licence helper and annotation clipboard stand on. */
public class DesktopPrintRuntimeTest
{
	/** Handlers are found by name, as the desktop Printer binds BeginPrint, PrintPage and EndPrint. */
	public static class Job
	{
		/**
		 * Records each handler call in order, so the test can compare the whole sequence at once.
		 */
		final List<String> events = new ArrayList<String>();
		/**
		 * Counts the pages printed so far, and PrintPage asks for another page until two are done.
		 */
		int pages;

		public void BeginPrint(com.belnevo.sfxnet.System.Object sender, PrintEventArgs e) { events.add("begin"); }
		public void EndPrint(com.belnevo.sfxnet.System.Object sender, PrintEventArgs e) { events.add("end"); }
		public void PrintPage(com.belnevo.sfxnet.System.Object sender, PrintPageEventArgs e)
		{
			events.add("page " + e.getMarginBounds().getX().mValue);
			// A black square of 100 x 100 hundredths of an inch at the margin's corner.
			e.getGraphics().fillRectangle(new com.belnevo.sfxnet.System.Drawing.SolidBrush(com.belnevo.sfxnet.System.Drawing.Color.getBlack()), e.getMarginBounds().getX().mValue, e.getMarginBounds().getY().mValue, 100, 100);
			// After the first page, pages is 1, so HasMorePages is true. After the second page it
			// is 2, so the document stops and gives two images.
			e.setHasMorePages(new com.belnevo.sfxnet.System.Boolean(++pages < 2));
		}
		/**
		 * Throws from inside a page, so the failure test can check that EndPrint still runs.
		 */
		public void FailPage(com.belnevo.sfxnet.System.Object sender, PrintPageEventArgs e) { throw new IllegalStateException("no paper"); }
	}

	@Test
	public void documentRunsItsEventsAndDrawsPagesInHundredthsOfAnInch()
	{
		PrintDocument document = new PrintDocument();
		Job job = new Job();
		document.addBeginPrint(new PrintEventHandler(job, new com.belnevo.sfxnet.System.String("BeginPrint")));
		document.addEndPrint(new PrintEventHandler(job, new com.belnevo.sfxnet.System.String("EndPrint")));
		document.addPrintPage(new PrintPageEventHandler(job, new com.belnevo.sfxnet.System.String("PrintPage")));
		// Margins of 50 on every side put the corner of the margin bounds at (50, 50), which
		// PrintPage logs as "page 50".
		document.getDefaultPageSettings().setMargins(new InsetsConverter(50, 50, 50, 50));

		List<BufferedImage> pages = document.renderPages();

		// BeginPrint comes once before both pages, and EndPrint comes once after them.
		assertEquals(List.of("begin", "page 50", "page 50", "end"), job.events);
		assertEquals(2, pages.size());
		int dpi = PageSettings.RESOLUTION;
		// 50 hundredths of an inch in is dpi / 2 dots; the square ends one inch later.
		assertEquals(0xFF000000, pages.get(0).getRGB(dpi / 2 + 2, dpi / 2 + 2));
		// A point just inside the square's far corner, one and a half inches in, is still black.
		assertEquals(0xFF000000, pages.get(0).getRGB(dpi * 3 / 2 - 2, dpi * 3 / 2 - 2));
		// Just past the square's right edge, level with its top, the page is white, so the square
		// is one inch wide and no wider.
		assertEquals(0xFFFFFFFF, pages.get(0).getRGB(dpi * 3 / 2 + 2, dpi / 2 + 2));
	}

	@Test
	public void endPrintRunsWhenAPageFails()
	{
		PrintDocument document = new PrintDocument();
		Job job = new Job();
		document.addEndPrint(new PrintEventHandler(job, new com.belnevo.sfxnet.System.String("EndPrint")));
		document.addPrintPage(new PrintPageEventHandler(job, new com.belnevo.sfxnet.System.String("FailPage")));
		// The handler's IllegalStateException arrives as a RuntimeException. No BeginPrint handler
		// was added, so the log holds only "end".
		assertThrows(RuntimeException.class, document::renderPages);
		assertEquals(List.of("end"), job.events);
	}

	@Test
	public void assemblyNameKeepsThePublicKeyToken()
	{
		// The runtime's built-in assembly reports a fixed eight-byte token, which the test
		// compares byte for byte after converting the wrapped bytes.
		com.belnevo.sfxnet.System.Byte[] token = new com.belnevo.sfxnet.Assemblies.mscorlib().getName().getPublicKeyToken();
		assertArrayEquals(new byte[] { (byte) 0xb7, 0x7a, 0x5c, 0x56, 0x19, 0x34, (byte) 0xe0, (byte) 0x89 }, com.belnevo.sfxnet.System.Byte.toByteArray(token));
		// A name whose PublicKeyToken is the word null gives a null token rather than an empty
		// array.
		assertNull(new AssemblyName(new com.belnevo.sfxnet.System.String("Plain, Version=1.0.0.0, PublicKeyToken=null")).getPublicKeyToken());
	}

	@Test
	public void stackTraceFindsTheCallingConstructor()
	{
		class Caller
		{
			/**
			 * The StackTrace is created in a field initializer, so its top frame is Caller's
			 * constructor and not the test method.
			 */
			final StackTrace trace = new StackTrace();
		}
		StackTrace trace = new Caller().trace;
		MethodBase first = trace.getFrame(new com.belnevo.sfxnet.System.Int32(0)).getMethod();
		assertTrue(first.isConstructor().mValue);
		assertEquals(Caller.class, first.getDeclaringType().getJavaClass());
		// The frame below it, where the Caller was created, is not a constructor.
		assertFalse(trace.getFrame(new com.belnevo.sfxnet.System.Int32(1)).getMethod().isConstructor().mValue);
	}

	@Test
	public void headlessClipboardCannotBeUsed()
	{
		// When no display is available, setDataObject reports the failure as ClipboardException.
		assertThrows(ClipboardException.class, () -> Clipboard.setDataObject("x", new com.belnevo.sfxnet.System.Boolean(false)));
	}
}
