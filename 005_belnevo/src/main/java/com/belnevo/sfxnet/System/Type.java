/*
 * Wraps a java.lang.Class in an object that answers .NET-style reflection queries: names,
 * equality, base type, interfaces, nested types, constructors, methods, fields, properties,
 * annotations, assembly and type code. Type.of keeps one instance per class in a concurrent map,
 * so types from it can be compared by reference; lookupType and deserialization build separate
 * instances that still compare equal through isEqualTo and equalsType. Method lookups go through
 * findMethods, which merges declared and public methods and filters them by BindingFlags bits with
 * matchesFlags; invokeMember first validates flags in normalizeFlags and then dispatches to a
 * constructor, a property or getMethod. Properties are gathered lazily into propertyCache on the
 * first findProperty or getPropertiesByFlags call, from JavaBeans introspection plus
 * buildPropertyTable's scan of get/set methods.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AmbiguousMatchException;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.BindingFlags;
import com.belnevo.sfxnet.internal.BindingFlags.BindingFlagSet;
import com.belnevo.sfxnet.internal.ReflectionException;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.internal.InterfaceFilter;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.ParameterModifier;
import com.belnevo.sfxnet.internal.ReflectiveCallException;
import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.MissingFieldException;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.SecurityWrapperException;
import com.belnevo.sfxnet.internal.CustomAttribute;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.sfxnet.internal.RuntimeFieldInfo;
import com.belnevo.sfxnet.internal.FieldInfo;
import com.belnevo.sfxnet.internal.TypeLoadException;
import com.belnevo.sfxnet.internal.AssemblyNameUtil;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Wraps a Java class and exposes it through a .NET style reflection API.
 */
public class Type extends ObjectBase implements java.io.Serializable {
	/**
	 * getConstructor and findConstructor test for this exact array by reference to take their
	 * no-argument path; EmptyTypes, emptyTypes and the other array constants below refer to the
	 * same instance.
	 */
	public static final Type[] EMPTY_TYPES = new Type[0];
	/**
	 * Nearly every instance method dereferences this without a null check, so a Type made by
	 * of(null) can only be asked for its base type, nested types, field info or a new instance.
	 */
	private Class<?> runtimeClass;

	public Class<?> getRuntimeClass() {
		return runtimeClass;
	}

	/**
	 * of and lookupType call this once, right after construction; of then stores the instance in
	 * interned under this class, so the map key matches the field only while it is left unchanged.
	 */
	public void setRuntimeClass(Class<?> runtimeClass) {
		this.runtimeClass = runtimeClass;
	}

	/**
	 * Null until ensurePropertyCache runs on the first findProperty or getPropertiesByFlags call;
	 * keys are bean property names plus the names buildPropertyTable's entries report.
	 */
	private Map<java.lang.String, PropertyInfo> propertyCache = null;

	/**
	 * Returns the type of the superclass, or null when there is no wrapped
	 * class.
	 */
	public Type getBaseType() {
		if (runtimeClass != null) {
			// For Object, interfaces and primitives the superclass is null, and so is the result.
			Class<?> superclass = runtimeClass.getSuperclass();
			return superclass == null ? null : Type.of(superclass);
		}

		return null;
	}

	public Boolean isArray() {
		return new Boolean(runtimeClass.isArray());
	}

	/**
	 * Only array classes count as having an element type, which matches getElementType returning a
	 * non-null type exactly for arrays.
	 */
	public Boolean hasElementType() {
		return new Boolean(runtimeClass.isArray());
	}

	/**
	 * True only for public classes that have an enclosing class.
	 */
	public Boolean isNestedPublic() {
		// Top-level classes give false whatever their modifiers; only a class with an enclosing
		// class has its public modifier checked.
		if (runtimeClass.getEnclosingClass() != null) {
			return new Boolean(Modifier.isPublic(runtimeClass.getModifiers()));
		}

		return new Boolean(false);
	}

	/**
	 * True for Java primitives and for the numeric, character and boolean
	 * wrapper types of this package.
	 */
	public Boolean isPrimitive() {
		// Boolean, Byte, Int32 and the rest here are this package's wrapper classes, not
		// java.lang's; any of them gives true, otherwise the JVM primitive test decides, so int
		// gives true while java.lang.Integer gives false.
		if (!runtimeClass.equals(Boolean.class) && !runtimeClass.equals(Byte.class)
				&& !runtimeClass.equals(SByte.class) && !runtimeClass.equals(Int16.class)
				&& !runtimeClass.equals(UInt16.class) && !runtimeClass.equals(Int32.class)
				&& !runtimeClass.equals(UInt32.class) && !runtimeClass.equals(Int64.class)
				&& !runtimeClass.equals(UInt64.class) && !runtimeClass.equals(Char.class)
				&& !runtimeClass.equals(Double.class) && !runtimeClass.equals(Single.class)) {
			return new Boolean(runtimeClass.isPrimitive());
		}

		return new Boolean(true);
	}

	public Boolean isPublic() {
		return new Boolean(Modifier.isPublic(runtimeClass.getModifiers()));
	}

	/**
	 * Returns true for primitives, numbers, enums, value types and the AWT
	 * point, rectangle and color classes.
	 */
	public Boolean isValueType() {
		// The AWT checks use assignability, so subclasses such as Point2D.Double or Rectangle also
		// count as value types.
		if (Point2D.class.isAssignableFrom(runtimeClass)
				|| Rectangle2D.class.isAssignableFrom(runtimeClass)
				|| Color.class.isAssignableFrom(runtimeClass)) {
			return new Boolean(true);
		}

		// Number covers java.lang.Integer, BigDecimal and similar classes; Enum itself is excluded
		// while every concrete enum class passes.
		if (ValueType.class.isAssignableFrom(runtimeClass)
				|| runtimeClass.isPrimitive()
				|| Number.class.isAssignableFrom(runtimeClass)
				|| (Enum.class.isAssignableFrom(runtimeClass) && !runtimeClass
						.equals(Enum.class))) {
			return new Boolean(true);
		}

		return new Boolean(false);
	}

	private static final long serialVersionUID = 6610089228236523418L;

	/**
	 * This method get the namespaced path associated with the type
	 */
	public String getPackageName() {
		Class c = runtimeClass;

		// Arrays are unwrapped to the innermost component, so java.lang.String[][] reports
		// "java.lang", while int[] reaches a primitive and reports an empty name.
		while (c.isArray()) {
			c = c.getComponentType();
		}

		// For primitives and arrays of them, getPackage returns null and the name is empty.
		java.lang.String packageName = c.getPackage() == null ? "" : c.getPackage().getName();

		return new String(packageName);
	}

	/**
	 * This method compares two types to see if they are equal
	 */
	public Boolean equalsType(Type otherType) {
		// Class objects compare by identity, so two Type instances wrapping the same class are
		// equal even if one came from lookupType rather than of.
		return new Boolean(runtimeClass.equals(otherType.runtimeClass));
	}

	/**
	 * Returns the class name; for arrays the component class name followed by
	 * one "[]" per dimension.
	 */
	public String getFullName() {
		// Non-arrays use Class.getName, so nested classes keep their "$" form, for example
		// "a.Outer$Inner".
		if (!runtimeClass.isArray()) {
			return new String(runtimeClass.getName());
		}

		Class currentClass = runtimeClass.getComponentType();

		java.lang.String ending = "[]";

		// Worked example: for String[][] the component is String[], which adds one more "[]" here,
		// giving "java.lang.String[][]".
		while (currentClass.isArray()) {
			ending = ending + "[]";
			currentClass = currentClass.getComponentType();
		}

		java.lang.String name = currentClass.getName() + ending;

		return new String(name);
	}

	/**
	 * Wraps the given class.
	 */
	public static Type of(Class<?> runtimeClass) {
		// One Type per class, as .NET's typeof gives: callers compare types with ==.
		Type known = runtimeClass == null ? null : interned.get(runtimeClass);
		// Fast path: an interned instance is returned without building a new one.
		if (known != null)
			return known;
		Type type = new Type();
		type.setRuntimeClass(runtimeClass);

		// computeIfAbsent keeps whichever instance got into the map first, so two threads racing
		// on the same class both receive that one. ConcurrentHashMap rejects null keys, so
		// of(null) returns a fresh, uninterned Type with no class.
		return runtimeClass == null ? type : interned.computeIfAbsent(runtimeClass, c -> type);
	}

	/**
	 * Keys are strong references, so every class passed to of stays reachable for as long as this
	 * class is loaded.
	 */
	private static final java.util.Map<Class<?>, Type> interned = new java.util.concurrent.ConcurrentHashMap<>();

	/**
	 * Maps the wrapped class back through the class mapper.
	 */
	public static Class<?> toRuntimeClass(Type type) {
		// The wrapped class goes through TypeRegistry.unmap; the reverse direction is
		// fromRuntimeClass.
		return TypeRegistry.unmap(type.getRuntimeClass());
	}

