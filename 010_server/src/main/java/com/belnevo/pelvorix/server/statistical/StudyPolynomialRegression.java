/*
 * Exposes a polynomial regression study as a public object. Each property and operation is
 * forwarded to an internal StudyPolynomialRegression reached through this.underlying. Values cross
 * that boundary through sfxnet wrappers in both directions: ints as Int32, doubles as sfxnet
 * Double and strings as sfxnet String. Loading the class runs Resolver.init, which registers the
 * wrapper and internal pair with TypeRegistry. Resolver then converts between the two forms.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * A regression curve that best fits the data using a polynomial function.
 */
public final class StudyPolynomialRegression extends StudyFormula implements IStudy {

  /**
   * Specifies the polynomial degree of the new regression equation.
   *
   * @return {@code int}
   */
  public int getDegree() {
    return Int32.toInt(((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) this.underlying).getDegree());
  }

  /**
   * Specifies the polynomial degree of the new regression equation.
   *
   * @param value {@code int}
   */
  public void setDegree(int value) {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) this.underlying).setDegree(Int32.fromInteger(Integer.valueOf(value)));
  }

  /**
   * Gets the coefficients for the regression equation.
   *
   * @return {@code double[][]}
   */
  public double[][] getCoefficients() {
    // Copies the boxed internal coefficient matrix into primitive doubles. The copy is
    // rectangular, with its width taken from row 0, so the internal rows are expected to share one
    // length. For a 3×2 source, the loops visit [0][0] through [2][1] and unbox each of the six
    // entries.
    com.belnevo.sfxnet.System.Double[][] results = ((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) this.underlying).getCoefficients();
    com.belnevo.sfxnet.System.Double[][] _results = results;
    double[][] TResults = new double[_results.length][_results[0].length];

    // The counters are Int32 wrappers, and their mValue fields supply both the bound test and the
    // array index.
    for (Int32 th = new Int32(0); Int32.lessThan(th, new Int32(_results.length)).mValue; Int32.increment(th)) {
      for (Int32 tl = new Int32(0); Int32.lessThan(tl, new Int32(_results[0].length)).mValue; Int32.increment(tl)) {
        TResults[th.mValue][tl.mValue] = com.belnevo.sfxnet.System.Double.toDouble(_results[th.mValue][tl.mValue]);
      }
    }
    return TResults;
  }

  /**
   * Gets the value text for the given series index.
   *
   * @param seriesIndex {@code int}
   * @return {@code String}
   */
  @Override
  public String getValue(int seriesIndex) {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) this.underlying).getSeriesName(Int32.fromInteger(Integer.valueOf(seriesIndex))));
  }

  /**
   * Passes the series index and the value to the internal evaluateAt, boxed as Int32 and sfxnet
   * Double, and unboxes the double it returns.
   */
  public double evaluate(int seriesIndex, double value) {
    return com.belnevo.sfxnet.System.Double.toDouble(((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) this.underlying).evaluateAt(Int32.fromInteger(Integer.valueOf(seriesIndex)), com.belnevo.sfxnet.System.Double.fromDouble(value)));
  }

  /**
   * Creates a fresh internal regression and wraps it, so an instance built this way has an
   * internal object of its own.
   */
  public StudyPolynomialRegression() {
    this(new com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression());
  }

  static {
    // Runs once when the class is initialized, so the type pair is registered before any Resolver
    // conversion that involves this class.
    Resolver.init();
  }

  /**
   * Wraps an existing internal object; accessors cast this.underlying to the internal type, so
   * they work only when it holds one. Two wrappers over one internal object can compare equal
   * through equals.
   */
  public StudyPolynomialRegression(com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression target) {
    super(target);
  }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) this.underlying).toDisplayString());
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-StudyPolynomialRegression argument yields false; otherwise, the internal
        // isEqualTo on both underlying objects decides equality.
        StudyPolynomialRegression value = obj instanceof StudyPolynomialRegression ? (StudyPolynomialRegression) obj : null;
        if (value == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) this.underlying).isEqualTo(value.underlying));
    }

    /**
     * Internal helper.
     * @exclude
     */
  public static class Resolver {

    // Registers the mapping between this class and its internal counterpart.
    public static void init() {
      TypeRegistry.register(StudyPolynomialRegression.class, com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression.class);
    }

    /**
     * @exclude
     */
    public static Object getNETObject(Object obj) {
      // Unwraps a public wrapper to its internal object. Null maps to null, and any other type
      // raises IllegalArgumentException.
      if (obj == null)
        return null;
      if (obj instanceof StudyPolynomialRegression)
        return (com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) ((StudyPolynomialRegression) obj).underlying;

      throw new IllegalArgumentException();
    }

    /**
     * @exclude
     */
    public static Object getAPIObject(Object obj) {
      // Builds a new public wrapper around the internal object on every call, so repeated calls
      // give distinct wrappers. Null maps to null, and other types raise IllegalArgumentException.
      if (obj == null)
        return null;
      if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression)
        return new StudyPolynomialRegression((com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) obj);

      throw new IllegalArgumentException();
    }
  }
}
