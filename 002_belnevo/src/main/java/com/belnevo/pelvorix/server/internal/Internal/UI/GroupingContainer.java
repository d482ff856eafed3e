/*
 * A final menu container bound to GroupingForm that adds only GetAssembly, which returns the
 * assembly holding this type.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class GroupingContainer extends MenuContainer_1<GroupingForm> {

	/**
	 * Returns the assembly that contains this type.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
