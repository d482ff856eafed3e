package com.belnevo.pelvorix.server.internal;

@SuppressWarnings("all")
public final class CompactFormulas extends com.belnevo.sfxnet.System.Object {

	private CompactFormulas() {
	}

	/**
	 * Names the AverageFormula method below by string, and each call builds a new invoker.
	 */
	public static DataArrayFunctionInvoker averageFormulaRef() {
		return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "AverageFormula");
	}

	public static DataArrayFunctionInvoker firstFormulaRef() {
		return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "FirstFormula");
	}

	public static DataArrayFunctionInvoker highLowCloseFormulaRef() {
		return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "HighLowCloseFormula");
	}

	public static DataArrayFunctionInvoker lastFormulaRef() {
		return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "LastFormula");
	}

	public static DataArrayFunctionInvoker maxFormulaRef() {
		return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "MaxFormula");
	}

	public static DataArrayFunctionInvoker minFormulaRef() {
		return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "MinFormula");
	}

	public static DataArrayFunctionInvoker openHighLowCloseFormulaRef() {
		return new DataArrayFunctionInvoker("com.belnevo.pelvorix.server.internal.CompactFormulas", "OpenHighLowCloseFormula");
	}

	// Compact formulas
	public static double AverageFormula(IDataArray array, int series, int left, int right)
	{
		double value = 0;
		int i = left;
		for (i = left;i <= right;++i)
		{
			value += ChartDateValue.toDouble(array.getItemDataUnits(series, i));
		}
		// Divides by the inclusive count. Example: values 2, 4 and 9 at left 0, right 2 give 15 /
		// 3 = 5. With right = left - 1 the loop adds nothing and the result is 0 / 0, which is
		// NaN.
		value /= (right - left + 1);
		return value;
	}

	public static double FirstFormula(IDataArray array, int series, int left, int right)
	{
		return ChartDateValue.toDouble(array.getItemDataUnits(series, left));
	}

	public static double HighLowCloseFormula(IDataArray array, int series, int left, int right)
	{
		double value = 0;
		// Series 0 takes the minimum, series 2 the maximum, and any other series the last value in
		// the range.
		if (series == 0)
		{
			value = MinFormula(array, series, left, right);
		}
		else if (series == 2)
		{
			value = MaxFormula(array, series, left, right);
		}
		else
		{
			value = LastFormula(array, series, left, right);
		}
		return value;
	}

	public static double LastFormula(IDataArray array, int series, int left, int right)
	{
		return ChartDateValue.toDouble(array.getItemDataUnits(series, right));
	}

	public static double MaxFormula(IDataArray array, int series, int left, int right)
	{
		// Starting at negative infinity lets the first non-NaN item replace it. NaN items never
		// replace the running value, and an empty range returns negative infinity.
		double value = Double.NEGATIVE_INFINITY;
		double val = 0;
		int i = left;
		for (i = left;i <= right;++i)
		{
			val = ChartDateValue.toDouble(array.getItemDataUnits(series, i));
			if (val > value)
			{
				value = val;
			}
		}
		return value;
	}

	public static double MinFormula(IDataArray array, int series, int left, int right)
	{
		// Mirrors MaxFormula; an empty range returns positive infinity.
		double value = Double.POSITIVE_INFINITY;
		double val = 0;
		int i = left;
		for (i = left;i <= right;++i)
		{
			val = ChartDateValue.toDouble(array.getItemDataUnits(series, i));
			if (val < value)
			{
				value = val;
			}
		}
		return value;
	}

	public static double OpenHighLowCloseFormula(IDataArray array, int series, int left, int right)
	{
		double value = 0;
		// Series 0 gives the minimum, 3 the maximum, 1 the first value, and any other series, such
		// as 2, the last.
		if (series == 0)
		{
			value = MinFormula(array, series, left, right);
		}
		else if (series == 3)
		{
			value = MaxFormula(array, series, left, right);
		}
		else if (series == 1)
		{
			value = FirstFormula(array, series, left, right);
		}
		else
		{
			value = LastFormula(array, series, left, right);
		}
		return value;
	}


	/**
	 * Returns a new assembly object on each call.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}

}
