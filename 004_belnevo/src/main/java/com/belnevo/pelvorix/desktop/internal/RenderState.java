/*
 * Holds the mutable state of a chart rendering pass: point and series counts, plot and client
 * rectangles, margins, 3D angles and depth, styles, print settings, and several flag sets that the
 * has/is methods test bit by bit. Subclasses supply the layout test and the segment, index and
 * bounds hooks. The constructor sets every field to zero or null. On the first construction that
 * finds globalScale at 0, it measures the display DPI into a static value shared by all instances.
 * scaleToDpi scales from 96 DPI to that display value, and the print scaling methods scale by the
 * ratio of printerDpi to it. copyFrom, resetFields and the serialization methods each touch a
 * fixed list of fields, and the lists differ.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ScaleFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UsedMargins;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.ComponentFactory;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The fields are public and mutable and are read and written directly; subclasses add the layout
 * test and the segment, index and bounds hooks.
 */
public abstract class RenderState extends com.belnevo.sfxnet.System.Object implements Serializable
{
	public Int32 pointCount;
	public Int32 seriesCount;
	public Int32 startIndex;
	public com.belnevo.sfxnet.System.Boolean view3D;
	public Int16 angleX;
	public Int16 angleY;
	public IntRect plotRect;
	public IntRect clientRect;
	/**
	 * Created once with the object. copyFrom does not copy it, resetFields does not clear it and
	 * writeObject does not write it.
	 */
	public final IndexMap indexMap = new IndexMap();
	public Int32 plotLeft;
	public com.belnevo.sfxnet.System.Boolean clustered;
	public Int32 plotTop;
	public Int32 plotWidth;
	/**
	 * copyFrom shares this array reference rather than its elements, and resetFields leaves it as
	 * it is.
	 */
	public ChartMargins[] margins;
	public Int16 perspective;
	public Int32 plotHeight;
	public Int32 depth;
	public com.belnevo.sfxnet.System.Boolean stacked;
	/** Bars compare each value with the base value (both ends close when they are equal) instead of closing at the first series. */
	public com.belnevo.sfxnet.System.Boolean compareValues = new com.belnevo.sfxnet.System.Boolean(false);
	public Int32 offsetX;
	public Int32 offsetY;
	public Int16 markerStep;
	public Int32 gapX;
	public Int32 gapY;
	public Int16 lineStyle;
	public Int16 fillStyle;
	public Int16 borderStyle;
	public com.belnevo.sfxnet.System.Boolean printing;
	/**
	 * copyFrom shares this reference, and resetFields leaves it untouched.
	 */
	public Layout3D drawingContext;
	public Int16 printerDpi;
	public Int16 printScale;
	/**
	 * The points a page shows along the X axis (the pages a print job spreads the points over):
	 * the layout sets it to the points one view shows when the X axis scrolls. 0, as it starts and
	 * without scrolling, means no paging: a print job is a single page.
	 */
	public Int32 pageSize = new Int32(0);
	public GalleryProp.Underlying galleryProp;
	public SeriesLayout primaryLayout;
	public SeriesLayout secondaryLayout;
	public UsedMargins.Underlying usedMargins;
	public ScaleFlags.Underlying scaleFlags;
	public RepaintFlags.Underlying repaintFlags;
	public Int32 extraLeft;
	public Int32 extraTop;
	public Int32 extraRight;
	public Int32 extraBottom;
	public Int32 axisLeft;
	public Int32 axisTop;
	public Int32 axisRight;
	public Int32 axisBottom;
	public AllowChanges.Underlying allowChanges;
	public AttributesFlags.Underlying attributes;
	public ChartStyles.Underlying chartStyles;
	/**
	 * Display DPI measured by the first constructor. It stays 0 while no graphics handle could be
	 * created, and the scaling methods treat 0 as no scaling.
	 */
	private static Int32 globalScale = new Int32(0);
	public Int32 revision;
	// A horizontal (rotated) chart: bars run along X and the category axis stands at the left.
	public com.belnevo.sfxnet.System.Boolean horizontal = new com.belnevo.sfxnet.System.Boolean(false);
	/**
	 * The data the pass draws and the data it was made from (loadData fills both, as the version-7
	 * core's prepareState does); they differ while the chart previews a copy of its data. hasXValues
	 * is the layout's XY test (isLayoutValid: X values with data on an XY gallery).
	 */
	public ChartBuffer data;
	/**
	 * copyFrom and resetFields touch neither buffer, and writeObject does not write them.
	 */
	public ChartBuffer originalData;
	/**
	 * Not copied by copyFrom, not cleared by resetFields and not serialized; readObject sets it
	 * back to false.
	 */
	public com.belnevo.sfxnet.System.Boolean hasXValues = new com.belnevo.sfxnet.System.Boolean(false);
	private static final long serialVersionUID = -911575601;

