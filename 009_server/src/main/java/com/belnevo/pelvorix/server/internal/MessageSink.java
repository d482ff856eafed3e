package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Receives log output. The Format variants take a message and its arguments as an Object array.
 */
public interface MessageSink {
	void logMessage(String message);

	void logFormat(String message, Object[] args);

	void logWarning(String warning);

	void logWarningFormat(String warning, Object[] args);

	void flush();

	static class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}
	}
}
