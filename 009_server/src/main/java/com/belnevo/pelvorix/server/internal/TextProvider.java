/*
 * Describes an item that supplies a label, a text and visible, enabled and selected flags, with a
 * nested class that reports the assembly the interface belongs to.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public abstract interface TextProvider
{
	String getLabel();

	String getText();

	Boolean isVisible();

	Boolean isEnabled();

	Boolean isSelected();
	
	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
