/*
 * Draws one straight trend line per series across the chart's visible X range, clipped to the
 * chart bounds. The visible range comes from the X axis, and both ends are converted to pixels
 * once. Each series' calculator gives trend values at those two X values, and that series' own Y
 * axis turns them into pixels. When one particular bit of the chart option flags is set, painting
 * is skipped, and every path returns false.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Axis;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Region;

public final class StudyLinearRegression extends StudyLine implements IStatisticsPainter
{

	public StudyLinearRegression()
	{
		super(StudyType.Analysis.mUnderlyingValue, new Int32(30));
	}

	public StudyLinearRegression(Int32 period)
	{
		super(period);
	}

	@Override
	protected Boolean paintStudy(Canvas args, Bounds gr, Boolean valuesRange, Int32 start, Int32 end)
	{
		// Tests a single bit of the chart option flags; when it is set, no clip is installed and
		// nothing is drawn.
		if ((getStatistics().getChart().getOptionFlags() & 1048576) != 0)
		{
			return new Boolean(false);
		}
		Double _min = new Double(0.0);
		Double _max = new Double(0.0);
		AxisX x = getStatistics().getChart().getAxisX();
		
		// The range starts at 0..0 and getDisplayRange fills it in, so min and max mean something
		// only after that call.
		Axis.Range range = new Axis.Range(_min.mValue,_max.mValue);
		
		x.getDisplayRange(range);
		
		_min.assign(new Double(range.min));
		_max.assign(new Double(range.max));
		
		// The X pixel ends are computed once outside the loop, so every series' line spans the
		// same horizontal extent.
		Int32 _Xmin = x.valueToPixel(_min.copy()).copy();
		Int32 _Xmax = x.valueToPixel(_max.copy()).copy();
		Region clip = new Region(getStatistics().getChart().getBounds2());
		args.setClip(clip);
		Pen pen = createPen();
		// one trend line per series, drawn across the visible X range
		for (Int32 i = new Int32(0); Int32.lessThan(i, getSeriesCount()).mValue; Int32.increment(i))
		{
			Calculator calculator = getCalculators().getItemCalculator(i.copy());
			Double points_min = calculator.trend(_min.copy()).copy();

			Double points_max = calculator.trend(_max.copy()).copy();
			// Each series maps through its own Y axis, so lines of series on different axes are
			// scaled independently.
			Axis y = getAxis(calculator.getSeries().copy());
			Int32 y_min = y.valueToPixel(points_min.copy()).copy();

			Int32 y_max = y.valueToPixel(points_max.copy()).copy();
			args.drawLine(pen, _Xmin.copy(), y_min.copy(), _Xmax.copy(), y_max.copy());
		}
		// The pen is disposed, the clip removed from the canvas and then disposed, after the last
		// line is drawn.
		pen.dispose();
		args.setClip((Region) null);
		clip.dispose();
		return new Boolean(false);
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Statistical();
	}
}
