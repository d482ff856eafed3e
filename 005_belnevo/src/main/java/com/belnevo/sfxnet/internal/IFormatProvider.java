package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Type;

/** .NET's IFormatProvider: hands out the formatting object (culture, number or date format) of the asked type, or null. */
public interface IFormatProvider
{
	Object getFormat(Type formatType);
}
