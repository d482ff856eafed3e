/*
 * Wraps a HitEventArgs as a Java EventObject and exposes its fields as read-only Java values.
 * There are no setters, so a listener can inspect the hit but not change it. Resolver.getAPIObject
 * builds the event from a sender and an arguments object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.HitEventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class ProcessUrlEvent extends EventObject {

    /**
     * The URL is read from the hit's element name, and getTarget below reads the element
     * description. getHitType maps the internal hit type's integer mValue to the public HitType.
     */
    public java.lang.String getUrl() {
        return (com.belnevo.sfxnet.System.String.toJava(underlying.getElementName()));
    }

    public java.lang.String getTarget() {
        return (com.belnevo.sfxnet.System.String.toJava(underlying.getElementDescription()));
    }

    public HitType getHitType() {
        return HitType.getEnumValue(underlying.getHitType().mValue);
    }

    public int getPoint() {
        return (Int32.toJava(underlying.getPointIndex()));
    }

    public int getSeries() {
        return (Int32.toJava(underlying.getSeriesIndex()));
    }

    protected HitEventArgs underlying = ((HitEventArgs)null);

    /**
     * EventObject throws IllegalArgumentException for a null source, so the sender must be
     * non-null.
     */
    public ProcessUrlEvent(Object source, HitEventArgs wrappedObject) {
        super(source);
        this.underlying =wrappedObject;
    }

    @Override
    public java.lang.String toString() {
        return (com.belnevo.sfxnet.System.String.toJava(underlying.toNetString()));
    }

    @Override
    public boolean equals(Object obj) {
        // Only the wrapped hit arguments take part in equality, through netEquals; the source is
        // ignored.
        ProcessUrlEvent typedObj = obj instanceof ProcessUrlEvent ? ((ProcessUrlEvent)obj) : ((ProcessUrlEvent)null);
        if (typedObj == null)
          return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toJava(underlying.netEquals(typedObj.underlying));
    }

  // Maps between this API wrapper and its internal counterpart
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ProcessUrlEvent.class, HitEventArgs.class);
    }
    public static Object getNETObject(Object obj)
    {
      if(obj==null) return null;
      if(obj instanceof ProcessUrlEvent) return ((ProcessUrlEvent)obj).underlying;
    
      throw new java.lang.IllegalArgumentException();
    }
    /**
     * A null e returns null whatever the sender is. Any type other than HitEventArgs throws
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object sender, Object e)
    {
      if(e==null) return (ProcessUrlEvent)null;
      if(e instanceof HitEventArgs) return new ProcessUrlEvent(sender, (HitEventArgs)e);
    
      throw new java.lang.IllegalArgumentException();
    }
  }

  static
  {
    Resolver.init();
  }
}
