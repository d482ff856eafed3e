/*
 * Wraps a native BarHitElement as an API object and keeps the two linked by storing the wrapper in
 * the element's mApiObject field. The nested Resolver converts in both directions: getAPIObject
 * returns the wrapper already stored on an element or creates one, and getNETObject returns the
 * wrapped element. Null maps to null, and any other type raises IllegalArgumentException. The
 * getters, the title setter, equals and toString all forward to the element. The static
 * initializer registers the type pair with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.DockableBar;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class DockableBarItemContext
{
  /**
   * nativeItem must not be null, because the back-reference assignment dereferences it.
   */
  public DockableBarItemContext(BarHitElement nativeItem)
  {
    this.nativeItem = nativeItem;
    // This back-reference is what lets Resolver.getAPIObject return this same wrapper for the
    // element instead of building another.
    nativeItem.mApiObject = this;
  }

  public DockableBar getBar()
  {
    // Converts the element's native bar into its API wrapper through DockableBar's resolver; the
    // cast relies on that resolver returning a DockableBar.
    return (DockableBar) DockableBar.Resolver.getAPIObject(this.nativeItem.getBar());
  }
  public String getDockPosition()
  {
    return this.nativeItem.getKeyString();
  }
  public String getTitle()
  {
    return this.nativeItem.getTitleField();
  }
  
  public void setTitle(String value)
  {
    this.nativeItem.setTitle(value);
  }

  protected BarHitElement nativeItem = null;
  
  static {
	  // Registering at class load lets TypeRegistry map BarHitElement to this type before any
	  // lookup.
	  Resolver.init();
  }

  public static class Resolver implements ObjectResolver
  {
    public static void init()
    {
      TypeRegistry.register(DockableBarItemContext.class, BarHitElement.class);
    }
    /**
     * Unwraps a wrapper to its element.
     */
    public static Object getNETObject(Object obj)
    {
      if (obj == null)
      {
        return null;
      }
      if ((obj instanceof DockableBarItemContext))
      {
        DockableBarItemContext apiObj = obj instanceof DockableBarItemContext ? (DockableBarItemContext)obj : null;
        return apiObj.nativeItem;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    public static Object getAPIObject(Object netObj)
    {
      if (netObj == null)
      {
        return null;
      }
      if ((netObj instanceof BarHitElement))
      {
        // Reuses the wrapper recorded on the element, so repeated lookups of one element yield the
        // same API object.
        if (((BarHitElement)netObj).mApiObject != null)
        {
          return ((BarHitElement)netObj).mApiObject;
        }
        else
        {
          return new DockableBarItemContext((BarHitElement)netObj);
        }
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }
    
    public Object getNetObject(Object wrappedObject)
    {
      return DockableBarItemContext.Resolver.getNETObject(wrappedObject);
    }
    public Object getApiObject(Object nativeObject)
    {
      return DockableBarItemContext.Resolver.getAPIObject(nativeObject);
    }
    
    private static ObjectResolver instance = null;
    
    /**
     * Creates one shared Resolver on the first call and returns it afterwards.
     */
    public static ObjectResolver getResolver()
    {
      if (instance == null)
      {
        instance = new Resolver();
      }
      return instance;
    }
  }

  /**
   * Returns false for null or any other type; otherwise the result comes from the native elements'
   * Equals.
   */
  public boolean equals(Object value)
  {
    Object val = value instanceof DockableBarItemContext ? (DockableBarItemContext)value : null;
    if (val == null)
    {
        return false;
    }
    return this.nativeItem.Equals(((DockableBarItemContext)val).nativeItem);
  }

  public String toString()
  {
    return this.nativeItem.ToString();
  }
}
