/*
 * Exposes a fixed array of data columns as a view source. getDescriptors turns the array into
 * property descriptors, and copyFrom makes another view share the same array.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotImplementedException;
import com.belnevo.sfxnet.internal.DataColumn;

public class DataSourceView extends Object implements DataViewSource
{
	/**
	 * Set once by the constructor or by copyFrom; getDescriptors reads it on every call, so it
	 * must not be null by then.
	 */
	private DataColumn[] items = null;

	public DataSourceView( DataColumn[] items )
		{
			super();
			this.items = items;
		}

	public Object getSource()
		{
			throw new NotImplementedException();
		}

	public void addDataChanged( MethodWrapper handler )
		{
			throw new NotImplementedException();
		}

	public void removeDataChanged( MethodWrapper handler )
		{
			throw new NotImplementedException();
		}

	public int getPosition()
		{
			throw new NotImplementedException();
		}

	public void setPosition( int value )
		{
			throw new NotImplementedException();
		}

	public int getFlags()
		{
			throw new NotImplementedException();
		}

	public int getCount()
		{
			throw new NotImplementedException();
		}

	/**
	 * Builds a new collection on each call, with one column descriptor per item in array order. An
	 * empty array gives an empty collection.
	 */
	public PropertyDescriptorCollection getDescriptors()
		{
			// A null array fails here with a NullPointerException before any descriptor is built.
			int len = items.length;
			PropertyDescriptor[] ds = new PropertyDescriptor[ len ];
			// Each item is cast to DataColumnInfo, so an item of another type throws
			// ClassCastException. Each item is paired with its own position as an Int32, so the
			// item at index 2 gets index 2.
			for( int n = 0; n < len; n++ )
				ds[ n ] = new IndexedItemAccessor( (com.belnevo.sfxnet.internal.DataColumnInfo) items[ n ], new com.belnevo.sfxnet.System.Int32( n ) );
			return new PropertyDescriptorCollection( ds );
		}

	public boolean moveNext()
		{
			throw new NotImplementedException();
		}

	@Override
	public Object copyFrom( Object obj )
		{
			// The array reference is shared, not cloned, so changing an element through one view
			// is seen by the other.
			super.copyFrom( ( DataSourceView ) obj );
			items = ( ( DataSourceView ) obj ).items;
			return this;
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms();
		}

}
