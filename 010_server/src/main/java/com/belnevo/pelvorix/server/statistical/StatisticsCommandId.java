/*
 * Maps the single command constant LEGEND_BOX to the int 0 and converts between ints, constants
 * and flag sets; getEnumValue throws IllegalArgumentException for any int other than 0.
 */
package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

public enum StatisticsCommandId
{
	LEGEND_BOX(0);

	private final int value;

	private StatisticsCommandId(int v)
	{
		value = v;
	}

	public static int getUnderlyingValue(StatisticsCommandId id)
	{
		return id.value;
	}

	public static StatisticsCommandId getEnumValue(int i)
	{
		for (StatisticsCommandId id : values())
		{
			if (getUnderlyingValue(id) == i)
			{
				return id;
			}
		}

		throw new IllegalArgumentException();
	}

	public static EnumSet<StatisticsCommandId> getEnumSetValue(int i)
	{
		StatisticsCommandId[] values = values();
		Arrays.sort(values);
		EnumSet<StatisticsCommandId> set = EnumSet.noneOf(StatisticsCommandId.class);

		for (StatisticsCommandId id : values)
		{
			int v = getUnderlyingValue(id);

			// Because LEGEND_BOX is 0, the mask test passes for every input, so each result set
			// contains it; the set-to-int method below returns 0 for either possible set.
			if ((v & i) == v)
			{
				i -= v;
				set.add(id);
			}
		}

		return set;
	}

	public static int getUnderlyingValue(EnumSet<StatisticsCommandId> set)
	{
		int i = 0;

		for (StatisticsCommandId id : set)
		{
			i |= getUnderlyingValue(id);
		}

		return i;
	}
}
