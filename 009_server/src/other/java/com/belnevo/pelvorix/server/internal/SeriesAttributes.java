/*
 * Keeps the settings of one chart series as attribute values keyed by AttributeCode, and after
 * each property change requests the repaint flags that the change needs. It also caches the
 * gallery renderer objects and their index, which are resolved through the shared
 * GlobalAttributes. Getters fall back to getDefaults() whenever no gallery object is cached. An
 * owner registered through subscribe is told about Text changes and is used when moving the series
 * within its collection. The value -1 marks an index, gallery index or original position that has
 * not been assigned yet, and setSeriesIndex, getDisplayName and reset all rely on that marker.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.server.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ma;

public class SeriesAttributes extends PointAttributes implements SelectedItem, Updatable, Scalable, LabelHolder, Attachable, ma {
	/**
	 * Set only by subscribe and assignFrom. When it is a SeriesAttributesCollection, the insert
	 * and append methods can reorder the series; any owner receives Text updates.
	 */
	private AttributeOwner owner;
	/**
	 * Set to -1 until first assigned, then kept by setSeriesIndex. getDisplayName numbers the
	 * series from it plus one.
	 */
	private Int32 originalPosition;
	private IGalleryType galleryType;
	private IGalleryTypeEx galleryTypeEx;
	private Int32 galleryIndex;      // Index of render object in gallery

    /** 
     * The default Constructor with no parameters.
	 */
    public SeriesAttributes() {
		// The Int32 fields are created first and then set to -1 through assign, because the other
		// methods update them in place.
		this.owner = null;
		this.galleryType = null;
		this.galleryTypeEx = null;
		this.galleryIndex = new Int32(0);
		this.originalPosition = new Int32(0);
		this.galleryIndex.assign(Int32.opUnaryNegation(new Int32(1)));
		this.originalPosition.assign(Int32.opUnaryNegation(new Int32(1)));
	}

    /** 
     * Initializes a new instance of the SeriesAttributes class.
	 *  
     *  @param parent The parent ChartModel.
     *  @param index The index of the series.
	 */
	public SeriesAttributes(ChartModel parent, Int32 index)
	{
		super(parent);
		this.owner = null;
		this.galleryType = null;
		this.galleryTypeEx = null;
		this.galleryIndex = new Int32(0);
		this.originalPosition = new Int32(0);
		this.galleryIndex.assign(Int32.opUnaryNegation(new Int32(1)));
		setIndex(index);
		// originalPosition starts equal to the given index, so setSeriesIndex will not overwrite
		// it later.
		this.originalPosition.assign(index);
	}

	@Override
	protected void releaseResources()
	{
		try {
			// Only galleryType is disposed; galleryTypeEx is just dropped. The finally block makes
			// sure the base class releases its resources even if disposal throws.
			ChartRenderUtils.disposeObject((Object)this.galleryType);
			this.galleryType = null;
			this.galleryTypeEx = null;
		} finally {
			super.releaseResources();
		}
	}

	public IGalleryType getGalleryType() {
		// Whether galleryType is null decides the fallback for all three gallery getters, so a
		// series without a resolved gallery uses the defaults' type, extension and index together.
		return (Object.equal(this.galleryType, (IGalleryType)null).mValue) ? getDefaults().galleryType : this.galleryType;
	}

	public IGalleryTypeEx getGalleryTypeEx() {
		// Tests galleryType, not galleryTypeEx, so the extension comes from the defaults exactly
		// when the type does.
		return (Object.equal(this.galleryType, (IGalleryType)null).mValue) ? getDefaults().galleryTypeEx : this.galleryTypeEx;
	}

	public GalleryProp.Underlying getGalleryProp() {
		// Both this and getGalleryValue read the gallery type and index through the getters, so
		// they follow the same fallback to the defaults.
		return getGalleryType().getProp(getGalleryIndex().copy());
	}
	
	public Int32 getGalleryValue() {
		return getGalleryType().getValue(getGalleryIndex().copy());
	}

	public Int32 getGalleryIndex() {
		return (Object.equal(this.galleryType, (IGalleryType)null).mValue) ? getDefaults().galleryIndex : this.galleryIndex;
	}

	/** Indicates whether the gallery is active for the parent chart.*/
	public Boolean isGalleryActive() {
		Object parent = (Object)getParentModel();

		// Active only when the parent model is enabled and the parent, seen as a ChartContext,
		// reports itself active.
		Boolean activeFromPart = new Boolean(getParentModel().isEnabled().mValue && ((parent instanceof ChartContext) ? ((ChartContext)parent) : (ChartContext)null).isActive().mValue);
		
		return activeFromPart;
	}

	/** Gets or sets a value that specifies how the series is drawn.*/
	public Gallery.Underlying getGallery() {
		return (Gallery.Underlying)getAttributeValue(AttributeCode.Gallery.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void setGallery(Gallery.Underlying value) {
		// With a parent, the change goes through the shared GlobalAttributes, which is passed the
		// current active state. Without a parent, only the raw attribute is stored and no gallery
		// type is resolved until attachParent runs.
		if( Object.notEqual(getParentModel(), (ChartModel)null).mValue ) {
			((GlobalAttributes)(getDefaults().globalAttributes)).setGallery(this, value.copy(), isGalleryActive().copyBoolean());
		} else {
			setAttributeValue(AttributeCode.Gallery.mUnderlyingValue.copy(), value.copy());
		}
	}

	/** Gets the X axis associated with the current series.*/
    public AxisX getAxisX() {
		return (AxisX)getAttributeValue(AttributeCode.AxisX.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void setAxisX(AxisX value) {
		setAttributeValue(AttributeCode.AxisX.mUnderlyingValue.copy(), value);
		// Changing the X axis requests a size change and an invalidation. The Y axis setter below
		// also requests a scale recalculation.
		invalidate(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	/** Gets the Y axis associated with the current series.*/
	public AxisY getAxisY() {
		return (AxisY)getAttributeValue(AttributeCode.AxisY.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void setAxisY(AxisY value) {
		setAttributeValue(AttributeCode.AxisY.mUnderlyingValue.copy(), value);
		invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
	}

	/** Gets the pane associated with the current series.*/   
	public Pane getPane() {
		// The pane is not stored on the series itself; it is taken from whichever Y axis the
		// series currently resolves to.
		AxisY panOwner = (AxisY)getAttributeValue(AttributeCode.AxisY.mUnderlyingValue.copy(), new Boolean(true));

		return panOwner.getPane();
	}

	public void setPane(Pane value) {
		// A null pane clears the Y axis attribute, so the series goes back to the default axis and
		// pane.
		if( Pane.isEqual(value, (Pane)null).mValue ) {
			clearAttribute(AttributeCode.AxisY.mUnderlyingValue.copy());
			invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
		} else {
			// Read with false, as the ShouldSerialize methods do, to get only the axis set on this
			// series.
			AxisY axisy = (AxisY)getAttributeValue(AttributeCode.AxisY.mUnderlyingValue.copy(), new Boolean(false));

			// The axis is replaced only when no axis is set or the set axis belongs to another
			// pane, so a series already on the target pane keeps its own axis. Otherwise it is
			// moved to that pane's first Y axis.
			if( AxisY.isEqual(axisy, (AxisY)null).mValue || Pane.isNotEqual(axisy.getPane(), value).mValue ) {
				AxisY panOwner = value.getAxes().getItemAxisY(new Int32(0));

				setAttributeValue(AttributeCode.AxisY.mUnderlyingValue.copy(), panOwner);
				invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
			}
		}
	}

	/** Gets or specifies whether the points of the series are stacked.*/
	public Boolean getStacked() {
		// Any stacking mode other than No reads as true.
		return Stacked.Underlying.isNotEqual(((Stacked.Underlying)getAttributeValue(AttributeCode.Stacked.mUnderlyingValue.copy(), new Boolean(true))).copy(), Stacked.No.mUnderlyingValue);
	}

	public void setStacked(Boolean value) {
		// true is always stored as Normal, so writing back a value read from another stacking mode
		// changes that mode to Normal.
		setAttributeValue(AttributeCode.Stacked.mUnderlyingValue.copy(), ((value.mValue) ? Stacked.Normal.mUnderlyingValue : Stacked.No.mUnderlyingValue).copy());
		invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.LegendBox.mUnderlyingValue).copy());
	}

	/** Controls whether markers for a series are rendered for each point or only a subset of points.*/
	public Int16 getMarkerStep() {
		return (Int16)getAttributeValue(AttributeCode.MarkerStep.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void setMarkerStep(Int16 value) {
		setAttributeValue(AttributeCode.MarkerStep.mUnderlyingValue.copy(), value.copy());
		invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}

	/** Indicates whether the series is visible.*/
	public Boolean isVisible() {
		// The series' own flag is combined with its pane: for example, own flag true with a hidden
		// pane gives false. If there is no pane, the own flag is returned unchanged.
		Boolean visible_Clone = ((Boolean)getAttributeValue(AttributeCode.Visible.mUnderlyingValue.copy(), new Boolean(true))).copyBoolean();
		Pane pane = getPane();

		if( Pane.isNotEqual(pane, (Pane)null).mValue ) {
			(visible_Clone).setBool(new Boolean(visible_Clone.mValue && pane.isVisible().mValue));
		}

		return visible_Clone;
	}

	public void setVisible(Boolean value) {
		setAttributeValue(AttributeCode.Visible.mUnderlyingValue.copy(), value.copyBoolean());
		// Visibility affects layout, scale and the whole chart, so it requests the widest set of
		// repaint flags among these setters.
		invalidate(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
	}

	/** Gets or sets the series primary color.*/
	@Override
	public Color getColor() {
		return ((Color)getAttributeValue(AttributeCode.Color.mUnderlyingValue.copy(), new Boolean(true)));
	}

	@Override
	public void setColor(Color value) {
		// An empty color is stored as null rather than as a value.
		setAttributeValue(AttributeCode.Color.mUnderlyingValue.copy(), ((Boolean.negate(value.isEmpty())).mValue) ? value : (Object)null);
		invalidate(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
	}

	/** Sets or retrieves the font to be used for marker text in the current series.*/
	public Font getMarkerFont() {
		return (Font)getAttributeValue(AttributeCode.MarkerFont.mUnderlyingValue.copy(), new Boolean(true));
	}

	public void setMarkerFont(Font value) {
		setAttributeValue(AttributeCode.MarkerFont.mUnderlyingValue.copy(), value);
		invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}
	
	/** Gets the original position of the series.*/
	public Int32 getOriginalPosition() {
		// Returns the field object itself, not a copy, so a caller that changes it changes this
		// series. reset swaps in a new object, after which earlier references stop following the
		// series.
		return this.originalPosition;
	}

	public void setOriginalPosition(Int32 value) {
		this.originalPosition.assign(value);
		// A new original position triggers a ReorderSeries repaint.
		invalidate(RepaintFlags.ReorderSeries.mUnderlyingValue.copy());
	}

	@Override
	public void attachParent(ChartModel parent) {
		super.setParentModel(parent);
		// If this series has its own Gallery value, the gallery objects are resolved again under
		// the new parent. The gallery's Int32 value is used as the gallery index.
		Object oO = getAttributeValue(AttributeCode.Gallery.mUnderlyingValue.copy(), new Boolean(false));
		if( Object.notEqual(oO, (Object)null).mValue ) {
			Gallery.Underlying galleryType = ((Gallery.Underlying)oO).copy();
			setGalleryType(galleryType.copy(), Gallery.Underlying.toInt32(galleryType.copy()), (IGalleryType)null, (IGalleryTypeEx)null);
		}

		// chart is null when the parent is not a Chart. The conversions below dereference it
		// whenever an axis is stored as a Point.
		Chart chart = ((parent instanceof Chart) ? ((Chart)parent) : (Chart)null);

		// Convert axis to local if in context
		oO = getAttributeValue(AttributeCode.AxisY.mUnderlyingValue.copy(), new Boolean(false));
		if( Object.notEqual(oO, (Object)null).mValue && new Boolean(oO instanceof com.belnevo.sfxnet.internal.Point).mValue ) {
			com.belnevo.sfxnet.internal.Point point = ((com.belnevo.sfxnet.internal.Point)oO).copy();

			// A Y axis stored as a Point is replaced by a real axis object: X picks the pane and Y
			// picks the Y axis inside that pane.
			setAttributeValue(AttributeCode.AxisY.mUnderlyingValue.copy(), chart.getPanes().getItemPane(point.getX().copy()).getAxes().getItemAxisY(point.getY().copy()));
		}

		// Convert axis to local if in context
		oO = getAttributeValue(AttributeCode.AxisX.mUnderlyingValue.copy(), new Boolean(false));
		if( Object.notEqual(oO, (Object)null).mValue && new Boolean(oO instanceof com.belnevo.sfxnet.internal.Point).mValue ) {
			com.belnevo.sfxnet.internal.Point point = ((com.belnevo.sfxnet.internal.Point)oO).copy();

			// For the X axis only the Point's Y is used, as an index into the chart's X axis
			// collection.
			setAttributeValue(AttributeCode.AxisX.mUnderlyingValue.copy(), chart.getAxisXCollection().getItemAxisX(point.getY().copy()));
		}
	}

	public void setSeriesIndex(Int32 index) {
		// Each value is set only while it still holds -1, so the first index assigned wins. Later
		// calls leave an existing position and index unchanged.
		if( Int32.equal(this.originalPosition, Int32.opUnaryNegation(new Int32(1))).mValue ) {
			this.originalPosition.assign(index);
		}
		if( Int32.equal(getIndex(), Int32.opUnaryNegation(new Int32(1))).mValue ) {
			setIndex(index);
		}
	}

	public void subscribe (AttributeOwner owner) {
		this.owner = owner;
	}

	@Override
	public void saveState (Boolean partial, PersistableContext dest) {
		// The property carries the current original position, with getIndex() as the other value
		// passed to its constructor.
		PersistableContext.Property property = new PersistableContext.Property(new String("OriginalPosition"), this.originalPosition, getIndex());
		dest.exchange(property).hd();
		// Reads the property's value back after the exchange, so a value supplied by the context
		// replaces originalPosition.
		this.originalPosition.assign(property.value);
		saveAttributes(partial.copyBoolean(), dest);
	}

	@Override
	public void dispose() {
		releaseResources();
	}

	public Int32 getNumSeriesPaint() {
		// Asks the gallery type for NumSeriesPaint at this gallery index. Any result that is not
		// an Int32 falls back to the gallery value.
		Object result = getGalleryType().getAttribute(getGalleryIndex().copy(), GalleryAttribute.NumSeriesPaint.mUnderlyingValue.copy(), (Object)null, (ChartBase)null);
		if( result instanceof Int32 ) {
			return (Int32)result;
		} else {
			return getGalleryValue();
		}
	}

	@Override
	public void reset() {
		super.reset();
		// New Int32 objects replace the old ones instead of being assigned in place, so references
		// obtained before the reset keep their old values.
		this.galleryIndex = new Int32();
		this.galleryIndex.assign(Int32.opUnaryNegation(new Int32(1)));
		this.originalPosition = new Int32();
		this.originalPosition.assign(Int32.opUnaryNegation(new Int32(1)));
	}

	public void setGalleryType(Gallery.Underlying type, Int32 nGalleryIndex, IGalleryType galleryType, IGalleryTypeEx galleryTypeEx) {
		// If no gallery type is given, one is looked up through GlobalAttributes from the Gallery
		// value. Both the type and its extension are taken from that lookup.
		if( Object.equal(galleryType, (IGalleryType)null).mValue ) {
			GlobalAttributes global = (GlobalAttributes)(getDefaults().globalAttributes);
			GlobalAttributes.GalleryEntry gallery = new GlobalAttributes.GalleryEntry(type, galleryType, galleryTypeEx);
			global.resolveGallery(gallery);
			galleryType = gallery.galleryType;
			galleryTypeEx = gallery.galleryTypeEx;
		}
		// The cached objects and index are updated only when storing the Gallery attribute returns
		// true. Otherwise the previous gallery objects stay in place.
		if( setAttributeValue(AttributeCode.Gallery.mUnderlyingValue.copy(), type.copy()).mValue ) {
			this.galleryTypeEx = galleryTypeEx;
			this.galleryType = galleryType;
			this.galleryIndex.assign(nGalleryIndex);
		}
	}

    @Override
	public Boolean setAttributeValue(AttributeCode.Underlying prop, Object value) {
		// A Text change is passed on to the owner as the item text at this series' index, before
		// the base class stores it.
		if (AttributeCode.Underlying.isEqual(prop, AttributeCode.Text.mUnderlyingValue).mValue && Object.notEqual(this.owner, (AttributeOwner)null).mValue) {
			this.owner.setItemText(getIndex().eI(), ((String)(value)));
		}
		return super.setAttributeValue(prop.copy(), value);
	}

	@Override
	public Boolean clearAttribute(AttributeCode.Underlying prop) {
		if (AttributeCode.Underlying.isEqual(prop, AttributeCode.Text.mUnderlyingValue).mValue && Object.notEqual(this.owner, (AttributeOwner)null).mValue) {
			// Clearing Text sets the owner's item text to the empty string.
			this.owner.setItemText(getIndex().eI(), String.Empty);
		}
		else if (AttributeCode.Underlying.isEqual(prop, AttributeCode.Gallery.mUnderlyingValue).mValue) {
			// Clearing Gallery also drops the cached objects and sets the index to -1, so the
			// gallery getters fall back to the defaults.
			this.galleryTypeEx = (IGalleryTypeEx)null;
			this.galleryType = (IGalleryType)null;
			this.galleryIndex.assign(Int32.opUnaryNegation(new Int32(1)));
		}
		return super.clearAttribute(prop.copy());
	}

    @Override
	public Boolean applyTo(AttributeFilter filter) {
		// Saves the filter's gallery before the base class applies this series to it, so a change
		// can be detected afterwards.
		Gallery.Underlying gallery = filter.gallery.copy();
		Boolean value = ((super.applyTo(filter)).hd());
		// Only when the base call succeeds and has changed the filter's gallery are the matching
		// type, extension, properties and index copied in. This keeps the filter's gallery objects
		// consistent with its new gallery.
		if (value.mValue && Gallery.Underlying.isNotEqual(gallery, filter.gallery).mValue) {
			filter.galleryTypeEx = getGalleryTypeEx();
			filter.galleryType = getGalleryType();
			filter.galleryProp.assign(getGalleryProp());
			filter.galleryIndex.an(getGalleryIndex());
		}
		return value;
	}

    @Override
	public String getDisplayName() {
		// A series whose index is still -1 is shown as New Series, whatever its label.
		if (Int32.equal(getIndex(), Int32.opUnaryNegation(new Int32(1))).mValue) {
			return new String("New Series");
		}
		String text = getLabel();
		if (Boolean.negate(String.IsNullOrEmpty(text)).mValue) {
			return text;
		}

		CultureInfo format = (CultureInfo)null;
		String fmt = (String)null;
        // With a parent, the mask is localized and formatted with the parent's culture. Without
        // one, the built-in mask and a null culture are used.
        if (Object.notEqual(getParentModel(), (ChartModel)null).mValue) {
			format = getParentModel().getCulture();
			fmt = getParentModel().localize(new String("LegMask.Series"));
		}
		else {
			fmt = new String("Series #{0}");
		}
		// Numbered from one: an original position of 2 gives Series #3 with the built-in mask.
		return String.b(format, fmt, new Object[] { Int32.opAddition(this.originalPosition, new Int32(1)) });
	}

	/** Inserts the series at the beginning of the series collection.*/
	public void insertIntoCollection() {
		SeriesAttributesCollection sac = (this.owner instanceof SeriesAttributesCollection) ? (SeriesAttributesCollection)this.owner : (SeriesAttributesCollection)null;
		// Reordering needs the owner to be a SeriesAttributesCollection; any other owner, or none,
		// causes the ErrInvalidSeries exception.
		if( SeriesAttributesCollection.isEqual(sac, (SeriesAttributesCollection)null).mValue ) {
			com.belnevo.sfxnet.internal.ad ex = new com.belnevo.sfxnet.internal.ad(Chart.getString(new String("ErrInvalidSeries")));

			throw ex;
		}

		// The series is removed first so that it does not appear twice after being inserted at
		// position 0.
		sac.remove(this);
		sac.insert(new Int32(0), this);
	}

	/** Appends this series at the end of the series collection.*/
	public void appendToCollection() {
		SeriesAttributesCollection sac = (this.owner instanceof SeriesAttributesCollection) ? (SeriesAttributesCollection)this.owner : (SeriesAttributesCollection)null;
		if( SeriesAttributesCollection.isEqual(sac, (SeriesAttributesCollection)null).mValue ) {
			com.belnevo.sfxnet.internal.ad ex = new com.belnevo.sfxnet.internal.ad(Chart.getString(new String("ErrInvalidSeries")));

			throw ex;
		}
		// Remove and then Add moves the series to the end, even if it was already in the
		// collection.
		sac.remove(this);
		sac.Add(this);
	}

	/** Draws the marker of this series, optionally with a point label, at the given location.*/
	public void drawSeries(com.belnevo.sfxnet.internal.i gr, com.belnevo.sfxnet.internal.Point location, Int32 yOfs, Int32 type, Boolean active) {
		Object parent = (Object)getParentModel();
		// The layout is built on the parent Chart, or on null if the parent is not a Chart, and
		// draws through the given graphics object wrapped as its data source.
		ChartLabelLayout la = new ChartLabelLayout((parent instanceof Chart) ? ((Chart)parent) : (Chart)null, new Boolean(false), new Boolean(true));

		la.dataSource = new GraphicsWrapper(gr);
		la.prepareLayout(new Boolean(false));
		// The layout's X offset is set to this series' index, and that offset selects the series
		// passed to applyDynamicSeries and paintPointLabel.
		la.offsetX.an(getIndex());

		la.applyDynamicSeries(la.offsetX.eI());
        // A yOfs of -1 skips the point label. Any other value is used as the Y offset and the
        // label is painted.
        if (Int32.notEqual(yOfs, Int32.opUnaryNegation(new Int32(1))).mValue) {
			la.offsetY.an(yOfs);
			la.paintPointLabel(la.offsetX.eI(), yOfs.copy(), new Boolean(true));
		}

		// The marker shape comes from type narrowed to Int16. The same type is also passed to
		// paintMarkers.
		la.dataSeries.markerShape.i(Int16.be(type));
		la.updatePaintStyles(new Boolean(false));
		la.paintMarkers(location.getX().copy(), location.getY().copy(), type.copy(), new Int32(0), active.copyBoolean());

		// The layout is released after painting, because it is created fresh on every call.
		la.releaseResources();
	}

	public Boolean ShouldSerializeStacked() {
		// Each of these three checks reads with false, so it is true only when this series holds
		// its own value.
		return Object.notEqual(getAttributeValue(AttributeCode.Stacked.mUnderlyingValue.copy(), new Boolean(false)), (Object)null);
	}

	public Boolean ShouldSerializeGallery() {
		return Object.notEqual(getAttributeValue(AttributeCode.Gallery.mUnderlyingValue.copy(), new Boolean(false)), (Object)null);
	}

	public Boolean ShouldSerializeMarkerStep() {
		return Object.notEqual(getAttributeValue(AttributeCode.MarkerStep.mUnderlyingValue.copy(), new Boolean(false)), (Object)null);
	}

	public Boolean ShouldSerializeAxisY() {
		return Int32.s(getAxisY().getIndex(), new Int32(0));
	}

	public Boolean ShouldSerializePane() {
		// The pane is serialized only when it is not the first one, that is, when its index is not
		// 0.
		return Int32.notEqual(getPane().getIndex(), new Int32(0));
	}

	@Override
	public Object assignFrom(Object obj) {
		// The owner and the gallery objects are shared with the source by reference. The two Int32
		// fields are copied into this series' own objects with assign.
		super.assignFrom((SeriesAttributes)obj);
		this.owner = ((SeriesAttributes)obj).owner;
		this.galleryType = ((SeriesAttributes)obj).galleryType;
		this.galleryTypeEx = ((SeriesAttributes)obj).galleryTypeEx;
		this.galleryIndex.assign(((SeriesAttributes)obj).galleryIndex);
		this.originalPosition.assign(((SeriesAttributes)obj).originalPosition);
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}

}
