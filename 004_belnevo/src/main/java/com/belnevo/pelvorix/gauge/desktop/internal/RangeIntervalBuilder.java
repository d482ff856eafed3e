package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.internal.Enumerator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Splits a scale into the intervals its ranges (sections or strips) take, each cut to the scale's
 * span, and the parts none takes, owned by the scale, in ascending order. For a scale of 0..100
 * with a section of 20..40 the intervals are 0..20 (scale), 20..40 (section) and 40..100 (scale).
 */
public class RangeIntervalBuilder extends com.belnevo.sfxnet.System.Object
{
	private final Scale scale;
	private final Range[] ranges;

	public RangeIntervalBuilder(Scale scale, Range[] ranges)
	{
		this.scale = scale;
		this.ranges = ranges;
	}

	public RangeIntervalCollection build()
	{
		double start = scale.getStart().mValue;
		double end = scale.getEnd().mValue;
		List<RangeInterval> intervals = new ArrayList<RangeInterval>();
		for (Range range : ranges)
		{
			double low = Math.max(range.getStart().mValue, start);
			double high = Math.min(range.getEnd().mValue, end);
			if (high > low)
			{
				intervals.add(new RangeInterval(new Double(low), new Double(high), range));
			}
		}
		Enumerator free = new SegmentBuilder(new FillSegment(scale), ranges).getSegments().getEnumerator();
		while (free.moveNext().mValue)
		{
			FillSegment segment = (FillSegment) free.getCurrent();
			intervals.add(new RangeInterval(segment.getStart(), segment.getEnd(), scale));
		}
		intervals.sort(Comparator.comparingDouble(interval -> interval.getStart().mValue));
		RangeIntervalCollection collection = new RangeIntervalCollection();
		for (RangeInterval interval : intervals)
		{
			collection.add(interval);
		}
		return collection;
	}
}
