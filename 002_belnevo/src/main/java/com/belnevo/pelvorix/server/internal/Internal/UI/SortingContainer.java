/*
 * Binds the generic menu container to SortingForm; GetAssembly returns a new PelvoRix_WebForms_8
 * on each call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SortingContainer extends MenuContainer_1<SortingForm> {
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
