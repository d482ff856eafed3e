/*
 * Exposes an internal expression-operand parameter through the public operand interfaces by
 * wrapping it and forwarding calls to it. Instance methods cast the inherited nativeParameter to
 * the internal operand type. They unwrap API arguments with a Resolver's getNETObject, call the
 * internal method, and turn results back into API objects with getAPIObject. Five nested final
 * subclasses fix the value type to Double, Date, Boolean, String or TimeSpan. Each subclass has
 * its own Resolver, which registers its API/internal class pair with TypeRegistry when that
 * subclass is first initialized. The outer Resolver sends an object to the typed resolver that
 * matches it and falls back to the plain wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.server.data.DataField;
import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.server.data.expressions.IFormatter;
import com.belnevo.server.data.expressions.ILeafOperand;
import com.belnevo.server.data.expressions.IOperand;
import com.belnevo.server.data.expressions.IOperand_1;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;
import java.util.List;

/**
 * T is the type that getTypedValue casts its result to; the nested subclasses bind it to a
 * concrete value type, while this plain class leaves it to the caller.
 */
public class DataAnalysisViewParameterOperand<T> extends DataAnalysisViewParameter implements ILeafOperand, IOperand, IOperand_1<T>
{

	public DataAnalysisViewParameterOperand()
	{
		// Creates a fresh internal operand and wraps it, so the wrapper and its internal object
		// start out together.
		this(new com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand());
	}

	public DataAnalysisViewParameterOperand(com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand nativeParameter)
	{
		// The superclass keeps the internal operand as nativeParameter, which the methods below
		// cast back to the internal operand type before delegating.
		super(nativeParameter);
	}

