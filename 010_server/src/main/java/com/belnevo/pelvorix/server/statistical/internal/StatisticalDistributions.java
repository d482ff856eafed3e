/*
 * Computes distribution functions (cumulative values, upper tails and quantiles) on the boxed
 * Double and Int32 wrapper types, with degrees-of-freedom parameters. gammaLanczos is the base:
 * betaFunction and betaFraction build on it, betaFraction and brentSolve both finish through
 * hypergeometricSeries, and gammaUpperTail goes through incompleteBeta and its two series. Each
 * quantile method computes a beta or log-gamma value once and stores it with the target
 * probability in a Delegate* object. It then hands findRoot an EvaluateDelegate naming that
 * object's Evaluate method, and findRoot searches a fixed bracket. The shared state is the static
 * constants, the coefficient table and the public normalFactor that normalPdf divides by.
 */
package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class StatisticalDistributions extends com.belnevo.sfxnet.System.Object {

	/**
	 * Floor used in the continued-fraction and series loops: an intermediate whose ap.c result
	 * falls below it is replaced by tiny before it is divided into, so the later division uses
	 * tiny instead.
	 */
	private static final double tinyValue = 1.0E-30;

	private static final Double tiny = new Double(tinyValue);

	/**
	 * Iteration cap shared by betaContinuedFraction, betaContinuedFractionAlt,
	 * hypergeometricSeries and findRoot. Each of them returns Double.NaN when it runs out without
	 * converging.
	 */
	private static final int maxIterations = 100;

	private static final Int32 maxIterationsInt = new Int32(maxIterations);

	/**
	 * Convergence tolerance for the series loops, and also the step tolerance that each quantile
	 * method passes to findRoot.
	 */
	private static final double epsilon = 3.0E-8;

	private static final Double epsilonBoxed = new Double(epsilon);

	/**
	 * Divisor in normalPdf. It is public and mutable, so reassigning it changes normalPdf and
	 * therefore the Newton steps of normalQuantile.
	 */
	public static Double normalFactor = new Double(0.0);

	/**
	 * Six coefficients read by gammaLanczos at indexes 0 through 5; the loop bound there is tied
	 * to this length.
	 */
	private static Double[] lanczosCoefficients;

	static {
		StatisticalDistributions.lanczosCoefficients = null;
		// normalFactor is declared above this block, so its field initializer has already created
		// the object that set writes into. The value comes from ap.p applied to 2 times ap.aL.
		StatisticalDistributions.normalFactor.set(ap.p(Double.opMultiply(new Double(2.0), ap.aL).cloneDouble()));
		// Entries at odd indexes pass through Double.K before they are stored.
		StatisticalDistributions.lanczosCoefficients = new Double[] { new Double(76.1801), Double.K(new Double(86.5053)), new Double(24.0141), Double.K(new Double(1.23174)), new Double(0.00120865), Double.K(new Double(5.39524E-6)) };
	}

	// Natural logarithm of the gamma function (Lanczos approximation).
	private static Double gammaLanczos(final Double x) {
		final Double t1 = new Double(0.0);
		final Double t2 = new Double(0.0);
		final Double t3 = new Double(0.0);
		new Double(0.0);
		new Int32(0);
		// t1 keeps x, t2 starts at x and is advanced inside the loop, and t3 is x + 5.5, which
		// feeds t5.
		t1.set(x);
		t2.set(t1);
		t3.set(Double.opAddition(t1, new Double(5.5)));
		final Double t5 = Double.opSubtraction(t3, Double.opMultiply(Double.opAddition(t1, new Double(0.5)), ap.k(t3.cloneDouble())));
		Double t6 = new Double(1.0);
		final Int32 i = new Int32(0);
		// Runs six times, for i = 0 to 5. Each pass divides coefficient i by t2 after
		// Double.preIncrement and adds the quotient to t6, which starts at 1.
		while (Int32.lessOrEqual(i, new Int32(5)).mValue) {
			t6 = Double.opAddition(t6, Double.opDivision(StatisticalDistributions.lanczosCoefficients[i.mValue], Double.preIncrement(t2)));
			Int32.increment(i);
		}
		// The result is Double.K(t5) plus ap.k of 2.50663·t6/x. gammaValue, betaFunction,
		// betaFraction and the log-gamma inputs of the gamma and chi-square paths all take this
		// value.
		return Double.opAddition(Double.K(t5), ap.k(Double.opDivision(Double.opMultiply(new Double(2.50663), t6), t1).cloneDouble()));
	}

	/**
	 * The shape comes first and the point second. gammaUpperTailSeries passes df/2 as x and half
	 * the statistic as a, with b the log-gamma value that ends up in the prefactor.
	 */
	private static Double incompleteBeta(final Double x, final Double a, final Double b) {
		// Negative a or non-positive x returns NaN before either series runs. a = 0 passes this
		// check, and betaContinuedFraction then returns 0.
		if (Double.lessThan(a, new Double(0.0)).mValue
				|| Double.lessOrEqual(x, new Double(0.0)).mValue) {
			return Double.NaN;
		}
		// The branch is chosen by comparing a with x + 1. With df = 4 and statistic 3 (x = 2, a =
		// 1.5), 1.5 < 3 picks the direct series. With a = 5 and x = 2 the result is 1 minus
		// betaContinuedFractionAlt.
		if (Double.lessThan(a, Double.opAddition(x, new Double(1.0))).mValue) {
			return betaContinuedFraction(x.cloneDouble(), a.cloneDouble(), b.cloneDouble());
		}
		return Double.opSubtraction(new Double(1.0), betaContinuedFractionAlt(x.cloneDouble(), a.cloneDouble(), b.cloneDouble()));
	}

	private static Double betaContinuedFraction(final Double x, final Double a, final Double b) {
		// Sums the series term by term: t3 is the running sum, starting at 1/x, and t4 is the
		// current term.
		Double t3 = new Double(0.0);
		Double t4 = new Double(0.0);
		final Double t5 = new Double(0.0);
		new Int32(0);
		final Double t6 = b.cloneDouble();
		// a at or below zero returns 0 without iterating.
		if (Double.lessOrEqual(a, new Double(0.0)).mValue) {
			return new Double(0.0);
		}
		t5.set(x);
		t3.set(Double.opDivision(new Double(1.0), x));
		t4.set(t3);
		final Int32 i = new Int32(1);
		while (Int32.lessOrEqual(i, StatisticalDistributions.maxIterationsInt).mValue) {
			Double.N(t5);
			// Each pass multiplies the term by a/t5 after Double.N has been applied to t5.
			t4 = Double.opMultiply(t4, Double.opDivision(a, t5));
			t3 = Double.opAddition(t3, t4);
			// Stops when ap.c of the newest term is below epsilon times ap.c of the sum. The sum
			// is then scaled by ap.i of Double.K(a) + x·ap.k(a) − b, where b is taken from t6,
			// read before the loop.
			if (Double.lessThan(ap.c(t4.cloneDouble()), Double.opMultiply(ap.c(t3.cloneDouble()), StatisticalDistributions.epsilonBoxed)).mValue) {
				return Double.opMultiply(
						t3,
						ap.i(Double.opSubtraction(
								Double.opAddition(Double.K(a),
										Double.opMultiply(x, ap.k(a.cloneDouble()))), t6).cloneDouble()));
			}
			Int32.increment(i);
		}
		// Reached only when 100 terms pass without meeting the tolerance.
		return Double.NaN;
	}

	private static Double betaContinuedFractionAlt(final Double x, final Double a, final Double b) {
		// Evaluates a continued fraction in product form: t6 and t5 are the two running ratios, t7
		// their product for one step, t8 the accumulated value and t4 the partial denominator.
		new Int32(0);
		final Double t3 = new Double(0.0);
		Double t4 = new Double(0.0);
		final Double t5 = new Double(0.0);
		final Double t6 = new Double(0.0);
		final Double t7 = new Double(0.0);
		Double t8 = new Double(0.0);
		final Double t9 = b.cloneDouble();
		// t4 starts at a + 1 − x, t5 at 1/tiny, and t6 and t8 at 1/t4. With a = 5 and x = 2, t4 =
		// 4 and t8 = 0.25.
		t4.set(Double.opSubtraction(Double.opAddition(a, new Double(1.0)), x));
		t5.set(Double.opDivision(new Double(1.0), StatisticalDistributions.tiny));
		t6.set(Double.opDivision(new Double(1.0), t4));
		t8.set(t6);
		final Int32 i = new Int32(1);
		while (Int32.lessOrEqual(i, StatisticalDistributions.maxIterationsInt).mValue) {
			// The partial numerator for step i is Int32.opUnaryNegation(i) times (i − x). For x =
			// 2 the first step gives −1·(1 − 2) = 1, and t4 grows by 2 on each pass.
			t3.set(Double.opMultiply(Double.fromInt(Int32.opUnaryNegation(i)), Double.opSubtraction(Double.fromInt(i), x)));
			t4 = Double.opAddition(t4, new Double(2.0));
			t6.set(Double.opAddition(Double.opMultiply(t3, t6), t4));
			if (Double.lessThan(ap.c(t6.cloneDouble()),
					StatisticalDistributions.tiny).mValue) {
				t6.set(StatisticalDistributions.tiny);
			}
			t5.set(Double.opAddition(t4, Double.opDivision(t3, t5)));
			if (Double.lessThan(ap.c(t5.cloneDouble()),
					StatisticalDistributions.tiny).mValue) {
				t5.set(StatisticalDistributions.tiny);
			}
			t6.set(Double.opDivision(new Double(1.0), t6));
			t7.set(Double.opMultiply(t6, t5));
			t8 = Double.opMultiply(t8, t7);
			// Converges when ap.c(t7 − 1) is below epsilon. The break skips the increment, so i
			// stays at or below maxIterations.
			if (Double.lessThan(ap.c(Double.opSubtraction(t7, new Double(1.0)).cloneDouble()),
					StatisticalDistributions.epsilonBoxed).mValue) {
				break;
			}
			Int32.increment(i);
		}
		// Only a loop that ran out leaves i at maxIterations + 1, and that case reports NaN.
		if (Int32.greater(i, StatisticalDistributions.maxIterationsInt).mValue) {
			return Double.NaN;
		}
		// Uses the same prefactor form as betaContinuedFraction, applied to the product t8.
		return Double.opMultiply(
				ap.i(Double.opSubtraction(
						Double.opAddition(Double.K(a),
								Double.opMultiply(x, ap.k(a.cloneDouble()))), t9).cloneDouble()),
				t8);
	}

	private static Double betaFraction(final Double x, final Double a, final Double b) {
		// Outside [0, 1] the point b gives NaN, and the exact endpoints 0 and 1 skip the series.
		if (Double.lessThan(b, new Double(0.0)).mValue
				|| Double.greaterThan(b, new Double(1.0)).mValue) {
			return Double.NaN;
		}
		if (Double.equal(b, new Double(0.0)).mValue
				|| Double.equal(b, new Double(1.0)).mValue) {
			// For x = 2 and a = 0.5 the threshold (x + 1)/(x + a + 2) is 3/4.5 ≈ 0.667, so b = 0
			// returns 0 and b = 1 returns 1.
			if (Double.lessThan(b, Double.opDivision(Double.opAddition(x, new Double(1.0)), Double.opAddition(Double.opAddition(x, a),
					new Double(2.0)))).mValue) {
				return new Double(0.0);
			}
			return new Double(1.0);
		}
		// t3 is ap.i of lg(x + a) − lg(x) − lg(a) + x·ap.k(b) + a·ap.k(1 − b), using three
		// gammaLanczos calls.
		final Double t3 = ap.i(Double.opAddition(Double.opAddition(
				Double.opSubtraction(Double.opSubtraction(gammaLanczos(Double.opAddition(x, a).cloneDouble()), gammaLanczos(x.cloneDouble())), gammaLanczos(a.cloneDouble())),
				Double.opMultiply(x, ap.k(b.cloneDouble()))), Double.opMultiply(a, ap.k(Double.opSubtraction(new Double(1.0), b)
						.cloneDouble()))).cloneDouble()).cloneDouble();
		// Below the threshold the series runs on (x, a, b) and is divided by x. Otherwise the
		// roles swap to (a, x, 1 − b), and the result is divided by a and subtracted from 1. With
		// df = 10 and statistic 2 from tUpperTail, x = 5, a = 0.5 and b = 10/14 ≈ 0.714 < 6/7.5 =
		// 0.8, so the first branch runs.
		if (Double.lessThan(b, Double.opDivision(Double.opAddition(x, new Double(1.0)),
				Double.opAddition(Double.opAddition(x, a), new Double(2.0)))).mValue) {
			return Double.opDivision(Double.opMultiply(t3, hypergeometricSeries(x.cloneDouble(), a.cloneDouble(), b.cloneDouble())), x);
		}
		return Double.opSubtraction(
				new Double(1.0),
				Double.opDivision(Double.opMultiply(t3, hypergeometricSeries(a.cloneDouble(), x.cloneDouble(), Double.opSubtraction(new Double(1.0), b).cloneDouble())), a));
	}

	/**
	 * Same endpoint checks and branch choice as betaFraction. The prefactor is ap.i(x·ap.k(b) +
	 * a·ap.k(1 − b)) divided by the supplied c rather than built from gammaLanczos.
	 * tUpperTailSeries and fUpperTailSeries pass the betaFunction value computed once per quantile
	 * search.
	 */
	private static Double brentSolve(final Double x, final Double a, final Double b, final Double c) {
		if (Double.lessThan(b, new Double(0.0)).mValue
				|| Double.greaterThan(b, new Double(1.0)).mValue) {
			return Double.NaN;
		}
		if (Double.equal(b, new Double(0.0)).mValue
				|| Double.equal(b, new Double(1.0)).mValue) {
			if (Double.lessThan(b, Double.opDivision(Double.opAddition(x, new Double(1.0)), Double.opAddition(Double.opAddition(x, a),
					new Double(2.0)))).mValue) {
				return new Double(0.0);
			}
			return new Double(1.0);
		}
		final Double t4 = Double.opDivision(
				ap.i(Double.opAddition(Double.opMultiply(x, ap.k(b.cloneDouble())), Double.opMultiply(a, ap.k(Double.opSubtraction(new Double(
						1.0), b).cloneDouble()))).cloneDouble()), c).cloneDouble();
		if (Double.lessThan(b, Double.opDivision(Double.opAddition(x, new Double(1.0)),
				Double.opAddition(Double.opAddition(x, a), new Double(2.0)))).mValue) {
			return Double.opDivision(Double.opMultiply(t4, hypergeometricSeries(x.cloneDouble(), a.cloneDouble(), b.cloneDouble())), x);
		}
		return Double.opSubtraction(
				new Double(1.0),
				Double.opDivision(Double.opMultiply(t4, hypergeometricSeries(a.cloneDouble(), x.cloneDouble(), Double.opSubtraction(new Double(1.0), b).cloneDouble())), a));
	}

	/**
	 * ap.i of lg(a) + lg(x) − lg(x + a). It is symmetric in its two arguments, so the (0.5, df/2)
	 * order used by tCdf gives the same value either way.
	 */
	private static Double betaFunction(final Double x, final Double a) {
		return ap.i(Double.opSubtraction(Double.opAddition(gammaLanczos(a.cloneDouble()), gammaLanczos(x.cloneDouble())),
				gammaLanczos(Double.opAddition(x, a).cloneDouble())).cloneDouble());
	}

	/**
	 * A continued fraction evaluated two partial numerators per pass, with i = 2k. The even one is
	 * k(a − k)b / ((x − 1 + i)(x + i)) and the odd one is Double.K(x + k)(x + a + k)b / ((x + i)(x
	 * + 1 + i)). Each is folded into the running ratios t5 and t11.
	 */
	private static Double hypergeometricSeries(final Double x, final Double a, final Double b) {
		new Int32(0);
		final Int32 i = new Int32(0);
		final Double t3 = new Double(0.0);
		new Double(0.0);
		final Double t5 = new Double(0.0);
		final Double t6 = new Double(0.0);
		Double t12 = new Double(0.0);
		final Double t8 = new Double(0.0);
		final Double t9 = new Double(0.0);
		final Double t10 = new Double(0.0);
		// t8 = x + a, t10 = x + 1 and t9 = x − 1 stay fixed for the whole loop.
		t8.set(Double.opAddition(x, a));
		t10.set(Double.opAddition(x, new Double(1.0)));
		t9.set(Double.opSubtraction(x, new Double(1.0)));
		final Double t11 = new Double(1.0);
		// The first t5 is 1 − (x + a)b/(x + 1), clamped and then inverted. For x = 5, a = 0.5, b =
		// 0.714 this is ≈ 0.345, so t12 starts near 2.89.
		t5.set(Double.opSubtraction(new Double(1.0), Double.opDivision(Double.opMultiply(t8, b), t10)));
		if (Double.lessThan(ap.c(t5.cloneDouble()), StatisticalDistributions.tiny).mValue) {
			t5.set(StatisticalDistributions.tiny);
		}
		t5.set(Double.opDivision(new Double(1.0), t5));
		t12.set(t5);
		final Int32 k = new Int32(1);
		while (Int32.lessOrEqual(k, StatisticalDistributions.maxIterationsInt).mValue) {
			i.assign(Int32.opMultiply(new Int32(2), k));
			t3.set(Double
					.opDivision(Double.opMultiply(
							Double.opMultiply(Double.fromInt(k), Double.opSubtraction(a, Double.fromInt(k))), b),
							Double.opMultiply(
									Double.opAddition(t9, Double.fromInt(i)),
									Double.opAddition(x, Double.fromInt(i)))));
			t5.set(Double.opAddition(new Double(1.0), Double.opMultiply(t3, t5)));
			if (Double.lessThan(ap.c(t5.cloneDouble()), StatisticalDistributions.tiny).mValue) {
				t5.set(StatisticalDistributions.tiny);
			}
			t11.set(Double.opAddition(new Double(1.0), Double.opDivision(t3, t11)));
			if (Double.lessThan(ap.c(t11.cloneDouble()), StatisticalDistributions.tiny).mValue) {
				t11.set(StatisticalDistributions.tiny);
			}
			t5.set(Double.opDivision(new Double(1.0), t5));
			// t13 carries the product after the even step; the odd step's factor t6 completes the
			// pass.
			final Double t13 = Double.opMultiply(t12, Double.opMultiply(t5, t11));
			t3.set(Double.opDivision(
					Double.opMultiply(
							Double.opMultiply(Double.K(Double.opAddition(x, Double.fromInt(k))), Double.opAddition(t8,
									Double.fromInt(k))),
							b),
					Double.opMultiply(Double.opAddition(x, Double.fromInt(i)),
							Double.opAddition(t10, Double.fromInt(i)))));
			t5.set(Double.opAddition(new Double(1.0), Double.opMultiply(t3, t5)));
			if (Double.lessThan(ap.c(t5.cloneDouble()), StatisticalDistributions.tiny).mValue) {
				t5.set(StatisticalDistributions.tiny);
			}
			t11.set(Double.opAddition(new Double(1.0), Double.opDivision(t3, t11)));
			if (Double.lessThan(ap.c(t11.cloneDouble()), StatisticalDistributions.tiny).mValue) {
				t11.set(StatisticalDistributions.tiny);
			}
			t5.set(Double.opDivision(new Double(1.0), t5));
			t6.set(Double.opMultiply(t5, t11));
			t12 = Double.opMultiply(t13, t6);
			// Only the odd-step factor is tested against 1. The break keeps k at or below
			// maxIterations, so the check below can tell convergence from exhaustion.
			if (Double.lessThan(ap.c(Double.opSubtraction(t6, new Double(1.0)).cloneDouble()),
					StatisticalDistributions.epsilonBoxed).mValue) {
				break;
			}
			Int32.increment(k);
		}
		if (Int32.greater(k, StatisticalDistributions.maxIterationsInt).mValue) {
			return Double.NaN;
		}
		return t12;
	}

	/**
	 * ap.i of Double.K(x·x)/2, divided by normalFactor. normalQuantile uses it as findRoot's
	 * derivative.
	 */
	public static Double normalPdf(final Double xVal) {
		return Double.opDivision(
				ap.i(Double.opDivision(Double.K(Double.opMultiply(xVal, xVal)), new Double(2.0)).cloneDouble()),
				StatisticalDistributions.normalFactor);
	}

	// Polynomial approximation; a negative argument is negated in place.
	public static Double normalCdf(final Double xVal) {
		new Boolean(false);
		Boolean boo;
		// The sign flag is decided first; zero counts as non-negative.
		if (Double.greaterOrEqual(xVal, new Double(0.0)).mValue) {
			boo = new Boolean(true);
		} else {
			boo = new Boolean(false);
			xVal.set(Double.K(xVal));
		}
		// t1 becomes the argument divided by 1.41421, and then 1 plus a six-coefficient nested
		// polynomial in that value.
		final Double t1 = Double.opDivision(xVal, new Double(1.41421));
		t1.set(Double.opAddition(new Double(1.0), Double.opMultiply(t1, Double.opAddition(new Double(0.0705231), Double.opMultiply(t1, Double.opAddition(new Double(0.042282), Double.opMultiply(t1, Double.opAddition(new Double(0.00927053), Double.opMultiply(t1, Double.opAddition(new Double(0.000152014), Double.opMultiply(t1, Double.opAddition(new Double(2.76567E-4), Double.opMultiply(t1, new Double(4.30638E-5))))))))))))));
		// Four successive squarings raise the polynomial to its 16th power, and 1 minus its
		// reciprocal follows. At x = 0 the polynomial is 1, so t1 ends at 0 and the result is (1 +
		// 0)/2 = 0.5.
		t1.set(Double.opMultiply(t1, t1));
		t1.set(Double.opMultiply(t1, t1));
		t1.set(Double.opMultiply(t1, t1));
		t1.set(Double.opMultiply(t1, t1));
		t1.set(Double.opSubtraction(new Double(1.0), Double.opDivision(new Double(1.0), t1)));
		// Non-negative input returns (1 + t1)/2 and negative input (1 − t1)/2, so the two cases
		// mirror each other around 0.5.
		if (boo.mValue) {
			return Double.opDivision(Double.opAddition(new Double(1.0), t1), new Double(2.0));
		}
		return Double.opDivision(Double.opSubtraction(new Double(1.0), t1),
				new Double(2.0));
	}

	/**
	 * betaFunction(0.5, df/2) is computed once and passed to tCdfSeries, the same pairing that
	 * DelegateT uses for its derivative.
	 */
	public static Double tCdf(final Double x, final Int32 df) {
		return tCdfSeries(x.cloneDouble(), df.copy(), betaFunction(new Double(0.5),
				Double.opMultiply(new Double(0.5), Double.fromInt(df)).cloneDouble()).cloneDouble());
	}

	private static Double tCdfSeries(final Double x, final Int32 df, final Double gamma) {
		// ap.f(1 + x²/df, Double.K((df + 1)/2)) divided by gamma·ap.f(df, 0.5).
		return Double.opDivision(
				ap.f(Double.opAddition(new Double(1.0), Double.opDivision(Double.opMultiply(x, x), Double.fromInt(df)))
						.cloneDouble(),
						Double.K(Double.opMultiply(new Double(0.5),
								Double.fromInt(Int32.opAddition(df, new Int32(1))))).cloneDouble()),
				Double.opMultiply(gamma,
						ap.f(Double.fromInt(df.copy()), new Double(0.5))));
	}

	public static Double tUpperTail(final Double x, final Int32 df) {
		// Evaluates betaFraction at b = df/(df + x²), with shapes df/2 and 0.5. At x = 0, b = 1
		// hits the endpoint case and t1 = 1; since 0 is not positive, the result is 1/2.
		final Double t1 = betaFraction(
				Double.opMultiply(new Double(0.5), Double.fromInt(df)).cloneDouble(),
				new Double(0.5),
				Double.opDivision(Double.fromInt(df), Double.opAddition(Double.fromInt(df), Double.opMultiply(x, x)))
						.cloneDouble()).cloneDouble();
		if (Double.greaterThan(x, new Double(0.0)).mValue) {
			return Double.opSubtraction(new Double(1.0), Double.opDivision(t1, new Double(2.0)));
		}
		return Double.opDivision(t1, new Double(2.0));
	}

	private static Double tUpperTailSeries(final Double x, final Int32 df, final Double gamma) {
		// Uses the same b as tUpperTail but goes through brentSolve with the precomputed gamma. It
		// returns 1 minus that value with no split on the sign of x.
		return Double
				.opSubtraction(new Double(1.0),
						brentSolve(
								Double.opMultiply(new Double(0.5), Double.fromInt(df)).cloneDouble(),
								new Double(0.5),
								Double.opDivision(Double.fromInt(
										df),
										Double.opAddition(Double.fromInt(df),
												Double.opMultiply(x, x))).cloneDouble(),
								gamma.cloneDouble()));
	}

	public static Double fCdf(final Double x, final Int32 df1, final Int32 df2) {
		// betaFunction(df1/2, df2/2) is computed once and passed to fCdfSeries as its gamma
		// factor.
		return fCdfSeries(x.cloneDouble(), df1.copy(), df2.copy(), betaFunction(
				Double.opMultiply(new Double(0.5), Double.fromInt(df1)).cloneDouble(),
				Double.opMultiply(new Double(0.5), Double.fromInt(df2)).cloneDouble()).cloneDouble());
	}

	private static Double fCdfSeries(final Double x, final Int32 df1, final Int32 df2, final Double gamma) {
		// The product of ap.f(df2/(df2 + x·df1), df2/2 + 1) and ap.f(1 − df2/(df2 + df1·x), df1/2
		// − 1), divided by gamma·df2/df1. With df1 = 4, df2 = 6 and x = 1.5, both bases are 6/12 =
		// 0.5.
		return Double
				.opMultiply(ap.f(
						Double.opDivision(Double.fromInt(df2),
								Double.opAddition(Double.fromInt(df2), Double.opMultiply(x, Double.fromInt(df1))))
								.cloneDouble(),
						Double.opAddition(Double.opMultiply(new Double(0.5), Double.fromInt(df2)),
								new Double(1.0)).cloneDouble()),
						Double.opDivision(ap.f(
								Double.opSubtraction(new Double(1.0), Double.opDivision(Double.fromInt(df2),
										Double.opAddition(Double.fromInt(df2), Double.opMultiply(Double.fromInt(df1), x)))).cloneDouble(),
								Double.opSubtraction(Double.opMultiply(new Double(0.5), Double.fromInt(df1)),
										new Double(1.0)).cloneDouble()),
								Double.opDivision(Double.opMultiply(gamma, Double.fromInt(df2)), Double.fromInt(df1))));
	}

	public static Double fUpperTail(final Double x, final Int32 df1, final Int32 df2) {
		// 1 minus betaFraction at b = df2/(df2 + df1·x), with shapes df2/2 and df1/2. At x = 0, b
		// = 1 takes the endpoint case, so betaFraction gives 1 and the result is 0.
		return Double.opSubtraction(new Double(1.0), betaFraction(
				Double.opMultiply(new Double(0.5), Double.fromInt(df2)).cloneDouble(),
				Double.opMultiply(new Double(0.5), Double.fromInt(df1)).cloneDouble(),
				Double.opDivision(Double.fromInt(df2),
						Double.opAddition(Double.fromInt(df2),
								Double.opMultiply(Double.fromInt(df1), x))).cloneDouble()));
	}

	private static Double fUpperTailSeries(final Double x, final Int32 df1, final Int32 df2, final Double gamma) {
		// The brentSolve counterpart of fUpperTail, using the precomputed gamma; DelegateF reaches
		// it through evaluateFUpperTail.
		return Double.opSubtraction(
				new Double(1.0),
				brentSolve(
						Double.opMultiply(new Double(0.5), Double.fromInt(df2)).cloneDouble(),
						Double.opMultiply(new Double(0.5), Double.fromInt(df1)).cloneDouble(),
						Double.opDivision(Double
								.fromInt(df2), Double.opAddition(Double.fromInt(df2),
								Double.opMultiply(Double.fromInt(df1), x))).cloneDouble(),
						gamma.cloneDouble()));
	}

	public static Double gammaCdf(final Double x, final Int32 df) {
		// Passes ap.i of gammaLanczos(df/2), not the raw value. DelegateChiSquare builds the same
		// form for its derivative.
		return gammaCdfSeries(x.cloneDouble(), df.copy(), ap.i(gammaLanczos(Double.opMultiply(new Double(0.5),
				Double.fromInt(df)).cloneDouble()).cloneDouble()).cloneDouble());
	}

	private static Double gammaCdfSeries(final Double x, final Int32 df, final Double gamma) {
		// ap.f(x, df/2 − 1)·ap.i(Double.K(0.5)·x), divided by ap.f(2, df/2)·gamma. For df = 2 the
		// first exponent is 0.
		return Double.opDivision(
				Double.opMultiply(
						ap.f(x.cloneDouble(), Double.opSubtraction(
								Double.opMultiply(new Double(0.5),
										Double.fromInt(df)), new Double(1.0)).cloneDouble()),
						ap.i(Double.opMultiply(Double.K(new Double(0.5)), x).cloneDouble())),
				Double.opMultiply(ap.f(new Double(2.0),
						Double.opMultiply(Double.fromInt(df), new Double(0.5)).cloneDouble()), gamma));
	}

	public static Double gammaUpperTail(final Double x, final Int32 df) {
		// Unlike gammaCdf, passes the raw gammaLanczos(df/2), which incompleteBeta uses as b in
		// its prefactor.
		return gammaUpperTailSeries(x.cloneDouble(), df.copy(), gammaLanczos(
				Double.opMultiply(Double.fromInt(df), new Double(0.5)).cloneDouble()).cloneDouble());
	}

	private static Double gammaUpperTailSeries(final Double x, final Int32 df, final Double gamma) {
		// The argument order shifts here: df/2 becomes incompleteBeta's x, and half the statistic
		// becomes its a.
		return incompleteBeta(Double.opMultiply(Double.fromInt(df), new Double(0.5)).cloneDouble(),
				Double.opMultiply(x, new Double(0.5)).cloneDouble(), gamma.cloneDouble());
	}

	// Newton-Raphson search safeguarded by bisection; the delegate supplies the function value and its derivative.
	private static Double findRoot(final EvaluateDelegate function, final Double low, final Double high,
			final Double tolerance) {
		new Int32(0);
		final Double derivative = new Double(0.0);
		final Double step = new Double(0.0);
		final Double previousStep = new Double(0.0);
		final Double value = new Double(0.0);
		final Double highValue = new Double(0.0);
		final Double lowValue = new Double(0.0);
		final Double previousRoot = new Double(0.0);
		final Double upper = new Double(0.0);
		final Double lower = new Double(0.0);
		Double root = new Double(0.0);
		// Args keeps the value and derivative objects it is given, so Evaluate's results land in
		// findRoot's own locals, which are shared across every evaluation.
		final EvaluateDelegate.Args lowArgs = new EvaluateDelegate.Args(low, lowValue, derivative);
		function.invoke(lowArgs);
		lowValue.set(lowArgs.value);
		derivative.set(lowArgs.derivative);
		final EvaluateDelegate.Args highArgs = new EvaluateDelegate.Args(high, highValue, derivative);
		function.invoke(highArgs);
		highValue.set(highArgs.value);
		derivative.set(highArgs.derivative);
		// Continues only if the endpoint values are not both positive and not both negative;
		// otherwise the outer NaN is returned. Values −0.3 and 0.4 continue, while 0.2 and 0.5
		// give NaN.
		if (!new Boolean(Double.greaterThan(lowValue, new Double(0.0)).mValue
				&& Double.greaterThan(highValue, new Double(0.0)).mValue).mValue
				&& !new Boolean(Double.lessThan(lowValue, new Double(0.0)).mValue
				&& Double.lessThan(highValue, new Double(0.0)).mValue).mValue) {
			// An endpoint whose value is exactly 0 is returned before any iteration.
			if (Double.equal(lowValue, new Double(0.0)).mValue) {
				return low;
			}
			if (Double.equal(highValue, new Double(0.0)).mValue) {
				return high;
			}
			// lower takes the endpoint with the negative value, so the bracket is oriented whether
			// the function rises or falls across it.
			if (Double.lessThan(lowValue, new Double(0.0)).mValue) {
				lower.set(low);
				upper.set(high);
			} else {
				upper.set(low);
				lower.set(high);
			}
			// The search starts at the midpoint, with ap.c of the bracket width as both step
			// histories. For low = 0 and high = 250 the first root is 125.
			root.set(Double.opMultiply(new Double(0.5), Double.opAddition(low, high)));
			previousStep.set(ap.c(Double.opSubtraction(high, low).cloneDouble()));
			step.set(previousStep);
			final EvaluateDelegate.Args rootArgs = new EvaluateDelegate.Args(root, value, derivative);
			function.invoke(rootArgs);
			value.set(rootArgs.value);
			derivative.set(rootArgs.derivative);
			final Int32 i = new Int32(1);
			while (Int32.lessOrEqual(i, StatisticalDistributions.maxIterationsInt).mValue) {
				// Takes the Newton step value/derivative only when [(root − upper)·derivative −
				// value]·[(root − lower)·derivative − value] is not positive and ap.c(2·value)
				// does not exceed ap.c(previousStep·derivative). Otherwise it bisects.
				if (!Double.greaterThan(Double.opMultiply(Double.opSubtraction(Double.opMultiply(Double.opSubtraction(root, upper), derivative), value),
						Double.opSubtraction(Double.opMultiply(Double.opSubtraction(root, lower), derivative), value)), new Double(0.0)).mValue
						&& !Double.greaterThan(ap.c(Double.opMultiply(new Double(2.0), value).cloneDouble()),
								ap.c(Double.opMultiply(previousStep, derivative).cloneDouble())).mValue) {
					previousStep.set(step);
					step.set(Double.opDivision(value, derivative));
					previousRoot.set(root);
					root = Double.opSubtraction(root, step);
					// A root the step no longer moves is returned as is.
					if (Double.equal(previousRoot, root).mValue) {
						return root;
					}
				} else {
					previousStep.set(step);
					// Bisection places root at the middle of [lower, upper]. If that equals lower,
					// the bracket cannot shrink further.
					step.set(Double.opMultiply(new Double(0.5), Double.opSubtraction(upper, lower)));
					root.set(Double.opAddition(lower, step));
					if (Double.equal(lower, root).mValue) {
						return root;
					}
				}
				// Returns once ap.c of the latest step is below tolerance, before spending another
				// evaluation.
				if (Double.lessThan(ap.c(step.cloneDouble()), tolerance).mValue) {
					return root;
				}
				final EvaluateDelegate.Args stepArgs = new EvaluateDelegate.Args(root, value, derivative);
				function.invoke(stepArgs);
				value.set(stepArgs.value);
				derivative.set(stepArgs.derivative);
				// A negative value replaces lower and any other value replaces upper, which keeps
				// the sign convention set before the loop.
				if (Double.lessThan(value, new Double(0.0)).mValue) {
					lower.set(root);
				} else {
					upper.set(root);
				}
				Int32.increment(i);
			}
			// NaN after maxIterations passes without meeting the tolerance.
			return Double.NaN;
		}
		return Double.NaN;
	}

	/**
	 * Searches the bracket from −100 to 100 for the zero of normalCdf minus probability, with
	 * normalPdf as the slope.
	 */
	public static Double normalQuantile(final Double probability) {
		final DelegateNormal normal = new DelegateNormal(probability.cloneDouble());
		return findRoot(new EvaluateDelegate(normal, new com.belnevo.sfxnet.System.String("Evaluate")),
				Double.fromInt(Int32.opUnaryNegation(new Int32(100)).copy()),
				new Double(100.0), StatisticalDistributions.epsilonBoxed.cloneDouble());
	}

	/**
	 * betaFunction(0.5, df/2) is computed once here, and DelegateT reuses it for both the value
	 * and the derivative on every findRoot step.
	 */
	public static Double tQuantile(final Double px, final Int32 df) {
		return tQuantileSearch(px.cloneDouble(), df.copy(), betaFunction(new Double(0.5),
				Double.opMultiply(new Double(0.5), Double.fromInt(df)).cloneDouble()).cloneDouble());
	}

	/**
	 * The bracket is [0, 10·df²]; df = 5 gives [0, 250].
	 */
	private static Double tQuantileSearch(final Double px, final Int32 df, final Double beta) {
		final DelegateT t = new DelegateT(df.copy(), px.cloneDouble(), beta.cloneDouble());
		return findRoot(new EvaluateDelegate(t, new com.belnevo.sfxnet.System.String("Evaluate")),
				new Double(0.0),
				Double.opMultiply(Double.opMultiply(Double.fromInt(df), new Double(10.0)), Double.fromInt(df)).cloneDouble(),
				StatisticalDistributions.epsilonBoxed.cloneDouble());
	}

	public static Double fQuantile(final Double px, final Int32 df1, final Int32 df2) {
		// betaFunction(df1/2, df2/2) is computed once and shared by both sides of every DelegateF
		// evaluation.
		return fQuantileSearch(px.cloneDouble(), df1.copy(), df2.copy(), betaFunction(
				Double.opMultiply(new Double(0.5), Double.fromInt(df1)).cloneDouble(),
				Double.opMultiply(new Double(0.5), Double.fromInt(df2)).cloneDouble()).cloneDouble());
	}

	/**
	 * The upper end of the bracket is ap.f(10·df1/df2, 2); df1 = 4 and df2 = 8 give ap.f(5, 2).
	 */
	private static Double fQuantileSearch(final Double px, final Int32 df1, final Int32 df2, final Double beta) {
		final DelegateF f = new DelegateF(df1.copy(), df2.copy(), px.cloneDouble(), beta.cloneDouble());
		return findRoot(new EvaluateDelegate(f, new com.belnevo.sfxnet.System.String("Evaluate")),
				new Double(0.0),
				ap.f(Double.opDivision(Double.opMultiply(Double.fromInt(df1), new Double(10.0)), Double.fromInt(df2)).cloneDouble(),
						new Double(2.0)).cloneDouble(),
				StatisticalDistributions.epsilonBoxed.cloneDouble());
	}

	/**
	 * Passes the raw gammaLanczos(df/2); DelegateChiSquare derives the ap.i form itself for the
	 * derivative side.
	 */
	public static Double chiSquareQuantile(final Double px, final Int32 df) {
		return chiSquareQuantileSearch(px.cloneDouble(), df.copy(),
				gammaLanczos(Double.opMultiply(new Double(0.5), Double.fromInt(df)).cloneDouble()).cloneDouble());
	}

	/**
	 * The bracket is [0, 10·df²], so df = 3 searches [0, 90].
	 */
	private static Double chiSquareQuantileSearch(final Double px, final Int32 df, final Double logGamma) {
		final DelegateChiSquare square = new DelegateChiSquare(df.copy(), px.cloneDouble(), logGamma.cloneDouble());
		return findRoot(new EvaluateDelegate(square, new com.belnevo.sfxnet.System.String("Evaluate")),
				new Double(0.0),
				Double.opMultiply(Double.opMultiply(Double.fromInt(df), new Double(10.0)), Double.fromInt(df)).cloneDouble(),
				StatisticalDistributions.epsilonBoxed.cloneDouble());
	}

	/**
	 * Returns the gammaLanczos value directly, without applying ap.i.
	 */
	public static Double gammaValue(final Double x) {
		return gammaLanczos(x.cloneDouble());
	}

	public static Double betaValue(final Double x, final Double a) {
		return betaFunction(x.cloneDouble(), a.cloneDouble());
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Statistical();
	}

	/**
	 * This method and the five below are the public entry points that the Delegate* classes call
	 * from Evaluate. Unlike the other public methods, they forward their arguments without
	 * cloneDouble.
	 */
	public static Double evaluateTUpperTail(final Double x, final Int32 df, final Double beta) {
		return tUpperTailSeries(x, df, beta);
	}

	public static Double evaluateTCdf(final Double x, final Int32 df, final Double beta) {
		return tCdfSeries(x, df, beta);
	}

	public static Double evaluateFUpperTail(final Double x, final Int32 df1, final Int32 df2, final Double beta) {
		return fUpperTailSeries(x, df1, df2, beta);
	}

	public static Double evaluateFCdf(final Double x, final Int32 df1, final Int32 df2, final Double beta) {
		return fCdfSeries(x, df1, df2, beta);
	}

	/**
	 * DelegateChiSquare passes its raw logGamma here and its ap.i form to evaluateGammaCdf,
	 * matching gammaUpperTail and gammaCdf.
	 */
	public static Double evaluateGammaUpperTail(final Double x, final Int32 df, final Double gamma) {
		return gammaUpperTailSeries(x, df, gamma);
	}

	public static Double evaluateGammaCdf(final Double x, final Int32 df, final Double gamma) {
		return gammaCdfSeries(x, df, gamma);
	}

	/**
	 * Holds the constants for one chi-square search. Evaluate sets args.value to the upper-tail
	 * result minus target and args.derivative to the gammaCdfSeries result, both at args.point.
	 */
	private static class DelegateChiSquare extends com.belnevo.sfxnet.System.Object {
		private Int32 degreesOfFreedom = new Int32(0);
		private Double target = new Double(0.0);
		private Double gamma = new Double(0.0);
		private Double logGamma = new Double(0.0);

		public DelegateChiSquare(final Int32 df, final Double px, final Double logGammaValue) {
			degreesOfFreedom.assign(df);
			target.set(px);
			// gamma is ap.i(logGammaValue), the form gammaCdf passes to gammaCdfSeries; logGamma
			// keeps the raw value for incompleteBeta.
			gamma.set(ap.i(logGammaValue.cloneDouble()));
			logGamma.set(logGammaValue);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			args.value.set(Double.opSubtraction(StatisticalDistributions.evaluateGammaUpperTail(args.point.cloneDouble(), degreesOfFreedom.copy(), logGamma.cloneDouble()), target));
			args.derivative.set(StatisticalDistributions.evaluateGammaCdf(args.point.cloneDouble(), degreesOfFreedom.copy(), gamma.cloneDouble()));
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			// Copies every field from another DelegateChiSquare after super.a. An argument of any
			// other type fails at the cast with ClassCastException.
			super.a((DelegateChiSquare) object);
			degreesOfFreedom.assign(((DelegateChiSquare) object).degreesOfFreedom);
			target.set(((DelegateChiSquare) object).target);
			gamma.set(((DelegateChiSquare) object).gamma);
			logGamma.set(((DelegateChiSquare) object).logGamma);
			return this;
		}

		@Override
		public void gk() {
			super.gk();
			resetFields();
		}

		/**
		 * Assigns newly constructed default Int32 and Double objects instead of calling set, so
		 * the values from the constructor are gone after gk.
		 */
		public void resetFields() {
			degreesOfFreedom = new Int32();
			target = new Double();
			gamma = new Double();
			logGamma = new Double();
		}

		public static class Args {
			public Double point = new Double(0.0);
			public Double value = new Double(0.0);
			public Double derivative = new Double(0.0);

			public Args(final Double point, final Double value, final Double derivative) {
				this.point.set(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	/**
	 * Holds the constants for one F search. Evaluate sets args.value to evaluateFUpperTail minus
	 * target and args.derivative to evaluateFCdf, with both using the same beta.
	 */
	private static class DelegateF extends com.belnevo.sfxnet.System.Object {
		private Int32 numeratorDegrees = new Int32(0);
		private Int32 denominatorDegrees = new Int32(0);
		private Double target = new Double(0.0);
		private Double beta = new Double(0.0);

		public DelegateF(final Int32 df1, final Int32 df2, final Double px, final Double betaValue) {
			numeratorDegrees.assign(df1);
			denominatorDegrees.assign(df2);
			target.set(px);
			beta.set(betaValue);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			args.value.set(Double.opSubtraction(StatisticalDistributions.evaluateFUpperTail(args.point.cloneDouble(), numeratorDegrees.copy(), denominatorDegrees.copy(), beta.cloneDouble()), target));
			args.derivative.set(StatisticalDistributions.evaluateFCdf(args.point.cloneDouble(), numeratorDegrees.copy(), denominatorDegrees.copy(), beta.cloneDouble()));
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			// Copies all four fields from another DelegateF after super.a; any other type fails at
			// the cast.
			super.a((DelegateF) object);
			numeratorDegrees.assign(((DelegateF) object).numeratorDegrees);
			denominatorDegrees.assign(((DelegateF) object).denominatorDegrees);
			target.set(((DelegateF) object).target);
			beta.set(((DelegateF) object).beta);
			return this;
		}

		@Override
		public void gk() {
			super.gk();
			resetFields();
		}

		public void resetFields() {
			numeratorDegrees = new Int32();
			denominatorDegrees = new Int32();
			target = new Double();
			beta = new Double();
		}

		public static class Args {
			public Double point = new Double(0.0);
			public Double value = new Double(0.0);
			public Double derivative = new Double(0.0);

			public Args(final Double point, final Double value, final Double derivative) {
				this.point.set(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	/**
	 * Holds the constants for one t search. value is evaluateTUpperTail minus target, and
	 * derivative is evaluateTCdf, both sharing the betaFunction(0.5, df/2) value.
	 */
	private static class DelegateT extends com.belnevo.sfxnet.System.Object {
		private Int32 degreesOfFreedom = new Int32(0);
		private Double target = new Double(0.0);
		private Double beta = new Double(0.0);

		public DelegateT(final Int32 df, final Double px, final Double betaValue) {
			degreesOfFreedom.assign(df);
			target.set(px);
			beta.set(betaValue);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			args.value.set(Double.opSubtraction(StatisticalDistributions.evaluateTUpperTail(args.point.cloneDouble(), degreesOfFreedom.copy(), beta.cloneDouble()), target));
			args.derivative.set(StatisticalDistributions.evaluateTCdf(args.point.cloneDouble(), degreesOfFreedom.copy(), beta.cloneDouble()));
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			// Copies all three fields from another DelegateT after super.a; any other type fails
			// at the cast.
			super.a((DelegateT) object);
			degreesOfFreedom.assign(((DelegateT) object).degreesOfFreedom);
			target.set(((DelegateT) object).target);
			beta.set(((DelegateT) object).beta);
			return this;
		}

		@Override
		public void gk() {
			super.gk();
			resetFields();
		}

		public void resetFields() {
			degreesOfFreedom = new Int32();
			target = new Double();
			beta = new Double();
		}

		public static class Args {
			public Double point = new Double(0.0);
			public Double value = new Double(0.0);
			public Double derivative = new Double(0.0);

			public Args(final Double point, final Double value, final Double derivative) {
				this.point.set(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	/**
	 * Stores only target, because normalCdf and normalPdf take no precomputed constant.
	 */
	private static class DelegateNormal extends com.belnevo.sfxnet.System.Object {
		private Double target = new Double(0.0);

		public DelegateNormal(final Double px) {
			target.set(px);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			// normalCdf receives args.point.cloneDouble() rather than args.point, since normalCdf
			// writes into a negative argument.
			args.value.set(Double.opSubtraction(StatisticalDistributions.normalCdf(args.point.cloneDouble()), target));
			args.derivative.set(StatisticalDistributions.normalPdf(args.point.cloneDouble()));
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			super.a((DelegateNormal) object);
			target.set(((DelegateNormal) object).target);
			return this;
		}

		@Override
		public void gk() {
			super.gk();
			resetFields();
		}

		public void resetFields() {
			target = new Double();
		}

		public static class Args {
			public Double point = new Double(0.0);
			public Double value = new Double(0.0);
			public Double derivative = new Double(0.0);

			public Args(final Double point, final Double value, final Double derivative) {
				this.point.set(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	/**
	 * Binds a target object and a method name to the parameter list {EvaluateDelegate.Args}, which
	 * matches the Evaluate methods of the Delegate* classes. findRoot calls it through invoke,
	 * which forwards to dynamicInvoke and declares TargetInvocationException.
	 */
	private static class EvaluateDelegate extends MethodDelegate {
		protected EvaluateDelegate(final EvaluateDelegate other) {
			super(other);
		}

		public EvaluateDelegate(final Object target, final com.belnevo.sfxnet.System.String methodName) {
			// Inside this class, Args resolves to EvaluateDelegate.Args, not to the nested Args of
			// the target classes.
			super(target, methodName.mValue, new Class[] { Args.class });
		}

		public EvaluateDelegate(final com.belnevo.sfxnet.System.String typeName,
				final com.belnevo.sfxnet.System.String methodName) {
			super(typeName.mValue, methodName.mValue, new Class[] { Args.class });
		}

		public void invoke(final Object... args) throws TargetInvocationException {
			dynamicInvoke(args);
		}

		public com.belnevo.sfxnet.System.Object copy() {
			// Builds a new delegate through the protected constructor, which passes this on to
			// super(other).
			return new EvaluateDelegate(this);
		}

		/**
		 * Carries one evaluation. point is set into its own object, while value and derivative
		 * keep the caller's objects, so the delegate's results reach the caller with no copy back.
		 */
		public static class Args {
			public Double point = new Double(0.0);
			public Double value = new Double(0.0);
			public Double derivative = new Double(0.0);

			public Args(final Double point, final Double value, final Double derivative) {
				this.point.set(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}
}
