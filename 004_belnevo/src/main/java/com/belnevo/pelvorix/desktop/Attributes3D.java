/*
 * Wraps an internal 3D-attributes object and exposes its fields as plain Java booleans, ints and a
 * Shadow enum, converting each value on every get and set through the sfxnet Boolean and Int32
 * helpers. The nested Resolver registers the pairing of this wrapper with the internal type and
 * converts between the two in either direction. Equality, hashing and text all delegate to the
 * wrapped object, and Java serialization writes only that object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Attributes3D implements Serializable
{
	static {Resolver.init();};

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Attributes3D.class, com.belnevo.pelvorix.desktop.internal.Attributes3D.class);
		}

		/**
		 * Unwraps a wrapper to its internal object; null maps to null and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof Attributes3D)
				return ((Attributes3D)obj).internalAttributes;
			throw new IllegalArgumentException();
		}

		/**
		 * Builds a fresh wrapper on every call, so two calls on the same internal object return
		 * distinct wrappers; null maps to null and other types throw.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.Attributes3D)
				return new Attributes3D((com.belnevo.pelvorix.desktop.internal.Attributes3D)obj);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * The object is held by reference, so setters here change state seen by every other holder of
	 * the same internal object.
	 */
	public Attributes3D(com.belnevo.pelvorix.desktop.internal.Attributes3D attributes)
	{
		internalAttributes = attributes;
	}

	public boolean isEnabled()
	{
		return  com.belnevo.sfxnet.System.Boolean.toBoolean(internalAttributes.getEnabled());
	}

	public void setEnabled(boolean value)
	{
		internalAttributes.setEnabled(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}

	public int getBoxThickness()
	{
		return Int32.toInt(internalAttributes.getBoxThickness());
	}

	public void setBoxThickness(int value)
	{
		internalAttributes.setBoxThickness(Int32.fromInteger(value));
	}

	public int getDepth()
	{
		return Int32.toInt(internalAttributes.getDepth());
	}

	public void setDepth(int value)
	{
		internalAttributes.setDepth(Int32.fromInteger(value));
	}

	public boolean isCluster()
	{
		return  com.belnevo.sfxnet.System.Boolean.toBoolean(internalAttributes.getCluster());
	}

	public void setCluster(boolean value)
	{
		internalAttributes.setCluster(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}

	public Shadow getShadow()
	{
		// Reads the raw int from the internal shadow's mValue and converts it to the public Shadow
		// enum.
		return com.belnevo.pelvorix.desktop.Shadow.getEnumValue(internalAttributes.getShadow().mValue);
	}

	public void setShadow(Shadow value)
	{
		// Each set wraps the enum's underlying int in a new internal Shadow.Underlying.
		internalAttributes.setShadow(new com.belnevo.pelvorix.desktop.internal.Shadow.Underlying(com.belnevo.pelvorix.desktop.Shadow.getUnderlyingValue(value)));
	}

	public boolean isRotated()
	{
		return  com.belnevo.sfxnet.System.Boolean.toBoolean(internalAttributes.getRotated());
	}

	public void setRotated(boolean value)
	{
		internalAttributes.setRotated(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}

	public int getAngleX()
	{
		return Int32.toInt(internalAttributes.getAngleX());
	}

	public void setAngleX(int value)
	{
		internalAttributes.setAngleX(Int32.fromInteger(value));
	}

	public int getAngleY()
	{
		return Int32.toInt(internalAttributes.getAngleY());
	}

	public void setAngleY(int value)
	{
		internalAttributes.setAngleY(Int32.fromInteger(value));
	}

	public int getPerspective()
	{
		return Int32.toInt(internalAttributes.getPerspective());
	}

	public void setPerspective(int value)
	{
		internalAttributes.setPerspective(Int32.fromInteger(value));
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result;
		// A null or non-Attributes3D argument becomes null here, which makes the result false;
		// otherwise the comparison is left to the internal object's netEquals.
		Attributes3D attributes3D = obj instanceof Attributes3D ? (Attributes3D)obj : (Attributes3D)null;
		if (attributes3D == null)
			result = com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			result = com.belnevo.sfxnet.System.Boolean.toBoolean(internalAttributes.netEquals(attributes3D.internalAttributes));
		return result;
	}

	@Override
	public int hashCode()
	{
		// Hashes the wrapped object, in line with equals, which also compares wrapped objects.
		return internalAttributes.hashCode();
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.toNetString());
	}

	protected com.belnevo.pelvorix.desktop.internal.Attributes3D internalAttributes = null;

	/**
	 * Only the internal object is written, so it must itself be serializable, and readObject
	 * restores it from that single entry.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeObject(internalAttributes);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		internalAttributes = (com.belnevo.pelvorix.desktop.internal.Attributes3D)in.readObject();
	}

	private static final long serialVersionUID = 81935246L;
}
