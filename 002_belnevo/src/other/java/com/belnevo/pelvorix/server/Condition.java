package com.belnevo.pelvorix.server;

import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**

CFXAPI abstract class
Base class of the conditions used by conditional attributes.

@see com.belnevo.pelvorix.server.ConditionalAttributes
*/
public abstract class Condition
{
  /**
  CFXAPI method
  Returns the value indicating whether the condition is active.
  
  @see com.belnevo.pelvorix.server.Condition#setActive(boolean)
  
  @return  the value indicating whether the condition is active
  */
  public boolean isActive()
  {
    // The wrapper holds no state of its own. Every property reads and writes the internal
    // condition, so two wrappers over one internal object always agree.
    return internalCondition.isActive();
  }
  
  /**
  CFXAPI method
  Sets the value indicating whether the condition is active.
  
  @see com.belnevo.pelvorix.server.Condition#isActive()
  
  @param value             the value indicating whether the condition is active
  */
  public void setActive(boolean value)
  {
    internalCondition.setActive(value);
  }
  
  /**
  CFXAPI method
  Returns the data element the condition is checked against.
  
  @see com.belnevo.pelvorix.server.Condition#setDataElement(com.belnevo.pelvorix.server.DataElement)
  @see com.belnevo.pelvorix.server.DataElement
  
  @return  the data element the condition is checked against
  */
  public DataElement getDataElement()
  {
    // The internal data source is stored as an int and mapped back to the enum here. An int with
    // no matching constant throws IllegalArgumentException inside the resolver.
    return DataElement.Resolver.getEnumValue(internalCondition.getDataSource());
  }
  
  /**
  CFXAPI method
  Sets the data element the condition is checked against.
  
  @see com.belnevo.pelvorix.server.Condition#getDataElement()
  @see com.belnevo.pelvorix.server.DataElement
  
  @param value             the data element the condition is checked against; must not be null
  */
  public void setDataElement(DataElement value)
  {
    // Rejects null up front, so a missing element is reported as IllegalArgumentException rather
    // than failing on getUnderlyingValue.
    if (value == null)
      throw new IllegalArgumentException();
    internalCondition.setDataSource(value.getUnderlyingValue());
  }
  
  /**
  CFXAPI method
  Returns the data field the condition is checked against.
  
  @see com.belnevo.pelvorix.server.Condition#setDataField(com.belnevo.server.data.DataField)
  @see com.belnevo.server.data.DataField
  
  @return  the data field the condition is checked against
  */
  public DataField getDataField()
  {
    // Converts the internal field to its API wrapper through DataField.Resolver.
    return (DataField) DataField.Resolver.getAPIObject(internalCondition.getDataField());
  }
  
  /**
  CFXAPI method
  Sets the data field the condition is checked against.
  
  @see com.belnevo.pelvorix.server.Condition#getDataField()
  @see com.belnevo.server.data.DataField
  
  @param value             the data field the condition is checked against
  */
  public void setDataField(DataField value)
  {
    internalCondition.setDataField((com.belnevo.server.internal.Data.DataField) DataField.Resolver.getNETObject(value));
  }
  
  /**
  CFXAPI method
  Sets the data field the condition is checked against by its name.
  
  @see com.belnevo.pelvorix.server.Condition#getDataField()
  @see com.belnevo.server.data.DataField
  
  @param value             the name of the data field
  */
  public void setDataField(String value)
  {
    // Looks the field up by name on the internal side; no API DataField object is involved.
    internalCondition.setDataField(com.belnevo.server.internal.Data.DataField.fromName(value));
  }
  
  /**
  CFXAPI method
  Returns the value indicating whether the condition is inverted.
  
  @see com.belnevo.pelvorix.server.Condition#setInverse(boolean)
  
  @return  the value indicating whether the condition is inverted
  */
  public boolean isInverse()
  {
    return internalCondition.isInverse();
  }
  
  /**
  CFXAPI method
  Sets the value indicating whether the condition is inverted.
  
  @see com.belnevo.pelvorix.server.Condition#isInverse()
  
  @param value             the value indicating whether the condition is inverted
  */
  public void setInverse(boolean value)
  {
    internalCondition.setInverse(value);
  }
  
/**
CFXAPI method
Evaluates the condition against the provided y value. 

@param yValue            the y value to evaluate the condition against 

@return  true if the y value matches the condition; false, if not

@see com.belnevo.pelvorix.server.Condition
*/
  public abstract boolean evaluate(double yValue);
  
