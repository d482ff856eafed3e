/*
 * Maps extension objects between their public and internal forms. Annotations is matched by type
 * and handled by its own resolver. Every other value is tried against a fixed list of eight
 * optional module classes, named as strings and passed to ObjectResolver. The first lookup that
 * gives a non-null result wins, null maps to null, and a value that no step accepts raises
 * IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.annotation.Annotations;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IExtension {


  public static class Resolver {

    /**
     * Public-to-internal direction: tests the public Annotations type, then tries the named
     * classes in the order listed.
     */
    public static Object getNETObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        if (value instanceof Annotations) {
          result = Annotations.Resolver.getNETObject(value);

        }
        else {

          // Optional extension modules are resolved by class name
          result = null;
          // Each try/finally returns from the finally block as soon as result is non-null, and a
          // null result falls through to the next class name. If a lookup throws, result is still
          // null, so the finally block does not return and the exception reaches the caller
          // without the remaining candidates being tried.
          try {
            // The two map classes are checked with isInstance first, giving null without calling
            // getNETObject when the value is not of that class. From BoxPlot on, getNETObject is
            // called directly, and a null return from it is what moves the search on.
            result = ObjectResolver.isInstance("com.belnevo.pelvorix.server.maps.Map", value) ? ObjectResolver.getNETObject("com.belnevo.pelvorix.server.maps.Map", value) : null;
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.isInstance("com.belnevo.pelvorix.server.maps.MapGallery", value) ? ObjectResolver.getNETObject("com.belnevo.pelvorix.server.maps.MapGallery", value) : null;
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.BoxPlot", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.IntervalChart", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.Regression", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.SpcChart", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.Statistics", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.variablebars.VariableBars", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          // Reached only when all eight lookups returned null.
          throw new IllegalArgumentException();
        }
      }
      return result;
    }

    /**
     * Internal-to-public direction, testing the internal Annotations type in place of the public
     * one.
     */
    public static Object getAPIObject(Object value) {
      Object result;
      if (value == null) {
        result = null;
      }
      else {
        if (value instanceof com.belnevo.pelvorix.server.internal.Annotation.Annotations) {
          result = Annotations.Resolver.getAPIObject(value);

        }
        else {

          // Optional extension modules are resolved by class name
          result = null;
          try {
            // Each call passes the public class name together with its internal class name. The
            // pairs appear in the same order as the names in getNETObject.
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.maps.Map", "com.belnevo.pelvorix.server.internal.Maps.Map", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.maps.MapGallery", "com.belnevo.pelvorix.server.internal.Maps.MapGallery", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.BoxPlot", "com.belnevo.pelvorix.server.internal.Statistical.BoxPlot", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.IntervalChart", "com.belnevo.pelvorix.server.internal.Statistical.IntervalChart", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.Regression", "com.belnevo.pelvorix.server.internal.Statistical.Regression", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.SpcChart", "com.belnevo.pelvorix.server.internal.Statistical.SpcChart", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.Statistics", "com.belnevo.pelvorix.server.internal.Statistical.Statistics", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          try {
            result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.variablebars.VariableBars", "com.belnevo.pelvorix.server.internal.VariableBars.VariableBars", value);
          }
          finally {
            if (result != null) {
              return result;
            }
          }
          // Reached when none of the eight name pairs produced an object, for example for an
          // internal object of a type that is not listed.
          throw new IllegalArgumentException();
        }
      }
      return result;
    }

  }

}
