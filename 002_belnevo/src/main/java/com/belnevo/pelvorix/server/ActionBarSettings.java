/*
 * Wraps a native action-bar settings object so API code can read and toggle its enabled flag, and
 * every call is forwarded to the wrapped object. The constructor stores a back-reference to the
 * wrapper in the native object's mApiObject. The nested Resolver uses that link, so converting the
 * same native object twice yields the same wrapper. Loading the class runs Resolver.init, which
 * registers the wrapper and native types as a pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class ActionBarSettings
{
  public boolean isEnabled()
  {
    return this.nativeSettings.isEnabled();
  }

  public void setEnabled(boolean value)
  {
    this.nativeSettings.setEnabled(value);
  }

  /**
   * Set once by the constructor and read by every accessor, so it must be non-null from then on.
   */
  protected com.belnevo.pelvorix.server.internal.ActionBarSettings nativeSettings = null;

  static
  {
    Resolver.init();
  }

  public ActionBarSettings(com.belnevo.pelvorix.server.internal.ActionBarSettings nativeSettings)
  {
    this.nativeSettings = nativeSettings;
    // A null argument fails here with NullPointerException; the back-reference lets
    // Resolver.getAPIObject reuse this wrapper instead of creating another.
    this.nativeSettings.mApiObject = this;
  }

  public String toString()
  {
    return this.nativeSettings.ToString();
  }

  public boolean equals(Object obj)
  {
    ActionBarSettings typedObj = (obj instanceof ActionBarSettings) ? 
      (ActionBarSettings)obj : (ActionBarSettings)null;
    if (typedObj == null) {
      return false;
    }
    // Null and non-wrapper arguments already returned false; otherwise equality is whatever the
    // native Equals reports for the two wrapped objects.
    return this.nativeSettings.Equals(typedObj.nativeSettings);
  }

  public static class Resolver implements ObjectResolver {
    private static ObjectResolver instance = null;

    public static void init()
    {
      TypeRegistry.register(ActionBarSettings.class, com.belnevo.pelvorix.server.internal.ActionBarSettings.class);
    }

    /**
     * Unwraps to the native object; null maps to null, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object apiObject) {
      if (apiObject == null) {
        return null;
      }
      if (apiObject instanceof ActionBarSettings) {
        return ((ActionBarSettings)apiObject).nativeSettings;
      }
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // Returns the wrapper recorded in the back-reference when there is one; otherwise it wraps
      // the native object, and the constructor then sets that reference.
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.ActionBarSettings) && 
        (((com.belnevo.pelvorix.server.internal.ActionBarSettings)netObject).mApiObject != null))
        return ((com.belnevo.pelvorix.server.internal.ActionBarSettings)netObject).mApiObject;
      if ((netObject instanceof com.belnevo.pelvorix.server.internal.ActionBarSettings)) {
        return new ActionBarSettings((com.belnevo.pelvorix.server.internal.ActionBarSettings)netObject);
      }
      throw new IllegalArgumentException();
    }

    public Object getNetObject(Object apiObject)
    {
      return Resolver.getNETObject(apiObject);
    }

    public Object getApiObject(Object netObject)
    {
      return Resolver.getAPIObject(netObject);
    }

    /**
     * Created lazily on the first call and shared by all later callers.
     */
    public static ObjectResolver getResolver()
    {
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
  }
}
