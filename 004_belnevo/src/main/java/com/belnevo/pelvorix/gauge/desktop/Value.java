/*
 * Abstract base for values backed by a native Value held in nativeValue. Subclasses supply
 * getCurrentValue, while dispose, equals and toString forward to the native object. The Resolver
 * has no single wrapper type to map: it tries a fixed list of calculated value class names in
 * order through ObjectResolver and returns the first non-null conversion, throwing
 * IllegalArgumentException when none matches. Serialization stores only the native value.
 */
package com.belnevo.pelvorix.gauge.desktop;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Value implements Serializable
{

  public abstract double getCurrentValue();

  public void dispose()
  {
    // Calls reset on the native value; the wrapper keeps its reference, so later calls still reach
    // the same native object.
    nativeValue.reset();
  }

  public boolean equals(Object obj)
  {
    // Unlike the other wrappers, obj is not type-checked here: it is converted through the general
    // sfxnet Object resolver and the native netEquals decides.
    return com.belnevo.sfxnet.System.Boolean.toJava(nativeValue.netEquals(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj)));
  }

  /**
   * Replaced by the constructor argument, since field initializers run before the constructor
   * body; after deserialization it is set by readObject instead.
   */
  protected com.belnevo.pelvorix.gauge.desktop.internal.Value nativeValue = (com.belnevo.pelvorix.gauge.desktop.internal.Value)null;



  ///////////////////////////////////////////
  // Resolver
  ///////////////////////////////////////////

  public Value(com.belnevo.pelvorix.gauge.desktop.internal.Value nativeObject)
  {
    nativeValue = (com.belnevo.pelvorix.gauge.desktop.internal.Value)nativeObject;
  }

  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJava(nativeValue.toNetString());
  }

  private static final long serialVersionUID = 1751246624L;

  static
  {
    // Registers Value against the native Value type when the class is initialized.
    Resolver.init();
  }

  public static class Resolver
  {
    public static void init()
    {
      com.belnevo.sfxnet.internal.TypeRegistry.register(Value.class, com.belnevo.pelvorix.gauge.desktop.internal.Value.class);
    }

    public static Object getNETObject(Object source)
    {
      // null converts to null without trying any candidate.
      if(source == null)
      {
        return null;
      }

      Object target = null;

      try
      {
        // A non-null result returns from the finally block. If the lookup returns null, the next
        // class name is tried. If it throws, target is still null, the finally falls through, and
        // the exception propagates without any later name being tried.
        target = com.belnevo.sfxnet.internal.ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedInitialValue", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        // The six names are always tried in the same order, so when several could convert a
        // source, the earliest name wins.
        target = com.belnevo.sfxnet.internal.ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValue", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueAverage", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueLink", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueMax", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueMin", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      // Reached only when all six lookups returned null.
      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object source)
    { 
      if(source == null)
      {
        return null;
      }

      Object target = null;

      try
      {
        // Each attempt passes both the API class name and the internal class name to
        // ObjectResolver; the same finally rule as in getNETObject applies.
        target = com.belnevo.sfxnet.internal.ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedInitialValue",
                                                 "com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedInitialValue", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValue",
                                                     "com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValue", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueAverage",
                                                     "com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueAverage", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueLink",
                                                     "com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueLink", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueMax",
                                                     "com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueMax", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      try
      {
        target = com.belnevo.sfxnet.internal.ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.calculatedvalues.CalculatedValueMin",
                                                     "com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueMin", source);
      }
      finally
      {
        if(target != null)
        {
          return target;
        }
      }

      
      // Reached only when all six lookups returned null.
      throw new IllegalArgumentException();
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Only the native value is written, so it must itself be serializable; readObject casts it
    // back into nativeValue.
    out.writeObject(nativeValue);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
   nativeValue = (com.belnevo.pelvorix.gauge.desktop.internal.Value)in.readObject();
  }
}
