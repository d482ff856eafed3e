package com.belnevo.pelvorix.server.maps;

import java.util.EnumSet;

/**
 * The values are distinct powers of two, so a set maps to one int and back without loss.
 */
public enum LabelStyles
{
    /**
     Only the regions of the current level are labeled
     */

    SHOW_THIS_LEVEL_ONLY(1),
/**
     Only the regions of the current level are labeled and the parent levels are removed from the result
     */

    DONT_SHOW_PARENT_LEVELS(2),
/**
     Region borders are drawn
     */

    SHOW_REGION_BORDERS(4),
/**
     Don't show labels
     */

    SHOW_NOTHING(8)
;private LabelStyles(int val) { underlyingValue = val; }
    private final int underlyingValue;
    public static int getUnderlyingValue(LabelStyles eValue) { return eValue.underlyingValue; };
    /**
     * Accepts a single flag only. A combined value such as 5 throws IllegalArgumentException.
     */
    public static LabelStyles getEnumValue(int iValue) {
        for (LabelStyles e : LabelStyles.values()) {
            if (LabelStyles.getUnderlyingValue(e) == iValue) {
                return e;
            }
        }
        
        throw new IllegalArgumentException();
    };
    /**
     * Bits that match no constant are dropped. For example, 21 (16+4+1) gives
     * {SHOW_THIS_LEVEL_ONLY, SHOW_REGION_BORDERS}.
     */
    public static EnumSet<LabelStyles> getEnumSetValue(int iSetValue) {
        LabelStyles[] eValuesArr = LabelStyles.values();
        java.util.Arrays.sort(eValuesArr);

        EnumSet<LabelStyles> eResultSet = EnumSet.noneOf(LabelStyles.class);

        for (int i = 0; i < eValuesArr.length; ++i) {
            LabelStyles eValue = eValuesArr[i];
            int iValue = LabelStyles.getUnderlyingValue(eValue);

            if ((iSetValue & iValue) == iValue) {
                iSetValue -= iValue;
                eResultSet.add(eValue);
            }
        }

        return eResultSet;
    };
    /**
     * For example, {SHOW_REGION_BORDERS, SHOW_NOTHING} gives 12, and an empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<LabelStyles> eSetValue) {
        int iResult = 0;

        for (LabelStyles e : eSetValue) {
            iResult |= LabelStyles.getUnderlyingValue(e);
        }

        return iResult;
    };
}
