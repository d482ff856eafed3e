/*
 * Maps three string alignments to fixed ints (Near 0, Center 1, Far 2) and wraps each in a mutable
 * Underlying holder that the library passes around in place of the Java enum. The constants are
 * declared Far, Near, Center, so ordinals differ from values, and this order decides how toSet
 * walks them. Underlying supplies static operator methods for holder/holder, holder/Int32 and
 * Int32/holder pairs, plus conversions to and from Int32 and int. toAlignment maps a holder back
 * to a single constant and toSet to a set of constants.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

public enum StringAlignment
{
    /**
     * Ordinals follow declaration order (Far 0, Near 1, Center 2), not the values; values(),
     * EnumSet iteration and the sort in toSet all use the ordinals.
     */
    Far(2),
    
    Near(0),
    
    Center(1)
    
   ;
   /**
    * Runs once per constant; the holder built here is the one getUnderlyingValue returns to every
    * caller.
    */
   StringAlignment(int value){ mUnderlyingValue = new Underlying(value);};
    /**
     * Holds any int in mValue, with no check against the three alignment values.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    { 
        public int mValue;
@Override
public  Underlying getRawValue()
{
    return (Underlying)cloneSafely();
}
                      public Underlying()
{
    // A default holder carries 0, the value of Near.
    this(0);
}

		public Underlying(int value){mValue = value;}
		/**
		 * Copies the constant's value through copyFrom into a separate holder, so changing this
		 * one leaves the constant alone.
		 */
		public Underlying(StringAlignment _en_) {copyFrom(_en_.mUnderlyingValue);}

    /**
     * Base-class state is finished first, then mValue is taken over. A source that is not an
     * Underlying fails the cast with ClassCastException.
     */
    @Override
        public  com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object lFrom) {
                super.finishCloneFrom(lFrom);
                Underlying lSrc = (Underlying)lFrom;
                Underlying lTrg = this;
                lTrg.mValue = lSrc.mValue;
        
                return this;
        }
        public Underlying copyFrom(Underlying _em_) {return (Underlying)finishCloneFrom(_em_);}
        /**
         * set copies only the int into this holder and returns nothing, whereas assign does the
         * same and also returns getRawValue().
         */
        public void set(Underlying value) {mValue = value.mValue;}
        /**
         * copy and toValue both return the result of getRawValue() and behave identically.
         */
        public Underlying copy() {return (Underlying)getRawValue();}
        public Underlying toValue() {return (Underlying)getRawValue();}

	    /**
	     * Changes lOp1 in place before returning getRawValue() of it.
	     */
	    public static Underlying assign(Underlying lOp1, Underlying lOp2){lOp1.mValue = lOp2.mValue;return lOp1.getRawValue();}
        /**
         * and matches bitwiseAnd, and or matches bitwiseOr, each returning a new holder; or of
         * Near (0) and Center (1) gives 1, Center.
         */
        public static Underlying and(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue & lOp2.mValue);}
        public static Underlying or(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue | lOp2.mValue);}
	    public static Underlying bitwiseAnd(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue & lOp2.mValue);}
	    public static Underlying bitwiseOr(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue | lOp2.mValue);}
	    public static Underlying xor(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue ^ lOp2.mValue);}
	    /**
	     * add of Far (2) and Center (1) gives 3, which matches no constant; results wrap on int
	     * overflow.
	     */
	    public static Underlying add(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue + lOp2.mValue);}
	    public static Underlying subtract(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue - lOp2.mValue);}

        public static com.belnevo.sfxnet.System.Boolean equal(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue == lOp2.mValue);}
        /**
         * i is another name for equal and returns the same result.
         */
        public static com.belnevo.sfxnet.System.Boolean i(Underlying lOp1, Underlying lOp2){return equal(lOp1, lOp2);}
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue != lOp2.mValue);}
;
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue <= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue >= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean less(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue < lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greater(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue > lOp2.mValue);}
        /**
         * postIncrement on a Center holder (1) leaves the operand at 2, Far's value, and returns a
         * holder with 1; preIncrement returns 2.
         */
        public static Underlying postIncrement(Underlying lOp){return new Underlying(lOp.mValue++);}
        public static Underlying preIncrement(Underlying lOp){return new Underlying(++lOp.mValue);} 
        public static Underlying postDecrement(Underlying lOp){return new Underlying(lOp.mValue--);}
	    public static Underlying preDecrement(Underlying lOp){return new Underlying(--lOp.mValue);}
    /**
     * ~Center (1) gives -2, which toAlignment rejects.
     */
    public Underlying complement(){return new Underlying(~this.mValue);}

	    /**
	     * Writes the Int32's value into lOp1 in place; the Int32 overloads below read the Int32's
	     * mValue field directly.
	     */
	    public static Underlying assignInt(Underlying lOp1, Int32 lOp2){lOp1.mValue = lOp2.mValue;return lOp1.getRawValue();}
        public static Underlying and(Underlying lOp1, Int32 lOp2){return new Underlying(lOp1.mValue & lOp2.mValue);}
        public static Underlying or(Underlying lOp1, Int32 lOp2){return new Underlying(lOp1.mValue | lOp2.mValue);}
	    public static Underlying bitwiseAnd(Underlying lOp1, Int32 lOp2){return new Underlying(lOp1.mValue & lOp2.mValue);}
	    public static Underlying bitwiseOr(Underlying lOp1, Int32 lOp2){return new Underlying(lOp1.mValue | lOp2.mValue);}
	    public static Underlying xor(Underlying lOp1, Int32 lOp2){return new Underlying(lOp1.mValue ^ lOp2.mValue);}
	    public static Underlying add(Underlying lOp1, Int32 lOp2){return new Underlying(lOp1.mValue + lOp2.mValue);}
	    public static Underlying subtract(Underlying lOp1, Int32 lOp2){return new Underlying(lOp1.mValue - lOp2.mValue);}

        public static com.belnevo.sfxnet.System.Boolean equal(Underlying lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue == lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue != lOp2.mValue);}
