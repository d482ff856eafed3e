/*
 * Enumerates nineteen integer tag codes, from 0 to 48 with gaps and declared in ascending order,
 * each wrapped in a nested Underlying object built on the sfxnet Enum base. Underlying holds one
 * mutable int and provides operator-style static helpers returning new Underlying, Int32 or sfxnet
 * Boolean objects. toUnderlying and fromValue convert between a constant and its code, while
 * combineFlags and toFlagSet read codes as bit masks. Because End_V1's code is 0, it is what an
 * empty combination or a default Underlying resolves to, and it appears in every result of
 * toFlagSet.
 */
package com.belnevo.pelvorix.server.internal.Writer.Flash;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Tag
{
    End_V1(0),
    ShowFrame_V1(1),
    DefineShape_V1(2),
    RemoveObject_V1(5),
    SetBackgroundColor_V1(9),
    DefineFont_V1(10),
    DefineText_V1(11),
    DoAction_V3(12),
    DefineFontInfo_V1(13),
    DefineBitsLossless_V2(20),
    PlaceObject2_V3(26),
    RemoveObject2_V3(28),
    DefineShape3_V3(32),
    DefineButton2_V3(34),
    DefineBitsLossless2_V3(36),
    DefineEditText_V4(37),
    DefineSprite_V3(39),
    FrameLabel_V3(43),
    DefineFont2_V3(48);

    /**
     * One instance per constant, and toUnderlying hands out this same object. Writing mValue
     * through it, for example with preIncrement(toUnderlying(DoAction_V3)), changes that
     * constant's code for all later callers.
     */
    public final Underlying mUnderlyingValue;

    private Tag(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Must stay equal to the constructor arguments above; for example, DefineFont2_V3 is 48 in
         * both places, and nothing checks this.
         */
        public static final int End_V1 = 0;
        public static final int ShowFrame_V1 = 1;
        public static final int DefineShape_V1 = 2;
        public static final int RemoveObject_V1 = 5;
        public static final int SetBackgroundColor_V1 = 9;
        public static final int DefineFont_V1 = 10;
        public static final int DefineText_V1 = 11;
        public static final int DoAction_V3 = 12;
        public static final int DefineFontInfo_V1 = 13;
        public static final int DefineBitsLossless_V2 = 20;
        public static final int PlaceObject2_V3 = 26;
        public static final int RemoveObject2_V3 = 28;
        public static final int DefineShape3_V3 = 32;
        public static final int DefineButton2_V3 = 34;
        public static final int DefineBitsLossless2_V3 = 36;
        public static final int DefineEditText_V4 = 37;
        public static final int DefineSprite_V3 = 39;
        public static final int FrameLabel_V3 = 43;
        public static final int DefineFont2_V3 = 48;

        /**
         * Public and mutable. Only the assign, increment and decrement helpers write it on their
         * first argument; the rest build new objects.
         */
        public int mValue;
        public Underlying()
        {
            // A default value of 0 equals End_V1's code, so fromValue maps it to End_V1 and
            // toFlagSet returns {End_V1}.
            this(0);
        }
        public Underlying(int value)
        {
            mValue = value;
        }
        public Underlying(Tag e)
        {
            // Copies the constant's code into this new object through assign and copyFrom, so
            // later writes to this object's mValue leave the constant's own Underlying as it was.
            assign(toUnderlying(e));
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object v)
        {
            // Runs the base copy first; the cast after it then throws ClassCastException when v is
            // not an Underlying.
            super.copyFrom(v);
            mValue = ((Underlying)v).mValue;
            return this;
        }

        public Underlying assign(Underlying v)
        {
            return (Underlying)copyFrom(v);
        }
        public Underlying duplicate()
        {
            return (Underlying)memberwiseClone();
        }
        /**
         * Assignment-style: x holding 12 and y holding 26 leave x at 26, and duplicate() of x is
         * returned.
         */
        public static Underlying assignValue(Underlying x, Underlying y)
        {
            x.mValue = y.mValue;
            return x.duplicate();
        }
        public static Underlying bitwiseAnd(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOr(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        /**
         * Same computation as bitwiseAnd, with no argument modified; the Or copy variant likewise
         * equals bitwiseOr.
         */
        public static Underlying bitwiseAndCopy(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOrCopy(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying bitwiseXor(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }
        /**
         * Int addition that wraps on overflow. ShowFrame_V1 (1) plus DefineShape_V1 (2) gives 3,
         * which no constant holds, so fromValue would throw for it.
         */
        public static Underlying add(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtract(Underlying x, Underlying y)
        {
            return new Underlying(x.mValue - y.mValue);
        }
        /**
         * Each comparison wraps the outcome of comparing the two mValue fields in a new sfxnet
         * Boolean.
         */
        public static com.belnevo.sfxnet.System.Boolean equalTo(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualTo(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }
        /**
         * x holding 9 yields 9 and moves x to 10, DefineFont_V1's code. preIncrement would yield
         * 10; the decrement pair works the same way downwards.
         */
        public static Underlying postIncrement(Underlying x)
        {
            return new Underlying(x.mValue++);
        }
        public static Underlying preIncrement(Underlying x)
        {
            return new Underlying(++x.mValue);
        }
        public static Underlying postDecrement(Underlying x)
        {
            return new Underlying(x.mValue--);
        }
        public static Underlying preDecrement(Underlying x)
        {
            return new Underlying(--x.mValue);
        }
        /**
         * From here the same operators take the right-hand value from an Int32; assignInt
         * overwrites x like assignValue.
         */
        public static Underlying assignInt(Underlying x, Int32 y)
        {
            x.mValue = y.mValue;
            return x.duplicate();
        }
        public static Underlying bitwiseAndInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOrInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying bitwiseAndIntCopy(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying bitwiseOrIntCopy(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying bitwiseXorInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }
        public static Underlying addInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying subtractInt(Underlying x, Int32 y)
        {
            return new Underlying(x.mValue - y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean equalToInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean notEqualToInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean lessThanInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean greaterThanInt(Underlying x, Int32 y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }
        /**
         * Writes y's code into the Int32 x and returns x.copy().
         */
        public static Int32 assignToInt(Int32 x, Underlying y)
        {
            x.mValue = y.mValue;
            return x.copy();
        }
        public static Int32 intBitwiseAnd(Int32 x, Underlying y)
        {
            return new Int32(x.mValue & y.mValue);
        }
        public static Int32 intBitwiseOr(Int32 x, Underlying y)
        {
            return new Int32(x.mValue | y.mValue);
        }
        /**
         * Int32-on-the-left helpers that still return an Underlying. intBitwiseAnd and
         * intBitwiseOr above return an Int32 instead.
         */
        public static Underlying underlyingBitwiseAnd(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue & y.mValue);
        }
        public static Underlying underlyingBitwiseOr(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue | y.mValue);
        }
        public static Underlying underlyingBitwiseXor(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue ^ y.mValue);
        }
        public static Underlying underlyingAdd(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue + y.mValue);
        }
        public static Underlying underlyingSubtract(Int32 x, Underlying y)
        {
            return new Underlying(x.mValue - y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intEqualTo(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue == y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intNotEqualTo(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue != y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intLessOrEqual(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue <= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intGreaterOrEqual(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue >= y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intLessThan(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue < y.mValue);
        }
        public static com.belnevo.sfxnet.System.Boolean intGreaterThan(Int32 x, Underlying y)
        {
            return new com.belnevo.sfxnet.System.Boolean(x.mValue > y.mValue);
        }
        public static Underlying fromInt(Int32 value)
        {
            return new Underlying(value.mValue);
        }
        public static Int32 toInt(Underlying e)
        {
            return new Int32(e.mValue);
        }
        /**
         * Flips all 32 bits: End_V1's 0 becomes -1 and DefineFont2_V3's 48 becomes -49.
         */
        public Underlying complement()
        {
            return new Underlying(~mValue);
        }
        public static Underlying bitwiseNot(Underlying e)
        {
            return new Underlying(~e.mValue);
        }
        /**
         * Returns false for every value.
         */
        public boolean f()
        {
            return false;
        }
        public static Underlying toUnderlying(Tag e)
        {
            return e.mUnderlyingValue;
        }
        /**
         * ORs the members' codes, so an empty set gives 0, End_V1's code. Codes share bits, so OR
         * can merge them: {DefineFont_V1, DefineText_V1} gives 10|11 = 11, the same as
         * DefineText_V1 alone.
         */
        public static Underlying combineFlags(EnumSet<Tag> flags)
        {
            int result = 0;
            for (Tag flag : flags)
            {
                result |= toUnderlying(flag).mValue;
            }
            return new Underlying(result);
        }
        /**
         * Codes are distinct, so at most one constant matches: 37 returns DefineEditText_V4, while
         * 3 matches nothing and throws IllegalArgumentException.
         */
        public static Tag fromValue(Underlying value)
        {
            for (Tag e : Tag.values())
            {
                if (toUnderlying(e).mValue == value.mValue)
                    return e;
            }

            throw new IllegalArgumentException();
        }
        // Collects every constant whose bits are all contained in the value
        public static EnumSet<Tag> toFlagSet(Underlying value)
        {
            // Ordinal order equals ascending code order here. End_V1 always matches because 0 &
            // mask is 0, and it leaves mask unchanged. For 3: End_V1 is added, ShowFrame_V1 leaves
            // 2, DefineShape_V1 leaves 0, and every later code then fails, giving {End_V1,
            // ShowFrame_V1, DefineShape_V1}.
            Tag[] flags = Tag.values();
            Arrays.sort(flags);

            EnumSet<Tag> set = EnumSet.noneOf(Tag.class);

            int mask = value.mValue;
            for (Tag flag : flags)
            {
                if ((toUnderlying(flag).mValue & mask) == toUnderlying(flag).mValue)
                {
                    mask -= toUnderlying(flag).mValue;
                    set.add(flag);
                }
            }

            return set;
        }
        /**
         * Looks up this value's single constant via fromValue, throwing for codes such as 3 that
         * no constant holds.
         */
        public java.lang.Enum<?> g()
        {
            return fromValue(this);
        }
        /**
         * Returns toFlagSet of this value, which always includes End_V1.
         */
        public java.util.EnumSet<?> h()
        {
            return toFlagSet(this);
        }

        /**
         * Requires the exact Underlying class and then compares mValue alone.
         */
        protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
                return new com.belnevo.sfxnet.System.Boolean(false);
            if (!obj.getClass().equals(Underlying.class))
                return new com.belnevo.sfxnet.System.Boolean(false);
            Underlying other = (Underlying)obj;

            return new com.belnevo.sfxnet.System.Boolean(mValue == other.mValue);
        }

        /**
         * Class identity hash plus mValue: consistent with equalsValue within one run, but not
         * fixed across JVM runs.
         */
        protected com.belnevo.sfxnet.System.Int32 i()
        {
            return new com.belnevo.sfxnet.System.Int32(Underlying.class.hashCode() + mValue);
        }

        /**
         * Returns a fresh assembly object on each call.
         */
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Writer_Flash();
        }

        /**
         * Both copy methods return duplicate(), typed as the sfxnet Enum or ValueType.
         */
        public com.belnevo.sfxnet.System.Enum typedCopy()
        {
            return duplicate();
        }

        public com.belnevo.sfxnet.internal.ValueType copyAsValueType()
        {
            return duplicate();
        }

    }
}
