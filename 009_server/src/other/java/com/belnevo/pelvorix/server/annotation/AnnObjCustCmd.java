package com.belnevo.pelvorix.server.annotation;

/**
 * Defines currently supported set of custom commands sent by the Annotation object.
 * */
public enum AnnObjCustCmd {
    /**
     * User clicked right mouse button over the object
     * */
    RIGHT_CLICK(0);

    private final int underlyingValue;

    private AnnObjCustCmd(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * Returns underlying value.
     *
     * @param v value
     * @return underlying value
     * */
    public static int getUnderlyingValue(AnnObjCustCmd v) {
        return v.underlyingValue;
    }

    /**
     * Returns enumeration value.
     *
     * @param v underlying value
     * @return enumeration value
     * */
    public static AnnObjCustCmd getEnumValue(int v) {
        for (AnnObjCustCmd item : AnnObjCustCmd.values()) {
            if (AnnObjCustCmd.getUnderlyingValue(item) == v) {
                return item;
            }
        }
        // Any value other than 0 ends here.
        throw new IllegalArgumentException();
    }

    /**
     * Returns set of values.
     *
     * @param underlyingValue underlying value
     * @return collection of values.
     * */
    public static java.util.EnumSet<AnnObjCustCmd> getEnumSetValue(int underlyingValue) {
      AnnObjCustCmd[] values = AnnObjCustCmd.values();
      java.util.Arrays.sort(values);
      java.util.EnumSet<AnnObjCustCmd> result = java.util.EnumSet.noneOf(AnnObjCustCmd.class);
      int current = underlyingValue;
      for (AnnObjCustCmd item : values) {
        int flag = AnnObjCustCmd.getUnderlyingValue(item);
        // RIGHT_CLICK is 0, so it matches any input and every call returns a set holding
        // RIGHT_CLICK.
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
    public static int getUnderlyingValue(java.util.EnumSet<AnnObjCustCmd> values) {
        int underlyingValue = 0;
        for (AnnObjCustCmd item : values) {
            // The only constant is 0, so the result is always 0.
            underlyingValue |= AnnObjCustCmd.getUnderlyingValue(item);
        }
        return underlyingValue;
    }
}
