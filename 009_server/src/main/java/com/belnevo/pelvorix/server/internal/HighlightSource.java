/*
 * Declares what a highlightable element exposes. findState and findHighlightable each take a
 * HighlightType tag plus a value and return a state or a Highlightable. collect takes a flag and
 * an IntPtr and returns a Boolean, and getHighlightInfo returns a LayerContainer.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.IntPtr;

public interface HighlightSource
{
	/**
	 * Reports PelvoRix_WebForms as its assembly, unlike Updatable, which reports the base assembly.
	 */
	static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}
	}

	/**
	 * findState and findHighlightable take the same pair of arguments and differ only in the type
	 * they return.
	 */
	HighlightState.Underlying findState(HighlightType.Underlying tag, Object value);

	Highlightable.Underlying findHighlightable(HighlightType.Underlying tag, Object value);

	Boolean collect(Boolean flag, IntPtr result);

	com.belnevo.pelvorix.server.internal.LayerContainer getHighlightInfo();
}
