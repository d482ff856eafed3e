package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Real-time data actions.
 */
public enum RealTimeAction
{
	/**
	 * Specifies data append action.
	 */
	Append(0),
	/**
	 * Specifies data insertion action.
	 */
	Insert(1);

	/**
	 * Underlying enumeration type.
	 */
	public static class Underlying  extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Underlying integer value of the enumeration.
		 */
		public int mValue;
		/**
		 * Underlying enumeration value of <code>RealTimeAction.</code><br/><code>Append</code>.
		 */
		public static final int APPEND = 0;
		/**
		 * Underlying enumeration value of <code>RealTimeAction.</code><br/><code>Insert</code>.
		 */
		public static final int INSERT = 1;

		/**
		 * Default constructor.
		 */
		public Underlying()
		{
			// 0 is the APPEND value, so a default-constructed instance converts to Append.
			this(0);
		}
		
		/**
		 * Constructor with underlying integer value.
		 * 
		 * @param value Underlying value of the enumeration.
		 */
		public Underlying(int value)
		{
			this.mValue = value;
		}

		/**
		 * Constructor with enumeration value.
		 * 
		 * @param realTimeAction Source enumeration.
		 */
		public Underlying(RealTimeAction realTimeAction)
		{
			// Goes through assign, which reads mValue from the constant's instance into this one.
			// Later changes to this object therefore leave the constant unchanged.
			this.assign(realTimeAction.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj)
		{
			// The base state is assigned first. The cast on the next line only runs afterwards, so
			// an argument that is not an Underlying throws ClassCastException after super.assign
			// has already run.
			super.assign(obj);
			this.mValue = ((Underlying)obj).mValue;
			return this;
		}

		/**
		 * Copies value from the <code>from</code> parameter to this enumeration.
		 *
		 * @param from Enumeration that will be copied.
		 *
		 * @return this.
		 */
		public Underlying assign(Underlying from)
		{
			return (Underlying) this.assign((com.belnevo.sfxnet.System.Object) from);
		}

		/**
		 * @return Copy of this enumeration.
		 */
		public Underlying copy()
		{
			return (Underlying) this.copyObject();
		}

		/**
		 * Copies value from the <code>from</code> parameter to the <code>target</code> enumeration.
		 *
		 * @param target Enumeration that will be modified.
		 * @param from Value that will be provided to the <code>target</code> parameter.
		 *
		 * @return {@link Underlying} representing the changed enumeration.
		 */
		public static Underlying assign(Underlying target, Underlying from)
		{
			// Writes into target first, then returns target.copy() rather than target itself, so
			// callers that need the changed object should keep their own reference to target.
			target.mValue = from.mValue;
			return target.copy();
		}

		/**
		 * Intersects <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing intersection of the two enumerated values.
		 */
		public static Underlying bitwiseAnd(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue & e2.mValue);
		}

