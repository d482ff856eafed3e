/*
 * Defines nine single-bit item flags plus None as a Java enum, and each constant owns an
 * Underlying that carries its int value. Underlying is the mutable runtime form: combine ORs an
 * EnumSet into one int, enumOf maps an exact value back to one constant, and enumSetOf splits a
 * mask into the constants whose bits it contains. LogicalItem stores the raw int and tests it
 * against Underlying's static constants.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum LogicalItemFlags
{
	
  None(0x0),   
	ClippedY(0x1),   
	ClippedYFrom(0x2),   
	ClippedX(0x4),   
	ForceBreak(0x8),   
	Hidden(0x10),   
	ClippedXItemsInSegment(0x20),   
	ClippedYItemsInSegment(0x40),   
	ClippedYFromItemsInSegment(0x80),   
	ItemsEndMarker(0x100);   

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		/**
		 * These constants must stay equal to the enum constants' arguments above, because
		 * LogicalItem reads the int form directly.
		 */
		public static final int None = 0;
		public static final int ClippedY = 1;
		public static final int ClippedYFrom = 2;
		public static final int ClippedX = 4;
		public static final int ForceBreak = 8;
		public static final int Hidden = 16;
		public static final int ClippedXItemsInSegment = 32;
		public static final int ClippedYItemsInSegment = 64;
		public static final int ClippedYFromItemsInSegment = 128;
		public static final int ItemsEndMarker = 256;
		public int mValue;

		public Underlying() {
			this(0);
		}

		public Underlying(int val) {
			mValue = val;
		}

		/**
		 * Copies the constant's value through copyFrom, so the new object does not share the
		 * constant's own Underlying.
		 */
		public Underlying(LogicalItemFlags flags) {
			copyFrom(flags.mUnderlyingValue);
		}

		public static Underlying of(int val) {
			return new Underlying(val);
		}

		public static int getValue(Underlying value) {
			return value.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum value) {
			return Underlying.getValue((Underlying) value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object value) {
			return Underlying.getValue((Underlying) value);
		}

		public boolean isFlags() {
			return true;
		}

		public static Underlying toUnderlying(LogicalItemFlags val) {
			return val.mUnderlyingValue;
		}

		/**
		 * An empty set yields 0, and {ForceBreak, Hidden} yields 0x18.
		 */
		public static Underlying combine(EnumSet<LogicalItemFlags> set) {
			int resultVal = 0;
			for (LogicalItemFlags currFlag : set) {
				resultVal |= currFlag.mUnderlyingValue.mValue;
			}
			Underlying result = new Underlying(resultVal);
			return result;
		}

		/**
		 * Needs an exact match, so 0 returns None but a combined mask such as 0x18 throws
		 * IllegalArgumentException.
		 */
		public static LogicalItemFlags enumOf(Underlying val) {
			int value = val.mValue;
			for (LogicalItemFlags currFlag : LogicalItemFlags.values()) {
				if (currFlag.mUnderlyingValue.mValue == value) {
					return currFlag;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Each matched flag's bit is subtracted from the remainder. None (0) passes the test for
		 * any input and so appears in every result, while bits with no constant, such as 0x200,
		 * are dropped. For example, 0x48 gives None, ForceBreak and ClippedYItemsInSegment.
		 */
		public static EnumSet<LogicalItemFlags> enumSetOf(Underlying val) {
			LogicalItemFlags[] flagArr = LogicalItemFlags.values();
			Arrays.sort(flagArr); // from lowest bitmask to the top one
			EnumSet<LogicalItemFlags> resultSet = EnumSet.noneOf(LogicalItemFlags.class);

			int valueToDestruct = val.mValue;
			for (LogicalItemFlags currFlag : flagArr) {
				int currValue = currFlag.mUnderlyingValue.mValue;
				if ((currValue & valueToDestruct) == currValue) {
					valueToDestruct -= currValue;
					resultSet.add(currFlag);
				}
			}
			return resultSet;
		}

		public Enum<?> toEnum() {
			return Underlying.enumOf(this);
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public EnumSet<?> toEnumSet() {
			EnumSet resultSet = Underlying.enumSetOf(this);
			return resultSet;
		}

		public Underlying cloneValue() {
			return (Underlying) _memberwiseClone();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
			super._shallowCopyFrom(other); // Enum
			mValue = ((Underlying) other).mValue;
	        return this;
		}

		public Underlying copyFrom(Underlying other) {
	        com.belnevo.sfxnet.System.Object copied = this._shallowCopyFrom(other);
	        return (Underlying)copied;
		}

		@Override
		public com.belnevo.sfxnet.System.Enum cloneAsEnum() {
			return cloneValue();
		}

		@Override
		protected boolean equalsUnderlying(com.belnevo.sfxnet.System.Object o) {
			if (o == null) {
				return false;
			}
			// Compares exact classes, so an instance of a subclass of Underlying never equals an
			// Underlying.
			if (!((Object) o).getClass().equals(Underlying.class)) {
				return false;
			}
			int otherVal = ((Underlying) o).mValue;

			return mValue == otherVal;
		}

		@Override
		protected int computeHash() {
			// Equal values give equal hashes, which matches equalsUnderlying.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_8();
		}

		@Override
		public CloneableValue clone() {
			return cloneValue();
		}
	}

	public final Underlying mUnderlyingValue;

	private LogicalItemFlags(int val) {
		mUnderlyingValue = new Underlying(val);
	}

}
