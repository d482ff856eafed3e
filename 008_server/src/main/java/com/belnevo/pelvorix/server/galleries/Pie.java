/*
 * Wraps an internal Galleries.Pie object as an IGallery and exposes its settings as bean
 * properties that delegate straight to the wrapped object. Int and boolean values pass through
 * unchanged. The exploding mode is converted between the ExplodingMode enum and the wrapped
 * object's int form in both directions. Resolver registers the class pair with TypeRegistry when
 * the class is first initialized, and it converts between wrapper and wrapped object.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Pie implements IGallery {
	public Pie() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.Pie());
	}

	/**
	 * Like the other int properties here, it is passed through without any range check, so any
	 * limit belongs to the wrapped type.
	 */
	public int getMaximumLabelMargin() {
		return this.nativePie.getMaximumLabelMargin();
	}

	public void setMaximumLabelMargin(int value) {
		this.nativePie.setMaximumLabelMargin(value);
	}

	public boolean isSquare() {
		return this.nativePie.isSquare();
	}

	public void setSquare(boolean value) {
		this.nativePie.setSquare(value);
	}

	public boolean isShadows() {
		return this.nativePie.isShadows();
	}

	public void setShadows(boolean value) {
		this.nativePie.setShadows(value);
	}

	public boolean isLabelsInside() {
		return this.nativePie.isLabelsInside();
	}

	public void setLabelsInside(boolean value) {
		this.nativePie.setLabelsInside(value);
	}

	public boolean isShowLines() {
		return this.nativePie.isShowLines();
	}

	public void setShowLines(boolean value) {
		this.nativePie.setShowLines(value);
	}

	/**
	 * Maps the stored int back to the enum through ExplodingMode.getEnumValue: for example, 2
	 * gives FIRST. Any value other than 0 to 3 throws IllegalArgumentException.
	 */
	public ExplodingMode getExplodingMode() {
		return ExplodingMode.getEnumValue(this.nativePie.getExplodingMode());
	}

	/**
	 * Rejects null before it touches the wrapped object, then stores the enum's number, for
	 * example LAST as 3.
	 */
	public void setExplodingMode(ExplodingMode value) {
		if (value == null)
			throw new IllegalArgumentException();
		this.nativePie.setExplodingMode(ExplodingMode.getUnderlyingValue(value));
	}

	public int getSliceSeparation() {
		return this.nativePie.getSliceSeparation();
	}

	public void setSliceSeparation(int value) {
		this.nativePie.setSliceSeparation(value);
	}

	public boolean isStacked() {
		return this.nativePie.isStacked();
	}

	public void setStacked(boolean value) {
		this.nativePie.setStacked(value);
	}

	public int getDoughnutThickness() {
		return this.nativePie.getDoughnutThickness();
	}

	public void setDoughnutThickness(int value) {
		this.nativePie.setDoughnutThickness(value);
	}

	public int getLabelLineBreak() {
		return this.nativePie.getLabelLineBreak();
	}

	public void setLabelLineBreak(int value) {
		this.nativePie.setLabelLineBreak(value);
	}

	public int getStartAngle() {
		return this.nativePie.getStartAngle();
	}

	public void setStartAngle(int value) {
		this.nativePie.setStartAngle(value);
	}

	/**
	 * Returns the mValue of the wrapped object's getName rather than calling its ToString as the
	 * other galleries do.
	 */
	public String toString() {
		return this.nativePie.getName().mValue;
	}


	/**
	 * Every member reads this field, so a wrapper built with null fails on any call.
	 */
	protected com.belnevo.pelvorix.server.internal.Galleries.Pie nativePie = null;
	static { Resolver.init(); }

	public Pie(com.belnevo.pelvorix.server.internal.Galleries.Pie value) {
		this.nativePie = value;
	}
	
	/**
	 * Returns false for a non-Pie; otherwise the wrapped objects' Equals decides.
	 */
	public boolean equals(Object o) {
		Pie api   = (o instanceof Pie) ? (Pie) o: (Pie) null;
		if (api == null)
			return false;
		return this.nativePie.Equals(api.nativePie);
	}

	/**
	 * Returns 0 for a null wrapped object, and otherwise the wrapped object's hashCode.
	 */
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativePie);
	}
	
	/**
	 * Both converters map null to null and throw IllegalArgumentException on the wrong type;
	 * getAPIObject always builds a new wrapper.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Pie.class, com.belnevo.pelvorix.server.internal.Galleries.Pie.class);
		}
		
		public static Object getNETObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof Pie)
				return ((Pie)o).nativePie;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o) {
			if (o == null)
				return null;
			if (o instanceof com.belnevo.pelvorix.server.internal.Galleries.Pie)
				return new Pie((com.belnevo.pelvorix.server.internal.Galleries.Pie)o);
			throw new IllegalArgumentException();
		}
		
	}
}
