package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;

/**
 * A value type of com.belnevo.sfxnet.System (Int32, Double, DateTime, ...): formats itself with a format string and a
 * culture (String.format hands it the text after the colon of "{0:N2}"; a null format means the default text), and is
 * compared and hashed by value under the names these types use. Each name hands on to the next, so whichever one a
 * type overrides is the one CloneableValue's equality and hashing reach.
 */
public interface ICopyable
{
	String toFormattedString(String format, IFormatProvider provider);

	default Boolean isEqualTo(Object obj)
	{
		return equalsObject(obj);
	}

	default Boolean equalsObject(Object obj)
	{
		return equalsValue(obj);
	}

	default Boolean equalsValue(Object obj)
	{
		return new Boolean(((CloneableValue) this).equalsUnderlying(obj));
	}

	default Int32 getHashCode()
	{
		return hashCodeValue();
	}

	default Int32 hashCodeValue()
	{
		return ((CloneableValue) this).getHash();
	}
}
