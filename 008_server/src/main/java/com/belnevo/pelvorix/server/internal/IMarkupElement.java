/*
 * Marker interface that adds no members to SharedMarker; its nested AsObject class only reports
 * the assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IMarkupElement extends SharedMarker
{
	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
