/*
 * Declares access to series values by point index, or by point and level index. Values are read
 * and written as DataUnit, double, Date or TimeSpan, alongside a shared flag and a compact formula
 * listener. The nested Resolver converts between implementations and internal arrays by delegating
 * both directions to the fromapi DataArray.Resolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.fromapi.DataArray;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Date;

/// <summary>
/// Provides access to a series on multiple levels.
/// </summary>
public interface IDataArray 
{
	CompactFormulaListener getCompactFormula();
	void setCompactFormula(CompactFormulaListener value);
	
	boolean isNotEmpty();
	
	boolean isShared();
	void setShared(boolean value);

	DataUnit get(int index);
	void set(int index, DataUnit value);
	
	double getDouble(int index);
	Date getDateTime(int index);
	TimeSpan getTimeSpan(int index);

	void set(int index, double value);
	void set(int index, Date value);
	void set(int index, TimeSpan value);
	
	DataUnit get(int index, int levelIndex);
	void set(int index, int levelIndex, DataUnit value);

	double getDouble(int index, int levelIndex);
	Date getDateTime(int index, int levelIndex);
	TimeSpan getTimeSpan( int index, int levelIndex);
	
	void set(int index, int levelIndex, double value);
	void set(int index, int levelIndex, Date value);
	void set(int index, int levelIndex, TimeSpan value);

	void clear();

	static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			// Only the fromapi DataArray implementation is accepted; any other implementation of
			// this interface throws.
			if (value instanceof DataArray) return DataArray.Resolver.getNETObject(value);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			// The internal side must be an Internal.DataArray, and the same DataArray.Resolver
			// performs the conversion.
			if (value instanceof com.belnevo.pelvorix.server.internal.Internal.DataArray) return DataArray.Resolver.getAPIObject(value);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver()
		{
			// Created on the first call and reused afterwards.
			if (instance == null) instance = new Resolver();
			return instance;
		}
	}

}
