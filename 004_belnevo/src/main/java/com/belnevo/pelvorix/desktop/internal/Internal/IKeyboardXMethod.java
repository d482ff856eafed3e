/*
 * Gives each IKeyboardX callback an integer code, 0, 1 and 2, and wraps it in Underlying, a
 * mutable value that serves in arithmetic, bitwise and comparison helpers against another
 * Underlying or an Int32, and converts back to a constant or an EnumSet. Most helpers return a new
 * object and leave both operands alone, while the assign, increment and decrement helpers write
 * into the operand passed as self.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum IKeyboardXMethod
{
  /**
   * Codes follow declaration order, and the int constants in Underlying repeat them, so a change
   * to one list has to be made in the other too.
   */
  KeyDown(0),  KeyUp(1),  SetFocus(2);
  
  /**
   * fromMethod returns this very object and its mValue is public, so a write through it, such as
   * an increment helper, changes the code this constant reports to toMethod and every other
   * reader.
   */
  public final Underlying mUnderlyingValue;
  
  private IKeyboardXMethod(int value)
  {
    this.mUnderlyingValue = new Underlying(value);
  }
  
  public static class Underlying
    extends com.belnevo.sfxnet.System.Enum
  {
    public static final int KeyDown = 0;
    public static final int KeyUp = 1;
    public static final int SetFocus = 2;
    /**
     * Any int can land here, not just 0 to 2, since constructors and the assign helpers take sums,
     * complements and combined bits unchecked.
     */
    public int mValue;
    
    public Underlying()
    {
      this(0);
    }
    
    public Underlying(int value)
    {
      this.mValue = value;
    }
    
    public Underlying(IKeyboardXMethod value)
    {
      assign(value.mUnderlyingValue);
    }
    
    /**
     * The base copy runs first, then the code; obj must be an Underlying, since the cast fails
     * with ClassCastException for any other type, and returning this lets calls chain.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super.copyFrom(obj);
      this.mValue = ((Underlying)obj).mValue;
      
      return this;
    }
    
    public Underlying assign(Underlying rhs)
    {
      return (Underlying)copyFrom(rhs);
    }
    
    public Underlying copy()
    {
      return (Underlying)memberwiseClone();
    }
    
    /**
     * Writes rhs's code into self and returns copy() of it rather than self itself; assignInt does
     * the same with an Int32 source.
     */
    public static Underlying assignValue(Underlying self, Underlying rhs)
    {
      self.mValue = rhs.mValue;
      
      return self.copy();
    }
    
    /**
     * The Flags forms give the same results as the plain ones; combining codes can give values no
     * constant has, e.g. KeyUp | SetFocus is 1 | 2 = 3.
     */
    public static Underlying bitwiseAnd(Underlying self, Underlying rhs)
    {
      return new Underlying(self.mValue & rhs.mValue);
    }
    
    public static Underlying bitwiseOr(Underlying self, Underlying rhs)
    {
      return new Underlying(self.mValue | rhs.mValue);
    }
    
    public static Underlying bitwiseAndFlags(Underlying self, Underlying rhs)
    {
      return new Underlying(self.mValue & rhs.mValue);
    }
    
    public static Underlying bitwiseOrFlags(Underlying self, Underlying rhs)
    {
      return new Underlying(self.mValue | rhs.mValue);
    }
    
    public static Underlying bitwiseXor(Underlying self, Underlying rhs)
    {
      return new Underlying(self.mValue ^ rhs.mValue);
    }
    
    /**
     * Plain int arithmetic with no range check, so a sum past Integer.MAX_VALUE wraps negative,
     * and KeyUp + SetFocus gives 3, which has no constant.
     */
    public static Underlying add(Underlying self, Underlying rhs)
    {
      return new Underlying(self.mValue + rhs.mValue);
    }
    
    public static Underlying subtract(Underlying self, Underlying rhs)
    {
      return new Underlying(self.mValue - rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean equalsValue(Underlying self, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue == rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean notEqualsValue(Underlying self, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue != rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying self, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue <= rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying self, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue >= rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean less(Underlying self, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue < rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean greater(Underlying self, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue > rhs.mValue);
    }
    
    /**
     * Moves self's code up by one in place and returns a new Underlying with the old code: self at
     * 1 becomes 2 and the result holds 1, where preIncrement returns 2 instead.
     */
    public static Underlying postIncrement(Underlying self)
    {
      return new Underlying(self.mValue++);
    }
    
    public static Underlying preIncrement(Underlying self)
    {
      return new Underlying(++self.mValue);
    }
    
    /**
     * Same pattern downward: self at 0 becomes -1, and the result holds 0 here or -1 from
     * preDecrement.
     */
    public static Underlying postDecrement(Underlying self)
    {
      return new Underlying(self.mValue--);
    }
    
    public static Underlying preDecrement(Underlying self)
    {
      return new Underlying(--self.mValue);
    }
    
    public static Underlying assignInt(Underlying self, Int32 rhs)
    {
      self.mValue = rhs.mValue;
      
      return self.copy();
    }
    
    public static Underlying bitwiseAndInt(Underlying self, Int32 rhs)
    {
      return new Underlying(self.mValue & rhs.mValue);
    }
    
    public static Underlying bitwiseOrInt(Underlying self, Int32 rhs)
    {
      return new Underlying(self.mValue | rhs.mValue);
    }
    
    public static Underlying bitwiseAndIntFlags(Underlying self, Int32 rhs)
    {
      return new Underlying(self.mValue & rhs.mValue);
    }
    
    public static Underlying bitwiseOrIntFlags(Underlying self, Int32 rhs)
    {
      return new Underlying(self.mValue | rhs.mValue);
    }
    
    public static Underlying bitwiseXorInt(Underlying self, Int32 rhs)
    {
      return new Underlying(self.mValue ^ rhs.mValue);
    }
    
    public static Underlying addInt(Underlying self, Int32 rhs)
    {
      return new Underlying(self.mValue + rhs.mValue);
    }
    
    public static Underlying subtractInt(Underlying self, Int32 rhs)
    {
      return new Underlying(self.mValue - rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean equalsInt(Underlying self, Int32 rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue == rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean notEqualsInt(Underlying self, Int32 rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue != rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying self, Int32 rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue <= rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying self, Int32 rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue >= rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean lessInt(Underlying self, Int32 rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue < rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean greaterInt(Underlying self, Int32 rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(self.mValue > rhs.mValue);
    }
    
    /**
     * The From forms put the Int32 on the left; assignFrom writes the code into that Int32 and
     * returns copyValue's result, and the others return a new Int32.
     */
    public static Int32 assignFrom(Int32 self, Underlying rhs)
    {
      self.mValue = rhs.mValue;
      
      return self.copyValue();
    }
    
    public static Int32 bitwiseAndFrom(Int32 self, Underlying rhs)
    {
      return new Int32(self.mValue & rhs.mValue);
    }
    
    public static Int32 bitwiseOrFrom(Int32 self, Underlying rhs)
    {
      return new Int32(self.mValue | rhs.mValue);
    }
    
    /**
     * Int32 on the left but an Underlying result, so mixed expressions keep the enum's wrapper
     * type.
     */
    public static Underlying bitwiseAndToUnderlying(Int32 lhs, Underlying rhs)
    {
      return new Underlying(lhs.mValue & rhs.mValue);
    }
    
    public static Underlying bitwiseOrToUnderlying(Int32 lhs, Underlying rhs)
    {
      return new Underlying(lhs.mValue | rhs.mValue);
    }
    
    public static Underlying bitwiseXorToUnderlying(Int32 lhs, Underlying rhs)
    {
      return new Underlying(lhs.mValue ^ rhs.mValue);
    }
    
    public static Underlying addToUnderlying(Int32 lhs, Underlying rhs)
    {
      return new Underlying(lhs.mValue + rhs.mValue);
    }
    
    public static Underlying subtractToUnderlying(Int32 lhs, Underlying rhs)
    {
      return new Underlying(lhs.mValue - rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean equalsFrom(Int32 lhs, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(lhs.mValue == rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean notEqualsFrom(Int32 lhs, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(lhs.mValue != rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean lessOrEqualFrom(Int32 lhs, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(lhs.mValue <= rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean greaterOrEqualFrom(Int32 lhs, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(lhs.mValue >= rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean lessFrom(Int32 lhs, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(lhs.mValue < rhs.mValue);
    }
    
    public static com.belnevo.sfxnet.System.Boolean greaterFrom(Int32 lhs, Underlying rhs)
    {
      return new com.belnevo.sfxnet.System.Boolean(lhs.mValue > rhs.mValue);
    }
    
    /**
     * fromInt and toInt move the raw code across unchanged, with no check that it names a
     * constant.
     */
    public static Underlying fromInt(Int32 flags)
    {
      return new Underlying(flags.mValue);
    }
    
    public static Int32 toInt(Underlying flags)
    {
      return new Int32(flags.mValue);
    }
    
    /**
     * XOR with all 32 bits set flips every bit, the same as ~mValue: 0 gives -1 and 2 gives -3.
     */
    public Underlying complement()
    {
      return new Underlying(this.mValue ^ 0xFFFFFFFF);
    }
    
    public static Underlying complementOf(Underlying flags)
    {
      return new Underlying(flags.mValue ^ 0xFFFFFFFF);
    }
    
    public boolean isZero()
    {
      return false;
    }
    
    /**
     * Returns the constant's own object, not a copy, so see mUnderlyingValue before writing to the
     * result.
     */
    public static Underlying fromMethod(IKeyboardXMethod v)
    {
      return v.mUnderlyingValue;
    }
    
    /**
     * ORs the codes of the set's members: the empty set gives 0, the same as {KeyDown} since
     * KeyDown's code is 0, and {KeyUp, SetFocus} gives 3.
     */
    public static Underlying fromSet(EnumSet<IKeyboardXMethod> vs)
    {
      int val = 0;
      for (IKeyboardXMethod i : vs) {
        val |= i.mUnderlyingValue.mValue;
      }
      return new Underlying(val);
    }
    
    /**
     * Linear search over the constants for an equal code; a code with no constant, such as 3 or
     * -1, throws IllegalArgumentException with no message.
     */
    public static IKeyboardXMethod toMethod(Underlying v)
    {
      for (IKeyboardXMethod i : IKeyboardXMethod.values()) {
        if (i.mUnderlyingValue.mValue == v.mValue) {
          return i;
        }
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Adds each constant whose bits are all in what is left and subtracts its code. KeyDown's code
     * is 0, so it passes every time; flags 3 gives all three, flags 2 gives KeyDown and SetFocus,
     * and bits no constant covers, such as 4, are dropped without error.
     */
    public static EnumSet<IKeyboardXMethod> toMethodSet(Underlying flags)
    {
      IKeyboardXMethod[] vs = IKeyboardXMethod.values();
      // values() returns a fresh array each call, and sorting it uses the enum's natural order,
      // the ordinal, which here is already declaration order.
      Arrays.sort(vs);
      
      EnumSet<IKeyboardXMethod> set = EnumSet.noneOf(IKeyboardXMethod.class);
      
      int val = flags.mValue;
      for (IKeyboardXMethod i : vs) {
        if ((i.mUnderlyingValue.mValue & val) == i.mUnderlyingValue.mValue)
        {
          val -= i.mUnderlyingValue.mValue;
          set.add(i);
        }
      }
      return set;
    }
    
    public Enum<?> toEnum()
    {
      return toMethod(this);
    }
    
    public EnumSet<?> toEnumSet()
    {
      return toMethodSet(this);
    }
    
    /**
     * Requires the exact class Underlying, so null, another type or a subclass compares unequal;
     * otherwise only the codes decide.
     */
    protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
    {
      if (obj == null) {
        return new com.belnevo.sfxnet.System.Boolean(false);
      }
      if (!obj.getClass().equals(Underlying.class)) {
        return new com.belnevo.sfxnet.System.Boolean(false);
      }
      return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)obj).mValue);
    }
    
    /**
     * Adding the class hash keeps equal codes at equal hashes, matching valueEquals, and the int
     * sum may wrap.
     */
    protected Int32 valueHashCode()
    {
      return new Int32(this.mValue + Underlying.class.hashCode());
    }
    
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
    
    public com.belnevo.sfxnet.System.Enum cloneAsEnum()
    {
      return copy();
    }
    
    public CloneableBase cloneAsCloneable()
    {
      return copy();
    }
  }
}
