/*
 * Computes a LOWESS smoothing curve for each series and draws it. computeValues takes each series'
 * x values from getWeights and its y values from getValues, sorts them by x, and passes them to
 * fitSeries. fitSeries fills the per-series fitted values, residuals and robustness weights,
 * calling fitWindow for each fitted point through a LowessWindow that bundles the arrays and
 * window bounds. tension is the fraction of points used in each local fit; it defaults to 0.2, is
 * stored as "Tension", and setting it marks the study dirty. paintStudy draws the stored fitted
 * values against a freshly sorted copy of x, so computeValues must have run first.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Bounds;

public final class StudyLowess extends StudyFormula implements IStatisticsPainter
{

	/**
	 * Indexed [series][point], with points in ascending x order; computeValues replaces all three
	 * arrays on each run.
	 */
	private Double[][] fittedValues = (Double[][]) null;
	private Double[][] robustWeights = (Double[][]) null;
	private Double[][] residuals = (Double[][]) null;
	private Double tension = new Double(0.0);
	private static final double DEFAULT_TENSION_VALUE = 0.2D;
	private static final Double DEFAULT_TENSION = new Double(0.2D);

	public StudyLowess()
	{
		super(StudyType.Analysis.mUnderlyingValue, new Int32(33));
		tension.assign(DEFAULT_TENSION);
	}

	public StudyLowess(Int32 period)
	{
		super(period);
		tension.assign(DEFAULT_TENSION);
	}

	public Double getTension()
	{
		return tension;
	}

	public void setTension(Double value)
	{
		tension.assign(value);
		markDirty();
	}

	public Double[][] getRobustWeights()
	{
		return robustWeights;
	}

	public Double[][] getResiduals()
	{
		return residuals;
	}

	@Override
	protected void serializeFields(Boolean serializing, PropertyStore s)
	{
		super.serializeFields(serializing.copy(), s);
		// prop.value is copied back after serialize so that a value loaded from the store becomes
		// the field's value; DEFAULT_TENSION is passed as the property default.
		PropertyStore.DoubleProperty prop = new PropertyStore.DoubleProperty(new com.belnevo.sfxnet.System.String("Tension"), tension, DEFAULT_TENSION);
		s.serialize(prop).copy();
		tension.assign(prop.value);
	}

	@Override
	protected void computeValues()
	{
		// Sized by the current series count on every run, so results from an earlier run with a
		// different count are dropped.
		fittedValues = new Double[getSeriesCount().mValue][];
		robustWeights = new Double[getSeriesCount().mValue][];
		residuals = new Double[getSeriesCount().mValue][];
		for (Int32 s = new Int32(0); Int32.lessThan(s, getSeriesCount()).mValue; Int32.increment(s))
		{
			// n comes from the values array; the x values taken from getWeights are copied into a
			// buffer of that same length.
			Int32 n = new Int32(getCalculators().getItemCalculator(s.copy()).getValues().length).copy();
			fittedValues[s.mValue] = Double.createArray(n);
			robustWeights[s.mValue] = Double.createArray(n);
			residuals[s.mValue] = Double.createArray(n);
			Double[] xArray = Double.createArray(n);
			Double[] yArray = Double.createArray(n);
			Array.wrap((Object) getCalculators().getItemCalculator(s.copy()).getWeights()).copyTo(Array.wrap((Object) xArray), new Int32(0));
			Array.wrap((Object) getCalculators().getItemCalculator(s.copy()).getValues()).copyTo(Array.wrap((Object) yArray), new Int32(0));
			// sort the points by x, keeping the y values paired
			Array.sortByKeys(xArray, yArray);
			// Called with nsteps 0 and deltaX 0, so fitSeries makes a single pass, and deltaX
			// changes only for a series of at least 100 points.
			fitSeries(xArray, yArray, n.copy(), tension.copy(), new Int32(0), new Double(0.0), fittedValues[s.mValue], robustWeights[s.mValue], residuals[s.mValue]);
		}
	}

	// LOWESS smoothing of a series whose x values are sorted; f is the fraction of points used for each local fit
	private static Boolean fitSeries(Double[] xArray, Double[] yArray, Int32 n, Double f, Int32 nsteps, Double deltaX, Double[] fittedValues, Double[] robustWeights, Double[] residuals)
	{
		// Fewer than two points cannot form a window: a single point is fitted to its own y, zero
		// points leave the arrays untouched, and false is returned; every other input returns
		// true.
		if (Int32.lessThan(n, new Int32(2)).mValue)
		{
			if (Int32.greaterThanOrEqual(n, new Int32(1)).mValue)
			{
				fittedValues[0].assign(yArray[0]);
			}
			return new Boolean(false);
		}
		if (Int32.greaterThanOrEqual(n, new Int32(100)).mValue)
		{
			// For 100 or more points, deltaX becomes one fiftieth of the x span, and points within
			// deltaX of the last fitted point are interpolated instead of fitted; x from 0 to 500
			// gives deltaX 10.
			deltaX.assign(Double.divide(Double.subtract(xArray[Int32.subtract(n, new Int32(1)).mValue], xArray[0]), new Double(50.0)));
		}
		// k is f*n converted to Int32, capped at n and raised to at least 2; f 0.2 with n 30 gives
		// k 6, and with n 5 gives 2 instead of 1.
		Int32 k = MathUtil.max(MathUtil.min(Int32.fromDouble(Double.multiply(f, Double.fromInt32(n)).copy()), n.copy()).copy(), new Int32(2)).copy();
		// Runs nsteps+1 passes; from the second pass on, fits use the robustness weights computed
		// at the end of the previous pass.
		for (Int32 iter = new Int32(0); Int32.lessThanOrEqual(iter, nsteps).mValue; Int32.increment(iter))
		{
			Int32 nleft = new Int32(0);
			Int32 nright = Int32.subtract(k, new Int32(1)).copy();
			// last starts at -1, so fitting point 0 triggers no interpolation, because -1 is not
			// below i-1.
			Int32 last = Int32.negate(new Int32(1)).copy();
			Int32 i = new Int32(0);
			Int32 ok = new Int32(0);
			while (true)
			{
				// move the window of k neighbours towards the current point
				while ((Int32.lessThan(nright, Int32.subtract(n, new Int32(1))).mValue) && !Double.lessThanOrEqual(Double.subtract(xArray[i.mValue], xArray[nleft.mValue]).copy(), Double.subtract(xArray[Int32.add(nright, new Int32(1)).mValue], xArray[i.mValue]).copy()).mValue)
				{
					// The window of k consecutive points shifts one step while the point just
					// right of it is strictly closer to x[i] than its leftmost point; on a tie it
					// stays, and nright never passes n-1.
					nleft.assign(Int32.add(nleft, new Int32(1)));
					nright.assign(Int32.add(nright, new Int32(1)));
				}
				// The residuals array is passed as the window's weights, so it holds each local
				// fit's weights until residuals are recomputed after the pass; robustness weights
				// apply only when iter is at least 1.
				LowessWindow window = new LowessWindow(xArray, yArray, n, xArray[i.mValue], fittedValues[i.mValue], nleft, nright, residuals, Int32.greaterThanOrEqual(iter, new Int32(1)), robustWeights);
				Boolean ok2 = fitWindow(window).copy();
				fittedValues[i.mValue].assign(window.fittedValue);
				// When no point in the window carried weight, the fitted value falls back to the
				// observed y.
				if (Boolean.not(ok2.copy()).mValue)
				{
					fittedValues[i.mValue].assign(yArray[i.mValue]);
				}
				if (Int32.lessThan(last, Int32.subtract(i, new Int32(1))).mValue)
				{
					// points skipped since the last fit are interpolated linearly
					Double denom = Double.subtract(xArray[i.mValue], xArray[last.mValue]).copy();
					for (ok.assign(Int32.add(last, new Int32(1))); Int32.lessThan(ok, i).mValue; ok.assign(Int32.add(ok, new Int32(1))))
					{
						// alpha is how far x[ok] lies from x[last] towards x[i]; x[last] 2, x[i] 6
						// and x[ok] 3 give alpha 0.25, so the value is a quarter of the fit at i
						// plus three quarters of the fit at last.
						Double alpha = Double.divide(Double.subtract(xArray[ok.mValue], xArray[last.mValue]), denom).copy();
						fittedValues[ok.mValue].assign(Double.add(Double.multiply(alpha, fittedValues[i.mValue]), Double.multiply(Double.subtract(new Double(1.0), alpha), fittedValues[last.mValue])));
					}
				}
				last.assign(i);
				// Later points with x up to cutpoint are skipped; a point whose x equals that of
				// last copies its fitted value and becomes last, so tied x values are fitted only
				// once.
				Double cutpoint = Double.add(xArray[last.mValue], deltaX).copy();
				i.assign(Int32.add(last, new Int32(1)));
				while ((Int32.lessThan(i, n).mValue) && !Double.greaterThan(xArray[i.mValue], cutpoint).mValue)
				{
					if (Double.areEqual(xArray[i.mValue], xArray[last.mValue]).mValue)
					{
						fittedValues[i.mValue].assign(fittedValues[last.mValue]);
						last.assign(i);
					}
					Int32.increment(i);
				}
				// The next point to fit is the last one inside cutpoint, but at least last+1, so i
				// keeps growing; with deltaX 0 it is simply the next point after any ties.
				i.assign(MathUtil.max(Int32.add(last, new Int32(1)).copy(), Int32.subtract(i, new Int32(1)).copy()));
				// The pass ends once the final point has been fitted or copied.
				if (!Int32.lessThan(last, Int32.subtract(n, new Int32(1))).mValue)
				{
					break;
				}
			}
			for (Int32 j = new Int32(0); Int32.lessThan(j, n).mValue; Int32.increment(j))
			{
				// Residuals overwrite the local weights that fitWindow left in this array.
				residuals[j.mValue].assign(Double.subtract(yArray[j.mValue], fittedValues[j.mValue]));
			}
			// The final pass stops here, so robustness weights are rewritten only when another
			// pass follows.
			if (Int32.greaterThanOrEqual(iter, nsteps).mValue)
			{
				break;
			}
			for (Int32 j = new Int32(0); Int32.lessThan(j, n).mValue; Int32.increment(j))
			{
				robustWeights[j.mValue].assign(MathUtil.abs(residuals[j.mValue].copy()));
			}
			// Sorting the absolute residuals puts entries m1 and m2 at the middle; the loop below
			// then overwrites every entry by index from residuals, so the sorted order does not
			// survive.
			Array.sort(Array.wrap(robustWeights));
			Int32 m1 = Int32.divide(n, new Int32(2)).copy();
			Int32 m2 = Int32.subtract(n, m1).copy();
			// cMad is three times the sum of the two middle absolute residuals, about six times
			// their median; middle values 0.5 and 0.5 give cMad 6.
			Double cMad = Double.multiply(new Double(3.0), Double.add(robustWeights[m1.mValue], robustWeights[m2.mValue])).copy();
			Double c9 = Double.multiply(new Double(0.999), cMad).copy();
			Double c1 = Double.multiply(new Double(0.001), cMad).copy();
			// Bisquare weights: residuals up to 0.001*cMad get 1, those above 0.999*cMad get 0,
			// and those between get (1-(r/cMad)^2)^2; with cMad 6 and r 3 the weight is 0.5625.
			for (Int32 j = new Int32(0); Int32.lessThan(j, n).mValue; Int32.increment(j))
			{
				Double r = MathUtil.abs(residuals[j.mValue].copy()).copy();
				if (Double.lessThanOrEqual(r, c1).mValue)
				{
					robustWeights[j.mValue] = new Double(1.0);
				}
				else if (Double.greaterThan(r, c9).mValue)
				{
					robustWeights[j.mValue] = new Double(0.0);
				}
				else
				{
					Double tmp = Double.subtract(new Double(1.0), Double.multiply(Double.divide(r, cMad), Double.divide(r, cMad))).copy();
					robustWeights[j.mValue].assign(Double.multiply(tmp, tmp));
				}
			}
		}
		return new Boolean(true);
	}

	// weighted local linear fit at focusX using tricube weights; false when no point carries weight
	private static Boolean fitWindow(LowessWindow window)
	{
		// range is the x span of the whole series and only decides whether a slope term is used; h
		// is the distance from focusX to the farther end of the window.
		Double range = Double.subtract(window.xValues[Int32.subtract(window.pointCount, new Int32(1)).mValue], window.xValues[0]).copy();
		Double h = MathUtil.max(Double.subtract(window.focusX, window.xValues[window.firstIndex.mValue]).copy(), Double.subtract(window.xValues[window.lastIndex.mValue], window.focusX).copy()).copy();
		Double h9 = Double.multiply(new Double(0.999D), h).copy();
		Double h1 = Double.multiply(new Double(0.001D), h).copy();
		Double sixWeights = new Double(0.0);
		Int32 j = new Int32(0);
		window.fittedValue = new Double(0.0);
		// The scan starts at firstIndex and may run past lastIndex while points stay within
		// 0.999h; it stops at the first point beyond that on the right, and rs becomes the last
		// index examined.
		for (j.assign(window.firstIndex); Int32.lessThan(j, window.pointCount).mValue; Int32.increment(j))
		{
			window.weights[j.mValue] = new Double(0.0);
			Double r = MathUtil.abs(Double.subtract(window.xValues[j.mValue], window.focusX).copy()).copy();
			if (Double.lessThanOrEqual(r, h9).mValue)
			{
				if (Double.greaterThan(r, h1).mValue)
				{
					// Tricube weight (1-(r/h)^3)^3; r equal to h/2 gives 0.875^3, about 0.67, and
					// points within 0.001h get weight 1.
					window.weights[j.mValue].assign(MathUtil.pow(Double.subtract(new Double(1.0), MathUtil.pow(Double.divide(r, h).copy(), new Double(3.0))).copy(), new Double(3.0)));
				}
				else
				{
					window.weights[j.mValue] = new Double(1.0);
				}
				if (window.useRobustness.mValue)
				{
					window.weights[j.mValue].assign(Double.multiply(window.robustnessWeights[j.mValue], window.weights[j.mValue]));
				}
				sixWeights.assign(Double.add(sixWeights, window.weights[j.mValue]));
			}
			else if (Double.greaterThan(window.xValues[j.mValue], window.focusX).mValue)
			{
				break;
			}
		}
		Int32 rs = Int32.subtract(j, new Int32(1)).copy();
		// A total weight of zero makes the caller fall back to the raw y value.
		if (Double.lessThanOrEqual(sixWeights, new Double(0.0)).mValue)
		{
			return new Boolean(false);
		}
		for (j.assign(window.firstIndex); Int32.lessThanOrEqual(j, rs).mValue; Int32.increment(j))
		{
			window.weights[j.mValue].assign(Double.divide(window.weights[j.mValue], sixWeights));
		}
		// With a nonzero x span, the normalised weights are tilted so that the weighted sum
		// becomes a local linear fit at focusX instead of a plain weighted mean; b2 is the
		// weighted variance of x about xweight.
		if (Double.greaterThan(range, new Double(0.0)).mValue)
		{
			Double xweight = new Double(0.0);
			for (j.assign(window.firstIndex); Int32.lessThanOrEqual(j, rs).mValue; Int32.increment(j))
			{
				xweight.assign(Double.add(xweight, Double.multiply(window.weights[j.mValue], window.xValues[j.mValue])));
			}
			Double b1 = Double.subtract(window.focusX, xweight).copy();
			Double b2 = new Double(0.0);
			for (j.assign(window.firstIndex); Int32.lessThanOrEqual(j, rs).mValue; Int32.increment(j))
			{
				b2.assign(Double.add(b2, Double.multiply(Double.multiply(window.weights[j.mValue], Double.subtract(window.xValues[j.mValue], xweight)), Double.subtract(window.xValues[j.mValue], xweight))));
			}
			// The slope correction applies only when the weighted spread of x exceeds 0.001 of the
			// x span; otherwise the result stays a weighted average.
			if (Double.greaterThan(MathUtil.sqrt(b2.copy()), Double.multiply(new Double(0.001D), range)).mValue)
			{
				b1.assign(Double.divide(b1, b2));
				for (j.assign(window.firstIndex); Int32.lessThanOrEqual(j, rs).mValue; Int32.increment(j))
				{
					window.weights[j.mValue].assign(Double.multiply(window.weights[j.mValue], Double.add(new Double(1.0), Double.multiply(b1, Double.subtract(window.xValues[j.mValue], xweight)))));
				}
			}
		}
		// A new Double replaces fittedValue, so the caller must read window.fittedValue, not the
		// object it passed in.
		window.fittedValue = new Double(0.0);
		for (j.assign(window.firstIndex); Int32.lessThanOrEqual(j, rs).mValue; Int32.increment(j))
		{
			window.fittedValue.assign(Double.add(window.fittedValue, Double.multiply(window.weights[j.mValue], window.yValues[j.mValue])));
		}
		return new Boolean(true);
	}

	@Override
	protected Boolean paintStudy(Canvas args, Bounds drawRect, Boolean valuesRange, Int32 start, Int32 end)
	{
		updateRange();
		for (Int32 i = new Int32(0); Int32.lessThan(i, getSeriesCount()).mValue; Int32.increment(i))
		{
			// fittedValues are in sorted x order, so they are drawn against a sorted copy of x.
			Double[] xSorted = Double.createArray(new Int32(getCalculators().getItemCalculator(i.copy()).getWeights().length));
			Array.wrap((Object) getCalculators().getItemCalculator(i.copy()).getWeights()).copyTo(Array.wrap((Object) xSorted), new Int32(0));
			Array.sort(Array.wrap(xSorted));
			super.drawSeries(args, drawRect.copy(), valuesRange.copy(), start.copy(), end.copy(), xSorted, fittedValues[i.mValue]);
		}
		return new Boolean(false);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// The fitted value, weight and residual arrays are shared by reference with obj, while
		// tension is assigned into this object's own Double.
		super.copyFrom((StudyLowess) obj);
		this.fittedValues = ((StudyLowess) obj).fittedValues;
		this.robustWeights = ((StudyLowess) obj).robustWeights;
		this.residuals = ((StudyLowess) obj).residuals;
		this.tension.assign(((StudyLowess) obj).tension);
		return this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		resetFields();
	}

	@Override
	public void resetFields()
	{
		// Replaces the tension object with a new Double holding the default instead of assigning
		// into the existing one.
		tension = new Double(DEFAULT_TENSION_VALUE);
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}

	/**
	 * Carries one local fit's inputs and its output fittedValue between fitSeries and fitWindow;
	 * the array fields refer to the caller's arrays, and scalar arguments go through assign into
	 * the window's own objects.
	 */
	private static class LowessWindow
	{

		public Double[] xValues = (Double[]) null;
		public Double[] yValues = (Double[]) null;
		public Int32 pointCount = new Int32(0);
		public Double focusX = new Double(0.0);
		public Double fittedValue = new Double(0.0);
		public Int32 firstIndex = new Int32(0);
		public Int32 lastIndex = new Int32(0);
		public Double[] weights = (Double[]) null;
		public Boolean useRobustness = new Boolean(false);
		public Double[] robustnessWeights = (Double[]) null;

		private LowessWindow(Double[] xValues, Double[] yValues, Int32 pointCount, Double focusX, Double fittedValue, Int32 firstIndex, Int32 lastIndex, Double[] weights, Boolean useRobustness, Double[] robustnessWeights)
		{
			this.xValues = xValues;
			this.yValues = yValues;
			this.pointCount.assign(pointCount);
			this.focusX.assign(focusX);
			this.fittedValue = fittedValue;
			this.firstIndex.assign(firstIndex);
			this.lastIndex.assign(lastIndex);
			this.weights = weights;
			this.useRobustness.assign(useRobustness);
			this.robustnessWeights = robustnessWeights;
		}
	}
}
