/*
 * Defines angle-check outcomes as flag-style constants, each carrying an integer in an Underlying
 * object. Underlying converts between plain numbers, single constants and EnumSets. It also
 * supplies operator-style static methods (bitwise, arithmetic, comparison, increment) over
 * Underlying and Int32 operands, each returning a new wrapper. Conversions to a single constant
 * need an exact match, while toEnumSet splits a number into every constant whose bits it contains.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * 2 and 4 are single bits, 6 is 2|4 and 7 is 1|2|4, so the larger constants are unions of smaller
 * ones and 0 has no bits set.
 */
public enum AllowableAngleResults {
	StartAndSweepAnglesOutOfRange(0),
	StartAngleInRange(1),
	SweepAngleInRangeIfScaleDockAgainstAllowableStartAngle(2),
	SweepAngleInRangeIfScaleDockAgainstAllowableEndAngle(4),
	SweepAngleInRange(6),
	StartAndSweepAnglesInRange(7);
	/**
	 * Each constant owns one Underlying created here. getUnderlying returns that same instance, so
	 * changing its public mValue changes what the constant maps to in combine, toEnum and
	 * toEnumSet.
	 */
	AllowableAngleResults(int value) {
		this.mUnderlyingValue = new Underlying(value);
	}
	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public final static int StartAndSweepAnglesOutOfRange = 0;
		public final static int StartAngleInRange = 1;
		public final static int SweepAngleInRangeIfScaleDockAgainstAllowableStartAngle = 2;
		public final static int SweepAngleInRangeIfScaleDockAgainstAllowableEndAngle = 4;
		public final static int SweepAngleInRange = 6;
		public final static int StartAndSweepAnglesInRange = 7;

		public Underlying() {
		}

		/**
		 * Copies the constant's number through assign, so this object does not share the
		 * constant's own instance.
		 */
		public Underlying(AllowableAngleResults enumValue) {
			assign(enumValue.mUnderlyingValue);
		}

		public Underlying(int value) {
			mValue = value;
		}

