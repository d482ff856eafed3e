/*
 * Presents an internal HitTestEventArgs object as a Java EventObject, forwarding each getter and
 * setHandled to it. The constructor stores itself in the args' mApiObject, and wrapNativeEvent
 * relies on that back-pointer to return one wrapper per native object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.HitTestEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class CommandUIEvent extends EventObject
{
	public int getCommandId()
	{
		return this.nativeEvent.getCommandId();
	}

	public boolean isHandled()
	{
		return this.nativeEvent.isHandled();
	}

	public void setHandled(boolean handled)
	{
		this.nativeEvent.setHandled(handled);
	}

	public HitType getHitType()
	{
		// The native flags value is mapped to a HitType constant.
		return HitType.Resolver.getEnumValue(this.nativeEvent.getFlags());
	}

	public Object getObject()
	{
		// Reads the native event's own source, which may differ from the source given to the
		// constructor and returned by getSource.
		return (Object) com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(this.nativeEvent.getSource());
	}

	public int getPoint()
	{
		return this.nativeEvent.getPoint();
	}

	public int getSeries()
	{
		return this.nativeEvent.getSeries();
	}

	public int getSubCommandId()
	{
		return this.nativeEvent.getSubCommandId();
	}

	@Override
	public String toString()
	{
		return this.nativeEvent.ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
		CommandUIEvent other = (obj instanceof CommandUIEvent) ? (CommandUIEvent)obj : null;
		if (other == null) return false;
		return this.nativeEvent.Equals(other.nativeEvent);
	}

	public CommandUIEvent(Object source, HitTestEventArgs args)
	{
		// EventObject rejects a null source with IllegalArgumentException; a null args fails with
		// NullPointerException when the back-pointer is set.
		super(source);
		this.nativeEvent = args;
		args.mApiObject = this;
	}

	protected HitTestEventArgs nativeEvent = null;

	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(CommandUIEvent.class, HitTestEventArgs.class);
			return;
		}

		public static Object getNETObject(Object obj)
		{
			if (obj == null) return null;
			if (obj instanceof CommandUIEvent)
			{
				return ((CommandUIEvent) obj).nativeEvent;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * When a wrapper already exists, the source argument is ignored and the wrapper keeps the
		 * source it was built with.
		 */
		public static Object wrapNativeEvent(Object source, Object nativeEvent)
		{
			if (nativeEvent == null) return null;
			// Reuse the wrapper already attached to the native event
			if ((nativeEvent instanceof HitTestEventArgs) && (((HitTestEventArgs) nativeEvent).mApiObject != null))
			{
				return ((HitTestEventArgs) nativeEvent).mApiObject;
			}
			if (nativeEvent instanceof HitTestEventArgs)
			{
				return new CommandUIEvent(source, (HitTestEventArgs) nativeEvent);
			}
			throw new IllegalArgumentException();
		}
	}
}
