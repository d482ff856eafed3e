/*
 * Maps the label search sources to integer codes and back, either one at a time or as sets
 * combined by OR.
 */
package com.belnevo.pelvorix.server.maps;

import java.util.EnumSet;

public enum LabelLinkSearchTypes
{
    /**
     * Has code 0, so it matches every input in getEnumSetValue and adds nothing in
     * getUnderlyingValue.
     */
    FROM_DATA(0),
/**
     Search labels from svg text
     */

    FROM_SVG(1),
/**
     Search labels from display text
     */

    FROM_DISPLAY(2)
;private LabelLinkSearchTypes(int val) { underlyingValue = val; }
    private final int underlyingValue;
    public static int getUnderlyingValue(LabelLinkSearchTypes eValue) { return eValue.underlyingValue; };
    /**
     * Scans the values in order, and an unmatched code throws IllegalArgumentException.
     */
    public static LabelLinkSearchTypes getEnumValue(int iValue) {
        for (LabelLinkSearchTypes e : LabelLinkSearchTypes.values()) {
            if (LabelLinkSearchTypes.getUnderlyingValue(e) == iValue) {
                return e;
            }
        }
        
        throw new IllegalArgumentException();
    };
    public static EnumSet<LabelLinkSearchTypes> getEnumSetValue(int iSetValue) {
        LabelLinkSearchTypes[] eValuesArr = LabelLinkSearchTypes.values();
        java.util.Arrays.sort(eValuesArr);

        EnumSet<LabelLinkSearchTypes> eResultSet = EnumSet.noneOf(LabelLinkSearchTypes.class);

        for (int i = 0; i < eValuesArr.length; ++i) {
            LabelLinkSearchTypes eValue = eValuesArr[i];
            int iValue = LabelLinkSearchTypes.getUnderlyingValue(eValue);

            // Each matched code is subtracted from iSetValue; for example, 3 gives FROM_DATA (0
            // always matches), then FROM_SVG (3&1=1, leaving 2), then FROM_DISPLAY (2&2=2, leaving
            // 0).
            if ((iSetValue & iValue) == iValue) {
                iSetValue -= iValue;
                eResultSet.add(eValue);
            }
        }

        return eResultSet;
    };
    /**
     * ORs the codes together, so {FROM_SVG, FROM_DISPLAY} gives 3 and an empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<LabelLinkSearchTypes> eSetValue) {
        int iResult = 0;

        for (LabelLinkSearchTypes e : eSetValue) {
            iResult |= LabelLinkSearchTypes.getUnderlyingValue(e);
        }

        return iResult;
    };
}