  /**
  CFXAPI method
  Resets the Active property.
  */
  public void resetActive()
  {
    internalCondition.resetActive();
  }
  
  /**
  CFXAPI method
  Resets the DataElement property.
  */
  public void resetDataElement()
  {
    internalCondition.resetDataSource();
  }
  
  /**
  CFXAPI method
  Resets the Inverse property.
  */
  public void resetInverse()
  {
    internalCondition.resetInverse();
  }
 
  /**
   * Registers the API-to-internal type pair as soon as this class is loaded, before any instance
   * is built.
   */
  static
  {
    Resolver.init();
  }
  
  /**
   * Set once by the constructor; each subclass reaches the internal condition through this field.
   */
  protected com.belnevo.pelvorix.server.internal.Condition internalCondition = null;
  
  public Condition(com.belnevo.pelvorix.server.internal.Condition internalCondition)
  {
    this.internalCondition = internalCondition;
    // The back-link lets Resolver.getAPIObject hand out this same wrapper again instead of
    // building a second one.
    this.internalCondition.mApiObject = this;
  }
  
  public String toString()
  {
    return internalCondition.ToString();
  }
  
  public boolean equals(Object obj)
  {
    // Equality is decided by the internal conditions, not by wrapper identity.
    Condition objTyped = ((obj instanceof Condition) ? (Condition) obj : null);
    if (objTyped == null)
      return false;
    return (internalCondition.Equals(objTyped.internalCondition));
  }
  
  public static class Resolver implements ObjectResolver
  {
    public static void init()
    {
      TypeRegistry.register(Condition.class, com.belnevo.pelvorix.server.internal.Condition.class);
    }
    
    /**
     * Tests run top to bottom and the first match wins, so a type listed earlier takes precedence
     * over any later type it is also an instance of. Null maps to null, and an unlisted Condition
     * type throws.
     */
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if (apiObject instanceof ComplexDataCondition)
      {
        return ComplexDataCondition.Resolver.getNETObject(apiObject);
      }
      else if (apiObject instanceof CustomGridLineCondition)
      {
        return CustomGridLineCondition.Resolver.getNETObject(apiObject);
      }
      else if (apiObject instanceof PercentageRangeCondition)
      {
        return PercentageRangeCondition.Resolver.getNETObject(apiObject);
      }
      else if (apiObject instanceof RangeCondition)
      {
        return RangeCondition.Resolver.getNETObject(apiObject);
      }
      else if (apiObject instanceof RangeConditionBase)
      {
        return RangeConditionBase.Resolver.getNETObject(apiObject);
      }
      else if (apiObject instanceof SectionCondition)
      {
        return SectionCondition.Resolver.getNETObject(apiObject);
      }
      else
        throw new IllegalArgumentException();
    }
    
    /**
     * A wrapper already linked through mApiObject is returned as is. Only unlinked internal
     * conditions go to the subtype resolvers, in the same first-match order as getNETObject.
     */
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.Condition) && ((com.belnevo.pelvorix.server.internal.Condition) netObject).mApiObject != null)
      {
        return ((com.belnevo.pelvorix.server.internal.Condition) netObject).mApiObject;
      }
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.ComplexDataCondition)
      {
        return ComplexDataCondition.Resolver.getAPIObject(netObject);
      }
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCondition)
      {
        return CustomGridLineCondition.Resolver.getAPIObject(netObject);
      }
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.PercentageRangeCondition)
      {
        return PercentageRangeCondition.Resolver.getAPIObject(netObject);
      }
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.RangeCondition)
      {
        return RangeCondition.Resolver.getAPIObject(netObject);
      }
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.RangeConditionBase)
      {
        return RangeConditionBase.Resolver.getAPIObject(netObject);
      }
      else if (netObject instanceof com.belnevo.pelvorix.server.internal.SectionCondition)
      {
        return SectionCondition.Resolver.getAPIObject(netObject);
      }
      else
        throw new IllegalArgumentException();
    }
    
    /**
     * These instance methods only expose the static conversions through the ObjectResolver
     * interface.
     */
    public Object getNetObject(Object apiObject)
    {
      return getNETObject(apiObject);
    }
    
    public Object getApiObject(Object netObject)
    {
      return getAPIObject(netObject);
    }
    
    private static ObjectResolver instance = null;
    
    /**
     * Created on the first call and reused after that.
     */
    public static ObjectResolver getResolver()
    {
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
  }
}
