/*
 * Draws the bars of a bar chart and keeps four persisted settings: overlap, show markers,
 * intra-series gap and a vector bar value whose template string becomes a cached DataTemplate.
 * buildLogicalItems is the entry point. When item flag 256 is set and there are several series, it
 * walks points across series itself, computing stack flags, shrinking each bar and calling
 * drawBar. Otherwise it wraps flags and gap in a state object whose method PaintContext.drawItems
 * calls by name for each item of the first series; that method in turn calls drawBar, paintItem or
 * drawTemplateBar. Setters store through the PropertyManager at the Options indices and then
 * notify the ambient. Persistence goes through read/write, and onLoad/onSave, applyProperties and
 * loadData forward to a manager that wraps the bar value.
 */
package com.belnevo.pelvorix.server.internal.Galleries;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartElementBase;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.ItemCallback;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.PlotLayout;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.StackTemplateSelector;
import com.belnevo.pelvorix.server.internal.Point3D;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.Vector.DataTemplate;
import com.belnevo.server.internal.Internal.Vector.ResourceDictionary;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.LogicalNode;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.SeekOrigin;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MathHelper;

public final class Bar 
	extends com.belnevo.sfxnet.System.Object
	implements IExtension, IGallery, IGalleryDefaults, IGalleryType, IRequiresAmbient, IPersistable, IPropertyManagerContainer {
	
	/**
	 * Default intra-series gap, as a percentage of bar width; used by both constructors and by
	 * resetIntraSeriesGap.
	 */
	private static final short DEFAULT_GAP = 16;
	/**
	 * Supplied by setAmbient; setIntraSeriesGap and setBarValue call it without a null check, so
	 * it must be set before they run.
	 */
	private IAmbient ambient = null;
	/**
	 * Cache built from barValue's template string; it is set to null whenever barValue changes so
	 * that getDataTemplate rebuilds it.
	 */
	private DataTemplate template = null;
	/**
	 * Set only by createGalleryValue for code 7 and returned by ToString when not null.
	 */
	private String name = null;
	/**
	 * Percentage of each bar's width that offsetItem removes; offsetItem caps it at 100.
	 */
	private short intraSeriesGap = 0;
	private boolean overlap = false;
	private boolean showMarkers = false;
	private VectorBarValue barValue = null;
	/**
	 * Every setter and reader stores its value through setValue and keeps the returned object, so
	 * the field and the manager stay in step.
	 */
	private PropertyManager properties = new PropertyManager();
	/**
	 * Its order must match the Options indices, because the manager is addressed by position.
	 */
	private static String[] propertyNames = null;
	
	// Indices of the persisted properties in the property manager.
	static final class Options 
		extends com.belnevo.sfxnet.System.Object {
		
		/**
		 * These positions line up with propertyNames and are the literal indices passed to
		 * setValue, resetValue, canRead, canWrite and isSet.
		 */
		public static final int OVERLAP_INDEX = 0;
		public static final int SHOW_MARKERS_INDEX = 1;
		public static final int GAP_INDEX = 2;
		public static final int TEMPLATE_INDEX = 3;
		
		private Options() {
		}
		
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}
	
	// The GetPaintOneBarDelegate_* methods are invoked by name through ItemCallback.
	public static final class PaintOneBarOffsetState 
		extends com.belnevo.sfxnet.System.Object {
		
		public int flags = 0;
		/**
		 * Gap percentage handed to offsetItem before each bar is drawn.
		 */
		public int offset = 0;
		
		/**
		 * Chosen by createSeriesPaintDelegate when item flag 256 is set; it goes through drawBar,
		 * while b__1 goes through paintItem.
		 */
		public void GetPaintOneBarDelegate_b__0(PaintContext context, ElementAttributes attrs, LogicalItem item) {
			// The gap is applied only when plotContext.tickCount is above 1, so with a single tick
			// the bar keeps its full width.
			if (context.plotContext.tickCount > 1) {
				Bar.offsetItem(this.offset, item);
			}
			Bar.drawBar(context, attrs, item, this.flags);
		}
		
		public void GetPaintOneBarDelegate_b__1(PaintContext context, ElementAttributes attrs, LogicalItem item) {
			if (context.plotContext.tickCount > 1) {
				Bar.offsetItem(this.offset, item);
			}
			Bar.paintItem(context, attrs, item, this.flags);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
			super._shallowCopyFrom((PaintOneBarOffsetState) src);
			this.flags = ((PaintOneBarOffsetState) src).flags;
			this.offset = ((PaintOneBarOffsetState) src).offset;
			return this;
		}
		
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}
	
	// The GetPaintOneBarDelegate_* methods are invoked by name through ItemCallback.
	public static final class PaintOneBarFlagsState 
		extends com.belnevo.sfxnet.System.Object {
		
		/**
		 * The flags alone; bars painted through this state are never shrunk by a gap.
		 */
		public int flags = 0;
		
		public void GetPaintOneBarDelegate_b__4(PaintContext context, ElementAttributes attrs, LogicalItem item) {
			Bar.drawBar(context, attrs, item, this.flags);
		}
		
		public void GetPaintOneBarDelegate_b__5(PaintContext context, ElementAttributes attrs, LogicalItem item) {
			Bar.paintItem(context, attrs, item, this.flags);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
			super._shallowCopyFrom((PaintOneBarFlagsState) src);
			this.flags = ((PaintOneBarFlagsState) src).flags;
			return this;
		}
		
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}
	}
	
	/**
	 * Carries the arguments of applyProperties into restoreState and carries the results back out
	 * through hasValue and valid.
	 */
	static class Cursor {
		
		public DataItem owner = null;
		public int level = 0;
		public int index = 0;
		public boolean modified = false;
		public boolean hasValue = false;
		public boolean valid = false;
		
		private Cursor(DataItem owner, int level, int index, boolean modified, boolean hasValue, boolean valid) {
			this.owner = owner;
			this.level = level;
			this.index = index;
			this.modified = modified;
			this.hasValue = hasValue;
			this.valid = valid;
		}
		
		public boolean isHasValue() {
			return this.hasValue;
		}
		
		public boolean isValid() {
			return this.valid;
		}
		
	}
	
	static {
		Bar.propertyNames = null;
		Bar.propertyNames = new String[]{ "Overlap", "ShowMarkers", "IntraSeriesGap", "Template" };
	}
	
	/**
	 * Builds the template eagerly from preset 1; that preset is also the reset value that
	 * readProperties uses for index 3.
	 */
	public Bar() {
		this.properties.setPropertyNames(Bar.propertyNames, new int[0]);
		this.intraSeriesGap = DEFAULT_GAP;
		this.barValue = VectorBarValue.ofPreset(1);
		this.template = new DataTemplate(this.barValue.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"));
	}
	
	public Bar(int preset) {
		this.properties.setPropertyNames(Bar.propertyNames, new int[0]);
		this.intraSeriesGap = DEFAULT_GAP;
		// The preset goes through property index 3 (Template), and the returned object is kept as
		// barValue.
		this.barValue = (VectorBarValue)this.properties.setValue(VectorBarValue.ofPreset(preset), 3);
		this.template = new DataTemplate(this.barValue.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"));
	}
	
	/**
	 * Returns null when there is no bar value, when its preset value is 0 or when its template
	 * string is null or empty. Otherwise it builds the DataTemplate once and reuses it until
	 * barValue changes. Keys are resolved through the class and method named by string in the
	 * TemplateLocator.
	 */
	private DataTemplate getDataTemplate() {
		if (this.barValue == null || VectorBarValue.getPresetValue(this.barValue) == 0 || com.belnevo.sfxnet.System.String.isNullOrEmpty(this.barValue.getTemplate())) {
			return null;
		}
		if (this.template == null) {
			this.template = new DataTemplate(this.barValue.getTemplate(), new ResourceDictionary.TemplateLocator("com.belnevo.pelvorix.server.internal.Internal.LogicalItemUtils", "ParseVectorKey"));
		}
		return this.template;
	}
	
	public short getIntraSeriesGap() {
		return this.intraSeriesGap;
	}
	
	public void setIntraSeriesGap(final short gap) {
		this.intraSeriesGap = (Short)this.properties.setValue(Short.valueOf(gap), 2);
		// Uses the same active index as the other setters, so any setting change triggers the same
		// refresh.
		this.ambient.setActiveIndex(16777264);
	}
	
	public boolean getOverlap() {
		return this.overlap;
	}
	
	public void setOverlap(final boolean value) {
		this.overlap = (Boolean)this.properties.setValue(Boolean.valueOf(value), 0);
		if (this.ambient != null) {
			// Refreshes lastUpdate from the gallery mapper's getItemId. In this class getItemId
			// depends on overlap (bit 0x80) and showMarkers (bit 0x40), so the stored id follows
			// the new setting.
			final ElementAttributes pointDescriptor = PlotLayout.pointStyle(this.ambient.getPointDescriptor());
			pointDescriptor.lastUpdate = pointDescriptor.galleryMapper.getItemId(pointDescriptor.galleryType);
			this.ambient.setActiveIndex(16777264);
		}
	}
	
	public boolean getShowMarkers() {
		return this.showMarkers;
	}
	
	public void setShowMarkers(final boolean value) {
		this.showMarkers = (Boolean)this.properties.setValue(Boolean.valueOf(value), 1);
		if (this.ambient != null) {
			final ElementAttributes pointDescriptor = PlotLayout.pointStyle(this.ambient.getPointDescriptor());
			pointDescriptor.lastUpdate = pointDescriptor.galleryMapper.getItemId(pointDescriptor.galleryType);
			this.ambient.setActiveIndex(16777264);
		}
	}
	
	public VectorBarValue getBarValue() {
		return this.barValue;
	}
	
	public void setBarValue(final VectorBarValue value) {
		this.barValue = (VectorBarValue)this.properties.setValue(value, 3);
		// Drops the cached template so that the next getDataTemplate call builds it from the new
		// value.
		this.template = null;
		this.ambient.setActiveIndex(16777264);
	}
	
	// Shrinks the bar by the given gap percentage, keeping it centered.
	private static void offsetItem(final int gapPercent, final LogicalItem logicalItem) {
		if (gapPercent > 0) {
			final int itemWidth = logicalItem.width;
			int gap = itemWidth * MathHelper.min(gapPercent, 100) / 100;
			if (itemWidth > 4) {
				gap = MathHelper.max(gap, 2);
			}
			logicalItem.left += gap / 2;
			logicalItem.width -= gap;
		}
	}
	
	/**
	 * Looks up the attribute for the given AttributeCode in the current template; returns null
	 * when getDataTemplate has no template to offer.
	 */
	public com.belnevo.sfxnet.System.Object getDefaultValue(final int code) {
		return (this.getDataTemplate() == null) ? null : this.getDataTemplate().getAttribute(AttributeCode.Underlying.fromValue(code));
	}
	
	public Enumerator getDefaultEnumerator() {
		return (Enumerator)(this.getDataTemplate() == null ? null : (com.belnevo.sfxnet.System.Object)this.getDataTemplate().getAttributeEnumerator());
	}
	
	/**
	 * Only code 7 has an effect: a string value becomes the name, and any other value clears it.
	 * Codes 5 and the rest are ignored, and the result is always null.
	 */
	public com.belnevo.sfxnet.System.Object createGalleryValue(final int index, final int code, final com.belnevo.sfxnet.System.Object value, final PaintContext paintContext) {
		switch (code) {
			case 7: {
				this.name = ((value instanceof com.belnevo.sfxnet.System.String) ? com.belnevo.sfxnet.System.String.unbox(value) : null);
				break;
			}
			case 5: {
				break;
			}
			default: {
				break;
			}
		}
		return null;
	}
	
	public int getItemCount(final int index) {
		return 1;
	}
	
	/**
	 * Base bits come from galleryType 2, 12 or 20; any other type starts from 0. The overlap and
	 * marker bits are then OR'd in. Example: galleryType 99 with overlap false and showMarkers
	 * true gives 0x80 | 0x40 = 192.
	 */
	public long getItemId(final int galleryType) {
		long attributes = 0L;
		if (galleryType == 2) {
			attributes = 268336L;
		}
		else if (galleryType == 12) {
			attributes = 1054752L;
		}
		else if (galleryType == 20) {
			attributes = 268703792L;
		}
		if (!this.overlap) {
			attributes |= 0x80L;
		}
		if (this.showMarkers) {
			attributes |= 0x40L;
		}
		return attributes;
	}
	
	public void buildLogicalItems(final PaintContext paintContext, final ElementAttributes[] series, final LogicalItem[][] items) {
		// The direct per-point path runs only when item flag 256 is set and more than one series
		// array is present; otherwise painting goes through a callback on the first series.
		if (paintContext.hasItemFlag(256) && items.length != 1) {
			// Points are counted inclusively between the two positions in either order: lastX 2
			// and engineMode 5 give 4 points.
			final int pointCount = MathHelper.abs(paintContext.lastX - paintContext.engineMode) + 1;
			for (int point = 0; point < pointCount; ++point) {
				// Flags for every series at this point are computed before any bar at the point is
				// drawn, because each bar's flags depend on the ratios of the others.
				final int[] stackFlags = computeStackFlags(paintContext, items, point, series);
				for (int seriesIndex = 0; seriesIndex < items.length; ++seriesIndex) {
					// Null series rows are skipped, and computeStackFlags leaves their flags at 0.
					if (items[seriesIndex] != null) {
						final int index = items[seriesIndex][point].index;
						final ElementAttributes attrs = paintContext.findItem(series[seriesIndex], index);
						paintContext.setScrollPos(series[seriesIndex].sortIndex, index);
						// Shrinks the LogicalItem stored in items in place, so the array holds the
						// narrowed bar after this call.
						offsetItem(this.intraSeriesGap, items[seriesIndex][point]);
						drawBar(paintContext, attrs, items[seriesIndex][point], stackFlags[seriesIndex]);
						// Once isInside reports true for the bar just drawn, the whole method
						// returns and no later series or point is painted.
						if (paintContext.isInside(series[seriesIndex].sortIndex, index)) {
							return;
						}
					}
				}
			}
		}
		else {
			// Border flags come from the first series' sortIndex only, because only items[0] and
			// series[0] are painted in this branch.
			final ItemCallback callback = createSeriesPaintDelegate(paintContext, getBorderFlags(paintContext, series[0].sortIndex), this.intraSeriesGap);
			// A template is assigned only when not dragging and the bar value has a non-empty
			// template string; in every other case series[0].dataTemplate is left untouched.
			if (!paintContext.isDragging && this.getBarValue() != null && !com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getBarValue().getTemplate())) {
				boolean tooNarrow = false;
				final LogicalItem[] firstSeries = items[0];
				for (int i = 0; i < firstSeries.length; ++i) {
					// A clone is inspected so that the width check leaves the stored item
					// unchanged.
					final LogicalItem item = firstSeries[i].cloneItem();
					if (!item.isItemsEndMarker() && !item.isHidden() && item.width != 0) {
						// Visible, non-end-marker items of nonzero width are checked. Widths 10, 3
						// and 8 make tooNarrow true, and a negative width such as -5 also passes
						// the ≤ 3 test.
						tooNarrow = (item.width <= 3 || tooNarrow);
					}
				}
				// Bars too narrow for the vector template are drawn plain.
				series[0].dataTemplate = (tooNarrow ? null : this.getDataTemplate());
			}
			// The callback reads series[0].dataTemplate when each item is drawn, so the assignment
			// above takes effect for this call.
			paintContext.drawItems(items[0], series[0], callback);
		}
	}
	
	public void setAmbient(final IAmbient ambient) {
		this.ambient = ambient;
	}
	
	/**
	 * barShape 0 draws a flat bar: a rectangle when dragging or when there is no template, and the
	 * template otherwise. Any other shape is delegated to drawBar.
	 */
	private static void paintItem(final PaintContext paintContext, final ElementAttributes elementAttributes, LogicalItem logicalItem, final int flags) {
		if (elementAttributes.barShape == 0) {
			if (paintContext.isDragging || elementAttributes.dataTemplate == null) {
				final Brush itemBrush = paintContext.getItemBrush(elementAttributes);
				final com.belnevo.sfxnet.internal.Pen itemPen = paintContext.getItemPen(elementAttributes);
				int left = logicalItem.left;
				int width = logicalItem.width;
				// A negative width is turned around: left 50 with width -20 becomes left 30 with
				// width 20.
				if (width < 0) {
					left += width;
					width = -width;
				}
				final int bottom = logicalItem.bottom;
				// edge is the value end of the bar, clamped to the series bounds by clampEdge;
				// bottom is the base.
				final int edge = clampEdge(paintContext, elementAttributes, logicalItem.cloneItem(), width, bottom);
				final Rectangle rectangle = new Rectangle();
				// When plotContext.enabled is true, the value span runs along x and the bar width
				// along y, which matches the axis swap in drawBar.
				if (paintContext.plotContext.enabled) {
					rectangle.set(MathHelper.min(bottom, edge), left, MathHelper.abs(edge - bottom), width);
					// With flag 67108864 on the attributes, a zero-length bar is widened to 1
					// pixel so that it still shows.
					if (rectangle.getWidth() == 0 && elementAttributes.hasFlag(67108864)) {
						rectangle.setWidth(rectangle.getWidth() + 1);
					}
				}
				else {
					rectangle.set(left, MathHelper.min(bottom, edge), width, MathHelper.abs(edge - bottom));
					if (rectangle.getHeight() == 0 && elementAttributes.hasFlag(67108864)) {
						rectangle.setHeight(rectangle.getHeight() + 1);
					}
				}
				// The pen is used only when its color hash is nonzero. A rectangle with both sides
				// of at least 1 is filled and outlined; one with height below 1 becomes a
				// horizontal line along the top; otherwise, with width below 1, it becomes a
				// vertical line down the left side.
				if (itemPen != null && itemPen.getColor().hashCode() != 0) {
					if (rectangle.getWidth() >= 1 && rectangle.getHeight() >= 1) {
						paintContext.graphics.drawRectangle(itemBrush, itemPen, rectangle.toRectangle());
					}
					else if (rectangle.getHeight() < 1) {
						paintContext.graphics.drawLine(itemPen, rectangle.getLeft(), rectangle.getTop(), rectangle.getRight(), rectangle.getTop());
					}
					else {
						paintContext.graphics.drawLine(itemPen, rectangle.getLeft(), rectangle.getTop(), rectangle.getLeft(), rectangle.getBottom());
					}
				}
				else if (itemBrush != null) {
					// Without a usable pen, only the fill is drawn, and only when a brush exists.
					paintContext.graphics.drawRectangle(itemBrush, null, rectangle.toRectangle());
				}
			}
			else {
				drawTemplateBar(paintContext, elementAttributes, logicalItem, flags);
			}
		}
		else {
			drawBar(paintContext, elementAttributes, logicalItem, flags);
		}
	}
	
	private static void drawBar(final PaintContext paintContext, final ElementAttributes elementAttributes, LogicalItem logicalItem, int flags) {
		if (!paintContext.isDragging) {
			// While dragging, the element's border effect is left out of the flags.
			flags |= elementAttributes.borderEffect;
		}
		final ChartElementBase plotContext = paintContext.plotContext;
		// A negative order is clamped to 0 and used as the front z of the bar.
		final int depth = MathHelper.max(logicalItem.order, 0);
		int left = logicalItem.left;
		int width = logicalItem.width;
		if (width < 0) {
			left += width;
			width = -width;
		}
		int bottom = logicalItem.bottom;
		int edge = clampEdge(paintContext, elementAttributes, logicalItem.cloneItem(), width, bottom);
		// A bar is skipped only when it has zero length and either galleryType is 12 or one of the
		// item's two low flag bits is set.
		if ((elementAttributes.galleryType != 12 && ((logicalItem.flags & 0x3 & 0xFFFF) == 0x0)) || bottom != edge) {
			Brush penToFillbrush = null;
			// With a low flag bit set, the test compares whether the bar grows along the axis
			// direction against the engine3D hit test. When that comparison agrees with bit 0x1,
			// the context fill brush is used and both bits 0x100000 and 0x200000 are added.
			if ((logicalItem.flags & 0x3 & 0xFFFF) != 0x0) {
				final int direction = elementAttributes.axisY.getDirection(plotContext);
				final Point3D point3D = new Point3D();
				if ((direction * bottom < direction * edge != paintContext.engine3D.hitTestPoint(plotContext.enabled ? 100 : 0, plotContext.enabled ? 0 : 100, 0, point3D)) == ((logicalItem.flags & 0x1 & 0xFFFF) != 0x0)) {
					penToFillbrush = paintContext.fillBrush;
					flags |= 0x300000;
				}
			}
			// A zero-length bar is stretched by one pixel when flag 67108864 is set and flag 256
			// is not.
			if (bottom == edge && !elementAttributes.hasFlag(256) && elementAttributes.hasFlag(67108864)) {
				++edge;
			}
			// Horizontal bars: swap the roles of the two axes.
			if (plotContext.enabled) {
				// With swapInts exchanging each pair, left 10, width 20, bottom 100 and edge 60
				// give left 60, width 40, bottom 9 and edge 28. The value span moves to x, the bar
				// width to y, and bottom always ends up the smaller y.
				final int lastOffset = width - 1;
				width = bottom - edge;
				final int far = left + lastOffset;
				final Utils.IntPair intPair = new Utils.IntPair(left, edge);
				Utils.swapInts(intPair);
				left = intPair.first;
				edge = intPair.second;
				final int shiftedBottom = far - 1;
				final int shiftedEdge = edge - 1;
				if (shiftedBottom > shiftedEdge) {
					final Utils.IntPair intPair2 = new Utils.IntPair(shiftedBottom, shiftedEdge);
					Utils.swapInts(intPair2);
					bottom = intPair2.first;
					edge = intPair2.second;
				}
				else {
					bottom = shiftedBottom;
					edge = shiftedEdge;
				}
			}
			// The two corners span the bar in x and y, and in z from depth to depth plus the
			// item's pointCount.
			final Point3D start = new Point3D();
			start.x = left;
			start.y = bottom;
			start.z = depth;
			final Point3D end = new Point3D();
			end.x = left + width;
			end.y = edge;
			end.z = depth + logicalItem.pointCount;
			int drawOptions = 0;
			// Bit 0x8 marks horizontal drawing; bit 0x1 is added when the attributes carry flag
			// 33554432.
			if (plotContext.enabled) {
				drawOptions |= 0x8;
			}
			if (elementAttributes.hasFlag(33554432)) {
				drawOptions |= 0x1;
			}
			final Brush itemBrush = paintContext.getItemBrush(elementAttributes);
			final com.belnevo.sfxnet.internal.Pen itemPen = paintContext.getItemPen(elementAttributes);
			paintContext.engine3D.drawBrushColor(paintContext.graphics, itemBrush, elementAttributes.fillColor.getColor(), elementAttributes.borderEffect);
			// Shape 0 draws a face, 1 a prism, 2 a prism sized by stack extents and 3 a block with
			// the same extents. Any other value only sets the brush color and draws nothing.
			switch (elementAttributes.barShape) {
				case 0: {
					paintContext.engine3D.drawFace(paintContext.graphics, start.cloneValue(), end.cloneValue(), itemBrush, itemPen, penToFillbrush, flags, drawOptions);
					break;
				}
				case 1: {
					paintContext.engine3D.drawPrism(paintContext.graphics, start.cloneValue(), end.cloneValue(), itemBrush, itemPen, penToFillbrush, flags, drawOptions, 0, 0);
					break;
				}
				case 2: {
					int stackExtent = 0;
					int valueExtent = 0;
					// Extents are pixel distances from the zero value. The stack total is 1 or 100
					// for stacked mode 2, depending on whether the scale is normalized, and the
					// item's weight otherwise. Example: if 0 maps to pixel 300, a total of 100 to
					// pixel 100 and a value of 25 to pixel 250, then stackExtent is 200 and
					// valueExtent is 50.
					if (elementAttributes.stacked != 0) {
						double total;
						if (elementAttributes.stacked == 2) {
							total = (elementAttributes.axisY.getScale().isNormalized() ? 1 : 100);
						}
						else {
							total = logicalItem.weight;
						}
						final int origin = elementAttributes.axisY.valueToPixel(plotContext, elementAttributes.axisScale, 0.0);
						stackExtent = MathHelper.abs(elementAttributes.axisY.valueToPixel(plotContext, elementAttributes.axisScale, total) - origin);
						valueExtent = MathHelper.abs(elementAttributes.axisY.valueToPixel(plotContext, elementAttributes.axisScale, logicalItem.scale) - origin);
					}
					// Bit 0x8000000 is added only when item flag 256 is absent.
					if (!paintContext.hasItemFlag(256)) {
						flags |= 0x8000000;
					}
					paintContext.engine3D.drawPrism(paintContext.graphics, start.cloneValue(), end.cloneValue(), itemBrush, itemPen, penToFillbrush, flags, drawOptions, stackExtent, valueExtent);
					break;
				}
				case 3: {
					int stackExtent = 0;
					int valueExtent = 0;
					if (elementAttributes.stacked != 0) {
						double total;
						if (elementAttributes.stacked == 2) {
							total = (elementAttributes.axisY.getScale().isNormalized() ? 1 : 100);
						}
						else {
							total = logicalItem.weight;
						}
						final int origin = elementAttributes.axisY.valueToPixel(plotContext, elementAttributes.axisScale, 0.0);
						stackExtent = MathHelper.abs(elementAttributes.axisY.valueToPixel(plotContext, elementAttributes.axisScale, total) - origin);
						valueExtent = MathHelper.abs(elementAttributes.axisY.valueToPixel(plotContext, elementAttributes.axisScale, logicalItem.scale) - origin);
					}
					if (!paintContext.hasItemFlag(256)) {
						flags |= 0x8000000;
					}
					// Same extent calculation as the prism case; the trailing 4 is passed to
					// drawBlock unchanged.
					paintContext.engine3D.drawBlock(paintContext.graphics, start.cloneValue(), end.cloneValue(), itemBrush, itemPen, penToFillbrush, flags, drawOptions, stackExtent, valueExtent, 4);
					break;
				}
				default: {
					break;
				}
			}
		}
	}
	
	private static int getBorderFlags(final PaintContext paintContext, final int seriesIndex) {
		final boolean hasOutlineAt = paintContext.plotContext.hasOutlineAt(seriesIndex);
		final boolean hasShadowAt = paintContext.plotContext.hasShadowAt(seriesIndex);
		int flags = 0;
		// Outline and shadow affect the result only when item flag 256 is set. If the plot is not
		// rotated, 0x100000 is added when there is no outline and 0x200000 when there is no
		// shadow. 4128768 equals 983040 with both of those bits added.
		if ((hasOutlineAt || hasShadowAt) && paintContext.hasItemFlag(256)) {
			flags = 983040;
			if (!paintContext.isRotated) {
				if (!hasOutlineAt) {
					flags |= 0x100000;
				}
				if (!hasShadowAt) {
					flags |= 0x200000;
				}
			}
		}
		else {
			flags = 4128768;
		}
		return flags;
	}
	
	public static ItemCallback createPaintDelegate(final PaintContext context, final int flags) {
		final PaintOneBarFlagsState paintOneBarFlagsState = new PaintOneBarFlagsState();
		paintOneBarFlagsState.flags = flags;
		// The method is chosen by name: with item flag 256 the bar goes through drawBar, and
		// without it through paintItem.
		return context.hasItemFlag(256) ? new ItemCallback(paintOneBarFlagsState, "GetPaintOneBarDelegate_b__4") : new ItemCallback(paintOneBarFlagsState, "GetPaintOneBarDelegate_b__5");
	}
	
	public static ItemCallback createSeriesPaintDelegate(final PaintContext context, final int flags, final int offset) {
		final PaintOneBarOffsetState paintOneBarOffsetState = new PaintOneBarOffsetState();
		paintOneBarOffsetState.flags = flags;
		paintOneBarOffsetState.offset = offset;
		return context.hasItemFlag(256) ? new ItemCallback(paintOneBarOffsetState, "GetPaintOneBarDelegate_b__0") : new ItemCallback(paintOneBarOffsetState, "GetPaintOneBarDelegate_b__1");
	}
	
	/**
	 * A fresh state is built on every call, so it always wraps the current barValue; a bar value
	 * that is not a container is registered as null at index 3.
	 */
	private PropertyManager.PropertyState createManager() {
		final PropertyManager.PropertyState propertyManager = new PropertyManager.PropertyState(1);
		propertyManager.add(this.barValue instanceof IPropertyManagerContainer ? (IPropertyManagerContainer) this.barValue : null, 3);
		return propertyManager;
	}
	
	// Marks, per series, the lowest (0x200000) and highest (0x100000) item of each stack.
	private static int[] computeStackFlags(final PaintContext paintContext, final LogicalItem[][] items, final int point, final ElementAttributes[] series) {
		// A new group starts at series 0 and at every series whose sortIndex is not selected; when
		// a group starts, the previous group's min and max items are marked. Example: three
		// selected series with ratios 5, 2 and 9 put bit 0x200000 on series 1 and bit 0x100000 on
		// series 2, while series 0 keeps only 983040. Without grouping, each non-null row gets
		// 4128768.
		final int[] flags = new int[items.length];
		final boolean grouped = paintContext.plotContext.selected || paintContext.item.stacked != 0;
		if (grouped) {
			double minRatio = 0.0;
			double maxRatio = 0.0;
			int minIndex = 0;
			int maxIndex = 0;
			for (int i = 0; i < items.length; ++i) {
				if (items[i] != null) {
					flags[i] = 983040;
					final double ratio = items[i][point].ratio;
					// Because else-if is used, a ratio that sets a new minimum is not also tested
					// as a maximum.
					if (!paintContext.plotContext.isSelectedAt(series[i].sortIndex) || i == 0) {
						if (i > 0) {
							flags[minIndex] |= 0x200000;
							flags[maxIndex] |= 0x100000;
						}
						minRatio = ratio;
						maxRatio = minRatio;
						minIndex = i;
						maxIndex = minIndex;
					}
					else if (ratio < minRatio) {
						minRatio = ratio;
						minIndex = i;
					}
					else if (ratio > maxRatio) {
						maxRatio = ratio;
						maxIndex = i;
					}
				}
			}
			flags[minIndex] |= 0x200000;
			flags[maxIndex] |= 0x100000;
		}
		else {
			for (int i = 0; i < items.length; ++i) {
				if (items[i] != null) {
					flags[i] = 4128768;
				}
			}
		}
		return flags;
	}
	
	/**
	 * For galleryType 12 the length equals the bar width and points toward top: bottom 200, top
	 * 150 and width 30 give 170. The result is then clamped to the vertical bounds, or to the
	 * horizontal bounds when plotContext.enabled is true; with a bounds top of 180, 170 becomes
	 * 180.
	 */
	private static int clampEdge(final PaintContext paintContext, final ElementAttributes elementAttributes, final LogicalItem logicalItem, final int width, final int bottom) {
		int target;
		if (elementAttributes.galleryType == 12) {
			target = bottom + ((logicalItem.top < bottom) ? (-width) : width);
		}
		else {
			target = logicalItem.top;
		}
		int edge;
		if (!paintContext.plotContext.enabled) {
			edge = MathHelper.max(MathHelper.min(target, elementAttributes.bounds.getBottom()), elementAttributes.bounds.getTop());
		}
		else {
			edge = MathHelper.max(MathHelper.min(target, elementAttributes.bounds.getRight()), elementAttributes.bounds.getLeft());
		}
		return edge;
	}
	
	private void readProperties(final IPersistReader persistReader) {
		if ((false || !false) && true) {
			this.properties.beginRead(persistReader);
			final int styleFlag = ((persistReader.getStyle() & 0x2) != 0x0) ? 1 : 0;
			// When style bit 0x1 is clear, each property absent from the stream is reset to its
			// default rather than keeping its current value.
			final int resetMissing = ((persistReader.getStyle() & 0x1) == 0x0) ? 1 : 0;
			boolean overlapRead = false;
			if (true && this.properties.canRead(persistReader, 0)) {
				final IPersistReader.BooleanProperty booleanProperty = new IPersistReader.BooleanProperty("Overlap", false);
				// readBoolean reports whether the property was present; only then is the value
				// stored through the manager.
				overlapRead = persistReader.readBoolean(booleanProperty);
				if (overlapRead) {
					this.overlap = (Boolean)this.properties.setValue(Boolean.valueOf(booleanProperty.value), 0);
				}
			}
			if (resetMissing != 0 && !overlapRead) {
				this.resetOverlap();
			}
			boolean showMarkersRead = false;
			if (true && this.properties.canRead(persistReader, 1)) {
				final IPersistReader.BooleanProperty booleanProperty2 = new IPersistReader.BooleanProperty("ShowMarkers", false);
				showMarkersRead = persistReader.readBoolean(booleanProperty2);
				if (showMarkersRead) {
					this.showMarkers = (Boolean)this.properties.setValue(Boolean.valueOf(booleanProperty2.value), 1);
				}
			}
			if (resetMissing != 0 && !showMarkersRead) {
				this.resetShowMarkers();
			}
			boolean gapRead = false;
			if (true && this.properties.canRead(persistReader, 2)) {
				final IPersistReader.ShortProperty shortProperty = new IPersistReader.ShortProperty("IntraSeriesGap", (short)0);
				gapRead = persistReader.readShort(shortProperty);
				if (gapRead) {
					this.intraSeriesGap = (Short)this.properties.setValue(Short.valueOf(shortProperty.value), 2);
				}
			}
			if (resetMissing != 0 && !gapRead) {
				this.resetIntraSeriesGap();
			}
			boolean templateRead = false;
			if (true && this.properties.canRead(persistReader, 3)) {
				// The object's loaded flag, not the returned object, decides whether the value is
				// taken.
				final IPersistReader.ObjectProperty objectProperty = new IPersistReader.ObjectProperty("Template", this.barValue, Type.fromClass(VectorBarValue.class), templateRead);
				final com.belnevo.sfxnet.System.Object readValue = persistReader.readObject(objectProperty);
				templateRead = objectProperty.loaded;
				final VectorBarValue value = (VectorBarValue)readValue;
				if (templateRead) {
					this.barValue = (VectorBarValue)this.properties.setValue(value, 3);
					// Clears the cached template so that it is rebuilt from the newly read value.
					this.template = null;
				}
			}
			if (resetMissing != 0 && !templateRead) {
				// Resets to preset 1, the same preset the no-argument constructor starts from.
				this.barValue = (VectorBarValue)this.properties.resetValue(3, VectorBarValue.ofPreset(1));
				this.template = null;
			}
		}
	}
	
	private void readState() {
		// Restores the bar value's own properties from this manager; onLoad runs it after reading.
		this.createManager().restore(this.properties);
	}
	
	private static void drawTemplateBar(final PaintContext context, final ElementAttributes attrs, final LogicalItem item, final int flags) {
		int left = item.left;
		int width = item.width;
		if (width < 0) {
			left += width;
			width = -width;
		}
		final int bottom = item.bottom;
		final int edge = clampEdge(context, attrs, item.cloneItem(), width, bottom);
		final Rectangle rect = new Rectangle();
		if (context.plotContext.enabled) {
			rect.set(MathHelper.min(bottom, edge), left, MathHelper.abs(edge - bottom), width);
			if (rect.getWidth() == 0 && attrs.hasFlag(67108864)) {
				rect.setWidth(rect.getWidth() + 1);
			}
		}
		else {
			rect.set(left, MathHelper.min(bottom, edge), width, MathHelper.abs(edge - bottom));
			if (rect.getHeight() == 0 && attrs.hasFlag(67108864)) {
				rect.setHeight(rect.getHeight() + 1);
			}
		}
		DataTemplate dataTemplate = attrs.dataTemplate;
		if (attrs.stacked != 0) {
			// Stacked series get a sub-template picked by the stack flags from computeStackFlags.
			dataTemplate = new StackTemplateSelector(dataTemplate).selectTemplate(flags);
		}
		try {
			final Enumerator nodes = ((Enumerable)dataTemplate.getNodes()).v();
			// Each node is either a NonLastStack switch or a property filled from the item and
			// attributes.
			while (nodes.moveNext().mValue) {
				final LogicalNode logicalNode = (LogicalNode)(Object)nodes.F();
				final String nodeName = logicalNode.getName();
				if (nodeName != null && com.belnevo.sfxnet.System.String.Equals(nodeName, "NonLastStack")) {
					// NonLastStack is true only when both the lowest and highest bits are set on
					// the bar.
					final boolean b = (flags & 0x200000) != 0x0 && (flags & 0x100000) != 0x0;
					logicalNode.setValue(com.belnevo.sfxnet.System.Boolean.valueOf(b));
				}
				else {
					// A clone is passed so that filling the property cannot change the item that
					// was drawn.
					LogicalItemUtils.fillProperty(dataTemplate, logicalNode, context, attrs, item.cloneItem());
				}
			}
		}
		catch (final Throwable e) {
			throw e;
		}
		// The template is drawn into the same rectangle that paintItem would fill, at a scale of
		// 1.0.
		dataTemplate.draw(context.graphics, com.belnevo.sfxnet.System.Drawing.RectangleF.fromRectangle(rect), 1.0f, 2);
	}
	
	private void writeState() {
		// Stores the bar value's own properties into this manager; onSave runs it.
		this.createManager().store(this.properties);
	}
	
	public void resetIntraSeriesGap() {
		// Each reset stores its default through resetValue and keeps the returned value in the
		// field.
		this.intraSeriesGap = (Short)this.properties.resetValue(2, Short.valueOf(DEFAULT_GAP));
	}
	
	public void resetOverlap() {
		this.overlap = (Boolean)this.properties.resetValue(0, Boolean.valueOf(false));
	}
	
	public void resetShowMarkers() {
		this.showMarkers = (Boolean)this.properties.resetValue(1, Boolean.valueOf(false));
	}
	
	private void restoreState(final Cursor cursor) {
		// This manager is visited at the cursor's level first, then the bar value's manager at
		// level + 1, index 0. Both result flags start false, and the batch visit's modified and
		// complete results are passed back through the cursor.
		this.properties.visit(cursor.owner, cursor.level, cursor.index);
		final boolean valid = false;
		cursor.valid = valid;
		cursor.hasValue = valid;
		final PropertyManager.PropertyState.PropertyBatchVisit propertyBatchVisit = new PropertyManager.PropertyState.PropertyBatchVisit(this.properties, cursor.owner, cursor.level + 1, 0, cursor.modified, cursor.hasValue, cursor.valid);
		this.createManager().visit(propertyBatchVisit);
		cursor.hasValue = propertyBatchVisit.modified;
		cursor.valid = propertyBatchVisit.complete;
	}
	
	private void storeEntry(final ChartItem entry, final int level, final int index, final boolean modified) {
		this.properties.insert(entry, level, index);
		// The bar value's entries are inserted one level below this manager's entry, starting at
		// index 0.
		this.createManager().insert(this.properties, entry, level + 1, 0, modified);
	}
	
	private void writeProperties(final IPersistWriter persistWriter) {
		if ((false || !false) && true) {
			this.properties.beginWrite(persistWriter);
			final int styleFlag = ((persistWriter.getStyle() & 0x2) != 0x0) ? 1 : 0;
			// Each property is written only when canWrite allows it; the short gap is written as
			// an int.
			if (true && this.properties.canWrite(persistWriter, 0)) {
				persistWriter.writeBoolean("Overlap", this.overlap);
			}
			if (true && this.properties.canWrite(persistWriter, 1)) {
				persistWriter.writeBoolean("ShowMarkers", this.showMarkers);
			}
			if (true && this.properties.canWrite(persistWriter, 2)) {
				persistWriter.writeInt("IntraSeriesGap", this.intraSeriesGap);
			}
			if (true && this.properties.canWrite(persistWriter, 3)) {
				persistWriter.writeObject("Template", this.barValue, Type.fromClass(VectorBarValue.class));
			}
		}
	}
	
	private boolean isIntraSeriesGapSet() {
		// Reports whether index 2 is marked as set in the manager; the two methods below do the
		// same for indices 0 and 1.
		return this.properties.isSet(2);
	}
	
	private boolean isOverlapSet() {
		return this.properties.isSet(0);
	}
	
	private boolean isShowMarkersSet() {
		return this.properties.isSet(1);
	}
	
	public void read(final IPersistReader persistReader) {
		this.readProperties(persistReader);
	}
	
	public void write(final IPersistWriter persistWriter) {
		this.writeProperties(persistWriter);
	}
	
	public void onLoad() {
		this.readState();
	}
	
	public void onSave() {
		this.writeState();
	}
	
	public void applyProperties(final IPropertyManagerContainer.PropertyManagerArgs propertyManagerArgs) {
		// Note the argument order: recursive fills the cursor's modified, modified fills hasValue
		// and complete fills valid.
		final Cursor cursor = new Cursor(propertyManagerArgs.node, propertyManagerArgs.level, propertyManagerArgs.index, propertyManagerArgs.recursive, propertyManagerArgs.modified, propertyManagerArgs.complete);
		this.restoreState(cursor);
		propertyManagerArgs.modified = cursor.isHasValue();
		propertyManagerArgs.complete = cursor.isValid();
	}
	
	public void loadData(final ChartItem entry, final int level, final int index, final boolean modified) {
		this.storeEntry(entry, level, index, modified);
	}
	
	@Override
	public String ToString() {
		// Returns the name from createGalleryValue code 7 when one was given, and "Bar" otherwise.
		return (this.name != null) ? this.name : "Bar";
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object o) {
		// The ambient, template and bar value objects are shared with the source rather than
		// duplicated; the property manager is copied through copyFrom.
		super._shallowCopyFrom((Bar)o);
		this.ambient = ((Bar) o).ambient;
		this.template = ((Bar) o).template;
		this.name = ((Bar) o).name;
		this.intraSeriesGap = ((Bar) o).intraSeriesGap;
		this.overlap = ((Bar) o).overlap;
		this.showMarkers = ((Bar) o).showMarkers;
		this.barValue = ((Bar) o).barValue;
		this.properties.copyFrom(((Bar) o).properties);
		return this;
	}
	
	@Override
	public void _initializeValueTypeFields() {
		super._initializeValueTypeFields();
		// Gives the object a new PropertyManager through initProperties.
		this.initProperties();
	}
	
	public void initProperties() {
		this.properties = new PropertyManager();
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
