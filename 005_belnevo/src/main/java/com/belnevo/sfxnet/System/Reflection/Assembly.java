package com.belnevo.sfxnet.System.Reflection;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.AssemblyLoadException;
import com.belnevo.sfxnet.internal.AssemblyLocationAttribute;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.AssemblyNameUtil;
import com.belnevo.sfxnet.internal.AssemblyVersion;
import com.belnevo.sfxnet.internal.ManifestResource;
import com.belnevo.sfxnet.internal.NotSupportedLoadException;

import java.net.URL;

/**
 * 	Defines an Assembly, which is a reusable, versionable, 
	and self-describing building block of a Common Language 
	Runtime application.
 *
 */

public class Assembly extends com.belnevo.sfxnet.System.Object {
	static final String assembliesPackage = "com.belnevo.sfxnet.Assemblies";

	protected com.belnevo.sfxnet.System.String name;
	protected com.belnevo.sfxnet.System.String location;

	/** The display name a product assembly sets in its constructor ("Name, Version=…, Culture=…, PublicKeyToken=…"). */
	protected String fullName;
	/** The file version, kept apart from the Version inside the display name. */
	protected String fileVersion;
	/** The version a product assembly sets beside its display name; it equals the Version inside it. */
	protected com.belnevo.sfxnet.System.String version;

	protected String[] typeNames;
	protected Type[] types;

	/**
	 * 	Gets the display name of the assembly.
	 * @return
	 */
	public com.belnevo.sfxnet.System.String getFullName() {
		if (name == null && fullName != null)
			name = new com.belnevo.sfxnet.System.String(fullName);
		return name;
	}

	/** The version inside the display name. */
	public AssemblyVersion getVersion() {
		return getAssemblyName().getVersion();
	}

	public String getFileVersion() {
		return fileVersion;
	}

	/** The file version as the runtime's String (null when the assembly has none). */
	public com.belnevo.sfxnet.System.String getVersionString() { return fileVersion == null ? null : new com.belnevo.sfxnet.System.String(fileVersion); }

	public AssemblyName getName() { return new AssemblyName(getFullName()); }

	public Type getTypeByName(com.belnevo.sfxnet.System.String typeName) { return resolveType(typeName); }

	public com.belnevo.sfxnet.System.String getCodeBase() {
		return (com.belnevo.sfxnet.System.String) null;
	}

	public com.belnevo.sfxnet.System.String getClassUrl() {
		// Uses the runtime subclass. For example, mscorlib in the assemblies package maps to
		// "com/belnevo/sfxnet/Assemblies/mscorlib.class".
		URL url = getClass().getClassLoader().getResource(getClass().getName().replace('.', '/') + ".class");
		return new com.belnevo.sfxnet.System.String(url.toExternalForm());
	}

