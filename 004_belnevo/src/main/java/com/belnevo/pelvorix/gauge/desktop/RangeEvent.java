package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.NativeRange;
import com.belnevo.pelvorix.gauge.desktop.internal.NativeRangeEvent;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Represents event arguments for range events.
 
*/
public final class RangeEvent extends IndicatorEvent
{
	/**
	 * Registers the pairing with the internal event type at class initialization.
	 */
	static
	{
		RangeEvent.Resolver.init();
	}

	/**
	 * The cast holds as long as rangeArgs is the NativeRangeEvent passed to the constructor. A new
	 * range wrapper is produced on each call.
	 */
	public NativeRange getRange()
	{
		return (NativeRange)NativeRange.Resolver.getAPIObject(((NativeRangeEvent)rangeArgs).getRange());
	}

	/** 
	 Initializes an instance of the RangeEvent class.

	 @param sender The gauge object that initiated the event.
	 @param args The <see cref="com.belnevo.pelvorix.gauge.desktop.internal.NativeRangeEvent"/> object containing parameters to be passed to event handlers.
	*/
	public RangeEvent(Object sender, NativeRangeEvent args)
	{
		super(sender, args);
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((NativeRangeEvent)rangeArgs).toNetString());
	}

	/** 
	 Indicates whether this instance is equal to another object.

	 @param obj An object to compare with this instance.
	 @return True if obj is a RangeEvent equal to this instance; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		RangeEvent rangeEvent;
		if (obj instanceof RangeEvent)
		{
			rangeEvent = (RangeEvent)obj;
		}
		else
		{
			rangeEvent = (RangeEvent)null;
		}
		// Anything that is not a RangeEvent, null included, is unequal.
		if (rangeEvent == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		// Only the internal event arguments are compared; the sender is ignored.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((NativeRangeEvent)rangeArgs).netEquals(rangeEvent.rangeArgs));
	}

	public static class Resolver
	{
		/**
		 * Initializes resolver for the specific classes.
		 */
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.gauge.desktop.RangeEvent.class, NativeRangeEvent.class);
		}

		/**
		 * Returns corresponding object from the internal namespace.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof RangeEvent)
			{
				return (NativeRangeEvent)((RangeEvent)obj).rangeArgs;
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
		/**
		 * Returns corresponding object from the public namespace.
		 */
		public static Object getAPIObject(Object sender, Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof NativeRangeEvent)
			{
				return (Object)new RangeEvent(sender, (NativeRangeEvent)obj);
			}
			else
			{
				throw new java.lang.IllegalArgumentException();
			}
		}
	}
}
