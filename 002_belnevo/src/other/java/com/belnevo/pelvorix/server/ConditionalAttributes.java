package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**

CFXAPI class 
Point attributes that are applied to the points matching a condition.

@see com.belnevo.pelvorix.server.PointAttributes
@see com.belnevo.pelvorix.server.ConditionalAttributesEvent
*/
public class ConditionalAttributes
  extends PointAttributes
{
  
  /**
  CFXAPI method
  Creates a ConditionalAttributes instance.
  */
  public ConditionalAttributes()
  {
    // Wraps a fresh internal object; the public constructors all end in the protected wrapping
    // constructor below.
    this(new com.belnevo.pelvorix.server.internal.ConditionalAttributes());
  }

/**
CFXAPI method
Creates a ConditionalAttributes instance.

@param width              the width value
@param symbolScale        the symbol scale value
@param color              the color value
*/
  public ConditionalAttributes(double width, double symbolScale, Color color)
  {
    // The AWT color is converted to the internal color type before the internal object sees it.
    this(new com.belnevo.pelvorix.server.internal.ConditionalAttributes(width, symbolScale, com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(color)));
  }
  
/**
CFXAPI method
Returns the condition that defines where the attributes are applied.

@see com.belnevo.pelvorix.server.ConditionalAttributes#setCondition(com.belnevo.pelvorix.server.Condition)
@see com.belnevo.pelvorix.server.ComplexDataCondition
@see com.belnevo.pelvorix.server.CustomGridLineCondition
@see com.belnevo.pelvorix.server.PercentageRangeCondition
@see com.belnevo.pelvorix.server.RangeCondition
@see com.belnevo.pelvorix.server.RangeConditionBase
@see com.belnevo.pelvorix.server.SectionCondition

@return  the condition that defines where the attributes are applied
*/
  public Condition getCondition()
  {
    // Returns the wrapper already linked to the internal condition if there is one. Returns null
    // when no condition is set.
    return (Condition) Condition.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).getCondition());
  }
  
/**
CFXAPI method
Sets the condition that defines where the attributes are applied.

@see com.belnevo.pelvorix.server.ConditionalAttributes#getCondition()
@see com.belnevo.pelvorix.server.ComplexDataCondition
@see com.belnevo.pelvorix.server.CustomGridLineCondition
@see com.belnevo.pelvorix.server.PercentageRangeCondition
@see com.belnevo.pelvorix.server.RangeCondition
@see com.belnevo.pelvorix.server.RangeConditionBase
@see com.belnevo.pelvorix.server.SectionCondition

@param value             the condition that defines where the attributes are applied
*/
  public void setCondition(Condition value)
  {
    ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).setCondition((com.belnevo.pelvorix.server.internal.Condition) Condition.Resolver.getNETObject(value));
  }
  
  /**
   * Read-only view of the internal range condition, converted by RangeCondition.Resolver; null
   * stays null.
   */
  public RangeCondition getRangeCondition()
  {
    return (RangeCondition) RangeCondition.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).getRangeCondition());
  }
  
  /**
   * The value is whatever the internal attributes hold; this class applies no range check.
   */
  public int getSeriesToAffect()
  {
    return ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).getSeriesToAffect();
  }
  
/**
CFXAPI method
Sets the value that specifies the series to apply the conditional attributes to.

@see com.belnevo.pelvorix.server.ConditionalAttributes#resetSeries()

@param value             the value that specifies the series to apply the conditional attributes to
*/
  public void setSeriesToAffect(int value)
  {
    ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).setSeriesToAffect(value);
  }
  
/**
CFXAPI method
Resets the SeriesToAffect property.
*/
  public void resetSeries()
  {
    ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).resetSeriesToAffect();
  }
  
  /**
   * Text comes from the internal attributes.
   */
  public String toString()
  {
    return ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).ToString();
  }
  
  /**
   * Compares the internal attributes, so distinct wrappers over equal internal objects are equal.
   */
  public boolean equals(Object obj)
  {
    ConditionalAttributes objTyped = ((obj instanceof ConditionalAttributes) ? (ConditionalAttributes) obj : null);
    if (objTyped == null)
      return false;
    return (((com.belnevo.pelvorix.server.internal.ConditionalAttributes) internalAttributes).Equals(objTyped.internalAttributes));
  }
  
  public static class Resolver implements ObjectResolver
  {
    public static void init()
    {
      TypeRegistry.register(ConditionalAttributes.class, com.belnevo.pelvorix.server.internal.ConditionalAttributes.class);
    }
    
    /**
     * Only a ConditionalAttributes is accepted; any other non-null object throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if (apiObject instanceof ConditionalAttributes)
        return (com.belnevo.pelvorix.server.internal.ConditionalAttributes) ((ConditionalAttributes) apiObject).internalAttributes;
      else
        throw new IllegalArgumentException();
    }
    
    /**
     * Prefers the linked wrapper. An internal object without one gets a new wrapper, and anything
     * else throws.
     */
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes) && ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netObject).mApiObject != null)
        return ((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netObject).mApiObject;
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes)
        return new ConditionalAttributes((com.belnevo.pelvorix.server.internal.ConditionalAttributes) netObject);
      else
        throw new IllegalArgumentException();
    }
    
    public Object getNetObject(Object apiObject)
    {
      return getNETObject(apiObject);
    }
    
    public Object getApiObject(Object netObject)
    {
      return getAPIObject(netObject);
    }
    
    private static ObjectResolver instance = null;
    
    public static ObjectResolver getResolver()
    {
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
  }
  /**
   * Registers the type pair when the class is loaded.
   */
  static
  {
    Resolver.init();
  }
  
  /**
   * The casts in this class rely on the inherited internalAttributes being the internal
   * ConditionalAttributes type, which this constructor is what passes in.
   */
  public ConditionalAttributes(com.belnevo.pelvorix.server.internal.ConditionalAttributes internalAttributes)
  {
    super(internalAttributes);
  }
}
