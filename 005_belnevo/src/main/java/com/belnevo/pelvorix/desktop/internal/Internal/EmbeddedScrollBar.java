/*
 * Lays out, paints and drives a scroll bar that is drawn straight onto a host's render surface,
 * turning presses, drags and releases into a scroll position clamped between 0 and a maximum. The
 * host calls updateLayout with the track length, a visible-to-content scale, the maximum and the
 * flags. It then calls paint with the bar's bounds; this stores the track and computes the thumb
 * rectangle that later hit tests read. A press on the thumb starts a drag that maps pixel distance
 * to position, while a press on an arrow or the track beside it starts a timer that repeats single
 * or page steps. Changes reach the owner through attachScrollBar, either at once or, with
 * DelayMove, once when the drag ends; the Flags and ArrowDirection wrappers supply the int-backed
 * bit tests used throughout.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.ScrollBarListener;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Timer;
import com.belnevo.sfxnet.internal.Debug;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Keeps the geometry, the position range and the drag state in mutable wrapper fields, and has
 * custom serialization and copy logic that must list every field, in the same order, whenever one
 * is added.
 */
public final class EmbeddedScrollBar extends com.belnevo.sfxnet.System.Object implements Renderable, Serializable
{
  /**
   * Bar rectangle copied in by paint; createArrows, the thumb layout and every hit test measure
   * from it, so it is empty until the first paint.
   */
  private Bounds trackBounds = new Bounds ();
  
  /**
   * Thumb rectangle computed by paintScrollBar from the position; hitTestArrow, the arrow hit
   * areas and the repeat timer all read this last painted value.
   */
  private Bounds thumbBounds = new Bounds ();
  
  /**
   * Thumb size along the track, set by updateLayout as scale times the track extent and raised to
   * at least arrowSize when painted.
   */
  private Int32 thumbLength = new Int32 (0);
  
  /**
   * Upper bound of scrollPosition; it also serves as the divisor in the thumb layout, so paint
   * draws nothing unless it is above 0.
   */
  private Int32 maximum = new Int32 (0);
  
  // Scroll amount applied when the track beside an arrow is pressed.
  private Int32 pageStep = new Int32 (0);
  
  /**
   * Current position; the arrow and drag paths keep it within 0..maximum, and updateLayout only
   * pulls it down when the maximum shrinks.
   */
  private Int32 scrollPosition = new Int32 (0);

  private static final long serialVersionUID = 1663050730L;

  /**
   * Returns the live field, so a caller holding it sees later in-place changes; scrollToArrow,
   * however, swaps in a new object.
   */
  public Int32 getScrollPosition ()
  {
    return this.scrollPosition;
  }

  /**
   * Copies the value into the existing field without clamping to 0..maximum and without notifying
   * the owner.
   */
  public void setScrollPosition (final Int32 value)
  {
    this.scrollPosition.assign(value);
  }
  
  public Int32 getMaximum ()
  {
    return this.maximum;
  }
  
  /**
   * Current Flags bits; updateLayout overwrites all of them, and setVisible changes only the
   * Hidden bit.
   */
  private Flags.Underlying flags = new Flags.Underlying ();
  
  /**
   * Ratio of visible to total content from updateLayout; the content length is the track length
   * divided by this value, and the thumb length is this value times the track extent.
   */
  private com.belnevo.sfxnet.System.Double scale = new com.belnevo.sfxnet.System.Double (0.0);
  
  /**
   * Bit flags that change the bar's layout and behaviour; every constant except None is one
   * distinct power of two, so they can be combined with bitwiseOr.
   */
  public enum Flags
  {
    /**
     * No flags are set.
     */
    None (0),

    /**
     * Horizontal scroll bar.
     */
    Horz (1),

    /**
     * Draw a filled rectangle enclosing the scrollbar track.
     */
    DrawBox (2),

    /**
     * Vertical scroll position increases from top to bottom.
     */
    Top2Bottom (4),

    /**
     * Set when the bar is hidden; isVisible reads it, and while it is set paint draws nothing and
     * tryPress ignores presses.
     */
    Hidden (8),

    /**
     * Notify the owner only when the drag ends.
     */
    DelayMove (16);

    /**
     * Each constant's value object is shared by everyone who reads it, so code that needs to
     * change a value must take a copy first.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Wraps the int in an Underlying when the constant is created.
     */
    Flags (int value)
    {
      mUnderlyingValue = new Underlying (value);
    }

    /**
     * Mutable int holder standing in for a combined Flags value; its static helpers mirror integer
     * operators and always return new objects, except for the set and increment/decrement forms,
     * which change their first argument.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      /**
       * Compile-time copies of the constant values, usable as case labels and in plain int
       * arithmetic.
       */
      public static final int None = 0;
      public static final int Horz = 1;
      public static final int DrawBox = 2;
      public static final int Top2Bottom = 4;
      public static final int Hidden = 8;
      public static final int DelayMove = 16;
      /**
       * The raw bit pattern; it is public and mutable, so any holder of a reference can change it.
       */
      public int mValue;

      /**
       * Defaults to 0, which equals None.
       */
      public Underlying ()
      {
        this (0);
      }

      public Underlying (int mValue)
      {
        this.mValue = mValue;
      }

      /**
       * Copies the constant's value instead of aliasing it, so changing this object leaves the
       * constant alone.
       */
      public Underlying (Flags flags)
      {
        assign(flags.mUnderlyingValue);
      }

      /**
       * Casts the argument, so passing any other type throws ClassCastException; the base part is
       * copied first, then the int.
       */
      @Override
      public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object object)
      {
        super.copyFrom(object);
        mValue = ((Underlying) object).mValue;
        return this;
      }

      /**
       * Copies in place and returns this same object, which is how fields such as flags keep their
       * identity across setFlags.
       */
      public Underlying assign (Underlying underlying)
      {
        return (Underlying) copyFrom(underlying);
      }

      /**
       * Returns a separate object with the same value, made through the base class's member-wise
       * clone.
       */
      public Underlying copy ()
      {
        return (Underlying) memberwiseClone ();
      }

      /**
       * Overwrites the first argument's value and returns a copy of it, so the caller gets a
       * snapshot while the target stays mutable.
       */
      public static Underlying set (Underlying underlying, Underlying underlying1)
      {
        underlying.mValue = underlying1.mValue;
        return underlying.copy ();
      }

