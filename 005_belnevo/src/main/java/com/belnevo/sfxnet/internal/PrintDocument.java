package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

/**
 * A print job (.NET PrintDocument): print raises BeginPrint, then PrintPage for each page until a
 * handler says no page follows, then EndPrint, and sends the pages to the printer of the printer
 * settings. Pages are drawn into images at the page settings' resolution first, so a printer that
 * asks for a page twice gets the same page. Without a printer, print throws.
 */
public class PrintDocument extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private String documentName = new String("document");
	private PageSettings defaultPageSettings = new PageSettings();
	private PrinterSettings printerSettings = new PrinterSettings();
	private PrintEventHandler beginPrint;
	private PrintEventHandler endPrint;
	private PrintPageEventHandler printPage;

	public String getDocumentName() { return documentName; }
	public void setDocumentName(String value) { documentName = value; }

	public PageSettings getDefaultPageSettings() { return defaultPageSettings; }
	public PrinterSettings getPrinterSettings() { return printerSettings; }

	public void addBeginPrint(PrintEventHandler handler) { beginPrint = (PrintEventHandler) MethodDelegate.combine(beginPrint, handler); }
	public void addEndPrint(PrintEventHandler handler) { endPrint = (PrintEventHandler) MethodDelegate.combine(endPrint, handler); }
	public void addPrintPage(PrintPageEventHandler handler) { printPage = (PrintPageEventHandler) MethodDelegate.combine(printPage, handler); }

	public void print()
	{
		if (printerSettings.getPrintService() == null)
			throw new FrameworkException("No printer is installed.");
		final List<BufferedImage> pages = renderPages();
		PrinterJob job = PrinterJob.getPrinterJob();
		try
		{
			job.setPrintService(printerSettings.getPrintService());
			job.setJobName(documentName == null ? "" : documentName.mValue);
			PageFormat format = defaultPageSettings.toPageFormat();
			job.setPrintable(new Printable()
			{
				public int print(java.awt.Graphics g, PageFormat pf, int index)
				{
					if (index >= pages.size())
						return NO_SUCH_PAGE;
					BufferedImage page = pages.get(index);
					// The image covers the whole page, which is pf's size in points (1/72 inch).
					g.drawImage(page, 0, 0, (int) Math.round(pf.getWidth()), (int) Math.round(pf.getHeight()), null);
					return PAGE_EXISTS;
				}
			}, format);
			job.print();
		}
		catch (PrinterException e)
		{
			throw new FrameworkException("The document could not be printed: " + e.getMessage());
		}
	}

	/**
	 * Runs the job's events and returns its pages, drawn at the page settings' resolution (the
	 * print preview shows them).
	 */
	public List<BufferedImage> renderPages()
	{
		PageFormat format = defaultPageSettings.toPageFormat();
		int dpi = PageSettings.RESOLUTION;
		int width = (int) Math.ceil(format.getWidth() / 72 * dpi);
		int height = (int) Math.ceil(format.getHeight() / 72 * dpi);
		InsetsConverter m = defaultPageSettings.getMargins();
		int pageWidth = (int) Math.round(format.getWidth() / 0.72), pageHeight = (int) Math.round(format.getHeight() / 0.72);
		List<BufferedImage> pages = new ArrayList<BufferedImage>();
		if (beginPrint != null)
			beginPrint.invoke(this, new PrintEventArgs());
		try
		{
			boolean more;
			do
			{
				BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = page.createGraphics();
				g.setColor(Color.WHITE);
				g.fillRect(0, 0, width, height);
				PrintPageEventArgs e = new PrintPageEventArgs(g, dpi, new Bounds(m.getLeft(), m.getTop(), pageWidth - m.getLeft() - m.getRight(), pageHeight - m.getTop() - m.getBottom()));
				if (printPage != null)
					printPage.invoke(this, e);
				g.dispose();
				pages.add(page);
				more = e.getHasMorePages().mValue;
			}
			while (more);
		}
		finally
		{
			if (endPrint != null)
				endPrint.invoke(this, new PrintEventArgs());
		}
		return pages;
	}

	public void dispose()
	{
	}
}
