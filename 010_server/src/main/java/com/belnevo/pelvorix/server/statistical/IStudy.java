/*
 * Contract for statistical studies as shown in a chart legend. Each study reports whether it is
 * interactive, its text and colour, and a value string per parameter, and it has visibility,
 * indentation and bold settings that can be both read and written. The nested Resolver converts
 * between public study objects and their internal counterparts by testing the runtime type against
 * fourteen study classes and delegating to that class's own Resolver.
 */
package com.belnevo.pelvorix.server.statistical;

import java.awt.Color;

/**
 * Common interface for all statistical studies
 */
public interface IStudy
{
  /**
   * True if the study is interactive
   */
  public boolean isInteractive();

  /**
  * Returns a color of text as it will be displayed in legend
  *
  * @returns Java.Awt.Color
  */
  public Color getColor();

  /**
   * Returns a string to display in legend
   *
   * @returns System.String
   */
  public String getText();

  /**
   * Visibility of statistical study in legend area
   */
  public boolean isVisible();
  /**
   * Setter paired with isVisible; the indentation and bold settings below follow the same get/set
   * pairing.
   */
  public void setVisible(boolean value);

  /**
   * Is indented
   */
  public boolean isIndented();
  public void setIndented(boolean value);

  /**
   * True if study is rendered with Bold font
   */
  public boolean isBold();
  public void setBold(boolean value);

  /**
   * Returns a string of value related to parameter
   *
   * @param index index of parameter
   * @returns string of value, that string will be displayed in legend near string that returns by GetText method
   */
  public String getValue(int index);

  /**
   * Declared inside an interface, so this nested class is implicitly public and static. It holds
   * no state and only dispatches.
   */
  static class Resolver
  {
    /**
     * Tests run in the listed order and the first match wins, so an object that is an instance of
     * several listed classes is handled by the earliest of them. Null returns null.
     */
    public static Object getNETObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      if (source instanceof Study)
      {
        // Each branch hands the original object to the matching class's Resolver, which does the
        // actual unwrapping.
        return Study.Resolver.getNETObject(source);
      }

      if (source instanceof StudyConstant)
      {
        return StudyConstant.Resolver.getNETObject(source);
      }

      if (source instanceof StudyCustom)
      {
        return StudyCustom.Resolver.getNETObject(source);
      }

      if (source instanceof StudyDistribution)
      {
        return StudyDistribution.Resolver.getNETObject(source);
      }

      if (source instanceof StudyErrorBars)
      {
        return StudyErrorBars.Resolver.getNETObject(source);
      }

      if (source instanceof StudyFormula)
      {
        return StudyFormula.Resolver.getNETObject(source);
      }

      if (source instanceof StudyInteractive)
      {
        return StudyInteractive.Resolver.getNETObject(source);
      }

      if (source instanceof StudyLine)
      {
        return StudyLine.Resolver.getNETObject(source);
      }

      if (source instanceof StudyLinearRegression)
      {
        return StudyLinearRegression.Resolver.getNETObject(source);
      }

      if (source instanceof StudyLowess)
      {
        return StudyLowess.Resolver.getNETObject(source);
      }

      if (source instanceof StudyPolynomialRegression)
      {
        return StudyPolynomialRegression.Resolver.getNETObject(source);
      }

      if (source instanceof StudyStripe)
      {
        return StudyStripe.Resolver.getNETObject(source);
      }

      if (source instanceof StudyTest)
      {
        return StudyTest.Resolver.getNETObject(source);
      }

      if (source instanceof StudyZScores)
      {
        return StudyZScores.Resolver.getNETObject(source);
      }

      // Reached for any non-null object outside the fourteen types, for example a plain String,
      // instead of passing it through.
      throw new IllegalArgumentException();
    }

    /**
     * The reverse direction of getNETObject, testing against the internal study classes in the
     * same order. A new study type therefore needs a branch in both methods at the matching
     * position.
     */
    public static Object getAPIObject(Object source)
    {
      if (null == source)
      {
        return null;
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.Study)
      {
        // The per-class Resolver builds the public wrapper; this method only chooses which one to
        // call.
        return Study.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyConstant)
      {
        return StudyConstant.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyCustom)
      {
        return StudyCustom.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution)
      {
        return StudyDistribution.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars)
      {
        return StudyErrorBars.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)
      {
        return StudyFormula.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)
      {
        return StudyInteractive.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLine)
      {
        return StudyLine.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression)
      {
        return StudyLinearRegression.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLowess)
      {
        return StudyLowess.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression)
      {
        return StudyPolynomialRegression.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyStripe)
      {
        return StudyStripe.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyTest)
      {
        return StudyTest.Resolver.getAPIObject(source);
      }

      if (source instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyZScores)
      {
        return StudyZScores.Resolver.getAPIObject(source);
      }

      // As in getNETObject, an unmatched non-null object ends here rather than returning null.
      throw new IllegalArgumentException();
    }
  }
}
