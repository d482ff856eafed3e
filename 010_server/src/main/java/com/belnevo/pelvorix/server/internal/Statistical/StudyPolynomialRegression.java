/*
 * Fits a least-squares polynomial of the configured degree to each series and exposes it as the
 * study's formula. computeValues sorts each series' weights (used as x) and values (used as y)
 * together. accumulateSums collects power sums, buildNormalMatrix lays them out as the augmented
 * normal-equation matrix, and solveLinearSystem returns the coefficients, lowest power first.
 * EvaluatePolynomial, registered by name as the formula, reads those coefficients through
 * evaluateAt, and getSeriesName renders them as text.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.pelvorix.server.statistical.internal.ReflectedDoubleMethod;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.TextBuilder;

public final class StudyPolynomialRegression extends StudyFormula implements IStatisticsPainter
{
	private Double[][] regressionData;
	/**
	 * One row per series, each of degree+1 entries, where entry i multiplies x^i.
	 */
	private Double[][] coefficients;
	private Int32 degree;
	private static final int DEFAULT_DEGREE_VALUE = 2;
	private static final Int32 DEFAULT_DEGREE;
	
	public Int32 getDegree()
	{
		return degree;
	}
	
	public void setDegree(Int32 value) 
	{
		degree.set(value);
		// Marks the study dirty so the fit can be redone for the new degree, because each
		// coefficient row is sized by the degree in effect when computeValues ran.
		markDirty();
	}
	
	public Double[][] getCoefficients()
	{
		// Brings the fit up to date before handing out the coefficient rows, which are this
		// instance's own arrays.
		updateRange();
		return coefficients;
	}
	
	public StudyPolynomialRegression()
	{
		super(StudyType.Analysis.mUnderlyingValue, new Int32(44));
		regressionData = (Double[][])null;
		coefficients = (Double[][])null;
		// The degree object must exist before initialize, which sets its value in place to
		// DEFAULT_DEGREE (2).
		degree = new Int32((int)0);
		initialize();
	}
	
	public StudyPolynomialRegression(Int32 id)
	{
		super(id);
		regressionData = (Double[][])null;
		coefficients = (Double[][])null;
		degree = new Int32((int)0);
		initialize();
	}
	
	private void initialize()
	{
		degree.set(DEFAULT_DEGREE);
		// The formula is looked up by method name, so EvaluatePolynomial must keep exactly this
		// name.
		setFormula(new ReflectedDoubleMethod(this, new String("EvaluatePolynomial")));
		setMultiSeries(new Boolean(true));
	}
	
	@Override
	protected void serializeFields(Boolean flag, PropertyStore ps)
	{
		super.serializeFields(flag.copy(), ps);
		PropertyStore.IntParameter parameter = new PropertyStore.IntParameter(new String("Degree"), degree, DEFAULT_DEGREE);
		ps.serializeInt(parameter).copy();
		// The parameter starts with the current degree and default 2; reading its value back
		// afterwards lets the same call both save and load the degree.
		degree.set(parameter.value);
	}
	
	@Override
	protected void computeValues()
	{
		regressionData = new Double[getSeriesCount().mValue][];
		coefficients = new Double[getSeriesCount().mValue][];
		
		// One augmented matrix of degree+1 rows and degree+2 columns is reused for every series;
		// buildNormalMatrix overwrites every cell on each pass, and solveLinearSystem then reduces
		// it in place.
		Double[][] x = Double.newMatrix(Int32.add(degree, new Int32(1)), Int32.add(degree, new Int32(2)));
		for (Int32 j = new Int32(0); Int32.lessThan(j, getSeriesCount()).mValue; Int32.increment(j))
		{
			Double[] x2 = Double.newArray(Int32.add(degree, new Int32(1)));
			// u needs degree+1 sums; t has 2*(degree+1) slots but only indices 0..2*degree are
			// filled, e.g. degree 2 gives 6 slots with 5 used.
			Double[] x3 = Double.newArray(Int32.multiply(Int32.add(degree, new Int32(1)), new Int32(2)));
			Int32 xtmp = new Int32(getCalculator().getItemCalculator(j.copy()).getValues().length).copy();
			Double[] array = Double.newArray(xtmp);
			Double[] array2 = Double.newArray(xtmp);
			Array.fromObject((Object) getCalculator().getItemCalculator(j.copy()).getWeights()).copyTo(Array.fromObject((Object) array), new Int32(0));
			Array.fromObject((Object) getCalculator().getItemCalculator(j.copy()).getValues()).copyTo(Array.fromObject((Object) array2), new Int32(0));
			// Weights serve as x and values as y; working on fresh arrays lets sortByKeys reorder
			// both in step by x without touching the calculator's data.
			Array.sortByKeys(array, array2);
			
			accumulateSums(x3, x2, xtmp.copy(), (array), (array2), degree.copy());
			buildNormalMatrix(x, degree.copy(), (x3), (x2));
			coefficients[j.mValue] = solveLinearSystem(x, degree.copy());
		}
		
		super.computeValues();
	}
	
	// Collects the sums of the powers of x (t) and of y times the powers of x (u) for the normal equations.
	private static void accumulateSums(Double[] t, Double[] u, Int32 n, Double[] x, Double[] y, Int32 k)
	{
		Int32 degree = k.copy();
		Int32 degree2 = Int32.multiply(new Int32(2), degree).copy();
		// The point count is the zeroth power sum, the sum of x^0.
		t[0].set(Double.fromInt32(n));
		for (Int32 i = new Int32(0); Int32.lessThan(i, n).mValue; Int32.increment(i))
		{
			Double acc = new Double((double)1.0);
			Double x_i = x[i.mValue].copy();
			Double y_i = y[i.mValue].copy();
			u[0] = Double.add(u[0], y_i);
			// acc steps through x_i, x_i^2, and so on, one multiplication per power; this loop
			// also adds y_i*x_i^j up to degree, and the next loop continues the powers alone up to
			// 2*degree. E.g. degree 2 with x=2, y=3 adds 2, 4, 8, 16 to t[1..4] and 3, 6, 12 to
			// u[0..2].
			for (Int32 j = new Int32(1); Int32.lessThanOrEqual(j, degree).mValue; Int32.increment(j))
			{
				acc.set(Double.multiply(acc, x_i));
				t[j.mValue].set(Double.add(t[j.mValue], acc));
				u[j.mValue].set(Double.add(u[j.mValue], Double.multiply(y_i, acc)));
			}
			
			for (Int32 j = Int32.add(degree, new Int32(1)).copy(); Int32.lessThanOrEqual(j, degree2).mValue; Int32.increment(j))
			{
				acc.set(Double.multiply(acc, x_i));
				t[j.mValue].set(Double.add(t[j.mValue], acc));
			}
		}
	}
	
	// Fills the augmented matrix of the normal equations; the last column holds the right-hand side.
	private static void buildNormalMatrix(Double[][] x, Int32 colSize, Double[] t, Double[] u)
	{
		Int32 degree = colSize.copy();
		Int32 last = Int32.add(degree, new Int32(1)).copy();
		for (Int32 i = new Int32(0); Int32.lessThanOrEqual(i, degree).mValue; Int32.increment(i))
		{
			for (Int32 j = new Int32(0); Int32.lessThanOrEqual(j, degree).mValue; Int32.increment(j))
			{
				// Row i, column j holds the sum of x^(i+j); for degree 2, row 1 reads t[1], t[2],
				// t[3], then u[1] in the last column.
				x[i.mValue][j.mValue].set(t[Int32.add(i, j).mValue]);
			}
			
			x[i.mValue][last.mValue].set(u[i.mValue]);
		}
	}
	
	// Gaussian elimination with partial pivoting followed by back substitution.
	private static Double[] solveLinearSystem(Double[][] x, Int32 colSize)
	{
		Double[] a = null;
		Int32 j = colSize.copy();
		Int32 last = Int32.add(j, new Int32(1)).copy();
		a = Double.newArray(last);
		for (Int32 i = new Int32(0); Int32.lessThanOrEqual(i, j).mValue; Int32.increment(i))
		{
			Int32 p = i.copy();
			// Chooses the row at or below i with the largest magnitude in column i as the pivot,
			// which limits rounding error.
			Double max = MathHelper.abs(x[p.mValue][i.mValue].copy()).copy();
			for (Int32 l = Int32.add(i, new Int32(1)).copy(); Int32.lessThanOrEqual(l, j).mValue; Int32.increment(l))
			{
				if (Double.lessThan(max, MathHelper.abs(x[l.mValue][i.mValue].copy())).mValue)
				{
					p.set(l);
					max.set(MathHelper.abs(x[p.mValue][i.mValue].copy()));
				}
			}
			
			if (Int32.lessThan(i, p).mValue)
			{
				// The swap covers every column up to last, so the right-hand side moves with its
				// row.
				for (Int32 k = new Int32(0); Int32.lessThanOrEqual(k, last).mValue; Int32.increment(k))
				{
					Double tmp = x[i.mValue][k.mValue].copy();
					x[i.mValue][k.mValue].set(x[p.mValue][k.mValue]);
					x[p.mValue][k.mValue].set(tmp);
				}
				
			}
			
			for (Int32 k = Int32.add(i, new Int32(1)).copy(); Int32.lessThanOrEqual(k, j).mValue; Int32.increment(k))
			{
				Double factor = Double.divide(x[k.mValue][i.mValue], x[i.mValue][i.mValue]).copy();
				// The eliminated entry is set to zero directly rather than computed, since the
				// subtraction would only leave rounding noise.
				x[k.mValue][i.mValue] = new Double((double)0);
				for (Int32 l = Int32.add(i, new Int32(1)).copy(); Int32.lessThanOrEqual(l, last).mValue; Int32.increment(l))
				{
					x[k.mValue][l.mValue].set(Double.subtract(x[k.mValue][l.mValue], Double.multiply(x[i.mValue][l.mValue], factor)));
				}
				
			}
			
		}
		
		// Back substitution runs from the last row upward because a[i] needs the already-solved
		// a[i+1..j].
		Int32 xheight = j.copy();
		while (Int32.greaterThanOrEqual(xheight, new Int32(0)).mValue)
		{
			Double sigma = x[xheight.mValue][last.mValue].copy();
			for (Int32 xwidth = Int32.add(xheight, new Int32(1)).copy(); Int32.lessThanOrEqual(xwidth, j).mValue; Int32.increment(xwidth))
			{
				sigma.set(Double.subtract(sigma, Double.multiply(x[xheight.mValue][xwidth.mValue], a[xwidth.mValue])));
			}
			
			a[xheight.mValue].set(Double.divide(sigma, x[xheight.mValue][xheight.mValue]));
			Int32.decrement(xheight);
		}
		return a;
	}
	
	public Double EvaluatePolynomial(Double x)
	{
		// Evaluates the fit of the series returned by getSeriesIndex.
		return evaluateAt(getSeriesIndex().copy(), x.copy());
	}
	
	// True when the text contains no digit other than '0'.
	private static Boolean isZero(String str)
	{
		for (Int32 i = new Int32(0); Int32.lessThan(i, str.length()).mValue; Int32.increment(i))
		{
			if (Char.isDigit(str.getChar(i.copy()).copy()).mValue && (Char.notEqual(str.getChar((i).copy()), new Char('0')).mValue))
			{
				return new Boolean(false);
			}
			
		}
		// Text with no digits at all, including empty text, also counts as zero.
		return new Boolean(true);
	}
	
	@Override
	public String getSeriesName(Int32 seriesIndex)
	{
		// An index of -1 with exactly one item means that item; -1 otherwise has no single
		// polynomial, so the name is null.
		if (Int32.isEqual(seriesIndex, Int32.negate(new Int32(1))).mValue && Int32.isEqual(getCalculator().getItemCount(), new Int32(1)).mValue)
		{
			seriesIndex = new Int32((int)0);
		}
		
		if (Int32.isEqual(seriesIndex, Int32.negate(new Int32(1))).mValue)
		{
			return (String)null;
		}
		else
		{
			TextBuilder sb = new TextBuilder();
			Boolean flag = new Boolean(false);
			// Writes the highest power first; coefficients are formatted by absolute value and
			// their sign appears in the joining " + " or " - ", or as a leading '-' on the first term.
			for (Int32 i = degree.copy(); Int32.greaterThanOrEqual(i, new Int32(0)).mValue; Int32.decrement(i))
			{
				Double value = coefficients[seriesIndex.mValue][i.mValue].copy();
				String str = formatValue(MathHelper.abs(value.copy()).copy());
				
				// Terms whose formatted magnitude shows only zeros are left out. E.g. coefficients
				// {1.5, 0, -2} formatted as 1.5, 0, 2 give -2*X^2 + 1.5. If every term is left out
				// the result is empty text.
				if (Boolean.not(isZero(str)).mValue)
				{
					if (flag.mValue)
					{
						sb.append(Double.lessThan(value, new Double((double)0)).mValue ? new String(" - ") :new String(" + "));
					}
					else if (Double.lessThan(value, new Double((double)0)).mValue)
					{
						sb.appendChar(new Char('-'));
					}
					
					sb.append(str);
					if (Int32.greaterThan(i, new Int32(0)).mValue)
					{
						sb.append(new String("*X"));
						if (Int32.greaterThan(i, new Int32(1)).mValue)
						{
							sb.appendChar(new Char('^'));
							sb.appendInt(i.mValue);
						}
						
					}
					
					// Once a term is written, the signs of later terms go into the separator.
					flag = new Boolean(true);
				}
				
			}
			
			return sb.build();
		}
		
	}
	
	public Double evaluateAt(Int32 seriesIndex, Double x)
	{
		// The fit is updated first; coefficient i multiplies x^i, so {1, 2, 3} at x = 2 gives 1 +
		// 4 + 12 = 17.
		updateRange();
		Double result = new Double((double)0);
		for (Int32 i = new Int32(0); Int32.lessThanOrEqual(i, degree).mValue; Int32.increment(i))
		{
			result = Double.add(result, Double.multiply(coefficients[seriesIndex.mValue][i.mValue], MathHelper.pow(x.copy(), Double.fromInt32(i.copy()))));
		}
		
		return result;
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
	{
		super.assign((StudyPolynomialRegression)value);
		// The arrays are shared by reference with the source, while the degree is copied into this
		// instance's own Int32.
		regressionData = ((StudyPolynomialRegression)value).regressionData;
		coefficients = ((StudyPolynomialRegression)value).coefficients;
		degree.set(((StudyPolynomialRegression)value).degree);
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
		degree = new Int32();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}
	
	static
	{ 
		DEFAULT_DEGREE = new Int32((int)2);
	}

}
