/*
 * Models one region of a map gallery: its name, original SVG label, shape and text annotations,
 * its place in a level hierarchy (level plus a parent index into the gallery's element
 * collection), a value array, and the chart row and column (point number and winner series) it is
 * drawn from. Chart lookups such as attributes, tooltips and label formats go through the
 * gallery's map and chart, so most methods need the gallery set. The persist method saves and
 * restores the same fields in both directions. handleCommand, beginUpdate and endUpdate turn user
 * actions into selection, drill-down or point-attribute changes.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.annotation.GroupAnnotation;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.ChartElement3;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.GridPosition;
import com.belnevo.pelvorix.server.internal.ChartHost;
import com.belnevo.pelvorix.server.internal.Command;
import com.belnevo.pelvorix.server.internal.CommandId;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.pelvorix.server.internal.DataPointAttributes;
import com.belnevo.pelvorix.server.internal.FileContents;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.HitType;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.pelvorix.server.internal.Link;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.maps.internal.MapDoubleArray;
import com.belnevo.pelvorix.server.maps.internal.MapElement2;
import com.belnevo.pelvorix.server.maps.internal.MapToggleable;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * Only the no-argument constructor leaves the gallery null; the update pair, the command handler,
 * the string and value lookups and the link helpers all dereference it, so an element made that
 * way needs setGallery before those calls.
 */
