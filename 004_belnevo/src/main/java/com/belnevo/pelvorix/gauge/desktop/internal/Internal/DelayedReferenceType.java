/*
 * Names the five kinds of gauge object a delayed reference can point at, and pairs each enum
 * constant with a mutable Underlying integer wrapper that the enum constructor builds. Underlying
 * extends the framework's Enum base. It supplies integer-style operators (bitwise, arithmetic,
 * comparison, increment) as static methods that take wrappers or Int32 values and return new
 * wrappers or Boolean results. Conversions run both ways: toUnderlying and combine go from
 * constants to a wrapper, while fromUnderlying and toSet scan values() to map a wrapper back to
 * one constant or to a set. Equality and hashing look only at mValue.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Convertible;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Lists different types of objects referenced through a delayed reference.
 */
public enum DelayedReferenceType
{
  /**
   * The referenced object is a Scale.
   */
  Scale( 0 ),

  /**
   * The referenced object is a Gauge.
   */
  Gauge( 1 ),

  /**
   * The referenced object is an Indicator.
   */
  Indicator( 2 ),

  /**
   * The referenced object is a Strip.
   */
  Strip( 3 ),

  /**
   * The referenced object is a Section.
   */
  Section( 4 ),
  
  /**
   * The semicolon ends the constant list so that fields, the constructor and the nested class can
   * follow.
   */
  ;
  
  /**
   * Each constant keeps one Underlying instance for its lifetime; the reference is final, but the
   * mValue inside it can still be written.
   */
  public final DelayedReferenceType.Underlying mUnderlyingValue;
  
  /**
   * Every conversion below compares against the id given to each constant here, so it must stay
   * equal to the matching int constant in Underlying.
   */
  DelayedReferenceType( int id ) {
  	mUnderlyingValue = new Underlying( id );
  }

  /**
   * Wraps an int so that enum values can take part in bitwise and arithmetic expressions and be
   * passed where the framework expects a System.Enum.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    
    /**
     * These ints mirror the ids passed to the enum constants above; Scale is 0, which matters for
     * the mask test in toSet.
     */
    public static final int Scale = 0;
    
    public static final int Gauge = 1;
    
    public static final int Indicator = 2;
    
    public static final int Strip = 3;
    
    public static final int Section = 4;
    
    
    /**
     * Public and mutable: the increment, decrement and assign helpers write it directly on the
     * argument they receive.
     */
    public int mValue;
    
    /**
     * Defaults to 0, the same value as Scale.
     */
    public Underlying() {
      this( 0 );
    }
    
    public Underlying( int value ) {
      mValue = value;
    }
    
    /**
     * Reads the constant's current mValue at construction, so later changes to the constant's
     * wrapper do not reach this instance.
     */
    public Underlying( DelayedReferenceType enumSource ) {
      copyFrom( enumSource.mUnderlyingValue );
    }
    
  	@Override
  	public com.belnevo.sfxnet.System.Object assignFrom( com.belnevo.sfxnet.System.Object objectSource ) 
  	{
  		// The base part is copied before the cast, so a source that is not an Underlying reaches
  		// super.assignFrom and then fails with a ClassCastException.
  		super.assignFrom( objectSource );
      mValue = ( (Underlying) objectSource ).mValue;
      return this;
    }
    
    public Underlying copyFrom( DelayedReferenceType.Underlying enumSource ) {
      // Routes through assignFrom so that base-class state is copied along with mValue.
      return (DelayedReferenceType.Underlying) assignFrom( (com.belnevo.sfxnet.System.Object) enumSource );
    }
    
    public DelayedReferenceType.Underlying copy() {
      // The cast relies on duplicate() returning an Underlying; any other type fails here with a
      // ClassCastException.
      return (DelayedReferenceType.Underlying) duplicate();
    }
    
    /**
     * Changes targetEnum in place, then returns the result of copy() on it rather than the target
     * itself.
     */
    public static DelayedReferenceType.Underlying assign( DelayedReferenceType.Underlying targetEnum, DelayedReferenceType.Underlying sourceEnum ) { 
      targetEnum.mValue = sourceEnum.mValue;
      return targetEnum.copy();
    }
    
