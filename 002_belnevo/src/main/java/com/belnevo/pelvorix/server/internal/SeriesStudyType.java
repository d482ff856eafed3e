/*
 * Declares the seven study types with int codes from -1 (Custom) to 5 (MovingAverage50), each
 * paired with an Underlying holder that converts between constant, EnumSet and raw int.
 * SeriesStudy keeps the raw int and names Underlying as the type when it reads and writes
 * SeriesStudyType. Each constant builds one Underlying in its constructor and fromEnum returns
 * that shared instance, so writing its public mValue changes the constant's own code.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum SeriesStudyType
{
    Custom(-1),
    None(0),
    LinearRegression(1),
    RateOfChange(2),
    MovingAverage7(3),
    MovingAverage30(4),
    MovingAverage50(5);

    public final Underlying mUnderlyingValue;

    SeriesStudyType(int value)
    {  this.mUnderlyingValue = new Underlying(value);  }

    /**
     * Mutable int box for a study code; nothing limits mValue to the declared codes until toEnum
     * is called.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Custom = -1;
        public static final int None = 0;
        public static final int LinearRegression = 1;
        public static final int RateOfChange = 2;
        public static final int MovingAverage7 = 3;
        public static final int MovingAverage30 = 4;
        public static final int MovingAverage50 = 5;

        public int mValue;

        public Underlying()
        {  this(0);  }

        public Underlying(int mValue)
        {  this.mValue = mValue;  }

        /**
         * Copies the constant's code through assign, so this holder is independent of the
         * constant's shared one.
         */
        public Underlying(SeriesStudyType item)
        {  this.assign(item.mUnderlyingValue);  }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            super._shallowCopyFrom(other);
            this.mValue = ((Underlying)other).mValue;
            return this;
        }

        public Underlying assign(Underlying item)
        {  return (Underlying) this._shallowCopyFrom(item);  }

        public Underlying copy()
        {  return (Underlying) this._memberwiseClone();  }

        public static Underlying fromInt(int value)
        {  return new Underlying(value);  }

        public static int toInt(Underlying item)
        {  return item.mValue;  }

        /**
         * Both casts accept only Underlying; any other holder fails with ClassCastException.
         */
        public static int enumToInt(com.belnevo.sfxnet.System.Enum item)
        {  return toInt((Underlying) item);  }

        public static int objectToInt(com.belnevo.sfxnet.System.Object item)
        {  return toInt((Underlying) item);  }

        @Override
        public boolean isFlagsEnum()
        {  return false;  }

        public static Underlying fromEnum(SeriesStudyType item)
        {  return item.mUnderlyingValue;  }

        /**
         * ORs the codes together, and an empty set gives 0 (None). {LinearRegression,
         * RateOfChange} gives 1|2 = 3, the same code as MovingAverage7. Any set holding Custom
         * gives -1, because -1 has every bit set.
         */
        public static Underlying fromEnumSet(EnumSet<SeriesStudyType> items)
        {
            int value = 0;
            Iterator iterator = items.iterator();
            while (iterator.hasNext())
            {
                SeriesStudyType item = (SeriesStudyType)iterator.next();
                value |= item.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Exact match over all constants; a code outside -1 to 5, such as 6, throws
         * IllegalArgumentException.
         */
        public static SeriesStudyType toEnum(Underlying item)
        {
            Iterator iterator = EnumSet.allOf(SeriesStudyType.class).iterator();
            while (iterator.hasNext())
            {
                SeriesStudyType e = (SeriesStudyType)iterator.next();
                if (e.mUnderlyingValue.mValue == item.mValue)
                {  return e;  }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Greedy decomposition in declaration order, which Arrays.sort gives for enums. Each
         * constant whose bits all remain in the value is added and its code subtracted. None (0)
         * always passes. Trace for 3: Custom fails (-1 & 3 = 3), None is added, LinearRegression
         * leaves 2, RateOfChange leaves 0, and 3, 4, 5 then fail. The result is {None,
         * LinearRegression, RateOfChange}.
         */
        public static EnumSet<SeriesStudyType> toEnumSet(Underlying item)
        {
            // The one-element array only fixes the element type; with seven constants toArray
            // allocates a new array.
            SeriesStudyType[] types = EnumSet.allOf(SeriesStudyType.class).toArray(new SeriesStudyType[]{ SeriesStudyType.Custom });
            Arrays.sort(types);
            EnumSet set = EnumSet.noneOf(SeriesStudyType.class);
            int value = item.mValue;
            SeriesStudyType[] array = types;
            int length = array.length;
            for (int i = 0; i < length; ++i)
            {
                SeriesStudyType e = array[i];
                if ((e.mUnderlyingValue.mValue & value) == e.mUnderlyingValue.mValue)
                {
                    value -= e.mUnderlyingValue.mValue;
                    set.add(e);
                }
            }
            return set;
        }

        @Override
        public java.lang.Enum<?> toEnum()
        {  return toEnum(this);  }

        @Override
        public EnumSet<?> asEnumSet()
        {  return toEnumSet(this);  }

        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object other)
        {
            // Only an exact Underlying instance with the same code is equal; subclasses are
            // rejected.
            if (other == null)
            {  return false;  }
            else if (!other.getClass().equals(Underlying.class))
            {  return false;  }
            else
            {  return this.mValue == ((Underlying)other).mValue;  }
        }

        @Override
        protected int computeHash()
        {  return Underlying.class.hashCode() + this.mValue;  }

        public static Assembly GetAssembly()
        {  return new PelvoRix_WebForms_8();  }

        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {  return this.copy();  }

        public CloneableValue copyAsValue()
        {  return this.copy();  }
    }
}
