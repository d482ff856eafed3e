/*
 * Maps each of six dash styles to a fixed int and wraps that int in a mutable holder, Underlying,
 * which the rest of the library passes around in place of the Java enum. Each constant builds its
 * own holder once, in its constructor, and keeps it in mUnderlyingValue. Underlying offers static
 * operator methods for three kinds of operand pair: holder/holder, holder/Int32 and Int32/holder.
 * The arithmetic and bitwise methods build new holders, while assign, assignInt, assignTo and the
 * increment and decrement methods also change an operand. toStyle maps a holder back to one
 * constant and toSet maps it to a set of constants.
 */
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

public enum DashStyle
{
    /**
     * Values run from 0 to 5 in declaration order, so each constant's ordinal equals its value,
     * and the ordinal sort in toSet visits them in value order.
     */
    Solid(0),
    
    Dash(1),
    
    Dot(2),
    
    DashDot(3),
    
    DashDotDot(4),
    
    Custom(5)
    
   ;
   /**
    * Runs once per constant when the enum is loaded; the holder built here is the same object that
    * getUnderlyingValue hands out to every caller.
    */
   DashStyle(int value){ mUnderlyingValue = new Underlying(value);};
    /**
     * Carries the style as a bare int in mValue with no range check, so it can hold values such as
     * 8 or -6 that match no constant; only getJavaEnum and toStyle reject those.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    { 
        public int mValue;
@Override
public  Underlying getRawValue()
{
    // Returns whatever the base class's cloneSafely gives, cast to Underlying; copy, assign and
    // assignInt all produce their result through this method.
    return (Underlying)cloneSafely();
}
                      public Underlying()
{
    // A default holder carries 0, the value of Solid.
    this(0);
}

		public Underlying(int value){mValue = value;}
		/**
		 * Takes mValue from the constant's own holder through copyFrom, so later changes to this
		 * new holder leave the constant's holder untouched.
		 */
		public Underlying(DashStyle _en_) {copyFrom(_en_.mUnderlyingValue);}

    @Override
        public  com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object lFrom) {
                // Base-class state is finished before mValue is copied, and a source that is not
                // an Underlying fails the cast with ClassCastException.
                super.finishCloneFrom(lFrom);
                Underlying lSrc = (Underlying)lFrom;
                Underlying lTrg = this;
                lTrg.mValue = lSrc.mValue;
        
                return this;
        }
        public Underlying copyFrom(Underlying _em_) {return (Underlying)finishCloneFrom(_em_);}
        public Underlying copy() { return getRawValue(); }

	    /**
	     * Writes lOp2's value into lOp1 itself, then returns getRawValue() of lOp1, so the left
	     * operand changes even when the result is ignored.
	     */
	    public static Underlying assign(Underlying lOp1, Underlying lOp2){lOp1.mValue = lOp2.mValue;return lOp1.getRawValue();}
        /**
         * and gives the same value as bitwiseAnd, and or the same as bitwiseOr; each builds a new
         * holder and leaves both operands unchanged, e.g. DashDot (3) and Dot (2) gives 3 & 2 = 2.
         */
        public static Underlying and(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue & lOp2.mValue);}
        public static int unbox(com.belnevo.sfxnet.System.Object value){return ((Underlying) value).mValue;}
        public static com.belnevo.sfxnet.System.Object box(int value){return new Underlying(value);}
        public static Underlying or(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue | lOp2.mValue);}
	    public static Underlying bitwiseAnd(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue & lOp2.mValue);}
	    public static Underlying bitwiseOr(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue | lOp2.mValue);}
	    public static Underlying xor(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue ^ lOp2.mValue);}
	    /**
	     * Sums and differences wrap on int overflow and can give a value with no constant: Custom
	     * (5) plus DashDot (3) gives 8.
	     */
	    public static Underlying add(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue + lOp2.mValue);}
	    public static Underlying subtract(Underlying lOp1, Underlying lOp2){return new Underlying(lOp1.mValue - lOp2.mValue);}

        /**
         * Comparisons look only at mValue and wrap the outcome in a new library Boolean.
         */
        public static com.belnevo.sfxnet.System.Boolean equal(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue == lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue != lOp2.mValue);}
