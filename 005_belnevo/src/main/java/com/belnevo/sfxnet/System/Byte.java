/*
 * Holds one byte value in a public, mutable short field and gives it the parsing, formatting,
 * operator, conversion and serialization methods that the surrounding runtime calls on value
 * types. Most arithmetic and bitwise operators read mValue from both arguments, compute in int,
 * and return a new Byte cast back to short. The increment and decrement methods instead change
 * their argument in place. parse, formatValue and toStringProvider ask the format provider for a
 * NumberFormatInfo or CultureInfo, and that answer decides which java.text.NumberFormat does the
 * work. No method clamps mValue to 0..255; only fromByteArray and fromJava mask with 0xFF, so add
 * of 200 and 100 stores 300.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.NumberFormatInfo;
import com.belnevo.sfxnet.internal.NumberStyles;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Vector;

/**
 * A class representing primitive byte type.
 */
public final class Byte extends ValueType implements IComparable, IConvertible, ICopyable, Serializable
{
    /**
     * Public and mutated in place by the increment methods, setValue, assign and set, so every
     * holder of this object sees those changes. It lies in 0..255 only when a masking path such as
     * fromJava built it.
     */
    public short mValue;
    
    /**
     * Constructor.
     */
    public Byte()
    {
        // A default-constructed Byte holds 0, the same value each element of createArray starts
        // with.
        setDefault();
    }
    
    /**
     * Constructor.
     * 
     * @param i A value of Integer type.
     */
    public Byte(int i)
    {
        // The int is narrowed to short by a plain cast, so 300 stays 300 but 70000 becomes 4464
        // (70000 - 65536).
        this((short)i);        
    }

 	/**
	 * Constructor.
	 * 
	 * @param s A value of short type.
	 */
    public Byte(short s)
    {
        // Stored as given, with no range check.
        mValue = s;
    }        

 	/**
	 * Converts a string representation to Byte class object.
	 * 
	 * @param s A string value
	 * @param style A style (see NumberStyleFlags enum)
	 * @param provider Format provider
	 * 
	 * @return Parsed object of Byte.
	 */
    public static Byte parse(String s, NumberStyles.NumberStyleFlags style, IFormatProvider provider)
    {
        // A null string throws before the style is looked at.
        if (s == null) throw new ArgumentNullException(new String("s is a null reference."));
        // A null style or any style within Any and AllowHexSpecifier is accepted; a style with
        // other bits throws "invalid style".
        if (style == null || (style.mValue & ~(NumberStyles.Any.mUnderlyingValue.mValue | NumberStyles.AllowHexSpecifier.mUnderlyingValue.mValue)) == 0)
        {
            // Without a provider the style is not consulted again, so "FF" with a hex style goes
            // to parseShort, which throws NumberFormatException.
            if (provider == null) return new Byte(java.lang.Short.parseShort(s.mValue));
            // The provider is asked for its NumberFormatInfo by type and the answer is cast to
            // NumberFormatInfo.
            NumberFormatInfo format = (NumberFormatInfo)provider.getFormat(new NumberFormatInfo().getType());
            // The hex branch needs every bit of HexNumber set in the style, not just
            // AllowHexSpecifier; "FF" then parses in radix 16 to 255.
            if (style != null && (int)(style.mValue & NumberStyles.HexNumber.mUnderlyingValue.mValue) == (int)NumberStyles.HexNumber.mUnderlyingValue.mValue)//hex
            {
                return new Byte((short)java.lang.Integer.parseInt(s.mValue, 16));
            }
            else
            {
                // A provider that returns no NumberFormatInfo falls back to plain decimal parsing.
                if (format == null)
                {
                    return new Byte(java.lang.Short.parseShort(s.mValue));
                }
                else
                {
                    NumberFormat f = format.getNumberFormat();
                    try
                    {                    	
                        // NumberFormat.parse reads from the start of the string and may stop
                        // early, and shortValue drops any fraction, so "12.7" gives 12.
                        return new Byte(f.parse(s.mValue).shortValue());
                    }
                    catch (java.text.ParseException pe)
                    {
                        // When the locale format cannot parse the text, decimal parsing is tried,
                        // and it throws NumberFormatException if that also fails.
                        return new Byte(java.lang.Short.parseShort(s.mValue));
                    }
                }
            }
        }
        else
        {
            throw new ArgumentException(new String("invalid style"));
        }
    }            

