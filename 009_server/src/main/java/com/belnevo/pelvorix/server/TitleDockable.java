/*
 * Extends the title wrapper with dock position and plot-area-only settings, reading and writing
 * them on the inherited underlyingTitle after casting it to the internal dockable type. Every
 * constructor routes to the one taking an internal TitleDockable, which is what keeps those casts
 * valid. DockArea values cross as their underlying int.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * A title that can be docked in Chart FX Server.
 */
public class TitleDockable extends com.belnevo.pelvorix.server.Title
{
	public TitleDockable()
	{
		this(new com.belnevo.pelvorix.server.internal.TitleDockable());
	}

	public TitleDockable( java.lang.String titleText )
	{
		// The title text goes to the internal constructor instead of through setText after
		// construction.
		this( new com.belnevo.pelvorix.server.internal.TitleDockable( titleText  ) );
	}

	public com.belnevo.pelvorix.server.DockArea getDock()
	{
		return com.belnevo.pelvorix.server.DockArea.getEnumValue( ((com.belnevo.pelvorix.server.internal.TitleDockable)this.underlyingTitle).getDock());
	}
	public void setDock(com.belnevo.pelvorix.server.DockArea value)
	{
		((com.belnevo.pelvorix.server.internal.TitleDockable)this.underlyingTitle).setDock(com.belnevo.pelvorix.server.DockArea.getUnderlyingValue(value));
	}

	public boolean isPlotAreaOnly()
	{
		return ((com.belnevo.pelvorix.server.internal.TitleDockable)this.underlyingTitle).isPlotAreaOnly();
	}
	public void setPlotAreaOnly(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.TitleDockable)this.underlyingTitle).setPlotAreaOnly(value);
	}

	public TitleDockable(com.belnevo.pelvorix.server.internal.TitleDockable underlying)
	{
		super(underlying);
	}

	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.TitleDockable)this.underlyingTitle).getDisplayName();
	}

	public boolean equals(Object obj)
	{
		// Only another TitleDockable can compare equal here; a plain Title gives false even if
		// netEquals would match its internal object.
		TitleDockable o = (obj instanceof TitleDockable) ? ((TitleDockable)obj) : (TitleDockable)null;
		if(o == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.TitleDockable)this.underlyingTitle).netEquals(o.underlyingTitle));
	}

	static
	{
		// This registers the dockable type pair separately from the registration in Title's static
		// block.
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(TitleDockable.class, com.belnevo.pelvorix.server.internal.TitleDockable.class);
		}

		public static Object getNETObject(Object api) 
		{
			if (api == null) return null;
			
			// A plain Title is rejected with IllegalArgumentException; Title.Resolver accepts both
			// kinds.
			if(api instanceof TitleDockable)
			{
				return (com.belnevo.pelvorix.server.internal.TitleDockable)((TitleDockable)api).underlyingTitle;
			}

			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object net) 
		{
			if (net == null) return null;
			
			if(net instanceof com.belnevo.pelvorix.server.internal.TitleDockable)
			{
				return new TitleDockable((com.belnevo.pelvorix.server.internal.TitleDockable)net);
			}

			throw new IllegalArgumentException();
		}
	}
}
