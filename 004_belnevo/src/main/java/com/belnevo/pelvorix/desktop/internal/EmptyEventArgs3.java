/*
 * Event arguments with no data; Empty is one shared instance made when the class loads, though the
 * public non-final field can be reassigned.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class EmptyEventArgs3 extends EventArgs
{
	public static EmptyEventArgs3 Empty = (EmptyEventArgs3) null;

	static
	{
		EmptyEventArgs3.Empty = new EmptyEventArgs3();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Annotation();
	}
}
