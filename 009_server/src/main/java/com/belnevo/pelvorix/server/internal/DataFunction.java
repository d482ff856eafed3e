package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * 009's axis stepper of version 7 (008's AxisScaling): steps an axis by baseValue, through the
 * data cursor of SeekableSeriesBase when a data source is active. evaluate gives the distance to
 * the first tick (AxisScaling.computeFirstStep), accumulate the distance to the next one
 * (computeOffset) and applyValue the value one step further (computeStep).
 */
public class DataFunction extends SeekableSeriesBase
{
  public DataFunction(Axis axis, DataMatrix dataSource, Int32 count)
  {
    super(axis, dataSource, count);
  }

  /**
   * args.target is the first visible value, args.start the value ticks are counted from and
   * args.context the step; the first visible value is moved onto the data when it is active.
   */
  public Double evaluate(ChartModel.EvalArgs args)
  {
    reset();
    baseValue = new Double(Math.abs(args.context.mValue));
    args.target = findBoundary(args.target, args.start);
    // Style bit 0x400000 starts a linear axis at the first multiple of the step at or above the
    // first visible value; on a log axis it scales the step instead.
    if ((axis.getStyle() & 0x400000) != 0)
    {
      double lb = axis.getLogBase();
      if (lb == 0)
      {
        double start = Math.ceil(args.target.mValue / baseValue.mValue) * baseValue.mValue;
        return seek(new SeekState(new Boolean(true), new Double(start - args.target.mValue), new Double(start)));
      }
      baseValue = new Double(baseValue.mValue * Math.pow(lb, args.target.mValue - args.start.mValue));
    }
    return new Double(0.0);
  }

  /**
   * args.value is the current tick; args.result receives the position reached, args.hasValue
   * whether data stepping is active and args.isValid whether the tick is a full step.
   */
  public Double accumulate(ChartModel.AccumArgs args)
  {
    args.isValid = new Boolean(true);
    args.hasValue = isActive().copy();
    args.value = resolve(args.value).copy();
    double lb = axis.getLogBase();
    if (lb != 0)
    {
      // On a log axis the step grows by lb once the value passes the next power.
      if (args.value.mValue + baseValue.mValue > baseValue.mValue * lb + baseValue.mValue / lb)
        baseValue = new Double(baseValue.mValue * lb);
      else
        args.isValid = new Boolean(args.value.mValue == baseValue.mValue || (axis.getStyle() & 0x100000) != 0);
    }
    return seek(new SeekState(new Boolean(false), baseValue, args.result));
  }

  /** The value one step (baseValue) after the given one. */
  protected Double applyValue(Double previousValue)
  {
    return new Double(previousValue.mValue + baseValue.mValue);
  }

  @Override
  protected Double step(Double pValue)
  {
    return applyValue(pValue);
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
