/*
 * Models the two personalization actions, Save (0) and Load (1), each carrying an Underlying
 * wrapper that gives the enum integer semantics through static operator methods. Underlying holds
 * a public, mutable int mValue. Most operators build a fresh Underlying, Int32 or Boolean result.
 * assign and the increment and decrement methods instead change their left operand. fromAction and
 * fromActions turn constants or sets into an Underlying, and toAction and toActions map a value
 * back, the set form reading it as a bit mask.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersonalizeAction
{
  Save(0),
  Load(1);

  /**
   * Each constant owns one Underlying instance that is handed out directly by fromAction and by
   * readers of this field, so anything that mutates it changes the constant for every user;
   * callers that need their own value take copy() first.
   */
  public final Underlying mUnderlyingValue;

  private PersonalizeAction(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  public static class Underlying extends Enum {

    // Save
    public static final int Save = 0;

    // Load
    public static final int Load = 1;

    public int mValue;

    /**
     * Defaults to 0, the same value as Save.
     */
    public Underlying() {
      this(0);
    }

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's value through copyObject, so the new instance is detached from the
     * shared one held by that constant.
     */
    public Underlying(PersonalizeAction value) {
      this.copyFrom(value.mUnderlyingValue);
    }

    // COPY
    @Override
    public Object copyObject(Object object) {
      // Copies the base state first, then the int; the cast throws ClassCastException if the
      // argument is not an Underlying.
      super.copyObject(object);
      mValue = (((Underlying)object).mValue);
      return this;
    }
    public Underlying copyFrom(Underlying object) {
      return (Underlying)this.copyObject(object);
    }
    public Underlying copy() {
      return (Underlying)this.cloneObject();
    }

    // ASSIGN
    public static Underlying assign(Underlying left, Underlying right) {
      // Writes right's value into left itself, then returns a copy, so the caller's result does
      // not alias left.
      left.mValue = right.mValue;
      return left.copy();
    }

    // BITWISE AND
    public static Underlying bitwiseAnd(Underlying left, Underlying right) {
      return new Underlying(left.mValue & right.mValue);
    }

    // BITWISE OR
    public static Underlying bitwiseOr(Underlying left, Underlying right) {
      return new Underlying(left.mValue | right.mValue);
    }

    // &
    public static Underlying bitwiseAnd2(Underlying left, Underlying right) {
      // Gives the same result as bitwiseAnd above; the same holds for each "2" variant and its
      // plain counterpart.
      return new Underlying(left.mValue & right.mValue);
    }

    // BITWISE OR
    public static Underlying bitwiseOr2(Underlying left, Underlying right) {
      return new Underlying(left.mValue | right.mValue);
    }

    // BITWISE XOR
    public static Underlying bitwiseXor(Underlying left, Underlying right) {
      return new Underlying(left.mValue ^ right.mValue);
    }

    // ADD
    public static Underlying add(Underlying left, Underlying right) {
      // Plain int addition, so the sum can wrap on overflow and can be a value no constant has:
      // Load plus Load gives 2, which toAction rejects.
      return new Underlying(left.mValue + right.mValue);
    }

    // SUBTRACT
    public static Underlying subtract(Underlying left, Underlying right) {
      return new Underlying(left.mValue - right.mValue);
    }

    // EQUAL
    public static Boolean equal(Underlying left, Underlying right) {
      return new Boolean(left.mValue == right.mValue);
    }

    // NETQUAL
    public static Boolean notEqual(Underlying left, Underlying right) {
      return new Boolean(left.mValue != right.mValue);
    }

    // LESSOREQUAL
    public static Boolean lessOrEqual(Underlying left, Underlying right) {
      return new Boolean(left.mValue <= right.mValue);
    }

    // GREATERTOREQUAL
    public static Boolean greaterOrEqual(Underlying left, Underlying right) {
      return new Boolean(left.mValue >= right.mValue);
    }

    // LESSTHAN
    public static Boolean lessThan(Underlying left, Underlying right) {
      return new Boolean(left.mValue < right.mValue);
    }

    // GREATERTHAN
    public static Boolean greaterThan(Underlying left, Underlying right) {
      return new Boolean(left.mValue > right.mValue);
    }

    // POST INCREMENT
    public static Underlying postIncrement(Underlying left) {
      // Changes left in place and returns the old value: with left at 0 the result holds 0 and
      // left becomes 1.
      return new Underlying(left.mValue++);
    }

    // PRE INCREMENT
    public static Underlying preIncrement(Underlying left) {
      // Changes left in place and returns the new value: with left at 0 both hold 1.
      return new Underlying(++left.mValue);
    }
    // POST DECREMENT
    public static Underlying postDecrement(Underlying left) {
      return new Underlying(left.mValue--);
    }

    // PRE DECREMENT
    public static Underlying preDecrement(Underlying left) {
      return new Underlying(--left.mValue);
    }

    // ASSIGNINT
    public static Underlying assign(Underlying left, Int32 right) {
      left.mValue = right.mValue;
      return left.copy();
    }

    // BITWISEANDINT
    public static Underlying bitwiseAnd(Underlying left, Int32 right) {
      return new Underlying(left.mValue & right.mValue);
    }

    // BITWISEORINT
    public static Underlying bitwiseOr(Underlying left, Int32 right) {
      return new Underlying(left.mValue | right.mValue);
    }

    // &
    public static Underlying bitwiseAnd2(Underlying left, Int32 right) {
      return new Underlying(left.mValue & right.mValue);
    }

    // BITWISE OR
    public static Underlying bitwiseOr2(Underlying left, Int32 right) {
      return new Underlying(left.mValue | right.mValue);
    }

    // BITWISE XOR
    public static Underlying bitwiseXor(Underlying left, Int32 right) {
      return new Underlying(left.mValue ^ right.mValue);
    }

    // ADDINT
    public static Underlying add(Underlying left, Int32 right) {
      return new Underlying(left.mValue + right.mValue);
    }

    // SUBTRACTINT
    public static Underlying subtract(Underlying left, Int32 right) {
      return new Underlying(left.mValue - right.mValue);
    }

    // EQUALINT
    public static Boolean equal(Underlying left, Int32 right) {
      return new Boolean(left.mValue == right.mValue);
    }

    // NETQUALINT
    public static Boolean notEqual(Underlying left, Int32 right) {
      return new Boolean(left.mValue != right.mValue);
    }

    // LESSOREQUALINT
    public static Boolean lessOrEqual(Underlying left, Int32 right) {
      return new Boolean(left.mValue <= right.mValue);
    }

    // GREATERTOREQUALINT
    public static Boolean greaterOrEqual(Underlying left, Int32 right) {
      return new Boolean(left.mValue >= right.mValue);
    }

    // LESSTHANINT
    public static Boolean lessThan(Underlying left, Int32 right) {
      return new Boolean(left.mValue < right.mValue);
    }

    // GREATERTHANINT
    public static Boolean greaterThan(Underlying left, Int32 right) {
      return new Boolean(left.mValue > right.mValue);
    }

    // ASSIGNINTRIGHT
    public static Int32 assign(Int32 left, Underlying right) {
      // Mutates the Int32 argument, not the Underlying.
      left.mValue = right.mValue;
      return left.copy();
    }

    // BITWISEANDINTRIGHT
    public static Int32 bitwiseAnd(Int32 left, Underlying right) {
      // Unlike bitwiseAnd2 with the same operand types, this returns an Int32 rather than an
      // Underlying.
      return new Int32(left.mValue & right.mValue);
    }

    // BITWISEORINTRIGHT
    public static Int32 bitwiseOr(Int32 left, Underlying right) {
      return new Int32(left.mValue | right.mValue);
    }

    // &
    public static Underlying bitwiseAnd2(Int32 left, Underlying right) {
      return new Underlying(left.mValue & right.mValue);
    }

    // BITWISE OR
    public static Underlying bitwiseOr2(Int32 left, Underlying right) {
      return new Underlying(left.mValue | right.mValue);
    }

    // BITWISE XOR
    public static Underlying bitwiseXor(Int32 left, Underlying right) {
      return new Underlying(left.mValue ^ right.mValue);
    }

    // ADDINTRIGHT
    public static Underlying add(Int32 left, Underlying right) {
      return new Underlying(left.mValue + right.mValue);
    }

    // SUBTRACTINTRIGHT
    public static Underlying subtract(Int32 left, Underlying right) {
      return new Underlying(left.mValue - right.mValue);
    }

    // EQUALINTRIGHT
    public static Boolean equal(Int32 left, Underlying right) {
      return new Boolean(left.mValue == right.mValue);
    }

    // NETQUALINTRIGHT
    public static Boolean notEqual(Int32 left, Underlying right) {
      return new Boolean(left.mValue != right.mValue);
    }

    // LESSOREQUALINTRIGHT
    public static Boolean lessOrEqual(Int32 left, Underlying right) {
      return new Boolean(left.mValue <= right.mValue);
    }

    // GREATERTOREQUALINTRIGHT
    public static Boolean greaterOrEqual(Int32 left, Underlying right) {
      return new Boolean(left.mValue >= right.mValue);
    }

    // LESSTHANINTRIGHT
    public static Boolean lessThan(Int32 left, Underlying right) {
      return new Boolean(left.mValue < right.mValue);
    }

    // GREATERTHANINTRIGHT
    public static Boolean greaterThan(Int32 left, Underlying right) {
      return new Boolean(left.mValue > right.mValue);
    }

    // EXPLICITFROMINT
    public static Underlying fromInt32(Int32 value) {
      return new Underlying(value.mValue);
    }

    // EXPLICITTOINT
    public static Int32 toInt32(Underlying value) {
      return new Int32(value.mValue);
    }

    // COMPLEMENT
    public Underlying complement() {
      // Flips every bit, so Save (0) becomes -1 and Load (1) becomes -2, neither of which maps
      // back through toAction.
      return new Underlying(~(mValue));
    }

    // ~
    public static Underlying bitwiseNot(Underlying left) {
      return new Underlying(~(left.mValue));
    }

    /**
     * Reports false for every value, including 0.
     */
    public boolean isEmpty() {
      return false;
    }

    // EXPLICITFROMENUMSINGLE
    public static Underlying fromAction(PersonalizeAction action) {
      // Returns the constant's own shared instance, not a copy.
      return action.mUnderlyingValue;
    }

    // EXPLICITFROMENUMMULTI
    public static Underlying fromActions(EnumSet<PersonalizeAction> set) {
      // Starts from 0 and ORs in each member: {Load} gives 1, {Save, Load} also gives 0|1 = 1, and
      // an empty set gives 0, which matches Save.
      Underlying underlying = new Underlying(0);
      for (PersonalizeAction action : set) {
        underlying = bitwiseOr(underlying, fromAction(action));
      }
      return underlying;
    }

    /**
     * Linear search over the constants; any value other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public static PersonalizeAction toAction(Underlying underlying) {
      for (PersonalizeAction action : PersonalizeAction.values()) {
        if (action.mUnderlyingValue.mValue == underlying.mValue) {
          return action;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Sorting enum constants orders them by ordinal. A constant is kept when all of its bits are
     * present in the remaining value. Save's value is 0, and 0 & v == 0 holds for every v, so Save
     * is always included. For value 1, Save is added, then Load passes (1 & 1 == 1), giving {Save,
     * Load}. For value 2, Load fails (2 & 1 == 0), giving {Save}.
     */
    public static EnumSet<PersonalizeAction> toActions(Underlying underlying) {
      PersonalizeAction[] values = PersonalizeAction.values();
      Arrays.sort(values);
      EnumSet<PersonalizeAction> set = EnumSet.noneOf(PersonalizeAction.class);
      int value = underlying.mValue;
      for (PersonalizeAction action : values) {
        if ((action.mUnderlyingValue.mValue & value) == action.mUnderlyingValue.mValue) {
          // Removes the matched bits, so later constants are tested only against what is left.
          value -= action.mUnderlyingValue.mValue;
          set.add(action);
        }
      }
      return set;
    }

    // EXPLICITTOENUM
    public java.lang.Enum<?> toEnum() {
      return toAction(this);
    }

    // EXPLICITTOENUMSET
    public EnumSet<?> toEnumSet() {
      return toActions(this);
    }

    // EQUALS
    protected Boolean isEqual(Object object) {
      // Requires the exact Underlying class, so null and every other type, subclasses included,
      // compare unequal.
      if (object == null) {
        return new Boolean(false);
      }
      if (!object.getClass().equals(Underlying.class)) {
        return new Boolean(false);
      }
      return new Boolean(mValue == (((Underlying)object)).mValue);
    }
	
    // GETHASHCODE
    protected Int32 getHashCode() {
      // The hash is the class hash plus the value, so equal values give equal hashes.
      return new Int32(Underlying.class.hashCode() + mValue);
    }

    // Assembly
    public static Assembly GetAssembly() {
      // Builds a new assembly object on each call.
      return new PelvoRix_WebForms();
    }

    public Enum copyEnum() {
      return (Enum)copy();
    }

    public ValueType copyValue() {
      return (ValueType)copy();
    }

  };
}
