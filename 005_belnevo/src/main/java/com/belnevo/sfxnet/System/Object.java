package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.NetObjectMap;

public class Object implements Cloneable
{
	/**
	 * The API wrapper that holds this internal object; its Resolver hands it back instead of building a
	 * second one (server 002 and annotation 006 set and read it).
	 */
	public java.lang.Object mApiObject = null;

	/**
	 * Reference identity through java.lang.Object.equals; subclasses override this for value
	 * equality.
	 */
	public Boolean equalsBoxed(Object obj)
	{
		return new Boolean(super.equals(obj));
	}

	/**
	 * Null-safe: two nulls are equal, otherwise objA decides.
	 */
	public static Boolean staticEquals(Object objA, Object objB)
	{
		if (objA == null)
		{ return (objB == null)? Boolean.TrueValue : Boolean.FalseValue; }
		return objA.equalsBoxed(objB);
	}

	public Int32 getHashCodeValue()
	{
		return new Int32(super.hashCode());
	}

	public Type getNetType()
	{
		return Type.fromClass(this.getClass());
	}

	public Object cloneObject()
	{
		return cloneSafely();
	}

	/** .NET's MemberwiseClone: a shallow copy of this object's fields. */
	public Object memberwiseClone() { return cloneSafely(); }

	/** .NET's Equals, as the API wrappers call it on the objects they wrap. */
	public Boolean netEquals(Object obj) { return equalsBoxed(obj); }
	public String netToString() { return toNetString(); }

	/** .NET's ToString, as the API wrappers call it on the objects they wrap. */
	public String toNetString() { return new String(toString()); }

	public static Boolean referenceEquals(Object objA, Object objB)
	{
		return new Boolean((objA)==(objB));
	}
	public static Boolean referenceEquals(java.lang.Object objA, java.lang.Object objB) { return new Boolean(objA == objB); }

	public String getName2()
	{
		return new String(this.getClass().getName());
	}
	
	public static Assembly GetAssembly() {
		return new mscorlib();
	}
	
	public static Boolean staticIdentical(java.lang.Object a, java.lang.Object b)
	{
		if ((a == null)&&(b == null)) { return new Boolean(true); }
		if ((a == null)||(b == null)) { return new Boolean(false); }
		
		if (!a.getClass().isAssignableFrom(b.getClass())) {
			return new Boolean(false);
		}
		return new Boolean(((a)==(b)));
	}

	public static Boolean staticNotIdentical(java.lang.Object a, java.lang.Object b)
	{
		if ((a == null)&&(b == null)) { return new Boolean(false); }
		if ((a == null)||(b == null)) { return new Boolean(true); }

		if (!a.getClass().isAssignableFrom(b.getClass())) {
			return new Boolean(true);
		}
		return new Boolean(((a)!=(b)));
	}

	public static Object castObject(java.lang.Object obj)
	{
		return (Object)obj;
	}

	public static java.lang.Object asObject(java.lang.Object obj)
	{
		return obj;
	}

	/** Copies the given object's fields into this one and returns this; the base has none (subclasses copy theirs after calling it). */
	public Object copyFrom(Object source) { return this; }

	public Object finishCloneFrom(Object o)
	{
		return this;
	}

	public void initializeClone()
	{
		// none
	}

	/** Resets the fields to their defaults; subclasses reset theirs after calling it (the base has none). */
	public void resetFields() { }
	/** The 009 server's names of the same step (initFields, bS): the base has no fields to reset. */
	public void initFields() { }
	public void reinitializeFields() { }
	/** The server core's (008) name of initFields. */
	public void onReinitialize() { initFields(); }

