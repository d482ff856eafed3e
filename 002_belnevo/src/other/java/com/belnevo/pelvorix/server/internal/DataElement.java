/*
 * Maps the four data elements to the integer codes 0 to 3, each held in an Underlying object, and
 * converts between constants, codes and EnumSets the same way DataFieldUsage does. combine ORs
 * codes, toElement needs an exact code match, and toSet peels codes off in declaration order.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataElement
{
	YValue(0), 
	XValue(1), 
	IniValue(2), 
	DataField(3);

	private DataElement(int value)
	{
		// Each constant gets its own Underlying, which fromElement hands out directly. The public
		// mValue can therefore be changed through that reference.
		this.mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int YValue = 0;

		public static final int XValue = 1;

		public static final int IniValue = 2;

		public static final int DataField = 3;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(DataElement sourceEnum)
		{
			// Copies the constant's code into a new object through assign, unlike fromElement,
			// which returns the shared instance.
			this.assign(sourceEnum.mUnderlyingValue);
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
		{
			super._shallowCopyFrom(object);
			this.mValue = ((Underlying)object).mValue;
			return this;
		}

		public Underlying assign(Underlying other)
		{
			return (Underlying)this._shallowCopyFrom(other);
		}

		public Underlying copy()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying of(int value)
		{
			return new Underlying(value);
		}

		public static int intValue(Underlying value)
		{
			return value.mValue;
		}

		public static int intValueOfEnum(com.belnevo.sfxnet.System.Enum value)
		{
			return Underlying.intValue((Underlying)value);
		}

		public static int intValueOfObject(com.belnevo.sfxnet.System.Object value)
		{
			return Underlying.intValue((Underlying)value);
		}

		public boolean isComposite()
		{
			return false;
		}

		public static Underlying fromElement(DataElement element)
		{
			return element.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<DataElement> elements)
		{
			int value = 0;

			for (DataElement element: elements)
			{
				// Example: {XValue, IniValue} gives 1 | 2 = 3, the code of DataField. {YValue}
				// alone gives 0.
				value |= element.mUnderlyingValue.mValue;
			}

			return new Underlying(value);
		}

		public static DataElement toElement(Underlying value)
		{
			for (DataElement element: DataElement.values())
			{
				if (element.mUnderlyingValue.mValue == value.mValue)
				{
					return element;
				}
			}

			// Thrown when no constant has this code, for example 4.
			throw new java.lang.IllegalArgumentException();
		}

		public static EnumSet<DataElement> toSet(Underlying value)
		{
			DataElement[] elements = DataElement.values();
			Arrays.sort(elements);
			EnumSet<DataElement> result = EnumSet.<DataElement>noneOf(
				DataElement.class);
			int remainingValue = value.mValue;

			for (DataElement element: elements)
			{
				// YValue's code 0 matches every value, so it is always in the result. For code 3,
				// YValue, XValue (remaining 2) and IniValue (remaining 0) are added, and DataField
				// no longer fits.
				if ((element.mUnderlyingValue.mValue &
					remainingValue) == element.mUnderlyingValue.mValue)
				{
					remainingValue -= element.mUnderlyingValue.mValue;
					result.add(element);
				}
			}

			return result;
		}

		public Enum<?> toEnum()
		{
			return Underlying.toElement(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return Underlying.toSet(this);
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj == null)
			{
				return false;
			}

			// Only exact Underlying instances compare equal. Equal values share a hash, since
			// hashCodeValue adds mValue to a fixed class hash.
			if (!obj.getClass().equals(Underlying.class))
			{
				return false;
			}

			return this.mValue == ((Underlying)obj).mValue;
		}

		protected int hashCodeValue()
		{
			return Underlying.class.hashCode() + this.mValue;
		}

		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return copy();
		}

		public com.belnevo.sfxnet.internal.CloneableValue copyPersistable()
		{
			return copy();
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}

	public final Underlying mUnderlyingValue;
}
