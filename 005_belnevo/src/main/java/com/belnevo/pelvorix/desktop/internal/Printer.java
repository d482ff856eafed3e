/*
 * Prints a chart through a PrintDocument that is built on demand, run once, then disposed. The
 * page options (forced colors, compression, printer resolution, orientation, margins and
 * background) are exchanged with a PersistenceContext, copied between instances and serialized.
 * ensureDocument names the document and attaches this object's BeginPrint, PrintPage and EndPrint
 * handlers. BeginPrint saves the chart's styles and axis scroll positions before changing them.
 * The first PrintPage call lays out the chart and fixes the page range, and each later call
 * scrolls the X axis to its page. EndPrint puts back what BeginPrint saved.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LayoutFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.InsetsConverter;
import com.belnevo.sfxnet.internal.PageSettings;
import com.belnevo.sfxnet.internal.PageSetupDialog;
import com.belnevo.sfxnet.internal.PrintDialog;
import com.belnevo.sfxnet.internal.PrintDocument;
import com.belnevo.sfxnet.internal.PrintEventArgs;
import com.belnevo.sfxnet.internal.PrintEventHandler;
import com.belnevo.sfxnet.internal.PrintPageEventArgs;
import com.belnevo.sfxnet.internal.PrintPageEventHandler;
import com.belnevo.sfxnet.internal.PrintPreviewDialog;
import com.belnevo.sfxnet.internal.PrintRange;
import com.belnevo.sfxnet.internal.Renderable;

/**
 * The print state fields are shared across the three print events. They are valid only between one
 * BeginPrint and the EndPrint that follows it.
 */
