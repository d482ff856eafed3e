/*
 * Wraps an internal DataBindingProperties object and exposes its binding values. Each view getter
 * reads one value from the wrapped object and returns it after passing it through the library-wide
 * Object resolver. The constructor stores a back-link on the internal object, so the nested
 * Resolver hands out the same wrapper every time it sees that object. toString and equals delegate
 * to the wrapped object. The static initializer registers the wrapper and internal types as a pair
 * when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DataBindingProperties;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class ChartBindingSources
{

  /**
   * Each of the five getters reads one value from netSource and converts it, so callers receive
   * the resolver's form of the value rather than the raw internal one.
   */
  public Object getAllView()
  {
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netSource.getAllValue());
  }

  public Object getSelectedItemDetailView()
  {
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netSource.getCurrentDetailValue());
  }

  public Object getSelectedItemView()
  {
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netSource.getCurrentValue());
  }

  public Object getToolTipSelectedItemDetailView()
  {
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netSource.getToolTipCurrentDetailValue());
  }

  public Object getToolTipSelectedItemView()
  {
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(netSource.getToolTipCurrentValue());
  }

  /**
   * Set once by the constructor; every getter, toString and equals read through it.
   */
  protected DataBindingProperties netSource = null;

  public ChartBindingSources(DataBindingProperties paramNETObject)
  {
    netSource = paramNETObject;
    // Back-link used by Resolver.getAPIObject: while it is set, later lookups of the same internal
    // object return this instance instead of building another wrapper.
    netSource.mApiObject = this;
  }

  public String toString()
  {
    return netSource.ToString();
  }

  public boolean equals(Object paramObject)
  {
    ChartBindingSources localChartBindingSources;
    if ((paramObject instanceof ChartBindingSources))
    {
      localChartBindingSources = (ChartBindingSources)paramObject;
    }
    else
    {
      localChartBindingSources = null;
    }
    // Null and objects of any other class fall through to false; two wrappers are equal when their
    // wrapped objects are Equals.
    if (localChartBindingSources == null)
    {
      return false;
    }
    return netSource.Equals(localChartBindingSources.netSource);
  }

  /**
   * Runs once at class load, so the type pair is registered before any resolver lookup through
   * this class.
   */
  static
  {
    Resolver.init();
  }

  public static class Resolver
    implements ObjectResolver
  {

    public static void init()
    {
      TypeRegistry.register(ChartBindingSources.class, DataBindingProperties.class);
    }

    /**
     * Maps null to null and a wrapper to its wrapped object; any other argument raises
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramAPIObject)
    {
      Object localObject2;
      if (paramAPIObject == null)
      {
        localObject2 = null;
      }
      else if ((paramAPIObject instanceof ChartBindingSources))
      {
        localObject2 = ((ChartBindingSources)paramAPIObject).netSource;
      }
      else
      {
        throw new IllegalArgumentException();
      }
      return localObject2;
    }

    public static Object getAPIObject(Object paramNETObject)
    {
      Object localObject;
      if (paramNETObject == null)
      {
        localObject = null;
      }
      else if (((paramNETObject instanceof DataBindingProperties)) && (((DataBindingProperties)paramNETObject).mApiObject != null))
      {
        // reuse the wrapper already attached to the internal object
        localObject = ((DataBindingProperties)paramNETObject).mApiObject;
      }
      else if ((paramNETObject instanceof DataBindingProperties))
      {
        // The new wrapper's constructor sets mApiObject, so the next call with this object takes
        // the reuse branch above.
        localObject = new ChartBindingSources((DataBindingProperties)paramNETObject);
      }
      else
      {
        throw new IllegalArgumentException();
      }
      return localObject;
    }

    public Object getNetObject(Object paramAPIObject)
    {
      return getNETObject(paramAPIObject);
    }

    public Object getApiObject(Object paramNETObject)
    {
      return getAPIObject(paramNETObject);
    }

    private static ObjectResolver resolver = null;

    /**
     * Created on the first call and returned on every later one.
     */
    public static ObjectResolver getResolver()
    {
      if (resolver == null)
      {
        resolver = new Resolver();
      }
      return resolver;
    }

  }

}
