package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A class representing primitive char type.
 */
public final class Char extends ValueType implements IComparable, IConvertible, ICopyable, Serializable 
{
	public char mValue;	
	
	/**
	 * Constructor.
	 */
	public Char()
	{
		setDefault();
	}
	
	/**
	 * Constructor.
	 * 
	 * @param c A value of char type.
	 */
	public Char(char c)
	{
		mValue = c;
	}	
	
	/**
	 * Checks whether a character is a digit.
	 * 
	 * @param c A value to be checked.
	 * @return True if the character is a digit and False otherwise.
	 */
	public static Boolean isDigit(Char c)
	{
	    // Character.isDigit accepts any Unicode decimal digit, not only '0' to '9'.
	    return new Boolean(Character.isDigit(c.mValue));
	}		
	
	/**
	 * Checks whether a character is a letter.
	 * 
	 * @param c A value to be checked.
	 * @return True if the character is a letter and False otherwise.
	 */	
	public static Boolean isLetter(Char c)
	{
		return new Boolean(Character.isLetter(c.mValue));
	}

	/**
	 * Assigns the value of the passed object to this object.
	 * 
	 * @param obj - the object to be assigned.
	 * @return this object.
	 */
	@Override
	public Object assign(Object obj)
	{
		this.mValue = ((Char)obj).mValue;
		return this;
	}
	
	/**
	 * Copies the value of the passed object into this object.
	 * 
	 * @param obj - the object to copy from.
	 * @return this object.
	 */
	public Char copy(Char obj)
	{
		return (Char)assign(obj);
	}

	/**
	 * Returns a clone of calling object.
	 * 
	 * @return clone object.
	 */	
	@Override
	public Char clone()
	{
	    return (Char)cloneSafely();
	}	
	
	/**
	 * Creates a new array of Char objects with specified size and initializes each element with new Char instance.
	 * 
	 * @param size - the new Char array size.
	 * @return new created array of Char objects.
	 */	
	public static Char[] createArray(Int32 size)
	{
		Char[] elements = new Char[size.mValue];
		for (int i = 0; i < size.mValue; i++)
		{
			elements[i] = new Char();
		}
		return elements;
	}

	/**
	 * Sets a default value for calling object.
	 */
	public void setDefault()
	{
	    // The default is code 0, the same value toChar gives for null, so the two defaults
	    // agree.
	    mValue = (char)0;
	}

	/**
	 * Converts a string representation to Char class object.
	 * 
	 * @param s A string value
	 * 
	 * @return Parsed object of Char.
	 */	
	public static Char parse(String s)
	{
		return parseCulture(s, null);
	}
	
	/**
	 * Converts a string representation to Char class object.
	 * 
	 * @param s A string value
	 * @param info Information about the specified culture (see CultureInfo object)
	 * 
	 * @return Parsed object of Char.
	 */	
	public static Char parseCulture(String s, CultureInfo info)
	{
		// The culture is not used; only the first character of the text is taken.
		return s.charAt(new Int32(0));
	}

	public static Assembly GetAssembly()
	{
	    return new mscorlib();
	}

	
	//static operations
	
	public static Char onesComplement(Char c)
	{
		// char is an unsigned 16-bit type, so results wrap: ~0 gives 65535.
		return new Char((char)~ (int)c.mValue);
	}
	    
	public static Char negate(Char c)
	{
	    // Negation wraps too: 1 gives 65535.
	    return new Char((char)-(int)c.mValue);
	}
	    
	public static Char unaryPlus(Char c)
	{
	   return c;
	}
	
	public static Char postDecrement(Char c)
	{
		Char c2 = new Char( c.mValue);
	    // Decrementing 0 wraps to 65535, while the returned copy keeps the old value.
	    c.mValue--;
	    return c2;
	}	    
	    
	public static Char postIncrement(Char c)
	{
		Char c2 = new Char(c.mValue);
	    c.mValue++;
	    return c2;
	}	    
	    
	public static Char preDecrement(Char c)
	{
	    c.mValue--;
	    return c;
	}	  
		
	public static Char preIncrement(Char c)
	{
	    // Changes the argument itself and returns it.
	    c.mValue++;
	    return c;
	}	  
	    
