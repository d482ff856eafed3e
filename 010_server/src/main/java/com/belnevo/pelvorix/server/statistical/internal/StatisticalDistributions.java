package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.aa;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.nu;

/**
 * Statistical distribution functions and their quantiles. Quantiles are found by findRoot using
 * the matching tail function and its density.
 */
public class StatisticalDistributions extends com.belnevo.sfxnet.System.Object {

	/**
	 * This is the floor applied in the continued-fraction loops whenever a running term gets
	 * smaller than it.
	 */
	private static final double tinyValue = 1.0E-30;

	private static final Double tiny = new Double(tinyValue);

	/**
	 * This caps every series loop and every root search. Running out of iterations is reported as
	 * Double.zf, not an error.
	 */
	private static final int maxIterations = 100;

	private static final Int32 maxIterationsInt = new Int32(maxIterations);

	/**
	 * This is the convergence target for the series and the default tolerance for every findRoot
	 * call.
	 */
	private static final double epsilon = 3.0E-8;

	private static final Double epsilonBoxed = new Double(epsilon);

	/**
	 * This field is public and not final, and normalPdf reads it on every call. Reassigning it
	 * changes every density value and the derivative that normalQuantile feeds to findRoot.
	 */
	public static Double normalFactor = new Double(0.0);

	private static Double[] lanczosCoefficients;

	static {
		StatisticalDistributions.lanczosCoefficients = null;
		StatisticalDistributions.normalFactor.I(ap.p(Double.m(new Double(2.0), ap.aL).tO()));
		// There are six coefficients. gammaLanczos indexes this array directly, so its loop bound
		// must stay within these entries. The static block runs before any static method, so the
		// array is set before first use.
		StatisticalDistributions.lanczosCoefficients = new Double[] { new Double(76.1801), Double.K(new Double(86.5053)), new Double(24.0141), Double.K(new Double(1.23174)), new Double(0.00120865), Double.K(new Double(5.39524E-6)) };
	}

	// Natural logarithm of the gamma function (Lanczos approximation).
	private static Double gammaLanczos(final Double x) {
		final Double t1 = new Double(0.0);
		final Double t2 = new Double(0.0);
		final Double t3 = new Double(0.0);
		new Double(0.0);
		new Int32(0);
		t1.I(x);
		t2.I(t1);
		t3.I(Double.g(t1, new Double(5.5)));
		final Double t5 = Double.i(t3, Double.m(Double.g(t1, new Double(0.5)), ap.k(t3.tO())));
		Double t6 = new Double(1.0);
		final Int32 i = new Int32(0);
		while (Int32.F(i, new Int32(5)).mValue) {
			t6 = Double.g(t6, Double.k(StatisticalDistributions.lanczosCoefficients[i.mValue], Double.preIncrement(t2)));
			Int32.bL(i);
		}
		return Double.g(Double.K(t5), ap.k(Double.k(Double.m(new Double(2.50663), t6), t1).tO()));
	}

	/**
	 * A Double.zf result covers both the guarded inputs and a continued fraction that did not
	 * converge.
	 */
	private static Double incompleteBeta(final Double x, final Double a, final Double b) {
		if (Double.C(a, new Double(0.0)).mValue
				|| Double.D(x, new Double(0.0)).mValue) {
			return Double.zf;
		}
		if (Double.C(a, Double.g(x, new Double(1.0))).mValue) {
			return betaContinuedFraction(x.tO(), a.tO(), b.tO());
		}
		return Double.i(new Double(1.0), betaContinuedFractionAlt(x.tO(), a.tO(), b.tO()));
	}

	private static Double betaContinuedFraction(final Double x, final Double a, final Double b) {
		Double t3 = new Double(0.0);
		Double t4 = new Double(0.0);
		final Double t5 = new Double(0.0);
		new Int32(0);
		final Double t6 = b.tO();
		if (Double.D(a, new Double(0.0)).mValue) {
			return new Double(0.0);
		}
		t5.I(x);
		t3.I(Double.k(new Double(1.0), x));
		t4.I(t3);
		final Int32 i = new Int32(1);
		while (Int32.F(i, StatisticalDistributions.maxIterationsInt).mValue) {
			Double.N(t5);
			t4 = Double.m(t4, Double.k(a, t5));
			t3 = Double.g(t3, t4);
			if (Double.C(ap.c(t4.tO()), Double.m(ap.c(t3.tO()), StatisticalDistributions.epsilonBoxed)).mValue) {
				return Double.m(
						t3,
						ap.i(Double.i(
								Double.g(Double.K(a),
										Double.m(x, ap.k(a.tO()))), t6).tO()));
			}
			Int32.bL(i);
		}
		// Falling out of the loop without meeting epsilon returns Double.zf, not an exception.
		return Double.zf;
	}

