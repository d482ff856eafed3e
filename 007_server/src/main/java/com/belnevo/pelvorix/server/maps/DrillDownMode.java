/*
 * Maps the drill-down link modes to integer codes and back, either one at a time or as sets
 * combined by OR.
 */
package com.belnevo.pelvorix.server.maps;

import java.util.EnumSet;

public enum DrillDownMode
{
    /**
     Link is not active
     */

    HIDE(0),
/**
     Link will be displayed
     */

    SHOW_DEFAULT(1)
;private DrillDownMode(int val) { underlyingValue = val; }
    private final int underlyingValue;
    public static int getUnderlyingValue(DrillDownMode eValue) { return eValue.underlyingValue; };
    /**
     * Scans the values in order, and a code with no matching constant throws
     * IllegalArgumentException.
     */
    public static DrillDownMode getEnumValue(int iValue) {
        for (DrillDownMode e : DrillDownMode.values()) {
            if (DrillDownMode.getUnderlyingValue(e) == iValue) {
                return e;
            }
        }
        
        throw new IllegalArgumentException();
    };
    public static EnumSet<DrillDownMode> getEnumSetValue(int iSetValue) {
        DrillDownMode[] eValuesArr = DrillDownMode.values();
        // Enum constants sort by declaration order, so HIDE is checked first.
        java.util.Arrays.sort(eValuesArr);

        EnumSet<DrillDownMode> eResultSet = EnumSet.noneOf(DrillDownMode.class);

        for (int i = 0; i < eValuesArr.length; ++i) {
            DrillDownMode eValue = eValuesArr[i];
            int iValue = DrillDownMode.getUnderlyingValue(eValue);

            // HIDE has code 0 and (x & 0) == 0 always holds, so HIDE is in every result; for
            // example, 1 gives {HIDE, SHOW_DEFAULT} and 0 gives {HIDE}.
            if ((iSetValue & iValue) == iValue) {
                iSetValue -= iValue;
                eResultSet.add(eValue);
            }
        }

        return eResultSet;
    };
    /**
     * ORs the codes together, so an empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<DrillDownMode> eSetValue) {
        int iResult = 0;

        for (DrillDownMode e : eSetValue) {
            iResult |= DrillDownMode.getUnderlyingValue(e);
        }

        return iResult;
    };
}
