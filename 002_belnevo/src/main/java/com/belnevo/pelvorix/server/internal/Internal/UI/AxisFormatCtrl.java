/*
 * Makes the axis format form the content of a generic menu container, and returns a new
 * PelvoRix_WebForms_8 instance as its assembly.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisFormatCtrl extends MenuContainer_1<AxisFormatForm>
{
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
