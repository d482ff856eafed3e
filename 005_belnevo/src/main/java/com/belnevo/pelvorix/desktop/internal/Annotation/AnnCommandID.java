/*
 * Lists the annotation command identifiers, each bound to an integer code that is wrapped in a
 * mutable Underlying value. Underlying carries that code as a plain int and supplies static
 * helpers for assignment, bitwise, arithmetic and comparison operations, pairing Underlying with
 * Underlying or with Int32 in either order. fromId and toId convert between a constant and its
 * code, and fromSet and toSet convert between an EnumSet and a combined code. The codes run from
 * 25856 to 25888, and Reserved and LastCommand lie above that range.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;

import java.util.Arrays;
import java.util.EnumSet;

/** 
 * Defines the list of available annotation commands.
*/
public enum AnnCommandID
{
  /**
   * FirstCommand and Selector share 25856, so toId maps that code back to FirstCommand, the
   * earlier constant in declaration order.
   */
  FirstCommand(25856),
  Reserved(26111),
  LastCommand(26112),
  Selector(25856),
  NewRectangle(25857),
  NewCircle(25858),
  NewArrow(25859),
  NewArc(25860),
  NewPicture(25861),
  NewText(25862),
  NewBalloon(25863),
  NewPolygon(25864),
  FillColor(25865),
  BorderColor(25866),
  Cut(25867),
  Copy(25868),
  Paste(25869),
  BringToFront(25870),
  SendToBack(25871),
  Group(25872),
  Ungroup(25873),
  FlipVertical(25874),
  FlipHorizontal(25875),
  RotateRight(25876),
  RotateLeft(25877),
  Attach(25878),
  Detach(25879),
  AttachCenter(25880),
  AttachElastic(25881),
  Lock(25882),
  Delete(25883),
  Object(25884),
  BorderWidth(25885),
  BorderStyle(25886),
  ChangeFont(25887),
  LoadPicture(25888);

  /**
   * Each constant owns exactly one Underlying; callers that change a value take
   * mUnderlyingValue.copy() first, because writing to this instance changes the constant's code
   * for everyone.
   */
  public final Underlying mUnderlyingValue;

  private AnnCommandID(int paramInt) {
    this.mUnderlyingValue = new Underlying(paramInt);
  }

  
  /**
   * Represents AnnCommandID values.
   * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID
   * 
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#FirstCommand 
     */
    public static final int FirstCommand = 25856;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Reserved 
     */
    public static final int Reserved = 26111;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#LastCommand 
     */
    public static final int LastCommand = 26112;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Selector 
     */
    public static final int Selector = 25856;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewRectangle 
     */
    public static final int NewRectangle = 25857;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewCircle 
     */
    public static final int NewCircle = 25858;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewArrow 
     */
    public static final int NewArrow = 25859;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewArc 
     */
    public static final int NewArc = 25860;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewPicture 
     */
    public static final int NewPicture = 25861;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewText 
     */
    public static final int NewText = 25862;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewBalloon 
     */
    public static final int NewBalloon = 25863;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#NewPolygon 
     */
    public static final int NewPolygon = 25864;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#FillColor 
     */
    public static final int FillColor = 25865;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#BorderColor 
     */
    public static final int BorderColor = 25866;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Cut 
     */
    public static final int Cut = 25867;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Copy 
     */
    public static final int Copy = 25868;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Paste 
     */
    public static final int Paste = 25869;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#BringToFront 
     */
    public static final int BringToFront = 25870;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#SendToBack 
     */
    public static final int SendToBack = 25871;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Group 
     */
    public static final int Group = 25872;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Ungroup 
     */
    public static final int Ungroup = 25873;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#FlipVertical 
     */
    public static final int FlipVertical = 25874;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#FlipHorizontal 
     */
    public static final int FlipHorizontal = 25875;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#RotateRight 
     */
    public static final int RotateRight = 25876;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#RotateLeft 
     */
    public static final int RotateLeft = 25877;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Attach 
     */
    public static final int Attach = 25878;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Detach 
     */
    public static final int Detach = 25879;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#AttachCenter 
     */
    public static final int AttachCenter = 25880;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#AttachElastic 
     */
    public static final int AttachElastic = 25881;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Lock 
     */
    public static final int Lock = 25882;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Delete 
     */
    public static final int Delete = 25883;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#Object 
     */
    public static final int Object = 25884;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#BorderWidth 
     */
    public static final int BorderWidth = 25885;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#BorderStyle 
     */
    public static final int BorderStyle = 25886;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#ChangeFont 
     */
    public static final int ChangeFont = 25887;
    /**
     * @see com.belnevo.pelvorix.desktop.internal.Annotation.AnnCommandID#LoadPicture 
     */
    public static final int LoadPicture = 25888;
    /**
     * Public and mutable; the increment and assign helpers write to it directly.
     */
    public int mValue;