	/**
	 * Reads formatString as one specifier letter plus a decimal precision and picks a NumberFormat
	 * per letter. A CultureInfo from the provider overrides the NumberFormatInfo format. A letter
	 * with no case leaves f null.
	 */
	public String formatValue(String formatString,IFormatProvider provider)
	{
		java.lang.String fmt = formatString.mValue;
		java.lang.String f = null;
		if(fmt == null || fmt.length() == 0)
		{
			// A null or empty inner string means general format.
			fmt = "G";
		}
		
		// the format is a specifier letter followed by a precision, which defaults to 2
		if(fmt.length() == 1)
		{
			// A lone letter gets precision 2, so "X" becomes "X2" and the value 10 formats as
			// "0A".
			fmt += "2";
		}
		char ch = fmt.charAt(0);
		// Everything after the letter must be an integer, so "Gx" throws NumberFormatException. G,
		// D and C do not use i.
		int i = Integer.parseInt(fmt.substring(1));
        int v = mValue;
        
		NumberFormat format;
		// With no provider, the default-locale instance is the base that G, D, F and N start from.
		if(provider == null)
		{
			format = NumberFormat.getInstance();			
		}
		else
		{
			format = ((NumberFormatInfo)provider.getFormat(new NumberFormatInfo().getType())).getNumberFormat();
		}
	        
		switch( ch )
		{
		    case 'g':
		    case 'G':
		    {
	            if(provider != null)
	            {
	                // A CultureInfo from the provider replaces the base format with a fresh
	                // instance for its locale, so the NumberFormatInfo's format is not used here.
	                CultureInfo c = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
	                if(c != null)
	                {
	                	format = java.text.NumberFormat.getInstance(c.getLocale());
	                }
	            }
	  		    f = format.format(v);
		    }
		    break;
		        
		    case 'd':
		    case 'D':
		    {
	            if(provider != null)
	            {
	                CultureInfo c = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
	                if(c != null)
	                {
	                	format = java.text.NumberFormat.getInstance(c.getLocale());
	                }
	            }
		    	// D fixes the fraction digits at zero but sets no minimum integer digits, so "D5"
		    	// on 7 still gives "7".
		    	format.setMinimumFractionDigits(0);
	  		    format.setMaximumFractionDigits(0);
	  		    f = format.format(v);
		    }
		    break;
		        
		    case 'p':
		    case 'P':
		    {
	            java.text.NumberFormat f1;
	            if(provider != null)
	            {
	                CultureInfo c = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
	                if(c != null)
	                {
	                    // A percent instance multiplies by 100, so 5 with "P" gives "500.00%" in a
	                    // US English locale.
	                    f1 = java.text.NumberFormat.getPercentInstance(c.getLocale());
	                }
	                else
	                {
	                    f1 = java.text.NumberFormat.getPercentInstance();
	                }
	            }
	            else
	            {
	                f1 = java.text.NumberFormat.getPercentInstance();
	            }
	            f1.setMinimumFractionDigits(i);
	            f1.setMaximumFractionDigits(i);
	            f = f1.format(v);		    	
		    }
		    break;
		    
		    case 'f':
		    case 'F':
		    {	        	
	            if(provider != null)
	            {
	                CultureInfo c = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
	                if(c != null)
	                {
	                	format = java.text.NumberFormat.getInstance(c.getLocale());
	                }
	            }
	  		    // The precision becomes both the minimum and maximum fraction digits, so 7 with
	  		    // "F3" gives "7.000". N below takes the same steps.
	  		    format.setMinimumFractionDigits(i);
	  		    format.setMaximumFractionDigits(i);
	  		    f = format.format(v);
		    }
		    break;
		    
		    case 'n':
		    case 'N':
		    {	        	
	            if(provider != null)
	            {
	                CultureInfo c = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
	                if(c != null)
	                {
	                	format = java.text.NumberFormat.getInstance(c.getLocale());
	                }
	            }
	  		    format.setMinimumFractionDigits(i);
	  		    format.setMaximumFractionDigits(i);
	  		    f = format.format(v);
		    }
	
		    break;
		
		    case 'x':
		    case 'X':
		    {
		        // mValue widens to int first, so a negative value prints as eight hex digits, for
		        // example -1 as "ffffffff".
		        if( ch == 'X' )
		            f = Integer.toHexString(v).toUpperCase();
		        else
		            f = Integer.toHexString(v);		            
		        // Shorter strings are left-padded with zeros up to the precision; longer ones are
		        // never cut.
		        if( f.length() < i )
		        {
		            char[] a = new char[i-f.length()];
		            java.util.Arrays.fill(a, ('0'));
		                
	                f = new java.lang.String(a) + f;
		        }
		    }
		    break;

		    case 'e':
		    case 'E':
		    {
	            java.text.NumberFormat nf;
				{
		            // The precision sets the number of optional '#' digits after one fixed decimal
		            // digit, so "E3" builds "#0.0##E0". A precision of 0 or 1 adds no optional
		            // digits.
		            char[] a = new char[Math.max(i-1, 0)];
		            java.util.Arrays.fill(a, ('#'));
	
		            java.lang.String s = new java.lang.String(a);
		            
		            {
			            // With no provider, a fresh DecimalFormat uses the pattern built above.
			            // Its two integer positions, "#0", make DecimalFormat keep exponents at
			            // multiples of two.
			            if(provider == null)
			            {
				            nf = new java.text.DecimalFormat("#0.0" + s+ "E0");
			            }
			            else
			            {
			                CultureInfo c = (CultureInfo)provider.getFormat(Type.of(CultureInfo.class));
			                java.text.NumberFormat cultureFormat;
			                if(c != null)
			                {
			                	cultureFormat = java.text.NumberFormat.getInstance(c.getLocale());			
			                }
			                else
			                {
			                    cultureFormat = java.text.NumberFormat.getInstance();
			                }
				            // Only a DecimalFormat can take a pattern; any other instance is
				            // replaced by a plain DecimalFormat with the same pattern.
				            if ( java.text.DecimalFormat.class.isInstance(cultureFormat) )
				            {
				                java.text.DecimalFormat df = (java.text.DecimalFormat)cultureFormat;
				            	// The pattern is read with the locale's localized pattern
				            	// characters, and the culture's fresh instance is reused as the
				            	// result.
				            	df.applyLocalizedPattern("#0.0" + s + "E0");
				            	nf = df;
				            }
				            else
				            {
					            nf = new java.text.DecimalFormat("#0.0" + s+ "E0");		            	
				            }
			            }
		            }
		        }
 	            f = nf.format(v);		            
		    } 
		    break;

		    case 'C':
		    case 'c':
		    {	        	
	            java.text.NumberFormat f1;
	            // C ignores the precision and uses the currency instance's own digits and symbol.
	            // Here the CultureInfo is looked up by class name rather than by Type.of.
	            if(provider == null)
	            {
	                f1 = NumberFormat.getCurrencyInstance();
	            }
	            else
	            {
	                CultureInfo c = (CultureInfo)provider.getFormat(Type.forName(new String(CultureInfo.class.getName())));
	                if(c != null)
	                {
	                    f1 = java.text.NumberFormat.getCurrencyInstance(c.getLocale());
	                }
	                else
	                {
	                    f1 = java.text.NumberFormat.getCurrencyInstance();
	                }
	            }
	            f = f1.format(v);
		    }
		    
	}
		
	return new String(f);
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
        // Only the value is copied; an argument that is not a Byte throws ClassCastException.
        this.mValue = ((Byte)obj).mValue;
        return this;
    }    

