/*
 * Drop-down form that lets the user move the series under the menu to another pane and axis.
 * bindData resolves the series from the bound data and hands it, with the chart, to a
 * PaneDisplayControl, which builds its own control tree. SeriesPaneLogic, named by getLogicType,
 * performs the move.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.Internal.SeriesPointIndex;
import com.belnevo.pelvorix.server.internal.PaneDisplayControl;
import com.belnevo.pelvorix.server.internal.PointHotSpot;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class SeriesPaneForm extends DropDownMenuForm {
	
	protected PanelControl rootContainer = null;
	protected LabelControl moveToLabel = null;
	protected PaneDisplayControl paneControl = null;

	@Override
	protected PanelControl getCssStyle() {
		return rootContainer;
	}
	
	@Override
	protected Type getLogicType(){
		return Type.forClass(SeriesPaneLogic.class);
	}

	/**
	 * A point hot spot's series index is used directly, while a hit element needs a non-null index
	 * from 0 to count-1. Any other data, or a hit element out of range, yields null.
	 */
	private SeriesAttributes getSeriesAttributes() {
		SeriesAttributes value = null;

		PointHotSpot hit = this.data instanceof PointHotSpot ? (PointHotSpot) this.data : null;
		if (hit != null)
			value = (SeriesAttributes)this.getChart().getSeriesList().getItem(hit.getSeries());
		else {
			if(this.data instanceof IHitTestElement){
				SeriesPointIndex series = (SeriesPointIndex)((IHitTestElement)this.data).getHitValue();
				if(series != null && series.seriesIndex < this.getChart().getSeriesList().getCount() && series.seriesIndex >= 0)
					return (SeriesAttributes)this.getChart().getSeriesList().getItem(series.seriesIndex);
			}
		}

		return value;
	}

	@Override
	public void bindData(com.belnevo.sfxnet.System.Object dataContext) {
		super.bindData(dataContext);

		this.paneControl.setChart(this.getChart());
		this.paneControl.setSeriesAttributes(this.getSeriesAttributes());
		// Built last, after the chart and series are set on the control.
		this.paneControl.createControlTree();

	}

	@Override
	protected void localizeLabels(IAmbient ambient) {
		// The label text comes from the ambient's MoveSeriesTo resource string.
		this.moveToLabel.setText(ambient.getString("MoveSeriesTo"));
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom) {
		super._shallowCopyFrom((SeriesPaneForm)copyFrom);
		SeriesPaneForm fr = (SeriesPaneForm)copyFrom;
		// Copies share the same control instances as the source.
		this.rootContainer = fr.rootContainer;
		this.moveToLabel = fr.moveToLabel;
		this.paneControl = fr.paneControl;

		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