;
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue <= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue >= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean less(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue < lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greater(Underlying lOp1, Underlying lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue > lOp2.mValue);}
        /**
         * Post forms change the operand and return its old value: a Dot holder (2) becomes 3 while
         * the result carries 2; preIncrement would return 3.
         */
        public static Underlying postIncrement(Underlying lOp){return new Underlying(lOp.mValue++);}
        public static Underlying preIncrement(Underlying lOp){return new Underlying(++lOp.mValue);} 
        public static Underlying postDecrement(Underlying lOp){return new Underlying(lOp.mValue--);}
	    public static Underlying preDecrement(Underlying lOp){return new Underlying(--lOp.mValue);}
    /**
     * Bitwise complement, e.g. Custom (5) gives ~5 = -6, which toStyle rejects.
     */
    public Underlying complement(){return new Underlying(~this.mValue);}

	    /**
	     * The Int32 overloads read the Int32's public mValue directly and otherwise match the
	     * holder/holder versions above, including the in-place write in assignInt.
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
        /** The same style in the holder the desktop property pages pass around. */
        public Value toValue(){return new Value(mValue);}
        public static Underlying fromValue(int value){return new Underlying(value);}
        public static Int32 toInt32(Underlying lOp){return new Int32(lOp.mValue);}
        public static Underlying complementOf(Underlying _em_){return new Underlying(~_em_.mValue);}
        /**
         * Reports the type as not a flags enum, although combine and toSet still treat values as
         * bit patterns.
         */
        @Override
        public boolean isFlags(){return false;}

        /**
         * Int mirrors of the six constructor values; Solid keeps the enum's spelling while the
         * others are upper-case.
         */
        public static final int Solid = 0;public static final int DASH = 1;public static final int DOT = 2;public static final int DASH_DOT = 3;public static final int DASH_DOT_DOT = 4;public static final int CUSTOM = 5;
    
	/**
	 * Returns the holder stored in the constant, not a new one, so passing it to assign or an
	 * increment method changes the value that constant reports from then on.
	 */
	public static Underlying getUnderlyingValue(DashStyle _en_){return _en_.mUnderlyingValue;}

	/**
	 * ORs the values of every constant in the set, and an empty set gives 0; {Dash, DashDot} gives
	 * 1 | 3 = 3, DashDot itself.
	 */
	public static Underlying combine (EnumSet<DashStyle> _ens_){int lValue = 0;java.util.Iterator<DashStyle> e = _ens_.iterator();while(e.hasNext()) {DashStyle lItem = (DashStyle)e.next();lValue = lValue | lItem.mUnderlyingValue.mValue;}return new Underlying(lValue);}
    /**
     * Scans values() in declaration order and returns the first constant whose value is equal; any
     * other value, such as 8, throws IllegalArgumentException.
     */
    public static DashStyle toStyle(Underlying _em_){DashStyle lValues[] = DashStyle.values();for(DashStyle lTemp: lValues)if(lTemp.mUnderlyingValue.mValue == _em_.mValue)return lTemp;throw new IllegalArgumentException();}
	/**
	 * Sorting the Object array uses the enums' natural order, their ordinals. An item is added
	 * when all of its bits are still in lValue, and its value is then subtracted, so Solid's 0
	 * always passes. Trace for 3: Solid is added; Dash passes (3 & 1 = 1), leaving 2; Dot passes
	 * (2 & 2 = 2), leaving 0; the rest fail, giving {Solid, Dash, Dot}.
	 */
	public static EnumSet<DashStyle> toSet(Underlying _em_){Object lValues[] = DashStyle.values();java.util.Arrays.sort(lValues);EnumSet<DashStyle> lEns = EnumSet.noneOf(DashStyle.class);int lValue = _em_.mValue;for(java.lang.Object lItem : lValues){if(((DashStyle)lItem).mUnderlyingValue.mValue == (lValue & ((DashStyle)lItem).mUnderlyingValue.mValue)){lValue = lValue - ((DashStyle)lItem).mUnderlyingValue.mValue;lEns.add((DashStyle)lItem);}}return lEns;}

	/**
	 * Throws IllegalArgumentException through toStyle when mValue matches no constant.
	 */
	@Override
	public Enum <?> getJavaEnum() {return toStyle(this); }
	@Override
	public EnumSet <?> getEnumSet() {return toSet(this); }
        /**
         * Any Underlying, including a subclass instance such as Value, matches when mValue is
         * equal. Null is unequal.
         */
            protected com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Object _obj_) 
            {
                    if(_obj_ == null)return new com.belnevo.sfxnet.System.Boolean(false);
                    if(!(_obj_ instanceof Underlying)) return new com.belnevo.sfxnet.System.Boolean(false);
                    return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)_obj_).mValue); 
            }
        /**
         * Equal mValue gives an equal hash, which keeps it consistent with isEqual; the sum wraps
         * on overflow.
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
 * The holder under its earlier name, which some callers still construct.
 */
public static class UnderlyingValue extends Underlying { public UnderlyingValue(int value){super(value);} }
/** The holder under the name the desktop property pages and drawing helper write (DashStyle.Value.fromInt32/toInt32). */
public static class Value extends Underlying { public Value(int value){super(value);} public static Value fromInt32(Int32 lOp){return new Value(lOp.mValue);} }

/**
 * The enum-typed box and unbox the server's property bags exchange a dash style through.
 */
public static final class Converter { public static Underlying box(int value){return new Underlying(value);} public static Underlying box(Underlying value){return new Underlying(value.mValue);} public static Underlying unbox(com.belnevo.sfxnet.System.Enum value){return new Underlying(((Underlying) value).mValue);} }

/**
 * The reference is final, but the holder's mValue is public and can still be changed.
 */
public final  DashStyle.Underlying mUnderlyingValue;
}
