/*
 * Exposes a value with an index through getValue and getIndex3; AsObject reports the
 * PelvoRix_WebForms_Base assembly.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IIndexedValue {

	public com.belnevo.sfxnet.System.Object getValue();

	public int getIndex3();
	
	class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}
	}
}
