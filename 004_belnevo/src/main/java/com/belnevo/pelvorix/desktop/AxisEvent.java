/*
 * Carries an axis event as a java.util.EventObject whose source is the sender, keeping the
 * internal AxisEventArgs and turning its axis into an API Axis on request. Its Resolver builds
 * events from a sender and internal args, and unwraps them back to the args.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.AxisEventArgs;

public final class AxisEvent extends java.util.EventObject {

	public com.belnevo.pelvorix.desktop.Axis getAxis()
	{
		// Axis.Resolver picks an AxisX or AxisY wrapper; a null internal axis gives null and any
		// other internal type throws IllegalArgumentException.
		return (com.belnevo.pelvorix.desktop.Axis)(com.belnevo.pelvorix.desktop.Axis.Resolver.getAPIObject((this.internalEvent.getAxis())));
		}

	static {
		
		Resolver.init();
		}
	protected com.belnevo.pelvorix.desktop.internal.AxisEventArgs internalEvent = (com.belnevo.pelvorix.desktop.internal.AxisEventArgs)null;
	public AxisEvent(Object sender, com.belnevo.pelvorix.desktop.internal.AxisEventArgs netEvent) {
		// EventObject rejects a null source with IllegalArgumentException, so sender must be
		// non-null.
		super(sender);
		internalEvent = netEvent;
		}
	@Override
	public String toString()
	{
		return (String)(com.belnevo.sfxnet.System.String.unbox(this.internalEvent.toNetString()));
		}
	@Override
	public boolean equals(Object other)
	{
		com.belnevo.pelvorix.desktop.AxisEvent otherObj = other instanceof com.belnevo.pelvorix.desktop.AxisEvent ? (com.belnevo.pelvorix.desktop.AxisEvent)other : (com.belnevo.pelvorix.desktop.AxisEvent)null;
		if (otherObj == null)
			return (boolean)(false);
		else
			return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(this.internalEvent.netEquals(otherObj.internalEvent)));
		}

	public static class Resolver
	{
		// Registers the mapping between this API class and its internal counterpart.
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.desktop.AxisEvent.class, com.belnevo.pelvorix.desktop.internal.AxisEventArgs.class);
			}
		public static Object getNETObject(Object value)
		{
			if (value == null)
			{
				return null;
			}	
			else if (value instanceof com.belnevo.pelvorix.desktop.AxisEvent)	
				return ((com.belnevo.pelvorix.desktop.AxisEvent)value).internalEvent;
			else 
				throw new IllegalArgumentException();
		}	
		/**
		 * Needs the sender because an event's source is fixed at construction; a new AxisEvent is
		 * made on each call, and a null sender with non-null args throws from the EventObject
		 * constructor.
		 */
		public static Object getAPIObject(Object sender, Object value)
		{
			if (value == null)
			{
				return null;
			}
			else if (value instanceof AxisEventArgs)
				return new com.belnevo.pelvorix.desktop.AxisEvent(sender, (com.belnevo.pelvorix.desktop.internal.AxisEventArgs)value);
			else 
				throw new IllegalArgumentException();
		}
	}
}
