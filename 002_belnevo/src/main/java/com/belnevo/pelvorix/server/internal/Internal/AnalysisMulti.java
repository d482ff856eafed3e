/*
 * Names the ten statistic slots kept over several series. Each constant passes one of Underlying's
 * int constants, 0 to 9, to its constructor, which wraps it in an Underlying of its own; fromValue
 * wraps any other int, and _shallowCopyFrom takes the value of another Underlying.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;

/**
 * Slots of the statistics over several series (SeriesStatisticsCalculator): the code is the slot index. Standard deviation, quarter points, median and average of the data values, then the same five of the y values.
 */
public enum AnalysisMulti
{
	StandardDeviation(Underlying.StandardDeviation),
	LowerQuartile(Underlying.LowerQuartile),
	UpperQuartile(Underlying.UpperQuartile),
	Median(Underlying.Median),
	Average(Underlying.Average),
	StandardDeviationY(Underlying.StandardDeviationY),
	LowerQuartileY(Underlying.LowerQuartileY),
	UpperQuartileY(Underlying.UpperQuartileY),
	MedianY(Underlying.MedianY),
	AverageY(Underlying.AverageY);

	/**
	 * Final only as a reference: mValue inside is public and mutable, and each constant keeps one
	 * such object, so a write to it changes the code that constant reports to every caller.
	 */
	public final Underlying mUnderlyingValue;

	AnalysisMulti(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int StandardDeviation = 0;
		public static final int LowerQuartile = 1;
		public static final int UpperQuartile = 2;
		public static final int Median = 3;
		public static final int Average = 4;
		public static final int StandardDeviationY = 5;
		public static final int LowerQuartileY = 6;
		public static final int UpperQuartileY = 7;
		public static final int MedianY = 8;
		public static final int AverageY = 9;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * No range check is made, so fromValue(10) gives a value that matches no constant.
		 */
		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original)
		{
			super._shallowCopyFrom(original);
			// The cast throws ClassCastException when original is not an Underlying.
			mValue = ((Underlying) original).mValue;
			return this;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
