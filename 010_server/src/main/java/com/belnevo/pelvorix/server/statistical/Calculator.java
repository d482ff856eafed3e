/*
 * Exposes an internal statistical calculator through plain Java doubles and booleans: its methods
 * box arguments into sfxnet types, forward them to the held internal calculator and unbox the
 * result. Its one field, calculator, is set by the wrapping constructor near the end of the class.
 * The three data constructors reach that constructor through this(...) after building a fresh
 * internal instance. Three nested classes wrap the internal Spec, Projection and Bounds objects,
 * and their Resolvers unwrap them before they reach the calculator. Every static block registers
 * its wrapper-to-internal pairing with TypeRegistry when its class initializes, and every Resolver
 * converts both ways, passing null through unchanged.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The wrapping constructor stores the internal reference as given, so wrappers over the same
 * internal object share it, and a setter called through one is seen by the others.
 */
public class Calculator
{

  /**
   * Initializes a new instance of the Calculator class
   */
  public Calculator()
  {
    // The no-argument, data and data-plus-dataX constructors all end in the wrapping constructor,
    // so the field always holds a newly built internal calculator that no other wrapper shares
    // yet.
    this(new com.belnevo.pelvorix.server.internal.Statistical.Calculator());
  }

 /**
  * Initializes a new instance of the Calculator class
  */
  public Calculator(double[] data)
  {
    // The samples are converted first because the internal constructor takes boxed Double arrays.
    // A null array throws NullPointerException inside that conversion, before any internal object
    // is built.
    this(new com.belnevo.pelvorix.server.internal.Statistical.Calculator(Calculator_Parameters(data)));
  }

  /**
   * Initializes a new instance of the Calculator class
   */
  public Calculator(double[] data, double[] dataX)
  {
    // Converts data and then dataX, each into its own boxed array, and passes them to the internal
    // constructor in that order.
    this(new com.belnevo.pelvorix.server.internal.Statistical.Calculator(Calculator_Parameters(data), Calculator_Parameters(dataX)));
  }

  /**
   * Converts the given values into boxed values for the internal calculator.
   */
  public static com.belnevo.sfxnet.System.Double[] Calculator_Parameters(double[] data)
  {
    // The result has the same length and order as the input. For {1.5, 2.0} it holds boxed 1.5 at
    // index 0 and boxed 2.0 at index 1. An empty input gives an empty array without entering the
    // loop.
    com.belnevo.sfxnet.System.Double [] param_data = new com.belnevo.sfxnet.System.Double[data.length];
    {
      Int32 i = new Int32(0);
      // lessThan yields a boxed boolean whose mValue drives the loop, and i.mValue is the plain
      // int used as the index.
      for (; Int32.lessThan(i, new Int32(data.length)).mValue; Int32.increment(i))
      {
        param_data[i.mValue] = com.belnevo.sfxnet.System.Double.box(data[i.mValue]);
      }
    }
    return param_data;
  }