	private static Double betaContinuedFractionAlt(final Double x, final Double a, final Double b) {
		new Int32(0);
		final Double t3 = new Double(0.0);
		Double t4 = new Double(0.0);
		final Double t5 = new Double(0.0);
		final Double t6 = new Double(0.0);
		final Double t7 = new Double(0.0);
		Double t8 = new Double(0.0);
		final Double t9 = b.tO();
		t4.I(Double.i(Double.g(a, new Double(1.0)), x));
		t5.I(Double.k(new Double(1.0), StatisticalDistributions.tiny));
		t6.I(Double.k(new Double(1.0), t4));
		t8.I(t6);
		final Int32 i = new Int32(1);
		while (Int32.F(i, StatisticalDistributions.maxIterationsInt).mValue) {
			t3.I(Double.m(Double.di(Int32.bI(i)), Double.i(Double.di(i), x)));
			t4 = Double.g(t4, new Double(2.0));
			t6.I(Double.g(Double.m(t3, t6), t4));
			if (Double.C(ap.c(t6.tO()),
					StatisticalDistributions.tiny).mValue) {
				t6.I(StatisticalDistributions.tiny);
			}
			t5.I(Double.g(t4, Double.k(t3, t5)));
			if (Double.C(ap.c(t5.tO()),
					StatisticalDistributions.tiny).mValue) {
				t5.I(StatisticalDistributions.tiny);
			}
			t6.I(Double.k(new Double(1.0), t6));
			t7.I(Double.m(t6, t5));
			t8 = Double.m(t8, t7);
			if (Double.C(ap.c(Double.i(t7, new Double(1.0)).tO()),
					StatisticalDistributions.epsilonBoxed).mValue) {
				break;
			}
			Int32.bL(i);
		}
		// Reaching the cap means the break never fired, so the partial product is discarded.
		if (Int32.C(i, StatisticalDistributions.maxIterationsInt).mValue) {
			return Double.zf;
		}
		return Double.m(
				ap.i(Double.i(
						Double.g(Double.K(a),
								Double.m(x, ap.k(a.tO()))), t9).tO()),
				t8);
	}

	/**
	 * This has the same structure as brentSolve, except that the gamma-based prefactor is computed
	 * here from three gammaLanczos calls. A change to either branch logic has to be made in both.
	 */
	private static Double betaFraction(final Double x, final Double a, final Double b) {
		// A b outside the range bounded by 0 and 1 returns Double.zf. The two boundary values
		// return a constant directly, picked by the same test that selects the branch below, so
		// the general formula never receives them.
		if (Double.C(b, new Double(0.0)).mValue
				|| Double.A(b, new Double(1.0)).mValue) {
			return Double.zf;
		}
		if (Double.z(b, new Double(0.0)).mValue
				|| Double.z(b, new Double(1.0)).mValue) {
			if (Double.C(b, Double.k(Double.g(x, new Double(1.0)), Double.g(Double.g(x, a),
					new Double(2.0)))).mValue) {
				return new Double(0.0);
			}
			return new Double(1.0);
		}
		final Double t3 = ap.i(Double.g(Double.g(
				Double.i(Double.i(gammaLanczos(Double.g(x, a).tO()), gammaLanczos(x.tO())), gammaLanczos(a.tO())),
				Double.m(x, ap.k(b.tO()))), Double.m(a, ap.k(Double.i(new Double(1.0), b)
						.tO()))).tO()).tO();
		// The test chooses which argument order the series is run with, so it is evaluated on the
		// side where it converges.
		if (Double.C(b, Double.k(Double.g(x, new Double(1.0)),
				Double.g(Double.g(x, a), new Double(2.0)))).mValue) {
			return Double.k(Double.m(t3, hypergeometricSeries(x.tO(), a.tO(), b.tO())), x);
		}
		return Double.i(
				new Double(1.0),
				Double.k(Double.m(t3, hypergeometricSeries(a.tO(), x.tO(), Double.i(new Double(1.0), b).tO())), a));
	}

