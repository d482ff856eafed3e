/*
 * Draws one series as a smooth curve, either as a line or as a filled area, in flat 2D or extruded
 * 3D, and persists its Tension and Template settings through a PropertyManager. Painting runs in
 * two passes over the same segments: buildLogicalItems sizes the upperPoints and lowerPoints
 * buffers, a calculate pass stores every item's screen points, extendPoints fills padding slots at
 * both ends from values outside the drawn range, and a paint pass builds tension curves from those
 * buffers. Both passes share segmentOffset as a cursor into the buffers and must advance it
 * identically, so it is reset to pointsPerSide before each pass. When a template is present, curve
 * paths go to a DataTemplate instead of being filled directly.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.Gallery;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IEngine3D;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.pelvorix.server.internal.RenderStyles;
import com.belnevo.pelvorix.server.internal.ResultInvoker;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.VoidInvoker;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.KeyLookup;

/**
 * Point buffers and segmentOffset are scratch state that buildLogicalItems creates and clearPoints
 * drops; only the first entry of the attribute and data arrays passed to it is drawn.
 */
final public class Curve extends com.belnevo.sfxnet.System.Object implements IExtension, IGallery, IGalleryDefaults, IGalleryType, IRequiresAmbient, 
	IPersistable, IPropertyManagerContainer
{
	private IAmbient ambient = null;
	private DataTemplate dataTemplate = null;
	private String displayName = null;
	/**
	 * Number of padding slots reserved before the first and after the last plotted point; the
	 * constructor sets it to 2 and extendPoints fills those slots.
	 */
	private int pointsPerSide = 0;
	/**
	 * Cursor into the point buffers: it starts at pointsPerSide for each pass, moves by maxIndex -
	 * minIndex per segment, and by one more when a segment starts with a forced break.
	 */
	private int segmentOffset = 0;
	/**
	 * Top-edge screen points in drawing order; allocated per build and nulled by clearPoints.
	 */
	private Point[] upperPoints = null;
	/**
	 * Bottom-edge points stored mirrored, so lowerPoints[length - 1 - k] pairs with
	 * upperPoints[k]; null when buildLogicalItems finds no series below and no base values.
	 */
	private Point[] lowerPoints = null;
	private VectorCurveValue templateValue = null;
	/**
	 * Tension handed to every addCurve and drawPolyline call; 0.5 by default and after
	 * resetTension.
	 */
	private float tension = 0.0f;
	private PropertyManager propertyManager = new PropertyManager();
	/**
	 * Property index 0 is Tension and index 1 is Template; setValue, resetValue, shouldRead,
	 * shouldWrite and isSet all refer to them by these positions.
	 */
	private static String[] propertyNames = new String[] { "Tension","Template" };

	public Curve()
	{
		propertyManager.register(propertyNames,new int[0]);
		pointsPerSide = 2;
		tension = 0.5f;
		// Same preset that resetTemplate restores.
		templateValue = VectorCurveValue.ofPreset(1);
	}

	// Builds the template lazily; null when the curve value has no template
	private DataTemplate getDataTemplate()
	{
		// Null when there is no value, its preset is 0, or its template string is empty. Otherwise
		// the parsed DataTemplate is cached in dataTemplate; every path that changes templateValue
		// sets that field back to null so the next call parses again.
		return templateValue != null && VectorCurveValue.presetOf(templateValue) != 0 && !com.belnevo.sfxnet.System.String.isNullOrEmpty(templateValue.getTemplate()) ? this.dataTemplate == null ? (this.dataTemplate = new DataTemplate(templateValue.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"))) : this.dataTemplate : null;
	}

	public boolean supportsSegments()
	{
		return true;
	}

	public void setNative(boolean value)
	{
	}

	public VectorCurveValue getTemplateValue()
	{
		return this.templateValue;
	}

	public void setTemplateValue(VectorCurveValue value)
	{
		// The stored value is whatever the property manager returns for index 1, not necessarily
		// the argument.
		this.templateValue = (VectorCurveValue)this.propertyManager.setValue(value, 1);
		// Drops the cached parse so getDataTemplate rebuilds from the new value.
		this.dataTemplate = null;
		if (this.ambient != null)
		{
			this.ambient.setActiveIndex(16777264);
		}
	}

	public float getTension()
	{
		return this.tension;
	}

	public void setTension(float value)
	{
		// Stores the value the property manager returns for index 0, then tells the ambient, if
		// any, that something changed.
		this.tension = ((Float)this.propertyManager.setValue(Float.valueOf(value), 0)).floatValue();
		notifyChanged();
	}

	private void allocatePoints(PaintContext renderer, boolean border)
	{
		// Each buffer holds plotContext.offset slots plus pointsPerSide padding at each end; an
		// offset of 10 with pointsPerSide 2 gives 14 slots.
		int pointCount = (renderer.plotContext.offset + (this.pointsPerSide * 2));
		this.upperPoints = Point.newArray(pointCount);
		// When border is false lowerPoints stays null, as clearPoints left it after the previous
		// build, and the area painters then close the shape down to each item's bottom.
		if (border)
		{
			this.lowerPoints = Point.newArray(pointCount);
		}
	}

	/**
	 * First-pass handler: copies each item's left/top into upperPoints from the cursor upward and
	 * left/bottom into lowerPoints from the mirrored slot downward. With length 14, cursor 2 and
	 * items 0..3, upper slots 2..5 and lower slots 11..8 are written and the cursor ends at 5, so
	 * the next segment starts on this segment's last slot and the two share their joint.
	 */
	public void CalculateCurveSegment2D(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		// A forced break skips one slot so the new segment does not overwrite the previous
		// segment's last point.
		if (data[minIndex].isForceBreak())
		{
			this.segmentOffset++;
		}
		int i = minIndex;
		for (int j = this.segmentOffset; i <= maxIndex; ++j)
		{
			this.upperPoints[j].setLocation(data[i].left, data[i].top);
			++i;
		}
		if (this.lowerPoints != null)
		{
			i = minIndex;
			for (int j1 = this.upperPoints.length - this.segmentOffset - 1; i <= maxIndex; --j1)
			{
				this.lowerPoints[j1].setLocation(data[i].left, data[i].bottom);
				++i;
			}
		}
		this.segmentOffset += (maxIndex - minIndex);
	}

	/**
	 * 3D form of the first pass: the same slots are filled, but each (left, top or bottom, depth)
	 * point is projected through engine3D.toScreenPoint.
	 */
	public void CalculateCurveSegment3D(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		if (data[minIndex].isForceBreak())
		{
			this.segmentOffset++;
		}
		int i = data[minIndex].order;
		int j = i + data[minIndex].pointCount;
		Point3D hitPt = new Point3D();
		// When the probe point (0, 0, -100) fails the hit test, the order and order + pointCount
		// pair goes through Utils.swapInts and its first element becomes the depth.
		if (!renderer.engine3D.hitTestPoint(0, 0, -100, hitPt))
		{
			Utils.IntPair pair = new Utils.IntPair(i, j);
			Utils.swapInts(pair);
			i = pair.first;
			int q = pair.second;
		}
		int i1 = minIndex;
		for (int j1 = this.segmentOffset; i1 <= maxIndex; ++j1)
		{
			Point3D pt = new Point3D(data[i1].left, data[i1].top, i);
			this.upperPoints[j1].copyFrom(renderer.engine3D.toScreenPoint(pt));
			++i1;
		}
		if (this.lowerPoints != null)
		{
			i1 = minIndex;
			for (int j2 = this.upperPoints.length - this.segmentOffset - 1; i1 <= maxIndex; --j2)
			{
				Point3D pt = new Point3D(data[i1].left, data[i1].bottom, i);
				this.lowerPoints[j2].copyFrom(renderer.engine3D.toScreenPoint(pt));
				++i1;
			}
		}
		this.segmentOffset += (maxIndex - minIndex);
	}

	/**
	 * Fills the padding slots after the first pass. Backward, fillPoints steps away from
	 * renderer.engineMode and writes slots pointsPerSide - 1 downward; slots it could not reach
	 * copy the first one filled. With pointsPerSide 2 and only one earlier value found, diff is 1
	 * and slot 0 copies slot 1; with none found, slots 0 and 1 both copy slot 2.
	 */
	private void extendPoints(PaintContext renderer, ElementAttributes attributes, int nextOffset)
	{
		int points = fillPoints(renderer, attributes, renderer.engineMode, this.pointsPerSide, -1);
		int diff = this.pointsPerSide - points;
		for (int j = diff - 1; j >= 0; --j)
		{
			this.upperPoints[j].copyFrom(this.upperPoints[diff]);
			if (this.lowerPoints != null)
			{
				// The lower buffer's leading padding sits at its far end because it is mirrored.
				this.lowerPoints[this.lowerPoints.length - 1 - j].copyFrom(this.lowerPoints[this.lowerPoints.length - 1 - diff]);
			}
		}
		// buildLogicalItems passes nextOffset = segmentOffset + pointsPerSide + 1, so skip equals
		// the cursor and fillPoints, which increments before writing, starts at the slot right
		// after the last data point, stepping away from renderer.lastX.
		points = fillPoints(renderer, attributes, renderer.lastX, nextOffset - this.pointsPerSide - 1, 1);
		// j1 is the last slot written (the cursor itself when nothing was found); every later slot
		// copies it, e.g. length 14, cursor 11, one value found: j1 = 12 and slot 13 copies slot
		// 12.
		int j1 = nextOffset - this.pointsPerSide + points - 1;
		if (j1 < renderer.plotContext.offset + (this.pointsPerSide * 2))
		{
			for (int j2 = j1 + 1; j2 < this.upperPoints.length; ++j2)
			{
				this.upperPoints[j2].copyFrom(this.upperPoints[j1]);
				if (this.lowerPoints != null)
				{
					this.lowerPoints[this.lowerPoints.length - 1 - j2].copyFrom(this.lowerPoints[this.lowerPoints.length - 1 - j1]);
				}
			}
		}
	}

	public com.belnevo.sfxnet.System.Object getDefaultValue(int index)
	{
		// Asks the template for the attribute with this code; null when getDataTemplate gives
		// null.
		return getDataTemplate() == null ? null : getDataTemplate().getAttribute(AttributeCode.Underlying.fromValue(index));
	}

	public Enumerator getDefaultEnumerator()
	{
		return (Enumerator)(getDataTemplate() == null ? null : (com.belnevo.sfxnet.System.Object)getDataTemplate().getAttributeEnumerator());
	}

	public com.belnevo.sfxnet.System.Object createGalleryValue(int requiredIndex, int actualIndex, com.belnevo.sfxnet.System.Object value, PaintContext renderer)
	{
		com.belnevo.sfxnet.System.Object ret = null;
		// Only two indexes are handled: 5 answers with Gallery value 2, and 7 records the display
		// name used by ToString, where a non-string value clears it. Every other index yields
		// null.
		switch (actualIndex)
		{
			case 5:
			ret = Gallery.Underlying.fromInt(2);
			break;
			case 7:
			this.displayName = value instanceof com.belnevo.sfxnet.System.String ? com.belnevo.sfxnet.System.String.fromObject(value) : null;
			ret = null;
			break;
		}
		return ret;
	}

	public int getItemCount(int index)
	{
		return 1;
	}

	public long getItemId(int index)
	{
		long ret = 0;
		// One fixed id for index 6 and another for every other index.
		ret = (index == 6 ? 4295005782L : 4295235100L);
		return ret;
	}

	public void buildLogicalItems(PaintContext renderer, ElementAttributes[] attributes, LogicalItem[][] data)
	{
		// The bottom edge is tracked when another series sits below this one or base values are
		// enabled; otherwise areas close straight down to each item's bottom.
		boolean border = renderer.plotContext.hasSeriesBelow(attributes[0].sortIndex) || renderer.plotContext.dataSource.getBaseValues().isEnabled();
		// Templates are not attached while dragging; attributes[0].dataTemplate is then left as it
		// was.
		if (!renderer.isDragging && getTemplateValue() != null && !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.templateValue.getTemplate()))
		{
			// If Template was never set explicitly and the gallery type is 19, the preset is
			// switched to 3 and the cached parse dropped before attaching the template.
			if (!hasTemplateSet() && attributes[0].galleryType == 19)
			{
				getTemplateValue().setPresetValue(3);
				this.dataTemplate = null;
			}
			attributes[0].dataTemplate = getDataTemplate();
		}
		ResultInvoker prepareItem = null;
		VoidInvoker processItem = null;
		// Item flag 256 selects the 3D handlers here and again for the calculate pass below.
		// Gallery type 6 paints lines and any other type paints areas; 2D line segments break on
		// border changes only, every other mode on border or fill changes.
		if (renderer.hasItemFlag(256))
		{
			prepareItem = new ResultInvoker("com.belnevo.pelvorix.server.internal.PaintMark", "BreakIfDifferentBorderOrFill");
			processItem = (attributes[0].galleryType == 6 ? new VoidInvoker(this, "PaintCurveSegment3D") : new VoidInvoker(this, "PaintCurveAreaSegment3D"));
		}
		else if (attributes[0].galleryType == 6)
		{
			processItem = new VoidInvoker(this, "PaintCurveSegment2D");
			prepareItem = new ResultInvoker("com.belnevo.pelvorix.server.internal.PaintMark", "BreakIfDifferentBorder");
		}
		else
		{
			processItem = new VoidInvoker(this, "PaintCurveAreaSegment2D");
			prepareItem = new ResultInvoker("com.belnevo.pelvorix.server.internal.PaintMark", "BreakIfDifferentBorderOrFill");
		}
		// Pass one fills every slot before anything is drawn, so each segment's addCurve call,
		// which is given an offset and segment count into the whole buffer, finds its neighbouring
		// slots already set.
		allocatePoints(renderer, border);
		this.segmentOffset = this.pointsPerSide;
		renderer.forEachSegment(data[0], attributes[0], renderer.hasItemFlag(256) ? new VoidInvoker(this, "CalculateCurveSegment3D") : new VoidInvoker(this, "CalculateCurveSegment2D"), prepareItem);
		// Pads both ends once the cursor marks the last data slot.
		extendPoints(renderer, attributes[0], this.segmentOffset + this.pointsPerSide + 1);
		// Rewinds the cursor so the paint handlers read exactly the slots pass one wrote; they
		// repeat the same forced-break and size steps.
		this.segmentOffset = this.pointsPerSide;
		renderer.forEachSegment(data[0], attributes[0], processItem, prepareItem);
		// The buffers live only for this call.
		clearPoints();
	}

	public void setAmbient(IAmbient ambient)
	{
		// Setters and resets call setActiveIndex on this ambient when one is set.
		this.ambient = ambient;
	}

	public static void paintTemplate(PaintContext renderer, ElementAttributes attributes, GraphicsPath path, LogicalItem source)
	{
		// Line form: the template receives the curve only as its main geometry; top and bottom
		// geometry nodes get null.
		paintTemplateFill(renderer, attributes, path, (GraphicsPath)null, (GraphicsPath)null, source.cloneItem());
	}

	public static void paintTemplateFill(PaintContext renderer, ElementAttributes attributes, GraphicsPath path, GraphicsPath topPath, GraphicsPath bottomPath, LogicalItem source)
	{
		RectangleF.Empty.copy();
		DataTemplate template = attributes.dataTemplate;
		try
		{
			for (Enumerator e = ((Enumerable)template.getNodes()).getEnumerator(); e.moveNext().mValue;)
			{
				LogicalNode node = (LogicalNode)e.getCurrent();
				String code = node.getName();
				if (code != null)
				{
					// The name table is shared through RenderStyles.symbolIndex and built only on
					// first use.
					if (RenderStyles.symbolIndex == null)
					{
						Dictionary symbolIndex = new Dictionary();
						symbolIndex.add("G", 0);
						symbolIndex.add("Geometry", 1);
						symbolIndex.add("GT", 2);
						symbolIndex.add("GeometryTop", 3);
						symbolIndex.add("GB", 4);
						symbolIndex.add("GeometryBottom", 5);
						RenderStyles.symbolIndex = symbolIndex;
					}
					// tryGetValue reports whether the name is in the table; the matching index is
					// then read back from the entry, which starts at 0.
					KeyLookup.KeyLookupEntry entry = new KeyLookup.KeyLookupEntry(code, Integer.valueOf(0));
					boolean bool = RenderStyles.symbolIndex.tryGetValue(entry);
					int index = (Integer)entry.value;
					if (bool)
					{
						// geometry nodes take the curve paths instead of item properties
						switch (index)
						{
							case 0:
							case 1:
							node.setGeometry(path);
							continue;
							case 2:
							case 3:
							node.setGeometry(topPath);
							continue;
							case 4:
							case 5:
							node.setGeometry(bottomPath);
							continue;
							default:
							break;
						}
					}
				}
				LogicalItemUtils.fillProperty(template, node, renderer, attributes, source.cloneItem());
			}
		}
		catch (Throwable ex) { {
				throw ex;
			}
		}
		applyTemplateOffset(renderer, template, RectangleF.Empty.copy());
		path.dispose();
	}

	// Returns the indexes where the vertical direction of the points changes, plus the last index
	private static com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<Integer> findDirectionChanges(PointF[] points)
	{
		java.util.List<Integer> indeces = new java.util.ArrayList<Integer>();
		// Directions compare consecutive Ys: 1 when Y drops, 0 when equal, -1 when it rises. The
		// first direction seeds previous, so at least two points are needed and i = 1 never
		// records. A change at pair (i-1, i) records i-1, the turning point; Ys 5, 3, 1, 2, 4 give
		// [2, 4].
		int previous = points[0].getY() > points[1].getY() ? 1 : points[0].getY() == points[1].getY() ? 0 : -1;
		for (int i = 1; i < points.length; ++i)
		{
			int current = points[i-1].getY() > points[i].getY() ? 1 : points[i-1].getY() == points[i].getY() ? 0 : -1;
			if (current != previous)
			{
				indeces.add(i - 1);
			}
			previous = current;
		}
		indeces.add(points.length - 1);
		// Each getEnumerator call makes a new iterator over the same list; moveNext returns false
		// once it is exhausted.
		return () -> new com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<Integer>()
		{
			private final java.util.Iterator<Integer> next = indeces.iterator();
			private Integer current = null;

			public boolean moveNext() { current = next.hasNext() ? next.next() : null; return current != null; }

			public Integer getCurrent() { return current; }
		};
	}

	private static int findLastPointY(LogicalItem[] items, int index, int key)
	{
		Point[] ret = items[index].getItem(key).points;
		while (ret == null)
		{
			ret = items[--index].getItem(key).points;
		}
		return ret[ret.length - 1].getY();
	}

	private int fillPoints(PaintContext renderer, ElementAttributes attributes, int indexInc, int skip, int orientation)
	{
		// Writes up to pointsPerSide padding points, walking data offsets from indexInc in steps
		// of orientation times renderer.selectedIndex, and returns how many it wrote. Each written
		// point goes one slot further from skip in the same direction, mirrored into lowerPoints
		// when present.
		int offset = indexInc;
		int j = 0;
		for (int i = 0; i < this.pointsPerSide; i = j)
		{
			offset += orientation * renderer.selectedIndex;
			// Stops once the offset leaves 0 to plotContext.width - 1; the return then counts only
			// what was written.
			if (offset < 0 || offset >= renderer.plotContext.width)
			{
				break;
			}
			double value = renderer.plotContext.dataSource.getValues().get(attributes.sortIndex, offset);
			// Hidden values move the offset but not i or the slot, so they are passed over without
			// using up a padding slot.
			if (ChartDateValue.isHiddenValue(value))
			{
				j = i;
			}
			else
			{
				skip += orientation;
				// Guards the forward walk against running past the buffer.
				if (skip >= this.upperPoints.length)
				{
					break;
				}
				double valueX = renderer.computeAxisValue(attributes.sortIndex, offset, attributes.axisX, attributes.lastUpdate);
				this.upperPoints[skip].setX(attributes.axisX.valueToPixel(renderer.plotContext, attributes.axisScale, valueX));
				this.upperPoints[skip].setY(attributes.axisY.valueToPixel(renderer.plotContext, attributes.axisScale, value));
				if (this.lowerPoints != null)
				{
					// The lower point takes its Y from the base value at the same offset and
					// shares the upper point's X.
					this.lowerPoints[this.lowerPoints.length - skip - 1].setY(attributes.axisY.valueToPixel(renderer.plotContext, attributes.axisScale, renderer.plotContext.dataSource.getBaseValues().get(attributes.sortIndex, offset)));
					this.lowerPoints[this.lowerPoints.length - skip - 1].setX(this.upperPoints[skip].getX());
				}
				j = i + 1;
			}
		}
		return j;
	}

	private PropertyManager.PropertyState getPropertyState()
	{
		// Snapshot with one entry: the template value at index 1 when it is itself a property
		// container, else null.
		PropertyManager.PropertyState ret = new PropertyManager.PropertyState(1);
		ret.add(this.templateValue instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) this.templateValue : null, 1);
		return ret;
	}

	private void readProperties(IPersistReader reader)
	{
		// Reads Tension then Template, each only when shouldRead allows. When bit 0 of the reader
		// style is clear, a property that was not loaded is reset to its default; when it is set,
		// the current value is kept.
		if (this != null)
		{
			this.propertyManager.beginRead(reader);
			int presentValue = ((reader.getStyle() & 2) != 0) ? 1 : 0;
			int defaultValue = ((reader.getStyle() & 1) != 1) ? 1 : 0;
			boolean flag = this.propertyManager.shouldRead(reader, 0);
			if (flag)
			{
				IPersistReader.FloatProperty tensionProxy = new IPersistReader.FloatProperty("Tension", 0.0f);
				flag = reader.readFloat(tensionProxy);
				float value = tensionProxy.value;
				if (flag)
				{
					this.tension = ((Float)this.propertyManager.setValue(Float.valueOf(value), 0)).floatValue();
				}
			}
			// Also reached when shouldRead refused index 0, since flag is then false.
			if ((defaultValue != 0) && !flag)
			{
				resetTension();
			}
			// The Template load state is tracked separately, starting from false.
			flag = false;
			if (this.propertyManager.shouldRead(reader, 1))
			{
				IPersistReader.ObjectProperty templateProxy = new IPersistReader.ObjectProperty("Template", this.templateValue, Type.typeOf(VectorCurveValue.class), flag);
				com.belnevo.sfxnet.System.Object obj = reader.readObject(templateProxy);
				flag = templateProxy.loaded;
				VectorCurveValue value1 = (VectorCurveValue)obj;
				if (flag)
				{
					this.templateValue = (VectorCurveValue)this.propertyManager.setValue(value1, 1);
					// A loaded template invalidates the cached parse.
					this.dataTemplate = null;
				}
			}
			if ((defaultValue != 0) && !flag)
			{
				resetTemplate();
			}
		}
	}

	private void saveState()
	{
		getPropertyState().store(this.propertyManager);
	}

	/**
	 * Paints the bottom side of a 3D area for one segment. With no lower buffer,
	 * Area.paintBaselineCrossing handles it from the segment's x range; otherwise the lower curve
	 * is extruded with the engine's front brush and pen.
	 */
	private void allocatePointsBorder(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		if (data[minIndex].isForceBreak())
		{
			this.segmentOffset++;
		}
		if (this.lowerPoints == null)
		{
			Area.paintBaselineCrossing(renderer, attributes, data, minIndex, maxIndex, data[minIndex].left, data[maxIndex].left);
		}
		else
		{
			IEngine3D.SurfaceStyle style = new IEngine3D.SurfaceStyle(null, null, null, null);
			renderer.engine3D.applyStyle(style);
			Brush brush = style.frontBrush;
			Brush brush1 = style.backBrush;
			Pen pen = style.frontPen;
			Pen pen1 = style.backPen;
			// Start of this segment in the mirrored buffer: with length 14, cursor 2 and items
			// 0..3 it is 14 - 2 - 1 - 3 = 8, the lowest of lower slots 11..8, so the curve runs
			// over them in ascending order.
			int endIndex = (this.lowerPoints.length - this.segmentOffset) - 1 - (maxIndex - minIndex);
			PaintCurveSegment3D(renderer, data, minIndex, maxIndex, brush, pen, endIndex, this.lowerPoints, true);
		}
	}

	/**
	 * Builds one closed outline: the top curve left to right, then the bottom curve, which runs
	 * right to left because lowerPoints is stored reversed. Without a lower buffer the outline
	 * goes down at the last item and back along the bottoms to the first item.
	 */
	public void PaintCurveAreaSegment2D(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		if (data[minIndex].isForceBreak())
		{
			this.segmentOffset++;
		}
		int size = maxIndex - minIndex;
		GraphicsPath bottomPath;
		GraphicsPath topPath;
		GraphicsPath path = new GraphicsPath();
		path.addCurve(this.upperPoints, this.segmentOffset, size, this.tension);
		if (this.lowerPoints != null)
		{
			path.addCurve(this.lowerPoints, this.lowerPoints.length - this.segmentOffset - 1 - size, size, this.tension);
		}
		else
		{
			path.addLine(data[maxIndex].left, data[maxIndex].top, data[maxIndex].left, data[maxIndex].bottom);
			path.addLine(data[maxIndex].left, data[maxIndex].bottom, data[minIndex].left, data[minIndex].bottom);
		}
		// With a template, separate top and bottom paths go to paintTemplateFill for its GT and GB
		// nodes; otherwise the outline is filled and Area draws the segment lines.
		if (!renderer.isDragging && attributes.dataTemplate != null)
		{
			topPath = new GraphicsPath();
			topPath.addCurve(this.upperPoints, this.segmentOffset, size, this.tension);
			bottomPath = new GraphicsPath();
			if (this.lowerPoints != null)
			{
				bottomPath.addCurve(this.lowerPoints, this.lowerPoints.length - this.segmentOffset - 1 - size, size, this.tension);
			}
			else
			{
				bottomPath.addLine(data[maxIndex].left, data[maxIndex].top, data[maxIndex].left, data[maxIndex].bottom);
				bottomPath.addLine(data[maxIndex].left, data[maxIndex].bottom, data[minIndex].left, data[minIndex].bottom);
			}
			paintTemplateFill(renderer, attributes, path, topPath, bottomPath, data[minIndex].cloneItem());
		}
		else
		{
			Pen pen = renderer.getPen(attributes);
			renderer.graphics.fillPath(renderer.getBrush(attributes), pen, path);
			Area.paintSegmentLines(renderer, attributes, data, minIndex, maxIndex, pen);
		}
		path.dispose();
		this.segmentOffset += size;
	}

	/**
	 * 3D area segment, drawn in this order: the top extrusion when no series is above, the bottom
	 * side when none is below, the block faces, then the front face and its lines. The border
	 * steps may bump segmentOffset on a forced break, so it is restored after each; the break is
	 * then applied once for the front face.
	 */
	public void PaintCurveAreaSegment3D(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		Pen pen = renderer.getPen(attributes);
		Brush brush = renderer.getBrush(attributes);
		renderer.engine3D.drawBrushColor(renderer.graphics, brush, attributes.fillColor.getColor(), attributes.borderEffect);
		Area.SegmentClip clip = new Area.SegmentClip(renderer.engine3D, data[minIndex], 0, 0);
		Area.computeClip(clip);
		// clip.top is the depth used for the projected bottom corners and for paintSegmentLines3D.
		int top = clip.top;
		int bottom = clip.bottom;
		int oldSegmentOffset = this.segmentOffset;
		if (!renderer.plotContext.hasSeriesAbove(attributes.sortIndex))
		{
			paintBorderSegment(renderer, attributes, data, minIndex, maxIndex);
			this.segmentOffset = oldSegmentOffset;
		}
		if (!renderer.plotContext.hasSeriesBelow(attributes.sortIndex))
		{
			this.segmentOffset = oldSegmentOffset;
			allocatePointsBorder(renderer, attributes, data, minIndex, maxIndex);
			this.segmentOffset = oldSegmentOffset;
		}
		Area.paintBlockFaces(renderer, data, minIndex, maxIndex, data[minIndex].left, data[minIndex].top, data[minIndex].bottom, data[maxIndex].left, data[maxIndex].top, data[maxIndex].bottom);
		if (data[minIndex].isForceBreak())
		{
			this.segmentOffset++;
		}
		int size = maxIndex - minIndex;
		GraphicsPath path = new GraphicsPath();
		path.addCurve(this.upperPoints, this.segmentOffset, size, this.tension);
		if (this.lowerPoints != null)
		{
			path.addCurve(this.lowerPoints, this.lowerPoints.length - this.segmentOffset - 1 - size, size, this.tension);
		}
		else
		{
			// Without a lower buffer the front face closes with a line from the last top point
			// down to the last item's projected bottom and across to the first item's.
			Point3D pt1 = new Point3D(data[maxIndex].left, data[maxIndex].bottom, top);
			Point3D pt2 = new Point3D(data[minIndex].left, data[minIndex].bottom, top);
			Point p1 = renderer.engine3D.toScreenPoint(pt1).copy();
			Point p2 = renderer.engine3D.toScreenPoint(pt2).copy();
			path.addLineBetween(this.upperPoints[this.segmentOffset + size].copy(), p1.copy());
			path.addLineBetween(p1.copy(), p2.copy());
		}
		renderer.graphics.fillPath(brush, pen, path);
		path.dispose();
		Area.paintSegmentLines3D(renderer, attributes, data, minIndex, maxIndex, pen, top);
		this.segmentOffset += size;
	}

	/**
	 * Extrudes the top curve of one segment using the engine's front brush and pen.
	 */
	private void paintBorderSegment(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		IEngine3D.SurfaceStyle style = new IEngine3D.SurfaceStyle(null, null, null, null);
		renderer.engine3D.applyStyle(style);
		Brush brush = style.frontBrush;
		Brush brush1 = style.backBrush;
		Pen pen = style.frontPen;
		Pen pen1 = style.backPen;
		PaintCurveSegment3D(renderer, data, minIndex, maxIndex, brush, pen);
	}

	/**
	 * 2D line segment: the template gets the curve as its geometry; otherwise the points are drawn
	 * with the series pen and the curve tension.
	 */
	public void PaintCurveSegment2D(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		if (data[minIndex].isForceBreak())
		{
			this.segmentOffset++;
		}
		int size = maxIndex - minIndex;
		if (!renderer.isDragging && attributes.dataTemplate != null)
		{
			GraphicsPath path = new GraphicsPath();
			path.addCurve(this.upperPoints, this.segmentOffset, size, this.tension);
			paintTemplate(renderer, attributes, path, data[minIndex].cloneItem());
			path.dispose();
		}
		else
		{
			renderer.graphics.drawPolyline(renderer.getPen(attributes), this.upperPoints, this.segmentOffset, size, this.tension);
		}
		this.segmentOffset += size;
	}

	/**
	 * A null brush makes the extrusion choose a top or lateral brush per face; the forced-break
	 * step happens in the overload it calls.
	 */
	public void PaintCurveSegment3D(PaintContext renderer, ElementAttributes attributes, LogicalItem[] data, int minIndex, int maxIndex)
	{
		renderer.engine3D.drawBrushColor(renderer.graphics, renderer.getBrush(attributes), attributes.fillColor.getColor(), attributes.borderEffect);
		PaintCurveSegment3D(renderer, data, minIndex, maxIndex, (Brush)null, renderer.getPen(attributes));
		this.segmentOffset += (maxIndex - minIndex);
	}

	/**
	 * Applies the forced break, then extrudes the top curve from the cursor.
	 */
	public void PaintCurveSegment3D(PaintContext renderer, LogicalItem[] data, int minIndex, int maxIndex, Brush fBrush, Pen fPen)
	{
		if (data[minIndex].isForceBreak())
		{
			this.segmentOffset++;
		}
		PaintCurveSegment3D(renderer, data, minIndex, maxIndex, fBrush, fPen, this.segmentOffset, this.upperPoints, false);
	}

	/**
	 * Extrudes the curve in points starting at offset between two depths. The curve is flattened
	 * and split at Y direction changes; each run becomes a band of its points followed by the same
	 * points, in reverse, shifted by the projected depth offset.
	 */
	public void PaintCurveSegment3D(PaintContext renderer, LogicalItem[] data, int minIndex, int maxIndex, Brush fBrush, Pen fPen, int offset, Point[] points, boolean bBorder)
	{
		// Depth pair is the item's order and order + pointCount; a failed probe hit test passes
		// them through Utils.swapInts.
		int ey1 = data[minIndex].order;
		int ey2 = ey1 + data[minIndex].pointCount;
		Point3D pt = new Point3D();
		if (!renderer.engine3D.hitTestPoint(0, 0, -100, pt))
		{
			Utils.IntPair pair = new Utils.IntPair(ey1, ey2);
			Utils.swapInts(pair);
			ey1 = pair.first;
			ey2 = pair.second;
		}
		Point3D pt1 = new Point3D(0, 0, ey2);
		Point3D pt2 = new Point3D(0, 0, ey1);
		Point p1 = renderer.engine3D.toScreenPoint(pt1).copy();
		Point p2 = renderer.engine3D.toScreenPoint(pt2).copy();
		// Projecting (0, 0, ey2) and (0, 0, ey1) and subtracting gives the screen shift from one
		// depth to the other, added to every run point for the far edge.
		int itemsOrient = p1.getX() - p2.getX();
		int firstGripperOrient = p1.getY() - p2.getY();
		GraphicsPath path = new GraphicsPath();
		path.addCurve(points, offset, maxIndex - minIndex, this.tension);
		path.flatten();
		PointF[] arrLog3D = path.getPathPoints();
		com.belnevo.sfxnet.System.Collections.Generic.IEnumerable indexes = findDirectionChanges(arrLog3D);
		Brush topBrush = null;
		Brush lateralBrush = null;
		Pen topPen = null;
		Pen lateralPen = null;
		if (fBrush == null)
		{
			IEngine3D.SurfaceStyle style = new IEngine3D.SurfaceStyle(topBrush, lateralBrush, topPen, lateralPen);
			renderer.engine3D.applyStyle(style);
			topBrush = style.frontBrush;
			lateralBrush = style.backBrush;
			Pen cpLateralPen = style.frontPen;
			Pen cpTopPen = style.backPen;
		}
		int prev = 0;
		try
		{
			// each run between direction changes becomes one extruded face
			for (com.belnevo.sfxnet.System.Collections.Generic.IEnumerator e = indexes.getTypedEnumerator(); e.moveNext();)
			{
				int index = ((Integer)e.getCurrent()).intValue();
				// A run covers prev to index inclusive; 3 points make 6 coordinates, 0..2 the
				// curve and 3..5 the shifted points from last to first. prev then moves to index,
				// so consecutive runs share a point.
				int size = index - prev + 1;
				PointF[] coords = PointF.newArray(size * 2);
				for (int k = 0; k < size; ++k)
				{
					coords[k].copyFrom(arrLog3D[k + prev]);
				}
				for (int k = size - 1; k >= 0; --k)
				{
					coords[size + size - 1 - k].setLocation(arrLog3D[k + prev].getX() + itemsOrient, arrLog3D[k + prev].getY() + firstGripperOrient);
				}
				if (fBrush == null)
				{
					Point3D[] pts = new Point3D[3];
					pts[0] = new Point3D((int)coords[0].getX(), (int)coords[0].getY(), ey2);
					pts[1] = new Point3D((int)coords[size - 1].getX(), (int)coords[size - 1].getY(), ey2);
					pts[2] = new Point3D((int)coords[size - 1].getX(), (int)coords[size - 1].getY(), ey1);
					// Three corners of the face go to isOnPath, which fills pt; a negative z marks
					// the face as Top, otherwise Lateral, which picks both brush and part name.
					// The part name is cleared after each fill.
					renderer.engine3D.isOnPath(pts, pt);
					if (pt.z < 0)
					{
						renderer.graphics.setPartName("Top");
						renderer.graphics.fillPolygon(topBrush, fPen, coords);
					}
					else
					{
						renderer.graphics.setPartName("Lateral");
						renderer.graphics.fillPolygon(lateralBrush, fPen, coords);
					}
					renderer.graphics.setPartName("");
				}
				else
				{
					renderer.graphics.fillPolygon(fBrush, fPen, coords);
				}
				prev = index;
			}
		}
		catch (Throwable ex) { {
				throw ex;
			}
		}
	}

	public static void applyTemplateOffset(PaintContext renderer, DataTemplate template, RectangleF clipRect)
	{
		// Renders the template into clipRect; the value passed is 1.0, or 0.25 when highlightIndex
		// is 2.
		float offset = 1.0f;
		if (renderer.highlightIndex == 2)
		{
			offset = 0.25f;
		}
		template.render(renderer.graphics, clipRect.copy(), offset, 2);
	}

	private void notifyChanged()
	{
		// Used by setTension and both resets; setTemplateValue sends its own index.
		if (this.ambient != null)
		{
			this.ambient.setActiveIndex(16777248);
		}
	}

	private void clearPoints()
	{
		this.upperPoints = null;
		this.lowerPoints = null;
	}

	private void restoreState()
	{
		getPropertyState().restore(this.propertyManager);
	}

	public void resetTemplate()
	{
		// Same default as the constructor; the cached parse is dropped.
		this.templateValue = (VectorCurveValue)this.propertyManager.resetValue(1, VectorCurveValue.ofPreset(1));
		this.dataTemplate = null;
		notifyChanged();
	}

	public void resetTension()
	{
		// 0.5 matches the constructor default.
		this.tension = ((Float)this.propertyManager.resetValue(0, Float.valueOf(0.5f))).floatValue();
		notifyChanged();
	}

	private void applyPersistNode(PersistNode node)
	{
		// Visits the node, clears both flags, runs a batch visit over the nested template state
		// one level deeper, then takes modified as changed and complete as deleted.
		this.propertyManager.visitNode(node.node, node.level, node.index);
		node.changed = node.deleted = false;
		PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(this.propertyManager, node.node, node.level + 1, 0, node.readOnly, node.changed, node.deleted);
		getPropertyState().visit(visit);
		node.changed = visit.modified;
		node.deleted = visit.complete;
	}

	private void applyPersistEntry(ChartItem item, int depth, int position, boolean forceApply)
	{
		// Visits the item, then inserts the nested template state one level deeper.
		this.propertyManager.visitItem(item, depth, position);
		getPropertyState().insert(this.propertyManager, item, depth + 1, 0, forceApply);
	}

	private void writeProperties(IPersistWriter writer)
	{
		if (this != null)
		{
			// Writes each property only when shouldWrite allows: Tension as a float, Template as
			// an object typed VectorCurveValue.
			this.propertyManager.beginWrite(writer);
			int presentValue = ((writer.getStyle() & 2) != 0) ? 1 : 0;
			if (this.propertyManager.shouldWrite(writer, 0))
			{
				writer.writeFloat("Tension", this.tension);
			}
			if (this.propertyManager.shouldWrite(writer, 1))
			{
				writer.writeObject("Template", this.templateValue, Type.typeOf(VectorCurveValue.class));
			}
		}
	}

	private boolean hasTemplateSet()
	{
		// True once index 1 has been set through the property manager; buildLogicalItems checks it
		// before switching presets.
		return this.propertyManager.isSet(1);
	}

	private boolean hasTensionSet()
	{
		return this.propertyManager.isSet(0);
	}

	public void read(IPersistReader reader)
	{
		readProperties(reader);
	}

	public void write(IPersistWriter writer)
	{
		writeProperties(writer);
	}

	/**
	 * onSave stores and onLoad restores the nested template snapshot.
	 */
	public void onSave()
	{
		saveState();
	}

	public void onLoad()
	{
		restoreState();
	}

	public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
	{
		// Carries args through a PersistNode; recursive becomes readOnly, and the results come
		// back as modified and complete.
		PersistNode node = new PersistNode(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
		applyPersistNode(node);
		args.modified = node.changed;
		args.complete = node.deleted;
	}

	public void loadData(ChartItem item, int depth, int position, boolean forceApply)
	{
		applyPersistEntry(item, depth, position, forceApply);
	}

	@Override
	public String ToString()
	{
		// Uses the name recorded through createGalleryValue index 7, otherwise "Curve".
		return displayName != null ? displayName : "Curve";
	}


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
	{
		// Fields are assigned directly, so the copy shares the source's point buffers, template
		// value and cached parse; only the property manager's state is copied into this instance's
		// own manager.
		super._shallowCopyFrom((Curve)src);
		ambient = ((Curve)src).ambient;
		dataTemplate = ((Curve)src).dataTemplate;
		displayName = ((Curve)src).displayName;
		pointsPerSide = ((Curve)src).pointsPerSide;
		segmentOffset = ((Curve)src).segmentOffset;
		upperPoints = ((Curve)src).upperPoints;
		lowerPoints = ((Curve)src).lowerPoints;
		templateValue = ((Curve)src).templateValue;
		tension = ((Curve)src).tension;
		propertyManager.copyFrom(((Curve)src).propertyManager);
		return this;
	}

	

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// Gives the instance a new PropertyManager.
		initPropertyManager();
	}

	public void initPropertyManager()
	{
		propertyManager = new PropertyManager();
	}						
	
			
	public static Assembly GetAssembly()
	{		
		// Returns a new assembly object on each call; AssemblyHolder does the same.
		return new PelvoRix_WebForms_8();
	}
				 
	final static class AssemblyHolder extends com.belnevo.sfxnet.System.Object
	{	
		public final static int STATE_ON = 1;
		public final static int STATE_OFF = 0;

		private AssemblyHolder()
		{
		}
		
		public static Assembly GetAssembly()
		{		
			return new PelvoRix_WebForms_8();
		}
		
	}
	
	/**
	 * Mutable carrier between applyProperties and applyPersistNode; changed and deleted return the
	 * visit's modified and complete results.
	 */
	static class PersistNode
	{
		public DataItem node = null;
		public int level = 0;
		public int index = 0;
		public boolean readOnly = false;
		public boolean changed = false;
		public boolean deleted = false;

		private PersistNode(DataItem node, int level, int index, boolean readOnly, boolean changed, boolean deleted)
		{
			this.node = node;
			this.level = level;
			this.index = index;
			this.readOnly = readOnly;
			this.changed = changed;
			this.deleted = deleted;
		}

		public boolean isChanged()
		{
			return this.changed;
		}

		public boolean isDeleted()
		{
			return this.deleted;
		}
	}
}
