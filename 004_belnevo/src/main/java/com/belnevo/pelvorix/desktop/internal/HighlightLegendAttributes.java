/*
 * Keeps one integer of bit flags that decides whether this object acts as a highlight source,
 * whether its target gets highlight notifications, and whether pointer positions are checked for
 * links, and connects that to a HighlightAttributes taken from a ChartOwner. onEvent stores the
 * owner, takes its store as the highlighter, copies the mode bits into the flags and calls
 * updateHighlight. updateHighlight registers a MethodCaller for "OnHighlight" on the target as a
 * state listener while enabled is true and the Target bit is set, and removes it otherwise. The
 * pointer and point methods pass work to the highlighter only while the Source bit is set. Custom
 * serialization writes a leading byte and then five of the fields, in the order readObject reads
 * them.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightEvent;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Cursors;
import com.belnevo.sfxnet.internal.PointD;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

public class HighlightLegendAttributes extends com.belnevo.sfxnet.System.Object implements FormatOwner, FormatHost, Serializable
{
  /**
   * Each constant is a bit value; Default and Serialized are both 1792, which is Source 256 plus
   * Target 512 plus Urls 1024, so GlobalUrls 32 is off by default.
   */
  public enum Flags {
    GlobalUrls(32),
    Source(256),
    Target(512),
    Urls(1024),
    Default(1792),
    Serialized(1792);
    /**
     * Each constant owns one wrapper, and fromFlag returns it as is, so code that changes a value
     * takes copy() first, as readFlags does with Default.
     */
    public final Underlying mUnderlyingValue;

    /**
     * Mutable int wrapper with operator-style helpers: the arithmetic, bit and comparison helpers
     * return new objects, while assignFrom, assignFromInt, assignToInt and the increment and
     * decrement helpers write into their operand.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int GlobalUrls = 32;
      public static final int Source = 256;
      public static final int Target = 512;
      public static final int Urls = 1024;
      public static final int Default = 1792;
      public static final int Serialized = 1792;
      public int mValue;

      public Underlying() {
        this.mValue = 0;
      }

      public Underlying(int value) {
        this.mValue = value;
      }

      public Underlying(Flags flag)
      {
        // Copies the constant's number into this new wrapper instead of sharing the constant's
        // object.
        assign(flag.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        super.copyFrom(source);
        // The cast means a source of any other type throws ClassCastException.
        this.mValue = ((Underlying)source).mValue;
        return this;
      }

      public Underlying assign(Underlying value) {
        return (Underlying)copyFrom(value);
      }

      public Underlying copy()
      {
        return (Underlying)shallowCopy();
      }

      /**
       * Writes right's value into left, then returns a copy, so the result is not the same object
       * as left.
       */
      public static Underlying assignFrom(Underlying left, Underlying right) {
        left.mValue = right.mValue;
        return left.copy();
      }

      public static Underlying bitAnd(Underlying left, Underlying right) {
        return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying bitOr(Underlying left, Underlying right) {
        return new Underlying(left.mValue | right.mValue);
      }

      /**
       * Same result as bitAnd; unionBits likewise matches bitOr.
       */
      public static Underlying maskBits(Underlying left, Underlying right) {
        return new Underlying(left.mValue & right.mValue);
      }

      public static Underlying unionBits(Underlying left, Underlying right) {
        return new Underlying(left.mValue | right.mValue);
      }

      public static Underlying bitXor(Underlying left, Underlying right) {
        return new Underlying(left.mValue ^ right.mValue);
      }

      public static Underlying add(Underlying left, Underlying right) {
        return new Underlying(left.mValue + right.mValue);
      }

      public static Underlying subtract(Underlying left, Underlying right) {
        return new Underlying(left.mValue - right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isEqual(Underlying left, Underlying right) {
        return new com.belnevo.sfxnet.System.Boolean(left.mValue == right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isNotEqual(Underlying left, Underlying right) {
        return new com.belnevo.sfxnet.System.Boolean(left.mValue != right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isLessOrEqual(Underlying left, Underlying right) {
        return new com.belnevo.sfxnet.System.Boolean(left.mValue <= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqual(Underlying left, Underlying right) {
        return new com.belnevo.sfxnet.System.Boolean(left.mValue >= right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isLess(Underlying left, Underlying right) {
        return new com.belnevo.sfxnet.System.Boolean(left.mValue < right.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isGreater(Underlying left, Underlying right) {
        return new com.belnevo.sfxnet.System.Boolean(left.mValue > right.mValue);
      }

      /**
       * Changes the operand and returns the old value: an operand of 5 gives back 5 and is left at
       * 6.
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

      public static Underlying assignFromInt(Underlying value, Int32 number) {
        value.mValue = number.mValue;
        return value.copy();
      }

      public static Underlying bitAndInt(Underlying value, Int32 number) {
        return new Underlying(value.mValue & number.mValue);
      }

      public static Underlying bitOrInt(Underlying value, Int32 number) {
        return new Underlying(value.mValue | number.mValue);
      }

      public static Underlying maskBitsInt(Underlying value, Int32 number) {
        return new Underlying(value.mValue & number.mValue);
      }

      public static Underlying unionBitsInt(Underlying value, Int32 number) {
        return new Underlying(value.mValue | number.mValue);
      }

      public static Underlying bitXorInt(Underlying value, Int32 number) {
        return new Underlying(value.mValue ^ number.mValue);
      }

      public static Underlying addInt(Underlying value, Int32 number) {
        return new Underlying(value.mValue + number.mValue);
      }

      public static Underlying subtractInt(Underlying value, Int32 number) {
        return new Underlying(value.mValue - number.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isEqualInt(Underlying value, Int32 number) {
        return new com.belnevo.sfxnet.System.Boolean(value.mValue == number.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isNotEqualInt(Underlying value, Int32 number) {
        return new com.belnevo.sfxnet.System.Boolean(value.mValue != number.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isLessOrEqualInt(Underlying value, Int32 number) {
        return new com.belnevo.sfxnet.System.Boolean(value.mValue <= number.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isGreaterOrEqualInt(Underlying value, Int32 number) {
        return new com.belnevo.sfxnet.System.Boolean(value.mValue >= number.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isLessInt(Underlying value, Int32 number) {
        return new com.belnevo.sfxnet.System.Boolean(value.mValue < number.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean isGreaterInt(Underlying value, Int32 number) {
        return new com.belnevo.sfxnet.System.Boolean(value.mValue > number.mValue);
      }

      public static Int32 assignToInt(Int32 number, Underlying value) {
        number.mValue = value.mValue;
        return number.copy();
      }

      /**
       * Gives an Int32, while intMaskBits does the same AND but gives an Underlying.
       */
      public static Int32 intBitAnd(Int32 number, Underlying value) {
        return new Int32(number.mValue & value.mValue);
      }

      public static Int32 intBitOr(Int32 number, Underlying value) {
        return new Int32(number.mValue | value.mValue);
      }

      public static Underlying intMaskBits(Int32 number, Underlying value) {
        return new Underlying(number.mValue & value.mValue);
      }

      public static Underlying intUnionBits(Int32 number, Underlying value) {
        return new Underlying(number.mValue | value.mValue);
      }

      public static Underlying intBitXor(Int32 number, Underlying value) {
        return new Underlying(number.mValue ^ value.mValue);
      }

      public static Underlying intAdd(Int32 number, Underlying value) {
        return new Underlying(number.mValue + value.mValue);
      }

      public static Underlying intSubtract(Int32 number, Underlying value) {
        return new Underlying(number.mValue - value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intIsEqual(Int32 number, Underlying value) {
        return new com.belnevo.sfxnet.System.Boolean(number.mValue == value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intIsNotEqual(Int32 number, Underlying value) {
        return new com.belnevo.sfxnet.System.Boolean(number.mValue != value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intIsLessOrEqual(Int32 number, Underlying value) {
        return new com.belnevo.sfxnet.System.Boolean(number.mValue <= value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intIsGreaterOrEqual(Int32 number, Underlying value) {
        return new com.belnevo.sfxnet.System.Boolean(number.mValue >= value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intIsLess(Int32 number, Underlying value) {
        return new com.belnevo.sfxnet.System.Boolean(number.mValue < value.mValue);
      }

      public static com.belnevo.sfxnet.System.Boolean intIsGreater(Int32 number, Underlying value) {
        return new com.belnevo.sfxnet.System.Boolean(number.mValue > value.mValue);
      }

      public static Underlying fromInt(Int32 number) {
        return new Underlying(number.mValue);
      }

      public static Int32 toInt(Underlying value) {
        return new Int32(value.mValue);
      }

      public Underlying invert() {
        // XOR with all 32 bits set flips every bit, as ~ would: 768 becomes -769, which clears
        // Source and Target when ANDed.
        return new Underlying(this.mValue ^ 0xFFFFFFFF);
      }

      public static Underlying invertValue(Underlying value) {
        return new Underlying(value.mValue ^ 0xFFFFFFFF);
      }

      public boolean isFlags() {
        return true;
      }

      public static Underlying fromFlag(Flags flag) {
        return flag.mUnderlyingValue;
      }

      /**
       * ORs the set's values together; an empty set gives 0, and {Source, Urls} gives 1280.
       */
      public static Underlying fromFlagSet(EnumSet<Flags> set) {
        int i = 0;
        for (Flags flag : set) {
          i |= flag.mUnderlyingValue.mValue;
        }
        return new Underlying(i);
      }

      /**
       * Needs an exact match, so a mix such as 768 throws IllegalArgumentException, and 1792
       * returns Default because it comes before Serialized in values().
       */
      public static Flags toFlag(Underlying value) {
        for (Flags flag : Flags.values()) {
          if (flag.mUnderlyingValue.mValue == value.mValue)
            return flag;
        }
        throw new IllegalArgumentException();
      }

      /**
       * Sorting enums uses their ordinals, so the walk stays in declaration order and single bits
       * are taken before the composite constants. For 1792: Source leaves 1536, Target leaves
       * 1024, Urls leaves 0, and then Default and Serialized no longer fit, giving {Source,
       * Target, Urls}. A value of 0 gives an empty set, and bits that match no constant, such as
       * the low mode bits, are dropped.
       */
      public static EnumSet<Flags> toFlagSet(Underlying value) {
        Flags[] allFlags = Flags.values();
        Arrays.sort(allFlags);
        EnumSet set = EnumSet.noneOf(Flags.class);
        int i = value.mValue;
        for (Flags flag : allFlags) {
          if ((flag.mUnderlyingValue.mValue & i) == flag.mUnderlyingValue.mValue) {
            i -= flag.mUnderlyingValue.mValue;
            set.add(flag);
          }
        }
        return set;
      }

      public java.lang.Enum<?> toEnum() {
        return toFlag(this);
      }

      public EnumSet<?> toEnumSet() {
        return toFlagSet(this);
      }

      /**
       * Requires exactly the Underlying class, so a subclass instance with the same number is
       * reported unequal.
       */
      protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
        if (other == null) {
          return new com.belnevo.sfxnet.System.Boolean(false);
        }

        if (!other.getClass().equals(Underlying.class)) {
          return new com.belnevo.sfxnet.System.Boolean(false);
        }

        return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((Underlying)other).mValue);
      }

      protected Int32 valueHashCode() {
        return new Int32(Underlying.class.hashCode() + this.mValue);
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WinForms();
      }

      public com.belnevo.sfxnet.System.Enum cloneEnum() {
        return copy();
      }

      public CloneableBase cloneBase() {
        return copy();
      }
    }

    /**
     * Gives each constant its own wrapper holding its bit value.
     */
    private Flags(int value) {
      this.mUnderlyingValue = new Flags.Underlying(value);
    }
  }

  private static final long serialVersionUID = -2018392669L;

  /**
   * Bits 0 to 2 hold the mode state copied by setMode, and the higher bits hold the Flags values.
   */
  private Flags.Underlying flags = new Flags.Underlying();
  /**
   * Receives the "OnHighlight" calls, and is the source object handed to the highlighter by
   * highlightPoint and clearHighlight.
   */
  private IHighlightTarget target = (IHighlightTarget)null;
  private ChartOwner owner = (ChartOwner)null;
  private HighlightAttributes highlighter = (HighlightAttributes)null;
  /**
   * Non-null while a listener made by updateHighlight is registered; updateHighlight uses its null
   * state to avoid adding a second one.
   */
  private MethodCaller highlightEvent = (MethodCaller)null;
  /**
   * Starts false, so no listener is registered until setEnabled or setUrlHandler turns it on;
   * those methods assign into this object instead of replacing it.
   */
  private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
  private RuntimeContext urlHandler = (RuntimeContext)null;

  /**
   * Leaves the flags at 0, so Source, Target and Urls are all off, unlike the constructor below,
   * which starts from Default 1792.
   */
  public HighlightLegendAttributes() {
  }

  public HighlightLegendAttributes(IHighlightTarget target) {
    resetFlags();
    this.target = target;
  }

  public IHighlightTarget getTarget() {
    return this.target;
  }

  public void setTarget(IHighlightTarget value) {
    this.target = value;
  }

  public ChartOwner getOwner() {
    return this.owner;
  }

  /**
   * True when bit 256 is set, for example with Default 1792.
   */
  public com.belnevo.sfxnet.System.Boolean isSourceHighlighted() {
    return Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0));
  }

  /**
   * True ORs in 768 (Source and Target); false ANDs with -769, which clears only those two bits
   * and keeps Urls, GlobalUrls and the mode bits. The call to updateHighlight then adds or removes
   * the listener to match.
   */
  public void setHighlightEnabled(com.belnevo.sfxnet.System.Boolean value) {
    if (value.mValue)
      this.flags = Flags.Underlying.unionBits(this.flags, Flags.Underlying.unionBits(Flags.Source.mUnderlyingValue, Flags.Target.mUnderlyingValue));
    else {
      this.flags = Flags.Underlying.maskBits(this.flags, Flags.Underlying.invertValue(Flags.Underlying.unionBits(Flags.Source.mUnderlyingValue, Flags.Target.mUnderlyingValue)));
    }
    updateHighlight();
  }

  public RuntimeContext getUrlHandler() {
    return this.urlHandler;
  }

  public void setUrlHandler(RuntimeContext value) {
    this.urlHandler = value;
    // A null handler leaves enabled and the listener as they are; a non-null one copies its
    // isControlEnabled result into enabled.
    if (RuntimeContext.opNotEquals(this.urlHandler, (RuntimeContext)null).mValue) {
      this.enabled.assign(this.urlHandler.isControlEnabled());
      updateHighlight();
    }
  }

  public HighlightAttributes getHighlighter() {
    return this.highlighter;
  }

  /**
   * The state argument is not read; only the flags are reloaded from the store.
   */
  public void onStateChanged(com.belnevo.sfxnet.System.Boolean state, PersistenceHost store) {
    readFlags(store);
  }

  /**
   * The highlighter must be set before setMode and updateHighlight, because both read it; a null
   * owner throws here.
   */
  public void onEvent(ChartOwner owner) {
    this.owner = owner;
    this.highlighter = this.owner.getStore();
    setMode(this.highlighter.getModes().copy());
    updateHighlight();
  }

  public void readFlags(PersistenceHost store) {
    // Passes the current flags masked to Serialized as the current value and a copy of Default as
    // the fallback; with flags 1795 the masked value is 1792. Whatever readProperty returns
    // replaces every bit, including the low mode bits.
    this.flags.assign((Flags.Underlying)store.readProperty(new com.belnevo.sfxnet.System.String("Flags"), Flags.Underlying.maskBits(this.flags, Flags.Serialized.mUnderlyingValue).copy(), Flags.Default.mUnderlyingValue.copy()));
  }

  private void resetFlags() {
    this.flags.assign(Flags.Default.mUnderlyingValue);
  }

  /**
   * Hit-testing the point runs only with the Source bit set, while setting the cursor needs both
   * Urls and GlobalUrls, so the masked value must equal 1056. Default 1792 lacks GlobalUrls, so
   * the cursor step is off by default, and it needs a non-null urlHandler when on.
   */
  public void processHighlight(PointD point, ChartLayoutProvider interaction) {
    if (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
      this.highlighter.highlightAtPoint(point.getX().copy(), point.getY().copy(), interaction);
    }
    // Shows the hand cursor when resolveUrl finds a handler with link metadata at the point, and
    // the arrow cursor otherwise.
    if (Flags.Underlying.isEqual(Flags.Underlying.maskBits(this.flags, Flags.Underlying.unionBits(Flags.Urls.mUnderlyingValue, Flags.GlobalUrls.mUnderlyingValue)), Flags.Underlying.unionBits(Flags.Urls.mUnderlyingValue, Flags.GlobalUrls.mUnderlyingValue)).mValue)
      this.urlHandler.setCursor(com.belnevo.sfxnet.System.Object.opNotEquals(resolveUrl(point.getX().copy(), point.getY().copy(), interaction), (CommandHandler)null).mValue ? Cursors.hand() : Cursors.arrow());
  }

  public void applyHighlight(ChartLayoutProvider interaction)
  {
    // Like the other pass-through methods, does nothing unless the Source bit is set.
    if (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
      this.highlighter.applyHighlight((com.belnevo.sfxnet.System.Object)interaction);
    }
  }

  public void removeHighlight(ChartLayoutProvider interaction) {
    if (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0)).mValue)
      this.highlighter.clearHighlight(interaction);
  }

  public void refreshHighlight(ChartLayoutProvider interaction)
  {
    // Hands the urlHandler to the highlighter along with the layout.
    if (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0)).mValue)
      this.highlighter.processHighlight(this.urlHandler, interaction);
  }

  public void handleUrlClick(PointD point, ChartLayoutProvider interaction)
  {
    // Needs the same Urls plus GlobalUrls pair as the cursor check, and raises the Url event only
    // when a link handler is found under the point.
    if (Flags.Underlying.isEqual(Flags.Underlying.maskBits(this.flags, Flags.Underlying.unionBits(Flags.Urls.mUnderlyingValue, Flags.GlobalUrls.mUnderlyingValue)), Flags.Underlying.unionBits(Flags.Urls.mUnderlyingValue, Flags.GlobalUrls.mUnderlyingValue)).mValue) {
      CommandHandler handler = resolveUrl(point.getX().copy(), point.getY().copy(), interaction);
      if (com.belnevo.sfxnet.System.Object.opNotEquals(handler, (CommandHandler)null).mValue)
        this.highlighter.onHighlightEvent(HighlightEvent.Url.mUnderlyingValue.copy(), handler);
    }
  }

  public void setEnabled(com.belnevo.sfxnet.System.Boolean value)
  {
    // Assigns into the existing Boolean, then adds or removes the listener to match.
    this.enabled.assign(value);
    updateHighlight();
  }

  public void setMode(HighlightModes.Underlying value)
  {
    // Replace the three lowest bits with the state bits of the given mode.
    this.flags = Flags.Underlying.maskBits(this.flags, new Flags.Underlying(-8));
    // For example, flags 1795 ANDed with -8 give 1792, and then the mode's bits allowed by
    // StateMask are ORed back in.
    this.flags = Flags.Underlying.unionBits(this.flags, Flags.Underlying.fromInt(HighlightModes.Underlying.toInt(HighlightModes.Underlying.maskBits(value, HighlightModes.StateMask.mUnderlyingValue))));
  }

  /**
   * Hit-tests the point with a collector in UrlCheck mode and a null chart; if handle reports
   * false, no handler is returned.
   */
  private CommandHandler resolveUrl(Int32 x, Int32 y, ChartLayoutProvider interaction) {
    HighlightCollector collector = new HighlightCollector();
    collector.setHighlightMode(HighlightModes.UrlCheck.mUnderlyingValue);
    if (com.belnevo.sfxnet.System.Boolean.not(interaction.handle((Chart)null, new PointD(x.copy(), y.copy()).copy(), collector)).mValue) {
      return (CommandHandler)null;
    }
    CommandHandler handler = (CommandHandler)this.highlighter.getHitTestTarget(collector);
    if (com.belnevo.sfxnet.System.Object.opNotEquals(handler, (CommandHandler)null).mValue) {
      com.belnevo.sfxnet.System.Object linkValue = handler.getValue(UIValue.Link.mUnderlyingValue.copy());
      // instanceof also turns a null Link value into a null metadata.
      ObjectMetadata metadata = ((linkValue instanceof ObjectMetadata)) ? (ObjectMetadata)linkValue : (ObjectMetadata)null;
      // A handler is kept only if its Link value is an ObjectMetadata with a non-null tooltip.
      if ((com.belnevo.sfxnet.System.Object.opEquals(metadata, (ObjectMetadata)null).mValue) || (com.belnevo.sfxnet.System.String.opEquals(metadata.getToolTip(), (com.belnevo.sfxnet.System.String)null).mValue))
        handler = (CommandHandler)null;
    }
    return handler;
  }

  private void updateHighlight() {
    // Adds the listener only when enabled is true, the Target bit 512 is set, none is registered
    // yet, and a highlighter is attached. If there is no highlighter yet, nothing happens until a
    // later call, such as the one in onEvent.
    if ((this.enabled.mValue) && (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Target.mUnderlyingValue), new Flags.Underlying(0)).mValue))
    {
      if ((MethodCaller.opEquals(this.highlightEvent, (MethodCaller)null).mValue) && (com.belnevo.sfxnet.System.Object.opNotEquals(this.highlighter, (HighlightAttributes)null).mValue))
      {
        this.highlightEvent = new MethodCaller(this.target, new com.belnevo.sfxnet.System.String("OnHighlight"));
        this.highlighter.addStateListener(this.highlightEvent);
        // Copies the highlighter's mode bits into the flags again once the listener is added.
        setMode(this.highlighter.getModes().copy());
      }
    }
    else if (MethodCaller.opNotEquals(this.highlightEvent, (MethodCaller)null).mValue)
    {
      // Without a highlighter there is nothing to remove from, but the listener reference is still
      // cleared below.
      if (com.belnevo.sfxnet.System.Object.opNotEquals(this.highlighter, (HighlightAttributes)null).mValue)
        this.highlighter.removeStateListener(this.highlightEvent);
      this.highlightEvent = ((MethodCaller)null);
    }
  }

  public void highlightPoint(Chart chart, Int32 series, Int32 point) {
    if (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0)).mValue) {
      // Builds a collector in On mode aimed at the given chart, series and point, switches it to
      // Immediate mode, and finishes the highlight with the target as source.
      HighlightCollector collector = new HighlightCollector(HighlightModes.On.mUnderlyingValue.copy());
      collector.setTarget((HighlightProvider)new SeriesHighlightState(chart, series.copy(), point.copy()));
      collector.setHighlightMode(HighlightModes.Immediate.mUnderlyingValue);
      this.highlighter.finishHighlight((com.belnevo.sfxnet.System.Object)this.target, collector);
    }
  }

  public void clearHighlight() {
    if (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0)).mValue)
      this.highlighter.clearHighlightSource((com.belnevo.sfxnet.System.Object)this.target);
  }

  public void highlightIndex(Int32 index) {
    // Hands a copy of the index to the highlighter, so the caller's Int32 is not shared.
    if (Flags.Underlying.isNotEqual(Flags.Underlying.maskBits(this.flags, Flags.Source.mUnderlyingValue), new Flags.Underlying(0)).mValue)
      this.highlighter.setDepth(index.copy());
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // Flags and enabled are copied by value into this object's own wrappers. The other five fields
    // are shared references, so both objects point at the same registered listener.
    super.copyFrom((HighlightLegendAttributes)source);
    this.flags.assign(((HighlightLegendAttributes)source).flags);
    this.target = ((HighlightLegendAttributes)source).target;
    this.owner = ((HighlightLegendAttributes)source).owner;
    this.highlighter = ((HighlightLegendAttributes)source).highlighter;
    this.highlightEvent = ((HighlightLegendAttributes)source).highlightEvent;
    this.enabled.assign(((HighlightLegendAttributes)source).enabled);
    this.urlHandler = ((HighlightLegendAttributes)source).urlHandler;
    return this;
  }

  @Override
  public void initFields()
  {
    super.initFields();

    // Resets the flags to 0 and enabled to false, with new wrapper objects.
    resetState();
  }

  public void resetState()
  {
    // Replaces the wrappers instead of assigning into them, so an object copied from earlier is
    // not affected.
    this.flags = new Flags.Underlying();
    this.enabled = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException
  {
    // ObjectOutputStream.write(int) writes only the low byte, so this is a single zero byte.
    int i = 0;

    // Leading version byte.
    stream.write(i);
    // This order must match readObject; owner and urlHandler are not written and stay null after
    // reading until onEvent and setUrlHandler set them.
    stream.writeObject(this.flags);
    stream.writeObject(this.target);
    stream.writeObject(this.highlighter);
    stream.writeObject(this.highlightEvent);
    stream.writeObject(this.enabled);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    // Reads the single leading byte so that the object reads that follow line up with what
    // writeObject wrote.
    int i = stream.readByte();

    resetState();

    // The fields below replace the wrappers set by resetState, in the same order that writeObject
    // wrote them.
    this.flags = ((Flags.Underlying)stream.readObject());
    this.target = ((IHighlightTarget)stream.readObject());
    this.highlighter = ((HighlightAttributes)stream.readObject());
    this.highlightEvent = ((MethodCaller)stream.readObject());
    this.enabled = ((com.belnevo.sfxnet.System.Boolean)stream.readObject());
  }
}
