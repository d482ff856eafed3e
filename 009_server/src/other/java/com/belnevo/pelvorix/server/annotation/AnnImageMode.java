package com.belnevo.pelvorix.server.annotation;

/**
 * Defines the drawing mode of a bitmap image associated with the AnnotationPicture object.
 * */
public enum AnnImageMode {
    /**
     * Original size picture
     * */
    ORIGINAL(0),
    /**
     * Stretch the picture
     * */
    STRETCH(1),
    /**
     * Draw the number of the copies of the picture to fill up the area
     * */
    TILE(2);

    private final int underlyingValue;

    private AnnImageMode(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * Returns underlying value.
     *
     * @param v value
     * @return underlying value
     * */
    public static int getUnderlyingValue(AnnImageMode v) {
        // A null v throws NullPointerException.
        return v.underlyingValue;
    }

    /**
     * Returns enumeration value.
     *
     * @param v underlying value
     * @return enumeration value
     * */
    public static AnnImageMode getEnumValue(int v) {
        for (AnnImageMode item : AnnImageMode.values()) {
            if (AnnImageMode.getUnderlyingValue(item) == v) {
                return item;
            }
        }
        // Only 0, 1 and 2 are accepted.
        throw new IllegalArgumentException();
    }

    /**
     * Returns set of values.
     *
     * @param underlyingValue underlying value
     * @return collection of values.
     * */
    public static java.util.EnumSet<AnnImageMode> getEnumSetValue(int underlyingValue) {
      AnnImageMode[] values = AnnImageMode.values();
      java.util.Arrays.sort(values);
      java.util.EnumSet<AnnImageMode> result = java.util.EnumSet.noneOf(AnnImageMode.class);
      int current = underlyingValue;
      for (AnnImageMode item : values) {
        int flag = AnnImageMode.getUnderlyingValue(item);
        // ORIGINAL is 0, so it matches every input. Example: 3 gives ORIGINAL, then STRETCH
        // (current 3 to 2), then TILE (2 to 0); 0 gives only ORIGINAL.
        if ((flag & current) == flag) {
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
    public static int getUnderlyingValue(java.util.EnumSet<AnnImageMode> values) {
        int underlyingValue = 0;
        for (AnnImageMode item : values) {
            // An empty set and a set holding only ORIGINAL both yield 0.
            underlyingValue |= AnnImageMode.getUnderlyingValue(item);
        }
        return underlyingValue;
    }
}