	/**
	 * Maps the passed in class through the class mapper and wraps the result.
	 */
	public static Type fromRuntimeClass(Class<?> c) {
		// The class TypeRegistry.map returns, not c itself, becomes the interned key.
		return of(TypeRegistry.map(c));
	}

	/**
	 * Determines if the passed in type is the same as the object
	 */
	@Override
	public Boolean isEqualTo(Object obj) {
		if (obj == null) {
			return new Boolean(false);
		}

		// An argument of another type is not equal.
		if (!(obj instanceof Type)) {
			return new Boolean(false);
		}

		// Equality follows the wrapped class, the same rule equalsType uses, so a lookupType
		// result equals the of result for the same class.
		return new Boolean(runtimeClass.equals(((Type) obj).runtimeClass));
	} 

	@Override
	public Int32 getHashCodeValue() {
		// The hash follows the wrapped class, which keeps it consistent with isEqualTo.
		return new Int32(runtimeClass.hashCode());
	}

	/**
	 * True when both are null or both wrap the same class.
	 */
	public static Boolean areEqual(Type left, Type right) {
		// Truth table: both null gives true, exactly one null gives false, both set defers to
		// equalsType.
		if (left == null && right == null) {
			return new Boolean(true);
		}

		if (left != null && right != null) {
			return left.equalsType(right);
		}

		return new Boolean(false);
	}

	public static Boolean areNotEqual(Type left, Type right) {
		if (left == null && right == null) {
			return new Boolean(false);
		}

		if (left != null && right != null) {
			// mValue unwraps the package Boolean so it can be negated; areNotEqual is always the
			// opposite of areEqual.
			return new Boolean(!left.equalsType(right).mValue);
		}

		return new Boolean(true);
	}

	/**
	 * Indicates whether or not the class is an enumeration.
	 */
	public Boolean isEnumType() {
		// An ordinary enum class passes both tests, its superclass being java.lang.Enum; Enum
		// itself fails both, as its superclass is Object.
		Class c = runtimeClass.getSuperclass();

		if (runtimeClass.isEnum()
				|| (c != null && c.equals(Enum.class))) {
			return new Boolean(true);
		}

		return new Boolean(false);
	}

	/**
	 * Returns the implemented interfaces for which the filter accepts the
	 * criteria. The filter is only given the criteria.
	 */
	public Type[] getInterfaces(InterfaceFilter interfaceFilter,
			Object filterCriteria) {
		if (interfaceFilter == null) {
			throw new ArgumentNullException();
		}

		List<Class<?>> ll = new ArrayList<Class<?>>();
		// Only interfaces this class names directly are scanned, not those inherited through
		// superclasses or super-interfaces; findInterfaces walks both.
		Class<?>[] classes = runtimeClass.getInterfaces();

		for (int i = 0; i < classes.length; i++) {
			if (interfaceFilter.matches(filterCriteria).mValue) {
				ll.add(classes[i]);
			}
		}

		// The kept classes are wrapped through of, so the array holds interned instances.
		Type[] types = new Type[ll.size()];

		for (int i = 0; i < types.length; i++) {
			types[i] = Type.of(ll.get(i));
		}

		return types;
	}

	/**
	 * The interfaces the type implements, its base classes' and their base interfaces included,
	 * that the filter takes with the criteria (.NET FindInterfaces).
	 */
	public Type[] findInterfaces(com.belnevo.sfxnet.internal.TypeFilter filter, Object filterCriteria) {
		// LinkedHashSet keeps first-seen order and drops repeats, so an interface reached through
		// several classes or super-interfaces is offered to the filter once.
		java.util.Set<Class<?>> all = new java.util.LinkedHashSet<Class<?>>();
		// Walks the superclass chain from this class up to Object, collecting interfaces at every
		// level.
		for (Class<?> c = runtimeClass; c != null; c = c.getSuperclass())
			addInterfaces(c, all);
		// Each collected interface is passed to the filter together with the criteria; only those
		// it accepts are returned, in collection order.
		List<Type> taken = new ArrayList<Type>();
		for (Class<?> c : all)
			if (filter.invoke(Type.of(c), filterCriteria).mValue)
				taken.add(Type.of(c));
		return taken.toArray(new Type[0]);
	}

	/**
	 * Depth first: an interface is recursed into only when it was newly added, so a shared
	 * super-interface such as Collection is expanded once and the recursion ends.
	 */
	private static void addInterfaces(Class<?> c, java.util.Set<Class<?>> all) {
		for (Class<?> i : c.getInterfaces())
			if (all.add(i))
				addInterfaces(i, all);
	}

	/**
	 * Finds an implemented interface by its full or simple name.
	 */
	public Type getInterface(String nameOfInterfaceType) {
		if (nameOfInterfaceType == null) {
			throw new ArgumentNullException();
		}

		// Only direct interfaces are searched; the first one whose full or simple name matches
		// wins, so both "java.lang.Runnable" and "Runnable" find Runnable.
		Class<?>[] ii = runtimeClass.getInterfaces();

		for (int i = 0; i < ii.length; i++) {
			if (ii[i].getName().equals(nameOfInterfaceType.mValue)
					|| ii[i].getSimpleName().equals(nameOfInterfaceType.mValue)) {
				return Type.of(ii[i]);
			}
		}

		return null;
	}

	public Object newInstance() {
		// Any exception, such as a missing public no-argument constructor or an abstract class,
		// also returns null, so callers cannot tell failure from a null class.
		if (runtimeClass == null) {
			return null;
		}

		try {
			return (Object) runtimeClass.newInstance();
		} catch (Exception e) {
			return null;
		}
	}

	/** The server core's (008) form: a Java name and the binding flags as an int. */
	public Object invokeMember(java.lang.String strName, int invokeAttr, Binder binder, Object objTarget, Object[] aobjArgs) { return invokeMember(strName == null ? null : new String(strName), new BindingFlagSet(invokeAttr), binder, objTarget, aobjArgs); }

	/**
	 * Creates an instance, gets or sets a property, or invokes a method,
	 * depending on the flags.
	 */
	public Object invokeMember(String strName, BindingFlagSet invokeAttr,
			Binder binder, Object objTarget, Object[] aobjArgs) {
		// After this call at least one of the four operation bits is set, CreateInstance is never
		// combined with another of them, and get and set are not both set.
		invokeAttr = normalizeFlags(invokeAttr);

		// A null name is rejected on this path even though the constructor is chosen from the
		// arguments alone.
		if ((invokeAttr.mValue & BindingFlags.CreateInstance.mUnderlyingValue.mValue) != 0) {
			if ((invokeAttr.mValue & BindingFlags.InvokeMethod.mUnderlyingValue.mValue) != 0
					|| (invokeAttr.mValue & BindingFlags.GetProperty.mUnderlyingValue.mValue) != 0
					|| (invokeAttr.mValue & BindingFlags.SetProperty.mUnderlyingValue.mValue) != 0) {
				throw new ArgumentException();
			}

			if (strName == null) {
				throw new ArgumentNullException();
			}

			// Parameter classes are the arguments' exact runtime classes, and getConstructor
			// matches exactly, so an argument of class Int32 only fits a parameter declared Int32,
			// not a supertype or primitive. Example: ("x", Integer 5) looks up (java.lang.String,
			// java.lang.Integer). A null argument stops at getClass with NullPointerException.
			Class[] params = new Class[aobjArgs != null ? aobjArgs.length : 0];

			for (int i = 0; i < params.length; i++) {
				params[i] = aobjArgs[i].getClass();
			}

			Constructor ctor = null;

			try {
				// Only public constructors are visible to getConstructor.
				ctor = runtimeClass.getConstructor(params);
			} catch (SecurityException e) {
				throw new SecurityWrapperException(e);
			} catch (NoSuchMethodException e) {
				throw new ReflectiveCallException(e);
			}

			// Failures are rethrown as this package's exceptions: bad arguments or an abstract
			// class become ArgumentException, while access problems and exceptions thrown by the
			// constructor are wrapped in ReflectiveCallException.
			try {
				return (Object) ctor.newInstance((java.lang.Object[]) aobjArgs);
			} catch (IllegalArgumentException e) {
				throw new ArgumentException();
			} catch (InstantiationException e) {
				throw new ArgumentException();
			} catch (IllegalAccessException e) {
				throw new ReflectiveCallException(e);
			} catch (InvocationTargetException e) {
				throw new ReflectiveCallException(e);
			}
		} else {
			if ((invokeAttr.mValue & BindingFlags.GetProperty.mUnderlyingValue.mValue) != 0
					|| (invokeAttr.mValue & BindingFlags.SetProperty.mUnderlyingValue.mValue) != 0) {
				// findProperty returns null when no cached property or more than one matches the
				// name and flags, so an ambiguous name is reported as missing too.
				PropertyInfo pi = findProperty(strName, invokeAttr);

				if (pi == null) {
					throw new MissingFieldException(new String(
							"The field or property " + strName.mValue
									+ " does not exist."));
				}

				Object ret = null;

				// A get passes every argument on as index values; a set uses only aobjArgs[0] as
				// the value with no index, so at least one argument must be given.
				if ((invokeAttr.mValue & BindingFlags.GetProperty.mUnderlyingValue.mValue) != 0) {
					ret = pi.getValue(objTarget, aobjArgs);
				} else {
					pi.setValue(objTarget, aobjArgs[0], null);
				}

				return ret;
			} else {
				// Every remaining case, InvokeMethod included, resolves through getMethod, which
				// matches names ignoring case and throws AmbiguousMatchException when more than
				// one method fits the flags; the binder and arguments play no part in choosing the
				// method, only in the call.
				MethodInfo mi = getMethod(strName, invokeAttr);

				return (Object) mi.invoke(objTarget, invokeAttr, binder, aobjArgs, null);
			}
		}
	}

