/*
 * Turns a fixed array of increments into a data function's values when an array is given, and
 * otherwise defers to the DataFunction it extends. evaluate, accumulate and applyValue share one
 * cyclic index into the array, so the position evaluate leaves is where the next applyValue
 * continues.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ArrayFunction extends DataFunction
{
  public ArrayFunction(
    Axis axis,
    com.belnevo.sfxnet.System.Double[] values)
  {
    super(axis, (DataMatrix) null, new Int32(0));
    this.values = values;
  }

  @Override
  public com.belnevo.sfxnet.System.Double evaluate(ChartModel.EvalArgs args)
  {
    if (Array.notEqual(values, (com.belnevo.sfxnet.System.Double[]) null).mValue)
    {
      // Steps through the values cyclically until the target is passed
      com.belnevo.sfxnet.System.Double d = args.start.copy();

      // Each evaluate restarts at the first element. Example: start 0, target 5, values {2, 4}: d
      // goes 0 → 2 → 6, the index ends back at 0, and the result is the overshoot 6 − 5 = 1; if
      // start already reaches target, start − target is returned.
      index = new Int32(0);
      while (com.belnevo.sfxnet.System.Double.lessThan(d, args.target).mValue)
      {
        d = com.belnevo.sfxnet.System.Double.add(d, values[index.mValue]);
        index.assign(Int32.remainder(Int32.add(index, new Int32(1)), new Int32(values.length)));
      }

      return com.belnevo.sfxnet.System.Double.subtract(d, args.target);
    }

    // Without an array, the base evaluates a fresh argument object and its result is copied back
    // into the caller's args.result.
    ChartModel.EvalArgs evalArgs = new ChartModel.EvalArgs(args.target, args.start, args.context, args.result);
    com.belnevo.sfxnet.System.Double d1 = super.evaluate(evalArgs).copy();
    args.result.assign(evalArgs.result);

    return d1;
  }

  @Override
  public com.belnevo.sfxnet.System.Double accumulate(ChartModel.AccumArgs args)
  {
    // Both flags are forced true before either branch, so the base path also starts from true.
    args.isValid = new com.belnevo.sfxnet.System.Boolean(true);
    args.hasValue = new com.belnevo.sfxnet.System.Boolean(true);

    if (Array.notEqual(values, (com.belnevo.sfxnet.System.Double[]) null).mValue)
      return com.belnevo.sfxnet.System.Double.subtract(applyValue(args.value.copy()), args.value);

    ChartModel.AccumArgs accumArgs = new ChartModel.AccumArgs(args.value, args.context, args.hasValue, args.isValid, args.result);
    com.belnevo.sfxnet.System.Double d = super.accumulate(accumArgs).copy();
    args.hasValue.assign(accumArgs.hasValue);
    args.isValid.assign(accumArgs.isValid);
    args.result.assign(accumArgs.result);

    return d;
  }

  @Override
  protected com.belnevo.sfxnet.System.Double applyValue(com.belnevo.sfxnet.System.Double previousValue)
  {
    if (Array.notEqual(values, (com.belnevo.sfxnet.System.Double[]) null).mValue)
    {
      // The next step keeps the sign of the current increment
      baseValue.assign(com.belnevo.sfxnet.System.Double.lessThan(baseValue, new com.belnevo.sfxnet.System.Double(0.0D)).mValue ? com.belnevo.sfxnet.System.Double.negate(values[index.mValue]) : values[index.mValue]);

      index.assign(Int32.remainder(Int32.add(index, new Int32(1)), new Int32(values.length)));
    }
    return com.belnevo.sfxnet.System.Double.add(previousValue, baseValue);
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
  {
    super.copyFrom((ArrayFunction) object);

    // The array is shared with the source by reference while the index is copied by value, so the
    // two advance independently over the same elements.
    this.values = ((ArrayFunction) object).values;
    this.index.assign(((ArrayFunction) object).index);

    return this;
  }

  @Override
  public void reset()
  {
    super.reset();

    index = new Int32();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

  private com.belnevo.sfxnet.System.Double[] values = (com.belnevo.sfxnet.System.Double[]) null;
  private Int32 index = new Int32(0);
}
