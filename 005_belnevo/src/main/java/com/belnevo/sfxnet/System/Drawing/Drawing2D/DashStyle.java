package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Values run 0 to 5 in declaration order, so ordinal() equals mValue for every member.
 */
public enum DashStyle
{
    Solid(0),
    
    Dash(1),
    
    Dot(2),
    
    DashDot(3),
    
    DashDotDot(4),
    
    Custom(5)
    
   ;
   /**
    * Each constant builds its holder once, and every use of that constant shares it.
    */
   DashStyle(int value){ mUnderlyingValue = new UnderlyingValue(value);};
    /**
     * Mutable int wrapper for a member's numeric value. It lets the value be combined, compared
     * and converted alongside Int32 operands.
     */
    public static class UnderlyingValue extends com.belnevo.sfxnet.System.Enum
    { 
        public int mValue;
/**
 * Delegates to cloneSafely in the base class. assign and assignInt return this result after
 * writing into their first operand.
 */
@Override
public  UnderlyingValue getRawValue()
{
    return (UnderlyingValue)cloneSafely();
}
                      public UnderlyingValue()
{
    this(0);
}

		public UnderlyingValue(int value){mValue = value;}
		/**
		 * Starts from the member's holder through copyFrom, so the new object compares equal to
		 * that member.
		 */
		public UnderlyingValue(DashStyle _en_) {copyFrom(_en_.mUnderlyingValue);}

    /**
     * Base-class state is finished first, then mValue is taken over. A source of another type
     * fails the cast with ClassCastException.
     */
    @Override
        public  com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object lFrom) {
                super.finishCloneFrom(lFrom);
                UnderlyingValue lSrc = (UnderlyingValue)lFrom;
                UnderlyingValue lTrg = this;
                lTrg.mValue = lSrc.mValue;
        
                return this;
        }
        public UnderlyingValue copyFrom(UnderlyingValue _em_) {return (UnderlyingValue)finishCloneFrom(_em_);}

	    /**
	     * Writes into lOp1 itself, so lOp1 keeps the new value after the call.
	     */
	    public static UnderlyingValue assign(UnderlyingValue lOp1, UnderlyingValue lOp2){lOp1.mValue = lOp2.mValue;return lOp1.getRawValue();}
        public static UnderlyingValue and(UnderlyingValue lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue & lOp2.mValue);}
        public static UnderlyingValue or(UnderlyingValue lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue | lOp2.mValue);}
	    public static UnderlyingValue bitwiseAnd(UnderlyingValue lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue & lOp2.mValue);}
	    public static UnderlyingValue bitwiseOr(UnderlyingValue lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue | lOp2.mValue);}
	    public static UnderlyingValue xor(UnderlyingValue lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue ^ lOp2.mValue);}
	    /**
	     * add and subtract use Java int arithmetic, so overflow wraps silently.
	     */
	    public static UnderlyingValue add(UnderlyingValue lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue + lOp2.mValue);}
	    public static UnderlyingValue subtract(UnderlyingValue lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue - lOp2.mValue);}

        public static com.belnevo.sfxnet.System.Boolean equal(UnderlyingValue lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue == lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean notEqual(UnderlyingValue lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue != lOp2.mValue);}
