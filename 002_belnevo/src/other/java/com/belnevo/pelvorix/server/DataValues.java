package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;
import java.util.List;

/**
 * Represents a two-dimensional array of chart values, complex indexing,
 * node flag storage, event flag storage.
 */
public final class DataValues
{
  //#region Properties

  /**
   * Gets or sets a property, which indicates that the values vector allocates extra memory space for further modification operations.
   */
  public boolean isAggressiveAllocation()
  {
    return netValues.isAggressiveAllocation();
  }

  public void setAggressiveAllocation(boolean value)
  {
    netValues.setAggressiveAllocation(value);
  }

  /**
   * Gets or sets a property, which indicates that the values vector is compacted.
   */
  public boolean isCompacted()
  {
    return netValues.isReadOnly();
  }

  /**
   * Gets or sets the value, which the vector records are combined by.
   */
  public DataUnit getCompactedBy()
  {
    return (DataUnit)DataUnit.Resolver.getAPIObject(netValues.getIndexer());
  }

  /**
   * Stores the wrapper's own internal value, not a copy. A null DataUnit passes null through.
   */
  public void setCompactedBy(DataUnit value)
  {
    netValues.setCompactedBy((ChartDateValue)DataUnit.Resolver.getNETObject(value));
  }

  /**
   * The getCompactedBy variants read the same stored indexer and differ only in the type they
   * convert it to.
   */
  public double getCompactedByDouble()
  {
    return ChartDateValue.toDouble(netValues.getIndexer());
  }

