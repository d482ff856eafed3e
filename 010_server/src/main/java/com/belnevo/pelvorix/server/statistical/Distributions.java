package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.statistical.internal.StatisticalDistributions;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Class for work with statistical distributions
 */
public class Distributions
{

  /**
   * Initializes a new instance of the {@link com.belnevo.pelvorix.server.statistical.Distributions} class.
   */
  public Distributions()
  {
    // An instance only holds a StatisticalDistributions for toString, equals and the Resolver.
    // Every calculation below is static and needs no instance.
    this(new StatisticalDistributions());
  }

  /**
   * Calculates a value of normal distribution
   * @param value Distribution parameter
   * @return Calculated normal distribution
   */
  public static double normal(double value)
  {
    // Each static method boxes its arguments into sfxnet Double or Int32, calls the
    // StatisticalDistributions function in its body, and unboxes the result. Nothing is validated
    // here, so degrees of freedom of zero or below reach the internal function as given.
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.normalPdf(com.belnevo.sfxnet.System.Double.box(value)));
  }

  /**
   * Calculates a value of cumulative normal
   * @param value Distribution parameter
   * @return Calculated cumulative normal distribution
   */
  public static double cumulativeNormal(double value)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.normalCdf(com.belnevo.sfxnet.System.Double.box(value)));
  }

  /**
   * Calculates t (student's) distribution
   * @param value Distribution parameter
   * @param degreesOfFreedom Degrees of freedom
   * @return Calculated t distribution
   */
  public static double t(double value, int degreesOfFreedom)
  {
    // t forwards to tCdf, while cumulativeT forwards to tUpperTail. f and cumulativeF follow the
    // same split with fCdf and fUpperTail.
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.tCdf(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedom)));
  }

  /**
   * Calculates a value of cumulative t (student's) distribution
   * @param value Distribution parameter
   * @param degreesOfFreedom Degrees of freedom
   * @return Calculated cumulative t distribution
   */
  public static double cumulativeT(double value, int degreesOfFreedom)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.tUpperTail(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedom)));
  }

  /**
   * Calculates fisher distribution
   * @param value Distribution parameter
   * @param degreesOfFreedomNumerator Numerator degrees of freedom
   * @param degreesOfFreedomDenominator Denominator degrees of freedom
   * @return Calculated fisher distribution
   */
  public static double f(double value, int degreesOfFreedomNumerator, int degreesOfFreedomDenominator)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.fCdf(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedomNumerator), Int32.box(degreesOfFreedomDenominator)));
  }

  /**
   *  Calculates a value of cumulative fisher distribution
   * @param value Distribution parameter
   * @param degreesOfFreedomNumerator Numerator degrees of freedom
   * @param degreesOfFreedomDenominator Denominator degrees of freedom
   * @return Calculated cumulative fisher distribution
   */
  public static double cumulativeF(double value, int degreesOfFreedomNumerator, int degreesOfFreedomDenominator)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.fUpperTail(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedomNumerator), Int32.box(degreesOfFreedomDenominator)));
  }

  /**
   * Calculates chi square distribution
   * @param value Distribution parameter
   * @param degreesOfFreedom Degrees of freedom
   * @return Calculated chi square distribution
   */
  public static double chiSquare(double value, int degreesOfFreedom)
  {
    // chiSquare and cumulativeChiSquare go through gammaCdf and gammaUpperTail, with
    // degreesOfFreedom passed unchanged.
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.gammaCdf(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedom)));
  }

  /**
   * Calculates a value of cumulative chi square distribution
   * @param value Distribution parameter
   * @param degreesOfFreedom Degrees of freedom
   * @return Calculated cumulative chi square distribution
   */
  public static double cumulativeChiSquare(double value, int degreesOfFreedom)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.gammaUpperTail(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedom)));
  }

  /**
   * Calculates inverse form of cumulative normal distribution
   * @param value Distribution parameter
   * @return Inverse form of cumulative normal distribution
   */
  public static double inverseCumulativeNormal(double value)
  {
    // The inverse forms call the quantile functions. value is passed as is, with no check that it
    // lies between 0 and 1.
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.normalQuantile(com.belnevo.sfxnet.System.Double.box(value)));
  }

  /**
   * Calculates inverse form of cumulative t (student's) distribution
   * @param value Distribution parameter
   * @param degreesOfFreedom Degrees of freedom
   * @return Inverse form of cumulative t distribution
   */
  public static double inverseCumulativeT(double value, int degreesOfFreedom)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.tQuantile(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedom)));
  }

  /**
   * Calculates inverse form of cumulative fisher distribution
   * @param value Distribution parameter
   * @param degreesOfFreedomNumerator Numerator degrees of freedom
   * @param degreesOfFreedomDenominator Denominator degrees of freedom
   * @return Inverse form of cumulative fisher distribution
   */
  public static double inverseCumulativeF(double value, int degreesOfFreedomNumerator, int degreesOfFreedomDenominator)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.fQuantile(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedomNumerator), Int32.box(degreesOfFreedomDenominator)));
  }

  /**
   * Calculates inverse form of cumulative chi square distribution
   * @param value Distribution parameter
   * @param degreesOfFreedom Degrees of freedom
   * @return Inverse form of cumulative chi square distribution
   */
  public static double inverseCumulativeChiSquare(double value, int degreesOfFreedom)
  {
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.chiSquareQuantile(com.belnevo.sfxnet.System.Double.box(value), Int32.box(degreesOfFreedom)));
  }

  /**
   * Calculates a natural logarithm of the gamma function
   * @param value Gamma function parameter
   * @return Natural logarithm of the gamma function
   */
  public static double gammaLn(double value)
  {
    // Returns whatever gammaFunction returns for value; no logarithm is taken in this method.
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.gammaValue(com.belnevo.sfxnet.System.Double.box(value)));
  }

  /**
   * Calculates the beta function
   * @param z Beta function parameter
   * @param w Beta function parameter
   * @return Calculated beta function
   */
  public static double beta(double z, double w)
  {
    // z and w are passed to betaValue in the same order.
    return com.belnevo.sfxnet.System.Double.unbox(StatisticalDistributions.betaValue(com.belnevo.sfxnet.System.Double.box(z), com.belnevo.sfxnet.System.Double.box(w)));
  }

  /**
   * Set only by the wrapping constructor, which accepts null. With null, toString and equals throw
   * NullPointerException.
   */
  protected StatisticalDistributions distributionFunctions = (StatisticalDistributions) null;

  static
  {
    // Calling any static method, such as normal, initializes this class. The mapping is therefore
    // registered even if no instance is ever created.
    Distributions.Resolver.init();
  }

  public Distributions(StatisticalDistributions internalInstance)
  {
    this.distributionFunctions = internalInstance;
  }

  @Override
  public java.lang.String toString()
  {
    return com.belnevo.sfxnet.System.String.unbox(this.distributionFunctions.toNetString());
  }

  @Override
  public boolean equals(java.lang.Object value)
  {
    // Null or non-Distributions values compare unequal. Otherwise the internal isEqual decides.
    com.belnevo.pelvorix.server.statistical.Distributions v = value instanceof com.belnevo.pelvorix.server.statistical.Distributions ? (com.belnevo.pelvorix.server.statistical.Distributions)value : (com.belnevo.pelvorix.server.statistical.Distributions)null;
    if (v == null)
      return com.belnevo.sfxnet.System.Boolean.unbox(new com.belnevo.sfxnet.System.Boolean(false));
    else
      return com.belnevo.sfxnet.System.Boolean.unbox(this.distributionFunctions.netEquals(v.distributionFunctions));
  }

  /**
   * Maps between this wrapper and the internal distribution functions.
   */
  public static class Resolver extends java.lang.Object
  {
    public static void init()
    {
      TypeRegistry.register(com.belnevo.pelvorix.server.statistical.Distributions.class, com.belnevo.pelvorix.server.statistical.internal.StatisticalDistributions.class);
    }

    public static java.lang.Object getNETObject(java.lang.Object API)
    {
      if (API == null)
        return null;
      else if (API instanceof com.belnevo.pelvorix.server.statistical.Distributions)
        return ((com.belnevo.pelvorix.server.statistical.Distributions)API).distributionFunctions;
      else
        throw new java.lang.IllegalArgumentException();
    }

    public static java.lang.Object getAPIObject(java.lang.Object NET)
    {
      // Each call wraps the internal object in a new Distributions. null maps to null, and any
      // other type throws IllegalArgumentException.
      if (NET == null)
        return null;
      else if (NET instanceof com.belnevo.pelvorix.server.statistical.internal.StatisticalDistributions)
        return new com.belnevo.pelvorix.server.statistical.Distributions((com.belnevo.pelvorix.server.statistical.internal.StatisticalDistributions)NET);
      else
        throw new java.lang.IllegalArgumentException();
    }
  }
}