		public CopyableValue cloneValue() {
			return copy();
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyState(com.belnevo.sfxnet.System.Object source) {
			super.copyState(source);
			mValue = ((Underlying) source).mValue;
			return this;
		}
		
		/**
		 * Flips all 32 bits, e.g. 7 becomes -8, which matches no declared constant.
		 */
		public Underlying complement() {
			return new Underlying(~mValue);
		}

		public static Underlying complement(Underlying x) {
			return new Underlying(~x.mValue);
		}

		public Underlying assign(Underlying obj) {
			return (Underlying) copyState((com.belnevo.sfxnet.System.Object) obj);
		}

		public Underlying copy() {
			return (Underlying) cloneObject();
		}

		/**
		 * True for every instance, including a value of 0 or one that matches no constant.
		 */
		public boolean hasValue() {
			return true;
		}

		public static Underlying getUnderlying(AllowableAngleResults enumValue) {
			return enumValue.mUnderlyingValue;
		}

		/**
		 * ORs the members' numbers: {StartAngleInRange, SweepAngleInRange} gives 1|6 = 7, and an
		 * empty set gives 0.
		 */
		static public Underlying combine(EnumSet<AllowableAngleResults> enumSet) {
			int val = 0;
			for (AllowableAngleResults enumValue : enumSet) {
				val |= enumValue.mUnderlyingValue.mValue;
			}
			return new Underlying(val);
		}

		/**
		 * A linear search for an exact value, so only the six declared numbers convert; a union
		 * such as 3 throws IllegalArgumentException.
		 */
		static public AllowableAngleResults toEnum(Underlying enumValue) {
			AllowableAngleResults enume;
			int val = enumValue.mValue;
			AllowableAngleResults[] array = AllowableAngleResults.values();
			for (int j = 0; j < array.length; ++j) {
				enume = array[j];
				if (enume.mUnderlyingValue.mValue == val) {
					return enume;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Takes, in order, each constant whose bits are all still in val, then removes them.
		 * Tracing 7: 0 is taken (it passes for any input), 1 leaves 6, 2 leaves 4, 4 leaves 0, and
		 * 6 and 7 then fail. The result is the four constants valued 0, 1, 2 and 4, not
		 * StartAndSweepAnglesInRange.
		 */
		static public EnumSet<AllowableAngleResults> toEnumSet(Underlying enumValue) {
			AllowableAngleResults[] array = AllowableAngleResults.values();
			AllowableAngleResults temp;
			int i;
			// Enum natural order is declaration order, which here is already ascending by value,
			// so the smallest flags are tested first.
			Arrays.sort(array);
			EnumSet<AllowableAngleResults> res = EnumSet.noneOf(AllowableAngleResults.class);
			int val = enumValue.mValue;
			for (i = 0; i < array.length; ++i) {
				temp = array[i];
				if ((temp.mUnderlyingValue.mValue & val) == temp.mUnderlyingValue.mValue) {
					val -= temp.mUnderlyingValue.mValue;
					res.add(temp);
				}
			}
			return res;
		}

		public Enum<?> asEnum() {
			return AllowableAngleResults.Underlying.toEnum(this);
		}

		public EnumSet<?> asEnumSet() {
			return AllowableAngleResults.Underlying.toEnumSet(this);
		}

		/**
		 * Needs the exact class Underlying, so null or a subclass instance is unequal even when
		 * its mValue matches.
		 */
		protected Boolean equalsCore(com.belnevo.sfxnet.System.Object rhs) {
			if (rhs == null) {
				return new Boolean(false);
			}
			if (!((Object) rhs).getClass().equals(Underlying.class)) {
				return new Boolean(false);
			}
			return new Boolean(mValue == ((Underlying) rhs).mValue);
		}

		/**
		 * The class hash plus the value, with ordinary int wrap-around on overflow.
		 */
		protected Int32 hashCodeCore() { return new Int32(Underlying.class.hashCode() + mValue); }

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Gauge();
		}
		
		public int mValue;
		
		/**
		 * Writes obj's value into thisObj itself and returns a separate copy, so the caller sees
		 * both the changed argument and a new object.
		 */
		public static Underlying assign(Underlying thisObj, Underlying obj) {  
		  thisObj.mValue = obj.mValue;  
		  return thisObj.copy();  
		}  

		public static Underlying and(Underlying thisObj, Underlying obj) {  
		 return new Underlying(thisObj.mValue & obj.mValue);  
		}  

		public static Underlying or(Underlying thisObj, Underlying obj) {  
		 return new Underlying(thisObj.mValue | obj.mValue);  
		}  

		/**
		 * Gives the same bitwise AND as and.
		 */
		public static Underlying and2(Underlying thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue & obj.mValue);  
		}  

		public static Underlying xor(Underlying thisObj, Underlying obj) {  
		 return new Underlying(thisObj.mValue ^ obj.mValue);  
		}  

		public static Underlying add(Underlying thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue + obj.mValue);  
		}  

		public static Underlying subtract(Underlying thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue - obj.mValue);  
		}  

