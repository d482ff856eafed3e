package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
* Defines how data points, chart items and sections are compared to axis sections.
*/
public enum AxisSectionCondition
{
	/**
	* Determines if a point, chart item or data item is within the Start/End of a section.
	*/
	Inside(0),
	/**
	* Determines if a point, chart item or data item is outside of the Start/End of a section.
	*/
	Outside(1);

	AxisSectionCondition(int mConditionValue)
	{
		// Each constant owns one Underlying, and fromCondition returns that same instance, so
		// callers that need a different mValue should copy() it first.
		this.mUnderlyingValue = new AxisSectionCondition.Underlying(mConditionValue);
	}

	public final AxisSectionCondition.Underlying mUnderlyingValue;

	/**
	* Determines how data points, chart items and sections are compared to axis sections.
	*/
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		* Determines if a point, chart item or data item is within the Start/End of a section.
		*/
		public static final int Inside = 0;
		/**
		* Determines if a point, chart item or data item is outside of the Start/End of a section.
		*/
		public static final int Outside = 1;

		public Underlying(int value)
		{
			this.mValue = value;
		}
		public int mValue = 0;

		protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
				return false;
			// The class must match exactly, so a subclass instance never compares equal even with
			// the same mValue.
			if (!(other.getClass().equals(Underlying.class)))
				return false;
			return mValue == ((Underlying)other).mValue;
		}

		protected int hashUnderlying()
		{
			// Depends only on mValue, as equalsUnderlying does, so equal values hash alike.
			return Underlying.class.hashCode() + mValue;
		}

		public boolean isFlags()
		{
			return false;
		}

		public static AxisSectionCondition.Underlying fromCondition(AxisSectionCondition condition)
		{
			return condition.mUnderlyingValue;
		}

		/**
		 * An empty set yields 0, the same value as Inside; {Inside, Outside} yields 0 | 1 = 1.
		 */
		public static AxisSectionCondition.Underlying combine(EnumSet<AxisSectionCondition> conditions)
		{
			int combinedValue = 0;
			for (AxisSectionCondition condition: conditions)
				combinedValue = combinedValue | condition.mUnderlyingValue.mValue;
			return new AxisSectionCondition.Underlying(combinedValue);
		}

		/**
		 * Only an exact match counts, so any value other than 0 or 1 throws
		 * IllegalArgumentException.
		 */
		public static AxisSectionCondition toCondition(AxisSectionCondition.Underlying value)
		{
			for (AxisSectionCondition condition : AxisSectionCondition.values())
			{
				if (condition.mUnderlyingValue.mValue == value.mValue)
					return condition;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Constants are tested in declaration order. Each match subtracts its bits, so later
		 * constants are tested only against the bits still left.
		 */
		public static EnumSet<AxisSectionCondition> toConditionSet(AxisSectionCondition.Underlying value)
		{
			AxisSectionCondition[] conditions = AxisSectionCondition.values();
			Arrays.sort(conditions);
			EnumSet<AxisSectionCondition> result = EnumSet.noneOf(AxisSectionCondition.class);
			int currentValue = value.mValue;
			for (AxisSectionCondition condition : conditions)
			{
				if ((condition.mUnderlyingValue.mValue & currentValue) == condition.mUnderlyingValue.mValue)
				{
					currentValue = currentValue - condition.mUnderlyingValue.mValue;
					result.add(condition);
				}
			}
			return result;
		}

		public java.lang.Enum<?> enumValue()
		{
			return toCondition(this);
		}
		public java.util.EnumSet<?> enumSetValue()
		{
			return toConditionSet(this);
		}
		public AxisSectionCondition.Underlying copy()
		{
			return (AxisSectionCondition.Underlying)this._memberwiseClone();
		}
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return copy();
		}
		public CloneableValue copyAsValue()
		{
			return copy();
		}
		public AxisSectionCondition.Underlying copyFrom(AxisSectionCondition.Underlying fromValue)
		{
			return (AxisSectionCondition.Underlying)this._shallowCopyFrom(fromValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromValue)
		{
			super._shallowCopyFrom(fromValue);
			this.mValue = ((AxisSectionCondition.Underlying)fromValue).mValue;
			return this;
		}
		public Underlying()
		{
			this(0);
		}
		public Underlying(AxisSectionCondition condition)
		{
			// Copies the value out of the constant's shared instance instead of keeping a
			// reference to it.
			copyFrom(condition.mUnderlyingValue);
		}
		public static AxisSectionCondition.Underlying of(int value)
		{
			return new AxisSectionCondition.Underlying(value);
		}
		public static int getValue(AxisSectionCondition.Underlying enum1)
		{
			return enum1.mValue;
		}
		public static int valueOfEnum(com.belnevo.sfxnet.System.Enum enum1)
		{
			return getValue((AxisSectionCondition.Underlying)enum1);
		}
		public static int valueOfObject(com.belnevo.sfxnet.System.Object enum1)
		{
			return getValue((AxisSectionCondition.Underlying)enum1);
		}
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
}
