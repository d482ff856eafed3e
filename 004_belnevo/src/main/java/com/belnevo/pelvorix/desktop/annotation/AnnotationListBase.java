/*
 * Base wrapper over a native annotation list, held in netList for the subclasses. Each list
 * operation converts its AnnotationObject arguments to native objects through AnnotationObject's
 * resolver, calls the native method and converts results back. Resolver dispatches on the concrete
 * type, handing AnnotationList and SelectionList to their own resolvers. HitTest_Point_Enum_r
 * carries a point and a hit flag in native form for hitTest. The static blocks register
 * wrapper/native pairs with TypeRegistry when the classes load.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class AnnotationListBase implements
		Serializable {
	private void writeObject(final ObjectOutputStream o)
			throws IOException {
		o.writeObject(netList);
	}

	private void readObject(final ObjectInputStream i) throws IOException,
			ClassNotFoundException {
		netList = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase) i
				.readObject();
	}

	public static class Resolver {

		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.desktop.annotation.AnnotationListBase.class,
					com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.class);

		}

		/**
		 * Only the two known subclasses are accepted here and in getAPIObject; any other type
		 * reaches IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof AnnotationList)
				return AnnotationList.Resolver.getNETObject(obj);
			if (obj instanceof SelectionList)
				return SelectionList.Resolver.getNETObject(obj);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationList)
				return AnnotationList.Resolver.getAPIObject(obj);
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.SelectionList)
				return SelectionList.Resolver.getAPIObject(obj);
			throw new IllegalArgumentException();
		}
	}

	private static final long serialVersionUID = 1932757773L;

	static {
		Resolver.init();
	}

	/**
	 * Set by the constructor or by readObject. Subclasses cast it to their own native list type
	 * before calling type-specific methods.
	 */
	protected com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase netList = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase) null;

	public AnnotationListBase(
			final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase netList) {
		this.netList = netList;
	}

	/**
	 * The Java int is boxed into a native Int32 and passed straight through; no bounds check is
	 * done on this side.
	 */
	public AnnotationObject get(int index) {
		final Int32 netIndex = Int32.fromInteger(Integer.valueOf(index));
		return (AnnotationObject) AnnotationObject.Resolver.getAPIObject(netList
				.getItemAnnotationObject(netIndex));
	}

	public int indexOf(AnnotationObject annotationObject) {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject netAnnotationObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject) AnnotationObject.Resolver
				.getNETObject(annotationObject);
		return Int32.toJavaInt(netList
				.indexOfAnnotation(netAnnotationObject));
	}

	public void add(AnnotationObject value) {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject netAnnotationObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject) AnnotationObject.Resolver
				.getNETObject(value);
		netList.Add(netAnnotationObject);
	}

	public void insert(int index, AnnotationObject value) {
		final Int32 netIndex = Int32.fromInteger(Integer.valueOf(index));
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject netAnnotationObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject) AnnotationObject.Resolver
				.getNETObject(value);
		netList.insertAnnotation(netIndex, netAnnotationObject);
	}

	public void remove(AnnotationObject value) {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject netAnnotationObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject) AnnotationObject.Resolver
				.getNETObject(value);
		netList.removeAnnotation(netAnnotationObject);
	}

	public boolean contains(AnnotationObject value) {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject netAnnotationObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject) AnnotationObject.Resolver
				.getNETObject(value);
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(netList
				.containsAnnotation(netAnnotationObject));
	}

	/**
	 * Converts the target array to native form, lets the native list copy its items from index
	 * onward, then converts back only the slots it could have written. For an array of length 5,
	 * index 1 and a count of 3, the native copy fills slots 1 to 3. Those three slots are
	 * rewrapped, and slots 0 and 4 keep their original wrappers.
	 */
	public void copyTo(AnnotationObject[] array, int index) {
		final com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject[] netArray = new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject[array.length];
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(
				array.length)).mValue; Int32.increment(i)) {
			netArray[i.mValue] = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject) AnnotationObject.Resolver
					.getNETObject(array[i.mValue]);
		}
		final Int32 netIndex = Int32.fromInteger(Integer.valueOf(index));
		netList.copyAnnotationsTo(netArray, netIndex);
		for (int i = index; i < index + Int32.toJavaInt(netList.getCount()); i++)
			array[i] = (AnnotationObject) AnnotationObject.Resolver.getAPIObject(netArray[i]);
	}

	/**
	 * The argument's native HitTestArgs goes to the native hitTest, and the object found is
	 * wrapped through AnnotationObject's resolver.
	 */
	public AnnotationObject hitTest(HitTest_Point_Enum_r param) {
		return (AnnotationObject) AnnotationObject.Resolver.getAPIObject(netList
				.hitTest((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs) HitTest_Point_Enum_r.Resolver
						.getNETObject(param)));
	}

	/**
	 * Value holder whose only role is carrying native HitTestArgs into hitTest. Its own resolver
	 * is registered on class load like the list types.
	 */
	public static class HitTest_Point_Enum_r {

		/**
		 * The AWT point is converted with PointD.fromAwtPoint, and the flag by its underlying
		 * value, before both go into the native argument.
		 */
		public HitTest_Point_Enum_r(java.awt.Point p,
				HitFlag f) {
			this(
					new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs(
							PointD.fromAwtPoint(p),
							(new com.belnevo.pelvorix.desktop.internal.Annotation.HitFlag.Underlying(
									HitFlag.getUnderlyingValue(f)))));
		}

		protected com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs netHitTest = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs) null;

		public static class Resolver {

			public static void init() {
				TypeRegistry.register(
						com.belnevo.pelvorix.desktop.annotation.AnnotationListBase.HitTest_Point_Enum_r.class,
						com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs.class);

			}

			public static Object getNETObject(Object obj) {
				if (obj == null)
					return null;
				if (obj instanceof HitTest_Point_Enum_r)
					return ((HitTest_Point_Enum_r) obj).netHitTest;
				throw new IllegalArgumentException();
			}

			public static Object getAPIObject(Object obj) {
				if (obj == null)
					return null;
				if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs)
					return new HitTest_Point_Enum_r(
							(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs) obj);
				throw new IllegalArgumentException();
			}
		}

		static {
			Resolver.init();
		}

		public HitTest_Point_Enum_r(
				com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationListBase.HitTestArgs netHitTest) {
			this.netHitTest = netHitTest;
		}
	}

	@Override
	public java.lang.String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(netList.toNetString());
	}

	@Override
	public boolean equals(java.lang.Object obj) {
		// Any two AnnotationListBase wrappers, even of different subclasses, are compared through
		// their native lists' netEquals; any other object, including null, gives false.
		AnnotationListBase other = (obj instanceof AnnotationListBase ? ((AnnotationListBase) obj)
				: (AnnotationListBase) null);
		if (other == null) {
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(netList.netEquals(other.netList));
	}
}
