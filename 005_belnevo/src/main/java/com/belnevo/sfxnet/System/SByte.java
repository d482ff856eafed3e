/*
 * Wraps one signed 8-bit Java byte in a mutable object that the library passes around as a value
 * type. The static operator methods read the wrapped bytes, compute in Java int after sign
 * extension, and narrow the result back through the int constructor, so results wrap modulo 256.
 * Conversion methods move values between this class, the other numeric wrappers and plain bytes or
 * byte arrays. Serialization writes a one-byte version tag and then the value, and reads them back
 * in that order.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.NotSupportedException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SByte extends ValueType implements IComparable, IConvertible, ICopyable, Serializable
{
    /**
     * Public and mutable; the increment, decrement and assign methods change it in place, so every
     * holder of the same instance sees the change.
     */
    public byte mValue;

    public SByte()
    {
        reset();
    }

    public SByte(byte i_value)
    {
        mValue = i_value;
    }

    /**
     * Keeps only the low eight bits of the int, which is how every operator result below is
     * brought back into range; 200 becomes -56 and 256 becomes 0.
     */
    public SByte(int i_value)
    {
        mValue = (byte)i_value;
    }

    @Override
    public Object assignFrom(Object source)
    {
        mValue = ((SByte)source).mValue;
        return this;
    }

    public SByte assignValue(SByte source)
    {
        return (SByte)assignFrom(source);
    }

    @Override
    public SByte copy()
    {
        return (SByte)cloneSafely();
    }

    public static SByte[] newArray(Int32 size)
    {
        // Each slot gets its own zeroed instance, so elements never share one mutable object; a
        // negative size makes the allocation throw NegativeArraySizeException.
        SByte[] array = new SByte[(int)size.mValue];
        for (int i = 0; i < size.mValue; i++)
            array[i] = new SByte();
        
        return array;
    }

    public void reset()
    {
        mValue = 0;
    }

    public static Assembly GetAssembly()    
    {
        return new mscorlib();
    }
    
    public static SByte complement(SByte v1)
    {
    	// Works on the sign-extended int, so ~5 gives -6 and ~(-1) gives 0.
    	return new SByte(~v1.mValue);
    }
    
    public static SByte negate(SByte v1)
    {
    	// -(-128) is 128 as an int, which narrows back to -128.
    	return new SByte(-v1.mValue);
    }
    
    public static SByte identity(SByte v1)
    {
    	// Returns the same instance rather than a copy, so later in-place changes to the result
    	// also change the argument.
    	return v1;
    }
    
    public static SByte postDecrement(SByte v1)
    {
    	// The old value is copied into a new object before v1 changes, so the caller gets the
    	// value from before the step; the byte decrement wraps, so -128 becomes 127.
    	SByte temp = new SByte(v1.mValue); v1.mValue--; return temp;
    }
    
    public static SByte postIncrement(SByte v1)
    {
    	SByte temp = new SByte(v1.mValue); v1.mValue++; return temp;
    }
    
    public static SByte preDecrement(SByte v1)
    {
    	// Changes v1 in place and returns it, so the result aliases the argument; 127 incremented
    	// this way wraps to -128.
    	v1.mValue--; return v1;
    }
    
    public static SByte preIncrement(SByte v1)
    {
    	v1.mValue++; return v1;
    }
    
    public static Boolean logicalNot(SByte v1)
    {
    	throw new NotSupportedException(new String("! operator is not supported on this type."));
    }
    
    public static SByte add(SByte v1, SByte v2)
    {
    	// Sums in int and then narrows, so 100 + 100 gives 200, which wraps to -56.
    	return new SByte(v1.mValue + v2.mValue);
    }
    
    public static SByte addValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue + v2.mValue);
    }
    
    public static SByte subtract(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue - v2.mValue);
    }
    
    public static SByte subtractValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue - v2.mValue);
    }
    
    public static SByte divide(SByte v1, SByte v2)
    {
    	// Int division truncates toward zero, so -7 / 2 gives -3, and a zero divisor throws
    	// ArithmeticException; -128 / -1 gives 128, which narrows to -128.
    	return new SByte(v1.mValue / v2.mValue);
    }
    
    public static SByte divideValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue / v2.mValue);
    }
    
    public static SByte multiply(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue * v2.mValue);
    }
    
    public static SByte multiplyValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue * v2.mValue);
    }
    
    public static SByte remainder(SByte v1, SByte v2)
    {
    	// The sign follows the dividend: -7 % 3 gives -1 and 7 % -3 gives 1.
    	return new SByte(v1.mValue % v2.mValue);
    }
    
    public static Int32 remainderInt(SByte v1, SByte v2)
    {
    	return new Int32(v1.mValue % v2.mValue);
    }
    
    public static Boolean notEquals(SByte v1, SByte v2)
    {
    	return new Boolean(v1.mValue != v2.mValue);
    }
    
    public static Boolean andAlso(SByte v1, SByte v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static Boolean orElse(SByte v1, SByte v2)
    {
    	throw new NotSupportedException(new String("this operator is not supported on this type."));
    }
    
    public static SByte bitwiseAnd(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue & v2.mValue);
    }
    
    public static SByte bitwiseOr(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue | v2.mValue);
    }
    
    public static Int32 bitwiseXorInt(SByte v1, SByte v2)
    {
    	// Both bytes are sign-extended before the XOR and the int is returned without narrowing,
    	// so -1 ^ 1 gives -2.
    	return new Int32(v1.mValue ^ v2.mValue);
    }
    
    public static SByte bitwiseAndValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue & v2.mValue);
    }
    
    public static SByte bitwiseOrValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue | v2.mValue);
    }
    
    public static SByte bitwiseXor(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue ^ v2.mValue);
    }
    
    public static Boolean equal(SByte v1, SByte v2)
    {
    	return new Boolean(v1.mValue == v2.mValue);
    }
    
    public static Boolean greaterThan(SByte v1, SByte v2)
    {
    	return new Boolean(v1.mValue > v2.mValue);
    }
    
    public static Boolean greaterThanOrEqual(SByte v1, SByte v2)
    {
    	return new Boolean(v1.mValue >= v2.mValue);
    }
    
    public static Boolean lessThan(SByte v1, SByte v2)
    {
    	return new Boolean(v1.mValue < v2.mValue);
    }
    
    public static Boolean lessThanOrEqual(SByte v1, SByte v2)
    {
    	return new Boolean(v1.mValue <= v2.mValue);
    }
    
    public static SByte shiftLeft(SByte v1, SByte v2)
    {
    	// The byte is widened to int and only the low five bits of the count are used, so 1 << 7
    	// gives 128, narrowing to -128, and 1 << 8 gives 256, narrowing to 0.
    	return new SByte(v1.mValue << (int)v2.mValue);
    }
    
    public static SByte shiftLeftValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue << (int)v2.mValue);
    }
    
    public static SByte shiftRightUnsigned(SByte v1, SByte v2)
    {
    	// The byte is sign-extended before the unsigned shift, so the zero bits enter above bit 7
    	// and are dropped by the narrowing; -16 >>> 2 gives 0x3FFFFFFC, whose low byte is -4.
    	return new SByte(v1.mValue >>> v2.mValue);
    }
    
    public static SByte shiftRightUnsignedValue(SByte v1, SByte v2)
    {
    	return new SByte(v1.mValue >>> v2.mValue);
    }
    
    public static SByte fromByte(Byte source)
    {
    	return new SByte(source.mValue);
    }
    
    public static SByte fromInt16(Int16 source)
    {
    	return new SByte(source.mValue);
    }
    
    public static SByte fromUInt16(UInt16 source)
    {
    	return new SByte(source.mValue);
    }
    
    public static SByte fromInt32(Int32 source)
    {
    	return new SByte(source.mValue);
    }
    
    public static SByte fromUInt32(UInt32 source)
    {
    	// Long.byteValue keeps the low eight bits, so 300 becomes 44.
    	return new SByte(new Long(source.mValue).byteValue());
    }
    
    public static SByte fromInt64(Int64 source)
    {
    	return new SByte(new Long(source.mValue).byteValue());
    }
    
    public static SByte fromUInt64(UInt64 source)
    {
    	return new SByte(source.mValue.byteValue());
    }
    
    public static SByte fromDecimal(Decimal source)
    {
    	return new SByte(source.mValue.byteValue());
    }
    
    public static SByte fromSingle(Single source)
    {
    	// Java narrows float to int first, truncating toward zero, mapping NaN to 0 and clamping
    	// at the int range, then keeps the low byte; 300.7 becomes 300 and then 44.
    	return new SByte((byte)source.mValue);
    }
    
    public static SByte fromDouble(Double source)
    {
    	return new SByte((byte)source.mValue);
    }
    
    public static SByte fromChar(Char source)
    {
    	return new SByte(source.mValue);
    }

    public Int32 compareToValue(Object value)
    {
        // A null argument sorts before any value.
        if (value == null)
            return (Int32)new Int32(1);

        // Only the sign of the result carries meaning; an argument that is not an SByte throws
        // ClassCastException.
        return new Int32(new java.lang.Byte(mValue).compareTo(java.lang.Byte.valueOf(((SByte)value).mValue)));
    }

    public Int16 toInt16(IFormatProvider provider)
    {
        Int16 value = new Int16((short)mValue);
        return value;
    }

    public Int32 toInt32(IFormatProvider provider)
    {
        Int32 value = new Int32(mValue);
        return value;
    }

    public UInt32 toUInt32(IFormatProvider provider)
    {
        UInt32 value = new UInt32(mValue);
        return value;
    }

    public Int64 toInt64(IFormatProvider provider)
    {
        Int64 value = new Int64(mValue);
        return value;
    }

    public Double toDouble(IFormatProvider provider)
    {
        Double value = new Double(mValue);
        return value;
    }

    @Override
    public String toStringValue()
    {
        return new String(java.lang.Byte.toString(mValue));
    }

    public String formatWith(String format, IFormatProvider provider)
    {
        return null;
    }

    @Override
    public Boolean equalsValue(Object obj)
    {
        if (obj == null) return Boolean.FalseValue;
        // Requires the exact same runtime class, so another numeric wrapper holding the same
        // number is never equal.
        if (!obj.getClass().equals(getClass())) return Boolean.FalseValue;
        return new Boolean(mValue == ((SByte)obj).mValue);
    }

    @Override
    public Int32 hashCodeValue()
    {
        // Byte.hashCode is the byte's own value, so equal values always hash alike.
        Int32 value = new Int32(((java.lang.Byte)mValue).hashCode());
        return value;
    }

    //auxiliary methods

    public static SByte wrap(byte i_value)
    {
        SByte value = new SByte(i_value);
        return value;
    }

    public static byte toByte(SByte i_value)
    {
        // A null wrapper maps to 0 instead of throwing, which also lets toByteArray turn null
        // elements into 0.
        if (i_value == null) return (byte)0;
        return i_value.mValue;
    }

    public static SByte[] wrapArray(byte[] i_value)
    {
        if (i_value == null) return null;
        SByte[] value = new SByte[(int)i_value.length];
        for (int i = 0; i < i_value.length; i++)
            value[i] = SByte.wrap(i_value[i]);
        return value;
    }

    public byte[] toByteArray(SByte[] i_value)
    {
        if (i_value == null) return null;
        byte value[] = new byte[(int)i_value.length];
        for (int i = 0; i < i_value.length; i++)
            value[i] = SByte.toByte(i_value[i]);
        return value;
    }

    private static final long serialVersionUID = -4493525316989160329L;

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // The version byte goes first because readObject consumes the two bytes in this order.
        stream.writeByte(1);//version
        stream.writeByte(mValue);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        byte v = 0;
        // The version byte lands in v and serves only to move the stream on to the value.
        v = stream.readByte();
        
        mValue = stream.readByte();
    }

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return formatWith(format, provider);
	}

    public Int32 compareTo2(Object value) { return compareToValue(value); }

	// ---------------------------------------------------------------- the names the parts call these operations by
	public SByte cloneValue() { return (SByte) cloneSafely(); }

	// other parts' names of the same operations
}
