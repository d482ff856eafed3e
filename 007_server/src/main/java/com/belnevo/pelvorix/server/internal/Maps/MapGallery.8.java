package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Annotation.AnnotationGroup;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationObject;
import com.belnevo.pelvorix.server.internal.Annotation.AnnotationText;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.server.internal.Internal.ScaleFlags;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.RandomDataStyles;
import com.belnevo.pelvorix.server.internal.TitleDockable;
import com.belnevo.pelvorix.server.internal.PositionBuffer;
import com.belnevo.pelvorix.server.internal.MapButton;
import com.belnevo.pelvorix.server.internal.ChartBase;
import com.belnevo.pelvorix.server.internal.DrawContext;
import com.belnevo.pelvorix.server.internal.IMapHost;
import com.belnevo.pelvorix.server.internal.ChartState;
import com.belnevo.pelvorix.server.internal.IGalleryContext;
import com.belnevo.pelvorix.server.internal.StyleProvider;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.IGalleryEvents;
import com.belnevo.pelvorix.server.internal.DataFilter;
import com.belnevo.pelvorix.server.internal.ILineOwner;
import com.belnevo.pelvorix.server.internal.EventDelegate;
import com.belnevo.pelvorix.server.maps.internal.MapToggleable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CloneableItem;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Offset;
import com.belnevo.sfxnet.internal.OwnerRef;

public class MapGallery extends com.belnevo.sfxnet.System.Object implements IGalleryTypeEx, IMapHost, IGalleryContext, IGalleryEvents
{
  private Map map = (Map)null;
  private String baseMap = (String)null;
  private DataFilter dataFilter = (DataFilter)null;
  private Boolean highlighted = new Boolean(false);
  private DefaultAttributes defaultAttributes = (DefaultAttributes)null;
  private MapElementCollection elements = (MapElementCollection)null;
  private LabelLinkCollection labelLinks = (LabelLinkCollection)null;
  private PointAttributes pointAttributes = (PointAttributes)null;
  private Int32 currentLevel = new Int32(0);
  private Int32 maxDetailLevel = new Int32(0);
  private String[] cachedNames = (String[])null;
  private String[] cachedLabels = (String[])null;
  private Double offsetX = new Double(0.0D);
  private Double dxSquared = new Double(0.0D);
  private Double dySquared = new Double(0.0D);
  private MapButton horizontalBars = (MapButton)null;
  private MapButton rightBuffer = (MapButton)null;
  private Boolean enabledFlag = new Boolean(false);
  private Boolean dirty = new Boolean(false);
  private Int32 dirtyCount = new Int32(0);
  private Int32 columnCount = new Int32(0);
  private Int32 itemCount = new Int32(0);
  private Int32 bottomMargin = new Int32(0);
  private Boolean initialized = new Boolean(false);
  private Boolean attached = new Boolean(false);
  private Boolean drillDownPending = new Boolean(false);
  private Int32 currentTitle = new Int32(0);
  private MapElement selectedElement = (MapElement)null;
  private Boolean forceFull = new Boolean(false);
  private TitleDockable titleDock = (TitleDockable)null;

  /**
   * Refresh needs no action from this gallery.
   */
  public void onRefresh()
  {
  }

  private void applyLayout(MapLayout layout, DrawContext context)
  {
    // The current clip is saved before it is replaced, because drawGridBars restores it.
    layout.saveClip(context.graphics.getClip());
    // Left and top stay fixed, so the reserved width and height are taken off the right and bottom
    // edges.
    context.graphics.setClip(new OwnerRef(new Offset(layout.getArea().bounds.left.copy(), layout.getArea().bounds.top.copy(), Int32.subtract(layout.getArea().bounds.getWidth(), layout.getReservedWidth()).copy(), Int32.subtract(layout.getArea().bounds.getHeight(), layout.getReservedHeight()).copy()).toRectangle()));
    context.graphics.translate(Int32.fromDouble(dxSquared.copy()), Int32.fromDouble(dySquared.copy()));
  }