    /**
     * Each binary helper builds a new Underlying and leaves both operands untouched; for example,
     * bitOr of Gauge (1) and Indicator (2) gives 3.
     */
    public static DelayedReferenceType.Underlying bitAnd( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue & rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying bitOr( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue | rhs.mValue );
    }
    
    /**
     * Gives the same result as bitAnd; or and bitOr likewise match.
     */
    public static DelayedReferenceType.Underlying and( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue & rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying or( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue | rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying xor( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue ^ rhs.mValue );
    }
    
    /**
     * Uses plain int arithmetic, so results wrap on overflow and may match no constant; for
     * example, Section (4) plus Section gives 8.
     */
    public static DelayedReferenceType.Underlying add( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue + rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying subtract( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue - rhs.mValue );
    }
    
    /**
     * Comparisons use the raw ids, so ordering follows the numbers 0 to 4.
     */
    public static com.belnevo.sfxnet.System.Boolean isEqual( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue == rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isNotEqual( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue != rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isLessOrEqual( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue <= rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue >= rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isLess( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue < rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isGreater( DelayedReferenceType.Underlying lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue > rhs.mValue );
    }
    
    
    /**
     * Increments the argument's own mValue and returns a new wrapper holding the value from before
     * the increment: an argument at 2 becomes 3 while the result holds 2.
     */
    public static DelayedReferenceType.Underlying postIncrement( DelayedReferenceType.Underlying value ) {
      return new DelayedReferenceType.Underlying( value.mValue++ );
    }
    
    /**
     * Increments the argument first, so starting from 2 both the argument and the result end at 3.
     */
    public static DelayedReferenceType.Underlying preIncrement( DelayedReferenceType.Underlying value ) {
      return new DelayedReferenceType.Underlying( ++value.mValue );
    }
    
    /**
     * Decrements the argument while the returned wrapper keeps the old value, so 0 becomes -1 and
     * the result holds 0.
     */
    public static DelayedReferenceType.Underlying postDecrement( DelayedReferenceType.Underlying value ) {
      return new DelayedReferenceType.Underlying( value.mValue-- );
    }
    
    /**
     * Decrements first, so the argument and the result both hold the lowered value.
     */
    public static DelayedReferenceType.Underlying preDecrement( DelayedReferenceType.Underlying value ) {
      return new DelayedReferenceType.Underlying( --value.mValue );
    }
    
    // DelayedReferenceType.Underlying op numeric
    
    //
    // Assignment
    //
    public static DelayedReferenceType.Underlying assignInt( DelayedReferenceType.Underlying targetEnum, com.belnevo.sfxnet.System.Int32 sourceInt ) { 
      // Mutates targetEnum in place before copy() is called, so the caller's wrapper also changes.
      targetEnum.mValue = sourceInt.mValue;
      return targetEnum.copy();
    }
    
    //
    // Bitwise
    //
    public static DelayedReferenceType.Underlying bitAndInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      // Mixed-operand helpers read the Int32's mValue directly, so a null Int32 throws
      // NullPointerException.
      return new DelayedReferenceType.Underlying( lhs.mValue & rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying bitOrInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue | rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying andInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue & rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying orInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue | rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying xorInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue ^ rhs.mValue );
    }
    
    //
    // Arithmetic
    //
    public static DelayedReferenceType.Underlying addInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      // Same wrapping int addition as add, with the Int32 as the right operand.
      return new DelayedReferenceType.Underlying( lhs.mValue + rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying subtractInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue - rhs.mValue );
    }
    
    //
    // Equality
    //
    public static com.belnevo.sfxnet.System.Boolean isEqualInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue == rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isNotEqualInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue != rhs.mValue );
    }
    
