/*
 * Declares an output target for log text: plain and formatted messages, plain and formatted
 * warnings, and flush. The four default write methods forward to those, so an implementor supplies
 * only the five abstract methods.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public interface MessageSink {
	void logMessage(String message);

	void logFormat(String message, Object[] args);

	void logWarning(String warning);

	void logWarningFormat(String warning, Object[] args);

	void flush();

	// The text writer's names for the same output: write appends, writeLine ends the line.
	default void write(String text) { logMessage(text); }
	default void writeFormat(String format, Object[] args) { logFormat(format, args); }
	/**
	 * Both line-ending writes forward to the warning methods, logWarning and logWarningFormat.
	 */
	default void writeLine(String text) { logWarning(text); }
	default void writeLineFormat(String format, Object[] args) { logWarningFormat(format, args); }

	static class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}
	}
}
