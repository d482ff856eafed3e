/*
 * Decides how chart elements are drawn while a threshold highlight on one axis is active: each
 * element gets a Normal, Dimmed or Highlighted state, and can be asked whether it takes part in
 * the highlight at all. getHighlightState dispatches on the numeric highlight type; series points
 * read one data cell and pass it to resolveState, which compares it with the threshold under the
 * stored condition, possibly remapped by the reversed flag. handleInput updates that flag from a
 * key event, so later state queries use the other direction. The axis, its pane, the chart,
 * threshold, condition and skip flag are set at construction and carried through copyFrom and the
 * custom serialization.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Keys;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HighlightEvaluator extends com.belnevo.sfxnet.System.Object implements HighlightProvider, Serializable
{
  private Axis axis = (Axis) null;
  private com.belnevo.sfxnet.System.Double threshold = new com.belnevo.sfxnet.System.Double(0.0D);
  private Chart chart = (Chart) null;
  protected com.belnevo.sfxnet.System.Boolean reversed = new com.belnevo.sfxnet.System.Boolean(false);
  private HighlightCondition.Underlying condition = new HighlightCondition.Underlying();
  /**
   * Taken from the axis in the constructor; series on another pane are left Normal rather than
   * dimmed.
   */
  private Pane pane = (Pane) null;
  /**
   * When false, axis values and type 5 elements stay Normal and getHighlightable reports type 4 as
   * not highlightable.
   */
  private com.belnevo.sfxnet.System.Boolean skipAxisValues = new com.belnevo.sfxnet.System.Boolean(false);

  /**
   * The axis must be non-null, because its pane is read at the end of the constructor. Threshold,
   * condition and skip flag are copied into this object's own holders with assign rather than
   * shared.
   */
  public HighlightEvaluator(Chart chart, Axis axis, com.belnevo.sfxnet.System.Double threshold, HighlightCondition.Underlying underlying, com.belnevo.sfxnet.System.Boolean skipAxisValues)
  {
    this.chart = chart;
    this.axis = axis;
    this.threshold.assign(threshold);
    this.condition.assign(underlying);
    this.skipAxisValues.assign(skipAxisValues);
    // Initial direction comes from the global runtime flags
    this.reversed.assign(Keys.Underlying.isNotEqual(Keys.Underlying.and(RuntimeContext.getModifierKeys(), Keys.Modifiers.mUnderlyingValue), new Keys.Underlying(0)));
    this.pane = this.axis.getPane();
  }

  /**
   * Returns -1 here, so every check in this class that needs a non-negative level is false unless
   * a subclass overrides this.
   */
  protected Int32 getDefaultLevel()
  {
    return Int32.negate(new Int32(1));
  }

  /**
   * Only axis, threshold and reversed are compared; two evaluators differing just in condition,
   * pane, chart or skip flag are equal. A null or non-HighlightEvaluator argument yields false.
   */
  public com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object paramObject)
  {
    HighlightEvaluator localHighlightEvaluator = (paramObject instanceof HighlightEvaluator) ? (HighlightEvaluator)paramObject : (HighlightEvaluator) null;
    if (referenceEquals(localHighlightEvaluator, (HighlightEvaluator) null).mValue)
    {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }

    return new com.belnevo.sfxnet.System.Boolean((Axis.isEqual(this.axis, localHighlightEvaluator.axis).mValue) && (com.belnevo.sfxnet.System.Double.equalTo(this.threshold, localHighlightEvaluator.threshold).mValue) && (com.belnevo.sfxnet.System.Boolean.equalTo(this.reversed, localHighlightEvaluator.reversed).mValue));
  }

  public Int32 hashValue()
  {
    return super.getHashCodeValue();
  }

  /**
   * Changes the argument in place and returns it, so callers pass a copy. Code 1 becomes the
   * LessThan value and code 2 the GreaterThan value; any other code is returned unchanged.
   */
  private static HighlightCondition.Underlying normalizeCondition(HighlightCondition.Underlying paramUnderlying)
  {
    switch (paramUnderlying.mValue)
    {
    case 1:
      paramUnderlying.assign(HighlightCondition.LessThan.mUnderlyingValue); break;
    case 2:
      paramUnderlying.assign(HighlightCondition.GreaterThan.mUnderlyingValue);
    }

    return paramUnderlying;
  }

  /**
   * With GreaterThan the value must be strictly above the threshold to be Highlighted; with any
   * other condition it must be strictly below. Example: threshold 10 under GreaterThan gives 12
   * Highlighted and 10 Dimmed; under another condition 8 is Highlighted and 10 Dimmed.
   */
  protected HighlightState.Underlying resolveState(com.belnevo.sfxnet.System.Double paramDouble)
  {
    HighlightCondition.Underlying localUnderlying = this.condition.copy();
    if (this.reversed.mValue)
    {
      // The condition is remapped only for this call; the stored condition stays as set.
      localUnderlying.assign(normalizeCondition(localUnderlying.copy()));
    }
    if (HighlightCondition.Underlying.equalTo(localUnderlying, HighlightCondition.GreaterThan.mUnderlyingValue).mValue)
    {
      if (com.belnevo.sfxnet.System.Double.lessThanOrEqual(paramDouble, this.threshold).mValue)
      {
        return HighlightState.Dimmed.mUnderlyingValue;
      }
    }
    else if (com.belnevo.sfxnet.System.Double.greaterThanOrEqual(paramDouble, this.threshold).mValue)
    {
      return HighlightState.Dimmed.mUnderlyingValue;
    }

    return HighlightState.Highlighted.mUnderlyingValue;
  }

  public HighlightState.Underlying getHighlightState(HighlightType.Underlying paramUnderlying, com.belnevo.sfxnet.System.Object paramObject)
  {
    // Codes 7 and any code without a case fall through and return this Normal state.
    HighlightState.Underlying ret = HighlightState.Normal.mUnderlyingValue;
    switch (paramUnderlying.mValue)
    {
    case 0:
    case 2:
      AnchorState localAnchorState = (AnchorState)paramObject;
      Int32 localInt1 = localAnchorState.getAnchorX().copy();
      // A negative series index means no series is addressed, so the point is left Normal.
      if (Int32.lessThan(localInt1, new Int32(0)).mValue)
      {
        return HighlightState.Normal.mUnderlyingValue;
      }
      if ((Int32.greaterThanOrEqual(getDefaultLevel(), new Int32(0)).mValue) && (Int32.notEqualTo(localInt1, getDefaultLevel()).mValue))
      {
        return HighlightState.Dimmed.mUnderlyingValue;
      }
      // The series index selects the series attributes whose pane and axis are checked next.
      SeriesAttributes localSeriesAttributes = this.chart.getSeriesAttributesCollection().getItemSeriesAttributes(localAnchorState.getAnchorX().copy());
      if ((Pane.notEquals(this.pane, (Pane) null).mValue) && (Pane.notEquals(this.pane, localSeriesAttributes.getPane()).mValue))
      {
        return HighlightState.Normal.mUnderlyingValue;
      }
      Axis localAxis = (Axis) null;
      DataArray localAxisTransform = (DataArray) null;
      // A vertical axis compares against the series Y axis and reads the value array; a horizontal
      // one uses the X axis and the X value array.
      if (this.axis.isVertical().mValue)
      {
        localAxis = localSeriesAttributes.getAxisY();
        localAxisTransform = this.chart.getDataValues().getValues();
      }
      else
      {
        localAxis = localSeriesAttributes.getAxisX();
        localAxisTransform = this.chart.getDataValues().getXValues();
      }
      if (Axis.notEquals(localAxis, this.axis).mValue)
      {
        return HighlightState.Dimmed.mUnderlyingValue;
      }
      // Disabled data, a None condition or any type other than SeriesPoint leaves the point Normal
      // even on the matching axis.
      if ((com.belnevo.sfxnet.System.Boolean.not(localAxisTransform.isEnabled()).mValue) || (HighlightCondition.Underlying.equalTo(this.condition, HighlightCondition.None.mUnderlyingValue).mValue) || (HighlightType.Underlying.notEqualTo(paramUnderlying, HighlightType.SeriesPoint.mUnderlyingValue).mValue))
      {
        return HighlightState.Normal.mUnderlyingValue;
      }
      Int32 localInt2 = localAnchorState.getAnchorY().copy();
      // A negative point index means the whole series is addressed, which is Highlighted without
      // reading any cell.
      if (Int32.greaterThanOrEqual(localInt2, new Int32(0)).mValue)
      {
        ret = resolveState(localAxisTransform.getCell(localInt1.copy(), localInt2.copy()).copy()).copy();

        // A highlighted point also checks the following point
        if ((localAnchorState.getVisible().mValue) && (localAnchorState.getEnabled().mValue) && (HighlightState.Underlying.equalTo(ret, HighlightState.Highlighted.mUnderlyingValue).mValue))
        {
          Int32 localInt3 = Int32.add(localInt2, new Int32(1)).copy();
          // The next point is read only while its index stays below the spacing; e.g. index 4 with
          // spacing 5 gives 5, which is not below 5, so the first result stands. When it is read,
          // its state replaces the first one.
          if (Int32.lessThan(localInt3, this.chart.getDataValues().getSpacing()).mValue)
          {
            ret.assign(resolveState(localAxisTransform.getCell(localInt1.copy(), localInt3.copy()).copy()));
          }
        }
      }
      else
      {
        ret = HighlightState.Highlighted.mUnderlyingValue;
      }
      break;
    case 3:
    case 4:
      AxisValue localAxisPoint = (AxisValue)paramObject;
      Axis localAxis1 = localAxisPoint.getAxis();
      // An axis other than this one is dimmed only when it has the same orientation and the same
      // pane; otherwise it is left Normal.
      if (Axis.notEquals(this.axis, localAxis1).mValue)
      {
        if ((com.belnevo.sfxnet.System.Boolean.equalTo(this.axis.isVertical(), localAxis1.isVertical()).mValue) && (Pane.isEqual(this.axis.getPane(), localAxis1.getPane()).mValue))
        {
          return HighlightState.Dimmed.mUnderlyingValue;
        }
        return HighlightState.Normal.mUnderlyingValue;
      }
      // For the AxisValue type on this axis, only the entry equal to the threshold is Highlighted,
      // and only when the skip flag is set.
      if (HighlightType.Underlying.equalTo(paramUnderlying, HighlightType.AxisValue.mUnderlyingValue).mValue)
      {
        if (com.belnevo.sfxnet.System.Boolean.not(this.skipAxisValues).mValue)
        {
          return HighlightState.Normal.mUnderlyingValue;
        }
        if (com.belnevo.sfxnet.System.Double.isNotEqual(this.threshold, localAxisPoint.getValue()).mValue)
        {
          return HighlightState.Dimmed.mUnderlyingValue;
        }
      }
      ret = HighlightState.Highlighted.mUnderlyingValue;
      break;
    case 5:
      if (com.belnevo.sfxnet.System.Boolean.not(this.skipAxisValues).mValue)
      {
        return HighlightState.Normal.mUnderlyingValue;
      }
      ret = HighlightState.Dimmed.mUnderlyingValue;
      break;
    case 6:
      ret = Axis.isEqual(((AxisBinding)paramObject).getAxis(), this.axis).mValue ? HighlightState.Normal.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;

      break;
    case 7:
      break;
    case 8:
      // Grid lines on a pane other than this axis's pane stay Normal; those on the same pane are
      // dimmed.
      ret = Pane.notEquals(((CustomGridLine)paramObject).getAxis().getPane(), this.axis.getPane()).mValue ? HighlightState.Normal.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    }

    return ret;
  }

  /**
   * Types 0 and 2 report Yes combined with Unknown, type 0 when the condition is None or the
   * default level is non-negative and type 2 when a condition is set. Types 3 and 4 report Yes
   * after filling in the AxisValue. Every other case reports No.
   */
  public Highlightable.Underlying getHighlightable(HighlightType.Underlying paramUnderlying, com.belnevo.sfxnet.System.Object paramObject)
  {
    Highlightable.Underlying localUnderlying = Highlightable.No.mUnderlyingValue;
    switch (paramUnderlying.mValue)
    {
    case 0:
      if ((HighlightCondition.Underlying.equalTo(this.condition, HighlightCondition.None.mUnderlyingValue).mValue) || (Int32.greaterThanOrEqual(getDefaultLevel(), new Int32(0)).mValue))
      {
        return Highlightable.Underlying.bitwiseOr(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
      }

      break;
    case 2:
      if (!HighlightCondition.Underlying.equalTo(this.condition, HighlightCondition.None.mUnderlyingValue).mValue)
      {
        return Highlightable.Underlying.bitwiseOr(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
      }

      break;
    case 3:
      AxisValue localAxisPoint1 = (AxisValue)paramObject;
      // The caller's AxisValue is filled in as an output with this axis and threshold.
      localAxisPoint1.setAxis(this.axis);
      localAxisPoint1.setValue(this.threshold);

      localUnderlying = Highlightable.Yes.mUnderlyingValue;
      break;
    case 4:
      // Type 4 is filled in only when the skip flag is set, so a false flag leaves the argument
      // untouched and reports No.
      if (!com.belnevo.sfxnet.System.Boolean.not(this.skipAxisValues).mValue)
      {
        AxisValue localAxisPoint2 = (AxisValue)paramObject;
        localAxisPoint2.setAxis(this.axis);
        localAxisPoint2.setValue(this.threshold);

        localUnderlying = Highlightable.Yes.mUnderlyingValue;
      }
    }

    return localUnderlying;
  }

  /**
   * Returns true only when the reversed flag actually changed. Nothing changes when the flag
   * already matches the modifier state, or when normalizing the condition would leave it as it is,
   * so flipping would have no effect.
   */
  public com.belnevo.sfxnet.System.Boolean handleInput(com.belnevo.sfxnet.System.Boolean paramBoolean, KeyEventArgs paramReversibleSource)
  {
    if ((com.belnevo.sfxnet.System.Boolean.equalTo(this.reversed, paramReversibleSource.isModifierPressed()).mValue) || (HighlightCondition.Underlying.equalTo(this.condition, normalizeCondition(this.condition.copy())).mValue))
    {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }

    this.reversed.assign(paramReversibleSource.isModifierPressed());

    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  public OwnedElement getHighlightId() { return createIdentity(); }

  /**
   * The identity wraps only the axis, so evaluators on the same axis yield identities built from
   * the same axis.
   */
  public OwnedElement createIdentity()
  {
    return new OwnedElement(this.axis);
  }

  /**
   * Threshold, reversed, condition and skip flag are copied into this object's holders, while
   * axis, chart and pane are shared references. Returns this object.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.copyFrom((HighlightEvaluator)paramObject);
    this.axis = ((HighlightEvaluator)paramObject).axis;
    this.threshold.assign(((HighlightEvaluator)paramObject).threshold);
    this.chart = ((HighlightEvaluator)paramObject).chart;
    this.reversed.assign(((HighlightEvaluator)paramObject).reversed);
    this.condition.assign(((HighlightEvaluator)paramObject).condition);
    this.pane = ((HighlightEvaluator)paramObject).pane;
    this.skipAxisValues.assign(((HighlightEvaluator)paramObject).skipAxisValues);
    return this;
  }

  /**
   * Runs the base initializeClone step and then resets the value fields to fresh defaults.
   */
  public void dispose()
  {
    super.initializeClone();
    reset();
  }

  /**
   * Replaces the value holders with new default instances; axis, chart and pane keep their
   * references.
   */
  public void reset()
  {
    this.threshold = new com.belnevo.sfxnet.System.Double();
    this.reversed = new com.belnevo.sfxnet.System.Boolean();
    this.condition = new HighlightCondition.Underlying();
    this.skipAxisValues = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  private static final long serialVersionUID = -281562060L;

  /**
   * Writes a leading byte 0, then six fields in a fixed order; the chart is not written.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream) throws IOException
  {
    paramObjectOutputStream.write(0);
    paramObjectOutputStream.writeObject(this.axis);
    paramObjectOutputStream.writeObject(this.threshold);
    paramObjectOutputStream.writeObject(this.reversed);
    paramObjectOutputStream.writeObject(this.condition);
    paramObjectOutputStream.writeObject(this.pane);
    paramObjectOutputStream.writeObject(this.skipAxisValues);
  }

  /**
   * Reads must follow the exact order used in writeObject, starting with the single leading byte.
   */
  private void readObject(ObjectInputStream paramObjectInputStream) throws IOException, ClassNotFoundException
  {
    paramObjectInputStream.readByte();
    reset();
    this.axis = ((Axis)paramObjectInputStream.readObject());
    this.threshold = ((com.belnevo.sfxnet.System.Double)paramObjectInputStream.readObject());
    this.reversed = ((com.belnevo.sfxnet.System.Boolean)paramObjectInputStream.readObject());
    this.condition = ((HighlightCondition.Underlying)paramObjectInputStream.readObject());
    this.pane = ((Pane)paramObjectInputStream.readObject());
    this.skipAxisValues = ((com.belnevo.sfxnet.System.Boolean)paramObjectInputStream.readObject());
  }
}
