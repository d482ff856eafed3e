/*
 * Applies the gallery item picked in the series gallery menu to a chart series. execute maps the
 * hit object to a series index, with -1 meaning the chart's global attributes. It then looks up
 * the gallery item by the key posted from the image list and applies it to that series.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ClientPanel;

public class SeriesGalleryLogic extends com.belnevo.sfxnet.System.Object implements IGuiActionLogic {
	
	public void execute(Dictionary<String,ContextMenuControlState> value, ActionContext context){
		String key = null;
	
		com.belnevo.sfxnet.System.Object p = context.getControl();	
		Chart chart = p instanceof Chart ? (Chart) p : null;

		// Stays -1 when the hit object is neither a point, a bar nor a hit element naming a series
		// in range, which selects the global attributes.
		int seriesIndex = -1;
	
		if (context.getHitObject() instanceof PointHotSpot) {
			seriesIndex = ((PointHotSpot) context.getHitObject()).getSeries();
		}
		else {
			if (context.getHitObject() instanceof BarHitElement)
				seriesIndex = ((PointHotSpot) ((BarHitElement) context.getHitObject()).getContext()).getSeries();
			else if (context.getHitObject() instanceof IHitTestElement) {
				// Any other hit element names its series as the form reads it.
				SeriesPointIndex index = (SeriesPointIndex)((IHitTestElement)context.getHitObject()).getHitValue();
				// A negative index passes this test but is then sent to the global attributes by
				// the check below; an index equal to the count or above leaves -1.
				if (index != null && index.seriesIndex < chart.getSeriesList().getCount())
					seriesIndex = index.seriesIndex;
			}
		}

		SeriesAttributes series = null;

		// A point hot spot with a negative series also lands on the global attributes here.
		if (seriesIndex >= 0)
			series = (SeriesAttributes) chart.getSeriesList().getItem(seriesIndex);
		else
			series = chart.getGlobalAttributes();
		
		ContextMenuControlState state = value.get("m_imageList");

		// The key is taken only when the image list itself originated the action; otherwise it is
		// still null when passed to getGalleryItem.
		if (state.originator)
			key = state.value;
		
		GalleryItems.getGalleryItem(key).applyToSeries(chart, series);
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