		public static Boolean equalTo(Underlying thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue == obj.mValue);  
		}  

		public static Boolean notEqual(Underlying thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue != obj.mValue);  
		}  

		public static Boolean lessOrEqual(Underlying thisObj, Underlying obj) {
			return new Boolean(thisObj.mValue <= obj.mValue);  
		}  

		public static Boolean greaterOrEqual(Underlying thisObj, Underlying obj) {
			return new Boolean(thisObj.mValue >= obj.mValue);  
		}  

		public static Boolean lessThan(Underlying thisObj, Underlying obj) {
			return new Boolean(thisObj.mValue < obj.mValue);  
		}  

		public static Boolean greaterThan(Underlying thisObj, Underlying obj) {
			return new Boolean(thisObj.mValue > obj.mValue);  
		}  

		/**
		 * Increments thisObj in place and returns a new Underlying holding the value from before
		 * the step; preIncrement returns the value after it.
		 */
		public static Underlying postIncrement(Underlying thisObj) {  
			return new Underlying(thisObj.mValue++); 
		}  

		public static Underlying preIncrement(Underlying thisObj) {  
			return new Underlying(++thisObj.mValue);  
		}  

		public static Underlying postDecrement(Underlying thisObj) {  
			return new Underlying(thisObj.mValue--); 
		}  

		public static Underlying preDecrement(Underlying thisObj) {  
			return new Underlying(--thisObj.mValue);  
		}  


		public static Underlying assign(Underlying thisObj, Int32 obj) {  
			thisObj.mValue = obj.mValue;  
			return thisObj.copy();  
		}  

		public static Underlying and(Underlying thisObj, Int32 obj) {  
			return new Underlying(thisObj.mValue & obj.mValue);  
		}  

		public static Underlying or(Underlying thisObj, Int32 obj) {  
			return new Underlying(thisObj.mValue | obj.mValue);  
		}  

		public static Underlying and2(Underlying thisObj, Int32 obj) {  
			return new Underlying(thisObj.mValue & obj.mValue);  
		}  

		public static Underlying xor(Underlying thisObj, Int32 obj) {  
			return new Underlying(thisObj.mValue ^ obj.mValue);  
		}  

		public static Underlying add(Underlying thisObj, Int32 obj) {  
			return new Underlying(thisObj.mValue + obj.mValue);  
		}  

		public static Underlying subtract(Underlying thisObj, Int32 obj) {  
			return new Underlying(thisObj.mValue - obj.mValue);  
		}  

		public static Boolean equalTo(Underlying thisObj, Int32 obj) {  
			return new Boolean(thisObj.mValue == obj.mValue);  
		}  

		public static Boolean notEqual(Underlying thisObj, Int32 obj) {  
			return new Boolean(thisObj.mValue != obj.mValue);  
		}  

		public static Boolean lessOrEqual(Underlying thisObj, Int32 obj) {  
			return new Boolean(thisObj.mValue <= obj.mValue);  
		}  

		public static Boolean greaterOrEqual(Underlying thisObj, Int32 obj) {  
			return new Boolean(thisObj.mValue >= obj.mValue);  
		}  

		public static Boolean lessThan(Underlying thisObj, Int32 obj) {  
			return new Boolean(thisObj.mValue < obj.mValue);  
		}  

		public static Boolean greaterThan(Underlying thisObj, Int32 obj) {  
			return new Boolean(thisObj.mValue > obj.mValue);  
		}  

		/**
		 * With Int32 first, assign, and and or return Int32, while and2, orToUnderlying and the
		 * later methods return Underlying, so the result type depends on the method name.
		 */
		public static Int32 assign(Int32 thisObj, Underlying obj) {  
			thisObj.mValue = obj.mValue;  
			return thisObj.copy();  
		}  

		public static Int32 and(Int32 thisObj, Underlying obj) {  
			return new Int32(thisObj.mValue & obj.mValue);  
		}  

		public static Int32 or(Int32 thisObj, Underlying obj) {  
			return new Int32(thisObj.mValue | obj.mValue);  
		}  

		public static Underlying and2(Int32 thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue & obj.mValue);  
		}  

		public static Underlying orToUnderlying(Int32 thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue | obj.mValue);  
		}  

		public static Underlying xor(Int32 thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue ^ obj.mValue);  
		}  

		public static Underlying add(Int32 thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue + obj.mValue);  
		}  

		public static Underlying subtract(Int32 thisObj, Underlying obj) {  
			return new Underlying(thisObj.mValue - obj.mValue);  
		}  

		public static Boolean equalTo(Int32 thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue == obj.mValue);  
		}  

		public static Boolean notEqual(Int32 thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue != obj.mValue);  
		}  

		public static Boolean lessOrEqual(Int32 thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue <= obj.mValue);  
		}  

		public static Boolean greaterOrEqual(Int32 thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue >= obj.mValue);  
		}  

		public static Boolean lessThan(Int32 thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue < obj.mValue);  
		}  

		public static Boolean greaterThan(Int32 thisObj, Underlying obj) {  
			return new Boolean(thisObj.mValue > obj.mValue);  
		}  

		/**
		 * Both conversions copy the number into a new object, so the result shares no state with
		 * its argument.
		 */
		public static Underlying fromInt(Int32 val) {  
			return new Underlying(val.mValue);  
		}  

		public static Int32 toInt(Underlying val) {  
			return new Int32(val.mValue);  
		}

		/**
		 * Like copy and cloneValue, returns a new object made by cloneObject.
		 */
		public com.belnevo.sfxnet.System.Enum cloneEnum() { 
			return copy();
		} 
	}
}