	/**
	 * This is the same as betaFraction, but the prefactor comes from c rather than from
	 * gammaLanczos. Quantile searches can therefore pass a value computed once per search.
	 */
	private static Double brentSolve(final Double x, final Double a, final Double b, final Double c) {
		if (Double.C(b, new Double(0.0)).mValue
				|| Double.A(b, new Double(1.0)).mValue) {
			return Double.zf;
		}
		if (Double.z(b, new Double(0.0)).mValue
				|| Double.z(b, new Double(1.0)).mValue) {
			if (Double.C(b, Double.k(Double.g(x, new Double(1.0)), Double.g(Double.g(x, a),
					new Double(2.0)))).mValue) {
				return new Double(0.0);
			}
			return new Double(1.0);
		}
		final Double t4 = Double.k(
				ap.i(Double.g(Double.m(x, ap.k(b.tO())), Double.m(a, ap.k(Double.i(new Double(
						1.0), b).tO()))).tO()), c).tO();
		if (Double.C(b, Double.k(Double.g(x, new Double(1.0)),
				Double.g(Double.g(x, a), new Double(2.0)))).mValue) {
			return Double.k(Double.m(t4, hypergeometricSeries(x.tO(), a.tO(), b.tO())), x);
		}
		return Double.i(
				new Double(1.0),
				Double.k(Double.m(t4, hypergeometricSeries(a.tO(), x.tO(), Double.i(new Double(1.0), b).tO())), a));
	}

	private static Double betaFunction(final Double x, final Double a) {
		return ap.i(Double.i(Double.g(gammaLanczos(a.tO()), gammaLanczos(x.tO())),
				gammaLanczos(Double.g(x, a).tO())).tO());
	}

