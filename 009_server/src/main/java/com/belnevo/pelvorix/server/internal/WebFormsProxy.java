/*
 * Exception that wraps another FlashException as its inner exception with a null message;
 * GetAssembly returns a new PelvoRix_WebForms on each call.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FlashException;

public class WebFormsProxy extends FlashException
{
	public WebFormsProxy( FlashException inner )
	{
		super( ( com.belnevo.sfxnet.System.String )null, inner );
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