	/**
	 * 	Locates a type from this assembly and creates an instance of it.
	 * @param typeName
	 * @return
	 */
	public com.belnevo.sfxnet.System.Object createInstance(com.belnevo.sfxnet.System.String typeName) {
		// Returns null for an empty name, an unresolved type or any exception during creation.
		// Callers cannot tell these cases apart.
		if (typeName == null || typeName.mValue.length() == 0)
			return null;

		try {
			Type t = resolveType(typeName);
			if (t == null)
				return null;

			return t.createInstance();
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 	Gets the assembly that contains the given type.
	 * @param type
	 * @return
	 */
	public static Assembly getAssemblyOf(Type type) {
		return type.getAssembly();
	}

	public com.belnevo.sfxnet.System.Object[] getCustomAttributes(Type attributeType, com.belnevo.sfxnet.System.Boolean inherit) {
		// Never returns null. Only AssemblyLocationAttribute produces an element.
		com.belnevo.sfxnet.System.Object[] ret = new com.belnevo.sfxnet.System.Object[0];
		if (attributeType.equalsType(Type.of(AssemblyLocationAttribute.class)).mValue) {
			ret = new com.belnevo.sfxnet.System.Object[1];
			ret[0] = new AssemblyLocationAttribute(getLocation());
		}
		return ret;
	}

	public static Assembly getEntryAssembly() {
		return null;
	}

	public static Assembly getCallingAssembly() {
		StackTraceElement[] x = Thread.currentThread().getStackTrace();
		if (x == null || x.length < 3)
			return null;

		// x[0] - Thread
		// x[1] - Assembly
		// x[2] - calling class

		Type t = Type.forName(new com.belnevo.sfxnet.System.String(x[2].getClassName()));
		return t.getAssembly();
	}

	/**
	 * The assembly of the class whose code called this method.
	 */
	public static Assembly getExecutingAssembly() {
		StackTraceElement[] x = Thread.currentThread().getStackTrace();
		if (x == null || x.length < 3)
			return null;

		// x[0] - Thread, x[1] - Assembly, x[2] - the class that asks
		return Type.forName(new com.belnevo.sfxnet.System.String(x[2].getClassName())).getAssembly();
	}

	public Type[] getTypes() {
		// Types are resolved from typeNames on the first call and cached. Later changes to
		// typeNames are not seen, and null is returned when neither field is set.
		if (types != null)
			return types;

		if (typeNames != null) {
			int size = typeNames.length;
			types = new Type[size];
			for (int i = 0; i < size; i++)
				types[i] = Type.forName(new com.belnevo.sfxnet.System.String(typeNames[i]));
			return types;
		}

		return null;
	}

	public ManifestResource getManifestResourceInfo(com.belnevo.sfxnet.System.String relativeDir) {
		return (ManifestResource) null;
	}

	/** The resource of this manifest name shipped beside the assembly's classes, or null. */
	public com.belnevo.sfxnet.internal.ResourceStream getManifestResourceStream(com.belnevo.sfxnet.System.String name) { return com.belnevo.sfxnet.internal.ResourceStream.forOwner(getClass(), name.mValue); }
	public com.belnevo.sfxnet.internal.ResourceStream getManifestResourceStream(java.lang.String name) { return getManifestResourceStream(new com.belnevo.sfxnet.System.String(name)); }

	public ManifestResource getManifestResourceStream(Type type, com.belnevo.sfxnet.System.String relativeDir) {
		throw new UnsupportedOperationException();
	}

	public AssemblyName getAssemblyName() {
		AssemblyName assemblyName = new AssemblyName();

		String[] parts = getFullName().mValue.split(",");

		assemblyName.setName(new com.belnevo.sfxnet.System.String(parts[0]));
		// parts[1] is version
		assemblyName.setVersion(new AssemblyVersion(new com.belnevo.sfxnet.System.String(parts[1].substring(parts[1].indexOf("=") + 1))));

		return assemblyName;
	}

	public Type resolveType(com.belnevo.sfxnet.System.String typeName) {
		// The one-argument form passes ignoreCase true, so a null name returns null.
		return resolveTypeCore(typeName, new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(false));
	}

	public Type resolveType(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.Boolean ignoreCase) {
		return resolveTypeCore(typeName, ignoreCase, new com.belnevo.sfxnet.System.Boolean(false));
	}

	public Type resolveTypeCore(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.Boolean ignoreCase, com.belnevo.sfxnet.System.Boolean throwIfNotFound) {
		// A null name returns null only when ignoreCase is true.
		if (ignoreCase.mValue && typeName == null)
			return null;

		if (isBuiltInPackage()) {
			return Type.getTypeInSfxNamespace(typeName);
		}

		return Type.forName(typeName);
	}

	private boolean isBuiltInPackage() {
		// Checks the runtime subclass, so only assemblies declared in assembliesPackage resolve
		// through the sfx namespace lookup.
		if (getClass().getPackage().getName().equals(Assembly.assembliesPackage))
			return true;

		return false;
	}

	public Type[] getExportedTypes() {
		return null;
	}

	public static Assembly load(AssemblyName assemblyRef) {
		return loadAssembly(assemblyRef.getFullName());
	}

	/** The server core's (008) forms on Java strings: Load, LoadFrom and GetType(name), as .NET's (case-sensitive, null when not found). */
	public static Assembly load(java.lang.String assemblyString) { return load(new com.belnevo.sfxnet.System.String(assemblyString)); }
	public static Assembly i(java.lang.String assemblyString) { return load(assemblyString); }
	public static Assembly loadFrom(java.lang.String assemblyFile) { return loadFrom(new com.belnevo.sfxnet.System.String(assemblyFile)); }
	public Type getType(java.lang.String typeName) { return resolveType(new com.belnevo.sfxnet.System.String(typeName), new com.belnevo.sfxnet.System.Boolean(false)); }
	public Type getType(java.lang.String typeName, boolean throwOnError, boolean ignoreCase) { return resolveTypeCore(new com.belnevo.sfxnet.System.String(typeName), new com.belnevo.sfxnet.System.Boolean(ignoreCase), new com.belnevo.sfxnet.System.Boolean(throwOnError)); }

	public static Assembly load(com.belnevo.sfxnet.System.String assemblyString) {
		return loadAssembly(assemblyString);
	}

	public static Assembly loadAssembly(com.belnevo.sfxnet.System.String assemblyString) {
		if (assemblyString == null)
			throw new ArgumentNullException();
		try {
			String pkg;
			String cls;

			// drop everything after the simple name (version, culture, key token)
			int v = assemblyString.mValue.indexOf(',');
			if (v != -1) {
				assemblyString = new com.belnevo.sfxnet.System.String(assemblyString.mValue.substring(0, v));
			}

			// A dotless name with underscores such as "System_Drawing" becomes "System.Drawing".
			// Both spellings then load the same class.
			if (assemblyString.mValue.indexOf('.') == -1 && assemblyString.mValue.indexOf('_') != -1) {
				assemblyString = new com.belnevo.sfxnet.System.String(assemblyString.mValue.replace('_', '.'));
			}

			// This substring test runs before the prefix tests. A name containing it takes this
			// package even if it also matches a later prefix.
			if (assemblyString.mValue.indexOf("Gauge") != -1) {
				pkg = "PelvoRix.internal.";
			} else if (assemblyString.mValue.startsWith("PelvoRix.WebForms")) {
				pkg = "com.belnevo.pelvorix.server.internal.Assemblies.";
			} else if (assemblyString.mValue.startsWith("PelvoRix.WinForms")) {
				pkg = "com.belnevo.pelvorix.desktop.internal.Assemblies.";
			} else if (assemblyString.mValue.startsWith("System") || assemblyString.mValue.equals("mscorlib")) {
				pkg = "com.belnevo.sfxnet.Assemblies.";
			} else {
				pkg = "System.";
				cls = AssemblyNameUtil.mapAssemblyName(assemblyString.mValue);
				if (cls != null) {
					assemblyString = new com.belnevo.sfxnet.System.String(cls);
				}
			}
			// For example, "System.Drawing, Version=..." becomes "System.Drawing", which loads
			// com.belnevo.sfxnet.Assemblies.System_Drawing.
			cls = assemblyString.mValue.replace('.', '_');
	
			return (Assembly) Class.forName(pkg + cls).newInstance();
		} catch (Exception e) {
			// Any failure, including a class that is not an Assembly, is reported with the
			// rewritten name, not the string passed in.
			throw new AssemblyLoadException(assemblyString);
		}
	}

	public static Assembly loadFrom(com.belnevo.sfxnet.System.String assemblyFile) {
		throw new NotSupportedLoadException();
	}

	public com.belnevo.sfxnet.System.String getLocation() {
		return location;
	}

	public static Assembly GetAssembly() {
		// Returns a new instance on every call.
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}

	public static Assembly asAssembly(com.belnevo.sfxnet.System.Reflection.Assembly t) {
		return t;
	}

	/** Short names of load and getType. */
	public static Assembly f(com.belnevo.sfxnet.System.String assemblyString) { return load(assemblyString); }
}
