package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.awt.GraphicsEnvironment;
import java.awt.print.PrinterJob;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.PageRanges;

/**
 * Lets the user choose the printer and the pages of a document's job (.NET PrintDialog), with the
 * system's print dialog. The choice goes into the document's printer settings. Without a screen
 * no dialog can be shown, and it ends as cancelled.
 */
public class PrintDialog extends com.belnevo.sfxnet.System.Object
{
	private PrintDocument document;
	private boolean allowCurrentPage;
	private boolean allowSomePages;

	public PrintDocument getDocument() { return document; }
	public void setDocument(PrintDocument value) { document = value; }
	public void setAllowCurrentPage(Boolean value) { allowCurrentPage = value.mValue; }
	public void setAllowSomePages(Boolean value) { allowSomePages = value.mValue; }
	public PrinterSettings getPrinterSettings() { return document.getPrinterSettings(); }

	public DialogResult.Underlying showDialog()
	{
		if (GraphicsEnvironment.isHeadless() || document.getPrinterSettings().getPrintService() == null)
			return DialogResult.Cancel.mUnderlyingValue.copy();
		PrinterSettings settings = document.getPrinterSettings();
		PrinterJob job = PrinterJob.getPrinterJob();
		PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
		try
		{
			job.setPrintService(settings.getPrintService());
		}
		catch (java.awt.print.PrinterException e)
		{
			// The dialog starts on the default printer then.
		}
		if (!job.printDialog(attributes))
			return DialogResult.Cancel.mUnderlyingValue.copy();
		settings.setPrintService(job.getPrintService());
		PageRanges ranges = (PageRanges) attributes.get(PageRanges.class);
		if (allowSomePages && ranges != null)
		{
			int[][] members = ranges.getMembers();
			settings.setPrintRange(PrintRange.SomePages.mUnderlyingValue);
			settings.setFromPage(new com.belnevo.sfxnet.System.Int32(members[0][0]));
			settings.setToPage(new com.belnevo.sfxnet.System.Int32(members[members.length - 1][1]));
		}
		else
		{
			settings.setPrintRange(PrintRange.AllPages.mUnderlyingValue);
		}
		return DialogResult.OK.mUnderlyingValue.copy();
	}

	public void dispose()
	{
	}
}
