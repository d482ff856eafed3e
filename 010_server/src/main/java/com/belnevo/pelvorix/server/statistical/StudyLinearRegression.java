package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * <b>StudyLinearRegression</b> is the linear regression study.
 */
public final class StudyLinearRegression extends StudyLine implements IStudy
{
  static
  {
    // Registers the wrapper-to-underlying mapping when the class is first initialized.
    Resolver.init();
  }

  /**
   * Creates a new instance of the class wrapping the passed underlying object.
   */
  public StudyLinearRegression(
    final com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression underlying)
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
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression)this.underlying).toNetString());
  }

	/**
	 * Determines whether this object and another specified object have the same value (inherited method implementation).
	 */
	@Override
	public boolean equals(
    final Object obj)
  {
    StudyLinearRegression o = obj instanceof StudyLinearRegression ? ((StudyLinearRegression)obj) : ((StudyLinearRegression)(null));
    // Anything that is not a StudyLinearRegression, including null, compares unequal.
    if (o == null) return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    // Equality is decided by the underlying objects, not by wrapper identity.
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression)this.underlying).netEquals(o.underlying));
  }

  public static class Resolver
  {
		/**
		 * Registers the mapping between this class and its underlying class.
		 */
		public static void init()
    {
      TypeRegistry.register(StudyLinearRegression.class, com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression.class);
    }
    
    /**
		 * Converts the given object from the "API" to "NET" form.
		 */
		public static Object getNETObject(
      final Object underlying)
    {
			// Null maps to null in both directions.
			if (underlying == null) return null;
			
			// Returns the wrapper's own underlying object, not a converted copy.
			if (underlying instanceof StudyLinearRegression) return ((StudyLinearRegression)underlying).underlying;
			
			// Any other type throws, including other StudyLine subclasses.
			throw new IllegalArgumentException();
		}

		/**
		 * Converts the given object from the "NET" to "API" form.
		 */
		public static Object getAPIObject(
      final Object underlying)
    {
			if (underlying == null) return null;
			
			// Builds a fresh wrapper on every call, so repeated calls give distinct instances.
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression) return new StudyLinearRegression((com.belnevo.pelvorix.server.internal.Statistical.StudyLinearRegression)underlying);
			
			throw new IllegalArgumentException();
		}
  }
}
