/*
 * Contract for state that carries a CommandHost model that can be replaced, a loaded flag, a dirty
 * flag that can be set, a state map, and an update of indices from an int array.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IStateHolder
{
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}

	boolean isLoaded();

	CommandHost getModel();

	void setModel( CommandHost value );

	boolean isDirty();

	void setDirty( boolean value );

	com.belnevo.sfxnet.internal.ItemList getStateMap();

	void updateIndices( int[] values );
}