		/**
		 * Unites <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing union of two enumerated values.
		 */
		public static Underlying bitwiseOr(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue | e2.mValue);
		}

		/**
		 * Intersects <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing intersection of the two enumerated values.
		 */
		public static Underlying bitwiseAndMasked(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue & e2.mValue);
		}

		/**
		 * Unites <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing union of two enumerated values.
		 */
		public static Underlying bitwiseOrMasked(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue | e2.mValue);
		}

		/**
		 * Performs exclusive or of <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing exclusive or of the two enumerated values.
		 */
		public static Underlying bitwiseXor(Underlying e1, Underlying e2)
		{
			return new Underlying(e1.mValue ^ e2.mValue);
		}

		/**
		 * Adds <code>e2</code> value to <code>e1</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} representing result of the operation.
		 */
		public static Underlying add(Underlying e1, Underlying e2)
		{
			// Plain int arithmetic with no range check, so the sum wraps on overflow. For example,
			// Insert + Insert is 2, which matches no constant.
			return new Underlying(e1.mValue + e2.mValue);
		}

		/**
		 * Subtracts <code>e2</code> value from <code>e1</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} representing result of the operation.
		 */
		public static Underlying subtract(Underlying e1, Underlying e2)
		{
			// Plain int arithmetic with no range check. For example, Append - Insert is -1.
			return new Underlying(e1.mValue - e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if both values of <code>e1</code> and <code>e2</code> parameters are equal; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue == e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if values of <code>e1</code> and <code>e2</code> parameters are not equal; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue != e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if <code>e1</code> parameter is less or equals to <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue <= e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if <code>e1</code> parameter is greater or equals to <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue >= e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if <code>e1</code> parameter is less than <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean less(Underlying e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue < e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if <code>e1</code> parameter is greater than <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean greater(Underlying e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue > e2.mValue);
		}

		/**
		 * Adds one to the value of <code>e</code> parameter. The value of <code>e</code> parameter
		 * is stored before operation is performed.
		 *
		 * @param e Modified value.
		 *
		 * @return {@link Underlying} representing value of the <code>e</code> parameter before
		 * the operation is performed.
		 */
		public static Underlying postIncrement(Underlying e)
		{
			// Changes e in place and wraps the old value in a new instance. For example, if e
			// holds 1, this returns 1 and leaves e at 2.
			return new Underlying(e.mValue++);
		}

		/**
		 * Adds one to the value of <code>e</code> parameter. The value of <code>e</code> parameter
		 * is incremented before the operation is performed.
		 *
		 * @param e Modified value.
		 *
		 * @return {@link Underlying} representing the value of the <code>e</code> parameter.
		 */
		public static Underlying preIncrement(Underlying e)
		{
			// Changes e in place and wraps the new value. For example, if e holds 1, this returns
			// 2 and leaves e at 2.
			return new Underlying(++e.mValue);
		}

		/**
		 * Subtracts one from the value of <code>e</code> parameter. The value of <code>e</code> parameter
		 * is stored before the operation is performed.
		 *
		 * @param e Modified value.
		 *
		 * @return {@link Underlying} representing value of the <code>e</code> parameter before
		 * the operation is performed.
		 */
		public static Underlying postDecrement(Underlying e)
		{
			// Changes e in place and wraps the old value. For example, if e holds 0, this returns
			// 0 and leaves e at -1, which is not a declared action.
			return new Underlying(e.mValue--);
		}

		/**
		 * Subtracts one from the value of <code>e</code> parameter. The value of <code>e</code> parameter
		 * is decremented before the operation is performed.
		 *
		 * @param e Modified value.
		 *
		 * @return {@link Underlying} representing the value of the <code>e</code> parameter.
		 */
		public static Underlying preDecrement(Underlying e)
		{
			// Changes e in place and wraps the new value. For example, if e holds 0, this returns
			// -1 and leaves e at -1.
			return new Underlying(--e.mValue);
		}

		/**
		 * Copies value from the <code>from</code> parameter to the <code>target</code> enumeration.
		 *
		 * @param target Enumeration that will be modified.
		 * @param from Value represented by <code>{@link Int32}</code> that
		 * will be provided to the <code>target</code> parameter.
		 *
		 * @return {@link Underlying} representing the changed enumeration.
		 */
		public static Underlying assign(Underlying target, Int32 from)
		{
			// Same order as the Underlying overload: target is changed, then its copy is returned.
			// No range check is done, so any int is accepted.
			target.mValue = from.mValue;
			return target.copy();
		}

		/**
		 * Intersects <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing intersection of the two enumerated values.
		 */
		public static Underlying bitwiseAnd(Underlying e1, Int32 e2)
		{
			return new Underlying(e1.mValue & e2.mValue);
		}

		/**
		 * Unites <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing union of two enumerated values.
		 */
		public static Underlying bitwiseOr(Underlying e1, Int32 e2)
		{
			return new Underlying(e1.mValue | e2.mValue);
		}

		/**
		 * Intersects <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing intersection of the two enumerated values.
		 */
		public static Underlying bitwiseAndMasked(Underlying e1, Int32 e2)
		{
			return new Underlying(e1.mValue & e2.mValue);
		}

		/**
		 * Unites <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing union of two enumerated values.
		 */
		public static Underlying bitwiseOrMasked(Underlying e1, Int32 e2)
		{
			return new Underlying(e1.mValue | e2.mValue);
		}

		/**
		 * Performs exclusive or of <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing exclusive or of the two values.
		 */
		public static Underlying bitwiseXor(Underlying e1, Int32 e2)
		{
			return new Underlying(e1.mValue ^ e2.mValue);
		}

		/**
		 * Adds <code>e2</code> value to <code>e1</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} representing result of the operation.
		 */
		public static Underlying add(Underlying e1, Int32 e2)
		{
			return new Underlying(e1.mValue + e2.mValue);
		}

		/**
		 * Subtracts <code>e2</code> value from <code>e1</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} representing result of the operation.
		 */
		public static Underlying subtract(Underlying e1, Int32 e2)
		{
			return new Underlying(e1.mValue - e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if both values of <code>e1</code> and <code>e2</code> parameters are equal; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Underlying e1, Int32 e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue == e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if both values of <code>e1</code> and <code>e2</code> parameters are not equal; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying e1, Int32 e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue != e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is less or equals to
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying e1, Int32 e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue <= e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is greater or equals to
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying e1, Int32 e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue >= e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is less than
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean less(Underlying e1, Int32 e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue < e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is greater than
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean greater(Underlying e1, Int32 e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue > e2.mValue);
		}

		/**
		 * Copies value from the <code>from</code> parameter to the <code>target</code> {@link Int32}.
		 *
		 * @param target {@link Int32} that will be modified.
		 * @param from Enumeration that will be provided to the <code>target</code> parameter.
		 *
		 * @return {@link Int32} representing the changed value.
		 */
		public static Int32 assignToInt(Int32 target, Underlying from)
		{
			target.mValue = from.mValue;
			return target.copyInt32();
		}

		/**
		 * Intersects <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Int32} containing intersection of the two values.
		 */
		public static Int32 bitwiseAnd(Int32 e1, Underlying e2)
		{
			// Unlike the other Int32-first operators, this overload and bitwiseOr(Int32,
			// Underlying) return an Int32, not an Underlying.
			return new Int32(e1.mValue & e2.mValue);
		}

		/**
		 * Unites <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Int32} containing union of two values.
		 */
		public static Int32 bitwiseOr(Int32 e1, Underlying e2)
		{
			return new Int32(e1.mValue | e2.mValue);
		}

		/**
		 * Intersects <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing intersection of the two enumerated values.
		 */
		public static Underlying bitwiseAndMasked(Int32 e1, Underlying e2)
		{
			return new Underlying(e1.mValue & e2.mValue);
		}

		/**
		 * Unites <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing union of two enumerated values.
		 */
		public static Underlying bitwiseOrMasked(Int32 e1, Underlying e2)
		{
			return new Underlying(e1.mValue | e2.mValue);
		}

		/**
		 * Performs exclusive or of <code>e1</code> value with <code>e2</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} containing exclusive or of the two values.
		 */
		public static Underlying bitwiseXor(Int32 e1, Underlying e2)
		{
			return new Underlying(e1.mValue ^ e2.mValue);
		}

		/**
		 * Adds <code>e2</code> value to <code>e1</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} representing result of the operation.
		 */
		public static Underlying add(Int32 e1, Underlying e2)
		{
			return new Underlying(e1.mValue + e2.mValue);
		}

		/**
		 * Subtracts <code>e2</code> value from <code>e1</code> value.
		 *
		 * @param e1 First operand of the operation.
		 * @param e2 Second operand of the operation.
		 *
		 * @return {@link Underlying} representing result of the operation.
		 */
		public static Underlying subtract(Int32 e1, Underlying e2)
		{
			return new Underlying(e1.mValue - e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if both values of <code>e1</code> and <code>e2</code> parameters are equal; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean equal(Int32 e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue == e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if both values of <code>e1</code> and <code>e2</code> parameters are not equal; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean notEqual(Int32 e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue != e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is less or equals to
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Int32 e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue <= e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is greater or equals to
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Int32 e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue >= e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is less than
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean less(Int32 e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue < e2.mValue);
		}

		/**
		 * Compares values of <code>e1</code> and <code>e2</code> parameters.
		 *
		 * @param e1 First compared value.
		 * @param e2 Second compared value.
		 *
		 * @return true if the value of <code>e1</code> parameter is greater than
		 * the value of <code>e2</code> parameter; false otherwise.
		 */
		public static com.belnevo.sfxnet.System.Boolean greater(Int32 e1, Underlying e2)
		{
			return new com.belnevo.sfxnet.System.Boolean(e1.mValue > e2.mValue);
		}

		/**
		 * Converts {@link Int32} to {@link Underlying}.
		 *
		 * @param i Value that will be converted.
		 *
		 * @return {@link Underlying} representing the converted value.
		 */
		public static Underlying fromInt(Int32 i)
		{
			// The int is taken as is. Values other than 0 and 1 are stored without error and only
			// fail later in toAction.
			return new Underlying(i.mValue);
		}

		/**
		 * Converts {@link Underlying} to {@link Int32}.
		 *
		 * @param i Enumeration that will be converted.
		 *
		 * @return {@link Int32} representing the converted enumeration.
		 */
		public static Int32 toInt32(Underlying i)
		{
			return new Int32(i.mValue);
		}

		/**
		 * Performs bitwise negation of this enumeration's value.
		 * 
		 * @return {@link Underlying} representing the enumeration after the operation is performed.
		 */
		public Underlying bitwiseNot()
		{
			// The result is not limited to the declared values: ~0 is -1 and ~1 is -2. Neither
			// converts through toAction.
			return new Underlying(~this.mValue);
		}

		/**
		 * Performs bitwise negation of the <code>e.value</code>.
		 * 
		 * @param e Enumeration whose value is negated.
		 * @return {@link Underlying} representing the enumeration after the operation is performed.
		 */
		public static Underlying bitwiseNot(Underlying e)
		{
			return new Underlying(~e.mValue);
		}

		public boolean isCombined()
		{
			// Always false, so callers treat this type as a single value, and toEnum, not a flag
			// set, is the conversion that reflects that.
			return false;
		}

		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return this.copy();
		}

		public com.belnevo.sfxnet.internal.ValueType copyValueType()
		{
			return this.copy();
		}

		/**
		 * Extracts the underlying value data from an RealTimeAction item instance.
		 * @param value A RealTimeAction to get underlying value.
		 * @return Underlying value instance.
		 */
		public static Underlying underlyingOf(RealTimeAction value)
		{
			// Returns the constant's own instance, not a copy. Because mValue is public and
			// mutable, calling preIncrement, postIncrement or the static assign on this result
			// changes the value of that constant for every caller.
			return value.mUnderlyingValue;
		}

		/**
		 * Creates an Underlying instance with given RealTimeAction values.
		 * @param value A set of RealTimeAction.
		 * @return Underlying instance that contains all enum values.
		 */
		public static Underlying fromSet(EnumSet<RealTimeAction> value)
		{
			// Starts from 0 and ORs in each member's value. An empty set and {Append} both produce
			// 0, and {Append, Insert} produces 1, so fromSet followed by toSet does not always
			// give back the original set.
			int us = 0;
			for (RealTimeAction item : value)
			{
				// A null element in the set is not expected here, because item.mUnderlyingValue
				// would be dereferenced.
				us |= item.mUnderlyingValue.mValue;
			}
			return new Underlying(us);
		}

		/**
		 * Converts an Underlying instance to enum value.
		 * @param value A Underlying to converts to enum value.
		 * @return A RealTimeAction a corresponding enum value of the Underlying instance.
		 */
		public static RealTimeAction toAction(Underlying value)
		{
			// Only an exact value match is accepted. Any mValue other than 0 or 1, such as 2 from
			// add(Insert, Insert) or -1 from bitwiseNot(Append), reaches the throw below.
			for (RealTimeAction item : RealTimeAction.values())
			{
				if (item.mUnderlyingValue.mValue == value.mValue)
				{
					return item;
				}
			}
			// Thrown with no message. toEnum calls this method, so it fails the same way for
			// values outside the declared constants.
			throw new IllegalArgumentException();
		}

		/**
		 * Converts an Underlying instance to set value by unpacking all values that the Underlying instance holds.
		 * @param value A Underlying to converts to set value.
		 * @return A EnumSet a corresponding set of enum values of the Underlying instance.
		 */
		public static EnumSet<RealTimeAction> toSet(Underlying value)
		{
			RealTimeAction[] enumItems = RealTimeAction.values();
			// Enum constants compare by ordinal, so sorting keeps the declaration order that
			// values() already returns. Append (0) is therefore always tested before Insert (1).
			Arrays.sort(enumItems);
			EnumSet<RealTimeAction> result = EnumSet.noneOf(RealTimeAction.class);
			// Works on a local copy of the number, so value itself is never modified by this
			// method.
			int us = value.mValue;
			for (RealTimeAction item : enumItems)
			{
				// Append has the value 0, and 0 & us == 0 for every us, so Append is added to the
				// result for every input. For example, 0 gives {Append}, 1 gives {Append, Insert},
				// and -1 also gives {Append, Insert}.
				if ((item.mUnderlyingValue.mValue & us) == item.mUnderlyingValue.mValue)
				{
					// Once an item is matched, its bits are removed from us, so a later item whose
					// bits overlap an earlier match will not match. Bits that belong to no item
					// are dropped without any error.
					us -= item.mUnderlyingValue.mValue;
					result.add(item);
				}
			}
			return result;
		}

		public Enum<?> toEnum()
		{
			// Requires a single declared value. A value built with fromSet from {Append, Insert}
			// is 1, which maps back to Insert, so the Append membership is not preserved.
			return toAction(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toSet(this);
		}

		protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object o)
		{
			if (o == null)
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			// The class must match exactly, so a subclass instance or an Int32 holding the same
			// number compares as unequal.
			if (!o.getClass().equals(Underlying.class))
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}
			return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)o).mValue);
		}

		protected Int32 hashCodeValue()
		{
			// Equal mValue under equalsValue always gives the same hash. The int addition wraps on
			// overflow without error.
			return new Int32(Underlying.class.hashCode() + this.mValue);
		}

		/**
		 * Gets an {@link Assembly} class object, which contains the declaration of the {@link Underlying} class.
		 *
		 * @return An object of the {@link Assembly} class.
		 */
		public static Assembly GetAssembly()
		{
			// Creates a new Assembly object on every call, so results should not be compared by
			// reference.
			return new PelvoRix_WinForms();
		}
	}

	/**
	 * Proxy class for the underlying enumeration constant value.
	 */
	public final Underlying mUnderlyingValue;

	private RealTimeAction(int value)
	{
		// Each constant gets its own Underlying. The argument must match the APPEND and INSERT
		// fields, because toAction and toSet compare against these instances.
		this.mUnderlyingValue = new Underlying(value);
	}
}
