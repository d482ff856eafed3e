/*
 * Contract for restoring a saved state, which is passed as a SavedState pairing a target object
 * with a Rectangle of values. The nested AsObject returns a PelvoRix_WebForms_Base assembly
 * object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IStateRestorer
{
	class SavedState
	{

		public com.belnevo.sfxnet.System.Object target = null;
		/**
		 * This starts as an empty Rectangle, but the constructor always replaces it with the one
		 * it is given.
		 */
		public com.belnevo.sfxnet.System.Drawing.Rectangle values = new com.belnevo.sfxnet.System.Drawing.Rectangle();

		public SavedState( com.belnevo.sfxnet.System.Object t, com.belnevo.sfxnet.System.Drawing.Rectangle v )
		{
			target = t;
			values = v;
		}
	}

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}

	void restore( SavedState state );
}
