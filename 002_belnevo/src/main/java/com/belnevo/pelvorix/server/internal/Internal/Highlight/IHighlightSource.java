package com.belnevo.pelvorix.server.internal.Internal.Highlight;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.HighlightEventArgs2;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IHighlightSource
{
	boolean hitTest(Chart pivot, Point point, HighlightEventArgs2 args);

	/**
	 * Each GetAssembly call builds a new PelvoRix_WebForms_8 instance rather than returning a
	 * shared one.
	 */
	static class AsObject {
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
