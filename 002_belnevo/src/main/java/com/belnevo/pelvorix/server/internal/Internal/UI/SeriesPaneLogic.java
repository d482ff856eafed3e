/*
 * Moves a series to the pane and Y axis chosen in the pane menu. execute resolves the series from
 * a point, bar or hit element and parses the posted pane and axis indices. It assigns the target
 * pane's axis to the series and reports command 29590. It then drops the series' former pane if no
 * series remains on it and invalidates the chart layout. Nothing changes when no series is found
 * or either index fails to parse.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisY;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ControlStateReader;
import com.belnevo.pelvorix.server.internal.Pane;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SeriesPaneLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {
	public void execute(Dictionary<String,ContextMenuControlState> value, ActionContext context){
		PointHotSpot hit = null;
		SeriesAttributes series = null;

		Chart chart = (Chart) context.getControl();

		if (context.getHitObject() instanceof PointHotSpot){
			hit = (PointHotSpot) context.getHitObject();
		}
		else {
			if (context.getHitObject() instanceof BarHitElement)
				hit = (PointHotSpot) ((BarHitElement) context.getHitObject()).getContext();
		}

		if ( hit != null) {
			// A bar hit's context is treated as its point hot spot, so both cases use that hot
			// spot's series index.
			series = (SeriesAttributes)chart.getSeriesList().getItem(hit.getSeries());
		}
		else if (context.getHitObject() instanceof IHitTestElement) {
			// Any other hit element names its series as the form reads it.
			SeriesPointIndex index = (SeriesPointIndex)((IHitTestElement)context.getHitObject()).getHitValue();
			if (index != null && index.seriesIndex < chart.getSeriesList().getCount() && index.seriesIndex >= 0)
				series = (SeriesAttributes)chart.getSeriesList().getItem(index.seriesIndex);
		}

		if (series != null) {

			// Captured before setAxisY so the former pane can still be found after the series
			// moves.
			Pane pane = series.getPane();

			// the control's value holds "paneIndex,axisIndex"
			String str = ControlStateReader.readString(value,"m_paneDisplayControl");
			// For a value of "1,0" this yields pane 1 and its axis 0.
			String[] paneParts = com.belnevo.sfxnet.System.String.split(str, new char[]{','});

			Int32.ParseResult t = new Int32.ParseResult(paneParts[0], 0);

			// A failed parse of either part ends execute without changes or layout invalidation.
			if (Int32.tryParse(t)) {
				int paneIndex = t.result;
				Pane targetPane = (Pane)chart.getPaneList().getItem(paneIndex);

				Int32.ParseResult t2 = new Int32.ParseResult(paneParts[1], 0);

				if (Int32.tryParse(t2)) {
					int axisIndex = t2.result;

					AxisY axisY = (AxisY)targetPane.getAxes().getItem(axisIndex);

					series.setAxisY(axisY);

					context.getCommandHandler().commandExecuted(29590);

					// the previous pane is removed once no series is left on it
					boolean checkCount = false;

					// Stops at the first series still on the former pane.
					IEnumerator e = IEnumerator.fromEnumerator(chart.getSeriesList().getEnumerator());
					while (e.moveNext()) {
						SeriesAttributes sa = (SeriesAttributes) e.getCurrent();

						if (sa.getPane() == pane) {
							checkCount = true;
							break;
						}
					}

					if (checkCount == false) {
						chart.getPaneList().remove(pane);
					}
					// Invalidated whether or not a pane was removed, once both indices have
					// parsed.
					chart.invalidateLayout();
				}
			}
		}

	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