public class MapElement extends MapElement2 implements Updatable, ChartElement3, ICloneable, com.belnevo.pelvorix.server.internal.ChangeListener
{
  /**
   * The writer is cast to GalleryOptions, so a persistence context of any other type fails here
   * with a ClassCastException before anything is exchanged.
   */
  public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { persist(flag, (GalleryOptions)writer); }
  // Saved and read back through the core's property bag (the map state) as the objects it writes do.
  public void handleChange(boolean writing, com.belnevo.pelvorix.server.internal.ChartPropertyBag bag) { persist(new com.belnevo.sfxnet.System.Boolean(writing), new PropertyBagOptions(bag)); }
  public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
  /**
   * Gives the same text as toNetString, which is the element name.
   */
  public com.belnevo.sfxnet.System.String getRawName() { return toNetString(); }
  /**
   * Matching key for the element; fillTokens substitutes it for $DataText and does nothing at all
   * while it is empty, and getString falls back to it when no chart row and column are set.
   */
  private com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String) null;
  /**
   * Label text as taken from the SVG; returned by getLabel and substituted for $SVGText.
   */
  private com.belnevo.sfxnet.System.String origSvgText = (com.belnevo.sfxnet.System.String) null;
  private Font font = (Font) null;
  /**
   * Shape annotation of the region; getBounds, applyRegionText and getValue's region colour all
   * read it.
   */
  private AnnotationBase annotationObjectRegion = (AnnotationBase) null;
  /**
   * Text annotation, which may be a single AnnotationText or a GroupAnnotation;
   * resolveTextAnnotation extracts the text part from it into annotationText.
   */
  private AnnotationBase annotationObjectText = (AnnotationBase) null;
  /**
   * Resolved text annotation; stays null until resolveTextAnnotation finds one, and every text,
   * font and visibility accessor checks it first.
   */
  private AnnotationText annotationText = (AnnotationText) null;
  /**
   * Depth of this element in the hierarchy, compared with the gallery's page index by
   * restoreLabel, getRootLink and getString.
   */
  private Int32 level = new Int32(0);
  /**
   * Index of the parent in the gallery's element collection; the walks up the hierarchy stop at
   * -1.
   */
  private Int32 parentIndex = new Int32(0);
  private MapDoubleArray values = (MapDoubleArray) null;
  private com.belnevo.sfxnet.System.String toolTip = (com.belnevo.sfxnet.System.String) null;
  /**
   * Chart row of the element; -1 means it is not bound to a chart point, which applyAttributes and
   * getString test for.
   */
  private Int32 pointNumber = new Int32(0);
  /**
   * Element-specific data point attributes; hasOwnStyle reports whether they are set, and setFont
   * writes into them when the font does not come from the SVG.
   */
  private DataPointAttributes attributesBase = (DataPointAttributes) null;
  /**
   * Chart column (series) of the element, returned by getColumn; -1 means none, and $Value is only
   * filled when it is 0 or more.
   */
  private Int32 winnerSeries = new Int32(0);
  private Color textColor = new Color();
  private com.belnevo.sfxnet.System.Boolean mTextWithPath = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Source of the element's font: FromSvg makes setFont change the text annotation, any other
   * value sends it into attributesBase.
   */
  private ElementFont.Underlying elementFont = new ElementFont.Underlying();
  private com.belnevo.sfxnet.System.Boolean showRegion = new com.belnevo.sfxnet.System.Boolean(false);
  private com.belnevo.sfxnet.System.Boolean ranRule = new com.belnevo.sfxnet.System.Boolean(false);
  private com.belnevo.sfxnet.System.Boolean zoomedTo = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Only when this is true does refreshAnnotation put this element into its annotations' tags.
   */
  private com.belnevo.sfxnet.System.Boolean isMaxDetailLevel = new com.belnevo.sfxnet.System.Boolean(false);
  private Int32 collIndex = new Int32(0);
  /**
   * Culture used to format the values for $Values and $Value; setCulture never leaves it null.
   */
  private CultureInfo culture = (CultureInfo) null;
  private MapGallery gallery = (MapGallery) null;
  /**
   * Cached display text: filled lazily from the text annotation by getTooltip, updated by
   * setTitle, and written back to the annotation by restoreLabel after applyAttributes changed it.
   */
  private com.belnevo.sfxnet.System.String backupDispText = (com.belnevo.sfxnet.System.String) null;
  /**
   * Set by applyAttributes when it replaces the label text and cleared by restoreLabel when the
   * cached text is put back.
   */
  private com.belnevo.sfxnet.System.Boolean textOverridden = new com.belnevo.sfxnet.System.Boolean(false);
  private Link link = (Link) null;

  /**
   * Sets the defaults all constructors share: -1 for point number, winner series and collection
   * index, an empty name and label, a shown region, chart-sourced font and the current culture,
   * with no gallery.
   */
  public MapElement()
  {
    this.name = com.belnevo.sfxnet.System.String.Empty;
    this.origSvgText = com.belnevo.sfxnet.System.String.Empty;
    this.font = (Font) null;
    this.annotationObjectRegion = (AnnotationBase) null;
    this.annotationObjectText = (AnnotationBase) null;
    this.annotationText = (AnnotationText) null;
    this.level = new Int32(0);
    this.parentIndex = new Int32(0);
    this.values = (MapDoubleArray) null;
    this.toolTip = (com.belnevo.sfxnet.System.String) null;
    this.pointNumber.assign(Int32.negate(new Int32(1)));
    this.attributesBase = (DataPointAttributes) null;
    this.winnerSeries.assign(Int32.negate(new Int32(1)));
    this.textColor.assign(Color.getEmpty());
    this.mTextWithPath = new com.belnevo.sfxnet.System.Boolean(false);
    this.elementFont.assign(ElementFont.FromChart.mUnderlyingValue);
    this.showRegion = new com.belnevo.sfxnet.System.Boolean(true);
    this.ranRule = new com.belnevo.sfxnet.System.Boolean(false);
    this.collIndex.assign(Int32.negate(new Int32(1)));
    this.culture = CultureInfo.getCurrentCulture();
    this.backupDispText = (com.belnevo.sfxnet.System.String) null;
    this.textOverridden = new com.belnevo.sfxnet.System.Boolean(false);
    this.zoomedTo = new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * A null culture leaves the current culture set by the defaults above in place.
   */
  public MapElement(MapGallery gallery, CultureInfo culture)
  {
    this.name = com.belnevo.sfxnet.System.String.Empty;
    this.origSvgText = com.belnevo.sfxnet.System.String.Empty;
    this.font = (Font) null;
    this.annotationObjectRegion = (AnnotationBase) null;
    this.annotationObjectText = (AnnotationBase) null;
    this.annotationText = (AnnotationText) null;
    this.level = new Int32(0);
    this.parentIndex = new Int32(0);
    this.values = (MapDoubleArray) null;
    this.toolTip = (com.belnevo.sfxnet.System.String) null;
    this.pointNumber.assign(Int32.negate(new Int32(1)));
    this.attributesBase = (DataPointAttributes) null;
    this.winnerSeries.assign(Int32.negate(new Int32(1)));
    this.textColor.assign(Color.getEmpty());
    this.mTextWithPath = new com.belnevo.sfxnet.System.Boolean(false);
    this.elementFont.assign(ElementFont.FromChart.mUnderlyingValue);
    this.showRegion = new com.belnevo.sfxnet.System.Boolean(true);
    this.ranRule = new com.belnevo.sfxnet.System.Boolean(false);
    this.collIndex.assign(Int32.negate(new Int32(1)));
    this.culture = CultureInfo.getCurrentCulture();
    this.backupDispText = (com.belnevo.sfxnet.System.String) null;
    this.textOverridden = new com.belnevo.sfxnet.System.Boolean(false);
    this.zoomedTo = new com.belnevo.sfxnet.System.Boolean(false);
    this.gallery = gallery;
    if (CultureInfo.notEqual(culture, (CultureInfo) null).mValue)
      setCulture(culture);
  }

  /**
   * Same as the gallery constructor, with the given name replacing the empty default.
   */
  public MapElement(MapGallery gallery, CultureInfo culture, com.belnevo.sfxnet.System.String name)
  {
    this.name = com.belnevo.sfxnet.System.String.Empty;
    this.origSvgText = com.belnevo.sfxnet.System.String.Empty;
    this.font = (Font) null;
    this.annotationObjectRegion = (AnnotationBase) null;
    this.annotationObjectText = (AnnotationBase) null;
    this.annotationText = (AnnotationText) null;
    this.level = new Int32(0);
    this.parentIndex = new Int32(0);
    this.values = (MapDoubleArray) null;
    this.toolTip = (com.belnevo.sfxnet.System.String) null;
    this.pointNumber.assign(Int32.negate(new Int32(1)));
    this.attributesBase = (DataPointAttributes) null;
    this.winnerSeries.assign(Int32.negate(new Int32(1)));
    this.textColor.assign(Color.getEmpty());
    this.mTextWithPath = new com.belnevo.sfxnet.System.Boolean(false);
    this.elementFont.assign(ElementFont.FromChart.mUnderlyingValue);
    this.showRegion = new com.belnevo.sfxnet.System.Boolean(true);
    this.ranRule = new com.belnevo.sfxnet.System.Boolean(false);
    this.collIndex.assign(Int32.negate(new Int32(1)));
    this.culture = CultureInfo.getCurrentCulture();
    this.backupDispText = (com.belnevo.sfxnet.System.String) null;
    this.textOverridden = new com.belnevo.sfxnet.System.Boolean(false);
    this.zoomedTo = new com.belnevo.sfxnet.System.Boolean(false);
    this.name = name;
    this.gallery = gallery;
    if (CultureInfo.notEqual(culture, (CultureInfo) null).mValue)
      setCulture(culture);
  }

  /**
   * The label becomes both the SVG text and the first cached display text, and the index argument
   * becomes the level. The text annotation is not resolved here, so getTextVisible reports false
   * until setTitle or a read through persist resolves it.
   */
  public MapElement(MapGallery gallery, CultureInfo culture, com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String label, AnnotationBase region, AnnotationBase text, Int32 index)
  {
    this(gallery, culture, name);
    
    this.origSvgText = label;
    this.backupDispText = this.origSvgText;
    this.annotationObjectRegion = region;
    this.annotationObjectText = text;
    this.level.assign(index);
  }

  public Int32 getParentIndex()
  {
    return this.parentIndex;
  }

  public void setParentIndex(Int32 value)
  {
    this.parentIndex.assign(value);
  }

  public Int32 getPointNumber()
  {
    return this.pointNumber;
  }

  public void setPointNumber(Int32 value)
  {
    this.pointNumber.assign(value);
  }

  public MapDoubleArray getValues()
  {
    return this.values;
  }

  public void setValues(MapDoubleArray value)
  {
    this.values = value;
  }

  public com.belnevo.sfxnet.System.Boolean getTextWithPath()
  {
    return this.mTextWithPath;
  }

  public void setTextWithPath(com.belnevo.sfxnet.System.Boolean value)
  {
    this.mTextWithPath.assign(value);
  }

  public ElementFont.Underlying getElementFont()
  {
    return this.elementFont;
  }

  public void setElementFont(ElementFont.Underlying value)
  {
    this.elementFont.assign(value);
  }

  /**
   * False both when the label is hidden and when no text annotation has been resolved yet.
   */
  public com.belnevo.sfxnet.System.Boolean getTextVisible()
  {
    if (AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    return new com.belnevo.sfxnet.System.Boolean(this.annotationText.isVisible());
  }

  /**
   * Without a resolved text annotation the call does nothing.
   */
  public void setTextVisible(com.belnevo.sfxnet.System.Boolean value)
  {
    if (AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      return;
    this.annotationText.setVisible(value.mValue);
  }

  public Font getFont2()
  {
    return this.font;
  }

  /**
   * A null font is ignored, keeping the previous one.
   */
  public void setFont2(Font value)
  {
    if (Font.notEqual(value, (Font) null).mValue)
      this.font = value;
  }

  public com.belnevo.sfxnet.System.Boolean getShowRegion()
  {
    return this.showRegion;
  }

  public void setShowRegion(com.belnevo.sfxnet.System.Boolean value)
  {
    this.showRegion.assign(value);
  }

  public com.belnevo.sfxnet.System.Boolean getRanRule()
  {
    return this.ranRule;
  }

  public void setRanRule(com.belnevo.sfxnet.System.Boolean value)
  {
    this.ranRule.assign(value);
  }

  public Int32 getCollIndex()
  {
    return this.collIndex;
  }

  public void setCollIndex(Int32 value)
  {
    this.collIndex.assign(value);
  }

  public CultureInfo getCulture()
  {
    return this.culture;
  }

  /**
   * Null falls back to the thread's current culture, so formatting in fillTokens always has a
   * culture.
   */
  public void setCulture(CultureInfo value)
  {
    if (CultureInfo.equal(value, (CultureInfo) null).mValue)
      this.culture = CultureInfo.getCurrentCulture();
    else
      this.culture = value;
  }

  public Link getLink()
  {
    return this.link;
  }

  /**
   * Always replaces the link with a new Link bound to this element and the gallery's chart, so the
   * gallery must be set. The given link only supplies settings; its URL is captured first and run
   * through token filling, e.g. "page?id=$DataText" for an element named North becomes
   * "page?id=North". A null argument leaves the new link with its default settings.
   */
  public void attachLink(Link value)
  {
    com.belnevo.sfxnet.System.String source = (com.belnevo.sfxnet.System.String) null;
    if (Link.notEqual(value, (Link) null).mValue)
      source = com.belnevo.sfxnet.System.String.fromString(value.getUrl());
    this.link = new Link();
    this.link.bindWithFlag(this, this.gallery.getMap().getChart(), false);
    if (Link.notEqual(value, (Link) null).mValue)
      copyLinkSettings(value, this.link, source);
  }

  /**
   * Sets one URL on the links of both the shape and the text annotation, so both annotations must
   * be present.
   */
  public void applyRegionText(com.belnevo.sfxnet.System.String s)
  {
    this.annotationObjectRegion.getLink().setUrl(com.belnevo.sfxnet.System.String.toJava(s));
    this.annotationObjectText.getLink().setUrl(com.belnevo.sfxnet.System.String.toJava(s));
  }

  public com.belnevo.sfxnet.System.Boolean isTextOverridden()
  {
    return this.textOverridden;
  }

  public com.belnevo.sfxnet.System.String getBackupDispText()
  {
    return this.backupDispText;
  }

  public void setBackupDispText(com.belnevo.sfxnet.System.String value)
  {
    this.backupDispText = value;
  }

  public MapGallery getGallery()
  {
    return this.gallery;
  }

  public void setGallery(MapGallery mapGallery)
  {
    this.gallery = mapGallery;
  }

  public com.belnevo.sfxnet.System.Boolean getMaxDetailLevel()
  {
    return this.isMaxDetailLevel;
  }

  public void setMaxDetailLevel(com.belnevo.sfxnet.System.Boolean value)
  {
    this.isMaxDetailLevel.assign(value);
  }

  public com.belnevo.sfxnet.System.Boolean getZoomedTo()
  {
    return this.zoomedTo;
  }

  /**
   * Every element reports itself as a point for hit purposes.
   */
  public HitType.Underlying getHitType()
  {
    return HitType.Point.mUnderlyingValue;
  }

  public com.belnevo.sfxnet.System.Object getDataObject()
  {
    return (com.belnevo.sfxnet.System.Object) null;
  }

  @Override
  public com.belnevo.sfxnet.System.String getName()
  {
    return this.name;
  }

  @Override
  public com.belnevo.sfxnet.System.String getLabel()
  {
    return this.origSvgText;
  }

  @Override
  public AnnotationBase getLabelAnnotation()
  {
    return this.annotationObjectRegion;
  }

  @Override
  public AnnotationBase getValueAnnotation()
  {
    return this.annotationObjectText;
  }

  /**
   * The level is what this element exposes as its index.
   */
  @Override
  public Int32 getIndex()
  {
    return this.level;
  }

  /**
   * The winner series serves as the chart column.
   */
  @Override
  public Int32 getColumn()
  {
    return this.winnerSeries;
  }

  /**
   * The point number serves as the chart row.
   */
  @Override
  public Int32 getRow()
  {
    return this.pointNumber;
  }

  /**
   * Looks up, or creates, the chart's attributes for the (winner series, point number) cell; null
   * is returned only when there is no gallery.
   */
  @Override
  public PointAttributes getAttributes()
  {
    if (MapGallery.notEqual(this.gallery, (MapGallery) null).mValue)
      return this.gallery.getMap().getChart().getPointAttributes().getOrCreatePointAttributes(getColumn().mValue, getPointNumber().mValue);
    return (PointAttributes) null;
  }

  /**
   * The first call with no cached text copies the text annotation's text into backupDispText;
   * later calls return that cache, which only setTitle, setBackupDispText, restoreLabel's source
   * or persist change.
   */
  @Override
  public com.belnevo.sfxnet.System.String getTooltip()
  {
    if (com.belnevo.sfxnet.System.String.equal(this.backupDispText, (com.belnevo.sfxnet.System.String) null).mValue && AnnotationText.notEqual(this.annotationText, (AnnotationText) null).mValue)
      this.backupDispText = com.belnevo.sfxnet.System.String.fromString(this.annotationText.getText());
    return this.backupDispText;
  }

  /**
   * The label link is looked up by the old display text before the annotation text is overwritten,
   * since after the overwrite the search would use the new text. The category name at this point
   * number is refreshed from the renderer, the renderer text is set when label links are toggled
   * on, and finally the link's display text follows the new title.
   */
  @Override
  public void setTitle(com.belnevo.sfxnet.System.String value)
  {
    if (AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      resolveTextAnnotation();
    LabelLink link = this.gallery.getLabelLinks().findLink(com.belnevo.sfxnet.System.String.fromString(this.annotationText.getText()), LabelLinkSearchTypes.FromDisplay.mUnderlyingValue.copy());
    this.annotationText.setText(com.belnevo.sfxnet.System.String.unbox(value));
    this.backupDispText = com.belnevo.sfxnet.System.String.fromString(this.annotationText.getText());
    if (Array.notEqual(this.gallery.getCategoryNames(), (com.belnevo.sfxnet.System.String[]) null).mValue)
      this.gallery.getCategoryNames()[this.pointNumber.mValue] = this.gallery.createRenderer().getPointText(this.pointNumber.copy());
    if (((MapToggleable) this.gallery.getLabelLinks()).isSelected().mValue)
      this.gallery.createRenderer().setPointText(this.pointNumber.copy(), value);
    if (LabelLink.equal(link, (LabelLink) null).mValue)
      return;
    // The label link update must not change the collection's modified state
    com.belnevo.sfxnet.System.Boolean returnVal = this.gallery.getLabelLinks().getIsDirty().copy();
    link.setDisplayText(value);
    this.gallery.getLabelLinks().setIsDirty(returnVal);
  }

  /**
   * Reports the text annotation's font, or null when no text annotation is resolved.
   */
  @Override
  public Font getFont()
  {
    if (AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      return (Font) null;
    return this.annotationText.getFont();
  }

  /**
   * A null font is ignored. For SVG-sourced fonts a new Font with the same family, size and style
   * goes to the text annotation and the gallery is invalidated; otherwise the copy is stored in
   * attributesBase, which must then be set.
   */
  @Override
  public void setFont(Font value)
  {
    if (Font.equal(value, (Font) null).mValue)
      return;
      
    if (ElementFont.Underlying.equal(this.getElementFont(), ElementFont.FromSvg.mUnderlyingValue).mValue)
    {
      this.setTextFont(new Font(value.getFontFamily(), value.getSize().copy(), value.getStyle().copy()));
      this.gallery.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
    }
    else
    {
      this.attributesBase.font = new Font(value.getFontFamily(), value.getSize().copy(), value.getStyle().copy());
    }
  }

  /**
   * Reads straight from the value array, which must have been set.
   */
  @Override
  public com.belnevo.sfxnet.System.Double getItemDouble(Int32 index)
  {
    return this.values.getItemDouble(index.copy());
  }

  /**
   * After the member-wise copy the annotations are re-tagged, so on the maximum detail level they
   * point to the clone rather than to this element.
   */
  public com.belnevo.sfxnet.System.Object clone()
  {
    MapElement obj = (MapElement) memberwiseClone();
    obj.refreshAnnotations();
    return obj;
  }

  public com.belnevo.sfxnet.System.Object duplicate() { return clone(); }

  // The names the gallery's styling and winner code calls: the region annotation, the level,
  // whether the region is shown and selected, the fonts, the winner series and the text
  // annotation.
  public AnnotationBase getShape() { return getLabelAnnotation(); }

  public Int32 getLevel() { return getIndex(); }

  public com.belnevo.sfxnet.System.Boolean isActive() { return getShowRegion(); }

  public com.belnevo.sfxnet.System.Boolean isSelected() { return getZoomedTo(); }

  public com.belnevo.sfxnet.System.Boolean isLabelVisible() { return getTextVisible(); }

  /**
   * True only when element-specific attributes exist.
   */
  public com.belnevo.sfxnet.System.Boolean hasOwnStyle() { return new com.belnevo.sfxnet.System.Boolean(this.attributesBase != null); }

  public Font getSvgFont() { return getFont2(); }

  /**
   * Returns the winner series, the same value getColumn gives.
   */
  public Int32 getCount() { return getColumn(); }

  public AnnotationBase getAnnotation() { return getValueAnnotation(); }

  public ElementFont.Underlying getFontSource() { return getElementFont(); }

  public void setLabelVisible(com.belnevo.sfxnet.System.Boolean value) { setTextVisible(value); }

  /**
   * Same result as getFont: the text annotation's font or null.
   */
  public Font getTextFont()
  {
    if (AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      return (Font) null;
    return this.annotationText.getFont();
  }

  /**
   * Type matches are exact, so a subclass of AnnotationText is not picked up. For a group every
   * child is checked and the last AnnotationText wins, e.g. [shape, textA, textB] gives textB. If
   * the text annotation is neither kind, annotationText keeps its previous value.
   */
  private void resolveTextAnnotation()
  {
    if (AnnotationBase.equal(this.annotationObjectText, (AnnotationBase) null).mValue)
      return;
    if (Type.equal(this.annotationObjectText.getNetType(), Type.typeOf(AnnotationText.class)).mValue)
    {
      this.annotationText = (AnnotationText) this.annotationObjectText;
    }
    else 
    {
      if (Type.equal(this.annotationObjectText.getNetType(), Type.typeOf(GroupAnnotation.class)).mValue)
      {
        GroupAnnotation annotationGroup = (GroupAnnotation) this.annotationObjectText;
        Enumerator pAnnobjects = annotationGroup.getAnnotationList().getEnumerator();
        while (com.belnevo.sfxnet.System.Boolean.equal(pAnnobjects.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
        {
          AnnotationBase annotationObject = (AnnotationBase) pAnnobjects.getCurrent();
          if (Type.equal(annotationObject.getNetType(), Type.typeOf(AnnotationText.class)).mValue)
          {
            this.annotationText = (AnnotationText) annotationObject;
          }
        }
      }
    }
  }

  /**
   * The annotation gets its own Font built from the family, size and style, not the caller's
   * instance; without a resolved text annotation nothing happens.
   */
  public void setTextFont(Font value)
  {
    if (AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      return;
    this.annotationText.setFont(new Font(value.getFontFamily(), value.getSize().copy(), value.getStyle().copy()));
  }

  // Replaces the $DataText, $SVGText, $DisplayText, $Name, $Values and $Value tokens
  private com.belnevo.sfxnet.System.String fillTokens(com.belnevo.sfxnet.System.String source)
  {
    if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.String.isNullOrEmpty(source)).mValue && hasTokens(source).mValue && com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.String.isNullOrEmpty(this.name)).mValue)
    {
      source = source.replace2(new com.belnevo.sfxnet.System.String("$DataText"), this.name);
      source = source.replace2(new com.belnevo.sfxnet.System.String("$SVGText"), this.origSvgText);
      if (AnnotationText.notEqual(this.annotationText, (AnnotationText) null).mValue)
      {
        com.belnevo.sfxnet.System.String disp = getTooltip();
        source = source.replace2(new com.belnevo.sfxnet.System.String("$DisplayText"), disp);
        source = source.replace2(new com.belnevo.sfxnet.System.String("$Name"), disp);
      }
      if (MapDoubleArray.notEqual(this.values, (MapDoubleArray) null).mValue)
      {
        com.belnevo.sfxnet.System.String string = this.values.format(this.culture);
        if (Int32.notEqual(string.length(), new Int32(0)).mValue)
          source = source.replace2(new com.belnevo.sfxnet.System.String("$Values"), string);
        if (Int32.greaterOrEqual(this.winnerSeries, new Int32(0)).mValue)
        {
          string = this.values.getItemDouble(this.winnerSeries.copy()).toString(this.culture);
          source = source.replace2(new com.belnevo.sfxnet.System.String("$Value"), string);
        }
      }
    }
    return source;
  }

  // The same on the plain strings a Link holds.
  private java.lang.String fillTokens(java.lang.String source)
  {
    return com.belnevo.sfxnet.System.String.unbox(fillTokens(com.belnevo.sfxnet.System.String.fromString(source)));
  }

  /**
   * The URL comes from the label argument rather than oldLink, because attachLink captured it
   * before replacing the link. Target, reload and enabled are copied unchanged; the postback URL
   * and the script handlers go through token filling.
   */
  private void copyLinkSettings(Link oldLink, Link newLink, com.belnevo.sfxnet.System.String label)
  {
    newLink.setUrl(fillTokens(com.belnevo.sfxnet.System.String.unbox(label)));
    newLink.setTarget(oldLink.getTarget());
    newLink.setReload(oldLink.getReload());
    newLink.setEnabled(oldLink.getEnabled());
    newLink.setPostBackUrl(fillTokens(oldLink.getPostBackUrl()));
    newLink.setOnMouseDown(fillTokens(oldLink.getOnMouseDown()));
    newLink.setOnClick(fillTokens(oldLink.getOnClick()));
    newLink.setOnMouseOver(fillTokens(oldLink.getOnMouseOver()));
    newLink.setOnMouseOut(fillTokens(oldLink.getOnMouseOut()));
    newLink.setOnMouseUp(fillTokens(oldLink.getOnMouseUp()));
  }

  // A '$' that is not directly followed by another '$' marks a token
  private com.belnevo.sfxnet.System.Boolean hasTokens(com.belnevo.sfxnet.System.String token)
  {
    Int32 index = token.indexOf(new Char('$')).copy();
    if (!Int32.equal(index, Int32.negate(new Int32(1))).mValue && !(Int32.lessThan(Int32.add(index, new Int32(1)), token.length()).mValue && Char.equal(token.charAt(Int32.add(index, new Int32(1)).copy()), new Char('$')).mValue))
      return new com.belnevo.sfxnet.System.Boolean(true);
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * The collection update runs before the flag changes.
   */
  private void setZoomedToFlag(com.belnevo.sfxnet.System.Boolean value)
  {
    this.gallery.getMapElements().updateElements();
    this.zoomedTo.assign(value);
  }

  /**
   * Replaces the Boolean object instead of assigning into it, so a reference earlier obtained from
   * getZoomedTo keeps its old value.
   */
  public void resetZoomedTo()
  {
    this.zoomedTo = new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * Adds element by element, e.g. [1, 2] plus [3, 4] gives [4, 6]. Different lengths return false
   * and leave the values unchanged; the element's own array must be set.
   */
  public com.belnevo.sfxnet.System.Boolean addValues(MapDoubleArray sourceValues)
  {
    if (Int32.notEqual(this.values.length(), sourceValues.length()).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    Int32 i = new Int32(0);
    while (Int32.lessThan(i, this.values.length()).mValue)
    {
      this.values.setItemDouble(i.copy(), com.belnevo.sfxnet.System.Double.add(this.values.getItemDouble(i), sourceValues.getItemDouble(i)));
      Int32.increment(i);
    }
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  /**
   * Only elements off the gallery's current page level are restored, and only when a cached text
   * exists and differs from the shown text, so labels on the current level keep any text
   * applyAttributes put there.
   */
  public void restoreLabel()
  {
    if (MapGallery.equal(this.gallery, (MapGallery) null).mValue || AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      return;
    if (Int32.notEqual(getIndex(), this.gallery.getPageIndex()).mValue && com.belnevo.sfxnet.System.String.notEqual(this.backupDispText, (com.belnevo.sfxnet.System.String) null).mValue && com.belnevo.sfxnet.System.String.notEqual(this.annotationText.getText(), this.backupDispText).mValue)
    {
      this.annotationText.setText(com.belnevo.sfxnet.System.String.unbox(this.backupDispText));
      this.textOverridden = new com.belnevo.sfxnet.System.Boolean(false);
    }
  }

  /**
   * Needs a gallery, attributes, a resolved text annotation, a bound point number and a label
   * format. The chart formats the label for the (winner series, point number) cell; backupDispText
   * is left alone so restoreLabel can later put the original text back.
   */
  public void applyAttributes(DataPointAttributes attributes)
  {
    if (MapGallery.equal(this.gallery, (MapGallery) null).mValue || DataPointAttributes.equal(attributes, (DataPointAttributes) null).mValue || AnnotationText.equal(this.annotationText, (AnnotationText) null).mValue)
      return;
      
    if (Int32.greaterThan(this.pointNumber, Int32.negate(new Int32(1))).mValue && attributes.labelAttributes.format != null)
    {
      java.lang.String key = attributes.labelAttributes.format;
      
      com.belnevo.sfxnet.System.String newTTip = 
        com.belnevo.sfxnet.System.String.fromJava(this.gallery.getMap().getChart().formatString(
          key,
          this.getColumn().mValue,
          this.pointNumber.mValue,
          true));

      com.belnevo.sfxnet.System.String newText = newTTip;

      this.annotationText.setText(com.belnevo.sfxnet.System.String.unbox(newText));
      this.textOverridden = new com.belnevo.sfxnet.System.Boolean(true);
    }
  }

  /**
   * Starts from the shape's bounds and, when asked, unions in the text annotation's bounds, which
   * then must exist.
   */
  public Bounds getBounds(com.belnevo.sfxnet.System.Boolean includeText)
  {
    Bounds bounds = this.annotationObjectRegion.getObjectBounds().getRectF();
    if (includeText.mValue)
      bounds.assign(Bounds.union(bounds.copy(), this.annotationObjectText.getObjectBounds().getRectF()));
    return bounds;
  }

  // Walks up the parents to the element on the gallery's current level
  private Link getRootLink()
  {
    Int32 lv = this.gallery.getPageIndex().copy();
    MapElement currentMapElement = this;
    // Each step moves to the parent, stopping early at an element with no parent (-1).
    while (Int32.greaterThan(currentMapElement.getIndex(), lv).mValue && Int32.notEqual(currentMapElement.getParentIndex(), Int32.negate(new Int32(1))).mValue)
      currentMapElement = this.gallery.getMapElements().getItemMapElement(currentMapElement.getParentIndex().copy());
    return currentMapElement.getLink();
  }

  /**
   * Re-tags both annotations; each is skipped when null or when this element is not on the maximum
   * detail level.
   */
  public void refreshAnnotations()
  {
    refreshAnnotation(this.annotationObjectRegion);
    refreshAnnotation(this.annotationObjectText);
  }

  private void refreshAnnotation(AnnotationBase annotation)
  {
    if (AnnotationBase.equal(annotation, (AnnotationBase) null).mValue)
      return;
    if (com.belnevo.sfxnet.System.Boolean.not(this.isMaxDetailLevel).mValue)
      return;
    annotation.setTag(this);
  }

  public void setWinnerSeries(Int32 value)
  {
    this.winnerSeries.assign(value);
  }

  public void setName(com.belnevo.sfxnet.System.String value)
  {
    this.name = value;
  }

  /**
   * One method serves both directions: each entry is built from the current field and a default,
   * exchange either writes it or fills it from the options, and the field then takes the entry's
   * value, so on store each field gets its own value back. Adding a field means adding one such
   * block.
   */
  public void persist(com.belnevo.sfxnet.System.Boolean store, GalleryOptions options)
  {
    FileContents.Underlying content = new FileContents.Underlying(options.getFileContents().mValue).copy();
    // True when the user flag is set in the options' persistence flags.
    com.belnevo.sfxnet.System.Boolean showUserProps = PersFlags.Underlying.notEqual(PersFlags.Underlying.and(options.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).copy();

    GalleryOptions.StringEntry tnamePairName = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("Name"), this.name);
    options.exchange(tnamePairName).copy();
    this.name = tnamePairName.value;

    GalleryOptions.StringEntry labelPairOrigSvgText = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("OrigSvgText"), this.origSvgText);
    options.exchange(labelPairOrigSvgText).copy();
    this.origSvgText = labelPairOrigSvgText.value;

    GalleryOptions.StringEntry tooltipPairBackupDispText = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("BackupDispText"), this.backupDispText);
    options.exchange(tooltipPairBackupDispText).copy();
    this.backupDispText = tooltipPairBackupDispText.value;

    GalleryOptions.IntEntry indexPairLevel = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("Level"), this.level, new Int32(0));
    options.exchange(indexPairLevel).copy();
    this.level.assign(indexPairLevel.value);

    GalleryOptions.IntEntry indexPairParentIndex = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("ParentIndex"), this.parentIndex, new Int32(0));
    options.exchange(indexPairParentIndex).copy();
    this.parentIndex.assign(indexPairParentIndex.value);

    GalleryOptions.BoolEntry boolPairIsMaxDetailLevel = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("IsMaxDetailLevel"), this.isMaxDetailLevel, new com.belnevo.sfxnet.System.Boolean(false));
    options.exchange(boolPairIsMaxDetailLevel).copy();
    this.isMaxDetailLevel.assign(boolPairIsMaxDetailLevel.value);

    // Annotations and region values are only exchanged for data contents without the user flag
    if (FileContents.Underlying.notEqual(FileContents.Underlying.and(content, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue && com.belnevo.sfxnet.System.Boolean.not(showUserProps).mValue)
    {
      this.annotationObjectRegion = (AnnotationBase)options.exchangeObject(new com.belnevo.sfxnet.System.String("AnnotationObjectRegion"), this.annotationObjectRegion, new com.belnevo.sfxnet.System.String("AnnotationBase"), ObjFlags.None.mUnderlyingValue.copy());
      this.annotationObjectText = (AnnotationBase)options.exchangeObject(new com.belnevo.sfxnet.System.String("AnnotationObjectText"), this.annotationObjectText, new com.belnevo.sfxnet.System.String("AnnotationBase"), ObjFlags.None.mUnderlyingValue.copy());

      // On read this order is required: resolveTextAnnotation needs the text annotation just
      // exchanged, and refreshAnnotations needs isMaxDetailLevel, which was read above.
      if (com.belnevo.sfxnet.System.Boolean.not(store).mValue)
      {
        this.resolveTextAnnotation();
        this.refreshAnnotations();
      }

      // On store the count is the length of the values, or 0 without an array; on read a new array
      // is allocated only for a count above 0, otherwise the values already held are kept.
      Int32 accCount = new Int32(0);
      MapDoubleArray accValues = (MapDoubleArray) null;

      if (store.mValue)
      {
        if (MapDoubleArray.notEqual(this.values, (MapDoubleArray) null).mValue)
        {
          accCount.assign(this.values.length());
          accValues = this.values;
        }
        GalleryOptions.IntEntry findCount = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("RegionDataObjSize"), accCount, new Int32(0));
        options.exchange(findCount).copy();
        accCount.assign(findCount.value);
      }
      else
      {
        GalleryOptions.IntEntry findCount = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("RegionDataObjSize"), accCount, new Int32(0));
        options.exchange(findCount).copy();
        accCount.assign(findCount.value);
        if (Int32.greaterThan(accCount, new Int32(0)).mValue)
        {
          this.values = new MapDoubleArray(accCount.copy());
          accValues = this.values;
        }
      }
      // Values are keyed "RegionDataObj" plus the position, e.g. RegionDataObj0 and RegionDataObj1
      // for two values. currentVal is replaced with a new Double after each pass, so the object
      // handed to setItemDouble is not changed by the next pass's assign.
      com.belnevo.sfxnet.System.Double currentVal = new com.belnevo.sfxnet.System.Double(0.0);
      Int32 i = new Int32(0);
      while (MapDoubleArray.notEqual(accValues, (MapDoubleArray) null).mValue && Int32.lessThan(i, accCount).mValue)
      {
        if (store.mValue)
          currentVal.assign(accValues.getItemDouble(i.copy()));
        GalleryOptions.DoubleEntry entry = new GalleryOptions.DoubleEntry(com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("RegionDataObj"), i.copy()), currentVal, new com.belnevo.sfxnet.System.Double(0.0));
        options.exchange(entry).copy();
        currentVal.assign(entry.value);
        if (com.belnevo.sfxnet.System.Boolean.not(store).mValue)
          accValues.setItemDouble(i.copy(), currentVal);
        currentVal = new com.belnevo.sfxnet.System.Double(0.0);
        Int32.increment(i);
      }
    }

    GalleryOptions.StringEntry stringPairToolTip = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("ToolTip"), this.toolTip);
    options.exchange(stringPairToolTip).copy();
    this.toolTip = stringPairToolTip.value;

    com.belnevo.sfxnet.System.String ttipPairLabel = (com.belnevo.sfxnet.System.String) null;
    GalleryOptions.StringEntry stringPairLabel = new GalleryOptions.StringEntry((com.belnevo.sfxnet.System.String) null, ttipPairLabel);
    options.exchange(stringPairLabel).copy();
    com.belnevo.sfxnet.System.String labelStr = stringPairLabel.value;

    GalleryOptions.IntEntry indexPairPointNumber = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("PointNumber"), this.pointNumber, Int32.negate(new Int32(1)));
    options.exchange(indexPairPointNumber).copy();
    this.pointNumber.assign(indexPairPointNumber.value);

    // The element attributes are exchanged as a nested object with the NoName flag.
    this.attributesBase = (DataPointAttributes)options.exchangeObject(new com.belnevo.sfxnet.System.String("AttributesBase"), this.attributesBase, new com.belnevo.sfxnet.System.String("AttributesBase"), ObjFlags.NoName.mUnderlyingValue.copy());

    GalleryOptions.IntEntry indexPairWinnerSeries = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("WinnerSeries"), this.winnerSeries, Int32.negate(new Int32(1)));
    options.exchange(indexPairWinnerSeries).copy();
    this.winnerSeries.assign(indexPairWinnerSeries.value);

    GalleryOptions.ColorEntry colorPairTextColor = new GalleryOptions.ColorEntry(new com.belnevo.sfxnet.System.String("TextColor"), this.textColor);
    options.exchange(colorPairTextColor).copy();
    this.textColor.assign(colorPairTextColor.value);

    GalleryOptions.BoolEntry boolPairTextWithPath = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("TextWithPathBool"), this.mTextWithPath, new com.belnevo.sfxnet.System.Boolean(false));
    options.exchange(boolPairTextWithPath).copy();
    this.mTextWithPath.assign(boolPairTextWithPath.value);

    // The font source goes through the boxed value exchange, with FromChart as its default.
    this.elementFont.assign((ElementFont.Underlying)options.exchangeValue(new com.belnevo.sfxnet.System.String("ElementFont"), this.elementFont.box(), ElementFont.FromChart.mUnderlyingValue.box()));

    GalleryOptions.BoolEntry boolPairShowRegion = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("ShowRegion"), this.showRegion, new com.belnevo.sfxnet.System.Boolean(true));
    options.exchange(boolPairShowRegion).copy();
    this.showRegion.assign(boolPairShowRegion.value);

    GalleryOptions.BoolEntry boolPairRanRule = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("RanRule"), this.ranRule, new com.belnevo.sfxnet.System.Boolean(false));
    options.exchange(boolPairRanRule).copy();
    this.ranRule.assign(boolPairRanRule.value);

    GalleryOptions.BoolEntry boolPairZoomedTo = new GalleryOptions.BoolEntry(new com.belnevo.sfxnet.System.String("ZoomedTo"), this.zoomedTo, new com.belnevo.sfxnet.System.Boolean(false));
    options.exchange(boolPairZoomedTo).copy();
    this.zoomedTo.assign(boolPairZoomedTo.value);

    GalleryOptions.IntEntry indexPairCollIndex = new GalleryOptions.IntEntry(new com.belnevo.sfxnet.System.String("CollIndex"), this.collIndex, Int32.negate(new Int32(1)));
    options.exchange(indexPairCollIndex).copy();
    this.collIndex.assign(indexPairCollIndex.value);

    // The culture is saved by name. On read a missing name falls back to the current culture,
    // otherwise a culture is created from the name; on store the field is not touched.
    com.belnevo.sfxnet.System.String ttipPairCulture = CultureInfo.notEqual(this.culture, (CultureInfo) null).mValue ? this.culture.getName() : (com.belnevo.sfxnet.System.String) null;
    GalleryOptions.StringEntry stringPairCulture = new GalleryOptions.StringEntry(new com.belnevo.sfxnet.System.String("Culture"), ttipPairCulture);
    options.exchange(stringPairCulture).copy();
    com.belnevo.sfxnet.System.String cultureStr = stringPairCulture.value;
    if (com.belnevo.sfxnet.System.Boolean.not(store).mValue)
      this.culture = com.belnevo.sfxnet.System.String.notEqual(cultureStr, (com.belnevo.sfxnet.System.String) null).mValue ? new CultureInfo(cultureStr) : CultureInfo.getCurrentCulture();
  }

  /**
   * Returns -1 when the element has no attributes, which happens when there is no gallery. Before
   * answering it sets the point-labels command's checked state to this point's label visibility,
   * then returns the table position of the command at the gallery's command base plus 6.
   */
  public Int32 getLabelCommandId()
  {
    if (PointAttributes.equal(this.getAttributes(), (PointAttributes) null).mValue)
      return Int32.negate(new Int32(1));

    Int32 labelCmdId = Int32.negate(new Int32(1)).copy();
    CommandCollection cmdTable = this.gallery.getMap().getChart().getCommands();

    if (com.belnevo.sfxnet.System.String.notEqual(this.getTooltip(), (com.belnevo.sfxnet.System.String) null).mValue && Int32.greaterThan(this.getTooltip().length(), new Int32(0)).mValue)
      labelCmdId.assign(this.getTooltip().indexOf(new com.belnevo.sfxnet.System.String("\r\n")));

    cmdTable.indexOf(this.gallery.getCommandBase().copy()).copy();

    Command overriddenCmd = (Command) null;
    Command tempCmd = cmdTable.getItem(Int32.subtract(new Int32(CommandId.PointLabels.mUnderlyingValue.mValue), new Int32(CommandId.FirstPredefined.mUnderlyingValue.mValue)).copy());
    if (Command.notEqual(tempCmd, (Command) null).mValue)
    {
      tempCmd.setChecked(this.getAttributes().getPointLabels().isVisible());
    }
    return cmdTable.indexOf(Int32.add(this.gallery.getCommandBase(), new Int32(6)).copy());
  }

  /**
   * The command code travels in eventArgs.width and the palette position in eventArgs.height. For
   * the three fixed codes an element with exactly one value changes the chart's attributes at
   * column 0 and its point number directly: toggling label visibility, or setting the point colour
   * or label colour from the chart palette when the position is in range. Elements with more
   * values forward the command to the gallery the chart returns for their cell and copy back the
   * handled flag.
   */
  public void handleCommand(ChartElement3.CommandArgs commandArgs)
  {
    if (commandArgs.eventArgs.width == CommandId.Underlying.None)
      return;
    com.belnevo.sfxnet.System.Boolean update = new com.belnevo.sfxnet.System.Boolean(false);
    Chart chart = (Chart) this.gallery.getMap().getChart();
    ChartElement3 seriesGallery = chart.convert(new GridPosition(this.getColumn().mValue, this.pointNumber.mValue));
    switch (commandArgs.eventArgs.width)
    {
      case 0x731A:
        if (Int32.equal(this.getValues().length(), new Int32(1)).mValue)
        {
          this.gallery.getMap().getChart().getPointAttributes().getOrCreatePointAttributes(0, this.getPointNumber().mValue)
                                  .getPointLabels().setVisible(!this.gallery.getMap().getChart().getPointAttributes().getOrCreatePointAttributes(0, this.getPointNumber().mValue).getPointLabels().isVisible());
        }
        else
        {
          ChartElement3.CommandArgs args = new ChartElement3.CommandArgs(commandArgs.command, commandArgs.eventArgs, commandArgs.handled);
          seriesGallery.handleCommand(args);
          commandArgs.handled = args.handled;
        }
        break;
      case 0x731C:
        if (Int32.equal(this.getValues().length(), new Int32(1)).mValue)
        {
          Chart host = this.gallery.getMap().getChart();
          if (com.belnevo.sfxnet.System.Object.notEqual(host, (ChartHost) null).mValue)
          {
            Color[] colors = host.getColors();
            if (Array.notEqual(colors, (Color[]) null).mValue && Int32.greaterThan(new Int32(colors.length), new Int32(commandArgs.eventArgs.height)).mValue)
              this.gallery.getMap().getChart().getPointAttributes().getOrCreatePointAttributes(0, this.getPointNumber().mValue).setColor(host.getColors()[commandArgs.eventArgs.height]);
          }
        }
        else
        {
          ChartElement3.CommandArgs args = new ChartElement3.CommandArgs(commandArgs.command, commandArgs.eventArgs, commandArgs.handled);
          seriesGallery.handleCommand(args);
          commandArgs.handled = args.handled;
        }
        break;
      case 0x731D:
        if (Int32.equal(this.getValues().length(), new Int32(1)).mValue)
        {
          Chart host = this.gallery.getMap().getChart();
          if (com.belnevo.sfxnet.System.Object.notEqual(host, (ChartHost) null).mValue)
          {
            Color[] colors = host.getColors();
            if (Array.notEqual(colors, (Color[]) null).mValue && Int32.greaterThan(new Int32(colors.length), new Int32(commandArgs.eventArgs.height)).mValue)
              this.gallery.getMap().getChart().getPointAttributes().getOrCreatePointAttributes(0, this.getPointNumber().mValue).getPointLabels().setForeColor(host.getColors()[commandArgs.eventArgs.height]);
          }
        }
        else
        {
          ChartElement3.CommandArgs args = new ChartElement3.CommandArgs(commandArgs.command, commandArgs.eventArgs, commandArgs.handled);
          seriesGallery.handleCommand(args);
          commandArgs.handled = args.handled;
        }
        break;
      // Other codes are read as offsets from the gallery's command base: 0 toggles selection or
      // drill-down restore, 1 drills down, 2 reports a click, 4 and 5 step the index, and anything
      // else, offset 3 included, is forwarded.
      default:
        switch (Int32.subtract(new Int32(commandArgs.eventArgs.width), this.gallery.getCommandBase()).mValue)
        {
          // With zoomedTo false the element is selected and the flag becomes true; with it true
          // the drill-down element is restored and the flag becomes false.
          case 0:
            if (this.zoomedTo.mValue)
              this.gallery.restoreDrillDownElement();
            else
              update.assign(this.gallery.setSelectedElement(this));
            this.setZoomedToFlag(com.belnevo.sfxnet.System.Boolean.not(this.zoomedTo).copy());
            break;
          case 1:
            update.assign(this.gallery.drillDownTo(this));
            break;
          case 2:
            this.gallery.onElementClicked(this);
            break;
          case 4:
            this.gallery.decrementIndex();
            break;
          case 5:
            this.gallery.incrementIndex();
            break;
          default:
            ChartElement3.CommandArgs args = new ChartElement3.CommandArgs(commandArgs.command, commandArgs.eventArgs, commandArgs.handled);
            seriesGallery.handleCommand(args);
            commandArgs.handled = args.handled;
            break;
        }
        break;
    }
    // Only selection and drill-down report a change here; only then is the gallery invalidated.
    if (update.mValue)
      this.gallery.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
  }

  /**
   * Always reports no hit, whatever the coordinates.
   */
  public com.belnevo.sfxnet.System.Boolean isHitAt(Int32 x, Int32 y)
  {
    return new com.belnevo.sfxnet.System.Boolean(false);
  }

  /**
   * Index 0 gives the point number, 1 the winner series, 2 the link of the ancestor on the current
   * level, 3 the shape colour, 4 the label fore colour from the chart attributes, 5 the gallery's
   * map; 3 and 4 give Color.Empty without the annotation, and other indexes give null.
   */
  public com.belnevo.sfxnet.System.Object getValue(UIValue.Underlying index)
  {
    if (equal(this, (MapElement) null).mValue)
      return (com.belnevo.sfxnet.System.Object) null;
    switch (index.mValue)
    {
      case 0:
        return (com.belnevo.sfxnet.System.Object) this.pointNumber;
      case 1:
        return (com.belnevo.sfxnet.System.Object) this.winnerSeries;
      case 2:
        return (com.belnevo.sfxnet.System.Object) this.getRootLink();
      case 3:
        if (AnnotationBase.notEqual(this.annotationObjectRegion, (AnnotationBase) null).mValue)
          return this.annotationObjectRegion.getColor();
        return (com.belnevo.sfxnet.System.Object) Color.Empty;
      case 4:
        if (AnnotationBase.notEqual(this.annotationObjectText, (AnnotationBase) null).mValue)
        {
          this.annotationObjectText.getColor().isEmpty();
          return (com.belnevo.sfxnet.System.Object) this.getAttributes().getPointLabels().getForeColor();
        }
        return (com.belnevo.sfxnet.System.Object) Color.Empty;
      case 5:
        return (com.belnevo.sfxnet.System.Object) this.gallery.getMap();
    }
    return (com.belnevo.sfxnet.System.Object) null;
  }

  /**
   * The loop walks up to the ancestor on the gallery's current level, as getRootLink does. Index 0
   * gives the chart tooltip for that ancestor's cell when row and column are both set, else its
   * name; index 1 gives "E," plus its position found by name, e.g. "E,7"; other indexes give null.
   */
  public com.belnevo.sfxnet.System.String getString(UIString.Underlying index)
  {
    com.belnevo.sfxnet.System.String retVal = (com.belnevo.sfxnet.System.String) null;
    MapElementCollection palettes = this.gallery.getMapElements();
    MapElement currentMapElement;
    for (currentMapElement = this; Int32.greaterThan(currentMapElement.getIndex(), this.gallery.getPageIndex()).mValue && Int32.notEqual(currentMapElement.getParentIndex(), Int32.negate(new Int32(1))).mValue; currentMapElement = (MapElement)palettes.getItemMapElement(currentMapElement.getParentIndex().copy()));
    switch (index.mValue)
    {
      case 0:
        if (Int32.greaterThan(currentMapElement.getRow(), Int32.negate(new Int32(1))).mValue && Int32.greaterThan(currentMapElement.getColumn(), Int32.negate(new Int32(1))).mValue)
        {
          Chart chart = this.gallery.getMap().getChart();
          retVal = com.belnevo.sfxnet.System.String.fromJava(chart.formatString(chart.getToolTipFormat(), currentMapElement.getColumn().mValue, currentMapElement.getRow().mValue, true));
          break;
        }
        retVal = currentMapElement.getName();
        break;
      case 1:
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), new com.belnevo.sfxnet.System.String("E,{0}"), new com.belnevo.sfxnet.System.Object[] { (com.belnevo.sfxnet.System.Object) this.gallery.getMapElements().findElementIndex(currentMapElement.getName(), this.gallery.getCulture()) });
    }
    return retVal;
  }

  /**
   * The element's textual form is its name.
   */
  @Override
  public com.belnevo.sfxnet.System.String toNetString()
  {
    return this.name;
  }

  /**
   * Only when the gallery accepts this element as selected is the view invalidated and the element
   * marked as zoomed to.
   */
  @Override
  public void beginUpdate()
  {
    if (this.gallery.setSelectedElement(this).mValue)
    {
      this.gallery.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
      this.setZoomedToFlag(new com.belnevo.sfxnet.System.Boolean(true));
    }
  }

  /**
   * When drilling down into this element succeeds the gallery refreshes, rebuilds its element
   * collection, disables itself and its data source, then invalidates.
   */
  @Override
  public void endUpdate()
  {
    if (this.gallery.drillDownTo(this).mValue)
    {
      this.gallery.refresh(new com.belnevo.sfxnet.System.Boolean(true));
      this.gallery.getMapElements().rebuildElements(new com.belnevo.sfxnet.System.Boolean(true));
      this.gallery.setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
      this.gallery.getDataSource().setActive(new com.belnevo.sfxnet.System.Boolean(false));
      this.gallery.applyRepaintFlags(RepaintFlags.Invalidate.mUnderlyingValue.duplicate());
    }
  }

  /**
   * The argument must be a MapElement. Reference fields, including the annotations, value array,
   * link and gallery, end up shared with it rather than duplicated.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o)
  {
    super.copyFrom((MapElement) o);
    this.name = ((MapElement) o).name;
    this.origSvgText = ((MapElement) o).origSvgText;
    this.font = ((MapElement) o).font;
    this.annotationObjectRegion = ((MapElement) o).annotationObjectRegion;
    this.annotationObjectText = ((MapElement) o).annotationObjectText;
    this.annotationText = ((MapElement) o).annotationText;
    this.level.assign(((MapElement) o).level);
    this.parentIndex.assign(((MapElement) o).parentIndex);
    this.values = ((MapElement) o).values;
    this.toolTip = ((MapElement) o).toolTip;
    this.pointNumber.assign(((MapElement) o).pointNumber);
    this.attributesBase = ((MapElement) o).attributesBase;
    this.winnerSeries.assign(((MapElement) o).winnerSeries);
    this.textColor.assign(((MapElement) o).textColor);
    this.mTextWithPath.assign(((MapElement) o).mTextWithPath);
    this.elementFont.assign(((MapElement) o).elementFont);
    this.showRegion.assign(((MapElement) o).showRegion);
    this.ranRule.assign(((MapElement) o).ranRule);
    this.collIndex.assign(((MapElement) o).collIndex);
    this.culture = ((MapElement) o).culture;
    this.gallery = ((MapElement) o).gallery;
    this.backupDispText = ((MapElement) o).backupDispText;
    this.textOverridden.assign(((MapElement) o).textOverridden);
    this.zoomedTo.assign(((MapElement) o).zoomedTo);
    this.isMaxDetailLevel.assign(((MapElement) o).isMaxDetailLevel);
    this.link = ((MapElement) o).link;
    return this;
  }

  /**
   * Only value fields are replaced, each with a freshly constructed default object rather than the
   * -1 and true defaults the constructors apply; name, annotations, values, gallery and link stay
   * as they are.
   */
  @Override
  public void resetFields()
  {
    super.resetFields();
    this.level = new Int32();
    this.parentIndex = new Int32();
    this.pointNumber = new Int32();
    this.winnerSeries = new Int32();
    this.textColor = new Color();
    this.mTextWithPath = new com.belnevo.sfxnet.System.Boolean();
    this.elementFont = new ElementFont.Underlying();
    this.showRegion = new com.belnevo.sfxnet.System.Boolean();
    this.ranRule = new com.belnevo.sfxnet.System.Boolean();
    this.collIndex = new Int32();
    this.textOverridden = new com.belnevo.sfxnet.System.Boolean();
    this.zoomedTo = new com.belnevo.sfxnet.System.Boolean();
    this.isMaxDetailLevel = new com.belnevo.sfxnet.System.Boolean();
  }

  /**
   * Each call returns a new assembly descriptor.
   */
  public static Assembly GetAssembly()
  {
    return (Assembly) new PelvoRix_WebForms_Maps();
  }
}
