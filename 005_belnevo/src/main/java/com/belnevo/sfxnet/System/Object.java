package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.NetObjectMap;

public class Object implements Cloneable
{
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

	public static Boolean referenceEquals(Object objA, Object objB)
	{
		return new Boolean((objA)==(objB));
	}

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

	public Object finishCloneFrom(Object o)
	{
		return this;
	}

	public void initializeClone()
	{
		// none
	}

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
}
