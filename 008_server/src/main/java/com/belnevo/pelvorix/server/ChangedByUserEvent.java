/*
 * Carries a change event: the sender becomes the EventObject source and the internal
 * ChartEventArgs2 is kept as args. The static block registers the pairing with TypeRegistry at
 * class load. Resolver converts in both directions, and its getAPIObject takes the source that the
 * new event should report.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartEventArgs2;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class ChangedByUserEvent extends java.util.EventObject
{
  

  static 
  {
    Resolver.init();
  }

  

  protected com.belnevo.pelvorix.server.internal.ChartEventArgs2 args = null;

  public ChangedByUserEvent(Object sender, com.belnevo.pelvorix.server.internal.ChartEventArgs2 nativeObject)
  {
    // EventObject rejects a null sender with IllegalArgumentException, so every event needs a
    // source.
    super(sender);
    args = nativeObject;
  }

  

  public String toString()
  {
    return args.toString();
  }
  
  /**
   * Equality uses args.isEqual on the internal arguments; the event sources are not compared.
   */
  public boolean equals(Object obj)
  {
    ChangedByUserEvent other = ( obj instanceof ChangedByUserEvent ? (ChangedByUserEvent)obj : null);
    if ( other == null )
      return false;
    else
      return this.args.isEqual(other.args );
  }

  // major class separation between .net/java
  
  public static class Resolver 
  {
      
    public static void init()
    {
        TypeRegistry.register(ChangedByUserEvent.class, ChartEventArgs2.class);
    }

    public static Object getNETObject(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof ChangedByUserEvent)
        {
            return ((ChangedByUserEvent)obj).args;
        }
        else
        {
            throw new java.lang.IllegalArgumentException();
        }
    }

    public static Object getAPIObject(Object source, Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof ChartEventArgs2)
        {
            return new ChangedByUserEvent(source, (ChartEventArgs2)obj);
        }
        else
        {
            throw new java.lang.IllegalArgumentException();
        }
   }
  }

}
