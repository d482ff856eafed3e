/*
 * Stores chart values as a grid of series rows by point columns for a ChartDataSource owner, with
 * a shared mode in which one row serves every series. Reads go through getValue, which maps the
 * point through the owner. Writes go through setValue, which lets the owner prepare the point,
 * allocate storage and hear of the change. resize, reorder, removeSeries, shiftPoints and
 * removePoints reshape the grid in place. handleChange moves the array and flags to and from a
 * property bag and then recounts series and points from the array.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.MathUtil;

public class DataArray extends com.belnevo.sfxnet.System.Object implements ChangeListener, ValueGrid
{
  public DataArray()
  {
    this.formulas = CompactFormulas.createLastFormula();
  }

  public DataArray(ChartDataSource aOwner, boolean aIsXvalue)
  {
    this();
    this.owner = aOwner;
    this.isXValue = aIsXvalue;
    // X-value arrays start shared, so every series reads a single row of X values.
    this.shared = this.isXValue;
  }

  public ChartDataSource getOwner()
  {
    return this.owner;
  }

  public void setOwner(ChartDataSource value)
  {
    this.owner = value;
  }

  public boolean hasData()
  {
    return this.data != null;
  }

  // DoubleData's names: the values are valid, and can be set, once storage is allocated.
  public boolean isValid() { return hasData(); }
  public boolean isEditable() { return hasData(); }

  public ValueFunctionInvoker getFormulas()
  {
    return this.formulas;
  }

  public void setFormulas(ValueFunctionInvoker newFormulas)
  {
    this.formulas = newFormulas;
  }

  public boolean isShared()
  {
    return this.shared;
  }

  /**
   * If data already exists, turning sharing on cuts it down to one series (row 0 kept). The point
   * count stays the same.
   */
  public void setShared(boolean aValue)
  {
    this.shared = aValue;
    if (aValue && this.data != null)
    {
      resize(1, this.pointCount, true);
    }
  }

  public double getValue(int series, int point)
  {
    // Reading before any storage exists throws, while an allocated array read out of range does
    // not.
    if (data == null)
    {
      throw new ArgumentException("series");
    }
    if (this.shared)
    {
      series = 0;
    }
    // out of range reads give the empty marker
    if ((series >= this.seriesCount) || (point >= this.pointCount))
    {
      return 1E108;
    }
    // The range test uses the raw point, but the slot read is owner.getPointIndex(point), so the
    // owner decides the actual column.
    return this.data[series][this.owner.getPointIndex(point)];
  }

  public void setValue(int series, int point, double aValue)
  {
    // Writing any series above 0 turns sharing off, so that series can hold its own row.
    if (series > 0)
    {
      this.shared = false;
    }

    // The owner maps the point and is asked to allocate storage. If data is still null afterwards,
    // the write is skipped, but onValueChanged is still called.
    int thisPointIndex = this.owner.preparePoint(point);

    this.owner.ensureAllocated(this, series, thisPointIndex);

    if (this.data != null)
      this.data[series][thisPointIndex] = aValue;

    this.owner.onValueChanged(series, thisPointIndex, this.isXValue, aValue);
  }

  public double getItemDouble(int point)
  {
    return getValue(0, point);
  }

  public void setItemDouble(int point, double value)
  {
    setValue(0, point, value);
  }

  public void handleChange(boolean deferCounts, ChartPropertyBag properties)
  {
    // The current array is wrapped and offered under "Data", and whatever the bag returns replaces
    // it, null included.
    this.data = (double[][]) Array.unwrap((Array) properties.resolveValue("Data", Array.wrap(this.data), null, 32));

    ChartPropertyBag.BooleanProperty boolValue = new ChartPropertyBag.BooleanProperty("IsXValue", this.isXValue, false);
    properties.setBooleanProperty(boolValue);
    this.isXValue = boolValue.value;

    boolValue = new ChartPropertyBag.BooleanProperty("Shared", this.shared, false);
    properties.setBooleanProperty(boolValue);
    this.shared = boolValue.value;

    if (!deferCounts)
    {
      // With deferCounts the counts stay as they were even if the array changed. Otherwise they
      // come from the array, with the point count taken from row 0 only; for example, a 3 by 10
      // array gives 3 series and 10 points.
      if ((this.data == null) || (this.data.length <= 0))
      {
        this.pointCount = (this.seriesCount = 0);
      }
      else
      {     
        this.seriesCount = this.data.length;
        this.pointCount = (this.data[0]).length;
      }
    }
  }

  public void resize(int newSeriesCount, int newPointCount, boolean fillEmpty)
  {
    if (this.shared)
    {
      // A shared array always keeps a single row, whatever count is asked for.
      newSeriesCount = 1;
    }

    if ((this.seriesCount == newSeriesCount) && (this.pointCount == newPointCount))
    {
      return;
    }

    double[][] arrays = this.data;
    this.data = new double[newSeriesCount][];

    int i = 0;

    if (arrays != null)
    {
      // Only the first min(old, new) rows survive. When the point count changes, each kept row is
      // copied into a new array of the new length, and the added tail is set to 1E108 with
      // fillEmpty and left at 0.0 without it. Example: 2 by 3 grown to 3 by 5 with fillEmpty keeps
      // points 0 to 2 of rows 0 and 1, marks points 3 and 4, and marks all of row 2.
      i = MathUtil.min(newSeriesCount, this.seriesCount);
      final int count = MathUtil.min(newPointCount, this.pointCount);

      if (newPointCount != this.pointCount)
      {
        for (int sr = 0; sr < i; sr++)
        {
          this.data[sr] = new double[newPointCount];
          for (int pt = 0; pt < count; pt++)
          {
            this.data[sr][pt] = arrays[sr][pt];
          }
          if (fillEmpty)
          {
            for (int pt = count; pt < newPointCount; pt++)
            {
              this.data[sr][pt] = 1E108;
            }
          }
        }
      }
      else
      {
        for (int sr = 0; sr < i; sr++)
        {
          // With the same point count, kept rows are reused by reference rather than copied.
          this.data[sr] = arrays[sr];
        }
      }
    }

    // Rows past the kept ones are new, filled with 1E108 when fillEmpty is set and left at 0.0
    // otherwise.
    for (int sr = i; sr < newSeriesCount; sr++)
    {
      this.data[sr] = new double[newPointCount];
      if (fillEmpty)
      {
        for (int pt = 0; pt < newPointCount; pt++)
        {
          this.data[sr][pt] = 1E108;
        }
      }
    }

    this.seriesCount = newSeriesCount;
    this.pointCount = newPointCount;
  }

  public void reorder(int[] newOrder)
  {
    if ((this.data == null) || (this.shared))
    {
      return;
    }
    double[][] old = this.data;
    this.data = new double[this.seriesCount][];
    for (int r = 0; r < this.seriesCount; r++)
    {
      // Row r takes old row newOrder[r], so newOrder needs at least seriesCount entries, and a
      // repeated index makes two rows share one array.
      this.data[r] = old[newOrder[r]];
    }
  }

  public void removeSeries(int index)
  {
    // An index past the end does nothing; otherwise later rows move up by one, and pointCount is
    // unchanged.
    if (index >= this.seriesCount)
    {
      return;
    }
    double[][] old = this.data;
    this.data = new double[(this.seriesCount - 1)][];
    for (int r = 0; r < index; r++)
    {
      this.data[r] = old[r];
    }
    for (int r = index + 1; r < this.seriesCount; r++)
    {
      this.data[(r - 1)] = old[r];
    }
    this.seriesCount -= 1;
  }

  public void shiftPoints(int shift)
  {
    int max = this.owner.getPoints();
    if (this.data == null)
    {
      return;
    }
    for (int r = 0; r < this.seriesCount; r++)
    {
      // Runs from the top down, so each source slot is read before it is overwritten, and slots
      // below shift keep their old values. Example: shift 2 with 5 points moves slots 2, 1 and 0
      // into 4, 3 and 2, leaving 0 and 1 as they were.
      for (int i = max - 1; i >= shift; i--)
      {
        this.data[r][i] = this.data[r][(i - shift)];
      }
    }
  }

  /**
   * Moves values down by count within the owner's point count; the last count slots take the
   * empty marker. Example: with count 2 and 5 points, slots 0, 1 and 2 take 2, 3 and 4.
   */
  public void removePoints(int count)
  {
    int max = this.owner.getPoints();
    if (this.data == null)
    {
      return;
    }
    for (int r = 0; r < this.seriesCount; r++)
    {
      // Runs upward, so each source i + count is read before its own turn to be overwritten.
      for (int i = 0; i < max; i++)
      {
        this.data[r][i] = (i + count < max) ? this.data[r][i + count] : 1E108;
      }
    }
  }

  public void Clear()
  {
    // Afterwards hasData, isValid and isEditable all report false until storage is allocated
    // again.
    this.seriesCount = (this.pointCount = 0);
    this.data = ((double[][])null);
  }

  private ChartDataSource owner = null;
  private double[][] data = (double[][])null;
  private boolean isXValue = false;
  private ValueFunctionInvoker formulas = null;
  private int seriesCount = 0;
  private int pointCount = 0;
  /**
   * When true, getValue reads row 0 for every series, resize keeps one row and reorder does
   * nothing.
   */
  private boolean shared = false;

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object pObj)
  {
    // Copies field by field, so the data array itself is shared, and writes through one DataArray
    // show in the other.
    super.assign((DataArray)pObj);
    this.owner = ((DataArray)pObj).owner;
    this.data = ((DataArray)pObj).data;
    this.isXValue = ((DataArray)pObj).isXValue;
    this.formulas = ((DataArray)pObj).formulas;
    this.seriesCount = ((DataArray)pObj).seriesCount;
    this.pointCount = ((DataArray)pObj).pointCount;
    this.shared = ((DataArray)pObj).shared;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }

}
