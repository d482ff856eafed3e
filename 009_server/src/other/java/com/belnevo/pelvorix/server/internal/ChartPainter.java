/*
 * Declares the drawing contract for chart elements: a minimum and maximum, an enabled flag and a
 * shadow. Its register methods take ranges, layout items, bounds, entries and runs, and refreshAll
 * and flushBuffers act on buffers. A family of draw calls each take a Canvas plus Box3D, Int32,
 * Color, gn or ge arguments. The nested classes are argument holders with public mutable fields.
 * Each constructor keeps reference arguments as the caller's objects and passes Int32, Double,
 * Boolean and flag arguments to assign, set, setBool or a on instances the holder created itself.
 * AsObject returns a new PelvoRix_WebForms assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Face;
import com.belnevo.pelvorix.server.internal.Internal.Flag3D;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ChartPainter
{
	Int32 getMinimum();
	Int32 getMaximum();
	com.belnevo.sfxnet.System.Boolean isEnabled();
	Shadow.Underlying getShadow();
	void setRange(ChartPainter.Segment value);
	com.belnevo.sfxnet.internal.Point createLayout(ChartPainter.LayoutItemRef pixel);
	void addItem(ChartPainter.LayoutItemBox position);
	void addBounds(ChartPainter.IndexedBounds template);
	/**
	 * tryAddEntry and tryAddRun answer with a Boolean result, unlike the void add methods above.
	 */
	com.belnevo.sfxnet.System.Boolean tryAddEntry(ChartPainter.IndexedItem output);
	com.belnevo.sfxnet.System.Boolean tryAddRun(ChartPainter.ItemRun base);
	void refreshAll();
	void flushBuffers();
	void drawFilledRegion(Canvas transform, com.belnevo.sfxnet.internal.gn content, Color coordinate, BorderEffect.Underlying request);
	/**
	 * drawPolygonRun and drawItems take an array of Box3D with an Int32, whereas drawItem and the
	 * 3D calls take single Box3D values.
	 */
	void drawPolygonRun(Canvas bounds, Box3D[] transform, Int32 low, com.belnevo.sfxnet.internal.gn coordinate, com.belnevo.sfxnet.internal.ge border);
	void drawQuadFace(Canvas coordinate, com.belnevo.sfxnet.internal.ge transform, Int32 exportX, Int32 value, Int32 item, Int32 transform2, Int32 left, Int32 exportY);
	void drawMarker(Canvas exportY, Int32 high, Int32 point, Int32 y);
	void drawEdge(Canvas bounds, com.belnevo.sfxnet.internal.ge content, Int32 exportX, Int32 notZero, Int32 transform);
	void drawItem(Canvas pointTemp, Box3D coordinate, Int32 exportX, com.belnevo.sfxnet.internal.gn transform, com.belnevo.sfxnet.internal.ge diffY);
	/**
	 * draw3DPrism and draw3DShell share one eight-argument shape; each Offset variant appends
	 * diffX and diffY, and draw3DPrismDepth appends a further Int32 named value.
	 */
	void draw3DPrism(Canvas quad, Box3D coordinate, Box3D abs, com.belnevo.sfxnet.internal.gn transform, com.belnevo.sfxnet.internal.ge baseX, com.belnevo.sfxnet.internal.gn left, Face.Underlying depth, Flag3D.Underlying request);
	void draw3DPrismOffset(Canvas quad, Box3D coordinate, Box3D abs, com.belnevo.sfxnet.internal.gn transform, com.belnevo.sfxnet.internal.ge baseX, com.belnevo.sfxnet.internal.gn left, Face.Underlying depth, Flag3D.Underlying request, Int32 diffX, Int32 diffY);
	void draw3DShell(Canvas quad, Box3D coordinate, Box3D abs, com.belnevo.sfxnet.internal.gn transform, com.belnevo.sfxnet.internal.ge baseX, com.belnevo.sfxnet.internal.gn left, Face.Underlying depth, Flag3D.Underlying request);
	void draw3DShellOffset(Canvas quad, Box3D coordinate, Box3D abs, com.belnevo.sfxnet.internal.gn transform, com.belnevo.sfxnet.internal.ge baseX, com.belnevo.sfxnet.internal.gn left, Face.Underlying depth, Flag3D.Underlying request, Int32 diffX, Int32 diffY);
	void draw3DPrismDepth(Canvas quad, Box3D coordinate, Box3D abs, com.belnevo.sfxnet.internal.gn transform, com.belnevo.sfxnet.internal.ge baseX, com.belnevo.sfxnet.internal.gn left, Face.Underlying depth, Flag3D.Underlying request, Int32 diffX, Int32 diffY, Int32 value);
	void renderElement(ChartPainter.PaintJob base);
	/**
	 * The only draw call that takes nothing but a Canvas and a Color.
	 */
	void fillBackground(Canvas transform, Color coordinate);
	void drawItems(Canvas bounds, Box3D[] transform, Int32 item, com.belnevo.sfxnet.internal.gn coordinate, com.belnevo.sfxnet.internal.ge point);

	/**
	 * Holds a start and end chart point with their two indices; it is the argument of setRange.
	 */
	public static class Segment
	{
		public ChartPoint startPoint = new ChartPoint();
		public ChartPoint endPoint = new ChartPoint();
		public Int32 startIndex = new Int32(0);
		public Int32 endIndex = new Int32(0);
		public Segment(ChartPoint startPoint, ChartPoint endPoint, Int32 startTemp, Int32 endTemp)
		{
			this.startPoint = startPoint;
			this.endPoint = endPoint;
			this.startIndex.assign(startTemp);
			this.endIndex.assign(endTemp);
		}
	}

	public static class LayoutItemRef
	{
		public Box3D layoutItem = new Box3D();
		public LayoutItemRef(Box3D layoutItem)
		{
			this.layoutItem = layoutItem;
		}
	}

	/**
	 * Same shape as LayoutItemRef, but as a separate type it cannot be passed where createLayout
	 * expects a LayoutItemRef; addItem takes this one.
	 */
	public static class LayoutItemBox
	{
		public Box3D layoutItem = new Box3D();
		public LayoutItemBox(Box3D layoutItem)
		{
			this.layoutItem = layoutItem;
		}
	}

	public static class IndexedBounds
	{
		public ChartPoint bounds = new ChartPoint();
		public Int32 firstIndex = new Int32(0);
		public Int32 secondIndex = new Int32(0);
		public Int32 thirdIndex = new Int32(0);
		/**
		 * The parameters item, exportY and diffY become firstIndex, secondIndex and thirdIndex in
		 * that order.
		 */
		public IndexedBounds(ChartPoint bounds, Int32 item, Int32 exportY, Int32 diffY)
		{
			this.bounds = bounds;
			this.firstIndex.assign(item);
			this.secondIndex.assign(exportY);
			this.thirdIndex.assign(diffY);
		}
	}

	/**
	 * Carries an index, offset and length with one Box3D; it is the argument of tryAddEntry.
	 */
	public static class IndexedItem
	{
		public Int32 index = new Int32(0);
		public Int32 offset = new Int32(0);
		public Int32 length = new Int32(0);
		public Box3D item = new Box3D();
		public IndexedItem(Int32 index, Int32 offset, Int32 length, Box3D item)
		{
			this.index.assign(index);
			this.offset.assign(offset);
			this.length.assign(length);
			this.item = item;
		}
	}

	public static class ItemRun
	{
		public Box3D[] items = (Box3D[])null;
		public Box3D owner = new Box3D();
		/**
		 * The array is stored as given, so later changes the caller makes to its elements are
		 * visible through items.
		 */
		public ItemRun(Box3D[] items, Box3D owner)
		{
			this.items = items;
			this.owner = owner;
		}
	}

	/**
	 * Bundles what renderElement takes for one element: target canvas, origin and clip bounds, two
	 * angles, gn and ge arguments, a Flag3D lighting value, a depth, and visible and enabled
	 * switches.
	 */
	public static class PaintJob
	{
		public Canvas series = (Canvas)null;
		public com.belnevo.sfxnet.internal.Bounds origin = new com.belnevo.sfxnet.internal.Bounds();
		public com.belnevo.sfxnet.System.Double angleX = new com.belnevo.sfxnet.System.Double(0.0D);
		public com.belnevo.sfxnet.System.Double angleY = new com.belnevo.sfxnet.System.Double(0.0D);
		public com.belnevo.sfxnet.internal.gn fill = (com.belnevo.sfxnet.internal.gn)null;
		public com.belnevo.sfxnet.internal.ge pen = (com.belnevo.sfxnet.internal.ge)null;
		public Flag3D.Underlying lighting = new Flag3D.Underlying();
		public Int32 depth = new Int32(0);
		public com.belnevo.sfxnet.internal.Bounds clipOrigin = new com.belnevo.sfxnet.internal.Bounds();
		public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
		public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);

		public PaintJob(Canvas elem, com.belnevo.sfxnet.internal.Bounds origin, com.belnevo.sfxnet.System.Double angleX, com.belnevo.sfxnet.System.Double angleY, com.belnevo.sfxnet.internal.gn fill, com.belnevo.sfxnet.internal.ge pen, com.belnevo.pelvorix.server.internal.Internal.Flag3D.Underlying lighting, Int32 depth, com.belnevo.sfxnet.internal.Bounds clipOrigin, com.belnevo.sfxnet.System.Boolean visible, com.belnevo.sfxnet.System.Boolean enabled)
		{
			// The Canvas parameter is named elem but lands in the field named series.
			this.series = elem;
			this.origin = origin;
			this.angleX.set(angleX);
			this.angleY.set(angleY);
			this.fill = fill;
			this.pen = pen;
			this.lighting.a(lighting);
			this.depth.assign(depth);
			this.clipOrigin = clipOrigin;
			this.visible.setBool(visible);
			this.enabled.setBool(enabled);
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
