/*
 * Forwards a chart log message to ChartLogger, passing the event type as its raw int and the
 * message as its raw string.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.pelvorix.desktop.internal.EventLogType;

public final class ChartLog extends Object
{
	private static final String logPrefix = new String("Chart FX ");

	/**
	 * A null message is passed on as null rather than unwrapped, and the args array is forwarded
	 * unchanged.
	 */
	public static void logMessage(EventLogType.Underlying type, String message, Object args[])
	{
		// ChartLogger (the v7 name) takes the same levels: Info 0, Error 1, Warning 2.
		ChartLogger.log(type.mValue, message == null ? null : message.mValue, args);
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
