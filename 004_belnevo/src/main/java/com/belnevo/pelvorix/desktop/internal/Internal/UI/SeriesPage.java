/*
 * Edits the appearance of one chart series, or of all series together, through a page of grouped
 * controls that is built lazily: gallery type, fill scheme and colours, hatch pattern, border or
 * line pen, border effect, markers, point labels, gap width and bar shape. applyFrame picks the
 * attribute object and a series index, where -1 stands for all series. The first time the page
 * becomes visible with no child controls, createControls builds them, and updateControls copies
 * the attributes into the controls and into cached working fields. Event handlers change those
 * working fields, repaint the owner-drawn combo previews, and recompute which controls are shown
 * or enabled from the flag bits of the chosen gallery. initialize writes everything back, removes
 * per-series values that equal the all-series values, and repaints the chart. applyFrame has to
 * run before the page is shown and before initialize, because both paths dereference chart and
 * seriesAttributes.
 */
package com.belnevo.pelvorix.desktop.internal.Internal.UI;

import com.belnevo.pelvorix.desktop.internal.AllowChanges;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.AttributeUtils;
import com.belnevo.pelvorix.desktop.internal.BarShape;
import com.belnevo.pelvorix.desktop.internal.BorderEffect;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ChartHost2;
import com.belnevo.pelvorix.desktop.internal.CommandCollection;
import com.belnevo.pelvorix.desktop.internal.CommandComboImage;
import com.belnevo.pelvorix.desktop.internal.CommandHost;
import com.belnevo.pelvorix.desktop.internal.CommandId;
import com.belnevo.pelvorix.desktop.internal.CommandListControl;
import com.belnevo.pelvorix.desktop.internal.ResourceAccessor;
import com.belnevo.pelvorix.desktop.internal.ExtensionCollection;
import com.belnevo.pelvorix.desktop.internal.FillMode;
import com.belnevo.pelvorix.desktop.internal.Gallery;
import com.belnevo.pelvorix.desktop.internal.SeriesPointHitHandler;
import com.belnevo.pelvorix.desktop.internal.GlobalAttributes;
import com.belnevo.pelvorix.desktop.internal.HitTestable;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.MarkerShape;
import com.belnevo.pelvorix.desktop.internal.PaintContext;
import com.belnevo.pelvorix.desktop.internal.PropertyBehavior;
import com.belnevo.pelvorix.desktop.internal.SeriesAttributes;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.SmoothingMode;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.DrawMode;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.SystemColors;
import com.belnevo.sfxnet.internal.Label;
import com.belnevo.sfxnet.internal.DrawItemArgs;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.DrawItemHandler;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.SystemBrushSet;
import com.belnevo.sfxnet.internal.HatchBrush;
import com.belnevo.sfxnet.internal.SystemPens;
import com.belnevo.sfxnet.internal.UpDownControl;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.CheckBoxControl;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.ComboBoxControl;
import com.belnevo.sfxnet.internal.RadioButton;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.GroupControl;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.DrawItemStateKind;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Page behaviour plugged into the PropertyBehavior hooks applyFrame, initialize, reset and
 * assignFrom. Java serialization goes through the private writeObject and readObject pair at the
 * end of the class, which fixes the stream layout.
 */
