package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Defines only the nested AsObject, which reports the PelvoRix_WebForms assembly.
 */
public interface IAssemblyProvider {
	class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
	}
}