    /**
     * Copies the value of the passed object into this object.
     * 
     * @param obj - the object to copy from.
     * @return this object.
     */    
    public Byte copy(Byte obj)
    {
        // Overwrites and returns this object rather than a new one.
        return (Byte)assign(obj);
    }

    /**
     * Returns a clone of calling object.
     * 
     * @return clone object.
     */    
    @Override
    public Byte clone()
    {
        return (Byte)cloneSafely();
    }    

    /**
     * Creates a new array of Byte objects with specified size and initializes each element with new Byte instance.
     * 
     * @param size - the new Byte array size.
     * @return new created array of Byte objects.
     */    
    public static Byte[] createArray(Int32 size)
    {
        // Every slot gets its own new Byte holding 0, so the array has no nulls; a negative size
        // throws NegativeArraySizeException.
        Byte[] elements = new Byte[size.mValue];
        for (int i = 0; i < size.mValue; i++)
        {
            elements[i] = new Byte();
        }
        return elements;
    }

    /**
     * Sets a default value for calling object.
     */
    public void setDefault()
    {
        mValue = 0;
    }    

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }    
    
	public void setValue(short sValue)
	{
		int value = sValue;
    	
		// The short passes through int and back unchanged, so the value is stored as given.
		mValue = (short)value;
	}        
	
    //static operations
    
	public static Byte onesComplement(Byte bt)
	{
		int i = bt.mValue;
		// The complement is taken on the int form, so 5 gives -6, not 250.
		return new Byte((short)~i);
	}
    
	public static Byte negate(Byte bt)
	{
		int i = bt.mValue;		
		// Negation is not wrapped, so 5 gives -5.
		return new Byte((short)-i);
	}	
    
	public static Byte unaryPlus(Byte bt)
	{
		// Returns the same instance, so a later preIncrement on the result also changes the
		// argument.
		return bt;
	}	    

	public static Byte postDecrement(Byte bt)
	{
		// The old value is snapshotted into a new object before the argument is mutated: with 7,
		// the call returns 7 and bt becomes 8.
		Byte bt2 = new Byte((short)bt.mValue);
		bt.mValue--;
		return bt2;
	}	    
    
	public static Byte postIncrement(Byte bt)
	{
		Byte bt2 = new Byte((short)bt.mValue);
		bt.mValue++;
		return bt2;
	}	    
    
	public static Byte preDecrement(Byte bt)
	{
		// Mutates the argument and returns that same object.
		bt.mValue--;
		return bt;
	}	  
    
	public static Byte preIncrement(Byte bt)
	{
		bt.mValue++;
		return bt;
	}	  
    
	public static Boolean logicalNot(Byte b)
	{		
		// Every call throws; there is no boolean form of this type.
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
    
	//static operators
	//binary
    
	public static Byte add(Byte bt001, Byte bt002)
	{
		// The sum is taken in int and cast to short, so 200 + 100 stores 300 and nothing wraps at
		// 256.
		return new Byte((short)(bt001.mValue + bt002.mValue));
	}	
    
	public static Byte addChecked(Byte bt001, Byte bt002)
	{
		// Computes exactly as add does.
		return new Byte((short)(bt001.mValue + bt002.mValue));
	}	
    
	public static Byte subtract(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue - bt002.mValue));
	}	
    
	public static Byte subtractChecked(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue - bt002.mValue));
	}		
    
	public static Byte divide(Byte bt001, Byte bt002)
	{
		// Integer division truncates toward zero, so 7 / 2 gives 3. A zero divisor throws
		// ArithmeticException.
		return new Byte((short)(bt001.mValue / bt002.mValue));
	}	
    
	public static Byte divideChecked(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue / bt002.mValue));
	}		    
    
	public static Byte multiply(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue * bt002.mValue));
	}	
    
	public static Byte multiplyChecked(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue * bt002.mValue));
	}		    
    
	public static Byte modulo(Byte bt001, Byte bt002)
	{
		// The remainder takes the dividend's sign, and a zero divisor throws ArithmeticException.
		return new Byte((short)(bt001.mValue % bt002.mValue));
	}		    
    
	public static Int32 moduloInt32(Byte bt001, Byte bt002)
	{
		// Same remainder as modulo, returned as Int32.
		return new Int32(bt001.mValue % bt002.mValue);
	}		    
    
	public static Boolean notEqual(Byte bt001, Byte bt002)
	{
		return new Boolean(bt001.mValue != bt002.mValue);
	}		    
	
	public static Boolean logicalAnd(Byte b,Byte b2)
	{
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}	
	
	public static Boolean logicalOr(Byte b,Byte b2)
	{
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}	
    
	public static Byte bitAnd(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue & bt002.mValue));
	}		    
    
	public static Byte bitOr(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue | bt002.mValue));
	}		    
    
	public static Int32 bitXor(Byte bt001, Byte bt002)
	{
		// Returns Int32, while bitXorChecked returns the same bits as a Byte.
		return new Int32(bt001.mValue ^ bt002.mValue);
	}		    
    
	public static Byte bitAndChecked(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue & bt002.mValue));
	}		    
    
	public static Byte bitOrChecked(Byte bt001, Byte bt002)
	{
		return new Byte((short)(bt001.mValue | bt002.mValue));
	}		    
    
	public static Byte bitXorChecked(Byte bt001, Byte bt002)
	{
   		return new Byte((short)(bt001.mValue ^ bt002.mValue));
	}		    
    
	public static Boolean equal(Byte bt01, Byte bt02)
	{
		return new Boolean(bt01.mValue == bt02.mValue);
	}	
    
	public static Boolean greaterThan(Byte bt01,Byte bt02)
	{
		return new Boolean(bt01.mValue > bt02.mValue);
	}	
    	
	public static Boolean greaterOrEqual(Byte bt01,Byte bt02)
	{
		return new Boolean(bt01.mValue >= bt02.mValue);
	}	
	    
	public static Boolean lessThan(Byte bt01,Byte bt02)
	{
		return new Boolean(bt01.mValue < bt02.mValue);
	}	
	    
	public static Boolean lessOrEqual(Byte bt01,Byte bt02)
	{
		return new Boolean(bt01.mValue <= bt02.mValue);
	}	
	    
	public static Byte shiftLeft(Byte b01,Byte b02)
	{
		// Java masks the shift count to its low five bits, and the cast keeps only 16 bits, so 255
		// shifted by 8 gives 65280 stored as -256.
		return new Byte((short)(b01.mValue << b02.mValue));
	}	

	public static Byte shiftLeftChecked(Byte b01,Byte b02)
	{
		return new Byte((short)(b01.mValue << b02.mValue));
	}	
	    
	public static Byte shiftRight(Byte b01,Byte b02)
	{
		// The unsigned shift works on the sign-extended int, so -256 shifted by 4 gives
		// 0x0FFFFFF0, whose low 16 bits are -16.
		return new Byte((short)(b01.mValue >>> b02.mValue));
	}	
	   
	public static Byte shiftRightChecked(Byte b01,Byte b02)
	{
		return new Byte((short)(b01.mValue >>> b02.mValue));
	}	
	    
	//conversions
	    
	public static Byte fromSByte(SByte sb)
	{
		return new Byte((short)sb.mValue);
	}	
	    
	public static Byte fromInt16(Int16 i16)
	{
		return new Byte(i16.mValue);
	}	
	    
	public static Byte fromUInt16(UInt16 ui16)
	{
		return new Byte(ui16.mValue);
	}		    
	    
	public static Byte fromInt32(Int32 i32)
	{
		return new Byte(i32.mValue);
	}	
    
	public static Byte fromUInt32(UInt32 ui32)
	{
		// Boxing into Long and taking shortValue keeps only the low 16 bits, so 70000 becomes
		// 4464.
		return new Byte(new java.lang.Long(ui32.mValue).shortValue ());
	}	
    
	public static Byte fromInt64(Int64 i64)
	{
		return new Byte(new java.lang.Long(i64.mValue).shortValue ());
	}		    
    
	public static Byte fromUInt64(UInt64 ui64)
	{
		return new Byte(ui64.mValue.shortValue());
	}		    
    
	public static Byte fromDecimal(Decimal dec)
	{
		return new Byte(dec.mValue.shortValue());
	}		    
	    
	public static Byte fromSingle(Single s)
	{
		return new Byte((short)s.mValue);
	}	
	    
	public static Byte fromDouble(Double d)
	{
		return new Byte((short)d.mValue);
	}			    
    
	public static Byte fromChar(Char c)
	{
		// A char widens to int and takes the int constructor, so 'A' gives 65 and char 0xFFFF
		// gives -1.
		return new Byte(c.mValue);
	}
	
	public static Byte[] fromByteArray(byte[] bytes)
	{
		Byte[] shorts = new Byte[bytes.length];
		
		for(int i = 0; i < bytes.length; i ++)
		{
			// Masking turns Java's signed bytes into 0..255, so -1 becomes 255.
			shorts[i] = new Byte(bytes[i] & 0xFF);
		}
		
		return shorts;
	}
	
	public static byte[] toByteArray(Byte[] shorts)
	{
		byte[] bytes = new byte[shorts.length];
		
		for(int i = 0; i < bytes.length; i ++)
		{
			// The cast keeps the low 8 bits, so 255 becomes -1 and 300 becomes 44.
			bytes[i] = (byte)shorts[i].mValue;
		}
		
		return bytes;
	}
	    
    /**
     * Compares calling object with a passed object and returns a result.
     * 
     * @param obj An object to compare to.
     * @return int result(1 - greater, -1 - less, 0 - equal)
     */    
    public Int32 compareTo2(Object obj)
    {
        int res;
        Byte obj2 = null;
        // Anything that is not a Byte, null included, throws ArgumentException.
        if (obj instanceof Byte)
        {
            obj2 = (Byte)obj;
        }
        else
        {
            throw new ArgumentException(new String("Trying to compare not Byte type to a Byte instance."));
        }
        // Values compare as signed shorts, so -1 ranks below 0.
        if (obj == null || (mValue > obj2.mValue))
        {
            res = 1;
        }
        else if (mValue < obj2.mValue)
        {
            res = -1;
        }
        else
        {
            res = 0;
        }
	        
        return new Int32(res);
    }
	    
	@Override
	public Boolean equalsTo(Object o)
	{
	    // The argument is cast without a check, so a non-Byte throws ClassCastException.
	    return new Boolean(mValue == ((Byte)o).mValue);
	}	
	
	@Override
	public Int32 getHashCode()
	{
	    // Short's hash equals its value, so 42 hashes to 42.
	    return new Int32(java.lang.Short.valueOf(mValue).hashCode());
	}	    
    
	@Override
	public Type getType()
	{
		return Type.of(Byte.class);
	}	
    
	@Override
	public String toString2()
	{
	    // Plain decimal of the raw short, with a minus sign when it is negative.
	    return new String(java.lang.Short.toString(mValue));
	}	    
    
	public String toStringProvider(IFormatProvider provider)
	{
		NumberFormatInfo info = new NumberFormatInfo();
		NumberFormat format;
	    if(provider == null)
	    {
	        format = NumberFormat.getInstance();
	    }
	    else
	    {
	        format = ((NumberFormatInfo)provider.getFormat(info.getType())).getNumberFormat();
	    }
		// Grouping and fractions are switched off on the obtained format, so 1000 prints as
		// "1000".
		format.setGroupingUsed(false);
		format.setMaximumFractionDigits(0);
	    return new String(format.format(mValue));
	}	
	
	public Int16 toInt16(IFormatProvider provider)
	{
	    // The provider argument of this and the following conversions is not used.
	    return new Int16((short)mValue);
	}
    
	public Int32 toInt32(IFormatProvider provider)
	{	    
	    return new Int32((int)mValue);
	}	
    
	public UInt32 toUInt32(IFormatProvider provider)
	{
	    // The raw short passes through as int, sign included.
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
	
   public static Byte fromShort(short val)
   {
       return new Byte(val);
   }
   
   public static short toShort(Byte val)
   {       
       // A null reference reads as 0.
       if(val == null)
           return 0;
       return val.mValue;
   }
   
   public static Byte [] fromShortArray(short[] val)
	{
		// A null array gives null, not an empty array.
		if(val == null)
				return null;
		Byte[] array = new Byte[val.length];
		for(int i = 0; i < val.length; i++)		
			array[i] = fromShort(val[i]);
		return array;
	}
	// stops at the first null element
	public static short[] toShortArray(Byte [] val)
	{
		if(val == null)
				return null;
		// Values collect in a Vector of boxed Shorts until the first null, so [1, null, 3] gives
		// [1].
		Vector v = new Vector();
		int k=0;
		while(k < val.length && val[k] != null)
		{			
			v.add(toShort(val[k++]));
		}
		short[] array = new short[v.size()];
		for(int i = 0; i < array.length; i++)
			array[i] = ((Short)v.get(i)).shortValue();
		return array;
	}
      
   private static final long serialVersionUID = -6038443666151600709L;
   private void writeObject(ObjectOutputStream stream) throws IOException
   {
	   // Writes a leading marker byte and then the short. readObject must read the same two fields
	   // in the same order.
	   stream.writeByte(1);
	   stream.writeShort(mValue);
   }
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
   {
	   // The marker byte is read and discarded without being checked.
	   stream.readByte();
	   mValue = stream.readShort();
   }

	public String toFormattedString(String format, IFormatProvider provider)
	{
		// Same as formatValue, under the name some callers use.
		return formatValue(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by
	public static Boolean isEqual(Byte a, Byte b) { return equal(a, b); }
	/**
	 * Many of the one-line methods below forward to the methods above under other names.
	 */
	public static Byte[] box(byte[] bytes) { return fromByteArray(bytes); }
	/** The byte as an object, for an Object[] of arguments: a copy of the value. */
	public static Byte box(Byte value) { return value == null ? null : new Byte(value.mValue); }
	public static byte[] unbox(Byte[] bytes) { return toByteArray(bytes); }
	/**
	 * Returns the raw short, which may lie outside 0..255. A non-Byte throws ClassCastException.
	 */
	public static short unbox(Object v) { return ((Byte) v).mValue; }
	public static Byte[] newArray(Int32 length) { return createArray(length); }
	public static Byte[] createByteArray(Int32 length) { return createArray(length); }
	public static Byte convertFromInt32(Int32 v) { return fromInt32(v); }
	/**
	 * Masking maps Java's signed byte to 0..255, so -1 becomes 255.
	 */
	public static Byte fromJava(byte v) { return new Byte(v & 0xFF); }
	/**
	 * Keeps the low 8 bits, so 255 gives -1.
	 */
	public static byte toJava(Byte v) { return (byte) v.mValue; }
	/**
	 * Unlike copy(Byte), this returns the object from cloneSafely instead of overwriting this one.
	 */
	public Byte copy() { return (Byte) cloneSafely(); }
	/**
	 * Mutates and returns this object, as assign does, but without a cast.
	 */
	public Byte set(Byte v) { mValue = v.mValue; return this; }
	public Byte cloneValue() { return (Byte) cloneSafely(); }

	// other parts' names of the same operations
	public Byte getValue() { return copy(); }
	public Byte copyByte() { return copy(); }
	/**
	 * Widens the raw short with its sign kept.
	 */
	public int intValue() { return mValue; }
	/**
	 * Formats through toStringProvider, so the output has no grouping and no fraction.
	 */
	public String format(IFormatProvider provider) { return toStringProvider(provider); }
	public String format(String format, IFormatProvider provider) { return formatValue(format, provider); }
	public static Byte s(UInt32 v) { return fromUInt32(v); }
	public static Byte r(Byte a, Byte b) { return bitOr(a, b); }
}