	/**
	 * Every count, size, angle and flag set starts at zero, and every object reference starts at
	 * null or a fresh empty instance.
	 */
	protected RenderState()
	{
		this.pointCount = new Int32(0);
		this.seriesCount = new Int32(0);
		this.startIndex = new Int32(0);
		this.view3D = new com.belnevo.sfxnet.System.Boolean(false);
		this.angleX = new Int16((short)0);
		this.angleY = new Int16((short)0);
		this.plotRect = new IntRect();
		this.clientRect = new IntRect();
		this.plotLeft = new Int32(0);
		this.clustered = new com.belnevo.sfxnet.System.Boolean(false);
		this.plotTop = new Int32(0);
		this.plotWidth = new Int32(0);
		this.margins = (ChartMargins[])null;
		this.perspective = new Int16((short)0);
		this.plotHeight = new Int32(0);
		this.depth = new Int32(0);
		this.stacked = new com.belnevo.sfxnet.System.Boolean(false);
		this.offsetX = new Int32(0);
		this.offsetY = new Int32(0);
		this.markerStep = new Int16((short)0);
		this.gapX = new Int32(0);
		this.gapY = new Int32(0);
		this.lineStyle = new Int16((short)0);
		this.fillStyle = new Int16((short)0);
		this.borderStyle = new Int16((short)0);
		this.printing = new com.belnevo.sfxnet.System.Boolean(false);
		this.drawingContext = (Layout3D)null;
		this.printerDpi = new Int16((short)0);
		this.printScale = new Int16((short)0);
		this.galleryProp = new GalleryProp.Underlying();
		this.primaryLayout = (SeriesLayout)null;
		this.secondaryLayout = (SeriesLayout)null;
		this.usedMargins = new UsedMargins.Underlying();
		this.scaleFlags = new ScaleFlags.Underlying();
		this.repaintFlags = new RepaintFlags.Underlying();
		this.extraLeft = new Int32(0);
		this.extraTop = new Int32(0);
		this.extraRight = new Int32(0);
		this.extraBottom = new Int32(0);
		this.axisLeft = new Int32(0);
		this.axisTop = new Int32(0);
		this.axisRight = new Int32(0);
		this.axisBottom = new Int32(0);
		this.allowChanges = new AllowChanges.Underlying();
		this.attributes = new AttributesFlags.Underlying();
		this.chartStyles = new ChartStyles.Underlying();
		this.revision = new Int32(0);
		// The display resolution is measured once and shared by all instances.
		if (Int32.areEqual(globalScale, new Int32(0)).mValue == true)
		{
			// The factory is used only to get a graphics handle for reading the DPI; the handle
			// and then the factory are disposed once it has been read.
			ComponentFactory elt = new ComponentFactory();
			GraphicsHandle display = elt.createComponent();
			if (GraphicsHandle.notEquals(display, (GraphicsHandle)null).mValue == true)
			{
				globalScale.assign(Int32.castFrom(display.getDpi()));
				display.dispose();
			}
			else
			{
				// With no handle, globalScale stays 0, so the next constructor tries the
				// measurement again, and the scaling methods return their argument unchanged in
				// the meantime.
				globalScale = new Int32(0);
			}

			elt.dispose();
		}

	}

	/**
	 * Returns the shared static object itself; it is 0 before any instance exists or when no
	 * display could be measured.
	 */
	public static Int32 getGlobalScale()
	{
		return globalScale;
	}

	/**
	 * Tests the same Floor bit as isFloorScaled.
	 */
	public com.belnevo.sfxnet.System.Boolean isRotated() { return isFloorScaled(); }

