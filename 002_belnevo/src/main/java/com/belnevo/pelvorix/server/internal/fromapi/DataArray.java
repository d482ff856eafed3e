package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.CompactFormulaListener;
import com.belnevo.pelvorix.server.DataUnit;
import com.belnevo.pelvorix.server.IDataArray;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.DataArrayFunctionInvoker;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

public class DataArray {
  public CompactFormulaListener getCompactFormula() {
    // Converts the internal data source into its CompactFormulaListener wrapper through that
    // type's resolver.
    return (CompactFormulaListener) CompactFormulaListener.Resolver.getAPIObject(this.innerDataArray.getDataSource());
  }

  public void setCompactFormula(CompactFormulaListener value) {
    // The listener's internal form is cast to DataArrayFunctionInvoker before setDataSource, so it
    // must be one or null.
    this.innerDataArray.setDataSource((DataArrayFunctionInvoker) CompactFormulaListener.Resolver.getNETObject(value));
  }

  public boolean isNotEmpty() {
    return this.innerDataArray.isReadOnly();
  }

  public boolean isShared() {
    return this.innerDataArray.isShared();
  }

  public void setShared(boolean value) {
    this.innerDataArray.setShared(value);
  }

  public DataArray() {
    this(new com.belnevo.pelvorix.server.internal.Internal.DataArray());
  }

  /**
   * The wrapped internal array, which holds all values; every method here reads or writes through
   * it.
   */
  protected com.belnevo.pelvorix.server.internal.Internal.DataArray innerDataArray;

  static {
    // Registers the wrapper/internal pair with TypeRegistry when the class loads.
    Resolver.init();
  }

  /**
   * Links the internal array back to this wrapper through mApiObject so Resolver.getAPIObject
   * reuses this instance; a null value fails at that write.
   */
  public DataArray(com.belnevo.pelvorix.server.internal.Internal.DataArray value) {
    this.innerDataArray = null;
    this.innerDataArray = value;
    value.mApiObject = this;
  }

  public String toString() {
    return this.innerDataArray.ToString();
  }

  public boolean equals(Object obj) {
    DataArray value = obj instanceof DataArray ? (DataArray) obj : null;
    if (value == null) {
      return false;
    }

    return this.innerDataArray.Equals(value.innerDataArray);
  }

  // Converts between this API wrapper and the internal data array it wraps.
  public static class Resolver implements ObjectResolver {
    private static ObjectResolver resolverInstance = null;

    public static void init() {
      TypeRegistry.register(DataArray.class, com.belnevo.pelvorix.server.internal.Internal.DataArray.class);
    }

    /**
     * Null maps to null and a DataArray to its internal array; anything else throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) {
        return null;
      }

      if (value instanceof DataArray) {
        return ((DataArray) value).innerDataArray;
      }

      throw new IllegalArgumentException();
    }

    /**
     * Hands back the wrapper linked through mApiObject if present, otherwise a new wrapper whose
     * constructor creates that link.
     */
    public static Object getAPIObject(Object value) {
      if (value == null) {
        return null;
      }

      if (value instanceof com.belnevo.pelvorix.server.internal.Internal.DataArray && ((com.belnevo.pelvorix.server.internal.Internal.DataArray) value).mApiObject != null) {
        return ((com.belnevo.pelvorix.server.internal.Internal.DataArray) value).mApiObject;
      }

      if (value instanceof com.belnevo.pelvorix.server.internal.Internal.DataArray) {
        return new DataArray((com.belnevo.pelvorix.server.internal.Internal.DataArray) value);
      }

      throw new IllegalArgumentException();
    }

    public Object getNetObject(Object value) {
      return getNETObject(value);
    }

    public Object getApiObject(Object value) {
      return getAPIObject(value);
    }

    /**
     * Lazily creates one resolver instance and returns it on every later call.
     */
    public static ObjectResolver getResolver() {
      if (resolverInstance == null) {
        resolverInstance = new Resolver();
      }

      return resolverInstance;
    }
  }

