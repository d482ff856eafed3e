/*
 * Defines bit flags that say which parts of a chart to repaint or recalculate, plus a mutable int
 * holder for combining them. Each constant builds one Underlying holding its value. Underlying
 * repeats the values as int constants and offers static operators that build Underlying, Int32 or
 * Boolean results from their operands. fromSet and toFlagSet convert between an EnumSet of
 * constants and a combined int, and toFlag maps an int back to one constant. Most operators return
 * new objects; assign, set and the increment and decrement operators change their operand.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Single-bit values are plain flags. Margins (0xf) is the four margin bits, CommandsAll (0xf0000)
 * is the four Commands bits, and InvalidateAll (0x100020) is ApplyToAll plus Invalidate.
 * RecalcLayoutFull is the RecalcLayout bit plus bit 0x4000000, which no constant names on its own.
 */
public enum RepaintFlags
{
	None(0x0),
	LeftMargin(0x1),
	TopMargin(0x2),
	RightMargin(0x4),
	BottomMargin(0x8),
	Margins(0xf),
	SizeChanged(0x10),
	Invalidate(0x20),
	Update3D(0x40),
	ReorderSeries(0x80),
	DataGrid(0x100),
	LegendBox(0x200),
	ToolBar(0x400),
	MenuBar(0x800),
	RecalcLayout(0x1000),
	InvalidateFrame(0x2000),
	DataBind(0x4000),
	GalleryCheck(0x8000),
	CommandsOther(0x10000),
	CommandsGallery(0x20000),
	Commands3D(0x40000),
	CommandsAxis(0x80000),
	CommandsAll(0xf0000),
	ApplyToAll(0x100000),
	RecalcScale(0x200000),
	NoDirty(0x400000),
	ReloadDesignTimeData(0x800000),
	RefreshSpecialObjects(0x1000000),
	AttributesChanged(0x2000000),
	RecalcLayoutFull(0x4001000),
	InvalidateAll(0x100020);


	/**
	 * Holds this constant's value; the constructor creates it once for each constant.
	 */
	public final Underlying mUnderlyingValue;

	private RepaintFlags(int pValue)
	{
		this.mUnderlyingValue = new Underlying(pValue);
	}


	/**
	 * Mutable holder for a combined flag value. mValue is public, so anyone holding a reference
	 * can change it. The int constants match the enum values one for one.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
	  public static final int None=0x0;
	  public static final int LeftMargin=0x1;
	  public static final int TopMargin=0x2;
	  public static final int RightMargin=0x4;
	  public static final int BottomMargin=0x8;
	  public static final int Margins=0xf;
	  public static final int SizeChanged=0x10;
	  public static final int Invalidate=0x20;
	  public static final int Update3D=0x40;
	  public static final int ReorderSeries=0x80;
	  public static final int DataGrid=0x100;
	  public static final int LegendBox=0x200;
	  public static final int ToolBar=0x400;
	  public static final int MenuBar=0x800;
	  public static final int RecalcLayout=0x1000;
	  public static final int InvalidateFrame=0x2000;
	  public static final int DataBind=0x4000;
	  public static final int GalleryCheck=0x8000;
	  public static final int CommandsOther=0x10000;
	  public static final int CommandsGallery=0x20000;
	  public static final int Commands3D=0x40000;
	  public static final int CommandsAxis=0x80000;
	  public static final int CommandsAll=0xf0000;
	  public static final int ApplyToAll=0x100000;
	  public static final int RecalcScale=0x200000;
	  public static final int NoDirty=0x400000;
	  public static final int ReloadDesignTimeData=0x800000;
	  public static final int RefreshSpecialObjects=0x1000000;
	  public static final int AttributesChanged=0x2000000;
	  public static final int RecalcLayoutFull=0x4001000;
	  public static final int InvalidateAll=0x100020;

	  public int mValue;

	  public Underlying(int pValue) {
	    this.mValue=pValue;
	  }

	  /**
	   * Starts at 0, the value of None.
	   */
	  public Underlying() {
	    this(0);
	  }

	  /**
	   * Copies the constant's value into this new holder through copyFrom, so later writes to this
	   * object leave the constant unchanged.
	   */
	  public Underlying(RepaintFlags pSource) {
	    this.copyFrom(pSource.mUnderlyingValue);
	  }

	  @Override
	  public Object assignFrom(Object pValue) {
	    super.assignFrom(pValue);
	    Underlying vValue=(Underlying)pValue;
	    this.mValue=vValue.mValue;
	    return this;
	  }

