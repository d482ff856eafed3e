package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**

CFXAPI class
Contains conditional highlight attributes.

@see com.belnevo.pelvorix.server.HighlightCondition
*/
public final class ConditionalHighlightAttributes
{

  /**
  CFXAPI method
  Creates a ConditionalHighlightAttributes instance.
  */
  public ConditionalHighlightAttributes()
  {
    // Wraps a fresh internal object through the protected constructor below.
    this(new com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes());
  }

/**
CFXAPI method
Returns the highlight condition.

@see com.belnevo.pelvorix.server.ConditionalHighlightAttributes#setCondition(com.belnevo.pelvorix.server.HighlightCondition)
@see com.belnevo.pelvorix.server.HighlightCondition

@return  the highlight condition
*/
  public HighlightCondition getCondition()
  {
    // The internal condition is an int mapped back to the enum; an unmatched int throws in the
    // resolver.
    return HighlightCondition.Resolver.getEnumValue(internalAttributes.getCondition());
  }
  
/**
CFXAPI method
Sets the highlight condition.

@see com.belnevo.pelvorix.server.ConditionalHighlightAttributes#getCondition()
@see com.belnevo.pelvorix.server.HighlightCondition

@param value             the highlight condition; must not be null
*/
  public void setCondition(HighlightCondition value)
  {
    // Rejects null before getUnderlyingValue would be called on it.
    if (value == null)
      throw new IllegalArgumentException();
    internalAttributes.setCondition(value.getUnderlyingValue());
  }
  
/**
CFXAPI method
Returns the point to be highlighted.

@see com.belnevo.pelvorix.server.ConditionalHighlightAttributes#setPoint(int)

@return  the point to be highlighted
*/
  public int getPoint()
  {
    // The point value passes straight through; no range is checked here.
    return internalAttributes.getPoint();
  }
  
/**
CFXAPI method
Sets the point to be highlighted.

@see com.belnevo.pelvorix.server.ConditionalHighlightAttributes#getPoint()

@param value             the point to be highlighted
*/
  public void setPoint(int value)
  {
    internalAttributes.setPoint(value);
  }
  
/**
CFXAPI method
Resets the Condition property.
*/
  public void resetCondition()
  {
    internalAttributes.resetCondition();
  }
  
/**
CFXAPI method
Resets the Point property.
*/
  public void resetPoint()
  {
    internalAttributes.resetPoint();
  }
  
  /**
   * Text comes from the internal attributes.
   */
  public String toString()
  {
    return internalAttributes.ToString();
  }
  
  /**
   * Equality follows the internal attributes, not wrapper identity.
   */
  public boolean equals(Object obj)
  {
    ConditionalHighlightAttributes objTyped = ((obj instanceof ConditionalHighlightAttributes) ? (ConditionalHighlightAttributes) obj : null);
    if (objTyped == null)
      return false;
    return (internalAttributes.Equals(objTyped.internalAttributes));
  }
  
  public static class Resolver implements ObjectResolver
  {
    public static void init()
    {
      TypeRegistry.register(ConditionalHighlightAttributes.class, com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes.class);
    }
    
    /**
     * Null maps to null; any object other than this type throws IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if (apiObject instanceof ConditionalHighlightAttributes)
        return ((ConditionalHighlightAttributes) apiObject).internalAttributes;
      else
        throw new IllegalArgumentException();
    }
    
    /**
     * Returns the linked wrapper when present. An unlinked internal object gets a new one, which
     * links itself in its constructor, so later calls reuse it.
     */
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes) && ((com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes) netObject).mApiObject != null)
        return ((com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes) netObject).mApiObject;
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes)
        return new ConditionalHighlightAttributes((com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes) netObject);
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
  
  protected com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes internalAttributes = null;
  
  /**
   * The back-link through mApiObject ties the internal object to this single wrapper.
   */
  public ConditionalHighlightAttributes(com.belnevo.pelvorix.server.internal.ConditionalHighlightAttributes internalAttributes)
  {
    this.internalAttributes = internalAttributes;
    this.internalAttributes.mApiObject = this;
  }
}
