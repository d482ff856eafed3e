package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;

/**
 * Per-series attribute set. The gallery override lives in three fields: galleryType, galleryTypeEx
 * and galleryIndex. A null galleryType means the series inherits all three from its defaults.
 */
public class SeriesAttributes extends PointAttributes implements ChangeListener, SharedMarker, ITextHolder, IIndexSetter, SettingsSerializable, com.belnevo.sfxnet.internal.Layoutable, ILabelAwareCollectionItem
{

	private StatusReporter owner = null;
	private IGalleryType galleryType = null;
	private IGalleryTypeEx galleryTypeEx = null;
	private int galleryIndex = 0;
	private int originalPosition = 0;

	/**
	 * Create an unparented SeriesAttributes object
	 */
	public SeriesAttributes()
	{
		galleryIndex = -1;
		originalPosition = -1;
	}

	/**
	 * Create a SeriesAttributes object for the specified parent
	 * @param parent parent object (Chart)
	 * @param series series index
	 */
	public SeriesAttributes(ChartHost parent, int series)
	{
		super(parent);
		galleryIndex = -1;
		setSeries(series);
		// A hosted series starts with its original position equal to its index.
		originalPosition = series;
	}

	/**
	 * Get current gallery type
	 * @return gallery type (currently assigned or inherited)
	 */
	public IGalleryType getGalleryType()
	{
		return galleryType == null ? getDefaults().galleryType : galleryType;
	}

	/**
	 * Get current extended gallery type (resolving with the inherited gallery type 
	 * when no override is present)
	 * @return extended gallery type or null
	 */
	public IGalleryTypeEx getGalleryTypeEx()
	{
		// This checks galleryType, not galleryTypeEx: galleryType is the marker of an override.
		// With no override, both types come from the defaults. With an override, a null
		// galleryTypeEx is returned as null.
		return galleryType == null ? getDefaults().galleryTypeEx : galleryTypeEx;
	}

	/**
	 * Returns current gallery value
	 * @return gallery value (currently assigned or inherited)
	 */
	public long getGalleryValue()
	{
		return getGalleryType().getCapabilities(getGalleryIndex());
	}

	/**
	 * Get current gallery value as int
	 * @return gallery value (currently assigned or inherited)
	 */
	public int getGalleryInt()
	{
		return getGalleryType().getDimension(getGalleryIndex());
	}

	/**
	 * Get current gallery index
	 * @return gallery index (currently assigned or inherited)
	 */
	public int getGalleryIndex()
	{
		// The override index is used only while galleryType is set. Otherwise the defaults'
		// galleryPosition applies.
		return galleryType == null ? getDefaults().galleryPosition : galleryIndex;
	}

	/**
	 * Check if this item can use a gallery override
	 * @return true if gallery override can be used, false otherwise
	 */
	public boolean canUseGalleryAttributes()
	{
		com.belnevo.sfxnet.System.Object parent = (com.belnevo.sfxnet.System.Object)getHost();
		GalleryView view = parent instanceof GalleryView ? (GalleryView)parent : null;
		return view != null && view.isActive();
	}

	/**
	 * Get current gallery
	 * @return gallery (currently assigned or inherited)
	 */
	public int getGallery()
	{
    	return Gallery.Underlying.getObjectValue(getAttribute(21, true));
	}

	/**
	 * Set gallery override.
	 * Internally gallery and extended gallery types are resolved 
	 * @param value gallery
	 */
	public void setGallery(int value)
	{
    	if (getHost() != null)
    		((GlobalAttributes)getDefaults().tag).applyToSeries(this, value, canUseGalleryAttributes());
    	else
    		setAttribute(21, Gallery.Underlying.fromValue(value));
	}

	/**
	 * Get currently assigned x-axis
	 * @return x-axis
	 */
	public AxisX getAxisX()
	{
    	return (AxisX)getAttribute(20, true);
	}

