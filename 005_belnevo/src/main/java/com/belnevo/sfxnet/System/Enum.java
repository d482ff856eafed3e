package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.ArgumentNullException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Vector;

/**
 * Wrapper base for enums. The concrete wrapper is a member class of a Java enum. Each Java enum
 * constant holds a public mUnderlyingValue field. Its raw wrapper exposes a public mValue field of
 * type short, int or long.
 */
public abstract class Enum extends ValueType implements IComparable, IConvertible, Serializable, com.belnevo.sfxnet.internal.ICloneableValue, com.belnevo.sfxnet.internal.MemberwiseCopyable, com.belnevo.sfxnet.internal.CloneableEnum
{
	/**
	 * Fields are found by name with Class.getField, so subclasses must keep these exact names and
	 * declare the fields public.
	 */
	private static final java.lang.String valueFieldName = "mValue";
	private static final java.lang.String underlyingValueFieldName = "mUnderlyingValue";
	
	/**
	 * enumType must be an Enum subclass and value an instance assignable to it, otherwise
	 * ArgumentException is thrown. A null argument throws ArgumentNullException.
	 */
	public static String getEnumName(Type enumType, Object value)
	{
		if (enumType == null || value == null) { throw new ArgumentNullException(); }

		Class<?> javaEnumClass = enumType.getJavaClass();
		if (Enum.class.isAssignableFrom(javaEnumClass))
		{
			javaEnumClass.getEnclosingClass();

			Type ct = Type.fromClass(value.getClass());
			Boolean result = enumType.isAssignableFrom(ct);
			if (!result.mValue) { throw new ArgumentException(); }

			Enum v = ((Enum)value);
			return v.getName2();
		}
		else
		{ throw new ArgumentException(); }
	}

	/**
	 * Accepts either the wrapper member class, which is replaced by its enclosing Java enum, or
	 * the Java enum class itself. Only enum-constant field names are returned.
	 */
	public static String[] getNames(Type enumType)
	{
		if (enumType == null) { throw new ArgumentNullException(); }

		Class<?> enClass = enumType.getJavaClass();

		if (Enum.class.isAssignableFrom(enClass))
		{ enClass = enClass.getEnclosingClass(); }

		// A wrapper that is not a member class has no enclosing class and ends here.
		if (enClass == null) { throw new ArgumentNullException(); }

		Field[] fields = getEnumFields(enClass);
		List<String> myNames = new ArrayList<String>();
		for (int i = 0; i<fields.length; i++)
		{ myNames.add(new String(fields[i].getName())); }

		return myNames.toArray(new String[myNames.size()]);
	}

	/**
	 * Maps the mValue field type to Int16, Int32 or Int64. Returns null when there is no mValue
	 * field or its type is not short, int or long. enumType must not be null.
	 */
	public static Type getUnderlyingType(Type enumType)
	{
		Type result = null;
		java.lang.Object value = null;
    
		Class<?> valClass = getValueType(enumType.getJavaClass());
    
		if (valClass == null) { return null; }
    
		if (valClass.equals(short.class)) {
			result = Type.fromClass(Int16.class);
		} else if (valClass.equals(int.class)) {
			result = Type.fromClass(Int32.class);
		} else if (valClass.equals(long.class)) {
			result = Type.fromClass(Int64.class);
		}
    
		return result;
	}

	public static Array getValues(Type enumType)
	{
		if (enumType == null) {
			throw new ArgumentNullException(new String("enumType is a null reference."));
		}
    
		java.lang.Object result = null;
    
		Class<?> javaEnumType = enumType.getJavaClass();
    
		if (javaEnumType == null) {
			throw new ArgumentNullException(new String("enumType is a null reference."));
		}

		// The incoming type must be a member class of a java enum.
    
		if ((!javaEnumType.isMemberClass())||(!javaEnumType.getEnclosingClass().isEnum())) {
			throw new ArgumentException(new String("enumType is not an Enum."));
		} 

		// The Java enum's constants in declaration order, and the result array keeps this order.
		java.lang.Object[] objs = javaEnumType.getEnclosingClass().getEnumConstants();

		// Now get the values of each so we can build an Array of the values.
    
		result = java.lang.reflect.Array.newInstance(getUnderlyingType(enumType).getJavaClass(), objs.length);    
    
		for (int i = 0; i < objs.length; i++) {
			// Each constant is read through mUnderlyingValue and then mValue, and boxed back. A
			// missing field throws ArgumentException.
			java.lang.reflect.Array.set(result, i, Enum.wrapValue(Enum.getUnderlyingValue(objs[i])));
		}    
    
		return new Array(result);
	}


