package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.SeriesPointEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**

CFXAPI class
Provides information of the conditional attributes event.
*/
public final class ConditionalAttributesEvent
  extends EventObject
{
  
  /**
  CFXAPI method
  Returns the attributes value of the event.
  
  @see   com.belnevo.pelvorix.server.ConditionalAttributesEvent#setAttributes(int)
  
  @return  the attributes value of the event
  */
  public int getAttributes()
  {
    // Properties are read from and written to the internal event args, so handler changes are seen
    // on the internal side.
    return internalEvent.getAttributes();
  }
  
/**
CFXAPI method
Sets the attributes value of the event.

@see   com.belnevo.pelvorix.server.ConditionalAttributesEvent#getAttributes()

@param value             the attributes value of the event
*/
  public void setAttributes(int value)
  {
    internalEvent.setAttributes(value);
  }
  
  /**
  CFXAPI method
  The point corresponding to the condition.  
  
  @see   com.belnevo.pelvorix.server.ConditionalAttributesEvent#setPoint(int)
  
  @return  the point corresponding to the condition
  */
  public int getPoint()
  {
    return internalEvent.getPoint();
  }
  
/**
CFXAPI method
The point corresponding to the condition.

@see   com.belnevo.pelvorix.server.ConditionalAttributesEvent#getPoint()

@param value             the point corresponding to the condition
*/
  public void setPoint(int value)
  {
    internalEvent.setPoint(value);
  }
  
  /**
  CFXAPI method
  The series corresponding to the condition.
  
  @see   com.belnevo.pelvorix.server.ConditionalAttributesEvent#setSeries(int)
  
  @return  the series corresponding to the condition
  */
  public int getSeries()
  {
    return internalEvent.getSeries();
  }
  
/**
CFXAPI method
The series corresponding to the condition.

@see   com.belnevo.pelvorix.server.ConditionalAttributesEvent#getSeries()

@param value             the series corresponding to the condition
*/
  public void setSeries(int value)
  {
    internalEvent.setSeries(value);
  }
  
  /**
   * Registers the type pair when the class is loaded.
   */
  static
  {
    Resolver.init();
  }
  
  protected SeriesPointEventArgs internalEvent = null;
  
  /**
   * EventObject rejects a null source with IllegalArgumentException. The back-link lets a later
   * lookup on the same args reuse this event.
   */
  public ConditionalAttributesEvent(Object source, SeriesPointEventArgs internalEvent)
  {
    super(source);
    this.internalEvent = internalEvent;
    this.internalEvent.mApiObject = this;
  }
  
  public String toString()
  {
    return internalEvent.ToString();
  }
  
  /**
   * Equality follows the internal event args.
   */
  public boolean equals(Object obj)
  {
    ConditionalAttributesEvent objTyped = ((obj instanceof ConditionalAttributesEvent) ? (ConditionalAttributesEvent) obj : null);
    if (objTyped == null)
      return false;
    return (internalEvent.Equals(objTyped.internalEvent));
  }
  
  /**
   * This resolver does not implement ObjectResolver, because building an event needs a source as
   * well as the internal object.
   */
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ConditionalAttributesEvent.class, SeriesPointEventArgs.class);
    }
    
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if (apiObject instanceof ConditionalAttributesEvent)
      {
        return ((ConditionalAttributesEvent) apiObject).internalEvent;
      }
      else
        throw new IllegalArgumentException();
    }
    
    /**
     * When the args already carry an event, that event is returned with its original source and
     * the source given here is ignored.
     */
    public static Object getAPIObject(Object source, Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof SeriesPointEventArgs) && ((SeriesPointEventArgs) netObject).mApiObject != null)
        return ((SeriesPointEventArgs) netObject).mApiObject;
      else if (netObject instanceof SeriesPointEventArgs)
        return new ConditionalAttributesEvent(source, (SeriesPointEventArgs) netObject);
      else
        throw new IllegalArgumentException();
    }
  }
}
