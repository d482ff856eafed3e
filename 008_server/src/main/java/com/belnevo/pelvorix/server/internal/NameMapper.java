package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.TypeNameResolver;

/**
 * Maps the base resolver's names between the "PelvoRix.WebForms" prefix and the Java internal
 * package, in both directions.
 */
public class NameMapper extends TypeNameResolver {

	private static final String WEB_FORMS_NAME = "PelvoRix.WebForms";
	private static final String INTERNAL_PACKAGE_NAME = "com.belnevo.pelvorix.server.internal";

	@Override
	protected String toJavaName(String sName) {
		String superResult = super.toJavaName(sName);
		if (superResult.startsWith(NameMapper.WEB_FORMS_NAME)) {
			// replace swaps every occurrence of the name, not only the leading one.
			return superResult.replace(NameMapper.WEB_FORMS_NAME, NameMapper.INTERNAL_PACKAGE_NAME);
		}
		return superResult;
	}

	@Override
	protected String toNetName(String sName) {
		String superResult = super.toNetName(sName);
		if (superResult.startsWith(NameMapper.INTERNAL_PACKAGE_NAME)) {
			return superResult.replace(NameMapper.INTERNAL_PACKAGE_NAME, NameMapper.WEB_FORMS_NAME);
		}
		return superResult;
	}

}
