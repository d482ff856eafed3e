package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.LogProvider;

public final class ChartLog extends Object
{
	private static final String logPrefix = new String("Chart FX ");

	/**
	 * Writes a formatted message to the current provider's event log. It does nothing when there
	 * is no provider or its log is disabled.
	 */
	public static void logMessage(EventLogType.Underlying type, String message, Object args[])
	{
		LogProvider provider = LogProvider.getCurrent();
		if(LogProvider.opInequality(provider, (LogProvider)null).mValue)
		{
			if(provider.getEventLog().isEnabled().mValue)
			{
				// Info goes through writeInfo under the plain prefix. Warning is written as an
				// entry titled "Chart FX Warning", and any other type as "Chart FX Error".
				// Formatting uses the current culture.
				if(EventLogType.Underlying.isSameValue(type, EventLogType.Info.mUnderlyingValue).mValue)
					provider.getEventLog().writeInfo(logPrefix, String.format(CultureInfo.getCurrentCulture(), message, args));
				else
					provider.getEventLog().writeEntry(String.concat(logPrefix, EventLogType.Underlying.isSameValue(type, EventLogType.Warning.mUnderlyingValue).mValue ? new String("Warning") : ((Object) (new String("Error")))), String.format(CultureInfo.getCurrentCulture(), message, args));
			}
		}
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