;
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(UnderlyingValue lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue <= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(UnderlyingValue lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue >= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean less(UnderlyingValue lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue < lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greater(UnderlyingValue lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue > lOp2.mValue);}
        /**
         * These change lOp and return a new holder. For Custom (5), postIncrement returns 5 and
         * leaves lOp at 6, while preIncrement returns 6. No member has 6, so toStyle then throws.
         */
        public static UnderlyingValue postIncrement(UnderlyingValue lOp){return new UnderlyingValue(lOp.mValue++);}
        public static UnderlyingValue preIncrement(UnderlyingValue lOp){return new UnderlyingValue(++lOp.mValue);} 
        public static UnderlyingValue postDecrement(UnderlyingValue lOp){return new UnderlyingValue(lOp.mValue--);}
	    public static UnderlyingValue preDecrement(UnderlyingValue lOp){return new UnderlyingValue(--lOp.mValue);}
    /**
     * Bitwise not over all 32 bits, so Solid (0) gives -1.
     */
    public UnderlyingValue complement(){return new UnderlyingValue(~this.mValue);}

	    public static UnderlyingValue assignInt(UnderlyingValue lOp1, Int32 lOp2){lOp1.mValue = lOp2.mValue;return lOp1.getRawValue();}
        public static UnderlyingValue and(UnderlyingValue lOp1, Int32 lOp2){return new UnderlyingValue(lOp1.mValue & lOp2.mValue);}
        public static UnderlyingValue or(UnderlyingValue lOp1, Int32 lOp2){return new UnderlyingValue(lOp1.mValue | lOp2.mValue);}
	    public static UnderlyingValue bitwiseAnd(UnderlyingValue lOp1, Int32 lOp2){return new UnderlyingValue(lOp1.mValue & lOp2.mValue);}
	    public static UnderlyingValue bitwiseOr(UnderlyingValue lOp1, Int32 lOp2){return new UnderlyingValue(lOp1.mValue | lOp2.mValue);}
	    public static UnderlyingValue xor(UnderlyingValue lOp1, Int32 lOp2){return new UnderlyingValue(lOp1.mValue ^ lOp2.mValue);}
	    public static UnderlyingValue add(UnderlyingValue lOp1, Int32 lOp2){return new UnderlyingValue(lOp1.mValue + lOp2.mValue);}
	    public static UnderlyingValue subtract(UnderlyingValue lOp1, Int32 lOp2){return new UnderlyingValue(lOp1.mValue - lOp2.mValue);}

        public static com.belnevo.sfxnet.System.Boolean equal(UnderlyingValue lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue == lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean notEqual(UnderlyingValue lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue != lOp2.mValue);}
;
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(UnderlyingValue lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue <= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(UnderlyingValue lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue >= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean less(UnderlyingValue lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue < lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greater(UnderlyingValue lOp1, Int32 lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue > lOp2.mValue);}

	    public static Int32 assignTo(Int32 lOp1, UnderlyingValue lOp2){lOp1.mValue = lOp2.mValue;return lOp1.cloneValue();}
        /**
         * With an Int32 left operand, and/or return an Int32 while bitwiseAnd/bitwiseOr return an
         * UnderlyingValue. Choose the overload by the result type needed.
         */
        public static Int32 and(Int32 lOp1, UnderlyingValue lOp2){return new Int32(lOp1.mValue & lOp2.mValue);}
        public static Int32 or(Int32 lOp1, UnderlyingValue lOp2){return new Int32(lOp1.mValue | lOp2.mValue);}
	    public static UnderlyingValue bitwiseAnd(Int32 lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue & lOp2.mValue);}
	    public static UnderlyingValue bitwiseOr(Int32 lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue | lOp2.mValue);}
	    public static UnderlyingValue xor(Int32 lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue ^ lOp2.mValue);}
	    public static UnderlyingValue add(Int32 lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue + lOp2.mValue);}
	    public static UnderlyingValue subtract(Int32 lOp1, UnderlyingValue lOp2){return new UnderlyingValue(lOp1.mValue - lOp2.mValue);}

        public static com.belnevo.sfxnet.System.Boolean equal(Int32 lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue == lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean notEqual(Int32 lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue != lOp2.mValue);}
