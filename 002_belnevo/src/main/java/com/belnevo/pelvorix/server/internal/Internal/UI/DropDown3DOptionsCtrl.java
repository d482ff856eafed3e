/*
 * Declares the menu container for the 3D options drop-down, with DropDown3DOptionsForm as its form
 * type.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

public class DropDown3DOptionsCtrl extends com.belnevo.pelvorix.server.internal.Internal.UI.MenuContainer_1<DropDown3DOptionsForm>
{

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}

}