    public Underlying()
    {
      // Zero matches no constant, so toId throws on a default-constructed value.
      this(0);
    }
    public Underlying(int paramInt) {
      this.mValue = paramInt;
    }
    public Underlying(AnnCommandID paramAnnCommandID) {
      // Copies the constant's code into this new instance instead of sharing the constant's
      // Underlying.
      assign(paramAnnCommandID.mUnderlyingValue);
    }
    
    @Override
    public Object copyFrom(Object paramObject) {
      super.copyFrom(paramObject);
      // The cast throws ClassCastException when the source is not an Underlying.
      this.mValue = ((Underlying)paramObject).mValue;
      return this;
    }

    public Underlying assign(Underlying paramUnderlying)
    {
      return (Underlying)copyFrom(paramUnderlying);
    }

    public Underlying copy()
    {
      // The cast relies on cloneValue returning an object of this class.
      return (Underlying)super.cloneValue();
    }

    public static Underlying assignValue(Underlying a, Underlying b) {
      // Mutates a, then returns a copy, so the result is the value after the assignment.
      a.mValue = b.mValue;
      return a.copy();
    }

    public static Underlying bitAnd(Underlying a, Underlying b) {
      return new Underlying(a.mValue & b.mValue);
    }

    public static Underlying bitOr(Underlying a, Underlying b) {
      return new Underlying(a.mValue | b.mValue);
    }

    /**
     * logicalAnd and logicalOr give the same bitwise results as bitAnd and bitOr, here and in the
     * Int32 overloads.
     */
    public static Underlying logicalAnd(Underlying a, Underlying b) {
      return new Underlying(a.mValue & b.mValue);
    }

    public static Underlying logicalOr(Underlying a, Underlying b) {
      return new Underlying(a.mValue | b.mValue);
    }

    public static Underlying bitXor(Underlying a, Underlying b) {
      return new Underlying(a.mValue ^ b.mValue);
    }

    public static Underlying add(Underlying a, Underlying b) {
      // Java int arithmetic wraps on overflow; for example Selector (25856) plus 1 gives 25857,
      // the code of NewRectangle.
      return new Underlying(a.mValue + b.mValue);
    }

    public static Underlying subtract(Underlying a, Underlying b) {
      return new Underlying(a.mValue - b.mValue);
    }

    public static Boolean isEqual(Underlying a, Underlying b) {
      return new Boolean(a.mValue == b.mValue);
    }

    public static Boolean notEquals(Underlying a, Underlying b) {
      return new Boolean(a.mValue != b.mValue);
    }

    public static Boolean lessOrEqual(Underlying a, Underlying b) {
      return new Boolean(a.mValue <= b.mValue);
    }

    public static Boolean greaterOrEqual(Underlying a, Underlying b) {
      return new Boolean(a.mValue >= b.mValue);
    }

    public static Boolean lessThan(Underlying a, Underlying b) {
      return new Boolean(a.mValue < b.mValue);
    }

    public static Boolean greaterThan(Underlying a, Underlying b) {
      return new Boolean(a.mValue > b.mValue);
    }

