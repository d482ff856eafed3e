/*
 * Extends a data element with a link back to its owning IDataEx and a per-cell visibility flag.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IDataElementEx extends IDataElement
{
	IDataEx getDataEx();
	void setDataEx(IDataEx value);
	
	void setFlag(int x, int y, boolean visible);
	
	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
