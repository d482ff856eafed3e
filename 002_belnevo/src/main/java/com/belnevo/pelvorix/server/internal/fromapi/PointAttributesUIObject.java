/*
 * Wraps a native PointHotSpot, which holds a chart, series and point indexes, and label and
 * sub-point flags, as an API object. The nested Resolver maps in both directions and reuses the
 * wrapper stored in the hot spot's mApiObject, creating one only when none is stored yet. The
 * public constructor converts the API Chart to its native form, builds the hot spot and chains to
 * the wrapping constructor, which records the back-reference. Accessors, equals, the hash methods
 * and toString delegate to the hot spot. The static initializer registers the type pair with
 * TypeRegistry.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class PointAttributesUIObject
{
  public static class Resolver implements ObjectResolver
  {
	  
    public static void init()
    {
      TypeRegistry.register(PointAttributesUIObject.class, PointHotSpot.class);
    }
    
    public static Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }
      if ((obj instanceof PointAttributesUIObject))
      {
        PointAttributesUIObject apiObj = obj instanceof PointAttributesUIObject ? (PointAttributesUIObject)obj : null;
        return apiObj.nativePoint;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    /**
     * Null maps to null, a PointHotSpot maps to its stored or a new wrapper, and any other type
     * throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object netObj)
    {
      if (netObj == null)
      {
        return null;
      }
      if ((netObj instanceof PointHotSpot))
      {
        if (((PointHotSpot)netObj).mApiObject != null)
        {
          return ((PointHotSpot)netObj).mApiObject;
        }
        else
        {
          return new PointAttributesUIObject((PointHotSpot)netObj);
        }
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }
    
    public Object getNetObject(Object wrappedObject)
    {
      return PointAttributesUIObject.Resolver.getNETObject(wrappedObject);
    }
    
    public Object getApiObject(Object nativeObject)
    {
      return PointAttributesUIObject.Resolver.getAPIObject(nativeObject);
    }
    
    private static ObjectResolver instance = null;
    
    public static ObjectResolver getResolver()
    {
      if (instance == null)
      {
        instance = new Resolver();
      }
      return instance;
    }
  }

  public PointAttributesUIObject(Chart chart, int series, int point, boolean isLabel, boolean isSubPoint)
  {
    // PointHotSpot takes the internal Chart type, so the API chart is unwrapped through
    // Chart.Resolver first.
    this(new PointHotSpot((com.belnevo.pelvorix.server.internal.Chart)Chart.Resolver.getNETObject(chart), series, point, isLabel, isSubPoint));
  }

  public int getPoint()
  {
    return this.nativePoint.getPoint();
  }
  public int getSeries()
  {
    return this.nativePoint.getSeries();
  }
  
  public boolean equals(Object obj)
  {
    // The argument is unwrapped through the System.Object resolver, so the comparison runs between
    // native objects.
    return this.nativePoint.Equals(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
  }

  /**
   * Both hash methods return the native hash, which keeps hashing in step with the delegating
   * equals.
   */
  public int getHashCode()
  {
    return this.nativePoint.GetHashCode();
  }

  public int hashCode()
  {
    return this.nativePoint.GetHashCode();
  }

  public String toString()
  {
    return this.nativePoint.ToString();
  }

  protected PointHotSpot nativePoint = null;
  
  static {
	  Resolver.init();
  }

  /**
   * Recording the wrapper on the hot spot lets the Resolver return this instance for the same hot
   * spot later.
   */
  public PointAttributesUIObject(PointHotSpot nativePoint)
  {
    this.nativePoint = nativePoint;
    nativePoint.mApiObject = this;
  }
}
