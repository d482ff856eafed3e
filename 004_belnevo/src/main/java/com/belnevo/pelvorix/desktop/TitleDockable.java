/*
 * TitleDockable extends Title with a dock area and a plot-area-only flag. It reuses the inherited
 * internal field and casts it to the native dockable type on each call. Its constructors build a
 * native dockable, optionally from text, and pass it to Title's constructor. Its own Resolver
 * registers the type pair and maps only dockable types; Title.Resolver defers to it for them.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TitleDockable extends Title implements Serializable
{
	static
	{
		// Title is initialized first, as the superclass, so both registrations exist once this
		// runs.
		Resolver.init();
	}
	public TitleDockable()
	{
		this(new com.belnevo.pelvorix.desktop.internal.TitleDockable());
	}
	public TitleDockable(final String text)
	{
		// The Java text is converted to a native string and given to the native constructor.
		this(new com.belnevo.pelvorix.desktop.internal.TitleDockable(com.belnevo.sfxnet.System.String.fromJavaString(text)));
	}
	public TitleDockable(final com.belnevo.pelvorix.desktop.internal.TitleDockable nativeValue)
	{
		super(nativeValue);
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.TitleDockable)this.internal).toNetString());
	}
	@Override
	public boolean equals(Object value)
	{
		// Only another TitleDockable is compared by the native netEquals; null, a plain Title and
		// other types give false.
		TitleDockable other = null;
		if (value instanceof TitleDockable)
			other = (TitleDockable)value;
		if (other == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.TitleDockable)this.internal).netEquals(other.internal));
	}
	public DockArea getDock()
	{
		// The native dock area's raw mValue is mapped to the Java DockArea enum, and setDock wraps
		// getUnderlyingValue in Underlying for the opposite direction.
		return DockArea.getEnumValue(((com.belnevo.pelvorix.desktop.internal.TitleDockable)this.internal).getDockArea().mValue);
	}
	public void setDock(final DockArea value)
	{
		((com.belnevo.pelvorix.desktop.internal.TitleDockable)this.internal).setDockArea(new com.belnevo.pelvorix.desktop.internal.DockArea.Underlying(DockArea.getUnderlyingValue(value)));
	}
	public boolean isPlotAreaOnly()
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.TitleDockable)this.internal).isPlotAreaOnly());
	}
	public void setPlotAreaOnly(final boolean value_unmapped)
	{
		final com.belnevo.sfxnet.System.Boolean value = com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value_unmapped);
		((com.belnevo.pelvorix.desktop.internal.TitleDockable)this.internal).setPlotAreaOnly(value);
	}
	
    private static final long serialVersionUID = -132738215L;
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(TitleDockable.class, com.belnevo.pelvorix.desktop.internal.TitleDockable.class);
		}
		public static Object getNETObject(final Object obj)
		{
			// Only a TitleDockable is accepted; null maps to null and any other type throws
			// IllegalArgumentException.
			if (obj == null) return null;
			if (obj instanceof TitleDockable)
				return (com.belnevo.pelvorix.desktop.internal.TitleDockable)((TitleDockable)obj).internal;
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(final Object obj)
		{
			if (obj == null) return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.TitleDockable)
				return new TitleDockable((com.belnevo.pelvorix.desktop.internal.TitleDockable)obj);
			throw new IllegalArgumentException();
		}
	}
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// Serialization calls each class level's own writeObject, so Title writes internal first
		// and this level writes it once more; each level's readObject reads one object, which
		// keeps the stream aligned.
		stream.writeObject((com.belnevo.pelvorix.desktop.internal.TitleDockable)internal);
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		internal = (com.belnevo.pelvorix.desktop.internal.TitleDockable)stream.readObject();
	}
}