	/** Other parts' names of finishCloneFrom (take the source's fields; the base has none) and of initializeClone. */
	public Object a(Object source) { return this; }
	public Object copy(Object source) { return this; }
	/** The server's (008) names of the same step: take the source's fields (the base has none). */
	public Object assign(Object source) { return this; }
	public Object assignFrom(Object source) { return this; }
	public Object copyFromObject(Object source) { return this; }
	public void gk() { initializeClone(); }
	/** The version-8 server's (002) names of the same steps: take the source's fields, remake the value fields (the base has none). */
	public Object _shallowCopyFrom(Object source) { return this; }
	public void _initializeValueTypeFields() { }
	public void reinitialize() { initializeClone(); }
	public void cleanup() { initializeClone(); }
	/** The desktop chart's and the gauges' name of memberwiseClone. */
	public Object ql() { return memberwiseClone(); }

	/**
	 * Returns null instead of throwing when cloning is refused.
	 */
	public Object cloneSafely()
	{
		try
		{
			return cloneInternal();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
	}
  
	@Override
	public java.lang.Object clone() throws CloneNotSupportedException
	{
		// An ICloneable's own copy takes precedence over the field-by-field copy.
		if (this instanceof ICloneable)
		{ return ((ICloneable) this).createClone(); }

		return cloneInternal();
	}

	private Object cloneInternal() throws CloneNotSupportedException
	{
		// A shallow copy comes first, then initializeClone runs, then finishCloneFrom receives the
		// original; its return value becomes the clone.
		Object result = (Object) super.clone();
		result.initializeClone();
		return result.finishCloneFrom(this);
	}

	/**
	 * Returns the mapped wrapper when NetObjectMap has one. Otherwise the argument is cast, which
	 * throws ClassCastException for a non-sfxnet object.
	 */
	public static Object toNetObject(java.lang.Object obj)
	{
		Object netObject = (Object) NetObjectMap.getNETObject(obj);
		if (netObject != null)
		{ return netObject; }

		return (Object) obj;
	}
  
	public static java.lang.Object getAPIObject(java.lang.Object obj)
	{
		java.lang.Object jObj = NetObjectMap.getAPIObject(obj);
		if (jObj != null)
		{
			return jObj;
		}
		else
		{
			return obj;
		}
	}
  
  @Override
  public boolean equals(java.lang.Object obj)
  {
  	if (obj == null)
  	{ return false; }
  	
    // Foreign objects fall back to identity. Classes related in either direction defer to
    // equalsBoxed.
    if (!Object.class.isAssignableFrom(obj.getClass()))
    {
    	return super.equals(obj);
    }
    if ((getClass().isAssignableFrom(obj.getClass())) ||
        (obj.getClass().isAssignableFrom(this.getClass())) )
    {
    	boolean res = equalsBoxed((Object)obj).mValue;
    	return res;
    }
    
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // Routing through getHashCodeValue keeps hashCode in step with subclasses that override it
    // alongside equalsBoxed.
    return getHashCodeValue().mValue;
  }

	/**
	 * Converts between the API's Java values and the runtime's: text, numbers, booleans, characters, dates and time
	 * spans by value; any other object through the object map (toNetObject / getAPIObject).
	 */
	public static class Resolver
	{
		public static Object getNETObject(java.lang.Object obj)
		{
			if (obj == null || obj instanceof Object)
			{
				return (Object) obj;
			}
			if (obj instanceof java.lang.String)
			{
				return new String((java.lang.String) obj);
			}
			if (obj instanceof java.lang.Integer)
			{
				return new Int32((java.lang.Integer) obj);
			}
			if (obj instanceof java.lang.Short)
			{
				return new Int16((java.lang.Short) obj);
			}
			if (obj instanceof java.lang.Long)
			{
				return new Int64((java.lang.Long) obj);
			}
			if (obj instanceof java.lang.Double)
			{
				return new Double((java.lang.Double) obj);
			}
			if (obj instanceof java.lang.Float)
			{
				return new Single((java.lang.Float) obj);
			}
			if (obj instanceof java.lang.Boolean)
			{
				return new Boolean((java.lang.Boolean) obj);
			}
			if (obj instanceof java.lang.Character)
			{
				return new Char((java.lang.Character) obj);
			}
			if (obj instanceof java.util.Date)
			{
				return new DateTime((java.util.Date) obj);
			}
			if (obj instanceof com.belnevo.TimeSpan)
			{
				return new TimeSpan(((com.belnevo.TimeSpan) obj).getTicks());
			}
			return toNetObject(obj);
		}

		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj instanceof String)
			{
				return ((String) obj).mValue;
			}
			if (obj instanceof Int32)
			{
				return ((Int32) obj).mValue;
			}
			if (obj instanceof Int16)
			{
				return ((Int16) obj).mValue;
			}
			if (obj instanceof Int64)
			{
				return ((Int64) obj).mValue;
			}
			if (obj instanceof Double)
			{
				return ((Double) obj).mValue;
			}
			if (obj instanceof Single)
			{
				return ((Single) obj).mValue;
			}
			if (obj instanceof Boolean)
			{
				return ((Boolean) obj).mValue;
			}
			if (obj instanceof Char)
			{
				return ((Char) obj).mValue;
			}
			if (obj instanceof DateTime)
			{
				return DateTime.toDate((DateTime) obj);
			}
			if (obj instanceof TimeSpan)
			{
				return new com.belnevo.TimeSpan(((TimeSpan) obj).mValue);
			}
			return Object.getAPIObject(obj);
		}
	}

	// ---------------------------------------------------------------- the names the parts call these operations by

	// reference comparisons (C#'s == and != on references)
	public static Boolean notEqual(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean opInequality(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean referenceNotEquals(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean areNotEqual(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean notEquals(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean isNotEqual(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean refNotEquals(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean opNotEquals(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean notSame(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean isNotSame(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean notEqualOp(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean differ(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean a(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	public static Boolean b(java.lang.Object a, java.lang.Object b) { return new Boolean(a != b); }
	public static Boolean areEqual(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	public static Boolean opEquality(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	public static Boolean equal(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	public static Boolean isEqual(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	// Instance form the server wrappers (008) call from equals: value equality as equals decides.
	public boolean isEqual(java.lang.Object obj) { return equals(obj); }
	public static Boolean refEquals(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	public static Boolean opEquals(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	public static Boolean ReferenceEquals(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }
	public static Boolean equalOp(java.lang.Object a, java.lang.Object b) { return new Boolean(a == b); }

	// interop
	public static Object fromJavaObject(java.lang.Object obj) { return toNetObject(obj); }
	public static Object fromJava(java.lang.Object obj) { return toNetObject(obj); }
	public static Object toNETObject(java.lang.Object obj) { return toNetObject(obj); }
	public static Object fromAPIObject(java.lang.Object obj) { return toNetObject(obj); }

	// .NET's own names
	public java.lang.String ToString() { return toString(); }
	public int GetHashCode() { return hashCode(); }
	public boolean Equals(Object obj) { return equals(obj); }

	// the version-8 server's == and != (Java booleans)
	public static boolean op_Equality(java.lang.Object a, java.lang.Object b) { return a == b; }
	public static boolean op_Inequality(java.lang.Object a, java.lang.Object b) { return a != b; }

	// other parts' names of GetType and ToString
	public Type GetType() { return getNetType(); }
	public Type getRuntimeType() { return getNetType(); }
	public Type getSfxType() { return getNetType(); }
	public String toSfxString() { return toStringValue(); }
	public String toStringValue() { return toNetString(); }
	public String toNetText() { return toStringValue(); }
	public String n() { return toStringValue(); }
	public java.lang.String stringValue() { return toStringValue().mValue; }
	/** The 009 server's and 008 server's names of the hash code (GetHashCode). */
	public Int32 netHashCode() { return getHashCodeValue(); }
	public int getCommandHash() { return hashCode(); }
	/** The 008 server's name of Equals (ToolbarMenuRenderer overrides it). */
	public boolean isSameCommand(Object obj) { return Equals(obj); }
}
