package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.statistical.internal.ReflectedDoubleMethod;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wrapper over the underlying formula study. Every accessor casts this.underlying to that type,
 * and the public wrapping constructor enforces it through its parameter type.
 */
public class StudyFormula extends StudyLine implements IStudy
{
  /**
   * Creates a study without an underlying object; both arguments are ignored.
   */
  public StudyFormula(
    final int accessSteps,
    final FormulaDelegateListener listener)
  {
    this(null);
  }
  
  /**
   * Reports the number of steps.
   */
  public int getSteps(
    ) // property Steps
  {
    return Int32.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getSteps());
  }
  /**
   * Sets the number of steps.
   */
  public void setSteps(
    final int value) // property Steps
  {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).setSteps(Int32.fromInteger((Integer)value));
  }
  
  /**
   * Reports whether the area of the curve is filled.
   */
  public boolean isFillArea(
    ) // property FillArea
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getFillArea());
  }
  /**
   * Sets whether the area of the curve is filled.
   */
  public void setFillArea(
    final boolean value) // property FillArea
  {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).setFillArea(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  
  /**
   * Reports whether the curve is drawn as a spline.
   */
  public boolean isSpline(
    ) // property Spline
  {
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getSpline());
  }
  /**
   * Sets whether the curve is drawn as a spline.
   */
  public void setSpline(
    final boolean value) // property Spline
  {
    ((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).setSpline(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
  }
  
  /**
   * Reports the minimal value of the curve.
   */
  public double getCurveMin(
    ) // property CurveMin
  {
    return com.belnevo.sfxnet.System.Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getMaxValue());
  }
  
  /**
   * Reports the maximal value of the curve.
   */
  public double getCurveMax(
    ) // property CurveMax
  {
    return com.belnevo.sfxnet.System.Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getMinValue());
  }
  
  /**
   * Returns the left end-point of the X range.
   */
  public double getXMin(
    ) // property XMin
  {
    return com.belnevo.sfxnet.System.Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getMinX());
  }
  
  /**
   * Returns the right end-point of the X range.
   */
  public double getXMax(
    ) // property XMax
  {
    return com.belnevo.sfxnet.System.Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getMaxX());
  }
  
  /**
   * Delegate listener in effect within this study.
   */
  private FormulaDelegateListener formulaListener = null;
  
  /**
   * Reports the formula delegate set on this study.
   */
  protected FormulaDelegateListener getDelegateListener(
    ) // property DelegateListener
  {
    // Returns only the listener set through setFormula. getFormula also falls back to a delegate
    // held directly by the underlying study.
    return this.formulaListener;
  }

  /**
   * Adapts an underlying formula delegate to a listener.
   */
  private static class HandlerOf_Formula implements FormulaDelegateListener
  {
    /**
     * Creates a handler wrapping the given delegate.
     */
    public HandlerOf_Formula(
      final ReflectedDoubleMethod accessHandler)
    {
      // Adapter that lets callers of getFormula see a delegate that was set on the underlying
      // study as a listener.
      this.evaluator = accessHandler;
    }

    /**
     * The wrapped formula delegate.
     */
    private ReflectedDoubleMethod evaluator = null;
    
    /**
     * Evaluates the wrapped delegate at the given X.
     */
    public double formulaDelegate(
      final double accessValueX)
    {
      // Boxes X into the bridge Double, invokes the wrapped delegate and unboxes its result.
      return com.belnevo.sfxnet.System.Double.toPrimitive(this.evaluator.invokeForDouble(com.belnevo.sfxnet.System.Double.fromPrimitive(accessValueX)));
    }
  }
  
  /**
   * Gets the listener for the server's formula evaluator.
   */
  public FormulaDelegateListener getFormula(
    ) // property Formula
  {
    // A listener set through setFormula takes precedence over whatever delegate the underlying
    // study holds.
    if (ReflectedDoubleMethod.areNotEqual(this.formulaListener, (FormulaDelegateListener)(null)).mValue)
    {
      return this.formulaListener;
    }
    // With no local listener, falls back to the underlying study's delegate, which may have been
    // set without going through this wrapper.
    final ReflectedDoubleMethod formula = ((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).getFormula();
    if (ReflectedDoubleMethod.areEqual(formula, (ReflectedDoubleMethod)null).mValue)
    {
      // Null only when there is neither a local listener nor an underlying delegate.
      return (null);
    }
    // A new adapter is built on every call, so repeated calls return distinct objects around the
    // same delegate.
    return (new HandlerOf_Formula(formula));
  }
  /**
   * Sets the listener for the server's formula evaluator.
   */
  public void setFormula(
    final FormulaDelegateListener value) // property Formula
  {
    // Stored before registration so that formulaRely already sees the new listener when it is
    // called back.
    this.formulaListener = value;
    // Clearing the listener also unregisters the callback from the underlying study, so that study
    // is not left calling formulaRely without a listener.
    if (ReflectedDoubleMethod.areEqual(this.formulaListener, (FormulaDelegateListener)(null)).mValue)
    {
      this.relyHandler = (null);
      ((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).setFormula(this.relyHandler);
    }
    else
    {
      // The callback is created and registered only once. Later listeners are picked up by
      // formulaRely through getDelegateListener at call time, so no re-registration is needed.
      if (ReflectedDoubleMethod.areEqual(this.relyHandler, (ReflectedDoubleMethod)null).mValue)
      {
        // the delegate calls formulaRely on this object by name
        this.relyHandler = new ReflectedDoubleMethod(
          this,
          new com.belnevo.sfxnet.System.String("formulaRely"));
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).setFormula(this.relyHandler);
      }
    }
  }

  /**
   * Delegate registered with the underlying study, calling back formulaRely.
   */
  private ReflectedDoubleMethod relyHandler = (null);
  
  /**
   * Called back by the underlying study; evaluates the listener at the given X.
   */
  public com.belnevo.sfxnet.System.Double formulaRely(
    final com.belnevo.sfxnet.System.Double accessValueX)
  {
    // Must stay public with this exact name and signature, because relyHandler looks it up by the
    // string "formulaRely". The listener is read on every call, so the most recently set one is
    // used.
    return com.belnevo.sfxnet.System.Double.fromPrimitive(
      this.getDelegateListener().formulaDelegate(
        com.belnevo.sfxnet.System.Double.toPrimitive(accessValueX)));
  }
  
  /**
   * Creates a new instance of the class wrapping the passed underlying object.
   */
  public StudyFormula(
    final com.belnevo.pelvorix.server.internal.Statistical.StudyFormula underlying)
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
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).toNetString());
  }

	/**
	 * Determines whether this object and another specified object have the same value (inherited method implementation).
	 */
	@Override
	public boolean equals(
    final Object obj)
  {
    // Anything that is not a StudyFormula, including null, compares unequal.
    StudyFormula o = obj instanceof StudyFormula ? ((StudyFormula)obj) : ((StudyFormula)(null));
    if (o == null) return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
    // Equality is decided by the underlying objects, not by wrapper identity or the local
    // listener.
    return com.belnevo.sfxnet.System.Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)this.underlying).netEquals(o.underlying));
  }
  
  static
  {
    // Registers the wrapper-to-underlying mapping when the class is first initialized, before any
    // instance is created.
    Resolver.init();
  }

  public static class Resolver
  {
		/**
		 * Registers the mapping between this class and its underlying class.
		 */
		public static void init()
    {
      TypeRegistry.register(StudyFormula.class, com.belnevo.pelvorix.server.internal.Statistical.StudyFormula.class);
    }
    
    /**
		 * Converts the given object from the "API" to "NET" form.
		 */
		public static Object getNETObject(
      final Object underlying)
    {
			if (underlying == null) return null;
			
			// These types are tested before StudyFormula itself, so any of them deriving from it
			// goes through its own resolver.
			if (underlying instanceof StudyDistribution) return StudyDistribution.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyLowess) return StudyLowess.Resolver.getNETObject(underlying);
			if (underlying instanceof StudyPolynomialRegression) return StudyPolynomialRegression.Resolver.getNETObject(underlying);
			// Returns the wrapper's own underlying object, not a converted copy.
			if (underlying instanceof StudyFormula) return ((StudyFormula)underlying).underlying;
			
			// Any other type, including other StudyLine subclasses, is rejected.
			throw new IllegalArgumentException();
		}

		/**
		 * Converts the given object from the "NET" to "API" form.
		 */
		public static Object getAPIObject(
      final Object underlying)
    {
			// Null maps to null in both directions.
			if (underlying == null) return null;
			
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) return StudyDistribution.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyLowess) return StudyLowess.Resolver.getAPIObject(underlying);
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyPolynomialRegression) return StudyPolynomialRegression.Resolver.getAPIObject(underlying);
			// Builds a fresh wrapper on every call, so two calls on the same underlying object
			// give distinct wrapper instances.
			if (underlying instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyFormula) return new StudyFormula((com.belnevo.pelvorix.server.internal.Statistical.StudyFormula)underlying);
			
			throw new IllegalArgumentException();
		}
  }
}
