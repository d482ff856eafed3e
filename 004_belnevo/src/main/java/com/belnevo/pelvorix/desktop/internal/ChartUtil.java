package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds static helpers only; the private constructor prevents instances, and serialization writes
 * just a version byte.
 */
public final class ChartUtil extends com.belnevo.sfxnet.System.Object implements Serializable 
{
	private ChartUtil()
	{
	}
	
	/*
	* Passes the owner to the object if it is a DrawListener.
	*/
	public static void applyToContainer(final com.belnevo.sfxnet.System.Object o, final ChartOwner owner)
	{
		// A null object, or one that is not a DrawListener, is ignored. The owner is passed on
		// unchanged, even when it is null.
		if (com.belnevo.sfxnet.System.Object.referenceEquals(o, (com.belnevo.sfxnet.System.Object)null).mValue)
		{
			return;
		}
		final DrawListener listener = o instanceof DrawListener ? (DrawListener)o : (DrawListener)null;
		if (com.belnevo.sfxnet.System.Object.referenceNotEquals(listener, (DrawListener)null).mValue)
		{
			listener.onEvent((ChartHost2) owner);
		}
	}
	
	/*
	* Passes the color provider to the object if it is an ElementListener.
	*/
	public static void applyToHandler(final com.belnevo.sfxnet.System.Object o, final RepaintTarget colorProvider)
	{
		// Follows the same rule as applyToContainer: only an ElementListener receives the color
		// provider, which may be null.
		if (com.belnevo.sfxnet.System.Object.referenceEquals(o, (com.belnevo.sfxnet.System.Object)null).mValue)
		{
			return;
		}
		final ElementListener listener = o instanceof ElementListener ? (ElementListener)o : (ElementListener)null;
		if (com.belnevo.sfxnet.System.Object.referenceNotEquals(listener, (ElementListener)null).mValue)
		{
			listener.handle(colorProvider);
		}
	}

	/*
	* Persists one bit of flags as a Boolean property named key, as AttributeUtils.readFlag does
	* through a PersistenceHost: with invert true the property is the bit itself, with invert false
	* its negation. The flags are returned with the bit set from the value the context left.
	*/
	public static com.belnevo.sfxnet.System.UInt32 serializeFlag(final PersistenceContext context, final com.belnevo.sfxnet.System.String key, final com.belnevo.sfxnet.System.UInt32 flags, final com.belnevo.sfxnet.System.UInt32 flag, final com.belnevo.sfxnet.System.Boolean defaultValue, final com.belnevo.sfxnet.System.Boolean invert)
	{
		boolean set = invert.mValue;
		final boolean current = ((flags.mValue & flag.mValue) != 0) == set;
		final PersistenceContext.BoolProperty property = new PersistenceContext.BoolProperty(key, new com.belnevo.sfxnet.System.Boolean(current), defaultValue);
		context.exchange(property);
		if (!property.value.mValue)
		{
			set = !set;
		}
		return new com.belnevo.sfxnet.System.UInt32(set ? flags.mValue | flag.mValue : flags.mValue & ~flag.mValue & 0xFFFFFFFFL);
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	private static final long serialVersionUID = 2037107475L;
	
	private void writeObject(final ObjectOutputStream out) throws IOException
	{
		out.write(0);
	}
	
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		final int version = in.readByte();
	}
}
