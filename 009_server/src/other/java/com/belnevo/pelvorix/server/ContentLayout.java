package com.belnevo.pelvorix.server;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the layout for content in a Grid.
 */
public enum ContentLayout {

    /**
     * The content is spread over the available view area.
     */
    SPREAD(0),
    /**
     * The content is at near point of a particular scale.
     */
    NEAR(1),
    /**
     * The content is at center point of a particular scale.
     */
    CENTER(2),
    /**
     * The content is at far point of a particular scale.
     */
    FAR(3);
    ContentLayout(int value) {
        this.underlyingValue = value;
    }
    private final int underlyingValue;
    public static int getUnderlyingValue(ContentLayout value) {
    	return value.underlyingValue;
    }
    /**
     * Linear search by numeric value; a value that matches no constant throws
     * IllegalArgumentException.
     */
    public static ContentLayout getEnumValue(int value) {
        for (ContentLayout item : values()) {
            if (getUnderlyingValue(item) == value) return item;
        }
        throw new IllegalArgumentException();
    }
    
    public static EnumSet<ContentLayout> getEnumSetValue(int value) {
    	ContentLayout[] values = values();
    	// An enum's natural order is its declaration order, so constants are tested from SPREAD to
    	// FAR and each match is subtracted from the remaining mask.
    	Arrays.sort(values);
    	EnumSet<ContentLayout> result = EnumSet.noneOf(ContentLayout.class);
    	int v = value;
    	for (ContentLayout item : values) {
    		int tmp = getUnderlyingValue(item);
    		if ((tmp & v) == tmp) {
    	    	v -= tmp;
    			result.add(item);
    		}
    	}
    	return result;
    }
    
    /**
     * ORs the numeric values of the set; an empty set gives 0.
     */
    public static int getUnderlyingValue(EnumSet<ContentLayout> set) {
    	int result = 0;
    	for (ContentLayout item : set) {
    		result |= getUnderlyingValue(item);
    	}
    	return result;
    }
}