	public ConstructorInfo getConstructor(Type[] anyVals) {
		if (anyVals == null) {
			throw new ArgumentNullException();
		}

		Class[] params;

		// The reference test against EMPTY_TYPES only skips the loop; any other empty array
		// produces the same empty parameter list.
		if (anyVals == EMPTY_TYPES) {
			params = new Class[0];
		} else {
			params = new Class[anyVals.length];

			for (int i = 0; i < params.length; i++) {
				if (anyVals[i] == null) {
					throw new ArgumentNullException();
				}

				params[i] = anyVals[i].getRuntimeClass();
			}
		}

		Constructor ctor = null;

		try {
			// Only public constructors are found; a missing one gives null rather than an
			// exception, while a SecurityException is wrapped in ReflectionException.
			ctor = runtimeClass.getConstructor(params);
		} catch (SecurityException e) {
			throw new ReflectionException(e);
		} catch (NoSuchMethodException e) {
			return null;
		}

		return new ConstructorInfo(ctor);
	}

	public ConstructorInfo findConstructor(BindingFlagSet invokeAttr,
			Binder binder, Type[] parameterTypes,
			ParameterModifier[] aParameterModifiers) {
		ConstructorInfo ctorInfo = null;

		try {
			// A null parameter array returns null here instead of throwing, unlike getConstructor.
			if (parameterTypes == null) {
				return ctorInfo;
			}

			Class[] params;

			if (parameterTypes == EMPTY_TYPES) {
				params = new Class[0];
			} else {
				params = new Class[parameterTypes.length];

				for (int i = 0; i < params.length; i++) {
					params[i] = parameterTypes[i].getRuntimeClass();
				}
			}

			Constructor ctor = null;

			try {
				// DeclaredOnly switches to getDeclaredConstructor, which also sees non-public
				// constructors; without it only public ones can be found, and matchesFlags must
				// then accept the constructor's modifiers.
				if ((invokeAttr.mValue & BindingFlags.DeclaredOnly.mUnderlyingValue.mValue) != 0) {
					ctor = runtimeClass.getDeclaredConstructor(params);
				} else {
					ctor = runtimeClass.getConstructor(params);
				}
			} catch (NoSuchMethodException e) {
				return ctorInfo;
			}

			if (!matchesFlags(ctor.getModifiers(), invokeAttr.mValue)) {
				return ctorInfo;
			}

			return new ConstructorInfo(ctor);
		} catch (Exception e) {
			throw new ReflectionException(e);
		}
	}

	/**
	 * Returns the component type of an array class, otherwise null.
	 */
	public Type getElementType() {
		// getComponentType is null for every non-array class, which gives the null result.
		Class componentType = runtimeClass.getComponentType();

		if (componentType == null) {
			return null;
		}

		return Type.of(componentType);
	}

	/**
	 * Take a look at this nested type for a specified name.
	 */
	public Type getNestedType(String name) {
		// Through matchesFlags only the Public and Static bits impose tests, Instance adds none,
		// so this finds public static nested classes only; a public inner (non-static) class is
		// skipped.
		BindingFlagSet filter = BindingFlagSet
				.fromSet(EnumSet.of(BindingFlags.Public, BindingFlags.Static,
						BindingFlags.Instance));

		return findNestedType(name, filter);
	}

	public Type findNestedType(String name, BindingFlagSet bindingAttr) {
		if (runtimeClass == null) {
			// A missing class throws InternalError here, whereas getNestedTypes returns null for
			// the same state.
			throw new InternalError();
		}

		if (name == null) {
			throw new ArgumentNullException();
		}

		try {
			// getDeclaredClasses includes non-public nested classes, which the flags then filter;
			// nested classes inherited from superclasses are not included.
			Class[] cachedNestedClasses = runtimeClass.getDeclaredClasses();

			for (int i = 0; i < cachedNestedClasses.length; i++) {
				// The full binary name, for example "a.b.Outer$Inner", or the simple name "Inner"
				// is compared.
				if (cachedNestedClasses[i].getName().compareTo(name.mValue) == 0
						|| cachedNestedClasses[i].getSimpleName().equals(name.mValue)) {
					if (matchesFlags(cachedNestedClasses[i].getModifiers(),
							bindingAttr.mValue)) {
						// The first declared class that matches both name and flags is returned;
						// later matches are not examined.
						return Type.of(cachedNestedClasses[i]);
					}
				}
			}
		} catch (SecurityException e) {
			throw new SecurityWrapperException(e);
		}

		return null;
	}

	/**
	 * Sometimes classes have nested classes, this gets them.
	 */
	public Type[] getNestedTypes() {
		if (runtimeClass == null) {
			return null;
		}

		// getClasses returns public member classes, inherited ones included, unlike the
		// declared-only scan in findNestedType.
		Class[] cachedNestedClasses = runtimeClass.getClasses();
		Type[] types = new Type[cachedNestedClasses.length];

		int index = 0;

		for (Class clazz : cachedNestedClasses) {
			types[index++] = Type.of(clazz);
		}

		return types;
	}

	public FieldInfo getFieldInfo(String field, BindingFlagSet bindingAttr) {
		if (field == null) {
			throw new ArgumentNullException();
		}

		if (runtimeClass == null) {
			return null;
		}

		try {
			// getField finds only public fields, inherited ones included. A field that does not
			// exist throws ReflectionException, while a found field that fails the flags returns
			// null; with the NonPublic bit every field found here fails, since matchesFlags then
			// needs protected or private.
			Field f = runtimeClass.getField(field.mValue);

			if (!matchesFlags(f.getModifiers(), bindingAttr.mValue)) {
				return null;
			}

			return new RuntimeFieldInfo(f);
		} catch (SecurityException e) {
			throw new SecurityWrapperException(e);
		} catch (NoSuchFieldException e) {
			throw new ReflectionException(e);
		}
	}

	public FieldInfo[] getFieldInfos(BindingFlagSet bindingFlags) {
		// Every call throws; single fields are available through getFieldInfo by name.
		throw new UnsupportedOperationException("Not Implemented Yet.");
	}

	/**
	 * Finds a property by name without parameter types.
	 */
	public PropertyInfo getPropertyInfo(String name) {
		// The empty type array only has to pass findPropertyInfo's null check.
		return findPropertyInfo(name, new Type[] {});
	}

	/**
	 * Returns the cached property matching the name and flags, or null unless
	 * exactly one matches.
	 */
	public PropertyInfo findProperty(String name, BindingFlagSet bindingAttr) {
		if (propertyCache == null) {
			// The first call builds the cache; later calls reuse it without rebuilding.
			ensurePropertyCache();
		}

		// Example: two cached properties both named "Size" and matching the flags give a list of
		// length 2 and so a null result.
		PropertyInfo[] list = filterProperties(name, bindingAttr);

		if (list.length == 1) {
			return list[0];
		}

		return null;
	}

