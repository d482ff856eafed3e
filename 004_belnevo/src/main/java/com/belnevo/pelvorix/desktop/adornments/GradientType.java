package com.belnevo.pelvorix.desktop.adornments;

/**
 * Enumerates the supported gradient types.
 */
public enum GradientType
{
    /**
     * These numbers are what getUnderlyingValue returns and getEnumValue looks up, so changing
     * them changes every int passed to the inner object.
     */
    HORIZONTAL(0),

    VERTICAL(1),

    BACKWARD_DIAGONAL(2),

    FORWARD_DIAGONAL(3),

    RADIAL(4),

    ANGLED(5);

    private final int underlyingValue;

    private GradientType(int value) {
        underlyingValue = value;
}

    /**
     * Convert value from enum to int.
     * @param obj the enum value.
     */
    public static int getUnderlyingValue(GradientType obj) {
        return obj.underlyingValue;
    }

    /**
     * Convert value from int to enum.
     * @param obj the int value.
     */
    public static GradientType getEnumValue(int obj) {
        // Linear search. An int with no matching constant throws IllegalArgumentException.
        for (GradientType item: values()) {
            if (getUnderlyingValue(item) == obj)
                    return item;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Convert value from int to EnumSet.
     * @param value the int value.
     */
    public static java.util.EnumSet<GradientType> getEnumSetValue(int value) {
        GradientType[] items = values();
        // Enums sort in declaration order, so matching runs from HORIZONTAL up to ANGLED.
        java.util.Arrays.sort(items);
        java.util.EnumSet<GradientType> result = java.util.EnumSet.noneOf(GradientType.class);
        for (GradientType item: items) {
            int val = getUnderlyingValue(item);
            // The values are plain ordinals, not bit flags, so HORIZONTAL (0) always matches. For
            // example, 5 yields HORIZONTAL, VERTICAL (leaving 4) and RADIAL (leaving 0).
            if ((val & value) == val) {
                value -= val;
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Convert value from EnumSet to int.
     * @param obj the EnumSet value.
     */
    public static int getUnderlyingValue(java.util.EnumSet<GradientType> obj) {
        int value = 0;
        // ORs the values together. VERTICAL with BACKWARD_DIAGONAL gives 1|2=3, the same as
        // FORWARD_DIAGONAL alone, and an empty set gives 0.
        for (GradientType item : obj)
            value |= getUnderlyingValue(item);
        return value;
    }

}
