package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * AllowChanges enumeration.
 */
public enum AllowChanges {
    /**
     * Drag-n-Drop is allowed.
     */
    ALLOW_DRAG(1),
    /**
     * Change axes step is allowed.
     */
    AXIS_STEP(1 << 1),
    /**
     * Change gallery of all data series is allowed.
     */
    GLOBAL_GALLERY(1 << 2),
    /**
     * Change gallery of individual data series is allowed.
     */
    SERIES_GALLERY(1 << 3),
    /**
     * Change 3D attributes is allowed.
     */
    VIEW_3D(1 << 4),
    /**
     * Change axes scale is allowed.
     */
    AXIS_SCALE(1 << 5),
    /**
     * Edit titles and titles position is allowed.
     */
    TITLES(1 << 6),
    /**
     * Change fonts is allowed.
     */
    FONTS(1 << 7),
    /**
     * Print commands are allowed.
     */
    PRINT(1 << 8),
    /**
     * Change rotation is allowed.
     */
    ROTATE(1 << 9),
    /**
     * Changes which applied in the clipboard are allowed.
     */
    CLIPBOARD(1 << 10),

    /**
     * Use logarithmic scale for value axis is allowed.
     */
    LOGARITHMIC_SCALE(1 << 11),

    /**
     * Resize the width of panes is allowed.
     */
    RESIZE_PANES(1 << 12),

    /**
     * Default: all flags from AXIS_STEP to LOGARITHMIC_SCALE.
     */
    DEFAULT(4094),

    /**
     * ALL is the single bit 1 << 30 and does not contain the bits of the other members.
     */
    ALL(1 << 30);

    /**
     * The underlying value.
     */
    private final int underlyingValue;

    private AllowChanges(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * Gets underlying value of the enumeration value.
     * @param value The value.
     * @return The underlying value.
     */
    public static int getUnderlyingValue(AllowChanges value) {
        return value.underlyingValue;
    }

    /**
     * Gets enumeration value by the underlying value.
     * @param value The underlying value.
     * @return The enumeration value.
     */
    public static AllowChanges getEnumValue(int value) {
        // Only an exact match returns a member, so a combination such as 3 (ALLOW_DRAG plus
        // AXIS_STEP) throws IllegalArgumentException.
        AllowChanges[] e = values();
        for(AllowChanges t : e) {
            if (AllowChanges.getUnderlyingValue(t) == value) {
                return t;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Gets the enumeration value as "AND" of the enumeration elements by an underlying value.
     * @param value The underlying value.
     * @return The "AND" of the enumeration elements as the enumeration set.
     */
    public static EnumSet<AllowChanges> getEnumSetValue(int value) {
        AllowChanges[] e1 = values();
        // Enum arrays sort by declaration order, so the single flags are tested before DEFAULT and
        // ALL, which decides which members claim shared bits.
        Arrays.sort(e1);
        EnumSet<AllowChanges> set = EnumSet.noneOf(AllowChanges.class);
        for(AllowChanges t : e1) {
            int underlyingValue = AllowChanges.getUnderlyingValue(t);
            // Each match is subtracted from value, so later members only see bits not yet claimed.
            // For example, 4094 yields the eleven flags AXIS_STEP through LOGARITHMIC_SCALE, not
            // DEFAULT. Bits with no member are ignored.
            if ((underlyingValue & value) == underlyingValue) {
                value -= underlyingValue;
                set.add(t);
            }
        }
        return set;
    }

    /**
     * Gets "OR" of the enumeration elements.
     * @param set The enumeration set.
     * @return "OR" of the enumeration elements.
     */
    public static int getUnderlyingValue(EnumSet<AllowChanges> set) {
        // An empty set gives 0.
        int res = 0;
        for(AllowChanges t : set) {
            res |= getUnderlyingValue(t);
        }
        return res;
    }

}