	/**
	 * Finds a property from the declared methods whose names start with "get"
	 * or "set" followed by the name. Plain getters and setters are preferred
	 * over indexed ones.
	 */
	public PropertyInfo findPropertyInfo(String strName,
			Type[] aobjParameterTypes) {
		if ((strName == null) || (aobjParameterTypes == null)) {
			throw new ArgumentNullException();
		}

		Class[] classParams = new Class[aobjParameterTypes.length];

		for (int i = 0; i < classParams.length; i++) {
			classParams[i] = aobjParameterTypes[i].getRuntimeClass();
		}

		List<Method> accessors = new ArrayList<Method>();
		List<Method> mutators = new ArrayList<Method>();

		// Only methods declared on this class are scanned, so getters and setters inherited from a
		// superclass are not seen.
		Method[] mm = runtimeClass.getDeclaredMethods();

		// Names are matched exactly, so "Size" does not pick up getSizeLimit. The first list holds
		// plain getters (no arguments) and plain setters (one argument). The second list holds the
		// rest, which are used only when the first list is empty.
		for (int i = 0; i < mm.length; i++) {
			if (mm[i].getName().equals("get" + strName.mValue)) {
				if (mm[i].getParameterTypes().length == 0) {
					accessors.add(mm[i]);
				} else {
					mutators.add(mm[i]);
				}
			} else if (mm[i].getName().equals("set" + strName.mValue)) {
				if (mm[i].getParameterTypes().length == 1) {
					accessors.add(mm[i]);
				} else {
					mutators.add(mm[i]);
				}
			}
		}

		Method set = null;
		Method get = null;
		Type propType = null;

		// Within the chosen list the first getter and first setter met win, and propType is taken
		// from whichever of the two is taken later. getDeclaredMethods has no fixed order, so with
		// getSize() returning int and setSize(long) the type may come out as int or long.
		if (accessors.size() > 0) {
			Iterator<Method> accessorIter = accessors.iterator();

			while (accessorIter.hasNext()) {
				Method mi = accessorIter.next();

				if (mi.getName().startsWith("get")) {
					if (get == null) {
						get = mi;
						propType = Type.of(get.getReturnType());
					}
				} else {
					if (set == null) {
						set = mi;
						propType = Type.of(set.getParameterTypes()[0]);
					}
				}
			}
		} else if (mutators.size() > 0) {
			Iterator<Method> mutatorIter = mutators.iterator();

			while (mutatorIter.hasNext()) {
				Method mi = mutatorIter.next();

				if (mi.getName().startsWith("get")) {
					if (get == null) {
						get = mi;
						propType = Type.of(get.getReturnType());
					}
				} else {
					if (set == null) {
						// For an indexed setter the value is the last parameter, so setItem(int
						// index, String value) gives a property of type String.
						set = mi;
						propType = Type.of(set.getParameterTypes()[set
								.getParameterTypes().length - 1]);
					}
				}
			}
		} else {
			// No method named "get" or "set" plus the name exists, so there is no property.
			return null;
		}

		// Both MethodInfo wrappers are constructed here even when only one accessor was found and
		// the other is null.
		return new PropertyInfo(propType, new MethodInfo(get),
				new MethodInfo(set));
	}

	/**
	 * Finds properties of the case sensitive name that also terminate with the
	 * specified Type.
	 */
	public PropertyInfo findPropertyByType(String strName,
			Type objReturnAndOrValueType) {
		if (strName == null) {
			throw new ArgumentNullException();
		}

		// getMethods sees only public methods, inherited ones included, unlike findPropertyInfo's
		// declared-only scan.
		Method[] methods = runtimeClass.getMethods();
		PropertyInfo objPropInfo = null;

		java.lang.String getName = "get" + strName;
		java.lang.String setName = "set" + strName;

		int getCount = 0;
		int setCount = 0;
		int getIndex = 0;
		int setIndex = 0;

		for (int i = 0; i < methods.length; i++) {
			// A null type accepts any signature; otherwise getters must return exactly that class
			// and setters must take it as their first parameter.
			if (methods[i].getName().compareTo(getName) == 0) {
				if ((objReturnAndOrValueType == null)
						|| (objReturnAndOrValueType.runtimeClass
								.equals(methods[i].getReturnType()))) {
					getCount++;
					getIndex = i;
				}
			} else if (methods[i].getName().compareTo(setName) == 0) {
				if ((objReturnAndOrValueType == null)
						|| (objReturnAndOrValueType.runtimeClass
								.equals(methods[i].getParameterTypes()[0]))) {
					setCount++;
					setIndex = i;
				}
			}
		}

		// Exactly one getter is required; with none or several the result is null even when a
		// single setter exists. With one setter the type comes from its last parameter; otherwise
		// the property is read-only and carries the passed type, which may be null. Example:
		// getName() and setName(String) with a null type give a String property.
		if (getCount == 1) {
			if (setCount == 1) {
				Class[] parameters = methods[setIndex].getParameterTypes();

				return new PropertyInfo(Type.of(parameters[parameters.length - 1]),
						new MethodInfo(methods[getIndex]), new MethodInfo(
								methods[setIndex]));
			} else {
				return new PropertyInfo(objReturnAndOrValueType,
						new MethodInfo(methods[getIndex]), null);
			}
		}

		return objPropInfo;
	}

	/**
	 * Finds a public method, trying static methods before instance methods.
	 */
	public MethodInfo getPublicMethod(String name) {
		MethodInfo method = null;

		BindingFlagSet bindingFlags = new BindingFlagSet(
				BindingFlags.Static.mUnderlyingValue.mValue
						| BindingFlags.Public.mUnderlyingValue.mValue);

		// Static methods are tried first; AmbiguousMatchException from this call propagates, so
		// the instance search only runs when no static method matched.
		method = getMethod(name, bindingFlags);

		if (method == null) {
			bindingFlags = new BindingFlagSet(
					BindingFlags.Instance.mUnderlyingValue.mValue
							| BindingFlags.Public.mUnderlyingValue.mValue);

			method = getMethod(name, bindingFlags);
		}

		return method;
	}

	/**
	 * Returns all public methods of the class.
	 */
	public MethodInfo[] getMethods() {
		// Object's public methods are included here, unlike findMethods, which removes them.
		Method[] methods = runtimeClass.getMethods();
		MethodInfo[] infos = new MethodInfo[methods.length];

		for (int i = 0; i < infos.length; i++) {
			infos[i] = new MethodInfo(methods[i]);
		}

		return infos;
	}

	/**
	 * Gets the single method of the name that matches the flags; throws when
	 * more than one matches.
	 */
	/** .NET's GetMethod(name): the public method of that name, instance or static. */
	public MethodInfo getMethod(java.lang.String name) { return getMethod(new String(name), new BindingFlagSet(BindingFlags.Public.mUnderlyingValue.mValue | BindingFlags.Instance.mUnderlyingValue.mValue | BindingFlags.Static.mUnderlyingValue.mValue)); }

	public MethodInfo getMethod(String name, BindingFlagSet bindingAttr) {
		if ((name == null) || (bindingAttr == null)) {
			throw new ArgumentNullException();
		}

		// At least one of Instance or Static is required, and below, one of Public or NonPublic; a
		// set missing either pair finds nothing.
		if (((bindingAttr.mValue & BindingFlags.Instance.mUnderlyingValue.mValue) == 0)
				&& ((bindingAttr.mValue & BindingFlags.Static.mUnderlyingValue.mValue) == 0)) {
			return null;
		}

		if (((bindingAttr.mValue & BindingFlags.Public.mUnderlyingValue.mValue) == 0)
				&& ((bindingAttr.mValue & BindingFlags.NonPublic.mUnderlyingValue.mValue) == 0)) {
			return null;
		}

		if (bindingAttr.mValue == 0) {
			return null;
		}

		// Names match ignoring case, so "getname" finds getName; overloads of one name all survive
		// into this array.
		Method[] methods = findMethods(name, bindingAttr);

		if ((methods == null) || (methods.length == 0)) {
			return null;
		}

		// Two overloads of the same name that both fit the flags are enough to throw here.
		if (methods.length > 1) {
			throw new AmbiguousMatchException();
		}

		return new MethodInfo(methods[0]);
	}

	private Method[] getMethodsByFlags(BindingFlagSet filter) {
		// A null name makes findMethods accept every method name.
		return findMethods(null, filter);
	}