	  public Underlying copyFrom(Underlying pValue) {
	    return (Underlying)this.assignFrom(pValue);
	  }

	  public Underlying copy() {
	    return (Underlying)this.memberwiseClone();
	  }

	  public Underlying toFlags() { return copy(); }

	  public Underlying toUpdateFlags() { return copy(); }

	/**
	 * Writes pB's value into pA and returns pA.copy() rather than pA itself.
	 */
	public static Underlying assign(Underlying pA, Underlying pB)
	{
		pA.mValue = pB.mValue;
		return pA.copy();
	}

	/**
	 * and and intersect compute the same bitwise AND, and or and union compute the same OR. For
	 * example, and of Margins with 0x12 gives 0x2.
	 */
	public static Underlying and(Underlying pA, Underlying pB)
	{
		return new Underlying(pA.mValue & pB.mValue);
	}

	public static Underlying or(Underlying pA, Underlying pB)
	{
		return new Underlying(pA.mValue | pB.mValue);
	}

	public static Underlying intersect(Underlying pA, Underlying pB)
	{
		return new Underlying(pA.mValue & pB.mValue);
	}

	public static Underlying union(Underlying pA, Underlying pB)
	{
		return new Underlying(pA.mValue | pB.mValue);
	}

	public static Underlying xor(Underlying pA, Underlying pB)
	{
		return new Underlying(pA.mValue ^ pB.mValue);
	}

	/**
	 * plus adds rather than ORs, so shared bits carry. LeftMargin plus LeftMargin is 0x2, which is
	 * TopMargin, while or would give 0x1. minus only clears a bit that is set: None minus
	 * LeftMargin is -1.
	 */
	public static Underlying plus(Underlying pA, Underlying pB)
	{
		return new Underlying(pA.mValue + pB.mValue);
	}

	public static Underlying minus(Underlying pA, Underlying pB)
	{
		return new Underlying(pA.mValue - pB.mValue);
	}

	public static Boolean equalTo(Underlying pA, Underlying pB)
	{
		return new Boolean(pA.mValue == pB.mValue);
	}

	public static Boolean notEqualTo(Underlying pA, Underlying pB)
	{
		return new Boolean(pA.mValue != pB.mValue);
	}

	/**
	 * These are signed int comparisons, so a complemented value such as -1 counts as less than
	 * every flag.
	 */
	public static Boolean lessOrEqual(Underlying pA, Underlying pB)
	{
		return new Boolean(pA.mValue <= pB.mValue);
	}

	public static Boolean greaterOrEqual(Underlying pA, Underlying pB)
	{
		return new Boolean(pA.mValue >= pB.mValue);
	}

	public static Boolean lessThan(Underlying pA, Underlying pB)
	{
		return new Boolean(pA.mValue < pB.mValue);
	}

	public static Boolean greaterThan(Underlying pA, Underlying pB)
	{
		return new Boolean(pA.mValue > pB.mValue);
	}

	/**
	 * Changes the operand and returns a new holder with the value from before the change. For 0x1
	 * it returns 0x1 and leaves 0x2 in the operand; preIncrement would return 0x2.
	 */
	public static Underlying postIncrement(Underlying pOperand)
	{
		return new Underlying(pOperand.mValue++);
	}

	public static Underlying preIncrement(Underlying pOperand)
	{
		return new Underlying(++pOperand.mValue);
	}

	public static Underlying postDecrement(Underlying pOperand)
	{
		return new Underlying(pOperand.mValue--);
	}

	public static Underlying preDecrement(Underlying pOperand)
	{
		return new Underlying(--pOperand.mValue);
	}

	public static Underlying assign(Underlying pA, Int32 pB)
	{
		pA.mValue = pB.mValue;
		return pA.copy();
	}

	public static Underlying and(Underlying pA, Int32 pB)
	{
		return new Underlying(pA.mValue & pB.mValue);
	}

	public static Underlying or(Underlying pA, Int32 pB)
	{
		return new Underlying(pA.mValue | pB.mValue);
	}

	public static Underlying intersect(Underlying pA, Int32 pB)
	{
		return new Underlying(pA.mValue & pB.mValue);
	}

	public static Underlying union(Underlying pA, Int32 pB)
	{
		return new Underlying(pA.mValue | pB.mValue);
	}

	public static Underlying xor(Underlying pA, Int32 pB)
	{
		return new Underlying(pA.mValue ^ pB.mValue);
	}

	public static Underlying plus(Underlying pA, Int32 pB)
	{
		return new Underlying(pA.mValue + pB.mValue);
	}

