/*
 * Defines a typed list of DropDownMenuForm instances; apart from GetAssembly it adds no members of
 * its own.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

public class DropDownMenuFormCollection extends com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.pelvorix.server.internal.Internal.UI.DropDownMenuForm>
{

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}

}