	/**
	 * Assign an x-axis to this series
	 * @param value x-axis
	 */
	public void setAxisX(AxisX value)
	{
    	setAttribute(20, value);
    	invalidate(48);
	}

	/**
	 * Get currently assigned y-axis
	 * @return y-axis
	 */
	public AxisY getAxisY()
	{
    	return (AxisY)getAttribute(19, true);
	}

	/**
	 * Assign an y-axis to this series.
	 * @param value y-axis
	 */
	public void setAxisY(AxisY value)
	{
    	setAttribute(19, value);
    	invalidate(2097200);
	}

	/**
	 * Get currently assigned pane (same as getAxisY().getPane())
	 * @return pane
	 */
	public Pane getPane()
	{
    	return ((AxisY)getAttribute(19, true)).getPane();
	}

	/**
	 * Set the pane for this series.
	 * The first y-axis of the pane is assigned; null clears the assigned y-axis.
	 * @param value pane
	 */
	public void setPane(Pane value)
	{
    	if (value == null)
    	{
    		clearAttribute(19);
    		invalidate(2097200);
    	}
    	else
    	{
			// This reads only this object's own axis. The axis is replaced only when it belongs to
			// another pane, so a specific y-axis already chosen in this pane stays.
			AxisY axisY = (AxisY)getAttribute(19, false);
			if (axisY == null || axisY.getPane() != value)
			{
            	setAttribute(19, value.getAxesY().getItemAxisY(0));
        		invalidate(2097200);
			}
    	}
	}

	/**
	 * Check if this series is stacked
	 * @return true for stacked, false otherwise
	 */
	public boolean isStacked()
	{
    	return Stacked.Underlying.enumToInt((com.belnevo.sfxnet.System.Enum)getAttribute(18, true)) != 0;
	}

	/**
	 * Set series stacked status
	 * @param value true for stacked, false otherwise
	 */
	public void setStacked(boolean value)
	{
    	setAttribute(18, Stacked.Underlying.fromValue(value ? 1 : 0));
    	invalidate(560);
	}

	/**
	 * Get current marker step
	 * @return marker step
	 */
	public short getMarkerStep()
	{
    	return Int16.unbox(getAttribute(17, true));
	}

	/**
	 * Set the marker step
	 * @param value marker step
	 */
	public void setMarkerStep(short value)
	{
    	setAttribute(17, Int16.box(value));
    	invalidate(32);
	}

	/**
	 * Check if this series is visible
	 * @return true if visible, false otherwise
	 */
	public boolean isVisible()
	{
    	boolean value = com.belnevo.sfxnet.System.Boolean.unbox(getAttribute(23, true));
    	Pane pane = getPane();
    	if (pane != null)
    	{
    		// The series counts as visible only while its pane is visible too. With no pane, its
    		// own flag decides.
    		value = value && pane.isVisible();
    	}
    	return value;
	}

	/**
	 * Show or hide the series
	 * @param value true to show, false to hide
	 */
	public void setVisible(boolean value)
	{
    	setAttribute(23, com.belnevo.sfxnet.System.Boolean.box(value));
    	invalidate(3149872);
	}

	/**
	 * Get current series color
	 * @return color
	 */
	@Override
	public Color getColor()
	{
    	return (Color)getAttribute(14, true);
	}

	/**
	 * Set series color
	 * @param value color
	 */
	@Override
	public void setColor(Color value)
	{
    	// An empty color is stored as null, never as an explicit value.
    	setAttribute(14, value.isEmpty().mValue ? null : value);
    	invalidate(1048608);
	}

	/**
	 * Get series font
	 * @return font
	 */
	public Font getFont()
	{
    	return (Font)getAttribute(37, true);
	}

	/**
	 * Set series font
	 * @param value font
	 */
	public void setFont(Font value)
	{
    	setAttribute(37, value);
    	invalidate(32);
	}

	public int getOriginalPosition()
	{
    	return originalPosition;
	}

