/*
 * Maps each statistic a Calculator can produce to a fixed int code by pairing a Java enum constant
 * with an Underlying holder that carries that code the way the internal classes expect. The code
 * goes from constant to holder through mUnderlyingValue, and back through Underlying.toAnalysis,
 * which scans the constants for a matching code. The holder also converts to and from Int32,
 * compares by code alone, and reports itself as a single value rather than a set of flags.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Statistic computed by a Calculator. The code is the index of its slot in the calculator's results,
 * so the constants must keep this order (0 to 44) and match the API enum statistical.Analysis.
 */
public enum Analysis
{
	/**
	 * Each constant takes its code from the matching constant in Underlying. Those are
	 * compile-time int constants, so they can appear in the enum's own constructor calls.
	 */
	N(Underlying.N),
	Min(Underlying.Min),
	Max(Underlying.Max),
	Sum(Underlying.Sum),
	Median(Underlying.Median),
	Mean(Underlying.Mean),
	Mode(Underlying.Mode),
	Variance(Underlying.Variance),
	StandardDeviation(Underlying.StandardDeviation),
	CoefficientOfVariation(Underlying.CoefficientOfVariation),
	StandardError(Underlying.StandardError),
	LowerQuartile(Underlying.LowerQuartile),
	UpperQuartile(Underlying.UpperQuartile),
	IQR(Underlying.IQR),
	Skewness(Underlying.Skewness),
	Range(Underlying.Range),
	Kurtosis(Underlying.Kurtosis),
	Covariance(Underlying.Covariance),
	PearsonCorrelationCoefficient(Underlying.PearsonCorrelationCoefficient),
	LinearRegressionM(Underlying.LinearRegressionM),
	LinearRegressionB(Underlying.LinearRegressionB),
	CoefficientOfDetermination(Underlying.CoefficientOfDetermination),
	StandardErrorOfEstimate(Underlying.StandardErrorOfEstimate),
	SSR(Underlying.SSR),
	SSE(Underlying.SSE),
	SST(Underlying.SST),
	MSR(Underlying.MSR),
	MSE(Underlying.MSE),
	LinearRegressionT(Underlying.LinearRegressionT),
	LinearRegressionF(Underlying.LinearRegressionF),
	RegressionLine(Underlying.RegressionLine),
	ZScores(Underlying.ZScores),
	ErrorBars(Underlying.ErrorBars),
	Lowess(Underlying.Lowess),
	Sigma3(Underlying.Sigma3),
	Sigma2(Underlying.Sigma2),
	Sigma1(Underlying.Sigma1),
	Usl(Underlying.Usl),
	Lsl(Underlying.Lsl),
	Ppk(Underlying.Ppk),
	Pp(Underlying.Pp),
	Cpk(Underlying.Cpk),
	Cp(Underlying.Cp),
	Weco(Underlying.Weco),
	PolynomialRegression(Underlying.PolynomialRegression);

	/**
	 * Each constant owns one Underlying; callers copy it before changing it.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * Runs once per constant when the enum class loads, wrapping the code in a new holder of its
	 * own.
	 */
	Analysis(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Holds the int code of a Analysis, as the internal classes pass and compare it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public final static int N = 0;
		public final static int Min = 1;
		public final static int Max = 2;
		public final static int Sum = 3;
		public final static int Median = 4;
		public final static int Mean = 5;
		public final static int Mode = 6;
		public final static int Variance = 7;
		public final static int StandardDeviation = 8;
		public final static int CoefficientOfVariation = 9;
		public final static int StandardError = 10;
		public final static int LowerQuartile = 11;
		public final static int UpperQuartile = 12;
		public final static int IQR = 13;
		public final static int Skewness = 14;
		public final static int Range = 15;
		public final static int Kurtosis = 16;
		public final static int Covariance = 17;
		public final static int PearsonCorrelationCoefficient = 18;
		public final static int LinearRegressionM = 19;
		public final static int LinearRegressionB = 20;
		public final static int CoefficientOfDetermination = 21;
		public final static int StandardErrorOfEstimate = 22;
		public final static int SSR = 23;
		public final static int SSE = 24;
		public final static int SST = 25;
		public final static int MSR = 26;
		public final static int MSE = 27;
		public final static int LinearRegressionT = 28;
		public final static int LinearRegressionF = 29;
		public final static int RegressionLine = 30;
		public final static int ZScores = 31;
		public final static int ErrorBars = 32;
		public final static int Lowess = 33;
		public final static int Sigma3 = 34;
		public final static int Sigma2 = 35;
		public final static int Sigma1 = 36;
		public final static int Usl = 37;
		public final static int Lsl = 38;
		public final static int Ppk = 39;
		public final static int Pp = 40;
		public final static int Cpk = 41;
		public final static int Cp = 42;
		public final static int Weco = 43;
		public final static int PolynomialRegression = 44;

		/**
		 * Read directly by areEqual and toAnalysis, and overwritten in place by assign.
		 */
		public int mValue;

		/**
		 * A holder built with no argument starts at code 0, which toAnalysis maps to N.
		 */
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Overwrites this holder's code with the other holder's code and returns this same holder,
		 * so every reference to it sees the change. A null argument throws NullPointerException.
		 */
		public Underlying assign(Underlying value)
		{
			mValue = value.mValue;
			return this;
		}

		/**
		 * Returns a separate holder with the same code, so changing the copy leaves this holder
		 * unchanged, for example a constant's mUnderlyingValue.
		 */
		public Underlying copy()
		{
			return new Underlying(mValue);
		}

		/**
		 * Takes the code straight from the Int32 with no range check. A code outside 0 to 44 fails
		 * only later, when toAnalysis is called.
		 */
		public static Underlying fromInt32(Int32 value)
		{
			return new Underlying(value.mValue);
		}

		public static Int32 toInt32(Underlying value)
		{
			return new Int32(value.mValue);
		}

		public Int32 toInt32()
		{
			return new Int32(mValue);
		}

		/**
		 * Gives the same result as areEqual.
		 */
		public static Boolean opEquality(java.lang.Object x, java.lang.Object y)
		{
			return areEqual(x, y);
		}

		/**
		 * Same reference (both null included) or two holders of the same code.
		 */
		public static Boolean areEqual(java.lang.Object x, java.lang.Object y)
		{
			return new Boolean(x == y || (x instanceof Underlying && y instanceof Underlying && ((Underlying)x).mValue == ((Underlying)y).mValue));
		}

		/**
		 * Each code names one statistic and is never a combination of bits, so the holder does not
		 * report itself as a flags enum.
		 */
		public boolean isFlags()
		{
			return false;
		}

		/**
		 * Returns a copy so the caller cannot change this holder's code.
		 */
		public com.belnevo.sfxnet.System.Enum getRawValue()
		{
			return copy();
		}

		/**
		 * Throws IllegalArgumentException for a code that matches no constant.
		 */
		public static Analysis toAnalysis(Underlying value)
		{
			// Scans all 45 constants and compares codes, not ordinals. A holder with code 5 gives
			// Mean, while code 45 matches no constant and reaches the throw.
			for (Analysis item : Analysis.values())
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			throw new IllegalArgumentException();
		}

		/**
		 * Fails in the same way as toAnalysis for a code that matches no constant.
		 */
		public java.lang.Enum<?> getJavaEnum()
		{
			return toAnalysis(this);
		}

		/**
		 * Returns a one-element set, because a single non-flag code names exactly one constant.
		 */
		public EnumSet<?> getEnumSet()
		{
			return EnumSet.of(toAnalysis(this));
		}
	}
}