    public static Underlying postIncrement(Underlying a) {
      // Returns the old value while a is mutated; with a at 25856 the result is 25856 and a
      // becomes 25857.
      return new Underlying(a.mValue++);
    }

    public static Underlying preIncrement(Underlying a) {
      // Mutates a first, so the result holds the new value.
      return new Underlying(++a.mValue);
    }

    public static Underlying postDecrement(Underlying a) {
      return new Underlying(a.mValue--);
    }

    public static Underlying preDecrement(Underlying a) {
      return new Underlying(--a.mValue);
    }

    public static Underlying assignInt(Underlying a, Int32 b) {
      // Mutates a from the Int32 value and returns a copy of the updated value.
      a.mValue = b.mValue;
      return a.copy();
    }

    public static Underlying bitAnd(Underlying a, Int32 b) {
      return new Underlying(a.mValue & b.mValue);
    }

    public static Underlying bitOr(Underlying a, Int32 b) {
      return new Underlying(a.mValue | b.mValue);
    }

    public static Underlying logicalAnd(Underlying a, Int32 b) {
      return new Underlying(a.mValue & b.mValue);
    }

    public static Underlying logicalOr(Underlying a, Int32 b) {
      return new Underlying(a.mValue | b.mValue);
    }

    public static Underlying bitXor(Underlying a, Int32 b) {
      return new Underlying(a.mValue ^ b.mValue);
    }

    public static Underlying add(Underlying a, Int32 b) {
      return new Underlying(a.mValue + b.mValue);
    }

    public static Underlying subtract(Underlying a, Int32 b) {
      return new Underlying(a.mValue - b.mValue);
    }

    public static Boolean isEqual(Underlying a, Int32 b) {
      return new Boolean(a.mValue == b.mValue);
    }

    public static Boolean notEquals(Underlying a, Int32 b) {
      return new Boolean(a.mValue != b.mValue);
    }

    public static Boolean lessOrEqual(Underlying a, Int32 b) {
      return new Boolean(a.mValue <= b.mValue);
    }

    public static Boolean greaterOrEqual(Underlying a, Int32 b) {
      return new Boolean(a.mValue >= b.mValue);
    }

    public static Boolean lessThan(Underlying a, Int32 b) {
      return new Boolean(a.mValue < b.mValue);
    }

    public static Boolean greaterThan(Underlying a, Int32 b) {
      return new Boolean(a.mValue > b.mValue);
    }

    public static Int32 assignTo(Int32 a, Underlying b) {
      // The Int32 argument is mutated, and a duplicate of it is returned.
      a.mValue = b.mValue;
      return a.duplicate();
    }

    public static Int32 bitAnd(Int32 a, Underlying b) {
      // With the Int32 on the left, bitAnd and bitOr return an Int32, while the remaining
      // mixed-order helpers return an Underlying.
      return new Int32(a.mValue & b.mValue);
    }

    public static Int32 bitOr(Int32 a, Underlying b) {
      return new Int32(a.mValue | b.mValue);
    }

    public static Underlying logicalAnd(Int32 a, Underlying b) {
      return new Underlying(a.mValue & b.mValue);
    }

    public static Underlying logicalOr(Int32 a, Underlying b) {
      return new Underlying(a.mValue | b.mValue);
    }

    public static Underlying bitXor(Int32 a, Underlying b) {
      return new Underlying(a.mValue ^ b.mValue);
    }

    public static Underlying add(Int32 a, Underlying b) {
      return new Underlying(a.mValue + b.mValue);
    }

    public static Underlying subtract(Int32 a, Underlying b) {
      return new Underlying(a.mValue - b.mValue);
    }

    public static Boolean isEqual(Int32 a, Underlying b) {
      return new Boolean(a.mValue == b.mValue);
    }

    public static Boolean notEquals(Int32 a, Underlying b) {
      return new Boolean(a.mValue != b.mValue);
    }

    public static Boolean lessOrEqual(Int32 a, Underlying b) {
      return new Boolean(a.mValue <= b.mValue);
    }

