package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.Line;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * StudyLine
 */
public abstract class StudyLine extends StudyInteractive implements IStudy
{
  static
  {
    // Registers the wrapper-to-underlying mapping when the class is first initialized.
    Resolver.init();
  }

  /**
   * Reports the color of the study.
   */
  @Override
  public Color getColor(
    ) // property Color
  {
    // The reported color is the border color of the underlying line study. This class declares no
    // setter for it.
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.Statistical.StudyLine)this.underlying).getBorderColor());
  }
  
  /**
   * Reports the line settings of the study.
   */
  public Line getLine(
    ) // property Line
  {
    // Converts the underlying line settings into their wrapper through Line.Resolver.
    return (Line)Line.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Statistical.StudyLine)this.underlying).getLine());
  }
  
  /**
   * Reports whether the study is drawn behind the other items.
   */
  public boolean isBehind(
    ) // property Behind
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyLine)this.underlying).isBehind());
  }
  /**
   * Sets whether the study is drawn behind the other items.
   */
  public void setBehind(
    final boolean value) // property Behind
  {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyLine)this.underlying).setBehind(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  
  /**
   * Reports the value at the specified index as text.
   */
  @Override
  public String getValue(
    final int index) // property Value
  {
    // Boxes the index through Int32 and returns the underlying series name at that index as a Java
    // string.
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyLine)this.underlying).getSeriesName(Int32.fromInteger((Integer)index)));
  }

  /**
   * Creates a new instance of the class wrapping the passed underlying object.
   */
  public StudyLine(
    final com.belnevo.pelvorix.server.internal.Statistical.StudyLine underlying)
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
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyLine)this.underlying).toNetString());
  }

	/**
	 * Determines whether this object and another specified object have the same value (inherited method implementation).
	 */
	@Override
	public boolean equals(
    final Object obj)
  {
    StudyLine o = obj instanceof StudyLine ? ((StudyLine)obj) : ((StudyLine)(null));
    // Anything that is not a StudyLine, including null, compares unequal.
    if (o == null) return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    // Equality is decided by the underlying objects, not by wrapper identity.
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyLine)this.underlying).netEquals(o.underlying));
  }

  public static class Resolver
  {
		/**
		 * Registers the mapping between this class and its underlying class.
		 */
		public static void init()
    {
      TypeRegistry.register(StudyLine.class, com.belnevo.pelvorix.server.internal.Statistical.StudyLine.class);
    }
    
    /**
		 * Converts the given object from the "API" to "NET" form.
		 */
		public static Object getNETObject(
      final Object underlying)
    {
			// Null maps to null in both directions.
			if (underlying == null) return null;
			
			// StudyLine is abstract, so every instance is a subclass. Only the subclasses listed
			// here are accepted, and any other subclass throws.
			if (underlying instanceof StudyDistribution) return StudyDistribution.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyErrorBars) return StudyErrorBars.Resolver.getNETObject(underlying);
			// StudyFormula.Resolver tests its own listed types before unwrapping.
			if (underlying instanceof StudyFormula) return StudyFormula.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyLinearRegression) return StudyLinearRegression.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyLowess) return StudyLowess.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyPolynomialRegression) return StudyPolynomialRegression.Resolver.getNETObject(underlying);
			
			// An unlisted subclass ends here with an exception.
			throw new IllegalArgumentException();
		}

		/**
		 * Converts the given object from the "NET" to "API" form.
		 */
		public static Object getAPIObject(
      final Object underlying)
    {
			if (underlying == null) return null;
			
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) return StudyDistribution.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) return StudyErrorBars.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyFormula) return StudyFormula.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression) return StudyLinearRegression.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLowess) return StudyLowess.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) return StudyPolynomialRegression.Resolver.getAPIObject(underlying);
			
			// An underlying object of an unlisted type throws rather than returning null.
			throw new IllegalArgumentException();
		}
  }
}
