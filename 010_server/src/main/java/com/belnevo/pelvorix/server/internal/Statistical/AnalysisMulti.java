/*
 * Maps each statistic that a CalculatorMulti produces over several series to a fixed int code,
 * using the same pairing of enum constant and Underlying holder as the single-series statistics.
 * The constant reaches its code through mUnderlyingValue, and toAnalysisMulti turns a code back
 * into a constant by scanning for a match. The holder also converts to Int32 in three ways,
 * compares by code alone, and is never a flags value.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;

import java.util.EnumSet;

/**
 * Statistic computed by a CalculatorMulti over several series. The code is the index of its slot in
 * the results (0 to 24), in the order of the API enum statistical.AnalysisMulti.
 */
public enum AnalysisMulti
{
	/**
	 * Each constant takes its code from the compile-time int constants in Underlying, which the
	 * enum can use in its own constructor calls.
	 */
	EqualVariancesZ(Underlying.EqualVariancesZ),
	PooledEstimator(Underlying.PooledEstimator),
	SameVariancesT(Underlying.SameVariancesT),
	SameVariancesDF(Underlying.SameVariancesDF),
	DifferentVariancesT(Underlying.DifferentVariancesT),
	DifferentVariancesDF(Underlying.DifferentVariancesDF),
	MatchedSamplesT(Underlying.MatchedSamplesT),
	MatchedSamplesDF(Underlying.MatchedSamplesDF),
	VarianceRatio(Underlying.VarianceRatio),
	DFNumerator(Underlying.DFNumerator),
	DFDenominator(Underlying.DFDenominator),
	AnovaMSTR(Underlying.AnovaMSTR),
	AnovaSSTR(Underlying.AnovaSSTR),
	AnovaSSE(Underlying.AnovaSSE),
	AnovaSST(Underlying.AnovaSST),
	AnovaMSE(Underlying.AnovaMSE),
	AnovaDFNumerator(Underlying.AnovaDFNumerator),
	AnovaDFDenominator(Underlying.AnovaDFDenominator),
	AnovaDFTotal(Underlying.AnovaDFTotal),
	AnovaF(Underlying.AnovaF),
	AverageRange(Underlying.AverageRange),
	OverallMean(Underlying.OverallMean),
	SampleSize(Underlying.SampleSize),
	OverallMin(Underlying.OverallMin),
	OverallMax(Underlying.OverallMax);

	/**
	 * Each constant owns one Underlying; callers copy it before changing it.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * Runs once per constant when the enum class loads, giving each constant a holder of its own.
	 */
	AnalysisMulti(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	/**
	 * Holds the int code of a AnalysisMulti, as the internal classes pass and compare it.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public final static int EqualVariancesZ = 0;
		public final static int PooledEstimator = 1;
		public final static int SameVariancesT = 2;
		public final static int SameVariancesDF = 3;
		public final static int DifferentVariancesT = 4;
		public final static int DifferentVariancesDF = 5;
		public final static int MatchedSamplesT = 6;
		public final static int MatchedSamplesDF = 7;
		public final static int VarianceRatio = 8;
		public final static int DFNumerator = 9;
		public final static int DFDenominator = 10;
		public final static int AnovaMSTR = 11;
		public final static int AnovaSSTR = 12;
		public final static int AnovaSSE = 13;
		public final static int AnovaSST = 14;
		public final static int AnovaMSE = 15;
		public final static int AnovaDFNumerator = 16;
		public final static int AnovaDFDenominator = 17;
		public final static int AnovaDFTotal = 18;
		public final static int AnovaF = 19;
		public final static int AverageRange = 20;
		public final static int OverallMean = 21;
		public final static int SampleSize = 22;
		public final static int OverallMin = 23;
		public final static int OverallMax = 24;

		public int mValue;

		/**
		 * A holder built with no argument starts at code 0, which toAnalysisMulti maps to
		 * EqualVariancesZ.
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
		 * Overwrites this holder's code in place and returns this same holder, so every reference
		 * to it sees the change. A null argument throws NullPointerException.
		 */
		public Underlying assign(Underlying value)
		{
			mValue = value.mValue;
			return this;
		}

		/**
		 * Returns a separate holder, so a change to the copy does not reach a constant's
		 * mUnderlyingValue.
		 */
		public Underlying copy()
		{
			return new Underlying(mValue);
		}

		/**
		 * Gives the same result as toInt32(): the code wrapped in a new Int32.
		 */
		public Int32 getValue()
		{
			return new Int32(mValue);
		}

		/**
		 * Takes the code with no range check. A code outside 0 to 24 fails only when
		 * toAnalysisMulti is called.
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
		 * Each code names one statistic, so the holder does not report itself as a flags enum.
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
		public static AnalysisMulti toAnalysisMulti(Underlying value)
		{
			// Scans all 25 constants and compares codes, not ordinals. Code 19 gives AnovaF, while
			// code 25 matches no constant and reaches the throw.
			for (AnalysisMulti item : AnalysisMulti.values())
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			throw new IllegalArgumentException();
		}

		public java.lang.Enum<?> getJavaEnum()
		{
			return toAnalysisMulti(this);
		}

		/**
		 * Returns a one-element set, because one non-flag code names exactly one constant.
		 */
		public EnumSet<?> getEnumSet()
		{
			return EnumSet.of(toAnalysisMulti(this));
		}
	}
}
