package com.belnevo.pelvorix.server.statistical;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Groups of statistical studies.
 */
public enum StudyGroup 
{
    /**
     * These numbers are what getEnumValue and the set conversions exchange with the underlying
     * side. Changing one changes how stored numbers map back.
     */
    CENTRAL_TENDENCY_MEAN(0),

		CENTRAL_TENDENCY_MEDIAN(1),

		XYCORRELATION(2),

		TWO_POPULATIONS(3),

		MATCHED_POPULATIONS(4),

		ANOVA(5),

		SPC(6);

		/**
		 * The underlying numeric value of the group.
		 */
		private final int underlyingValue;

			StudyGroup(int value)
			{
				this.underlyingValue = value;
			}

	    /**
			 * Getter support.
			 */
			public static int getUnderlyingValue(StudyGroup t)
			{
				return t.underlyingValue;
			}

		/**
		 * Selects a type based on its underlying counterpart.
		 */
		public static StudyGroup getEnumValue(int value)
		{
			// For each possible value, detect possible match against this enumeration
			for (StudyGroup type : values())
			{
				if (StudyGroup.getUnderlyingValue(type) == value) return type;
			}

			// A number with no matching group is rejected rather than mapped to a default.
			throw new IllegalArgumentException();
		}

		public static EnumSet<StudyGroup> getEnumSetValue(int value)
		{
      // Walk the groups in declaration order, collecting each one whose bits are all set
			StudyGroup[] types = values();
			// Sorting by ordinal fixes declaration order, which decides which group consumes
			// shared bits first.
			Arrays.sort(types);
			EnumSet<StudyGroup> set = EnumSet.noneOf(StudyGroup.class);
			for (StudyGroup type : types)
			{
				int check = getUnderlyingValue(type);
				// A group whose value is 0 always passes this test, so CENTRAL_TENDENCY_MEAN is in
				// every returned set.
				if ((check & value) == check)
				{
					// mask out
					value -= check;
					// and place
					set.add(type);
				}
			}
			return set;
		}

		public static int getUnderlyingValue(EnumSet<StudyGroup> set)
		{
			// Combine as needed
			int value = 0;
			// An empty set gives 0.
			for (StudyGroup type : set) value |= getUnderlyingValue(type);
			return value;
		}
}
