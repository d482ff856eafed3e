/*
 * Wraps a Java boolean in a mutable mValue field as the runtime's Boolean value type, with
 * .NET-style parsing, formatting, comparison, conversion and serialization. Parsing goes from
 * parse(...) or tryParse(TryParseArgs) into tryParse(ParseState), which returns success as a
 * wrapper and puts the parsed value in the state's result field. Operators are static methods on
 * wrapper instances: the logical ones build new instances, andAssign and orAssign change their
 * first argument, and the arithmetic, shift and ordering ones throw NotSupportedException. Most
 * later members are alternative names that forward to toBoolean, not, set, copy or the
 * constructor. Serialization writes a version byte and then the value, and readObject reads them
 * back in that order.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Boolean extends ValueType implements IComparable, IConvertible, ICopyable, Serializable {

	/**
	 * Public and mutable, so any holder of an instance can change it; set, copyFrom, andAssign and
	 * orAssign all write here.
	 */
	public boolean mValue;
	/**
	 * Shared instances built once in the static block below; andAssign, orAssign or set called on
	 * one of them changes it for every holder.
	 */
	public static Boolean TrueValue;
	public static Boolean FalseValue;
	static {
	TrueValue = new Boolean(true);
	FalseValue = new Boolean(false);
	}
	private static final long serialVersionUID = 3911485848735685347L;
	/**
	 * Calls reset, so a default-built instance holds false.
	 */
	public Boolean() {
		super();
		reset();
	}
	public Boolean (boolean value) {
		super();
		mValue = value;
	}
	/**
	 * Answers success as a wrapper: a null text or a null wrapped Java string gives false and
	 * leaves state.result untouched. Only "true" or "false" in any letter case match, with no
	 * trimming, so " true" fails here though parseText accepts it. Example: "TRUE" sets result to
	 * true and returns true; "yes" returns false with result unchanged.
	 */
	public static Boolean tryParse(ParseState state) {
		if (((state.text != null))
				&& ((state.text.mValue != null))){
		} else {
			return new Boolean(false);
		}
		if (state.text.mValue.equalsIgnoreCase("true")) {
			state.result = new Boolean(true);
			return new Boolean(true);
		} else if (state.text.mValue.equalsIgnoreCase("false")) {
			state.result = new Boolean(false);
			return new Boolean(true);
		}
		return new Boolean(false);
	}
	@Override
	public Object copyFrom(Object valueAsObject) {
		Boolean value = (Boolean)valueAsObject;
		mValue = value.mValue;
		return this;
	}
	public Boolean copy(Boolean value) {
		return (Boolean)copyFrom(value);
	}
	@Override
	public Boolean clone() {
		return (Boolean)cloneSafely();
	}
	/**
	 * Fills every slot with a default false instance, so unlike a plain Java array no element is
	 * null; length.mValue sets both the size and the loop bound.
	 */
	public static Boolean[] newArray(Int32 length) {
		Boolean[] a = new Boolean[length.mValue];
		for (int i = 0; i < length.mValue; i++) {
			a[i] = new Boolean();
		}
		return a;
	}
	public void reset() {
		mValue = false;
	}
	public static Assembly GetAssembly() {
		// Builds a new mscorlib object on every call.
		return new mscorlib();
	}
	/**
	 * Carries the input text and receives the parsed value; callers pass result as null and read
	 * it back after tryParse.
	 */
	public static class ParseState {
		public String text;
		public Boolean result;
		public ParseState (String text, Boolean result) {
			this.text = text;
			this.result = result;
		}
	}
	/**
	 * This and every other operator method in this class whose body is a throw reject the call
	 * with NotSupportedException, whatever the arguments.
	 */
	public static Boolean unaryPlus(Boolean num1) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean unaryMinus(Boolean num1) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean onesComplement(Boolean num1) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean increment(Boolean num1) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean decrement(Boolean num1) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean trueValue(Boolean num1) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean falseValue(Boolean num1) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	/**
	 * Implements operator! (unary).
	 */
	public static Boolean not(Boolean num1) {
		// Returns a new instance, so the argument is not changed; a null argument throws
		// NullPointerException.
		return new Boolean(!num1.mValue);
	}
	public static Boolean add(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean subtract(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean multiply(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean divide(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean remainder(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean leftShift(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean rightShift(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean bitwiseAndAssign(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean bitwiseOrAssign(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Int32 compareOperator(Boolean num1, Boolean num2) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	/**
	 * Implements operator!= (binary).
	 */
	public static Boolean notEqual(Boolean num1, Boolean num2) {
		return new Boolean(num1.mValue != num2.mValue);
	}
	/**
	 * Implements operator&& (binary).
	 */
	public static Boolean logicalAnd(Boolean a, Boolean b) {
			return new Boolean(a.mValue && b.mValue);
	}
	/**
	 * Implements operator|| (binary).
	 */
	public static Boolean logicalOr(Boolean a, Boolean b) {
			return new Boolean(a.mValue || b.mValue);
	}
	/**
	 * Implements operator&= (binary).
	 */
	public static Boolean andAssign(Boolean a, Boolean b) {
			// Changes a in place and returns that same object rather than a new one, so every
			// holder of a sees the new value.
			a.mValue &= b.mValue;
			return a;
	}
	/**
	 * Implements operator|= (binary).
	 */
	public static Boolean orAssign(Boolean a, Boolean b) {
			// Like andAssign, this writes into a and returns it; with a false and b true, a
			// becomes true.
			a.mValue |= b.mValue;
			return a;
	}
	public static Int32 xorOperator(Boolean left, Boolean right) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	/**
	 * Non-short-circuiting logical and.
	 */
	public static Boolean bitwiseAnd(Boolean a, Boolean b) {
			// Both operands are already evaluated wrappers, so this gives the same result as
			// logicalAnd; only the Java operator differs.
			return new Boolean(a.mValue & b.mValue);
	}
	/**
	 * Non-short-circuiting logical or.
	 */
	public static Boolean bitwiseOr(Boolean a, Boolean b) {
			return new Boolean(a.mValue | b.mValue);
	}
	/**
	 * Non-short-circuiting logical exclusive or.
	 */
	public static Boolean bitwiseXor(Boolean a, Boolean b) {
			return new Boolean(a.mValue ^ b.mValue);
	}
	/**
	 * Implements operator== (binary).
	 */
	public static Boolean equal(Boolean a, Boolean b) {
			return new Boolean(a.mValue == b.mValue);
	}
	public static Boolean lessThan(Boolean left, Boolean right) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean greaterThan(Boolean left, Boolean right) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean lessOrEqual(Boolean a, Boolean b) {
			throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean greaterOrEqual(Boolean left, Boolean right) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean modulo(Boolean left, Boolean right) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean division(Boolean a, Boolean b) {
			throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean exclusiveOr(Boolean left, Boolean right) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	public static Boolean complement(Boolean left, Boolean right) {
		throw new NotSupportedException(new String("! operator is not supported on this type."));
	}
	/**
	 * Orders false before true: equal values give 0, true against false gives 1, false against
	 * true gives -1. A non-Boolean argument throws ClassCastException.
	 */
	public Int32 compareTo2(Object y) {
		boolean otherValue = ((Boolean)y).mValue;
		if (mValue == otherValue) {
			return new Int32(0);
		} else {
			return (mValue ? new Int32(1) : new Int32(-1));
		}
	}
	@Override
	public Boolean isEqualTo(Object y) {
		return new Boolean(mValue == ((Boolean)y).mValue);
	}
	@Override
	public Int32 hashCode2() {
		// Uses java.lang.Boolean's hash, which is 1231 for true and 1237 for false.
		return new Int32(((java.lang.Boolean)mValue).hashCode());
	}
	@Override
	public Type getType() {
		return Type.of(getClass());
	}
	@Override
	public String toStringValue() {
		// Produces the capitalised "True" or "False", unlike Java's lowercase text.
		return new String(mValue ? "True" : "False");
	}
	public Int16 toInt16(IFormatProvider provider) {
		// This and the other numeric conversions map true to 1 and false to 0 and ignore the
		// provider.
		return new Int16(mValue ? 1 : 0);
	}
	public Int32 toInt32(IFormatProvider provider) {
		return new Int32(mValue ? 1 : 0);
	}
	public UInt32 toUInt32(IFormatProvider provider) {
		return new UInt32(mValue ? 1L : 0L);
	}
	public Int64 toInt64(IFormatProvider provider) {
		return new Int64(mValue ? 1L : 0L);
	}
	public Double toDouble(IFormatProvider provider) {
		return new Double(mValue ? 1.0 : 0.0);
	}
	/**
	 * Both formatting methods ignore format and provider and return the same text as
	 * toStringValue.
	 */
	public String formatString(IFormatProvider provider) {
		return toStringValue();
	}
	public String toStringWithFormat(String format, IFormatProvider provider) {
		return toStringValue();
	}
	public static Boolean valueOf(boolean v) {
		return new Boolean(v);
	}
	public static Boolean valueOf(Boolean v) { return v; }
	public static boolean toBoolean(Boolean v) {
		// Treats null as false; the unboxing aliases below all go through here and inherit that
		// rule.
		return (v == null) ? false : v.mValue;
	}
	public static Boolean[] boxArray(boolean[] a) {
		if (a == null) {
			return null;
		}
		Boolean[] array = new Boolean[a.length];
		for (int i = 0; i < a.length; i++) {
			array[i] = valueOf(a[i]);
		}
		return array;
	}
	/**
	 * Null elements become false through toBoolean, and a null array gives null.
	 */
	public boolean[] unboxArray(Boolean[] a) {
		if (a == null) {
			return null;
		}
		boolean[] array = new boolean[a.length];
		for (int i = 0; i < a.length; i++) {
			array[i] = toBoolean(a[i]);
		}
		return array;
	}
	/**
	 * The two-argument parse returns null when tryParse rejects the text, and that null is what
	 * turns into FormatException here.
	 */
	public static boolean parse(java.lang.String text) { Boolean r = parse(String.box(text), null); if (r == null) { throw new com.belnevo.sfxnet.internal.FormatException(new String("String was not recognized as a valid Boolean.")); } return r.mValue; }
	/**
	 * culture is not used; the result is whatever tryParse left in the state, null on failure.
	 */
	public static Boolean parse(String text, CultureInfo culture) {
		Boolean.ParseState state = new Boolean.ParseState(text, null);
		tryParse(state);
		return state.result;
	}
	private void writeObject(java.io.ObjectOutputStream out) throws IOException{
		// The leading byte 1 is a format version; readObject must consume it before the boolean,
		// or it would read the wrong byte as the value.
		out.writeByte(1);
		out.writeBoolean(mValue);
	}
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException{
		// skip the format version byte written by writeObject
		in.readByte();
		mValue = in.readBoolean();
	}
	

	public String toFormattedString(String format, IFormatProvider provider)
	{
		// Forwards to toStringWithFormat, so format and provider are ignored here too.
		return toStringWithFormat(format, provider);
	}

	// ---------------------------------------------------------------- the names the parts call these operations by

	// to Java and back
	public static boolean toJava(Boolean v) { return toBoolean(v); }
	/**
	 * Each of these unboxing aliases forwards to toBoolean, so a null argument gives false.
	 */
	public static boolean toJavaBoolean(Boolean v) { return toBoolean(v); }
	public static boolean toPrimitive(Boolean v) { return toBoolean(v); }
	public static boolean unbox(Boolean v) { return toBoolean(v); }
	/**
	 * The cast throws ClassCastException for any non-null object that is not this Boolean type;
	 * null casts fine and gives false.
	 */
	public static boolean unbox(Object v) { return toBoolean((Boolean) v); }
	public static boolean Unbox(Boolean v) { return toBoolean(v); }
	/**
	 * The primitive-argument factories each return a new wrapper, never a shared instance such as
	 * TRUE.
	 */
	public static Boolean fromJava(boolean v) { return new Boolean(v); }
	public static Boolean fromBoolean(boolean v) { return new Boolean(v); }
	public static Boolean fromPrimitive(boolean v) { return new Boolean(v); }
	public static Boolean fromJavaBoolean(boolean v) { return new Boolean(v); }
	public static Boolean box(boolean v) { return new Boolean(v); }
	public static Boolean Box(boolean v) { return new Boolean(v); }
	public static Boolean wrap(boolean v) { return new Boolean(v); }
	public static Boolean fromValue(boolean v) { return new Boolean(v); }
	/**
	 * A null Java Boolean stays null here rather than becoming false, unlike the unboxing
	 * direction.
	 */
	public static Boolean fromJava(java.lang.Boolean v) { return v == null ? null : new Boolean(v.booleanValue()); }
	public static Boolean fromBoolean(java.lang.Boolean v) { return v == null ? null : new Boolean(v.booleanValue()); }
	public static Boolean fromJavaBoolean(java.lang.Boolean v) { return v == null ? null : new Boolean(v.booleanValue()); }
	public static Boolean fromValue(java.lang.Boolean v) { return v == null ? null : new Boolean(v.booleanValue()); }
	/** A boxed value: a runtime Boolean or a Java one; null is false. */
	public static boolean asJavaBoolean(java.lang.Object v) { return v instanceof java.lang.Boolean ? ((java.lang.Boolean) v).booleanValue() : toBoolean((Boolean) v); }
	/** .NET's bool.Parse: "true" or "false" in any case, surrounding blanks ignored. */
	public static boolean parseText(java.lang.String s) { java.lang.String t = s.trim(); if (t.equalsIgnoreCase("true")) { return true; } if (t.equalsIgnoreCase("false")) { return false; } throw new com.belnevo.sfxnet.internal.FormatException(new String("String was not recognized as a valid Boolean.")); }

	// logic
	public static Boolean K(Boolean v) { return not(v); }
	/**
	 * Every negation alias returns not(v), a new instance, and throws NullPointerException for
	 * null.
	 */
	public static Boolean opLogicalNot(Boolean v) { return not(v); }
	public static Boolean op_LogicalNot(Boolean v) { return not(v); }
	public static Boolean negate(Boolean v) { return not(v); }
	public static Boolean opNot(Boolean v) { return not(v); }
	public static Boolean logicalNot(Boolean v) { return not(v); }
	/**
	 * Despite the name, this and evaluate only copy the value into a fresh wrapper; they do not
	 * test it.
	 */
	public static Boolean isTrue(Boolean v) { return new Boolean(v.mValue); }
	public static Boolean evaluate(Boolean v) { return new Boolean(v.mValue); }
	public static Boolean copyOf(Boolean v) { return new Boolean(v.mValue); }
	/**
	 * The equality aliases compare only mValue and return a new wrapper; null arguments throw
	 * NullPointerException.
	 */
	public static Boolean isEqual(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean areEqual(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean opEquality(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean equalTo(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean valueEquals(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public Boolean valueEquals(Boolean other) { return valueEquals(this, other); }
	public static Boolean equalsValue(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean equals(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean opEquals(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean equalValues(Boolean a, Boolean b) { return new Boolean(a.mValue == b.mValue); }
	public static Boolean opInequality(Boolean a, Boolean b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean isNotEqual(Boolean a, Boolean b) { return new Boolean(a.mValue != b.mValue); }
	public static Boolean xor(Boolean a, Boolean b) { return new Boolean(a.mValue ^ b.mValue); }
	public static Boolean and(Boolean a, Boolean b) { return new Boolean(a.mValue & b.mValue); }
	/**
	 * TRUE and FALSE are separate objects from TrueValue and FalseValue, so identity comparison
	 * between them fails even when the values match.
	 */
	public static final Boolean TRUE = new Boolean(true);
	public static final Boolean FALSE = new Boolean(false);

	// instance
	public int hashCodeInt() { return getHashCode().mValue; }
	/**
	 * copy, cloneValue and valueCopy return the result of cloneSafely cast back to Boolean.
	 */
	public Boolean copy() { return (Boolean) cloneSafely(); }
	public Boolean cloneValue() { return (Boolean) cloneSafely(); }
	public Boolean valueCopy() { return (Boolean) cloneSafely(); }

	/** The desktop's and the version-7 server's name of ParseState. */
	public static class ParseArgs extends ParseState {
		/**
		 * Adds no state, so an instance can be passed straight to tryParse(ParseState).
		 */
		public ParseArgs(String text, Boolean result) {
			super(text, result);
		}
	}

	/** TryParse(s, out result) with Java values, as the version-7 server's helpers call it. */
	public static class TryParseArgs {
		public java.lang.String text;
		public boolean result;
		/**
		 * Uses plain Java types; tryParse wraps text into the runtime String before parsing.
		 */
		public TryParseArgs(java.lang.String text, boolean result) {
			this.text = text;
			this.result = result;
		}
	}

	/**
	 * Copies v's value into this instance and returns this for chaining; a null v throws
	 * NullPointerException.
	 */
	public Boolean set(Boolean v) { mValue = v.mValue; return this; }
	/** Takes a Java boolean (the desktop galleries assign a combined test). */
	public Boolean assign(boolean v) { mValue = v; return this; }
	public Boolean setBool(Boolean v) { return set(v); }
	public Boolean assignBoolean(Boolean v) { return set(v); }
	public Boolean C(Boolean v) { return set(v); }
	public Boolean setValue(Boolean v) { return set(v); }
	/**
	 * ld, copyBoolean and copyValue each return a new instance with the same value, leaving this
	 * one unchanged.
	 */
	public Boolean ld() { return new Boolean(mValue); }
	public Boolean copyBoolean() { return new Boolean(mValue); }
	public boolean booleanValue() { return mValue; }
	public Boolean Copy() { return copy(); }
	public Boolean copyResult() { return copy(); }
	/** The 009 server's and the desktop's names of the same copy (the call's result is taken and dropped). */
	public Boolean commit() { return copy(); }
	public Boolean complete() { return copy(); }
	public Boolean ignore() { return copy(); }
	public Boolean discard() { return copy(); }
	public Boolean finish() { return copy(); }
	public Boolean copyValue() { return new Boolean(mValue); }

	/** As tryParse(ParseState); on failure result is false, as .NET's TryParse leaves it. */
	public static boolean tryParse(TryParseArgs args) {
		// A null Java text stays null, and tryParse(ParseState) reports that as failure.
		ParseState state = new ParseState(args.text == null ? null : new String(args.text), null);
		boolean ok = tryParse(state).mValue;
		// The && evaluates state.result only on success, since result stays null after a failed
		// parse. Example: "False" gives ok true and result false; "maybe" gives ok false and
		// result false.
		args.result = ok && state.result.mValue;
		return ok;
	}

	// other parts' names of the same operations
	public static Boolean trueValue = new Boolean(true);
	public Int32 hashValue() { return getHashCode(); }
	public Boolean cloneBool() { return new Boolean(mValue); }
	public Boolean copyBool() { return new Boolean(mValue); }
	public Boolean asBoolean() { return new Boolean(mValue); }
	public Boolean setBoolean(Boolean v) { return set(v); }
	/** Names of the copy whose result the caller drops (as commit, ld). */
	public Boolean apply() { return copy(); }
	public Boolean process() { return copy(); }
	public Boolean finishUpdate() { return copy(); }
	/**
	 * Forwards to formatString, so the provider is ignored and the text is "True" or "False".
	 */
	public String format(IFormatProvider provider) { return formatString(provider); }
}
