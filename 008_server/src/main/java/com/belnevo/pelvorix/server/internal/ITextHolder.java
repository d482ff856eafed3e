/*
 * Contract for an object whose text can be read and replaced and which can be attached to a
 * StatusReporter.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ITextHolder
{
	String getText();
	void setText(String value);
	void attach(StatusReporter value);

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}
}
