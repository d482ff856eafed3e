package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;

/**
 * Slots of one series' statistics (SeriesStatistics): the code is the slot index. Median, mean, standard deviation and the quarter points of the data (x) values, the same five of the y values, then the linear regression's slope and intercept (predict reads 11 + 10 * x).
 */
public enum Analysis
{
	MedianX(Underlying.MedianX),
	MeanX(Underlying.MeanX),
	StandardDeviationX(Underlying.StandardDeviationX),
	LowerQuartileX(Underlying.LowerQuartileX),
	UpperQuartileX(Underlying.UpperQuartileX),
	MedianY(Underlying.MedianY),
	MeanY(Underlying.MeanY),
	StandardDeviationY(Underlying.StandardDeviationY),
	LowerQuartileY(Underlying.LowerQuartileY),
	UpperQuartileY(Underlying.UpperQuartileY),
	LinearRegressionM(Underlying.LinearRegressionM),
	LinearRegressionB(Underlying.LinearRegressionB);

	public final Underlying mUnderlyingValue;

	Analysis(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int MedianX = 0;
		public static final int MeanX = 1;
		public static final int StandardDeviationX = 2;
		public static final int LowerQuartileX = 3;
		public static final int UpperQuartileX = 4;
		public static final int MedianY = 5;
		public static final int MeanY = 6;
		public static final int StandardDeviationY = 7;
		public static final int LowerQuartileY = 8;
		public static final int UpperQuartileY = 9;
		public static final int LinearRegressionM = 10;
		public static final int LinearRegressionB = 11;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object original)
		{
			super._shallowCopyFrom(original);
			mValue = ((Underlying) original).mValue;
			return this;
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
