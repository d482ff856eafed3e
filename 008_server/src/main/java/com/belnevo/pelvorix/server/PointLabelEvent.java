/*
 * Delivers a point-label event to Java listeners as an EventObject whose source is the sender and
 * whose data live in an internal event-args object. Getters read from the args. setText and
 * setHandled write into them, so a handler can replace the label text and mark the event handled.
 * The Resolver wraps args together with a sender and unwraps an event back to its args.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.PointLabelEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class PointLabelEvent extends java.util.EventObject
{
static
{
PointLabelEvent.Resolver.init();
}



public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(com.belnevo.pelvorix.server.PointLabelEvent.class,PointLabelEventArgs.class);
	}		
	
	public static java.lang.Object getNETObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof PointLabelEvent)
		{
			com.belnevo.pelvorix.server.PointLabelEvent av = (com.belnevo.pelvorix.server.PointLabelEvent)v;
			return av.netEvent;
		}

		throw new IllegalArgumentException();
	}

	/**
	 * The sender becomes the EventObject source. Null args yield null, and any other type raises
	 * IllegalArgumentException.
	 */
	public static java.lang.Object getAPIObject(java.lang.Object sender, java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof PointLabelEventArgs)
		{
			java.lang.Object av = new PointLabelEvent(sender, (PointLabelEventArgs)v);
			return av;
		}

		throw new IllegalArgumentException();
	}
}


   public java.lang.String getText()
   {
      return netEvent.getText();
   }

   public void setText( java.lang.String value)
   {
      netEvent.setText(value);
   }

   public int getSeries()
   {
      return netEvent.getSeries();
   }

   public int getPoint()
   {
      return netEvent.getPoint();
   }

   public boolean isHandled()
   {
      return netEvent.isHandled();
   }

   public void setHandled( boolean value)
   {
      netEvent.setHandled(value);
   }

   public Axis getAxis()
   {
      return (Axis)Axis.Resolver.getAPIObject(netEvent.getAxis());
   }

   public String toString() { return netEvent.toString(); }

    protected PointLabelEventArgs netEvent = null;
 
    public PointLabelEvent(java.lang.Object sender, PointLabelEventArgs other)
	{
		super(sender);

		netEvent = other;
	}

	public boolean equals(Object other)
	{
	    PointLabelEvent n= (other instanceof PointLabelEvent) ? (PointLabelEvent)other : null;

		if(n == null)return false;

		// Only the args are compared, with isEqual; the event source plays no part in equality.
		return netEvent.isEqual(n.netEvent);
	}
}