public class Printer extends Object implements Scrollable, IPersistable, Renderable, java.io.Serializable
{
	public Printer()
	{
		// The default margins are 50 on every side until setMargins, pageSetup or persist replaces
		// them.
		this.margins = new MyMargins(new Int32(50), new Int32(50), new Int32(50), new Int32(50));
	}
	public Printer(Chart chart)
	{
		this();
		this.chart = chart;
		// A Chart serves as both the chart and its context, so both fields point to the same
		// object.
		this.context = chart;
	}
	public PrintDocument getDocument()
	{
		// Creates the document on first access, so a caller can read or change its settings before
		// printing.
		if (PrintDocument.opEquality(this.document, null).mValue)
		{
			this.ensureDocument();
		}
		return this.document;
	}
	public void setDocument(PrintDocument document)
	{
		// Disposes the old document before replacing it, so the replaced instance is not left
		// open.
		if (PrintDocument.opInequality(this.document, null).mValue)
		{
			this.document.dispose();
		}
		this.document = document;
	}
	public Boolean getForceColors()
	{
		return this.forceColors;
	}
	public void setForceColors(Boolean value)
	{
		this.forceColors.assign(value);
	}
	public Boolean getCompress()
	{
		return this.compress;
	}
	public void setCompress(Boolean value)
	{
		this.compress.assign(value);
	}
	public Boolean getUsePrinterResolution()
	{
		return this.usePrinterResolution;
	}
	public void setUsePrinterResolution(Boolean value)
	{
		this.usePrinterResolution.assign(value);
	}
	public PageOrientation.Underlying getOrientation()
	{
		return this.orientation;
	}
	public void setOrientation(PageOrientation.Underlying value)
	{
		this.orientation.assign(value);
	}
	public InsetsConverter getMargins()
	{
		return this.margins;
	}
	public void setMargins(InsetsConverter value)
	{
		// Wraps the value in a new MyMargins, so the field always holds that type, which persist
		// casts to.
		this.margins = new MyMargins(value);
	}
	public Boolean getDrawBackground()
	{
		return this.drawBackground;
	}
	public void setDrawBackground(Boolean value)
	{
		this.drawBackground.assign(value);
	}
	public Int32 getCurrentPage()
	{
		return this.currentPage;
	}
	public void dispose()
	{
		if (PrintDocument.opInequality(this.document, null).mValue)
		{
			this.document.dispose();
		}
	}
	public void setContext(ChartContext context)
	{
		this.context = context;
		// The context must also be a Chart, or this cast throws ClassCastException.
		this.chart = (Chart)context;
	}
	public void persist(Boolean storing, PersistenceContext context)
	{
		// After each exchange, the property's value is assigned back to its field, and each
		// property carries its own default.
		PersistenceContext.BoolProperty fProp = new PersistenceContext.BoolProperty(new String("ForceColors"), this.forceColors, new Boolean(false));
		context.exchange(fProp).copy();
		this.forceColors.assign(fProp.value);
		fProp = new PersistenceContext.BoolProperty(new String("UsePrinterResolution"), this.usePrinterResolution, new Boolean(false));
		context.exchange(fProp).copy();
		this.usePrinterResolution.assign(fProp.value);
		fProp = new PersistenceContext.BoolProperty(new String("Compress"), this.compress, new Boolean(false));
		context.exchange(fProp).copy();
		this.compress.assign(fProp.value);
		this.orientation.assign((PageOrientation.Underlying)context.exchangeValue(new String("Orientation"), this.orientation.box(), PageOrientation.Default.mUnderlyingValue.box()));
		// Margins are exchanged as an object with the Reuse flag and cast back to MyMargins.
		this.margins = (MyMargins)context.exchangeObject(new String("Margins"), this.margins, new String("MyMargins"), ObjFlags.Reuse.mUnderlyingValue);
		fProp = new PersistenceContext.BoolProperty(new String("DrawBackground"), this.drawBackground, new Boolean(false));
		context.exchange(fProp).copy();
		this.drawBackground.assign(fProp.value);
	}
	private void ensureDocument()
	{
		// An existing document is kept as is, so settings already made on it are not lost.
		if (PrintDocument.opInequality(this.document, null).mValue)
		{
			return;
		}
		this.document = new PrintDocument();
		// The document is named after the first title when the chart has titles to serialize and
		// that title exists. Otherwise it gets the context's "Chart" string.
		if (this.chart.ShouldSerializeTitles().mValue && TitleDockable.opInequality(this.chart.getTitles().getItemTitleDockable(new Int32(0)), null).mValue)
		{
			this.document.setDocumentName(this.chart.getTitles().getItemTitleDockable(new Int32(0)).getText());
		}
		else
		{
			this.document.setDocumentName(this.context.getString(new String("Chart")));
		}
		// Default orientation leaves the document's landscape setting untouched. Any other value
		// sets landscape exactly when it is Landscape.
		if (PageOrientation.Underlying.opInequality(this.orientation, PageOrientation.Default.mUnderlyingValue).mValue)
		{
			this.document.getDefaultPageSettings().setLandscape(PageOrientation.Underlying.opEquality(this.orientation, PageOrientation.Landscape.mUnderlyingValue));
		}
		if (InsetsConverter.opInequality(this.margins, null).mValue)
		{
			this.document.getDefaultPageSettings().setMargins(this.margins);
		}
		// The handlers are bound by method name, so BeginPrint, EndPrint and PrintPage must keep
		// those exact public names.
		this.document.addBeginPrint(new PrintEventHandler(this, new String("BeginPrint")));
		this.document.addEndPrint(new PrintEventHandler(this, new String("EndPrint")));
		this.document.addPrintPage(new PrintPageEventHandler(this, new String("PrintPage")));
		// Each new document starts in multi-page mode. printRange and printDocument may switch it
		// after this point.
		this.singlePage = new com.belnevo.sfxnet.System.Boolean(false);
	}
	public void print()
	{
		// Passing 0 for both pages prints all pages. BeginPrint raises a start of 0 to 1, and the
		// first PrintPage raises an end of 0 to the total page count.
		this.printRange(new Int32(0), new Int32(0));
	}
	public void printRange(Int32 fromPage, Int32 toPage)
	{
		this.ensureDocument();
		// -1 for both pages prints only the current view
		if (Int32.opEquality(fromPage, Int32.opUnaryNegation(new Int32(1))).mValue && Int32.opEquality(toPage, Int32.opUnaryNegation(new Int32(1))).mValue)
		{
			this.singlePage = new com.belnevo.sfxnet.System.Boolean(true);
		}
		else
		{
			// A negative bound other than the paired -1 leaves the document's existing setting
			// alone. For example, (-1, 5) sets only ToPage to 5.
			if (Int32.opGreaterThanOrEqual(fromPage, new Int32(0)).mValue)
			{
				this.document.getPrinterSettings().setFromPage(fromPage);
			}
			if (Int32.opGreaterThanOrEqual(toPage, new Int32(0)).mValue)
			{
				this.document.getPrinterSettings().setToPage(toPage);
			}
		}
		this.document.print();
		// The document is thrown away after every run, so the next print rebuilds it from the
		// current settings.
		this.document.dispose();
		this.document = null;
	}
	public DialogResult.Underlying printWithDialog()
	{
		return this.printDocument(new Boolean(false));
	}
	public DialogResult.Underlying printDocument(Boolean showPrompt)
	{
		this.ensureDocument();
		DialogResult.Underlying result = new DialogResult.Underlying();
		PrintDialog dialog = new PrintDialog();
		dialog.setDocument(this.document);
		// showPrompt only controls whether the dialog offers the current-page choice.
		// printWithDialog passes false, so it never offers it.
		dialog.setAllowCurrentPage(showPrompt);
		dialog.setAllowSomePages(new Boolean(true));
		result.assign(dialog.showDialog());
		if (DialogResult.Underlying.opEquality(result, DialogResult.OK.mUnderlyingValue).mValue)
		{
			// The dialog's document replaces ours. Choosing "current page" switches to single-page
			// mode, which prints the current view without scrolling.
			this.document = dialog.getDocument();
			this.singlePage.assign(PrintRange.Underlying.opEquality(dialog.getPrinterSettings().getPrintRange(), PrintRange.CurrentPage.mUnderlyingValue));
			this.document.print();
		}
		dialog.dispose();
		// The document is disposed on cancel as well as on OK.
		this.document.dispose();
		this.document = null;
		return result;
	}
	public DialogResult.Underlying printPreview()
	{
		// The preview drives the same event handlers as a real print run, through the document.
		this.ensureDocument();
		DialogResult.Underlying result = new DialogResult.Underlying();
		PrintPreviewDialog dialog = new PrintPreviewDialog();
		dialog.setDocument(this.document);
		result.assign(dialog.showDialog());
		dialog.dispose();
		this.document.dispose();
		this.document = null;
		return result;
	}
	public DialogResult.Underlying pageSetup()
	{
		DialogResult.Underlying result = new DialogResult.Underlying();
		PageSetupDialog dialog = new PageSetupDialog();
		// A fresh PageSettings is seeded from the stored margins and orientation, not from any
		// document.
		PageSettings setup = new PageSettings();
		if (InsetsConverter.opInequality(this.margins, null).mValue)
		{
			setup.setMargins(this.margins);
		}
		if (PageOrientation.Underlying.opInequality(this.orientation, PageOrientation.Default.mUnderlyingValue).mValue)
		{
			setup.setLandscape(PageOrientation.Underlying.opEquality(this.orientation, PageOrientation.Landscape.mUnderlyingValue));
		}
		dialog.setPageSettings(setup);
		dialog.setAllowPrinter(new Boolean(false));
		dialog.setShowNetwork(new Boolean(false));
		result.assign(dialog.showDialog());
		if (DialogResult.Underlying.opEquality(result, DialogResult.OK.mUnderlyingValue).mValue)
		{
			this.margins = new MyMargins(setup.getMargins());
			// After OK, orientation is always Landscape or Portrait, never Default.
			this.orientation.assign(setup.getLandscape().mValue ? PageOrientation.Landscape.mUnderlyingValue : PageOrientation.Portrait.mUnderlyingValue);
		}
		return result;
	}
	public void BeginPrint(Object sender, PrintEventArgs e)
	{
		this.chart.onBeginPrint();
		// Lowers the controller's count by one for the length of the job. EndPrint adds the one
		// back.
		this.chart.getController().setCount(Int32.opSubtraction(this.chart.getController().getCount(), new Int32(1)));
		if (this.singlePage.mValue)
		{
			// In single-page mode exactly one page, page 1, is planned. The first PrintPage may
			// still clamp it to the total page count.
			this.endPage = new Int32(1);
			this.startPage.assign(this.endPage);
		}
		else
		{
			this.startPage.assign(this.document.getPrinterSettings().getFromPage());
			this.endPage.assign(this.document.getPrinterSettings().getToPage());
			// A FromPage of 0 or below means start at the first page.
			if (Int32.opLessThanOrEqual(this.startPage, new Int32(0)).mValue)
			{
				this.startPage = new Int32(1);
			}
		}
		// The styles are saved before the Compress and Monochrome changes below, so EndPrint can
		// restore the caller's styles.
		this.chartStyles.assign(this.chart.getAllStyles());
		// Save the axes' scroll positions; EndPrint restores them
		Axis[] axes = this.chart.getAxes(new Boolean(true));
		// The array is sized to all axes, but only non-null axes take a slot, in order. EndPrint
		// reads the slots back in the same order, so getAxes must return the same axes in the same
		// order.
		this.axisPaddings = Int32.newArray(new Int32(axes.length));
		Int32 i = new Int32(0);
		for (Axis axis : axes)
		{
			if (Axis.opInequality(axis, null).mValue)
			{
				this.axisPaddings[Int32.postIncrement(i).mValue].assign(axis.getScrollPosition());
			}
		}
		if (this.compress.mValue)
		{
			// Compress removes AllowScroll for the print run.
			this.chart.setAllStyles(ChartStyles.Underlying.opBitwiseAnd(this.chart.getAllStyles(), ChartStyles.Underlying.opOnesComplement(ChartStyles.AllowScroll.mUnderlyingValue)));
		}
		// Monochrome is added only when the printer lacks color and forceColors is off.
		if (Boolean.opLogicalNot(this.document.getPrinterSettings().getSupportsColor()).mValue && Boolean.opLogicalNot(this.forceColors).mValue)
		{
			this.chart.setAllStyles(ChartStyles.Underlying.opBitwiseOr(this.chart.getAllStyles(), ChartStyles.Monochrome.mUnderlyingValue));
		}
		RenderState axisPaint = this.context.getAxisLayout();
		if (this.usePrinterResolution.mValue)
		{
			// printerDpi takes the X resolution and printScale the Y resolution. PrintPage scales
			// horizontal bounds by the first and vertical bounds by the second.
			axisPaint.printerDpi.assign(Int16.fromInt32(this.document.getDefaultPageSettings().getPrinterResolution().getX()));
			axisPaint.printScale.assign(Int16.fromInt32(this.document.getDefaultPageSettings().getPrinterResolution().getY()));
		}
		else
		{
			// Without printer resolution both values are zero, and PrintPage then skips bounds
			// scaling.
			axisPaint.printScale = new Int16((short)0);
			axisPaint.printerDpi.assign(axisPaint.printScale);
		}
		// Tells the next PrintPage to run the full layout once before any page is drawn.
		this.painting = new com.belnevo.sfxnet.System.Boolean(true);
	}
	public void EndPrint(Object sender, PrintEventArgs e)
	{
		// Resets the resolution values, so screen painting no longer uses print scaling.
		this.context.getAxisLayout().printScale = new Int16((short)0);
		this.context.getAxisLayout().printerDpi.assign(this.context.getAxisLayout().printScale);
		this.chart.setAllStyles(this.chartStyles);
		Int32 i = new Int32(0);
		for (Axis axis : this.chart.getAxes(new Boolean(true)))
		{
			if (Axis.opInequality(axis, null).mValue)
			{
				// Restores each saved scroll position by matching the non-null axes in the order
				// BeginPrint saved them.
				axis.setScrollPosition(this.axisPaddings[Int32.postIncrement(i).mValue]);
			}
		}
		// Lays the chart out again with the flags the print layout returned, then restores the
		// controller count lowered in BeginPrint.
		this.chart.getController().recalcLayout(null, this.layoutFlagLast.copy());
		this.chart.getController().setCount(Int32.opAddition(this.chart.getController().getCount(), new Int32(1)));
		this.chart.onEndPrint();
	}
	public void PrintPage(Object sender, PrintPageEventArgs e)
	{
		// The page's margin bounds are copied, so the scaling below does not change the event's
		// own bounds.
		Bounds bounds = e.getMarginBounds().copy();
		RenderState pInfo = this.context.getAxisLayout();
		if (this.usePrinterResolution.mValue)
		{
			// Convert the bounds to printer pixels
			e.getGraphics().setPageUnit(GraphicsUnit.Pixel.mUnderlyingValue);
			Bounds b = bounds.copy();
			// Scaling reads from the unchanged copy b, so each edge uses the original values.
			bounds.setX(AttributeUtils.mulDiv(b.getX().copy(), Int32.fromInt16(pInfo.printerDpi.copy()), new Int32(100)));
			bounds.setWidth(AttributeUtils.mulDiv(b.getWidth().copy(), Int32.fromInt16(pInfo.printerDpi.copy()), new Int32(100)));
			bounds.setY(AttributeUtils.mulDiv(b.getY().copy(), Int32.fromInt16(pInfo.printScale.copy()), new Int32(100)));
			bounds.setHeight(AttributeUtils.mulDiv(b.getHeight().copy(), Int32.fromInt16(pInfo.printScale.copy()), new Int32(100)));
		}
		GraphicsContext gobj = new GraphicsContext(e.getGraphics());
		// Every page is drawn with Print and PrintLike. drawBackground adds Background and Border.
		PaintBar.Underlying pbFlags = PaintBar.Underlying.opBitwiseOr(PaintBar.Print.mUnderlyingValue, PaintBar.PrintLike.mUnderlyingValue).copy();
		if (this.drawBackground.mValue)
		{
			pbFlags = PaintBar.Underlying.opBitwiseOr(pbFlags, PaintBar.Underlying.opBitwiseOr(PaintBar.Background.mUnderlyingValue, PaintBar.Border.mUnderlyingValue));
		}
		if (this.painting.mValue)
		{
			// Runs on the first page of a job only. It performs the full layout and fixes the page
			// range, and clearing the flag keeps later pages from repeating it.
			this.painting = new com.belnevo.sfxnet.System.Boolean(false);
			this.chart.requestRepaint(RepaintFlags.Underlying.opBitwiseOr(RepaintFlags.CommandsAll.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue).copy());
			BarLayout.FullLayoutRequest fp = new BarLayout.FullLayoutRequest(gobj, bounds, pbFlags, this.layoutFlagFirst, this.layoutFlagLast);
			this.chart.getController().addLayoutRequest(fp);
			// The layout request returns adjusted bounds and begin and end flags. These are kept
			// for the paint request below and for EndPrint.
			bounds.assign(fp.bounds);
			this.layoutFlagFirst.assign(fp.beginFlags);
			this.layoutFlagLast.assign(fp.endFlags);
			Int32 totalPages = new Int32(0);
			if (Int32.opInequality(pInfo.pageSize, new Int32(0)).mValue)
			{
				// Page count is (pointCount - 1) / pageSize + 1; with 25 points and
				// pageSize 10 that is 24 / 10 = 2, plus 1 = 3. A pageSize of 0 gives 0 pages, so
				// endPage also becomes 0.
				totalPages.assign(Int32.opAddition(Int32.opDivision(Int32.opSubtraction(this.chart.getAxisX().getPointCount(), new Int32(1)), pInfo.pageSize), new Int32(1)));
			}
			else
			{
				totalPages = new Int32(0);
			}
			// An end of 0 or less, or one past the last page, becomes the last page. For example,
			// with 3 pages and a range of 2 to 5, pages 2 and 3 print.
			if (Int32.opLessThanOrEqual(this.endPage, new Int32(0)).mValue || Int32.opGreaterThan(this.endPage, totalPages).mValue)
			{
				this.endPage.assign(totalPages);
			}
			// A start past the end is pulled back to the end, so at least one page is drawn.
			if (Int32.opGreaterThan(this.startPage, this.endPage).mValue)
			{
				this.startPage.assign(this.endPage);
			}
			this.currentPage.assign(this.startPage);
		}
		// Scrolls to (currentPage - 1) * pageSize points times the axis scroll unit. Page 3 with
		// pageSize 10 starts at point 20.
		if (Boolean.opLogicalNot(this.singlePage).mValue)
		{
			// Scroll the X axis to the first point of the current page
			this.chart.getAxisX().setScrollPosition(Int32.fromDouble(Double.opMultiply(Double.fromInt32(Int32.opMultiply(Int32.opSubtraction(this.currentPage, new Int32(1)), pInfo.pageSize)), new Double(this.chart.getAxisX().getScrollUnit().getValue()))));
		}
		// Paints the current page using the first-layout flags.
		BarLayout.LayoutPaintRequest pp = new BarLayout.LayoutPaintRequest(gobj, bounds, pbFlags, this.layoutFlagFirst);
		this.chart.getController().addLayoutPaint(pp);
		bounds.assign(pp.bounds);
		Int32.postIncrement(this.currentPage);
		// The printer asks for another page while the page number, now incremented, is still
		// within endPage.
		e.setHasMorePages(Int32.opLessThanOrEqual(this.currentPage, this.endPage));
	}
	@Override
	public Object copyFrom(Object rhs)
	{
		// Chart, context, margins, axisPaddings and document are shared by reference. The value
		// fields are copied with assign.
		super.copyFrom((Printer)rhs);
		this.chart = ((Printer)rhs).chart;
		this.context = ((Printer)rhs).context;
		this.forceColors.assign(((Printer)rhs).forceColors);
		this.usePrinterResolution.assign(((Printer)rhs).usePrinterResolution);
		this.compress.assign(((Printer)rhs).compress);
		this.drawBackground.assign(((Printer)rhs).drawBackground);
		this.orientation.assign(((Printer)rhs).orientation);
		this.margins = ((Printer)rhs).margins;
		this.layoutFlagFirst.assign(((Printer)rhs).layoutFlagFirst);
		this.layoutFlagLast.assign(((Printer)rhs).layoutFlagLast);
		this.chartStyles.assign(((Printer)rhs).chartStyles);
		this.axisPaddings = ((Printer)rhs).axisPaddings;
		this.startPage.assign(((Printer)rhs).startPage);
		this.endPage.assign(((Printer)rhs).endPage);
		this.document = ((Printer)rhs).document;
		this.currentPage.assign(((Printer)rhs).currentPage);
		this.painting.assign(((Printer)rhs).painting);
		this.singlePage.assign(((Printer)rhs).singlePage);
		return this;
	}
	@Override
	public void resetFields()
	{
		// Resets only the value fields. chart, context, margins, axisPaddings and document keep
		// their references.
		super.resetFields();
		this.initFields();
	}
	public void initFields()
	{
		// Each value field gets a fresh default instance, so no instance is shared with a copy
		// made through copyFrom.
		this.forceColors = new Boolean();
		this.usePrinterResolution = new Boolean();
		this.compress = new Boolean();
		this.drawBackground = new Boolean();
		this.orientation = new PageOrientation.Underlying();
		this.layoutFlagFirst = new LayoutFlag.Underlying();
		this.layoutFlagLast = new LayoutFlag.Underlying();
		this.chartStyles = new ChartStyles.Underlying();
		this.startPage = new Int32();
		this.endPage = new Int32();
		this.currentPage = new Int32();
		this.painting = new Boolean();
		this.singlePage = new Boolean();
	}
	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WinForms on each call.
		return new PelvoRix_WinForms();
	}
	private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
	{
		// Writes a leading byte that readObject skips, then the fields in a fixed order that
		// readObject must mirror.
		s.write(0);
		s.writeObject(this.forceColors);
		s.writeObject(this.usePrinterResolution);
		s.writeObject(this.compress);
		s.writeObject(this.drawBackground);
		s.writeObject(this.orientation);
		s.writeObject(this.margins);
		s.writeObject(this.layoutFlagFirst);
		s.writeObject(this.layoutFlagLast);
		s.writeObject(this.chartStyles);
		s.writeObject(this.axisPaddings);
		s.writeObject(this.startPage);
		s.writeObject(this.endPage);
		s.writeObject(this.document);
		s.writeObject(this.currentPage);
		s.writeObject(this.painting);
		s.writeObject(this.singlePage);
	}
	private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
	{
		// chart and context are not stored, so a deserialized instance needs setContext before it
		// can print.
		s.readByte();
		// Fresh defaults are set first, and then every field is overwritten in the order
		// writeObject used.
		this.initFields();
		this.forceColors = (Boolean)s.readObject();
		this.usePrinterResolution = (Boolean)s.readObject();
		this.compress = (Boolean)s.readObject();
		this.drawBackground = (Boolean)s.readObject();
		this.orientation = (PageOrientation.Underlying)s.readObject();
		this.margins = (MyMargins)s.readObject();
		this.layoutFlagFirst = (LayoutFlag.Underlying)s.readObject();
		this.layoutFlagLast = (LayoutFlag.Underlying)s.readObject();
		this.chartStyles = (ChartStyles.Underlying)s.readObject();
		this.axisPaddings = (Int32[])s.readObject();
		this.startPage = (Int32)s.readObject();
		this.endPage = (Int32)s.readObject();
		this.document = (PrintDocument)s.readObject();
		this.currentPage = (Int32)s.readObject();
		this.painting = (Boolean)s.readObject();
		this.singlePage = (Boolean)s.readObject();
	}
	/**
	 * These are the chart being printed and its context. In this file they are set only by the
	 * constructor, setContext and copyFrom.
	 */
	private Chart chart = null;
	private ChartContext context = null;
	private Boolean forceColors = new Boolean(false);
	private Boolean usePrinterResolution = new Boolean(false);
	private Boolean compress = new Boolean(false);
	private Boolean drawBackground = new Boolean(false);
	private PageOrientation.Underlying orientation = new PageOrientation.Underlying();
	private MyMargins margins = null;
	/**
	 * These are the layout flags returned by the first page's full layout. The paint request uses
	 * the first and EndPrint's recalcLayout uses the last.
	 */
	private LayoutFlag.Underlying layoutFlagFirst = new LayoutFlag.Underlying();
	private LayoutFlag.Underlying layoutFlagLast = new LayoutFlag.Underlying();
	/**
	 * Holds the chart's styles as they were at BeginPrint, restored in EndPrint.
	 */
	private ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();
	/**
	 * Holds the axis scroll positions saved at BeginPrint, packed by non-null axis.
	 */
	private Int32[] axisPaddings = null;
	/**
	 * startPage and endPage are 1-based, with an end of 0 meaning the last page. The first
	 * PrintPage clamps both to the total page count.
	 */
	private Int32 startPage = new Int32(0);
	private Int32 endPage = new Int32(0);
	private PrintDocument document = null;
	/**
	 * The number of the page about to print. It advances after each page and can be read through
	 * getCurrentPage.
	 */
	private Int32 currentPage = new Int32(0);
	/**
	 * Set by BeginPrint and cleared by the first PrintPage, so the full layout runs once per job.
	 */
	private Boolean painting = new Boolean(false);
	/**
	 * When true, the current view is printed as one page without scrolling the X axis.
	 */
	private Boolean singlePage = new Boolean(false);
	private static final long serialVersionUID = -602779141L;
}