;
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue <= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue >= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean less(Underlying lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue < lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greater(Underlying lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue > lOp2.mValue);}

	    /**
	     * Writes the holder's value into the Int32 operand itself, then returns lOp1.cloneValue().
	     */
	    public static Int32 assignTo(Int32 lOp1, Underlying lOp2){lOp1.mValue = lOp2.mValue;return lOp1.cloneValue();}
        /**
         * With an Int32 left operand, and/or return an Int32 while bitwiseAnd/bitwiseOr return an
         * Underlying. Choose the overload by the result type needed.
         */
        public static Int32 and(Int32 lOp1, Underlying lOp2){return new Int32(lOp1.mValue & lOp2.mValue);}
        public static Int32 or(Int32 lOp1, Underlying lOp2){return new Int32(lOp1.mValue | lOp2.mValue);}
	    public static Underlying bitwiseAnd(Int32 lOp1, Underlying lOp2){return new Underlying(lOp1.mValue & lOp2.mValue);}
	    public static Underlying bitwiseOr(Int32 lOp1, Underlying lOp2){return new Underlying(lOp1.mValue | lOp2.mValue);}
	    public static Underlying xor(Int32 lOp1, Underlying lOp2){return new Underlying(lOp1.mValue ^ lOp2.mValue);}
	    public static Underlying add(Int32 lOp1, Underlying lOp2){return new Underlying(lOp1.mValue + lOp2.mValue);}
	    public static Underlying subtract(Int32 lOp1, Underlying lOp2){return new Underlying(lOp1.mValue - lOp2.mValue);}

        public static com.belnevo.sfxnet.System.Boolean equal(Int32 lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue == lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean notEqual(Int32 lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue != lOp2.mValue);}
