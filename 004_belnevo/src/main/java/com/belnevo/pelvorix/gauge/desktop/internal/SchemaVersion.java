/*
 * Defines the schema version constants, each backed by a mutable int holder named Underlying.
 * Underlying supplies arithmetic, bitwise and comparison helpers over its mValue, against itself
 * or an Int32. It also converts between raw values, single constants and EnumSets. A constant
 * reaches its holder through mUnderlyingValue or getUnderlying. A holder goes back to constants
 * through toSchemaVersion or toSchemaVersions, which both walk the constants in ordinal order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Constant order matters: the reverse lookups scan constants by ordinal, so reordering them
 * changes which constant a shared raw value maps to.
 */
public enum SchemaVersion {
	NoSpecified(Underlying.NoSpecified),

	InitialVersion(Underlying.InitialVersion),

	SP1(Underlying.SP1),

	SP2(Underlying.SP2),

	SP3(Underlying.SP3),

	SP4(Underlying.SP4),

	Release20(Underlying.Release20),

	DPSP1(Underlying.DPSP1),

	Lastest(Underlying.Lastest);

	/**
	 * Holds a single int value; most static helpers build a new holder from their result rather
	 * than changing their operands.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int NoSpecified = 0;

		public static final int InitialVersion = 1;

		public static final int SP1 = 2;

		public static final int SP2 = 3;

		public static final int SP3 = 4;

		public static final int SP4 = 5;

		public static final int Release20 = 6;

		public static final int DPSP1 = 7;

		/**
		 * Lastest shares the raw value 7 with DPSP1, so toSchemaVersion of 7 returns DPSP1, the
		 * earlier constant, and never Lastest.
		 */
		public static final int Lastest = 7;

		/**
		 * Public and writable; assignFrom, assignFromInt and the increment and decrement helpers
		 * write straight into it.
		 */
		public int mValue;

		public Underlying() {
			mValue = 0;
		}

		public Underlying(int aValue) {
			mValue = aValue;
		}

		/**
		 * Takes the constant's value through assign and copyFrom instead of keeping a reference to
		 * the constant's own holder.
		 */
		public Underlying(SchemaVersion aSchemaVersion) {
			assign(aSchemaVersion.mUnderlyingValue);
		}

		/**
		 * The cast means a source of any other class throws ClassCastException; base state is
		 * copied before the value.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object pSrc) {
			super.copyFrom(pSrc);
			mValue = ((Underlying)pSrc).mValue;
			return this;
		}

		public Underlying assign(Underlying aSrc) {
			return (Underlying)copyFrom(aSrc);
		}

		public Underlying copy() {
			return (Underlying)shallowCopy();
		}

		/**
		 * The target itself is changed, and what comes back is the result of target.copy(), not
		 * the target.
		 */
		public static Underlying assignFrom(Underlying aTarget, Underlying aSrc) {
			aTarget.mValue = aSrc.mValue;
			return aTarget.copy();
		}

