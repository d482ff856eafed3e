/*
 * Keeps the chart-wide series attributes: gallery code and object, the Horizontal and
 * MultipleColors flag bits, stacking, opacity, point-label organizer, link and multi mask. Most
 * values live in an ElementAttributes record, and a PropertyManager tracks which of the eight
 * persisted slots were set; reads, writes and resets consult it. setGalleryCode hands a new code
 * to changeGallery. That method gets a gallery object from the provider, a 20-slot cache or a
 * built-in class, applies it to the whole chart or to a group of series, and passes layout flags
 * to the ambient. readValues and writeTo mirror each other and handle galleries last, and the
 * shared nestingDepth counter stops setValue from clearing the multi mask during internal gallery
 * application.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Galleries.Area;
import com.belnevo.pelvorix.server.internal.Galleries.Bar;
import com.belnevo.pelvorix.server.internal.Galleries.Bubble;
import com.belnevo.pelvorix.server.internal.Galleries.Curve;
import com.belnevo.pelvorix.server.internal.Galleries.HighLow;
import com.belnevo.pelvorix.server.internal.Galleries.Pareto;
import com.belnevo.pelvorix.server.internal.Galleries.Pie;
import com.belnevo.pelvorix.server.internal.Galleries.Pyramid;
import com.belnevo.pelvorix.server.internal.Galleries.Radar;
import com.belnevo.pelvorix.server.internal.Galleries.Scatter;
import com.belnevo.pelvorix.server.internal.Galleries.Surface;
import com.belnevo.pelvorix.server.internal.Internal.AmbientUtils;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDualData;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryDefaults;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IVisualHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.server.internal.Internal.UI.GalleryContainer;
import com.belnevo.server.internal.HotSpotSource;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.Ajax.IHotSpotWithBehavior;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.server.internal.Link;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.Disposable;

public final class GlobalAttributes extends SeriesAttributes implements IHitTestElement, IVisualHitTestElement, IHotSpotWithBehavior, ICommandContext, IHotSpot, IPersistable, IPropertyManagerContainer, IStyledComponent, Disposable
{
  private SeriesStatisticsCalculator cachedHelper = null;
  /**
   * Holds the live values: flags, gallery code and mapper, stacking, link, fonts and multi mask.
   * The accessors below read and write it directly, and _shallowCopyFrom shares it by reference.
   */
  private ElementAttributes attributeData = null;
  private Chart chart = null;
  /**
   * Raised around internal gallery application in readGalleries and changeGallery; setValue clears
   * the multi mask only while this is zero.
   */
  private int nestingDepth = 0;
  /**
   * One reusable instance that getSeriesAttributes repositions to the requested series on each
   * call.
   */
  private SeriesAttributes seriesAttributes = null;
  /**
   * Cache of gallery objects for codes 1 to 20 at index code-1. registerGallery allocates it on
   * first use, and readGalleries can replace it.
   */
  private IGalleryType[] galleryTypes = null;
  private int opacity = 0;
  private PointLabelOrganizer pointLabelOrganizer = null;
  /**
   * Records, per persisted slot 0 to 7 in persistNames order, which values were set, so canRead,
   * canWrite, isModified and resetValue can act on them.
   */
  private PropertyManager flagBits = new PropertyManager();
  private static final int DefaultOpacity = 255;
  
  public GlobalAttributes(Chart chart)
  {
    super(chart, -1);
    // Registers the eight persisted names and passes MultiMask's slot 6 separately.
    this.flagBits.register(persistNames, new int[] { 6 });
    // Attributes must exist before setChart runs, since setChart writes the chart's axes into
    // attributeData.
    initializeAttributes(chart);
    setChart(chart);
  }
  
  /**
   * Slot constants for flagBits in the same order as persistNames, e.g. Opacity is 4 and
   * persistNames[4] is Opacity.
   */
  static final class PersistKeys
    extends com.belnevo.sfxnet.System.Object
  {
    public static final int Flags = 0;
    public static final int Horizontal = 1;
    public static final int MultipleColors = 2;
    public static final int Stacked = 3;
    public static final int Opacity = 4;
    public static final int PointLabelOrganizer = 5;
    public static final int MultiMask = 6;
    public static final int Link = 7;
    
    private PersistKeys() {}
    
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
  }
  
  /**
   * Carrier for resolveGallery: the caller fills code, and the method overwrites type and typeEx
   * with the resolved gallery.
   */
  public static class GalleryState
  {
    public int code = 0;
    public IGalleryType type = null;
    public IGalleryTypeEx typeEx = null;
    
    public GalleryState(int code, IGalleryType type, IGalleryTypeEx typeEx)
    {
      this.code = code;
      this.type = type;
      this.typeEx = typeEx;
    }
    
    public IGalleryType getType()
    {
      return this.type;
    }
    
    public IGalleryTypeEx getGalleryTypeEx()
    {
      return this.typeEx;
    }
  }
  
  public SeriesStatisticsCalculator getHelper()
  {
    // Created on first request; setChart retargets it only once it exists.
    if (this.cachedHelper == null) {
      this.cachedHelper = new SeriesStatisticsCalculator(this.chart);
    }
    return this.cachedHelper;
  }
  
  @Override
  public Color getAlternateColor()
  {
    return super.getAlternateColor();
  }
  
  @Override
  public void setAlternateColor(Color value)
  {
    super.setAlternateColor(value);
  }
  
  public ElementAttributes getAttributeData()
  {
    return this.attributeData;
  }
  
  @Override
  public AxisX getAxisX()
  {
    return super.getAxisX();
  }
  
  @Override
  public void setAxisX(AxisX value)
  {
    super.setAxisX(value);
  }
  
  @Override
  public AxisY getAxisY()
  {
    return super.getAxisY();
  }
  
  @Override
  public void setAxisY(AxisY value)
  {
    super.setAxisY(value);
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object getHitValue()
  {
    return null;
  }
  
  @Override
  public int getHitIndex()
  {
    return 16;
  }
  
  public Color getForeColor()
  {
    return Color.Empty;
  }
  
  public Font getFont()
  {
    return null;
  }
  
  public Color getBackColor()
  {
    return Color.Empty;
  }
  
  @Override
  public Color getColor()
  {
    return super.getColor();
  }
  
  @Override
  public void setColor(Color value)
  {
    super.setColor(value);
  }
  
  private int getFlags()
  {
    return this.attributeData.flags;
  }
  
  @Override
  public int getGalleryCode()
  {
    return this.attributeData.galleryType;
  }
  
  @Override
  public void setGalleryCode(int value)
  {
    // The setValue override below always returns true, so this branch always runs.
    int oldGallery = this.attributeData.galleryType;
    if (setValue(21, Gallery.Underlying.fromInt(value)))
    {
      // Restores the code held before setValue, whatever setValue stored. changeGallery then reads
      // the previous gallery as its original through source.getGalleryCode().
      this.attributeData.galleryType = oldGallery;
      changeGallery(this, value, false);
      // In design mode the chart's random sample data is regenerated after the change.
      if (super.getAmbient().isDesignMode()) {
        this.chart.getRandomData().regenerate();
      }
    }
  }
  
  public boolean isHorizontal()
  {
    // Bit 512 (0x200) of the flags is the Horizontal bit, the same bit that readValues and
    // resetHorizontal set and clear.
    return this.attributeData.hasFlag(512);
  }
  
  public void setHorizontal(boolean value)
  {
    if (isHorizontal() != value)
    {
      // Records the change both in the Horizontal slot (1) and in the whole Flags slot (0),
      // because the writer's style decides which form is written.
      this.flagBits.setValue(Boolean.valueOf(value), 1);
      this.flagBits.setValue(Boolean.valueOf(value), 0);
      
      this.attributeData.setFlag(512, value);
      // Orientation is recomputed by needsHorizontalLayout from this flag and the gallery flags,
      // not copied from value.
      super.getAmbient().getLayoutInfo().horizontal = needsHorizontalLayout();
      super.invalidate(2031679);
    }
  }
  
  public AxisX.AxisBindings getAxisBindings()
  {
    return this.chart.getAxisX().getBindings();
  }
  
  @Override
  public Link getLink()
  {
    return this.attributeData.link;
  }
  
  public long getMultiMask()
  {
    // The multi mask is kept in attributeData.lastModified, persisted as MultiMask, and defaults
    // to 0 on a default read.
    return this.attributeData.lastModified;
  }
  
  public void setMultiMask(long value)
  {
    this.attributeData.lastModified = value;
  }
  
  public boolean isMultipleColors()
  {
    return this.attributeData.hasFlag(65536);
  }
  
  public void setMultipleColors(boolean value)
  {
    // The value returned by flagBits.setValue drives bit 65536 (0x10000). The full flags word is
    // then recorded in slot 0 so the Flags form stays in step.
    this.attributeData.setFlag(65536, ((Boolean)this.flagBits.setValue(Boolean.valueOf(value), 2)).booleanValue());
    this.flagBits.setValue(Integer.valueOf(this.attributeData.flags), 0);
    
    super.getAmbient().refreshLayout();
    super.invalidate(4912);
  }
  
  public int getOpacity()
  {
    return this.opacity;
  }
  
  public void setOpacity(int value)
  {
    // The stored value is whatever flagBits.setValue returns for slot 4; initializeAttributes and
    // resetOpacity both start it at 255.
    this.opacity = ((Integer)this.flagBits.setValue(Integer.valueOf(value), 4)).intValue();
    super.invalidate(800);
  }
  
  @Override
  public Pane getPane()
  {
    return super.getPane();
  }
  
  @Override
  public void setPane(Pane value)
  {
    super.setPane(value);
  }
  
  @Override
  public int getPointLabelAngle()
  {
    return super.getPointLabelAngle();
  }
  
  @Override
  public void setPointLabelAngle(int value)
  {
    super.setPointLabelAngle(value);
  }
  
  public PointLabelOrganizer getPointLabelOrganizer()
  {
    // Built on first access and given the chart as ambient. readValues can replace or null it, and
    // setChart reapplies the ambient to whatever instance is held.
    if (this.pointLabelOrganizer == null)
    {
      this.pointLabelOrganizer = new PointLabelOrganizer();
      AmbientUtils.applyAmbient(this.pointLabelOrganizer, this.chart);
    }
    return this.pointLabelOrganizer;
  }
  
  public HotSpotSource getDefaultBehavior()
  {
    return null;
  }
  
  public AjaxBehavior[] getBehaviors()
  {
    return null;
  }
  
  @Override
  public String getDisplayName()
  {
    return "b,0";
  }
  
  @Override
  public ILink getLinkInterface()
  {
    return null;
  }
  
  @Override
  public String getTitle()
  {
    return null;
  }
  
  public String getDescription()
  {
    return "";
  }
  
  public int getStacked()
  {
    return this.attributeData.stacked;
  }
  
  public void setStacked(int value)
  {
    // Only an actual change reaches flagBits and invalidate; setting the same value leaves the
    // slot as it was.
    if (this.attributeData.stacked != value)
    {
      this.attributeData.stacked = ((Integer)this.flagBits.setValue(Integer.valueOf(value), 3)).intValue();
      super.invalidate(2097184);
    }
  }
  
  @Override
  public String getText()
  {
    return super.getText();
  }
  
  @Override
  public void setText(String text)
  {
    super.setText(text);
  }
  
  @Override
  public boolean isVisibleInPane()
  {
    return super.isVisibleInPane();
  }
  
  @Override
  public void setVisible(boolean value)
  {
    super.setVisible(value);
  }
  
  // Looked up by name through the value handler created in readGalleries
  public void AfterLoad_b__0(int valueType, com.belnevo.sfxnet.System.Object val)
  {
    // Mirrors each value held by the base into attributeData, so its fields match the base store
    // before the galleries are read.
    this.attributeData.setAttribute(valueType, val);
  }
  
  public void notifyOwner(boolean add)
  {
    // Forwards add, with -1, to initializeDual of the current extended gallery; when there is no
    // extended gallery nothing happens.
    if (super.getGalleryTypeEx() != null) {
      super.getGalleryTypeEx().initializeDual(add, -1, this.chart);
    }
  }
  
  private void readGalleries(IPersistReader reader)
  {
    // Copies every value already held by the base into attributeData through AfterLoad_b__0.
    super.forEachValue(new PointAttributes.ValueHandler(this, "AfterLoad_b__0"));
    
    IPersistReader.ArrayProperty p1 = new IPersistReader.ArrayProperty("GalleryArray", Array.wrap(this.galleryTypes), Type.fromClass(IGalleryType[].class), null, false);
    Array array = reader.readArray(p1);
    // found reports whether GalleryArray was present, and it is carried into the GalleryAttributes
    // read below.
    boolean hasValue = p1.found;
    this.galleryTypes = ((IGalleryType[])(IGalleryType[])Array.unwrap(array));
    IGalleryType mapper = null;
    // Provider galleries (codes above 20) are stored as a separate GalleryAttributes object.
    // Light-weight readers (style bit 0x2) skip it, matching writeGalleries.
    if ((this.attributeData.galleryType > 20) && ((reader.getStyle() & 0x2) == 0))
    {
      IPersistReader.ObjectProperty p2 = new IPersistReader.ObjectProperty("GalleryAttributes", null, null, hasValue);
      com.belnevo.sfxnet.System.Object val = reader.readObject(p2);
      hasValue = p2.found;
      mapper = (IGalleryType)val;
      this.attributeData.galleryMapper = mapper;
    }
    // nestingDepth stays raised while the gallery is applied, so setValue keeps the multi mask.
    this.nestingDepth += 1;
    int oldGallery = this.attributeData.galleryType;
    // Makes the stored code one less than oldGallery. resolveGallery reuses the current gallery
    // only when the requested code equals the stored one, so a lookup cannot short-circuit on this
    // object.
    this.attributeData.galleryType = (getGalleryCode() - 1);
    // With canRedraw true, applyGallery skips detaching and reattaching dual data.
    applyGallery(oldGallery, mapper, mapper instanceof IGalleryTypeEx ? (IGalleryTypeEx)mapper : null, true);
    this.nestingDepth -= 1;
    
    // The mapper already received its ambient through applyGallery; every other cached gallery is
    // given this object's ambient here.
    for (IGalleryType galleryType : this.galleryTypes) {
      if (galleryType != this.attributeData.galleryMapper) {
        AmbientUtils.applyAmbient((com.belnevo.sfxnet.System.Object)galleryType, super.getAmbient());
      }
    }
  }
  
  private void writeGalleries(IPersistWriter writer)
  {
    // Written in the order readGalleries reads: the array first, then the mapper only for codes
    // above 20 and non-light-weight writers.
    writer.writeArray("GalleryArray", (Array)Array.wrap(this.galleryTypes), (Type)Type.fromClass(IGalleryType[].class), (Type)null);
    if ((this.attributeData.galleryType > 20) && ((writer.getStyle() & 0x2) == 0)) {
      writer.writeObject("GalleryAttributes", (com.belnevo.sfxnet.System.Object)this.attributeData.galleryMapper, null);
    }
  }
  
  private void onBeforeRead(GlobalAttributes.ReadContext context)
  {
    // Style bit 0x1 clear means the read starts from defaults. readValues uses the same test to
    // reset properties missing from the stream.
    if ((context.reader.getStyle() & 0x1) == 0) {
      this.attributeData.resetDefaults();
    }
  }
  
  public void saveGalleryState()
  {
    // The old mapper is kept so that, if it implements IGalleryDefaults, its defaults feed
    // applyDefaults after attributeData takes the new gallery, extension and gallery flags.
    IGalleryType oldMapper = this.attributeData.galleryMapper;
    this.attributeData.galleryMapper = super.getGalleryType();
    this.attributeData.galleryExtension = super.getGalleryTypeEx();
    this.attributeData.lastUpdate = super.getGalleryFlags();
    super.applyDefaults(this.attributeData, oldMapper instanceof IGalleryDefaults ? (IGalleryDefaults)oldMapper : null);
  }
  
  public SeriesAttributes getSeriesAttributes(int series)
  {
    // Every call returns the same object, so a caller must finish with it before requesting
    // another series.
    this.seriesAttributes.setSeries(series);
    return this.seriesAttributes;
  }
  
  public void resolveGallery(GalleryState state)
  {
    // typeEx is recomputed on every path, and type is overwritten on every path below.
    state.typeEx = null;
    // The current gallery is reused only when the requested code equals the stored code and a
    // gallery is already set.
    if ((state.code != this.attributeData.galleryType) || (super.getGalleryType() == null))
    {
      // A registered gallery for the code takes precedence over building a new built-in instance.
      if (this.galleryTypes != null)
      {
        state.type = getGalleryTypeAt(state.code);
        if (state.type != null)
        {
          state.typeEx = ((state.type instanceof IGalleryTypeEx) ? (IGalleryTypeEx)state.type : null);
          return;
        }
      }
      // Several codes share one class, and code 20 builds Bar(6). Any code not listed, including 2
      // and 12, gets a plain Bar. A result for a built-in code is registered so later lookups
      // reuse the same instance.
      switch (state.code)
      {
      case 1: 
      case 8: 
        state.type = new com.belnevo.pelvorix.server.internal.Galleries.Line();
        break;
      case 3: 
        state.type = new Area();
        break;
      case 4: 
        state.type = new Scatter();
        break;
      case 5: 
      case 13: 
        state.type = new Pie();
        break;
      case 6: 
      case 19: 
        state.type = new Curve();
        break;
      case 7: 
        state.type = new Pareto();
        break;
      case 9: 
      case 16: 
      case 17: 
        state.type = new HighLow();
        break;
      case 10: 
      case 18: 
        state.type = new Surface();
        break;
      case 11: 
        state.type = new Radar();
        break;
      case 14: 
        state.type = new Pyramid();
        break;
      case 15: 
        state.type = new Bubble();
        break;
      case 20: 
        state.type = new Bar(6);
        break;
      default: 
        state.type = new Bar();
      }
      if (state.code <= 20) {
        registerGallery(state.code, state.type, false);
      }
      state.typeEx = ((state.type instanceof IGalleryTypeEx) ? (IGalleryTypeEx)state.type : null);
    }
    else
    {
      state.type = super.getGalleryType();
      state.typeEx = super.getGalleryTypeEx();
    }
  }
  
  public IGalleryType getGalleryTypeAt(int code)
  {
    // Codes 1 to 20 map to indices 0 to 19; higher codes have no entry and return null. The table
    // must already exist.
    if (code > this.galleryTypes.length) {
      return null;
    }
    return this.galleryTypes[(code - 1)];
  }
  
  private PropertyManager.PropertyState createValueSnapshot()
  {
    // Groups the two object-valued properties, PointLabelOrganizer (slot 5) and Link (slot 7), so
    // reset, load and visit handle them as one batch.
    PropertyManager.PropertyState state = new PropertyManager.PropertyState(2);
    state.add(this.pointLabelOrganizer, 5);
    state.add(this.attributeData.link, 7);
    return state;
  }
  
  public void initializeAttributes(IAmbient ambient)
  {
    // Replaces attributeData outright, so earlier values, fonts and link are dropped; galleryType
    // starts at 0 and opacity at 255.
    this.attributeData = new ElementAttributes();
    this.attributeData.sourceRef = this;
    this.seriesAttributes = new SeriesAttributes(ambient, -1);
    this.attributeData.font = new Font("Wingdings", 8.0F);
    this.attributeData.labelStyle.position = 1;
    // The link takes super.getAmbient() as it stands at this point of construction.
    this.attributeData.link = new Link(this, super.getAmbient());
    this.attributeData.galleryType = 0;
    this.opacity = 255;
  }
  
  public boolean needsHorizontalLayout()
  {
    // True when the Horizontal bit is set, or when the gallery flags carry 0x10000000 and the
    // multi mask lacks bit 524288; e.g. gallery flags 0x10000000 with mask 0 give true.
    return (this.attributeData.hasFlag(512)) || (((this.attributeData.lastUpdate & 0x10000000) != 0L) && (!hasMultiMaskBit(524288L)));
  }
  
  public boolean hasMultiMaskBit(long mb)
  {
    return (getMultiMask() & mb) != 0L;
  }
  
  static class ReadContext
  {
    public IPersistReader reader = null;
    public boolean isRestore() { return this.restore; } 
    public boolean restore = false;
    
    private ReadContext(IPersistReader reader, boolean restore) {
      this.reader = reader;
      this.restore = restore;
    }
  }
  
  @Override
  protected void readValues(IPersistReader reader)
  {
    super.readValues(reader);
    GlobalAttributes.ReadContext ctx = new GlobalAttributes.ReadContext(reader, false);
    
    onBeforeRead(ctx);
    if (!ctx.isRestore())
    {
      this.flagBits.beginRead(reader);
      
      // Style bit 0x2 selects the light-weight form, where Horizontal and MultipleColors are read
      // as booleans instead of the whole Flags enum; writeTo makes the same choice.
      boolean lightWeight = (reader.getStyle() & 0x2) != 0;
      // Style bit 0x1 clear means any property missing from the stream is reset to its default.
      boolean defaults = (reader.getStyle() & 0x1) == 0;
      if (!lightWeight)
      {
        boolean hasValue = false;
        if (this.flagBits.canRead(reader, 0))
        {
          IPersistReader.EnumProperty p = new IPersistReader.EnumProperty("Flags", Type.fromClass(AttributesFlags.Underlying.class), hasValue);
          long val = reader.readEnum(p);
          hasValue = p.found;
          int value = (int)val;
          if (hasValue) {
            this.attributeData.flags = ((Integer)this.flagBits.setValue(Integer.valueOf(value), 0)).intValue();
          }
        }
        if ((defaults) && (!hasValue)) {
          resetFlags();
        }
      }
      else
      {
        boolean hasValue = false;
        if (this.flagBits.canRead(reader, 1))
        {
          IPersistReader.BooleanProperty p = new IPersistReader.BooleanProperty("Horizontal", false);
          boolean val = reader.readBoolean(p);
          // Here hasValue comes from readBoolean's return value, not from a found field.
          hasValue = val;
          boolean value = p.value;
          // Sets or clears bit 0x200 in the current flags; 0xFFFFFDFF is every bit except 0x200,
          // e.g. 0x10200 becomes 0x10000.
          int flags = (value) ? this.attributeData.flags | 0x200 : this.attributeData.flags & 0xFFFFFDFF;
          if (hasValue) {
            this.attributeData.flags = ((Integer)this.flagBits.setValue(Integer.valueOf(flags), 1)).intValue();
          }
        }
        if ((defaults) && (!hasValue)) {
          resetHorizontal();
        }
        hasValue = false;
        if (this.flagBits.canRead(reader, 2))
        {
          IPersistReader.BooleanProperty p = new IPersistReader.BooleanProperty("MultipleColors", false);
          boolean val = reader.readBoolean(p);
          hasValue = val;
          boolean value = p.value;
          // Same pattern for bit 0x10000; 0xFFFEFFFF keeps every other bit, e.g. 0x10200 becomes
          // 0x200.
          int flags = (value) ? this.attributeData.flags | 0x10000 : this.attributeData.flags & 0xFFFEFFFF;
          if (hasValue) {
            this.attributeData.flags = ((Integer)this.flagBits.setValue(Integer.valueOf(flags), 2)).intValue();
          }
        }
        if ((defaults) && (!hasValue)) {
          resetMultipleColors();
        }
      }
      boolean hasValue = false;
      if (this.flagBits.canRead(reader, 3))
      {
        IPersistReader.EnumProperty p = new IPersistReader.EnumProperty("Stacked", Type.fromClass(Stacked.Underlying.class), hasValue);
        long val = reader.readEnum(p);
        hasValue = p.found;
        int value = (int)val;
        if (hasValue) {
          this.attributeData.stacked = ((Integer)this.flagBits.setValue(Integer.valueOf(value), 3)).intValue();
        }
      }
      if ((defaults) && (!hasValue)) {
        resetStacked();
      }
      hasValue = false;
      if (this.flagBits.canRead(reader, 4))
      {
        IPersistReader.IntProperty p = new IPersistReader.IntProperty("Opacity", 0);
        boolean val = reader.readInt(p);
        hasValue = val;
        int value = p.value;
        if (hasValue) {
          this.opacity = ((Integer)this.flagBits.setValue(Integer.valueOf(value), 4)).intValue();
        }
      }
      if ((defaults) && (!hasValue)) {
        resetOpacity();
      }
      hasValue = false;
      if (this.flagBits.canRead(reader, 5))
      {
        IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("PointLabelOrganizer", this.pointLabelOrganizer, Type.fromClass(PointLabelOrganizer.class), hasValue);
        com.belnevo.sfxnet.System.Object val = reader.readObject(p);
        hasValue = p.found;
        PointLabelOrganizer value = (PointLabelOrganizer)val;
        if (hasValue) {
          this.pointLabelOrganizer = ((PointLabelOrganizer)this.flagBits.setValue(value, 5));
        }
      }
      if ((defaults) && (!hasValue)) {
        // A missing organizer defaults to null, so the next getPointLabelOrganizer call builds a
        // fresh one.
        this.pointLabelOrganizer = ((PointLabelOrganizer)this.flagBits.resetValue(5, null));
      }
      hasValue = false;
      if (this.flagBits.canRead(reader, 6))
      {
        IPersistReader.EnumProperty p = new IPersistReader.EnumProperty("MultiMask", Type.fromClass(MultiFlag.Underlying.class), hasValue);
        long val = reader.readEnum(p);
        hasValue = p.found;
        long value = val;
        if (hasValue) {
          // MultiMask is stored directly, without flagBits.setValue, and becomes 0 when missing on
          // a default read.
          this.attributeData.lastModified = value;
        }
      }
      if ((defaults) && (!hasValue)) {
        this.attributeData.lastModified = 0L;
      }
      hasValue = false;
      // Link has no default reset, so when it is missing the existing link is kept.
      if (this.flagBits.canRead(reader, 7))
      {
        IPersistReader.ObjectProperty p = new IPersistReader.ObjectProperty("Link", this.attributeData.link, Type.fromClass(Link.class), hasValue);
        com.belnevo.sfxnet.System.Object val = reader.readObject(p);
        hasValue = p.found;
        Link value = (Link)val;
        if (hasValue) {
          this.attributeData.link = ((Link)this.flagBits.setValue(value, 7));
        }
      }
      // Galleries are read after every property, mirroring writeTo, which writes them last.
      readGalleries(reader);
    }
  }
  
  @Override
  protected void resetCacheInternal()
  {
    super.resetCacheInternal();
    // Resets the cached values of the batched object properties through flagBits.
    PropertyManager.PropertyState state = createValueSnapshot();
    state.resetCache(this.flagBits);
  }
  
  @Override
  public boolean removeValue(int valueType)
  {
    // Removing the gallery value (21) reapplies code 1. Because the gallery argument is null,
    // setGallery resolves the gallery object.
    this.attributeData.resetAttribute(valueType);
    if (valueType == 21) {
      applyGallery(1, null, null, true);
    }
    return super.removeValue(valueType);
  }
  
  @Override
  protected void resetCacheState()
  {
    super.resetCacheState();
    PropertyManager.PropertyState state = createValueSnapshot();
    state.resetState(this.flagBits);
  }
  
  public void resetFlags()
  {
    // Defaults Flags to 0, which clears the Horizontal and MultipleColors bits together.
    this.attributeData.flags = ((Integer)this.flagBits.resetValue(0, Integer.valueOf(0))).intValue();
  }
  
  public void resetHorizontal()
  {
    // Clears only bit 0x200 and leaves every other bit.
    this.attributeData.flags = ((Integer)this.flagBits.resetValue(1, Integer.valueOf(this.attributeData.flags & 0xFFFFFDFF))).intValue();
  }
  
  public void resetMultipleColors()
  {
    // Clears only bit 0x10000 and leaves every other bit.
    this.attributeData.flags = ((Integer)this.flagBits.resetValue(2, Integer.valueOf(this.attributeData.flags & 0xFFFEFFFF))).intValue();
  }
  
  public void resetOpacity()
  {
    this.opacity = ((Integer)this.flagBits.resetValue(4, Integer.valueOf(255))).intValue();
  }
  
  public void resetStacked()
  {
    this.attributeData.stacked = ((Integer)this.flagBits.resetValue(3, Integer.valueOf(0))).intValue();
  }
  
  @Override
  protected void readState(PointAttributes.ReadState state)
  {
    // flagBits loads at the given level. The base loads one level deeper at index 0 and the
    // batched properties at index 1, and hasValue and isEmpty are threaded through both so the
    // caller sees the combined result.
    this.flagBits.loadFrom(state.target, state.level, state.index);
    PointAttributes.ReadState nested = new PointAttributes.ReadState(state.target, state.level + 1, 0, state.inherited, state.hasValue, state.isEmpty);
    
    super.readState(nested);
    state.hasValue = nested.hasValue;
    state.isEmpty = nested.isEmpty;
    PropertyManager.PropertyState.PropertyBatchVisit v = new PropertyManager.PropertyState.PropertyBatchVisit(this.flagBits, state.target, state.level + 1, 1, state.inherited, state.hasValue, state.isEmpty);
    
    createValueSnapshot().visit(v);
    state.hasValue = v.hasValue;
    state.isEmpty = v.isEmpty;
  }
  
  @Override
  protected void loadFromStore(ChartItem target, int level, int index, boolean inherit)
  {
    // Same layout as readState: this level for flagBits, level+1 index 0 for the base, and level+1
    // index 1 for the batched properties.
    this.flagBits.loadFrom(target, level, index);
    
    super.loadFromStore(target, level + 1, 0, inherit);
    
    PropertyManager.PropertyState state = createValueSnapshot();
    state.load(this.flagBits, target, level + 1, 1, inherit);
  }
  
  @Override
  protected void writeTo(IPersistWriter writer)
  {
    super.writeTo(writer);
    if (0 == 0)
    {
      // Each property below is written only when flagBits allows it, except MultiMask.
      this.flagBits.beginWrite(writer);
      // A full writer stores the whole Flags word. A light-weight writer (style bit 0x2) stores
      // Horizontal and MultipleColors as booleans, matching readValues.
      if ((writer.getStyle() & 0x2) == 0)
      {
        if (this.flagBits.canWrite(writer, 0)) {
          writer.writeEnum("Flags", this.attributeData.flags, Type.fromClass(AttributesFlags.Underlying.class));
        }
      }
      else
      {
        if (this.flagBits.canWrite(writer, 1)) {
          writer.writeBoolean("Horizontal", isHorizontal());
        }
        if (this.flagBits.canWrite(writer, 2)) {
          writer.writeBoolean("MultipleColors", isMultipleColors());
        }
      }
      if (this.flagBits.canWrite(writer, 3)) {
        writer.writeEnum("Stacked", this.attributeData.stacked, Type.fromClass(Stacked.Underlying.class));
      }
      if (this.flagBits.canWrite(writer, 4)) {
        writer.writeInt("Opacity", this.opacity);
      }
      if (this.flagBits.canWrite(writer, 5)) {
        writer.writeObject("PointLabelOrganizer", this.pointLabelOrganizer, Type.fromClass(PointLabelOrganizer.class));
      }
      // MultiMask is written whatever its value and whether or not it was set.
      writer.writeEnum("MultiMask", this.attributeData.lastModified, Type.fromClass(MultiFlag.Underlying.class));
      if (this.flagBits.canWrite(writer, 7)) {
        writer.writeObject("Link", this.attributeData.link, Type.fromClass(Link.class));
      }
      writeGalleries(writer);
    }
  }
  
  @Override
  public boolean setValue(int valueType, com.belnevo.sfxnet.System.Object val)
  {
    // The multi mask is saved and restored around the base call, so the base call cannot change
    // it.
    long multiMask = getMultiMask();
    super.setValue(valueType, val);
    setMultiMask(multiMask);
    // The mask is cleared only outside nested gallery application, when the chart cannot render a
    // frame and clearAttributes accepts this value type.
    if ((this.nestingDepth == 0) && (!this.chart.canRenderFrame()) && (this.chart.clearAttributes(valueType))) {
      setMultiMask(0L);
    }
    // A null value is passed to the base but not mirrored into attributeData.
    if (com.belnevo.sfxnet.System.Object.op_Inequality(val, null)) {
      this.attributeData.setAttribute(valueType, val);
    }
    return true;
  }
  
  public void setChart(Chart chart)
  {
    this.chart = chart;
    // The axes stored in attributeData follow the new chart.
    this.attributeData.axisX = this.chart.getAxisX();
    this.attributeData.axisY = this.chart.getAxisY();
    if (this.cachedHelper != null) {
      this.cachedHelper.setChart(chart);
    }
    AmbientUtils.applyAmbient(this.pointLabelOrganizer, chart);
  }
  
  public void applyGalleryChange()
  {
    removeValue(21);
  }
  
  @Override
  public void setGallery(int code, IGalleryType gallery, IGalleryTypeEx galleryEx)
  {
    if (gallery == null)
    {
      // With no gallery given, resolution goes through the object owning the style info, so its
      // gallery table and stored code decide the result.
      GlobalAttributes styleInfo = (GlobalAttributes)super.getStyleInfo().sourceRef;
      GlobalAttributes.GalleryState state = new GlobalAttributes.GalleryState(code, gallery, galleryEx);
      styleInfo.resolveGallery(state);
      gallery = state.type;
      galleryEx = state.typeEx;
    }
    AmbientUtils.applyAmbient((com.belnevo.sfxnet.System.Object)gallery, super.getAmbient());
    super.setGallery(code, gallery, galleryEx);
  }
  
  public void applyGallery(int code, IGalleryType gallery, IGalleryTypeEx galleryEx, boolean canRedraw)
  {
    // When canRedraw is false, dual data is detached from the old extended gallery before the swap
    // and attached to the new one afterwards; with canRedraw true neither call happens.
    if ((!canRedraw) && (super.getGalleryTypeEx() != null)) {
      super.getGalleryTypeEx().initializeDual(false, -1, this.chart);
    }
    setGallery(code, gallery, galleryEx);
    // Taken after setGallery, so attributeData records the new gallery, extension and gallery
    // flags.
    saveGalleryState();
    if ((!canRedraw) && (super.getGalleryTypeEx() != null)) {
      super.getGalleryTypeEx().initializeDual(true, -1, this.chart);
    }
  }
  
  public void registerGallery(int code, IGalleryType gallery, boolean updateAttributes)
  {
    if (this.galleryTypes == null) {
      // The table has 20 entries, so code must be 1 to 20 or the store below throws
      // ArrayIndexOutOfBoundsException.
      this.galleryTypes = new IGalleryType[20];
    }
    AmbientUtils.applyAmbient((com.belnevo.sfxnet.System.Object)gallery, super.getAmbient());
    this.galleryTypes[(code - 1)] = gallery;
    // With updateAttributes false the gallery is only cached, which is how resolveGallery
    // registers built-ins.
    if (updateAttributes)
    {
      setGallery(code, gallery, gallery instanceof IGalleryTypeEx ? (IGalleryTypeEx)gallery : null);
      saveGalleryState();
    }
  }
  
  public boolean changeGallery(SeriesAttributes source, int code, boolean pack)
  {
    IGalleryType gallery = null;
    // Series are never packed into groups while the chart can render a frame.
    if (this.chart.canRenderFrame()) {
      pack = false;
    }
    // Codes above 20 go to the gallery provider first; if it returns null, resolveGallery falls
    // back to the built-in classes.
    if (code > 20) {
      gallery = this.chart.getGalleryProvider().getGalleryType(code);
    }
    IGalleryTypeEx galleryX = null;
    if (gallery == null)
    {
      GlobalAttributes.GalleryState state = new GlobalAttributes.GalleryState(code, gallery, galleryX);
      resolveGallery(state);
      gallery = state.type;
      galleryX = state.typeEx;
    }
    else
    {
      galleryX = (gallery instanceof IGalleryTypeEx) ? (IGalleryTypeEx)gallery : null;
    }
    // codeCount is the size of a series group for this code, and codeFeatures holds the feature
    // bits that steer everything below.
    int codeCount = gallery.getItemCount(code);
    long codeFeatures = gallery.getItemId(code);
    if (this.chart.getSeriesAttributes() != null)
    {
      // Without feature bit 0x1000, every series moves to the first pane and every other pane is
      // removed.
      if ((codeFeatures & 0x1000) == 0L)
      {
        Pane pane = (Pane)this.chart.getPaneList().getItem(0);
        IEnumerator e = ((IEnumerable)this.chart.getSeriesAttributes()).getEnumerator();
        try
        {
          while (e.moveNext()) {
            ((SeriesAttributes)e.getCurrent()).setPane(pane);
          }
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
        while (this.chart.getPaneList().getCount() > 1) {
          this.chart.getPaneList().removeAt(1);
        }
      }
      // Aligns the source to its group. With index1 7 and codeCount 3, index3 is 6 and index2 is
      // 9, so series 7 and 8 take their pane and axes from series 6, provided the group lies
      // inside the series list.
      if (codeCount > 1)
      {
        int index1 = this.chart.getSeriesAttributes().indexOf(source);
        int index3 = index1 - index1 % codeCount;
        int index2 = index3 + codeCount;
        if ((index3 >= 0) && (index2 <= this.chart.getSeriesAttributes().getCount()))
        {
          SeriesAttributes attr0 = (SeriesAttributes)this.chart.getSeriesAttributes().getItem(index3);
          for (int index = index3 + 1; index < index2; index++)
          {
            SeriesAttributes attr1 = (SeriesAttributes)this.chart.getSeriesAttributes().getItem(index);
            // A member without an ambient gets the chart before its pane and axes are compared.
            if (attr1.getAmbient() == null) {
              ((IRequiresAmbient)attr1).setAmbient(this.chart);
            }
            if (attr1.getPane() != attr0.getPane()) {
              attr1.setPane(attr0.getPane());
            }
            if (attr1.getAxisX() != attr0.getAxisX()) {
              attr1.setAxisX(attr0.getAxisX());
            }
            if (attr1.getAxisY() != attr0.getAxisY()) {
              attr1.setAxisY(attr0.getAxisY());
            }
          }
        }
      }
    }
    int index = source.getSeries();
    
    // seriesLen stays 1 unless packing.
    int seriesLen = 1;
    if (pack)
    {
      // An extended gallery can refuse the series, which aborts the change.
      if ((galleryX != null) && (!galleryX.isItemSelected(index))) {
        return false;
      }
      // The global object (series -1) counts series from secondary data, and a single series
      // counts them from primary data.
      if (index == -1) {
        seriesLen = ((IDualData)this.chart).getSecondaryDataEx().getSeries();
      } else {
        seriesLen = ((IDualData)this.chart).getDataEx().getSeries();
      }
      // Rejects a group wider than the series count, or a chart-wide change whose count is not a
      // multiple of the group size; e.g. 5 series with codeCount 2 leave remainder 1 and return
      // false.
      if ((codeCount > seriesLen) || ((index == -1) && (seriesLen % codeCount != 0))) {
        return false;
      }
      // Falls back to a chart-wide change when feature bit 0x10000 is set, when one group covers
      // all series and no extended gallery is current, or when bit 0x1000 differs from the current
      // gallery flags.
      if (((codeFeatures & 0x10000) != 0L) || ((codeCount == seriesLen) && (super.getGalleryTypeEx() == null)) || ((codeFeatures & 0x1000) != (super.getGalleryFlags() & 0x1000))) {
        index = -1;
      }
    }
    int orgCode = source.getGalleryCode();
    IGalleryType orgGallery = source.getGalleryType();
    long orgFeatures = orgGallery.getItemId(orgCode);
    int flags = 2031664;
    // A chart-wide change turns packing off and applies the gallery here with canRedraw false. It
    // adds flag bits 0x100F when the 0x10001000 features differ between the old and new gallery.
    if (index == -1)
    {
      pack = false;
      if ((orgFeatures & 0x10001000) != (codeFeatures & 0x10001000)) {
        flags |= 0x100F;
      }
      applyGallery(code, gallery, galleryX, false);
    }
    if (pack)
    {
      int orgCount = orgGallery.getItemCount(orgCode);
      int index0 = index;
      int k = 1;
      // Walks back over at most orgCount-1 preceding series still on orgCode to find the group
      // start; e.g. index 4, orgCount 3, with series 3 and 2 on orgCode, gives index0 2. A
      // mismatch ends the walk by setting i to orgCount.
      for (int i = 1; (i < orgCount) && (i <= index); i++) {
        if (this.chart.getSeriesAt(index - i).getGalleryCode() == orgCode)
        {
          index0--; k++;
        }
        else
        {
          i = orgCount;
        }
      }
      // The new group must fit inside seriesLen starting at index0.
      if (index0 + codeCount > seriesLen) {
        return false;
      }
      int n;
      // A wider new group requires every series it covers to still use orgCode. Otherwise
      // codeCount shrinks to the largest multiple of itself within orgCount, e.g. orgCount 5 and
      // codeCount 2 give 4.
      if (codeCount > orgCount)
      {
        n = index0;
        for (int i = 0; i < codeCount; n++)
        {
          if (this.chart.getSeriesAt(n).getGalleryCode() != orgCode) {
            return false;
          }
          i++;
        }
      }
      else
      {
        k = orgCount % codeCount;
        codeCount = orgCount - k;
      }
      // The first codeCount series from index0 take the new gallery. Series left over from the old
      // group, up to orgCount, revert to code 1; when codeCount exceeds orgCount the second loop
      // does not run.
      n = 0;
      for (; n < codeCount; n++)
      {
        this.chart.getSeriesAt(index0).setGallery(code, gallery, galleryX);
        index0++;
      }
      for (; n < orgCount; n++)
      {
        this.chart.getSeriesAt(index0).setGallery(1, null, null);
        index0++;
      }
    }
    else if (index != -1)
    {
      // Without packing, only the source series changes.
      source.setGallery(code, gallery, galleryX);
    }
    // When packing with view options enabled, and the new gallery lacks feature bit 0x200 while
    // the current gallery flags have it, the gallery is also applied chart-wide. nestingDepth is
    // raised meanwhile, so setValue keeps the multi mask.
    if ((pack) && (this.chart.getView().getOptions().isEnabled()) && ((codeFeatures & 0x200) == 0L) && ((super.getGalleryFlags() & 0x200) != 0L))
    {
      this.nestingDepth += 1;
      applyGallery(code, gallery, galleryX, false);
      this.nestingDepth -= 1;
    }
    // A change of orientation adds bit 0x80000 to the flags passed to setActiveIndex.
    boolean horzLayout = super.getAmbient().getLayoutInfo().horizontal;
    super.getAmbient().getLayoutInfo().horizontal = needsHorizontalLayout();
    if (horzLayout != super.getAmbient().getLayoutInfo().horizontal) {
      flags |= 0x80000;
    }
    if (!pack) {
      flags |= 0x8000;
    }
    // For a stacked chart changed chart-wide, bit 0x200000 is added when feature bit 0x10 differs
    // between the original gallery and the now-current one.
    if ((index == -1) && (this.attributeData.stacked != 0) && ((orgFeatures & 0x10) != (super.getGalleryType().getItemId(code) & 0x10))) {
      flags |= 0x200000;
    }
    // The collected flags reach setActiveIndex before the layout refresh.
    super.getAmbient().setActiveIndex(flags);
    super.getAmbient().refreshLayout();
    return true;
  }
  
  private boolean hasFlagsValue()
  {
    return this.flagBits.isModified(0);
  }
  
  @Override
  public boolean ShouldSerializeGallery()
  {
    // Provider galleries (codes above 20) are not serialized as Gallery; writeGalleries stores
    // them as GalleryAttributes instead.
    return (super.ShouldSerializeGallery()) && (this.attributeData.galleryType <= 20);
  }
  
  private boolean hasHorizontalValue()
  {
    return this.flagBits.isModified(1);
  }
  
  private boolean hasMultipleColorsValue()
  {
    return this.flagBits.isModified(2);
  }
  
  private boolean hasOpacityValue()
  {
    return this.flagBits.isModified(4);
  }
  
  public boolean ShouldSerializeStacked()
  {
    return this.flagBits.isModified(3);
  }
  
  @Override
  public int updateMenu(ICommandContext.MenuUpdate mu)
  {
    mu.title = Chart.getLocalizedString("MenuTitleAllSeries");
    // Command 29450 is enabled only when chart flag 64 is set and either there is no title
    // dockable or the first one is not read-only.
    super.getAmbient().getCommand(29450).setEnabled((this.chart.hasFlag(64)) && ((this.chart.getTitleDockables().getCount() == 0) || (!((TitleDockable)this.chart.getTitleDockables().getItem(0)).isReadOnly())));
    
    Type containerType = GalleryContainer.containerTypeFor(super.getAmbient().getPointDescriptor());
    // Command 29596 gets the container's type name when a container type exists, and it is shown
    // only then and only with chart flag 4 set.
    if (containerType != null) {
      super.getAmbient().getCommand(29596).setControlTypeName(containerType.getFullName());
    }
    super.getAmbient().getCommand(29596).setVisible((containerType != null) && (this.chart.hasFlag(4)));
    return 29474;
  }
  
  @Override
  public void handleCommand(ICommandContext.CommandEvent cme)
  {
    // Marks every command as handled without acting on it.
    cme.args.handled = true;
  }
  
  @Override
  public void dispose()
  {
    super.disposeValues();
    if (this.seriesAttributes != null) {
      ((Disposable)this.seriesAttributes).dispose();
    }
    // Each font goes through a holder; whatever font disposeFont leaves in the holder is stored
    // back.
    Utils.FontHolder holder = new Utils.FontHolder(this.attributeData.labelStyle.font, false);
    Utils.disposeFont(holder);
    this.attributeData.labelStyle.font = holder.font;
    Utils.FontHolder t0 = new Utils.FontHolder(this.attributeData.font, true);
    Utils.disposeFont(t0);
    this.attributeData.font = t0.font;
    // With the table dropped, a later registerGallery allocates a new one.
    this.galleryTypes = null;
  }
  
  @Override
  public String ToString()
  {
    return "Global Attributes";
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super._shallowCopyFrom((GlobalAttributes)obj);
    // Each field takes the other object's reference, so both objects share attributeData, the
    // helper, the gallery table and the organizer. Only flagBits is copied into this object's own
    // manager.
    this.cachedHelper = ((GlobalAttributes)obj).cachedHelper;
    this.attributeData = ((GlobalAttributes)obj).attributeData;
    this.chart = ((GlobalAttributes)obj).chart;
    this.nestingDepth = ((GlobalAttributes)obj).nestingDepth;
    this.seriesAttributes = ((GlobalAttributes)obj).seriesAttributes;
    this.galleryTypes = ((GlobalAttributes)obj).galleryTypes;
    this.opacity = ((GlobalAttributes)obj).opacity;
    this.pointLabelOrganizer = ((GlobalAttributes)obj).pointLabelOrganizer;
    this.flagBits.copyFrom(((GlobalAttributes)obj).flagBits);
    return this;
  }
  
  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    initializeStore();
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
  
  @Override
  public void initializeStore()
  {
    // Replaces the manager with an empty one, discarding its registrations and recorded state.
    this.flagBits = new PropertyManager();
  }
  
  /**
   * The position of each name sets that property's slot index, matching PersistKeys.
   */
  private static String[] persistNames = new String[] { "Flags", "Horizontal", "MultipleColors", "Stacked", "Opacity", "PointLabelOrganizer", "MultiMask", "Link" };
}
