/*
 * Applies the series color and style dialog to a chart when the user confirms it. execute works
 * out which series the context menu was opened on from the hit object, falling back to the chart's
 * global attributes. It reads the dialog controls from the posted control states through
 * ControlStateReader and passes all values to SeriesColorAndStyleForm.applyStyle in one call.
 * Afterwards it reports command 29588 to the context's command handler. The line width is the only
 * value that can reach applyStyle without a value.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.BorderEffect;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.pelvorix.server.internal.FillMode;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.MarkerShape;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.internal.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SeriesColorAndStyleLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {
	public void execute(Dictionary<String, ContextMenuControlState> values, ActionContext context) {
		// Starts without a value and gets one only when the width dropdown holds something other
		// than -1, so applyStyle receives an empty Nullable for -1.
		Nullable<Short> lineWidth = new Nullable<Short>(null);

		Chart chart = (Chart) context.getControl();

		com.belnevo.sfxnet.System.Object hitObject = context.getHitObject();
		PointHotSpot hit = hitObject instanceof PointHotSpot ? (PointHotSpot) hitObject : null;

		SeriesAttributes series = null;

		// A point hit with a negative series index falls through to the bar, hit element and global
		// cases.
		if (hit != null && hit.getSeries() >= 0)
			series = (SeriesAttributes) chart.getSeriesList().getItem(hit.getSeries());
		else {
			if (context.getHitObject() instanceof BarHitElement)
				series = (SeriesAttributes) chart.getSeriesList().getItem(((PointHotSpot) ((BarHitElement) context.getHitObject()).getContext()).getSeries());
			else if (context.getHitObject() instanceof IHitTestElement) {
				// Any other hit element names its series as the form reads it.
				SeriesPointIndex index = (SeriesPointIndex)((IHitTestElement)context.getHitObject()).getHitValue();
				// Indices outside 0 to count-1 fall back to the global attributes; with 4 series,
				// an index of 4 or -1 selects the global attributes.
				if (index != null && index.seriesIndex < chart.getSeriesList().getCount() && index.seriesIndex >= 0)
					series = (SeriesAttributes) chart.getSeriesList().getItem(index.seriesIndex);
				else
					series = chart.getGlobalAttributes();
			}
			else
				series = chart.getGlobalAttributes();
		}

		// The dropdown is read twice: once as an integer to test for -1 and once as a short for
		// the value itself.
		if (ControlStateReader.readInteger(values, "m_lineWidthDropdown").intValue() != -1) {
			lineWidth.setValue(ControlStateReader.readShort(values, "m_lineWidthDropdown"));
		}

		// Each enum dropdown is read as the underlying integer of its enum type and wrapped in a
		// Nullable; colors are unwrapped with getValue.
		SeriesColorAndStyleForm.applyStyle(chart,
				series,
				ControlStateReader.readEnum(values, "m_shapeDropdown", MarkerShape.Underlying.class).intValue(),
				ControlStateReader.readBoolean(values, "m_useBorderCheckbox").booleanValue(),
				ControlStateReader.readShort(values, "m_markerSizeNumericUpDown").shortValue(),
				new Nullable<Integer>(ControlStateReader.readEnum(values, "m_lineEffectDropdown", BorderEffect.Underlying.class)),
				ControlStateReader.readColor(values, "m_lineColorpicker").getValue(),
				new Nullable<Integer>(ControlStateReader.readEnum(values, "m_lineStyleDropdown", DashStyle.Underlying.class)),
				lineWidth.copy(),
				new Nullable<Integer>(ControlStateReader.readEnum(values, "m_fillSchemeDropdown", FillMode.Underlying.class)),
				ControlStateReader.readColor(values, "m_fillColorpicker").getValue(),
				ControlStateReader.readColor(values, "m_fillAlternateColorpicker").getValue(),
				new Nullable<Integer>(ControlStateReader.readEnum(values, "m_fillPatternDropdown", HatchStyle.Underlying.class)));

		// Reported only after applyStyle returns, so the handler sees the command once the changes
		// are applied.
		context.getCommandHandler().commandExecuted(29588);
	}


	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
