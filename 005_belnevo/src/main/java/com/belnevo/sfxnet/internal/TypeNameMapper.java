package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * Turns the Java type names this program uses into the .NET names its saved files carry, and back.
 * The base keeps every name as it is; a part's mapper (the desktop's NamespaceMapper) overrides
 * toLegacyName and toPackageName with its own prefixes. Mapping is the form a part's prefix pair
 * takes (the server's ServerNamespaceMapping).
 */
public class TypeNameMapper extends com.belnevo.sfxnet.System.Object
{
	public interface Mapping
	{
		java.lang.String getKey();

		boolean isLegacyName(java.lang.String typeName);

		java.lang.String toCurrentName(java.lang.String typeName);

		boolean isCurrentName(java.lang.String typeName);

		java.lang.String toLegacyName(java.lang.String className);
	}

	/** A stored (.NET) name as a Java name. */
	protected java.lang.String toPackageName(java.lang.String name)
	{
		return name;
	}

	/** A Java name as the stored (.NET) name. */
	protected java.lang.String toLegacyName(java.lang.String name)
	{
		return name;
	}

	/** The name to write for a Java type or namespace name. */
	public String mapName(String name)
	{
		return new String(toLegacyName(name.mValue));
	}

	public String mapTypeName(String name)
	{
		return mapName(name);
	}
}
