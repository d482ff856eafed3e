/*
 * Presents internal marker-paint event arguments as a Java EventObject whose getters convert the
 * internal graphics and position into Graphics2D and Point, and whose handled flag is read and
 * written on the internal object. The constructor records itself in the internal arguments'
 * mApiObject, which Resolver.wrapEvent checks first so one argument object maps to one event.
 * getNETObject returns the wrapped arguments, and the static block registers the type pair at
 * class load.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.EventObject;

public final class PaintMarkerEvent extends EventObject
{
	public PaintMarkerEvent(Object source, com.belnevo.pelvorix.server.internal.PaintPointEventArgs core)
	{
		// EventObject rejects a null source with IllegalArgumentException, and a null core throws
		// NullPointerException when mApiObject is set.
		super(source);
		this.core = core;
		core.mApiObject = this;
	}
	public Graphics2D getGraphics()
	{
		return Graphics.Resolver.getAPIObject(this.core.getGraphics());
	}
	public boolean isHandled()
	{
		return this.core.isHandled();
	}
	/**
	 * The flag lives on the internal object, so a handler's change is visible to code holding the
	 * internal arguments.
	 */
	public void setHandled(boolean tempValue)
	{
		this.core.setHandled(tempValue);
	}
	public int getPoint()
	{
		return this.core.getPoint();
	}
	public Point getPosition()
	{
		return com.belnevo.sfxnet.System.Drawing.Point.Resolver.getAPIObject(this.core.getPosition());
	}
	public int getSeries()
	{
		return this.core.getSeries();
	}
	@Override
	public String toString()
	{
		return this.core.ToString();
	}
	@Override
	public boolean equals(Object obj)
	{
		PaintMarkerEvent other = (PaintMarkerEvent)((obj instanceof PaintMarkerEvent) ? obj : null);
		if (other == null)
		{
			return false;
		}
		return this.core.Equals(other.core);
	}
	/**
	 * Does not implement ObjectResolver, since converting back to an event needs the source as
	 * well as the arguments.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.PaintMarkerEvent.class, com.belnevo.pelvorix.server.internal.PaintPointEventArgs.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			if (obj instanceof com.belnevo.pelvorix.server.PaintMarkerEvent)
			{
				return (com.belnevo.pelvorix.server.internal.PaintPointEventArgs)((com.belnevo.pelvorix.server.PaintMarkerEvent)obj).core;
			}
			throw new IllegalArgumentException();
		}
		public static Object wrapEvent(Object source, Object args)
		{
			if (args == null)
			{
				return null;
			}
			// An argument object that already has an event returns that event, so the source
			// passed on later calls is ignored.
			if (args instanceof com.belnevo.pelvorix.server.internal.PaintPointEventArgs && ((com.belnevo.pelvorix.server.internal.PaintPointEventArgs)args).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.PaintPointEventArgs)args).mApiObject;
			}
			if (args instanceof com.belnevo.pelvorix.server.internal.PaintPointEventArgs)
			{
				return new com.belnevo.pelvorix.server.PaintMarkerEvent(source, (com.belnevo.pelvorix.server.internal.PaintPointEventArgs)args);
			}
			throw new IllegalArgumentException();
		}
	}
	protected com.belnevo.pelvorix.server.internal.PaintPointEventArgs core = null;
	static
	{
		PaintMarkerEvent.Resolver.init();
	}
}
