/*
 * Translates type names in both directions between the legacy PelvoRix.WebForms prefix and the
 * Java package prefix. Each conversion checks its prefix with startsWith before replacing, and
 * getKey returns the package prefix.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.TypeNameMapper;

public class ServerNamespaceMapping implements TypeNameMapper.Mapping
{
	private static final String NAMESPACE_PREFIX = "com.belnevo.pelvorix.server.internal";
	private static final String LEGACY_PREFIX = "PelvoRix.WebForms";

	public String getKey()
	{
		return NAMESPACE_PREFIX;
	};

	public boolean isLegacyName(String typeName)
	{
		return typeName.startsWith(LEGACY_PREFIX);
	};

	public String toCurrentName(String typeName)
	{
		// For example, "PelvoRix.WebForms.Chart" becomes
		// "com.belnevo.pelvorix.server.internal.Chart". Names without the prefix are returned
		// unchanged.
		return (typeName.startsWith(LEGACY_PREFIX) ? typeName.replace(LEGACY_PREFIX, NAMESPACE_PREFIX) : typeName);
	};

	public boolean isCurrentName(String typeName)
	{
		return typeName.startsWith(NAMESPACE_PREFIX);
	};

	public String toLegacyName(String className)
	{
		// For example, "com.belnevo.pelvorix.server.internal.Chart" becomes
		// "PelvoRix.WebForms.Chart"; String.replace swaps every occurrence, not only the leading
		// one.
		return (className.startsWith(NAMESPACE_PREFIX) ? className.replace(NAMESPACE_PREFIX, LEGACY_PREFIX) : className);
	};
}