		public static Underlying bitwiseAnd(Underlying aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue & aRight.mValue);
		}

		public static Underlying bitwiseOr(Underlying aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue | aRight.mValue);
		}

		/**
		 * The Alt forms compute exactly what bitwiseAnd and bitwiseOr compute.
		 */
		public static Underlying bitwiseAndAlt(Underlying aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue & aRight.mValue);
		}

		public static Underlying bitwiseOrAlt(Underlying aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue | aRight.mValue);
		}

		public static Underlying bitwiseXor(Underlying aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue ^ aRight.mValue);
		}

		/**
		 * Plain int arithmetic, so overflow wraps: Integer.MAX_VALUE plus 1 gives
		 * Integer.MIN_VALUE.
		 */
		public static Underlying add(Underlying aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue + aRight.mValue);
		}

		public static Underlying subtract(Underlying aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue - aRight.mValue);
		}

		/**
		 * Comparisons are numeric on mValue and return a new Boolean wrapper; for example,
		 * less(SP1, SP2) compares 2 with 3 and gives true.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue == aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue != aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue <= aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue >= aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean less(Underlying aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue < aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greater(Underlying aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue > aRight.mValue);
		}

		/**
		 * Changes the argument and returns its old value: an argument holding 2 is left at 3, and
		 * the result holds 2.
		 */
		public static Underlying postIncrement(Underlying aValue) {
			return new Underlying(aValue.mValue++);
		}

		/**
		 * Changes the argument and returns the new value: 2 becomes 3, and the result holds 3.
		 */
		public static Underlying preIncrement(Underlying aValue) {
			return new Underlying(++aValue.mValue);
		}

		public static Underlying postDecrement(Underlying aValue) {
			return new Underlying(aValue.mValue--);
		}

		public static Underlying preDecrement(Underlying aValue) {
			return new Underlying(--aValue.mValue);
		}

		/**
		 * The Int32 overloads from here on mirror the helpers above, reading the Int32's mValue in
		 * place of a second holder.
		 */
		public static Underlying assignFromInt(Underlying aTarget, Int32 aSrc) {
			aTarget.mValue = aSrc.mValue;
			return aTarget.copy();
		}

		public static Underlying bitwiseAndInt(Underlying aLeft, Int32 aRight) {
			return new Underlying(aLeft.mValue & aRight.mValue);
		}

		public static Underlying bitwiseOrInt(Underlying aLeft, Int32 aRight) {
			return new Underlying(aLeft.mValue | aRight.mValue);
		}

		public static Underlying bitwiseAndAltInt(Underlying aLeft, Int32 aRight) {
			return new Underlying(aLeft.mValue & aRight.mValue);
		}

		public static Underlying bitwiseOrAltInt(Underlying aLeft, Int32 aRight) {
			return new Underlying(aLeft.mValue | aRight.mValue);
		}

		public static Underlying bitwiseXorInt(Underlying aLeft, Int32 aRight) {
			return new Underlying(aLeft.mValue ^ aRight.mValue);
		}

		public static Underlying addInt(Underlying aLeft, Int32 aRight) {
			return new Underlying(aLeft.mValue + aRight.mValue);
		}

		public static Underlying subtractInt(Underlying aLeft, Int32 aRight) {
			return new Underlying(aLeft.mValue - aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalInt(Underlying aLeft, Int32 aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue == aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualInt(Underlying aLeft, Int32 aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue != aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying aLeft, Int32 aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue <= aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying aLeft, Int32 aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue >= aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying aLeft, Int32 aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue < aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying aLeft, Int32 aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue > aRight.mValue);
		}

		public static Int32 assignTo(Int32 aTarget, Underlying aSrc) {
			aTarget.mValue = aSrc.mValue;
			return aTarget.copy();
		}

		/**
		 * These two return Int32, while the Alt forms below return Underlying with the same bits.
		 */
		public static Int32 bitwiseAndFromInt(Int32 aLeft, Underlying aRight) {
			return new Int32(aLeft.mValue & aRight.mValue);
		}

		public static Int32 bitwiseOrFromInt(Int32 aLeft, Underlying aRight) {
			return new Int32(aLeft.mValue | aRight.mValue);
		}

		public static Underlying bitwiseAndAltFromInt(Int32 aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue & aRight.mValue);
		}

		public static Underlying bitwiseOrAltFromInt(Int32 aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue | aRight.mValue);
		}

		public static Underlying bitwiseXorFromInt(Int32 aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue ^ aRight.mValue);
		}

		public static Underlying addFromInt(Int32 aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue + aRight.mValue);
		}

		public static Underlying subtractFromInt(Int32 aLeft, Underlying aRight) {
			return new Underlying(aLeft.mValue - aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean equalFromInt(Int32 aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue == aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean notEqualFromInt(Int32 aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue != aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessOrEqualFromInt(Int32 aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue <= aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterOrEqualFromInt(Int32 aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue >= aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean lessFromInt(Int32 aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue < aRight.mValue);
		}

		public static com.belnevo.sfxnet.System.Boolean greaterFromInt(Int32 aLeft, Underlying aRight) {
			return new com.belnevo.sfxnet.System.Boolean(aLeft.mValue > aRight.mValue);
		}

		public static Underlying fromInt(Int32 aValue) {
			return new Underlying(aValue.mValue);
		}

		public static Int32 toInt32(Underlying aValue) {
			return new Int32(aValue.mValue);
		}

		/**
		 * Flips all 32 bits, so SP1 (2) becomes -3, a value no constant carries.
		 */
		public static Underlying bitwiseNot(Underlying aValue) {
			return new Underlying(~aValue.mValue);
		}

		public Underlying complement() {
			return Underlying.bitwiseNot(Underlying.this);
		}

		/**
		 * Reports false for every value, including 0.
		 */
		public boolean isEmpty() {
			return false;
		}

		/**
		 * Returns the constant's own holder, not a new one, so a write to its mValue is seen
		 * wherever that constant's value is read.
		 */
		public static Underlying getUnderlying(SchemaVersion aEnum) {
			return aEnum.mUnderlyingValue;
		}

		/**
		 * ORs the raw values: {SP1, SP2} gives 2|3 = 3, which toSchemaVersion maps to SP2; an
		 * empty set gives 0, which maps to NoSpecified.
		 */
		public static Underlying fromSchemaVersions(EnumSet<SchemaVersion> aEnumSet) {
			int value = 0;
			for (SchemaVersion enum1: aEnumSet) {
				value |= enum1.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Returns the first constant in ordinal order with an equal value, and throws
		 * IllegalArgumentException for values such as 8 or -1 that match none.
		 */
		public static SchemaVersion toSchemaVersion(Underlying aUnderlying) {
			for (SchemaVersion enum1: SchemaVersion.values()) {
				if (enum1.mUnderlyingValue.mValue == aUnderlying.mValue) {
					return enum1;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Greedy split of a value into constants. For 7: NoSpecified (0) is added; InitialVersion
		 * 1 leaves 6; SP1 2 leaves 4; SP2 3 fails since 3&4 is 0; SP3 4 leaves 0; the rest fail.
		 * The result is {NoSpecified, InitialVersion, SP1, SP3}.
		 */
		public static EnumSet<SchemaVersion> toSchemaVersions(Underlying aUnderlying) {
			SchemaVersion[] schemaVersions = SchemaVersion.values();
			// Enum constants sort by ordinal, the same order values() already returns.
			Arrays.sort(schemaVersions);
			EnumSet<SchemaVersion> enumSet = EnumSet.noneOf(SchemaVersion.class);
			int restValue = aUnderlying.mValue;
			for (int i = 0; i < schemaVersions.length; i++) {
				// A constant matches when all its bits are still in restValue; a value of 0 always
				// matches, so NoSpecified is in every result.
				if ((schemaVersions[i].mUnderlyingValue.mValue & restValue) == schemaVersions[i].mUnderlyingValue.mValue) {
					restValue -= schemaVersions[i].mUnderlyingValue.mValue;
					enumSet.add(schemaVersions[i]);
				}
			}
			return enumSet;
		}

		public java.lang.Enum<?> toEnum() {
			return Underlying.toSchemaVersion(this);
		}

		public java.util.EnumSet<?> toEnumSet() {
			return Underlying.toSchemaVersions(this);
		}

		/**
		 * Requires the exact Underlying class, so a subclass instance never compares equal.
		 */
		protected com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object pOther) {
			if (pOther == null) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			} else if (!pOther.getClass().equals(Underlying.class)) {
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			return new com.belnevo.sfxnet.System.Boolean(mValue == ((Underlying)pOther).mValue);
		}

		/**
		 * Equal values give equal hashes, which keeps this in step with equalsObject.
		 */
		protected Int32 computeHashCode() {
			return new Int32(Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Gauge();
		}

		/**
		 * Both return copy(), typed as the wider base types.
		 */
		public com.belnevo.sfxnet.System.Enum copyEnum() {
			return copy();
		}

		public com.belnevo.sfxnet.internal.ValueType copyValueType() {
			return copy();
		}
	}

	/**
	 * The reference is final, but the holder's mValue can still be written.
	 */
	public final Underlying mUnderlyingValue;

	/**
	 * Each constant builds its own holder from its raw int.
	 */
	SchemaVersion(int aUnderlyingValue) {
		mUnderlyingValue = new Underlying(aUnderlyingValue);
	}
}
