/*
 * Declares a resolver that reports per-index state and flag ints for a given reason object,
 * exposes its bounds as a HighlightEventArgs and tells whether it is ready.
 */
package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.HighlightEventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IHighlightResolver
{
	int getStateFor(int index, com.belnevo.sfxnet.System.Object reason);
	HighlightEventArgs getBounds();
	int getFlagsFor(int index, com.belnevo.sfxnet.System.Object reason);
	boolean isReady();

	static class AsObject {
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
