/*
 * Static helpers for working with types and assemblies by name. They find a type with fallbacks
 * for System array names and create a parameterless instance or an empty array. They load
 * assemblies whose names are rewritten so the component segment reads WebForms. Collections are
 * cleared or filled through IList when they implement it, and through a reflected Clear or Add
 * method otherwise.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Galleries.Bar;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.MethodInfo;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.internal.SerializationException;

public final class WebFormsUtils extends com.belnevo.sfxnet.System.Object {
	private static short[] decodeTable = null;

	public static short[] getDecodeTable() {
		// The table is built on the first call and kept in the static field. Later calls return
		// that same array, so a change made by one caller is seen by all.
		if (decodeTable == null) {
			String sTable = "a1878e2052c08dce";
			// every two hex digits form one entry
			short[] table = new short[com.belnevo.sfxnet.System.String.getLength(sTable) / 2];
			for (int i = 0; i < table.length; i++) {
				// The 16-character string yields 8 entries, each parsed from a two-character
				// slice.
				table[i] = com.belnevo.sfxnet.System.Byte.parse(
						new com.belnevo.sfxnet.System.String(com.belnevo.sfxnet.System.String.substring(sTable, i * 2, 2)), new com.belnevo.sfxnet.internal.NumberStyles.NumberStyleFlags(515),
						CultureInfo.getCulture()).mValue;
			}
			decodeTable = table;
		}
		return decodeTable;
	}

	public static String getComponentType() {
		return "WebForms";
	}

	public static Type findType(Assembly assembly, String typeName) {
		// A name the assembly knows is returned at once. Only misses that start with "System." and
		// end with "[]" get the fallback; any other miss returns null.
		Type type = assembly.getType(typeName);
		if (type != null) {
			return type;
		}
		if (com.belnevo.sfxnet.System.String.endsWith(typeName, "[]")
				&& com.belnevo.sfxnet.System.String.startsWith(typeName, "System.")) {
			// element type name between "System." and "[]"
			String sSubType = com.belnevo.sfxnet.System.String.substring(typeName, 7,
					com.belnevo.sfxnet.System.String.getLength(typeName) - 9);
			// The substring's third argument is a length. For "System.Int32[]", 14 characters,
			// start 7 and length 5 give "Int32". The element name's Java hashCode selects an Int32
			// or Double array type, and any other hash returns null.
			switch (sSubType.hashCode()) {
				case 70807150:
					return Type.typeOf(Int32[].class);
				case 2052876273:
					return Type.typeOf(com.belnevo.sfxnet.System.Double[].class);
			}
		}
		return null;
	}

	public static com.belnevo.sfxnet.System.Object createInstance(Type type, EventHandler resolveTypeEx,
			Assembly assembly) {
		// A resolveTypeEx handler is asked first, with a null sender and a ReuseEventArgs. A
		// non-null instance it supplies is returned as is.
		if (resolveTypeEx != null) {
			ReuseEventArgs e = new ReuseEventArgs(type, assembly);
			resolveTypeEx.invoke(new Object[] { null, e });
			com.belnevo.sfxnet.System.Object obj = e.getInstance();
			if (obj != null) {
				return obj;
			}
		}
		ConstructorInfo ci = type.getConstructor(Type.EMPTY_TYPES);
		// Without a parameterless constructor, only array types are created, with length 0.
		// "System." element names matched by hashCode give an empty int or double array. Other
		// names, including unmatched System ones, are looked up in the type's own assembly. A
		// non-array type or an unknown element type gives null.
		if (ci == null) {
			String typeName = type.getFullName().mValue;
			if (com.belnevo.sfxnet.System.String.endsWith(typeName, "[]")) {
				String subTypeName = com.belnevo.sfxnet.System.String.substring(typeName, 0,
						com.belnevo.sfxnet.System.String.getLength(typeName) - 2);
				if (com.belnevo.sfxnet.System.String.startsWith(subTypeName, "System.")) {
					switch (subTypeName.hashCode()) {
						case -1622769137:
							return Array.fromIntArray(new int[0]);
						case 1091618928:
							return Array.fromDoubleArray(new double[0]);
					}
				}
				Type subType = type.getAssembly().getType(subTypeName);
				if (subType != null) {
					return Array.createInstance(subType, 0);
				}
			}
			return null;
		}
		return ci.invoke(0, null, new com.belnevo.sfxnet.System.Object[0], null);
	}

	public static void throwNotSerializable(Type type) {
		// Always throws; the message is the ErrSerializeClass format filled with the type's name.
		throw new SerializationException(Chart.formatString("ErrSerializeClass",
				new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(type.getName().mValue) }));
	}

	public static Type resolveType(Type bindingContext, com.belnevo.sfxnet.System.Object value, Assembly assembly,
			String typeName, String namespaceName) {
		// The lookup tries namespaceName plus the name first, then the namespace and assembly of
		// Bar, then those of IGalleryType, and stops at the first hit. After three misses the
		// value's runtime type is used, or null when value is null. "$" becomes "+" first, so
		// "Outer$Inner" is looked up as "Outer+Inner".
		Type[] decoyTypes = new Type[] { Type.typeOf(Bar.class), Type.typeOf(IGalleryType.class) };
		Type result = null;
		int iType = 0;
		int count = decoyTypes.length;
		String transformedTypeName = com.belnevo.sfxnet.System.String.replace(typeName, "$", "+");
		do {
			String fullTypeName = com.belnevo.sfxnet.System.String.concat(namespaceName, transformedTypeName);
			result = assembly.getType(fullTypeName);
			if (iType < count && result == null) {
				Type decoyType = decoyTypes[iType];
				assembly = decoyType.getAssembly();
				namespaceName = decoyType.getNamespace() + ".";
				iType++;
				continue;
			}
			break;
		} while (result == null);
		if (result == null && value != null) {
			result = value.getNetType();
		}
		return result;
	}

	public static Assembly loadAssembly(String signature, boolean fullName) {
		int posEnd;
		// The simple name is the text before the first comma. "mscorlib" and "System.Drawing" map
		// to the assemblies holding Int32 and Color without calling Assembly.load.
		posEnd = com.belnevo.sfxnet.System.String.indexOf(signature, ',');
		String assemblyName;
		if (posEnd == -1)
			assemblyName = signature;
		else
			assemblyName = com.belnevo.sfxnet.System.String.substring(signature, 0, posEnd);
		if (com.belnevo.sfxnet.System.String.areEqual(assemblyName, "mscorlib").mValue) {
			return Type.typeOf(Int32.class).getAssembly();
		}
		if (com.belnevo.sfxnet.System.String.areEqual(assemblyName, "System.Drawing").mValue) {
			return Type.typeOf(Color.class).getAssembly();
		}
		// Without fullName, or when the signature has no comma, only this rewritten simple name is
		// loaded.
		assemblyName = stripComponentPrefix2(assemblyName);
		// With fullName, everything from the comma on is reattached to the rewritten name:
		// "PelvoRix.Base.X, Culture=neutral" loads "PelvoRix.WebForms.X, Culture=neutral".
		if (fullName && posEnd != -1) {
			assemblyName = com.belnevo.sfxnet.System.String.format(CultureInfo.getCulture(), "{0}{1}",
					new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.wrap(assemblyName),
							com.belnevo.sfxnet.System.String.wrap(
									com.belnevo.sfxnet.System.String.substringFrom(signature, posEnd)) });
		}
		return Assembly.load(new AssemblyName(com.belnevo.sfxnet.System.String.wrap(assemblyName)));
	}

	public static String getAssemblyName(Assembly assembly, boolean fullName) {
		// Without fullName the name is cut at the first comma, so "A.B, Culture=neutral" becomes
		// "A.B"; a name without a comma is returned whole.
		String assemblyName = assembly.getFullName().mValue;
		if (!fullName) {
			int posEnd = com.belnevo.sfxnet.System.String.indexOf(assemblyName, ',');
			if (posEnd != -1) {
				assemblyName = com.belnevo.sfxnet.System.String.substring(assemblyName, 0, posEnd);
			}
		}
		return assemblyName;
	}

	public static String stripComponentPrefix(String assemblyName) {
		return stripComponentPrefix2(assemblyName);
	}

	/**
	 * Replaces the segment after "PelvoRix." with "WebForms". "PelvoRix.Base.Adornments" gives nPos
	 * 8 and nPosEnd 12, producing "PelvoRix.WebForms.Adornments". With no dot after the segment, as
	 * in "PelvoRix.Base", the name is returned unchanged.
	 */
	public static String stripComponentPrefix2(String assemblyName) {
		String componentPrefix = "PelvoRix.";
		int nPos = com.belnevo.sfxnet.System.String.indexOfString(assemblyName, componentPrefix);
		if (nPos >= 0) {
			nPos += com.belnevo.sfxnet.System.String.getLength(componentPrefix);
			int nPosEnd = com.belnevo.sfxnet.System.String.indexOfFrom(assemblyName, '.', nPos);
			if (nPosEnd >= 0) {
				// Only the first "PelvoRix." occurrence counts, and a name without it is returned
				// unchanged.
				String componentName = assemblyName.substring(0, nPos) + assemblyName.substring(nPosEnd);
				assemblyName = com.belnevo.sfxnet.System.String.insert(componentName, nPos, getComponentType());
			}
		}
		return assemblyName;
	}

	public static boolean clearCollection(com.belnevo.sfxnet.System.Object collection) {
		// An IList is cleared directly. Otherwise a method named Clear is found by reflection, and
		// if there is none, false is returned with nothing changed. A null collection throws
		// NullPointerException at getNetType.
		IList list = ((collection instanceof IList) ? (IList) collection : null);
		if (list != null) {
			list.Clear();
			return true;
		}
		MethodInfo mi = collection.getNetType().getMethod("Clear");
		if (mi == null) {
			return false;
		}
		mi.invoke(collection, 0, null, new com.belnevo.sfxnet.System.Object[0], null);
		return true;
	}

	public static boolean addToCollection(com.belnevo.sfxnet.System.Object collection,
			com.belnevo.sfxnet.System.Object item) {
		// Works as clearCollection does: IList.add when possible, else a reflected Add called with
		// the single item, and false when no Add exists.
		IList list = ((collection instanceof IList) ? (IList) collection : null);
		if (list != null) {
			list.add(item);
			return true;
		}
		MethodInfo mi = collection.getNetType().getMethod("Add");
		if (mi == null) {
			return false;
		}
		mi.invoke(collection, 0, null, new com.belnevo.sfxnet.System.Object[] { item }, null);
		return true;
	}

	/**
	 * Primitives, String, Decimal and Color count as simple; every other type does not.
	 */
	public static boolean isSimpleType(Type type) {
		if (type.isPrimitive().mValue || type == Type.typeOf(com.belnevo.sfxnet.System.String.class)
				|| type == Type.typeOf(Decimal.class) || type == Type.typeOf(Color.class)) {
			return true;
		}
		return false;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