	/**
	 * Each pass applies two coefficient updates, each followed by the same tiny floor on t5 and
	 * t11. This keeps both running terms away from the magnitude of zero in later steps.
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
		t8.I(Double.g(x, a));
		t10.I(Double.g(x, new Double(1.0)));
		t9.I(Double.i(x, new Double(1.0)));
		final Double t11 = new Double(1.0);
		t5.I(Double.i(new Double(1.0), Double.k(Double.m(t8, b), t10)));
		// The floor is applied to the first denominator too, before the loop starts.
		if (Double.C(ap.c(t5.tO()), StatisticalDistributions.tiny).mValue) {
			t5.I(StatisticalDistributions.tiny);
		}
		t5.I(Double.k(new Double(1.0), t5));
		t12.I(t5);
		final Int32 k = new Int32(1);
		while (Int32.F(k, StatisticalDistributions.maxIterationsInt).mValue) {
			i.bF(Int32.o(new Int32(2), k));
			t3.I(Double
					.k(Double.m(
							Double.m(Double.di(k), Double.i(a, Double.di(k))), b),
							Double.m(
									Double.g(t9, Double.di(i)),
									Double.g(x, Double.di(i)))));
			t5.I(Double.g(new Double(1.0), Double.m(t3, t5)));
			if (Double.C(ap.c(t5.tO()), StatisticalDistributions.tiny).mValue) {
				t5.I(StatisticalDistributions.tiny);
			}
			t11.I(Double.g(new Double(1.0), Double.k(t3, t11)));
			if (Double.C(ap.c(t11.tO()), StatisticalDistributions.tiny).mValue) {
				t11.I(StatisticalDistributions.tiny);
			}
			t5.I(Double.k(new Double(1.0), t5));
			final Double t13 = Double.m(t12, Double.m(t5, t11));
			t3.I(Double.k(
					Double.m(
							Double.m(Double.K(Double.g(x, Double.di(k))), Double.g(t8,
									Double.di(k))),
							b),
					Double.m(Double.g(x, Double.di(i)),
							Double.g(t10, Double.di(i)))));
			t5.I(Double.g(new Double(1.0), Double.m(t3, t5)));
			if (Double.C(ap.c(t5.tO()), StatisticalDistributions.tiny).mValue) {
				t5.I(StatisticalDistributions.tiny);
			}
			t11.I(Double.g(new Double(1.0), Double.k(t3, t11)));
			if (Double.C(ap.c(t11.tO()), StatisticalDistributions.tiny).mValue) {
				t11.I(StatisticalDistributions.tiny);
			}
			t5.I(Double.k(new Double(1.0), t5));
			t6.I(Double.m(t5, t11));
			t12 = Double.m(t13, t6);
			if (Double.C(ap.c(Double.i(t6, new Double(1.0)).tO()),
					StatisticalDistributions.epsilonBoxed).mValue) {
				break;
			}
			Int32.bL(k);
		}
		// When epsilon is not reached within maxIterations, the accumulated t12 is dropped and
		// Double.zf is returned.
		if (Int32.C(k, StatisticalDistributions.maxIterationsInt).mValue) {
			return Double.zf;
		}
		return t12;
	}

	public static Double normalPdf(final Double xVal) {
		return Double.k(
				ap.i(Double.k(Double.K(Double.m(xVal, xVal)), new Double(2.0)).tO()),
				StatisticalDistributions.normalFactor);
	}

	// Polynomial approximation; a negative argument is negated in place.
	public static Double normalCdf(final Double xVal) {
		new Boolean(false);
		Boolean boo;
		// The sign is recorded before xVal is overwritten, because the final branch needs the
		// original sign after the value has been replaced.
		if (Double.B(xVal, new Double(0.0)).mValue) {
			boo = new Boolean(true);
		} else {
			boo = new Boolean(false);
			xVal.I(Double.K(xVal));
		}
		final Double t1 = Double.k(xVal, new Double(1.41421));
		t1.I(Double.g(new Double(1.0), Double.m(t1, Double.g(new Double(0.0705231), Double.m(t1, Double.g(new Double(0.042282), Double.m(t1, Double.g(new Double(0.00927053), Double.m(t1, Double.g(new Double(0.000152014), Double.m(t1, Double.g(new Double(2.76567E-4), Double.m(t1, new Double(4.30638E-5))))))))))))));
		// Four successive squarings raise the polynomial to the 16th power.
		t1.I(Double.m(t1, t1));
		t1.I(Double.m(t1, t1));
		t1.I(Double.m(t1, t1));
		t1.I(Double.m(t1, t1));
		t1.I(Double.i(new Double(1.0), Double.k(new Double(1.0), t1)));
		if (boo.mValue) {
			return Double.k(Double.g(new Double(1.0), t1), new Double(2.0));
		}
		return Double.k(Double.i(new Double(1.0), t1),
				new Double(2.0));
	}

	public static Double tCdf(final Double x, final Int32 df) {
		return tCdfSeries(x.tO(), df.lx(), betaFunction(new Double(0.5),
				Double.m(new Double(0.5), Double.di(df)).tO()).tO());
	}

	private static Double tCdfSeries(final Double x, final Int32 df, final Double gamma) {
		return Double.k(
				ap.f(Double.g(new Double(1.0), Double.k(Double.m(x, x), Double.di(df)))
						.tO(),
						Double.K(Double.m(new Double(0.5),
								Double.di(Int32.i(df, new Int32(1))))).tO()),
				Double.m(gamma,
						ap.f(Double.di(df.lx()), new Double(0.5))));
	}

	public static Double tUpperTail(final Double x, final Int32 df) {
		final Double t1 = betaFraction(
				Double.m(new Double(0.5), Double.di(df)).tO(),
				new Double(0.5),
				Double.k(Double.di(df), Double.g(Double.di(df), Double.m(x, x)))
						.tO()).tO();
		if (Double.A(x, new Double(0.0)).mValue) {
			return Double.i(new Double(1.0), Double.k(t1, new Double(2.0)));
		}
		return Double.k(t1, new Double(2.0));
	}

	private static Double tUpperTailSeries(final Double x, final Int32 df, final Double gamma) {
		return Double
				.i(new Double(1.0),
						brentSolve(
								Double.m(new Double(0.5), Double.di(df)).tO(),
								new Double(0.5),
								Double.k(Double.di(
										df),
										Double.g(Double.di(df),
												Double.m(x, x))).tO(),
								gamma.tO()));
	}

	public static Double fCdf(final Double x, final Int32 df1, final Int32 df2) {
		return fCdfSeries(x.tO(), df1.lx(), df2.lx(), betaFunction(
				Double.m(new Double(0.5), Double.di(df1)).tO(),
				Double.m(new Double(0.5), Double.di(df2)).tO()).tO());
	}

	private static Double fCdfSeries(final Double x, final Int32 df1, final Int32 df2, final Double gamma) {
		return Double
				.m(ap.f(
						Double.k(Double.di(df2),
								Double.g(Double.di(df2), Double.m(x, Double.di(df1))))
								.tO(),
						Double.g(Double.m(new Double(0.5), Double.di(df2)),
								new Double(1.0)).tO()),
						Double.k(ap.f(
								Double.i(new Double(1.0), Double.k(Double.di(df2),
										Double.g(Double.di(df2), Double.m(Double.di(df1), x)))).tO(),
								Double.i(Double.m(new Double(0.5), Double.di(df1)),
										new Double(1.0)).tO()),
								Double.k(Double.m(gamma, Double.di(df2)), Double.di(df1))));
	}

	public static Double fUpperTail(final Double x, final Int32 df1, final Int32 df2) {
		return Double.i(new Double(1.0), betaFraction(
				Double.m(new Double(0.5), Double.di(df2)).tO(),
				Double.m(new Double(0.5), Double.di(df1)).tO(),
				Double.k(Double.di(df2),
						Double.g(Double.di(df2),
								Double.m(Double.di(df1), x))).tO()));
	}

	private static Double fUpperTailSeries(final Double x, final Int32 df1, final Int32 df2, final Double gamma) {
		return Double.i(
				new Double(1.0),
				brentSolve(
						Double.m(new Double(0.5), Double.di(df2)).tO(),
						Double.m(new Double(0.5), Double.di(df1)).tO(),
						Double.k(Double
								.di(df2), Double.g(Double.di(df2),
								Double.m(Double.di(df1), x))).tO(),
						gamma.tO()));
	}

	public static Double gammaCdf(final Double x, final Int32 df) {
		return gammaCdfSeries(x.tO(), df.lx(), ap.i(gammaLanczos(Double.m(new Double(0.5),
				Double.di(df)).tO()).tO()).tO());
	}

	private static Double gammaCdfSeries(final Double x, final Int32 df, final Double gamma) {
		return Double.k(
				Double.m(
						ap.f(x.tO(), Double.i(
								Double.m(new Double(0.5),
										Double.di(df)), new Double(1.0)).tO()),
						ap.i(Double.m(Double.K(new Double(0.5)), x).tO())),
				Double.m(ap.f(new Double(2.0),
						Double.m(Double.di(df), new Double(0.5)).tO()), gamma));
	}

	public static Double gammaUpperTail(final Double x, final Int32 df) {
		return gammaUpperTailSeries(x.tO(), df.lx(), gammaLanczos(
				Double.m(Double.di(df), new Double(0.5)).tO()).tO());
	}

	private static Double gammaUpperTailSeries(final Double x, final Int32 df, final Double gamma) {
		return incompleteBeta(Double.m(Double.di(df), new Double(0.5)).tO(),
				Double.m(x, new Double(0.5)).tO(), gamma.tO());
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
		final EvaluateDelegate.Args lowArgs = new EvaluateDelegate.Args(low, lowValue, derivative);
		function.invoke(lowArgs);
		lowValue.I(lowArgs.value);
		derivative.I(lowArgs.derivative);
		final EvaluateDelegate.Args highArgs = new EvaluateDelegate.Args(high, highValue, derivative);
		function.invoke(highArgs);
		highValue.I(highArgs.value);
		derivative.I(highArgs.derivative);
		// The search runs only when the values at low and high fail the same comparison against
		// zero. Both endpoints on one side do not bracket a root, and that case returns Double.zf
		// without iterating.
		if (!new Boolean(Double.A(lowValue, new Double(0.0)).mValue
				&& Double.A(highValue, new Double(0.0)).mValue).mValue
				&& !new Boolean(Double.C(lowValue, new Double(0.0)).mValue
				&& Double.C(highValue, new Double(0.0)).mValue).mValue) {
			// An endpoint that is already an exact root is returned as the caller's own object,
			// before any midpoint is evaluated.
			if (Double.z(lowValue, new Double(0.0)).mValue) {
				return low;
			}
			if (Double.z(highValue, new Double(0.0)).mValue) {
				return high;
			}
			// From here on, lower is the end whose function value passes Double.C against zero and
			// upper is the other end. The update after each evaluation keeps this orientation, so
			// the bracket never flips.
			if (Double.C(lowValue, new Double(0.0)).mValue) {
				lower.I(low);
				upper.I(high);
			} else {
				upper.I(low);
				lower.I(high);
			}
			root.I(Double.m(new Double(0.5), Double.g(low, high)));
			previousStep.I(ap.c(Double.i(high, low).tO()));
			step.I(previousStep);
			final EvaluateDelegate.Args rootArgs = new EvaluateDelegate.Args(root, value, derivative);
			function.invoke(rootArgs);
			value.I(rootArgs.value);
			derivative.I(rootArgs.derivative);
			final Int32 i = new Int32(1);
			while (Int32.F(i, StatisticalDistributions.maxIterationsInt).mValue) {
				// The Newton step is taken only if it stays inside the current bracket and the
				// function value is shrinking fast enough compared with the previous step.
				// Otherwise the code falls back to halving the bracket, so a flat or wrong
				// derivative cannot throw the root outside it.
				if (!Double.A(Double.m(Double.i(Double.m(Double.i(root, upper), derivative), value),
						Double.i(Double.m(Double.i(root, lower), derivative), value)), new Double(0.0)).mValue
						&& !Double.A(ap.c(Double.m(new Double(2.0), value).tO()),
								ap.c(Double.m(previousStep, derivative).tO())).mValue) {
					previousStep.I(step);
					step.I(Double.k(value, derivative));
					previousRoot.I(root);
					root = Double.i(root, step);
					// If the step left the root unchanged, further iterations cannot move it, so
					// it is returned as is.
					if (Double.z(previousRoot, root).mValue) {
						return root;
					}
				} else {
					previousStep.I(step);
					step.I(Double.m(new Double(0.5), Double.i(upper, lower)));
					root.I(Double.g(lower, step));
					// Bisection that no longer moves off lower has run out of precision, so the
					// current root is final.
					if (Double.z(lower, root).mValue) {
						return root;
					}
				}
				// The tolerance is absolute, on the size of the last step, not relative to the
				// root.
				if (Double.C(ap.c(step.tO()), tolerance).mValue) {
					return root;
				}
				final EvaluateDelegate.Args stepArgs = new EvaluateDelegate.Args(root, value, derivative);
				function.invoke(stepArgs);
				value.I(stepArgs.value);
				derivative.I(stepArgs.derivative);
				// Each new point replaces whichever bracket end has a value on the same side, so
				// the root stays between lower and upper.
				if (Double.C(value, new Double(0.0)).mValue) {
					lower.I(root);
				} else {
					upper.I(root);
				}
				Int32.bL(i);
			}
			// Exhausting maxIterations returns Double.zf. So does a failed bracket, so a caller
			// cannot tell either failure from a real root equal to that value.
			return Double.zf;
		}
		return Double.zf;
	}

	public static Double normalQuantile(final Double probability) {
		final DelegateNormal normal = new DelegateNormal(probability.tO());
		// The Delegate classes are bound through the method name string "Evaluate", not through a
		// compile-time reference, so renaming Evaluate is not caught by the compiler.
		return findRoot(new EvaluateDelegate(normal, new com.belnevo.sfxnet.System.String("Evaluate")),
				Double.di(Int32.bI(new Int32(100)).lx()),
				new Double(100.0), StatisticalDistributions.epsilonBoxed.tO());
	}

	public static Double tQuantile(final Double px, final Int32 df) {
		return tQuantileSearch(px.tO(), df.lx(), betaFunction(new Double(0.5),
				Double.m(new Double(0.5), Double.di(df)).tO()).tO());
	}

	/**
	 * The beta value is computed once per quantile request and stored in the delegate, so each
	 * findRoot evaluation reuses it instead of calling gammaLanczos again.
	 */
	private static Double tQuantileSearch(final Double px, final Int32 df, final Double beta) {
		final DelegateT t = new DelegateT(df.lx(), px.tO(), beta.tO());
		return findRoot(new EvaluateDelegate(t, new com.belnevo.sfxnet.System.String("Evaluate")),
				new Double(0.0),
				Double.m(Double.m(Double.di(df), new Double(10.0)), Double.di(df)).tO(),
				StatisticalDistributions.epsilonBoxed.tO());
	}