	/**
	 * True when the Print bit is set in scaleFlags; the scale methods below check the same bit.
	 */
	public com.belnevo.sfxnet.System.Boolean isPrintScaled()
	{
		return ScaleFlags.Underlying.notEqual(ScaleFlags.Underlying.bitAnd(this.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0));
	}

	public com.belnevo.sfxnet.System.Boolean isFloorScaled()
	{
		return ScaleFlags.Underlying.notEqual(ScaleFlags.Underlying.bitAnd(this.scaleFlags, ScaleFlags.Floor.mUnderlyingValue), new ScaleFlags.Underlying(0));
	}

	public com.belnevo.sfxnet.System.Boolean isEvenSpacingEnabled()
	{
		return ScaleFlags.Underlying.notEqual(ScaleFlags.Underlying.bitAnd(this.scaleFlags, ScaleFlags.EvenSpacing.mUnderlyingValue), new ScaleFlags.Underlying(0));
	}

	public abstract com.belnevo.sfxnet.System.Boolean isLayoutValid();

	// Scales a value given at 96 DPI to the measured display resolution.
	public static Int32 scaleToDpi(Int32 count)
	{
		// The value is multiplied before it is divided, so small values keep their precision: at
		// 144 DPI, 10 becomes 10 * 144 / 96 = 15. At 96, or while globalScale is 0, the argument
		// itself is returned.
		return Int32.areEqual(globalScale, new Int32(96)).mValue == false && Int32.areEqual(globalScale, new Int32(0)).mValue == false ? Int32.divide(Int32.multiply(count, globalScale), new Int32(96)) : count;
	}

	public com.belnevo.sfxnet.System.Boolean hasAttribute(AttributesFlags.Underlying mask)
	{
		// True when any bit of the mask is set, not only when all are: with a mask of two bits of
		// which only one is set in attributes, the result is true.
		return AttributesFlags.Underlying.notEqual(AttributesFlags.Underlying.bitAnd(this.attributes, mask), new AttributesFlags.Underlying(0));
	}
	public com.belnevo.sfxnet.System.Boolean hasChartStyle(ChartStyles.Underlying mask)
	{
		// Any-bit test like hasAttribute, on chartStyles; hasStyle gives the same answer.
		return ChartStyles.Underlying.notEqual(ChartStyles.Underlying.bitAnd(this.chartStyles, mask), new ChartStyles.Underlying(0));
	}
	public com.belnevo.sfxnet.System.Boolean hasStyle(ChartStyles.Underlying mask) { return hasChartStyle(mask); }

