package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DisplayItem;

/**
 * Display item whose text is the font name; asString returns name unchanged, including null.
 */
public final class FontNameItem extends DisplayItem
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

	@Override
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
