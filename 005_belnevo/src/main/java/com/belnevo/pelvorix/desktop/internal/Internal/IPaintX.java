package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * An extension that paints with the chart: the chart calls it before, behind and after its own
 * painting of the plot area (with the area's bounds, whether the layout is being worked out, and
 * the origin), and when the layout is recalculated. A true result tells the chart it was handled.
 */
public interface IPaintX
{
	Boolean PaintBackground(RenderOptions renderOptions, Bounds bounds, Boolean recalc, Int32 x, Int32 y);

	Boolean PaintBefore(RenderOptions renderOptions, Bounds bounds, Boolean recalc, Int32 x, Int32 y);

	Boolean PaintAfter(RenderOptions renderOptions, Bounds bounds, Boolean recalc, Int32 x, Int32 y);

	Boolean PaintRecalc(RenderOptions renderOptions, Bounds bounds, Boolean recalc);

	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms();
		}
	}
}