	public void setOriginalPosition(int value)
	{
    	originalPosition = value;
    	invalidate(128);
	}

	@Override
	public void attach(com.belnevo.pelvorix.server.internal.Internal.IAmbient parent)
	{
    	super.attach(parent);
    	// A gallery stored while unhosted is re-applied now that defaults exist. It passes the
    	// gallery value as its own index so the types get resolved.
    	com.belnevo.sfxnet.System.Object gallError = getAttribute(21, false);
    	if (gallError != null)
    	{
    		int newGaller = Gallery.Underlying.getObjectValue(gallError);
    		setGalleryAttributes(newGaller, newGaller, null, null);
    	}
    	Chart chart = parent instanceof Chart ? (Chart)parent : null;
    	// While unhosted, ids 19 and 20 may hold a Point2 instead of an axis. For the y-axis, X is
    	// the pane index and Y is the axis index in that pane. For the x-axis only Y is used, as
    	// the index into the chart's x-axes.
    	com.belnevo.sfxnet.System.Object axisYError = getAttribute(19, false);
    	if (axisYError != null && axisYError instanceof com.belnevo.sfxnet.System.Drawing.Point)
    	{
    		com.belnevo.sfxnet.System.Drawing.Point paneCoord = ((com.belnevo.sfxnet.System.Drawing.Point)axisYError).copy();
    		setAttribute(19, chart.getPanes().getItemPane(new Int32(paneCoord.getX())).getAxesY().getItemAxisY(paneCoord.getY()));
    	}
    	com.belnevo.sfxnet.System.Object axisXError = getAttribute(20, false);
    	if (axisXError != null && axisXError instanceof com.belnevo.sfxnet.System.Drawing.Point)
    	{
    		com.belnevo.sfxnet.System.Drawing.Point paneCoord = ((com.belnevo.sfxnet.System.Drawing.Point)axisXError).copy();
    		setAttribute(20, chart.getAxesX().getItemAxisX(paneCoord.getY()));
    	}
	}

	public void setIndex(int index)
	{
    	// Only fields still at -1 are filled, so a position or series set earlier is kept.
    	if (originalPosition == -1)
    		originalPosition = index;
    	if (getSeries() == -1)
    		setSeries(index);
	}

	public void attach(StatusReporter owner)
	{
    	this.owner = owner;
	}

	public void attach(ILabelAwareCollection label) { attach((StatusReporter) label); }

	protected void releaseResources()
	{
    	// The base resources are released even if disposing the gallery type throws.
    	try
    	{
    		ChartRenderHelper.disposeIfDisposable((com.belnevo.sfxnet.System.Object)galleryType);
    		galleryType = null;
    		galleryTypeEx = null;
    	}
    	finally
    	{
    		super.disposeValues();
    	}
	}

	@Override
	public void dispose()
	{
    	releaseResources();
	}

	@Override
	public void handleChange(boolean deep, ChartPropertyBag bag)
	{
    	// The original position goes through the bag paired with the series index. The bag's value
    	// is read back, so it may replace the field.
    	ChartPropertyBag.IntPairProperty origPos = new ChartPropertyBag.IntPairProperty("OriginalPosition", originalPosition, getSeries());
    	bag.setIntPairProperty(origPos);
    	originalPosition = origPos.value;
    	super.handleChange(deep, bag);
	}

	/**
	 * Lookup default overriden value for currently set gallery value and gallery index
	 * @return default overriden value, or the current gallery value when none is defined
	 */
	public int getGalleryDefaultValue()
	{
    	// If the lookup yields an Int32, it wins; any other result falls back to the current
    	// gallery value.
    	com.belnevo.sfxnet.System.Object obj2 = getGalleryType().configure(getGalleryIndex(), 8, null, null);
    	if (obj2 instanceof Int32)
    	{
    		return Int32.unbox(obj2);
    	}
    	return getGalleryInt();
	}

