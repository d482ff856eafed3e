/*
 * Gives access to an extender's own data object and to the DataStore it reads from.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.data.DataStore;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataExtenderX
{
	com.belnevo.sfxnet.System.Object getExtenderData();
	DataStore getDataStore();

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