	/**
	 * Each set bit adds one requirement and clear bits add none; Instance is never tested here.
	 * NonPublic requires protected or private, so package-private members pass neither Public nor
	 * NonPublic. Example: filter Public|Static on a public instance method gives false at the
	 * static test.
	 */
	private boolean matchesFlags(int mods, int filter) {
		if ((filter & BindingFlags.Public.mUnderlyingValue.mValue) != 0) {
			if (!Modifier.isPublic(mods)) {
				return false;
			}
		}

		if ((filter & BindingFlags.NonPublic.mUnderlyingValue.mValue) != 0) {
			if (!Modifier.isProtected(mods) && !Modifier.isPrivate(mods)) {
				return false;
			}
		}

		if ((filter & BindingFlags.Static.mUnderlyingValue.mValue) != 0) {
			if (!Modifier.isStatic(mods)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Collects declared and public methods, without java.lang.Object's, whose
	 * name matches (ignoring case, or any when the name is null) and whose
	 * modifiers match the flags.
	 */
	private Method[] findMethods(String name, BindingFlagSet filter) {
		Method[] declaredMethods = runtimeClass.getDeclaredMethods();
		Method[] allMethods = runtimeClass.getMethods();

		// DeclaredOnly drops the public list, leaving only this class's own methods and nothing
		// inherited.
		if ((filter.mValue & BindingFlags.DeclaredOnly.mUnderlyingValue.mValue) != 0) {
			allMethods = new Method[0];
		}

		// Declared and public methods are merged once each; Method.equals compares declaring
		// class, name, parameters and return type, so a public method declared here is not counted
		// twice.
		HashSet<Method> ll = new HashSet<Method>();
		ll.addAll(Arrays.asList(declaredMethods));
		ll.addAll(Arrays.asList(allMethods));

		// Only Object's own Method objects are removed; an override declared in this class, such
		// as its toString, is a different Method and stays.
		ll.removeAll(Arrays.asList(java.lang.Object.class.getMethods()));

		// The order follows HashSet iteration, so the resulting array has no fixed order.
		Method[] methods = ll.toArray(new Method[ll.size()]);

		// The set is emptied and reused to collect the accepted methods.
		ll.clear();

		for (int i = 0; i < methods.length; i++) {
			if (name == null
					|| methods[i].getName().equalsIgnoreCase(name.mValue)) {
				// Methods declared by the Object class named in this file are kept only when they
				// carry one of these five .NET names; every other method it declares is skipped.
				if (methods[i].getDeclaringClass().equals(Object.class)) {
					java.lang.String methodName = methods[i].getName();
					if (!methodName.equals("ToString")
							&& !methodName.equals("Equals")
							&& !methodName.equals("ReferenceEquals")
							&& !methodName.equals("GetHashCode")
							&& !methodName.equals("GetType")) {
						continue;
					}
				}

				// With Static requested, a static method is added when it is public and Public is
				// set, or protected or private and NonPublic is set.
				if ((filter.mValue & BindingFlags.Static.mUnderlyingValue.mValue) != 0) {
					if (matchesFlags(methods[i].getModifiers(),
							BindingFlags.Static.mUnderlyingValue.mValue)) {
						if ((filter.mValue & BindingFlags.Public.mUnderlyingValue.mValue) != 0) {
							if (matchesFlags(methods[i].getModifiers(),
									BindingFlags.Public.mUnderlyingValue.mValue)) {
								ll.add(methods[i]);
							}
						}

						if ((filter.mValue & BindingFlags.NonPublic.mUnderlyingValue.mValue) != 0) {
							if (matchesFlags(methods[i].getModifiers(),
									BindingFlags.NonPublic.mUnderlyingValue.mValue)) {
								ll.add(methods[i]);
							}
						}
					}
				}

				// With Instance requested the same visibility rules apply to non-static methods.
				// Example: Instance|Public on a class with public void run() and private static
				// helper() keeps only run.
				if ((filter.mValue & BindingFlags.Instance.mUnderlyingValue.mValue) != 0) {
					if (!matchesFlags(methods[i].getModifiers(),
							BindingFlags.Static.mUnderlyingValue.mValue)) {
						if ((filter.mValue & BindingFlags.Public.mUnderlyingValue.mValue) != 0) {
							if (matchesFlags(methods[i].getModifiers(),
									BindingFlags.Public.mUnderlyingValue.mValue)) {
								ll.add(methods[i]);
							}
						}

						if ((filter.mValue & BindingFlags.NonPublic.mUnderlyingValue.mValue) != 0) {
							if (matchesFlags(methods[i].getModifiers(),
									BindingFlags.NonPublic.mUnderlyingValue.mValue)) {
								ll.add(methods[i]);
							}
						}
					}
				}
			}
		}

		return (Method[]) ll.toArray(new Method[0]);
	}

	/**
	 * Return the public instance properties on this class
	 */
	public PropertyInfo[] getProperties() {
		// Public|Instance, so only non-static properties with at least one public accessor are
		// returned.
		BindingFlagSet filter = BindingFlagSet.combine(
				BindingFlags.Public.mUnderlyingValue,
				BindingFlags.Instance.mUnderlyingValue);

		return getPropertiesByFlags(filter);
	}

	/**
	 * @see #getProperties()
	 */
	public PropertyInfo[] getPropertiesByFlags(BindingFlagSet filter) {
		// The cache must exist before collectProperties reads it; both public entry points build
		// it first.
		if (propertyCache == null) {
			ensurePropertyCache();
		}

		return collectProperties(filter);
	}

	private PropertyInfo[] collectProperties(BindingFlagSet filter) {
		return filterProperties(null, filter);
	}

	private PropertyInfo[] filterProperties(String name,
			BindingFlagSet aBindingFilters) {
		// Reads propertyCache directly, so this must only run after ensurePropertyCache, as both
		// callers do.
		Collection<PropertyInfo> list = propertyCache.values();
		List<PropertyInfo> col = new ArrayList<PropertyInfo>();

		for (PropertyInfo pi : list) {
			MethodInfo getMethod = pi.getGetMethod();
			MethodInfo setMethod = pi.getSetMethod();

			// A property counts as static if either accessor is static, and as instance only when
			// neither is; it counts as public if either accessor is public, and as non-public if
			// either accessor is not.
			if ((aBindingFilters.mValue & BindingFlags.Static.mUnderlyingValue.mValue) != 0) {
				if (((getMethod != null) && getMethod.isStaticMethod().mValue)
						|| ((setMethod != null) && setMethod.isStaticMethod().mValue)) {
					if ((aBindingFilters.mValue & BindingFlags.Public.mUnderlyingValue.mValue) != 0) {
						if (((getMethod != null) && getMethod.isPublicMethod().mValue)
								|| ((setMethod != null) && setMethod.isPublicMethod().mValue)) {
							col.add(pi);
						}
					}

					if ((aBindingFilters.mValue & BindingFlags.NonPublic.mUnderlyingValue.mValue) != 0) {
						if (((getMethod != null) && !getMethod.isPublicMethod().mValue)
								|| ((setMethod != null) && !setMethod.isPublicMethod().mValue)) {
							col.add(pi);
						}
					}
				}
			}

			if ((aBindingFilters.mValue & BindingFlags.Instance.mUnderlyingValue.mValue) != 0) {
				if (((getMethod == null) || !getMethod.isStaticMethod().mValue)
						&& ((setMethod == null) || !setMethod.isStaticMethod().mValue)) {
					if ((aBindingFilters.mValue & BindingFlags.Public.mUnderlyingValue.mValue) != 0) {
						if (((getMethod != null) && getMethod.isPublicMethod().mValue)
								|| ((setMethod != null) && setMethod.isPublicMethod().mValue)) {
							col.add(pi);
						}
					}

					if ((aBindingFilters.mValue & BindingFlags.NonPublic.mUnderlyingValue.mValue) != 0) {
						if (((getMethod != null) && !getMethod.isPublicMethod().mValue)
								|| ((setMethod != null) && !setMethod.isPublicMethod().mValue)) {
							col.add(pi);
						}
					}
				}
			}

			// The name test runs after the flag tests and takes the entry out again when its
			// getSimpleName2 differs from the name; with a null name every flag match stays.
			if (name != null) {
				if (!pi.getSimpleName2().equalsString(name).mValue) {
					col.remove(pi);
				}
			}
		}

		PropertyInfo[] properties = (PropertyInfo[]) col
				.toArray(new PropertyInfo[0]);

		return properties;
	}

	/**
	 * Builds properties from get/set methods; indexed accessors are keyed by
	 * the property name followed by "I".
	 */
	private PropertyInfo[] buildPropertyTable() {
		// Keys are the method name after its first three characters, keeping case, so getSize
		// gives "Size", whereas bean introspection keys the same property as "size".
		Map<java.lang.String, PropertyInfo> ht = new Hashtable<java.lang.String, PropertyInfo>();

		BindingFlagSet filter = 
				BindingFlagSet.combine(
						BindingFlagSet.combine(
								BindingFlags.Static.mUnderlyingValue,
								BindingFlags.Public.mUnderlyingValue),
						BindingFlags.NonPublic.mUnderlyingValue);

		// Without the Instance bit findMethods returns static methods only, public or
		// protected/private, so this table holds static accessors; instance properties come from
		// introspection in ensurePropertyCache.
		Method[] methods = getMethodsByFlags(filter);

		for (int i = 0; i < methods.length; i++) {
			java.lang.String mi = methods[i].getName();

			// Names of three characters or fewer, such as a method named "get", are skipped.
			if (mi.length() > 3) {
				java.lang.String name = mi.substring(3);

				if (mi.startsWith("get")) {
					if (methods[i].getParameterTypes().length == 0) {
						if (!ht.containsKey(name)) {
							ht.put(name, new PropertyInfo(Type
									.of(methods[i].getReturnType()),
									new MethodInfo(methods[i]), null));
						} else {
							// A later getter replaces the entry and takes the return type from
							// itself, but keeps any setter already stored.
							PropertyInfo pi = ht.get(name);
							PropertyInfo pNew = new PropertyInfo(
									Type.of(methods[i].getReturnType()),
									new MethodInfo(methods[i]), pi.getSetMethod());

							pi = null;
							ht.put(name, pNew);
						}
					} else if (methods[i].getParameterTypes().length == 1) {
						// A one-argument getter is indexed: getItem(int) goes under "ItemI", the
						// same key a two-argument setItem(int, value) uses further down.
						name = name + "I";

						if (!ht.containsKey(name)) {
							ht.put(name, new PropertyInfo(Type
									.of(methods[i].getReturnType()),
									new MethodInfo(methods[i]), null));
						} else {
							PropertyInfo pi = ht.get(name);
							PropertyInfo pNew = new PropertyInfo(
									Type.of(methods[i].getReturnType()),
									new MethodInfo(methods[i]), pi.getSetMethod());

							pi = null;
							ht.put(name, pNew);
						}
					}
				} else if (mi.startsWith("set")) {
					if (methods[i].getParameterTypes().length == 1) {
						if (!ht.containsKey(name)) {
							// A setter entry takes its type from the setter's return type. With
							// setSize(int) met first and getSize() later, the getter replaces the
							// type with int; in the reverse order the type ends as the setter's
							// return type, here void.
							ht.put(name, new PropertyInfo(Type
									.of(methods[i].getReturnType()), null,
									new MethodInfo(methods[i])));
						} else {
							PropertyInfo pi = ht.get(name);
							PropertyInfo pNew = new PropertyInfo(
									Type.of(methods[i].getReturnType()),
									pi.getGetMethod(), new MethodInfo(methods[i]));

							pi = null;
							ht.put(name, pNew);
						}
					} else if (methods[i].getParameterTypes().length == 2) {
						name = name + "I";

						if (!ht.containsKey(name)) {
							ht.put(name, new PropertyInfo(Type
									.of(methods[i].getReturnType()), null,
									new MethodInfo(methods[i])));
						} else {
							PropertyInfo pi = ht.get(name);
							PropertyInfo pNew = new PropertyInfo(
									Type.of(methods[i].getReturnType()),
									pi.getGetMethod(), new MethodInfo(methods[i]));

							pi = null;
							ht.put(name, pNew);
						}
					}
				}
			}
		}

		// Hashtable value order is not fixed, so the array order varies.
		Collection<PropertyInfo> col = ht.values();
		return (PropertyInfo[]) col.toArray(new PropertyInfo[0]);
	}

	private void ensurePropertyCache() {
		// The map is assigned before introspection, so if introspection throws, the field stays
		// non-null and later lookups use whatever it holds without a rebuild.
		propertyCache = Collections
				.synchronizedMap(new HashMap<java.lang.String, PropertyInfo>());

		try {
			// getBeanInfo includes properties from superclasses up to java.lang.Object; the check
			// below drops getters declared by java.lang.Object, such as getClass.
			BeanInfo beanInfo = Introspector.getBeanInfo(runtimeClass);

			PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();

			for (int i = 0; i < pds.length; i++) {
				Method get = pds[i].getReadMethod();

				if ((get != null)
						&& (get.getDeclaringClass().equals(java.lang.Object.class))) {
					continue;
				}

				MethodInfo mInfoGet = null;
				Type propertyCLIType = null;

				if (get != null) {
					mInfoGet = new MethodInfo(get);
					// The getter's return type is mapped through TypeRegistry. The setter's first
					// parameter type is used only when there is no getter.
					propertyCLIType = Type.fromRuntimeClass(get.getReturnType());
				}

				Method set = pds[i].getWriteMethod();
				MethodInfo mInfoSet = null;

				if (set != null) {
					mInfoSet = new MethodInfo(set);

					if (propertyCLIType == null) {
						propertyCLIType = Type.fromRuntimeClass(set
								.getParameterTypes()[0]);
					}
				}

				// Entries are keyed by the bean property name, for example "size" for getSize and
				// setSize.
				propertyCache
						.put(pds[i].getName(), new PropertyInfo(propertyCLIType,
								mInfoGet, mInfoSet));
			}
		} catch (IntrospectionException e) {
			// An introspection failure is wrapped in ReflectionException.
			throw new ReflectionException(e);
		}

		// add any non standard accessors and mutators
		PropertyInfo[] piArray = buildPropertyTable();

		for (int i = 0; i < piArray.length; i++) {
			// Each built entry goes in under its own getSimpleName2, replacing any bean entry
			// already stored under an equal key.
			propertyCache.put(piArray[i].getSimpleName2().mValue, piArray[i]);
		}
	}

	/**
	 * Finds the assembly of the class: primitives belong to mscorlib, otherwise
	 * a static GetAssembly or GetAssemblyName method of the outermost class (or
	 * of an interface's $AsObject class) is used, falling back to a name
	 * derived from the class name.
	 */
	public Assembly getAssembly() {
		Class c = runtimeClass;

		// Arrays take the assembly of their innermost component, so int[][] resolves like int.
		while (c.isArray()) {
			c = c.getComponentType();
		}

		// Climbs to the outermost declaring class, stopping when the next declaring class is an
		// enum; example: a.Outer$Inner resolves through a.Outer.
		while (c.getDeclaringClass() != null && !c.getDeclaringClass().isEnum()) {
			c = c.getDeclaringClass();
		}

		// Primitives, and arrays of them, belong to mscorlib.
		if (c.isPrimitive()) {
			return new mscorlib();
		}

		// For an interface, a nested class whose name ends with "$AsObject" is asked instead; the
		// first one found is used.
		if (c.isInterface()) {
			Class[] declaredClasses = c.getDeclaredClasses();

			for (int i = 0; i < declaredClasses.length; i++) {
				if (declaredClasses[i].getName().endsWith("$AsObject")) {
					c = declaredClasses[i];
					break;
				}
			}
		}

		// Three tiers are tried: a static no-argument GetAssembly, then a static GetAssemblyName
		// whose result is loaded, then a name derived from the class name. Any exception in a
		// tier, whether a missing method, a failing call or a failed cast, moves on to the next;
		// getDeclaredMethod only finds methods declared on that exact class, and the null receiver
		// requires them to be static.
		try {
			Method assemblyMethod = c.getDeclaredMethod("GetAssembly", (Class[]) null);
			assemblyMethod.setAccessible(true);

			return (Assembly) assemblyMethod.invoke(null);
		} catch (Exception e) {
			try {
				Method nameMethod = c.getDeclaredMethod("GetAssemblyName", (Class[]) null);
				nameMethod.setAccessible(true);
				java.lang.String assemblyName = (java.lang.String) nameMethod.invoke(null);

				return Assembly.load(new String(assemblyName));
			} catch (Exception e1) {
				return Assembly.load(new String(AssemblyNameUtil.fromClassName(c.getName())));
			}
		}
	}

	public String getDisplayName () {
		// Every call throws.
		throw new UnsupportedOperationException("Not Implemented Yet.");
	}

	/**
	 * Maps Java, SQL and this package's types to their type code; anything
	 * else is Object.
	 */
	public static TypeCode.TypeCodeValue toTypeCode(Type bindType) {
		// Every test is exact class equality, so a subclass falls through to Object; for example
		// GregorianCalendar maps to Object since only Calendar itself is listed.
		if (bindType.runtimeClass.equals(com.belnevo.sfxnet.internal.DbNull.class)) return TypeCode.DBNull.mUnderlyingValue;
		// Each branch lists the primitive, the java.lang box and this package's wrapper of the
		// same name. Decimal and float map to Single, BigDecimal to Double and BigInteger to
		// Int64.
		if (bindType.runtimeClass.equals(byte.class)
				|| bindType.runtimeClass.equals(java.lang.Byte.class)
				|| bindType.runtimeClass.equals(Byte.class)) {
			return TypeCode.Byte.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(char.class)
				|| bindType.runtimeClass.equals(java.lang.Character.class)
				|| bindType.runtimeClass.equals(Char.class)) {
			return TypeCode.Char.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(double.class)
				|| bindType.runtimeClass.equals(java.lang.Double.class)
				|| bindType.runtimeClass.equals(Double.class)) {
			return TypeCode.Double.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(float.class)
				|| bindType.runtimeClass.equals(java.lang.Float.class)
				|| bindType.runtimeClass.equals(Decimal.class)
				|| bindType.runtimeClass.equals(Single.class)) {
			return TypeCode.Single.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(short.class)
				|| bindType.runtimeClass.equals(java.lang.Short.class)
				|| bindType.runtimeClass.equals(Int16.class)) {
			return TypeCode.Int16.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(UInt16.class)) {
			return TypeCode.UInt16.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(int.class)
				|| bindType.runtimeClass.equals(java.lang.Integer.class)
				|| bindType.runtimeClass.equals(Int32.class)) {
			return TypeCode.Int32.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(UInt32.class)) {
			return TypeCode.UInt32.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(long.class)
				|| bindType.runtimeClass.equals(java.lang.Long.class)
				|| bindType.runtimeClass.equals(Int64.class)) {
			return TypeCode.Int64.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(UInt64.class)) {
			return TypeCode.UInt64.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(boolean.class)
				|| bindType.runtimeClass.equals(java.lang.Boolean.class)
				|| bindType.runtimeClass.equals(Boolean.class)) {
			return TypeCode.Boolean.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(java.lang.String.class)
				|| bindType.runtimeClass.equals(String.class)) {
			return TypeCode.String.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(DateTime.class)
				|| bindType.runtimeClass.equals(Date.class)
				|| bindType.runtimeClass.equals(Timestamp.class)
				|| bindType.runtimeClass.equals(java.sql.Date.class)
				|| bindType.runtimeClass.equals(Time.class)
				|| bindType.runtimeClass.equals(Calendar.class)) {
			return TypeCode.DateTime.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(BigDecimal.class)) {
			return TypeCode.Double.mUnderlyingValue;
		} else if (bindType.runtimeClass.equals(BigInteger.class)) {
			return TypeCode.Int64.mUnderlyingValue;
		} else {
			return TypeCode.Object.mUnderlyingValue;
		}
	}

	/**
	 * Validates the invoke flags and adds default visibility flags when none
	 * are given.
	 */
	private BindingFlagSet normalizeFlags(BindingFlagSet invokeAttr)
			throws ArgumentException {
		// At least one of InvokeMethod, CreateInstance, GetProperty or SetProperty must be set.
		if (((invokeAttr.mValue & BindingFlags.InvokeMethod.mUnderlyingValue.mValue) == 0)
				&& ((invokeAttr.mValue & BindingFlags.CreateInstance.mUnderlyingValue.mValue) == 0)
				&& ((invokeAttr.mValue & BindingFlags.GetProperty.mUnderlyingValue.mValue) == 0)
				&& ((invokeAttr.mValue & BindingFlags.SetProperty.mUnderlyingValue.mValue) == 0)) {
			throw new ArgumentException();
		}

		// CreateInstance may not be combined with any other operation bit.
		if (((invokeAttr.mValue & BindingFlags.CreateInstance.mUnderlyingValue.mValue) != 0)
				&& (((invokeAttr.mValue & BindingFlags.InvokeMethod.mUnderlyingValue.mValue) != 0)
						|| ((invokeAttr.mValue & BindingFlags.GetProperty.mUnderlyingValue.mValue) != 0) || ((invokeAttr.mValue & BindingFlags.SetProperty.mUnderlyingValue.mValue) != 0))) {
			throw new ArgumentException();
		}

		// GetProperty and SetProperty are exclusive.
		if (((invokeAttr.mValue & BindingFlags.SetProperty.mUnderlyingValue.mValue) != 0)
				&& ((invokeAttr.mValue & BindingFlags.GetProperty.mUnderlyingValue.mValue) != 0)) {
			throw new ArgumentException();
		}

		// Only when none of Public, NonPublic, Static or Instance is set are the literal defaults
		// ORed into a new set; otherwise the input set is returned as it came.
		if (((invokeAttr.mValue & BindingFlags.Public.mUnderlyingValue.mValue) == 0)
				&& ((invokeAttr.mValue & BindingFlags.NonPublic.mUnderlyingValue.mValue) == 0)
				&& ((invokeAttr.mValue & BindingFlags.Static.mUnderlyingValue.mValue) == 0)
				&& ((invokeAttr.mValue & BindingFlags.Instance.mUnderlyingValue.mValue) == 0)) {
			invokeAttr = new BindingFlagSet(
					invokeAttr.mValue | 0x10
							| (invokeAttr.mValue & BindingFlags.Static.mUnderlyingValue.mValue) | 4);
		} else {
			return invokeAttr;
		}

		return invokeAttr;
	}

	public Boolean isAssignableFrom(Type otherType) {
		// Java assignability rules apply: Number is assignable from Integer, while int is
		// assignable only from int, not from Integer.
		return new Boolean(runtimeClass.isAssignableFrom(otherType.runtimeClass));
	} 

	/** The server core's (008) names: IsInstanceOfType, and GetProperty by a Java name. */
	public boolean isInstanceOfType(Object otherObject) { return isInstanceOf(otherObject).mValue; }
	/**
	 * Goes through findPropertyInfo's scan of declared get/set methods rather than the property
	 * cache.
	 */
	public PropertyInfo getProperty(java.lang.String name) { return getPropertyInfo(new String(name)); }
	/** The one property of the name that the BindingFlags bits select, or null. */
	public PropertyInfo getProperty(java.lang.String name, int bindingAttr) { return findProperty(new String(name), new BindingFlagSet(bindingAttr)); }
	/** The property of the name whose type is returnType, or null. */
	public PropertyInfo getProperty(java.lang.String name, Type returnType) { PropertyInfo pi = getProperty(name); return pi != null && pi.getPropertyType().runtimeClass == returnType.runtimeClass ? pi : null; }

	public Boolean isInstanceOf(Object otherObject) {
		// Null is never an instance, matching Class.isInstance.
		if (otherObject == null) {
			return new Boolean(false);
		}

		return new Boolean(runtimeClass.isInstance(otherObject));
	}

	public Boolean isStrictSubclassOf(Type type) {
		if (type == null) {
			throw new ArgumentNullException();
		}

		// The same class is excluded first; after that any supertype counts, interfaces included,
		// so ArrayList against List gives true.
		if (runtimeClass.equals(type.runtimeClass)) {
			return new Boolean(false);
		}

		return new Boolean(type.runtimeClass.isAssignableFrom(runtimeClass));
	}

	public static Type getTypeByName(String name) {
		return forName(name);
	}

	/**
	 * Loads a type by name. Primitive names map to their boxed classes and
	 * "[]" suffixes to JVM array names; names starting with "System." are
	 * retried under com.belnevo.sfxnet.
	 */
	public static Type lookupType(String typeName, Boolean throwOnError) {
		// With throwOnError false, a null name returns null and an empty name is handed to
		// Class.forName, fails and returns null.
		if (throwOnError.mValue) {
			if (typeName == null) {
				throw new ArgumentNullException();
			} else if (typeName.equals(String.Empty)) {
				throw new ArgumentException();
			}
		}

		if (typeName == null) {
			return null;
		}

		// Example: "int" becomes "java.lang.Integer", and "java.lang.String[][]" becomes
		// "[[Ljava.lang.String;".
		java.lang.String tName = toJvmName(toJavaTypeName(typeName));

		Class c = null;

		// A failed "System." name is retried with the com.belnevo.sfxnet. prefix. The retried
		// name no longer starts with "System.", so the recursion stops after one step.
		try {
			// Class.forName initializes the class it loads.
			c = Class.forName(tName);
		} catch (ClassNotFoundException e) {
			// a "System." type may be one of this library's own classes
			if (typeName.mValue.startsWith("System.")) {
				// Example: "System.Type" is retried as "com.belnevo.sfxnet.System.Type".
				return lookupType(
						new String("com.belnevo.sfxnet." + tName),
						throwOnError);
			}

			if (throwOnError.mValue) {
				throw new TypeLoadException(new String(tName
						+ " type not found!"));
			}

			return null;
		}

		// A new instance is built rather than taken from interned, so the result equals Type.of(c)
		// by isEqualTo and equalsType but is a different object.
		Type type = new Type();
		type.setRuntimeClass(c);

		return type;
	}

	/**
	 * make a byte code acceptable name
	 */
	private static java.lang.String toJvmName(java.lang.String typeName) {
		java.lang.String ret = typeName;

		// Names without "[]" are passed through unchanged.
		if (!ret.endsWith("[]")) {
			// must be a primitive or a non-array object
			return ret;
		}

		java.lang.String charTypeName = "";

		// Each trailing "[]" becomes one leading "["; example: "a.B[][]" loses two suffixes,
		// giving "[[" and then "[[La.B;".
		while (ret.endsWith("[]")) {
			// we need to define the array
			charTypeName += "[";
			ret = ret.substring(0, ret.lastIndexOf("[]"));
		}

		charTypeName += "L" + ret + ";";

		return charTypeName;
	}

	/**
	 * make it a java type instead of a primitive
	 */
	private static java.lang.String toJavaTypeName(String typeName) {
		// The whole name is compared ignoring case, so "Int" also maps to java.lang.Integer; names
		// not listed, such as "boolean", pass through unchanged.
		if (typeName.mValue.equalsIgnoreCase("int")) {
			return "java.lang.Integer";
		} else if (typeName.mValue.equalsIgnoreCase("double")) {
			return "java.lang.Double";
		} else if (typeName.mValue.equalsIgnoreCase("short")) {
			return "java.lang.Short";
		} else if (typeName.mValue.equalsIgnoreCase("float")) {
			return "java.lang.Float";
		} else if (typeName.mValue.equalsIgnoreCase("byte")) {
			return "java.lang.Byte";
		} else if (typeName.mValue.equalsIgnoreCase("long")) {
			return "java.lang.Long";
		} else if (typeName.mValue.equalsIgnoreCase("char")) {
			return "java.lang.Character";
		}

		return typeName.mValue;
	}

	/**
	 * Calls the lookupType method
	 */
	public static Type forName(String typeName) {
		// Always throws on an unknown name, via throwOnError true.
		return lookupType(typeName, new Boolean(true));
	}

	/**
	 * Calls the getFullName() method
	 */
	@Override
	public String toStringValue() {
		return this.getFullName();
	}

	/** A type reads as its full name, as .NET's Type.ToString gives it (messages name types this way). */
	@Override
	public java.lang.String toString() {
		// Falls back to the inherited toString if the full name is null.
		String name = this.getFullName();
		return name == null ? super.toString() : name.mValue;
	}

	/**
	 * Wraps the class annotations, inherited ones included when requested.
	 */
	@Override
	public Object[] getCustomAttributes(Boolean inherit) {
		Annotation[] annotations = null;

		if (inherit.mValue) {
			// getAnnotations also returns annotations marked @Inherited from superclasses;
			// getDeclaredAnnotations only those written on this class.
			annotations = runtimeClass.getAnnotations();
		} else {
			annotations = runtimeClass.getDeclaredAnnotations();
		}

		CustomAttribute[] namedObjs = new CustomAttribute[annotations.length];

		for (int i = 0; i < namedObjs.length; i++) {
			namedObjs[i] = new CustomAttribute(annotations[i]);
		}

		return namedObjs;
	}

	/**
	 * Wraps the annotation of the given type, if present.
	 */
	@Override
	public Object[] getCustomAttributes(Type attributeType, Boolean inherit) {
		Class annotationClass = attributeType.runtimeClass;
		Annotation annotation = null;

		// Without inheritance the declared annotations are scanned for the exact annotation class;
		// with it, getAnnotation also consults @Inherited annotations of superclasses. At most one
		// attribute is returned.
		if (!inherit.mValue) {
			Annotation[] annotations = runtimeClass.getDeclaredAnnotations();

			for (int i = 0; i < annotations.length; i++) {
				if (annotationClass
						.equals((annotations[i].annotationType()))) {
					annotation = annotations[i];
					break;
				}
			}
		} else {
			annotation = runtimeClass.getAnnotation(annotationClass);
		}

		if (annotation == null) {
			// A missing annotation gives an empty array, never null.
			return new CustomAttribute[] {};
		}

		CustomAttribute[] namedObjs = new CustomAttribute[1];
		namedObjs[0] = new CustomAttribute(annotation);

		return namedObjs;
	}

	/**
	 * Returns the declaring class, or null for top-level classes.
	 */
	@Override
	public Type getDeclaringType() {
		// Only member classes have a declaring class; top-level, local and anonymous classes give
		// null.
		Class nestedClass = runtimeClass.getDeclaringClass();

		if (nestedClass == null) {
			return null;
		}

		return Type.of(nestedClass);
	}

	/**
	 * Returns the class name without its package.
	 */
	@Override
	public String getSimpleName2() {
		java.lang.String fullName = runtimeClass.getName();
		// The cut follows the last dot, so a nested class keeps its "$" form, as in "Outer$Inner",
		// and the array class "[Ljava.lang.String;" gives "String;".
		int index = fullName.lastIndexOf('.');

		if (index != -1) {
			return new String(fullName.substring(index + 1));
		}

		return new String(fullName);
	}

	@Override
	public Boolean checkAssignable (Type toType, Boolean varargs) {
	    // Every call throws.
	    throw new UnsupportedOperationException("Not Implemented Yet.");		

	}

	/**
	 * Assembly of this class; looked up by name through reflection.
	 */
	public static Assembly GetAssembly() {
		// This is the static GetAssembly hook that getAssembly looks for, so Type itself resolves
		// to mscorlib; a new instance is returned on each call.
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}


	/**
	 * Loads a type, prefixing the name with com.belnevo.sfxnet. when it
	 * does not already start with it.
	 */
	public static Type getTypeInSfxNamespace(String nsAndName) {
		Type type = null;
		java.lang.String strProjectNamespacePrefix = "com.belnevo.sfxnet.";

		java.lang.String sfxNamespaceName = null;

		// Example: "System.Type" becomes "com.belnevo.sfxnet.System.Type"; a name already carrying
		// the prefix is used unchanged.
		if (nsAndName.mValue.startsWith(strProjectNamespacePrefix)) {
			sfxNamespaceName = nsAndName.mValue;
		} else {
			sfxNamespaceName = strProjectNamespacePrefix + nsAndName.mValue;
		}

		// throwOnError is true, so an unknown name throws TypeLoadException instead of returning
		// null.
		type = Type.lookupType(new String(sfxNamespaceName), Boolean.TrueValue);

		return type;
	}

	/**
	 * Writes a version byte followed by the wrapped class.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		// The stream holds one version byte, value 1, followed by the Class object; propertyCache
		// is not written.
		final byte serializationVersion = 1;
		oos.writeByte(serializationVersion);
		oos.writeObject(runtimeClass);
	}

	/**
	 * Reads the version byte and the wrapped class.
	 */
	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		// The byte is read so the stream stays aligned with writeObject's layout before the class
		// is read.
		byte serializationVersion = ois.readByte();

		// The deserialized instance is not put into interned, and propertyCache stays null until
		// it is rebuilt on first use.
		runtimeClass = (Class) ois.readObject();
	}

	/** The names the parts use for Type.of. */
	public static Type fromClass(Class<?> runtimeClass) { return of(runtimeClass); }
	public static Type typeOf(Class<?> runtimeClass) { return of(runtimeClass); }

	public Class<?> getJavaClass() { return runtimeClass; }

	/**
	 * Returns null on any construction failure, as newInstance does.
	 */
	public Object createInstance() { return newInstance(); }

	// ---------------------------------------------------------------- the names the parts call these operations by

	// comparisons of types: the same runtime class
	public static Boolean opEquality(Type t1, Type t2) { return new Boolean(t1 == null ? t2 == null : t2 != null && t1.getJavaClass() == t2.getJavaClass()); }
	/**
	 * Class objects are compared by ==, the same as equals for classes; both null gives true, one
	 * null gives false.
	 */
	public static Boolean equal(Type t1, Type t2) { return new Boolean(t1 == null ? t2 == null : t2 != null && t1.getJavaClass() == t2.getJavaClass()); }
	public static Boolean isEqual(Type t1, Type t2) { return new Boolean(t1 == null ? t2 == null : t2 != null && t1.getJavaClass() == t2.getJavaClass()); }
	/**
	 * Always the negation of equal, as are notEqual, opInequality and isNotEqual.
	 */
	public static Boolean b(Type t1, Type t2) { return new Boolean(!equal(t1, t2).mValue); }
	public static Boolean notEqual(Type t1, Type t2) { return new Boolean(!equal(t1, t2).mValue); }
	public static Boolean opInequality(Type t1, Type t2) { return new Boolean(!equal(t1, t2).mValue); }
	public static Boolean isNotEqual(Type t1, Type t2) { return new Boolean(!equal(t1, t2).mValue); }
	public static Type forClass(Class<?> runtimeClass) { return of(runtimeClass); }
	public static Type getType(Class<?> runtimeClass) { return of(runtimeClass); }
	/**
	 * Wraps the numeric value of toTypeCode's result.
	 */
	public static TypeCode.Underlying getTypeCode(Type type) { return new TypeCode.Underlying(toTypeCode(type).mValue); }
	public static final Type[] EmptyTypes = EMPTY_TYPES;
	/**
	 * Unlike getPackageName, arrays are not unwrapped, and Class.getPackage is null for array and
	 * primitive classes, so String[] gives "" here but "java.lang" there.
	 */
	public java.lang.String getNamespace() { return runtimeClass.getPackage() == null ? "" : runtimeClass.getPackage().getName(); }
	/**
	 * Array names come out in getFullName's "[]" form.
	 */
	public java.lang.String getTypeName() { return getFullName().mValue; }
	/** .NET's Type.Name: the name without package. */
	public String getName() { return getSimpleName2(); }
	public static Type FromClass(Class<?> runtimeClass) { return of(runtimeClass); }
	/** The same runtime class (or both null), as the static equality of types. */
	public static Boolean typeEquals(Type t1, Type t2) { return isEqual(t1, t2); }
	public Boolean typeEquals(Type other) { return isEqual(this, other); }

	// other parts' names of the same members
	public static final Type[] emptyTypes = EMPTY_TYPES;
	public static final Type[] yC = EMPTY_TYPES;
	public static final Type[] dF = EMPTY_TYPES;
	public boolean isEnum() { return isEnumType().mValue; }
	public boolean isSubclassOf(Type type) { return isStrictSubclassOf(type).mValue; }
	public boolean sameAs(Type other) { return typeEquals(other).mValue; }
	public int computeHash() { return getHashCodeValue().mValue; }
	/**
	 * Resolves through getMethod(java.lang.String), which searches public instance and static
	 * methods and throws when more than one matches.
	 */
	public MethodInfo by(String name) { return getMethod(name.mValue); }
	/**
	 * Delegates to the declared get/set scan of findPropertyInfo, not to the property cache.
	 */
	public PropertyInfo getProperty(String name, Type[] types) { return findPropertyInfo(name, types); }
	public Class<?> toClass() { return getJavaClass(); }
	public static Type valueOf(Class<?> runtimeClass) { return of(runtimeClass); }
	public static Type fromJavaType(Class<?> runtimeClass) { return of(runtimeClass); }
	public String asString() { return toStringValue(); }
	public Assembly getOwningAssembly() { return getAssembly(); }
	public String getNamespaceValue() { return new String(getNamespace()); }
	public static TypeCode.Underlying q(Type type) { return getTypeCode(type); }

	/** Short name of lookupType (Type.GetType(name, throwOnError)). */
	public static Type a(String typeName, Boolean throwOnError) { return lookupType(typeName, throwOnError); }
}
