package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Adds isReadOnly and Clear, which IData does not declare. A class that also implements
 * IDataElement satisfies both interfaces with one method each.
 */
public interface IDataEx extends IData
{
	boolean isReadOnly();
	
	ChartDateValue getIndexer();

	IDataEx getParent();

	boolean isLinked();
	
	void copyRange(IDataElementEx values, int i, int j);

	void Clear();

	boolean isFull();

	boolean tryRefresh(boolean force);

	void normalize();

	void applyIndices(int[] indices);

	void reset();

	void setCapacity(int capacity);

	// What a data array asks its owner: where a point index is stored (real-time data wraps around its buffer) and back,
	// the stored position a write goes to (prepareWrite may grow the array first), and a rescale after a change.
	int getInternalIndex(int pointIndex);

	int getPointIndex(int internalIndex);

	int prepareInternalIndex(int pointIndex);

	void prepareWrite(IDataElementEx array, int seriesIndex, int internalIndex);

	void invalidateScale();

	class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
