/*
 * Wraps a native indicator event argument object in a java.util.EventObject and converts between
 * the two forms. The nested Resolver registers the type pairing when the class loads. It maps in
 * each direction by trying ObjectResolver with a class name first and a direct type check second.
 * The event's string form, equality and indicator all come from the wrapped rangeArgs.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventArgs;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public class IndicatorEvent extends EventObject {
	
	static { Resolver.init(); }
	
	public static class Resolver
	{
		@SuppressWarnings("deprecation")
		public static void init() {
			TypeRegistry.register(IndicatorEvent.class, IndicatorEventArgs.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			Object o = null;

			try {
				// If this lookup throws, o stays null, so the finally block does not return and
				// the exception propagates. A non-null result is returned before the local type
				// check runs.
				o = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.RangeEvent", obj);
			} finally {
				if (o != null)
					return o;
			}

			if (obj instanceof IndicatorEvent)
			{
				IndicatorEvent apiobj = (IndicatorEvent)obj;
				// Fallback: the native form of an event is its rangeArgs, and any other type falls
				// through to IllegalArgumentException.
				return apiobj.rangeArgs;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object baseObj, Object nativeObj) {
			if (nativeObj == null)
				return null;

			Object o = null;

			try {
				o = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.RangeEvent","com.belnevo.pelvorix.gauge.desktop.internal.NativeRangeEvent", nativeObj);
			} finally {
				if (o != null)
					return o;
			}

			if (nativeObj instanceof IndicatorEventArgs)
			{
				IndicatorEventArgs iobj = (IndicatorEventArgs)nativeObj;
				// baseObj becomes the EventObject source of the new wrapper, so each call creates
				// a fresh IndicatorEvent.
				return new IndicatorEvent(baseObj, iobj);
			}

			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * The native indicator is converted through Indicator's resolver, and this dereferences
	 * rangeArgs, so an event built with null args throws NullPointerException here, as do toString
	 * and equals.
	 */
	public Indicator getIndicator(){return (Indicator) Indicator.Resolver.getAPIObject(rangeArgs.getIndicator());};
	
	protected IndicatorEventArgs rangeArgs = (IndicatorEventArgs)null;

	public IndicatorEvent(Object Source, IndicatorEventArgs ienet){super(Source); this.rangeArgs = ienet;}

	/**
	 * 
	 * Returns a string representation of this object.
	 * 
	 * @return String 
	 */
	@Override
	public String toString(){return com.belnevo.sfxnet.System.String.toJavaString(this.rangeArgs.toNetString());}

	/**
	 * Indicates whether this instance and a specified object are equal.
	 * 
	 * @param value The another object to compare to.
	 * @return true if value and this instance are the same type and represent the same value
	 */
	@Override
	public boolean equals(Object value) {IndicatorEvent d = null; if (value instanceof IndicatorEvent) d = (IndicatorEvent)value; if (d == null){return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));} com.belnevo.sfxnet.System.Boolean result = this.rangeArgs.netEquals(d.rangeArgs); return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);}
}