	public static Underlying minus(Underlying pA, Int32 pB)
	{
		return new Underlying(pA.mValue - pB.mValue);
	}

	public static Boolean equalTo(Underlying pA, Int32 pB)
	{
		return new Boolean(pA.mValue == pB.mValue);
	}

	public static Boolean notEqualTo(Underlying pA, Int32 pB)
	{
		return new Boolean(pA.mValue != pB.mValue);
	}

	public static Boolean lessOrEqual(Underlying pA, Int32 pB)
	{
		return new Boolean(pA.mValue <= pB.mValue);
	}

	public static Boolean greaterOrEqual(Underlying pA, Int32 pB)
	{
		return new Boolean(pA.mValue >= pB.mValue);
	}

	public static Boolean lessThan(Underlying pA, Int32 pB)
	{
		return new Boolean(pA.mValue < pB.mValue);
	}

	public static Boolean greaterThan(Underlying pA, Int32 pB)
	{
		return new Boolean(pA.mValue > pB.mValue);
	}

	/**
	 * Writes into the Int32 operand and returns its copyValue().
	 */
	public static Int32 assign(Int32 pA, Underlying pB)
	{
		pA.mValue = pB.mValue;
		return pA.copyValue();
	}

	/**
	 * With the Int32 first, and and or return an Int32, while intersect, union and the others
	 * return an Underlying.
	 */
	public static Int32 and(Int32 pA, Underlying pB)
	{
		return new Int32(pA.mValue & pB.mValue);
	}

	public static Int32 or(Int32 pA, Underlying pB)
	{
		return new Int32(pA.mValue | pB.mValue);
	}

	public static Underlying intersect(Int32 pA, Underlying pB)
	{
		return new Underlying(pA.mValue & pB.mValue);
	}

	public static Underlying union(Int32 pA, Underlying pB)
	{
		return new Underlying(pA.mValue | pB.mValue);
	}

	public static Underlying xor(Int32 pA, Underlying pB)
	{
		return new Underlying(pA.mValue ^ pB.mValue);
	}

	public static Underlying plus(Int32 pA, Underlying pB)
	{
		return new Underlying(pA.mValue + pB.mValue);
	}

	public static Underlying minus(Int32 pA, Underlying pB)
	{
		return new Underlying(pA.mValue - pB.mValue);
	}

	public static Boolean equalTo(Int32 pA, Underlying pB)
	{
		return new Boolean(pA.mValue == pB.mValue);
	}

	public static Boolean notEqualTo(Int32 pA, Underlying pB)
	{
		return new Boolean(pA.mValue != pB.mValue);
	}

	public static Boolean lessOrEqual(Int32 pA, Underlying pB)
	{
		return new Boolean(pA.mValue <= pB.mValue);
	}

	public static Boolean greaterOrEqual(Int32 pA, Underlying pB)
	{
		return new Boolean(pA.mValue >= pB.mValue);
	}

	public static Boolean lessThan(Int32 pA, Underlying pB)
	{
		return new Boolean(pA.mValue < pB.mValue);
	}

	public static Boolean greaterThan(Int32 pA, Underlying pB)
	{
		return new Boolean(pA.mValue > pB.mValue);
	}

	public static Underlying of(Int32 pOriginal)
	{
		return new Underlying(pOriginal.mValue);
	}

	public static Int32 toInt(Underlying pOriginal)
	{
		return new Int32(pOriginal.mValue);
	}

	  /**
	   * Flips every bit: None becomes -1 and Margins becomes 0xfffffff0.
	   */
	  public Underlying complement() {
	    return new Underlying(~this.mValue);
	  }

	  public static Underlying complement(Underlying pA) {
	    return new Underlying(~pA.mValue);
	  }

	  public boolean hasValue() {
	    return true;
	  }


	  /**
	   * Returns the constant's own holder, not a copy, so writing its mValue changes that
	   * constant's value for every later use.
	   */
	  public static Underlying fromFlag(RepaintFlags pValue) {
	    return pValue.mUnderlyingValue;
	  }

	  /**
	   * ORs the values of the constants in the set. An empty set gives 0, and a composite such as
	   * Margins sets the same bits as its parts, so overlapping members do no harm.
	   */
	  public static Underlying fromSet(EnumSet<RepaintFlags> pFlags) {
	    int vValue=0;
	    for (RepaintFlags vCurrent : pFlags) {
	      vValue|=vCurrent.mUnderlyingValue.mValue;
	    }
	    return new Underlying(vValue);
	  }

