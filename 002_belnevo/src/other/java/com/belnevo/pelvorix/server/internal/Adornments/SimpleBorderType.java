/*
 * Names the border types that SimpleBorder maps to style codes, each holding an Underlying wrapper
 * around its integer value from 0 (None) to 11 (Sunken). Underlying is a mutable value holder with
 * constructors, copy and clone helpers, and lookups between integers, enum constants and EnumSets.
 * SimpleBorder stores and switches on the plain int constants, and Underlying is also the type
 * passed to the persist reader and writer.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum SimpleBorderType
{
    None(Underlying.None),
    Color(Underlying.Color),
    Dark(Underlying.Dark),
    Light(Underlying.Light),
    SunkenOuter(Underlying.SunkenOuter),
    SunkenInner(Underlying.SunkenInner),
    RaisedOuter(Underlying.RaisedOuter),
    RaisedInner(Underlying.RaisedInner),
    Raised(Underlying.Raised),
    Etched(Underlying.Etched),
    Bump(Underlying.Bump),
    Sunken(Underlying.Sunken);
    
    SimpleBorderType(int value)
    {
        // Each constant owns one Underlying instance, created once here.
        this.mUnderlyingValue = new Underlying(value);
    }
    
    public final Underlying mUnderlyingValue;
    
    public static class Underlying
        extends com.belnevo.sfxnet.System.Enum
    {
        public Underlying()
        {
            // A default Underlying holds None, 0.
            this(None);
        }
        
        public Underlying(int value)
        {
            mValue = value;
        }
        
        public Underlying(SimpleBorderType type)
        {
            // Copies the value instead of sharing the constant's instance.
            copyFrom(type.mUnderlyingValue);
        }
        
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            mValue = ((Underlying)obj).mValue;
            return this;
        }
        
        public static final int
            None = 0,
            Color = 1,
            Dark = 2,
            Light = 3,
            SunkenOuter = 4,
            SunkenInner = 5,
            RaisedOuter = 6,
            RaisedInner = 7,
            Raised = 8,
            Etched = 9,
            Bump = 10,
            Sunken = 11;
        
        public int mValue;
        
        public Underlying copyFrom(Underlying key)
        {
            return (Underlying)_shallowCopyFrom(key);
        }
        public Underlying cloneUnderlying()
        {
            return (Underlying)_memberwiseClone();
        }
        
        public static Underlying fromInt(int value)
        {
            return new Underlying(value);
        }
        
        public static int intValue(Underlying key)
        {
            return key.mValue;
        }
        
        public static int toInt(com.belnevo.sfxnet.System.Enum key)
        {
            return intValue((Underlying)key);
        }
        
        public static int objectToInt(com.belnevo.sfxnet.System.Object obj)
        {
            return intValue((Underlying)obj);
        }
        
        @Override
        public boolean isFlagsEnum()
        {
            return false;
        }
        
        /**
         * Returns the constant's own instance, not a copy, so changing its mValue changes that
         * constant's value.
         */
        public static Underlying fromType(SimpleBorderType type)
        {
            return type.mUnderlyingValue;
        }
        
        /**
         * ORs the values together; since these are plain values and not bit flags, {Color, Dark}
         * gives 3, the same as Light.
         */
        public static Underlying combine(EnumSet<SimpleBorderType> values)
        {
            int value = 0;
            for (SimpleBorderType key : values)
            {
                value |= key.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }
        
        /**
         * Returns the first constant whose value matches; a value with no constant, such as 12,
         * throws IllegalArgumentException.
         */
        public static SimpleBorderType toEnum(Underlying key)
        {
            for (SimpleBorderType value : SimpleBorderType.values())
            {
                if (value.mUnderlyingValue.mValue == key.mValue)
                {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }
        
        /**
         * Walks the constants in declaration order, adding each one whose bits are all still left
         * in number and subtracting it. None, with value 0, always matches, so 3 gives {None,
         * Color, Dark}: Color leaves 2, Dark leaves 0, and Light no longer fits.
         */
        public static EnumSet<SimpleBorderType> toEnumSet(Underlying key)
        {
            SimpleBorderType[] enumValues = SimpleBorderType.values();
            Arrays.sort(enumValues);
            EnumSet<SimpleBorderType> values = EnumSet.noneOf(SimpleBorderType.class);
            int number = key.mValue;
            for (SimpleBorderType value : enumValues)
            {
                if ((value.mUnderlyingValue.mValue & number) == value.mUnderlyingValue.mValue)
                {
                    number -= value.mUnderlyingValue.mValue;
                    values.add(value);
                }
            }
            return values;
        }
        
        public java.lang.Enum<?> asEnum()
        {
            return toEnum(this);
        }
        
        public EnumSet<?> asEnumSet()
        {
            return toEnumSet(this);
        }

        /**
         * Equal only to another object of exactly this class holding the same value.
         */
        @Override
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object arg)
        {
            if (arg == null) return false;
            if (!arg.getClass().equals(Underlying.class)) return false;

            return mValue == ((Underlying)arg).mValue;
        }

        @Override
        protected int valueHashCode()
        {
            return Underlying.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms_Adornments_8();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum copy()
        {
            return cloneUnderlying();
        }

        @Override
        public CloneableValue copyValue()
        {
            return cloneUnderlying();
        }
    }
    
}
