/*
 * Abstract base for layout items, holding public position, size, margin, flag and mask fields that
 * other code reads and writes directly. Sizes are scaled by DPI in two ways: static scaleByDpi
 * uses the class-wide defaultDpi, which the first constructed instance sets to 96, while
 * scaleValue and scaleDouble use the element's own scaleBase when bit 64 of m_flags is set.
 * copyFrom duplicates an element field by field, and reset puts fresh margins in place.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class LayoutElement extends com.belnevo.sfxnet.System.Object
{
	public int pixelWidth;
	public int rowIndex;
	public int columnIndex;
	public boolean isLocked;
	public short gapSize;
	public short secondaryGap;
	/** Pixel direction (1 or -1) of the Y scale from anchorY; secondaryGap is that of the X scale from anchorHeight. */
	public short primaryGap;
	public short pointDirection;
	public short seriesDirection;
	public int cellSize;
	public int scrollPosition;
	public int visibleSeries;
	public int perspectiveOffset;
	/**
	 * Each element owns its margins: the constructor and resetMargins create them, and copyFrom
	 * copies values into them rather than sharing the source's objects.
	 */
	public Padding innerMargins;
	public Padding outerMargins;
	public int sortOrder;
	public boolean isSelectable;
	public int offsetX;
	public int offsetY;
	public LayoutState2[] entries;
	public short labelIndex;
	public int minWidth;
	public int maxWidth;
	public boolean isAutoSized;
	public int startOffset;
	public int endOffset;
	public short depthLevel;
	public int markerSize;
	public int markerCount;
	public short topInset;
	public short bottomInset;
	public short leftInset;
	public boolean isInverted;
	public Renderer3D borderStyle;
	public short scaleBase;
	public short scaleShift;
	public long timestamp;
	public ChartSeriesSource primaryBrush;
	public ChartSeriesSource secondaryBrush;
	public int layerIndex;
	/**
	 * Bit 32 is read by isVisible and bit 128 by isHighlighted; bit 64 is read by isDpiScaled and
	 * gates scaleValue and scaleDouble.
	 */
	public int m_flags;
	public int anchorX;
	public int anchorY;
	public int anchorWidth;
	public int anchorHeight;
	public int paddingTop;
	public int paddingRight;
	public int paddingBottom;
	public int paddingLeft;
	public int tickCount;
	public int styleMask;
	public int dataMask;
	public int layoutMask;
	/**
	 * Private and set only in this class: it is 0 until the first constructor run, then 96.
	 */
	private static int defaultDpi;
	public int hitTestIndex;
	public int[] indexTable;
	
	static
	{
		LayoutElement.defaultDpi = 0;
	}
	
	protected LayoutElement()
	{
		this.pixelWidth = 0;
		this.rowIndex = 0;
		this.columnIndex = 0;
		this.isLocked = false;
		this.gapSize = 0;
		this.secondaryGap = 0;
		this.innerMargins = new Padding();
		this.outerMargins = new Padding();
		this.sortOrder = 0;
		this.isSelectable = false;
		this.offsetX = 0;
		this.offsetY = 0;
		this.entries = null;
		this.labelIndex = 0;
		this.minWidth = 0;
		this.maxWidth = 0;
		this.isAutoSized = false;
		this.startOffset = 0;
		this.endOffset = 0;
		this.depthLevel = 0;
		this.markerSize = 0;
		this.markerCount = 0;
		this.topInset = 0;
		this.bottomInset = 0;
		this.leftInset = 0;
		this.isInverted = false;
		this.borderStyle = null;
		this.scaleBase = 0;
		this.scaleShift = 0;
		this.timestamp = 0L;
		this.primaryBrush = null;
		this.secondaryBrush = null;
		this.layerIndex = 0;
		this.m_flags = 0;
		this.anchorX = 0;
		this.anchorY = 0;
		this.anchorWidth = 0;
		this.anchorHeight = 0;
		this.paddingTop = 0;
		this.paddingRight = 0;
		this.paddingBottom = 0;
		this.paddingLeft = 0;
		this.tickCount = 0;
		this.styleMask = 0;
		this.dataMask = 0;
		this.layoutMask = 0;
		this.hitTestIndex = 0;
		this.indexTable = null;;
		// Runs on every construction but changes defaultDpi only while it is still 0.
		if(LayoutElement.defaultDpi == 0)
			LayoutElement.defaultDpi = 96;
	}
	
	public abstract boolean isEmpty();
	
	public static int getDefaultDpi()
	{
		return LayoutElement.defaultDpi;
	}

	public boolean isDpiScaled()
	{
		return (this.m_flags & 64) != 0;
	}

	public boolean isHighlighted()
	{
		return (this.m_flags & 128) != 0;
	}
	
	public boolean isVisible()
	{
		return (this.m_flags & 32) != 0;
	}
	
	/**
	 * Returns original unchanged at 96 or 0 DPI; otherwise it multiplies before dividing by 96, so
	 * 10 at 120 DPI gives 1200/96 = 12.
	 */
	public static int scaleByDpi(int original)
	{
		if(LayoutElement.defaultDpi == 96 || defaultDpi == 0)
			return original;
		else
			return original * LayoutElement.defaultDpi / 96;
	}

	/** The name the render helpers scale sizes by. */
	public static int scale(int original)
	{
		return scaleByDpi(original);
	}

	/**
	 * True when any bit of mask is also set in dataMask: a mask of 6 against dataMask 4 is true,
	 * and a mask of 3 against 4 is false.
	 */
	public boolean testDataMask(int mask)
	{
		return (this.dataMask & mask) != 0;
	}

	public boolean testLayoutMask(int mask)
	{
		return (this.layoutMask & mask) != 0;
	}

	public boolean testStyleMask(int mask)
	{
		return (this.styleMask & mask) != 0 ? true : false;
	}

	/**
	 * Scales only when bit 64 of m_flags is set and scaleBase is nonzero; defaultDpi is already 96
	 * here because an instance exists. The division truncates, so original 11 with scaleBase 120
	 * gives 1320/96 = 13.
	 */
	public int scaleValue(int original)
	{
		if((this.m_flags & 64) != 0 && this.scaleBase != 0)
			return (int)((long)(original * scaleBase) / LayoutElement.defaultDpi);
		else
			return original;
	}

	/**
	 * Same rule as scaleValue but without truncation, so 11 with scaleBase 120 gives 13.75.
	 */
	public double scaleDouble(double original)
	{
		if((this.m_flags & 64) != 0 && this.scaleBase != 0)
			return original * (double)this.scaleBase / (double)LayoutElement.defaultDpi;
		else
			return original;
	}

	public abstract com.belnevo.sfxnet.System.Drawing.Rectangle[] getSegments();
	
	public abstract void applyDepth(int depth);

	public abstract void applyLocation(Location location);

	/**
	 * Row, column and level handed to applyLocation.
	 */
	public static class Location
	{
		public int row;
		public int column;
		public int level;

		public Location(int row, int column, int level)
		{
			this.row = 0;
			this.column = 0;
			this.level = 0;
			this.row = row;
			this.column = column;
			this.level = level;
		}
	}

	/**
	 * Copies every field from src. Margins are copied into this element's own Padding objects, but
	 * entries, indexTable, borderStyle and both brushes become the same objects src holds, so a
	 * change to one of them through either element shows in both.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object src)
	{
		super.copyFrom((LayoutElement) src);
		this.pixelWidth = ((LayoutElement) src).pixelWidth;
		this.rowIndex = ((LayoutElement) src).rowIndex;
		this.columnIndex = ((LayoutElement) src).columnIndex;
		this.isLocked = ((LayoutElement) src).isLocked;
		this.gapSize = ((LayoutElement) src).gapSize;
		this.secondaryGap = ((LayoutElement) src).secondaryGap;
		this.primaryGap = ((LayoutElement) src).primaryGap;
		this.pointDirection = ((LayoutElement) src).pointDirection;
		this.seriesDirection = ((LayoutElement) src).seriesDirection;
		this.cellSize = ((LayoutElement) src).cellSize;
		this.scrollPosition = ((LayoutElement) src).scrollPosition;
		this.visibleSeries = ((LayoutElement) src).visibleSeries;
		this.perspectiveOffset = ((LayoutElement) src).perspectiveOffset;
		this.innerMargins.copyFrom(((LayoutElement) src).innerMargins);
		this.outerMargins.copyFrom(((LayoutElement) src).outerMargins);
		this.sortOrder = ((LayoutElement) src).sortOrder;
		this.isSelectable = ((LayoutElement) src).isSelectable;
		this.offsetX = ((LayoutElement) src).offsetX;
		this.offsetY = ((LayoutElement) src).offsetY;
		this.entries = ((LayoutElement) src).entries;
		this.labelIndex = ((LayoutElement) src).labelIndex;
		this.minWidth = ((LayoutElement) src).minWidth;
		this.maxWidth = ((LayoutElement) src).maxWidth;
		this.isAutoSized = ((LayoutElement) src).isAutoSized;
		this.startOffset = ((LayoutElement) src).startOffset;
		this.endOffset = ((LayoutElement) src).endOffset;
		this.depthLevel = ((LayoutElement) src).depthLevel;
		this.markerSize = ((LayoutElement) src).markerSize;
		this.markerCount = ((LayoutElement) src).markerCount;
		this.topInset = ((LayoutElement) src).topInset;
		this.bottomInset = ((LayoutElement) src).bottomInset;
		this.leftInset = ((LayoutElement) src).leftInset;
		this.isInverted = ((LayoutElement) src).isInverted;
		this.borderStyle = ((LayoutElement) src).borderStyle;
		this.scaleBase = ((LayoutElement) src).scaleBase;
		this.scaleShift = ((LayoutElement) src).scaleShift;
		this.timestamp = ((LayoutElement) src).timestamp;
		this.primaryBrush = ((LayoutElement) src).primaryBrush;
		this.secondaryBrush = ((LayoutElement) src).secondaryBrush;
		this.layerIndex = ((LayoutElement) src).layerIndex;
		this.m_flags = ((LayoutElement) src).m_flags;
		this.anchorX = ((LayoutElement) src).anchorX;
		this.anchorY = ((LayoutElement) src).anchorY;
		this.anchorWidth = ((LayoutElement) src).anchorWidth;
		this.anchorHeight = ((LayoutElement) src).anchorHeight;
		this.paddingTop = ((LayoutElement) src).paddingTop;
		this.paddingRight = ((LayoutElement) src).paddingRight;
		this.paddingBottom = ((LayoutElement) src).paddingBottom;
		this.paddingLeft = ((LayoutElement) src).paddingLeft;
		this.tickCount = ((LayoutElement) src).tickCount;
		this.styleMask = ((LayoutElement) src).styleMask;
		this.dataMask = ((LayoutElement) src).dataMask;
		this.layoutMask = ((LayoutElement) src).layoutMask;
		this.hitTestIndex = ((LayoutElement) src).hitTestIndex;
		this.indexTable = ((LayoutElement) src).indexTable;
		return this;
	}
	
	/**
	 * Clears the base object's fields first, then replaces both margins.
	 */
	public void reset()
	{
		super.resetFields();
		this.resetMargins();
	}
	
	/**
	 * Creates new Padding objects instead of clearing the old ones, so code holding the old
	 * objects keeps the old values.
	 */
	public void resetMargins()
	{
		this.innerMargins = new Padding();
		this.outerMargins = new Padding();
	}
	
	/**
	 * Returns a new PelvoRix_WebForms on each call, as ChartStateStore, CommandFormatter and
	 * Extent do.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