	/**
	 * Define gallery and extended gallery overrides for this attribute object
	 * @param gallery gallery
	 * @param galleryIndex gallery index
	 * @param galleryType gallery type implementation
	 * @param galleryTypeEx extended gallery type implementation
	 */
	public void setGalleryAttributes(int gallery, int galleryIndex, IGalleryType galleryType, IGalleryTypeEx galleryTypeEx)
	{
    	// A null gallery type is resolved through the defaults' GlobalAttributes. The parameters
    	// shadow the fields here, so the fields themselves are untouched until the attribute is
    	// stored.
    	if (galleryType == null)
    	{
    		GlobalAttributes globAttrs = (GlobalAttributes)getDefaults().tag;
    		GlobalAttributes.GalleryState state = new GlobalAttributes.GalleryState(gallery, galleryType, galleryTypeEx);
    		globAttrs.resolveGallery(state);
    		galleryType = state.galleryType;
    		galleryTypeEx = state.galleryTypeEx;
    	}
    	if (setAttribute(21, Gallery.Underlying.fromValue(gallery)))
    	{
    		this.galleryTypeEx = galleryTypeEx;
    		// Gallery override fields change only when setAttribute(21, ...) returns true. When it
    		// returns false, the earlier type, extended type and index are kept.
    		this.galleryType = galleryType;
    		this.galleryIndex = galleryIndex;
    	}
	}

	@Override
	public boolean setValue(int id, com.belnevo.sfxnet.System.Object val)
	{
    	// Text changes (id 33) are reported to the owner with this series index. Clearing reports
    	// an empty string.
    	if (id == 33 && owner != null)
    		owner.report(getSeries(), com.belnevo.sfxnet.System.String.fromObject(val));
    	return super.setValue(id, val);
	}

	@Override
	public boolean removeValue(int id)
	{
    	if (id == 33 && owner != null)
    		owner.report(getSeries(), com.belnevo.sfxnet.System.String.Empty.mValue);
    	else if (id == 21)
    	{
    		galleryTypeEx = null;
    		galleryType = null;
    		galleryIndex = -1;
    	}
    	return super.removeValue(id);
	}

	@Override
	public boolean applyStateTo(DataPointAttributes result)
	{
    	// The gallery is captured before the base call so the code can tell whether this series
    	// changed it. Gallery type details are copied only in that case.
    	int fillGallery = result.gallery;
    	boolean ret = super.applyStateTo(result);
    	if (ret && fillGallery != result.gallery)
    	{
    		result.galleryTypeEx = getGalleryTypeEx();
    		result.galleryType = getGalleryType();
    		result.extraFlags = getGalleryValue();
    		result.galleryPosition = getGalleryIndex();
    	}
    	return ret;
	}

	public String getName()
	{
    	// A series index of -1 means the series has no slot yet.
    	if (getSeries() == -1)
    		return "New Series";
    	String text = getText();
    	if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
    		return text;
    	CultureInfo ci = null;
    	String format = null;
    	if (getHost() != null)
    	{
    		ci = getHost().getCulture();
    		format = getHost().getString("LegMask.Series");
    	}
    	else
    		format = "Series #{0}";
    	// The name shows a one-based position, so originalPosition 0 gives "Series #1" when
    	// unhosted. With a host, the format string comes from its resources and the number uses
    	// its culture.
    	return com.belnevo.sfxnet.System.String.format(ci, format, new com.belnevo.sfxnet.System.Object[] {Int32.box(originalPosition + 1)});
	}

	/**
	 * Move the SeriesAttribute to the front of the collection.
	 * Throws an exception if the series has not been populated in a collection
	 */
	public void insertAtFront()
	{
    	// The owner must be the containing collection; otherwise an InvalidOperationException is
    	// thrown.
    	SeriesAttributesCollection coll = owner instanceof SeriesAttributesCollection ? (SeriesAttributesCollection)owner : null;
    	if (coll == null)
    		throw new com.belnevo.sfxnet.internal.InvalidOperationException(Chart.lookupString("ErrInvalidSeries"));
    	// addItem removes this item first, so the insert below never leaves a duplicate.
    	coll.addItem(this);
    	coll.insertAt(0, this);
	}

