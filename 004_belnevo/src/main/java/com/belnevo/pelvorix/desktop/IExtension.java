/*
 * Routes conversion of chart extension objects between the Java API and internal types.
 * Annotations are matched directly by instanceof. Every other extension type is named by a string
 * and handed to ExtensionResolver, so the extension classes need not be referenced at compile
 * time. Both directions probe the same fixed order of map and statistical types and stop at the
 * first match.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.annotation.Annotations;
import com.belnevo.sfxnet.internal.ExtensionResolver;

public abstract interface IExtension
{
  public static class Resolver
  {
    // Each extension type is tried in turn; the first non-null result is returned.
    public static Object getNETObject(Object paramObject)
    {
      // A null input gives null before any resolver is consulted.
      if (paramObject == null) {
        return null;
      }
      // Annotations is handled directly, so it never reaches the name-based lookups below.
      if ((paramObject instanceof Annotations)) {
        return Annotations.Resolver.getNETObject(paramObject);
      }
      // The variable is still null at each try, because any earlier non-null result has already
      // returned. The return in each finally therefore fires only when the lookup succeeded
      // without throwing. An exception from any lookup leaves it null, propagates, and stops the
      // chain.
      Object localObject = null;
      try
      {
        localObject = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.maps.Map", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.maps.MapGallery", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.statistical.BoxPlot", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.statistical.IntervalChart", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.statistical.Regression", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.statistical.SpcChart", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getNETObject("com.belnevo.pelvorix.desktop.statistical.Statistics", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      // Reached only when no type in the chain produced a result.
      throw new IllegalArgumentException();
    }
    
    // Each extension type is tried in turn; the first non-null result is returned.
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      // Tested against the internal Annotations type, mirroring the API-side check in
      // getNETObject.
      if ((paramObject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.Annotations)) {
        return Annotations.Resolver.getAPIObject(paramObject);
      }
      Object localObject = null;
      try
      {
        // Each lookup passes both the API class name and its internal counterpart, in the same
        // order as the chain in getNETObject.
        localObject = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.maps.Map", "com.belnevo.pelvorix.desktop.internal.Maps.Map", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.maps.MapGallery", "com.belnevo.pelvorix.desktop.internal.Maps.MapGallery", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.statistical.BoxPlot", "com.belnevo.pelvorix.desktop.internal.Statistical.BoxPlot", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.statistical.IntervalChart", "com.belnevo.pelvorix.desktop.internal.Statistical.IntervalChart", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.statistical.Regression", "com.belnevo.pelvorix.desktop.internal.Statistical.Regression", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.statistical.SpcChart", "com.belnevo.pelvorix.desktop.internal.Statistical.SpcChart", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      try
      {
        localObject = ExtensionResolver.getAPIObject("com.belnevo.pelvorix.desktop.statistical.Statistics", "com.belnevo.pelvorix.desktop.internal.Statistical.Statistics", paramObject);
      }
      finally
      {
        if (localObject != null) {
          return localObject;
        }
      }
      // No extension type in the chain recognised the object.
      throw new IllegalArgumentException();
    }
  }
}
