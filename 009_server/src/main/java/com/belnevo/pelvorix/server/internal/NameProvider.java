/*
 * Contract for a named-resource adornment that looks up streams and images by name, reports its
 * entry count, display name and whether a name is present, composes names from a prefix, key and
 * flags, and derives a provider bound to a given prefix.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.NameFlags;

public interface NameProvider extends com.belnevo.sfxnet.internal.AdornmentBase
{
	com.belnevo.sfxnet.internal.ResourceStream getEntry(com.belnevo.sfxnet.System.String name);

	com.belnevo.sfxnet.System.Drawing.Image getImage(com.belnevo.sfxnet.System.String name);

	com.belnevo.sfxnet.System.Int32 getCount();

	com.belnevo.sfxnet.System.String getDisplayName();

	com.belnevo.sfxnet.System.Boolean isPresent(com.belnevo.sfxnet.System.String name);

	void reset();

	com.belnevo.sfxnet.System.String formatName(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String prefix, com.belnevo.sfxnet.System.String key, NameFlags.Underlying flags);

	NameProvider withPrefix(com.belnevo.sfxnet.System.String prefix);

	/** Prepares the provider; a composite runs it on every provider it holds. */
	void initialize();

	class AsObject
	{

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			// Unlike the other contracts here, AsObject points at the PelvoRix_WebForms_Adornments
			// assembly.
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments();
		}

	}

}
