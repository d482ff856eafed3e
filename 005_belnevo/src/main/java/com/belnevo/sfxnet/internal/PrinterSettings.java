package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import javax.print.PrintService;
import javax.print.attribute.standard.ColorSupported;

/**
 * The printer a job goes to and the pages it prints (.NET PrinterSettings). The printer is the
 * system's default print service until a print dialog picks another; none may exist.
 */
public class PrinterSettings extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private transient PrintService service = java.awt.print.PrinterJob.lookupPrintServices().length > 0 ? java.awt.print.PrinterJob.getPrinterJob().getPrintService() : null;
	private int fromPage;
	private int toPage;
	private PrintRange.Underlying printRange = PrintRange.AllPages.mUnderlyingValue.copy();

	public PrintService getPrintService() { return service; }
	public void setPrintService(PrintService value) { service = value; }

	public Int32 getFromPage() { return new Int32(fromPage); }
	public void setFromPage(Int32 value) { fromPage = value.mValue; }
	public Int32 getToPage() { return new Int32(toPage); }
	public void setToPage(Int32 value) { toPage = value.mValue; }

	public PrintRange.Underlying getPrintRange() { return printRange; }
	public void setPrintRange(PrintRange.Underlying value) { printRange = value.copy(); }

	/** Whether the printer prints in colour; false when there is no printer or it says nothing. */
	public Boolean getSupportsColor()
	{
		return new Boolean(service != null && ColorSupported.SUPPORTED.equals(service.getAttribute(ColorSupported.class)));
	}
}
