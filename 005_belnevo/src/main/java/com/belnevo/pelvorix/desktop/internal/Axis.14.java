package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.EnumValue;
import com.belnevo.sfxnet.internal.LabelStyle;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.Style;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Abstract base for chart axes. Scalar state lives in mutable wrapper objects, which copyFrom
 * fills through assign and which initFields replaces with new instances.
 */
public abstract class Axis extends ChartElement6
  implements Paintable, HitTarget, IScalable, ChartElement3, Scrollable, Gridded, IPersistable, Editable, AxisHost, Renderable, Serializable
{
  private Boolean horizontal = new Boolean(false);
  private Int32 axisIndex = new Int32(0);
  private AxisLayoutState2 font = new AxisLayoutState2();
  private Line axisLine = null;
  private AxisPosition.Underlying position = new AxisPosition.Underlying();
  private Int32 indexB = new Int32(0);
  private Boolean flagB = new Boolean(false);
  private RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying(); 
  private AxisStyles.Underlying styles = new AxisStyles.Underlying();

  private Double autoMinimum = new Double(0.0D);
  private Double autoMaximum = new Double(0.0D);
  private Double rangeStart = new Double(0.0D);
  private Double rangeEnd = new Double(0.0D);
  
  private Double endOffset = new Double(0.0D);
  private Double endPosition = new Double(0.0D);
  private Double baseScale = new Double(0.0D);
  private Double fixedSpan = new Double(0.0D);
  private Double logBase = new Double(0.0D);
  
  private AxisLink labelRenderer = null;  

  private Double step = new Double(0.0D);
  private Double innerOffset = new Double(0.0D);
  private Double labelHeight = new Double(0.0D);
  /**
   * Stays null until set elsewhere. copyFrom shares this array with the source axis instead of
   * copying it.
   */
  private Double[] cachedValues = null;
  private Int32 firstIndex = new Int32(0);
  private Int32 indexD = new Int32(0);

  private EmbeddedScrollBar scrollBar = null;

  private Boolean autoScrollFlag = new Boolean(false);
  private Double pixelsPerUnitBeforeZoom = new Double(0.0D);
  private ValueFormat valueFormat = null;
  private ValueFormat alternateFormat = null;
  private Double scaleFactor = new Double(0.0D);
  private Double lineOffset = new Double(0.0D);
  private Int32 firstLabel = new Int32(0);
  private Int16 labelAngle = new Int16((short)0);
  private Double lineSpacing = new Double(0.0D);
  private Int32 gap = new Int32(0);
  private LabelStyle.Data labelStyle = new LabelStyle.Data();

  private Title title = null;
  private AxisLabel firstAxisLabel = null;
  private AxisLabel secondAxisLabel = null;
  private AxisSectionCollection sections = null;
  private CustomGridLineCollection customGridLines = null;

  private Int32 gridCount = new Int32(0);
  private Int32 indexH = new Int32(0);

  private Bounds bounds = new Bounds();
  private Boolean flagD = new Boolean(false);
  private Double span = new Double(0.0D);

  private static class StyleEntry
  {
    public Boolean enabled = new Boolean(false);
    public Style path = new Style();
    public Int32 index = new Int32(0);

    /**
     * enabled and index are written through assign into this entry's own wrappers, while path
     * keeps the caller's Style object.
     */
    private StyleEntry(Boolean enabled, Style path, Int32 index)
    {
      this.enabled.assign(enabled);
      this.path = path;
      this.index.assign(index);
    }
  }

  private static class BoundsGroup
  {
    public Bounds[] handles = null;
    public ValueBuffer state = new ValueBuffer();

    /**
     * Both the handles array and the buffer are kept by reference, not copied.
     */
    private BoundsGroup(Bounds[] handles, ValueBuffer paramValueBuffer)
    {
      this.handles = handles;
      this.state = paramValueBuffer;
    }
  }

  // Copies the state of another axis into this one, field by field.
  @Override
  public Object copyFrom(Object paramObject)
  {
    // The base-class state is copied before this class's fields.
    super.copyFrom((Axis)paramObject);
    this.horizontal.assign(((Axis)paramObject).horizontal);

    this.axisIndex.assign(((Axis)paramObject).axisIndex);
    this.font.assign(((Axis)paramObject).font);
    this.axisLine = ((Axis)paramObject).axisLine;
    this.position.copyValueFrom(((Axis)paramObject).position);
    this.indexB.assign(((Axis)paramObject).indexB);
    this.flagB.assign(((Axis)paramObject).flagB);
    this.repaintFlags.assignFrom(((Axis)paramObject).repaintFlags);
    this.styles.assignFrom(((Axis)paramObject).styles);
    this.autoMinimum.assign(((Axis)paramObject).autoMinimum);
    this.autoMaximum.assign(((Axis)paramObject).autoMaximum);
    this.rangeStart.assign(((Axis)paramObject).rangeStart);
    this.rangeEnd.assign(((Axis)paramObject).rangeEnd);
    this.endOffset.assign(((Axis)paramObject).endOffset);
    this.endPosition.assign(((Axis)paramObject).endPosition);
    this.baseScale.assign(((Axis)paramObject).baseScale);
    this.fixedSpan.assign(((Axis)paramObject).fixedSpan);
    this.logBase.assign(((Axis)paramObject).logBase);
    this.labelRenderer = ((Axis)paramObject).labelRenderer;
    this.step.assign(((Axis)paramObject).step);
    this.innerOffset.assign(((Axis)paramObject).innerOffset);
    this.labelHeight.assign(((Axis)paramObject).labelHeight);
    // Both axes now hold the same array, so writing into one axis's cached values also changes the
    // other's.
    this.cachedValues = ((Axis)paramObject).cachedValues;
    this.firstIndex.assign(((Axis)paramObject).firstIndex);
    this.indexD.assign(((Axis)paramObject).indexD);

    this.scrollBar = ((Axis)paramObject).scrollBar;
    this.autoScrollFlag.assign(((Axis)paramObject).autoScrollFlag);
    this.pixelsPerUnitBeforeZoom.assign(((Axis)paramObject).pixelsPerUnitBeforeZoom);
    this.valueFormat = ((Axis)paramObject).valueFormat;
    this.alternateFormat = ((Axis)paramObject).alternateFormat;
    this.scaleFactor.assign(((Axis)paramObject).scaleFactor);
    this.lineOffset.assign(((Axis)paramObject).lineOffset);
    this.firstLabel.assign(((Axis)paramObject).firstLabel);
    this.labelAngle.assign(((Axis)paramObject).labelAngle);
    this.lineSpacing.assign(((Axis)paramObject).lineSpacing);
    this.gap.assign(((Axis)paramObject).gap);
    this.labelStyle.assign(((Axis)paramObject).labelStyle);
    this.title = ((Axis)paramObject).title;
    this.firstAxisLabel = ((Axis)paramObject).firstAxisLabel;
    this.secondAxisLabel = ((Axis)paramObject).secondAxisLabel;
    this.sections = ((Axis)paramObject).sections;
    this.customGridLines = ((Axis)paramObject).customGridLines;
    this.gridCount.assign(((Axis)paramObject).gridCount);
    this.indexH.assign(((Axis)paramObject).indexH);
    this.bounds.assign(((Axis)paramObject).bounds);
    this.flagD.assign(((Axis)paramObject).flagD);
    this.span.assign(((Axis)paramObject).span);
    return this;
  } 
 
  @Override
  public void onReset()
  {
    // The base class is reset first, and then this class's fields are rebuilt.
    super.onReset();
    initFields();
  } 

  @Override
  public void initFields()
  {
    this.horizontal = new Boolean(); 
    this.axisIndex = new Int32(); 
    this.font = new AxisLayoutState2();
    this.position = new AxisPosition.Underlying();
    this.indexB = new Int32();
    this.flagB = new Boolean();
    this.repaintFlags = new RepaintFlags.Underlying(); 
    this.styles = new AxisStyles.Underlying();
    this.autoMinimum = new Double();
    this.autoMaximum = new Double();
    this.rangeStart = new Double();
    this.rangeEnd = new Double();
    this.endOffset = new Double();
    this.endPosition = new Double();
    this.baseScale = new Double();
    this.fixedSpan = new Double();
    this.logBase = new Double();
    this.step = new Double();
    this.innerOffset = new Double();
    this.labelHeight = new Double();
    this.firstIndex = new Int32();
    this.indexD = new Int32();
    this.autoScrollFlag = new Boolean();
    this.pixelsPerUnitBeforeZoom = new Double();
    this.scaleFactor = new Double();
    this.lineOffset = new Double();
    this.firstLabel = new Int32();
    this.labelAngle = new Int16();
    this.lineSpacing = new Double();
    this.gap = new Int32();
    this.labelStyle = new LabelStyle.Data();
    this.gridCount = new Int32();
    this.indexH = new Int32();
    this.bounds = new Bounds();
    this.flagD = new Boolean();
    this.span = new Double();
  }
  
  /**
   * Creates a new assembly object on every call.
   */
  public static Assembly GetAssembly()
  {
	  return new PelvoRix_WinForms();
  }

  /**
   * Display modes for axis labels, coded 0 to 4.
   */
  private static enum LabelLayout
  {
    Normal(0), 
    Staggered(1), 
    FortyFive(2), 
    Vertical(3), 
    End(4);

    public final Underlying mUnderlyingValue;
    
    /**
     * Each constant builds its own Underlying once, and fromMode hands that same instance out.
     */
    private LabelLayout(int paramInt)
    {
      this.mUnderlyingValue = new Axis.LabelLayout.Underlying(paramInt);
    }
    
    // Value-type wrapper of the enum with operator helpers.
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
      public static final int Normal = 0;
      public static final int Staggered = 1;
      public static final int FortyFive = 2;
      public static final int Vertical = 3;
      public static final int End = 4;
      public int mValue;
      public Underlying()
      {
        this(0);
      }
      public Underlying(int paramInt)
      {
        this.mValue = paramInt;
      }
      /**
       * Copies the value out of the constant's shared instance, so changing this object does not
       * affect the constant.
       */
      public Underlying(Axis.LabelLayout mode)
      {
        assignFrom(mode.mUnderlyingValue);
      }
      @Override
      public Object copyFrom(Object paramObject)
      {
        // The base state is copied before mValue.
        super.copyFrom(paramObject);
        this.mValue = ((Underlying)paramObject).mValue;
        return this;
      }
      public Underlying assignFrom(Underlying paramUnderlying)
      {
        return (Underlying)copyFrom((Object)paramUnderlying);
      }
      public Underlying copyUnderlying()
      {
        return (Underlying)cloneValue();
      }
      /**
       * Writes into the first argument, then returns copyUnderlying() of it rather than the
       * argument itself. Callers must not rely on the returned object being the same instance.
       */
      public static Underlying assign(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        paramUnderlying1.mValue = paramUnderlying2.mValue;
        return paramUnderlying1.copyUnderlying();
      }
      public static Underlying bitAnd(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue & paramUnderlying2.mValue);
      }
      public static Underlying bitOr(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue | paramUnderlying2.mValue);
      }
      public static Underlying bitAndValue(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue & paramUnderlying2.mValue);
      }
      public static Underlying bitOrValue(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue | paramUnderlying2.mValue);
      }
      public static Underlying bitXor(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue ^ paramUnderlying2.mValue);
      }
      public static Underlying add(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue + paramUnderlying2.mValue);
      }
      public static Underlying subtract(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Underlying(paramUnderlying1.mValue - paramUnderlying2.mValue);
      }
      public static Boolean equalTo(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue == paramUnderlying2.mValue);
      }
      public static Boolean notEquals(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue != paramUnderlying2.mValue);
      }
      public static Boolean lessOrEqual(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue <= paramUnderlying2.mValue);
      }
      public static Boolean greaterOrEqual(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue >= paramUnderlying2.mValue);
      }
      public static Boolean less(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue < paramUnderlying2.mValue);
      }
      public static Boolean greater(Underlying paramUnderlying1, Underlying paramUnderlying2)
      {
        return new Boolean(paramUnderlying1.mValue > paramUnderlying2.mValue);
      }
      /**
       * Mutates the argument and returns a new wrapper holding the value before the increment. The
       * pre-forms return the value after the change.
       */
      public static Underlying postIncrement(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue++);
      }
      public static Underlying preIncrement(Underlying paramUnderlying)
      {
        return new Underlying(++paramUnderlying.mValue);
      }
      public static Underlying postDecrement(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue--);
      }
      public static Underlying preDecrement(Underlying paramUnderlying)
      {
        return new Underlying(--paramUnderlying.mValue);
      }
      /**
       * Like assign, this writes into paramUnderlying and returns a copy of it, not the argument
       * itself.
       */
      public static Underlying assignFromInt(Underlying paramUnderlying, Int32 paramInt)
      {
        paramUnderlying.mValue = paramInt.mValue;
        return paramUnderlying.copyUnderlying();
      }
      public static Underlying bitAndInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue & paramInt.mValue);
      }
      public static Underlying bitOrInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue | paramInt.mValue);
      }
      public static Underlying bitAndIntValue(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue & paramInt.mValue);
      }
      public static Underlying bitOrIntValue(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue | paramInt.mValue);
      }
      public static Underlying bitXorInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue ^ paramInt.mValue);
      }
      public static Underlying addInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue + paramInt.mValue);
      }
      public static Underlying subtractInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Underlying(paramUnderlying.mValue - paramInt.mValue);
      }
      public static Boolean equalsInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue == paramInt.mValue);
      }
      public static Boolean notEqualsInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue != paramInt.mValue);
      }
      public static Boolean lessOrEqualInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue <= paramInt.mValue);
      }
      public static Boolean greaterOrEqualInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue >= paramInt.mValue);
      }
      public static Boolean lessInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue < paramInt.mValue);
      }
      public static Boolean greaterInt(Underlying paramUnderlying, Int32 paramInt)
      {
        return new Boolean(paramUnderlying.mValue > paramInt.mValue);
      }
      public static Int32 assignToInt(Int32 paramInt, Underlying paramUnderlying)
      {
        paramInt.mValue = paramUnderlying.mValue;
        return paramInt.cloneValue();
      }
      public static Int32 bitAndFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Int32(paramInt.mValue & paramUnderlying.mValue);
      }
      public static Int32 bitOrFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Int32(paramInt.mValue | paramUnderlying.mValue);
      }
      public static Underlying bitAndToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue & paramUnderlying.mValue);
      }
      public static Underlying bitOrToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue | paramUnderlying.mValue);
      }
      public static Underlying bitXorToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue ^ paramUnderlying.mValue);
      }
      public static Underlying addToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue + paramUnderlying.mValue);
      }
      public static Underlying subtractToUnderlying(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Underlying(paramInt.mValue - paramUnderlying.mValue);
      }
      public static Boolean equalsFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue == paramUnderlying.mValue);
      }
      public static Boolean notEqualsFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue != paramUnderlying.mValue);
      }
      public static Boolean lessOrEqualFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue <= paramUnderlying.mValue);
      }
      public static Boolean greaterOrEqualFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue >= paramUnderlying.mValue);
      }
      public static Boolean lessFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue < paramUnderlying.mValue);
      }
      public static Boolean greaterFromInt(Int32 paramInt, Underlying paramUnderlying)
      {
        return new Boolean(paramInt.mValue > paramUnderlying.mValue);
      }
      public static Underlying fromInt(Int32 paramInt)
      {
        return new Underlying(paramInt.mValue);
      }
      public static Int32 toInt(Underlying paramUnderlying)
      {
        return new Int32(paramUnderlying.mValue);
      }
      /**
       * XOR with all 32 bits set is a bitwise NOT: 1 becomes -2 and 0 becomes -1. The results lie
       * outside the five defined codes, so toMode would throw on them.
       */
      public Underlying bitNotCopy()
      {
        return new Underlying(mValue ^ 0xFFFFFFFF);
      }
      public static Underlying bitNot(Underlying paramUnderlying)
      {
        return new Underlying(paramUnderlying.mValue ^ 0xFFFFFFFF);
      }
      /**
       * A layout value is never treated as null.
       */
      public boolean isNullValue()
      {
        return false;
      }

      public static Underlying fromMode(Axis.LabelLayout mode)
      {
        // Returns the constant's own shared instance, not a copy, so changing its mValue (for
        // example through postIncrement) changes that enum constant for every later caller.
        return mode.mUnderlyingValue;
      }
      
      /**
       * Each code is OR-ed into one int, so different sets can give the same value: {Staggered,
       * FortyFive} gives 1 | 2 = 3, the same as {Vertical}. An empty set gives 0, which toMode
       * reads as Normal.
       */
      public static Underlying toUnderlyingSet(EnumSet<Axis.LabelLayout> params)
      {
        int i = 0;

        for(Axis.LabelLayout mode : params.toArray(new Axis.LabelLayout[0])) {
          i |= mode.mUnderlyingValue.mValue;
        }
        return new Underlying(i);
      }

      /**
       * Needs an exact match with one of the five codes. Any other value, such as 5 produced by
       * combining Staggered and End, throws IllegalArgumentException.
       */
      public static Axis.LabelLayout toMode(Underlying paramUnderlying)
      {
        for (Axis.LabelLayout mode : Axis.LabelLayout.values())
          if (mode.mUnderlyingValue.mValue == paramUnderlying.mValue)
          return mode;
        throw new IllegalArgumentException();
      }
      
      /**
       * The values 0 to 4 are plain codes rather than single bits, so decoding is lossy. Normal is
       * 0 and (x & 0) == 0 always holds, so Normal is in every result. With 3, Normal is added,
       * Staggered takes 1 (leaving 2), then FortyFive takes 2, giving {Normal, Staggered,
       * FortyFive} and never Vertical. With 4, the result is {Normal, End}.
       */
      public static EnumSet<Axis.LabelLayout> toModeSet(Underlying paramUnderlying) {
    	  Axis.LabelLayout[] modes = Axis.LabelLayout.values();
    	    // Sorting uses the enum's natural order, which is declaration order, so smaller codes
    	    // are tested and subtracted first.
    	    Arrays.sort(modes);
    	    EnumSet localEnumSet = EnumSet.noneOf(Axis.LabelLayout.class);
    	    int i = paramUnderlying.mValue;
    	    for (Axis.LabelLayout value : modes) {
    	      if ((value.mUnderlyingValue.mValue & i) == value.mUnderlyingValue.mValue) {
    	        i -= value.mUnderlyingValue.mValue;
    	        localEnumSet.add(value);
    	      }
    	    }
    	    return localEnumSet;
      }

      public Enum<?> toEnum()
      {
        return toMode(this);
      }

      public EnumSet<?> toEnumSet()
      {
        return toModeSet(this);
      }

      /**
       * Requires the exact class Underlying. A subclass instance, or null, never compares equal
       * even when its mValue matches.
       */
      protected Boolean valueEquals(Object paramObject)
      {
        if (paramObject == null)
          return new Boolean(false);
        if (!paramObject.getClass().equals(Underlying.class))
          return new Boolean(false);
        return new Boolean(this.mValue == ((Underlying)paramObject).mValue);
      }

      /**
       * The class hash plus mValue, using int arithmetic that wraps on overflow. Equal values
       * therefore always hash equally.
       */
      protected Int32 valueHash()
      {
        return new Int32(Underlying.class.hashCode() + mValue);
      }

      public static Assembly GetAssembly()
      {
        return new PelvoRix_WinForms();
      }
      public com.belnevo.sfxnet.System.Enum asEnum()
      {
        return copyUnderlying();
      }
      public EnumValue asEnumValue()
      {
        return copyUnderlying();
      }
    }
  }

  private static class HitRegion
  {
    public ChartHitTester owner = null;
    public Bounds bounds = new Bounds();
    public ValueBuffer binding = new ValueBuffer();

    /**
     * bounds is written through assign into this region's own Bounds, while owner and binding keep
     * the caller's objects.
     */
    private HitRegion(ChartHitTester owner, Bounds bounds, ValueBuffer binding)
    {
      this.owner = owner;
      this.bounds.assign(bounds);
      this.binding = binding;
    }
  }

  public static class Range
  {
    public Double min = new Double(0.0D);
    public Double max = new Double(0.0D);

    /**
     * Keeps the caller's Double objects themselves, so later changes made through those references
     * show up in this range.
     */
    public Range(Double min, Double max)
    {
      this.min = min;
      this.max = max;
    }
  }

  public static class FlaggedRange
  {
    public Double min = new Double(0.0D);
    public Double max = new Double(0.0D);
    public Boolean flag = new Boolean(false);

    /**
     * min and max keep the caller's objects, but flag is written through assign into this range's
     * own Boolean.
     */
    public FlaggedRange(Double min, Double max, Boolean flag)
    {
      this.min = min;
      this.max = max;
      this.flag.assign(flag);
    }
  }

  public static class PaintContext
  {
    public AxisLayout context = null;
    public Graphics2 graphics = null;
    public Bounds bounds = new Bounds();
    public RepaintFlags.Underlying repaintFlags = new RepaintFlags.Underlying(); 

    /**
     * bounds keeps the caller's object, while repaintFlags is copied through assignFrom into this
     * context's own instance.
     */
    public PaintContext(AxisLayout context, Graphics2 graphics, Bounds bounds, RepaintFlags.Underlying repaintFlags)
    {
      this.context = context;
      this.graphics = graphics;
      this.bounds = bounds;
      this.repaintFlags.assignFrom(repaintFlags);
    }
  }
}
