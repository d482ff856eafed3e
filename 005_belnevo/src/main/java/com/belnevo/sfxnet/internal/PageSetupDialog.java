package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

import java.awt.GraphicsEnvironment;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/**
 * Lets the user set orientation and margins of page settings (.NET PageSetupDialog), with the
 * system's page dialog; OK writes them back. Without a screen no dialog can be shown, and it ends
 * as cancelled.
 */
public class PageSetupDialog extends com.belnevo.sfxnet.System.Object
{
	private PageSettings pageSettings;
	private boolean allowPrinter = true;
	private boolean showNetwork = true;

	public PageSettings getPageSettings() { return pageSettings; }
	public void setPageSettings(PageSettings value) { pageSettings = value; }
	public void setAllowPrinter(Boolean value) { allowPrinter = value.mValue; }
	public void setShowNetwork(Boolean value) { showNetwork = value.mValue; }

	public DialogResult.Underlying showDialog()
	{
		if (GraphicsEnvironment.isHeadless())
			return DialogResult.Cancel.mUnderlyingValue.copy();
		PageFormat before = pageSettings.toPageFormat();
		PageFormat after = PrinterJob.getPrinterJob().pageDialog(before);
		// The dialog gives back the same object when it was cancelled.
		if (after == before)
			return DialogResult.Cancel.mUnderlyingValue.copy();
		pageSettings.fromPageFormat(after);
		return DialogResult.OK.mUnderlyingValue.copy();
	}
}
