package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UITrackDirection;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Style;
import com.belnevo.sfxnet.internal.Brush;
import java.io.Serializable;

public abstract class Axis extends ChartObject
  implements Paintable, HitTarget, IScalable, CommandHandler, Scrollable, Gridded, IPersistable, Editable, AxisHost, com.belnevo.sfxnet.internal.Renderable, Serializable
{
  private Boolean horizontal = new Boolean(false);

  private Int32 axisIndex = new Int32(0);

  private Line axisLine = null;

  private Double rangeStart = new Double(0.0D);

  private Double rangeEnd = new Double(0.0D);

  private Double endOffset = new Double(0.0D);

  private Double endPosition = new Double(0.0D);

  private Double logBase = new Double(0.0D);

  private Double innerOffset = new Double(0.0D);

  private EmbeddedScrollBar scrollBar = null;

  private ValueFormat valueFormat = null;

  private Int16 labelAngle = new Int16((short)0);

  private Title title = null;

  private AxisLabel axisLabels = null;

  private Int32 gridCount = new Int32(0);

  private Int32 indexH = new Int32(0);

  private com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

  private static class TickState
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Brush source = (Brush)null;
    public Int32 index = new Int32(0);
    public Boolean enabled = new Boolean(false);
    public ValueBuffer state = new ValueBuffer();
    public Int32 count = new Int32(0);

    private TickState(ChartHitTester paramChartHitTester, Brush paramBrush, Int32 paramInt32, Boolean paramBoolean, ValueBuffer paramValueBuffer, Int32 paramInt321)
    {
      this.owner = paramChartHitTester;
      this.source = paramBrush;
      this.index.assign(paramInt32);
      this.enabled.assign(paramBoolean);
      this.state = paramValueBuffer;
      this.count.assign(paramInt321);
    }
  }

  private static class ColorPair
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public Color fillColor = new Color();
    public Color borderColor = new Color();

    private ColorPair(ChartHitTester paramChartHitTester, Color paramColor1, Color paramColor2)
    {
      this.owner = paramChartHitTester;
      this.fillColor = paramColor1;
      this.borderColor = paramColor2;
    }
  }

  private static class ArrayState
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public com.belnevo.sfxnet.internal.Bounds[] bounds = (com.belnevo.sfxnet.internal.Bounds[])null;
    public ValueBuffer state = new ValueBuffer();

    private ArrayState(ChartHitTester paramChartHitTester, com.belnevo.sfxnet.internal.Bounds[] paramArrayOfBounds, ValueBuffer paramValueBuffer)
    {
      this.owner = paramChartHitTester;
      this.bounds = paramArrayOfBounds;
      this.state = paramValueBuffer;
    }
  }

  private static class TickSet
  {
    public com.belnevo.sfxnet.internal.Bounds[] handles = (com.belnevo.sfxnet.internal.Bounds[])null;
    public ValueBuffer state = new ValueBuffer();

    private TickSet(com.belnevo.sfxnet.internal.Bounds[] paramArrayOfBounds, ValueBuffer paramValueBuffer)
    {
      this.handles = paramArrayOfBounds;
      this.state = paramValueBuffer;
    }
  }

  private static class LabelContext
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public com.belnevo.sfxnet.internal.Bounds[] bounds = (com.belnevo.sfxnet.internal.Bounds[])null;
    public ValueBuffer layout = new ValueBuffer();
    public DrawTextStyles.Underlying textStyles = new DrawTextStyles.Underlying();

    private LabelContext(ChartHitTester paramChartHitTester, com.belnevo.sfxnet.internal.Bounds[] paramArrayOfBounds, ValueBuffer paramValueBuffer, DrawTextStyles.Underlying paramUnderlying)
    {
      this.owner = paramChartHitTester;
      this.bounds = paramArrayOfBounds;
      this.layout = paramValueBuffer;
      this.textStyles = paramUnderlying;
    }
  }

  private static class Binding
  {
    public ChartHitTester owner = (ChartHitTester)null;
    public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
    public ValueBuffer binding = new ValueBuffer();

    private Binding(ChartHitTester paramChartHitTester, com.belnevo.sfxnet.internal.Bounds paramBounds, ValueBuffer paramValueBuffer)
    {
      this.owner = paramChartHitTester;
      // The bounds are copied into this holder's own object, so later edits to the binding's
      // bounds do not reach the caller's. The other holders keep the references they are given.
      this.bounds.copyFrom(paramBounds);
      this.binding = paramValueBuffer;
    }
  }

  public static class DoubleRange
  {
    public Double min = new Double(0.0D);
    public Double max = new Double(0.0D);

    public DoubleRange(Double paramDouble1, Double paramDouble2)
    {
      // min and max hold the caller's objects and are not copies.
      this.min = paramDouble1;
      this.max = paramDouble2;
    }
  }

  private void buildScrollBarLayout(Binding paramBinding)
  {
    AxisLayout localAxisLayout = paramBinding.owner.layout;

    if (localAxisLayout.horizontal.mValue)
    {
      // A horizontal layout skips gridCount at the start and both margins in total. A vertical
      // layout skips indexH at the top.
      paramBinding.bounds.setX(Int32.add(paramBinding.bounds.getX(), gridCount));
      paramBinding.bounds.setWidth(Int32.subtract(paramBinding.bounds.getWidth(), Int32.add(gridCount, indexH)));
    }
    else
    {
      paramBinding.bounds.setY(Int32.add(paramBinding.bounds.getY(), indexH));
      paramBinding.bounds.setHeight(Int32.subtract(paramBinding.bounds.getHeight(), Int32.add(gridCount, indexH)));
    }

    Int32 localInt321 = paramBinding.binding.position.copy();

    if (paramBinding.binding.hasOffset.mValue)
      localInt321 = Int32.add(localInt321, paramBinding.binding.opposite.mValue ? paramBinding.binding.offset : Int32.negate(paramBinding.binding.offset));

    com.belnevo.sfxnet.System.Boolean localBoolean = new com.belnevo.sfxnet.System.Boolean(false);

    com.belnevo.sfxnet.internal.Bounds localBounds1 = new com.belnevo.sfxnet.internal.Bounds();

    localBoolean.assign(hasInset(localAxisLayout));

    if (localBoolean.mValue)
    {
      // When inset, the bounds grow by insetSize along one axis and shrink by it along the other.
      // The line position moves inward by the same amount.
      paramBinding.bounds.inflate(localAxisLayout.insetSize.copy(), Int32.negate(localAxisLayout.insetSize).copy());
      if (paramBinding.binding.opposite.mValue)
        localInt321 = Int32.subtract(localInt321, localAxisLayout.insetSize);
      else {
        localInt321 = Int32.add(localInt321, localAxisLayout.insetSize);
      }

    }

    // The scroll bar sits on the outer side of the axis unless the axis is inset
    if (paramBinding.binding.opposite.mValue)
    {
      if (com.belnevo.sfxnet.System.Boolean.not(localBoolean).mValue)
        localBounds1.setBounds(paramBinding.bounds.getX().copy(), Int32.subtract(Int32.subtract(localInt321, EmbeddedScrollBar.arrowSize), new Int32(1)).copy(), paramBinding.bounds.getWidth().copy(), EmbeddedScrollBar.arrowSize.copy());
      else
        localBounds1.setBounds(paramBinding.bounds.getX().copy(), Int32.add(localInt321, new Int32(1)).copy(), paramBinding.bounds.getWidth().copy(), EmbeddedScrollBar.arrowSize.copy());
    }
    else {
      if (com.belnevo.sfxnet.System.Boolean.not(localBoolean).mValue)
        localBounds1.setBounds(Int32.add(localInt321, new Int32(1)).copy(), paramBinding.bounds.getY().copy(), EmbeddedScrollBar.arrowSize.copy(), paramBinding.bounds.getHeight().copy());
      else
        localBounds1.setBounds(Int32.subtract(Int32.subtract(localInt321, EmbeddedScrollBar.arrowSize), new Int32(1)).copy(), paramBinding.bounds.getY().copy(), EmbeddedScrollBar.arrowSize.copy(), paramBinding.bounds.getHeight().copy());
    }

    Color localColor1 = getOwner().getElementColor(ElementColor.InsideBackground.mUnderlyingValue.copy()).copy();

    // A fully transparent inside background (alpha 0) would leave the scroll bar unfilled, so the
    // chart background is used instead.
    if (Int32.areEqual(Int32.fromByte(localColor1.getAlpha()), new Int32(0)).mValue)
      localColor1.assign(getOwner().getElementColor(ElementColor.Background.mUnderlyingValue.copy()));

    // Without an axis line, the border takes the shared axes-and-gridlines color.
    Color localColor2 = (Line.areEqual(axisLine, (Line)null).mValue ? getOwner().getElementColor(ElementColor.AxesAndGridlines.mUnderlyingValue.copy()) : axisLine.getColor()).copy();

    EmbeddedScrollBar.PaintArgs localPaintArgs = new EmbeddedScrollBar.PaintArgs(paramBinding.owner.graphics, localColor1, localColor2, localBounds1);

    scrollBar.paint(localPaintArgs);

    localBounds1.copyFrom(localPaintArgs.bounds);
  }

  // Measures sample dates to find the widest label the date format can produce
  private Style measureDateLabels(RenderOptions paramRenderOptions, Font paramFont, ValueFormat paramValueFormat)
  {
    new Int32(0);

    DateTime localDateTime1 = new DateTime(new Int32(1970), new Int32(12), new Int32(21));
    DateTime localDateTime2 = localDateTime1.copy();

    com.belnevo.sfxnet.System.Boolean localBoolean = new com.belnevo.sfxnet.System.Boolean(false);

    Style localStyle1 = new Style();

    Style localStyle2 = measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat).copy();

    CultureInfo localCultureInfo = new CultureInfo(new com.belnevo.sfxnet.System.String("en-US"));

    // The sample is formatted with a fixed en-US culture, so the letter checks below do not depend
    // on the current locale.
    com.belnevo.sfxnet.System.String localString = paramValueFormat.format(localDateTime1.copy(), localCultureInfo);

    // Widest day of the week
    if (Int32.notEquals(localString.indexOf(new Char('M')), Int32.negate(new Int32(1))).mValue)
    {
      localBoolean = new com.belnevo.sfxnet.System.Boolean(true);

      Int32 localInt321 = new Int32(0);

      // The sample date is measured first, and then each of the next six days, so every weekday is
      // measured once. localDateTime2 keeps the widest one. Because the test is strictly greater,
      // a tie keeps the earlier date.
      while (Int32.lessThan(localInt321, new Int32(6)).mValue)
      {
        localDateTime1.assign(localDateTime1.addDays(new Double(1.0D)));
        localStyle1.copyFrom(measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat));

        if (Int32.greaterThan(localStyle1.getWidth(), localStyle2.getWidth()).mValue)
          localDateTime2.assign(localDateTime1);
        // Width and height are each kept as a separate running maximum, so the result can pair the
        // width of one label with the height of another.
        localStyle2.setSize(com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getWidth().copy(), localStyle2.getWidth().copy()).copy(), com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getHeight().copy(), localStyle2.getHeight().copy()).copy());

        Int32.increment(localInt321);
      }
    }

    // Widest month
    if (Int32.notEquals(localString.indexOf(new Char('D')), Int32.negate(new Int32(1))).mValue)
    {
      DateTime localDateTime3 = localDateTime2.copy();

      Int32 localInt322 = new Int32(1);

      while (Int32.lessOrEqual(localInt322, new Int32(12)).mValue)
      {
        // The day of localDateTime2 is always between 21 and 27, which every month has, so setDate
        // never gets a day past a month's end.
        localDateTime1.setDate(localDateTime2.getYear().copy(), localInt322.copy(), localDateTime2.getDay().copy());
        localStyle1.copyFrom(measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat));

        if (Int32.greaterThan(localStyle1.getWidth(), localStyle2.getWidth()).mValue)
          localDateTime3.assign(localDateTime1);
        localStyle2.setSize(com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getWidth().copy(), localStyle2.getWidth().copy()).copy(), com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getHeight().copy(), localStyle2.getHeight().copy()).copy());

        Int32.increment(localInt322);
      }

      // Combine the widest month with the widest day of the week
      if (localBoolean.mValue)
      {
        // Starting on day 12 and stepping at most six days reaches 12 to 18, which is valid in any
        // month. The loop stops on the first day whose weekday matches the widest one found above.
        localDateTime1.setDate(new Int32(1970), localDateTime3.getMonth().copy(), new Int32(12));

        Int32 localInt323 = new Int32(0);

        // If the 'M' block did not run, this combined measurement is skipped and localDateTime2 is
        // still the initial sample.
        while (Int32.lessThan(localInt323, new Int32(7)).mValue)
        {
          if (com.belnevo.sfxnet.internal.DayOfWeekHelper.Compare.areEqual(localDateTime1.getDayOfWeek(), localDateTime2.getDayOfWeek()).mValue)
            break;
          localDateTime1.assign(localDateTime1.addDays(new Double(1.0D)));

          Int32.increment(localInt323);
        }

        localStyle1.copyFrom(measureLabel(paramRenderOptions, paramFont, ChartDrawingHelper.toOADate(localDateTime1.copy()).copy(), new Double(0.0D), paramValueFormat));
        localStyle2.setSize(com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getWidth().copy(), localStyle2.getWidth().copy()).copy(), com.belnevo.sfxnet.internal.IntOps.maxInt(localStyle1.getHeight().copy(), localStyle2.getHeight().copy()).copy());
      }
    }

    return localStyle2;
  }

  private LabelCollection createLabelCollection()
  {
    LabelCollection localLabelCollection = new LabelCollection(getOwner());

    localLabelCollection.setAutomatic(new Boolean(true));

    return localLabelCollection;
  }

  // Snaps the displayed range to whole steps
  private void updateRange()
  {
    Double localDouble = com.belnevo.sfxnet.internal.IntOps.abs(innerOffset.copy()).copy();

    // A zero step would divide by zero below, so the range is left unchanged.
    if (Double.areEqual(localDouble, new Double(0.0D)).mValue)
      return;
    if (Double.areNotEqual(logBase, new Double(0.0D)).mValue)
    {
      // On a log axis, the ends are rounded to whole values and then clamped so they never pass
      // the untransformed rangeStart and rangeEnd.
      endOffset.assign(com.belnevo.sfxnet.internal.IntOps.max(untransformValue(rangeStart.copy()).copy(), com.belnevo.sfxnet.internal.IntOps.floor(endOffset.copy()).copy()));
      endPosition.assign(com.belnevo.sfxnet.internal.IntOps.min(untransformValue(rangeEnd.copy()).copy(), com.belnevo.sfxnet.internal.IntOps.ceiling(endPosition.copy()).copy()));
    }
    else if (Double.lessThan(rangeStart, rangeEnd).mValue)
    {
      // This snaps the range outward to whole steps counted from rangeStart. With rangeStart 0,
      // step 5, endOffset 7 and endPosition 18, the result is 5 and 20. The step is the absolute
      // value of innerOffset, so its sign is ignored.
      endOffset.assign(Double.add(rangeStart, Double.multiply(AngleHelper.floor(Double.divide(Double.subtract(endOffset, rangeStart), localDouble).copy()), localDouble)));
      endPosition.assign(Double.add(rangeStart, Double.multiply(AngleHelper.ceiling(Double.divide(Double.subtract(endPosition, rangeStart), localDouble).copy()), localDouble)));
    }
    else
    {
      // On a descending axis, ceiling and floor swap. With rangeStart 100, step 5 and endOffset
      // 93, (93-100)/5 = -1.4 ceils to -1, which gives 95.
      endOffset.assign(Double.add(rangeStart, Double.multiply(AngleHelper.ceiling(Double.divide(Double.subtract(endOffset, rangeStart), localDouble).copy()), localDouble)));
      endPosition.assign(Double.add(rangeStart, Double.multiply(AngleHelper.floor(Double.divide(Double.subtract(endPosition, rangeStart), localDouble).copy()), localDouble)));
    }
  }

  public void attachScrollBar(EmbeddedScrollBar paramEmbeddedScrollBar)
  {
    // The scroll position is applied before the change event is posted, so listeners see the new
    // value.
    setScrollValue(paramEmbeddedScrollBar.getScrollPosition());
    ((Chart)getOwner()).post(new AxisChangedEvent(this));
  }

  public void fillScaleInfo(IScalable.ScaleArgs parama)
  {
    parama.source = ((ChangeNotifier)getOwner()).getScaleSource();
    parama.bounds.copyFrom(bounds);
  }

  @Override
  public Int32 updateCommandStates()
  {
    getOwner().getCommand(CommandId.AxisGrid.mUnderlyingValue.copy()).setChecked(getGrids().getMajor().isVisible());
    getOwner().getCommand(CommandId.Axis2Levels.mUnderlyingValue.copy()).setChecked(hasStyle(AxisStyles.Show2Levels.mUnderlyingValue.copy()));
    getOwner().getCommand(CommandId.AxisVertical.mUnderlyingValue.copy()).setChecked(Int32.areEqual(Int32.fromInt16(labelAngle), new Int32(90)));
    getOwner().getCommand(CommandId.AxisInterlaced.mUnderlyingValue.copy()).setChecked(getGrids().isInterlaced());
    getOwner().getCommand(CommandId.EditTitle.mUnderlyingValue.copy()).setEnabled(new Boolean(Title.areEqual(title, (Title)null).mValue || com.belnevo.sfxnet.System.Boolean.not(title.isRichText()).mValue));

    MenuItemArgs localMenuItemArgs = getOwner().getCommand(CommandId.ContextMenuAxis.mUnderlyingValue.copy());

    Int32 localInt1 = localMenuItemArgs.getItems().indexOf(new Int32(29558)).copy();

    // This is true only when a custom format is set and that format is a date format.
    Boolean localBoolean1 = new Boolean(hasCustomFormat().mValue ? valueFormat.isDateFormat().mValue : false).copy();

    // The menu's updating flag is saved here and restored after the edit, so an outer update that
    // is already running stays in effect.
    Boolean localBoolean2 = localMenuItemArgs.getMenu().isUpdating().copy();

    localMenuItemArgs.getMenu().setUpdating(new Boolean(true));

    // The date format submenu is only offered for date formats
    if (Int32.greaterOrEqual(localInt1, new Int32(0)).mValue)
    {
      if (com.belnevo.sfxnet.System.Boolean.not(localBoolean1).mValue)
        localMenuItemArgs.getItems().removeAt(localInt1.copy());
    }
    else if (localBoolean1.mValue)
    {
      // When missing, the item is inserted two places before the end of the menu.
      localMenuItemArgs.getItems().insert(Int32.subtract(localMenuItemArgs.getItems().getCount(), new Int32(2)).copy(), new Int32(29558));
    }
    localMenuItemArgs.getMenu().setUpdating(localBoolean2);

    return new Int32(35);
  }

  @Override
  public void onCommand(CommandHandler.CommandArgs parama)
  {
    switch (CommandId.Underlying.fromValue(parama.command.id).mValue)
    {
    case 29449:
      // handled is set to false for the property frame and title editing commands.
      parama.handled = new Boolean(false);
      getOwner().showPropertyFrame(this, new Int32(2));
      break;
    case 29450:
      parama.handled = new Boolean(false);
      getTitle().startEditing();
      break;
    case 29465:
      // The font is copied before it changes, and the handled flag reports whether the holder owns
      // that copy.
      ChartDrawingHelper.FontHolder localFontHolder = new ChartDrawingHelper.FontHolder(getFont(), parama.handled);
      Font localFont = ChartDrawingHelper.ensureFontCopy(localFontHolder);
      parama.handled.assign(localFontHolder.ownedFlag);
      setFont(localFont);
      break;
    case 29526:
      // The HideText bit is toggled, and all other style bits are kept.
      if (AxisStyles.Underlying.areEqual(AxisStyles.Underlying.bitwiseAnd(getStyles(), AxisStyles.HideText.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
        setStyles(AxisStyles.Underlying.bitwiseOr(getStyles(), AxisStyles.HideText.mUnderlyingValue));
      else
        setStyles(AxisStyles.Underlying.bitwiseAnd(getStyles(), AxisStyles.Underlying.bitwiseNot(AxisStyles.HideText.mUnderlyingValue)));
      break;
    case 29527:
      // Only an angle of exactly 0 becomes 90. Every other angle, not only 90, goes back to 0.
      setLabelAngle(Int32.areEqual(Int32.fromInt16(getLabelAngle()), new Int32(0)).mValue ? new Int16((short)90) : new Int16((short)0));
      break;
    case 29524:
      getGrids().setInterlaced(com.belnevo.sfxnet.System.Boolean.not(getGrids().isInterlaced()));
      break;
    case 29525:
      setHidden(com.belnevo.sfxnet.System.Boolean.not(isHidden()));
      break;
    case 29528:
      setShowTwoLevels(com.belnevo.sfxnet.System.Boolean.not(isShowTwoLevels()));
      break;
    case 29560:
    case 29562:
    case 29563:
    case 29564:
      // These commands are enabled only for custom date formats. Otherwise their enabled state is
      // left as it was.
      if ((hasCustomFormat().mValue ? valueFormat.isDateFormat().mValue : false))
        parama.command.enabled = new Boolean(true);
      break;
    default:
      // Commands not handled here go to the base class.
      super.OnCommandEvent(parama.sender, parama.command);
    }
  }

  @Override
  public com.belnevo.sfxnet.System.String getUIString(UIString.Underlying paramUnderlying)
  {
    switch (paramUnderlying.mValue)
    {
    case 0:
      // This needs span to be a number and secondary labels to be present. Otherwise it falls
      // through to the title and then to a localized axis name.
      if (!Double.isNaN(span.copy()).mValue && !com.belnevo.sfxnet.System.Boolean.not(hasSecondaryLabels()).mValue)
      {
        // Adding 0.5 before the floor rounds to the nearest label. With rangeStart 0, scaleFactor
        // 2 and span 5, 2.5 + 0.5 floors to index 3.
        Int32 localInt1 = Int32.fromDouble(AngleHelper.floor(Double.add(Double.divide(Double.subtract(span, rangeStart), scaleFactor).copy(), new Double(0.5D)).copy())).copy();
        return axisLabels.getLabel(localInt1.copy());
      }

      if (Title.areNotEqual(title, (Title)null).mValue)
        return title.getText();

      return getOwner().localize(horizontal.mValue ? new com.belnevo.sfxnet.System.String("YAxis") : new com.belnevo.sfxnet.System.String("XAxis"));
    case 1:
      AxisY localAxisY = this instanceof AxisY ? (AxisY)this : (AxisY)null;

      // The invariant culture keeps the numbers in these codes the same under every locale. A Y
      // axis also encodes its pane index.
      if (AxisY.areNotEqual(localAxisY, (AxisY)null).mValue)
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1},{2}"), new com.belnevo.sfxnet.System.Object[] { Link.Codes.axisY, localAxisY.getPane().getIndex(), axisIndex });
      return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1}"), new com.belnevo.sfxnet.System.Object[] { Link.Codes.axis, axisIndex });
    }

    // Any other request gets null.
    return (com.belnevo.sfxnet.System.String)null;
  }

  @Override
  public Boolean isCapturing(Int32 paramInt321, Int32 paramInt322)
  {
    return scrollPressed;
  }

  public UITrackDirection.Underlying getTrackDirection(Int32 paramInt1, Int32 paramInt2)
  {
    return scrollBar.beginPress(paramInt1.copy(), paramInt2.copy());
  }

  public void setScrollPosition(Int32 paramInt1, Int32 paramInt2)
  {
    scrollBar.moveThumb(paramInt1.copy(), paramInt2.copy());
  }

  public void clearScrollState(Int32 paramInt321, Int32 paramInt322)
  {
    scrollBar.endDrag();

    // After the drag ends, isCapturing reports false again.
    scrollPressed = new Boolean(false);
  }
}
