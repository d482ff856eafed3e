/*
 * Declares three stacking modes coded 0 (No), 1 (Normal) and 2 (Stacked100), each paired with an
 * Underlying holder that converts between constant, EnumSet and raw int. Besides fromInt and
 * toInt, the holder offers fromValue, box and valueOf, which all create a new holder, and unbox,
 * which casts. Each constant keeps one shared holder, returned as is by fromEnum.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum Stacked
{
    No(0),
    Normal(1),
    Stacked100(2);

    /**
     * Shared per constant and mutable through the public mValue, so changes to it are seen by
     * every user of the constant.
     */
    public final Underlying mUnderlyingValue;

    Stacked(int value)
    {  this.mUnderlyingValue = new Underlying(value);  }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int No = 0;
        public static final int Normal = 1;
        public static final int Stacked100 = 2;

        public int mValue;
        // The server core's (008) names of the int conversions of this holder.
        public static Underlying fromValue(int value) { return new Underlying(value); }
        public static Underlying box(int value) { return new Underlying(value); }
        public static int unbox(com.belnevo.sfxnet.System.Enum value) { return ((Underlying) value).mValue; }
        public static Underlying valueOf(int value) { return new Underlying(value); }

        public Underlying()
        {  this(0);  }

        public Underlying(int mValue)
        {  this.mValue = mValue;  }

        /**
         * Takes the constant's code through assign, so this holder does not alias the constant's
         * own holder.
         */
        public Underlying(Stacked item)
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

        public static int enumToInt(com.belnevo.sfxnet.System.Enum item)
        {  return toInt((Underlying) item);  }

        public static int objectToInt(com.belnevo.sfxnet.System.Object item)
        {  return toInt((Underlying) item);  }

        /**
         * Always reports not nullable.
         */
        public boolean isNullable()
        {  return false;  }

        public static Underlying fromEnum(Stacked item)
        {  return item.mUnderlyingValue;  }

        /**
         * ORs the codes; an empty set gives 0 (No). {Normal, Stacked100} gives 3, which toEnum
         * rejects because no constant has code 3.
         */
        public static Underlying fromEnumSet(EnumSet<Stacked> items)
        {
            int value = 0;
            Iterator iterator = items.iterator();
            while (iterator.hasNext())
            {
                Stacked item = (Stacked)iterator.next();
                value |= item.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Exact code lookup; any code other than 0, 1 or 2 throws IllegalArgumentException.
         */
        public static Stacked toEnum(Underlying item)
        {
            Iterator iterator = EnumSet.allOf(Stacked.class).iterator();
            while (iterator.hasNext())
            {
                Stacked e = (Stacked)iterator.next();
                if (e.mUnderlyingValue.mValue == item.mValue)
                {  return e;  }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order and adds each whose bits all remain,
         * subtracting its code. No (0) is always included. For 2: No is added, Normal fails (1 & 2
         * = 0), and Stacked100 is added, giving {No, Stacked100}. For 3 all three are returned.
         */
        public static EnumSet<Stacked> toEnumSet(Underlying item)
        {
            Stacked[] stackeds = EnumSet.allOf(Stacked.class).toArray(new Stacked[]{ Stacked.No });
            Arrays.sort(stackeds);
            EnumSet set = EnumSet.noneOf(Stacked.class);
            int value = item.mValue;
            Stacked[] array = stackeds;
            int length = array.length;
            for (int i = 0; i < length; ++i)
            {
                Stacked e = array[i];
                if ((e.mUnderlyingValue.mValue & value) == e.mUnderlyingValue.mValue)
                {
                    value -= e.mUnderlyingValue.mValue;
                    set.add(e);
                }
            }
            return set;
        }

        @Override
        public java.lang.Enum<?> getEnum()
        {  return toEnum(this);  }

        @Override
        public EnumSet<?> asEnumSet()
        {  return toEnumSet(this);  }

        /**
         * Requires the exact Underlying class and the same code; null gives false.
         */
        @Override
        protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object other)
        {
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
