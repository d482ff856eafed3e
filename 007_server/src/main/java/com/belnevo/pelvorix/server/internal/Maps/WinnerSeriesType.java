/*
 * Defines two constants, Min with value 0 and Max with value 1, each holding an Underlying wrapper
 * of its int. Underlying is a mutable int box on the sfxnet Enum base that offers operator-style
 * static helpers: bitwise, arithmetic, comparison, increment and assignment, against another
 * Underlying or an Int32. Most helpers return a fresh wrapper, while the assign and increment or
 * decrement forms also change an argument. fromType and toType map between the Java constants and
 * their numbers, and fromSet and toSet fold an EnumSet into OR-ed flags and back.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum WinnerSeriesType {
   Min(0), 
   Max(1);

   /**
    * One wrapper per constant, handed out as-is by fromType, so mutating it (for example through
    * preIncrement or assignValue) changes that constant's number for every user.
    */
   public final Underlying mUnderlyingValue;

   WinnerSeriesType(int value) {
      this.mUnderlyingValue = new Underlying(value);
   }

   public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      public static final int ZERO = 0;
      public static final int ONE = 1;
      public int mValue;

      public Underlying() {
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      /**
       * Takes the constant's number through assign instead of sharing its wrapper, so this new
       * object can change without touching the constant.
       */
      public Underlying(WinnerSeriesType type) {
         this.assignFrom(type.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object other) {
         // The base part is assigned first and then the int. The cast fails with
         // ClassCastException for an argument that is not an Underlying.
         super.assign(other);
         this.mValue = ((Underlying)other).mValue;
         return this;
      }

      public Underlying assignFrom(Underlying other) {
         return (Underlying)this.assign((com.belnevo.sfxnet.System.Object)other);
      }

      public Underlying copy() {
         return (Underlying)this.cloneSafely();
      }

      /**
       * Acts as compound assignment: left is overwritten in place, and the result comes from
       * left.copy().
       */
      public static Underlying assignValue(Underlying left, Underlying right) {
         left.mValue = right.mValue;
         return left.copy();
      }

      /**
       * Builds the result from raw ints, e.g. Max & Min is 1 & 0 = 0. bitAndDup and bitOrDup
       * compute exactly the same as bitAnd and bitOr.
       */
      public static Underlying bitAnd(Underlying left, Underlying right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitOr(Underlying left, Underlying right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitAndDup(Underlying left, Underlying right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitOrDup(Underlying left, Underlying right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitXor(Underlying left, Underlying right) {
         return new Underlying(left.mValue ^ right.mValue);
      }

      /**
       * Plain int arithmetic with no range check, so Integer.MAX_VALUE + 1 wraps to
       * Integer.MIN_VALUE. A result such as 2 matches no constant, and toType would reject it.
       */
      public static Underlying add(Underlying left, Underlying right) {
         return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtract(Underlying left, Underlying right) {
         return new Underlying(left.mValue - right.mValue);
      }

      /**
       * Each comparison boxes the Java result in a new sfxnet Boolean, e.g. less(Min, Max) tests 0
       * < 1 and yields true.
       */
      public static com.belnevo.sfxnet.System.Boolean equal(Underlying left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqual(Underlying left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean less(Underlying left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greater(Underlying left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
      }

      /**
       * Changes the argument in place and returns its old number: a value of 1 becomes 2 while the
       * result holds 1. preIncrement returns the new number instead.
       */
      public static Underlying postIncrement(Underlying value) {
         return new Underlying(value.mValue++);
      }

      public static Underlying preIncrement(Underlying value) {
         return new Underlying(++value.mValue);
      }

      public static Underlying postDecrement(Underlying value) {
         return new Underlying(value.mValue--);
      }

      public static Underlying preDecrement(Underlying value) {
         return new Underlying(--value.mValue);
      }

      /**
       * The Int32 overloads mirror the Underlying-only ones, reading right.mValue in place of the
       * second wrapper.
       */
      public static Underlying assignInt(Underlying left, Int32 right) {
         left.mValue = right.mValue;
         return left.copy();
      }

      public static Underlying bitAndInt(Underlying left, Int32 right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitOrInt(Underlying left, Int32 right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitAndIntDup(Underlying left, Int32 right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitOrIntDup(Underlying left, Int32 right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitXorInt(Underlying left, Int32 right) {
         return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying addInt(Underlying left, Int32 right) {
         return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtractInt(Underlying left, Int32 right) {
         return new Underlying(left.mValue - right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equalInt(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqualInt(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
      }

      /**
       * Writes the wrapper's number into the Int32 itself, then returns left.valueCopy().
       */
      public static Int32 assignToInt(Int32 left, Underlying right) {
         left.mValue = right.mValue;
         return left.valueCopy();
      }

      public static Int32 intBitAnd(Int32 left, Underlying right) {
         return new Int32(left.mValue & right.mValue);
      }

      public static Int32 intBitOr(Int32 left, Underlying right) {
         return new Int32(left.mValue | right.mValue);
      }

      /**
       * Takes an Int32 on the left but yields an Underlying, unlike intBitAnd and intBitOr, which
       * yield an Int32.
       */
      public static Underlying bitAndToUnderlying(Int32 left, Underlying right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitOrToUnderlying(Int32 left, Underlying right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitXorToUnderlying(Int32 left, Underlying right) {
         return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying addToUnderlying(Int32 left, Underlying right) {
         return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtractToUnderlying(Int32 left, Underlying right) {
         return new Underlying(left.mValue - right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intEqual(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intNotEqual(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intLessOrEqual(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intGreaterOrEqual(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intLess(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intGreater(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
      }

      public static Underlying fromInt(Int32 value) {
         return new Underlying(value.mValue);
      }

      public static Int32 toInt(Underlying value) {
         return new Int32(value.mValue);
      }

      public Underlying bitwiseNot() {
         return new Underlying(~this.mValue);
      }

      public static Underlying bitNot(Underlying value) {
         return new Underlying(~value.mValue);
      }

      /**
       * Answers true for every number, including 7, which toType would reject.
       */
      public boolean isDefined() {
         return true;
      }

      /**
       * Returns the constant's own wrapper rather than a new one, so changes to it reach the
       * constant.
       */
      public static Underlying fromType(WinnerSeriesType type) {
         return type.mUnderlyingValue;
      }

      /**
       * ORs the members' numbers together: an empty set gives 0, {Max} gives 1, and {Min, Max}
       * also gives 1, because Min adds no bit.
       */
      public static Underlying fromSet(EnumSet<WinnerSeriesType> set) {
         int flags = 0;

         for (WinnerSeriesType type : set) {
            flags |= type.mUnderlyingValue.mValue;
         }

         return new Underlying(flags);
      }

      /**
       * Linear search returning the first constant with an equal number. A value matching none,
       * such as 2, ends in IllegalArgumentException.
       */
      public static WinnerSeriesType toType(Underlying value) {
         for (WinnerSeriesType type : WinnerSeriesType.values()) {
            if (type.mUnderlyingValue.mValue == value.mValue) {
               return type;
            }
         }

         throw new IllegalArgumentException();
      }

      /**
       * Sorting orders the constants by declaration order. Each constant whose bits all lie in
       * remaining is added, and its bits are removed. Since Min is 0, the test 0 & remaining == 0
       * always holds, so Min is always included. Value 1 gives {Min, Max}, value 0 gives {Min},
       * and value 2 gives {Min}: Max fails because 1 & 2 is 0, and the leftover bit 2 is dropped.
       */
      public static EnumSet<WinnerSeriesType> toSet(Underlying value) {
         WinnerSeriesType[] types = WinnerSeriesType.values();
         Arrays.sort(types);
         EnumSet set = EnumSet.noneOf(WinnerSeriesType.class);
         int remaining = value.mValue;

         for (WinnerSeriesType type : types) {
            if ((type.mUnderlyingValue.mValue & remaining) == type.mUnderlyingValue.mValue) {
               remaining -= type.mUnderlyingValue.mValue;
               set.add(type);
            }
         }

         return set;
      }

      public Enum<?> toJavaEnum() {
         return toType(this);
      }

      public EnumSet<?> toJavaEnumSet() {
         return toSet(this);
      }

      /**
       * Equality needs exactly the Underlying class, so a subclass or null never compares equal.
       * Otherwise only the ints are compared.
       */
      protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
         if (other == null) {
            return new com.belnevo.sfxnet.System.Boolean(false);
         } else {
            return !((Object)other).getClass().equals(Underlying.class) ? new com.belnevo.sfxnet.System.Boolean(false) : new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)other).mValue);
         }
      }

      /**
       * Class hash plus the number, so wrappers that valueEquals calls equal also hash alike.
       */
      protected Int32 valueHashCode() {
         return new Int32(Underlying.class.hashCode() + this.mValue);
      }

      /**
       * Returns a new PelvoRix_WebForms_Maps object on each call.
       */
      public static Assembly GetAssembly() {
         return new PelvoRix_WebForms_Maps();
      }

      /**
       * Both base-type copy hooks delegate to copy(), so they yield an Underlying.
       */
      public com.belnevo.sfxnet.System.Enum copyEnum() {
         return this.copy();
      }

      public CopyableValue copyValue() {
         return this.copy();
      }
   }
}