	/**
	 * Append to the existing collection
	 * Throws an exception if the series has not been populated in a collection
	 */
	public void appendToCollection()
	{
    	SeriesAttributesCollection coll = owner instanceof SeriesAttributesCollection ? (SeriesAttributesCollection)owner : null;
    	if (coll == null)
    		throw new com.belnevo.sfxnet.internal.InvalidOperationException(Chart.lookupString("ErrInvalidSeries"));
    	// addItem removes the item first, so appending moves it to the end.
    	coll.addItem(this);
    	coll.Add(this);
	}

	/**
	 * Draw only this series through a temporary view
	 */
	public void drawSeries(com.belnevo.sfxnet.internal.ChartGraphics graphics, com.belnevo.sfxnet.System.Drawing.Point position, int topOffset, int depth, boolean includeLabels)
	{
    	com.belnevo.sfxnet.System.Object parent = (com.belnevo.sfxnet.System.Object)getHost();
    	ChartView renderer = new ChartView(parent instanceof Chart ? (Chart)parent : null, false, true);
    	renderer.backgroundPainter = new CanvasWrapper(graphics);
    	renderer.initLayout(false);
    	// The temporary view is pointed at this series index. A topOffset of -1 skips the vertical
    	// offset and the hit test.
    	renderer.marginLeft = getSeries();
    	renderer.getSeriesOffset(renderer.marginLeft);
    	if (topOffset != -1)
    	{
    		renderer.marginTop = topOffset;
    		renderer.tryHit(renderer.marginLeft, topOffset, true);
    	}
    	renderer.styleSource.depth = (short)depth;
    	renderer.setEnabled(false);
    	renderer.drawMarker(position.getX(), position.getY(), depth, 0, includeLabels);
    	renderer.releaseResources();
	}

    public boolean ShouldSerializeStacked()
    {
        // The false argument checks only this object's own value, so inherited values are not
        // serialized.
        return getAttribute(18, false) != null;
    }

    public boolean ShouldSerializeGallery()
    {
        return getAttribute(21, false) != null;
    }

    public boolean ShouldSerializeMarkerStep()
    {
        return getAttribute(17, false) != null;
    }

	public boolean ShouldSerializeAxisY()
	{
		// The axis and pane are serialized only when they are not the first one (index 0).
		return getAxisY().getIndex() != 0;
	}

