package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Abstract series that walks a DataMatrix from a remembered index. Subclasses supply step(), which
 * moves the accumulator forward.
 */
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

  /**
   * Carries one seek request: the inclusive flag, the result handed back when no walk happens, and
   * the sum slot that seek fills in.
   */
  protected static class SeekState
  {
    public Boolean inclusive = new Boolean(false);

    public Double result = new Double(0.0);

    public Double sum = new Double(0.0);

    protected SeekState(Boolean pInclusive, Double pResult, Double pSum)
    {
      inclusive.i(pInclusive);
      result.c(pResult);
      // sum keeps the caller's own instance, while inclusive and result stay separate objects set
      // from the arguments.
      sum = pSum;
    }
  }

  public SeekableSeriesBase(Axis pAxis, DataMatrix pDataSource, Int32 pCount)
  {
    dataSource = pDataSource;
    axis = pAxis;
    count.an(pCount);
    // reset() reads dataSource to set active, so it must run after the assignments above.
    reset();
  }

  public Boolean isActive()
  {
    return active;
  }

  protected Double seek(SeekState pState)
  {
    Double result = null;
    // The active test picks between returning pState.result untouched and walking the data.
    if (Boolean.q(active).mValue)
    {
      result = pState.result;
    }
    else
    {
      // Every index the walk reaches is compared against maxTries, so the walk cannot run past the
      // data.
      Int32 maxTries = count.eI();
      if (Int32.D(lastIndex, maxTries).mValue)
      {
        pState.sum.c(accumulator);
        lastResult.c(pState.sum);
        result = pState.result;
      }
      else
      {
        Double item = accumulator.I();
        Int32 step = new Int32(0);
        // pState.sum takes the accumulator before it is combined with pState.result.
        pState.sum.c(accumulator);
        accumulator = Double.a(accumulator, pState.result);
        // eps is derived from pState.result and a factor of 1E06, and is the tolerance in the
        // comparisons below.
        Double eps = Double.e(pState.result, new Double(1E06)).I();
        boolean reachedEnd = false;
        // Walks the data items starting at lastIndex, skipping empty values.
        while (true)
        {
          Double value = dataSource.getItemDouble(Int32.i(lastIndex, step).eI()).I();
          if (Boolean.q(DataValues.isEmpty(value.I())).mValue)
          {
            item.c(value);
            if (Double.u(item, Double.a(accumulator, eps)).mValue)
            {
              // The step test decides between ending the walk at this item and advancing the
              // accumulator.
              if (!Int32.B(step, new Int32(0)).mValue)
              {
                break;
              }
              // This loop ends only when step() changes the accumulator enough for the condition
              // to turn false. A step() that returns its input unchanged never exits.
              while (Double.u(item, Double.a(accumulator, eps)).mValue)
              {
                accumulator.c(step(accumulator.I()));
              }
            }
          }
          // step counts every item tested, empty ones included.
          Int32.at(step);
          if (Int32.D(Int32.i(lastIndex, step), maxTries).mValue)
          {
            reachedEnd = true;
            break;
          }
        }
        // The data ran out before a break. The final item's distance to the accumulator, measured
        // against eps, decides whether step or lastIndex advances.
        if (reachedEnd)
        {
          if (Double.u(com.belnevo.sfxnet.internal.is.y(Double.c(item, accumulator).I()), eps).mValue)
          {
            Int32.at(step);
          }
          else
          {
            Int32.at(lastIndex);
          }
          accumulator.c(item);
        }
        // lastIndex moves past the items consumed, so the next seek resumes there.
        lastIndex = Int32.i(lastIndex, step);
        lastResult.c(accumulator);
        result = Double.h(pState.inclusive.mValue ? Int32.k(step, new Int32(1)) : step);
      }
    }
    return result;
  }

  protected void reset()
  {
    lastIndex = new Int32(0);
    // lastIndex goes back to 0, but accumulator and lastResult keep their values.
    active.i(new Boolean(Object.b(dataSource, (DataMatrix)null).mValue && dataSource.isEnabled().mValue));
  }

  /**
   * When active, starts at the index derived from pValue and pStep and skips empty items. If the
   * data runs out, the series deactivates, baseValue becomes 1 and the axis boundary is returned.
   * When inactive, pValue comes back unchanged.
   */
  protected Double findBoundary(Double pValue, Double pStep)
  {
    Double result = pValue;
    if (active.mValue)
    {
      lastIndex.an(Int32.s(Double.c(pValue, pStep)));
      accumulator.c(dataSource.getItemDouble(lastIndex.eI()));
      Int32 maxTries = count.eI();
      // Skip empty values until the end of the data.
      while (DataValues.isEmpty(accumulator.I()).mValue)
      {
        Int32.at(lastIndex);
        if (Int32.D(lastIndex, maxTries).mValue)
        {
          active = new Boolean(false);
          baseValue = new Double(1.0);
          return new Double(axis.getMax());
        }
        accumulator.c(dataSource.getItemDouble(lastIndex.eI()));
      }
      result = accumulator;
    }
    return result;
  }

  protected abstract Double step(Double pValue);

  protected Double resolve(Double pValue)
  {
    // While active, the value from the last seek replaces pValue.
    return active.mValue ? lastResult : pValue;
  }

  @Override
  public Object copyFrom(Object pSource)
  {
    // pSource must be a SeekableSeriesBase or the casts throw ClassCastException. axis and
    // dataSource are shared, not copied.
    super.copyFrom((SeekableSeriesBase)pSource);
    baseValue.c(((SeekableSeriesBase)pSource).baseValue);
    axis = ((SeekableSeriesBase)pSource).axis;
    dataSource = ((SeekableSeriesBase)pSource).dataSource;
    lastResult.c(((SeekableSeriesBase)pSource).lastResult);
    lastIndex.an(((SeekableSeriesBase)pSource).lastIndex);
    accumulator.c(((SeekableSeriesBase)pSource).accumulator);
    active.i(((SeekableSeriesBase)pSource).active);
    count.an(((SeekableSeriesBase)pSource).count);
    return this;
  }

  @Override
  public void bS()
  {
    super.bS();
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