  public DataUnit get(int index) {
    return (DataUnit) DataUnit.Resolver.getAPIObject(this.innerDataArray.getItemDataUnit(index));
  }

  public void set(int index, DataUnit value) {
    // The DataUnit's internal form is cast to ChartDateValue before it is stored.
    this.innerDataArray.setItemDataUnit(index, (ChartDateValue) DataUnit.Resolver.getNETObject(value));
  }

  public double getDouble(int index) {
    return ChartDateValue.toDouble(this.innerDataArray.getItemDataUnit(index));
  }

  public Date getDateTime(int index) {
    // The stored value is unwrapped as a date-time and then turned into a java.util.Date by the
    // DateTime resolver.
    return (Date) DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(this.innerDataArray.getItemDataUnit(index)));
  }

  public TimeSpan getTimeSpan(int index) {
    return (TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(this.innerDataArray.getItemDataUnit(index)));
  }

  public void set(int index, double value) {
    this.innerDataArray.setItemDataUnit(index, ChartDateValue.of(value));
  }

  public void set(int index, Date value) {
    // The Date is first converted to its internal date-time through the resolver and then wrapped
    // as a ChartDateValue.
    this.innerDataArray.setItemDataUnit(index, ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
  }

  public void set(int index, TimeSpan value) {
    this.innerDataArray.setItemDataUnit(index, ChartDateValue.wrapTimeSpan(((com.belnevo.sfxnet.System.TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value))));
  }

  /**
   * The two-index forms address a value within the given series; the single-index forms above use
   * the internal one-index accessors.
   */
  public DataUnit get(int seriesIndex, int index) {
    return (DataUnit) DataUnit.Resolver.getAPIObject(this.innerDataArray.getItemDataUnits(seriesIndex, index));
  }

  public void set(int seriesIndex, int index, DataUnit value) {
    this.innerDataArray.setItemDataUnits(seriesIndex, index, (ChartDateValue) DataUnit.Resolver.getNETObject(value));
  }

  public double getDouble(int seriesIndex, int index) {
    return ChartDateValue.toDouble(this.innerDataArray.getItemDataUnits(seriesIndex, index));
  }

  public Date getDateTime(int seriesIndex, int index) {
    return (Date) DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(this.innerDataArray.getItemDataUnits(seriesIndex, index)));
  }

  public TimeSpan getTimeSpan(int seriesIndex, int index) {
    return (TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(this.innerDataArray.getItemDataUnits(seriesIndex, index)));
  }

  public void set(int seriesIndex, int index, double value) {
    this.innerDataArray.setItemDataUnits(seriesIndex, index, ChartDateValue.of(value));
  }

  public void set(int seriesIndex, int index, Date value) {
    this.innerDataArray.setItemDataUnits(seriesIndex, index, ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
  }

  public void set(int seriesIndex, int index, TimeSpan value) {
    this.innerDataArray.setItemDataUnits(seriesIndex, index, ChartDateValue.wrapTimeSpan(((com.belnevo.sfxnet.System.TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value))));
  }

  public void clear() {
    this.innerDataArray.Clear();
  }

  public int getMaxIndex(int seriesIndex) {
    // Returns the internal array's length for the series.
    return this.innerDataArray.getLength(seriesIndex);
  }

  public int getMinIndex(int seriesIndex) {
    // Returns the internal array's offset for the series.
    return this.innerDataArray.getOffset(seriesIndex);
  }

  public void removeSeries(int seriesIndex) {
    this.innerDataArray.removeSeries(seriesIndex);
  }

  public void reorderSeries(int[] order) {
    this.innerDataArray.reorderSeries(order);
  }

  public void setSize(int seriesIndex, int size, boolean clearData) {
    // Passes all three arguments unchanged to the internal setFlag.
    this.innerDataArray.setFlag(seriesIndex, size, clearData);
  }

  public void shiftData(int delta) {
    // delta is passed unchanged to the internal removePoints.
    this.innerDataArray.removePoints(delta);
  }
}
