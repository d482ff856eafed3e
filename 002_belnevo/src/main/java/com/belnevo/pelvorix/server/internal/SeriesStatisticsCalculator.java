/*
 * Computes summary statistics over a chart's series and serves them by slot index. update(IData)
 * records the series count, hands the data to each series' statistics object, marks the results
 * dirty and raises the change event. getStatistic and calculate recompute lazily while the results
 * are dirty. The recomputation merges each valid series' data and y-values and fills slots 0 to 4
 * from the data and slots 5 to 9 from the values. Change handlers are added and removed through
 * compare-exchange retry loops.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.AnalysisMulti;
import com.belnevo.pelvorix.server.internal.Internal.ICalculator;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.MathHelper;

public class SeriesStatisticsCalculator extends com.belnevo.sfxnet.System.Object implements ICalculator
{
	/**
	 * Slot layout: 0 is standard deviation, 1 and 2 are the lower and upper quartiles, 3 is the
	 * median, and 4 is the mean across valid series of each series' statistic 1. Slots 5 to 9 are
	 * the same for values, and slot 9 averages each series' statistic 6.
	 */
	private double[] statistics = null;
	private EventHandler seriesChanged = null;
	private Chart chart = null;
	private boolean dirty = false;
	private int seriesCount = 0;

	public SeriesStatisticsCalculator()
	{
		this(null);
	}

	public SeriesStatisticsCalculator(Chart chart)
	{
		this.chart = chart;
		seriesCount = 0;
		// Sized to the number of constants in the enum, so a parameter outside that range fails in
		// getStatistic.
		setStatistics(new double[com.belnevo.sfxnet.System.Enum.GetValues(Type.FromClass(AnalysisMulti.Underlying.class)).getLength().mValue]);
	}

	public SeriesStatistics[] getSeriesList()
	{
		SeriesStatistics[] sl = null;
		SeriesAttributesCollection sac = null;
		int index = 0;

		if ((chart == null) || (chart.getActiveSeries() == null) || (chart.getActiveSeries().getCount() == 0))
		{
			return null;
		}

		// Uses the series attributes when the chart's series list holds at least seriesCount
		// entries, and the active series otherwise.
		if (chart.getSeriesList().getCount() >= seriesCount)
		{
			sac = chart.getSeriesAttributes();
		}
		else
		{
			sac = chart.getActiveSeries();
		}

		sl = new SeriesStatistics[sac.getCount()];

		for(IEnumerator enumerator = IEnumerator.fromEnumerator(sac.getEnumerator()) ; enumerator.MoveNext() ; )
		{
			SeriesAttributes sa = (SeriesAttributes)enumerator.getCurrent();
			sl[index++] = sa.getLabelHelper();
		}

		return sl;
	}

	public double[] getStatistics()
	{
		return statistics;
	}

	private void setStatistics(double[] value)
	{
		statistics = value;
	}

	private void updateStatistics()
	{
		double avg = 0;
		double vAvg = 0;
		double[] freq = null;
		double[] value = null;
		SeriesStatistics[] sl = null;
		int validCount = 0;

		// Cleared before the early returns, so an empty update keeps the previous numbers and is
		// not retried until the next update.
		dirty = false;

		if (seriesCount < 1)
		{
			return;
		}

		sl = getSeriesList();

		// Only valid series add samples, and the averages below divide by the number of valid
		// series.
		for (int i = 0; i<Math.min(seriesCount, sl.length); i++)
		{
			if (sl[i].isValid())
			{
				if(freq == null)
				{
					freq = sl[i].getData();
				}
				else
				{
					freq = merge(freq, sl[i].getData());
				}
				if (value == null)
				{
					value = sl[i].getYValues();
				}
				else
				{
					value = merge(value, sl[i].getYValues());
				}

				avg += sl[i].getStatistic(1);
				vAvg += sl[i].getStatistic(6);
				validCount++;
			}
		}

		if (freq == null)
		{
			return;
		}
		int count = freq.length;

		// Value statistics are stored five slots after the matching data statistics
		getStatistics()[3] =
			(count % 2 == 0)? (freq[count / 2] + freq[count / 2 - 1]) / 2 : freq[count / 2];
		getStatistics()[8] =
			(count % 2 == 0)? (value[count / 2] + value[count / 2 - 1]) / 2 : value[count / 2];

		computeStatistics(freq, false);
		computeStatistics(value, true);

		avg /= validCount; vAvg /= validCount;

		getStatistics()[4] = avg;
		getStatistics()[9] = vAvg;
	}

	private void computeStatistics(double[] dvalue, boolean values)
	{
		double avg = 0;
		double var = 0;
		double stdDev;

		int count = dvalue.length;

		// Collect the sum of the data values
		for(int i = 0; i<count; i++)
		{
			avg += dvalue[i];
		}

		// Sum of the data values divided by the length gives us the mean
		avg /= count;

		// Collect the variance using the mean
		for(int i = 0; i<count; i++)
		{
			var += (dvalue[i] - avg) * (dvalue[i] - avg);
		}

		// Divide to obtain variance
		var = var / count;

		// The standard deviation is the sqrt of the variance
		stdDev = MathHelper.Sqrt(var);

		getStatistics()[values ? 5 : 0] = stdDev;

		// For count 4 the lower quartile is (d[1]+d[0])/2 and the upper is (d[3]+d[2])/2, since 12
		// % 4 == 0. For count 5 they are d[1] and d[3], since 15 % 4 == 3.
		getStatistics()[values ? 6 :
			1] = count % 4 == 0 ? (dvalue[count / 4] + dvalue[count / 4 - 1]) / 2 : dvalue[count / 4];
getStatistics()[values ? 7 :
2] = (count * 3) % 4 == 0 ? (dvalue[count * 3 / 4] + dvalue[count * 3 / 4 - 1]) / 2 :
dvalue[count * 3 / 4];
	}

	public double calculate(int parameter)
{
	return getStatistic(parameter);
	}

	public ICalculator resolve(SeriesReference seriesRef)
	{
		SeriesAttributes sa = null;
		// With no active series, or a reference carrying neither a data field nor an index, the
		// whole-chart calculator answers. A reference that matches no series yields null.
		if((chart.getActiveSeries() == null) || ((seriesRef.getDataField() == null) && (seriesRef.getSeriesIndex() < 0)))
		{
			return this;
		}

		sa = seriesRef.findSeries(chart.getActiveSeries());
		if(sa != null)
		{
			return sa.getLabelHelper();
		}
		return null;
	}

	public double getStatistic(int parameter)
	{
		if (dirty)
		{
			updateStatistics();
		}
		return getStatistics()[parameter];
	}

	// Merges two sorted arrays into one sorted array
	private double[] merge(double[] d1, double[] d2)
	{

		double[] d3 = new double[d1.length + d2.length];
		int i1 = 0;
		int i2 = 0;
		int j  = 0;
		int k  = 0;

		// k and j advance together, once per output slot; equal values take d1's element first, so
		// [1,4] and [2,3] give [1,2,3,4].
		while(k != (d1.length + d2.length))
		{
			if((i1 == d1.length) && (i2 != d2.length))
			{
				d3[j++] = d2[i2++];
			}
			else if((i1 != d1.length) && (i2 == d2.length))
			{
				d3[j++] = d1[i1++];
			}
			else
			{
				if(d1[i1] <= d2[i2])
				{
					d3[j++] = d1[i1++];
				}
				else
				{
					d3[j++] = d2[i2++];
				}
			}
			k++;
		}

		return d3;
	}

	public void update(IData data)
	{
		if(data == null)
		{
			return;
		}

		seriesCount = data.getSeries();

		if(getSeriesList() != null)
		{
			for(int i = 0; i < Math.min(seriesCount, getSeriesList().length); i++)
			{
				// Every series in range receives the same data object.
				getSeriesList()[i].setData(data);
			}
		}

		// Marked dirty before the handlers run, so a handler that reads a statistic gets freshly
		// computed values.
		dirty = true;

		if(seriesChanged != null)
		{
			seriesChanged.invoke(this, EventArgs.Empty);
		}
	}

	public void setChart(Chart chart)
	{
		this.chart = chart;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((SeriesStatisticsCalculator)obj);
		statistics = ((SeriesStatisticsCalculator)obj).statistics;
		seriesChanged = ((SeriesStatisticsCalculator)obj).seriesChanged;
		chart = ((SeriesStatisticsCalculator)obj).chart;
		dirty = ((SeriesStatisticsCalculator)obj).dirty;
		seriesCount = ((SeriesStatisticsCalculator)obj).seriesCount;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	public void addChangeHandler(EventHandler value)
	{
		Interlocked.CompareExchangeArgs exchange;
		// Builds the new delegate from a snapshot and installs it only if the field still holds
		// that snapshot, retrying otherwise.
		EventHandler current = this.seriesChanged;
		EventHandler expected, updated;
		do
		{
			expected = current;
			updated = (EventHandler)MethodDelegate.Combine(expected, value);
			exchange = new Interlocked.CompareExchangeArgs(this.seriesChanged, updated, expected);
			current = (EventHandler)Interlocked.compareExchange(exchange);
			this.seriesChanged = (EventHandler)exchange.location;
		} while (current != expected);
	}

	public void removeChangeHandler(EventHandler value)
	{
		Interlocked.CompareExchangeArgs exchange;
		EventHandler current = this.seriesChanged;
		EventHandler expected, updated;
		do
		{
			expected = current;
			updated = (EventHandler)MethodDelegate.Remove(expected, value);
			exchange = new Interlocked.CompareExchangeArgs(this.seriesChanged, updated, expected);
			current = (EventHandler)Interlocked.compareExchange(exchange);
			this.seriesChanged = (EventHandler)exchange.location;
		} while (current != expected);
	}

	/** The version-7 chart's data (Chart.getState()), read through version 8's data view; other sources are no data. */
	public void update(ChartDataSource data)
	{
		// A source that is not DataValues becomes update(null), which returns without changing any
		// state or raising the event.
		update(data instanceof DataValues ? new PlotData((DataValues)data) : null);
	}
}
