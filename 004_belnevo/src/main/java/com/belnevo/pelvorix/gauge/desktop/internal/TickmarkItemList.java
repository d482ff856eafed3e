package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.sfxnet.System.Double;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Collects the tickmarks a scale and its sections place on one update, in the order they are
 * added (the scale's major, medium and minor steps first, then each section's), and turns them
 * into the list the labels are built from.
 */
public class TickmarkItemList extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private final Scale scale;
	private final List<TickmarkItem> items = new ArrayList<TickmarkItem>();

	public TickmarkItemList(Scale scale)
	{
		this.scale = scale;
	}

	/** A tickmark shown in any case (a section end that is always displayed). */
	public void add(TickmarkItem item)
	{
		this.items.add(item);
	}

	/** A tickmark of a stepped run along a range. */
	public void addStep(TickmarkItem item)
	{
		this.items.add(item);
	}

	/**
	 * The scale's own item of the tickmark's type closest to value; when the scale placed none of
	 * that type, an item at value itself.
	 */
	public TickmarkItem findFirstItem(Double value, Tickmark tickmark)
	{
		TickmarkItem found = null;
		double distance = java.lang.Double.MAX_VALUE;
		for (TickmarkItem item : this.items)
		{
			if (item.getSection() != this.scale || item.getTickmarkType().mValue != tickmark.getTickmarkType().mValue)
				continue;
			double d = Math.abs(item.getValue().mValue - value.mValue);
			if (d < distance)
			{
				distance = d;
				found = item;
			}
		}
		return found != null ? found : new TickmarkItem(tickmark, value);
	}

	/**
	 * The items to draw, by value: inside a section's range the section's items replace the
	 * scale's, and of several items at one value the most important type (major, then medium,
	 * then minor) stays.
	 */
	public com.belnevo.sfxnet.System.Collections.ArrayList getItems(Section[] sections)
	{
		List<TickmarkItem> kept = new ArrayList<TickmarkItem>();
		for (TickmarkItem item : this.items)
		{
			if (item.getSection() == this.scale && isInSection(item.getValue().mValue, sections))
				continue;
			kept.add(item);
		}

		Collections.sort(kept, new Comparator<TickmarkItem>()
		{
			public int compare(TickmarkItem a, TickmarkItem b)
			{
				int byValue = java.lang.Double.compare(a.getValue().mValue, b.getValue().mValue);
				return byValue != 0 ? byValue : Integer.compare(a.getTickmarkType().mValue, b.getTickmarkType().mValue);
			}
		});

		com.belnevo.sfxnet.System.Collections.ArrayList result = new com.belnevo.sfxnet.System.Collections.ArrayList();
		TickmarkItem last = null;
		for (TickmarkItem item : kept)
		{
			if (last != null && last.getValue().mValue == item.getValue().mValue)
				continue;
			result.add(item);
			last = item;
		}
		return result;
	}

	private boolean isInSection(double value, Section[] sections)
	{
		for (BaseSection section : sections)
		{
			double start = Math.max(section.getStart().mValue, this.scale.getStart().mValue);
			double end = Math.min(section.getEnd().mValue, this.scale.getEnd().mValue);
			if (value >= start && value <= end)
				return true;
		}
		return false;
	}
}
