package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotSupportedException;

/**
 * The version-8 painter's data (IData, the plot context's dataSource) on the version-7 core's values
 * (DataValues): the Y, X and Y-from grids, the counts, the labels, hidden values and the real-time
 * buffer. The version-7 core keeps no base values (an empty grid stands for them) and no data
 * elements or resets of its own: its Y values stand for the data element (read-only); asking for the others is refused.
 */
public final class PlotData extends com.belnevo.sfxnet.System.Object implements IData
{
  private final DataValues values;
  private final DoubleData baseValues = new DataArray();

  public PlotData(DataValues values)
  {
    this.values = values;
  }

  public boolean hasValues() { return values.getYValues().hasData(); }

  public int getPoints() { return values.getPoints(); }

  public void setPoints(int value) { values.setPoints(value); }

  public int getPointCountX() { return values.getXValues().hasData() ? values.getPoints() : 0; }

  public int getPointCountY() { return values.getPoints(); }

  public int getCapacity() { return values.getRealTimeCapacity(); }

  public int getSeries() { return values.getSeries(); }

  public void setSeries(int index) { values.setSeries(index); }

  public IDataElement getElement() { return element; }

  /**
   * The Y values as the version-8 data element, read-only: a series' offset and length are the points of its
   * smallest and largest value (hidden values left out), as the painter reads a series' range from them.
   */
  private final IDataElement element = new IDataElement()
  {
    public DataArrayFunctionInvoker getDataSource() { return null; }
    public void setDataSource(DataArrayFunctionInvoker value) { throw new NotSupportedException("IDataElement.setDataSource"); }
    public boolean isReadOnly() { return true; }
    public boolean isShared() { return false; }
    public void setShared(boolean value) { throw new NotSupportedException("IDataElement.setShared"); }
    public double getItemDouble(int index) { throw new NotSupportedException("IDataElement.getItemDouble"); }
    public void setItemDouble(int index, double value) { throw new NotSupportedException("IDataElement.setItemDouble"); }
    public double getValueAt(int series, int point) { return values.getYValues().getValue(series, point); }
    public void setValueAt(int series, int point, double value) { throw new NotSupportedException("IDataElement.setValueAt"); }
    public void Clear() { throw new NotSupportedException("IDataElement.Clear"); }
    public int getLength(int series) { return extreme(series, 1); }
    public int getOffset(int series) { return extreme(series, -1); }
  };

  /** The point of series' largest (sign 1) or smallest (sign -1) shown value; 0 when none is shown. */
  private int extreme(int series, int sign)
  {
    int found = 0;
    double best = Double.NaN;
    for (int point = 0; point < values.getPoints(); point++)
    {
      double value = values.getYValues().getValue(series, point);
      if (!DataValues.isEmpty(value) && (Double.isNaN(best) || sign * (value - best) > 0))
      {
        best = value;
        found = point;
      }
    }
    return found;
  }

  /** The Y values, which version 8's data gives here (DataValues.getElementEx); a series' statistics read them. */
  public IDataElement getElementEx() { return element; }

  public IDataElement getStaticElement() { throw new NotSupportedException("IData.getStaticElement"); }

  /** Each series stands alone in version 7: it starts and ends at its own index. */
  public int getSeriesStart(int index) { return index; }

  public int getSeriesEnd(int index) { return index; }

  public int getSeriesSize(int index) { return 1; }

  public double getValueRange(ValueRange vr) { throw new NotSupportedException("IData.getValueRange"); }

  public ILabelCollection getLabels() { return values.getLabels(); }

  /** The sum of series avr.index's values; start and end receive the smallest and the largest (hidden values left out). */
  public double getAxisRange(AxisValueRange avr)
  {
    double sum = 0.0;
    avr.start = Double.MAX_VALUE;
    avr.end = -Double.MAX_VALUE;
    for (int point = 0; point < values.getPoints(); point++)
    {
      double value = values.getYValues().getValue(avr.index, point);
      if (DataValues.isEmpty(value))
        continue;
      sum += value;
      avr.start = Math.min(avr.start, value);
      avr.end = Math.max(avr.end, value);
    }
    return sum;
  }

  public ILabelCollection getLabelsFor(boolean horizontal) { return values.getLabels(); }

  public boolean isPointVisible(int point, int series) { return !isHidden(series, point); }

  public void resetData() { throw new NotSupportedException("IData.resetData"); }

  public void clearCache() { throw new NotSupportedException("IData.clearCache"); }

  public DoubleData getValues() { return values.getYValues(); }

  public DoubleData getXValues() { return values.getXValues(); }

  public DoubleData getIniValues() { return values.getYFromValues(); }

  public DoubleData getBaseValues() { return baseValues; }

  public int getCurrentPoint() { return values.getRealTime().getBufferHead(); }

  public int mapPoint(int point) { return values.mapRealTimeIndex(point); }

  public boolean isInterpolated() { return values.isInterpolateHidden(); }

  public boolean isHidden(int series, int point) { return DataValues.isEmpty(values.getYValues().getValue(series, point)); }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  /** The version-7 values this data stands on (a custom study's handler takes them). */
  public DataValues getDataValues() { return values; }
}