      /**
       * and and bitwiseAnd compute the same mask; for example 5 & 4 gives 4, and neither input
       * changes.
       */
      public static Underlying and (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue & underlying1.mValue);
      }

      /**
       * Combines bits into a new object; 1 | 8 gives 9, meaning Horz and Hidden.
       */
      public static Underlying or (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue | underlying1.mValue);
      }

      public static Underlying bitwiseAnd (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue & underlying1.mValue);
      }

      public static Underlying bitwiseOr (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue | underlying1.mValue);
      }

      /**
       * Toggles the bits present in the second value; 9 ^ 8 gives 1.
       */
      public static Underlying xor (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue ^ underlying1.mValue);
      }

      /**
       * Plain int arithmetic, so results wrap on overflow like Java int and can produce patterns
       * that match no constant.
       */
      public static Underlying add (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue + underlying1.mValue);
      }

      public static Underlying subtract (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue - underlying1.mValue);
      }

      /**
       * Comparisons return the library's Boolean wrapper; callers read its mValue to branch.
       */
      public static com.belnevo.sfxnet.System.Boolean equal (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue == underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqual (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue != underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqual (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue <= underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqual (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue >= underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessThan (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue < underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterThan (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue > underlying1.mValue);
      }

      /**
       * Returns a new object holding the old value and increments the argument itself, matching
       * the postfix operator.
       */
      public static Underlying postIncrement (Underlying underlying)
      {
        return new Underlying (underlying.mValue++);
      }

      /**
       * Increments the argument first and returns a new object holding the new value.
       */
      public static Underlying preIncrement (Underlying underlying)
      {
        return new Underlying (++underlying.mValue);
      }

      public static Underlying postDecrement (Underlying underlying)
      {
        return new Underlying (underlying.mValue--);
      }

      public static Underlying preDecrement (Underlying underlying)
      {
        return new Underlying (--underlying.mValue);
      }

      /**
       * Same as the two-Underlying set, but takes the value from an Int32.
       */
      public static Underlying set (Underlying underlying, Int32 value)
      {
        underlying.mValue = value.mValue;
        return underlying.copy ();
      }

      /**
       * Overloads taking an Int32 operand compute the same results as the Underlying versions.
       */
      public static Underlying and (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue & value.mValue);
      }

      public static Underlying or (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue | value.mValue);
      }

      public static Underlying bitwiseAnd (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue & value.mValue);
      }

      public static Underlying bitwiseOr (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue | value.mValue);
      }

      public static Underlying xor (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue ^ value.mValue);
      }

      public static Underlying add (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue + value.mValue);
      }

      public static Underlying subtract (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue - value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equal (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue == value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqual (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue != value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqual (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue <= value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqual (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue >= value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessThan (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue < value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterThan (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue > value.mValue);
      }

      /**
       * Writes the flag value into the Int32 argument and returns a copy of that Int32.
       */
      public static Int32 set (Int32 value, Underlying underlying)
      {
        value.mValue = underlying.mValue;
        return value.copy ();
      }

      /**
       * With an Int32 first, and and or return an Int32, whereas bitwiseAnd and bitwiseOr below
       * return an Underlying.
       */
      public static Int32 and (Int32 value, Underlying underlying)
      {
        return new Int32 (value.mValue & underlying.mValue);
      }

      public static Int32 or (Int32 value, Underlying underlying)
      {
        return new Int32 (value.mValue | underlying.mValue);
      }

      public static Underlying bitwiseAnd (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue & underlying.mValue);
      }

      public static Underlying bitwiseOr (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue | underlying.mValue);
      }

      public static Underlying xor (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue ^ underlying.mValue);
      }

      public static Underlying add (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue + underlying.mValue);
      }

      public static Underlying subtract (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue - underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equal (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue == underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqual (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue != underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqual (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue <= underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqual (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue >= underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessThan (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue < underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterThan (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue > underlying.mValue);
      }

      /**
       * Wraps the raw int without checking that it forms a valid flag combination.
       */
      public static Underlying fromInt32 (Int32 value)
      {
        return new Underlying (value.mValue);
      }

      public static Int32 toInt32 (Underlying underlying)
      {
        return new Int32 (underlying.mValue);
      }

      /**
       * Inverts every bit; ~8 gives -9, a mask with every bit set except Hidden, which setVisible
       * uses to clear that one bit.
       */
      public Underlying complement ()
      {
        return new Underlying (~mValue);
      }

      public static Underlying complement (Underlying underlying)
      {
        return new Underlying (~underlying.mValue);
      }

      /**
       * Marks this wrapper as a bit-flag type; ArrowDirection's wrapper returns false.
       */
      public boolean isFlags ()
      {
        return true;
      }

      /**
       * Returns the constant's own shared object, not a copy, so callers must not change it.
       */
      public static Underlying fromEnum (Flags flags)
      {
        return flags.mUnderlyingValue;
      }

      /**
       * ORs the members' bits together; an empty set yields 0, and {Horz, Top2Bottom} yields 5.
       */
      public static Underlying fromEnumSet (EnumSet<Flags> set)
      {
        int value = 0;
        for (Flags flags : set)
        {
          value |= flags.mUnderlyingValue.mValue;
        }
        return new Underlying (value);
      }

      /**
       * Accepts only an exact single constant value; a combination such as 3 (Horz and DrawBox)
       * matches no constant and throws IllegalArgumentException.
       */
      public static Flags toEnum (Underlying underlying)
      {
        for (Flags flags : Flags.values ())
        {
          if (flags.mUnderlyingValue.mValue == underlying.mValue)
          {
            return flags;
          }
        }
        throw new IllegalArgumentException ();
      }

      /**
       * Splits a value into the constants whose bits are all present; toEnumSet(5) yields None,
       * Horz and Top2Bottom.
       */
      public static EnumSet<Flags> toEnumSet (Underlying underlying)
      {
        Flags[] allFlags = Flags.values ();
        // Enum arrays sort by ordinal, which here is declaration order.
        Arrays.sort(allFlags);
        EnumSet set = EnumSet.noneOf(Flags.class);
        int mValue = underlying.mValue;
        for (Flags flags : allFlags)
        {
          // None's value 0 passes this test for every input, so it is always in the result; bits
          // that match no constant are dropped without error.
          if ((flags.mUnderlyingValue.mValue & mValue) == flags.mUnderlyingValue.mValue)
          {
            // Each matched flag's bits are taken out of the working copy; this has no effect on
            // later tests, because the flags have distinct bits.
            mValue -= flags.mUnderlyingValue.mValue;
            set.add(flags);
          }
        }
        return set;
      }

      public Enum<?> toJavaEnum ()
      {
        return toEnum(this);
      }

      public EnumSet<?> toJavaEnumSet ()
      {
        return toEnumSet(this);
      }

      /**
       * Equal only to another object of exactly this class holding the same int; null or a
       * subclass compares unequal.
       */
      protected com.belnevo.sfxnet.System.Boolean equalsValue (com.belnevo.sfxnet.System.Object object)
      {
        if (object == null)
        {
          return new com.belnevo.sfxnet.System.Boolean (false);
        }
        if (!((Object) object).getClass ().equals(Underlying.class))
        {
          return new com.belnevo.sfxnet.System.Boolean (false);
        }
        return new com.belnevo.sfxnet.System.Boolean (mValue == ((Underlying) object).mValue);
      }

      /**
       * Adds the value to the class hash, so objects that are equal give the same hash.
       */
      protected Int32 hashValue ()
      {
        return new Int32 (Underlying.class.hashCode () + mValue);
      }

      /**
       * Builds a new assembly object on each call.
       */
      public static Assembly GetAssembly ()
      {
        return new PelvoRix_WinForms ();
      }

      /**
       * Both views return a copy, so changes made through them do not reach this object.
       */
      public com.belnevo.sfxnet.System.Enum asEnum ()
      {
        return copy ();
      }

      public Copyable asCopyable ()
      {
        return copy ();
      }
    }
  }
  
  /**
   * Listener told through attachScrollBar whenever the position changes; the constructor sets it
   * and copyFrom shares it by reference.
   */
  private ScrollBarListener owner = (ScrollBarListener) null;

  /**
   * These getters return the live fields, so changes made through them change the bar without a
   * relayout.
   */
  public com.belnevo.sfxnet.System.Double getScale ()
  {
    return this.scale;
  }

  public Bounds getTrackBounds ()
  {
    return this.trackBounds;
  }

  public Flags.Underlying getFlags ()
  {
    return this.flags;
  }

  /**
   * Copies every bit into the existing flags object, Hidden included.
   */
  public void setFlags (final Flags.Underlying value)
  {
    this.flags.assign(value);
  }

  /**
   * Releases the repeat timer if a press left one running; endDrag already disposes the timer and
   * clears it on a normal release.
   */
  public void dispose ()
  {
    if (Timer.notSame(this.arrowTimer, (Timer) null).mValue)
    {
      this.arrowTimer.dispose ();
    }
  }

  /**
   * True when the Horz bit is set, whatever the other bits are.
   */
  public com.belnevo.sfxnet.System.Boolean isHorizontal ()
  {
    return Flags.Underlying.notEqual(
      Flags.Underlying.bitwiseAnd(this.flags, Flags.Horz.mUnderlyingValue),
      new Flags.Underlying (0));
  }

  /**
   * Visible means the Hidden bit is clear; flags 1 is visible and flags 9 is not.
   */
  public com.belnevo.sfxnet.System.Boolean isVisible ()
  {
    return Flags.Underlying.equal(
      Flags.Underlying.bitwiseAnd(this.flags, Flags.Hidden.mUnderlyingValue),
      new Flags.Underlying (0));
  }

  /**
   * Changes only the Hidden bit: flags 9 becomes 9 & ~8 = 1 when shown, and 1 becomes 1 | 8 = 9
   * when hidden.
   */
  public void setVisible (final com.belnevo.sfxnet.System.Boolean value)
  {
    if (value.mValue)
    {
      this.flags = Flags.Underlying.bitwiseAnd(this.flags, Flags.Underlying.complement(Flags.Hidden.mUnderlyingValue));
    }
    else
    {
      this.flags = Flags.Underlying.bitwiseOr(this.flags, Flags.Hidden.mUnderlyingValue);
    }
  }

  /**
   * Both conditions must hold before paint draws anything, so a bar with maximum 0 stays blank
   * even when it is visible.
   */
  public com.belnevo.sfxnet.System.Boolean isScrollable ()
  {
    return new com.belnevo.sfxnet.System.Boolean (
      Int32.greaterThan(this.maximum, new Int32 (0)).mValue && isVisible ().mValue);
  }
  
  /**
   * Arrow box size in pixels; it also sets the minimum thumb length, and minus 3 it gives the
   * thumb's thickness of 5.
   */
  public static final int arrowSizeRaw = 8;
  
  public static final Int32 arrowSize = new Int32 (arrowSizeRaw);

  /**
   * Which end an arrow sits at; the values 0..3 are plain numbers, not bits.
   */
  private enum ArrowDirection
  {
    Up (0),

    Down (1),

    Left (2),

    Right (3);

    public final Underlying mUnderlyingValue;

    ArrowDirection (int value)
    {
      mUnderlyingValue = new Underlying (value);
    }

    /**
     * Int-backed holder for ArrowDirection, with the same operator helpers as Flags.Underlying;
     * ArrowButton switches on its mValue.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      /**
       * Constants for the case labels in ArrowButton's switch statements.
       */
      public static final int Up = 0;
      public static final int Down = 1;
      public static final int Left = 2;
      public static final int Right = 3;
      public int mValue;

      public Underlying ()
      {
        this (0);
      }

      public Underlying (int mValue)
      {
        this.mValue = mValue;
      }

      /**
       * Copies the constant's value, so the new object is independent of it.
       */
      public Underlying (ArrowDirection direction)
      {
        assign(direction.mUnderlyingValue);
      }

      /**
       * Casts to this wrapper type, so any other argument type throws ClassCastException.
       */
      @Override
      public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object object)
      {
        super.copyFrom(object);
        mValue = ((Underlying) object).mValue;
        return this;
      }

      public Underlying assign (Underlying underlying)
      {
        return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) underlying);
      }

      public Underlying copy ()
      {
        return (Underlying) memberwiseClone ();
      }

      /**
       * Overwrites the first argument and returns a snapshot copy of it.
       */
      public static Underlying set (Underlying underlying, Underlying underlying1)
      {
        underlying.mValue = underlying1.mValue;
        return underlying.copy ();
      }

      /**
       * The bitwise helpers work on the raw numbers even though these values are not bits; Left &
       * Right gives 2, which is Left.
       */
      public static Underlying and (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue & underlying1.mValue);
      }

      public static Underlying or (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue | underlying1.mValue);
      }

      public static Underlying bitwiseAnd (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue & underlying1.mValue);
      }

      public static Underlying bitwiseOr (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue | underlying1.mValue);
      }

      public static Underlying xor (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue ^ underlying1.mValue);
      }

      /**
       * Int arithmetic that can step outside 0..3, where toEnum would throw.
       */
      public static Underlying add (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue + underlying1.mValue);
      }

      public static Underlying subtract (Underlying underlying, Underlying underlying1)
      {
        return new Underlying (underlying.mValue - underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equal (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue == underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqual (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue != underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqual (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue <= underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqual (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue >= underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessThan (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue < underlying1.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterThan (Underlying underlying, Underlying underlying1)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue > underlying1.mValue);
      }

      /**
       * Changes the argument and returns the old value, like postfix ++.
       */
      public static Underlying postIncrement (Underlying underlying)
      {
        return new Underlying (underlying.mValue++);
      }

      public static Underlying preIncrement (Underlying underlying)
      {
        return new Underlying (++underlying.mValue);
      }

      public static Underlying postDecrement (Underlying underlying)
      {
        return new Underlying (underlying.mValue--);
      }

      public static Underlying preDecrement (Underlying underlying)
      {
        return new Underlying (--underlying.mValue);
      }

      public static Underlying set (Underlying underlying, Int32 value)
      {
        underlying.mValue = value.mValue;
        return underlying.copy ();
      }

      public static Underlying and (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue & value.mValue);
      }

      public static Underlying or (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue | value.mValue);
      }

      public static Underlying bitwiseAnd (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue & value.mValue);
      }

      public static Underlying bitwiseOr (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue | value.mValue);
      }

      public static Underlying xor (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue ^ value.mValue);
      }

      public static Underlying add (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue + value.mValue);
      }

      public static Underlying subtract (Underlying underlying, Int32 value)
      {
        return new Underlying (underlying.mValue - value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equal (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue == value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqual (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue != value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqual (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue <= value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqual (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue >= value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessThan (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue < value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterThan (Underlying underlying, Int32 value)
      {
        return new com.belnevo.sfxnet.System.Boolean (underlying.mValue > value.mValue);
      }

      /**
       * Writes the direction value into the Int32 argument and returns a copy of it.
       */
      public static Int32 set (Int32 value, Underlying underlying)
      {
        value.mValue = underlying.mValue;
        return value.copy ();
      }

      public static Int32 and (Int32 value, Underlying underlying)
      {
        return new Int32 (value.mValue & underlying.mValue);
      }

      public static Int32 or (Int32 value, Underlying underlying)
      {
        return new Int32 (value.mValue | underlying.mValue);
      }

      public static Underlying bitwiseAnd (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue & underlying.mValue);
      }

      public static Underlying bitwiseOr (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue | underlying.mValue);
      }

      public static Underlying xor (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue ^ underlying.mValue);
      }

      public static Underlying add (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue + underlying.mValue);
      }

      public static Underlying subtract (Int32 value, Underlying underlying)
      {
        return new Underlying (value.mValue - underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean equal (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue == underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean notEqual (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue != underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessOrEqual (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue <= underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterOrEqual (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue >= underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean lessThan (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue < underlying.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean greaterThan (Int32 value, Underlying underlying)
      {
        return new com.belnevo.sfxnet.System.Boolean (value.mValue > underlying.mValue);
      }

      public static Underlying fromInt32 (Int32 value)
      {
        return new Underlying (value.mValue);
      }

      public static Int32 toInt32 (Underlying underlying)
      {
        return new Int32 (underlying.mValue);
      }

      public Underlying complement ()
      {
        return new Underlying (~mValue);
      }

      public static Underlying complement (Underlying underlying)
      {
        return new Underlying (~underlying.mValue);
      }

      /**
       * Marks this as a plain enumeration rather than a bit set.
       */
      public boolean isFlags ()
      {
        return false;
      }

      /**
       * Returns the constant's shared object; ArrowButton's callers pass a copy instead.
       */
      public static Underlying fromEnum (ArrowDirection direction)
      {
        return direction.mUnderlyingValue;
      }

      /**
       * ORs the raw numbers, so {Left, Right} yields 3, which toEnum reads as Right.
       */
      public static Underlying fromEnumSet (EnumSet<ArrowDirection> set)
      {
        int value = 0;
        for (ArrowDirection direction : set)
        {
          value |= direction.mUnderlyingValue.mValue;
        }
        return new Underlying (value);
      }

      /**
       * Throws IllegalArgumentException for any value outside 0..3.
       */
      public static ArrowDirection toEnum (Underlying underlying)
      {
        for (ArrowDirection direction : ArrowDirection.values ())
        {
          if (direction.mUnderlyingValue.mValue == underlying.mValue)
          {
            return direction;
          }
        }
        throw new IllegalArgumentException ();
      }

      /**
       * Because the values are not bits, toEnumSet(3) yields {Up, Down, Left}: 0 always matches, 1
       * leaves 2, and 2 then matches Left.
       */
      public static EnumSet<ArrowDirection> toEnumSet (Underlying underlying)
      {
        ArrowDirection[] directions = ArrowDirection.values ();
        Arrays.sort(directions);
        EnumSet set = EnumSet.noneOf(ArrowDirection.class);
        int mValue = underlying.mValue;
        for (ArrowDirection direction : directions)
        {
          if ((direction.mUnderlyingValue.mValue & mValue) == direction.mUnderlyingValue.mValue)
          {
            mValue -= direction.mUnderlyingValue.mValue;
            set.add(direction);
          }
        }
        return set;
      }

      public Enum<?> toJavaEnum ()
      {
        return toEnum(this);
      }

      public EnumSet<?> toJavaEnumSet ()
      {
        return toEnumSet(this);
      }

      /**
       * Equality requires exactly this class and the same number.
       */
      protected com.belnevo.sfxnet.System.Boolean equalsValue (com.belnevo.sfxnet.System.Object object)
      {
        if (object == null)
        {
          return new com.belnevo.sfxnet.System.Boolean (false);
        }
        if (!((Object) object).getClass ().equals(Underlying.class))
        {
          return new com.belnevo.sfxnet.System.Boolean (false);
        }
        return new com.belnevo.sfxnet.System.Boolean (mValue == ((Underlying) object).mValue);
      }

      protected Int32 hashValue ()
      {
        return new Int32 (Underlying.class.hashCode () + mValue);
      }

      public static Assembly GetAssembly ()
      {
        return new PelvoRix_WinForms ();
      }

      public com.belnevo.sfxnet.System.Enum asEnum ()
      {
        return copy ();
      }

      public Copyable asCopyable ()
      {
        return copy ();
      }
    }
  }
  
  /**
   * Models one arrow together with the track segment between it and the thumb; createArrows builds
   * new instances from snapshots of the track and thumb for every hit test and paint, so they
   * never go stale.
   */
  private static class ArrowButton extends com.belnevo.sfxnet.System.Object implements Serializable
  {
    /**
     * Small square where the triangle is drawn; a press inside it steps by one.
     */
    private Bounds arrowRect = new Bounds ();
    
    // Track area between the arrow and the thumb.
    private Bounds hitRect = new Bounds ();
    
    /**
     * Copied from the constructor argument, so later changes to the caller's value have no effect
     * here.
     */
    private ArrowDirection.Underlying direction = new ArrowDirection.Underlying ();

    /**
     * Set by hitTest when the point missed the arrow but landed in hitRect; scrollToArrow and the
     * timer use it to choose a page step.
     */
    private com.belnevo.sfxnet.System.Boolean pageHit = new com.belnevo.sfxnet.System.Boolean (false);
    
    /**
     * Pixels reserved at each end of the track for an arrow; the thumb travel subtracts twice this
     * plus 2.
     */
    public static final int insetRaw = 9;
    
    public static final Int32 inset = new Int32 (insetRaw);

    private static final long serialVersionUID = -1156905531L;
    
    /**
     * Derives both rectangles from the track and the thumb; for Up with track y 0 and thumb y 30,
     * the arrow is (1, 1, 6, 6) and the hit area starts at y 10 with height 30 - 9 - 2 = 19,
     * ending just above the thumb.
     */
    public ArrowButton (final Bounds track, final Bounds thumb, final ArrowDirection.Underlying direction)
    {
      this.direction.assign(direction);
      switch (this.direction.mValue)
      {
        case ArrowDirection.Underlying.Up:
          // Inset by 1 pixel on each side within an arrowSize square, giving a 6 by 6 box.
          arrowRect.setBounds(
            Int32.add(track.getX (), new Int32 (1)).copy (),
            Int32.add(track.getY (), new Int32 (1)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (2)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (2)).copy ());
            
          // Spans the thumb's width; its height can be zero or negative when the thumb touches the
          // arrow, and then nothing can fall inside it.
          hitRect.setBounds(
            thumb.getX ().copy (),
            Int32.add(Int32.add(track.getY (), inset), new Int32 (1)).copy (),
            thumb.getWidth ().copy (),
            Int32.subtract(Int32.subtract(thumb.getY (), Int32.add(track.getY (), inset)), new Int32 (2)).copy ());
          break;
            
        case ArrowDirection.Underlying.Down:
          // Placed at the bottom end: with track bottom 100 the box starts at y 93.
          arrowRect.setBounds(
            Int32.add(track.getX (), new Int32 (1)).copy (),
            Int32.add(Int32.subtract(track.getBottom (), EmbeddedScrollBar.arrowSize), new Int32 (1)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (2)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (2)).copy ());
            
          // Runs from just below the thumb to 9 pixels above the track's bottom less 2; with thumb
          // bottom 60 and track bottom 100 it is y 61 with height 29.
          hitRect.setBounds(
            thumb.getX ().copy (),
            Int32.add(thumb.getBottom (), new Int32 (1)).copy (),
            thumb.getWidth ().copy (),
            Int32.subtract(Int32.subtract(Int32.subtract(track.getBottom (), inset), thumb.getBottom ()), new Int32 (2)).copy ());
          break;
          
        case ArrowDirection.Underlying.Left:
          // Left's box is one pixel narrower than the others (width 5) but has the same height.
          arrowRect.setBounds(
            Int32.add(track.getX (), new Int32 (1)).copy (),
            Int32.add(track.getY (), new Int32 (1)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (3)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (2)).copy ());
            
          // Mirrors the Up case along x and spans the thumb's height.
          hitRect.setBounds(
            Int32.add(Int32.add(track.getX (), inset), new Int32 (1)).copy (),
            thumb.getY ().copy (),
            Int32.subtract(Int32.subtract(thumb.getX (), Int32.add(track.getX (), inset)), new Int32 (2)).copy (),
            thumb.getHeight ().copy ());
          break;
            
        case ArrowDirection.Underlying.Right:
          // Starts at track right minus 6, so with right edge 100 the box covers x 94 to 100.
          arrowRect.setBounds(
            Int32.add(Int32.subtract(track.getRight (), EmbeddedScrollBar.arrowSize), new Int32 (2)).copy (),
            Int32.add(track.getY (), new Int32 (1)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (2)).copy (),
            Int32.subtract(EmbeddedScrollBar.arrowSize, new Int32 (2)).copy ());
            
          // Mirrors the Down case along x, between the thumb's right edge and the right arrow.
          hitRect.setBounds(
            Int32.add(thumb.getRight (), new Int32 (1)).copy (),
            thumb.getY ().copy (),
            Int32.subtract(Int32.subtract(Int32.subtract(track.getRight (), inset), thumb.getRight ()), new Int32 (2)).copy (),
            thumb.getHeight ().copy ());
          break;

        // An unknown direction leaves both rectangles empty, so hitTest never matches.
        default:
          break;
      }
    }

    public ArrowDirection.Underlying getDirection ()
    {
      return this.direction;
    }

    public Bounds getArrowRect ()
    {
      return this.arrowRect;
    }

    public Bounds getHitRect ()
    {
      return this.hitRect;
    }

    public com.belnevo.sfxnet.System.Boolean isPageHit ()
    {
      return this.pageHit;
    }
    
    /**
     * Returns the scroll step direction (+1 or -1) for this arrow.
     */
    public Int32 computeOffset (final com.belnevo.sfxnet.System.Boolean top2bottom)
    {
      // Starts at +1, the step for Right and for Up in a bar whose position grows upward.
      final Int32 offset = Int32.plus(new Int32 (1)).copy ();
      
      // With Top2Bottom the position grows downward, so both vertical arrows start from -1 here
      // before the Down flip below.
      if (top2bottom.mValue
          && (ArrowDirection.Underlying.equal(direction, ArrowDirection.Up.mUnderlyingValue).mValue
          || ArrowDirection.Underlying.equal(direction, ArrowDirection.Down.mUnderlyingValue).mValue))
      {
        offset.assign(Int32.negate(new Int32 (1)));
      }
      
      // Left and Down flip the sign; the results are Left -1 and Right +1, and vertically Up +1 /
      // Down -1 normally or Up -1 / Down +1 with Top2Bottom.
      if (ArrowDirection.Underlying.equal(direction, ArrowDirection.Left.mUnderlyingValue).mValue
          || ArrowDirection.Underlying.equal(direction, ArrowDirection.Down.mUnderlyingValue).mValue)
      {
        offset.assign(Int32.negate(offset));
      }
      
      return offset;
    }
    
    /**
     * Draws the triangle pointing toward this arrow's end plus a one-pixel bar beside its base,
     * both with the caller's brush.
     */
    public void paintArrow (final RenderOptions graphics, final Brush brush)
    {
      PointD[] points = (PointD[]) null;
      // Starts empty and stays empty, so the fill draws nothing, if the direction matches no case.
      final Bounds tmp = Bounds.Empty.copy ();
      
      switch (this.direction.mValue)
      {
        case ArrowDirection.Underlying.Up:
          // The apex is at the box's top centre; with x 1 and right 7, the apex x is (1 + 7) / 2 =
          // 4.
          points = new PointD[] {
            new PointD (
              Int32.divide(Int32.add(arrowRect.getX (), arrowRect.getRight ()), new Int32 (2)).copy (),
              arrowRect.getY ().copy ()),
            new PointD (arrowRect.getRight ().copy (), arrowRect.getBottom ().copy ()),
            new PointD (arrowRect.getX ().copy (), arrowRect.getBottom ().copy ())
          };
                                                        
          // A one-pixel line arrowSize wide just below the triangle's base.
          tmp.setBounds(arrowRect.getX ().copy (),
                        Int32.add(arrowRect.getBottom (), new Int32 (1)).copy (),
                        EmbeddedScrollBar.arrowSize.copy (), new Int32 (1));
          break;
          
        case ArrowDirection.Underlying.Down:
          points = new PointD[] {
            new PointD (
              Int32.divide(Int32.add(arrowRect.getX (), arrowRect.getRight ()), new Int32 (2)).copy (),
              arrowRect.getBottom ().copy ()),
            new PointD (arrowRect.getRight ().copy (), arrowRect.getY ().copy ()),
            new PointD (arrowRect.getX ().copy (), arrowRect.getY ().copy ())
          };
            
          // For Down the line sits two pixels above the box, on the base side of the upward-facing
          // base.
          tmp.setBounds(arrowRect.getX ().copy (), Int32.subtract(arrowRect.getY (), new Int32 (2)).copy (),
                        EmbeddedScrollBar.arrowSize.copy (), new Int32 (1));
          break;
          
        case ArrowDirection.Underlying.Left:
          points = new PointD[] {
            new PointD (
              arrowRect.getX ().copy (),
              Int32.divide(Int32.add(arrowRect.getY (), arrowRect.getBottom ()), new Int32 (2)).copy ()),
            new PointD (arrowRect.getRight ().copy (), arrowRect.getY ().copy ()),
            new PointD (arrowRect.getRight ().copy (), arrowRect.getBottom ().copy ())
          };
            
          // Vertical one-pixel lines for Left and Right, on the flat side of the triangle.
          tmp.setBounds(Int32.add(arrowRect.getRight (), new Int32 (1)).copy (), arrowRect.getY ().copy (),
                        new Int32 (1), EmbeddedScrollBar.arrowSize.copy ());
          break;
          
        case ArrowDirection.Underlying.Right:
          points = new PointD[] {
            new PointD (
              arrowRect.getRight ().copy (),
              Int32.divide(Int32.add(arrowRect.getY (), arrowRect.getBottom ()), new Int32 (2)).copy ()),
            new PointD (arrowRect.getX ().copy (), arrowRect.getY ().copy ()),
            new PointD (arrowRect.getX ().copy (), arrowRect.getBottom ().copy ())
          };
            
          tmp.setBounds(Int32.subtract(arrowRect.getX (), new Int32 (2)).copy (), arrowRect.getY ().copy (),
                        new Int32 (1), EmbeddedScrollBar.arrowSize.copy ());
          break;

        default:
          break;
      }
      
      // Smoothing is switched off so the one-pixel line stays sharp, then restored so the triangle
      // uses the caller's smoothing.
      final SmoothFlags.Underlying savedSmooth = graphics.getOptions ().getSmoothFlags ();
      graphics.setSmoothFlags(SmoothFlags.None.mUnderlyingValue);
      graphics.fillRectangle(brush, tmp.copy ());
      graphics.setSmoothFlags(savedSmooth);
      
      graphics.fillPolygon(brush, points);
    }
    
    /**
     * Reports whether a point hits the arrow or its page area and records which one in pageHit.
     */
    public com.belnevo.sfxnet.System.Boolean hitTest (final Int32 x, final Int32 y)
    {
      // A fresh false object replaces the previous result, so a Boolean handed out earlier keeps
      // its old value.
      this.pageHit = new com.belnevo.sfxnet.System.Boolean (false);
      
      // An arrow-box hit returns true with pageHit still false, which gives a single step.
      if (arrowRect.contains(x.copy (), y.copy ()).mValue)
      {
        return new com.belnevo.sfxnet.System.Boolean (true);
      }
      
      // The page test's result becomes the return value, so true here always means a page hit.
      this.pageHit.assign(hitRect.contains(x.copy (), y.copy ()));
      return this.pageHit;
    }
    
    /**
     * Copies all four fields into this button's own objects rather than sharing them.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object value)
    {
      super.copyFrom((ArrowButton) value);
      arrowRect.assign(((ArrowButton) value).arrowRect);
      hitRect.assign(((ArrowButton) value).hitRect);
      direction.assign(((ArrowButton) value).direction);
      pageHit.assign(((ArrowButton) value).pageHit);
      return this;
    }

    /**
     * Clears the base state and then this class's fields.
     */
    public void reset ()
    {
      super.resetFields ();
      resetFields ();
    }

    /**
     * Replaces each field with a new default object; readObject relies on this before it
     * overwrites them.
     */
    public void resetFields ()
    {
      arrowRect = new Bounds ();
      hitRect = new Bounds ();
      direction = new ArrowDirection.Underlying ();
      pageHit = new com.belnevo.sfxnet.System.Boolean ();
    }
    
    /**
     * Writes a leading zero byte and then the four fields in a fixed order, which readObject must
     * match.
     */
    private void writeObject (final ObjectOutputStream objectOutputStream) throws IOException
    {
      int dummy = 0;
      objectOutputStream.writeByte (dummy);
      objectOutputStream.writeObject (this.arrowRect);
      objectOutputStream.writeObject (this.hitRect);
      objectOutputStream.writeObject (this.direction);
      objectOutputStream.writeObject (this.pageHit);
    }

    /**
     * Reads and discards the leading byte, then restores the fields in the order they were
     * written.
     */
    private void readObject (final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
    {
      int dummy = 0;
      dummy = objectInputStream.readByte ();
      resetFields ();
      this.arrowRect = (Bounds) objectInputStream.readObject ();
      this.hitRect = (Bounds) objectInputStream.readObject ();
      this.direction = (ArrowDirection.Underlying) objectInputStream.readObject ();
      this.pageHit = (com.belnevo.sfxnet.System.Boolean) objectInputStream.readObject ();
    }
  }
  
  /**
   * Arrow chosen by the last hitTestArrow; null means the thumb or nothing was hit, and that
   * choice decides whether a press drags or repeats.
   */
  private ArrowButton hoveredArrow = (ArrowButton) null;
  
  /**
   * True from beginPress until endDrag; tryDrag and tryRelease do nothing while it is false.
   */
  private com.belnevo.sfxnet.System.Boolean dragging = new com.belnevo.sfxnet.System.Boolean (false);
  
  /**
   * Position when the press began; drags add their pixel delta to it, and cancelDrag restores it.
   */
  private Int32 dragStart = new Int32 (0);
  
  /**
   * Press location; drag deltas are measured from it, and the repeat timer checks it against the
   * moving thumb.
   */
  private PointD pressPoint = new PointD ();
  
  /**
   * Applies one arrow or page step in the direction computeOffset gives, clamps the result to
   * 0..maximum and notifies the owner; it does nothing without a hovered arrow.
   */
  private void scrollToArrow ()
  {
    if (ArrowButton.notSame(this.hoveredArrow, (ArrowButton) null).mValue)
    {
      Int32 offset = this.hoveredArrow.computeOffset(
        Flags.Underlying.notEqual(
          Flags.Underlying.bitwiseAnd(this.flags, Flags.Top2Bottom.mUnderlyingValue),
          new Flags.Underlying (0)).copy ()).copy ();

      // A page hit scales the step by pageStep; if pageStep is 0 the position does not move.
      if (this.hoveredArrow.isPageHit ().mValue)
      {
        offset = Int32.multiply(offset, this.pageStep);
      }
      
      // For example a page-up of +1 × 200 from position 150 gives 350, which the min below clamps
      // to a maximum of 264.
      this.scrollPosition = Int32.add(this.scrollPosition, offset);
      this.scrollPosition.assign(IntOps.max(this.scrollPosition.copy (), new Int32 (0)));
      this.scrollPosition.assign(IntOps.min(this.scrollPosition.copy (), this.maximum.copy ()));
    
      // Here the owner is checked for null before it is notified.
      if (com.belnevo.sfxnet.System.Object.notSame(this.owner, (ScrollBarListener) null).mValue)
      {
        this.owner.attachScrollBar(this);
      }
    }
  }
  
  /**
   * Wait before the first repeat after a press, in milliseconds.
   */
  private static final int initialDelayMs = 500;
  
  private static final Int32 initialDelay = new Int32 (initialDelayMs);
      
  /**
   * Interval between later repeats, in milliseconds.
   */
  private static final int repeatDelayMs = 100;
  
  private static final Int32 repeatDelay = new Int32 (repeatDelayMs);
    
  /**
   * Created on each arrow press and stopped, disposed and cleared by endDrag.
   */
  private Timer arrowTimer = (Timer) null;
  
  /**
   * Timer callback that repeats the step while the press is held; the first tick comes after
   * initialDelay and every later one after repeatDelay.
   */
  public void ArrowTimerTick (final com.belnevo.sfxnet.System.Object sender, final EventArgs e)
  {
    // Arrow-box presses always repeat; page presses stop once paging has moved the thumb under the
    // press point, because thumbBounds is recomputed on each paint.
    if (ArrowButton.notSame(this.hoveredArrow, (ArrowButton) null).mValue
        && (com.belnevo.sfxnet.System.Boolean.not(this.hoveredArrow.isPageHit ()).mValue
        || com.belnevo.sfxnet.System.Boolean.not(this.thumbBounds.contains(this.pressPoint.copy ())).mValue))
    {
      scrollToArrow ();
      // Setting the interval on every tick moves the timer from the initial 500 ms to the 100 ms
      // repeat.
      this.arrowTimer.setInterval(repeatDelay);
    }
  }
  
  /**
   * Starts a press by recording the start position and press point and marking the bar as
   * dragging; the returned value tells the caller whether the press tracks an axis.
   */
  public UITrackDirection.Underlying beginPress (final Int32 x, final Int32 y)
  {
    this.dragStart.assign(this.scrollPosition);
    this.dragging = new com.belnevo.sfxnet.System.Boolean (true);
    
    this.pressPoint.setLocation(x.copy (), y.copy ());
    
    // An arrow or page press steps once at once and then starts the repeat timer; thumb presses
    // skip this.
    if (ArrowButton.notSame(this.hoveredArrow, (ArrowButton) null).mValue)
    {
      this.arrowTimer = new Timer ();
      this.arrowTimer.setInterval(initialDelay);
      // The delegate names the callback by string, so this name must match ArrowTimerTick exactly.
      this.arrowTimer.addTick(new MethodDelegate (this, new com.belnevo.sfxnet.System.String ("ArrowTimerTick")));
      scrollToArrow ();
      this.arrowTimer.start ();
      
      // Arrow presses report no tracking axis because moveThumb ignores them.
      return UITrackDirection.None.mUnderlyingValue;
    }

    // Thumb presses report the bar's own axis.
    return isHorizontal ().mValue ? UITrackDirection.Horizontal.mUnderlyingValue : UITrackDirection.Vertical.mUnderlyingValue;
  }
  
  /**
   * Maps the pointer's distance from the press point to a position: delta × maximum / (extent − 3
   * − thumbLength), added to dragStart and clamped to 0..maximum.
   */
  public void moveThumb (final Int32 x, final Int32 y)
  {
    // While an arrow is held, pointer motion does not move the thumb.
    if (ArrowButton.notSame(this.hoveredArrow, (ArrowButton) null).mValue)
    {
      return;
    }

    final Int32 newPos = new Int32 (0);
    
    final com.belnevo.sfxnet.System.Boolean horz = Flags.Underlying.notEqual(
      Flags.Underlying.bitwiseAnd(this.flags, Flags.Horz.mUnderlyingValue),
      new Flags.Underlying (0)).copy ();
    
    final Int32 extent =
      (horz.mValue ? this.trackBounds.getWidth () : this.trackBounds.getHeight ()).copy ();
    
    if (horz.mValue)
    {
      // With maximum 100, width 100 and thumbLength 17 the divisor is 80, so dragging 40 pixels
      // right adds 40 × 100 / 80 = 50.
      newPos.assign(
        Int32.add(this.dragStart,
                  Int32.divide(
                    Int32.multiply(
                      Int32.subtract(x, this.pressPoint.getX ()),
                      this.maximum),
                    Int32.subtract(
                      Int32.subtract (extent, new Int32 (3)),
                      this.thumbLength))));
    }
    else
    {
      // Upward motion gives a positive delta, because the position normally grows from the bottom.
      Int32 delta = Int32.subtract(this.pressPoint.getY (), y).copy ();
      if (Flags.Underlying.notEqual(
            Flags.Underlying.bitwiseAnd(this.flags, Flags.Top2Bottom.mUnderlyingValue),
            new Flags.Underlying (0)).mValue)
      {
        // With Top2Bottom the sign flips, so downward motion increases the position.
        delta.assign(Int32.negate(delta));
      }
      
      newPos.assign(
        Int32.add(this.dragStart,
                  Int32.divide(
                    Int32.multiply(
                      delta,
                      this.maximum),
                    Int32.subtract(
                      Int32.subtract (extent, new Int32 (3)),
                      this.thumbLength))));
    }
    
    newPos.assign(IntOps.min(newPos.copy (), this.maximum.copy ()));
    newPos.assign(IntOps.max(newPos.copy (), new Int32 (0)));
        
    // The change is computed before the assignment so the owner is only called when the position
    // really moved.
    final com.belnevo.sfxnet.System.Boolean changed = Int32.notEquals(newPos, this.scrollPosition).copy ();
    this.scrollPosition.assign(newPos);
    
    // Without DelayMove the owner hears each change during the drag; with it, endDrag sends one
    // notification.
    if (changed.mValue
        && Flags.Underlying.equal(
             Flags.Underlying.bitwiseAnd(this.flags, Flags.DelayMove.mUnderlyingValue),
             new Flags.Underlying (0)).mValue)
    {
      this.owner.attachScrollBar(this);
    }
  }
  
  /**
   * Finishes any press: sends the deferred DelayMove notification if the position differs from
   * dragStart, clears dragging and releases the repeat timer.
   */
  public void endDrag ()
  {                
    if (Flags.Underlying.notEqual(
          Flags.Underlying.bitwiseAnd(this.flags, Flags.DelayMove.mUnderlyingValue),
          new Flags.Underlying (0)).mValue
        && Int32.notEquals(this.scrollPosition, this.dragStart).mValue)
    {
      this.owner.attachScrollBar(this);
    }
    
    this.dragging = new com.belnevo.sfxnet.System.Boolean (false);
    
    if (Timer.notSame(this.arrowTimer, (Timer) null).mValue)
    {
      this.arrowTimer.stop ();
      this.arrowTimer.dispose ();
      this.arrowTimer = (Timer) null;
    }
  }
  
  /**
   * Ends the press and then puts the position back to dragStart, returning whether that restore
   * changed it so the caller knows to repaint; the owner is not told about the restore.
   */
  public com.belnevo.sfxnet.System.Boolean cancelDrag ()
  {
    this.endDrag ();
    final com.belnevo.sfxnet.System.Boolean changed = Int32.notEquals(this.scrollPosition, this.dragStart).copy ();
    this.scrollPosition.assign(this.dragStart);
    return changed;
  }
  
  /**
   * Returns the live flag object; endDrag replaces it rather than changing it in place.
   */
  public com.belnevo.sfxnet.System.Boolean isDragging ()
  {
    return this.dragging;
  }

  /**
   * Hit tests the thumb rectangle and the arrows.
   */
  public com.belnevo.sfxnet.System.Boolean hitTestArrow (final Int32 x, final Int32 y)
  {
    // Cleared first, so a thumb hit or a miss leaves no arrow selected and a later press becomes a
    // drag.
    this.hoveredArrow = (ArrowButton) null;
    
    // The thumb is tested before the arrows so that a thumb overlapping an arrow's page area still
    // drags.
    if (this.thumbBounds.contains(x.copy (), y.copy ()).mValue)
    {
      return new com.belnevo.sfxnet.System.Boolean (true);
    }
    // Arrows are rebuilt from the last painted bounds, and the first one that matches wins;
    // hitTest also records whether it was a page hit.
    for (final ArrowButton button : createArrows ())
    {
      if (button.hitTest(x.copy (), y.copy ()).mValue)
      {
        this.hoveredArrow = button;
        return new com.belnevo.sfxnet.System.Boolean (true);
      }
    }
        
    return new com.belnevo.sfxnet.System.Boolean (false);
  }
  
  /**
   * Starts a press only when the bar is visible and the point hits the thumb, an arrow or a page
   * area; beginPress's axis result is not passed on.
   */
  public com.belnevo.sfxnet.System.Boolean tryPress (final Int32 x, final Int32 y)
  {
    if (this.isVisible ().mValue && this.hitTestArrow(x.copy (), y.copy ()).mValue)
    {
      this.beginPress(x.copy (), y.copy ());
      return new com.belnevo.sfxnet.System.Boolean (true);
    }
    
    return new com.belnevo.sfxnet.System.Boolean (false);
  }
  
  /**
   * Forwards pointer motion to moveThumb only during a press, and reports whether it did.
   */
  public com.belnevo.sfxnet.System.Boolean tryDrag (final Int32 x, final Int32 y)
  {
    if (com.belnevo.sfxnet.System.Boolean.not(this.dragging).mValue)
    {
      return new com.belnevo.sfxnet.System.Boolean (false);
    }
    this.moveThumb(x.copy (), y.copy ());
    return new com.belnevo.sfxnet.System.Boolean (true);
  }
  
  /**
   * Ends an active press through endDrag and reports true; it returns false when no press is
   * active.
   */
  public com.belnevo.sfxnet.System.Boolean tryRelease ()
  {
    if (com.belnevo.sfxnet.System.Boolean.not(this.dragging).mValue)
    {
      return new com.belnevo.sfxnet.System.Boolean (false);
    }
    
    this.endDrag ();
    
    this.dragging = new com.belnevo.sfxnet.System.Boolean (false);
    return new com.belnevo.sfxnet.System.Boolean (true);
  }
  
  /**
   * Computes thumbBounds from the position and draws the optional box, the thumb and both arrows,
   * using lightColor for the box fill and darkColor for the outline, the thumb and the arrows.
   */
  private void paintScrollBar (final RenderOptions graphics,
                               final Color lightColor,
                               final Color darkColor)
  {
    // Returning here also leaves thumbBounds at its previous value, which the hit tests keep
    // using.
    if (com.belnevo.sfxnet.System.Boolean.not(this.isScrollable ()).mValue)
    {
      return;
    }
    
    final com.belnevo.sfxnet.System.Boolean horz = Flags.Underlying.notEqual(
      Flags.Underlying.bitwiseAnd(this.flags, Flags.Horz.mUnderlyingValue),
      new Flags.Underlying (0)).copy ();

    final com.belnevo.sfxnet.System.Boolean top2bottom = Flags.Underlying.notEqual(
      Flags.Underlying.bitwiseAnd(this.flags, Flags.Top2Bottom.mUnderlyingValue),
      new Flags.Underlying (0)).copy ();
        
    // Raises a thumb shorter than the arrow size, which updateLayout can produce for small scales,
    // to 8 pixels.
    if (Int32.lessThan(this.thumbLength, arrowSize).mValue)
    {
      this.thumbLength.assign(arrowSize);
    }
    
    // The thumb's lowest offset, 10, lies just past the inset reserved for the first arrow.
    final Int32 start = Int32.add(ArrowButton.inset, new Int32 (1)).copy ();
                                               
    if (horz.mValue)
    {
      // Offset = 10 + (width − 20 − thumbLength) × position / maximum; with width 100, thumb 20,
      // position 50 and maximum 100 that is 10 + 60 × 50 / 100 = 40.
      final Int32 offset =
        Int32.add(start,
                  Int32.divide(
                    Int32.multiply(
                      Int32.subtract(
                        Int32.subtract(
                          Int32.subtract (
                            this.trackBounds.getWidth (),
                            Int32.multiply(ArrowButton.inset, new Int32 (2))),
                          new Int32 (2)).copy (),
                        this.thumbLength),
                      this.scrollPosition),
                    this.maximum)).copy ();
                    
      final Int32 thumbX = Int32.add(this.trackBounds.getX (), offset).copy ();

      // The thumb sits 2 pixels inside the track edge and is arrowSize − 3 = 5 pixels thick.
      this.thumbBounds.setBounds(
        thumbX.copy (),
        Int32.add(this.trackBounds.getY (), new Int32 (2)).copy (),
        this.thumbLength.copy (),
        Int32.subtract(arrowSize, new Int32 (3)).copy ());
    }
    else
    {
      // Same travel formula as the horizontal case, using the track height.
      final Int32 offset =
        Int32.add(start,
                  Int32.divide(
                    Int32.multiply(
                      Int32.subtract(
                        Int32.subtract(
                          Int32.subtract (
                            this.trackBounds.getHeight (),
                            Int32.multiply(ArrowButton.inset, new Int32 (2))),
                          new Int32 (2)).copy (),
                        this.thumbLength),
                      this.scrollPosition),
                    this.maximum)).copy ();
              
      final Int32 thumbY = new Int32 (0);
      if (top2bottom.mValue)
      {
        // With Top2Bottom, position 0 puts the thumb at the top end.
        thumbY.assign(Int32.add (this.trackBounds.getTop (), offset));
      }
      else
      {
        // Otherwise the offset counts up from the bottom; with bottom 100, thumb 20 and offset 10
        // the thumb starts at y 70.
        thumbY.assign(Int32.subtract (
          Int32.subtract (this.trackBounds.getBottom (), this.thumbLength),
          offset));
      }
      
      this.thumbBounds.setBounds(
        Int32.add(this.trackBounds.getX (), new Int32 (2)).copy (),
        thumbY.copy (),
        Int32.subtract(arrowSize, new Int32 (3)).copy (),
        this.thumbLength.copy ());
    }
    
    // Smoothing is off for the box and thumb so their edges land on whole pixels; it is restored
    // before the arrows are drawn.
    final SmoothFlags.Underlying savedSmooth = graphics.getOptions ().getSmoothFlags ();
    graphics.setSmoothFlags(SmoothFlags.None.mUnderlyingValue);
    
    Brush unusedBrush = (Brush) null;
    
    // DrawBox adds a filled and outlined track rectangle behind the thumb.
    if (Flags.Underlying.notEqual(
          Flags.Underlying.bitwiseAnd(this.flags, Flags.DrawBox.mUnderlyingValue),
          new Flags.Underlying (0)).mValue)
    {
      // Each temporary brush and pen is disposed in finally so it is released even if drawing
      // throws.
      final Brush boxBrush = new SolidBrush (lightColor.copy ());
      try
      {
        graphics.fillRectangle(boxBrush,
          this.trackBounds.getX ().copy (), this.trackBounds.getY ().copy (),
          this.trackBounds.getWidth ().copy (), this.trackBounds.getHeight ().copy ());
      }
      finally
      {
        boxBrush.dispose ();
      }
      
      final Pen pen = createPen (darkColor.copy (), new Single (1.0F));
      try
      {
        graphics.drawRectangle(pen,
          this.trackBounds.getX ().copy (), this.trackBounds.getY ().copy (),
          this.trackBounds.getWidth ().copy (), this.trackBounds.getHeight ().copy ());
      }
      finally
      {
        pen.dispose ();
      }
    }
    
    // One brush serves the thumb and both arrows and is disposed only after the arrows are drawn.
    final Brush brush = new SolidBrush (darkColor.copy ());
    graphics.fillRectangle(brush,
      this.thumbBounds.getX ().copy (), this.thumbBounds.getY ().copy (),
      this.thumbBounds.getWidth ().copy (), this.thumbBounds.getHeight ().copy ());
        
    graphics.setSmoothFlags(savedSmooth);

    // Arrows are built after thumbBounds is updated so their page areas match the thumb just
    // drawn.
    final ArrowButton[] arrows = createArrows ();
    for (final ArrowButton arrow : arrows)
    {
      arrow.paintArrow(graphics, brush);
    }
    brush.dispose ();
  }
  
  /**
   * Carries what paint needs: startColor becomes the box fill and endColor the outline, thumb and
   * arrow colour.
   */
  public static class PaintArgs
  {
    public RenderOptions graphics = (RenderOptions) null;
    
    public Color startColor = new Color ();
    
    public Color endColor = new Color ();
    
    public Bounds bounds = new Bounds ();
    
    /**
     * The graphics and bounds are stored by reference, while the colours are copied into this
     * object's own fields.
     */
    public PaintArgs (final RenderOptions graphics, final Color startColor, final Color endColor, final Bounds bounds)
    {
      this.graphics = graphics;
      this.startColor.assign(startColor);
      this.endColor.assign(endColor);
      this.bounds = bounds;
    }
  }
  
  /**
   * Paints the scrollbar inside the given bounds.
   */
  public void paint (final PaintArgs e)
  {
    // Copies the bounds so the bar keeps its own track; paint has to run before hit testing,
    // because the hit tests use the rectangles computed here.
    this.trackBounds.assign(e.bounds);
    
    this.paintScrollBar(e.graphics, e.startColor.copy (), e.endColor.copy ());
  }
  
  /**
   * Recomputes the range, flags, page step and thumb length from the track length in pixels and
   * the scale; call it before paint whenever the content or size changes.
   */
  public void updateLayout (final Int32 length, final com.belnevo.sfxnet.System.Double scale,
                            final Int32 maximum, final Flags.Underlying flags)
  {
    this.maximum.assign(maximum);
    // Only the upper bound is enforced: position 300 becomes 264 when the maximum drops to 264.
    this.scrollPosition.assign(IntOps.min(this.maximum.copy (), this.scrollPosition.copy ()));
    this.scale.assign(scale);
    // Replaces every flag bit, so a Hidden bit set earlier by setVisible is lost unless the passed
    // flags carry it.
    this.flags.assign(flags);

    // Content length is the track length divided by the scale; length 116 at scale 0.5 gives 232.
    final Int32 contentLength = Int32.fromDouble(
      com.belnevo.sfxnet.System.Double.divide(com.belnevo.sfxnet.System.Double.fromInt32(length), this.scale)).copy ();
    // Track extent is length − (2 × 9 − 2) = length − 16; length 116 gives 100.
    final Int32 trackExtent =
      Int32.subtract(length,
                     Int32.subtract(Int32.multiply(ArrowButton.inset, new Int32 (2)), new Int32 (2)));
                                      
    // Page step = extent × maximum / (content − extent); with extent 100, content 232 and maximum
    // 264 that is 26400 / 132 = 200.
    if (Int32.greaterThan(contentLength, trackExtent).mValue)
    {
      this.pageStep.assign(
        Int32.divide(
          Int32.multiply(trackExtent, this.maximum),
          Int32.subtract(contentLength, trackExtent)));
    }
    else
    {
      // When everything fits, page presses move by 0.
      this.pageStep = new Int32 (0);
    }
    
    // The thumb takes the scale's share of the extent, 0.5 × 100 = 50, and is capped at the full
    // extent for scales above 1.
    this.thumbLength.assign(Int32.fromDouble(
      com.belnevo.sfxnet.System.Double.multiply(this.scale, com.belnevo.sfxnet.System.Double.fromInt32(trackExtent))));

    if (Int32.greaterThan(this.thumbLength, trackExtent).mValue)
    {
      this.thumbLength.assign(trackExtent);
    }
  }
  
  /**
   * Builds the bar's two arrows from copies of the current track and thumb rectangles, the
   * start-end arrow first so it wins hit tests that tie.
   */
  private ArrowButton[] createArrows ()
  {
    final ArrowButton[] arrows = new ArrowButton[2];

    if (Flags.Underlying.notEqual(
          Flags.Underlying.bitwiseAnd(this.flags, Flags.Horz.mUnderlyingValue),
          new Flags.Underlying (0)).mValue)
    {
      arrows[0] = new ArrowButton (trackBounds.copy (), thumbBounds.copy (), ArrowDirection.Left.mUnderlyingValue.copy ());
      arrows[1] = new ArrowButton (trackBounds.copy (), thumbBounds.copy (), ArrowDirection.Right.mUnderlyingValue.copy ());
    }
    else
    {
      arrows[0] = new ArrowButton (trackBounds.copy (), thumbBounds.copy (), ArrowDirection.Up.mUnderlyingValue.copy ());
      arrows[1] = new ArrowButton (trackBounds.copy (), thumbBounds.copy (), ArrowDirection.Down.mUnderlyingValue.copy ());
    }
    
    return arrows;
  }
  
  /**
   * Makes a pen of the given colour and width, used for the DrawBox outline.
   */
  private static Pen createPen (final Color color, final Single width)
  {
    return new Pen (color.copy (), width.floatValue ());
  }

  /**
   * The owner receives attachScrollBar. moveThumb and endDrag call it without checking for
   * null.
   */
  public EmbeddedScrollBar (final ScrollBarListener owner)
  {
    // Checks through the library's Debug helper that an owner was supplied.
    Debug.assertTrue(com.belnevo.sfxnet.System.Object.notSame(owner, (ScrollBarListener) null).copy ());
    this.owner = owner;
  }

  /**
   * Copies value fields into this bar's own objects, but shares the owner, hovered arrow and
   * repeat timer by reference with the source.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object value)
  {
    super.copyFrom((EmbeddedScrollBar) value);
    trackBounds.assign(((EmbeddedScrollBar) value).trackBounds);
    thumbBounds.assign(((EmbeddedScrollBar) value).thumbBounds);
    thumbLength.assign(((EmbeddedScrollBar) value).thumbLength);
    maximum.assign(((EmbeddedScrollBar) value).maximum);
    pageStep.assign(((EmbeddedScrollBar) value).pageStep);
    scrollPosition.assign(((EmbeddedScrollBar) value).scrollPosition);
    flags.assign(((EmbeddedScrollBar) value).flags);
    scale.assign(((EmbeddedScrollBar) value).scale);
    owner = ((EmbeddedScrollBar) value).owner;
    dragging.assign(((EmbeddedScrollBar) value).dragging);
    dragStart.assign(((EmbeddedScrollBar) value).dragStart);
    pressPoint.assign(((EmbeddedScrollBar) value).pressPoint);
    hoveredArrow = ((EmbeddedScrollBar) value).hoveredArrow;
    arrowTimer = ((EmbeddedScrollBar) value).arrowTimer;
    return this;
  }

  /**
   * Clears the base state and then this class's fields.
   */
  public void reset ()
  {
    super.resetFields ();
    resetFields ();
  }

  /**
   * Replaces the geometry, range, flags and drag state with defaults; the owner, hovered arrow and
   * timer are left as they were.
   */
  public void resetFields ()
  {
    trackBounds = new Bounds ();
    thumbBounds = new Bounds ();
    thumbLength = new Int32 ();
    maximum = new Int32 ();
    pageStep = new Int32 ();
    scrollPosition = new Int32 ();
    flags = new Flags.Underlying ();
    scale = new com.belnevo.sfxnet.System.Double ();
    dragging = new com.belnevo.sfxnet.System.Boolean ();
    dragStart = new Int32 ();
    pressPoint = new PointD ();
  }

  /**
   * Writes a zero byte and then every field, the owner and timer included, so their runtime
   * classes must be serializable for the write to succeed.
   */
  private void writeObject (final ObjectOutputStream objectOutputStream) throws IOException
  {
    int dummy = 0;
    objectOutputStream.writeByte (dummy);
    objectOutputStream.writeObject (this.trackBounds);
    objectOutputStream.writeObject (this.thumbBounds);
    objectOutputStream.writeObject (this.thumbLength);
    objectOutputStream.writeObject (this.maximum);
    objectOutputStream.writeObject (this.pageStep);
    objectOutputStream.writeObject (this.scrollPosition);
    objectOutputStream.writeObject (this.flags);
    objectOutputStream.writeObject (this.scale);
    objectOutputStream.writeObject (this.owner);
    objectOutputStream.writeObject (this.dragging);
    objectOutputStream.writeObject (this.dragStart);
    objectOutputStream.writeObject (this.pressPoint);
    objectOutputStream.writeObject (this.hoveredArrow);
    objectOutputStream.writeObject (this.arrowTimer);
  }

  /**
   * Reads back in the same order as writeObject; resetFields runs first, so each field starts from
   * a default before the read replaces it.
   */
  private void readObject (final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException
  {
    int dummy = 0;
    dummy = objectInputStream.readByte ();
    resetFields ();
    this.trackBounds = (Bounds) objectInputStream.readObject ();
    this.thumbBounds = (Bounds) objectInputStream.readObject ();
    this.thumbLength = (Int32) objectInputStream.readObject ();
    this.maximum = (Int32) objectInputStream.readObject ();
    this.pageStep = (Int32) objectInputStream.readObject ();
    this.scrollPosition = (Int32) objectInputStream.readObject ();
    this.flags = (Flags.Underlying) objectInputStream.readObject ();
    this.scale = (com.belnevo.sfxnet.System.Double) objectInputStream.readObject ();
    this.owner = (ScrollBarListener) objectInputStream.readObject ();
    this.dragging = (com.belnevo.sfxnet.System.Boolean) objectInputStream.readObject ();
    this.dragStart = (Int32) objectInputStream.readObject ();
    this.pressPoint = (PointD) objectInputStream.readObject ();
    this.hoveredArrow = (ArrowButton) objectInputStream.readObject ();
    this.arrowTimer = (Timer) objectInputStream.readObject ();
  }
 
  /**
   * Builds a new assembly object on each call.
   */
  public static Assembly GetAssembly ()
  {
    return new PelvoRix_WinForms ();
  }
}
