/*
 * Declares a chart element that reports its font and a color for each ElementColor member, and can
 * be invalidated and released. It can also be measured against an outline thickness and rendered
 * at an origin relative to a horizontal axis, with a bottom-axis flag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointF;

public interface ChartElement2 {

	Font getFont();

	Color getColor(ElementColor.Underlying member);

	void invalidate();

	Int32 measure(Int32 outlineThickness);

	void render(PointF origin, AxisElement horizontalAxis, Boolean bottomAxis);

	void release();

	static class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Base();
		}
	}
}