;
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue <= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue >= lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean less(Int32 lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue < lOp2.mValue);}
        public static com.belnevo.sfxnet.System.Boolean greater(Int32 lOp1, UnderlyingValue lOp2){return new com.belnevo.sfxnet.System.Boolean(lOp1.mValue > lOp2.mValue);}

        public static UnderlyingValue fromInt32(Int32 lOp){return new UnderlyingValue(lOp.mValue);}
        public static Int32 toInt32(UnderlyingValue lOp){return new Int32(lOp.mValue);}
        public static UnderlyingValue complementOf(UnderlyingValue _em_){return new UnderlyingValue(~_em_.mValue);}
        /**
         * Reported as not a flags type, yet combine and toSet still treat mValue bitwise.
         */
        @Override
        public boolean isFlags(){return false;}

        /**
         * Must match the constructor arguments above, or these constants name the wrong member.
         */
        public static final int Solid = 0;public static final int DASH = 1;public static final int DOT = 2;public static final int DASH_DOT = 3;public static final int DASH_DOT_DOT = 4;public static final int CUSTOM = 5;
    
	/**
	 * Returns the constant's own holder, not a new one. assign, assignInt or the increment methods
	 * applied to it change what every later lookup of that constant sees.
	 */
	public static UnderlyingValue getUnderlyingValue(DashStyle _en_){return _en_.mUnderlyingValue;}

	/**
	 * ORs the members' values, and an empty set gives 0, which toStyle maps to Solid. {Dash, Dot}
	 * gives 3, the same as DashDot. {DashDot, DashDotDot} gives 7, which no member has.
	 */
	public static UnderlyingValue combine (EnumSet<DashStyle> _ens_){int lValue = 0;java.util.Iterator<DashStyle> e = _ens_.iterator();while(e.hasNext()) {DashStyle lItem = (DashStyle)e.next();lValue = lValue | lItem.mUnderlyingValue.mValue;}return new UnderlyingValue(lValue);}
    /**
     * Linear search over values() where the first equal mValue wins. A value no member has, such
     * as 7 or -1, throws IllegalArgumentException.
     */
    public static DashStyle toStyle(UnderlyingValue _em_){DashStyle lValues[] = DashStyle.values();for(DashStyle lTemp: lValues)if(lTemp.mUnderlyingValue.mValue == _em_.mValue)return lTemp;throw new IllegalArgumentException();}
	/**
	 * Sorting enums orders them by ordinal, so members are tested Solid through Custom. A member
	 * is added when all its bits remain in the running value, which is then reduced by it. Solid
	 * (0) passes for any input. Example: 3 gives {Solid, Dash, Dot}, never DashDot, since Dash and
	 * Dot use up its bits first. 5 gives {Solid, Dash, DashDotDot}.
	 */
	public static EnumSet<DashStyle> toSet(UnderlyingValue _em_){Object lValues[] = DashStyle.values();java.util.Arrays.sort(lValues);EnumSet<DashStyle> lEns = EnumSet.noneOf(DashStyle.class);int lValue = _em_.mValue;for(java.lang.Object lItem : lValues){if(((DashStyle)lItem).mUnderlyingValue.mValue == (lValue & ((DashStyle)lItem).mUnderlyingValue.mValue)){lValue = lValue - ((DashStyle)lItem).mUnderlyingValue.mValue;lEns.add((DashStyle)lItem);}}return lEns;}

	@Override
	public Enum <?> getJavaEnum() {return toStyle(this); }
	@Override
	public EnumSet <?> getEnumSet() {return toSet(this); }
        /**
         * Only an object of exactly this class can match, so a subclass instance with the same
         * mValue compares unequal. Null is unequal too.
         */
        @Override
            protected com.belnevo.sfxnet.System.Boolean isEqual(com.belnevo.sfxnet.System.Object _obj_) 
            {
                    if(_obj_ == null)return new com.belnevo.sfxnet.System.Boolean(false);
                    if(!_obj_.getClass().equals(UnderlyingValue.class)) return new com.belnevo.sfxnet.System.Boolean(false);
                    return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((UnderlyingValue)_obj_).mValue); 
            }
        /**
         * The class hash is added to mValue and the int sum may wrap. Equal mValues always give
         * equal hashes.
         */
        @Override
            protected Int32 getHash(){return new Int32(this.mValue + UnderlyingValue.class.hashCode());}
	/**
	 * Builds a new assembly object on every call.
	 */
	public static Assembly GetAssembly()
        {
            Assembly lAssembly = new com.belnevo.sfxnet.Assemblies.System_Drawing();
            return lAssembly;
        }
    }

    
/**
 * The reference is final, but mValue inside it stays writable.
 */
public final  DashStyle.UnderlyingValue mUnderlyingValue;
}
