/*
 * A menu container typed to BackgroundFontForm, which adds only the assembly lookup shared by
 * these classes.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class BackgroundFontCtrl  extends MenuContainer_1<BackgroundFontForm>
{
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