;
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue <= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue >= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean less(Int32 lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue < lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greater(Int32 lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue > lOp2.mValue);}

        public static Underlying fromInt32(Int32 lOp){return new Underlying(lOp.mValue);}
        public static Int32 toInt32(Underlying lOp){return new Int32(lOp.mValue);}
        /**
         * Casts any library Enum to this Underlying, so another enum's holder type throws
         * ClassCastException.
         */
        public static int toInt(com.belnevo.sfxnet.System.Enum lOp){return ((Underlying)lOp).mValue;}
        public static Underlying fromInt(int lOp){return new Underlying(lOp);}
        public static Underlying complementOf(Underlying _em_){return new Underlying(~_em_.mValue);}
        /**
         * Reports the type as not a flags enum, although combine and toSet still treat values as
         * bit patterns.
         */
        @Override
        public boolean isFlags(){return false;}

        /**
         * Int mirrors of the three constructor values.
         */
        public static final int FAR = 2;public static final int NEAR = 0;public static final int CENTER = 1;
    
	/**
	 * Returns the constant's own holder, so the mutating operators applied to it change the value
	 * that constant reports.
	 */
	public static Underlying getUnderlyingValue(StringAlignment _en_){return _en_.mUnderlyingValue;}

	/**
	 * ORs every member's value, and an empty set gives 0; {Near, Center} gives 1, Center, while
	 * {Far, Center} gives 3, which toAlignment rejects.
	 */
	public static Underlying combine (EnumSet<StringAlignment> _ens_){int lValue = 0;java.util.Iterator<StringAlignment> e = _ens_.iterator();while(e.hasNext()) {StringAlignment lItem = (StringAlignment)e.next();lValue = lValue | lItem.mUnderlyingValue.mValue;}return new Underlying(lValue);}
    /**
     * Scans values() in declaration order and returns the first constant with an equal value,
     * otherwise throws IllegalArgumentException.
     */
    public static StringAlignment toAlignment(Underlying _em_){StringAlignment lValues[] = StringAlignment.values();for(StringAlignment lTemp: lValues)if(lTemp.mUnderlyingValue.mValue == _em_.mValue)return lTemp;throw new IllegalArgumentException();}
	/**
	 * Items are tried by ordinal: Far, Near, Center. For 1, Far fails (1 & 2 = 0), Near's 0 always
	 * passes, and Center passes (1 & 1 = 1), giving {Near, Center}. For 2, Far passes and leaves
	 * 0, Near passes and Center fails, giving {Far, Near}.
	 */
	public static EnumSet<StringAlignment> toSet(Underlying _em_){Object lValues[] = StringAlignment.values();java.util.Arrays.sort(lValues);EnumSet<StringAlignment> lEns = EnumSet.noneOf(StringAlignment.class);int lValue = _em_.mValue;for(java.lang.Object lItem : lValues){if(((StringAlignment)lItem).mUnderlyingValue.mValue == (lValue & ((StringAlignment)lItem).mUnderlyingValue.mValue)){lValue = lValue - ((StringAlignment)lItem).mUnderlyingValue.mValue;lEns.add((StringAlignment)lItem);}}return lEns;}

	/**
	 * Throws IllegalArgumentException through toAlignment when mValue matches no constant.
	 */
	@Override
	public Enum <?> getJavaEnum() {return toAlignment(this); }
	@Override
	public EnumSet <?> getEnumSet() {return toSet(this); }
            protected com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Object _obj_) 
            {
                    if(_obj_ == null)return new com.belnevo.sfxnet.System.Boolean(false);
                    // Only an object whose runtime class is exactly Underlying can match, so a
                    // subclass instance compares unequal even when its mValue is the same.
                    if(!_obj_.getClass().equals(Underlying.class)) return new com.belnevo.sfxnet.System.Boolean(false);
                    return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)_obj_).mValue); 
            }
        /**
         * Equal mValue gives an equal hash; the sum wraps on overflow.
         */
        @Override
            protected Int32 getHash(){return new Int32(this.mValue + Underlying.class.hashCode());}
	/**
	 * Builds a new System_Drawing assembly object on each call.
	 */
	public static Assembly GetAssembly()
        {
            Assembly lAssembly = new com.belnevo.sfxnet.Assemblies.System_Drawing();
            return lAssembly;
        }
    }

    
/**
 * The reference is final, but the holder's public mValue can still be changed.
 */
public final  StringAlignment.Underlying mUnderlyingValue;
}
