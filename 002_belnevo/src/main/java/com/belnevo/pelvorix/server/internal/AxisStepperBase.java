/*
 * Picks an axis tick step from a table that each subclass supplies. A caller fills a StepResult
 * with a candidate step, a limit and a ratio, calls selectStep, and then reads back value and
 * interval. Each StepEntry row holds a threshold, the step to use above that threshold, and a
 * minor interval. Values above the limit skip the table and are cut down to whole multiples of
 * 3.1536E10.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.MathHelper;

public abstract class AxisStepperBase
  extends AxisStepper
{
  public AxisStepperBase(Axis axis, IDataElement element, int pane)
  {
    super(axis, element, pane);
  }
  
  /**
   * Rows must be ordered by falling threshold, because selectStep takes the first row whose
   * threshold is below the candidate.
   */
  protected abstract StepEntry[] getStepTable();
  
  protected void selectStep(StepResult result)
  {
    // Example with limit 3.1536E10 and ratio 10: value 1E11 gives span 3, so value becomes
    // 9.4608E10 and interval becomes floor(0.3) * 3.1536E10 = 0. A value equal to the limit goes
    // to the table instead.
    if (result.value > result.limit)
    {
      double span = MathHelper.floor(result.value / 3.1536E10D);
      result.value = (span * 3.1536E10D);
      result.interval = (MathHelper.floor(span / result.ratio) * 3.1536E10D);
      return;
    }
    
    StepEntry[] stepTable = getStepTable();
    // If no threshold is below the value, the loop ends without a match and result keeps the
    // values the caller passed in.
    for (int i = 0; i < stepTable.length; i++)
    {
      StepEntry entry = stepTable[i].cloneEntry();
      if (result.value > entry.threshold)
      {
        result.value = entry.value;
        // Axis flag 0x200000 decides whether the row's minor interval is kept; when the flag is
        // clear, the interval is reported as zero.
        if ((super.getAxis().getFlags() & 0x200000) != 0L)
        {
          result.interval = entry.interval;
        }
        else
        {
          result.interval = 0.0D;
        }
        return;
      }
    }
  }
  
  /**
   * Value-type table row. Equality compares all three doubles, and the hash sums their three
   * hashes, so equal rows get equal hashes.
   */
  public static final class StepEntry
    extends CloneableValue
  {
    public double threshold = 0.0D;
    public double value = 0.0D;
    public double interval = 0.0D;
    
    public StepEntry(double threshold, double value, double interval)
    {
      setValues(threshold, value, interval);
    }
    
    public StepEntry()
    {
      reset();
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rightObj)
    {
      AxisStepperBase.StepEntry rightEntry = (AxisStepperBase.StepEntry)rightObj;
      super._shallowCopyFrom(rightEntry);
      this.threshold = rightEntry.threshold;
      this.value = rightEntry.value;
      this.interval = rightEntry.interval;
      return this;
    }
    
    public StepEntry copyFrom(StepEntry rightEntry)
    {
      return (StepEntry)_shallowCopyFrom(rightEntry);
    }
    
    public StepEntry cloneEntry()
    {
      return (StepEntry)_memberwiseClone();
    }
    
    /**
     * Fills every slot with a zeroed entry, so callers never get null elements.
     */
    public static AxisStepperBase.StepEntry[] createArray(int length)
    {
      AxisStepperBase.StepEntry[] array = new AxisStepperBase.StepEntry[length];
      for (int i = 0; i < array.length; i++)
      {
        array[i] = new AxisStepperBase.StepEntry();
      }
      return array;
    }
    
    protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
    {
      if (com.belnevo.sfxnet.System.Object.op_Equality(obj, null)) return false;
      if (!(obj instanceof AxisStepperBase.StepEntry)) return false;
      if (threshold != ((AxisStepperBase.StepEntry)obj).threshold) return false;
      if (value != ((AxisStepperBase.StepEntry)obj).value) return false;
      if (interval != ((AxisStepperBase.StepEntry)obj).interval) return false;
      return true;
    }
    
    protected int computeHash()
    {
      int hash = 0;
      hash += com.belnevo.sfxnet.System.Double.valueOf(threshold).GetHashCode();
      hash += com.belnevo.sfxnet.System.Double.valueOf(value).GetHashCode();
      hash += com.belnevo.sfxnet.System.Double.valueOf(interval).GetHashCode();
      return hash;
    }
    
    public void setValues(double threshold, double value, double interval)
    {
      this.threshold = threshold;
      this.value = value;
      this.interval = interval;
    }
    
    public void reset()
    {
      threshold = 0.0D;
      value = 0.0D;
      interval = 0.0D;
    }
    
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms_8();
    }
    
    public CloneableValue copy()
    {
      return cloneEntry();
    }
  }
  
  /**
   * In/out holder for selectStep: value and interval are read and overwritten, limit and ratio are
   * only read, and ratio matters only above the limit.
   */
  public static class StepResult
  {
    public double value = 0.0D;
    public double interval = 0.0D;
    public double limit = 0.0D;
    public double ratio = 0.0D;
    
    public StepResult(double value, double interval, double limit, double ratio)
    {
      this.value = value;
      this.interval = interval;
      this.limit = limit;
      this.ratio = ratio;
    }
    
    public double getValue() {
      return value;
    }
    
    public double getInterval() {
      return interval;
    }
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