	  /**
	   * Looks for a constant whose value equals the whole value. 0xf returns Margins, but a mix
	   * with no constant of its own, such as 0x3, throws IllegalArgumentException.
	   */
	  public static RepaintFlags toFlag(Underlying pValue) {
	    for(RepaintFlags vCurrent:RepaintFlags.values()) {
	      if (vCurrent.mUnderlyingValue.mValue==pValue.mValue) {
	        return vCurrent;
	      }
	    }
	    throw new IllegalArgumentException();
	  }

	  /**
	   * Walks the constants in declaration order, adds each one whose bits are all still left, and
	   * removes its bits from the rest. None has no bits, so it is always added. Single bits come
	   * before the composites that contain them, so 0xf yields None and the four margin flags but
	   * not Margins. Bits that nothing covers are dropped: 0x4001000 yields None and RecalcLayout,
	   * and fromSet of that result gives 0x1000.
	   */
	  public static EnumSet<RepaintFlags> toFlagSet(Underlying pValue) {
	    RepaintFlags[] vFlags=RepaintFlags.values();
	    // Enums sort by declaration order, which is the order the walk below relies on.
	    Arrays.sort(vFlags);
	    EnumSet<RepaintFlags> vResult=EnumSet.noneOf(RepaintFlags.class);
	    int vRemainingValue=pValue.mValue;
	    for (RepaintFlags vCurrent : vFlags) {
	      if((vCurrent.mUnderlyingValue.mValue & vRemainingValue) == vCurrent.mUnderlyingValue.mValue) {
	        vRemainingValue-=vCurrent.mUnderlyingValue.mValue;
	        vResult.add(vCurrent);
	      }
	    }
	    return vResult;
	  }

	  /**
	   * Throws like toFlag when the value is not exactly one constant's value.
	   */
	  public Enum<?> toEnum() {
	    return toFlag(this);
	  }

	  public EnumSet<?> toEnumSet() {
	    return toFlagSet(this);
	  }


	  /**
	   * Equal only to an object whose class is exactly Underlying with the same value; null and
	   * subclasses give false.
	   */
	  protected Boolean equalsValue(Object pA) {
	    if (pA==null) {
	      return new Boolean(false);
	    }
	    if (!pA.getClass().equals(Underlying.class)) {
	      return new Boolean(false);
	    }
	    return new Boolean(this.mValue==((Underlying)pA).mValue);
	  }

	  /**
	   * The sum may overflow and wrap, but equal values still give equal hashes.
	   */
	  protected Int32 hashCodeValue() {
	    return new Int32(mValue+Underlying.class.hashCode());
	  }

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms_Base();
		}

		public com.belnevo.sfxnet.System.Enum toNetEnum() {
			return copy();
		}

		public CloneableBase toCloneable() {
			return copy();
		}
	  /**
	   * The members from here to the end repeat operators above under other names. set changes
	   * this holder and returns it, unlike assign, which returns a copy. getValue, toUnderlying
	   * and toValue each return a new holder with the same value.
	   */
	  public static Underlying bitAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
	  public static Underlying bitOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	  public static Underlying bitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	  public static Underlying combine(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	  public static Boolean equal(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
	  public static Underlying fromInt32(Int32 a) { return new Underlying(a.mValue); }
	  public static Boolean isEqual(Underlying a, Underlying b) { return new Boolean(a.mValue == b.mValue); }
	  public static Boolean isNotEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
	  public static Underlying mask(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
	  public static Underlying not(Underlying a) { return new Underlying(~a.mValue); }
	  public static Boolean notEqual(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
	  public static Boolean notEquals(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
	  public static Underlying opBitwiseAnd(Underlying a, Underlying b) { return new Underlying(a.mValue & b.mValue); }
	  public static Underlying opBitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	  public static Boolean opInequality(Underlying a, Underlying b) { return new Boolean(a.mValue != b.mValue); }
	  public static Underlying opOnesComplement(Underlying a) { return new Underlying(~a.mValue); }
	  public static Underlying op_BitwiseOr(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	  public static Underlying orMask(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	  public Underlying set(Underlying a) { mValue = a.mValue; return this; }
	  public static Underlying bitwiseOrAlt(Underlying a, Underlying b) { return new Underlying(a.mValue | b.mValue); }
	  public Underlying getValue() { return new Underlying(mValue); }
	  public Underlying toUnderlying() { return new Underlying(mValue); }
	  public Underlying toValue() { return new Underlying(mValue); }
	}
}