	public DataField getILeafOperand_DataField()
	{
		com.belnevo.server.internal.Data.DataField value = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).getField();
		// The internal operand reports its field as an internal DataField; DataField.Resolver maps
		// it to the API DataField handed to callers.
		return (DataField)DataField.Resolver.getAPIObject(value);
	}

	public IOperand[] getChildren()
	{
		com.belnevo.server.internal.Data.Expressions.IOperand[] value = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).getOperands();
		// A new array of the same length is filled index by index, so child order is kept and an
		// operand with no children yields an empty array. Writing into the returned array does not
		// touch the internal child list.
		IOperand[] resValue = new IOperand[value.length];
		for (int i = 0; i < value.length; i++)
			resValue[i] = (IOperand)IOperand.Resolver.getAPIObject(value[i]);
		return resValue;
	}

	public String getID()
	{
		String value = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).getID();
		return value;
	}

	public IOperand getParent()
	{
		com.belnevo.server.internal.Data.Expressions.IOperand value = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).getParent();
		// The internal parent goes through IOperand.Resolver, so callers get an API operand rather
		// than the internal object.
		return (IOperand)IOperand.Resolver.getAPIObject(value);
	}

	/**
	 * The parent is unwrapped before the internal operand stores it; getParent rewraps it on the
	 * way out.
	 */
	public void setParent(IOperand value)
	{
		((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).setParent((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
	}

	@Override
	public Object getValue()
	{
		// Routes the IOperand view of the value to the leaf-operand implementation, so both
		// getters give the same result.
		return getILeafOperand_Value();
	}

	public Object getILeafOperand_Value()
	{
		Object resObject = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).getValueObject();
		// getValueObject yields an internal object, which the general object resolver converts to
		// its API form before it leaves the wrapper.
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(resObject);
	}

	/**
	 * The child is unwrapped and attached on the internal side; getChildren then returns it
	 * rewrapped at the end of the internal list's order.
	 */
	public void addChild(IOperand value)
	{
		((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).attachOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
	}

	public boolean containsDataField(DataField dataField)
	{
		// The test runs on internal objects: the API field is unwrapped to its internal DataField
		// and the internal operand decides whether it uses it.
		boolean value = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).isFieldUsed((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(dataField));
		return value;
	}

	public boolean containsDataField(String dataFieldName)
	{
		// No API DataField is needed here: an internal DataField is built from the name with
		// fromName, and the same isFieldUsed test then runs on it.
		boolean value = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).isFieldUsed(com.belnevo.server.internal.Data.DataField.fromName(dataFieldName));
		return value;
	}

	public <FType> FType format(IFormatter<FType> formatter)
	{
		// The formatter is unwrapped to its internal form before the internal format runs.
		Object resObject = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).format((com.belnevo.server.internal.Data.Expressions.IFormatter)IFormatter.Resolver.getNETObject(formatter));
		// Because of erasure the cast to FType is unchecked and cannot fail here. A formatter that
		// yields a different type shows up as a ClassCastException where the caller uses the
		// result.
		return (FType)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(resObject);
	}

	public List<DataField> getDataFields()
	{
		IList<? extends com.belnevo.server.internal.Data.DataField> value = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).getDataFields();
		// toList converts each internal element with the DataField resolver passed in. The raw
		// List cast is what lets the converted list be returned as List<DataField>.
		return (List)IList.Resolver.toList(value, DataField.Resolver.getResolver());
	}

	public Comparable getValue(Object sourceValue)
	{
		// The source value is unwrapped and asComparable turns it into the internal comparable
		// form.
		IComparable resObject = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).asComparable(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(sourceValue));
		// toComparable adapts the internal IComparable to java.lang.Comparable, for callers that
		// sort or compare values.
		return IComparable.toComparable(resObject);
	}

	public void removeChild(IOperand value)
	{
		((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).detachOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(value));
	}

	/**
	 * Both children are unwrapped separately before the internal replaceOperand runs.
	 */
	public void replaceChild(IOperand oldChild, IOperand newChild)
	{
		((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).replaceOperand((com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(oldChild), (com.belnevo.server.internal.Data.Expressions.IOperand)IOperand.Resolver.getNETObject(newChild));
	}

	/**
	 * The API collection is unwrapped and handed to bindFields, which updates the fields on the
	 * internal operand.
	 */
	public void updateDataFields(DataFieldCollection fields)
	{
		((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).bindFields((com.belnevo.server.internal.Data.DataFieldCollection)DataFieldCollection.Resolver.getNETObject(fields));
	}

	public T getTypedValue(Object sourceValue)
	{
		// evaluate runs on the unwrapped source value, and its internal result is rewrapped by the
		// general object resolver.
		Object resObject = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).evaluate(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(sourceValue));
		// The cast to T is unchecked under erasure. For a NumericParameter, a result that is not a
		// Double fails only where the caller uses it as one.
		return (T)com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(resObject);
	}

	@Override
	public String toString()
	{
		// Text comes from the internal object's ToString, so the wrapper prints exactly what the
		// internal operand prints.
		String netString = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).ToString();
		return netString;
	}

	@Override
	public boolean equals(Object obj)
	{
		// instanceof is false for null, so a null argument or any non-wrapper ends up as other ==
		// null.
		DataAnalysisViewParameterOperand other = obj instanceof DataAnalysisViewParameterOperand
		? (DataAnalysisViewParameterOperand)obj : null;
		if (other == null)
			return false;
		// Equality is decided by the internal objects: this nativeParameter is compared with the
		// other wrapper's through the internal Equals.
		return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)nativeParameter).Equals(other.nativeParameter);
	}

	/**
	 * The value type is bound to Double. This class's own T is only passed on to the internal
	 * NumericParameter type and does not change what getTypedValue returns.
	 */
	public static final class NumericParameter<T> extends DataAnalysisViewParameterOperand<Double>
	{
		static
		{
			// Runs once when the class is initialized. Java initializes a superclass first, so the
			// outer registration at the bottom of the file always happens before this one.
			DataAnalysisViewParameterOperand.NumericParameter.Resolver.init();
		}

		public NumericParameter()
		{
			// Creates a fresh internal NumericParameter and wraps it through the typed constructor
			// below.
			this(new com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter<T>());
		}

		public NumericParameter(com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter<T> nativeParameter)
		{
			// Taking the typed internal parameter means a NumericParameter wrapper can only be
			// built around an internal NumericParameter.
			super(nativeParameter);
		}

		@Override
		public String toString()
		{
			String netString = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)nativeParameter).ToString();
			return netString;
		}

		@Override
		public boolean equals(Object obj)
		{
			// Stricter than the outer equals: a plain outer wrapper is rejected even if its
			// internal object would compare equal.
			DataAnalysisViewParameterOperand.NumericParameter other = obj instanceof DataAnalysisViewParameterOperand.NumericParameter
			? (DataAnalysisViewParameterOperand.NumericParameter)obj : null;
			if (other == null)
				return false;
			return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)nativeParameter).Equals(other.nativeParameter);
		}

		public static class Resolver<T> implements ObjectResolver
		{
			/**
			 * Created on first use by getResolver and shared afterwards. The resolver has no
			 * instance fields, so every instance behaves the same.
			 */
			private static ObjectResolver cachedResolver = null;

			public static <T> void init()
			{
				// Pairs the API NumericParameter class with the internal one; the nested class's
				// static initializer calls this.
				TypeRegistry.register(DataAnalysisViewParameterOperand.NumericParameter.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter.class);
			}

			public static <T> Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				// A plain outer wrapper or another typed wrapper fails this test and reaches the
				// IllegalArgumentException below.
				if (obj instanceof DataAnalysisViewParameterOperand.NumericParameter)
					return ((DataAnalysisViewParameterOperand.NumericParameter)obj).nativeParameter;
				throw new IllegalArgumentException();
			}

			public static <T> Object getAPIObject(Object obj)
			{
				if (obj == null)
					return null;
				// A wrapper already attached to the internal object through mApiObject is returned
				// first, so while it is set, repeated conversions of one internal object give back
				// the same wrapper.
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter
				&& ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)obj).mApiObject != null)
					return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)obj).mApiObject;
				// With no attached wrapper, a new one is built around the internal object; any
				// other type gets an IllegalArgumentException.
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)
					return new DataAnalysisViewParameterOperand.NumericParameter((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)obj);
				throw new IllegalArgumentException();
			}

			/**
			 * The instance methods adapt the static conversions to ObjectResolver, so the
			 * resolver can be passed where an object is needed, as getDataFields does with the
			 * DataField resolver.
			 */
			public Object getNetObject(Object obj)
			{
				return getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return getAPIObject(obj);
			}

			public static <T> ObjectResolver getResolver()
			{
				// Lazy creation: the first call builds the resolver and later calls return the
				// cached one.
				if (cachedResolver == null)
				{
					cachedResolver = new DataAnalysisViewParameterOperand.NumericParameter.Resolver();
				}
				return cachedResolver;
			}
		}
	}

	/**
	 * Same structure as NumericParameter with the value type fixed to java.util.Date, so
	 * getTypedValue results are treated as Date.
	 */
	public static final class DateTimeParameter<T> extends DataAnalysisViewParameterOperand<Date>
	{
		static
		{
			// Registers the Date-typed pair on first initialization, after the outer class has
			// registered its own pair.
			DataAnalysisViewParameterOperand.DateTimeParameter.Resolver.init();
		}

		public DateTimeParameter()
		{
			this(new com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter<T>());
		}

		public DateTimeParameter(com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter<T> nativeParameter)
		{
			super(nativeParameter);
		}

		@Override
		public String toString()
		{
			String netString = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)nativeParameter).ToString();
			return netString;
		}

		@Override
		public boolean equals(Object obj)
		{
			// Only another DateTimeParameter wrapper can be equal; its internal object decides the
			// result.
			DataAnalysisViewParameterOperand.DateTimeParameter other = obj instanceof DataAnalysisViewParameterOperand.DateTimeParameter
			? (DataAnalysisViewParameterOperand.DateTimeParameter)obj : null;
			if (other == null)
				return false;
			return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)nativeParameter).Equals(other.nativeParameter);
		}

		public static class Resolver<T> implements ObjectResolver
		{
			private static ObjectResolver cachedResolver = null;

			public static <T> void init()
			{
				TypeRegistry.register(DataAnalysisViewParameterOperand.DateTimeParameter.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter.class);
			}

			/**
			 * Converts in the API-to-internal direction: null maps to null, a DateTimeParameter
			 * gives its nativeParameter, and any other type throws.
			 */
			public static <T> Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof DataAnalysisViewParameterOperand.DateTimeParameter)
					return ((DataAnalysisViewParameterOperand.DateTimeParameter)obj).nativeParameter;
				throw new IllegalArgumentException();
			}

			/**
			 * Prefers the wrapper attached to the internal object through mApiObject and creates a
			 * new DateTimeParameter only when none is attached.
			 */
			public static <T> Object getAPIObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter
				&& ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)obj).mApiObject != null)
					return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)obj).mApiObject;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)
					return new DataAnalysisViewParameterOperand.DateTimeParameter((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)obj);
				throw new IllegalArgumentException();
			}

			public Object getNetObject(Object obj)
			{
				return getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return getAPIObject(obj);
			}

			/**
			 * Caches one resolver instance after the first call.
			 */
			public static <T> ObjectResolver getResolver()
			{
				if (cachedResolver == null)
				{
					cachedResolver = new DataAnalysisViewParameterOperand.DateTimeParameter.Resolver();
				}
				return cachedResolver;
			}
		}
	}

	/**
	 * Same structure as NumericParameter with the value type fixed to Boolean.
	 */
	public static final class BooleanParameter<T> extends DataAnalysisViewParameterOperand<Boolean>
	{
		static
		{
			// Registers the Boolean-typed pair when this subclass is first initialized.
			DataAnalysisViewParameterOperand.BooleanParameter.Resolver.init();
		}

		public BooleanParameter()
		{
			this(new com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter<T>());
		}

		public BooleanParameter(com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter<T> nativeParameter)
		{
			super(nativeParameter);
		}

		@Override
		public String toString()
		{
			String netString = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)nativeParameter).ToString();
			return netString;
		}

		@Override
		public boolean equals(Object obj)
		{
			// Only another BooleanParameter wrapper can be equal; its internal object decides the
			// result.
			DataAnalysisViewParameterOperand.BooleanParameter other = obj instanceof DataAnalysisViewParameterOperand.BooleanParameter
			? (DataAnalysisViewParameterOperand.BooleanParameter)obj : null;
			if (other == null)
				return false;
			return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)nativeParameter).Equals(other.nativeParameter);
		}

		public static class Resolver<T> implements ObjectResolver
		{
			private static ObjectResolver cachedResolver = null;

			public static <T> void init()
			{
				TypeRegistry.register(DataAnalysisViewParameterOperand.BooleanParameter.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter.class);
			}

			/**
			 * Null maps to null, a BooleanParameter gives its internal object, and anything else
			 * throws IllegalArgumentException.
			 */
			public static <T> Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof DataAnalysisViewParameterOperand.BooleanParameter)
					return ((DataAnalysisViewParameterOperand.BooleanParameter)obj).nativeParameter;
				throw new IllegalArgumentException();
			}

			/**
			 * Returns the attached wrapper if there is one, otherwise a new BooleanParameter
			 * around the internal object.
			 */
			public static <T> Object getAPIObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter
				&& ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)obj).mApiObject != null)
					return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)obj).mApiObject;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)
					return new DataAnalysisViewParameterOperand.BooleanParameter((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)obj);
				throw new IllegalArgumentException();
			}

			public Object getNetObject(Object obj)
			{
				return getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return getAPIObject(obj);
			}

			public static <T> ObjectResolver getResolver()
			{
				if (cachedResolver == null)
				{
					cachedResolver = new DataAnalysisViewParameterOperand.BooleanParameter.Resolver();
				}
				return cachedResolver;
			}
		}
	}

	/**
	 * Same structure as NumericParameter with the value type fixed to String.
	 */
	public static final class StringParameter<T> extends DataAnalysisViewParameterOperand<String>
	{
		static
		{
			// Registers the String-typed pair when this subclass is first initialized.
			DataAnalysisViewParameterOperand.StringParameter.Resolver.init();
		}

		public StringParameter()
		{
			this(new com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter<T>());
		}

		public StringParameter(com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter<T> nativeParameter)
		{
			super(nativeParameter);
		}

		@Override
		public String toString()
		{
			String netString = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)nativeParameter).ToString();
			return netString;
		}

		@Override
		public boolean equals(Object obj)
		{
			// Only another StringParameter wrapper can be equal; its internal object decides the
			// result.
			DataAnalysisViewParameterOperand.StringParameter other = obj instanceof DataAnalysisViewParameterOperand.StringParameter
			? (DataAnalysisViewParameterOperand.StringParameter)obj : null;
			if (other == null)
				return false;
			return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)nativeParameter).Equals(other.nativeParameter);
		}

		public static class Resolver<T> implements ObjectResolver
		{
			private static ObjectResolver cachedResolver = null;

			public static <T> void init()
			{
				TypeRegistry.register(DataAnalysisViewParameterOperand.StringParameter.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter.class);
			}

			/**
			 * Null maps to null, a StringParameter gives its internal object, and anything else
			 * throws IllegalArgumentException.
			 */
			public static <T> Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof DataAnalysisViewParameterOperand.StringParameter)
					return ((DataAnalysisViewParameterOperand.StringParameter)obj).nativeParameter;
				throw new IllegalArgumentException();
			}

			/**
			 * Returns the attached wrapper if there is one, otherwise a new StringParameter around
			 * the internal object.
			 */
			public static <T> Object getAPIObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter
				&& ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)obj).mApiObject != null)
					return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)obj).mApiObject;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)
					return new DataAnalysisViewParameterOperand.StringParameter((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)obj);
				throw new IllegalArgumentException();
			}

			public Object getNetObject(Object obj)
			{
				return getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return getAPIObject(obj);
			}

			public static <T> ObjectResolver getResolver()
			{
				if (cachedResolver == null)
				{
					cachedResolver = new DataAnalysisViewParameterOperand.StringParameter.Resolver();
				}
				return cachedResolver;
			}
		}
	}

	/**
	 * Same structure as NumericParameter with the value type fixed to TimeSpan.
	 */
	public static final class TimeSpanParameter<T> extends DataAnalysisViewParameterOperand<TimeSpan>
	{
		static
		{
			// Registers the TimeSpan-typed pair when this subclass is first initialized.
			DataAnalysisViewParameterOperand.TimeSpanParameter.Resolver.init();
		}

		public TimeSpanParameter()
		{
			this(new com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter<T>());
		}

		public TimeSpanParameter(com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter<T> nativeParameter)
		{
			super(nativeParameter);
		}

		@Override
		public String toString()
		{
			String netString = ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)nativeParameter).ToString();
			return netString;
		}

		@Override
		public boolean equals(Object obj)
		{
			// Only another TimeSpanParameter wrapper can be equal; its internal object decides the
			// result.
			DataAnalysisViewParameterOperand.TimeSpanParameter other = obj instanceof DataAnalysisViewParameterOperand.TimeSpanParameter
			? (DataAnalysisViewParameterOperand.TimeSpanParameter)obj : null;
			if (other == null)
				return false;
			return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)nativeParameter).Equals(other.nativeParameter);
		}

		public static class Resolver<T> implements ObjectResolver
		{
			private static ObjectResolver cachedResolver = null;

			public static <T> void init()
			{
				TypeRegistry.register(DataAnalysisViewParameterOperand.TimeSpanParameter.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter.class);
			}

			/**
			 * Null maps to null, a TimeSpanParameter gives its internal object, and anything else
			 * throws IllegalArgumentException.
			 */
			public static <T> Object getNETObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof DataAnalysisViewParameterOperand.TimeSpanParameter)
					return ((DataAnalysisViewParameterOperand.TimeSpanParameter)obj).nativeParameter;
				throw new IllegalArgumentException();
			}

			/**
			 * Returns the attached wrapper if there is one, otherwise a new TimeSpanParameter
			 * around the internal object.
			 */
			public static <T> Object getAPIObject(Object obj)
			{
				if (obj == null)
					return null;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter
				&& ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)obj).mApiObject != null)
					return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)obj).mApiObject;
				if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)
					return new DataAnalysisViewParameterOperand.TimeSpanParameter((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)obj);
				throw new IllegalArgumentException();
			}

			public Object getNetObject(Object obj)
			{
				return getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return getAPIObject(obj);
			}

			public static <T> ObjectResolver getResolver()
			{
				if (cachedResolver == null)
				{
					cachedResolver = new DataAnalysisViewParameterOperand.TimeSpanParameter.Resolver();
				}
				return cachedResolver;
			}
		}
	}

	// Maps between API wrappers and internal objects, trying the typed parameter resolvers first.
	public static class Resolver<T> implements ObjectResolver
	{
		/**
		 * Shared resolver instance, built lazily by getResolver below.
		 */
		private static ObjectResolver cachedResolver = null;

		public static <T> void init()
		{
			// Pairs the API base class with the internal base class; the static block at the end
			// of the file calls this.
			TypeRegistry.register(DataAnalysisViewParameterOperand.class, com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.class);
		}

		public static <T> Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			// Each typed wrapper extends this class, so the typed checks must come before the
			// final instanceof test to reach their own resolvers. Either path returns the same
			// nativeParameter field.
			if (obj instanceof DataAnalysisViewParameterOperand.BooleanParameter)
				return DataAnalysisViewParameterOperand.BooleanParameter.Resolver.getNETObject(obj);
			if (obj instanceof DataAnalysisViewParameterOperand.DateTimeParameter)
				return DataAnalysisViewParameterOperand.DateTimeParameter.Resolver.getNETObject(obj);
			if (obj instanceof DataAnalysisViewParameterOperand.NumericParameter)
				return DataAnalysisViewParameterOperand.NumericParameter.Resolver.getNETObject(obj);
			if (obj instanceof DataAnalysisViewParameterOperand.StringParameter)
				return DataAnalysisViewParameterOperand.StringParameter.Resolver.getNETObject(obj);
			if (obj instanceof DataAnalysisViewParameterOperand.TimeSpanParameter)
				return DataAnalysisViewParameterOperand.TimeSpanParameter.Resolver.getNETObject(obj);
			if (obj instanceof DataAnalysisViewParameterOperand)
				return ((DataAnalysisViewParameterOperand)obj).nativeParameter;
			// Objects that are not wrappers of this family, such as other operand types, are
			// rejected with IllegalArgumentException.
			throw new IllegalArgumentException();
		}

		public static <T> Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			// The attached wrapper is checked before any type test, so an internal operand that
			// already has a wrapper gets that one back whatever its typed class.
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand
			&& ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)obj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)obj).mApiObject;
			// Typed internal parameters get typed wrappers from their own resolvers. For example,
			// an internal BooleanParameter with no attached wrapper becomes a new
			// BooleanParameter, not a plain DataAnalysisViewParameterOperand.
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.BooleanParameter)
				return DataAnalysisViewParameterOperand.BooleanParameter.Resolver.getAPIObject(obj);
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.DateTimeParameter)
				return DataAnalysisViewParameterOperand.DateTimeParameter.Resolver.getAPIObject(obj);
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.NumericParameter)
				return DataAnalysisViewParameterOperand.NumericParameter.Resolver.getAPIObject(obj);
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.StringParameter)
				return DataAnalysisViewParameterOperand.StringParameter.Resolver.getAPIObject(obj);
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand.TimeSpanParameter)
				return DataAnalysisViewParameterOperand.TimeSpanParameter.Resolver.getAPIObject(obj);
			// Only an internal operand that matches none of the typed classes is wrapped in the
			// plain outer class; this test comes last so that typed classes derived from the base
			// still get typed wrappers.
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)
				return new DataAnalysisViewParameterOperand((com.belnevo.pelvorix.server.internal.DataAnalysisViewParameterOperand)obj);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		public static <T> ObjectResolver getResolver()
		{
			// The first call creates the resolver; later calls reuse it.
			if (cachedResolver == null)
			{
				cachedResolver = new DataAnalysisViewParameterOperand.Resolver();
			}
			return cachedResolver;
		}
	}

	static
	{
		// Registers the outer API/internal pair when this class is first initialized, which Java
		// guarantees happens before any nested typed subclass is initialized.
		DataAnalysisViewParameterOperand.Resolver.init();
	}
}
