/*
 * Holds one font name, set at construction, and returns it from both getName and asString.
 * copyFrom takes over another item's name, and GetAssembly returns a PelvoRix_WebForms_Base
 * assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class FontNameItem extends com.belnevo.sfxnet.System.Object
{
	private String name = null;

	public FontNameItem( String fontName )
	{
		name = fontName;
	}

	public String getName()
	{
		return name;
	}

	public String asString()
	{
		return name;
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object obj )
	{
		super.copyFrom( ( FontNameItem )obj );

		name = ( ( FontNameItem )obj ).name;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Base();
	}
}