	public static Object parse(Type enumType, String value)
	{
		// Passed as ignoreCase, so parse is case-sensitive.
		Boolean flags = new Boolean(false);
		return Enum.parseFlags(enumType, value, flags);
	}

	public static Object parse(Type enumType, String value, Boolean ignoreCase) { return parseFlags(enumType, value, ignoreCase); }

	/**
	 * The third argument is ignoreCase. Text containing a comma is parsed as a set of names OR'd
	 * together; otherwise a single name or number is matched. Surrounding white space is trimmed
	 * first.
	 */
	public static Object parseFlags(Type enumType, String value, Boolean ignoreCase)
	{
    
		// Check to be sure we have an enum to work with.
    
		if (enumType == null) {
			throw new ArgumentNullException(new String("enumType is a null reference."));
		}

		Class<?> enumClass = enumType.getJavaClass();
    
		if (enumClass == null) {
			throw new ArgumentNullException(new String("enumType is a null reference."));
		}

		// The incoming type must be a member class of a java enum.
    
		if ((!enumClass.isMemberClass())||(!enumClass.getEnclosingClass().isEnum())) {
			throw new ArgumentException(new String("enumType is not an Enum."));
		}

		// Its enclosing class is the real java enum class.

		enumClass = enumClass.getEnclosingClass();
    
		// At this point we have the real java enum class.  Now we need to sort out
		// on the incoming value.
    
		if (value == null) {
			throw new ArgumentNullException(new String("value is a null reference."));
		}

		java.lang.String valueString = value.mValue.trim();
    
		// If the value string has a comma in it we need to parse it as a set of values.
    
		if (valueString.contains(",")) {
			return parseNamedFlags(enumClass, valueString, ignoreCase);
		}

		// Now examine the enum values - if a number isn't used then find a match based on the name.    
    
		return matchName(enumClass, valueString, ignoreCase, Enum.getEnumFields(enumClass));
	}

	public static Object toEnumFromUInt64(Type enumType, UInt64 value)
	{
		return transformObject(enumType, value);
	}
    
	/**
	 * Builds a wrapper of enumType from a numeric wrapper such as UInt64. Null arguments give
	 * null, and so does a wrapper without a public mValue field. The value is converted to
	 * mValue's primitive type and handed to the public constructor taking that primitive. For
	 * example, UInt64 5 for an int-backed enum calls the (int) constructor with 5.
	 */
	public static Object transformObject(Type enumType, Object getObject)
	{
		if ((enumType == null)||(getObject == null)) { return null; }

		Class<?> javaEnumType = enumType.getJavaClass();

		// The incoming type must be a member class of a java enum.
    
		if ((!javaEnumType.isMemberClass())||(!javaEnumType.getEnclosingClass().isEnum())) {
			throw new ArgumentException(new String("enumType is not an Enum."));
		}

		Field f = Enum.getValueFieldOf(enumType);
		if (f == null) {
			return null;
		} else {
			java.lang.Object objValue = Enum.convertValue(f.getType(), getObject);
			return Enum.createEnum(enumType.getJavaClass(), objValue);
		}
	}

	// IComparable
    