	public boolean ShouldSerializePane()
	{
		return getPane().getIndex() != 0;
	}

	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super.assignFrom((SeriesAttributes)obj);
		// The owner and the gallery type references are shared with the source, not copied.
		owner = ((SeriesAttributes)obj).owner;
		galleryType = ((SeriesAttributes)obj).galleryType;
		galleryTypeEx = ((SeriesAttributes)obj).galleryTypeEx;
		galleryIndex = ((SeriesAttributes)obj).galleryIndex;
		originalPosition = ((SeriesAttributes)obj).originalPosition;
		return this;
	}

	// Names the version-8 callers and the base class use for the members above.
	public void setGalleryCode(int value) { setGallery(value); }
	public long getGalleryFlags() { return getGalleryValue(); }
	public long getStyleFlags() { return getGalleryValue(); }
	public int getSeriesSpan() { return getGalleryInt(); }
	// The series one gallery item takes (a high-low item three), painted as one group.
	public int getGroupSize() { return getGalleryInt(); }
	// The version-8 painter's series groups: the chart's series taken getGroupSize() at a time, one group per item.
	public static class GroupInfo { public int groupCount; public GroupInfo(int groupCount) { this.groupCount = groupCount; } }
	public void getGroupInfo(GroupInfo info) { info.groupCount = ((Chart) getHost()).getSeriesAttributes().getCount() / getGroupSize(); }
	public IGalleryTypeEx getGalleryEx() { return getGalleryTypeEx(); }
	public com.belnevo.sfxnet.System.Object getAttribute(int id, boolean defVal) { return getValue2(id, defVal); }
	public ChartHost getHost() { return (ChartHost) getAmbient(); }
	public boolean setAttribute(int id, com.belnevo.sfxnet.System.Object val) { return setValue(id, val); }
	public boolean clearAttribute(int id) { return removeValue(id); }
	/** The version-8 setter of an attribute by its code: null clears the value (setValue), unlike the global attributes' setAttribute, which stores it. */
	public boolean setAttributeValue(int id, com.belnevo.sfxnet.System.Object val) { return setValue(id, val); }
	// The chart's global point attributes, which a series falls back on.
	public DataPointAttributes getDefaults() { return getHost().getStyleAttributes(); }
	// The version-8 statistics of the series, made on first use. Version-7 series carry no study (the core makes none).
	private SeriesStatistics labelHelper = null;
	public SeriesStatistics getLabelHelper() { if (labelHelper == null) labelHelper = new SeriesStatistics(this); return labelHelper; }
	// The version-8 study of the series (a linked regression of another series), made on first use with type 0, which
	// counts as none. The version-7 core computes no study values: a study only records what the series stands for.
	private Study study = null;
	public Study getStudy() { if (study == null) study = new Study(this); return study; }
	public boolean hasStudy() { return study != null && study.getType() != 0; }
	// A series is linked when its own study is a regression (type 1) or another series' study takes it as source.
	public boolean hasLinkedSeries() { if (hasStudy() && study.getType() == 1) return true; SeriesAttributesCollection all = ((Chart) getHost()).getSeriesAttributes(); for (int i = 0; i < all.getCount(); i++) if (all.getItemSeriesAttributes(i).hasStudy() && all.getItemSeriesAttributes(i).getStudy().getSource().getSeriesIndex() == getSeries()) return true; return false; }
	// Visible and in a visible pane (isVisible under its version-8 name).
	public boolean isVisibleInPane() { return isVisible(); }
	// The version-8 data-field bindings. A version-7 series starts with none (its data comes through the chart's field
	// maps); they are made on first use and only then can report fields.
	private SeriesBindings bindings = null;
	public SeriesBindings getBindings() { if (bindings == null) bindings = new SeriesBindings(getAmbient()); return bindings; }
	// Read from the field, so asking never makes bindings.
	public boolean hasDataBindings() { return bindings != null && (bindings.getXField() != null || bindings.getYField() != null || bindings.getYFromField() != null); }
	// Gallery bit 4096: the series' gallery lets it take its own axis and pane.
	public boolean isGalleryFlagSet() { return (getGalleryFlags() & 4096L) != 0L; }
	// Whether another series of the chart shares this series' Y axis (checked for galleries with bit 4096 only).
	public boolean hasSameAxisY() { if (!isGalleryFlagSet()) return false; SeriesAttributesCollection all = ((Chart) getHost()).getSeriesAttributes(); for (int i = 0; i < all.getCount(); i++) if (all.getItemSeriesAttributes(i) != this && all.getItemSeriesAttributes(i).getAxisY() == getAxisY()) return true; return false; }
	// The same rule as hasSameAxisY, applied to panes.
	public boolean hasSamePane() { if (!isGalleryFlagSet()) return false; SeriesAttributesCollection all = ((Chart) getHost()).getSeriesAttributes(); for (int i = 0; i < all.getCount(); i++) if (all.getItemSeriesAttributes(i) != this && all.getItemSeriesAttributes(i).getPane() == getPane()) return true; return false; }
	// Gallery bit 16 on this series and on the series before it in the same pane; never in clustered 3D.
	public boolean isFirstInStack() {
		Chart chart = (Chart) getHost();
		boolean isFirst = (getGalleryFlags() & 16L) != 0L;
		if (chart.getAttributes3D().isEnabled() && chart.getAttributes3D().isCluster())
			return false;
		SeriesAttributes previous = null;
		SeriesAttributesCollection all = chart.getSeriesAttributes();
		for (int i = 0; i < all.getCount(); i++) {
			SeriesAttributes s = all.getItemSeriesAttributes(i);
			if (s == this)
				return previous != null && (previous.getGalleryFlags() & 16L) != 0L && isFirst;
			if (s.getPane() == getPane())
				previous = s;
		}
		return isFirst;
	}
	// The gallery's stack limit (its value 6), or its item count when it gives none.
	public int getRowLimit() { com.belnevo.sfxnet.System.Object value = getGalleryType().configure(getGalleryIndex(), 6, null, null); return value != null ? Int32.unbox(value) : getGalleryType().getItemCount(getGalleryIndex()); }

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * The data fields a series is bound to (version 8): Y gives its values (the series' data field), YFrom its second
	 * values (its group field, usage 5) and X its X values (its error field, usage 3). Each field set is bound to the
	 * ambient so the next data rebind reads it.
	 */
	public static final class SeriesBindings extends com.belnevo.sfxnet.System.Object
	{
		private com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient = null;
		private DataField xField = null;
		private DataField yField = null;
		private DataField yFromField = null;

		public SeriesBindings(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient)
		{
			this.ambient = ambient;
		}

		public DataField getXField() { return xField; }
		public DataField getYField() { return yField; }
		public DataField getYFromField() { return yFromField; }
		// The third field a gallery counts beside X and Y.
		public DataField getZField() { return yFromField; }
		// The field that names the series, and the other field a series reference may name it by.
		public DataField getPrimaryField() { return yField; }
		public DataField getBindingField() { return yFromField; }

		public void setDataField(DataField field) { yField = field; bind(field); }
		public void setGroupField(DataField field) { yFromField = field; bind(field); }
		public void setErrorField(DataField field) { xField = field; bind(field); }

		private void bind(DataField field)
		{
			if (ambient != null)
				ambient.bindDataField(field);
		}

		/**
		 * Points each field at the field of the same ID in fields (null where there is none).
		 */
		public void resolveFields(DataFieldCollection fields)
		{
			DataField.RebindInfo info = new DataField.RebindInfo(xField, fields);
			DataField.rebind(info);
			xField = info.field;
			info = new DataField.RebindInfo(yField, fields);
			DataField.rebind(info);
			yField = info.field;
			info = new DataField.RebindInfo(yFromField, fields);
			DataField.rebind(info);
			yFromField = info.field;
		}

		public void Clear()
		{
			xField = null;
			yFromField = null;
			yField = null;
			if (ambient != null)
				ambient.setActiveIndex(1069088);
		}
	}

	/**
	 * A series' study (version 8): its type (0 none, 1 linear regression, 2 rate of change) and the series it is
	 * computed from.
	 */
	public static final class Study extends com.belnevo.sfxnet.System.Object
	{
		private final SeriesAttributes series;
		private int type = 0;
		private final SeriesReference source = new SeriesReference();

		public Study(SeriesAttributes series)
		{
			this.series = series;
		}

		public int getType() { return type; }

		public void setType(int value)
		{
			type = value;
			series.invalidate(32);
		}

		public SeriesReference getSource() { return source; }
		// The name SeriesStatistics (first commit) reads the source by.
		public SeriesReference getSourceSeries() { return source; }
	}
	/** The chart that holds the series, under the name AxisConverter reads it by. */
	public ChartHost getOwnerObject() { return getHost(); }
	/**
	 * Version 8's reset of the gallery state a series' style caches (SeriesStudy passes 0 when its study type changes, so
	 * the gallery is looked up again). A version-7 series looks its gallery up on every read (override or defaults), so
	 * the reset is reported as a style change only.
	 */
	public void setState(int state) { invalidate(32); }
}
