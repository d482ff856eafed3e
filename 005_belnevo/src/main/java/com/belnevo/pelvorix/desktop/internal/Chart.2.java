package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.RuntimeService;

import java.beans.Beans;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.LicenseProviderAttribute(LicenseProvider.class)
public class Chart extends com.belnevo.sfxnet.internal.RuntimeContext implements ChartElement, ChangeNotifier, Configurable,
  AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartHost, com.belnevo.sfxnet.internal.RuntimeComponent,
  com.belnevo.sfxnet.internal.RuntimeControl, RuntimeService, Serializable
{
  private static final Int32 MAX_ATTEMPTS = new Int32(15);
  /**
   * Base values. Outside preview mode dataValues refers to this same instance.
   */
  private DataValues dataValues2 = (DataValues)null;
  private DataValues dataValues = (DataValues)null;
  private ChartStyles.Underlying chartStyles = new ChartStyles.Underlying();
  private AllowChanges.Underlying allowChanges = new AllowChanges.Underlying();
  private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
  private Color pageColor = new Color();
  private AxesStyle.Underlying axesStyle = new AxesStyle.Underlying();
  private InternalFlag.Underlying internalFlags = new InternalFlag.Underlying();
  private com.belnevo.sfxnet.System.String designerName = (com.belnevo.sfxnet.System.String)null;
  private CultureHolder cultureHolder = new CultureHolder();
  private LicenseChecker dataSource = (LicenseChecker)null;
  private com.belnevo.sfxnet.internal.StringResources cfxStrings = (com.belnevo.sfxnet.internal.StringResources)null;
  private ScaleInfo scaleInfo = (ScaleInfo)null;
  private Adornment cursorController = (Adornment)null;
  private AxisXCollection axisXCollection = (AxisXCollection)null;
  private GlobalAttributes globalAttributes = (GlobalAttributes)null;
  private SeriesAttributesCollection seriesAttributes = (SeriesAttributesCollection)null;
  private PointAttributesCollection pointAttributes = (PointAttributesCollection)null;
  private PaneCollection panes = (PaneCollection)null;
  private HighlightAttributes highlightAttributes = (HighlightAttributes)null;
  private ConditionalAttributesCollection conditionalAttributes = (ConditionalAttributesCollection)null;
  private PersonalizeAttributes personalizeAttributes = (PersonalizeAttributes)null;
  private ExtensionCollection extensions = (ExtensionCollection)null;
  private Printer printer = (Printer)null;
  private LegendBox legendBox = (LegendBox)null;
  private DataGrid dataGrid = (DataGrid)null;
  private ChartController chartEngine = (ChartController)null;
  private CommandCollection commands = (CommandCollection)null;
  private ToolBar toolBar = (ToolBar)null;
  private ToolBar secondaryToolBar = (ToolBar)null;
  /**
   * Holds the state saved while preview mode is active and is null otherwise.
   */
  private Chart.ChartCommandHandler chartState = (Chart.ChartCommandHandler)null;
  private AxisHost[] serializableObjects = (AxisHost[])null;
  private Draw draw = (Draw)null;
  
  private static class LayoutState
  {
    public RenderOptions target = (RenderOptions)null;
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.internal.Bounds state = new com.belnevo.sfxnet.internal.Bounds();
    
    private LayoutState(RenderOptions target, com.belnevo.sfxnet.System.Boolean enabled, com.belnevo.sfxnet.internal.Bounds state)
    {
      this.target = target;
      this.enabled.set(enabled);
      this.state = state;
    }
  }
  
  public static class IntTriple
  {
    public Int32 first = new Int32(0);
    public Int32 second = new Int32(0);
    public Int32 third = new Int32(0);
    
    public IntTriple(Int32 first, Int32 second, Int32 third)
    {
      this.first.set(first);
      this.second = second;
      this.third = third;
    }
  }
  
  public static class TextHolder
  {
    public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
    
    public TextHolder(com.belnevo.sfxnet.System.String text)
    {
      this.text = text;
    }
  }
  
  private static class RepaintState
  {
    public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
    
    private RepaintState(RepaintFlags.Underlying flags)
    {
      this.flags = flags;
    }
  }
  
  public void setPanes(PaneCollection panes)
  {
    // Null is rejected. An empty collection receives one Pane, so index 0 always exists for
    // getFirstPane and getAxisYCollection.
    if (PaneCollection.opEquality(panes, (PaneCollection)null).mValue) {
      throw new NullArgumentException();
    }
    if (panes.getCount().mValue == 0) {
      panes.Add(new Pane(this));
    }
    // The previous collection is detached before the new one is attached to this chart.
    this.panes.detachOwner();
    this.panes = panes;
    OwnerHelper.attach(this.panes, this);
    if (this.globalAttributes != null) {
      // Global attributes are re-pointed at the first pane of the new collection.
      this.globalAttributes.setPane(this.panes.getItemPane(new Int32(0)));
    }
    requestRepaint(RepaintFlags.RecalcScale.mUnderlyingValue.toValue());
  }
  
  public Pane getFirstPane()
  {
    return this.panes.getItemPane(new Int32(0));
  }
  
  public AxisYCollection getAxisYCollection()
  {
    return this.panes.getItemPane(new Int32(0)).getAxesY();
  }
  
  public AxisXCollection getAxisXCollection()
  {
    return this.axisXCollection;
  }
  
  public AxisX getAxisX()
  {
    return this.axisXCollection.getItemAxisX(new Int32(0));
  }
  
  public void setAxisX(AxisX axisX)
  {
    if (AxisX.opEquality(axisX, (AxisX)null).mValue) {
      throw new NullArgumentException();
    }
    // The old position is read before replacement. The incoming position is copied before setItem
    // and, when it differs, applied again afterwards. The new axis thus ends with its own position
    // whatever setItem did to it.
    AxisPosition.Underlying oldPosition = getAxisX().getPosition();
    AxisPosition.Underlying newPosition = axisX.getPosition().copy();
    this.axisXCollection.setItem(new Int32(0), (Axis)axisX);
    if (!oldPosition.valueEquals((com.belnevo.sfxnet.System.Object)newPosition).mValue) {
      axisX.setPosition(newPosition);
    }
  }
  
  public AxisY getAxisY()
  {
    return getAxisYCollection().getItemAxisY(new Int32(0));
  }
  
  public void setAxisY(AxisY axisY)
  {
    if (AxisY.opEquality(axisY, (AxisY)null).mValue) {
      throw new NullArgumentException();
    }
    // The same position handling as setAxisX, applied to the first Y axis of the first pane.
    AxisPosition.Underlying oldPosition = getAxisY().getPosition();
    AxisPosition.Underlying newPosition = axisY.getPosition().copy();
    getAxisYCollection().setItem(new Int32(0), (Axis)axisY);
    if (!oldPosition.valueEquals((com.belnevo.sfxnet.System.Object)newPosition).mValue) {
      axisY.setPosition(newPosition);
    }
  }
  
  public AxisY getSecondAxisY()
  {
    // This getter has a side effect. When fewer than two Y axes exist, a new one is added so index
    // 1 is valid.
    if (Int32.lessThan(getAxisYCollection().getCount(), new Int32(2)).mValue) {
      getAxisYCollection().Add(new AxisY());
    }
    return getAxisYCollection().getItemAxisY(new Int32(1));
  }
  
  public void setSecondAxisY(AxisY axisY)
  {
    if (AxisY.opEquality(axisY, (AxisY)null).mValue) {
      throw new NullArgumentException();
    }
    if (Int32.greaterThan(getAxisYCollection().getCount(), new Int32(1)).mValue) {
      getAxisYCollection().removeAt(new Int32(1));
    }
    getAxisYCollection().setItem(new Int32(1), axisY);
  }
  
  public AxesStyle.Underlying getAxesStyle()
  {
    return this.axesStyle;
  }
  
  public void setAxesStyle(AxesStyle.Underlying axesStyle)
  {
    this.axesStyle.set(axesStyle);
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toValue());
  }
  
  public CommandCollection getCommands()
  {
    // The command collection is updated before it is returned, so callers always get a current
    // collection.
    updateCommandCollection(new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false), new com.belnevo.sfxnet.System.Boolean(false));
    return this.commands;
  }
  
  public com.belnevo.sfxnet.System.Boolean getAllowDrag()
  {
    return AllowChanges.Underlying.opInequality(AllowChanges.Underlying.and(this.allowChanges, AllowChanges.AllowDrag.mUnderlyingValue), new AllowChanges.Underlying(0));
  }
  
  public void setAllowDrag(com.belnevo.sfxnet.System.Boolean value)
  {
    if (value.mValue) {
      this.allowChanges = AllowChanges.Underlying.or(this.allowChanges, AllowChanges.AllowDrag.mUnderlyingValue);
    } else {
      this.allowChanges = AllowChanges.Underlying.and(this.allowChanges, AllowChanges.Underlying.not(AllowChanges.AllowDrag.mUnderlyingValue));
    }
    // The scale info keeps its own copy of allowChanges, which must be updated whenever this flag
    // changes.
    this.scaleInfo.allowChanges.set(this.allowChanges);
  }
  
  public com.belnevo.sfxnet.System.Boolean getCrosshairs()
  {
    return ChartStyles.Underlying.opInequality(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.Crosshairs.mUnderlyingValue), new ChartStyles.Underlying(0));
  }
  
  public void setCrosshairs(com.belnevo.sfxnet.System.Boolean value)
  {
    setStyleFlag(ChartStyles.Crosshairs.mUnderlyingValue.getBits(), value.copy());
  }
  
  public com.belnevo.sfxnet.System.Boolean getToolTips()
  {
    return ChartStyles.Underlying.opInequality(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.ToolTips.mUnderlyingValue), new ChartStyles.Underlying(0));
  }
  
  public void setToolTips(com.belnevo.sfxnet.System.Boolean value)
  {
    setStyleFlag(ChartStyles.ToolTips.mUnderlyingValue.getBits(), value.copy());
  }
  
  public com.belnevo.sfxnet.System.String getLabel()
  {
    return this.designerName;
  }
  
  public void setLabel(com.belnevo.sfxnet.System.String designerName)
  {
    this.designerName = designerName;
  }
  
  public com.belnevo.sfxnet.System.Boolean getMenusOnDemand()
  {
    return ChartStyles.Underlying.opInequality(ChartStyles.Underlying.and(this.chartStyles, ChartStyles.MenusOnDemand.mUnderlyingValue), new ChartStyles.Underlying(0));
  }
  
  public void setMenusOnDemand(com.belnevo.sfxnet.System.Boolean value)
  {
    setStyleFlag(ChartStyles.MenusOnDemand.mUnderlyingValue.getBits(), value.copy());
  }
  
  public HighlightAttributes getHighlightAttributes()
  {
    return this.highlightAttributes;
  }
  
  public void setHighlightAttributes(HighlightAttributes attributes)
  {
    if (HighlightAttributes.opEquality(attributes, (HighlightAttributes)null).mValue) {
      throw new NullArgumentException();
    }
    // The existing instance is kept and only its values are copied, so anything already holding
    // this.highlightAttributes sees the change.
    this.highlightAttributes.setEnabled(attributes.isEnabled().copy());
    this.highlightAttributes.setDimmed(attributes.isDimmed().copy());
    this.highlightAttributes.setPointerShown(attributes.isPointerShown().copy());
    this.highlightAttributes.setStyle(attributes.getStyle().copy());
    this.highlightAttributes.setUrlsEnabled(attributes.isUrlsEnabled().copy());
    // The argument is disposed after its values are copied. Callers must not use it afterwards.
    ChartDrawingHelper.disposeQuietly(attributes);
  }
  
  public PersonalizeAttributes getPersonalizeAttributes()
  {
    return this.personalizeAttributes;
  }
  
  public void setPersonalizeAttributes(PersonalizeAttributes personalizeAttributes)
  {
    if (PersonalizeAttributes.opEquality(personalizeAttributes, (PersonalizeAttributes)null).mValue) {
      throw new NullArgumentException();
    }
    // The previous instance is disposed before replacement. The chart is then set as the owner of
    // the new one.
    ChartDrawingHelper.disposeQuietly(this.personalizeAttributes);
    this.personalizeAttributes = personalizeAttributes;
    this.personalizeAttributes.setChart(this);
  }
  
  public ToolBar getToolBar()
  {
    // Created on first access, registered as an element and filled with the commands. The flag
    // false marks it as the primary toolbar.
    if (ToolBar.opEquality(this.toolBar, (ToolBar)null).mValue)
    {
      this.toolBar = new ToolBar(this);
      addElement((ChartElement2)this.toolBar);
      CommandHelper.populate(getCommands(), this.toolBar, new com.belnevo.sfxnet.System.Boolean(false), isNotLoaded().copy());
    }
    return this.toolBar;
  }
  
  public void setToolBar(ToolBar toolBar)
  {
    // The previous toolbar is removed from the engine and disposed before the new one is stored.
    // Passing null removes the toolbar.
    if (ToolBar.opInequality(this.toolBar, (ToolBar)null).mValue)
    {
      this.chartEngine.remove(this.toolBar);
      ChartDrawingHelper.disposeQuietly(this.toolBar);
    }
    this.toolBar = toolBar;
    OwnerHelper.attach(this.toolBar, this);
    if (ToolBar.opInequality(this.toolBar, (ToolBar)null).mValue) {
      addElement((ChartElement2)this.toolBar);
    }
  }
  
  public ToolBar getSecondaryToolBar()
  {
    if (ToolBar.opEquality(this.secondaryToolBar, (ToolBar)null).mValue)
    {
      this.secondaryToolBar = new ToolBar(this);
      // The secondary toolbar starts hidden and is populated with the flag true.
      this.secondaryToolBar.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
      addElement((ChartElement2)this.secondaryToolBar);
      CommandHelper.populate(getCommands(), this.secondaryToolBar, new com.belnevo.sfxnet.System.Boolean(true), isNotLoaded().copy());
    }
    return this.secondaryToolBar;
  }
  
  public LegendBox getLegendBox()
  {
    if (LegendBox.opEquality(this.legendBox, (LegendBox)null).mValue)
    {
      this.legendBox = new LegendBox(this);
      addElement((ChartElement2)this.legendBox);
    }
    return this.legendBox;
  }
  
  public void setLegendBox(LegendBox legendBox)
  {
    // The previous legend is removed from the engine and disposed before replacement.
    if (LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue)
    {
      this.chartEngine.remove(this.legendBox);
      ChartDrawingHelper.disposeQuietly(this.legendBox);
    }
    this.legendBox = legendBox;
    OwnerHelper.attach(this.legendBox, this);
    if (LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue) {
      // The legend's item attributes are attached to this chart as well as the legend itself.
      OwnerHelper.attach(this.legendBox.getItemAttributes(), this);
    }
    if (LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue) {
      addElement((ChartElement2)this.legendBox);
    }
  }
  
  public DataGrid getDataGrid()
  {
    if (DataGrid.opEquality(this.dataGrid, (DataGrid)null).mValue)
    {
      this.dataGrid = new DataGrid(this);
      addElement((ChartElement2)this.dataGrid);
    }
    return this.dataGrid;
  }
  
  public void setDataGrid(DataGrid grid)
  {
    // The previous grid is removed from the engine and disposed before replacement.
    if (DataGrid.opInequality(this.dataGrid, (DataGrid)null).mValue)
    {
      this.chartEngine.remove(this.dataGrid);
      ChartDrawingHelper.disposeQuietly(this.dataGrid);
    }
    this.dataGrid = grid;
    OwnerHelper.attach(this.dataGrid, this);
    if (DataGrid.opInequality(this.dataGrid, (DataGrid)null).mValue) {
      addElement((ChartElement2)this.dataGrid);
    }
  }
  
  public ExtensionCollection getExtensions()
  {
    // Created on first access. hasExtensions does not create the collection and reports false
    // while it is absent or empty.
    if (ExtensionCollection.opEquality(this.extensions, (ExtensionCollection)null).mValue) {
      this.extensions = new ExtensionCollection(this);
    }
    return this.extensions;
  }
  
  public SelectableObject getSelectedObject()
  {
    com.belnevo.sfxnet.System.Object selection = (com.belnevo.sfxnet.System.Object)this.chartEngine.getSelection();
    // A selection that is not a SelectableObject is reported as null.
    return (selection instanceof SelectableObject) ? (SelectableObject)selection : (SelectableObject)null;
  }
  
  public void setSelectedObject(SelectableObject selectedObject)
  {
    // An object that is not an Adornment is passed as null to selectObject.
    selectObject((selectedObject instanceof Adornment) ? (Adornment)selectedObject : (Adornment)null);
  }
  
  public Adornable getSelectedAnnotation()
  {
    com.belnevo.sfxnet.System.Object selection = (com.belnevo.sfxnet.System.Object)this.chartEngine.getAnnotationSelection();
    return (selection instanceof Adornable) ? (Adornable)selection : (Adornable)null;
  }
  
  public void setSelectedAnnotation(Adornable annotation)
  {
    selectAnnotation((annotation instanceof Adornment) ? (Adornment)annotation : (Adornment)null);
  }
  
  public Adornable getDraggedItem()
  {
    return (this.cursorController instanceof Adornable) ? (Adornable)this.cursorController : (Adornable)null;
  }
  
  public void setDraggedItem(Adornable item)
  {
    // An item that is not an Adornment is stored as null.
    this.cursorController = ((item instanceof Adornment) ? (Adornment)item : (Adornment)null);
    addAdornment(this.cursorController);
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toValue());
  }
  
  public com.belnevo.sfxnet.System.Boolean getLayoutPaused()
  {
    return this.enabled;
  }
  
  public void setLayoutPaused(com.belnevo.sfxnet.System.Boolean value)
  {
    // Pausing only sets the flag and requests a commands repaint.
    if (value.mValue) {
      this.enabled = new com.belnevo.sfxnet.System.Boolean(true);
      requestRepaint(RepaintFlags.CommandsOther.mUnderlyingValue.toValue());
    } else {
      // On resume, axis scroll offsets are restored while the flag still reads paused. Draw
      // tracking is then reset and size and invalidation repaints are requested.
      for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
        axis.restoreScrollOffset();
      }
      this.enabled = new com.belnevo.sfxnet.System.Boolean(false);
      this.draw.resetTracking();
      requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.CommandsOther.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).toValue());
    }
  }
  
  public Printer getPrinter()
  {
    if (Printer.opEquality(this.printer, (Printer)null).mValue) {
      this.printer = new Printer(this);
    }
    return this.printer;
  }
  
  public CultureInfo getCulture()
  {
    return this.cultureHolder.getCulture((ChartContext)null);
  }
  
  public void setCulture(CultureInfo culture)
  {
    this.cultureHolder.setCulture(culture);
    // Cached string resources are released and cleared when the culture changes.
    if (com.belnevo.sfxnet.internal.StringResources.opInequality(this.cfxStrings, (com.belnevo.sfxnet.internal.StringResources)null).mValue)
    {
      this.cfxStrings.release();
      this.cfxStrings = ((com.belnevo.sfxnet.internal.StringResources)null);
    }
    if (CommandCollection.opInequality(this.commands, (CommandCollection)null).mValue)
    {
      // Commands that already exist reload their strings from a new "Tools.Commands" resource.
      com.belnevo.sfxnet.internal.StringResources resources = createStringResource(new com.belnevo.sfxnet.System.String("Tools.Commands"), (Type)null);
      ((CommandCollection2)this.commands).loadStrings(resources, Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy(), Int32.negate(new Int32(1)).copy(), this);
    }
    // A culture change invalidates everything because text and formatting can change throughout.
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.toValue());
  }
  
  public RealTimeSettings getRealTimeSettings()
  {
    return this.dataValues2.getRealTimeSettings();
  }
  
  public com.belnevo.sfxnet.internal.Bounds getRenderTarget()
  {
    // The layout is refreshed first so plotRect reflects the current state.
    refreshLayout();
    return LayoutRectangle.toBounds(this.scaleInfo.plotRect);
  }
  
  public Color getBackColor()
  {
    // An empty page color falls back to the default color.
    return this.pageColor.isEmpty().mValue ? getDefaultColor() : this.pageColor;
  }
  
  public void setBackColor(Color color)
  {
    this.pageColor.set(color);
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.toValue());
  }
  
  public Int32 getTrialDays()
  {
    // MAX_ATTEMPTS is returned only when there is no license key and the validity check fails.
    // Otherwise the result is 0.
    if ((com.belnevo.sfxnet.System.String.areEqual(this.dataSource.getLicenseKey(), (com.belnevo.sfxnet.System.String)null).mValue) && (com.belnevo.sfxnet.System.Boolean.not(this.dataSource.isValid(new com.belnevo.sfxnet.System.Boolean(true))).mValue)) {
      return MAX_ATTEMPTS;
    }
    return new Int32(0);
  }
  
  public Font getChartFont()
  {
    return resolveFont();
  }
  
  public com.belnevo.sfxnet.System.Boolean isActive()
  {
    return isSerializing();
  }
  
  public CultureInfo getCultureInfo()
  {
    return getCulture();
  }
  
  public com.belnevo.sfxnet.System.Boolean isDesignTime2()
  {
    return new com.belnevo.sfxnet.System.Boolean(Beans.isDesignTime());
  }
  
  public ScaleInfoBase getLayoutInfo()
  {
    return this.scaleInfo;
  }
  
  public GalleryData getGalleryData()
  {
    return this.globalAttributes.getGalleryData();
  }
  
  public EventHandler getHighlightInfo()
  {
    return this.highlightAttributes;
  }
  
  public AxisHost[] getSerializableObjects()
  {
    // The array is built only on the first call, and later calls return the same cached array. The
    // order is: series attributes, conditional attributes, X axis, per-axis custom grid lines then
    // sections, legend custom items, gallery type.
    if (Array.arrayEquals((Object)this.serializableObjects, (Object)(AxisHost[])null).mValue)
    {
      ArrayList list = new ArrayList();
      SeriesAttributesCollection seriesCollection = getSeriesAttributesCollection();
      // An object that is not an AxisHost is added as null, so entries in the array can be null.
      list.add((com.belnevo.sfxnet.System.Object)((seriesCollection instanceof AxisHost) ? (AxisHost)seriesCollection : (AxisHost)null));
      if (ConditionalAttributesCollection.opInequality(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue) {
        list.add((com.belnevo.sfxnet.System.Object)((this.conditionalAttributes instanceof AxisHost) ? (AxisHost)this.conditionalAttributes : (AxisHost)null));
      }
      AxisX axisX = getAxisX();
      list.add((com.belnevo.sfxnet.System.Object)((axisX instanceof AxisHost) ? (AxisHost)axisX : (AxisHost)null));
      for (Axis axis : getAxes(new com.belnevo.sfxnet.System.Boolean(true))) {
        if (axis.ShouldSerializeCustomGridLines().mValue)
        {
          CustomGridLineCollection gridLines = axis.getCustomGridLines();
          list.add((com.belnevo.sfxnet.System.Object)((gridLines instanceof AxisHost) ? (AxisHost)gridLines : (AxisHost)null));
        }
        if (axis.ShouldSerializeSections().mValue)
        {
          AxisSectionCollection sections = axis.getSections();
          list.add((com.belnevo.sfxnet.System.Object)((sections instanceof AxisHost) ? (AxisHost)sections : (AxisHost)null));
        }
      }
      if ((LegendBox.opInequality(this.legendBox, (LegendBox)null).mValue) && (this.legendBox.ShouldSerializeCustomItems().mValue))
      {
        CustomLegendItemCollection customItems = this.legendBox.getCustomItems();
        list.add((com.belnevo.sfxnet.System.Object)((customItems instanceof AxisHost) ? (AxisHost)customItems : (AxisHost)null));
      }
      // The gallery type is added only when it is non-null and an AxisHost, so no null entry comes
      // from it.
      if ((com.belnevo.sfxnet.System.Object.opInequality(this.globalAttributes.getGalleryType(), (IGalleryType)null).mValue) && ((this.globalAttributes.getGalleryType() instanceof AxisHost)))
      {
        com.belnevo.sfxnet.System.Object galleryType = (com.belnevo.sfxnet.System.Object)this.globalAttributes.getGalleryType();
        list.add((com.belnevo.sfxnet.System.Object)((galleryType instanceof AxisHost) ? (AxisHost)galleryType : (AxisHost)null));
      }
      // The array is sized from the list count, e.g. series, X axis and one axis with sections
      // give a length of 3.
      this.serializableObjects = new AxisHost[list.getCount().mValue];
      list.copyTo(Array.wrap((Object)this.serializableObjects));
    }
    return this.serializableObjects;
  }
  
  public com.belnevo.sfxnet.System.Boolean isCultureSupported()
  {
    return ChartDrawingHelper.isNeutralCulture(getCulture());
  }
  
  public com.belnevo.sfxnet.System.Boolean hasEvent()
  {
    return InternalFlag.Underlying.opInequality(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.HasEvent.mUnderlyingValue), new InternalFlag.Underlying(0));
  }
  
  public com.belnevo.sfxnet.System.Boolean hasExtensions()
  {
    return new com.belnevo.sfxnet.System.Boolean((ExtensionCollection.opInequality(this.extensions, (ExtensionCollection)null).mValue) && (Int32.greaterThan(this.extensions.getCount(), new Int32(0)).mValue));
  }
  
  public com.belnevo.sfxnet.internal.DataSource getDataSource()
  {
    return this.getDataSource();
  }
  
  public com.belnevo.sfxnet.System.Boolean hasUrls()
  {
    return InternalFlag.Underlying.opInequality(InternalFlag.Underlying.and(this.internalFlags, InternalFlag.HasURLs.mUnderlyingValue), new InternalFlag.Underlying(0));
  }
  
  public void setHasUrls(com.belnevo.sfxnet.System.Boolean value)
  {
    // The HasURLs flag is mirrored into the highlight attributes.
    if (value.mValue) {
      this.internalFlags = InternalFlag.Underlying.or(this.internalFlags, InternalFlag.HasURLs.mUnderlyingValue);
    } else {
      this.internalFlags = InternalFlag.Underlying.and(this.internalFlags, InternalFlag.Underlying.not(InternalFlag.HasURLs.mUnderlyingValue));
    }
    this.highlightAttributes.setUrlsEnabled(value);
  }
  
  public DataValuesView getCurrentDataValues()
  {
    return this.dataValues;
  }
  
  public DataValuesView getBaseDataValues()
  {
    return this.dataValues2;
  }
  
  public com.belnevo.sfxnet.System.Boolean isDataValuesChanged()
  {
    // True only while the current values are a different instance from the base values and the
    // base values' source is not the current instance. Entering preview mode makes this true.
    return new com.belnevo.sfxnet.System.Boolean((DataValues.opInequality(this.dataValues, this.dataValues2).mValue) && (com.belnevo.sfxnet.System.Object.opInequality(((this.dataValues2 instanceof DataValuesView) ? this.dataValues2 : (DataValuesView)null).getSource(), this.dataValues).mValue));
  }
  
  public void setPreviewMode(com.belnevo.sfxnet.System.Boolean previewMode)
  {
    // Returns early when the requested mode already matches isDataValuesChanged(). A second call
    // with true therefore cannot overwrite the state saved by the first call.
    if (com.belnevo.sfxnet.System.Boolean.areEqual(previewMode, (this instanceof IChartDataHost ? this : (IChartDataHost)null).isDataValuesChanged()).mValue) {
      return;
    }
    if (previewMode.mValue)
    {
      // Save the current attributes and work on a copy of the data
      this.chartState = new Chart.ChartCommandHandler();
      this.chartState.flags.set(this.globalAttributes.getMultiFlags());
      this.chartState.seriesState = getSeriesAttributesCollection();
      this.chartState.pointState = getPointAttributesCollection();
      // The same swapLabels exchange is used on entry and on exit. The pair passed in receives the
      // axis's labels, which are written back into chartState, and the second exchange puts them
      // back.
      Axis.TitleLabelPair labels = new Axis.TitleLabelPair(this.chartState.primaryState, this.chartState.secondaryState);
      getAxisX().swapLabels(labels);
      this.chartState.primaryState = labels.title;
      this.chartState.secondaryState = labels.label;
      // Clearing these references leaves the saved collections held only by chartState until
      // preview ends.
      this.seriesAttributes = ((SeriesAttributesCollection)null);
      this.pointAttributes = ((PointAttributesCollection)null);
      // Multi flags are zeroed for the preview. The saved value is restored from chartState.flags
      // on exit.
      this.globalAttributes.setMultiFlags(new MultiFlag.Underlying(0L));
      this.dataValues = this.dataValues2.cloneValues();
    }
    else
    {
      // Leaving preview always points the current values back at the base instance. Saved
      // attributes are restored only if chartState exists.
      this.dataValues = this.dataValues2;
      if (Chart.ChartCommandHandler.opInequality(this.chartState, (Chart.ChartCommandHandler)null).mValue)
      {
        this.globalAttributes.setMultiFlags(this.chartState.flags);
        this.seriesAttributes = this.chartState.seriesState;
        this.pointAttributes = this.chartState.pointState;
        Axis.TitleLabelPair labels = new Axis.TitleLabelPair(this.chartState.primaryState, this.chartState.secondaryState);
        getAxisX().swapLabels(labels);
        this.chartState.primaryState = labels.title;
        this.chartState.secondaryState = labels.label;
      }
      // Cleared so the next entry into preview starts from a fresh ChartCommandHandler.
      this.chartState = ((Chart.ChartCommandHandler)null);
    }
    // The scale is recalculated after either data swap because the values now differ. Conditional
    // caches are cleared in both directions but re-evaluated only when returning to the base data.
    this.scaleInfo.recalculate();
    if (ConditionalAttributesCollection.opInequality(this.conditionalAttributes, (ConditionalAttributesCollection)null).mValue)
    {
      this.conditionalAttributes.clearCache();
      if (com.belnevo.sfxnet.System.Boolean.not(previewMode).mValue) {
        this.conditionalAttributes.reevaluate();
      }
    }
    ((ChartContext)this).clearCachedPoints();
    // Both directions request margins, layout and full invalidation together.
    requestRepaint(RepaintFlags.Underlying.or(RepaintFlags.Underlying.or(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.RecalcLayout.mUnderlyingValue), RepaintFlags.InvalidateAll.mUnderlyingValue).toValue());
  }
  
  public ChartController getChartEngine()
  {
    return this.chartEngine;
  }
}
