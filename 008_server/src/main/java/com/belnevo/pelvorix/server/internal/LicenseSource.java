package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * Finds the licence key text of a licensed type; LicenseProvider is the one source, and
 * LicenseValidator.validate asks it. A lookup that finds nothing returns null and leaves its
 * status code in the entry's flags.
 */
public interface LicenseSource
{
	/**
	 * The type looked up, the name under it (null for the type itself), and the status code the
	 * lookup writes back.
	 */
	public static class TypeEntry
	{
		public Type type = null;
		public String name = null;
		public int flags = 0;

		public TypeEntry(final Type type, final String name, final int flags)
		{
			this.type = type;
			this.name = name;
			this.flags = flags;
		}
	}

	String lookup(TypeEntry entryInfo);

	/**
	 * Holds the assembly lookup for this interface, which cannot carry it as an instance member.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
