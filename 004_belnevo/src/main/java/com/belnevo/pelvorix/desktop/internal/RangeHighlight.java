/*
 * Decides, for each kind of chart element, whether a highlight tied to one axis and a threshold
 * leaves that element Normal, Highlighted or Dimmed, and which elements the highlight can target.
 * The element-kind overload of getHighlightState dispatches on the kind. For series points it
 * finds the series' axis and tests data cells through the numeric overload, whose comparison
 * direction normalizeCondition may swap while the modifier state is on. handleInput updates that
 * modifier state. getHighlightable reports targets or fills in the target axis value. assign,
 * reset and Java serialization copy or rebuild the fields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Keys;
import com.belnevo.sfxnet.internal.KeyEventArgs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Highlights the values of an axis that lie on one side of a threshold value.
 */
public class RangeHighlight extends com.belnevo.sfxnet.System.Object
  implements HighlightProvider, Serializable
{
  private Axis axis = (Axis) null;

  private com.belnevo.sfxnet.System.Double threshold = new com.belnevo.sfxnet.System.Double(0.0D);

  private Chart chart = (Chart) null;

  protected com.belnevo.sfxnet.System.Boolean conditionEnabled = new com.belnevo.sfxnet.System.Boolean(false);

  private HighlightCondition.Underlying condition = new HighlightCondition.Underlying();

  private Pane pane = (Pane) null;

  private com.belnevo.sfxnet.System.Boolean ignoreValues = new com.belnevo.sfxnet.System.Boolean(false);
  private static final long serialVersionUID = -281562060L;

  /**
   * The axis must be non-null because its pane is read at the end. Value holders are filled
   * through set(), while the chart and axis references are kept as given.
   */
  public RangeHighlight(Chart paramChart, Axis paramAxis, com.belnevo.sfxnet.System.Double paramDouble, HighlightCondition.Underlying paramunderlying, com.belnevo.sfxnet.System.Boolean paramBoolean)
  {
    this.chart = paramChart;
    this.axis = paramAxis;
    this.threshold.set(paramDouble);
    this.condition.set(paramunderlying);
    this.ignoreValues.set(paramBoolean);
    // set while modifier keys are held when the highlight is created
    this.conditionEnabled.set(Keys.Underlying.isNotEqual(Keys.Underlying.and(com.belnevo.sfxnet.internal.RuntimeContext.getModifierKeys(), Keys.Modifiers.mUnderlyingValue), new Keys.Underlying(0)));
    this.pane = this.axis.getPane();
  }

  // a negative index applies the highlight to every series
  protected Int32 getDefaultIndex()
  {
    return Int32.negate(new Int32(1));
  }

  /**
   * Only the axis, threshold and modifier state are compared; condition, pane and ignoreValues are
   * not. An argument that is not a RangeHighlight yields false.
   */
  public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object paramObject)
  {
    RangeHighlight localRangeHighlight = (paramObject instanceof RangeHighlight) ? (RangeHighlight)paramObject : (RangeHighlight) null;
    if (isEqual(localRangeHighlight, (RangeHighlight) null).mValue)
      return new com.belnevo.sfxnet.System.Boolean(false);
    return new com.belnevo.sfxnet.System.Boolean(Axis.isEqual(this.axis, localRangeHighlight.axis).mValue && com.belnevo.sfxnet.System.Double.isEqual(this.threshold, localRangeHighlight.threshold).mValue && com.belnevo.sfxnet.System.Boolean.isEqual(this.conditionEnabled, localRangeHighlight.conditionEnabled).mValue);
  }

  public Int32 getHashCode()
  {
    return super.getHashCodeValue();
  }

  /**
   * Mutates and returns the holder it is given, so callers pass a copy. Underlying value 2 becomes
   * GreaterThan, 1 becomes LessThan, and any other value passes through unchanged.
   */
  private static HighlightCondition.Underlying normalizeCondition(HighlightCondition.Underlying paramunderlying)
  {
    switch (paramunderlying.mValue)
    {
    case 2:
      paramunderlying.set(HighlightCondition.GreaterThan.mUnderlyingValue);
      break;
    case 1:
      paramunderlying.set(HighlightCondition.LessThan.mUnderlyingValue);
    }return paramunderlying;
  }

  /**
   * Only GreaterThan dims values below the threshold. Every other condition, None included, dims
   * values above it, and a value equal to the threshold is always Highlighted. With threshold 10
   * and GreaterThan, 5 is Dimmed while 10 and 15 are Highlighted; with LessThan and the modifier
   * state off, 15 is Dimmed.
   */
  protected HighlightState.Underlying getHighlightState(com.belnevo.sfxnet.System.Double paramDouble)
  {
    // Works on a copy, so normalization never alters the stored condition.
    HighlightCondition.Underlying localUnderlying = this.condition.copy();
    if (this.conditionEnabled.mValue) {
      localUnderlying.set(normalizeCondition(localUnderlying.copy()));
    }
    if (HighlightCondition.Underlying.isEqual(localUnderlying, HighlightCondition.GreaterThan.mUnderlyingValue).mValue)
    {
      if (com.belnevo.sfxnet.System.Double.lessThan(paramDouble, this.threshold).mValue)
        return HighlightState.Dimmed.mUnderlyingValue;
    }
    else if (com.belnevo.sfxnet.System.Double.greaterThan(paramDouble, this.threshold).mValue)
      return HighlightState.Dimmed.mUnderlyingValue;
    return HighlightState.Highlighted.mUnderlyingValue;
  }

  public HighlightState.Underlying getHighlightState(HighlightType.Underlying paramUnderlying, com.belnevo.sfxnet.System.Object paramObject)
  {
    switch (paramUnderlying.mValue)
    {
    case 0:
    case 2:
      AnchorState localHighlightPoint = (AnchorState)paramObject;
      Int32 localInt321 = localHighlightPoint.getAnchorX().copy();

      // Points with a negative series index are left Normal.
      if (Int32.lessThan(localInt321, new Int32(0)).mValue) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      // Skipped with the -1 from getDefaultIndex; a subclass that returns a non-negative index
      // dims the points of every other series.
      if ((Int32.greaterThanOrEqual(getDefaultIndex(), new Int32(0)).mValue) && (Int32.notEqual(localInt321, getDefaultIndex()).mValue)) {
        return HighlightState.Dimmed.mUnderlyingValue;
      }
      com.belnevo.pelvorix.desktop.internal.SeriesAttributes localSeriesAttributes = this.chart.getSeriesAttributesCollection().getItemSeriesAttributes(localHighlightPoint.getAnchorX().copy());
      // When this highlight is bound to a pane, series on another pane are not affected.
      if ((Pane.isNotEqual(this.pane, null).mValue) && (Pane.isNotEqual(this.pane, localSeriesAttributes.getPane()).mValue)) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      Axis localAxis = (Axis) null;
      IDataGrid localCustomList;
      // A Y-axis highlight compares against the series' Y axis and reads values from the top
      // layout grid. An X-axis highlight uses the series' X axis and the bottom layout grid.
      if (this.axis.isYAxis().mValue)
      {
        localAxis = localSeriesAttributes.getAxisY();
        localCustomList = this.chart.getData().getTopLayout();
      }
      else
      {
        localAxis = localSeriesAttributes.getAxisX();
        localCustomList = this.chart.getData().getBottomLayout();
      }
      // Series on the same pane but plotted against another axis are dimmed.
      if (Axis.isNotEqual(localAxis, this.axis).mValue) {
        return HighlightState.Dimmed.mUnderlyingValue;
      }
      // Values are tested only when the grid is enabled, a condition is set and the element is a
      // SeriesPoint. If any of these is missing, including for the other point kind, the result
      // falls through to Normal below.
      if ((!com.belnevo.sfxnet.System.Boolean.not(localCustomList.isEnabled()).mValue) && (!HighlightCondition.Underlying.isEqual(this.condition, HighlightCondition.None.mUnderlyingValue).mValue) && (!HighlightType.Underlying.isNotEqual(paramUnderlying, HighlightType.SeriesPoint.mUnderlyingValue).mValue))
      {
        Int32 localInt322 = localHighlightPoint.getAnchorY().copy();
        // A negative row index gives no cell to test, and the point is shown Highlighted.
        if (Int32.greaterThanOrEqual(localInt322, new Int32(0)).mValue)
        {
          HighlightState.Underlying localUnderlying = getHighlightState(localCustomList.getCell(localInt321.copy(), localInt322.copy())).copy();
            Int32 localInt323;
          // A visible, enabled point that passes on its own row must also pass on the next row
          // when that row is below the data spacing. Example: row 3 is Highlighted and row 4 is in
          // range but Dimmed, so the result is Dimmed.
          if ((localHighlightPoint.getVisible().mValue) && (localHighlightPoint.getEnabled().mValue) && (HighlightState.Underlying.isEqual(localUnderlying, HighlightState.Highlighted.mUnderlyingValue).mValue))
          {
            localInt323 = Int32.add(localInt322, new Int32(1)).copy();
            if (Int32.lessThan(localInt323, this.chart.getData().getSpacing()).mValue) {
              localUnderlying.set(getHighlightState(localCustomList.getCell(localInt321.copy(), localInt323.copy())));
            }
          }
          return localUnderlying;
        }
        return HighlightState.Highlighted.mUnderlyingValue;
      }
      return HighlightState.Normal.mUnderlyingValue;
    case 3:
    case 4:
      AxisValue localAxisValue = (AxisValue)paramObject;
      Axis localAxis1 = localAxisValue.getAxis();

      // Another axis of the same orientation on the same pane is dimmed; any other axis is left
      // Normal.
      if (Axis.isNotEqual(this.axis, localAxis1).mValue)
      {
        if ((com.belnevo.sfxnet.System.Boolean.isEqual(this.axis.isYAxis(), localAxis1.isYAxis()).mValue) && (Pane.isEqual(this.axis.getPane(), localAxis1.getPane()).mValue))
          return HighlightState.Dimmed.mUnderlyingValue;
        return HighlightState.Normal.mUnderlyingValue;
      }
      // For the AxisValue kind, nothing changes unless ignoreValues is set, and then only the
      // value equal to the threshold stays Highlighted. The other of the two kinds is Highlighted
      // whenever it is on this axis.
      if (HighlightType.Underlying.isEqual(paramUnderlying, HighlightType.AxisValue.mUnderlyingValue).mValue)
      {
        if (com.belnevo.sfxnet.System.Boolean.not(this.ignoreValues).mValue) {
          return HighlightState.Normal.mUnderlyingValue;
        }
        if (com.belnevo.sfxnet.System.Double.isNotEqual(this.threshold, localAxisValue.getValue()).mValue)
          return HighlightState.Dimmed.mUnderlyingValue;
      }
      return HighlightState.Highlighted.mUnderlyingValue;
    case 6:
      // Sections of this axis stay Normal and the sections of other axes are dimmed.
      return Axis.isEqual(((AxisBinding)paramObject).getAxis(), this.axis).mValue ? HighlightState.Normal.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    case 8:
      // Grid lines on other panes stay Normal; every grid line on this axis's pane is dimmed.
      if (Pane.isNotEqual(((CustomGridLine)paramObject).getAxis().getPane(), this.axis.getPane()).mValue) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      return HighlightState.Dimmed.mUnderlyingValue;
    case 5:
      // Kind 5 is dimmed only when ignoreValues is set.
      if (com.belnevo.sfxnet.System.Boolean.not(this.ignoreValues).mValue) {
        return HighlightState.Normal.mUnderlyingValue;
      }
      return HighlightState.Dimmed.mUnderlyingValue;
    case 1:
    // Kinds 1 and 7, and any kind not listed, stay Normal.
    case 7: } return HighlightState.Normal.mUnderlyingValue;
  }

  public Highlightable.Underlying getHighlightable(HighlightType.Underlying paramUnderlying, com.belnevo.sfxnet.System.Object paramObject)
  {
    switch (paramUnderlying.mValue)
    {
    case 0:
      // For kind 0, No is returned when a condition is set and the index is negative, which holds
      // with the -1 used here; otherwise the result is Yes combined with Unknown.
      if ((!HighlightCondition.Underlying.isEqual(this.condition, HighlightCondition.None.mUnderlyingValue).mValue) && (!Int32.greaterThanOrEqual(getDefaultIndex(), new Int32(0)).mValue)) {
        break;
      }
      return Highlightable.Underlying.or(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
    case 2:
      // Kind 2 is highlightable only when a condition is set.
      if (HighlightCondition.Underlying.isEqual(this.condition, HighlightCondition.None.mUnderlyingValue).mValue) {
        break;
      }
      return Highlightable.Underlying.or(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
    case 3:
      // Uses the passed AxisValue as an out-parameter, filling it with this axis and the
      // threshold.
      AxisValue localAxisValue1 = (AxisValue)paramObject;
      localAxisValue1.setAxis(this.axis);
      localAxisValue1.setValue(this.threshold);
      return Highlightable.Yes.mUnderlyingValue;
    case 4:
      // Kind 4 reports and fills the same target only when ignoreValues is set.
      if (com.belnevo.sfxnet.System.Boolean.not(this.ignoreValues).mValue) {
        break;
      }
      AxisValue localAxisValue2 = (AxisValue)paramObject;
      localAxisValue2.setAxis(this.axis);
      localAxisValue2.setValue(this.threshold);
      return Highlightable.Yes.mUnderlyingValue;
    case 1:
    case 5:
    case 6:
    case 7:
    case 8:
    }return Highlightable.No.mUnderlyingValue;
  }

  public com.belnevo.sfxnet.System.Boolean handleInput(com.belnevo.sfxnet.System.Boolean paramBoolean, KeyEventArgs paramModifierKeyEventArgs)
  {
    // Returns false and changes nothing when the modifier state is unchanged, or when
    // normalization leaves the condition as is. Otherwise it stores the new state and returns
    // true.
    if ((com.belnevo.sfxnet.System.Boolean.isEqual(this.conditionEnabled, paramModifierKeyEventArgs.isModifierPressed()).mValue) || (HighlightCondition.Underlying.isEqual(this.condition, normalizeCondition(this.condition.copy())).mValue))
      return new com.belnevo.sfxnet.System.Boolean(false);
    this.conditionEnabled.set(paramModifierKeyEventArgs.isModifierPressed());
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  public OwnedElement getHighlightId()
  {
    // Identity is keyed by the axis alone.
    return new OwnedElement(this.axis);
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object paramObject)
  {
    // The axis, chart and pane references are shared with the source; the value holders take its
    // values through set().
    super.assign((RangeHighlight)paramObject);
    this.axis = ((RangeHighlight)paramObject).axis;
    this.threshold.set(((RangeHighlight)paramObject).threshold);
    this.chart = ((RangeHighlight)paramObject).chart;
    this.conditionEnabled.set(((RangeHighlight)paramObject).conditionEnabled);
    this.condition.set(((RangeHighlight)paramObject).condition);
    this.pane = ((RangeHighlight)paramObject).pane;
    this.ignoreValues.set(((RangeHighlight)paramObject).ignoreValues);
    return this;
  }

  public void reset()
  {
    super.initializeClone();
    resetFields();
  }

  /**
   * Replaces the four value holders with fresh ones; axis, chart and pane keep their references.
   */
  public void resetFields()
  {
    this.threshold = new com.belnevo.sfxnet.System.Double();
    this.conditionEnabled = new com.belnevo.sfxnet.System.Boolean();
    this.condition = new HighlightCondition.Underlying();
    this.ignoreValues = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    // Writes a leading 0 byte and then six fields in a fixed order that readObject mirrors; the
    // chart is not written.
    int i = 0;
    paramObjectOutputStream.write(i);
    paramObjectOutputStream.writeObject(this.axis);
    paramObjectOutputStream.writeObject(this.threshold);
    paramObjectOutputStream.writeObject(this.conditionEnabled);
    paramObjectOutputStream.writeObject(this.condition);
    paramObjectOutputStream.writeObject(this.pane);
    paramObjectOutputStream.writeObject(this.ignoreValues);
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    paramObjectInputStream.readByte();
    // Fresh holders are created first, then each field is overwritten in the order writeObject
    // used; this method does not restore the chart.
    resetFields();
    this.axis = ((Axis)paramObjectInputStream.readObject());
    this.threshold = ((com.belnevo.sfxnet.System.Double)paramObjectInputStream.readObject());
    this.conditionEnabled = ((com.belnevo.sfxnet.System.Boolean)paramObjectInputStream.readObject());
    this.condition = ((HighlightCondition.Underlying)paramObjectInputStream.readObject());
    this.pane = ((Pane)paramObjectInputStream.readObject());
    this.ignoreValues = ((com.belnevo.sfxnet.System.Boolean)paramObjectInputStream.readObject());
  }
}
