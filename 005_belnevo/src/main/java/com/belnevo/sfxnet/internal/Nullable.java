package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;

/**
 * A value that may be absent: empty when made with no value, else holding one.
 */
public class Nullable<T> extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	private T value;
	private boolean hasValue;

	public Nullable()
	{
	}

	/** Holds the value; null makes an empty one (.NET's new T?(value) and a null T?). */
	public Nullable(T value) { setValue(value); }

	public void setValue(T value) { this.value = value; this.hasValue = value != null; }

	public Nullable<T> copy() { return new Nullable<T>().assign(this); }

	public static <T> Nullable<T> of(T value)
	{
		Nullable<T> result = new Nullable<T>();
		result.value = value;
		result.hasValue = true;
		return result;
	}

	public Boolean hasValue()
	{
		return new Boolean(hasValue);
	}

	/** The value held; an empty one throws InvalidOperationException. */
	public T getValue()
	{
		if (!hasValue)
		{
			throw new InvalidOperationException(new com.belnevo.sfxnet.System.String("Nullable object must have a value."));
		}
		return value;
	}

	/** Takes the other's value, or its absence. */
	public Nullable<T> assign(Nullable<T> other)
	{
		value = other.value;
		hasValue = other.hasValue;
		return this;
	}
}
