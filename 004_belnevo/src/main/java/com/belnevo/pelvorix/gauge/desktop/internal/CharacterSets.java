/*
 * Defines a flag enumeration of character classes whose constants carry the single-bit values 1, 2
 * and 4, with None as 0 and All as 7, the OR of the three. Each constant holds an Underlying
 * wrapper of its int, and Underlying supplies the bitwise, arithmetic and comparison operators as
 * static methods that build a new wrapper from the operands' mValue fields. Conversions run both
 * ways: fromEnumSet ORs a set of constants into one value, toCharacterSet finds the one constant
 * with an exact value, and toEnumSet splits a value back into constants. Apart from copyFrom and
 * the increment, decrement and assign methods, every operator leaves its operands unchanged.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

public  enum CharacterSets
{
    None(0),
    DigitCharacter(1),
    NonDigitLowerCaseCharacter(2),
    NonDigitUpperCaseCharacter(4),
    All(7);
    /**
     * Each constant owns one Underlying; the reference is final but its mValue is a public mutable
     * int, so code holding this object can change the number the constant reports.
     */
    public final Underlying mUnderlyingValue;
    
    CharacterSets(int underlying)
    {
        mUnderlyingValue = new Underlying(underlying);
    }
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * The same numbers as the constants, as compile-time ints usable in places such as switch
         * labels.
         */
        public static final int None = 0;
        public static final int DigitCharacter = 1;
        public static final int NonDigitLowerCaseCharacter = 2;
        public static final int NonDigitUpperCaseCharacter = 4;
        public static final int All = 7;
        
        /**
         * The flag bits; nothing keeps this within 0..7, so add, complement or increment can leave
         * a value that matches no constant.
         */
        public int mValue;
        
        public Underlying()
        {
            this(0);
        }
        public Underlying(int value)
        {
            mValue = value;
        }
        public Underlying(CharacterSets member)
        {
            // Goes through assign and copyFrom, so the base class's copyFrom also runs; the new
            // object holds the constant's value but is not the constant's own wrapper.
            assign(member.mUnderlyingValue);
        }
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            // Base state is copied first; the cast that follows means obj must be an Underlying or
            // a ClassCastException is thrown.
            super.copyFrom(obj);
            this.mValue = ((Underlying) obj).mValue;
            return this;
        }
        public Underlying assign(Underlying obj)
        {
            return (Underlying) copyFrom(obj);
        }
        public Underlying copy()
        {
            return (Underlying) cloneEnum();
        }
        public static Underlying assignValue(Underlying a, Underlying b)
        {
            // Changes a in place, then returns copy() of it rather than a itself, as assignFromInt
            // and assignToInt also do.
            a.mValue = b.mValue;
            return a.copy();
        }
        public static Underlying bitAnd(Underlying a, Underlying b)
        {
            // Returns a fresh wrapper: digit plus lower-case (3) AND lower-case (2) gives 2.
            // intersect computes the same value.
            return new Underlying(a.mValue & b.mValue);
        }
        public static Underlying bitOr(Underlying a, Underlying b)
        {
            // 1 | 4 gives 5, a valid mix of flags that matches no single constant.
            return new Underlying(a.mValue | b.mValue);
        }
        public static Underlying intersect(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        public static Underlying union(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        public static Underlying bitXor(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }
        public static Underlying add(Underlying a, Underlying b)
        {
            // Plain integer sum with no masking: 4 + 4 gives 8, outside the defined bits, and
            // subtract can likewise go negative.
            return new Underlying(a.mValue + b.mValue);
        }
        public static Underlying subtract(Underlying a, Underlying b)
        {
            return new Underlying(a.mValue - b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying a, Underlying b)
        {
            // Comparisons return the library's Boolean wrapper; callers read its mValue field for
            // the Java boolean.
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLess(Underlying a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }
        public static Underlying postIncrement(Underlying a)
        {
            // Increments a in place and returns the old value: with a at 1, the result holds 1 and
            // a becomes 2.
            return new Underlying(a.mValue++);
        }
        public static Underlying preIncrement(Underlying a)
        {
            return new Underlying(++a.mValue);
        }
        public static Underlying postDecrement(Underlying a)
        {
            // With a at 0, the result holds 0 and a becomes -1; preDecrement would return -1.
            return new Underlying(a.mValue--);
        }
        public static Underlying preDecrement(Underlying a)
        {
            return new Underlying(--a.mValue);
        }
        public static Underlying assignFromInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            a.mValue = b.mValue;
            return a.copy();
        }
        /**
         * The ...Int overloads repeat the Underlying versions with the right operand given as an
         * Int32 wrapper.
         */
        public static Underlying bitAndInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        public static Underlying bitOrInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        public static Underlying intersectInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        public static Underlying unionInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        public static Underlying bitXorInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }
        public static Underlying addInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(a.mValue + b.mValue);
        }
        public static Underlying subtractInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(a.mValue - b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isEqualToInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isNotEqualToInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLessOrEqualToInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualToInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isLessThanInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean isGreaterThanInt(Underlying a, com.belnevo.sfxnet.System.Int32 b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 assignToInt(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            // Here the Int32 a is the operand changed in place, and a copy of it is returned.
            a.mValue = b.mValue;
            return a.copy();
        }
        public static com.belnevo.sfxnet.System.Int32 intBitAnd(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            // With the Int32 on the left, intBitAnd and intBitOr return an Int32, while
            // intIntersect, intUnion and the rest return an Underlying.
            return new com.belnevo.sfxnet.System.Int32(a.mValue & b.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 intBitOr(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Int32(a.mValue | b.mValue);
        }
        public static Underlying intIntersect(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new Underlying(a.mValue & b.mValue);
        }
        public static Underlying intUnion(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new Underlying(a.mValue | b.mValue);
        }
        public static Underlying intBitXor(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new Underlying(a.mValue ^ b.mValue);
        }
        public static Underlying intAdd(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new Underlying(a.mValue + b.mValue);
        }
        public static Underlying intSubtract(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new Underlying(a.mValue - b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intIsEqual(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue <= b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue >= b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intIsLess(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue < b.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intIsGreater(com.belnevo.sfxnet.System.Int32 a, Underlying b)
        {
            return new com.belnevo.sfxnet.System.Boolean(a.mValue > b.mValue);
        }
        public static Underlying fromInt(com.belnevo.sfxnet.System.Int32 b)
        {
            return new Underlying(b.mValue);
        }
        public static com.belnevo.sfxnet.System.Int32 toInt(Underlying a)
        {
            return new com.belnevo.sfxnet.System.Int32(a.mValue);
        }
        public Underlying complement()
        {
            // Flips every bit of the int, not only the three flag bits: ~2 gives -3, which
            // toCharacterSet rejects.
            return new Underlying(~mValue);
        }
        public static Underlying complementOf(Underlying obj)
        {
            return new Underlying(~obj.mValue);
        }
        public boolean isDefined()
        {
            return true;
        }
        public static Underlying fromSet(CharacterSets member)
        {
            // Returns the constant's own wrapper rather than a new one, so an in-place operator
            // such as postIncrement applied to the result changes what the constant reports.
            return member.mUnderlyingValue;
        }
        public static Underlying fromEnumSet(java.util.EnumSet<CharacterSets> list)
        {
            // ORs the members together: an empty set gives 0, and {DigitCharacter,
            // NonDigitUpperCaseCharacter} gives 5.
            int value = 0;
            
            for (CharacterSets v : list)
            {
                value |= v.mUnderlyingValue.mValue;
            }
            
            return new Underlying(value);
        }
        public static CharacterSets toCharacterSet(Underlying obj)
        {
            // Needs an exact match, not a bit test: 7 finds All, while 3 (digit plus lower-case)
            // matches no constant and ends in IllegalArgumentException.
            for (CharacterSets v : CharacterSets.values())
            {
                if (v.mUnderlyingValue.mValue == obj.mValue)
                {
                    return v;
                }
            }
            
            throw new IllegalArgumentException();
        }
        public static java.util.EnumSet<CharacterSets> toEnumSet(Underlying obj)
        {
            CharacterSets[] values = CharacterSets.values();
            // Sorting an enum array orders it by declaration, so None, the three single bits and
            // All are tested in that order.
            java.util.Arrays.sort(values);
            java.util.EnumSet<CharacterSets> result = java.util.EnumSet.noneOf(CharacterSets.class);
            int value = obj.mValue;
            
            for (CharacterSets v : values)
            {
                // A constant is taken when all its bits are still present, and its value is then
                // removed from what remains. For 7: None passes because 7 & 0 is 0, digit leaves
                // 6, lower-case leaves 4, upper-case leaves 0, and All fails since 0 & 7 is 0,
                // giving {None, the three single flags}.
                if ((v.mUnderlyingValue.mValue & value) == v.mUnderlyingValue.mValue)
                {
                    value -= v.mUnderlyingValue.mValue;
                    result.add(v);
                }
            }
            
            return result;
        }
        public Enum<?> toEnum()
        {
            // Throws IllegalArgumentException for combined values, as toCharacterSet does.
            return toCharacterSet(this);
        }
        public java.util.EnumSet<?> toEnumSetValue()
        {
            return toEnumSet(this);
        }
        protected com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object obj2)
        {
            if (obj2 == null)
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            
            // Only an object whose runtime class is exactly Underlying can be equal; a subclass
            // instance compares false even when it holds the same value.
            if (!((com.belnevo.sfxnet.System.Object) obj2).getClass().equals(Underlying.class))
            {
                return new com.belnevo.sfxnet.System.Boolean(false);
            }
            
            return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying) obj2).mValue);
        }
        protected com.belnevo.sfxnet.System.Int32 hashValue()
        {
            // Equal values give equal hashes, matching equalsObject, since only mValue varies
            // between instances.
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
        {
            return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
        }
        //<editor-fold defaultstate="collapsed" desc="convertion methods">                            

        public com.belnevo.sfxnet.System.Enum asEnum()
        {
            return copy();
        }

        public com.belnevo.sfxnet.internal.Convertible asInternal()
        {
            return copy();
        }

        //</editor-fold>
    }
    
}
