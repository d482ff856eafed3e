/*
 * Converts boxed Java values into the library's .NET-style value types, checking the value's class
 * in a fixed order and returning the first match.
 */
package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Single;

import java.util.Calendar;
import java.util.Date;

public class JavaObjectResolver
{
	// Wraps a boxed Java value in the matching .NET-style type; unsupported types give null
	public static Object getNETObject(Object obj)
	{
		if (obj == null) return null;
		// Exact class checks, so subclasses of these types are not matched, and types such as
		// Boolean or Byte give null.
		if (obj.getClass().equals(java.lang.Integer.class)) return Int32.fromJava((Integer)obj);
		if (obj.getClass().equals(java.lang.Double.class)) return com.belnevo.sfxnet.System.Double.fromJava((java.lang.Double)obj);
		if (obj.getClass().equals(java.lang.String.class)) return com.belnevo.sfxnet.System.String.fromJava((java.lang.String)obj);
		if (obj.getClass().equals(java.lang.Float.class)) return Single.wrap((java.lang.Float)obj);
		if (obj.getClass().equals(java.lang.Long.class)) return Int64.fromJava((java.lang.Long)obj);
		if (obj.getClass().equals(java.lang.Short.class)) return Int16.fromJava((java.lang.Short)obj);
		if (obj.getClass().equals(java.lang.Character.class)) return Char.fromJava((java.lang.Character)obj);
		// Calendar alone is matched with isAssignableFrom, so subclasses such as GregorianCalendar
		// are converted.
		if (Calendar.class.isAssignableFrom(obj.getClass()))
			return DateTime.fromCalendar((java.util.Calendar)obj);
		// Only java.util.Date itself matches; a subclass such as java.sql.Timestamp falls through
		// to null.
		if (obj.getClass().equals(java.util.Date.class)) return DateTime.fromDate((java.util.Date)obj);
		
		return null;
	}
}
