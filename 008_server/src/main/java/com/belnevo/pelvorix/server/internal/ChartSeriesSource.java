/*
 * Declares what a chart data provider must supply: X, Y-from and axis value sets, series and point
 * counts with their minimum, maximum and default limits, labels, per-series attributes and
 * per-item queries. The two nested holders, PointRange and SeriesRange, pair an index with start
 * and end values and are the arguments to getRangeValue and getPositionValue.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface ChartSeriesSource
{
  public abstract DoubleData getXValues();

  public abstract DoubleData getYFromValues();

  public abstract int getSeries();

  public abstract void setSeries(int paramInt);

  public abstract int getPoints();

  public abstract void setPoints(int paramInt);

  public abstract int getMinimumPoints();

  public abstract int getMaximumPoints();

  public abstract int getDefaultPoints();

  public abstract DoubleData getAxisData();

  public abstract boolean hasLabels();

  public abstract LabelCollection getLabels();

  public abstract SeriesAttributesCollection getSeriesAttributes();

  public abstract LabelList getItemCollection(boolean paramBoolean);

  public abstract double getPositionValue(SeriesRange paramSeriesRange);

  public abstract double getRangeValue(PointRange paramPointRange);

  public abstract boolean hasItem(int paramInt1, int paramInt2);

  public abstract int getPointStyle(int paramInt);

  public abstract int getItemType(int paramInt);

  public abstract void clearItems();

  public abstract void refresh();

  public static class AsObject
  {
    /**
     * Returns a new PelvoRix_WebForms assembly object on each call.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }

  /**
   * Mutable holder for getRangeValue; the constructor sets all three fields and does not check
   * that start is at most end.
   */
  public static class PointRange
  {
    public int pointIndex = 0;
    public double start = 0.0D;
    public double end = 0.0D;

    public PointRange(int paramInt, double paramDouble1, double paramDouble2)
    {
      this.pointIndex = paramInt;
      this.start = paramDouble1;
      this.end = paramDouble2;
    }
  }

  /**
   * Same shape as PointRange, used as the argument to getPositionValue.
   */
  public static class SeriesRange
  {
    public int index = 0;
    public double start = 0.0D;
    public double end = 0.0D;

    public SeriesRange(int paramInt, double paramDouble1, double paramDouble2)
    {
      this.index = paramInt;
      this.start = paramDouble1;
      this.end = paramDouble2;
    }
  }
}
