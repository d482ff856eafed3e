/*
 * Gives three action bar kinds, X axis, Y axis and legend box, the integer codes 0, 1 and 2. It
 * wraps each code in an Underlying object for the sfxnet Enum machinery. Underlying builds
 * wrappers from ints or constants, reads codes back with getValue, and converts a code into a
 * single constant or into an EnumSet. The wrapper stored in each constant is created once and
 * handed out as-is by getUnderlying.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum ActionBarType
{
    XActionBar(0),
    YActionBar(1),
    LegendBoxActionBar(2);

    public final Underlying mUnderlyingValue;

    private ActionBarType(int value)
    {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int XActionBar = 0;
        public static final int YActionBar = 1;
        public static final int LegendBoxActionBar = 2;

        public int mValue;

        // default ctor
        public Underlying()
        {
            // 0 is the code of XActionBar, so a wrapper built with no argument reads as
            // XActionBar.
            this(0);
        }

        public Underlying(int value)
        {
            mValue = value;
        }

        public Underlying(ActionBarType val)
        {
            // Copies the constant's code into this new instance rather than sharing the constant's
            // wrapper. A null argument throws NullPointerException.
            assignFrom(val.mUnderlyingValue);
        }

        // (internal) shallow copy
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            // The base part is copied before mValue. A non-Underlying obj makes the cast throw
            // ClassCastException.
            mValue = ((Underlying) obj).mValue;
            return this;
        }

        // value assignment
        public Underlying assignFrom(Underlying obj)
        {
            return (Underlying) _shallowCopyFrom(obj);
        }

        public Underlying duplicate()
        {
            return (Underlying) _memberwiseClone();
        }

        public static Underlying fromInt(int value)
        {
            return new Underlying(value);
        }

        public static int getValue(Underlying obj)
        {
            return obj.mValue;
        }

        public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum val)
        {
            return getValue((Underlying) val);
        }

        public static int toIntFromObject(com.belnevo.sfxnet.System.Object val)
        {
            return getValue((Underlying) val);
        }

        public boolean isFlagged()
        {
            return false;
        }

        public static Underlying getUnderlying(ActionBarType val)
        {
            // This is the constant's own shared wrapper, not a copy.
            return val.mUnderlyingValue;
        }

        public static Underlying combineFlags(EnumSet<ActionBarType> flags)
        {
            int combinedFlags = 0;
            // {YActionBar, LegendBoxActionBar} gives 1 | 2 = 3. XActionBar adds 0, so {XActionBar}
            // and an empty set both give 0.
            for (ActionBarType flag : flags)
                combinedFlags |= flag.mUnderlyingValue.mValue;

            return new Underlying(combinedFlags);
        }

        // note: this will throw an exception if a valid matching enum can not be found
        public static ActionBarType toActionBarType(Underlying val)
        {
            // Searches for the constant with the same code. Any code other than 0, 1 or 2 reaches
            // the throw.
            for (ActionBarType enumVal : ActionBarType.values())
                if (enumVal.mUnderlyingValue.mValue == val.mValue)
                    return enumVal;

            throw new IllegalArgumentException();
        }

        public static EnumSet<ActionBarType> toActionBarTypeSet(Underlying val)
        {
            ActionBarType[] arrayVals = ActionBarType.values();
            // values() yields a new array on each call, so this sort touches no shared state. It
            // orders the constants by declaration, which here matches their codes.
            Arrays.sort(arrayVals);

            EnumSet<ActionBarType> set = EnumSet.noneOf(ActionBarType.class);

            int currentValue = val.mValue;
            for (ActionBarType enumVal : arrayVals)
                if ((enumVal.mUnderlyingValue.mValue & currentValue) == enumVal.mUnderlyingValue.mValue)
                {
                    currentValue -= enumVal.mUnderlyingValue.mValue;
                    set.add(enumVal);
                }

            return set;
        }

        public Enum<?> toEnum()
        {
            return toActionBarType(this);
        }

        public EnumSet<?> toEnumSet()
        {
            return toActionBarTypeSet(this);
        }

        // (internal) value set equality
        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
                return false;

            // Requires an exact class match, so subclasses never compare equal.
            if (!obj.getClass().equals(Underlying.class))
                return false;

            return mValue == ((Underlying) obj).mValue;
        }

        // (internal) value set hash code
        @Override
        protected int computeHash()
        {
            // Equal mValue gives an equal hash, consistent with equalsUnderlying.
            return Underlying.class.hashCode() + mValue;
        }

        // gets the assembly object
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_8();
        }

        //(internal) enum to enum duplication
        @Override
        public com.belnevo.sfxnet.System.Enum duplicateEnum()
        {
            return duplicate();
        }

        //(internal) value to value duplication
        @Override
        public CloneableValue duplicateValue()
        {
            return duplicate();
        }

    }
}
