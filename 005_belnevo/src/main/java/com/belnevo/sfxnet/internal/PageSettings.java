package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

/**
 * How the pages of a job are laid out (.NET PageSettings): orientation, margins in hundredths of
 * an inch (1 inch on each side at first) and the resolution the pages are drawn at.
 */
public class PageSettings extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	/** The dots per inch pages are drawn at before they go to the printer. */
	public static final int RESOLUTION = 150;

	private boolean landscape;
	private InsetsConverter margins = new InsetsConverter(100, 100, 100, 100);

	public Boolean getLandscape() { return new Boolean(landscape); }
	public void setLandscape(Boolean value) { landscape = value.mValue; }

	public InsetsConverter getMargins() { return margins; }
	public void setMargins(InsetsConverter value) { margins = new InsetsConverter(value.getLeft(), value.getTop(), value.getRight(), value.getBottom()); }

	public PrinterResolution getPrinterResolution() { return new PrinterResolution(RESOLUTION, RESOLUTION); }

	/** The Java page format of these settings: default paper, this orientation, the margins as the printable area. */
	public PageFormat toPageFormat()
	{
		PageFormat format = java.awt.print.PrinterJob.getPrinterJob().defaultPage();
		Paper paper = format.getPaper();
		double w = paper.getWidth(), h = paper.getHeight();
		// Margins apply to the page as it is seen, so a landscape page swaps the paper sides.
		double pw = landscape ? h : w, ph = landscape ? w : h;
		double left = margins.getLeft() * 0.72, top = margins.getTop() * 0.72;
		double iw = Math.max(0, pw - left - margins.getRight() * 0.72), ih = Math.max(0, ph - top - margins.getBottom() * 0.72);
		if (landscape)
			paper.setImageableArea(top, margins.getRight() * 0.72, ih, iw);
		else
			paper.setImageableArea(left, top, iw, ih);
		format.setPaper(paper);
		format.setOrientation(landscape ? PageFormat.LANDSCAPE : PageFormat.PORTRAIT);
		return format;
	}

	/** Takes orientation and margins from a page format (a page dialog's answer). */
	public void fromPageFormat(PageFormat format)
	{
		landscape = format.getOrientation() != PageFormat.PORTRAIT;
		margins = new InsetsConverter((int) Math.round(format.getImageableX() / 0.72), (int) Math.round(format.getImageableY() / 0.72),
			(int) Math.round((format.getWidth() - format.getImageableX() - format.getImageableWidth()) / 0.72),
			(int) Math.round((format.getHeight() - format.getImageableY() - format.getImageableHeight()) / 0.72));
	}

	/** A resolution in dots per inch across (X) and down (Y). */
	public static class PrinterResolution extends com.belnevo.sfxnet.System.Object
	{
		private final int x;
		private final int y;

		public PrinterResolution(int x, int y)
		{
			this.x = x;
			this.y = y;
		}

		public Int32 getX() { return new Int32(x); }
		public Int32 getY() { return new Int32(y); }
	}
}
