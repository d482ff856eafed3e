package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.TypeNameMapper;

/**
 * Maps the base resolver's names between the "PelvoRix.WebForms" prefix and the Java internal
 * package, in both directions.
 */
public class NameMapper extends TypeNameMapper {

	private static final String WEB_FORMS_NAME = "PelvoRix.WebForms";
	private static final String INTERNAL_PACKAGE_NAME = "com.belnevo.pelvorix.server.internal";

	@Override
	protected String toPackageName(String sName) {
		String superResult = super.toPackageName(sName);
		if (superResult.startsWith(NameMapper.WEB_FORMS_NAME)) {
			// replace swaps every occurrence of the name, not only the leading one.
			return superResult.replace(NameMapper.WEB_FORMS_NAME, NameMapper.INTERNAL_PACKAGE_NAME);
		}
		return superResult;
	}

	@Override
	protected String toLegacyName(String sName) {
		String superResult = super.toLegacyName(sName);
		if (superResult.startsWith(NameMapper.INTERNAL_PACKAGE_NAME)) {
			return superResult.replace(NameMapper.INTERNAL_PACKAGE_NAME, NameMapper.WEB_FORMS_NAME);
		}
		return superResult;
	}

	// The Java class name for a configured .NET type name.
	public String map(String name) {
		return toPackageName(name);
	}

	/** The Java name for a stored namespace or type name (the 009 reader's name for map). */
	public com.belnevo.sfxnet.System.String remap(com.belnevo.sfxnet.System.String name) {
		return com.belnevo.sfxnet.System.String.wrap(toPackageName(com.belnevo.sfxnet.System.String.toJava(name)));
	}
}
