/*
 * Keeps the per-series chart settings (gallery, axes, pane, stacking, marker step and font,
 * visibility, color and position) on top of the point attributes it extends. Each setter stores
 * its value under an attribute code and then requests a repaint whose flags match how far the
 * change reaches. Gallery state is split between a stored Gallery code and three override fields,
 * and whether the type override is set decides if getGalleryType, getGalleryTypeEx and
 * getGalleryIndex read the overrides or getDefaults(). Attaching through onEvent turns a stored
 * gallery code into resolved types and index-pair axis placeholders into real axes, and
 * onIndexChanged then fills the index and original position once. Text changes are mirrored into
 * an attached ItemSetter, which insertIntoCollection and addToCollection also require to be a
 * SeriesAttributesCollection.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.InvalidOperationException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SeriesAttributes extends PointAttributes implements IndexSettable, DrawListener, ValueHolder, FormatSource, FormatHost, Labeled, Disposable, Serializable {
  /**
   * Receives series text through setItem at this series' index, and is the collection that
   * insertIntoCollection and addToCollection move the series within; set only through apply,
   * copyFrom or deserialization.
   */
  private ItemSetter collection = (ItemSetter) null;
  /**
   * When null, the gallery getters read getDefaults() instead of the three override fields;
   * applyGalleryState sets it, and removeAttribute(Gallery) and releaseResources clear it.
   */
  private IGalleryType galleryTypeOverride = (IGalleryType) null;
  private IGalleryTypeEx galleryTypeExOverride = (IGalleryTypeEx) null;
  /**
   * Gallery index used together with the override types; -1 while no series-specific gallery is
   * applied.
   */
  private Int32 galleryIndexValue = new Int32(0);
  /**
   * Position the series was first placed at, used for the default display name, ordering and
   * isActive; -1 means not placed yet.
   */
  private Int32 originalPosition = new Int32(0);
  private static final long serialVersionUID = 1288069337L;

  public SeriesAttributes() {
    // -1 marks a value that has not been assigned yet
    this.galleryIndexValue.assign(Int32.negate(new Int32(1)));
    // The constructor that takes no owner leaves the index untouched, so only originalPosition and
    // the gallery index start at -1.
    this.originalPosition.assign(Int32.negate(new Int32(1)));
  }

  /**
   * For example, new SeriesAttributes(owner, 2) gives index 2 and originalPosition 2, while the
   * gallery index stays -1 until a gallery is applied.
   */
  public SeriesAttributes(ChartOwner owner, Int32 index) {
    super((ChartContext)owner);
    this.galleryIndexValue.assign(Int32.negate(new Int32(1)));
    this.setIndex(index);
    this.originalPosition.assign(index);
  }

  /** The chart-wide attributes (the global attributes' data) a series falls back to. */
  public AttributesData getDefaults() { return getPointData(); }

  // Falls back to the chart-wide gallery when this series has none of its own
  public IGalleryType getGalleryType() {
    com.belnevo.sfxnet.System.Object override = (com.belnevo.sfxnet.System.Object) this.galleryTypeOverride;
    return com.belnevo.sfxnet.System.Object.opEquality(override, (com.belnevo.sfxnet.System.Object) ((IGalleryType) null)).mValue ? getDefaults().galleryType : this.galleryTypeOverride;
  }

  /**
   * The choice hangs on galleryTypeOverride, not on the Ex field, so the Ex override is returned
   * only while the plain type override is set; applyGalleryState and removeAttribute always set or
   * clear the two together.
   */
  public IGalleryTypeEx getGalleryTypeEx() {
    com.belnevo.sfxnet.System.Object override = (com.belnevo.sfxnet.System.Object) this.galleryTypeOverride;
    return com.belnevo.sfxnet.System.Object.opEquality(override, (com.belnevo.sfxnet.System.Object) ((IGalleryType) null)).mValue ? getDefaults().galleryTypeEx : this.galleryTypeExOverride;
  }

  /**
   * Uses getGalleryType and getGalleryIndex together, so the properties come from the defaults or
   * from the overrides as a pair.
   */
  public GalleryProp.Underlying getGalleryProp() {
    return this.getGalleryType().getProp(this.getGalleryIndex().copy());
  }
  public GalleryProp.Underlying getGalleryProps() { return getGalleryProp(); }
  public GalleryProp.Underlying getGalleryProperties() { return getGalleryProp(); }

  public Int32 getGalleryValue() {
    return this.getGalleryType().getItem(this.getGalleryIndex().copy());
  }

  /**
   * Tied to the same override check as the type getters, so a series without its own gallery
   * reports the chart-wide index even if galleryIndexValue holds a value.
   */
  public Int32 getGalleryIndex() {
    com.belnevo.sfxnet.System.Object override = (com.belnevo.sfxnet.System.Object) this.galleryTypeOverride;
    return com.belnevo.sfxnet.System.Object.opEquality(override, (com.belnevo.sfxnet.System.Object) ((IGalleryType) null)).mValue ? getDefaults().galleryIndex : this.galleryIndexValue;
  }

  /**
   * True only when the owner is a ChartContext that reports itself active; setGallery passes this
   * on to the global attributes.
   */
  public com.belnevo.sfxnet.System.Boolean isGalleryLinked() {
    com.belnevo.sfxnet.System.Object owner = (com.belnevo.sfxnet.System.Object) this.getOwner();
    return new com.belnevo.sfxnet.System.Boolean(owner instanceof ChartContext && (owner instanceof ChartContext ? (ChartContext) owner : (ChartContext) null).isActive().mValue);
  }

  public Gallery.Underlying getGallery() {
    return (Gallery.Underlying) this.getAttribute(AttributeCode.Gallery.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }

  /**
   * With an owner, the global attributes apply the gallery to this series (which can resolve the
   * types); without one only the raw gallery code is stored and no types are resolved until
   * onEvent runs.
   */
  public void setGallery(Gallery.Underlying gallery) {
    if (com.belnevo.sfxnet.System.Object.opInequality(this.getOwner(), (ChartOwner) null).mValue) {
      ((GlobalAttributes) this.getDefaults().owner).applyGalleryAttributes(this, gallery.copy(), this.isGalleryLinked().copy());
    } else {
      this.setAttribute(AttributeCode.Gallery.mUnderlyingValue.copy(), gallery.copy());
    }

  }

  public AxisX getAxisX() {
    return (AxisX) this.getAttribute(AttributeCode.AxisX.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }

  public void setAxisX(AxisX axisX) {
    this.setAttribute(AttributeCode.AxisX.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) axisX);
    // Changing the X axis asks for a size change and an invalidate but no scale recalculation,
    // unlike the Y axis setter.
    this.repaint(RepaintFlags.Underlying.union(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).copy());
  }

  public AxisY getAxisY() {
    return (AxisY) this.getAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }

  public void setAxisY(AxisY axisY) {
    this.setAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) axisY);
    this.repaint(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
  }

  /**
   * Resolves the axis with the flag true and takes its pane, so the pane always follows whichever
   * Y axis getAxisY would return.
   */
  public Pane getPane() {
    return ((AxisY) this.getAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true))).getPane();
  }

  public void setPane(Pane pane) {
    // A null pane removes this series' own Y axis entry instead of storing null.
    if (Pane.opEquality(pane, (Pane) null).mValue) {
      this.removeAttribute(AttributeCode.AxisY.mUnderlyingValue.copy());
      this.repaint(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
    } else {
      AxisY axisY = (AxisY) this.getAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      // Rebind only when there is no axis yet or it belongs to another pane
      if (AxisY.opEquality(axisY, (AxisY) null).mValue || Pane.opInequality(axisY.getPane(), pane).mValue) {
        // For example, a series on axis 2 of pane 0 moved to pane 1 lands on axis 0 of pane 1,
        // while setPane(pane 0) keeps axis 2 because the pane already matches.
        AxisY itemAxisY = pane.getAxesY().getItemAxisY(new Int32(0));
        this.setAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) itemAxisY);
        this.repaint(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
      }
    }

  }

  public com.belnevo.sfxnet.System.Boolean isStacked() {
    // Any stacking value other than No counts as stacked.
    return Stacked.Underlying.opInequality(((Stacked.Underlying) this.getAttribute(AttributeCode.Stacked.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true))).copy(), Stacked.No.mUnderlyingValue);
  }

  public void setStacked(com.belnevo.sfxnet.System.Boolean stacked) {
    // Only Normal or No can be stored through this setter; other Stacked values have to be set
    // through setAttribute.
    this.setAttribute(AttributeCode.Stacked.mUnderlyingValue.copy(), stacked.mValue ? Stacked.Normal.mUnderlyingValue.copy() : Stacked.No.mUnderlyingValue.copy());
    // The legend box is repainted as well, since stacking changes the layout beyond the plot area.
    this.repaint(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue), RepaintFlags.LegendBox.mUnderlyingValue).copy());
  }

  public Int16 getMarkerStep() {
    return (Int16) this.getAttribute(AttributeCode.MarkerStep.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }

  public void setMarkerStep(Int16 step) {
    this.setAttribute(AttributeCode.MarkerStep.mUnderlyingValue.copy(), step.copy());
    this.repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }

  public com.belnevo.sfxnet.System.Boolean isVisible() {
    // The stored flag is ANDed with the pane's visibility; for example, a series set visible on a
    // hidden pane reports false, yet setVisible(true) still stores true.
    com.belnevo.sfxnet.System.Boolean visible = ((com.belnevo.sfxnet.System.Boolean) this.getAttribute(AttributeCode.Visible.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true))).copy();
    Pane pane = this.getPane();
    if (Pane.opInequality(pane, (Pane) null).mValue) {
      visible.assign(new com.belnevo.sfxnet.System.Boolean(visible.mValue && pane.isVisible().mValue));
    }

    return visible;
  }

  public void setVisible(com.belnevo.sfxnet.System.Boolean visible) {
    this.setAttribute(AttributeCode.Visible.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) visible.copy());
    // Visibility changes the widest set of flags here (layout, scale and full invalidation), since
    // hiding a series can change axes and legend.
    this.repaint(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue), RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.RecalcScale.mUnderlyingValue).copy());
  }

  @Override
  public Color getColor() {
    return (Color) this.getAttribute(AttributeCode.Color.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }

  @Override
  public void setColor(Color color) {
    // An empty color is passed to setAttribute as null rather than stored as a color value.
    this.setAttribute(AttributeCode.Color.mUnderlyingValue.copy(), com.belnevo.sfxnet.System.Boolean.opLogicalNot(color.isEmpty()).mValue ? (com.belnevo.sfxnet.System.Object) color : (com.belnevo.sfxnet.System.Object) null);
    this.repaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public Font getMarkerFont() {
    return (Font) this.getAttribute(AttributeCode.MarkerFont.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }

  public void setMarkerFont(Font font) {
    this.setAttribute(AttributeCode.MarkerFont.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) font);
    this.repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }

  public Int32 getOriginalPosition() {
    return this.originalPosition;
  }

  public void setOriginalPosition(Int32 position) {
    // Assigns into the existing Int32 holder rather than replacing it, so references returned
    // earlier by getOriginalPosition see the new value.
    this.originalPosition.assign(position);
    this.repaint(RepaintFlags.ReorderSeries.mUnderlyingValue.copy());
  }

  /** The series index: the X of the attributes' position (the point index is its Y), -1 until the series is placed. */
  public Int32 getIndex() { return getXValue(); }

  /**
   * The owner constructor and onIndexChanged set the index through here.
   */
  public void setIndex(Int32 index) { setXValue(index); }

  public void repaint(RepaintFlags.Underlying flags) { requestRepaint(flags); }

  /** The series order the collection sorts and renumbers by: the original position. */
  public Int32 getOrder() { return getOriginalPosition(); }

  public void setOrder(Int32 order) { setOriginalPosition(order); }

  /**
   * Reapplying a stored gallery code with null types makes applyGalleryState resolve them through
   * the global attributes of the new owner.
   */
  @Override
  public void onEvent(ChartHost2 owner) {
    super.setOwner((ChartContext)owner);
    com.belnevo.sfxnet.System.Object gallery = this.getAttribute(AttributeCode.Gallery.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    if (com.belnevo.sfxnet.System.Object.opInequality(gallery, (com.belnevo.sfxnet.System.Object) null).mValue) {
      Gallery.Underlying underlying = ((Gallery.Underlying) gallery).copy();
      this.applyGalleryState(underlying.copy(), Gallery.Underlying.toInt32(underlying.copy()), (IGalleryType) null, (IGalleryTypeEx) null);
    }

    Chart chart = owner instanceof Chart ? (Chart) owner : (Chart) null;
    // Axis references may still be stored as index pairs; resolve them against the chart
    com.belnevo.sfxnet.System.Object axisY = this.getAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    if (com.belnevo.sfxnet.System.Object.opInequality(axisY, (com.belnevo.sfxnet.System.Object) null).mValue
        && new com.belnevo.sfxnet.System.Boolean(axisY instanceof PointD).mValue) {
      // For Y axes the X of the pair picks the pane and the Y picks the axis within it; for
      // example, (1, 2) becomes axis 2 of pane 1.
      PointD location = ((PointD) axisY).copy();
      this.setAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(),
          chart.getPanes().getItemPane(location.getX().copy()).getAxesY().getItemAxisY(location.getY().copy()));
    }

    com.belnevo.sfxnet.System.Object axisX = this.getAttribute(AttributeCode.AxisX.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    if (com.belnevo.sfxnet.System.Object.opInequality(axisX, (com.belnevo.sfxnet.System.Object) null).mValue
        && new com.belnevo.sfxnet.System.Boolean(axisX instanceof PointD).mValue) {
      // X axes come from a single chart-wide collection, so only the Y of the pair is used.
      PointD location = ((PointD) axisX).copy();
      this.setAttribute(AttributeCode.AxisX.mUnderlyingValue.copy(), chart.getAxisXCollection().getItemAxisX(location.getY().copy()));
    }

  }

  /**
   * Fills each value only while it is still -1, so the first placement sets both and later calls
   * leave them alone; for example, -1/-1 with 3 gives 3/3, and a later call with 5 changes
   * nothing.
   */
  public void onIndexChanged(Int32 index) {
    if (Int32.opEquality(this.originalPosition, Int32.negate(new Int32(1))).mValue) {
      this.originalPosition.assign(index);
    }

    if (Int32.opEquality(this.getIndex(), Int32.negate(new Int32(1))).mValue) {
      this.setIndex(index);
    }

  }

  /**
   * A series counts as active only when it has an owner and has been placed, meaning
   * originalPosition is no longer -1.
   */
  @Override
  public com.belnevo.sfxnet.System.Boolean isActive() {
    return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.opInequality(this.getOwner(), (ChartOwner) null).mValue && Int32.opInequality(this.originalPosition, Int32.negate(new Int32(1))).mValue);
  }

  /**
   * Captures the owner and the original position, which setValue replays in that order.
   */
  @Override
  public com.belnevo.sfxnet.System.Object getState() {
    return new SeriesAttributes.SeriesState(this.getOwner(), this.originalPosition.copy());
  }

  /**
   * Replays onEvent with the saved owner first, so gallery and axes are resolved, then
   * onIndexChanged with the saved position; because onIndexChanged fills only -1 values, an
   * already placed series keeps its positions.
   */
  @Override
  public void setValue(com.belnevo.sfxnet.System.Object state) {
    ((DrawListener) (this instanceof DrawListener ? this : null)).onEvent((ChartHost2)((SeriesAttributes.SeriesState) (state instanceof SeriesAttributes.SeriesState ? (SeriesAttributes.SeriesState) state : (SeriesAttributes.SeriesState) null)).owner);
    ((IndexSettable) (this instanceof IndexSettable ? this : null)).onIndexChanged(((SeriesAttributes.SeriesState) (state instanceof SeriesAttributes.SeriesState ? (SeriesAttributes.SeriesState) state : (SeriesAttributes.SeriesState) null)).index.copy());
  }

  /**
   * The labels collection also serves as the target collection for insertIntoCollection and
   * addToCollection.
   */
  public void apply(ItemSetter labels) {
    this.collection = labels;
  }

  @Override
  protected void releaseResources() {
    // The try/finally makes the base resources get released even if releasing the gallery override
    // throws.
    try {
      AttributeUtils.release((com.belnevo.sfxnet.System.Object) this.galleryTypeOverride);
      this.galleryTypeOverride = (IGalleryType) null;
      this.galleryTypeExOverride = (IGalleryTypeEx) null;
    } finally {
      super.releaseResources();
    }

  }

  @Override
  public void dispose() {
    this.releaseResources();
  }

  @Override
  public void onStateChanged(com.belnevo.sfxnet.System.Boolean loading, PersistenceHost store) {
    this.persist(loading.copy(), store);
  }

  /**
   * The chart's serializers (and onStateChanged) persist the position first, then the point
   * attributes.
   */
  @Override
  public void persist(com.belnevo.sfxnet.System.Boolean loading, PersistenceContext context) {
    // The name "OriginalPosition" is paired with both the stored position and the current index;
    // param.first is then assigned back, so whatever tryWriteInt32 leaves there becomes the
    // position before the base attributes are persisted.
    PersistenceHost store = PersistenceContextHost.of(context);
    PersistenceHost.DecimalsParam param = new PersistenceHost.DecimalsParam(new com.belnevo.sfxnet.System.String("OriginalPosition"), this.originalPosition, this.getIndex());
    store.tryWriteInt32(param).copy();
    this.originalPosition.assign(param.first);
    super.persist(loading.copy(), context);
  }

  /**
   * Asks the gallery type for NumSeriesPaint through setAttribute with a null value; when the
   * answer is not an Int32, the gallery's item value for the current index is used instead.
   */
  public Int32 getNumSeriesPaint() {
    IGalleryType galleryType = this.getGalleryType();
    com.belnevo.sfxnet.System.Object value = galleryType.setAttribute(this.getGalleryIndex().copy(), GalleryAttribute.NumSeriesPaint.mUnderlyingValue.copy(), (com.belnevo.sfxnet.System.Object) null, (ChartElement4) null);
    if (value instanceof Int32) {
      return (Int32) value;
    }
    return this.getGalleryValue();
  }

  public void setGalleryType(Gallery.Underlying gallery, Int32 index, IGalleryType galleryType, IGalleryTypeEx galleryTypeEx) { applyGalleryState(gallery, index, galleryType, galleryTypeEx); }

  /**
   * With null types the global attributes resolve them from the gallery code; the overrides and
   * index change only when setAttribute reports that the Gallery attribute was accepted, so a
   * rejected code leaves the previous gallery state intact.
   */
  public void applyGalleryState(Gallery.Underlying gallery, Int32 index, IGalleryType galleryType, IGalleryTypeEx galleryTypeEx) {
    if (com.belnevo.sfxnet.System.Object.opEquality((com.belnevo.sfxnet.System.Object) galleryType, (com.belnevo.sfxnet.System.Object) ((IGalleryType) null)).mValue) {
      GlobalAttributes attributes = (GlobalAttributes) this.getDefaults().owner;
      GlobalAttributes.GalleryState assignment = new GlobalAttributes.GalleryState(gallery, galleryType, galleryTypeEx);
      attributes.resolveGallery(assignment);
      galleryType = assignment.galleryType;
      galleryTypeEx = assignment.galleryTypeEx;
    }

    if (this.setAttribute(AttributeCode.Gallery.mUnderlyingValue.copy(), gallery.copy()).mValue) {
      this.galleryTypeExOverride = galleryTypeEx;
      this.galleryTypeOverride = galleryType;
      this.galleryIndexValue.assign(index);
    }

  }

  @Override
  public com.belnevo.sfxnet.System.Boolean setAttribute(AttributeCode.Underlying code, com.belnevo.sfxnet.System.Object value) {
    // Keep the collection's labels in sync with the series text
    if (AttributeCode.Underlying.opEquality(code, AttributeCode.Text.mUnderlyingValue).mValue
        && com.belnevo.sfxnet.System.Object.opInequality((com.belnevo.sfxnet.System.Object) this.collection, (com.belnevo.sfxnet.System.Object) null).mValue) {
      // The value is cast to a String, so a Text attribute must carry a String (or null) whenever
      // a collection is attached.
      this.collection.setItem(this.getIndex().copy(), (com.belnevo.sfxnet.System.String) value);
    }

    return super.setAttribute(code.copy(), value);
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean removeAttribute(AttributeCode.Underlying code) {
    if (AttributeCode.Underlying.opEquality(code, AttributeCode.Text.mUnderlyingValue).mValue
        && com.belnevo.sfxnet.System.Object.opInequality((com.belnevo.sfxnet.System.Object) this.collection, (com.belnevo.sfxnet.System.Object) null).mValue) {
      // Removing the text leaves an empty string in the collection rather than a gap.
      this.collection.setItem(this.getIndex().copy(), com.belnevo.sfxnet.System.String.Empty);
    } else if (AttributeCode.Underlying.opEquality(code, AttributeCode.Gallery.mUnderlyingValue).mValue) {
      // Clearing all three overrides makes the gallery getters fall back to getDefaults() again.
      this.galleryTypeExOverride = (IGalleryTypeEx) null;
      this.galleryTypeOverride = (IGalleryType) null;
      this.galleryIndexValue.assign(Int32.negate(new Int32(1)));
    }

    return super.removeAttribute(code.copy());
  }

  @Override
  public com.belnevo.sfxnet.System.Boolean copyAttributesTo(AttributesData matcher) {
    // The gallery code is captured before the base copy so that a change can be detected
    // afterwards.
    Gallery.Underlying previous = matcher.gallery.copy();
    com.belnevo.sfxnet.System.Boolean result = super.copyAttributesTo(matcher).copy();
    // Only when the copy succeeded and changed the gallery code are the resolved type objects,
    // properties and this series' own index carried over as well, so the target does not keep
    // types that belong to the old code.
    if (result.mValue && Gallery.Underlying.isNotEqual(previous, matcher.gallery).mValue) {
      matcher.galleryTypeEx = this.getGalleryTypeEx();
      matcher.galleryType = this.getGalleryType();
      matcher.galleryProps.assign(this.getGalleryProp());
      matcher.galleryIndex.assign(this.galleryIndexValue);
    }

    return result;
  }

  @Override
  public com.belnevo.sfxnet.System.String getDisplayName() {
    // Resolved in this order: an unplaced series, its own label, then a numbered default; the
    // number is originalPosition + 1, so position 2 without an owner reads "Series #3", while with
    // an owner the localized mask and the owner's culture are used.
    if (Int32.opEquality(this.getIndex(), Int32.negate(new Int32(1))).mValue) {
      return new com.belnevo.sfxnet.System.String("New Series");
    }
    com.belnevo.sfxnet.System.String label = this.getLabel();
    if (com.belnevo.sfxnet.System.Boolean.opLogicalNot(com.belnevo.sfxnet.System.String.isNullOrEmpty(label)).mValue) {
      return label;
    }
    CultureInfo culture = (CultureInfo) null;
    com.belnevo.sfxnet.System.String format = (com.belnevo.sfxnet.System.String) null;
    if (com.belnevo.sfxnet.System.Object.opInequality(this.getOwner(), (ChartOwner) null).mValue) {
      culture = this.getOwner().getCulture();
      format = this.getOwner().localize(new com.belnevo.sfxnet.System.String("LegMask.Series"));
    } else {
      culture = (CultureInfo) null;
      format = new com.belnevo.sfxnet.System.String("Series #{0}");
    }

    return com.belnevo.sfxnet.System.String.format(culture, format, new com.belnevo.sfxnet.System.Object[]{Int32.opAddition(this.originalPosition, new Int32(1))});
  }

  public void insertIntoCollection() {
    // Throws InvalidOperationException unless the attached collection is a
    // SeriesAttributesCollection; the series is removed first so it is not held twice.
    SeriesAttributesCollection seriesCollection = this.collection instanceof SeriesAttributesCollection ? (SeriesAttributesCollection) this.collection : (SeriesAttributesCollection) null;
    if (SeriesAttributesCollection.opEquality(seriesCollection, (SeriesAttributesCollection) null).mValue) {
      throw new InvalidOperationException(Chart.getResourceString(new com.belnevo.sfxnet.System.String("ErrInvalidSeries")));
    }
    seriesCollection.removeSeries(this);
    // Reinserting at index 0 moves the series to the front of the collection.
    seriesCollection.insertAt(new Int32(0), this);
  }

  public void addToCollection() {
    SeriesAttributesCollection seriesCollection = this.collection instanceof SeriesAttributesCollection ? (SeriesAttributesCollection) this.collection : (SeriesAttributesCollection) null;
    if (SeriesAttributesCollection.opEquality(seriesCollection, (SeriesAttributesCollection) null).mValue) {
      throw new InvalidOperationException(Chart.getResourceString(new com.belnevo.sfxnet.System.String("ErrInvalidSeries")));
    }
    seriesCollection.removeSeries(this);
    // Unlike insertIntoCollection, the series is put back through Add instead of at index 0.
    seriesCollection.Add(this);
  }

  public void paintMarker(GraphicsHandle graphics, PointD location, Int32 point, Int32 size, com.belnevo.sfxnet.System.Boolean highlight) {
    com.belnevo.sfxnet.System.Object owner = (com.belnevo.sfxnet.System.Object) this.getOwner();
    // A temporary hit tester for the owning chart draws a single marker outside the normal paint
    // pass; smoothing is off and the series index is taken from this series.
    ChartHitTester context = new ChartHitTester(owner instanceof Chart ? (Chart) owner : (Chart) null, new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(true));
    context.graphics = new GraphicsContext(graphics);
    context.smoothFlag.assign(new com.belnevo.sfxnet.System.Boolean(false));
    context.seriesIndex.assign(this.getIndex());
    context.setSeries(context.seriesIndex.copy());
    // -1 means no particular point
    if (Int32.opInequality(point, Int32.negate(new Int32(1))).mValue) {
      context.point.assign(point);
      context.selectPoint(context.seriesIndex.copy(), point.copy(), new com.belnevo.sfxnet.System.Boolean(true));
    }

    // The marker size is set on the context's attributes as an Int16 and passed to drawMarker
    // again as an Int32.
    context.attributes.markerSize.assign(Int16.fromInt32(size));
    // The context's own highlight is switched off, so highlighting comes only from the argument
    // passed to drawMarker.
    context.setHighlight(new com.belnevo.sfxnet.System.Boolean(false));
    context.drawMarker(location.getX().copy(), location.getY().copy(), size.copy(), new Int32(0), highlight.copy());
    context.dispose();
  }

  /**
   * This and the next method read with the flag false and ask for serialization only when this
   * series holds its own value.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeStacked() {
    com.belnevo.sfxnet.System.Object stacked = this.getAttribute(AttributeCode.Stacked.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Object.opInequality(stacked, (com.belnevo.sfxnet.System.Object) null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeGallery() {
    com.belnevo.sfxnet.System.Object gallery = this.getAttribute(AttributeCode.Gallery.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Object.opInequality(gallery, (com.belnevo.sfxnet.System.Object) null);
  }

  public com.belnevo.sfxnet.System.Boolean ShouldSerializeMarkerStep() {
    com.belnevo.sfxnet.System.Object markerStep = this.getAttribute(AttributeCode.MarkerStep.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Object.opInequality(markerStep, (com.belnevo.sfxnet.System.Object) null);
  }

  /**
   * Axis index 0 is treated as the default and is not serialized; for example, a series on axis 1
   * serializes its axis.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializeAxisY() {
    AxisY axisY = this.getAxisY();
    Int32 index = axisY.getIndex();
    Int32 zero = new Int32(0);
    return Int32.opInequality(index, zero);
  }

  /**
   * Pane index 0 is likewise left out; only series on another pane serialize it.
   */
  public com.belnevo.sfxnet.System.Boolean ShouldSerializePane() {
    Pane pane = this.getPane();
    Int32 index = pane.getIndex();
    Int32 zero = new Int32(0);
    return Int32.opInequality(index, zero);
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
    super.copyFrom((SeriesAttributes) source);
    this.collection = ((SeriesAttributes) source).collection;
    this.galleryTypeOverride = ((SeriesAttributes) source).galleryTypeOverride;
    this.galleryTypeExOverride = ((SeriesAttributes) source).galleryTypeExOverride;
    this.galleryIndexValue.assign(((SeriesAttributes) source).galleryIndexValue);
    this.originalPosition.assign(((SeriesAttributes) source).originalPosition);
    return (com.belnevo.sfxnet.System.Object) this;
  }

  @Override
  public void reinitialize() {
    super.reinitialize();
    // The two Int32 fields get new holders, which readObject also relies on before overwriting
    // them from the stream.
    this.initFields();
  }

  @Override
  public void initFields() {
    this.galleryIndexValue = new Int32();
    this.originalPosition = new Int32();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  /**
   * Pairs an owner with a series position for getState and setValue; the custom serialization
   * writes only the index.
   */
  public static class SeriesState extends com.belnevo.sfxnet.System.Object implements Serializable {
    public ChartOwner owner = (ChartOwner) null;
    public Int32 index = new Int32(0);
    private static final long serialVersionUID = 1637175100L;

    public SeriesState(ChartOwner owner, Int32 index) {
      this.owner = owner;
      this.index.assign(index);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
      super.copyFrom((SeriesAttributes.SeriesState) source);
      this.owner = ((SeriesAttributes.SeriesState) source).owner;
      this.index.assign(((SeriesAttributes.SeriesState) source).index);
      return (com.belnevo.sfxnet.System.Object) this;
    }

    @Override
    public void reinitialize() {
      super.reinitialize();
      this.resetIndex();
    }

    public void resetIndex() {
      this.index = new Int32();
    }

    /**
     * A leading 0 byte and then the index; the owner is not written, so a deserialized state has a
     * null owner.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.write(0);
      stream.writeObject(this.index);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int version = 0;
      // The leading byte is read only to keep the stream in step with writeObject.
      version = stream.readByte();
      this.resetIndex();
      this.index = (Int32) stream.readObject();
    }
  }

  /**
   * A leading 0 byte followed by five fields, whose order readObject must match exactly.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.write(0);
    stream.writeObject(this.collection);
    stream.writeObject(this.galleryTypeOverride);
    stream.writeObject(this.galleryTypeExOverride);
    stream.writeObject(this.galleryIndexValue);
    stream.writeObject(this.originalPosition);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    int version = 0;
    version = stream.readByte();
    // Fresh holders come first; the stream values then replace both Int32 fields entirely.
    this.initFields();
    this.collection = (ItemSetter) stream.readObject();
    this.galleryTypeOverride = (IGalleryType) stream.readObject();
    this.galleryTypeExOverride = (IGalleryTypeEx) stream.readObject();
    this.galleryIndexValue = (Int32) stream.readObject();
    this.originalPosition = (Int32) stream.readObject();
  }

  /** Re-reads the links that depend on the owner: deferred flags, the URL link, axis placeholders. */
  public void refreshLinks() { onOwnerChanged(getOwner()); }
}