  private void drawGridBars(MapLayout layout, DrawContext context)
  {
    // This undoes what applyLayout set up. The transform goes back to identity, the narrowed clip
    // is disposed, and the clip saved before narrowing is restored. It must run after the map
    // content is drawn and before the bars, or the bars would be clipped and shifted with the
    // content.
    context.graphics.getTransform().reset();
    context.graphics.translate(new Int32(0), new Int32(0));
    context.graphics.getClip().dispose();
    context.graphics.setClip(layout.getSavedClip());
    ((StyleProvider)getChartArea()).getColor(ElementColor.AxesAndGridlines.mUnderlyingValue.getIndex()).refresh();

    // Bottom bar; scroll bars are left out when printing
    if (this.enabledFlag.mValue && ScaleFlags.Underlying.equal(ScaleFlags.Underlying.and(context.area.flags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue)
    {
      // The bottom bar spans the area's last getMaxWidth() pixels, and it is shortened by one bar
      // width when the right bar is also shown, so the corner square belongs to neither bar.
      // Example: a 400x300 area at (0,0) with a max width of 16 and the right bar shown gives
      // (0,284,384,16).
      Offset bounds = new Offset(context.area.bounds.left.copy(), Int32.subtract(Int32.add(context.area.bounds.getHeight(), context.area.bounds.top), getMaxWidth()).copy(), Int32.subtract(context.area.bounds.getWidth(), this.dirty.mValue ? getMaxWidth() : new Int32(0)).copy(), getMaxWidth().copy());

      if (Boolean.fromValue(layout.hasHorizontalScroll()).mValue)
      {
        Double scale = new Double(0.0D);
        // The scale is the visible width times the ceiling of contentWidth/width/maxWidth.
        // Example: width 400, content 1200 and max width 16 give 1200/400 = 3, then 3/16 = 0.1875,
        // which rounds up to 1, so the scale is 400.
        scale.assign(Double.multiply(Double.fromInt32(context.area.bounds.getWidth()), MathUtil.ceiling(Double.divide(Double.divide(layout.getContentWidth(), Double.fromInt32(context.area.bounds.getWidth())), Double.fromInt32(getMaxWidth())).copy())));
        DrillDownState state = new DrillDownState(context.graphics, this.horizontalBars, bounds, this.itemCount, this.dirtyCount, scale);
        addBarElement(state);
        bounds.assign(state.frame);
      }
      else
      {
        // Without scrolling the bar still paints, using one position, one page and a scale of 1.
        DrillDownState state = new DrillDownState(context.graphics, this.horizontalBars, bounds, new Int32(1), new Int32(1), new Double(1.0D));
        addBarElement(state);
        bounds.assign(state.frame);
      }

    }

    // Right-hand bar
    if (this.dirty.mValue && ScaleFlags.Underlying.equal(ScaleFlags.Underlying.and(context.area.flags, ScaleFlags.Print.mUnderlyingValue), new ScaleFlags.Underlying(0)).mValue)
    {
      // This mirrors the bottom bar. It covers the rightmost getMaxWidth() pixels and is shortened
      // at the bottom when the bottom bar is shown. Example: a 400x300 area with a max width of 16
      // and both bars gives (384,0,16,284).
      Offset bounds = new Offset(Int32.subtract(Int32.add(context.area.bounds.getWidth(), context.area.bounds.left), getMaxWidth()).copy(), context.area.bounds.top.copy(), getMaxWidth().copy(), Int32.subtract(context.area.bounds.getHeight(), this.enabledFlag.mValue ? getMaxWidth() : new Int32(0)).copy());

      if (Boolean.fromValue(layout.hasVerticalScroll()).mValue)
      {
        Double scale = Double.multiply(Double.fromInt32(context.area.bounds.getHeight()), MathUtil.ceiling(Double.divide(Double.divide(layout.getContentHeight(), Double.fromInt32(context.area.bounds.getHeight())), Double.fromInt32(getMaxWidth())).copy())).copy();
        DrillDownState state = new DrillDownState(context.graphics, this.rightBuffer, bounds, this.bottomMargin, this.columnCount, scale);
        addBarElement(state);
        bounds.assign(state.frame);
      }
      else
      {
        DrillDownState state = new DrillDownState(context.graphics, this.rightBuffer, bounds, new Int32(1), new Int32(1), new Double(1.0D));
        addBarElement(state);
        bounds.assign(state.frame);
      }

    }
  }

  /**
   * This paints the button with the chart appearance and the axes/gridlines color. The bounds it
   * returns are copied into state.frame, which is the same Offset object the caller passed in.
   */
  private void addBarElement(DrillDownState state)
  {
    MapButton.PaintArgs args = new MapButton.PaintArgs(state.element, this.map.getChart().getAppearance(), ((StyleProvider)getChartArea()).getColor(ElementColor.AxesAndGridlines.mUnderlyingValue.getIndex()), state.frame);
    state.bounds.paint(args);
    state.frame.assign(args.bounds);
  }

  private void configureBar(MapButton bar, Int32 col, Int32 row, Int32 columnCount, Double scaleFactor)
  {
    // Every bar is drawn boxed and top to bottom. Horz is added only for horizontal bars.
    EmbeddedScrollBar.Flags.Underlying flags = EmbeddedScrollBar.Flags.Underlying.or(EmbeddedScrollBar.Flags.Underlying.or(EmbeddedScrollBar.Flags.DrawBox.mUnderlyingValue, EmbeddedScrollBar.Flags.DrawBox.mUnderlyingValue), EmbeddedScrollBar.Flags.Top2Bottom.mUnderlyingValue).copy();

    if (bar.isHorizontal().mValue)
    {
      flags = EmbeddedScrollBar.Flags.Underlying.or(flags, EmbeddedScrollBar.Flags.Horz.mUnderlyingValue);
    }

    // The position is set before setup receives the range and scale.
    bar.setPosition(row);
    bar.setup(col.copy(), scaleFactor.copy(), columnCount.copy(), flags.copy());
  }

  public void onZoomStateChanged(Int32 yearCount, Boolean stateEnabled, Int32 columnCount, DataFilter dataSourceName)
  {
    // Nothing happens unless the state actually changes, so each enable or disable step runs once
    // per transition.
    if (Boolean.equal(this.initialized, stateEnabled).mValue)
    {
      return;
    }

    this.initialized.assign(stateEnabled);

    if (stateEnabled.mValue)
    {
      this.dataFilter = dataSourceName;

      if (Int32.greaterThan(this.createRenderer().getCount(), new Int32(0)).mValue)
      {
        // Cached elements are dropped when the current level is below the max detail level or a
        // drill-down is pending.
        if (Int32.lessThan(this.currentLevel, this.maxDetailLevel).mValue || this.drillDownPending.mValue)
        {
          this.elements.clear();
          this.cachedNames = ((String[])null);
        }

        if (MapElementCollection.notEqual(this.elements, (MapElementCollection)null).mValue)
        {
          this.elements.setModified(new Boolean(true));
        }

        this.forceFull = new Boolean(true);
        this.refresh(new Boolean(false));
      }

      if (TitleDockable.notEqual(this.titleDock, (TitleDockable)null).mValue)
      {
        // The title count is taken before Add, so it is the index the new title will occupy. The
        // disable branch uses that index to read the title back.
        this.currentTitle.assign(this.map.getChart().getTitles().getCount());
        this.map.getChart().getTitles().Add(this.titleDock);
      }

      this.addToolBarItems();
      this.map.setZooming(new Boolean(true));
      this.map.getChart().addZoomListener(new EventDelegate(this, new String("OnZooming")));
    }
    else
    {
      // This must run before dataFilter is cleared, because the condition reads it.
      if (this.dataFilter.isHandled().mValue || this.highlighted.mValue)
      {
        this.setHighlighted(new Boolean(false));
      }
      else
      {
        this.fillItems();
      }

      this.dataFilter = (DataFilter)null;

      // A currentTitle of -1 means no title index was recorded.
      if (Int32.notEqual(this.currentTitle, Int32.negate(new Int32(1))).mValue)
      {
        this.titleDock = this.map.getChart().getTitles().getItemTitleDockable(this.currentTitle.copy());
      }

      this.popSelectionLevel();
      this.removeDetailItem();
      this.map.setZooming(new Boolean(false));
      this.map.getChart().removeZoomListener(new EventDelegate(this, new String("OnZooming")));
      this.removeToolBarItems();
    }
  }

  public Boolean isMultiple(Int32 yearCount, Int32 columnIndex)
  {
    // This is true only for column index -1.
    return Int32.equal(columnIndex, Int32.negate(new Int32(1)));
  }

  public Boolean supportsFeature(IGalleryTypeEx.Feature feature)
  {
    // No optional gallery feature is supported.
    return new Boolean(false);
  }

  public Boolean applySelection(Int32 yearCount)
  {
    // Selection fails with no base map or with an empty renderer. In that case no state is
    // changed.
    if (String.equal(this.baseMap, (String)null).mValue)
    {
      return new Boolean(false);
    }

    if (Int32.equal(this.createRenderer().getCount(), new Int32(0)).mValue)
    {
      return new Boolean(false);
    }

    // Any year count other than -1 drops the cached labels.
    if (Int32.notEqual(yearCount, Int32.negate(new Int32(1))).mValue)
    {
      this.cachedLabels = ((String[])null);
    }

    if (this.labelLinks.isChanged().mValue)
    {
      this.fillItems();
      ArrayList list = new ArrayList();
      ((MapToggleable)this.labelLinks).setUpdating(new Boolean(true));

      try
      {
        // The element list is rebuilt from duplicates and then swapped in with replaceElements,
        // rather than edited in place.
        Enumerator enumerator = ((Enumerable)this.elements).getEnumerator();

        while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
        {
          MapElement element = (MapElement)enumerator.getCurrent();
          Int32 index = this.labelLinks.indexOf(element.getName()).copy();
          MapElement elementCopy = (MapElement)((CloneableItem)element).duplicate();

          // The selection is moved to the copy so that it points at an element of the new list.
          if (MapElement.equal(element, this.selectedElement).mValue)
          {
            this.selectedElement = elementCopy;
          }

          LabelLink link = ((LabelLink)null);

          // Elements whose name has no label link keep their link key and text unchanged.
          if (Int32.greaterThanOrEqual(index, new Int32(0)).mValue)
          {
            link = this.labelLinks.getItemLabelLink(index.copy());
            elementCopy.setLinkKey(link.getLinkKey());
          }

          // Puts the link's text on the element's annotation, or on the first text of an annotation group
          linkText:
          {
            if (((MapToggleable)this.labelLinks).isApplyToAnnotations().mValue && LabelLink.notEqual(link, (LabelLink)null).mValue && AnnotationObject.notEqual(elementCopy.getAnnotation(), (AnnotationObject)null).mValue)
            {
              if (Type.equal(elementCopy.getAnnotation().getObjectType(), Type.fromClass(AnnotationText.class)).mValue)
              {
                this.setAnnotationText(elementCopy.getAnnotation(), link.getText());
                elementCopy.setText(link.getText());
              }
              else if (Type.equal(elementCopy.getAnnotation().getObjectType(), Type.fromClass(AnnotationGroup.class)).mValue)
              {
                AnnotationGroup group = (AnnotationGroup)elementCopy.getAnnotation();

                try
                {
                  Enumerator objects = ((Enumerable)group.getObjects()).getEnumerator();
                  AnnotationObject item;

                  do
                  {
                    if (!Boolean.equal(objects.moveNext(), new Boolean(true)).mValue)
                    {
                      // If a group holds no AnnotationText, the text is left as it is, but the
                      // copy is still added to the list.
                      break linkText;
                    }

                    item = (AnnotationObject)objects.getCurrent();
                  }
                  while (!Type.equal(item.getObjectType(), Type.fromClass(AnnotationText.class)).mValue);

                  // Only the first AnnotationText in the group receives the link text.
                  this.setAnnotationText(item, link.getText());
                  elementCopy.setText(link.getText());
                }
                catch (Throwable e)
                {
                  throw e;
                }
              }
            }
          }

          list.add(elementCopy);
        }
      }
      catch (Throwable e)
      {
        throw e;
      }

      ((MapToggleable)this.labelLinks).setUpdating(new Boolean(false));
      this.replaceElements(list);
      // The changed flag is cleared only after the new list is in place.
      this.labelLinks.setChanged(new Boolean(false));
    }

    if (MapElementCollection.notEqual(this.elements, (MapElementCollection)null).mValue)
    {
      this.elements.setModified(new Boolean(true));
      this.elements.update();
    }

    this.fillItems();
    this.cachedNames = ((String[])null);
    this.attached = new Boolean(true);
    this.forceFull = new Boolean(true);
    this.invalidate(new Boolean(true), new Boolean(true));
    return new Boolean(true);
  }

  public void validateData(final PositionBuffer data)
  {
    // Checks run in order and the first failure wins, so a source with dates always reports
    // NoDates.
    if (Int32.greaterThan(data.getDataInfo().getDateCount(), new Int32(0)).mValue)
    {
      data.setValid(new Boolean(false));
      data.setMessage(this.localize(new String("NoDates")));
      data.setHint(this.localize(new String("RemoveAllDates")));
      return;
    }

    // This catches no labels with exactly one text and one numeric column.
    if (Int32.equal(data.getDataInfo().getLabelCount(), new Int32(0)).mValue && Int32.equal(data.getDataInfo().getTextCount(), new Int32(1)).mValue
        && Int32.equal(data.getDataInfo().getNumericCount(), new Int32(1)).mValue)
    {
      data.setValid(new Boolean(false));
      data.setMessage(this.localize(new String("NotEnoughNumerics")));
      data.setHint(this.localize(new String("PleaseAddOneNumeric")));
      return;
    }

    if (Int32.equal(data.getDataInfo().getLabelCount(), new Int32(0)).mValue && Int32.equal(data.getDataInfo().getTextCount(), new Int32(0)).mValue)
    {
      data.setValid(new Boolean(false));
      data.setMessage(this.localize(new String("MissingLabel")));
      data.setHint(this.localize(new String("PleaseAddLabel")));
      return;
    }

    // Neither FromValues nor XValues is set here. Simple mode is chosen and the valid flag is left
    // untouched.
    if (!RandomDataStyles.Underlying.notEqual(RandomDataStyles.Underlying.and(data.getRandomDataStyle(), RandomDataStyles.FromValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue
        && !RandomDataStyles.Underlying.notEqual(RandomDataStyles.Underlying.and(data.getRandomDataStyle(), RandomDataStyles.XValues.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
    {
      data.setCustom(new Boolean(false));
      data.setMode(new String("Simple"));
      return;
    }

    data.setValid(new Boolean(false));
    // No hint is set for this message.
    data.setMessage(this.localize(new String("NoXFromValues")));
  }

  public void applyAttributes(ChartBase chart)
  {
    // Default attributes are applied before point attributes.
    if (DefaultAttributes.notEqual(this.defaultAttributes, (DefaultAttributes)null).mValue)
      ((ILineOwner)(defaultAttributes instanceof ILineOwner ? defaultAttributes : (ILineOwner)null)).applyTo(chart);

    if (PointAttributes.notEqual(this.pointAttributes, (PointAttributes)null).mValue)
      ((ILineOwner)(pointAttributes instanceof ILineOwner ? pointAttributes : (ILineOwner)null)).applyTo(chart);
  }

  private static class CommandArgs
  {
    public Boolean enabled = new Boolean(false);
    public GalleryOptions context = (GalleryOptions)null;
    public String label = (String)null;
    public String[] labels = (String[])null;

    private CommandArgs(Boolean enabled, GalleryOptions context, String label, String[] labels)
    {
      this.enabled.assign(enabled);
      this.context = context;
      this.label = label;
      this.labels = labels;
    }
  }

  /**
   * This holds the arguments for painting one bar. The frame is kept by reference, while the two
   * counts and the scale are copied with assign.
   */
  private static class DrillDownState
  {
    public ChartState element = (ChartState)null;
    public MapButton bounds = (MapButton)null;
    public Offset frame = new Offset();
    public Int32 left = new Int32(0);
    public Int32 column = new Int32(0);
    public Double scale = new Double(0.0D);

    private DrillDownState(ChartState element, MapButton bounds, Offset frame, Int32 left, Int32 column, Double scale)
    {
      this.element = element;
      this.bounds = bounds;
      this.frame = frame;
      this.left.assign(left);
      this.column.assign(column);
      this.scale.assign(scale);
    }
  }
}
