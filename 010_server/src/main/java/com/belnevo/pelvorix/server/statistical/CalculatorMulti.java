/*
 * Exposes an internal multi-series calculator through plain Java types: its methods box arguments,
 * forward them to the held calculatorMulti and unbox the results. Single series come back as
 * Calculator wrappers, built by Calculator.Resolver.getAPIObject around the internal per-item
 * calculator. Enum arguments are checked against null and turned into internal Underlying values
 * before forwarding. The static block registers the wrapper pairing with TypeRegistry, and
 * Resolver converts between the two types, passing null through.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The wrapping constructor stores the internal reference as given, so wrappers built from one
 * internal object share it.
 */
public class CalculatorMulti
{

  /**
   * Initializes a new instance of the CalculatorMulti class.
   */
  public CalculatorMulti()
  {
    // Builds a fresh internal multi calculator and hands it to the wrapping constructor.
    this(new com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti());
  }

  /**
   * The number of individual Calculator instances.
   */
  public int getCount()
  {
    // The count comes from the internal series count and is read anew on each call.
    return Int32.unbox(this.calculatorMulti.getSeriesCount());
  }

  /**
   * Gets an individual Calculator at the specified index.
   * 
   * @param index Index of the requested Calculator
   * @return Calculator at the specific index
   */
  public Calculator get(int index)
  {
    // A null internal item gives a null Calculator, since getAPIObject passes null through.
    // Otherwise each call returns a new wrapper over the internal item, so setters on it change
    // that item.
    return (Calculator)Calculator.Resolver.getAPIObject(this.calculatorMulti.getItemCalculator(Int32.box(index)));
  }

  /**
   * @param statistic The statistical function to analyze.
   */
  public double get(AnalysisMulti statistic)
  {
    com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying statistic_u;
    // Rejects a statistic that areEqual reports as null with IllegalArgumentException. Otherwise
    // it wraps the AnalysisMulti underlying int for getResult.
    if (com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying.areEqual(statistic, (com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying)null).mValue)
      throw new java.lang.IllegalArgumentException();
    else
      statistic_u = new com.belnevo.pelvorix.server.internal.Statistical.AnalysisMulti.Underlying(AnalysisMulti.getUnderlyingValue(statistic));
    return com.belnevo.sfxnet.System.Double.unbox(this.calculatorMulti.getResult(statistic_u));
  }

  public double performTest(TestMulti testType)
  {
    com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying testType_u;
    if (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying.areEqual(testType, (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying)null).mValue)
      throw new java.lang.IllegalArgumentException();
    else
      testType_u = new com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying(TestMulti.getUnderlyingValue(testType));
    // Calls the same-named internal getResult as get(AnalysisMulti), but with a TestMulti
    // Underlying argument.
    return com.belnevo.sfxnet.System.Double.unbox(this.calculatorMulti.getResult(testType_u));
  }

  public boolean performTest(TestMulti testType, double value)
  {
    com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying testType_u;
    if (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying.areEqual(testType, (com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying)null).mValue)
      throw new java.lang.IllegalArgumentException();
    else
      testType_u = new com.belnevo.pelvorix.server.internal.Statistical.TestMulti.Underlying(TestMulti.getUnderlyingValue(testType));
    // The answer comes from the internal isBelowThreshold method for the converted test and the
    // boxed value.
    return com.belnevo.sfxnet.System.Boolean.unbox(this.calculatorMulti.isBelowThreshold(testType_u, com.belnevo.sfxnet.System.Double.box(value)));
  }

  /**
   * Every method reads through this field, so a wrapper built with null throws
   * NullPointerException on first use.
   */
  protected com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti calculatorMulti = (com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti)null;

  static
  {
    CalculatorMulti.Resolver.init();
  }

  public CalculatorMulti(com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti API)
  {
    // Stores the reference without copying.
    this.calculatorMulti = API;
  }

  @Override
  public java.lang.String toString()
  {
    // The text comes from the internal toNetString and is unboxed to a Java String.
    return com.belnevo.sfxnet.System.String.unbox(this.calculatorMulti.toNetString());
  }

  @Override
  public boolean equals(java.lang.Object value)
  {
    // Non-matching types and null give false. Otherwise the internal netEquals decides.
    com.belnevo.pelvorix.server.statistical.CalculatorMulti v = value instanceof com.belnevo.pelvorix.server.statistical.CalculatorMulti ? (com.belnevo.pelvorix.server.statistical.CalculatorMulti)value : (com.belnevo.pelvorix.server.statistical.CalculatorMulti)null;
    if (v == null)
      return com.belnevo.sfxnet.System.Boolean.unbox(new com.belnevo.sfxnet.System.Boolean(false));
    else
      return com.belnevo.sfxnet.System.Boolean.unbox(this.calculatorMulti.netEquals(v.calculatorMulti));
  }

  /**
   * Maps between this wrapper and the internal multi calculator.
   */
  public static class Resolver extends java.lang.Object
  {
    public static void init()
    {
      TypeRegistry.register(com.belnevo.pelvorix.server.statistical.CalculatorMulti.class, com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti.class);
    }

    public static java.lang.Object getNETObject(java.lang.Object API)
    {
      // Unwraps a wrapper to its internal object. Null maps to null, and other types throw
      // IllegalArgumentException.
      if (API == null)
        return null;
      else if (API instanceof com.belnevo.pelvorix.server.statistical.CalculatorMulti)
        return ((com.belnevo.pelvorix.server.statistical.CalculatorMulti)API).calculatorMulti;
      else
        throw new java.lang.IllegalArgumentException();
    }

    public static java.lang.Object getAPIObject(java.lang.Object NET)
    {
      // Builds a new wrapper on each call around the given internal object.
      if (NET == null)
        return null;
      else if (NET instanceof com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti)
        return new com.belnevo.pelvorix.server.statistical.CalculatorMulti((com.belnevo.pelvorix.server.internal.Statistical.CalculatorMulti)NET);
      else
        throw new java.lang.IllegalArgumentException();
    }
  }
}
