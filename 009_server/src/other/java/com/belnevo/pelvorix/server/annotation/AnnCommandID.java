package com.belnevo.pelvorix.server.annotation;

/**
 * Command ids for the annotation tools. FIRST_COMMAND and SELECTOR share 25856, so lookups by
 * value cannot tell them apart; the values are not single-bit flags.
 */
public enum AnnCommandID {
    /**
     * Lower bound of the command id range.
     * */
    FIRST_COMMAND(25856),
    /**
     * Reserved, do not use.
     * */
    RESERVED(26111),
    /**
     * Upper bound of the command id range.
     * */
    LAST_COMMAND(26112),
    /**
     * Selector tool
     * */
    SELECTOR(25856),
    /**
     * Rectangle annotation tool
     * */
    NEW_RECTANGLE(25857),
    /**
     * Circle annotation tool
     * */
    NEW_CIRCLE(25858),
    /**
     * AnnotationArrow tool
     * */
    NEW_ARROW(25859),
    /**
     * Arc annotation tool
     * */
    NEW_ARC(25860),
    /**
     * AnnotationPicture tool
     * */
    NEW_PICTURE(25861),
    /**
     * AnnotationText tool
     * */
    NEW_TEXT(25862),
    /**
     * AnnotationBalloon tool
     * */
    NEW_BALLOON(25863),
    /**
     * AnnotationPolygon tool
     * */
    NEW_POLYGON(25864),
    /**
     * Fill color
     * */
    FILL_COLOR(25865),
    /**
     * Border color
     * */
    BORDER_COLOR(25866),
    /**
     * Cut to the clipboard
     * */
    CUT(25867),
    /**
     * Copy to the clipboard
     * */
    COPY(25868),
    /**
     * Paste from the clipboard
     * */
    PASTE(25869),
    /**
     * Bring object to front
     * */
    BRING_TO_FRONT(25870),
    /**
     * Send object to back
     * */
    SEND_TO_BACK(25871),
    /**
     * Group selected objects
     * */
    GROUP(25872),
    /**
     * Ungroup selected group
     * */
    UNGROUP(25873),
    /**
     * Flip vertically
     * */
    FLIP_VERTICAL(25874),
    /**
     * Flip horizontally
     * */
    FLIP_HORIZONTAL(25875),
    /**
     * Rotate clockwise
     * */
    ROTATE_RIGHT(25876),
    /**
     * Rotate counter-clockwise
     * */
    ROTATE_LEFT(25877),
    /**
     * Attach object
     * */
    ATTACH(25878),
    /**
     * Detach object
     * */
    DETACH(25879),
    /**
     * Attach object by its center
     * */
    ATTACH_CENTER(25880),
    /**
     * Elastic attachment
     * */
    ATTACH_ELASTIC(25881),
    /**
     * Lock object
     * */
    LOCK(25882),
    /**
     * Delete selected object
     * */
    DELETE(25883),
    /**
     * Object command
     * */
    OBJECT(25884),
    /**
     * Border width
     * */
    BORDER_WIDTH(25885),
    /**
     * Border style
     * */
    BORDER_STYLE(25886),
    /**
     * Change font
     * */
    CHANGE_FONT(25887),
    /**
     * Load picture
     * */
    LOAD_PICTURE(25888);

    private final int underlyingValue;

    private AnnCommandID(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * Returns underlying value.
     *
     * @param v value
     * @return underlying value
     * */
    public static int getUnderlyingValue(AnnCommandID v) {
        // A null v throws NullPointerException.
        return v.underlyingValue;
    }

    /**
     * Returns enumeration value.
     *
     * @param v underlying value
     * @return enumeration value
     * */
    public static AnnCommandID getEnumValue(int v) {
        // Scans in declaration order and the first match wins, so getEnumValue(25856) returns
        // FIRST_COMMAND, never SELECTOR.
        for (AnnCommandID item : AnnCommandID.values()) {
            if (AnnCommandID.getUnderlyingValue(item) == v) {
                return item;
            }
        }
        // Reached for any int that no constant carries.
        throw new IllegalArgumentException();
    }

    /**
     * Returns set of values.
     *
     * @param underlyingValue underlying value
     * @return collection of values.
     * */
    public static java.util.EnumSet<AnnCommandID> getEnumSetValue(int underlyingValue) {
      AnnCommandID[] values = AnnCommandID.values();
      // values() returns a fresh array, and enums sort by ordinal, so this keeps declaration order
      // without touching shared state.
      java.util.Arrays.sort(values);
      java.util.EnumSet<AnnCommandID> result = java.util.EnumSet.noneOf(AnnCommandID.class);
      int current = underlyingValue;
      for (AnnCommandID item : values) {
        int flag = AnnCommandID.getUnderlyingValue(item);
        // True when every bit of flag is set in current. Bits that no constant covers are dropped
        // silently.
        if ((flag & current) == flag) {
          // Removing matched bits stops a later constant from reusing them.
          current -= flag;
          result.add(item);
        }
      }
      return result;
    }

    /**
     * Returns underlying value of the given set.
     * 
     * @param values set of enum values
     * @return underlying value of the given set
     */
    public static int getUnderlyingValue(java.util.EnumSet<AnnCommandID> values) {
        int underlyingValue = 0;
        for (AnnCommandID item : values) {
            // An empty set yields 0. Constants here overlap in bits, so getEnumSetValue on this
            // result may give back a different set.
            underlyingValue |= AnnCommandID.getUnderlyingValue(item);
        }
        return underlyingValue;
    }
}