	public static Double fQuantile(final Double px, final Int32 df1, final Int32 df2) {
		return fQuantileSearch(px.tO(), df1.lx(), df2.lx(), betaFunction(
				Double.m(new Double(0.5), Double.di(df1)).tO(),
				Double.m(new Double(0.5), Double.di(df2)).tO()).tO());
	}

	private static Double fQuantileSearch(final Double px, final Int32 df1, final Int32 df2, final Double beta) {
		final DelegateF f = new DelegateF(df1.lx(), df2.lx(), px.tO(), beta.tO());
		return findRoot(new EvaluateDelegate(f, new com.belnevo.sfxnet.System.String("Evaluate")),
				new Double(0.0),
				ap.f(Double.k(Double.m(Double.di(df1), new Double(10.0)), Double.di(df2)).tO(),
						new Double(2.0)).tO(),
				StatisticalDistributions.epsilonBoxed.tO());
	}

	public static Double chiSquareQuantile(final Double px, final Int32 df) {
		return chiSquareQuantileSearch(px.tO(), df.lx(),
				gammaLanczos(Double.m(new Double(0.5), Double.di(df)).tO()).tO());
	}

	/**
	 * logGamma is the raw gammaLanczos result. The delegate derives the second form it needs for
	 * the derivative itself.
	 */
	private static Double chiSquareQuantileSearch(final Double px, final Int32 df, final Double logGamma) {
		final DelegateChiSquare square = new DelegateChiSquare(df.lx(), px.tO(), logGamma.tO());
		return findRoot(new EvaluateDelegate(square, new com.belnevo.sfxnet.System.String("Evaluate")),
				new Double(0.0),
				Double.m(Double.m(Double.di(df), new Double(10.0)), Double.di(df)).tO(),
				StatisticalDistributions.epsilonBoxed.tO());
	}

