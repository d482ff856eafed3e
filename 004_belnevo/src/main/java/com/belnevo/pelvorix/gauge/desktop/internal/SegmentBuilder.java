package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.internal.Enumerable;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Splits a segment into the parts no range covers. For a whole of 0..100 and ranges 10..20 and
 * 15..40, the free parts are 0..10 and 40..100. A range given max before min covers the same values.
 */
public class SegmentBuilder extends com.belnevo.sfxnet.System.Object
{
	private final FillSegment whole;
	private final IRange[] ranges;

	public SegmentBuilder(FillSegment whole, IRange[] ranges)
	{
		this.whole = whole;
		this.ranges = ranges;
	}

	/** The free parts in ascending order, each owned by the whole's owner. Empty parts are left out. */
	public Enumerable getSegments()
	{
		IRange[] sorted = ranges.clone();
		Arrays.sort(sorted, Comparator.comparingDouble(r -> Math.min(r.getMin().mValue, r.getMax().mValue)));
		ArrayList segments = new ArrayList();
		double from = whole.getStart().mValue;
		double end = whole.getEnd().mValue;
		for (IRange range : sorted)
		{
			double low = Math.min(range.getMin().mValue, range.getMax().mValue);
			double high = Math.max(range.getMin().mValue, range.getMax().mValue);
			if (low > from)
			{
				addSegment(segments, from, Math.min(low, end));
			}
			from = Math.max(from, high);
			if (from >= end)
			{
				break;
			}
		}
		addSegment(segments, from, end);
		return segments;
	}

	private void addSegment(ArrayList segments, double from, double to)
	{
		if (to > from)
		{
			segments.add(new FillSegment(new Double(from), new Double(to), whole.getOwner()));
		}
	}
}
