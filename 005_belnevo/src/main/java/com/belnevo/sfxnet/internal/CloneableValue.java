package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * Base of every value type (.NET's System.ValueType): a value is reset, assigned from another, copied, compared and
 * hashed by value. The parts were written with several names for each of these steps; in each family below every
 * name hands on to the next, so whichever one a value type overrides is the one all the others reach. Equality and
 * hashing take only the names no value type declares otherwise; the System value types' own names are ICopyable's.
 * <p>
 * A copy (clone, copy, duplicate, cloneValue, ...) is the field-by-field clone of System.Object, after which the
 * copy's own value fields are made anew (the reset family) and filled from the original (the assign family), so a
 * copy never shares a value field with its original.
 */
public abstract class CloneableValue extends Object
{
	// ---------------------------------------------------------------- reset: reset -> ... -> _initializeValueTypeFields

	/** Sets the value back to its default; each value type clears or remakes its own fields. */
	public void reset()
	{
		resetState();
	}

	public void resetState()
	{
		reinitialize();
	}

	public void reinitialize()
	{
		setToDefault();
	}

	public void setToDefault()
	{
		resetValues();
	}

	public void resetValues()
	{
		clear();
	}

	public void clear()
	{
		clearAll();
	}

	public void clearAll()
	{
		onReset();
	}

	public void onReset()
	{
		onReinitialize();
	}

	public void onReinitialize()
	{
		renewFields();
	}

	public void renewFields()
	{
		recreateFields();
	}

	public void recreateFields()
	{
		initialize();
	}

	public void initialize()
	{
		initializeFields();
	}

	public void initializeFields()
	{
		initFields();
	}

	public void initFields()
	{
		resetFields();
	}

	public void resetFields()
	{
		_initializeValueTypeFields();
	}

	/** The base has no fields of its own. */
	public void _initializeValueTypeFields()
	{
	}

	// ---------------------------------------------------------------- assign: assignValue -> ... -> _shallowCopyFrom

	public Object assignValue(Object source)
	{
		return assign(source);
	}

	public Object assign(Object source)
	{
		return copyFrom(source);
	}

	public Object copyFrom(Object source)
	{
		return assignFrom(source);
	}

	public Object assignFrom(Object source)
	{
		return a(source);
	}

	public Object a(Object source)
	{
		return copyState(source);
	}

	public Object copyState(Object source)
	{
		return setFrom(source);
	}

	public Object setFrom(Object source)
	{
		return _shallowCopyFrom(source);
	}

	/** Copies the source's fields into this value and returns this; the base has no fields of its own. */
	public Object _shallowCopyFrom(Object source)
	{
		return this;
	}

	// ---------------------------------------------------------------- copy

	@Override
	public void initializeClone()
	{
		reset();
	}

	@Override
	public Object finishCloneFrom(Object source)
	{
		return assignValue(source);
	}

	/** A copy of this value (System.Object's clone: fields copied, then remade and assigned from this). */
	public Object _memberwiseClone()
	{
		return cloneSafely();
	}

	public Object duplicate()
	{
		return cloneSafely();
	}

	@Override
	public Object clone()
	{
		return cloneSafely();
	}

	public Object copy()
	{
		return cloneSafely();
	}

	public CloneableValue cloneValue()
	{
		return (CloneableValue) cloneSafely();
	}

	public CloneableValue copyValue()
	{
		return (CloneableValue) cloneSafely();
	}

	public CloneableValue asValue()
	{
		return (CloneableValue) cloneSafely();
	}

	public CloneableValue cloneAsValue()
	{
		return (CloneableValue) cloneSafely();
	}

	public CloneableValue copyAsCloneableValue()
	{
		return (CloneableValue) cloneSafely();
	}

	public CloneableValue asCloneableValue()
	{
		return (CloneableValue) cloneSafely();
	}

	public CloneableValue duplicateValue()
	{
		return (CloneableValue) cloneSafely();
	}

	/** A copy of the value (the raw value of an enum holder). */
	public CloneableValue getRawValue()
	{
		return (CloneableValue) cloneSafely();
	}

	// ---------------------------------------------------------------- equality: equalsBoxed -> equalsTo -> equalTo

	@Override
	public Boolean equalsBoxed(Object obj)
	{
		return equalsTo(obj);
	}

	public Boolean equalsTo(Object obj)
	{
		return equalTo(obj);
	}

	/** A value type of the System names goes on through ICopyable's names; any other compares its fields. */
	public Boolean equalTo(Object obj)
	{
		if (this instanceof ICopyable)
		{
			return ((ICopyable) this).isEqualTo(obj);
		}
		return new Boolean(equalsUnderlying(obj));
	}

	/** Field by field, as .NET's ValueType.Equals: the same class and every instance field equal. */
	protected boolean equalsUnderlying(Object obj)
	{
		if (obj == null || obj.getClass() != getClass())
		{
			return false;
		}
		try
		{
			for (Class<?> c = getClass(); c != CloneableValue.class; c = c.getSuperclass())
			{
				for (java.lang.reflect.Field f : c.getDeclaredFields())
				{
					if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
					{
						continue;
					}
					f.setAccessible(true);
					if (!java.util.Objects.equals(f.get(this), f.get(obj)))
					{
						return false;
					}
				}
			}
		}
		catch (IllegalAccessException e)
		{
			throw new ReflectionException(e);
		}
		return true;
	}

	// ---------------------------------------------------------------- hashing: getHashCodeValue -> hashCode2 -> getHash

	@Override
	public Int32 getHashCodeValue()
	{
		return hashCode2();
	}

	/** A value type of the System names goes on through ICopyable's names; any other hashes its fields. */
	public Int32 hashCode2()
	{
		if (this instanceof ICopyable)
		{
			return ((ICopyable) this).getHashCode();
		}
		return getHash();
	}

	/** Combines the instance fields' hashes, so equal values hash alike. */
	protected Int32 getHash()
	{
		int h = getClass().hashCode();
		try
		{
			for (Class<?> c = getClass(); c != CloneableValue.class; c = c.getSuperclass())
			{
				for (java.lang.reflect.Field f : c.getDeclaredFields())
				{
					if (java.lang.reflect.Modifier.isStatic(f.getModifiers()))
					{
						continue;
					}
					f.setAccessible(true);
					h = 31 * h + java.util.Objects.hashCode(f.get(this));
				}
			}
		}
		catch (IllegalAccessException e)
		{
			throw new ReflectionException(e);
		}
		return new Int32(h);
	}

	// ---------------------------------------------------------------- text: formatDefault -> ... -> toDateTimeString

	public String formatDefault()
	{
		return toString2();
	}

	public String toString2()
	{
		return toStringValue();
	}

	public String toStringValue()
	{
		return toDateTimeString();
	}

	public String toDateTimeString()
	{
		return new String(getClass().getName());
	}

	@Override
	public java.lang.String toString()
	{
		return formatDefault().mValue;
	}

	public Type getType()
	{
		return Type.fromClass(getClass());
	}
}
