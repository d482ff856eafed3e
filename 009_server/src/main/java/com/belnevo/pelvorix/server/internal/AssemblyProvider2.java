package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface AssemblyProvider2 extends IMarker {
	public static class AsObject {
		/**
		 * Returns a new PelvoRix_WebForms instance on every call; no instance is cached.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
	}
}
