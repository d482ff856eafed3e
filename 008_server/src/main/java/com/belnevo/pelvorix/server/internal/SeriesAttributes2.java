/*
 * Defines a data view source that also reports a series: selection, visibility, series, point and
 * index counts, field mapping, a second set of descriptors, binding to a chart and loading saved
 * state. Nested AsObject returns the assembly object for this type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface SeriesAttributes2 extends DataViewSource
{
	DataViewSource getOwner();

	boolean isSelected();
	void setSelected( boolean value );

	int getSeries();
	void setSeries( int value );

	int getPoints();
	void setPoints( int value );

	FieldMapCollection mapFields( FieldMapCollection mapping );

	PropertyDescriptorCollection getDescriptors2();

	/**
	 * Takes the chart to bind to and returns an object; its meaning depends on the implementer.
	 */
	Object bindChart( Chart chart );

	boolean isVisible();
	void loadState( Object obj );

	int getIndex();
	void setIndex( int value );

	/** Tells the provider which field usage (a FieldUsage value) the values read next are for. */
	void setCurrentUsage( int usage );

	public static class AsObject
	{
		public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}
	}

}
