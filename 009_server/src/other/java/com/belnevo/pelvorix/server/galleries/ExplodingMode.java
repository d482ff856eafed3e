/*
 * Four exploding modes, each with an int code, plus conversions between codes, single modes and
 * EnumSets.
 */
package com.belnevo.pelvorix.server.galleries;

/**
 * Specifies which segments are exploded.
 */
public enum ExplodingMode {
	/**
	 * No segment is exploded.
	 */
	NONE(0),
	/**
	 * All segments are exploded.
	 */
	ALL(1),
	/**
	 * The first segment is exploded.
	 */
	FIRST(2),
	/**
	 * The last segment is exploded.
	 */
	LAST(3);

	private ExplodingMode(int value) {
		this.value = value;
	};
	private final int value;

	public static int getUnderlyingValue(ExplodingMode e){
		return e.value;
	}
	
	public static ExplodingMode getEnumValue(int v){
		for(ExplodingMode e:ExplodingMode.values()){
			if(getUnderlyingValue(e)==v)
				return e;
		}
		// A code matching no mode, such as 4, throws IllegalArgumentException.
		throw new IllegalArgumentException();
	}
	
	public static java.util.EnumSet<ExplodingMode> getEnumSetValue(int v){
		ExplodingMode modes[]=ExplodingMode.values();
	    java.util.Arrays.sort(modes);
	    java.util.EnumSet<ExplodingMode> set=java.util.EnumSet.noneOf(ExplodingMode.class);
	    for(ExplodingMode e:modes){
	    	int underlying=getUnderlyingValue(e);
	    	// The codes are 0 to 3, not separate bits. NONE always matches, and v = 3 gives NONE,
	    	// ALL (v becomes 2) and FIRST (v becomes 0), while LAST fails because 3 & 0 is not 3.
	    	if((underlying&v)==underlying){
	    		v-=underlying;
	    		set.add(e);
	    	}
	    }
	    return set;
	}
	
	public static int getUnderlyingValue(java.util.EnumSet<ExplodingMode> s){
		int result=0;
		for(ExplodingMode e:s){
			// The codes are ORed, so {FIRST, LAST} gives 3.
			result|=getUnderlyingValue(e);
		}
		return result;
	}
}