	public com.belnevo.sfxnet.System.Boolean isAllowed(AllowChanges.Underlying mask)
	{
		// Any-bit test on allowChanges, so one permitted bit in a combined mask is enough.
		return AllowChanges.Underlying.notEqual(AllowChanges.Underlying.bitAnd(this.allowChanges, mask), new AllowChanges.Underlying(0));
	}
	/**
	 * Scales only when the Print flag is set and printerDpi and globalScale are nonzero, and otherwise returns the
	 * argument itself. At 600 printer DPI and 96 display DPI, 10 becomes 6000 / 96 = 62, with the
	 * fraction dropped.
	 */
	public Int32 scalePrintValue(Int32 value)
	{
		return ScaleFlags.Underlying.notEqual(ScaleFlags.Underlying.bitAnd(this.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue && Int32.notEqual(Int32.fromInt16(this.printerDpi), new Int32(0)).mValue && Int32.notEqual(globalScale, new Int32(0)).mValue ? Int32.fromInt64(Int64.divide(Int64.fromInt32(Int32.multiply(value, Int32.fromInt16(this.printerDpi))).copy(), Int64.fromInt32(globalScale))) : value;
	}
	/**
	 * Same result as scalePrintValue under a second name.
	 */
	public Int32 scaleValue(Int32 value) { return scalePrintValue(value); }

	public com.belnevo.sfxnet.System.Double scalePrintDouble(com.belnevo.sfxnet.System.Double count)
	{
		// Same conditions as scalePrintValue, but the fraction is kept: 10 at 600 printer DPI and
		// 96 display DPI gives 62.5 instead of 62.
		return ScaleFlags.Underlying.notEqual(ScaleFlags.Underlying.bitAnd(this.scaleFlags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue && Int32.notEqual(Int32.fromInt16(this.printerDpi), new Int32(0)).mValue && Int32.notEqual(globalScale, new Int32(0)).mValue ? com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.multiply(count, com.belnevo.sfxnet.System.Double.fromInt16(this.printerDpi)), com.belnevo.sfxnet.System.Double.fromInt32(globalScale)) : count;
	}

	/**
	 * Returns the sfxnet Bounds type, not the nested RenderState.Bounds that applyBounds takes.
	 */
	public abstract com.belnevo.sfxnet.internal.Bounds[] getSegments();

	public abstract void setLayoutIndex(Int32 index);

	/**
	 * Takes the nested value, min and max triple declared below, not the sfxnet Bounds.
	 */
	public abstract void applyBounds(RenderState.Bounds bounds);

	/**
	 * Copies every field except indexMap, compareValues, pageSize, data, originalData and
	 * hasXValues, which keep this instance's values. Value fields are written through assign into
	 * this object's own instances. margins, drawingContext, primaryLayout and secondaryLayout are
	 * assigned directly, so both states then share those objects.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object orig)
	{
		super.copyFrom((RenderState)orig);
		this.pointCount.assign(((RenderState)orig).pointCount);
		this.seriesCount.assign(((RenderState)orig).seriesCount);
		this.startIndex.assign(((RenderState)orig).startIndex);
		this.view3D.assign(((RenderState)orig).view3D);
		this.angleX.assign(((RenderState)orig).angleX);
		this.angleY.assign(((RenderState)orig).angleY);
		// The rectangles are copied through assignFrom, not shared by reference.
		this.plotRect.assignFrom(((RenderState)orig).plotRect);
		this.clientRect.assignFrom(((RenderState)orig).clientRect);
		this.plotLeft.assign(((RenderState)orig).plotLeft);
		this.clustered.assign(((RenderState)orig).clustered);
		this.plotTop.assign(((RenderState)orig).plotTop);
		this.plotWidth.assign(((RenderState)orig).plotWidth);
		this.margins = ((RenderState)orig).margins;
		this.perspective.assign(((RenderState)orig).perspective);
		this.plotHeight.assign(((RenderState)orig).plotHeight);
		this.depth.assign(((RenderState)orig).depth);
		this.stacked.assign(((RenderState)orig).stacked);
		this.offsetX.assign(((RenderState)orig).offsetX);
		this.offsetY.assign(((RenderState)orig).offsetY);
		this.markerStep.assign(((RenderState)orig).markerStep);
		this.gapX.assign(((RenderState)orig).gapX);
		this.gapY.assign(((RenderState)orig).gapY);
		this.lineStyle.assign(((RenderState)orig).lineStyle);
		this.fillStyle.assign(((RenderState)orig).fillStyle);
		this.borderStyle.assign(((RenderState)orig).borderStyle);
		this.printing.assign(((RenderState)orig).printing);
		this.drawingContext = ((RenderState)orig).drawingContext;
		this.printerDpi.assign(((RenderState)orig).printerDpi);
		this.printScale.assign(((RenderState)orig).printScale);
		this.horizontal.assign(((RenderState)orig).horizontal);
		this.galleryProp.assign(((RenderState)orig).galleryProp);
		this.primaryLayout = ((RenderState)orig).primaryLayout;
		this.secondaryLayout = ((RenderState)orig).secondaryLayout;
		this.usedMargins.assign(((RenderState)orig).usedMargins);
		this.scaleFlags.assign(((RenderState)orig).scaleFlags);
		this.repaintFlags.assign(((RenderState)orig).repaintFlags);
		this.extraLeft.assign(((RenderState)orig).extraLeft);
		this.extraTop.assign(((RenderState)orig).extraTop);
		this.extraRight.assign(((RenderState)orig).extraRight);
		this.extraBottom.assign(((RenderState)orig).extraBottom);
		this.axisLeft.assign(((RenderState)orig).axisLeft);
		this.axisTop.assign(((RenderState)orig).axisTop);
		this.axisRight.assign(((RenderState)orig).axisRight);
		this.axisBottom.assign(((RenderState)orig).axisBottom);
		this.allowChanges.assign(((RenderState)orig).allowChanges);
		this.attributes.assign(((RenderState)orig).attributes);
		this.chartStyles.assign(((RenderState)orig).chartStyles);
		this.revision.assign(((RenderState)orig).revision);
		return (com.belnevo.sfxnet.System.Object)this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		// The base state is reinitialized first, then this class's fields; reset takes this same
		// path.
		this.resetFields();
	}
	public void reset() { reinitialize(); }

	/**
	 * Replaces each listed field with a new default instance, so references taken before the reset
	 * keep their old values. margins, drawingContext, both series layouts, indexMap, horizontal,
	 * compareValues, pageSize, data, originalData and hasXValues are left as they are.
	 */
	public void resetFields()
	{
		this.pointCount = new Int32();
		this.seriesCount = new Int32();
		this.startIndex = new Int32();
		this.view3D = new com.belnevo.sfxnet.System.Boolean();
		this.angleX = new Int16();
		this.angleY = new Int16();
		this.plotRect = new IntRect();
		this.clientRect = new IntRect();
		this.plotLeft = new Int32();
		this.clustered = new com.belnevo.sfxnet.System.Boolean();
		this.plotTop = new Int32();
		this.plotWidth = new Int32();
		this.perspective = new Int16();
		this.plotHeight = new Int32();
		this.depth = new Int32();
		this.stacked = new com.belnevo.sfxnet.System.Boolean();
		this.offsetX = new Int32();
		this.offsetY = new Int32();
		this.markerStep = new Int16();
		this.gapX = new Int32();
		this.gapY = new Int32();
		this.lineStyle = new Int16();
		this.fillStyle = new Int16();
		this.borderStyle = new Int16();
		this.printing = new com.belnevo.sfxnet.System.Boolean();
		this.printerDpi = new Int16();
		this.printScale = new Int16();
		this.galleryProp = new GalleryProp.Underlying();
		this.usedMargins = new UsedMargins.Underlying();
		this.scaleFlags = new ScaleFlags.Underlying();
		this.repaintFlags = new RepaintFlags.Underlying();
		this.extraLeft = new Int32();
		this.extraTop = new Int32();
		this.extraRight = new Int32();
		this.extraBottom = new Int32();
		this.axisLeft = new Int32();
		this.axisTop = new Int32();
		this.axisRight = new Int32();
		this.axisBottom = new Int32();
		this.allowChanges = new AllowChanges.Underlying();
		this.attributes = new AttributesFlags.Underlying();
		this.chartStyles = new ChartStyles.Underlying();
		this.revision = new Int32();
	}

	/**
	 * Builds a new PelvoRix_WinForms on every call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * A value with its min and max, passed to applyBounds. The constructor fills value through
	 * assign into its own fresh instance but keeps the caller's min and max references.
	 */
	public static class Bounds
	{
		public Int32 value;
		public Int32 min;
		public Int32 max;

		public Bounds(Int32 value, Int32 min, Int32 max)
		{
			this.value = new Int32(0);
			this.min = new Int32(0);
			this.max = new Int32(0);
			this.value.assign(value);
			this.min = min;
			this.max = max;
		}
	}

	/**
	 * Writes a version byte, then the fields in a fixed order that readObject must match one for
	 * one. indexMap, horizontal, compareValues, pageSize, data, originalData and hasXValues are
	 * not written.
	 */
	private void writeObject(ObjectOutputStream os) throws IOException
	{
		// format version
		os.write(0);
		os.writeObject(this.pointCount);
		os.writeObject(this.seriesCount);
		os.writeObject(this.startIndex);
		os.writeObject(this.view3D);
		os.writeObject(this.angleX);
		os.writeObject(this.angleY);
		os.writeObject(this.plotRect);
		os.writeObject(this.clientRect);
		os.writeObject(this.plotLeft);
		os.writeObject(this.clustered);
		os.writeObject(this.plotTop);
		os.writeObject(this.plotWidth);
		os.writeObject(this.margins);
		os.writeObject(this.perspective);
		os.writeObject(this.plotHeight);
		os.writeObject(this.depth);
		os.writeObject(this.stacked);
		os.writeObject(this.offsetX);
		os.writeObject(this.offsetY);
		os.writeObject(this.markerStep);
		os.writeObject(this.gapX);
		os.writeObject(this.gapY);
		os.writeObject(this.lineStyle);
		os.writeObject(this.fillStyle);
		os.writeObject(this.borderStyle);
		os.writeObject(this.printing);
		os.writeObject(this.drawingContext);
		os.writeObject(this.printerDpi);
		os.writeObject(this.printScale);
		os.writeObject(this.galleryProp);
		os.writeObject(this.primaryLayout);
		os.writeObject(this.secondaryLayout);
		os.writeObject(this.usedMargins);
		os.writeObject(this.scaleFlags);
		os.writeObject(this.repaintFlags);
		os.writeObject(this.extraLeft);
		os.writeObject(this.extraTop);
		os.writeObject(this.extraRight);
		os.writeObject(this.extraBottom);
		os.writeObject(this.axisLeft);
		os.writeObject(this.axisTop);
		os.writeObject(this.axisRight);
		os.writeObject(this.axisBottom);
		os.writeObject(this.allowChanges);
		os.writeObject(this.attributes);
		os.writeObject(this.chartStyles);
		os.writeObject(this.revision);
	}

	private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
	{
		// format version
		is.readByte();
		// resetFields runs before reading; the four fields set next are absent from the stream and
		// so start from their defaults here.
		this.resetFields();
		this.horizontal = new com.belnevo.sfxnet.System.Boolean(false);
		this.compareValues = new com.belnevo.sfxnet.System.Boolean(false);
		this.pageSize = new Int32(0);
		this.hasXValues = new com.belnevo.sfxnet.System.Boolean(false);
		// The reads must follow writeObject's order exactly; any shift casts a stored object to
		// the wrong type or puts a value into the wrong field.
		this.pointCount = (Int32)is.readObject();
		this.seriesCount = (Int32)is.readObject();
		this.startIndex = (Int32)is.readObject();
		this.view3D = (com.belnevo.sfxnet.System.Boolean)is.readObject();
		this.angleX = (Int16)is.readObject();
		this.angleY = (Int16)is.readObject();
		this.plotRect = (IntRect)is.readObject();
		this.clientRect = (IntRect)is.readObject();
		this.plotLeft = (Int32)is.readObject();
		this.clustered = (com.belnevo.sfxnet.System.Boolean)is.readObject();
		this.plotTop = (Int32)is.readObject();
		this.plotWidth = (Int32)is.readObject();
		this.margins = (ChartMargins[])is.readObject();
		this.perspective = (Int16)is.readObject();
		this.plotHeight = (Int32)is.readObject();
		this.depth = (Int32)is.readObject();
		this.stacked = (com.belnevo.sfxnet.System.Boolean)is.readObject();
		this.offsetX = (Int32)is.readObject();
		this.offsetY = (Int32)is.readObject();
		this.markerStep = (Int16)is.readObject();
		this.gapX = (Int32)is.readObject();
		this.gapY = (Int32)is.readObject();
		this.lineStyle = (Int16)is.readObject();
		this.fillStyle = (Int16)is.readObject();
		this.borderStyle = (Int16)is.readObject();
		this.printing = (com.belnevo.sfxnet.System.Boolean)is.readObject();
		this.drawingContext = (Layout3D)is.readObject();
		this.printerDpi = (Int16)is.readObject();
		this.printScale = (Int16)is.readObject();
		this.galleryProp = (GalleryProp.Underlying)is.readObject();
		this.primaryLayout = (SeriesLayout)is.readObject();
		this.secondaryLayout = (SeriesLayout)is.readObject();
		this.usedMargins = (UsedMargins.Underlying)is.readObject();
		this.scaleFlags = (ScaleFlags.Underlying)is.readObject();
		this.repaintFlags = (RepaintFlags.Underlying)is.readObject();
		this.extraLeft = (Int32)is.readObject();
		this.extraTop = (Int32)is.readObject();
		this.extraRight = (Int32)is.readObject();
		this.extraBottom = (Int32)is.readObject();
		this.axisLeft = (Int32)is.readObject();
		this.axisTop = (Int32)is.readObject();
		this.axisRight = (Int32)is.readObject();
		this.axisBottom = (Int32)is.readObject();
		this.allowChanges = (AllowChanges.Underlying)is.readObject();
		this.attributes = (AttributesFlags.Underlying)is.readObject();
		this.chartStyles = (ChartStyles.Underlying)is.readObject();
		this.revision = (Int32)is.readObject();
	}
}
