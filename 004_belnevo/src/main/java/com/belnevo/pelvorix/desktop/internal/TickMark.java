/*
 * Lists four tick-mark placements, None, Outside, Inside and Cross, with values 0 to 3, and pairs
 * each constant with an Underlying object that holds the integer in a public, mutable mValue.
 * Underlying supplies arithmetic, bitwise and comparison operators as static methods, in variants
 * taking Underlying or Int32 on either side. Each operator returns a new object except the assign
 * methods, which write into their left argument and return a copy. Conversions run both ways:
 * toTickMark requires an exact value match, while fromSet and toTickMarkSet treat the values as
 * bit masks.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum TickMark {
   None(0),
   Outside(1),
   Inside(2),
   Cross(3);

   /**
    * Each constant owns one Underlying object. The reference is final, but its mValue can be
    * changed, and fromTickMark hands out this same object.
    */
   public final Underlying mUnderlyingValue;

   private TickMark(int value) {
      this.mUnderlyingValue = new Underlying(value);
   }

   /**
    * Value wrapper around the integer; the static operator methods below read and write it through
    * mValue.
    */
   public static class Underlying extends com.belnevo.sfxnet.System.Enum {
      /**
       * Compile-time constants that mirror the enum values, usable wherever an int constant is
       * required, such as switch labels.
       */
      public static final int None = 0;
      public static final int Outside = 1;
      public static final int Inside = 2;
      public static final int Cross = 3;
      public int mValue;

      public Underlying() {
         // Defaults to 0, the value of None.
         this(0);
      }

      public Underlying(int value) {
         this.mValue = value;
      }

      public Underlying(TickMark mark) {
         // Copies the constant's value rather than sharing its object, so changing this instance
         // leaves the constant intact.
         this.assign(mark.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source) {
         super.assignFrom(source);
         this.mValue = ((Underlying)source).mValue;
         return this;
      }

      public Underlying assign(Underlying value) {
         return (Underlying)this.assignFrom((com.belnevo.sfxnet.System.Object)value);
      }

      public Underlying copy() {
         return (Underlying)this.memberwiseClone();
      }

      public static Underlying assignValue(Underlying left, Underlying right) {
         // Writes into left itself and returns a copy of it, so later changes to the returned
         // object do not reach left.
         left.mValue = right.mValue;
         return left.copy();
      }

      public static Underlying bitwiseAnd(Underlying left, Underlying right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitwiseOr(Underlying left, Underlying right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying intersect(Underlying left, Underlying right) {
         // intersect and union give the same results as bitwiseAnd and bitwiseOr.
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying union(Underlying left, Underlying right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitwiseXor(Underlying left, Underlying right) {
         return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying add(Underlying left, Underlying right) {
         // No range check: Inside plus Cross gives 5, which matches no constant, so toTickMark on
         // the result throws IllegalArgumentException.
         return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtract(Underlying left, Underlying right) {
         return new Underlying(left.mValue - right.mValue);
      }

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

      public static Underlying postIncrement(Underlying value) {
         // Returns the old value and increments value in place: from Outside (1) the result holds
         // 1 and value becomes 2. Applied to an object from fromTickMark, this changes the enum
         // constant itself.
         return new Underlying(value.mValue++);
      }

      public static Underlying preIncrement(Underlying value) {
         // Increments in place and returns the new value: 1 becomes 2, and 2 is returned.
         return new Underlying(++value.mValue);
      }

      public static Underlying postDecrement(Underlying value) {
         // Mirror of postIncrement in the other direction: from 1 it returns 1 and leaves 0
         // behind.
         return new Underlying(value.mValue--);
      }

      public static Underlying preDecrement(Underlying value) {
         return new Underlying(--value.mValue);
      }

      public static Underlying assignInt32(Underlying left, Int32 right) {
         // Same write-then-copy rule as assignValue, taking the value from an Int32.
         left.mValue = right.mValue;
         return left.copy();
      }

      public static Underlying bitwiseAndInt32(Underlying left, Int32 right) {
         // The Int32 variants apply the same operation with the plain integer on the right, and
         // their results are not checked against the four constants.
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitwiseOrInt32(Underlying left, Int32 right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying intersectInt32(Underlying left, Int32 right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying unionInt32(Underlying left, Int32 right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitwiseXorInt32(Underlying left, Int32 right) {
         return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying addInt32(Underlying left, Int32 right) {
         return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtractInt32(Underlying left, Int32 right) {
         return new Underlying(left.mValue - right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equalInt32(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqualInt32(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt32(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt32(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessInt32(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterInt32(Underlying left, Int32 right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
      }

      public static Int32 assignToInt32(Int32 left, Underlying right) {
         // Works in reverse: the Underlying value is written into the Int32, which changes in
         // place, and a copy of it is returned.
         left.mValue = right.mValue;
         return left.copy();
      }

      public static Int32 bitwiseAndFromInt32(Int32 left, Underlying right) {
         // These two return an Int32, while the other FromInt32 variants return Underlying.
         return new Int32(left.mValue & right.mValue);
      }

      public static Int32 bitwiseOrFromInt32(Int32 left, Underlying right) {
         return new Int32(left.mValue | right.mValue);
      }

      public static Underlying intersectFromInt32(Int32 left, Underlying right) {
         return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying unionFromInt32(Int32 left, Underlying right) {
         return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitwiseXorFromInt32(Int32 left, Underlying right) {
         return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying addFromInt32(Int32 left, Underlying right) {
         return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtractFromInt32(Int32 left, Underlying right) {
         return new Underlying(left.mValue - right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equalFromInt32(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqualFromInt32(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqualFromInt32(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqualFromInt32(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessFromInt32(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterFromInt32(Int32 left, Underlying right) {
         return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
      }

      public static Underlying fromInt32(Int32 value) {
         return new Underlying(value.mValue);
      }

      public static Int32 toInt32(Underlying value) {
         return new Int32(value.mValue);
      }

      public Underlying complement() {
         // Bitwise NOT: Outside (1) becomes -2, which is not a defined constant.
         return new Underlying(~this.mValue);
      }

      public static Underlying complementOf(Underlying value) {
         return new Underlying(~value.mValue);
      }

      public boolean isFlags() {
         // Reports the type as not a flag set, while fromSet and toTickMarkSet below still combine
         // values bitwise.
         return false;
      }

      public static Underlying fromTickMark(TickMark mark) {
         // Returns the constant's own object, not a copy.
         return mark.mUnderlyingValue;
      }

      public static Underlying fromSet(EnumSet<TickMark> set) {
         int value = 0;

         TickMark mark;
         // ORs the values of every member: {Outside, Inside} gives 1 | 2 = 3, the same value as
         // Cross, and an empty set gives 0, which is None.
         for(Iterator iterator = set.iterator(); iterator.hasNext(); value |= mark.mUnderlyingValue.mValue) {
            mark = (TickMark)iterator.next();
         }

         return new Underlying(value);
      }

      public static TickMark toTickMark(Underlying value) {
         TickMark[] marks = TickMark.values();
         TickMark[] markArray = marks;
         int length = marks.length;

         for(int index = 0; index < length; ++index) {
            TickMark mark = markArray[index];
            // Exact match only; values outside 0 to 3 fall through to the
            // IllegalArgumentException.
            if (mark.mUnderlyingValue.mValue == value.mValue) {
               return mark;
            }
         }

         throw new IllegalArgumentException();
      }

      public static EnumSet<TickMark> toTickMarkSet(Underlying value) {
         TickMark[] marks = TickMark.values();
         // Sorting enum constants uses declaration order, which is already the order values()
         // returns.
         Arrays.sort(marks);
         EnumSet set = EnumSet.noneOf(TickMark.class);
         int remaining = value.mValue;
         TickMark[] markArray = marks;
         int length = marks.length;

         for(int index = 0; index < length; ++index) {
            TickMark mark = markArray[index];
            // A mark is taken when all of its bits are still present, and those bits are then
            // removed; None (0) always matches. Tracing 3: None is added, Outside leaves 2, Inside
            // leaves 0, and Cross then fails, giving {None, Outside, Inside}, which fromSet maps
            // back to 3.
            if ((mark.mUnderlyingValue.mValue & remaining) == mark.mUnderlyingValue.mValue) {
               remaining -= mark.mUnderlyingValue.mValue;
               set.add(mark);
            }
         }

         return set;
      }

      public java.lang.Enum<?> toEnum() {
         // Throws IllegalArgumentException for any value other than 0 to 3.
         return toTickMark(this);
      }

      public EnumSet<?> toEnumSet() {
         return toTickMarkSet(this);
      }

      protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
         if (other == null) {
            return new com.belnevo.sfxnet.System.Boolean(false);
         } else if (!other.getClass().equals(Underlying.class)) {
            return new com.belnevo.sfxnet.System.Boolean(false);
         } else {
            return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)other).mValue);
         }
      }

      protected Int32 getHashCode() {
         // Objects that are equal under valueEquals share mValue and therefore hash alike.
         return new Int32(Underlying.class.hashCode() + this.mValue);
      }

      public static Assembly GetAssembly() {
         return new PelvoRix_WinForms();
      }

      public com.belnevo.sfxnet.System.Enum copyEnum() {
         return this.copy();
      }

      public com.belnevo.sfxnet.internal.CloneableValue copyValue() {
         return this.copy();
      }
      /**
       * Same results as equal and notEqual.
       */
      public static com.belnevo.sfxnet.System.Boolean areEqual(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue == b.mValue); }
      public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying a, Underlying b) { return new com.belnevo.sfxnet.System.Boolean(a.mValue != b.mValue); }
   }
}