	public Int32 compareTo2(Object obj)
	{
		// A null argument sorts before every value.
		if (obj == null) { return new Int32(1); }
    
		// Only the exact same wrapper class is comparable; a subclass does not count.
		if (!(this.getClass().equals(obj.getClass()))) {
			throw new ArgumentException(new String("Object must be the same type as the Enum. The type passed in was '"+obj.getNetType().getName2().mValue+"'; the enum type was '"+this.getNetType().getName2().mValue+"'"));
		}
    
		Field thisField = getValueField(this);
		Field objField = getValueField(obj);
    
		// If reading either value fails, the stack trace is printed and these starting values make
		// the result 1.
		long thisValue = 1;
		long objValue = 0;
		try {
			// getLong widens short and int fields, so every supported width compares as long.
			thisValue = thisField.getLong(this);
			objValue = objField.getLong(obj);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		if (thisValue == objValue) {
			return new Int32(0);
		} else {
			return new Int32((thisValue>objValue)?1:-1);
		}
	}
  
	@Override
	public String getName2()
	{
		// We need to manually clean up the resulting String when it is a set of
		// flags.  This is because EnumSet.toString returns text in the form:
		// [<value>, <value>, ...] but we need it like:
		// <value>, <value>

		java.lang.String eName;
		// For flags, "[Read, Write]" becomes "Read, Write".
		if (isFlags()) {
			eName = getEnumSet().toString();
			if (eName.startsWith("[")) {
				eName = eName.substring(1, eName.length()-1);
			}
			return new String(eName);
		} else {
			// As .NET writes a value that no member has: its number ("-1")
			try { java.lang.Enum<?> je = getJavaEnum(); return new String(je != null ? je.toString() : Long.toString(holderValue(this))); } catch (IllegalArgumentException e) { return new String(Long.toString(holderValue(this))); }
		}
	}
  
	// IConvertible

	public Int16 toInt16(IFormatProvider provider)
	{
		// Field.getShort rejects an int or long field, so wider enums give null here. A missing
		// mValue field also gives null.
		Field f = Enum.getValueField(this);
		Int16 result = null;
    
		if (f != null) {
			try {
				result = new Int16(f.getShort(this));
			} catch (IllegalArgumentException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			}
		}
    
		return result;
	}

	public Int32 toInt32() { return toInt32(null); }
	/** The desktop's boxing of an enum value to an object (a copy, as C# boxing copies). */
	public Object toObject() { return copyEnum(); }

	public Int32 toInt32(IFormatProvider provider)
	{
		// Works for short and int fields; a long field fails the read and gives null.
		Field f = Enum.getValueField(this);
		Int32 result = null;
    
		if (f != null) {
			try {
				result = new Int32(f.getInt(this));
			} catch (IllegalArgumentException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			}
		}
    
		return result;
	}

	public Int64 toInt64(IFormatProvider provider)
	{
		// getLong widens every supported width, so only a missing field gives null.
		Field f = Enum.getValueField(this);
		Int64 result = null;
    
		if (f != null) {
			try {
				result = new Int64(f.getLong(this));
			} catch (IllegalArgumentException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			}
		}
    
		return result;
	}

	public UInt32 toUInt32(IFormatProvider provider)
	{
		Field f = Enum.getValueField(this);
		UInt32 result = null;
    
		if (f != null) {
			try {
				// Read as long, which covers every supported width.
				result = new UInt32(f.getLong(this));
			} catch (IllegalArgumentException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			}
		}
    
		return result;
	}

	public Double toDouble(IFormatProvider provider)
	{
		Field f = Enum.getValueField(this);
		Double result = null;
    
		if (f != null) {
			try {
				// getDouble widens every supported width.
				result = new Double(f.getDouble(this));
			} catch (IllegalArgumentException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			}
		}
    
		return result;
	}
  
	// Private methods
  
	private static Field getUnderlyingValueField(java.lang.Object obj)
	{
		return Enum.getFieldOf(obj, underlyingValueFieldName);
	}
  
	private static Field getValueField(java.lang.Object obj)
	{
		return Enum.getFieldOf(obj, valueFieldName);
	}
  
	private static Field getValueFieldOf(Type enumType)
	{
		return Enum.getTypeField(enumType, valueFieldName);    
	}
  
	private static Field getFieldOf(java.lang.Object obj, java.lang.String fieldName)
	{
		if (obj == null)
		{ return null; }
    
		return Enum.getField(obj.getClass(), fieldName);
	}
  
	private static Field getTypeField(Type aType, java.lang.String fieldName)
	{
		if (aType == null)
		{ return null; }
    
		return Enum.getField(aType.getJavaClass(), fieldName);
	}
  
	/**
	 * getField sees public fields only, including inherited ones. Any lookup failure returns null
	 * rather than throwing.
	 */
	private static Field getField(Class<?> aClass, java.lang.String fieldName)
	{
		Field result;
		try {
			result = aClass.getField(fieldName);
			result.setAccessible(true);
		} catch (SecurityException e) {
			result = null;
		} catch (NoSuchFieldException e) {
			result = null;
		} catch (IllegalArgumentException e) {
			result = null;
		}
		return result;
	}
  
	/**
	 * Any type other than these four yields -1.
	 */
	private static long toLong(Object nb)
	{
		if (nb instanceof Int16) {
			return ((Int16)nb).mValue;
		}
    
		if (nb instanceof Int32) {
			return ((Int32)nb).mValue;
		}
    
		if (nb instanceof Int64) {
			return ((Int64)nb).mValue;
		}
    
		if (nb instanceof UInt64) {
			return ((UInt64)nb).mValue.longValue();
		}
    
		return -1;
	}
  
	/**
	 * Converts to the primitive width named by toClass. Narrowing keeps the low bits, so Int64
	 * 70000 to short gives 4464. valueObject must not be null.
	 */
	private static java.lang.Object convertValue(Class<?> toClass, java.lang.Object valueObject)
	{
    // If the value is an Object.
    
		if (Object.class.isAssignableFrom(valueObject.getClass())) {
			// Object here is this package's class, so Int16, Int32, Int64 and UInt64 take this
			// branch through toLong.
			if (toClass.equals(short.class)) {
				return (short)toLong((Object)valueObject);
			}
			if (toClass.equals(int.class)) {
				return (int)toLong((Object)valueObject);
			}
			if (toClass.equals(long.class)) {
				return toLong((Object)valueObject);
			}
			return (Long)toLong((Object)valueObject);
		}

		// If the value is an int/short/long.
    
		Class<?> valueClass = valueObject.getClass();    
    
    // toClass: short
    
		if (toClass.equals(short.class)) {
      // valueClass: short
      if ((valueClass.equals(short.class))||(valueClass.equals(Short.class))) {
      	return (Short)valueObject;
      }
      // valueClass: int
      if ((valueClass.equals(int.class))||(valueClass.equals(Integer.class))) { 
      	return ((Integer)valueObject).shortValue();
      }
      // valueClass: long
      if ((valueClass.equals(long.class))||(valueClass.equals(Long.class))) { 
      	return ((Long)valueObject).shortValue();
      }
		}
    
		// toClass: int
    
    if (toClass.equals(int.class)) {      // valueClass: short
      if ((valueClass.equals(short.class))||(valueClass.equals(Short.class))) {
      	return ((Short)valueObject).intValue();
      }
      // valueClass: int
      if ((valueClass.equals(int.class))||(valueClass.equals(Integer.class))) { 
      	return (Integer)valueObject;
      }
      // valueClass: long
      if ((valueClass.equals(long.class))||(valueClass.equals(Long.class))) { 
      	return ((Long)valueObject).intValue();
      }
		}

		// toClass: long
    
		if (toClass.equals(long.class)) {
			// valueClass: short
      if ((valueClass.equals(short.class))||(valueClass.equals(Short.class))) {
      	return ((Short)valueObject).longValue();
      }
      // valueClass: int
      if ((valueClass.equals(int.class))||(valueClass.equals(Integer.class))) { 
      	return ((Integer)valueObject).longValue();
      }
      // valueClass: long
      if ((valueClass.equals(long.class))||(valueClass.equals(Long.class))) { 
      	return (Long)valueObject;
      }
		}
    
		// Any other pairing is cast to Long, which throws ClassCastException unless the value
		// already is a Long.
		return (Long)valueObject;
	}
  
	/**
	 * Boxes a Java Short, Integer or Long into Int16, Int32 or Int64; any other type gives null.
	 */
	private static Object wrapValue(java.lang.Object valueObject)
	{
		Class<?> valueClass = valueObject.getClass();    
    
    // valueClass: short
    
    if (valueClass.equals(Short.class)) {
    	return new Int16(((Short)valueObject).shortValue());
    }
    
    // valueClass: int
    
    if (valueClass.equals(Integer.class)) { 
    	return new Int32(((Integer)valueObject).intValue());
    }
    
    // valueClass: long
    
    if (valueClass.equals(Long.class)) { 
    	return new Int64(((Long)valueObject).longValue());
    }
    
    return null;
	}
    
	/**
	 * Takes two reflective hops: the constant's mUnderlyingValue gives a wrapper, and that
	 * wrapper's mValue gives the boxed number. Any failure throws ArgumentException.
	 */
	private static java.lang.Object getUnderlyingValue(java.lang.Object value)
	{
    // First, get the value of the enum set...
    
		Object aValue = Enum.getEnumValue(value);
    
		// Now get the Field that holds the underlying value and return that.
    
		Field valueField = Enum.getValueField(aValue);
    
		if (valueField != null) {
			try {
				return valueField.get(aValue);
			} catch (IllegalArgumentException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			}
		}
    
		throw new ArgumentException();
	}
    
	/**
	 * Reads mUnderlyingValue from a Java enum constant and returns its raw wrapper.
	 */
	private static Object getEnumValue(java.lang.Object obj)
	{
		// Now get the Field that holds the underlying value and return that.
    
		Field valueField = Enum.getUnderlyingValueField(obj);
    
		if (valueField != null) {
			try {
				return ((Enum)valueField.get(obj)).getRawValue();
			} catch (IllegalArgumentException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			}
		}

		throw new ArgumentException();
	}

	/**
	 * Needs a public constructor on enumClass taking the primitive that matches value's box. Every
	 * reflective failure, including a missing constructor, is rethrown as ArgumentException.
	 */
	private static Enum createEnum(Class<?> enumClass, java.lang.Object value)
	{
  	try {
			Class<?> classType = getPrimitiveType(value.getClass());
			Constructor<?> aConstructor = enumClass.getConstructor(classType);
			return (Enum)aConstructor.newInstance(value);
  	} catch (SecurityException e) {
  		throw new ArgumentException(e);
  	} catch (NoSuchMethodException e) {
  		throw new ArgumentException(e);
  	} catch (IllegalArgumentException e) {
  		throw new ArgumentException(e);
  	} catch (InstantiationException e) {
  		throw new ArgumentException(e);
  	} catch (IllegalAccessException e) {
  		throw new ArgumentException(e);
  	} catch (InvocationTargetException e) {
  		throw new ArgumentException(e);
  	}
	}
  
	private static Class<?> getPrimitiveType(Class<?> aClass)
	{
		if (aClass.equals(Short.class)) { return short.class; }
		if (aClass.equals(Integer.class)) { return int.class; }
		if (aClass.equals(Long.class)) { return long.class; }
    
		return null;
	}
  
	/**
     * Internal method that matches a String value to the numeric value or the
     * name of an enum constant. If the value String contains no non-whitespace
     * characters, an ArgumentException is thrown. If no match is found, an
     * ArgumentException is thrown as well.
     */
    
		private static Object matchName(Class<?> enumClass, java.lang.String value, Boolean ignoreCase, Field[] fields)
		{
  	
			// Needed because parseNamedFlags passes split parts that may carry spaces around
			// names.
			value = value.trim();
    
			if (value.length() == 0) {
				throw new ArgumentException(new String("value is either an empty string (\"\") or only contains white space."));
			}
      
      java.lang.Object[] objs = enumClass.getEnumConstants();
      
			// First check if the String value is a number.
      
      long longVal = -1;
			boolean gotLong = false;
			try {
				// A string that parses as a long is matched by number only, never by name. For
				// example, "2" matches the constant whose underlying value is 2.
				longVal = Long.parseLong(value);
				gotLong = true;
			} catch (NumberFormatException e) {
				gotLong = false;
			}

			if (gotLong) {
				for (int i = 0; i<objs.length; i++) {
					java.lang.Object v = Enum.getUnderlyingValue(objs[i]);
          // Now check for the correct value...
          if (((v instanceof Long)&&(longVal == ((Long)v).longValue()))||
             ((v instanceof Integer)&&(longVal == ((Integer)v).intValue()))||
             ((v instanceof Short)&&(longVal == ((Short)v).shortValue()))) {
        		return Enum.getEnumValue(objs[i]);
          }
 				}
				throw new ArgumentException(new String("value is not a valid value of this enum."));
			}
      
      // By this point we are either going to find a value or throw an exception.
      
			for (int i = 0; i<fields.length; i++) {
				boolean match = false;
				// ignoreCase affects only name matching.
				if (ignoreCase.mValue) {
					match = fields[i].getName().equalsIgnoreCase(value);
				} else {
					match = fields[i].getName().equals(value);
				}
				if (match) {
					try {
						// Reads the static field, which is the Java enum constant, then unwraps it
						// to its raw value.
						return Enum.getEnumValue(fields[i].get(null));
					} catch (IllegalArgumentException e) {
						throw new ArgumentException(e);
					} catch (IllegalAccessException e) {
						throw new ArgumentException(e);
					}
				}
			}
      
			throw new ArgumentException(new String("value is a name, but not one of the named constants defined for the enumeration."));
		}  
    
		/**
		 * Each comma-separated part is matched on its own and the values are OR'd, so parts worth
		 * 1 and 4 give 5. An empty leading or middle part, as in "A,,B", throws. String.split
		 * drops trailing empty parts, so "A," parses as "A".
		 */
		private static Object parseNamedFlags(Class<?> enumClass, java.lang.String value, Boolean ignoreCase)
		{
    
			java.lang.String[] parts = value.split(",");
			Class<?> valueClass = Enum.getValueType(enumClass);
			long total = 0;
			Field[] fields = Enum.getEnumFields(enumClass);
			java.lang.Object objVal = null;
			Object aObj = null;

			for (int i=0; i < parts.length; i++)
			{
				aObj = Enum.matchName(enumClass, parts[i], ignoreCase, fields);
        
				// Now add to the running value.
        
				Field f = Enum.getValueField(aObj);
				if (f == null)
				{
					throw new ArgumentException();
				}
				try
				{
					// getLong widens short and int fields, so any width can be OR'd.
					total |= f.getLong(aObj);
				}
				catch (IllegalArgumentException e)
				{
					throw new ArgumentException(e);
				}
				catch (IllegalAccessException e)
				{
					throw new ArgumentException(e);
				}
			}
      
			// The total is narrowed back to the declared width before the result is built.
			objVal = Enum.convertValue(valueClass, Long.valueOf(total));
			// The result's class comes from the last matched part.
			return Enum.createEnum(aObj.getClass(), objVal);
		}
    
    private static Field[] getDeclaredFields(Class<?> aClass)
    {
      return aClass.getDeclaredFields();
    }
  
    /**
     * Only enum-constant fields count, so other fields of the Java enum are skipped.
     */
    private static Field[] getEnumFields(Class<?> aClass)
    {
      Field[] fields = getDeclaredFields(aClass);
      Vector<Field> v = new Vector<Field>();
      for (int i = 0; i < fields.length; i++) {
        if (fields[i].isEnumConstant()) {
          v.add(fields[i]);
        }
      }
  		return (Field[])v.toArray(new Field[v.size()]);
    }
    
    /**
     * For a Java enum class, first steps to the type of mUnderlyingValue, then reports the type of
     * that class's mValue field. Returns null when mValue is absent.
     */
    private static Class<?> getValueType(Class<?> aClass)
    {
    	Class<?> tC = aClass;
    	if (aClass.isEnum()) {
    		Field f = Enum.getField(tC, underlyingValueFieldName);
    		tC = f.getType();
    	}
    	Field f = Enum.getField(tC, valueFieldName);
    	if (f == null) {
    		return null;
    	}
    	return f.getType();
    }    

    @Override
    public Enum getRawValue() { return (Enum) cloneSafely(); }
    public java.lang.Enum<?> getJavaEnum() { return toEnum(); }
    public EnumSet<?> getEnumSet() { return toEnumSet(); }
    public boolean isFlags() { return isFlagsEnum(); }

    // The holders were written with several names for these; each hands on to the next, so the one a holder
    // declares is the one every name reaches. Without one, the holder's enclosing Java enum is read.

    public java.lang.Enum<?> toEnum() { return getEnum(); }

    /** The first constant of the enclosing Java enum whose value equals this one; null when none has it. */
    public java.lang.Enum<?> getEnum()
    {
        java.lang.Object[] constants = getClass().getEnclosingClass() == null ? null : getClass().getEnclosingClass().getEnumConstants();
        if (constants == null) { return null; }
        long value = holderValue(this);
        for (java.lang.Object c : constants)
        {
            if (holderValue(getEnumValue(c)) == value) { return (java.lang.Enum<?>) c; }
        }
        return null;
    }

    public EnumSet<?> toEnumSet() { return asEnumSet(); }

    /** The constants of the enclosing Java enum whose bits are all set in this value (a zero one only for zero). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public EnumSet<?> asEnumSet()
    {
        Class enumClass = getClass().getEnclosingClass();
        if (enumClass == null || !enumClass.isEnum()) { return null; }
        EnumSet set = EnumSet.noneOf(enumClass);
        long value = holderValue(this);
        for (java.lang.Object c : enumClass.getEnumConstants())
        {
            long bits = holderValue(getEnumValue(c));
            if (bits == 0 ? value == 0 : (value & bits) == bits) { set.add(c); }
        }
        return set;
    }

    /** Whether the values combine as bits; a holder of a [Flags] enum says so. */
    public boolean isFlagsEnum() { return false; }

    public Enum copyEnum() { return (Enum) cloneSafely(); }
    public Enum shallowCopy() { return (Enum) cloneSafely(); }
    public Enum copyObject() { return (Enum) cloneSafely(); }
    public Enum copyAsEnum() { return (Enum) cloneSafely(); }
    public Enum cloneEnum() { return (Enum) cloneSafely(); }
    public Enum duplicateEnum() { return (Enum) cloneSafely(); }
    public Enum cloneAsEnum() { return (Enum) cloneSafely(); }

    private static long holderValue(java.lang.Object holder)
    {
        Field f = Enum.getValueField(holder);
        try { return ((Number) f.get(holder)).longValue(); }
        catch (IllegalAccessException e) { throw new ArgumentException(e); }
    }
    
    @Override
    public java.lang.String toString()
    {
    	return getName2().mValue;
    }

    /** Equal values hash alike: the hash is computeHash's, which a holder may override. */
    @Override
    protected Int32 getHash() { return new Int32(computeHash()); }

    protected int computeHash() { return super.getHash().mValue; }
    
    private static final long serialVersionUID = 3183720872472296499L;
    
    /**
     * Only a single marker byte is written, and readObject must read exactly that byte to keep the
     * stream aligned.
     */
    private void writeObject(ObjectOutputStream os) throws IOException
    {
      os.writeByte(1);
    }

    private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
    {
      int value = is.readByte();
    }
    
    public static Assembly GetAssembly() {
    	return new mscorlib();
    }

	// ---------------------------------------------------------------- the names the parts call these operations by
	public static Object parse(Type enumType, java.lang.String value) { return parse(enumType, String.box(value)); }
	public static Object parse(Type enumType, java.lang.String value, boolean ignoreCase) { return parse(enumType, String.box(value), new Boolean(ignoreCase)); }
	public static Object toObject(Type enumType, Object value) { return transformObject(enumType, value); }
	public static Object fromValue(Type enumType, Object value) { return transformObject(enumType, value); }
	public static Array GetValues(Type enumType) { return getValues(enumType); }
	public static Type v(Type enumType) { return getUnderlyingType(enumType); }
	public static Type o(Type enumType) { return getUnderlyingType(enumType); }

	// other parts' names of the same operations
	public java.lang.String asString() { return toStringValue().mValue; }
	public static Object a(Type enumType, Object value) { return toObject(enumType, value); }

	// equality of the holders, called as X.Underlying.areEqual(a, b) and under the parts' other names: compared by
	// value, as .NET compares enums (without these the calls reached Object's same-object test); a holder's own
	// overload of the same name wins, and null compares by reference
	private static boolean sameValue(Enum a, Enum b)
	{
		if (a == b) return true;
		if (a == null || b == null) return false;
		if (getValueField(a) == null || getValueField(b) == null) return a.equals(b);
		return holderValue(a) == holderValue(b);
	}
	public static Boolean areEqual(Enum a, Enum b) { return new Boolean(sameValue(a, b)); }
	public static Boolean isEqual(Enum a, Enum b) { return new Boolean(sameValue(a, b)); }
	public static Boolean equal(Enum a, Enum b) { return new Boolean(sameValue(a, b)); }
	public static Boolean opEquality(Enum a, Enum b) { return new Boolean(sameValue(a, b)); }
	public static Boolean opEquals(Enum a, Enum b) { return new Boolean(sameValue(a, b)); }
	public static Boolean equalOp(Enum a, Enum b) { return new Boolean(sameValue(a, b)); }
	public static Boolean notEqual(Enum a, Enum b) { return new Boolean(!sameValue(a, b)); }
	public static Boolean areNotEqual(Enum a, Enum b) { return new Boolean(!sameValue(a, b)); }
	public static Boolean isNotEqual(Enum a, Enum b) { return new Boolean(!sameValue(a, b)); }
	public static Boolean notEquals(Enum a, Enum b) { return new Boolean(!sameValue(a, b)); }
	public static Boolean opInequality(Enum a, Enum b) { return new Boolean(!sameValue(a, b)); }
	public static Boolean opNotEquals(Enum a, Enum b) { return new Boolean(!sameValue(a, b)); }
	public static Boolean notEqualOp(Enum a, Enum b) { return new Boolean(!sameValue(a, b)); }
	public static boolean op_Equality(Enum a, Enum b) { return sameValue(a, b); }
	public static boolean op_Inequality(Enum a, Enum b) { return !sameValue(a, b); }

	// bit operations of the flag holders, called as X.Underlying.and(a, b) and so on (server11); a holder's own
	// overload of the same name wins. The result is a new holder of the left operand's class.
	public static <T extends Enum> T and(T left, T right) { return withValue(left, holderValue(left) & holderValue(right)); }
	public static <T extends Enum> T bitwiseAnd(T left, T right) { return and(left, right); }
	public static <T extends Enum> T opBitwiseAnd(T left, T right) { return and(left, right); }
	public static <T extends Enum> T bitAndValues(T left, T right) { return and(left, right); }
	public static <T extends Enum> T or(T left, T right) { return withValue(left, holderValue(left) | holderValue(right)); }
	public static <T extends Enum> T bitwiseOr(T left, T right) { return or(left, right); }
	public static <T extends Enum> T bitOrValues(T left, T right) { return or(left, right); }
	public static <T extends Enum> T complement(T value) { return withValue(value, ~holderValue(value)); }
	public Enum box() { return (Enum) cloneSafely(); }

	/** Assigns source's value to this holder (the holders' assign, under the name the server callers use). */
	public Enum set(Enum source)
	{
		Field f = Enum.getValueField(this);
		try { f.set(this, convertValue(f.getType(), Long.valueOf(holderValue(source)))); }
		catch (IllegalAccessException e) { throw new ArgumentException(e); }
		return this;
	}

	/**
	 * A holder takes the source holder's value under every copy name the parts call (a value type
	 * copies; System.Object's versions copy nothing). Anything but a holder with a public value
	 * field (mValue) leaves it as it is.
	 */
	@Override
	public Object assign(Object source) { return source instanceof Enum && Enum.getValueField(this) != null && Enum.getValueField(source) != null ? set((Enum) source) : this; }

	@Override
	public Object assignFrom(Object source) { return assign(source); }

	@Override
	public Object copyFrom(Object source) { return assign(source); }

	@Override
	public Object a(Object source) { return assign(source); }

	@SuppressWarnings("unchecked")
	private static <T extends Enum> T withValue(T like, long value)
	{
		return (T) createEnum(like.getClass(), convertValue(Enum.getValueField(like).getType(), Long.valueOf(value)));
	}
}