    public static Boolean greaterOrEqual(Int32 a, Underlying b) {
      return new Boolean(a.mValue >= b.mValue);
    }

    public static Boolean lessThan(Int32 a, Underlying b) {
      return new Boolean(a.mValue < b.mValue);
    }

    public static Boolean greaterThan(Int32 a, Underlying b) {
      return new Boolean(a.mValue > b.mValue);
    }

    public static Underlying fromInt(Int32 a) {
      return new Underlying(a.mValue);
    }

    public static Int32 toInt(Underlying a) {
      return new Int32(a.mValue);
    }

    public Underlying bitNot() {
      // Flips all 32 bits, so the result can be negative; for example ~25856 is -25857.
      return new Underlying(~this.mValue);
    }

    public static Underlying bitNot(Underlying a) {
      return new Underlying(~a.mValue);
    }

    public boolean isFlagEnum() {
      // Reports a non-flag enum, even though fromSet and toSet combine codes bitwise.
      return false;
    }

    public static Underlying fromId(AnnCommandID a) {
      // Returns the constant's own instance, not a copy.
      return a.mUnderlyingValue;
    }

    public static Underlying fromSet(EnumSet<AnnCommandID> a) {
      int result = 0;
      for (AnnCommandID current : a) {
        // ORs the codes; {NewRectangle, NewCircle} gives 25857 | 25858 = 25859, which is
        // NewArrow's code, so a combined code need not name the set it came from. An empty set
        // gives 0.
        result |= current.mUnderlyingValue.mValue;
      }
      return new Underlying(result);
    }

    public static AnnCommandID toId(Underlying a) {
      // Linear search in declaration order; the first constant with a matching code wins.
      for (AnnCommandID current : AnnCommandID.values()) {
        if (current.mUnderlyingValue.mValue == a.mValue) {
          return current;
        }
      }
      // Any code without a matching constant, such as 0, ends here.
      throw new IllegalArgumentException();
    }

    public static EnumSet<AnnCommandID> toSet(Underlying a) {
      AnnCommandID[] b = AnnCommandID.values();
      // Enum constants sort by declaration order, so the greedy scan below tries FirstCommand
      // first.
      Arrays.sort(b);
      EnumSet<AnnCommandID> result = EnumSet.noneOf(AnnCommandID.class);
      int rest = a.mValue;
      for (AnnCommandID current : b) {
        // A constant is taken when all of its bits remain; with 25856 FirstCommand is taken and
        // rest drops to 0, after which no nonzero code can match, so Selector is not added and the
        // result is {FirstCommand}.
        if ((current.mUnderlyingValue.mValue & rest) == current.mUnderlyingValue.mValue) {
          // Subtracting clears exactly those bits, because all of them were present in rest.
          rest -= current.mUnderlyingValue.mValue;
          result.add(current);
        }
      }
      return result;
    }

    public Enum<?> toEnum() {
      return toId(this);
    }

    public EnumSet<?> toEnumSet() {
      return toSet(this);
    }

    protected Boolean equalsObject(Object a) {
      if (a == null) {
        return new Boolean(false);
      }
      // Requires the exact class, so a subclass instance never compares equal.
      if (!(a.getClass().equals(Underlying.class))) {
        return new Boolean(false);
      }
      return new Boolean(this.mValue == ((Underlying)a).mValue);
    }

    protected Int32 hashCodeValue() {
      // Equal codes give equal hashes, which keeps the hash consistent with equalsObject.
      return new Int32(Underlying.class.hashCode() + this.mValue);
    }

	  /**
	   * Returns the assembly of the Annotation module.
	   * @return The assembly of the Annotation module.
	   */
    public static Assembly GetAssembly()
    {
      // Each call builds a new assembly object.
      return new PelvoRix_WinForms_Annotation();
    }

    public com.belnevo.sfxnet.System.Enum asEnum()
    {
      // asEnum and asCopy both hand out independent copies, so callers cannot mutate this instance
      // through them.
      return copy();
    }

    public Copyable asCopy()
    {
      return copy();
    }
  }
}
