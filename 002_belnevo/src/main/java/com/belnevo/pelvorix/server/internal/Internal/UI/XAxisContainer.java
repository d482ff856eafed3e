/*
 * Menu container whose menu form type is XAxisFieldsForm.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

public class XAxisContainer extends MenuContainer_1<XAxisFieldsForm>
{

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