	public static Double gammaValue(final Double x) {
		return gammaLanczos(x.tO());
	}

	public static Double betaValue(final Double x, final Double a) {
		return betaFunction(x.tO(), a.tO());
	}

	/**
	 * A new assembly object is created on every call.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Statistical();
	}

	/**
	 * These public wrappers are what the Delegate classes' Evaluate methods call. They take the
	 * precomputed beta or gamma instead of recomputing it.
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

	public static Double evaluateGammaUpperTail(final Double x, final Int32 df, final Double gamma) {
		return gammaUpperTailSeries(x, df, gamma);
	}

	public static Double evaluateGammaCdf(final Double x, final Int32 df, final Double gamma) {
		return gammaCdfSeries(x, df, gamma);
	}

	private static class DelegateChiSquare extends com.belnevo.sfxnet.System.Object {
		private Int32 degreesOfFreedom = new Int32(0);
		private Double target = new Double(0.0);
		private Double gamma = new Double(0.0);
		private Double logGamma = new Double(0.0);

		public DelegateChiSquare(final Int32 df, final Double px, final Double logGammaValue) {
			degreesOfFreedom.bF(df);
			target.I(px);
			// Both forms are kept because Evaluate passes logGamma to the upper-tail function and
			// gamma to the CDF function, just as gammaUpperTail and gammaCdf prepare them.
			gamma.I(ap.i(logGammaValue.tO()));
			logGamma.I(logGammaValue);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			args.value.I(Double.i(StatisticalDistributions.evaluateGammaUpperTail(args.point.tO(), degreesOfFreedom.lx(), logGamma.tO()), target));
			args.derivative.I(StatisticalDistributions.evaluateGammaCdf(args.point.tO(), degreesOfFreedom.lx(), gamma.tO()));
		}

		/**
		 * Copies every field, including both gamma forms. A field added to this class must be
		 * added here and in resetFields as well.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			super.a((DelegateChiSquare) object);
			degreesOfFreedom.bF(((DelegateChiSquare) object).degreesOfFreedom);
			target.I(((DelegateChiSquare) object).target);
			gamma.I(((DelegateChiSquare) object).gamma);
			logGamma.I(((DelegateChiSquare) object).logGamma);
			return this;
		}

		@Override
		public void gk() {
			super.gk();
			resetFields();
		}

		/**
		 * Each field gets a new object instead of being mutated, so objects handed out earlier are
		 * left as they were.
		 */
		public void resetFields() {
			degreesOfFreedom = new Int32();
			target = new Double();
			gamma = new Double();
			logGamma = new Double();
		}

