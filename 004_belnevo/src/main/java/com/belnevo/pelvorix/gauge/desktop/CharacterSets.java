package com.belnevo.pelvorix.gauge.desktop;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Defines the supported character set of the digital characters.
 */
public enum CharacterSets {
    /**
     * No character.
     */
    NONE(0),
    /**
     * The digit character, e.g., [0, 1, 2, 9], is supported.
     */
    DIGIT_CHARACTER(1),
    /**
     * The non-digit character in lower case, e.g., [a, e, i, p, .], is supported.
     */
    NON_DIGIT_LOWER_CASE_CHARACTER(2),
    /**
     * The non-digit character in upper case, e.g., [A, E, I, P], is supported.
     */
    NON_DIGIT_UPPER_CASE_CHARACTER(4);

    /**
     * All character sets are supported.
     */
    public static final EnumSet<CharacterSets> ALL;

    /**
     * Flag bit. The values are distinct powers of two (or 0), so sets combine with OR.
     */
    private final int underlyingValue;

    static {
        // 7 = 1 | 2 | 4. Because NONE is 0, it also lands in ALL.
        ALL = getEnumSetValue(7);
    }

    CharacterSets(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * Gets the underlying value of an enum.
     *
     * @param enumValue the value of an enum.
     * @return the underlying integer value.
     */
    public static int getUnderlyingValue(CharacterSets enumValue) {
        return enumValue.underlyingValue;
    }

    /**
     * Get the value of an enum by its underlying integer value.
     *
     * @param flags     the underlying integer value
     * @return the enum value.
     */
    public static CharacterSets getEnumValue(int flags) {
        // Matches single values only; a combined value such as 3 throws IllegalArgumentException.
        for (CharacterSets ele : CharacterSets.values()) {
            if (getUnderlyingValue(ele) == flags) {
                return ele;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Converts an underlying integer value to the set of enums whose flags it contains.
     *
     * @param flags the underlying integer value.
     * @return the collection of enums.
     */
    public static EnumSet<CharacterSets> getEnumSetValue(int flags) {
      CharacterSets[] flagsList = CharacterSets.values();
      // Keeps ascending ordinal order, which here is also ascending flag value.
      Arrays.sort(flagsList);
      EnumSet<CharacterSets> flagSet = EnumSet.noneOf(CharacterSets.class);
      for (CharacterSets ef : flagsList) {
          int ifv = getUnderlyingValue(ef);
          // NONE (0) passes this test for every input, so it is always in the result. For example,
          // 5 gives {NONE, DIGIT_CHARACTER, NON_DIGIT_UPPER_CASE_CHARACTER}. Bits above 7 are
          // ignored.
          if ((ifv & flags) == ifv) {
              flags -= ifv;
              flagSet.add(ef);
          }
      }
      return flagSet;
    }

    /**
     * Converts a collection of enums to its underlying integer value.
     *
     * @param flags the collection of enums.
     * @return the underlying value.
     */
    public static int getUnderlyingValue(EnumSet<CharacterSets> flags) {
        // An empty set gives 0, the same value as {NONE}; a null set throws NullPointerException.
        int value = 0;
        for (Iterator<CharacterSets> iter = flags.iterator();
             iter.hasNext();) {
            Object obj = iter.next();
            value |= getUnderlyingValue((CharacterSets)obj);
        }
        return value;
    }
}