	public static Boolean logicalNot(Char c)
	{	    
	    throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	
	//static operators
	//binary
	
	public static Char add(Char c1, Char c2)
	{
		return new Char((char)(c1.mValue + c2.mValue));
	}
		
	public static Char addChecked(Char c1, Char c2)
	{
	    // Same computation as add; nothing here throws on overflow.
	    return new Char((char)(c1.mValue + c2.mValue));
	}
	
	public static Char subtract(Char c1, Char c2)
	{
	    // 'a' - 'b' wraps to 65535 rather than going negative.
	    return new Char((char)(c1.mValue - c2.mValue));
	}
	    
	public static Char subtractChecked(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue - c2.mValue));
	}		
	    
	public static Char divide(Char c1, Char c2)
	{
	    // A zero divisor throws ArithmeticException.
	    return new Char((char)(c1.mValue / c2.mValue));
	}			
	    
	public static Char divideChecked(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue / c2.mValue));
	}
	    
	public static Char multiply(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue * c2.mValue));
	}					
	    
	public static Char multiplyChecked(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue * c2.mValue));
	}			
	    
	public static Char modulo(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue % c2.mValue));
	}			
	    
	public static Int32 moduloInt32(Char c1, Char c2)
	{
	    return new Int32(c1.mValue % c2.mValue);
	}			
	
	public static Boolean notEqual(Char c1, Char c2)
	{
	    return new Boolean(c1.mValue != c2.mValue);
	}			
	    
	public static Boolean logicalAnd(Char c1,Char c2)
	{
	    throw new NotSupportedException(new String("! operator is not supported on this type."));
	}	    
	
	public static Boolean logicalOr(Char c1,Char c2)
	{
	    throw new NotSupportedException(new String("! operator is not supported on this type."));
	}	    
	    
	public static Char bitAnd(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue & c2.mValue));
	}			    
	    
	public static Char bitOr(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue | c2.mValue));
	}			    
	    
	public static Int32 bitXor(Char c1, Char c2)
	{
	    // Unlike bitXorChecked, this returns Int32.
	    return new Int32(c1.mValue ^ c2.mValue);
	}			    
	    
	public static Char bitAndChecked(Char c1, Char c2)
	{
		return new Char((char)(c1.mValue & c2.mValue));
	}			    
	    
	public static Char bitOrChecked(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue | c2.mValue));
	}			    
	    
	public static Char bitXorChecked(Char c1, Char c2)
	{
	    return new Char((char)(c1.mValue ^ c2.mValue));
	}			    
	    
	public static Boolean equal(Char c1, Char c2)
	{
	    return new Boolean(c1.mValue == c2.mValue);
	}		
	    
	public static Boolean greaterThan(Char c1,Char c2)
	{
	    return new Boolean(c1.mValue > c2.mValue);
	}		
		
	public static Boolean greaterOrEqual(Char c1,Char c2)
	{
	    return new Boolean(c1.mValue >= c2.mValue);
	}		
	    
	public static Boolean lessThan(Char c1,Char c2)
	{
	    return new Boolean(c1.mValue < c2.mValue);
	}		
	    
	public static Boolean lessOrEqual(Char c1,Char c2)
	{
	    return new Boolean(c1.mValue <= c2.mValue);
	}		

	public static Char shiftLeft(Char c1,Char c2)
	{
	    // Only the low five bits of the shift count are used, and bits moved past 16 are dropped
	    // by the cast.
	    return new Char((char)(c1.mValue << c2.mValue));
	}	
		
	public static Char shiftLeftChecked(Char c1,Char c2)
	{
	    return new Char((char)(c1.mValue << c2.mValue));
	}	
	    
	public static Char shiftRight(Char c1,Char c2)
	{
	    // The value is never negative, so >>> here matches >>.
	    return new Char((char)(c1.mValue >>> c2.mValue));
	}	
	
	public static Char shiftRightChecked(Char c1,Char c2)
	{
	    return new Char((char)(c1.mValue >>> c2.mValue));
	}	
	    
	@Override
	public Boolean equalsTo(Object o)
	{
	    return new Boolean(mValue ==((Char)o).mValue);
	}	
		
	@Override
	public Int32 getHashCode()
	{
	    // Character's hash is the code value itself, so it agrees with equalsTo.
	    return new Int32(((java.lang.Character.valueOf(mValue)).hashCode()));
	}	
	
	@Override
	public Type getType()
	{
	    // The class is final, so this is always the Char type.
	    return Type.of(getClass());
	}
	
	@Override
	public String toString2()
	{
	    return new String(java.lang.Character.toString( mValue));
	}	

	public String toStringProvider(IFormatProvider provider)
	{
	    return toString2();
	}	
	
	/**
	 * Compares calling object with a passed object and returns a result.
	 * 
	 * @param obj An object to compare to.
	 * @return int result(1 - greater, -1 - less, 0 - equal)
	 */	
	public Int32 compareTo2(Object obj)
	{
		// Character.compareTo returns the difference of the code units, not just -1, 0 or 1. 'a'
		// against 'c' gives -2, so callers should test only the sign.
		return new Int32((new java.lang.Character(mValue)).compareTo(new java.lang.Character(((Char)obj).mValue)));
	}	
	
	public Int16 toInt16(IFormatProvider provider)
	{
	    return new Int16(mValue);
	}
	    
	public Int32 toInt32(IFormatProvider provider)
	{	    
	    return new Int32((int)mValue);
	}	
	    
	public UInt32 toUInt32(IFormatProvider provider)
	{
	    return new UInt32((int)mValue);
	}	
	    
	public Int64 toInt64(IFormatProvider provider)
	{
	    return new Int64((int)mValue);
	}
	
	public Double toDouble(IFormatProvider provider)
	{
	    return new Double((double)mValue);
	}
	    
	public String formatValue(String format, IFormatProvider formatProvider)
	{
	    // Both the format and the provider are ignored.
	    return toString2();
	}	
	
	public static Char fromByte(Byte bt)
	{
	    // A negative stored Byte wraps, so -1 becomes 65535.
	    return new Char((char)bt.mValue);
	}	    
	
	public static Char fromInt32(Int32 i32)
	{
	    // Only the low 16 bits survive, so 65601 becomes 65.
	    return new Char((char)i32.mValue);
	}	    
	
	public static Char fromChar(char c)
	{
	    return new Char(c);
	}
	
	public static char toChar(Char obj)
	{
	    // A null Char maps to 0.
	    if(obj == null) return 0;
	    return obj.mValue;
	}			
	
	public static Char[] fromCharArray(char[] val)
	{
	    if(val == null)
	            return null;
	    Char[] array = new Char[val.length];
	    for(int i = 0; i < val.length; i++)		
	        array[i] = Char.fromChar(val[i]);
	    return array;
	}
	public static char[] toCharArray(Char [] val)
	{
	    if(val == null)
	            return null;
	    
	    char[] array = new char[val.length];
	    // Unlike Byte.toShortArray, null elements become 0 and the length is kept.
	    for(int i = 0; i < val.length; i++)		
	        array[i] = Char.toChar(val[i]);
	    return array;
	}

	@Override
	public java.lang.String toString()
	{
	return java.lang.Character.toString( mValue);
	}
	
	private static final long serialVersionUID = -6495529977874420671L;
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
	 // One marker byte precedes the value. readObject skips exactly one byte before reading the
	 // char, so the two methods must change together.
	 stream.writeByte(1);
	 stream.writeChar(mValue);
	}
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
	 stream.readByte();
	 mValue = stream.readChar();
	}

	public String toFormattedString(String format, IFormatProvider provider)
	{
		return formatValue(format, provider);
	}

	/** The characters as one Java string. */
	public static java.lang.String charsToString(Char[] chars) { return new java.lang.String(toCharArray(chars)); }

	// ---------------------------------------------------------------- the names the parts call these operations by
	public static Boolean areEqual(Char a, Char b) { return equal(a, b); }
	public static Boolean isEqual(Char a, Char b) { return equal(a, b); }
	public static Boolean opEquality(Char a, Char b) { return equal(a, b); }
	public static Boolean equalTo(Char a, Char b) { return equal(a, b); }
	public static Boolean opInequality(Char a, Char b) { return notEqual(a, b); }
	public static Boolean notEquals(Char a, Char b) { return notEqual(a, b); }
	public static Boolean isNotEqual(Char a, Char b) { return notEqual(a, b); }
	public static Boolean v(Char a, Char b) { return greaterOrEqual(a, b); }
	public static Boolean x(Char a, Char b) { return lessOrEqual(a, b); }
	public static Boolean opLessThan(Char a, Char b) { return lessThan(a, b); }
	public static Boolean opGreaterThan(Char a, Char b) { return greaterThan(a, b); }
	public static Char box(char c) { return fromChar(c); }
	public static Char FromChar(char c) { return fromChar(c); }
	public static Char fromJavaChar(char c) { return fromChar(c); }
	public static Char fromJava(java.lang.Character c) { return c == null ? null : fromChar(c.charValue()); }
	public char charValue() { return mValue; }
	public static Char[] G(Int32 length) { return createArray(length); }
	public static boolean IsDigit(char c) { return Character.isDigit(c); }
	public static char unbox(Object v) { return ((Char) v).mValue; }
	public Char copy() { return (Char) cloneSafely(); }
	public Char Copy() { return copy(); }
	public Char cloneValue() { return (Char) cloneSafely(); }
	/** The 009 server's conversion of a Byte to the Char of the same code (0 to 255). */
	public static Char fromUnsignedByte(Byte v) { return fromChar((char) (v.mValue & 0xFF)); }
	public static Char valueOf(char v) { return fromChar(v); }

	// the desktop's licence code (the version-7 server's copy names them copy and assign)
	public Char lj() { return copy(); }
	public Char j(Char v) { return copy(v); }

	// other parts' names of the same operations
	public Char set(Char v) { mValue = v.mValue; return this; }
	public Char copyChar() { return copy(); }
	public static Boolean h(Char c) { return isDigit(c); }
}
