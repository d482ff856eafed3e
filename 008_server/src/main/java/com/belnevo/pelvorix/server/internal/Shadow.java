/*
 * Names three shadow styles, each constant holding an Underlying object with its integer value 0,
 * 1 or 2. Underlying converts between that integer, single constants and EnumSets, so code that
 * stores the style as an integer can get back to the Java enum.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Shadow
{
	None	(0),

	Fixed	(1),

	Realistic	(2);

    public final Underlying mUnderlyingValue;

	Shadow(int underlyingValue)
	{
		mUnderlyingValue = new Underlying(underlyingValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
	    public static final int None        = 0;
	    public static final int Fixed       = 1;
	    public static final int Realistic   = 2;


	    public int mValue;
	    // The server core's (008) names of the int conversions of this holder.
	    public static Underlying ofValue(int value) { return new Underlying(value); }


	    public Underlying()
	    {
	        this(0);
	    }

	    public Underlying(int mValue)
	    {
	        super();
	        this.mValue = mValue;
	    }

	    /**
	     * Copies the constant's value into a new holder rather than sharing the constant's own
	     * one.
	     */
	    public Underlying(Shadow mEnumValue)
	    {
	        super();
	        assignFrom(mEnumValue.mUnderlyingValue);
	    }

	    @Override
	    public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source)
	    {
	        super.assignFrom(source);
	        mValue = ((Underlying)source).mValue;
	        return this;
	    }

	    public Underlying assignFrom(Underlying source)
	    {
	        return (Underlying)assignFrom((com.belnevo.sfxnet.System.Object)source);
	    }

	    public Underlying copy()
	    {
	        return (Underlying)shallowCopy();
	    }

	    public static Underlying fromValue(int value)
	    {
	        return new Underlying(value);
	    }

	    public static int getValue(Underlying underlying)
	    {
	        return underlying.mValue;
	    }

	    public static int getEnumValue(com.belnevo.sfxnet.System.Enum underlying)
	    {
	        return getValue((Underlying)underlying);
	    }

	    public static int getObjectValue(com.belnevo.sfxnet.System.Object underlying)
	    {
	        return getValue((Underlying)underlying);
	    }

	    public boolean isFlagsEnum()
	    {
	        return false;
	    }

	    /**
	     * Returns the constant's own holder, not a copy; copy() gives a separate one.
	     */
	    public static Underlying fromShadow(Shadow mEnumValue)
	    {
	        return mEnumValue.mUnderlyingValue;
	    }

	    /**
	     * ORs the values of the set: {Fixed, Realistic} gives 3, and an empty set gives 0.
	     */
	    public static Underlying fromShadowSet(EnumSet<Shadow> mEnumSet)
	    {
	        int mValue = 0;
	        for (Shadow mEnumValue : mEnumSet)
	        {
	            mValue |= mEnumValue.mUnderlyingValue.mValue;
	        }
	        return new Underlying(mValue);
	    }

	    /**
	     * Only an exact value match returns a constant; any other value, such as 3, throws
	     * IllegalArgumentException.
	     */
	    public static Shadow toShadow(Underlying underlying)
	    {
	        for  (Shadow mEnumValue : Shadow.values())
	        {
	            if (mEnumValue.mUnderlyingValue.mValue == underlying.mValue)
	            {
	                return mEnumValue;
	            }
	        }
	        throw new IllegalArgumentException();
	    }

	    /**
	     * Goes through the constants in declaration order and takes each whose bits are all still
	     * left, subtracting them as it goes. None has no bits, so it is always included: 2 gives
	     * {None, Realistic} and 3 gives all three.
	     */
	    public static EnumSet<Shadow> toShadowSet(Underlying underlying)
	    {
	        Shadow[] mEnumValues = Shadow.values();
	        Arrays.sort(mEnumValues);
	        EnumSet<Shadow> mEnumSet = EnumSet.noneOf(Shadow.class);

	        int mValue = underlying.mValue;
	        for (Shadow mEnumValue : mEnumValues)
	        {
	            if ((mEnumValue.mUnderlyingValue.mValue & mValue) == mEnumValue.mUnderlyingValue.mValue)
	            {
	                mValue -= mEnumValue.mUnderlyingValue.mValue;
	                mEnumSet.add(mEnumValue);
	            }
	        }
	        return mEnumSet;
	    }

	    public java.lang.Enum<?> toEnum()
	    {
	        return toShadow(this);
	    }

	    public EnumSet<?> toEnumSet()
	    {
	        return toShadowSet(this);
	    }

	    protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object underlying)
	    {
	        if (underlying == null)
	        {
	            return false;
	        }
	        // Only an object of exactly this class can be equal; subclasses never are.
	        if (!underlying.getClass().equals(Underlying.class))
	        {
	            return false;
	        }
	        return mValue == ((Underlying)underlying).mValue;
	    }

	    protected int hashCodeValue()
	    {
	        // Adds the value to the class hash, so holders with equal values hash alike.
	        return Underlying.class.hashCode() + mValue;
	    }

	    public static Assembly GetAssembly()
	    {
	        return new PelvoRix_WebForms();
	    }

	    public com.belnevo.sfxnet.System.Enum copyAsEnum()
	    {
	        return copy();
	    }

	    public com.belnevo.sfxnet.internal.IEnumValue copyAsObject()
	    {
	        return copy();
	    }
	}
}
