package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;

/**
 * A source of chart data laid out as rows and columns (a list, an XML document, a JDBC result,
 * a data view, a text file): its size, its column descriptors, its flags and the data-changed
 * handlers it calls when the data changes.
 */
public interface DataProvider extends Marker
{
	Int32 getColumnCount();

	Int32 getRowCount();

	void setRowCount(Int32 count);

	DataProviderFlags.Underlying getFlags();

	PropertyDescriptorCollection getPropertyDescriptors();

	void addDataChanged(BoundMethod handler);

	void removeDataChanged(BoundMethod handler);

	com.belnevo.sfxnet.System.Object getSource();

	Boolean isEmpty();

	// The data-source settings and the crosstab read a provider under these names: the row count,
	// the row position, the current row, the step to the next row and the column descriptors.
	default Int32 getCount() { return getColumnCount(); }
	default Int32 getPosition() { return getRowCount(); }
	default void setPosition(Int32 position) { setRowCount(position); }
	default com.belnevo.sfxnet.System.Object getCurrent() { return getSource(); }
	default Boolean moveNext() { return isEmpty(); }
	default PropertyDescriptorCollection getProperties() { return getPropertyDescriptors(); }
}
