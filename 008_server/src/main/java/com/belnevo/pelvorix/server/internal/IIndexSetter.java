package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Implemented by objects that accept an integer index through setIndex (the version-8 collections
 * give it through IRequiresIndex: the item's position).
 */
public interface IIndexSetter extends com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex
{
	void setIndex(int value);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