  public Date getCompactedByDateTime()
  {
    return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(netValues.getIndexer()));
  }

  public TimeSpan getCompactedByTimeSpan()
  {
    return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(netValues.getIndexer()));
  }

  /**
   * Each setCompactedBy overload wraps its argument differently: a plain number through of, a Date
   * through wrapDateTime, a TimeSpan through wrapTimeSpan.
   */
  public void setCompactedBy(double value)
  {
    netValues.setCompactedBy(ChartDateValue.of(value));
  }

  public void setCompactedBy(Date value)
  {
    netValues.setCompactedBy(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
  }

  public void setCompactedBy(TimeSpan value)
  {
    netValues.setCompactedBy(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
  }

  /**
   * Gets or sets a property, which indicates that the chart series or data point must be hidden.
   */
  public boolean isInitializeHidden()
  {
    return netValues.isInitializeHidden();
  }

  public void setInitializeHidden(boolean value)
  {
    netValues.setInitializeHidden(value);
  }

  /**
   * Gets or sets a property, which indicates that the series must be interpolated by a curve.
   */
  public boolean isInterpolateHidden()
  {
    return netValues.hasValues();
  }

  public void setInterpolateHidden(boolean value)
  {
    netValues.setInterpolateHidden(value);
  }

  public List<String> getLabels()
  {
    // Series names are converted element by element with the shared String resolver.
    return (List<String>)IList.Resolver.toApiList(netValues.getSeriesNames(), com.belnevo.sfxnet.System.String.Resolver.getResolver());
  }

  /**
   * Gets or sets number of values in each series.
   */
  public int getPoints()
  {
    return netValues.getPoints();
  }

  /**
   * Point and series counts are passed straight to the internal values object. Any range checks
   * happen there.
   */
  public void setPoints(int value)
  {
    netValues.setPoints(value);
  }

  /**
   * Gets or sets number of series.
   */
  public int getSeries()
  {
    return netValues.getSeries();
  }

  public void setSeries(int value)
  {
    netValues.setSeries(value);
  }

  /**
   * Gets the vector indexer.
   */
  public IDataArray getX()
  {
    // Each call resolves the internal array through IDataArray's resolver.
    return (IDataArray)IDataArray.Resolver.getAPIObject(netValues.getXArray());
  }

  /**
   * Gets the vector min. values.
   */
  public IDataArray getY()
  {
    return (IDataArray)IDataArray.Resolver.getAPIObject(netValues.getYArray());
  }

  /**
   * Gets the vector max. values.
   */
  public IDataArray getYFrom()
  {
    return (IDataArray)IDataArray.Resolver.getAPIObject(netValues.getYFromArray());
  }
  //#endregion

  //#region Indexers

  /**
   * Gets the indexer object at the specified position in the vector.
   */
  public DataUnit get(int point, int series)
  {
    // Indexers take the point first and the series second. The returned DataUnit is the cached
    // wrapper when the internal value already has one.
    return (DataUnit)DataUnit.Resolver.getAPIObject(netValues.getValue(point, series));
  }

  /**
   * Sets the indexer object at the specified position in the vector.
   */
  public void set(int point, int series, DataUnit value)
  {
    // The DataUnit's internal value itself is stored, not a copy. A null value passes null
    // through.
    netValues.setValue(point, series, (ChartDateValue)DataUnit.Resolver.getNETObject(value));
  }

  /**
   * Gets the min. value at the specified position in the vector.
   */
  public double getDouble(int point, int series)
  {
    // getDouble, getDateTime and getTimeSpan read the same cell and convert it to different types.
    return ChartDateValue.toDouble(netValues.getValue(point, series));
  }

  /**
   * Returns a value represented as a <see cref="System.DateTime"/> value at the specified position.
   */
  public Date getDateTime(int point, int series)
  {
    return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(netValues.getValue(point, series)));
  }

  /**
   * Returns a value represented as a <see cref="System.TimeSpan"/> value at the specified position.
   */
  public TimeSpan getTimeSpan(int point, int series)
  {
    return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(netValues.getValue(point, series)));
  }

  /**
   * Sets the min. value at the specified position in the vector.
   */
  public void set(int point, int series, double value)
  {
    // A plain number is wrapped through of. The Date and TimeSpan overloads below use wrapDateTime
    // and wrapTimeSpan instead.
    netValues.setValue(point, series, ChartDateValue.of(value));
  }

  /**
   * Sets the <see cref="System.DateTime"/> value at the specified position.
   */
  public void set(int point, int series, Date value)
  {
    netValues.setValue(point, series, ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
  }

  /**
   * Sets the <see cref="System.TimeSpan"/> value at the specified position.
   */
  public void set(int point, int series, TimeSpan value)
  {
    netValues.setValue(point, series, ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
  }
  //#endregion

  //#region Methods

  /**
   * Clears the values vector.
   */
  public void clear()
  {
    netValues.Clear();
  }

  /**
   * Commits changes after multiple modifications.
   *
   * @return a value indicating whether the structure of the collection changed
   */
  public boolean commitChanges()
  {
    return netValues.isFull();
  }

  /**
   * Combines values' records with the specified cluster size.
   *
   * @param clusterSize
   *           a {@link DataUnit} object which determines the cluster size (grouping range) for combining the vector with.
   */
  public void compact(DataUnit clusterSize)
  {
    // A null clusterSize reaches compactTo as null.
    netValues.compactTo((ChartDateValue)DataUnit.Resolver.getNETObject(clusterSize));
  }

  /**
   * Combines values' records with the specified cluster size.
   *
   * @param clusterSize
   *           a double value that determines the cluster size (grouping range) for combining the vector with.
   */
  public void compact(double clusterSize)
  {
    // The numeric compact overloads wrap their argument the same way as the matching set
    // overloads.
    netValues.compactTo(ChartDateValue.of(clusterSize));
  }

  /**
   * Combines values' records with the specified cluster size.
   *
   * @param clusterSize
   *           a {@link Date} value that determines the cluster size (grouping range) for combining the vector with.
   */
  public void compact(Date clusterSize)
  {
    netValues.compactTo(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(clusterSize)));
  }

  /**
   * Combines values' records with the specified cluster size.
   *
   * @param clusterSize
   *           a {@link TimeSpan} value that determines the cluster size (grouping range) for combining the vector with.
   */
  public void compact(TimeSpan clusterSize)
  {
    netValues.compactTo(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(clusterSize)));
  }

  /**
   * Recalculates the min and max values.
   */
  public void recalculateScale()
  {
    netValues.normalize();
  }

  /**
   * Removes a series.
   */
  public void removeSeries(int index)
  {
    netValues.removeSeries(index);
  }

  /**
   * Resets the CompactedBy property.
   */
  public void resetCompactedBy()
  {
    netValues.resetCompactedBy();
  }

  /**
   * Resets the flags.
   */
  public void resetFlags()
  {
    netValues.clearFlags();
  }

  /**
   * Undoes the last combining operation (returns last cluster size).
   */
  public void undoCompact()
  {
    netValues.clearCompacted();
  }
  //#endregion

  //#region Overrides
  public String toString()
  {
    return netValues.ToString();
  }

  public boolean equals(Object obj)
  {
    // Null or any other type gives false. Otherwise the two internal objects are compared.
    DataValues o = obj instanceof DataValues ? (DataValues)obj : null;
    if (o == null)
      return false;
    return netValues.Equals(o.netValues);
  }
  //#endregion

  protected com.belnevo.pelvorix.server.internal.DataValues netValues = null;
  static
  {
    // Registers the wrapper/internal pair when the class loads.
    Resolver.init();
  };

  /**
   * Sets the back-reference so the resolver returns this wrapper for the same internal object. A
   * null argument throws NullPointerException.
   */
  public DataValues(com.belnevo.pelvorix.server.internal.DataValues netValues)
  {
    this.netValues = netValues;
    netValues.mApiObject = this;;
  }

  /**
   * Same mapping rules as the other resolvers: null maps to null, an existing wrapper is reused,
   * and a foreign type throws IllegalArgumentException.
   */
  public static class Resolver
    implements ObjectResolver
  {
    //#region Interop
    public static void init()
    {
      TypeRegistry.register(DataValues.class, com.belnevo.pelvorix.server.internal.DataValues.class);
    };

    public static Object getNETObject(Object obj)
    {
      if (obj == null)
        return null;
      if (obj instanceof DataValues)
        return ((DataValues)obj).netValues;
      throw new IllegalArgumentException();
    };

    public static Object getAPIObject(Object obj)
    {
      if (obj == null)
        return null;
      // Reusing the cached wrapper keeps a single DataValues per internal object.
      if (obj instanceof com.belnevo.pelvorix.server.internal.DataValues && ((com.belnevo.pelvorix.server.internal.DataValues)obj).mApiObject != null)
        return ((com.belnevo.pelvorix.server.internal.DataValues)obj).mApiObject;
      if (obj instanceof com.belnevo.pelvorix.server.internal.DataValues)
        return new DataValues((com.belnevo.pelvorix.server.internal.DataValues)obj);
      throw new IllegalArgumentException();
    };

    public Object getNetObject(Object va)
    {
      return getNETObject(va);
    };

    public Object getApiObject(Object va)
    {
      return getAPIObject(va);
    };

    private static ObjectResolver instance = null;
    /**
     * Lazy and unsynchronized, like the other resolvers.
     */
    public static ObjectResolver getResolver()
    {
      if (instance == null)
      {
        instance = new Resolver();
      };
      return instance;
    };
    //#endregion
  };
}