    //
    // Relational
    //
    public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue <= rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue >= rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isLessInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue < rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isGreaterInt( DelayedReferenceType.Underlying lhs, com.belnevo.sfxnet.System.Int32 rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue > rhs.mValue );
    }
    
    //
    // Int32 op DelayedReferenceType.Underlying
    //
    
    //
    // Assignment
    //
    public static com.belnevo.sfxnet.System.Int32 assignToInt( com.belnevo.sfxnet.System.Int32 targetInt, DelayedReferenceType.Underlying sourceEnum ) { 
      // Writes into the caller's Int32 and returns the result of its copyInt(); the enum side is
      // not changed.
      targetInt.mValue = sourceEnum.mValue;
      return targetInt.copyInt();
    }
    
    //
    // Bitwise
    //
    public static com.belnevo.sfxnet.System.Int32 bitAndToInt( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      // Unlike andWithInt below, the two bit helpers with the Int32 on the left return an Int32
      // rather than an Underlying.
      return new com.belnevo.sfxnet.System.Int32( lhs.mValue & rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Int32 bitOrToInt( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Int32( lhs.mValue | rhs.mValue );
    }
    
    /**
     * With the Int32 on the left, the result is still an Underlying; operand order only matters
     * for subtractFromInt.
     */
    public static DelayedReferenceType.Underlying andWithInt( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue & rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying orWithInt( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue | rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying xorWithInt( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue ^ rhs.mValue );
    }
    
    //
    // Arithmetic
    //
    public static DelayedReferenceType.Underlying addToInt( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new DelayedReferenceType.Underlying( lhs.mValue + rhs.mValue );
    }
    
    public static DelayedReferenceType.Underlying subtractFromInt( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      // Computes lhs minus rhs, so an Int32 of 5 minus Gauge (1) gives 4, which fromUnderlying
      // maps to Section.
      return new DelayedReferenceType.Underlying( lhs.mValue - rhs.mValue );
    }
    
    //
    // Equality
    //
    public static com.belnevo.sfxnet.System.Boolean isIntEqual( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue == rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isIntNotEqual( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue != rhs.mValue );
    }
    
    //
    // Relational
    //
    public static com.belnevo.sfxnet.System.Boolean isIntLessOrEqual( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue <= rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isIntGreaterOrEqual( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue >= rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isIntLess( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue < rhs.mValue );
    }
    
    public static com.belnevo.sfxnet.System.Boolean isIntGreater( com.belnevo.sfxnet.System.Int32 lhs, DelayedReferenceType.Underlying rhs ) {
      return new com.belnevo.sfxnet.System.Boolean( lhs.mValue > rhs.mValue );
    }
    
    //
    // DelayedReferenceType.Underlying conversion
    //
    public static DelayedReferenceType.Underlying fromInt( com.belnevo.sfxnet.System.Int32 intSource ) {
      // Accepts any int without a range check, so the wrapper may hold a value that fromUnderlying
      // later rejects.
      return new DelayedReferenceType.Underlying( intSource.mValue );  
    }
    
    /**
     * DirectDelayedReference multiplies this result by 1000 when it builds its hash identifier, so
     * ids 0 to 4 become 0 to 4000 there.
     */
    public static com.belnevo.sfxnet.System.Int32 toInt( DelayedReferenceType.Underlying enumSource ) {
      return new com.belnevo.sfxnet.System.Int32( enumSource.mValue ); 
    }
    
    public DelayedReferenceType.Underlying not() {
      // Bitwise complement of the current value: Scale (0) gives -1 and Gauge (1) gives -2, and
      // neither maps back to a constant.
      return new DelayedReferenceType.Underlying( ~mValue );
    }
    
    public static DelayedReferenceType.Underlying bitNot( DelayedReferenceType.Underlying operand ) {
      // Static form of not; the operand is left unchanged.
      return new DelayedReferenceType.Underlying( ~operand.mValue );
    }
  	
  	public boolean isNull()
  	{
  		// A wrapper always holds a value, so this never reports null.
  		return false;
  	}
    
    public static DelayedReferenceType.Underlying toUnderlying( DelayedReferenceType enumSource ) {
      // Returns the constant's own wrapper, not a new one. Writing to it through assign or the
      // increment helpers changes what that constant holds for all later lookups and comparisons.
      return enumSource.mUnderlyingValue;
    }
    
    public static DelayedReferenceType.Underlying combine( EnumSet<DelayedReferenceType> enums ) {
      // Starts from 0, so an empty set gives 0, the same as Scale.
      int value = 0;
      // ORs every id together; for example, {Gauge, Indicator} gives 1 | 2 = 3, the id of Strip.
      for ( DelayedReferenceType enumElement : enums )
        value |= enumElement.mUnderlyingValue.mValue;
      
      return new DelayedReferenceType.Underlying( value );
    }
    
    public static DelayedReferenceType fromUnderlying( DelayedReferenceType.Underlying lhs ) {
      // Linear scan in declaration order; the first constant whose current id matches wins.
      for ( DelayedReferenceType e : DelayedReferenceType.values() )
        if ( e.mUnderlyingValue.mValue == lhs.mValue )
          return e;
      // Reached for any value that no constant holds, such as 5, -1 or 8.
      throw new IllegalArgumentException();
    }
    
    public static EnumSet<DelayedReferenceType> toSet( DelayedReferenceType.Underlying lhs ) {
      // values() returns a new array on each call, so sorting it does not affect other callers.
      DelayedReferenceType[] enumElements = DelayedReferenceType.values();
      // Enums sort by ordinal, which here is already the order of ids 0 to 4.
      Arrays.sort( enumElements ); 
      EnumSet<DelayedReferenceType> enums = EnumSet.noneOf( DelayedReferenceType.class );
      // value holds the remaining bits; each matched id is subtracted so that later constants test
      // against what is left.
      int value = lhs.mValue;
      // A constant is added when all its bits are still present in value. Tracing 3: Scale (0)
      // passes and leaves 3, Gauge (1) passes and leaves 2, Indicator (2) passes and leaves 0, and
      // Strip (3) and Section (4) fail, giving {Scale, Gauge, Indicator}.
      for ( DelayedReferenceType e : enumElements )
        if ( ( e.mUnderlyingValue.mValue & value ) == e.mUnderlyingValue.mValue )
        {
          value -= e.mUnderlyingValue.mValue;
          enums.add( e );
        }
      
      return enums;
    }
    
    public com.belnevo.sfxnet.System.Enum copyEnum() 
    {
      // Exposes copy() under the base-class return type.
      return copy();
    }
    
    public Enum<?> toEnum() {
      // Throws IllegalArgumentException when mValue matches no constant, as can happen after
      // combine or arithmetic.
      return fromUnderlying( this );
    }
    
    public EnumSet<?> toEnumSet() {
      // The result includes Scale for every value, since its id 0 passes the mask test in toSet.
      return toSet( this );
    }
    
    
    /**
     * Tests this value for equality with the specified object.
     * 
     * @param rhs
     *          the object to compare with this object.
     * @return true if the object is an Underlying with the same value.
     */
    protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object rhs)
    {
      // The class test uses exact equality, so a subclass of Underlying with the same value
      // compares unequal.
      if (rhs == null)
        return new com.belnevo.sfxnet.System.Boolean(false);
      else if (!rhs.getClass().equals(Underlying.class))
        return new com.belnevo.sfxnet.System.Boolean(false);
      else
        return new com.belnevo.sfxnet.System.Boolean (this.mValue == ((Underlying) rhs).mValue);
     }

    protected com.belnevo.sfxnet.System.Int32 hashValue()
    {
      // Adds the value to the class's hash, so equal values always give equal hashes, consistent
      // with valueEquals.
      return new com.belnevo.sfxnet.System.Int32(DelayedReferenceType.Underlying.class.hashCode() + mValue);
    }
    
    public Convertible toConvertible()
    {
      // Returns the result of copy() rather than this instance.
      return copy();
    }

    public static Assembly GetAssembly()
    {
      // Each call constructs a new PelvoRix_WinForms_Gauge instance as the owning assembly.
      return new PelvoRix_WinForms_Gauge();
    }
  }
}
