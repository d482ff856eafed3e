package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Wrapper around an internal ChartDateValue. Each wrapper registers itself on that value, so the
 * value and its wrapper map one-to-one.
 */
public final class DataUnit
{
  //#region Statics
  public static final int TICKSUNIT = 10000;
  /**
   * Unit constants are in milliseconds. For example, MINUTE = 60 × 1000 and HOUR = 60 × 60000.
   */
  public static final double MILLISECOND = 1;
  public static final double SECOND = 1000;
  public static final double MINUTE = 60000;
  public static final double HOUR = 3600000;
  /**
   * 24 × 3600000 = 86400000.
   */
  public static final double DAY = 86400000;
  /**
   * Fixed 30-day month: 30 × 86400000 = 2592000000.
   */
  public static final double MONTH = 2592000000d;
  /**
   * Fixed 365-day year: 365 × 86400000 = 31536000000.
   */
  public static final double YEAR = 31536000000d;
  /**
   * NaN never compares equal to itself, so test for hidden values with isValueHidden rather than
   * ==.
   */
  public static final double HIDDEN = Double.NaN;
  //#endregion

  //#region Constructors
  public DataUnit()
  {
    this(new ChartDateValue());
  }

  public DataUnit(double value)
  {
    this(new ChartDateValue(value));
  }

  public DataUnit(Date value)
  {
    this(new ChartDateValue(DateTime.Resolver.getNETObject(value)));
  }

  public DataUnit(DataUnit value)
  {
    // Builds a new ChartDateValue from the source's date value instead of sharing the source's
    // internal object, so the copy gets its own back-reference.
    this(new ChartDateValue(ChartDateValue.toDateTimeValue((ChartDateValue)DataUnit.Resolver.getNETObject(value))));
  }

  public DataUnit(TimeSpan value)
  {
    this(new ChartDateValue((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
  }
  //#endregion

  //#region Methods

  /**
   * Gets whether the value is hidden.
   *
   * @return a value indicating whether the value is hidden.
   */
  public boolean isHidden()
  {
    return netUnit.isHidden();
  }
  //#endregion

  //#region Statics
  /**
   * Converts {@link java.util.Date} value to {@link DataUnit}'s double representation.
   */

  public static double dateToDouble(Date date)
  {
    // The Date is first turned into its internal DateTime form, then into the double
    // representation.
    return ChartDateValue.fromDateTime(DateTime.Resolver.getNETObject(date));
  }

  /**
   * Converts {@link DataUnit} to a double value.
   */
  public static double dateToDouble(DataUnit value)
  {
    // Reads the unit as a date value before turning it into a double. Compare with
    // timeSpanToDouble(DataUnit), which reads it as a time span.
    return ChartDateValue.fromDateTime(ChartDateValue.toDateTimeValue((ChartDateValue)DataUnit.Resolver.getNETObject(value)));
  }

  /**
   * Converts {@link DataUnit}'s double representation to {@link java.util.Date}.
   */
  public static Date doubleToDate(double value)
  {
    return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTime(value));
  }

  /**
   * Converts {@link DataUnit}'s double representation to {@link TimeSpan}.
   */
  public static TimeSpan doubleToTimeSpan(double value)
  {
    return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpan(value));
  }

  /**
   * Gets the status of the specified value, whether it is hidden or visible.
   *
   * @return a value, <b>true</b> if the value is hidden; <b>false</b> otherwise.
   */
  public static boolean isValueHidden(double value)
  {
    return ChartDateValue.isHiddenValue(value);
  }

  /**
   * Converts {@link TimeSpan} value to {@link DataUnit}'s double representation.
   */
  public static double timeSpanToDouble(TimeSpan value)
  {
    return ChartDateValue.fromTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value));
  }

  /**
   * Converts {@link DataUnit} to a double value.
   */
  public static double timeSpanToDouble(DataUnit value)
  {
    return ChartDateValue.fromTimeSpan(ChartDateValue.toTimeSpanValue((ChartDateValue)DataUnit.Resolver.getNETObject(value)));
  }
  //#endregion

  //#region Overrides
  public String toString()
  {
    return netUnit.ToString();
  }

  public boolean equals(Object obj)
  {
    return netUnit.Equals(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
  }
  //#endregion

  protected ChartDateValue netUnit = null;
  /**
   * Registers the wrapper/internal type pair when the class loads, before any conversion goes
   * through the registry.
   */
  static
  {
    Resolver.init();
  };

  /**
   * A null argument throws NullPointerException when the back-reference is set. Wrapping a value
   * that already has a wrapper replaces its back-reference with this one.
   */
  public DataUnit(ChartDateValue netUnit)
  {
    this.netUnit = netUnit;
    // This back-reference lets Resolver.getAPIObject hand back this same wrapper instead of
    // building a new one.
    netUnit.mApiObject = this;
    ;
  }

  /**
   * Converts between this wrapper and its internal value. Null maps to null both ways, and any
   * other type throws IllegalArgumentException.
   */
  public static class Resolver
    implements ObjectResolver
  {
    //#region Interop
    public static void init()
    {
      TypeRegistry.register(DataUnit.class, ChartDateValue.class);
    };

    public static Object getNETObject(Object obj)
    {
      if (obj == null)
        return null;
      if (obj instanceof DataUnit)
        return ((DataUnit)obj).netUnit;
      throw new IllegalArgumentException();
    };

    public static Object getAPIObject(Object obj)
    {
      if (obj == null)
        return null;
      // An existing wrapper is reused, so repeated lookups of one internal value give the same
      // DataUnit.
      if (obj instanceof ChartDateValue && ((ChartDateValue)obj).mApiObject != null)
        return ((ChartDateValue)obj).mApiObject;
      if (obj instanceof ChartDateValue)
        return new DataUnit((ChartDateValue)obj);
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
     * Created lazily on first call. The check is not synchronized, so threads racing on the first
     * call may each create an instance, and the last write is kept.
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
