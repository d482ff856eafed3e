/*
 * Gathers static helpers for rebuilding objects from serialized type and assembly names. Type
 * names are resolved against assemblies by resolveType and resolveTypeWithFallback. loadAssembly
 * maps assembly names, rewriting the segment after the first "PelvoRix." through
 * normalizeTypeName. deserializeObject lets a CreateObjectEventHandler supply an instance before
 * falling back to a public constructor or special array cases. clearCollection and addToCollection
 * work on an IList directly and otherwise through a method found by name, and the class's own
 * serialization hooks write and read a single byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Galleries.Bar;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.CreateObjectEventHandler;
import com.belnevo.sfxnet.internal.SerializationException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class TypeResolver extends com.belnevo.sfxnet.System.Object implements Serializable {
	private static final long serialVersionUID = 312529024L;
	
	/**
	 * Filled lazily by getKeyBytes and then handed as the same array instance to every caller, so
	 * writing into it changes what later callers see.
	 */
	private static com.belnevo.sfxnet.System.Byte[] cachedKeyBytes; 
	
	// Parses the hex string into bytes on first use and caches the result.
	public static com.belnevo.sfxnet.System.Byte[] getKeyBytes() {
		if (Array.areEqual((Object) cachedKeyBytes, (Object) (com.belnevo.sfxnet.System.Byte[]) null).mValue) {
			com.belnevo.sfxnet.System.String localString = new com.belnevo.sfxnet.System.String("a1878e2052c08dce");
			// A string of n hex digits gives n/2 bytes; byte i is parsed from the two characters
			// starting at 2i, using HexNumber style and the default culture.
			com.belnevo.sfxnet.System.Byte[] arrayOfByte = com.belnevo.sfxnet.System.Byte.newArray(Int32.opDivision(localString.getLength(), new Int32(2)));
			for (Int32 localInt32 = new Int32(0); Int32.less(localInt32, new Int32(arrayOfByte.length)).mValue; Int32.increment(localInt32)) {
				arrayOfByte[localInt32.mValue].set(com.belnevo.sfxnet.System.Byte.parse(localString.substring(Int32.opMultiply(localInt32, new Int32(2)).copy(), new Int32(2)), com.belnevo.sfxnet.internal.NumberStyles.HexNumber.mUnderlyingValue, CultureInfo.getDefault()));
			}
			cachedKeyBytes = arrayOfByte;
		}
		return cachedKeyBytes;
	}

	public static com.belnevo.sfxnet.System.String getWinFormsName() {
		return new com.belnevo.sfxnet.System.String("WinForms");
	}

	public static Type resolveType(Assembly paramAssembly, com.belnevo.sfxnet.System.String paramString) {
		// A direct hit in the given assembly wins; the array handling below runs only when that
		// lookup yields null.
		Type localType = paramAssembly.getTypeByName(paramString);
		if (Type.notEqual(localType, (Type) null).mValue) {
			return localType;
		}
		if ((paramString.endsWith(new com.belnevo.sfxnet.System.String("[]")).mValue) && (paramString.startsWith(new com.belnevo.sfxnet.System.String("System.")).mValue)) {
			// Element type name between "System." and "[]"
			com.belnevo.sfxnet.System.String localString = paramString.substring(new Int32(7), Int32.opSubtraction(paramString.getLength(), new Int32(9)).copy());
			// For "System.Foo[]" (12 characters) the substring starts at 7 with length 12 - 9 = 3,
			// giving "Foo". Its hash code then picks Int32[] or Double[], and any other hash falls
			// through to null.
			switch (localString.hashCode()) {
			case 70807150:
				return Type.fromClass(Int32[].class);
			case 2052876273:
				return Type.fromClass(com.belnevo.sfxnet.System.Double[].class);
			}
		}

		return (Type) null;
	}
	
	public static com.belnevo.sfxnet.System.Object deserializeObject(Type paramType, CreateObjectEventHandler paramqn,
			Assembly paramAssembly) {
		if (CreateObjectEventHandler.notEqual(paramqn, (CreateObjectEventHandler) null).mValue) {
			// When a handler is given, it gets a CreateObjectEventArgs built from the type and
			// assembly. A non-null object stored there is returned as is, and a null one lets
			// construction fall through.
			CreateObjectEventArgs localEventArgs = new CreateObjectEventArgs(paramType, paramAssembly);
			paramqn.b(new Object[] { (com.belnevo.sfxnet.System.Object) null, localEventArgs });
			com.belnevo.sfxnet.System.Object localObject1 = localEventArgs.getObject();
			if (com.belnevo.sfxnet.System.Object.notEqual(localObject1, (com.belnevo.sfxnet.System.Object) null).mValue) {
				return localObject1;
			}
		}
		// Only public instance constructors are searched; a found one is invoked below with an
		// empty argument array and no culture.
		com.belnevo.sfxnet.internal.ConstructorInfo localcs = paramType.findConstructor(new com.belnevo.sfxnet.internal.BindingFlags.BindingFlagSet(com.belnevo.sfxnet.internal.BindingFlags.Instance.mUnderlyingValue.mValue
				| com.belnevo.sfxnet.internal.BindingFlags.Public.mUnderlyingValue.mValue), null, Type.yC,
				(com.belnevo.sfxnet.internal.ParameterModifier[]) null);
		// Without a constructor, only array type names get further handling; anything else returns
		// null.
		if (com.belnevo.sfxnet.System.Object.refEquals(localcs, null).mValue) {
			com.belnevo.sfxnet.System.String localString = paramType.getFullName();
			if (localString.endsWith(new com.belnevo.sfxnet.System.String("[]")).mValue) {
				// Strips the trailing brackets, so "System.Foo[]" becomes "System.Foo"; when that
				// starts with "System.", its hash code selects one of two fixed array results.
				com.belnevo.sfxnet.System.String localString1 = localString.substring(new Int32(0),
						Int32.opSubtraction(localString.getLength(), new Int32(2)).copy());
				if (localString1.startsWith(new com.belnevo.sfxnet.System.String("System.")).mValue) {
					switch (localString1.hashCode()) {
					case -1622769137:
						return Array.fromArray((Object) Int32.createArray(new Int32(0)));
					case 1091618928:
						return Array.fromArray((Object) com.belnevo.sfxnet.System.Double.fromInt(new Int32(0)));
					}
				}
				// Other element names are looked up in the array type's own assembly, and an
				// unresolved name ends in null.
				Type localType = paramType.getOwningAssembly().getTypeByName(localString1);
				if (Type.notEqual(localType, (Type) null).mValue) {
					return Array.areEqual(localType, new Int32(0));
				}
			}
			return (com.belnevo.sfxnet.System.Object) null;
		}
		return localcs.invoke(0, null, new com.belnevo.sfxnet.System.Object[0], (CultureInfo) null);
	}
	
	public static void throwSerializeError(Type paramType) {
		// Always throws; the message comes from Chart.formatLocalized with the "ErrSerializeClass"
		// key and one argument taken from the type.
		throw new SerializationException(Chart.formatLocalized(new com.belnevo.sfxnet.System.String("ErrSerializeClass"),
				new com.belnevo.sfxnet.System.Object[] { paramType.n() }));
	}

	public static Type resolveTypeWithFallback(Type paramType, com.belnevo.sfxnet.System.Object paramObject,
			Assembly paramAssembly, com.belnevo.sfxnet.System.String paramString1,
			com.belnevo.sfxnet.System.String paramString2) {
		// Besides the caller's assembly and namespace, up to two more pairs are tried: those
		// owning Bar and then IGalleryType.
		Type[] arrayOfType = { Type.fromClass(Bar.class), Type.fromClass(IGalleryType.class) };
		Int32 localInt1 = new Int32(arrayOfType.length).copy();
		Int32 localInt2 = new Int32(0);
		// Nested names written with "$" are looked up with "+", so "Chart$Axis" is searched as
		// "Chart+Axis", concatenated directly after paramString2.
		com.belnevo.sfxnet.System.String localString = paramString1.replace2(new com.belnevo.sfxnet.System.String("$"),
				new com.belnevo.sfxnet.System.String("+"));
		Type localType = (Type) null;
		// Retry the lookup in the assemblies and namespaces of the fallback types
		do {
			localType = paramAssembly.getTypeByName(com.belnevo.sfxnet.System.String.concatValues(paramString2, localString));
			// Trace: lookup one misses at index 0 and switches to Bar's pair, lookup two misses at
			// index 1 and switches to IGalleryType's pair, and after lookup three the index is 2,
			// so the loop stops whether or not a type was found.
			if (!Int32.less(localInt2, localInt1).mValue || !Type.equal(localType, (Type) null).mValue) {
				break;
			}
			paramAssembly = arrayOfType[localInt2.mValue].getOwningAssembly();
			paramString2 = arrayOfType[localInt2.mValue].getNamespaceValue();
			Int32.increment(localInt2);
		} while (Type.equal(localType, (Type) null).mValue);
		// If all three lookups miss, the runtime type of paramObject is returned, or null when
		// paramObject is null too.
		if ((Type.equal(localType, (Type) null).mValue)
				&& (com.belnevo.sfxnet.System.Object.notEqual(paramObject, (com.belnevo.sfxnet.System.Object) null).mValue)) {
			localType = paramObject.GetType();
		}
		return localType;
	}

	public static Assembly loadAssembly(com.belnevo.sfxnet.System.String paramString,
			com.belnevo.sfxnet.System.Boolean paramBoolean) {
		// Everything from the first comma on is dropped for matching, so "System.Drawing,
		// Culture=neutral" compares as "System.Drawing".
		Int32 localInt = paramString.indexOf(new Char(',')).copy();
		com.belnevo.sfxnet.System.String localString = paramString;
		if (Int32.notEqual(localInt, Int32.opUnaryNegation(new Int32(1))).mValue) {
			localString = paramString.substring(new Int32(0), localInt.copy());
		}
		// Three known names are not loaded but mapped to the assembly owning a type: Int32 for
		// mscorlib, Color for System.Drawing, XmlNodeType.Underlying for System.Windows.Forms.
		if (com.belnevo.sfxnet.System.String.equal(localString, new com.belnevo.sfxnet.System.String("mscorlib"))
				.mValue) {
			return Type.fromClass(Int32.class).getOwningAssembly();
		}
		if (com.belnevo.sfxnet.System.String.equal(localString,
				new com.belnevo.sfxnet.System.String("System.Drawing")).mValue) {
			return Type.fromClass(Color.class).getOwningAssembly();
		}
		if (com.belnevo.sfxnet.System.String
				.equal(localString, new com.belnevo.sfxnet.System.String("System.Windows.Forms")).mValue) {
			return Type.fromClass(com.belnevo.sfxnet.internal.XmlNodeType.Underlying.class).getOwningAssembly();
		}
		com.belnevo.sfxnet.System.String localString1 = normalizeTypeName(localString);
		// With paramBoolean set, the text from the comma on is appended again. For example,
		// "PelvoRix.Foo.Bar, X" loads "PelvoRix.WinForms.Bar, X" with the flag and
		// "PelvoRix.WinForms.Bar" without it.
		if ((paramBoolean.mValue) && (Int32.notEqual(localInt, Int32.opUnaryNegation(new Int32(1))).mValue)) {
			localString1 = com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(),
					new com.belnevo.sfxnet.System.String("{0}{1}"), new com.belnevo.sfxnet.System.Object[] {
							localString1, paramString.substring(localInt.copy()) });
		}
		// Any other name is loaded through an AssemblyName built from the normalized text.
		Assembly localAssembly = Assembly.load(new com.belnevo.sfxnet.internal.AssemblyName(localString1));
		return localAssembly;
	}

	public static com.belnevo.sfxnet.System.String getAssemblyName(Assembly paramAssembly,
			com.belnevo.sfxnet.System.Boolean paramBoolean) {
		com.belnevo.sfxnet.System.String localString = paramAssembly.getFullName();
		// With paramBoolean false the full name is cut at its first comma, keeping only the simple
		// name; with true it comes back whole.
		if (com.belnevo.sfxnet.System.Boolean.negate(paramBoolean).mValue) {
			Int32 localInt = localString.indexOf(new Char(',')).copy();
			if (Int32.notEqual(localInt, Int32.opUnaryNegation(new Int32(1))).mValue) {
				localString = localString.substring(new Int32(0), localInt.copy());
			}
		}
		return localString;
	}

	public static com.belnevo.sfxnet.System.String normalizeName(com.belnevo.sfxnet.System.String paramString) {
		return normalizeTypeName(paramString);
	}

	// Replaces the name part following "PelvoRix." with "WinForms"
	public static com.belnevo.sfxnet.System.String normalizeTypeName(com.belnevo.sfxnet.System.String paramString) {
		// Only the first "PelvoRix." counts, and only when another '.' follows. "PelvoRix.Foo.Bar"
		// becomes "PelvoRix.WinForms.Bar", while "PelvoRix.Foo" comes back unchanged.
		com.belnevo.sfxnet.System.String localString = new com.belnevo.sfxnet.System.String("PelvoRix.");
		Int32 localInt1 = paramString.indexOfString(localString).copy();
		if (Int32.greaterOrEqual(localInt1, new Int32(0)).mValue) {
			Int32 localInt2 = Int32.opAddition(localInt1, localString.getLength());
			// For "PelvoRix.Foo.Bar" the prefix is found at 0, the search for '.' starts at 9 and
			// finds 12, so 3 characters are removed at 9 and "WinForms" is inserted there.
			Int32 localInt3 = paramString.indexOfChar(new Char('.'), localInt2.copy()).copy();
			if (Int32.greaterOrEqual(localInt3, new Int32(0)).mValue) {
				paramString = paramString.remove(localInt2.copy(), Int32.opSubtraction(localInt3, localInt2).copy())
						.insert(localInt2.copy(), getWinFormsName());
			}
		}
		return paramString;
	}

	public static com.belnevo.sfxnet.System.Boolean clearCollection(com.belnevo.sfxnet.System.Object paramObject) {
		// An IList is cleared directly and reports true; other objects fall back to a method found
		// under the name "Clear", and false means none was found.
		IList localIList = (paramObject instanceof IList) ? (IList) paramObject : (IList) null;
		if (com.belnevo.sfxnet.System.Object.notEqual(localIList, (IList) null).mValue) {
			localIList.Clear();
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		com.belnevo.sfxnet.internal.MethodInfo localdd = paramObject.GetType().by(new com.belnevo.sfxnet.System.String("Clear"));
		if (com.belnevo.sfxnet.System.Object.refEquals(localdd, null).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		// The method is invoked on paramObject with no arguments and its outcome is not checked,
		// so true only means a call was made.
		localdd.invoke(paramObject, 0, null, new com.belnevo.sfxnet.System.Object[0],
				(CultureInfo) null);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public static com.belnevo.sfxnet.System.Boolean addToCollection(com.belnevo.sfxnet.System.Object paramObject1,
			com.belnevo.sfxnet.System.Object paramObject2) {
		// Same pattern as clearCollection: an IList takes the item through add, otherwise a method
		// found under "Add" is invoked with the item as its only argument, and false means no such
		// method.
		IList localIList = (paramObject1 instanceof IList) ? (IList) paramObject1 : (IList) null;
		if (com.belnevo.sfxnet.System.Object.notEqual(localIList, (IList) null).mValue) {
			localIList.add(paramObject2);
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		com.belnevo.sfxnet.internal.MethodInfo localdd = paramObject1.GetType().by(new com.belnevo.sfxnet.System.String("Add"));
		if (com.belnevo.sfxnet.System.Object.refEquals(localdd, null).mValue) {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		localdd.invoke(paramObject1, 0, null,
				new com.belnevo.sfxnet.System.Object[] { paramObject2 }, (CultureInfo) null);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public static com.belnevo.sfxnet.System.Boolean isPlainType(Type paramType) {
		// A type counts as plain when it is primitive or exactly String, Point or Color; a
		// subclass of any of these gives false.
		return new com.belnevo.sfxnet.System.Boolean((paramType.isPrimitive().mValue)
				|| (Type.equal(paramType, Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue)
				|| (Type.equal(paramType, Type.fromClass(com.belnevo.sfxnet.internal.Point.class)).mValue)
				|| (Type.equal(paramType, Type.fromClass(Color.class)).mValue));
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Only a single zero byte is written because the class has no instance fields, and
		// readObject consumes that byte.
		out.write(0);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.readByte();
	}
}
