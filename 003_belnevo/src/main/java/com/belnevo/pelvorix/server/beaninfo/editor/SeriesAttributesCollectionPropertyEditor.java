/*
 * Collection property editor for SeriesAttributes that keeps the owning Chart's series count
 * matched to the list. Adding an entry raises the count. Removing one is reported through the
 * collection pane's listener, which lowers the count and has the chart recalculate its scale.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.beans.list.CurrentObjectRemoveListener;
import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.SeriesAttributes;

import java.util.EventObject;

public class SeriesAttributesCollectionPropertyEditor extends CollectionEditorSupport implements CurrentObjectRemoveListener
{
	// Adding an item also grows the chart's series count to keep both in step
	protected Object getNewCollectionItem()
	{
		Chart chart = (Chart)getSuperObject();
		if (chart != null)
		{
			int series = chart.getData().getSeries();										
			chart.getData().setSeries(series + 1);			
		}
		return new SeriesAttributes();
	}	
	
	/**
	 * Counterpart of the add path, e.g. 4 series drop to 3; with no owning Chart the count is left
	 * untouched.
	 */
	protected void decrementSeries()
	{
		Chart chart = (Chart)getSuperObject();
		if (chart != null)
		{
			int series = chart.getData().getSeries();										
			chart.getData().setSeries(series - 1);			
			chart.recalculateScale();
		}
	}
	
    public CollectionPane getCollectionPanel()
	{
		CollectionPane collectionPane = super.getCollectionPanel();
    	// Registers this editor so removals made in the pane reach currentObjectRemoved and shrink
    	// the series count.
    	collectionPane.addCurrentObjectRemoveListener(this);
		return collectionPane;
	}

	public void currentObjectRemoved(EventObject evt)
	{
		decrementSeries();
	}
}
