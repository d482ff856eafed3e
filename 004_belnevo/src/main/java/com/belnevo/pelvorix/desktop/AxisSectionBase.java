/*
 * Abstract base for axis-related chart wrappers that holds one internal chart element and forwards
 * text color, grids, link, text and equality to it. Its Resolver picks the concrete wrapper or
 * internal resolver by runtime type, and custom serialization writes only the internal element.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

abstract public class AxisSectionBase implements java.io.Serializable {

	public Color getTextColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(netSection.getTextColor());
	}

	public void setTextColor(Color value) {
		netSection.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public Grids getGrids() {
		// Grids is converted through its resolver on every read and write, so the returned wrapper
		// is not cached here.
		return (Grids)Grids.Resolver.getAPIObject(netSection.getGrids());
	}

	public void setGrids(Grids value) {
		netSection.setGrids((com.belnevo.pelvorix.desktop.internal.Grids)Grids.Resolver.getNETObject(value));
	}

	/**
	 * Only a getter is exposed for the link.
	 */
	public Link getLink() {
		return (Link)Link.Resolver.getAPIObject(netSection.getLink());
	}

	/**
	 * Protected so subclasses can cast it to their own internal type; null until the constructor
	 * or readObject sets it.
	 */
	protected com.belnevo.pelvorix.desktop.internal.ChartElement netSection = null;

	static {
		Resolver.init();
	}

	public AxisSectionBase(com.belnevo.pelvorix.desktop.internal.ChartElement netSection) {
		this.netSection = netSection;
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(netSection.toNetString());
	}

	public boolean equals(Object o) {
		// Any two AxisSectionBase wrappers, even of different subclasses, compare by their
		// internal elements' netEquals; non-wrappers and null give false.
		AxisSectionBase Base_o = o instanceof AxisSectionBase ? (AxisSectionBase)o : null;
		if (null == Base_o)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toJava(netSection.netEquals(Base_o.netSection));
	}

	// Dispatches to the resolver of the concrete wrapper or internal type.
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(AxisSectionBase.class, com.belnevo.pelvorix.desktop.internal.ChartElement.class);
		}

		/**
		 * Checks run in the order written and the first matching type decides which resolver
		 * handles the object; any other type throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof Axis)
				return Axis.Resolver.getNETObject(obj);

			if (obj instanceof AxisSection)
				return AxisSection.Resolver.getNETObject(obj);

			if (obj instanceof AxisX)
				return AxisX.Resolver.getNETObject(obj);

			if (obj instanceof AxisY)
				return AxisY.Resolver.getNETObject(obj);

			throw new IllegalArgumentException();
		}

		/**
		 * Mirrors getNETObject for internal types, so the result's wrapper type depends on which
		 * resolver handled it.
		 */
		public static Object getAPIObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof com.belnevo.pelvorix.desktop.internal.Axis)
				return Axis.Resolver.getAPIObject(obj);

			if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisSection)
				return AxisSection.Resolver.getAPIObject(obj);

			if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisX)
				return AxisX.Resolver.getAPIObject(obj);

			if (obj instanceof com.belnevo.pelvorix.desktop.internal.AxisY)
				return AxisY.Resolver.getAPIObject(obj);

			throw new IllegalArgumentException();
		}
	}

	/**
	 * Writes only the internal element; no defaultWriteObject call is made, so nothing else of
	 * this class is serialized.
	 */
	private void writeObject(java.io.ObjectOutputStream aOutputStream) throws java.io.IOException {
		aOutputStream.writeObject(netSection);
	}

	private void readObject(java.io.ObjectInputStream aInputStream) throws java.io.IOException, java.lang.ClassNotFoundException {
		netSection = (com.belnevo.pelvorix.desktop.internal.ChartElement)aInputStream.readObject();
	}
	private static final long serialVersionUID = 0x112D98C3L;
}
