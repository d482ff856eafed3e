/*
 * Exposes a native annotation group as an AnnotationObject. The constructors create a fresh native
 * group, build one from the native counterparts of a wrapper array, or wrap an existing native
 * group. Getters fetch native values and convert them to API types (Line, java.awt.Color,
 * HatchStyle, Link, AnnotationListBase), and setters convert the other way before storing.
 * Resolver is registered with TypeRegistry from the static block, converts in both directions and
 * throws IllegalArgumentException for any other type. Serialization writes only the native group.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.HatchStyle;
import com.belnevo.pelvorix.desktop.Line;
import com.belnevo.pelvorix.desktop.Link;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Group annotation whose state lives in the wrapped native group. Every accessor casts internalObject
 * to the native group type and forwards to it.
 */
public final class AnnotationGroup extends AnnotationObject implements
		Serializable {
	/**
	 * The serialized form is the native group alone, so readObject below must read back exactly
	 * that one object to restore internalObject.
	 */
	private void writeObject(final ObjectOutputStream o)
			throws IOException {
		o.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject);
	}

	private void readObject(final ObjectInputStream i) throws IOException,
			ClassNotFoundException {
		internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) i
				.readObject();
	}

	public static class Resolver {

		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.desktop.annotation.AnnotationGroup.class,
					com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup.class);

		}

		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof AnnotationGroup)
				return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) ((AnnotationGroup) obj).internalObject;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup)
				return new AnnotationGroup(
						(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) obj);
			throw new IllegalArgumentException();
		}
	}

	private static final long serialVersionUID = 295184545L;

	static {
		Resolver.init();
	}

	/**
	 * Builds a native array of the same length and converts each wrapper at the same position
	 * through AnnotationObject's resolver; for three items the result holds their native objects
	 * at indexes 0, 1 and 2. A null array fails with NullPointerException when its length is read.
	 */
	private static com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject[] toNetObjects(
			final AnnotationObject[] items) {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject[] result = new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject[items.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i,
				new Int32(items.length)).mValue; Int32.increment(i)) {
			result[i.mValue] = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject) AnnotationObject.Resolver
					.getNETObject(items[i.mValue]);
		}
		return result;
	}

	public AnnotationGroup() {
		this(
				new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup());
	}

	/**
	 * The native group receives only the converted native objects, never the wrapper array itself.
	 */
	public AnnotationGroup(AnnotationObject[] annotationObjectList) {
		this(
				new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup(
						AnnotationGroup
								.toNetObjects(annotationObjectList)));
	}

	/**
	 * The native items collection is wrapped by AnnotationListBase's resolver, which picks
	 * AnnotationList or SelectionList by native type and throws IllegalArgumentException for
	 * anything else.
	 */
	public AnnotationListBase getList() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject;
		return (AnnotationListBase) AnnotationListBase.Resolver
				.getAPIObject(wrapped.getItems());
	}

	@Override
	public Line getBorder() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject;
		return (Line) Line.Resolver.getAPIObject(wrapped
				.getBorder());
	}

	@Override
	public void setBorder(Line value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject)
				.setBorder((com.belnevo.pelvorix.desktop.internal.Line) Line.Resolver.getNETObject(value));
	}

	@Override
	public java.awt.Color getColor() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject;
		return (java.awt.Color) com.belnevo.sfxnet.System.Drawing.Color
				.toAwtColor(wrapped.getColor());
	}

	@Override
	public void setColor(java.awt.Color value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject)
				.setColor((com.belnevo.sfxnet.System.Drawing.Color) com.belnevo.sfxnet.System.Drawing.Color
						.fromAwtColor(value));
	}

	@Override
	public HatchStyle getPattern() {
		// The native hatch style's raw value (mValue) is mapped to the API enum; setPattern does
		// the reverse through the enum's underlying value.
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject;
		return HatchStyle.getEnumValue(wrapped.getHatchStyle()
				.mValue);
	}

	@Override
	public void setPattern( HatchStyle value) {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject)
				.setHatchStyle(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(
						HatchStyle.getUnderlyingValue(value)));
	}

	@Override
	public Link getLink() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject;
		return (Link) Link.Resolver.getAPIObject(wrapped
				.getLink());
	}

	/**
	 * Bounds are recomputed by the native group's updateBounds; this class stores no bounds of its
	 * own.
	 */
	public void recalcBounds() {
		((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject).updateBounds();
	}

	/**
	 * Wrapping constructor used by Resolver.getAPIObject and by the other two constructors; the
	 * native group is handed to the AnnotationObject constructor.
	 */
	public AnnotationGroup(
			com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrappedObj) {
		super(wrappedObj);
	}

	@Override
	public java.lang.String toString() {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject;
		return com.belnevo.sfxnet.System.String.toJavaString(wrapped.toNetString());
	}

	@Override
	public boolean equals(java.lang.Object obj) {
		// Non-groups, including null, compare unequal; otherwise the two native groups decide
		// through netEquals.
		AnnotationGroup other = (obj instanceof AnnotationGroup ? ((AnnotationGroup) obj)
				: (AnnotationGroup) null);
		if (other == null) {
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup wrapped = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup) internalObject;
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(wrapped
				.netEquals(other.internalObject));
	}
}