  /**
   * Get/Set the upper specification limit
   */
  public double getUsl()
  {
    // The limit is read from the internal calculator on every call, so it reflects the latest
    // setUsl made through any wrapper sharing that calculator. Nothing is cached here.
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.getUsl());
  }

  public void setUsl(double value)
  {
    // Boxes the value and passes it straight to the internal calculator, with no range check in
    // this wrapper.
    this.calculator.setUsl(com.belnevo.sfxnet.System.Double.box(value));
  }

  /**
   * Lower specification limit
   */
  public double getLsl()
  {
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.getLsl());
  }

  public void setLsl(double value)
  {
    // Like setUsl, this only boxes and forwards. Any relation between the two limits is left to
    // the internal calculator.
    this.calculator.setLsl(com.belnevo.sfxnet.System.Double.box(value));
  }

  /**
   * Sigma value
   */
  public double getSigma()
  {
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.getSigma());
  }

  public void setSigma(double value)
  {
    // Boxes and forwards. getSigma reads the value back from the same internal object.
    this.calculator.setSigma(com.belnevo.sfxnet.System.Double.box(value));
  }

  /**
   * Gets the data entered by client in an array of double values.
   * 
   * @return Array of double values in the order entered by client.
   */
  public double[] getData()
  {
    // Copies the internal values into a new primitive array in the order getValues gives them, so
    // writing to the returned array does not change the calculator.
    com.belnevo.sfxnet.System.Double [] items = this.calculator.getValues();
    double [] rawData = new double[items.length];
    {
      Int32 j = new Int32(0);
      for (; Int32.lessThan(j, new Int32(items.length)).mValue; Int32.increment(j))
      {
        rawData[j.mValue] = com.belnevo.sfxnet.System.Double.unbox(items[j.mValue]);
      }
    }
    return rawData;
  }

  /**
   * Independent variable data
   */
  public double[] getDataX()
  {
    // Unlike getData, this reads the internal weights array, with the same element-by-element
    // unboxing into a fresh array.
    com.belnevo.sfxnet.System.Double [] items = this.calculator.getWeights();
    double [] rawData = new double[items.length];
    {
      Int32 j = new Int32(0);
      for (; Int32.lessThan(j, new Int32(items.length)).mValue; Int32.increment(j))
      {
        rawData[j.mValue] = com.belnevo.sfxnet.System.Double.unbox(items[j.mValue]);
      }
    }
    return rawData;
  }

  /**
  * Calculates the analysis of the given statistical function.
  * 
  * @param statistic The statistical function to analyze.
  * @return A double value which represents the calculation of the given statistical function.
  */
  public double get(Analysis statistic)
  {
    com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying statistic_u;
    // A statistic that areEqual reports as equal to null is rejected with IllegalArgumentException
    // before anything reaches the calculator. Otherwise its int from Analysis.getUnderlyingValue
    // is wrapped in the internal Underlying type.
    if (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying.areEqual(statistic, (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying)null).mValue)
      throw new java.lang.IllegalArgumentException();
    else
      statistic_u = new com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying(Analysis.getUnderlyingValue(statistic));
    // The internal statistic comes back boxed and is unboxed here to a primitive double.
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.getStatistic(statistic_u));
  }

  public double calculateRegression(double value)
  {
    // The result is whatever the internal trend method returns for the boxed input.
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.trend(com.belnevo.sfxnet.System.Double.box(value)));
  }

  public double calculateZScore(double value)
  {
    // Goes to the internal upperDistance method. calculateZScoreInverse uses lowerDistance in the
    // same way.
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.upperDistance(com.belnevo.sfxnet.System.Double.box(value)));
  }

  public double calculateZScoreInverse(double value)
  {
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.lowerDistance(com.belnevo.sfxnet.System.Double.box(value)));
  }

  public void calculateMeanInterval(CalculateMeanInterval_Double_Double_r_Double_r meanInterval)
  {
    // Resolver.getNETObject unwraps the wrapper to its Spec. A null argument reaches applyLimits
    // as null.
    this.calculator.applyLimits((com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec)CalculateMeanInterval_Double_Double_r_Double_r.Resolver.getNETObject(meanInterval));
  }

  public void calculateVarianceInterval(CalculateVarianceInterval_Double_Double_r_Double_r varianceInterval)
  {
    // Same unwrap as calculateMeanInterval, but the Projection inside is handed to the internal
    // project method.
    this.calculator.project((com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection)CalculateVarianceInterval_Double_Double_r_Double_r.Resolver.getNETObject(varianceInterval));
  }

  public void calculateStandardDeviationInterval(CalculateStandardDeviationInterval_Double_Double_r_Double_r standardDeviationInterval)
  {
    // Hands the unwrapped Bounds to the internal bound method. A null argument arrives there as
    // null.
    this.calculator.bound((com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds)CalculateStandardDeviationInterval_Double_Double_r_Double_r.Resolver.getNETObject(standardDeviationInterval));
  }

  /**
  * Performs the specified test on the statistical data.
  * 
  * @param testType A value of the TestType enumeration.
  * @return A double value with the result of the performed test.
  */
  public double performTest(Test testType)
  {
    com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying testType_u;
    // Same null guard and enum conversion as get(Analysis), here using the Test enum's underlying
    // int.
    if (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying.areEqual(testType, (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying)null).mValue)
      throw new java.lang.IllegalArgumentException();
    else
      testType_u = new com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying(Test.getUnderlyingValue(testType));
    return com.belnevo.sfxnet.System.Double.unbox(this.calculator.getTestValue(testType_u));
  }

  /**
  * Calculates the result of a performing test and compares the result with a specified real value.
  * 
  * @param testType A value of the TestType enumeration.
  * @param value A double value which represents the test.
  * @return The result of the comparison.
  */
  public boolean performTest(Test testType, double value)
  {
    com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying testType_u;
    if (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying.areEqual(testType, (com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying)null).mValue)
      throw new java.lang.IllegalArgumentException();
    else
      testType_u = new com.belnevo.pelvorix.server.internal.Statistical.Test.Underlying(Test.getUnderlyingValue(testType));
    // Returns the unboxed answer of the internal passes method for the converted test and the
    // boxed value.
    return com.belnevo.sfxnet.System.Boolean.unbox(this.calculator.passes(testType_u, com.belnevo.sfxnet.System.Double.box(value)));
  }

  /**
   * Holds one internal Spec. Callers build this wrapper and pass it to calculateMeanInterval,
   * which unwraps it.
   */
  public static class CalculateMeanInterval_Double_Double_r_Double_r
  {
    public CalculateMeanInterval_Double_Double_r_Double_r(double pLowerBound, double pUpperBound, double pMeanBound)
    {
      // Boxes the three values and passes them to the Spec constructor in parameter order: lower,
      // upper, mean.
      this(new com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec(com.belnevo.sfxnet.System.Double.box(pLowerBound), com.belnevo.sfxnet.System.Double.box(pUpperBound), com.belnevo.sfxnet.System.Double.box(pMeanBound)));
    }

    protected com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec meanInterval = (com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec)null;

    /**
     * Registers the wrapper-to-Spec mapping with TypeRegistry when this class is first initialized,
     * before any constructor or static member runs.
     */
    static
    {
      CalculateMeanInterval_Double_Double_r_Double_r.Resolver.init();
    }

    /**
     * Wraps an existing Spec by reference. getAPIObject uses this constructor to build a wrapper
     * around a Spec.
     */
    public CalculateMeanInterval_Double_Double_r_Double_r(com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec API)
    {
      this.meanInterval = API;
    }

    public static class Resolver extends java.lang.Object
    {
      public static void init()
      {
        TypeRegistry.register(com.belnevo.pelvorix.server.statistical.Calculator.CalculateMeanInterval_Double_Double_r_Double_r.class, com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec.class);
      }

      public static java.lang.Object getNETObject(java.lang.Object API)
      {
        // Returns the wrapped Spec for a wrapper and null for null. Any other object throws
        // IllegalArgumentException.
        if (API == null)
          return null;
        else if (API instanceof com.belnevo.pelvorix.server.statistical.Calculator.CalculateMeanInterval_Double_Double_r_Double_r)
          return ((com.belnevo.pelvorix.server.statistical.Calculator.CalculateMeanInterval_Double_Double_r_Double_r)API).meanInterval;
        else
          throw new java.lang.IllegalArgumentException();
      }

      public static java.lang.Object getAPIObject(java.lang.Object NET)
      {
        // Each call builds a new wrapper, so two calls on the same Spec give distinct objects.
        // This class keeps Object's identity equals, so those objects are not equal.
        if (NET == null)
          return null;
        else if (NET instanceof com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec)
          return new com.belnevo.pelvorix.server.statistical.Calculator.CalculateMeanInterval_Double_Double_r_Double_r((com.belnevo.pelvorix.server.internal.Statistical.Calculator.Spec)NET);
        else
          throw new java.lang.IllegalArgumentException();
      }
    }

  }

  /**
   * Same shape as the mean-interval wrapper, but around the internal Projection that
   * calculateVarianceInterval passes to project.
   */
  public static class CalculateVarianceInterval_Double_Double_r_Double_r
  {
    public CalculateVarianceInterval_Double_Double_r_Double_r(double pLowerBound, double pUpperBound, double pMeanBound)
    {
      // Boxes the three values and passes them to Projection in parameter order.
      this(new com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection(com.belnevo.sfxnet.System.Double.box(pLowerBound), com.belnevo.sfxnet.System.Double.box(pUpperBound), com.belnevo.sfxnet.System.Double.box(pMeanBound)));
    }

    protected com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection varianceInterval = (com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection)null;

    static
    {
      // Registers the Projection pairing when this class initializes, before either constructor
      // body runs.
      CalculateVarianceInterval_Double_Double_r_Double_r.Resolver.init();
    }

    public CalculateVarianceInterval_Double_Double_r_Double_r(com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection API)
    {
      this.varianceInterval = API;
    }

    public static class Resolver extends java.lang.Object
    {
      public static void init()
      {
        TypeRegistry.register(com.belnevo.pelvorix.server.statistical.Calculator.CalculateVarianceInterval_Double_Double_r_Double_r.class, com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection.class);
      }

      public static java.lang.Object getNETObject(java.lang.Object API)
      {
        // Unwraps to the Projection. Null maps to null, and other types throw
        // IllegalArgumentException.
        if (API == null)
          return null;
        else if (API instanceof com.belnevo.pelvorix.server.statistical.Calculator.CalculateVarianceInterval_Double_Double_r_Double_r)
          return ((com.belnevo.pelvorix.server.statistical.Calculator.CalculateVarianceInterval_Double_Double_r_Double_r)API).varianceInterval;
        else
          throw new java.lang.IllegalArgumentException();
      }

      public static java.lang.Object getAPIObject(java.lang.Object NET)
      {
        // Builds a new wrapper on each call around the given Projection.
        if (NET == null)
          return null;
        else if (NET instanceof com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection)
          return new com.belnevo.pelvorix.server.statistical.Calculator.CalculateVarianceInterval_Double_Double_r_Double_r((com.belnevo.pelvorix.server.internal.Statistical.Calculator.Projection)NET);
        else
          throw new java.lang.IllegalArgumentException();
      }
    }

  }

  /**
   * Wraps the internal Bounds that calculateStandardDeviationInterval passes to bound.
   */
  public static class CalculateStandardDeviationInterval_Double_Double_r_Double_r
  {
    public CalculateStandardDeviationInterval_Double_Double_r_Double_r(double pLowerBound, double pUpperBound, double pMeanBound)
    {
      // Boxes the three values and passes them to Bounds in parameter order.
      this(new com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds(com.belnevo.sfxnet.System.Double.box(pLowerBound), com.belnevo.sfxnet.System.Double.box(pUpperBound), com.belnevo.sfxnet.System.Double.box(pMeanBound)));
    }

    protected com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds standardDeviationInterval = (com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds)null;

    static
    {
      // Registers the Bounds pairing when this class initializes.
      CalculateStandardDeviationInterval_Double_Double_r_Double_r.Resolver.init();
    }

    public CalculateStandardDeviationInterval_Double_Double_r_Double_r(com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds API)
    {
      this.standardDeviationInterval = API;
    }

    public static class Resolver extends java.lang.Object
    {
      public static void init()
      {
        TypeRegistry.register(com.belnevo.pelvorix.server.statistical.Calculator.CalculateStandardDeviationInterval_Double_Double_r_Double_r.class, com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds.class);
      }

      public static java.lang.Object getNETObject(java.lang.Object API)
      {
        // Unwraps to the Bounds. Null maps to null, and other types throw
        // IllegalArgumentException.
        if (API == null)
          return null;
        else if (API instanceof com.belnevo.pelvorix.server.statistical.Calculator.CalculateStandardDeviationInterval_Double_Double_r_Double_r)
          return ((com.belnevo.pelvorix.server.statistical.Calculator.CalculateStandardDeviationInterval_Double_Double_r_Double_r)API).standardDeviationInterval;
        else
          throw new java.lang.IllegalArgumentException();
      }

      public static java.lang.Object getAPIObject(java.lang.Object NET)
      {
        // Builds a new wrapper on each call around the given Bounds.
        if (NET == null)
          return null;
        else if (NET instanceof com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds)
          return new com.belnevo.pelvorix.server.statistical.Calculator.CalculateStandardDeviationInterval_Double_Double_r_Double_r((com.belnevo.pelvorix.server.internal.Statistical.Calculator.Bounds)NET);
        else
          throw new java.lang.IllegalArgumentException();
      }
    }

  }

  /**
   * Every getter, setter and calculation reads through this field, so a wrapper built with null
   * throws NullPointerException on its first such call.
   */
  protected com.belnevo.pelvorix.server.internal.Statistical.Calculator calculator = (com.belnevo.pelvorix.server.internal.Statistical.Calculator)null;

  static
  {
    // Runs once, when Calculator is initialized.
    Calculator.Resolver.init();
  }

  /**
   * Stores the reference without copying, so several wrappers can share one internal calculator.
   */
  public Calculator(com.belnevo.pelvorix.server.internal.Statistical.Calculator API)
  {
    this.calculator = API;
  }

  @Override
  public java.lang.String toString()
  {
    // The text comes from the internal toNetString and is unboxed to a Java String.
    return com.belnevo.sfxnet.System.String.unbox(this.calculator.toNetString());
  }

  @Override
  public boolean equals(java.lang.Object value)
  {
    // Anything that is not a Calculator, including null, leaves v null and gives false. Otherwise
    // the two internal calculators decide through netEquals.
    com.belnevo.pelvorix.server.statistical.Calculator v = value instanceof com.belnevo.pelvorix.server.statistical.Calculator ? (com.belnevo.pelvorix.server.statistical.Calculator)value : (com.belnevo.pelvorix.server.statistical.Calculator)null;
    if (v == null)
      return com.belnevo.sfxnet.System.Boolean.unbox(new com.belnevo.sfxnet.System.Boolean(false));
    else
      return com.belnevo.sfxnet.System.Boolean.unbox(this.calculator.netEquals(v.calculator));
  }

  /**
   * Hashes the same internal object that equals compares through netEquals.
   */
  @Override
  public int hashCode()
  {
    // Wrappers over the same internal calculator share its hash code.
    return this.calculator.hashCode();
  }

  /**
   * Maps between this wrapper and the internal calculator.
   */
  public static class Resolver extends java.lang.Object
  {
    public static void init()
    {
      // Pairs this wrapper class with the internal calculator class in TypeRegistry. Calculator's
      // static block calls this.
      TypeRegistry.register(com.belnevo.pelvorix.server.statistical.Calculator.class, com.belnevo.pelvorix.server.internal.Statistical.Calculator.class);
    }

    public static java.lang.Object getNETObject(java.lang.Object API)
    {
      // Unwraps a wrapper to its internal calculator. Null maps to null, and other types throw
      // IllegalArgumentException.
      if (API == null)
        return null;
      else if (API instanceof com.belnevo.pelvorix.server.statistical.Calculator)
        return ((com.belnevo.pelvorix.server.statistical.Calculator)API).calculator;
      else
        throw new java.lang.IllegalArgumentException();
    }

    public static java.lang.Object getAPIObject(java.lang.Object NET)
    {
      // Each call builds a new Calculator around the given internal object, so results for the
      // same object are compared by equals through netEquals, not by identity.
      if (NET == null)
        return null;
      else if (NET instanceof com.belnevo.pelvorix.server.internal.Statistical.Calculator)
        return new com.belnevo.pelvorix.server.statistical.Calculator((com.belnevo.pelvorix.server.internal.Statistical.Calculator)NET);
      else
        throw new java.lang.IllegalArgumentException();
    }
  }
}
