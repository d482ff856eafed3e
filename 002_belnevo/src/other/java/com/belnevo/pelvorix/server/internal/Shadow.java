/*
 * Declares three shadow styles coded 0 (None), 1 (Fixed) and 2 (Realistic), each paired with an
 * Underlying holder that converts between constant, EnumSet and raw int. The holder's overrides
 * use the names asEnum, valueEquals and valueHash. Each constant keeps one shared holder, which
 * fromEnum returns without copying.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum Shadow
{
    None(0),
    Fixed(1),
    Realistic(2);

    public final Underlying mUnderlyingValue;

    Shadow(int value)
    {  this.mUnderlyingValue = new Underlying(value);  }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int Fixed = 1;
        public static final int Realistic = 2;

        public int mValue;

        public Underlying()
        {  this(0);  }

        public Underlying(int mValue)
        {  this.mValue = mValue;  }

        /**
         * Copies the constant's code via assign, leaving the constant's shared holder untouched.
         */
        public Underlying(Shadow item)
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
        @Override
        public boolean isNullable()
        {  return false;  }

        public static Underlying fromEnum(Shadow item)
        {  return item.mUnderlyingValue;  }

        /**
         * ORs the codes, so {Fixed, Realistic} gives 3 and the empty set gives 0 (None).
         */
        public static Underlying fromEnumSet(EnumSet<Shadow> items)
        {
            int value = 0;
            Iterator iterator = items.iterator();
            while (iterator.hasNext())
            {
                Shadow item = (Shadow)iterator.next();
                value |= item.mUnderlyingValue.mValue;
            }
            return new Underlying(value);
        }

        /**
         * Returns the constant with exactly this code; 3, for instance, throws
         * IllegalArgumentException.
         */
        public static Shadow toEnum(Underlying item)
        {
            Iterator iterator = EnumSet.allOf(Shadow.class).iterator();
            while (iterator.hasNext())
            {
                Shadow e = (Shadow)iterator.next();
                if (e.mUnderlyingValue.mValue == item.mValue)
                {  return e;  }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Greedy match in declaration order: each constant whose bits all remain is added and its
         * code subtracted, so None always appears. For 1: None is added, Fixed leaves 0, and
         * Realistic fails (2 & 0 = 0), giving {None, Fixed}.
         */
        public static EnumSet<Shadow> toEnumSet(Underlying item)
        {
            Shadow[] shadows = EnumSet.allOf(Shadow.class).toArray(new Shadow[]{ Shadow.None });
            Arrays.sort(shadows);
            EnumSet set = EnumSet.noneOf(Shadow.class);
            int value = item.mValue;
            Shadow[] array = shadows;
            int length = array.length;
            for (int i = 0; i < length; ++i)
            {
                Shadow e = array[i];
                if ((e.mUnderlyingValue.mValue & value) == e.mUnderlyingValue.mValue)
                {
                    value -= e.mUnderlyingValue.mValue;
                    set.add(e);
                }
            }
            return set;
        }

        @Override
        public java.lang.Enum<?> asEnum()
        {  return toEnum(this);  }

        @Override
        public EnumSet<?> asEnumSet()
        {  return toEnumSet(this);  }

        /**
         * Only an exact Underlying with the same code is equal; null and other classes give false.
         */
        @Override
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
        {
            if (other == null)
            {  return false;  }
            else if (!other.getClass().equals(Underlying.class))
            {  return false;  }
            else
            {  return this.mValue == ((Underlying)other).mValue;  }
        }

        /**
         * Class hash plus code, consistent with valueEquals.
         */
        @Override
        protected int valueHash()
        {  return Underlying.class.hashCode() + this.mValue;  }

        public static Assembly GetAssembly()
        {  return new PelvoRix_WebForms_8();  }

        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {  return this.copy();  }

        public CloneableValue copyAsValue()
        {  return this.copy();  }
    }
}
