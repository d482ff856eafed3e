/*
 * Contract for items that report where they sit, whether they are visible and enabled, a label, an
 * index and an ImageToolTipStyle value; the nested AsObject class holds GetAssembly, returning a
 * new PelvoRix_WebForms_Base.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface Placeable
{
	Int32 getIndex();

	com.belnevo.sfxnet.System.Boolean isVisible();

	Int32 getLeft();

	Int32 getTop();

	com.belnevo.sfxnet.System.String getLabel();

	com.belnevo.sfxnet.System.Boolean isEnabled();

	ImageToolTipStyle.Underlying getStyle();

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Base();
		}
	}
}
