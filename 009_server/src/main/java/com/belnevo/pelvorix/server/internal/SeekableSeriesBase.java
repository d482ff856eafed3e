/*
 * Walks a DataMatrix column forward from a saved index, comparing items with a threshold that
 * subclasses advance through step. findBoundary positions the index and threshold, each seek call
 * moves both and returns the count of positions passed, and resolve returns lastResult while
 * seeking is active. All methods share these mutable fields, so calls depend on the state left by
 * earlier ones.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public abstract class SeekableSeriesBase extends Object
{
  protected Double baseValue = new Double(0.0);

  protected Axis axis = null;

  private DataMatrix dataSource = null;
  private Double lastResult = new Double(0.0);
  private Int32 lastIndex = new Int32(0);
  private Double accumulator = new Double(0.0);
  private Boolean active = new Boolean(false);
  private Int32 count = new Int32(0);

  protected static class SeekState
  {
    public Boolean inclusive = new Boolean(false);

    public Double result = new Double(0.0);

    public Double sum = new Double(0.0);

    protected SeekState(Boolean pInclusive, Double pResult, Double pSum)
    {
      inclusive.setBool(pInclusive);
      result.set(pResult);
      // sum keeps the caller's Double rather than a copy, so seek's writes to pState.sum reach the
      // caller; inclusive and result are copied.
      sum = pSum;
    }
  }

  public SeekableSeriesBase(Axis pAxis, DataMatrix pDataSource, Int32 pCount)
  {
    dataSource = pDataSource;
    axis = pAxis;
    count.assign(pCount);
    // reset runs after dataSource is stored because it decides active from it.
    reset();
  }

  public Boolean isActive()
  {
    return active;
  }

  protected Double seek(SeekState pState)
  {
    Double result = null;
    if (Boolean.negate(active).mValue)
    {
      result = pState.result;
    }
    else
    {
      Int32 maxTries = count.copy();
      if (Int32.greaterOrEqual(lastIndex, maxTries).mValue)
      {
        // Once lastIndex reaches count, seek only reports the current threshold through pState.sum
        // and returns pState.result unchanged.
        pState.sum.set(accumulator);
        lastResult.set(pState.sum);
        result = pState.result;
      }
      else
      {
        Double item = accumulator.cloneDouble();
        Int32 step = new Int32(0);
        pState.sum.set(accumulator);
        accumulator = Double.opAddition(accumulator, pState.result);
        // pState.sum receives the threshold before it grows by pState.result; eps is one millionth
        // of that increment (2.0 gives 2e-6) and serves as the comparison tolerance.
        Double eps = Double.opDivision(pState.result, new Double(1E06)).cloneDouble();
        boolean reachedEnd = false;
        // Walks the data items starting at lastIndex, skipping empty values.
        while (true)
        {
          Double value = dataSource.getItemDouble(Int32.opAddition(lastIndex, step).copy()).cloneDouble();
          if (Boolean.negate(DataValues.isEmpty(value.cloneDouble())).mValue)
          {
            item.set(value);
            if (Double.lessThan(item, Double.opAddition(accumulator, eps)).mValue)
            {
              // A non-empty item below threshold plus eps ends the walk at any later position; at
              // the first position the threshold is instead advanced with step until the item no
              // longer falls below it.
              if (!Int32.equal(step, new Int32(0)).mValue)
              {
                break;
              }
              while (Double.lessThan(item, Double.opAddition(accumulator, eps)).mValue)
              {
                accumulator.set(step(accumulator.cloneDouble()));
              }
            }
          }
          Int32.at(step);
          if (Int32.greaterOrEqual(Int32.opAddition(lastIndex, step), maxTries).mValue)
          {
            reachedEnd = true;
            break;
          }
        }
        if (reachedEnd)
        {
          // On reaching count, an item within eps of the threshold counts one extra step,
          // otherwise lastIndex moves on by one; the threshold then becomes the last non-empty
          // item seen.
          if (Double.lessThan(MathHelper.abs(Double.opSubtraction(item, accumulator).cloneDouble()), eps).mValue)
          {
            Int32.at(step);
          }
          else
          {
            Int32.at(lastIndex);
          }
          accumulator.set(item);
        }
        lastIndex = Int32.opAddition(lastIndex, step);
        lastResult.set(accumulator);
        // Example: step 3 returns 3.0, or 2.0 when inclusive.
        result = Double.fromInt(pState.inclusive.mValue ? Int32.opSubtraction(step, new Int32(1)) : step);
      }
    }
    return result;
  }

  protected void reset()
  {
    lastIndex = new Int32(0);
    active.setBool(new Boolean(Object.notEqual(dataSource, (DataMatrix)null).mValue && dataSource.isEnabled().mValue));
  }

  protected Double findBoundary(Double pValue, Double pStep)
  {
    Double result = pValue;
    if (active.mValue)
    {
      // Starts at the index derived from pValue minus pStep and skips empty items; if none remains
      // before count, seeking is switched off, baseValue becomes 1.0 and the axis maximum is
      // returned.
      lastIndex.assign(Int32.valueOf(Double.opSubtraction(pValue, pStep)));
      accumulator.set(dataSource.getItemDouble(lastIndex.copy()));
      Int32 maxTries = count.copy();
      // Skip empty values until the end of the data.
      while (DataValues.isEmpty(accumulator.cloneDouble()).mValue)
      {
        Int32.at(lastIndex);
        if (Int32.greaterOrEqual(lastIndex, maxTries).mValue)
        {
          active = new Boolean(false);
          baseValue = new Double(1.0);
          return new Double(axis.getMax());
        }
        accumulator.set(dataSource.getItemDouble(lastIndex.copy()));
      }
      // The accumulator instance itself is returned, not a copy.
      result = accumulator;
    }
    return result;
  }

  protected abstract Double step(Double pValue);

  protected Double resolve(Double pValue)
  {
    return active.mValue ? lastResult : pValue;
  }

  @Override
  public Object copyFrom(Object pSource)
  {
    super.copyFrom((SeekableSeriesBase)pSource);
    baseValue.set(((SeekableSeriesBase)pSource).baseValue);
    axis = ((SeekableSeriesBase)pSource).axis;
    dataSource = ((SeekableSeriesBase)pSource).dataSource;
    lastResult.set(((SeekableSeriesBase)pSource).lastResult);
    lastIndex.assign(((SeekableSeriesBase)pSource).lastIndex);
    accumulator.set(((SeekableSeriesBase)pSource).accumulator);
    active.setBool(((SeekableSeriesBase)pSource).active);
    count.assign(((SeekableSeriesBase)pSource).count);
    return this;
  }

  @Override
  public void reinitializeFields()
  {
    super.reinitializeFields();
    baseValue = new Double();
    lastResult = new Double();
    lastIndex = new Int32();
    accumulator = new Double();
    active = new Boolean();
    count = new Int32();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

}
