package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Attribute;

/**
 * The name a licensed type's key is stored under (namespace.key.file instead of fullName.file),
 * as LicenseHelper.buildLicenseKey reads it.
 */
public class LicenseKeyAttribute extends Attribute
{
	private final String key;

	public LicenseKeyAttribute(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return this.key;
	}
}