		/**
		 * value and derivative keep the caller's own objects, while point is held in an object
		 * created here. So writes through args.value reach the caller, but later changes to the
		 * caller's point do not reach this Args.
		 */
		public static class Args {
			public Double point = new Double(0.0);
			public Double value = new Double(0.0);
			public Double derivative = new Double(0.0);

			public Args(final Double point, final Double value, final Double derivative) {
				this.point.I(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	private static class DelegateF extends com.belnevo.sfxnet.System.Object {
		private Int32 numeratorDegrees = new Int32(0);
		private Int32 denominatorDegrees = new Int32(0);
		private Double target = new Double(0.0);
		private Double beta = new Double(0.0);

		public DelegateF(final Int32 df1, final Int32 df2, final Double px, final Double betaValue) {
			numeratorDegrees.bF(df1);
			denominatorDegrees.bF(df2);
			target.I(px);
			beta.I(betaValue);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			args.value.I(Double.i(StatisticalDistributions.evaluateFUpperTail(args.point.tO(), numeratorDegrees.lx(), denominatorDegrees.lx(), beta.tO()), target));
			args.derivative.I(StatisticalDistributions.evaluateFCdf(args.point.tO(), numeratorDegrees.lx(), denominatorDegrees.lx(), beta.tO()));
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			super.a((DelegateF) object);
			numeratorDegrees.bF(((DelegateF) object).numeratorDegrees);
			denominatorDegrees.bF(((DelegateF) object).denominatorDegrees);
			target.I(((DelegateF) object).target);
			beta.I(((DelegateF) object).beta);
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
				this.point.I(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	private static class DelegateT extends com.belnevo.sfxnet.System.Object {
		private Int32 degreesOfFreedom = new Int32(0);
		private Double target = new Double(0.0);
		private Double beta = new Double(0.0);

		public DelegateT(final Int32 df, final Double px, final Double betaValue) {
			degreesOfFreedom.bF(df);
			target.I(px);
			beta.I(betaValue);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			args.value.I(Double.i(StatisticalDistributions.evaluateTUpperTail(args.point.tO(), degreesOfFreedom.lx(), beta.tO()), target));
			args.derivative.I(StatisticalDistributions.evaluateTCdf(args.point.tO(), degreesOfFreedom.lx(), beta.tO()));
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			super.a((DelegateT) object);
			degreesOfFreedom.bF(((DelegateT) object).degreesOfFreedom);
			target.I(((DelegateT) object).target);
			beta.I(((DelegateT) object).beta);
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
				this.point.I(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	private static class DelegateNormal extends com.belnevo.sfxnet.System.Object {
		private Double target = new Double(0.0);

		public DelegateNormal(final Double px) {
			target.I(px);
		}

		public void Evaluate(final EvaluateDelegate.Args args) {
			args.value.I(Double.i(StatisticalDistributions.normalCdf(args.point.tO()), target));
			args.derivative.I(StatisticalDistributions.normalPdf(args.point.tO()));
		}

		@Override
		public com.belnevo.sfxnet.System.Object a(final com.belnevo.sfxnet.System.Object object) {
			super.a((DelegateNormal) object);
			target.I(((DelegateNormal) object).target);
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
				this.point.I(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}

	private static class EvaluateDelegate extends aa {
		protected EvaluateDelegate(final EvaluateDelegate other) {
			super(other);
		}

		public EvaluateDelegate(final Object target, final com.belnevo.sfxnet.System.String methodName) {
			super(target, methodName.mValue, new Class[] { Args.class });
		}

		public EvaluateDelegate(final com.belnevo.sfxnet.System.String typeName,
				final com.belnevo.sfxnet.System.String methodName) {
			super(typeName.mValue, methodName.mValue, new Class[] { Args.class });
		}

		public void invoke(final Object... args) throws nu {
			a(args);
		}

		public com.belnevo.sfxnet.System.Object copy() {
			return new EvaluateDelegate(this);
		}

		/**
		 * Same layout as the Args classes inside each Delegate: value and derivative alias the
		 * caller's objects, and point does not.
		 */
		public static class Args {
			public Double point = new Double(0.0);
			public Double value = new Double(0.0);
			public Double derivative = new Double(0.0);

			public Args(final Double point, final Double value, final Double derivative) {
				this.point.I(point);
				this.value = value;
				this.derivative = derivative;
			}
		}
	}
}
