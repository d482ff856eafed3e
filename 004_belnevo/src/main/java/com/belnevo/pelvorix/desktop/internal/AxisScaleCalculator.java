/*
 * Computes chart axis scale values on top of AxisStepper: addPoint rounds a data minimum and
 * maximum outward to tidy limits, addRange picks major and minor tick steps, and measureSample and
 * measureSegment prepare stepping before handing off to the inherited addRange(StepState). Axis
 * style bits and the axis log base choose between linear and logarithmic handling. The inherited
 * factor field is shared state: measureSample resets and seeds it, measureSegment may multiply it,
 * and the step override adds it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IntMath;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AxisScaleCalculator extends AxisStepper
  implements ValueMapper, Serializable
{
  private static final long serialVersionUID = -889450477L;

  public AxisScaleCalculator(Axis axis, IDataGrid dataGrid, Int32 index)
  {
    super(axis, dataGrid, index);
  }

  public void addPoint(ValueMapper.PointPair pointPair)
  {
    // ForceZero counts as on when its bit is set in the axis style bits; every style flag below is
    // tested with this same mask check.
    Boolean forceZero = AxisStyles.Underlying.notEqual(AxisStyles.Underlying.intersect(this.axis.styleBits(), AxisStyles.ForceZero.mUnderlyingValue), new AxisStyles.Underlying(0)).copy();
    Double logBase = this.axis.logBaseValue().copy();
    // A nonzero log base selects logarithmic limits: each end moves outward to a whole power of
    // the base, taken from axis.logOf, and ForceZero pins the minimum to zero instead.
    if (Double.notEqual(logBase, new Double(0.0D)).mValue)
    {
      if (forceZero.mValue)
        pointPair.min = new Double(0.0D);
      else
        pointPair.min.assign(IntMath.pow(logBase.copy(), AngleMath.floor(this.axis.logOf(pointPair.min.copy()).copy()).copy()));
      pointPair.max.assign(IntMath.pow(logBase.copy(), AngleMath.ceiling(this.axis.logOf(pointPair.max.copy()).copy()).copy()));
    }
    else
    {
      // Linear case: ForceZero widens the range so it contains zero, moving only the end that lies
      // on the wrong side of it.
      if (forceZero.mValue)
      {
        if (Double.greaterThan(pointPair.min, new Double(0.0D)).mValue)
          pointPair.min = new Double(0.0D);
        if (Double.lessThan(pointPair.max, new Double(0.0D)).mValue)
          pointPair.max = new Double(0.0D);
      }
      Double span = IntMath.abs(Double.subtract(pointPair.max, pointPair.min).copy()).copy();
      // A zero span leaves both limits untouched and keeps log10 from being given zero.
      if (Double.notEqual(span, new Double(0.0D)).mValue)
      {
        // Rounding starts at the decade of the span; e.g. min 12, max 87 give span 75 and exponent
        // 1, so the first pass with unit 10 yields 10..90, whose width 80 is within 1.1 × 75 =
        // 82.5 and ends the loop.
        Int32 exponent = Int32.fromDouble(AngleMath.floor(IntMath.log10(span.copy()).copy())).copy();
        Double newMin = pointPair.min.copy();
        Double newMax = pointPair.max.copy();
        // round the limits to ever finer powers of ten until the range is close enough to the data span
        do
        {
          Double unit = IntMath.pow(new Double(10.0D), Double.fromInt32(exponent.copy())).copy();
          newMax.assign(Double.multiply(AngleMath.ceiling(Double.divide(pointPair.max, unit).copy()), unit));
          // With ForceZero the minimum is already zero or below and is kept, so only the maximum
          // is rounded.
          if (Boolean.not(forceZero).mValue)
            newMin.assign(Double.multiply(AngleMath.floor(Double.divide(pointPair.min, unit).copy()), unit));
          Int32.decrement(exponent);
        }
        while (Double.greaterThan(IntMath.abs(Double.subtract(newMax, newMin).copy()), Double.multiply(new Double(1.1D), span)).mValue);
        pointPair.min.assign(newMin);
        pointPair.max.assign(newMax);
      }
    }
  }

  public void addRange(ValueMapper.Range range)
  {
    // decimals is the label digit count adjusted for the axis format; precision = 10^decimals is
    // the scale used for the final upward rounding.
    Int32 decimals = decimalPlaces(this.axis.labelFormat().getAxisFormat(), this.axis.labelFormat().getDecimals().copy()).copy();
    // For size 100 this is floor(2 − 0.5) = 1, so unit 10; size 400 gives floor(2.1) = 2 and unit
    // 100.
    Int32 magnitude = Int32.fromDouble(AngleMath.floor(Double.subtract(IntMath.log10(range.size.copy()), new Double(0.5D)).copy())).copy();
    Double unit = IntMath.pow(new Double(10.0D), Double.fromInt32(magnitude.copy())).copy();
    Double precision = IntMath.pow(new Double(10.0D), Double.fromInt32(decimals.copy())).copy();
    Double step = Double.multiply(AngleMath.ceiling(Double.divide(range.step, unit).copy()), unit).copy();
    // If rounding up overshoots the requested step by more than a tenth of the range size, a ten
    // times finer unit is tried, but only while it stays coarser than one label digit
    // (10^-decimals).
    if (Double.greaterThan(Double.subtract(step, range.step), Double.multiply(new Double(0.1D), range.size)).mValue)
    {
      unit = Double.divide(unit, new Double(10.0D));
      if (Double.greaterThan(unit, IntMath.pow(new Double(10.0D), Double.fromInt32(Int32.negate(decimals).copy()))).mValue)
        step.assign(Double.multiply(AngleMath.ceiling(Double.divide(range.step, unit).copy()), unit));
    }
    // Worked case with size 100, step 7, decimals 0 and AutoMinorStep on: unit 10 gives step 10;
    // 10 < 14, so digit 1 becomes 10 with unit 1, and minorStep = 2 × 1 = 2.
    if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.intersect(this.axis.styleBits(), AxisStyles.AutoMinorStep.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
    {
      // A step at least twice the request gets ten minor ticks per major step.
      if (Double.greaterOrEqual(step, Double.multiply(new Double(2.0D), range.step)).mValue)
      {
        range.minorStep.assign(Double.divide(step, new Double(10.0D)));
      }
      else
      {
        // leading digit of the step decides how it is subdivided
        Int32 digit = Int32.fromDouble(AngleMath.floor(Double.divide(step, unit).copy())).copy();
        // A leading 1 is treated as 10 of the next finer unit so it is split into steps of 2
        // rather than 1.
        if (Int32.equal(digit, new Int32(1)).mValue)
        {
          digit = new Int32(10);
          unit = Double.divide(unit, new Double(10.0D));
        }
        if (Int32.lessOrEqual(digit, new Int32(5)).mValue)
          range.minorStep = new Double(1.0D);
        else if ((Int32.equal(digit, new Int32(6))).mValue)
          range.minorStep = new Double(2.0D);
        else if ((Int32.equal(digit, new Int32(8))).mValue)
          range.minorStep = new Double(2.0D);
        else if ((Int32.equal(digit, new Int32(10))).mValue)
          range.minorStep = new Double(2.0D);
        else if (Int32.equal(digit, new Int32(7)).mValue)
          range.minorStep = new Double(7.0D);
        else if (Int32.equal(digit, new Int32(9)).mValue)
          range.minorStep = new Double(3.0D);
        // The table yields a minor step in units; multiplying by unit scales it to axis values.
        range.minorStep.assign(Double.multiply(range.minorStep, unit));
      }
    }
    else
    {
      range.minorStep = new Double(0.0D);
    }
    // AllowHalf halves a step that came out at least twice the request, as long as the half still
    // exceeds one precision unit.
    if ((AxisStyles.Underlying.notEqual(AxisStyles.Underlying.intersect(this.axis.styleBits(), AxisStyles.AllowHalf.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue) && Double.greaterOrEqual(step, Double.multiply(range.step, new Double(2.0D))).mValue && Double.greaterThan(step, Double.divide(new Double(2.0D), precision)).mValue)
      step.assign(Double.divide(step, new Double(2.0D)));
    // Rounding is upward to whole multiples of 1/precision, e.g. step 0.123 with precision 100
    // becomes 0.13.
    range.step.assign(Double.divide(AngleMath.ceiling(Double.multiply(step, precision).copy()), precision));
    range.minorStep.assign(Double.divide(AngleMath.ceiling(Double.multiply(range.minorStep, precision).copy()), precision));
  }

  /**
   * Resets stepping state, seeds factor from the magnitude of the sample scale and snaps
   * sample.value through seekValue; only the linear AutoFirstLabel path returns a result from the
   * inherited addRange(StepState), every other path returns zero.
   */
  public Double measureSample(ValueMapper.Sample sample)
  {
    resetState();
    this.factor.assign(IntMath.abs(sample.scale.copy()));
    sample.value.assign(seekValue(sample.value.copy(), sample.baseValue.copy()));
    if (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.intersect(this.axis.styleBits(), AxisStyles.AutoFirstLabel.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)
    {
      if (Double.equal(this.axis.logBaseValue(), new Double(0.0D)).mValue)
      {
        // The first label is the largest factor multiple not above the value, e.g. value 23 and
        // factor 10 give 20 and an offset of −3 in the state.
        Double first = Double.multiply(IntMath.floor(Double.divide(sample.value, this.factor).copy()), this.factor).copy();
        AxisStepper.StepState state = new AxisStepper.StepState(new Boolean(true), Double.subtract(first, sample.value), first);
        Double result = addRange(state).copy();
        first.assign(state.limit);
        return result;
      }
      // On a log axis the factor is scaled by the base raised to the distance between value and
      // baseValue.
      this.factor = Double.multiply(this.factor, IntMath.pow(this.axis.logBaseValue().copy(), Double.subtract(sample.value, sample.baseValue).copy()));
    }
    return new Double(0.0D);
  }

  /**
   * Sets segment.inverted from isValid, decides segment.reversed, may grow factor by the log base,
   * then steps through segment.length; the changed factor stays in place for later calls.
   */
  public Double measureSegment(ValueMapper.Segment segment)
  {
    segment.reversed = new Boolean(true);
    segment.inverted.assign(isValid());
    segment.start.assign(resolveValue(segment.start.copy()));
    Double logBase = this.axis.logBaseValue().copy();
    if (Double.notEqual(logBase, new Double(0.0D)).mValue)
    {
      // The factor moves up one power once start + factor passes factor × base + factor / base;
      // e.g. base 10 and factor 1 need start + 1 > 10.1, so start 10 moves factor to 10 but start
      // 9 does not.
      if (Double.greaterThan(Double.add(segment.start, this.factor), Double.add(Double.multiply(this.factor, logBase), Double.divide(this.factor, logBase))).mValue)
      {
        this.factor = Double.multiply(this.factor, logBase);
        segment.reversed = new Boolean(true);
      }
      else
      {
        // This is the only path that can leave reversed false: it stays true only on a factor
        // boundary or when intermediate log labels are enabled.
        segment.reversed.assign(new Boolean((Double.equal(segment.start, this.factor).mValue) || (AxisStyles.Underlying.notEqual(AxisStyles.Underlying.intersect(this.axis.styleBits(), AxisStyles.ShowIntermediateLogLabels.mUnderlyingValue), new AxisStyles.Underlying(0)).mValue)));
      }
    }
    else
      segment.reversed = new Boolean(true);
    AxisStepper.StepState state = new AxisStepper.StepState(new Boolean(false), this.factor, segment.length);
    Double result = addRange(state).copy();
    segment.length.assign(state.limit);
    return result;
  }

  @Override
  protected Double step(Double value)
  {
    // Uses the shared factor, so changes made by measureSample or measureSegment alter the spacing
    // returned here.
    return Double.add(value, this.factor);
  }

  public String formatValue(Double value, ValueFormat format)
  {
    return format.formatDouble(value.copy());
  }

  /**
   * Percentage adds two digits; Scientific subtracts floor(log10 of the larger absolute auto
   * limit) − 1, e.g. limits −20..5000 give 3 − 1 = 2 fewer; other formats keep decimals as given.
   */
  private Int32 decimalPlaces(AxisFormat.Underlying format, Int32 decimals)
  {
    if (AxisFormat.Underlying.equal(format, AxisFormat.Percentage.mUnderlyingValue).mValue)
      decimals = Int32.add(decimals, new Int32(2));
    else if (AxisFormat.Underlying.equal(format, AxisFormat.Scientific.mUnderlyingValue).mValue)
      decimals = Int32.subtract(decimals, Int32.fromDouble(Double.subtract(IntMath.floor(IntMath.log10(IntMath.max(IntMath.abs(this.axis.getAutoMinimum().copy()).copy(), IntMath.abs(this.axis.getAutoMaximum().copy()).copy()).copy().copy()).copy()), new Double(1.0D))).copy());
    return decimals;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // Only a version byte is written; readObject reads it back and restores no fields of this
    // class.
    byte version = 0;
    stream.write(version);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    byte version = stream.readByte();
  }
}
