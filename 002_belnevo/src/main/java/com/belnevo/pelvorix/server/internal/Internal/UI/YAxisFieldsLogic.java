/*
 * Handles edits made in a chart's field context menu and clicks on its field menu items. Each edit
 * changes the chosen DataField and rebuilds the chart series bound to it. applyContextMenuState
 * reads control states keyed by control name, acts on the one flagged as originator, and records
 * the changed field indexes in the ActionContext. onMenuItemClicked does the same for a
 * MenuItemEvent. Both paths remove series and then call DataFieldUtils.applyUsage on the affected
 * fields, either directly or through refreshFieldSeries.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataFieldUtils;
import com.belnevo.pelvorix.server.internal.ExtendedDataFieldChartSettings;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.ActionContext;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.server.internal.Internal.IGuiActionLogic;
import com.belnevo.server.internal.Internal.IMenuItemHandler;
import com.belnevo.server.internal.MenuItemEvent;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class YAxisFieldsLogic extends com.belnevo.sfxnet.System.Object  implements IGuiActionLogic, IMenuItemHandler
{	
	/**
	 * Rebuilds series after a field's settings change. It first drops the series of the related
	 * field, found by the related id in the owner's field list, and re-applies that field's usage.
	 * It then drops the field's own series and re-applies this field's usage last, so its series
	 * is built after the others.
	 */
	private void refreshFieldSeries(ExtendedDataFieldChartSettings dataFieldSettings, Chart chart, DataField field)
	{
		SeriesAttributes sa = chart.findSeriesById(dataFieldSettings.getRelatedFieldId());
		if (sa != null) 
		{
			chart.getData().removeSeries(chart.getSeriesAttributes().indexOf(sa));
			DataFieldUtils.applyUsage(((IDataFieldEx)field).getOwner().getDataFields().findById(dataFieldSettings.getRelatedFieldId()), chart);
		}
		sa = chart.findSeriesById(field.getID());
		if (sa != null) 
		{
			chart.getData().removeSeries(chart.getSeriesAttributes().indexOf(sa));
			// When the removed series drew its Y values from this field, the series' own Y field
			// also gets its usage re-applied.
			if (sa.getBindings().getYFromField() == field && sa.getBindings().getYField() != null) DataFieldUtils.applyUsage(sa.getBindings().getYField(), chart);
		}
		DataFieldUtils.applyUsage(field, chart);
	}

	public void execute(Dictionary<java.lang.String, ContextMenuControlState> states, ActionContext context) { applyContextMenuState(states, context); }

	public void applyContextMenuState(Dictionary<java.lang.String, ContextMenuControlState> states, ActionContext context)
	{
		Chart chart = (Chart)context.getControl();
		// The context's item index is the position of the edited field in the chart's data source
		// field list.
		DataField field = (DataField)chart.getDataSourceSettings().getDataFields().getItem(context.getItemIndex());

		// These three states are read without a containsKey check, unlike the usage and
		// related-field states below. Only the first one with its originator flag set is acted on,
		// tested in the order name, aggregation method, copy.
		ContextMenuControlState cstatetName = (ContextMenuControlState)states.getItem("m_textBoxDisplayName");
		ContextMenuControlState cstateDlgMeth = (ContextMenuControlState)states.getItem("m_dropDownAggregationMethod");
		ContextMenuControlState cstateDlgCopy = (ContextMenuControlState)states.getItem("m_buttonCopy");
	
		if (cstatetName.originator){
			field.setDisplayName(cstatetName.value);
		}
		else if (cstateDlgMeth.originator){
			// The dropdown value is parsed as an index into the field's own aggregation method
			// list, so "1" selects the second method.
			field.setAggregationMethod((DataField.IAggregationMethod)field.getAggregationMethods().getItem(Int32.parse(cstateDlgMeth.value)));
		}
		else if (cstateDlgCopy.originator){
			DataField copy = DataFieldUtils.createCopy(field, chart.getDataSourceSettings().getDataFields());
			chart.getDataSourceSettings().getDataFields().add(copy);
			ExtendedDataFieldChartSettings settings = DataFieldUtils.getChartSettings(copy);
			refreshFieldSeries(settings, chart, copy);
			// The copy was appended, so it sits at count minus one: with 4 fields before the copy,
			// index 4 is reported as changed.
			context.getChangedItems().add(chart.getDataSourceSettings().getDataFields().getCount() - 1);
		}
		else
		{
			// The usage and related-field states are optional, and both are checked in the same
			// call, so one request can change both; each rebuilds series and reports the field as
			// changed.
			if (states.containsKey("m_dropDownUsage").mValue)
			{
				cstateDlgMeth = (ContextMenuControlState)states.getItem("m_dropDownUsage");
				if (cstateDlgMeth.originator)
				{
					// The dropdown index selects a usage value from this table: index 0 gives 2
					// and index 1 gives 5, while any other index throws
					// ArrayIndexOutOfBoundsException.
					int[] choices = {2, 5};
					ExtendedDataFieldChartSettings dataFieldSettings = DataFieldUtils.getChartSettings(field);
					dataFieldSettings.setUsage(choices[Int32.parse(cstateDlgMeth.value)]);
					refreshFieldSeries(dataFieldSettings, chart, field);
					context.getChangedItems().add(context.getItemIndex());
				}
			}
			if (states.containsKey("m_dropDownRelatedField").mValue)
			{
				cstateDlgMeth = (ContextMenuControlState)states.getItem("m_dropDownRelatedField");
				if (cstateDlgMeth.originator)
				{
					int nCbSel = Int32.parse(cstateDlgMeth.value);
					DataField related = (DataField)chart.getDataSourceSettings().getDataFields().getItem(nCbSel);
					ExtendedDataFieldChartSettings dataFieldSettings = DataFieldUtils.getChartSettings(field);
					dataFieldSettings.setRelatedFieldId(related.getID());
					refreshFieldSeries(dataFieldSettings, chart, field);
					context.getChangedItems().add(context.getItemIndex());
					// The newly related field's index is reported as well, since
					// refreshFieldSeries can remove and re-apply that field's series.
					context.getChangedItems().add(nCbSel);
				}
			}
		}
	}

	public void handleMenuItem(MenuItemEvent e) { onMenuItemClicked(e); }

	public void onMenuItemClicked(MenuItemEvent e)
	{
		Chart chart = (Chart)e.getControl();
		// The menu item id doubles as the field's index in the data source field list, and that
		// index is reported as changed before either branch runs.
		DataField field = (DataField)chart.getDataSourceSettings().getDataFields().getItem(e.getMenuItem().menuItemID);
		SeriesAttributes sa = chart.findSeriesById(field.getID());
		e.getChangedItems().add(e.getMenuItem().menuItemID);
		// A right-image click removes an existing series. When the field has no series, the second
		// branch adds one whichever image was clicked. When a series exists and the click was
		// elsewhere, only the changed index is recorded.
		if (e.getMenuItem().onRightImage && sa != null) 
		{
			chart.getData().removeSeries(chart.getSeriesAttributes().indexOf(sa));
			chart.updateFlags(4096);
		}
		else if (sa == null) 
		{
			// Before the field's usage is re-applied, it is set to 2, and series bound to no X, Y
			// or Y-from field are pruned.
			DataFieldUtils.getChartSettings(field).setUsage(2);
			if (chart.getSeriesAttributes().getCount() > 0)
			{
				// getCount is re-read on each pass, and removeSeries(a--) pairs with a++ so that
				// index a is checked again after a removal.
				for (int a = 0; a < chart.getSeriesAttributes().getCount(); a++)
				{
					SeriesAttributes.SeriesBindings bindings = ((SeriesAttributes)chart.getSeriesAttributes().getItem(a)).getBindings();
					// drop series that are no longer bound to any field
					if (bindings == null || bindings.getXField() == null && bindings.getYField() == null && bindings.getYFromField() == null) chart.getData().removeSeries(a--);
				}
			}
			DataFieldUtils.applyUsage(field, chart);
			chart.updateFlags(20480);
		}
	}


	public YAxisFieldsLogic()
	{
	}


	
	/**
	 * Returns a new PelvoRix_WebForms_8 instance as the Assembly for this class.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

}
