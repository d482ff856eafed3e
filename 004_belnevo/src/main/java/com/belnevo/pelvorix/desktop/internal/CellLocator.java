/*
 * Declares one lookup that maps a page and an index to a HitTarget; AsObject only reports the
 * type's assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface CellLocator
{

	HitTarget locate(Int32 page, Int32 index);

	public static class AsObject
	{

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms_Base();
		}
	}

}
