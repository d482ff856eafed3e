package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;

/**
 * Adds conversion to fi on top of the base converter.
 */
public class FiTypeConverter extends com.belnevo.sfxnet.internal.nz
{
	@Override
	public com.belnevo.sfxnet.System.Boolean b(com.belnevo.sfxnet.internal.jh context, com.belnevo.sfxnet.System.Type type)
	{
		// Reports fi as a supported target, and defers every other type to the base converter.
		if (com.belnevo.sfxnet.System.Type.a(type, com.belnevo.sfxnet.System.Type.b(com.belnevo.sfxnet.internal.fi.class)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return super.b(context, type);
	}
	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.internal.jh context, com.belnevo.sfxnet.System.Globalization.CultureInfo cultureInfo, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type type)
	{
		if (com.belnevo.sfxnet.System.Type.a(type, com.belnevo.sfxnet.System.Type.b(com.belnevo.sfxnet.internal.fi.class)).mValue)
		{
			// value is dereferenced here, so it must not be null. The new fi gets null and false
			// for its other two arguments.
			com.belnevo.sfxnet.internal.fc tn = value.s().a(com.belnevo.sfxnet.System.Type.dF);
			return (com.belnevo.sfxnet.System.Object)new com.belnevo.sfxnet.internal.fi(tn, (com.belnevo.sfxnet.internal.bq)null, new com.belnevo.sfxnet.System.Boolean(false));
		}
		return super.a(context, cultureInfo, value, type);
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments();
	}
}
