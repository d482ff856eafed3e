package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.HighlightEventArgs2;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IHighlightObject
{
	boolean isHighlightedBy(Chart chart, com.belnevo.sfxnet.System.Object highlightedIndices, HighlightEventArgs2 args);

	/**
	 * Each GetAssembly call returns a new PelvoRix_WebForms_8 instance rather than a shared one.
	 */
	static class AsObject {
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
