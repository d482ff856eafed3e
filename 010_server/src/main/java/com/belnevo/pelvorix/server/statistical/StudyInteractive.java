package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.Axis;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * StudyInteractive
 */
public abstract class StudyInteractive extends Study implements IStudy
{
  static
  {
    // Registers the wrapper-to-underlying mapping when the class is first initialized.
    Resolver.init();
  }

  /**
   * Supplies state for the study's interactivity.
   */
  @Override
  public boolean isInteractive(
    ) // property Interactive
  {
    // Interactive maps to the enabled state of the underlying study.
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).isEnabled());
  }
  /**
   * Supplies state for the study's interactivity.
   */
  public void setInteractive(
    final boolean value) // property Interactive
  {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).setEnabled(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  
  /**
   * Reports whether the study is visible.
   */
  @Override
  public boolean isVisible(
    ) // property Visible
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).isSelected());
  }
  /**
   * Sets whether the study is visible.
   */
  @Override
  public void setVisible(
    final boolean value) // property Visible
  {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).setExpanded(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  
  /**
   * Reports the axis to which the study is linked.
   */
  public Axis getAxis(
    ) // property Axis
  {
    // Converts the underlying axis into its wrapper through Axis.Resolver.
    return (Axis)Axis.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).getAxis());
  }
  /**
   * Sets the axis to which the study is linked.
   */
  public void setAxis(
    final Axis value) // property Axis
  {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).setAxis((com.belnevo.pelvorix.server.internal.Axis)Axis.Resolver.getNETObject(value));
  }

  /**
   * Creates a new instance of the class wrapping the passed underlying object.
   */
  public StudyInteractive(
    final com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive underlying)
  {
    super(underlying);
  }

  /**
   * Returns a string representation of this object (inherited method implementation).
   */
  @Override
  public String toString(
    ) // override Object.ToString    
  {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).toNetString());
  }

	/**
	 * Determines whether this object and another specified object have the same value (inherited method implementation).
	 */
	@Override
	public boolean equals(
    final Object obj)
  {
    StudyInteractive o = obj instanceof StudyInteractive ? ((StudyInteractive)obj) : ((StudyInteractive)(null));
    // Anything that is not a StudyInteractive, including null, compares unequal.
    if (o == null) return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    // Equality is decided by the underlying objects, not by wrapper identity.
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive)this.underlying).netEquals(o.underlying));
  }

  /**
   * Converts between wrappers and underlying studies for every interactive study type. The outer
   * static block calls init.
   */
  public static class Resolver
  {
		/**
		 * Registers the mapping between this class and its underlying class.
		 */
		public static void init()
    {
      TypeRegistry.register(StudyInteractive.class, com.belnevo.pelvorix.server.internal.Statistical.StudyInteractive.class);
    }
    
    /**
		 * Converts the given object from the "API" to "NET" form.
		 */
		public static Object getNETObject(
      final Object underlying)
    {
			// Null maps to null in both directions.
			if (underlying == null) return null;
			
			// Each concrete study is handed to its own resolver, and the first matching test wins.
			if (underlying instanceof StudyConstant) return StudyConstant.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyCustom) return StudyCustom.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyDistribution) return StudyDistribution.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyErrorBars) return StudyErrorBars.Resolver.getNETObject(underlying);
			// StudyFormula extends StudyLine, so it is tested above the StudyLine line.
			// StudyLine.Resolver would forward it here anyway, so the result is the same.
			if (underlying instanceof StudyFormula) return StudyFormula.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyLine) return StudyLine.Resolver.getNETObject(underlying);
			// StudyLinearRegression extends StudyLine, so it is caught by the StudyLine test
			// above. StudyLine.Resolver forwards it to StudyLinearRegression.Resolver, so the
			// result is the same.
			if (underlying instanceof StudyLinearRegression) return StudyLinearRegression.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyLowess) return StudyLowess.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyPolynomialRegression) return StudyPolynomialRegression.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyStripe) return StudyStripe.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyZScores) return StudyZScores.Resolver.getNETObject(underlying);
			
			// Any type not listed here throws rather than returning null.
			throw new IllegalArgumentException();
		}

		/**
		 * Converts the given object from the "NET" to "API" form.
		 */
		public static Object getAPIObject(
      final Object underlying)
    {
			if (underlying == null) return null;
			
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) return StudyConstant.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyCustom) return StudyCustom.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) return StudyDistribution.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) return StudyErrorBars.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyFormula) return StudyFormula.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLine) return StudyLine.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression) return StudyLinearRegression.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLowess) return StudyLowess.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) return StudyPolynomialRegression.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyStripe) return StudyStripe.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyZScores) return StudyZScores.Resolver.getAPIObject(underlying);
			
			// An underlying object of an unlisted type throws rather than returning null.
			throw new IllegalArgumentException();
		}
  }
}