public final class SeriesPage
  extends PropertyBehavior
  implements Serializable
{
  private GroupControl borderGroup = (GroupControl)null;
  private GroupControl markerGroup = (GroupControl)null;
  private CheckBoxControl pointLabelsCheck = (CheckBoxControl)null;
  private Label markerShapeLabel = (Label)null;
  private GroupControl fillGroup = (GroupControl)null;
  private Label fillColorLabel = (Label)null;
  private CheckBoxControl useBorderForLinesCheck = (CheckBoxControl)null;
  private Label seriesLabel = (Label)null;
  private ComboBoxControl borderStyleCombo = (ComboBoxControl)null;
  private Label borderWeightLabel = (Label)null;
  private ComboBoxControl borderWeightCombo = (ComboBoxControl)null;
  private Label markerSizeLabel = (Label)null;
  private Label borderStyleLabel = (Label)null;
  private Label borderColorLabel = (Label)null;
  private Label galleryLabel = (Label)null;
  private Label schemeLabel = (Label)null;
  private Label patternLabel = (Label)null;
  private Label alternateColorLabel = (Label)null;
  private Label borderEffectLabel = (Label)null;
  private ComboBoxControl markerShapeCombo = (ComboBoxControl)null;
  private ComboBoxControl patternCombo = (ComboBoxControl)null;
  private ComboBoxControl borderEffectCombo = (ComboBoxControl)null;
  private UpDownControl markerSizeUpDown = (UpDownControl)null;
  private CheckBoxControl borderCheck = (CheckBoxControl)null;
  private RadioButton squareRadio = (RadioButton)null;
  private RadioButton cylinderRadio = (RadioButton)null;
  private RadioButton coneRadio = (RadioButton)null;
  private Label gapWidthLabel = (Label)null;
  private UpDownControl gapWidthUpDown = (UpDownControl)null;
  private GroupControl barGroup = (GroupControl)null;
  private CommandComboImage alternateColorCombo = (CommandComboImage)null;
  private CommandComboImage fillColorCombo = (CommandComboImage)null;
  private CommandComboImage borderColorCombo = (CommandComboImage)null;
  private CommandListControl galleryCombo = (CommandListControl)null;
  private CommandListControl schemeCombo = (CommandListControl)null;
  /**
   * Resource source handed to ResourceAccessor in createControls, together with this class's type,
   * for each control's lookup.
   */
  private ResourceSet owner = (ResourceSet)null;
  /**
   * Chart being edited, set by applyFrame. createControls, initialize and the gallery lookups all
   * read it, so it has to be set before any of them runs.
   */
  private Chart chart = (Chart)null;
  /**
   * The same object as chart, used through its ChartHost2 side for localized captions and for the
   * palette colours behind the colour combos.
   */
  private ChartHost2 localizer = (ChartHost2)null;
  /**
   * Attribute object the page loads from. For the all-series case it is chart.getAllSeries(), and
   * initialize then writes to it directly.
   */
  private SeriesAttributes seriesAttributes = (SeriesAttributes)null;
  /**
   * Position of the series being edited, or -1 when the page edits all series. A non-negative
   * value enables the fill, pattern and alternate colour combos, and it makes initialize re-fetch
   * the attributes by index and prune them.
   */
  private Int32 seriesIndex = new Int32(0);
  /**
   * Translucent highlight brush for selected combo items, created in createControls and disposed
   * when the window handle is destroyed.
   */
  private com.belnevo.sfxnet.internal.Brush selectionBrush = (com.belnevo.sfxnet.internal.Brush)null;
  /**
   * Working gallery value. The gallery combo handler changes it, and updateGalleryType turns it
   * into galleryProps, so the two have to be refreshed together.
   */
  private Gallery.Underlying gallery = new Gallery.Underlying();
  /**
   * Cached OneSeries flag of the current gallery, set by updateBorderControls and read by
   * updateColorControls. For this reason the border update runs first wherever both are called.
   */
  private com.belnevo.sfxnet.System.Boolean oneSeries = new com.belnevo.sfxnet.System.Boolean(false);
  /**
   * Bar shape loaded by updateControls to pick the radio button; initialize reads the radio
   * buttons themselves, not this field.
   */
  private BarShape.Underlying barShape = new BarShape.Underlying();
  /**
   * Flag bits of the current gallery type, such as NeedPen, Marker, Cylinder and OneSeries. Each
   * is tested with a bitwise and compared against zero.
   */
  private GalleryProp.Underlying galleryProps = new GalleryProp.Underlying();
  /**
   * Working fill scheme, set from the attributes and from the scheme combo. It decides which
   * colour and pattern controls are enabled and how pattern previews are coloured.
   */
  private FillMode.Underlying fillMode = new FillMode.Underlying();
  /**
   * Working colours that initialize writes back. The owner-drawn previews read them directly, so a
   * change has to be followed by invalidating the combos that draw with them.
   */
  private Color fillColor = new Color();
  private Color alternateColor = new Color();
  private Color borderColor = new Color();
  /**
   * Working border effect. When it is not None, pen previews take their colour from the fill
   * colour and the border colour combo is disabled.
   */
  private BorderEffect.Underlying borderEffect = new BorderEffect.Underlying();
  /**
   * Fixed stream identity for Java serialization; changing it makes streams written with the old
   * value fail to load.
   */
  private static final long serialVersionUID = -479363600L;
  
  /**
   * Only stores the resource owner; chart, attributes and controls stay null until applyFrame and
   * createControls run.
   */
  public SeriesPage(ResourceSet owner)
  {
    this.owner = owner;
  }
  
  /**
   * Picks what the page edits from the hit target. A series point hit gives that point's series:
   * taken from the chart's collection when the chart has custom attributes, otherwise wrapped in a
   * new SeriesAttributes for that index. A SeriesAttributes target is used as it is. Anything
   * else, null included, selects all series with index -1.
   */
  @Override
  public void applyFrame(com.belnevo.sfxnet.System.Object target, HitTestable hitTarget, PropertyFrame frame)
  {
    chart = ((Chart)target);
    localizer = chart;
    setText(localizer.localize(new com.belnevo.sfxnet.System.String("Series")));
    // Casting through java.lang.Object allows the instanceof check against an unrelated declared
    // type; a failed check yields null instead of an exception.
    SeriesPointHitHandler galleryItem = (((java.lang.Object)hitTarget) instanceof SeriesPointHitHandler) ? (SeriesPointHitHandler)(java.lang.Object)hitTarget : (SeriesPointHitHandler)null;
    if (SeriesPointHitHandler.isNotEqual(galleryItem, (SeriesPointHitHandler)null).mValue == true)
    {
      // Both branches key on the same series index, which is then copied into seriesIndex so
      // initialize can fetch the same entry again.
      seriesAttributes = (chart.hasCustomAttributes().mValue == true ? chart.getSeriesAttributesCollection().getItemSeriesAttributes(galleryItem.getSeriesIndex().copy()) : new SeriesAttributes(chart, galleryItem.getSeriesIndex().copy()));
      seriesIndex.assign(galleryItem.getSeriesIndex());
    }
    else
    {
      SeriesAttributes attributes = (hitTarget instanceof SeriesAttributes) ? (SeriesAttributes)hitTarget : (SeriesAttributes)null;
      if (SeriesAttributes.isNotEqual(attributes, (SeriesAttributes)null).mValue == true)
      {
        seriesAttributes = attributes;
        seriesIndex.assign(attributes.getIndex());
      }
      else
      {
        // The fallback covers null and any other hit target type; the page then edits the shared
        // all-series attributes.
        seriesAttributes = chart.getAllSeries();
        seriesIndex.assign(Int32.negate(new Int32(1)));
      }
    }
  }
  
  /**
   * The page is offered in every state; the result depends on neither the chart nor the selected
   * series.
   */
  @Override
  public com.belnevo.sfxnet.System.Boolean isEnabled()
  {
    return new com.belnevo.sfxnet.System.Boolean(true);
  }
  
  @Override
  protected void onVisibleChanged(EventArgs args)
  {
    // Controls are built only when the page is shown and has no children yet. Repeated visibility
    // changes therefore add no second set, and a page that is never shown never builds any.
    if ((isVisible().mValue) && (Int32.isEqual(getControls().getCount(), new Int32(0)).mValue))
    {
      createControls();
    }
  }
  
  @Override
  protected void onHandleDestroyed(EventArgs args)
  {
    // The base handler runs first; then the brush this page allocated in createControls is
    // released.
    super.onHandleDestroyed(args);
    if (com.belnevo.sfxnet.internal.Brush.isNotEqual(selectionBrush, (com.belnevo.sfxnet.internal.Brush)null).mValue)
    {
      selectionBrush.dispose();
    }
  }
  
  /**
   * Builds every child control, wires the owner-draw and change handlers, then fills the controls
   * from the attributes. It reads seriesAttributes for the starting colour of the three colour
   * combos, so applyFrame must already have run.
   */
  private void createControls()
  {
    suspendLayout();
    // Each factory call gets its own clone of this accessor's command path, so one control's
    // lookup cannot change the path the next one sees.
    ResourceAccessor commandPath = new ResourceAccessor(owner, Type.fromClass(SeriesPage.class));
    CommandCollection commands = chart.getCommands();
    
    borderColorLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbBorderColor"));
    useBorderForLinesCheck = PropertyFrame.createCheckBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("checkUseBorderForLines"));
    
    fillColorLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbFillColor"));
    // Command ids are passed as offsets from FirstPredefined. The starting ARGB value comes from
    // the current series colour, so the combo opens on that colour.
    fillColorCombo = PropertyFrame.createComboImage(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbFillColor"), commands, Int32.subtract(CommandId.Underlying.toInt32(CommandId.ColorCombo.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(), seriesAttributes.getColor().toArgb().copy());
    
    pointLabelsCheck = PropertyFrame.createCheckBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("checkPointLabels"));
    markerSizeUpDown = PropertyFrame.createUpDown(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("udMarkerSize"));
    markerSizeLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbMarkerSize"));
    markerShapeCombo = PropertyFrame.createComboBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbMarkerShape"));
    markerShapeLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbMarkerShape"));
    galleryLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbGallery"));
    
    // The gallery list takes two command offsets and then -1, while the scheme list below takes -1
    // first; createCommandList reads these arguments by position, so their order must be kept.
    galleryCombo = PropertyFrame.createCommandList(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbGallery"), commands, Int32.subtract(CommandId.Underlying.toInt32(CommandId.Gallery.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(), Int32.subtract(CommandId.Underlying.toInt32(CommandId.Line.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(), Int32.negate(new Int32(1)).copy());
    
    borderStyleCombo = PropertyFrame.createComboBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbBorderStyle"));
    borderColorCombo = PropertyFrame.createComboImage(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbBorderColor"), commands, Int32.subtract(CommandId.Underlying.toInt32(CommandId.ColorCombo.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(), seriesAttributes.getBorder().getColor().toArgb().copy());
    
    borderWeightLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbBorderWeight"));
    borderStyleLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbBorderStyle"));
    borderWeightCombo = PropertyFrame.createComboBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbBorderWeight"));
    
    seriesLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbSeries"));
    borderEffectLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbBorderEffect"));
    borderEffectCombo = PropertyFrame.createComboBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbBorderEffect"));
    
    schemeLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbScheme"));
    schemeCombo = PropertyFrame.createCommandList(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbScheme"), commands, Int32.negate(new Int32(1)).copy(), Int32.subtract(CommandId.Underlying.toInt32(CommandId.FillModeSolid.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(), Int32.negate(new Int32(1)).copy());
    
    patternLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbPattern"));
    patternCombo = PropertyFrame.createComboBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbPattern"));
    
    alternateColorLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbAlternateColor"));
    alternateColorCombo = PropertyFrame.createComboImage(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("cbAlternateColor"), commands, Int32.subtract(CommandId.Underlying.toInt32(CommandId.ColorCombo.mUnderlyingValue), CommandId.Underlying.toInt32(CommandId.FirstPredefined.mUnderlyingValue)).copy(), seriesAttributes.getAlternateColor().toArgb().copy());
    
    borderCheck = PropertyFrame.createCheckBox(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("checkBorder"));
    
    gapWidthLabel = PropertyFrame.createLabel(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("lbGapWidth"));
    gapWidthUpDown = PropertyFrame.createUpDown(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("udGapWidth"));
    squareRadio = PropertyFrame.createRadioButton(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("radioSquare"));
    cylinderRadio = PropertyFrame.createRadioButton(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("radioCylinder"));
    coneRadio = PropertyFrame.createRadioButton(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("radioCone"));
    
    // Sets a marker size floor of 1 and a gap width step of 10. updateControls may later lower the
    // marker floor if the stored size is smaller.
    markerSizeUpDown.setMinimum(new Decimal(1.0D));
    gapWidthUpDown.setIncrement(new Decimal(10.0D));
    
    // Controls listed in these groups go into their group and are not part of the page's own
    // addRange further down.
    fillGroup = PropertyFrame.createGroup(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("groupFill"), new RuntimeContext[] { fillColorLabel, fillColorCombo, schemeLabel, schemeCombo, patternLabel, patternCombo, alternateColorLabel, alternateColorCombo });
    markerGroup = PropertyFrame.createGroup(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("groupMarker"), new RuntimeContext[] { markerSizeUpDown, markerSizeLabel, markerShapeCombo, markerShapeLabel, useBorderForLinesCheck });
    barGroup = PropertyFrame.createGroup(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("groupBar"), new RuntimeContext[] { gapWidthLabel, gapWidthUpDown, squareRadio, cylinderRadio, coneRadio });
    borderGroup = PropertyFrame.createGroup(commandPath.cloneCommandPath(), new com.belnevo.sfxnet.System.String("groupBorder"), new RuntimeContext[] { borderStyleCombo, borderColorCombo, borderWeightLabel, borderStyleLabel, borderColorLabel, borderWeightCombo, borderEffectLabel, borderEffectCombo, borderCheck });
    
    // initialize and the DrawItem handlers turn positions back into values with fromInt32,
    // treating each item's position as its enum value.
    AttributeUtils.fillWithEnum(markerShapeCombo, Type.fromClass(MarkerShape.Underlying.class));
    AttributeUtils.fillWithEnum(patternCombo, Type.fromClass(HatchStyle.Underlying.class));
    
    // the last dash style entry is removed from the list
    AttributeUtils.fillWithEnum(borderStyleCombo, Type.fromClass(DashStyle.Value.class));
    // Removing from the end leaves every remaining position equal to its DashStyle value, so
    // cbBorderStyle_DrawItem and initialize can still map index to style directly.
    borderStyleCombo.getItems().removeAt(Int32.subtract(borderStyleCombo.getItems().getCount(), new Int32(1)).copy());
    
    // Weights 1 through 5 sit at positions 0 through 4, so position plus one is the pen width
    // everywhere on the page.
    AttributeUtils.fillWithRange(borderWeightCombo, new Int32(1), new Int32(5));
    AttributeUtils.fillWithEnum(borderEffectCombo, Type.fromClass(BorderEffect.Underlying.class));
    
    // Owner draw makes these combos call the DrawItem handlers below instead of painting plain
    // text.
    markerShapeCombo.setDrawMode(DrawMode.OwnerDraw.mUnderlyingValue);
    patternCombo.setDrawMode(DrawMode.OwnerDraw.mUnderlyingValue);
    borderStyleCombo.setDrawMode(DrawMode.OwnerDraw.mUnderlyingValue);
    borderWeightCombo.setDrawMode(DrawMode.OwnerDraw.mUnderlyingValue);
    borderEffectCombo.setDrawMode(DrawMode.OwnerDraw.mUnderlyingValue);
    
    // Handlers are bound by method name, so the public handler methods further down must keep
    // exactly these names and their (sender, args) signatures.
    markerShapeCombo.addDrawItem(new DrawItemHandler(this, new com.belnevo.sfxnet.System.String("cbMarkerShape_DrawItem")));
    patternCombo.addDrawItem(new DrawItemHandler(this, new com.belnevo.sfxnet.System.String("cbPattern_DrawItem")));
    borderStyleCombo.addDrawItem(new DrawItemHandler(this, new com.belnevo.sfxnet.System.String("cbBorderStyle_DrawItem")));
    borderWeightCombo.addDrawItem(new DrawItemHandler(this, new com.belnevo.sfxnet.System.String("cbBorderWeight_DrawItem")));
    borderEffectCombo.addDrawItem(new DrawItemHandler(this, new com.belnevo.sfxnet.System.String("cbBorderEffect_DrawItem")));
    borderEffectCombo.addSelectionChangeCommitted(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("cbBorderEffect_SelectionChangeCommitted")));
    
    schemeCombo.addSelectionChangeCommitted(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("cbFillMode_SelectionChangeCommitted")));
    galleryCombo.addSelectionChangeCommitted(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("cbGallery_SelectionChangeCommitted")));
    alternateColorCombo.addSelectionChangeCommitted(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("cbAlternateColor_SelectionChangeCommitted")));
    fillColorCombo.addSelectionChangeCommitted(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("cbFillColor_SelectionChangeCommitted")));
    borderColorCombo.addSelectionChangeCommitted(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("cbBorderColor_SelectionChangeCommitted")));
    borderCheck.addCheckedChanged(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("checkBorder_CheckedChanged")));
    // The brush is made only when none exists yet; assignFrom can bring in an existing brush
    // reference.
    if (com.belnevo.sfxnet.internal.Brush.isEqual(selectionBrush, (com.belnevo.sfxnet.internal.Brush)null).mValue == true) {
      // Alpha 64 out of 255, about a quarter opacity, over the red, green and blue bytes of the
      // system highlight colour.
      selectionBrush = new SolidBrush(Color.fromArgb(new Int32(64), Int32.fromByte(SystemColors.getHighlight().getR().getValue()), Int32.fromByte(SystemColors.getHighlight().getG().getValue()), Int32.fromByte(SystemColors.getHighlight().getB().getValue())).copy());
    }
    // Only these top-level controls join the page; the rest are already children of the four
    // groups.
    getControls().addRange(new RuntimeContext[] { pointLabelsCheck, markerGroup, barGroup, borderGroup, fillGroup, seriesLabel, galleryLabel, galleryCombo });
    // updateControls runs before the use-border-for-lines handler is attached in the next step, so
    // setting that check box from the attributes does not fire updateBorderControls early. The
    // border check box handler is already attached and may fire here, which only recomputes
    // enablement.
    updateControls();
    useBorderForLinesCheck.addCheckedChanged(new MethodDelegate(this, new com.belnevo.sfxnet.System.String("checkUseBorderForLines_CheckedChanged")));
    // Layout, suspended at the start, is resumed once all controls are in place.
    resumeLayout(new com.belnevo.sfxnet.System.Boolean(false));
  }
  
  /**
   * Writes the page state back into the chart. For a single series it fetches the attributes again
   * by index; for all series it writes into seriesAttributes. Changed values are applied,
   * per-series values equal to the global ones are then removed, and the chart repaints commands
   * and its whole area.
   */
  @Override
  public void initialize()
  {
    SeriesAttributes attributes = (SeriesAttributes)null;
    CultureInfo culture = CultureInfo.getCurrentCulture();
    // Fetching by index returns the collection's own entry, because applyFrame may have built a
    // separate SeriesAttributes for the same index.
    if (Int32.isGreaterOrEqual(seriesIndex, new Int32(0)).mValue == true) {
      attributes = chart.getSeriesAttributesCollection().getItemSeriesAttributes(seriesIndex.copy());
    } else {
      attributes = seriesAttributes;
    }
    // The gallery is applied through the chart's setCommandGallery with seriesIndex, which is -1
    // for all series.
    if (Gallery.Underlying.isNotEqual(attributes.getGallery(), gallery).mValue == true) {
      chart.setCommandGallery(seriesIndex.copy(), Gallery.Underlying.toInt32(gallery.copy()));
    }
    // Fill and alternate colours are written only for a single series, which matches
    // updateColorControls keeping those combos disabled for all series.
    if (Int32.isGreaterOrEqual(seriesIndex, new Int32(0)).mValue == true)
    {
      if (Color.isNotEqual(attributes.getColor().copy(), fillColor.copy()).mValue == true) {
        attributes.setColor(fillColor);
      }
      if (Color.isNotEqual(attributes.getAlternateColor().copy(), alternateColor.copy()).mValue == true) {
        attributes.setAlternateColor(alternateColor);
      }
    }
    // A negative index means no shape is selected, and the stored shape is left as it is.
    Int32 markerIndex = markerShapeCombo.getSelectedIndex().copy();
    if (Int32.isGreaterOrEqual(markerIndex, new Int32(0)).mValue == true)
    {
      MarkerShape.Underlying markerShape = MarkerShape.Underlying.fromInt32(markerIndex);
      attributes.setMarkerShape(markerShape);
    }
    // Fill mode is written every time from the working field that the scheme combo sets.
    attributes.setFillMode(fillMode);
    
    // The selected position is used as the HatchStyle value directly, matching the order in which
    // patternCombo was filled from that enum.
    HatchStyle.Underlying pattern = HatchStyle.Underlying.fromInt32(patternCombo.getSelectedIndex()).copy();
    if (HatchStyle.Underlying.isNotEqual(attributes.getPattern(), pattern).mValue == true) {
      attributes.setPattern(pattern);
    }
    // Recomputes galleryProps from the working gallery, so the NeedPen test below follows the
    // gallery picked in the combo rather than the one stored before.
    updateGalleryType();
    com.belnevo.sfxnet.System.Boolean needPen = GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(galleryProps, GalleryProp.NeedPen.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();
    if (needPen.mValue == true)
    {
      // Position to width: selecting the third entry, index 2, stores a line width of 3.
      attributes.getLine().setLineWidth(Int16.fromInt32(Int32.add(borderWeightCombo.getSelectedIndex(), new Int32(1))));
      attributes.getLine().setLineStyle(DashStyle.Value.fromInt32(borderStyleCombo.getSelectedIndex()));
    }
    // For a gallery that needs a pen with the check box ticked, both branches run, so the line and
    // the border get the same width and style.
    if ((com.belnevo.sfxnet.System.Boolean.not(needPen).mValue == true) || (useBorderForLinesCheck.getChecked().mValue == true))
    {
      attributes.getBorder().setWidth(Int16.fromInt32(Int32.add(borderWeightCombo.getSelectedIndex(), new Int32(1))));
      attributes.getBorder().setStyle(DashStyle.Value.fromInt32(borderStyleCombo.getSelectedIndex()));
    }
    // Colours are compared first so an unchanged colour is not set again.
    if (Color.isNotEqual(attributes.getBorder().getColor().copy(), borderColor.copy()).mValue == true) {
      attributes.getBorder().setColor(borderColor);
    }
    // Effect, border visibility and the use-for-lines flag are written every time from the working
    // field and the check boxes.
    attributes.getBorder().setEffect(borderEffect);
    attributes.getBorder().setVisible(borderCheck.getChecked());
    attributes.getBorder().setUseForLines(useBorderForLinesCheck.getChecked());
    
    attributes.getPointLabels().setVisible(pointLabelsCheck.getChecked());
    // Converted with the current culture, like the gap width below.
    attributes.setMarkerSize(markerSizeUpDown.getValue().toInt16(culture));
    
    // Gap width is stored inverted as volume: a gap of 20 gives volume 100 - 20 = 80, and
    // updateControls reverses this.
    attributes.setVolume(Int16.fromInt32(Int32.subtract(new Int32(100), Int32.fromInt16(gapWidthUpDown.getValue().toInt16(culture)))));
    // Square maps to Rectangle and cylinder to Cylinder; any other state, including no button
    // checked, falls through to Cone.
    attributes.setBarShape(squareRadio.getChecked().mValue == true ? BarShape.Rectangle.mUnderlyingValue : cylinderRadio.getChecked().mValue == true ? BarShape.Cylinder.mUnderlyingValue : BarShape.Cone.mUnderlyingValue);
    // Pruning runs only for a single series; for all series the attributes are the global ones
    // themselves.
    if (Int32.isNotEqual(seriesIndex, Int32.negate(new Int32(1))).mValue == true) {
      copyChangedAttributes(attributes);
    }
    // Both flags are combined so that commands and the entire chart area are refreshed.
    chart.repaint(RepaintFlags.Underlying.or(RepaintFlags.CommandsAll.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy());
  }
  
  // Resets every attribute of the series that has the same value as the all-series attributes.
  private void copyChangedAttributes(SeriesAttributes attributes)
  {
    // code walks the AttributeCode values upward from 0; lastCode is the number of enum values
    // minus one.
    AttributeCode.Underlying code = new AttributeCode.Underlying();
    AttributeCode.Underlying lastCode = new AttributeCode.Underlying();
    lastCode.assign(AttributeCode.Underlying.fromInt32(Int32.subtract(com.belnevo.sfxnet.System.Enum.getValues(Type.fromClass(AttributeCode.Underlying.class)).getLength(), new Int32(1))));
    SeriesAttributes globalAttributes = chart.getAllSeries();
    
    code = new AttributeCode.Underlying(0);
    // The loop stops before lastCode, so with 10 enum values the codes 0 through 8 are compared
    // and code 9 is not.
    while (AttributeCode.Underlying.isLess(code, lastCode).mValue == true)
    {
      // Both lookups pass false as the second argument, so the global and the series values are
      // read the same way.
      com.belnevo.sfxnet.System.Object globalValue = globalAttributes.getAttribute(code.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      com.belnevo.sfxnet.System.Object seriesValue = attributes.getAttribute(code.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      // A value is removed only when both sides have one and they are equal; a missing value on
      // either side leaves the series entry untouched.
      if ((com.belnevo.sfxnet.System.Object.isNotEqual(seriesValue, (com.belnevo.sfxnet.System.Object)null).mValue == true) && (com.belnevo.sfxnet.System.Object.isNotEqual(globalValue, (com.belnevo.sfxnet.System.Object)null).mValue == true) && (globalValue.netEquals(seriesValue).mValue == true)) {
        attributes.removeAttribute(code.copy());
      }
      AttributeCode.Underlying.increment(code);
    }
    // After the removals the chart is told to apply the DelayedMultiMask attribute code once for
    // the whole batch.
    chart.applyAttributeCode(AttributeCode.DelayedMultiMask.mUnderlyingValue.copy());
  }
  
  /**
   * Loads the controls and working fields from seriesAttributes, then recomputes visibility and
   * enablement. createControls calls it before the use-border-for-lines handler is attached.
   */
  private void updateControls()
  {
    // A single series shows its own string form; all series shows the localized AllSeries caption.
    if (Int32.isGreaterOrEqual(seriesIndex, new Int32(0)).mValue == true) {
      seriesLabel.setText(seriesAttributes.toStringValue());
    } else {
      seriesLabel.setText(localizer.localize(new com.belnevo.sfxnet.System.String("AllSeries")));
    }
    fillMode.assign(seriesAttributes.getFillMode());
    fillColor.assign(seriesAttributes.getColor());
    // An empty colour falls back to the first palette fill colour, so the previews and the colour
    // combo show a real colour.
    if (fillColor.isEmpty().mValue == true) {
      fillColor.assign(localizer.getFillColor(new Int32(0)));
    }
    alternateColor.assign(seriesAttributes.getAlternateColor());
    
    // The working gallery has to be set before updateGalleryType, which reads it to refresh
    // galleryProps.
    gallery.assign(seriesAttributes.getGallery());
    updateGalleryType();
    com.belnevo.sfxnet.System.Boolean needPen = GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(galleryProps, GalleryProp.NeedPen.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();
    // The check box and the branch below both follow the stored use-for-lines flag of the border.
    useBorderForLinesCheck.setChecked(seriesAttributes.getBorder().getUseForLines());
    // A gallery drawn with its own line pen shows the line's width and style; otherwise the
    // border's width and style are shown.
    if ((needPen.mValue == true) && (com.belnevo.sfxnet.System.Boolean.not(seriesAttributes.getBorder().getUseForLines()).mValue == true))
    {
      // Width to position: a line width of 3 selects index 2, the reverse of initialize.
      borderWeightCombo.setSelectedIndex(Int32.subtract(Int32.fromInt16(seriesAttributes.getLine().getLineWidth()), new Int32(1)));
      borderStyleCombo.setSelectedIndex(DashStyle.Value.toInt32(seriesAttributes.getLine().getLineStyle()));
    }
    else
    {
      borderWeightCombo.setSelectedIndex(Int32.subtract(Int32.fromInt16(seriesAttributes.getBorder().getWidth()), new Int32(1)));
      borderStyleCombo.setSelectedIndex(DashStyle.Value.toInt32(seriesAttributes.getBorder().getStyle()));
    }
    borderEffect.assign(seriesAttributes.getBorder().getEffect());
    borderColor.assign(seriesAttributes.getBorder().getColor());
    borderCheck.setChecked(seriesAttributes.getBorder().getVisible());
    
    // Fill mode, pattern and effect are selected by their integer values, each used as a list
    // position.
    schemeCombo.setSelectedIndex(FillMode.Underlying.toInt32(fillMode));
    patternCombo.setSelectedIndex(HatchStyle.Underlying.toInt32(seriesAttributes.getPattern()));
    borderEffectCombo.setSelectedIndex(BorderEffect.Underlying.toInt32(borderEffect));
    
    Int32 galleryIndex = new Int32(0);
    // Built-in galleries map to a fixed block of list ids: gallery value 1 gives (1 - 1) + 41 =
    // 41, value 3 gives 43. cbGallery_SelectionChangeCommitted reverses this.
    if (Gallery.Underlying.isLess(gallery, Chart.defaultGallery).mValue == true) {
      galleryIndex.assign(Int32.add(Int32.subtract(Gallery.Underlying.toInt32(gallery), new Int32(1)), new Int32(41)));
    } else {
      // Other galleries are found through the chart's command host by their integer value.
      galleryIndex.assign(((CommandHost)chart.getCommands()).findItemIndex(Gallery.Underlying.toInt32(gallery.copy())));
    }
    // The id is looked up among the list items, so the selected position is wherever that id sits
    // in the list.
    galleryCombo.setSelectedIndex(galleryCombo.getItems().indexOf(galleryIndex.copy()));
    
    pointLabelsCheck.setChecked(seriesAttributes.getPointLabels().getVisible());
    Int32 markerIndex = MarkerShape.Underlying.toInt32(seriesAttributes.getMarkerShape()).copy();
    if (Int32.isGreaterOrEqual(markerIndex, new Int32(0)).mValue == true) {
      markerShapeCombo.setSelectedIndex(markerIndex);
    }
    // The up-down range is widened to include the stored size before the value is set: with a
    // floor of 1 and a stored size of 0, the floor drops to 0 first.
    Int32 markerSize = Int32.fromInt16(seriesAttributes.getMarkerSize()).copy();
    if (Decimal.lessThan(Decimal.fromInt32(markerSize.copy()).copy(), markerSizeUpDown.getMinimum().copy()).mValue == true) {
      markerSizeUpDown.setMinimum(Decimal.fromInt32(markerSize));
    } else if (Decimal.greaterThan(Decimal.fromInt32(markerSize.copy()).copy(), markerSizeUpDown.getMaximum().copy()).mValue == true) {
      markerSizeUpDown.setMaximum(Decimal.fromInt32(markerSize));
    }
    markerSizeUpDown.setValue(Decimal.fromInt32(markerSize));
    
    // Volume 80 shows as a gap width of 100 - 80 = 20.
    gapWidthUpDown.setValue(Decimal.fromInt32(Int32.subtract(new Int32(100), Int32.fromInt16(seriesAttributes.getVolume()))));
    barShape.assign(seriesAttributes.getBarShape());
    // Rectangle and Cone have their own buttons; any other shape checks the cylinder button.
    if (BarShape.Underlying.isEqual(barShape, BarShape.Rectangle.mUnderlyingValue).mValue == true) {
      squareRadio.setChecked(new com.belnevo.sfxnet.System.Boolean(true));
    } else if (BarShape.Underlying.isEqual(barShape, BarShape.Cone.mUnderlyingValue).mValue == true) {
      coneRadio.setChecked(new com.belnevo.sfxnet.System.Boolean(true));
    } else {
      cylinderRadio.setChecked(new com.belnevo.sfxnet.System.Boolean(true));
    }
    // Gallery changes may be locked separately for all series and for single series, so the
    // permission checked depends on seriesIndex.
    galleryCombo.setEnabled(chart.isChangeAllowed((Int32.isEqual(seriesIndex, Int32.negate(new Int32(1))).mValue == true ? AllowChanges.GlobalGallery.mUnderlyingValue : AllowChanges.SeriesGallery.mUnderlyingValue).copy()));
    
    // updateBorderControls sets oneSeries, which updateColorControls then reads;
    // updateBorderEnablement runs last to reflect the check boxes just loaded.
    updateBorderControls();
    updateColorControls();
    updateBorderEnablement();
  }
  
  /**
   * Shows or hides groups and retitles the border group from the current gallery flags. It runs on
   * gallery changes and when the use-border-for-lines box is toggled.
   */
  private void updateBorderControls()
  {
    updateGalleryType();
    // Cached here for updateColorControls, which reads this field instead of testing galleryProps.
    oneSeries.assign(GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(galleryProps, GalleryProp.OneSeries.mUnderlyingValue), new GalleryProp.Underlying(0L)));
    
    com.belnevo.sfxnet.System.Boolean hasMarker = GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(galleryProps, GalleryProp.Marker.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();
    com.belnevo.sfxnet.System.Boolean hasCylinder = GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(galleryProps, GalleryProp.Cylinder.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();
    com.belnevo.sfxnet.System.Boolean needPen = GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(galleryProps, GalleryProp.NeedPen.mUnderlyingValue), new GalleryProp.Underlying(0L)).copy();
    markerGroup.setVisible(hasMarker);
    // The bar group appears only for galleries with the Cylinder flag and no Marker flag, so the
    // marker and bar groups are never shown together.
    barGroup.setVisible(new com.belnevo.sfxnet.System.Boolean((com.belnevo.sfxnet.System.Boolean.not(hasMarker).mValue == true) && (hasCylinder.mValue == true)));
    useBorderForLinesCheck.setVisible(needPen);
    if (needPen.mValue == true)
    {
      borderCheck.setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
      // With a line pen the border check box is disabled, and the group is titled Border when
      // lines reuse the border pen, otherwise Line.
      borderGroup.setText(localizer.localize(useBorderForLinesCheck.getChecked().mValue == true ? new com.belnevo.sfxnet.System.String("Border") : new com.belnevo.sfxnet.System.String("Line")));
    }
    else
    {
      borderCheck.setEnabled(new com.belnevo.sfxnet.System.Boolean(true));
      borderGroup.setText(localizer.localize(new com.belnevo.sfxnet.System.String("Border")));
    }
    updateBorderEnablement();
  }
  
  /**
   * Resolves the working gallery to its type object and copies that type's flag bits into
   * galleryProps. Values below Chart.defaultGallery are built-in and resolved by the all-series
   * attributes; larger values are extension types found by value.
   */
  private void updateGalleryType()
  {
    IGalleryType galleryType = (IGalleryType)null;
    IGalleryTypeEx galleryTypeEx = (IGalleryTypeEx)null;
    Object index = new Int32(0);
    // For built-in galleries, the gallery value itself is the index passed to getProp.
    if (Gallery.Underlying.isLess(gallery, Chart.defaultGallery).mValue == true)
    {
      GlobalAttributes.GalleryState assignment = new GlobalAttributes.GalleryState(gallery, galleryType, galleryTypeEx);
      chart.getAllSeries().resolveGallery(assignment);
      galleryType = assignment.galleryType;
      galleryTypeEx = assignment.galleryTypeEx;
      ((Int32)index).assign(Gallery.Underlying.toInt32(gallery));
    }
    else
    {
      // For extensions, the query reports the gallery's index within the found type, and that
      // index is passed to getProp.
      ExtensionCollection.TypeQuery lookup = new ExtensionCollection.TypeQuery(Gallery.Underlying.toInt32(gallery), (Int32)index);
      galleryType = chart.getExtensions().findType(lookup);
      ((Int32)index).assign(lookup.index);
    }
    galleryProps.copyFrom(galleryType.getProp(((Int32)index).copy()));
  }
  
  /**
   * Enables the fill-related combos. Each needs a single series and a gallery without the
   * OneSeries flag. Beyond that, the pattern combo needs Monochrome or Pattern, the fill colour
   * needs anything but Monochrome, and the alternate colour needs Pattern or Gradient.
   */
  private void updateColorControls()
  {
    // Example: a single series in Pattern mode enables all three combos, while the same series in
    // Monochrome enables only the pattern combo.
    patternCombo.setEnabled(new com.belnevo.sfxnet.System.Boolean((Int32.isGreaterOrEqual(seriesIndex, new Int32(0)).mValue == true) && (new com.belnevo.sfxnet.System.Boolean((FillMode.Underlying.isEqual(fillMode, FillMode.Monochrome.mUnderlyingValue).mValue == true) || (FillMode.Underlying.isEqual(fillMode, FillMode.Pattern.mUnderlyingValue).mValue == true)).mValue == true) && (com.belnevo.sfxnet.System.Boolean.not(oneSeries).mValue == true)));
    fillColorCombo.setEnabled(new com.belnevo.sfxnet.System.Boolean((Int32.isGreaterOrEqual(seriesIndex, new Int32(0)).mValue == true) && (FillMode.Underlying.isNotEqual(fillMode, FillMode.Monochrome.mUnderlyingValue).mValue == true) && (com.belnevo.sfxnet.System.Boolean.not(oneSeries).mValue == true)));
    alternateColorCombo.setEnabled(new com.belnevo.sfxnet.System.Boolean((Int32.isGreaterOrEqual(seriesIndex, new Int32(0)).mValue == true) && (new com.belnevo.sfxnet.System.Boolean((FillMode.Underlying.isEqual(fillMode, FillMode.Pattern.mUnderlyingValue).mValue == true) || (FillMode.Underlying.isEqual(fillMode, FillMode.Gradient.mUnderlyingValue).mValue == true)).mValue == true) && (com.belnevo.sfxnet.System.Boolean.not(oneSeries).mValue == true)));
  }
  
  /**
   * Enables the border controls from the border check box and the line-pen state.
   */
  private void updateBorderEnablement()
  {
    com.belnevo.sfxnet.System.Boolean borderVisible = borderCheck.getChecked().copy();
    // True when the gallery draws with its own line pen rather than the border pen; effect and
    // colour do not apply in that case.
    com.belnevo.sfxnet.System.Boolean usesLinePen = new com.belnevo.sfxnet.System.Boolean((GalleryProp.Underlying.isNotEqual(GalleryProp.Underlying.and(galleryProps, GalleryProp.NeedPen.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue == true) && (com.belnevo.sfxnet.System.Boolean.not(useBorderForLinesCheck.getChecked()).mValue == true)).copy();
    borderEffectCombo.setEnabled(new com.belnevo.sfxnet.System.Boolean((borderVisible.mValue == true) && (com.belnevo.sfxnet.System.Boolean.not(usesLinePen).mValue == true)));
    // Border colour also needs effect None, because with an effect the pen colour is derived from
    // the fill colour instead.
    borderColorCombo.setEnabled(new com.belnevo.sfxnet.System.Boolean((borderVisible.mValue == true) && (com.belnevo.sfxnet.System.Boolean.not(usesLinePen).mValue == true) && (BorderEffect.Underlying.isEqual(borderEffect, BorderEffect.None.mUnderlyingValue).mValue == true)));
    borderWeightCombo.setEnabled(borderVisible);
    borderStyleCombo.setEnabled(borderVisible);
  }
  
  /**
   * Paints the item background: a disabled combo gets the disabled background, a selected item on
   * an enabled combo gets the translucent selection brush, and any other item gets the normal
   * background.
   */
  private void drawItemBackground(com.belnevo.sfxnet.System.Object sender, DrawItemArgs args)
  {
    // Selection is read by masking the Selected bit out of the draw state and comparing the result
    // with zero.
    com.belnevo.sfxnet.internal.Brush brush = ((RuntimeContext)sender).isControlEnabled().mValue == true ? DrawItemStateKind.Value.notEqual(DrawItemStateKind.Value.and(args.getState(), DrawItemStateKind.Selected.mUnderlyingValue), new DrawItemStateKind.Value(0)).mValue == true ? selectionBrush : SystemBrushSet.getItemBackground() : SystemBrushSet.getDisabledBackground();
    args.getGraphics().fillRectangle(brush, args.getBounds().copy());
  }
  
  /**
   * Paints the effect name, localized and centred across the item.
   */
  public void cbBorderEffect_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs args)
  {
    drawItemBackground(sender, args);
    
    StringFormat format = new StringFormat();
    format.setAlignment(StringAlignment.Center.mUnderlyingValue);
    args.getGraphics().drawString(localizer.localize(borderEffectCombo.getItems().getItemObject(args.getIndex().copy()).toStringValue()), args.getFont(), SystemBrushSet.getItemText(), RectF.fromRect(args.getBounds().copy()).copy(), format);
  }
  
  /**
   * Paints a framed swatch of the hatch pattern at the item's position.
   */
  public void cbPattern_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs args)
  {
    drawItemBackground(sender, args);
    // A negative index has no item to preview, so only the background is painted.
    if (Int32.isLess(args.getIndex(), new Int32(0)).mValue == true) {
      return;
    }
    // Adding 0 leaves the index unchanged; the remainder by 53 wraps larger indices, so index 55
    // draws style value 2.
    HatchStyle.Underlying pattern = HatchStyle.Underlying.fromInt32(Int32.remainder(Int32.add(new Int32(0), args.getIndex()), new Int32(53))).copy();
    // Monochrome previews in black on white; other schemes use the working fill colour over the
    // alternate colour.
    com.belnevo.sfxnet.internal.Brush brush = new HatchBrush(pattern.copy(), (FillMode.Underlying.isEqual(fillMode, FillMode.Monochrome.mUnderlyingValue).mValue == true ? Color.getBlack() : fillColor).copy(), (FillMode.Underlying.isEqual(fillMode, FillMode.Monochrome.mUnderlyingValue).mValue == true ? Color.getWhite() : alternateColor).copy());
    
    Bounds bounds = args.getBounds().copy();
    // Inflating by -3 in both directions leaves a margin between the swatch and the item edges,
    // and the frame is drawn inside that margin.
    bounds.inflate(Int32.negate(new Int32(3)).copy(), Int32.negate(new Int32(3)).copy());
    args.getGraphics().fillRectangle(brush, bounds.copy());
    args.getGraphics().drawRectangle(SystemPens.getWindowFrame(), bounds.copy());
    // The brush is made for each item and disposed after drawing.
    brush.dispose();
  }
  
  /**
   * Builds a preview pen of the given width and dash style. With a border effect, the colour is
   * that effect applied to the fill colour, or to black when the fill colour is empty; without an
   * effect it is the working border colour. The caller disposes the pen.
   */
  private Pen createPen(Int32 width, DashStyle.Value dashStyle)
  {
    Color color = fillColor.copy();
    if (color.isEmpty().mValue == true) {
      color.assign(Color.getBlack());
    }
    // Without an effect, the fill-based colour worked out above is dropped and the border colour
    // is used.
    if (BorderEffect.Underlying.isNotEqual(borderEffect, BorderEffect.None.mUnderlyingValue).mValue == true) {
      color.assign(AttributeUtils.applyEffect(borderEffect.copy(), color.copy()));
    } else {
      color.assign(borderColor);
    }
    Pen pen = new Pen(color.copy(), Single.fromInt32(width.copy()));
    pen.setDashStyle(dashStyle);
    return pen;
  }
  
  public void cbBorderStyle_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs args)
  {
    drawItemBackground(sender, args);
    
    // The item position is the DashStyle value, kept in line when the last entry was removed in
    // createControls.
    DashStyle.Value dashStyle = DashStyle.Value.fromInt32(args.getIndex().copy());
    Pen pen = createPen(new Int32(2), dashStyle);
    // Vertical centre of the item: top 10 and bottom 26 give (10 + 26) / 2 = 18, and the line runs
    // from left + 2 to right - 2.
    Int32 middle = Int32.divide(Int32.add(args.getBounds().getTop(), args.getBounds().getBottom()), new Int32(2)).copy();
    
    args.getGraphics().drawLine(pen, Int32.add(args.getBounds().getLeft(), new Int32(2)).copy(), middle.copy(), Int32.subtract(args.getBounds().getRight(), new Int32(2)).copy(), middle.copy());
    pen.dispose();
  }
  
  /**
   * Draws a solid line as thick as the weight at that position: index 0 draws width 1, index 4
   * draws width 5.
   */
  public void cbBorderWeight_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs args)
  {
    drawItemBackground(sender, args);
    
    Pen pen = createPen(Int32.add(args.getIndex(), new Int32(1)).copy(), DashStyle.Solid.mUnderlyingValue.toValue());
    Int32 middle = Int32.divide(Int32.add(args.getBounds().getTop(), args.getBounds().getBottom()), new Int32(2)).copy();
    
    args.getGraphics().drawLine(pen, Int32.add(args.getBounds().getLeft(), new Int32(2)).copy(), middle.copy(), Int32.subtract(args.getBounds().getRight(), new Int32(2)).copy(), middle.copy());
    pen.dispose();
  }
  
  /**
   * Draws the marker shape at the item's position, filled with the fill colour and outlined with
   * the preview pen.
   */
  public void cbMarkerShape_DrawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs args)
  {
    drawItemBackground(sender, args);
    if (Int32.isLess(args.getIndex(), new Int32(0)).mValue == true) {
      return;
    }
    // Brush and pen are created for each item and disposed at the end.
    com.belnevo.sfxnet.internal.Brush brush = new SolidBrush(fillColor.copy());
    Pen pen = createPen(new Int32(1), DashStyle.Solid.mUnderlyingValue.toValue());
    
    // Anti-aliasing is switched on for the item's graphics before drawing.
    args.getGraphics().setSmoothingMode(SmoothingMode.AntiAlias.mUnderlyingValue);
    
    // The marker is centred in the item, with a size of half the height minus 2: an item 20 high
    // gets 20 / 2 - 2 = 8.
    PaintContext.drawMarker(new GraphicsContext(args.getGraphics()), Int32.add(args.getBounds().getLeft(), Int32.divide(args.getBounds().getWidth(), new Int32(2))).copy(), Int32.add(args.getBounds().getTop(), Int32.divide(args.getBounds().getHeight(), new Int32(2))).copy(), Int32.subtract(Int32.divide(args.getBounds().getHeight(), new Int32(2)), new Int32(2)).copy(), MarkerShape.Underlying.fromInt32(args.getIndex().copy()), brush, pen, pen, new com.belnevo.sfxnet.System.Boolean(false), (Font)null, (Image)null, fillColor.copy());
    
    pen.dispose();
    brush.dispose();
  }
  
  /**
   * Turns the picked list id into a gallery value. It then refreshes group visibility, and after
   * that colour enablement, which depends on the oneSeries flag just updated.
   */
  public void cbGallery_SelectionChangeCommitted(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    Int32 selected = ((Int32)galleryCombo.getSelectedItem()).copy();
    // Ids 41 through 60 map back to built-in galleries: id 43 gives (43 - 41) + 1 = 3, the reverse
    // of updateControls.
    if ((Int32.isGreaterOrEqual(selected, new Int32(41)).mValue == true) && (Int32.isLessOrEqual(selected, new Int32(60)).mValue == true))
    {
      gallery.assign(Gallery.Underlying.fromInt32(Int32.add(Int32.subtract(selected, new Int32(41)), new Int32(1))));
    }
    else
    {
      // Any other id is an extension command, and the command's own value becomes the gallery.
      CommandHost commandHost = chart.getCommands();
      gallery.assign(Gallery.Underlying.fromInt32(commandHost.findCommand(selected.copy()).getCommandValue()));
    }
    // Order matters: updateBorderControls refreshes galleryProps and oneSeries before
    // updateColorControls reads oneSeries.
    updateBorderControls();
    updateColorControls();
  }
  
  /**
   * The scheme position is used as the FillMode value, and the enablement of the colour and
   * pattern combos follows it.
   */
  public void cbFillMode_SelectionChangeCommitted(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    fillMode.assign(FillMode.Underlying.fromInt32(schemeCombo.getSelectedIndex()));
    updateColorControls();
  }
  
  /**
   * Stores the effect and repaints every combo whose preview pen depends on it, then refreshes
   * whether the border colour combo can be used.
   */
  public void cbBorderEffect_SelectionChangeCommitted(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    borderEffect.assign(BorderEffect.Underlying.fromInt32(borderEffectCombo.getSelectedIndex()));
    markerShapeCombo.invalidate();
    borderWeightCombo.invalidate();
    borderStyleCombo.invalidate();
    updateBorderEnablement();
  }
  
  /**
   * A negative selection means a custom colour, read from the combo as an ARGB value. Otherwise
   * the palette colour at that position replaces the colour but keeps the old alpha, so an alpha
   * of 128 survives picking palette entry 2.
   */
  public void cbFillColor_SelectionChangeCommitted(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    Int32 selected = fillColorCombo.getSelectedIndex().copy();
    fillColor.assign(Int32.isLess(selected, new Int32(0)).mValue == true ? Color.fromArgbValue(fillColorCombo.getRows().copy()) : Color.withAlpha(Int32.fromByte(fillColor.getA().getValue()), localizer.getBorderColor(selected.copy()).copy()));
    // Pattern swatches and pen previews use the fill colour, so these combos repaint.
    patternCombo.invalidate();
    markerShapeCombo.invalidate();
    borderWeightCombo.invalidate();
    borderStyleCombo.invalidate();
  }
  
  /**
   * Same rule as for the fill colour; only the pattern swatches use the alternate colour, so only
   * they repaint.
   */
  public void cbAlternateColor_SelectionChangeCommitted(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    Int32 selected = alternateColorCombo.getSelectedIndex().copy();
    alternateColor.assign(Int32.isLess(selected, new Int32(0)).mValue == true ? Color.fromArgbValue(alternateColorCombo.getRows().copy()) : Color.withAlpha(Int32.fromByte(alternateColor.getA().getValue()), localizer.getBorderColor(selected.copy()).copy()));
    patternCombo.invalidate();
  }
  
  /**
   * Same rule as for the fill colour; the border colour reaches only the pen previews, so those
   * combos repaint.
   */
  public void cbBorderColor_SelectionChangeCommitted(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    Int32 selected = borderColorCombo.getSelectedIndex().copy();
    borderColor.assign(Int32.isLess(selected, new Int32(0)).mValue == true ? Color.fromArgbValue(borderColorCombo.getRows().copy()) : Color.withAlpha(Int32.fromByte(borderColor.getA().getValue()), localizer.getBorderColor(selected.copy()).copy()));
    markerShapeCombo.invalidate();
    borderWeightCombo.invalidate();
    borderStyleCombo.invalidate();
  }
  
  /**
   * Ticking or clearing the border box only changes which border controls are enabled.
   */
  public void checkBorder_CheckedChanged(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    updateBorderEnablement();
  }
  
  /**
   * This box decides whether the gallery draws with the line pen or the border pen, so the group
   * titles and border enablement are recomputed.
   */
  public void checkUseBorderForLines_CheckedChanged(com.belnevo.sfxnet.System.Object sender, EventArgs args)
  {
    updateBorderControls();
  }
  
  /**
   * Copies another SeriesPage into this one and returns this. Control, chart, attribute and brush
   * references are shared with the source; value fields are filled into this page's existing
   * holders.
   */
  @Override
  public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The base part is copied first; a source that is not a SeriesPage makes the cast throw.
    super.assignFrom((SeriesPage)source);
    
    borderGroup = ((SeriesPage)source).borderGroup;
    markerGroup = ((SeriesPage)source).markerGroup;
    pointLabelsCheck = ((SeriesPage)source).pointLabelsCheck;
    markerShapeLabel = ((SeriesPage)source).markerShapeLabel;
    fillGroup = ((SeriesPage)source).fillGroup;
    fillColorLabel = ((SeriesPage)source).fillColorLabel;
    useBorderForLinesCheck = ((SeriesPage)source).useBorderForLinesCheck;
    seriesLabel = ((SeriesPage)source).seriesLabel;
    borderStyleCombo = ((SeriesPage)source).borderStyleCombo;
    borderWeightLabel = ((SeriesPage)source).borderWeightLabel;
    borderWeightCombo = ((SeriesPage)source).borderWeightCombo;
    markerSizeLabel = ((SeriesPage)source).markerSizeLabel;
    borderStyleLabel = ((SeriesPage)source).borderStyleLabel;
    borderColorLabel = ((SeriesPage)source).borderColorLabel;
    galleryLabel = ((SeriesPage)source).galleryLabel;
    schemeLabel = ((SeriesPage)source).schemeLabel;
    patternLabel = ((SeriesPage)source).patternLabel;
    alternateColorLabel = ((SeriesPage)source).alternateColorLabel;
    borderEffectLabel = ((SeriesPage)source).borderEffectLabel;
    markerShapeCombo = ((SeriesPage)source).markerShapeCombo;
    patternCombo = ((SeriesPage)source).patternCombo;
    borderEffectCombo = ((SeriesPage)source).borderEffectCombo;
    markerSizeUpDown = ((SeriesPage)source).markerSizeUpDown;
    borderCheck = ((SeriesPage)source).borderCheck;
    squareRadio = ((SeriesPage)source).squareRadio;
    cylinderRadio = ((SeriesPage)source).cylinderRadio;
    coneRadio = ((SeriesPage)source).coneRadio;
    gapWidthLabel = ((SeriesPage)source).gapWidthLabel;
    gapWidthUpDown = ((SeriesPage)source).gapWidthUpDown;
    barGroup = ((SeriesPage)source).barGroup;
    alternateColorCombo = ((SeriesPage)source).alternateColorCombo;
    fillColorCombo = ((SeriesPage)source).fillColorCombo;
    borderColorCombo = ((SeriesPage)source).borderColorCombo;
    galleryCombo = ((SeriesPage)source).galleryCombo;
    schemeCombo = ((SeriesPage)source).schemeCombo;
    owner = ((SeriesPage)source).owner;
    chart = ((SeriesPage)source).chart;
    localizer = ((SeriesPage)source).localizer;
    seriesAttributes = ((SeriesPage)source).seriesAttributes;
    // Value holders are filled through assign and copyFrom rather than by replacing the
    // references.
    seriesIndex.assign(((SeriesPage)source).seriesIndex);
    selectionBrush = ((SeriesPage)source).selectionBrush;
    gallery.assign(((SeriesPage)source).gallery);
    oneSeries.assign(((SeriesPage)source).oneSeries);
    barShape.assign(((SeriesPage)source).barShape);
    galleryProps.copyFrom(((SeriesPage)source).galleryProps);
    fillMode.assign(((SeriesPage)source).fillMode);
    fillColor.assign(((SeriesPage)source).fillColor);
    alternateColor.assign(((SeriesPage)source).alternateColor);
    borderColor.assign(((SeriesPage)source).borderColor);
    borderEffect.assign(((SeriesPage)source).borderEffect);
    
    return this;
  }
  
  /**
   * Resets the base part, then replaces the working value fields with fresh default objects.
   */
  @Override
  public void reset()
  {
    super.reset();
    resetFields();
  }
  
  /**
   * Gives each working value field a new default instance; control, chart and attribute references
   * are left as they are.
   */
  public void resetFields()
  {
    seriesIndex = new Int32();
    gallery = new Gallery.Underlying();
    oneSeries = new com.belnevo.sfxnet.System.Boolean();
    barShape = new BarShape.Underlying();
    galleryProps = new GalleryProp.Underlying();
    fillMode = new FillMode.Underlying();
    fillColor = new Color();
    alternateColor = new Color();
    borderColor = new Color();
    borderEffect = new BorderEffect.Underlying();
  }
  
  /**
   * Returns a new PelvoRix_WinForms object as the assembly this type reports.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  /**
   * Writes a leading byte, then the controls, owner, attributes and working values in a fixed
   * order; chart and localizer are not written.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // A single byte that readObject consumes with readByte before any object.
    stream.write(0);
    
    stream.writeObject(borderGroup);
    stream.writeObject(markerGroup);
    stream.writeObject(pointLabelsCheck);
    stream.writeObject(markerShapeLabel);
    stream.writeObject(fillGroup);
    stream.writeObject(fillColorLabel);
    stream.writeObject(useBorderForLinesCheck);
    stream.writeObject(seriesLabel);
    stream.writeObject(borderStyleCombo);
    stream.writeObject(borderWeightLabel);
    stream.writeObject(borderWeightCombo);
    stream.writeObject(markerSizeLabel);
    stream.writeObject(borderStyleLabel);
    stream.writeObject(borderColorLabel);
    stream.writeObject(galleryLabel);
    stream.writeObject(schemeLabel);
    stream.writeObject(patternLabel);
    stream.writeObject(alternateColorLabel);
    stream.writeObject(borderEffectLabel);
    stream.writeObject(markerShapeCombo);
    stream.writeObject(patternCombo);
    stream.writeObject(borderEffectCombo);
    stream.writeObject(markerSizeUpDown);
    stream.writeObject(borderCheck);
    stream.writeObject(squareRadio);
    stream.writeObject(cylinderRadio);
    stream.writeObject(coneRadio);
    stream.writeObject(gapWidthLabel);
    stream.writeObject(gapWidthUpDown);
    stream.writeObject(barGroup);
    stream.writeObject(alternateColorCombo);
    stream.writeObject(fillColorCombo);
    stream.writeObject(borderColorCombo);
    stream.writeObject(galleryCombo);
    stream.writeObject(schemeCombo);
    stream.writeObject(owner);
    stream.writeObject(seriesAttributes);
    stream.writeObject(seriesIndex);
    stream.writeObject(selectionBrush);
    stream.writeObject(gallery);
    stream.writeObject(oneSeries);
    stream.writeObject(barShape);
    stream.writeObject(galleryProps);
    stream.writeObject(fillMode);
    stream.writeObject(fillColor);
    stream.writeObject(alternateColor);
    stream.writeObject(borderColor);
    stream.writeObject(borderEffect);
  }
  
  /**
   * Reads the stream written by writeObject in exactly the same order, so any change to one method
   * has to be matched in the other. chart and localizer are not in the stream, so they stay null
   * until applyFrame runs.
   */
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    
    // Consumes the leading byte written by writeObject; its value is not checked.
    stream.readByte();
    // Gives the value fields fresh defaults before the stream values replace them.
    resetFields();
    
    borderGroup = ((GroupControl)stream.readObject());
    markerGroup = ((GroupControl)stream.readObject());
    pointLabelsCheck = ((CheckBoxControl)stream.readObject());
    markerShapeLabel = ((Label)stream.readObject());
    fillGroup = ((GroupControl)stream.readObject());
    fillColorLabel = ((Label)stream.readObject());
    useBorderForLinesCheck = ((CheckBoxControl)stream.readObject());
    seriesLabel = ((Label)stream.readObject());
    borderStyleCombo = ((ComboBoxControl)stream.readObject());
    borderWeightLabel = ((Label)stream.readObject());
    borderWeightCombo = ((ComboBoxControl)stream.readObject());
    markerSizeLabel = ((Label)stream.readObject());
    borderStyleLabel = ((Label)stream.readObject());
    borderColorLabel = ((Label)stream.readObject());
    galleryLabel = ((Label)stream.readObject());
    schemeLabel = ((Label)stream.readObject());
    patternLabel = ((Label)stream.readObject());
    alternateColorLabel = ((Label)stream.readObject());
    borderEffectLabel = ((Label)stream.readObject());
    markerShapeCombo = ((ComboBoxControl)stream.readObject());
    patternCombo = ((ComboBoxControl)stream.readObject());
    borderEffectCombo = ((ComboBoxControl)stream.readObject());
    markerSizeUpDown = ((UpDownControl)stream.readObject());
    borderCheck = ((CheckBoxControl)stream.readObject());
    squareRadio = ((RadioButton)stream.readObject());
    cylinderRadio = ((RadioButton)stream.readObject());
    coneRadio = ((RadioButton)stream.readObject());
    gapWidthLabel = ((Label)stream.readObject());
    gapWidthUpDown = ((UpDownControl)stream.readObject());
    barGroup = ((GroupControl)stream.readObject());
    alternateColorCombo = ((CommandComboImage)stream.readObject());
    fillColorCombo = ((CommandComboImage)stream.readObject());
    borderColorCombo = ((CommandComboImage)stream.readObject());
    galleryCombo = ((CommandListControl)stream.readObject());
    schemeCombo = ((CommandListControl)stream.readObject());
    // owner is read back, followed by seriesAttributes and the value fields in the order they were
    // written.
    owner = ((ResourceSet)stream.readObject());
    seriesAttributes = ((SeriesAttributes)stream.readObject());
    seriesIndex = ((Int32)stream.readObject());
    selectionBrush = ((com.belnevo.sfxnet.internal.Brush)stream.readObject());
    gallery = ((Gallery.Underlying)stream.readObject());
    oneSeries = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
    barShape = ((BarShape.Underlying)stream.readObject());
    galleryProps = ((GalleryProp.Underlying)stream.readObject());
    fillMode = ((FillMode.Underlying)stream.readObject());
    fillColor = ((Color)stream.readObject());
    alternateColor = ((Color)stream.readObject());
    borderColor = ((Color)stream.readObject());
    borderEffect = ((BorderEffect.Underlying)stream.readObject());
  }
}
