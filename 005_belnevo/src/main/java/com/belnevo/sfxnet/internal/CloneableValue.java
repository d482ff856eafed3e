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
public abstract class CloneableValue extends Object implements Copyable
{
	// ---------------------------------------------------------------- reset: reset -> ... -> initFields

	/**
	 * How far the current walk down a family has come (the step plus one; 0: no walk). A value type's method may
	 * call a name that comes earlier in its family; the walk then stops there instead of coming round to it again.
	 */
	private transient int resetWalk;
	private transient int assignWalk;

	/** Sets the value back to its default; each value type clears or remakes its own fields. */
	public void reset()
	{
		resetFrom(0);
	}

	public void resetState()
	{
		resetFrom(1);
	}

	public void reinitialize()
	{
		resetFrom(2);
	}

	public void setToDefault()
	{
		resetFrom(3);
	}

	public void onReinitialize()
	{
		resetFrom(4);
	}

	public void onReset()
	{
		resetFrom(5);
	}

	public void clear()
	{
		resetFrom(6);
	}

	public void clearAll()
	{
		resetFrom(7);
	}

	public void resetValues()
	{
		resetFrom(8);
	}

	public void renewFields()
	{
		resetFrom(9);
	}

	public void recreateFields()
	{
		resetFrom(10);
	}

	public void initialize()
	{
		resetFrom(11);
	}

	public void initializeFields()
	{
		resetFrom(12);
	}

	public void resetFields()
	{
		resetFrom(13);
	}

	public void _initializeValueTypeFields()
	{
		resetFrom(14);
	}

	public void initFields()
	{
		resetFrom(15);
	}

	private void resetFrom(int step)
	{
		int walked = resetWalk;
		if (walked > step)
		{
			return;
		}
		resetWalk = step + 1;
		try
		{
			switch (step)
			{

				case 0: resetState(); break;

				case 1: reinitialize(); break;

				case 2: setToDefault(); break;

				case 3: onReinitialize(); break;

				case 4: onReset(); break;

				case 5: clear(); break;

				case 6: clearAll(); break;

				case 7: resetValues(); break;

				case 8: renewFields(); break;

				case 9: recreateFields(); break;

				case 10: initialize(); break;

				case 11: initializeFields(); break;

				case 12: resetFields(); break;

				case 13: _initializeValueTypeFields(); break;

				case 14: initFields(); break;

				default: break;
			}
		}
		finally
		{
			resetWalk = walked;
		}
	}

	// ---------------------------------------------------------------- assign: assignValue -> ... -> _shallowCopyFrom


	/** Copies the source's value into this one and returns this; the base has no fields of its own. */
	public Object assignValue(Object source)
	{
		return assignFrom(0, source);
	}

	public Object assign(Object source)
	{
		return assignFrom(1, source);
	}

	public Object copyFrom(Object source)
	{
		return assignFrom(2, source);
	}

	public Object assignFrom(Object source)
	{
		return assignFrom(3, source);
	}

	public Object a(Object source)
	{
		return assignFrom(4, source);
	}

	public Object copyState(Object source)
	{
		return assignFrom(5, source);
	}

	public Object setFrom(Object source)
	{
		return assignFrom(6, source);
	}

	public Object _shallowCopyFrom(Object source)
	{
		return assignFrom(7, source);
	}

	private Object assignFrom(int step, Object source)
	{
		int walked = assignWalk;
		if (walked > step)
		{
			return this;
		}
		assignWalk = step + 1;
		try
		{
			switch (step)
			{

				case 0: return assign(source);

				case 1: return copyFrom(source);

				case 2: return assignFrom(source);

				case 3: return a(source);

				case 4: return copyState(source);

				case 5: return setFrom(source);

				case 6: return _shallowCopyFrom(source);

				default: return this;
			}
		}
		finally
		{
			assignWalk = walked;
		}
	}

	// ---------------------------------------------------------------- copy

	@Override
	public void initializeClone()
	{
		// a copy made in the middle of a walk starts with none
		resetWalk = 0;
		assignWalk = 0;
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

	public Object valueCopy()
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

	/** .NET's ToString(): a value's own text rather than its type's name. */
	@Override
	public String getName2()
	{
		return formatDefault();
	}

	public Type getType()
	{
		return Type.fromClass(getClass());
	}
}
