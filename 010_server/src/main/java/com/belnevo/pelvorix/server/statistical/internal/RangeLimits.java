package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Study limits built from a configured range.
 */
public final class RangeLimits extends com.belnevo.sfxnet.System.Object
{

/**
 * Gets level count.
 * @return the level count.
 */
public Int32 getLevelCount()
{
	// The count is always two, matching the two entries computeBounds writes; levels needs at
	// least two non-null elements.
	return new Int32(2);	   
}
/**
 * Gets start index.
 * @return the start index.
 */
public Int32 getStartIndex()
{


	// The start index is always -1.
	return Int32.negate(new Int32(1));



}
/**
 * Compute bounds.
 * @param levels the levels.
 * @param source the source.
 * @param firstIndex the first index.
 * @param count the count.
 * @param indexLower the index lower.
 * @param indexUpper the index upper.
 */
public void computeBounds(com.belnevo.sfxnet.System.Double[] levels, com.belnevo.sfxnet.System.Double source, Int32 firstIndex, Int32 count, Int32 indexLower, Int32 indexUpper)
{


	// levels[0] gets lowerBound, and levels[1] gets upperBound, as setRange stored them. The
	// source, index and count arguments are not read.
	levels[0].assign(lowerBound);	
    levels[1].assign(upperBound);	
	

}

/**
 * Sets the range.
 * @param lowerLimit the lower limit.
 * @param upperLimit the upper limit.
 */
public void setRange(com.belnevo.sfxnet.System.Double lowerLimit, com.belnevo.sfxnet.System.Double upperLimit)
{


	upperBound.assign(upperLimit);
	lowerBound.assign(lowerLimit);



}

/**
 * Gets label.
 * @param index the index .
 * @return the label string.
 */
public com.belnevo.sfxnet.System.String getLabel(Int32 index)
{


	// No level has a label; every index returns null.
	return (com.belnevo.sfxnet.System.String)null;



}

private com.belnevo.sfxnet.System.Double lowerBound = new com.belnevo.sfxnet.System.Double(0.0);
private com.belnevo.sfxnet.System.Double upperBound = new com.belnevo.sfxnet.System.Double(0.0);


/**
 * Implements the assign from method.
 */
@Override
public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object value)
{

// Throws ClassCastException if value is not a RangeLimits.
super.assignFrom( (RangeLimits)value);
lowerBound.assign(((RangeLimits)value).lowerBound);
upperBound.assign(((RangeLimits)value).upperBound);
return this;

}

/**
 *  Implement the reset method.
 */
@Override
public void reinitialize()
{

super.reinitialize();
resetValues();


}

/**
 * Reset values.
 */
public void resetValues()
{


	// New Double objects replace the old ones instead of being assigned into, so objects shared
	// earlier keep their old values.
	lowerBound = new com.belnevo.sfxnet.System.Double();
	upperBound = new com.belnevo.sfxnet.System.Double();



}

/**
 * Gets the assembly.
 * @return the assembly the assembly.
 */
public static Assembly GetAssembly()
{
  return (Assembly)new PelvoRix_WebForms_Statistical();
}

}
