/*
 * Provides static functions that reduce an inclusive index range of one series to a single value,
 * for use when data is compacted. The create methods wrap a function by class and method name in a
 * ValueFunctionInvoker. Renaming a method therefore breaks its invoker. Every range function takes
 * the same data, series, start and end arguments.
 */
package com.belnevo.pelvorix.server.internal;

public final class CompactFormulas extends com.belnevo.sfxnet.System.Object
{
	private CompactFormulas()
	{
	}

	public static ValueFunctionInvoker createMinFormula()
	{
		return new ValueFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "MinFormula");
	}
	public static ValueFunctionInvoker createMaxFormula()
	{
		return new ValueFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "MaxFormula");
	}
	public static ValueFunctionInvoker createAverageFormula()
	{
		return new ValueFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "AverageFormula");
	}
	public static ValueFunctionInvoker createFirstFormula()
	{
		return new ValueFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "FirstFormula");
	}
	public static ValueFunctionInvoker createLastFormula()
	{
		return new ValueFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "LastFormula");
	}
	public static ValueFunctionInvoker createHighLowCloseFormula()
	{
		return new ValueFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "HighLowCloseFormula");
	}
	public static ValueFunctionInvoker createOpenHighLowCloseFormula()
	{
		return new ValueFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "OpenHighLowCloseFormula");
	}
	
	/**
	 * An empty range (end before start) returns positive infinity. NaN values never replace the
	 * result, because comparisons with NaN are false.
	 */
	public static double MinFormula(DoubleData values, int seriesIndex, int startIndex, int endIndex)
	{
		double dResult=java.lang.Double.POSITIVE_INFINITY;
		for(int i=startIndex; i<=endIndex; i++)
		{
			double i16Temp=values.getValue(seriesIndex, i);
			if(i16Temp<dResult)
			{
				dResult=i16Temp;
			}
		}
		return dResult;
	}
	/**
	 * An empty range returns negative infinity, and NaN values are skipped as in MinFormula.
	 */
	public static double MaxFormula(DoubleData values, int seriesIndex, int startIndex, int endIndex)
	{
		double dResult=java.lang.Double.NEGATIVE_INFINITY;
		for(int i=startIndex; i<=endIndex; i++)
		{
			double i16Temp=values.getValue(seriesIndex, i);
			if(i16Temp>dResult)
			{
				dResult=i16Temp;
			}
		}
		return dResult;
	}
	/**
	 * Values 2, 4 and 9 over indexes 0 to 2 give 15 / 3 = 5. An empty range divides 0 by 0 or a
	 * negative count.
	 */
	public static double AverageFormula(DoubleData values, int seriesIndex, int startIndex, int endIndex)
	{
		double dResult=0;
		for(int i=startIndex; i<=endIndex; i++)
		{
			dResult+=values.getValue(seriesIndex, i);
		}
		dResult/=(endIndex-startIndex+1);
		return dResult;
	}
	public static double FirstFormula(DoubleData values, int seriesIndex, int startIndex, int endIndex)
	{
		// Reads only the start index, so an empty range still returns a value.
		return values.getValue(seriesIndex, startIndex);
	}
	// Version 8's last-value formula of a data array, and the reference a new array starts with.
	public static DataArrayFunctionInvoker lastFormulaRef() { return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "LastFormula"); }
	/**
	 * Reads only the right endpoint and converts its data units to a double through
	 * ChartDateValue.
	 */
	public static double LastFormula(IDataArray array, int series, int left, int right) { return ChartDateValue.toDouble(array.getItemDataUnits(series, right)); }
	public static double LastFormula(DoubleData values, int seriesIndex, int startIndex, int endIndex)
	{
		return values.getValue(seriesIndex, endIndex);
	}
	/**
	 * Series 0 takes the range minimum and series 2 the maximum; any other series, such as 1,
	 * takes the last value.
	 */
	public static double HighLowCloseFormula(DoubleData values, int seriesIndex, int startIndex, int endIndex)
	{
		if(seriesIndex==0)
		{
			return MinFormula(values, seriesIndex, startIndex, endIndex);
		}
		else if(seriesIndex==2)
		{
			return MaxFormula(values, seriesIndex, startIndex, endIndex);
		}
		return LastFormula(values, seriesIndex, startIndex, endIndex);
	}
	/**
	 * Series 0 takes the minimum, 1 the first value and 3 the maximum; any other series takes the
	 * last value.
	 */
	public static double OpenHighLowCloseFormula(DoubleData values, int seriesIndex, int startIndex, int endIndex)
	{
		if(seriesIndex==0)
		{
			return MinFormula(values, seriesIndex, startIndex, endIndex);
		}
		else if(seriesIndex==3)
		{
			return MaxFormula(values, seriesIndex, startIndex, endIndex);
		}
		else if(seriesIndex==1)
		{
			return FirstFormula(values, seriesIndex, startIndex, endIndex);
		}
		return LastFormula(values, seriesIndex, startIndex, endIndex);
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
