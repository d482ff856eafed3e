/*
 * Defines three trace destinations as bit flags, Console 1, Graphics 2 and All 3 (which is 1|2),
 * each backed by an Underlying object that holds the raw int. Underlying is the mutable integer
 * form. Its static helpers combine, compare and step it against another Underlying or a library
 * Int32. It converts to a single constant with getEnum or to an EnumSet with getEnumSet. Each
 * constant owns one Underlying, built in its constructor and handed out as is by mUnderlyingValue
 * and fromEnum. Most operators return a new Underlying, but the static assign overloads,
 * increments and decrements write into their argument.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics;

/**
*<summary>Diagnostic output trace types.</summary>
*/
public enum EngineOutputTraceType
{
  /**
  *<summary>Trace output to the console.</summary>
  */
  Console(0x1),
  /**
  *<summary>Trace output to a graphics object.</summary>
  */
  Graphics(0x2),
  /**
  *<summary>Trace output to the console and to a graphics object.</summary>
  */
  All(0x3),
  ;

  /**
   * One instance per constant, created once in the constructor. The field is final but the
   * object's mValue is public and writable, so changing it changes what this constant reports to
   * every later reader.
   */
  public final com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying mUnderlyingValue;

  /**
   * Wraps the flag value in a fresh Underlying, so no two constants share one object.
   */
  EngineOutputTraceType(int aValue)
  {
    this.mUnderlyingValue = new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue);
  }

  /**
   * Mutable int carrier for the flags. mValue is the only instance state this class adds, and
   * every operator below reads or writes it directly.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    /**
     * Defaults to 0, which matches no constant: getEnum throws on it and getEnumSet yields an
     * empty set.
     */
    public Underlying()
    {
      this(0);
    }

    /**
     * Accepts any int, including values no constant has, such as 0 or 4.
     */
    public Underlying(int aValue)
    {
      this.mValue = aValue;
    }

    /**
     * Takes the value through assign rather than keeping aType's own object, so this instance can
     * change without touching the constant.
     */
    public Underlying(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType aType)
    {
      assign(aType.mUnderlyingValue);
    }

    /**
     * Int mirrors of the constants' flags for code that works on raw values; All equals Console |
     * Graphics.
     */
    public static final int Console = (int)0x1; 

    public static final int Graphics = (int)0x2; 

    public static final int All = (int)0x3; 

    /**
     * Raw flag bits. They are public and mutable, so static helpers and callers change them
     * directly with no validation.
     */
    public int mValue;

    /**
     * Used by the typed assign and by the enum-based constructor; returns this so calls can be
     * chained.
     */
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object aValue)
    {
      super.assign(aValue);
      // The cast assumes aValue is an Underlying. Any other Object type throws ClassCastException
      // here, after super.assign has already run.
      this.mValue = ((com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying)aValue).mValue;
      return this;
    }

    /**
     * Typed overload that routes through assign(Object), so the base-class step also runs, and
     * returns this.
     */
    public com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying assign(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      return (com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying)assign((com.belnevo.sfxnet.System.Object)aValue);
    }

    /**
     * Copies through memberwiseClone. The static assign overloads that return Underlying,
     * asSystemEnum and toInternalValue all hand out values through this method.
     */
    public com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying copy()
    {
      return (com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying)(memberwiseClone());
    }

    /**
     * Writes aValue2's value into aValue1 in place and returns aValue1.copy() rather than aValue1.
     * Passing a constant's own Underlying as aValue1 changes that constant's value.
     */
    public static com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying assign(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      aValue1.mValue = aValue2.mValue;
      return aValue1.copy();
    }

    /**
     * Flag intersection: Console & All is 1 & 3 = 1, and Console & Graphics is 0, which maps to no
     * constant.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying bitwiseAnd(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue & aValue2.mValue);
    }

    /**
     * Flag union: Console | Graphics is 1 | 2 = 3, the same value as All.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying bitwiseOr(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue | aValue2.mValue);
    }

    /**
     * Computes the same bitwise & as bitwiseAnd; nothing is reduced to true or false.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying logicalAnd(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue & aValue2.mValue);
    }

    /**
     * Computes the same bitwise | as bitwiseOr.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying logicalOr(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue | aValue2.mValue);
    }

    /**
     * Toggles flags: All ^ Console is 3 ^ 1 = 2, the Graphics value.
     */
    public static   com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying exclusiveOr(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue ^ aValue2.mValue);
    }

    /**
     * Plain int addition with Java overflow wrap-around. Console + Graphics is 3, but Graphics +
     * Graphics is 4, which matches no constant.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying add(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue + aValue2.mValue);
    }

    /**
     * All - Console is 3 - 1 = 2, the Graphics value; Console - Graphics gives -1, which maps to
     * no constant.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying subtract(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue - aValue2.mValue);
    }

    /**
     * Compares the raw ints only, so two distinct Underlying objects with the same value are
     * equal.
     */
    public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue == aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue != aValue2.mValue);
    }

    /**
     * Ordering compares raw ints, so All (3) ranks above both single flags even though it only
     * combines them.
     */
    public static com.belnevo.sfxnet.System.Boolean lessThanOrEqual(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue <= aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThanOrEqual(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue >= aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue < aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue > aValue2.mValue);
    }

    /**
     * Increments aValue in place and returns a new Underlying with the old value: starting at 1,
     * aValue becomes 2 and the result is 1.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying postIncrement(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue.mValue++);
    }

    /**
     * Increments aValue in place and returns a new Underlying with the new value: starting at 1,
     * both become 2.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying preIncrement(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(++aValue.mValue);
    }

    /**
     * Decrements in place and returns the old value: from 0 the argument becomes -1 and the result
     * is 0.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying postDecrement(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue.mValue--);
    }

    /**
     * Decrements in place and returns the new value: from 3 both become 2.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying preDecrement(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(--aValue.mValue);
    }
    /**
     * Same in-place write as the Underlying overload, taking the raw value from a library Int32.
     */
    public static com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying assign(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      aValue1.mValue = aValue2.mValue;
      return aValue1.copy();
    }

    /**
     * The Int32-right overloads below mirror the Underlying ones, reading aValue2.mValue as the
     * second operand; each returns a new Underlying or Boolean.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying bitwiseAnd(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue & aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying bitwiseOr(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue | aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying logicalAnd(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue & aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying logicalOr(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue | aValue2.mValue);
    }

    public static   com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying exclusiveOr(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue ^ aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying add(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue + aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying subtract(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue - aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue == aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue != aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThanOrEqual(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue <= aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThanOrEqual(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue >= aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue < aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue1, com.belnevo.sfxnet.System.Int32 aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue > aValue2.mValue);
    }
    /**
     * With the Int32 on the left, assign writes into that Int32 and returns copyInt() of it.
     */
    public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      aValue1.mValue = aValue2.mValue;
      return aValue1.copyInt();
    }

    /**
     * Unlike the other Int32-left operators, bitwiseAnd and bitwiseOr return an Int32 rather than
     * an Underlying.
     */
    public static  com.belnevo.sfxnet.System.Int32 bitwiseAnd(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Int32(aValue1.mValue & aValue2.mValue);
    }

    public static  com.belnevo.sfxnet.System.Int32 bitwiseOr(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Int32(aValue1.mValue | aValue2.mValue);
    }

    /**
     * These Int32-left operators return an Underlying, so their result can go straight to getEnum
     * or getEnumSet.
     */
    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying logicalAnd(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue & aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying logicalOr(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue | aValue2.mValue);
    }

    public static   com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying exclusiveOr(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue ^ aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying add(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue + aValue2.mValue);
    }

    public static  com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying subtract(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue1.mValue - aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue == aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue != aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThanOrEqual(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue <= aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThanOrEqual(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue >= aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean lessThan(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue < aValue2.mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean greaterThan(com.belnevo.sfxnet.System.Int32 aValue1, com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue2)
    {
      return new com.belnevo.sfxnet.System.Boolean(aValue1.mValue > aValue2.mValue);
    }
    /**
     * Wraps the Int32's value with no range check; any int is accepted.
     */
    public static com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying fromInt32(com.belnevo.sfxnet.System.Int32 aValue)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(aValue.mValue);
    }

    public static com.belnevo.sfxnet.System.Int32 toInt32(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      return new com.belnevo.sfxnet.System.Int32(aValue.mValue);
    }
    /**
     * Flips all 32 bits, so Console (1) becomes -2. That matches no constant, and getEnumSet on it
     * yields {Graphics}, because only bit 2 of Graphics is fully present.
     */
    public com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying bitwiseNot()
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(~this.mValue);
    }

    /**
     * Static form of bitwiseNot with the same result.
     */
    public static com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying complement(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(~aValue.mValue);
    }

    /**
     * Returns true without looking at mValue.
     */
    public boolean isDefined()
    {
      return true;
    }

    /**
     * Returns the constant's own shared instance, not a copy, so in-place operators applied to the
     * result change that constant.
     */
    public static com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying fromEnum(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType aValue)
    {
      return aValue.mUnderlyingValue;
    }

    /**
     * ORs the flags of every member: an empty set gives 0, and {Console, Graphics} and {All} both
     * give 3.
     */
    public static com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying fromEnumSet(java.util.EnumSet<EngineOutputTraceType> aValue)
    {
      int lResultValue = 0;
      for (EngineOutputTraceType lValue : aValue)
      {
        lResultValue |= lValue.mUnderlyingValue.mValue;
      }
      return new com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying(lResultValue);
    }
    /**
     * Linear search for a constant whose value equals aValue exactly. 3 returns All, while 0, 4 or
     * any other unmatched value throws IllegalArgumentException.
     */
    public static com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType getEnum(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      for (com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType x: com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.values())
      {
        if (x.mUnderlyingValue.mValue == aValue.mValue)
        {
          return x;
        }
      }

      throw new IllegalArgumentException();
    }
    /**
     * Splits a value into constants by walking them in order and taking each one whose bits are
     * all still in the remainder, then removing those bits.
     */
    public static java.util.EnumSet<EngineOutputTraceType> getEnumSet(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying aValue)
    {
      EngineOutputTraceType[] lValues = com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.values();
      // Sorting enum constants orders them by ordinal: Console, Graphics, All. This order decides
      // which constants absorb the bits.
      java.util.Arrays.sort(lValues);
      java.util.EnumSet<EngineOutputTraceType> lResult = java.util.EnumSet.<EngineOutputTraceType>noneOf(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.class);
      int lRemainig = aValue.mValue;
      for (com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType lValue : lValues)
      {
        // Trace for 3: Console takes bit 1, leaving 2; Graphics takes 2, leaving 0; All no longer
        // fits, so the result is {Console, Graphics}, never {All}. Bits that no constant covers,
        // such as 4, are left over and dropped.
        if ((lValue.mUnderlyingValue.mValue & lRemainig) == lValue.mUnderlyingValue.mValue)
        {
          lRemainig -= lValue.mUnderlyingValue.mValue;
          lResult.add(lValue);
        }
      }
      return lResult;
    }

    /**
     * toEnum throws IllegalArgumentException for any value without an exact constant, while
     * toEnumSet does not throw and may return an empty set.
     */
    public Enum<?> toEnum() { return com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying.getEnum(this); }

    public java.util.EnumSet<?> toEnumSet() { return com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying.getEnumSet(this); }

		/**
		 * Equal only to an object whose runtime class is exactly Underlying with the same value.
		 * Null, subclasses and Int32 values holding the same number all compare unequal.
		 */
		protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object aValue)
		{
			if (aValue == null)
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			if (!aValue.getClass().equals(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying.class))
			{
				return new com.belnevo.sfxnet.System.Boolean(false);
			}

			return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying)aValue).mValue);
		}

		/**
		 * Class hash plus the value, so values that are equal under valueEquals produce equal
		 * hashes.
		 */
		protected com.belnevo.sfxnet.System.Int32 hashValue()
		{
			return new com.belnevo.sfxnet.System.Int32(com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Diagnostics.EngineOutputTraceType.Underlying.class.hashCode() + this.mValue);
		}

    /**
     * Builds a new assembly object on each call.
     */
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
      return new com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge();
    }

    /**
     * Both conversions return copy() rather than this.
     */
    public com.belnevo.sfxnet.System.Enum asSystemEnum()
    {
      return this.copy();
    }

    public com.belnevo.sfxnet.internal.Convertible toInternalValue()
    {
      return this.copy();
    }
  }
}
