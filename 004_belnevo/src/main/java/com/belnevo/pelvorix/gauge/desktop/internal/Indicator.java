/*
 * Holds one gauge indicator's state: its value (a plain number, a NumericalValue wrapping an
 * object, or a CalculatedValue bound to the indicator), snap step, range type, interaction mode,
 * drag cursor, animation span and main flag. It reaches its gauge only through the Scale it is
 * attached to, so most gauge-related work is skipped while no scale is set. A new value goes
 * through setValueObject, which either starts an AnimationPlayer or calls setValue; setValue
 * refreshes the tree, finds the section and strip holding the snapped value, fires range events,
 * and notifies listeners and the gauge. persistProperties both writes and reads named properties
 * through an ObjectSerializer, while writeObject and readObject handle Java serialization with a
 * leading version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValue;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElementItem;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Cloneable;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.Cursors;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Converter;
import com.belnevo.sfxnet.internal.TypeConverters;
import com.belnevo.sfxnet.internal.ReadOnlyException;
import com.belnevo.sfxnet.internal.MathUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Subclasses pass a color to BaseElementItem. Each new instance starts enabled, with value 50, no
 * snap, a zero animation span and the default cursor and interaction.
 */
public abstract class Indicator extends BaseElementItem
  implements ScaleElement, GaugeValue, MainGaugeElement, Owner, TextItem, Cloneable, Serializable
{
  /**
   * Used as the constructor's range type and as the default for the UseRangeColor entry in
   * persistProperties.
   */
  private static final RangeType.Underlying defaultRangeType = new RangeType.Underlying(0);
  private static final double zero = 0.0D;
  private static final Double zeroDouble = new Double(0.0D);
  /**
   * Returned as the default tooltip text, which getCaption also reads when no tooltip is set.
   */
  private static final String formatPattern = new String("%v");
  /**
   * The value new indicators start with. The boxed copy is what persistProperties,
   * ShouldSerializeValue and resetValue compare against or apply.
   */
  public static final double defaultValue = 50.0D;
  public static final Double defaultValueBoxed = new Double(50.0D);
  /**
   * Filled once by the static initializer. DraggableCursor is written only when the indicator's
   * cursor differs from it, and a missing entry restores it on read.
   */
  private static Cursor defaultCursor = (Cursor)null;
  private static final IndicatorInteraction.Underlying defaultInteraction = new IndicatorInteraction.Underlying(0);
  private Cursor draggableCursor = (Cursor)null;
  /**
   * Changed in place through set rather than replaced, except by initFields and readObject, which
   * install new holders.
   */
  private IndicatorInteraction.Underlying interaction = new IndicatorInteraction.Underlying();
  /**
   * Non-null only after startAnimation. While it is animating, getSnappedValue follows its interim
   * value instead of the stored one.
   */
  private AnimationPlayer animationPlayer = (AnimationPlayer)null;
  private TimeSpan animationSpan = new TimeSpan();
  /**
   * Replaced, not mutated, when a new value arrives, except clearValue and setValue, which call
   * reset on the old object first.
   */
  private Value value = (Value)null;
  private RangeType.Underlying rangeType = new RangeType.Underlying();
  private Double snap = new Double(0.0D);
  private ValueFormat valueFormat = (ValueFormat)null;
  private Scale scale = (Scale)null;
  private Boolean main = new Boolean(false);
  /**
   * Together with strip, holds the interval last found by updateRange for that range type. A
   * change is detected against it, and it decides which range events fire.
   */
  private Section section = (Section)null;
  private Strip strip = (Strip)null;
  /**
   * A combined handler built by the add and remove listener methods. setValue invokes it only for
   * non-calculated values.
   */
  private ValueChangedHandler2 changeHandler = (ValueChangedHandler2)null;
  /**
   * Substituted by toValue when a null object is set or formatted.
   */
  private Double nullValue = new Double(0.0D);
  private Boolean enabled = new Boolean(false);
  private static final long serialVersionUID = 1750361863L;

  static
  {
    defaultCursor = Cursors.getDefault();
  }

  /**
   * Each holder is filled with set or copyFrom rather than reassigned, so the instance keeps the
   * holders created by the field initializers.
   */
  public Indicator(Color color)
  {
    super(color);

    this.enabled = new Boolean(true);

    this.rangeType.set(defaultRangeType);

    this.value = Value.fromDouble(new Double(50.0D));
    this.snap.set(zeroDouble);
    // The format object receives this indicator as its owner. persistProperties passes the same
    // instance to the serializer, and copyFrom never replaces it.
    this.valueFormat = new ValueFormat(this);

    this.draggableCursor = defaultCursor;

    this.interaction.set(defaultInteraction);

    this.animationSpan.copyFrom(new TimeSpan(new Int64(0L)));
  }

  public Boolean isDraggableDefault()
  {
    return new Boolean(false);
  }

  @Override
  public BaseGauge getGauge()
  {
    // Null while detached from a scale. Callers such as setValue, updateGaugeState,
    // refreshGaugeLayers and updateMainFlags check for this before touching the gauge.
    if (Scale.notEquals(this.scale, (Scale)null).mValue) {
      return this.scale.getGauge();
    }
    return (BaseGauge)null;
  }

  public Boolean isMain() {
    return this.main;
  }

  public void setMain(Boolean value)
  {
    // updateMainFlags runs only when the flag really changes. Repeating the same value costs
    // nothing and leaves the other indicators alone.
    if (Boolean.isNotEqual(value, this.main).mValue) {
      this.main.set(value);

      ((MainGaugeElement)this).updateMainFlags();
    }
  }

  public ValueFormat getValueFormat() {
    return this.valueFormat;
  }

  public Owner getParentItem()
  {
    return (Owner)null;
  }

  /**
   * The scale itself is the section this element belongs to for BaseSection purposes.
   */
  public BaseSection getScaleSection()
  {
    return getScale();
  }

  public String getCaption()
  {
    return getToolTipText();
  }

  public void setCaption(String value)
  {
    setToolTip(value);
  }

  @Override
  protected String getDefaultToolTip()
  {
    return formatPattern;
  }

  /**
   * True only for the Drag mode. setDraggable(false) stores None, so any other interaction mode
   * set earlier is replaced.
   */
  public Boolean isDraggable() {
    return IndicatorInteraction.Underlying.isEqual(this.interaction, IndicatorInteraction.Drag.mUnderlyingValue);
  }

  public void setDraggable(Boolean value)
  {
    this.interaction.set(value.mValue ? IndicatorInteraction.Drag.mUnderlyingValue : IndicatorInteraction.None.mUnderlyingValue);
  }

  public IndicatorInteraction.Underlying getInteraction() {
    return this.interaction;
  }

  public void setInteraction(IndicatorInteraction.Underlying value) {
    this.interaction.set(value);
  }

  /**
   * The getter returns the span's millisecond component via getMilliseconds. The setter builds a
   * span from the given number taken as milliseconds.
   */
  public Int32 getAnimationSpanTicks() {
    return this.animationSpan.getMilliseconds();
  }

  public void setAnimationSpanTicks(Int32 value) {
    this.animationSpan.copyFrom(TimeSpan.fromMilliseconds(Double.fromInt32(value.copy())));
  }

  public TimeSpan getAnimationSpan() {
    return this.animationSpan;
  }

  public void setAnimationSpan(TimeSpan value) {
    this.animationSpan.copyFrom(value);
  }

  /**
   * Requires both a player and that player reporting that it is still running. A finished player
   * that has not been cleared counts as not animating.
   */
  private Boolean isAnimating() {
    return new Boolean(AnimationPlayer.notEquals(this.animationPlayer, (AnimationPlayer)null).mValue && this.animationPlayer.isAnimating().mValue);
  }

  public Int32 getAnimationDuration()
  {
    // Reads total milliseconds and rounds them with MathUtil.round. For a 250 ms span this gives
    // 250.
    return Int32.fromValue(MathUtil.round(getAnimationSpan().getTotalMilliseconds().copy()));
  }

  public void setAnimationDuration(Int32 value)
  {
    // The value goes in the last slot, with zeros before it, which matches getAnimationDuration
    // reading the span back in total milliseconds.
    setAnimationSpan(new TimeSpan(new Int32(0), new Int32(0), new Int32(0), new Int32(0), value.copy()));
  }

  public Cursor getDraggableCursor()
  {
    return this.draggableCursor;
  }

  public void setDraggableCursor(Cursor value)
  {
    // A null cursor is rejected with ReadOnlyException. To go back to the default, use
    // resetDraggableCursor, which passes defaultCursor.
    if (Cursor.areEqual(value, (Cursor)null).mValue) {
      throw new ReadOnlyException();
    }
    this.draggableCursor = value;
  }

  public RangeType.Underlying getRangeType()
  {
    return this.rangeType;
  }

  /** A setting changed: the gauge is drawn again. */
  public void notifyChanged() { invalidateGauge(); }

  public void setRangeType(RangeType.Underlying value)
  {
    // Validation runs before storing. If SizeValidator throws, the old range type stays and no
    // redraw is requested.
    SizeValidator.validate(value.copy());

    this.rangeType.set(value);

    notifyChanged();
  }

  @Override
  public Color getEffectiveColor() {
    // Uses the interval holding the snapped value for the configured range type. With RangeType
    // None, or when no interval matches, findInterval returns null and the base element color is
    // used.
    Range interval = findInterval(getRangeType().copy());

    if (com.belnevo.sfxnet.System.Object.areEqual(interval, (Range)null).mValue) {
      return super.getEffectiveColor();
    }

    return interval.getEffectiveColor();
  }

  public Double getSnap()
  {
    return this.snap;
  }

  public void setSnap(Double value) {
    this.snap.set(value);

    notifyChanged();
  }

  public Double getSnappedValue()
  {
    // Requires a scale. The copy made here is overwritten at once by the clamped value: the
    // animation's interim value while animating, otherwise the stored value.
    Double res = this.value.toDouble().copy();

    res.set(getScale().clampValue((isAnimating().mValue ? this.animationPlayer.getValue() : getCurrentValue()).copy()));

    // Apply the snap step when one is set.
    if (Double.isNotEqual(getSnap(), new Double(0.0D)).mValue) {
      // Subtracts the remainder to round down to a step. With value 47 and snap 5, the remainder
      // is 2 and the result is 45. With snap 0 the clamped value is returned unchanged.
      res.set(Double.subtract(res, MathUtil.remainder(res.copy(), getSnap().copy()).copy()));
    }

    return res;
  }

  public Double getNullValue()
  {
    return this.nullValue;
  }

  public void setNullValue(Double value)
  {
    this.nullValue.set(value);
  }

  /**
   * A CalculatedValue is returned as is, a NumericalValue yields the object it wraps, and any
   * other Value yields its double.
   */
  public com.belnevo.sfxnet.System.Object getValueObject()
  {
    if ((this.value instanceof CalculatedValue)) {
      return this.value;
    }

    if ((this.value instanceof NumericalValue)) {
      return ((NumericalValue)this.value).getUnderlyingObject();
    }

    return this.value.toDouble();
  }

  public void setValueObject(com.belnevo.sfxnet.System.Object value)
  {
    // A null argument becomes a NumericalValue built from nullValue. An existing Value is used as
    // is, and other objects are wrapped.
    Value valueObj = Indicator.toValue(value, this.getNullValue().copy());

    // An equal value returns here without redraw, animation or events.
    if (this.value.netEquals(valueObj).mValue) {
      return;
    }

    // Animation needs four things: the current value is not calculated, the span is non-zero, a
    // gauge is attached, and that gauge is interactive. This branch swaps the value directly and
    // skips setValue, so no updateGaugeState, listener call or gauge value event happens here.
    if (Boolean.not(new Boolean(this.value instanceof CalculatedValue)).mValue && Int64.isNotEqual(this.getAnimationSpan().getTicks(), new Int64(0L)).mValue && BaseGauge.notEquals(this.getGauge(), (BaseGauge)null).mValue && ((Gauge)this.getGauge()).isInteractive().mValue) {
      Double oldValue = this.value.toDouble().copy();

      this.value = valueObj;
      // The old double is the start point. startAnimation may replace it with the running
      // animation's interim value.
      this.startAnimation(oldValue.copy());
      this.refreshGaugeLayers();

    }
    else
    {
      // Passing true makes setValue run updateGaugeState, which recomputes the section and strip
      // for the new value.
      this.setValue(valueObj, new Boolean(true));
    }
  }

  public Boolean isEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(Boolean value)
  {
    this.enabled.set(value);
  }

  public Double getValueDouble()
  {
    return this.value.toDouble();
  }

  public void setValueDouble(Double value)
  {
    // Swaps the value without resetting the old one, redrawing or notifying anyone.
    this.value = Value.fromDouble(value.copy());
  }

  public com.belnevo.sfxnet.System.Object getValueOrSnapped()
  {
    return getSnappedValue();
  }

  @Override
  public PaletteMappingTarget.Underlying getPaletteMappingTarget()
  {
    return PaletteMappingTarget.Indicator.mUnderlyingValue;
  }

  public Scale getScale()
  {
    return this.scale;
  }

  public Scale getParentScale()
  {
    return this.scale;
  }

  public void setScale(Scale value)
  {
    this.scale = value;
  }

  public void clearValue()
  {
    // Resets the held value object in place. The reference is kept, so anything sharing it, such
    // as a copy made by copyFrom, sees the reset too.
    this.value.reset();
  }

  @Override
  public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext e) {
    // Each update empties the root node's children, so the node carries no child nodes from an
    // earlier pass.
    getRootNode().getChildren().Clear();
  }

  @Override
  protected void persistProperties(Boolean isSerializing, ObjectSerializer serializer)
  {
    // One method serves both directions. Each entry is filled from the current field and handed to
    // the serializer, and its value is then copied back, so on write the field keeps its value and
    // on read it takes the stored one.
    super.persistProperties(isSerializing.copy(), serializer);

    // NullValue exists only in streams whose serializer version is 7 or higher. Older streams keep
    // the current null value.
    if (Int32.greaterOrEqual(serializer.getVersion(), new Int32(7)).mValue)
    {
      Double nullValueData = getNullValue().copy();

      ObjectSerializer.DoubleEntry nvEntry = new ObjectSerializer.DoubleEntry(
        new String("NullValue"), nullValueData, 
        new Double(0.0D));

      serializer.serializeDouble(nvEntry).copy();

      // Copied back unconditionally, but setNullValue runs only when reading. A write leaves the
      // field as it was.
      nullValueData.set(nvEntry.value);

      if (Boolean.not(isSerializing).mValue) {
        setNullValue(nullValueData);
      }

    }

    // The Data flag gates two groups of entries: animation with interaction, and snap with value.
    // Format, Main and UseRangeColor are handled whatever the flags are.
    FileContents.Underlying data = FileContents.Underlying.fromValue(serializer.getData()).copy();

    // With debug mode on, the animation span, interaction and drag cursor are neither written nor
    // read.
    if (Boolean.not(BaseGauge.getDebugMode()).mValue)
    {
      if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(data, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
      {
        Converter converter = TypeConverters.getConverter(Type.fromClass(TimeSpan.class));

        // A zero span is written as a null string. On read, a null or empty string leaves the
        // current span unchanged.
        String animationSpanData = Int64.isEqual(getAnimationSpan().getTicks(), new Int64(0L)).mValue ? (String)null : converter.convertToString(getAnimationSpan().copy());

        ObjectSerializer.StringEntry animationSpanEntry = new ObjectSerializer.StringEntry(
          new String("Animation"), animationSpanData);

        serializer.serializeString(animationSpanEntry).copy();

        animationSpanData = animationSpanEntry.value;

        if (Boolean.not(isSerializing).mValue && Boolean.not(String.isNullOrEmpty(animationSpanData)).mValue) {
          setAnimationSpan((TimeSpan)converter.convertFrom(animationSpanData));
        }

        // Interaction is stored as an enum entry with defaultInteraction as its default, and the
        // result replaces the field in both directions.
        this.interaction.set((IndicatorInteraction.Underlying)serializer.serializeEnum(
          new String("Interaction"), 
          this.interaction.copy(), defaultInteraction.copy()));
      }

      Converter converter = TypeConverters.getConverter(Type.fromClass(Cursor.class));

      String cursorData = (String)null;

      // Only a cursor differing from the default is converted and written. On read, a null entry
      // restores defaultCursor and anything else is converted back into a Cursor.
      if ((isSerializing.mValue) && (Cursor.notEquals(this.draggableCursor, defaultCursor).mValue)) {
        cursorData = (String)converter.convertTo(this.draggableCursor, Type.fromClass(String.class));
      }

      ObjectSerializer.StringEntry cursorEntry = new ObjectSerializer.StringEntry(
        new String("DraggableCursor"), cursorData);

      serializer.serializeString(cursorEntry).copy();

      cursorData = cursorEntry.value;

      if (Boolean.not(isSerializing).mValue)
      {
        if (String.isEqual(cursorData, (String)null).mValue) {
          this.draggableCursor = defaultCursor;
        } else {
          this.draggableCursor = ((Cursor)converter.convertFrom((com.belnevo.sfxnet.System.Object)cursorData));
        }
      }

    }

    if (FileContents.Underlying.isNotEqual(FileContents.Underlying.and(data, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0)).mValue)
    {
      ObjectSerializer.DoubleEntry snapEntry = new ObjectSerializer.DoubleEntry(
        new String("Snap"), this.snap, zeroDouble);

      serializer.serializeDouble(snapEntry).copy();

      // Snap is written and read as a double entry defaulting to zero, and the result is copied
      // back in both directions.
      this.snap.set(snapEntry.value);

      Value valueHost = this.value;

      // The default value is not written.
      if (Value.isEqualTo(valueHost, defaultValueBoxed.copy()).mValue) {
        // Writing null for the default 50 keeps it out of the stream. On read, a null result
        // leaves the current value in place.
        valueHost = (Value)null;
      }

      Value valueData = (Value)serializer.serializeObject(new String("Value"), valueHost, (String)null, ObjFlags.None.mUnderlyingValue.copy());

      // Only a non-null object read from the stream replaces the value. It is assigned directly,
      // so no events or range updates follow.
      if ((Boolean.not(isSerializing).mValue) && (Value.notEquals(valueData, (Value)null).mValue)) {
        this.value = valueData;
      }
    }

    // The result is not assigned, so the indicator keeps its own ValueFormat instance in both
    // directions.
    serializer.serializeObject(new String("Format"), this.valueFormat, (String)null, ObjFlags.Reuse.mUnderlyingValue.copy());

    // The main flag is stored under Main with true as its default.
    ObjectSerializer.BoolEntry mainEntry = new ObjectSerializer.BoolEntry(
      new String("Main"), this.main, new Boolean(true));

    serializer.serializeBoolean(mainEntry).copy();

    this.main.set(mainEntry.value);

    // The range type is stored under the name UseRangeColor.
    this.rangeType.set(
      (RangeType.Underlying)serializer.serializeEnum(
      new String("UseRangeColor"), this.rangeType.copy(), defaultRangeType.copy()));
  }

  @Override
  public String toNetString()
  {
    // A main indicator prints as "Main" plus its type name. Otherwise, the third indicator of the
    // first scale prints as its type name, then 2, then (Scale: 0). This assumes a gauge exists
    // whenever a scale is set.
    if (isMain().mValue) {
      return String.format(new String("Main {0}"), new com.belnevo.sfxnet.System.Object[] { getNetType().getName() });
    }

    if (Scale.notEquals(getScale(), (Scale)null).mValue) {
      return String.format(new String("{0} {1} (Scale: {2})"), new com.belnevo.sfxnet.System.Object[] { getNetType().getName(), getScale().getIndicators().indexOf(this).copy(), ((Gauge)getGauge()).getScales().indexOf(getScale()).copy() });
    }

    return super.toNetString();
  }

  /**
   * Does nothing without a gauge. When this indicator is main, the first pass clears the flag on
   * every other indicator of every scale. The second pass checks whether any indicator is main
   * and, if none is, marks the first indicator found. For example, if B turns main, A is cleared.
   * If B then turns main off, no main remains and the first indicator of the first scale becomes
   * main, which may be B again.
   */
  public void updateMainFlags()
  {
    if (BaseGauge.areEqual(getGauge(), (BaseGauge)null).mValue) {
      return;
    }

    Gauge gauge = (Gauge)getGauge();

    // Only one indicator of the gauge may be the main one.
    if (Boolean.isEqual(isMain(), new Boolean(true)).mValue) {
      try {
        Enumerator el = ((Enumerable)gauge.getScales()).getEnumerator();
        while (Boolean.isEqual(el.moveNext(), new Boolean(true)).mValue) {
          Scale scale = (Scale)el.getCurrent();
          try {
            Enumerator el2 = ((Enumerable)scale.getIndicators()).getEnumerator();
            while (Boolean.isEqual(el2.moveNext(), new Boolean(true)).mValue) {
              Indicator indicator = (Indicator)el2.getCurrent();

              // Writes the field directly instead of calling setMain, so clearing other indicators
              // does not re-enter updateMainFlags.
              if (Indicator.notEquals(indicator, this).mValue)
                indicator.main = new Boolean(false);
            }
          }
          catch (Throwable e)
          {
            throw e;
          }
        }
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    Indicator mainCandidate = (Indicator)null;

    Boolean mainExists = new Boolean(false);

    try {
      Enumerator el = ((Enumerable)gauge.getScales()).getEnumerator();
      while (Boolean.isEqual(el.moveNext(), new Boolean(true)).mValue) {
        Scale scale = (Scale)el.getCurrent();
        try {
          Enumerator el2 = ((Enumerable)scale.getIndicators()).getEnumerator();
          while (Boolean.isEqual(el2.moveNext(), new Boolean(true)).mValue) {
            Indicator indicator = (Indicator)el2.getCurrent();

            if (Boolean.isEqual(indicator.isMain(), new Boolean(true)).mValue) {
              mainExists = new Boolean(true);
            }
            if (Indicator.areEqual(mainCandidate, (Indicator)null).mValue) {
              mainCandidate = indicator;
            }
          }
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
    }
    catch (Throwable e)
    {
      throw e;
    }
    // Without a main indicator, the first one becomes main (none while no scale has any).
    if (Boolean.not(mainExists).mValue && Indicator.notEquals(mainCandidate, (Indicator)null).mValue) {
      mainCandidate.main = new Boolean(true);
    }
    // Runs even when no flag changed, so the gauge is always redrawn after the check.
    notifyChanged();
  }

  /**
   * Compares the whole interaction mode with the default, not just the Drag state that the name
   * refers to.
   */
  public Boolean ShouldSerializeDraggable()
  {
    return IndicatorInteraction.Underlying.isNotEqual(this.interaction, defaultInteraction);
  }

  public void resetInteraction()
  {
    this.interaction.set(defaultInteraction);
  }

  public Boolean ShouldSerializeAnimationSpan()
  {
    return Int64.isNotEqual(getAnimationSpan().getTicks(), new Int64(0L));
  }

  public void resetAnimationSpan()
  {
    setAnimationSpan(new TimeSpan(new Int64(0L)));
  }

  /**
   * Does nothing unless the animation is still running. Otherwise it stops the player, disposes it
   * and drops it, so getSnappedValue goes back to the stored value.
   */
  private void stopAnimation()
  {
    if (isAnimating().mValue) {
      this.animationPlayer.stop();
      this.animationPlayer.dispose();
      this.animationPlayer = ((AnimationPlayer)null);
    }
  }

  /**
   * If a player is still running, its timer is stopped and its interim value becomes the start
   * point. For example, if a 0 to 100 animation is at 40 when 80 is set, the new animation runs
   * from 40 to 80 instead of jumping back. The old player is then disposed and a new one is
   * started.
   */
  private void startAnimation(Double oldValue) {
    if (AnimationPlayer.notEquals(this.animationPlayer, (AnimationPlayer)null).mValue) {
      if (this.animationPlayer.isAnimating().mValue) {
        this.animationPlayer.stopTimer();

        oldValue.set(this.animationPlayer.getValue());
      }
    }
    if (AnimationPlayer.notEquals(this.animationPlayer, (AnimationPlayer)null).mValue) {
      this.animationPlayer.dispose();
    }
    this.animationPlayer = new AnimationPlayer(this, oldValue.copy());

    this.animationPlayer.start();
  }

  public Boolean ShouldSerializeSerializableAnimationSpan() {
    return ShouldSerializeAnimationSpan();
  }

  public Boolean ShouldSerializeDraggableCursor()
  {
    return Cursor.notEquals(getDraggableCursor(), defaultCursor);
  }

  public void resetDraggableCursor()
  {
    setDraggableCursor(defaultCursor);
  }

  /**
   * Returns the Range for the interval holding the snapped value. An interval that contains the
   * value ends the search at once. One that only matches at its min or max is kept, but a later
   * interval may override it. When several match only at an edge, the last one in order wins.
   * Intervals whose range is the scale itself are skipped.
   */
  public Range findInterval(RangeType.Underlying type)
  {
    if (RangeType.Underlying.isEqual(type, RangeType.None.mUnderlyingValue).mValue) {
      return (Range)null;
    }

    Enumerable source = getIntervals(type.copy());

    RangeInterval found = (RangeInterval)null;
    // Uses the snapped value, so the chosen interval follows snapping, clamping and any running
    // animation.
    Double value = getSnappedValue().copy();

    try {
      Enumerator el = source.getEnumerator();
      while (Boolean.isEqual(el.moveNext(), new Boolean(true)).mValue) {
        RangeInterval range = (RangeInterval)el.getCurrent();

        if (Scale.areEqual(range.getRange(), this.getScale()).mValue) {
          continue;
        }

        if (range.contains(value.copy()).mValue) {
          found = range;
          break;
        }

        // A value on the boundary matches, but an interval containing it wins.
        if ((Double.isEqual(range.getMin(), value).mValue) || 
          (Double.isEqual(range.getMax(), value).mValue))
        {
          found = range;
        }
      }
    }
    catch (Throwable e) {
      throw e;
    }
    return ValueRange.areEqual(found, (ValueRange)null).mValue ? (Range)null : found.getRange();
  }

  /**
   * RangeType.Section collects the scale's sections, and every other type except None collects its
   * strips. Requires a scale. The builder turns these ranges into intervals relative to that
   * scale.
   */
  public RangeIntervalCollection getIntervals(RangeType.Underlying type)
  {
    if (RangeType.Underlying.isEqual(type, RangeType.None.mUnderlyingValue).mValue) {
      return (RangeIntervalCollection)null;
    }

    ArrayList intervals = new ArrayList();

    if (RangeType.Underlying.isEqual(type, RangeType.Section.mUnderlyingValue).mValue) {
      intervals.addRange((ICollection)getScale().getSections());
    }
    else {
      intervals.addRange((ICollection)getScale().getStrips());
    }

    RangeIntervalBuilder builder = new RangeIntervalBuilder(getScale(), (Range[])(Range[])Array.unwrap(intervals.toArray(Type.fromClass(Range.class))));

    return builder.build();
  }

  /**
   * Runs only for the main indicator of a top-level gauge, meaning one with no parent gauge. Every
   * inner gauge is updated. Layers of type InnerGauge are invalidated only when at least one inner
   * gauge is linked to the main value.
   */
  private void refreshGaugeLayers()
  {
    Boolean isSynchronized = new Boolean(false);

    if ((BaseGauge.notEquals(getGauge(), (BaseGauge)null).mValue) && (BaseGauge.areEqual(getGauge().getParentGauge(), (BaseGauge)null).mValue) && (isMain().mValue))
    {
      try {
        Enumerator el = ((Enumerable)((Gauge)getGauge()).getInnerGauges()).getEnumerator();
        while (Boolean.isEqual(el.moveNext(), new Boolean(true)).mValue) {
          InnerBaseGauge innerGauge = (InnerBaseGauge)el.getCurrent();

          isSynchronized = new Boolean((innerGauge.getLinkToMainValue().mValue) || (isSynchronized.mValue));

          innerGauge.update();
        }
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
    else
    {
      return;
    }

    if (isSynchronized.mValue) {
      try {
        Enumerator el = ((Enumerable)getGauge().getShapes()).getEnumerator();
        while (Boolean.isEqual(el.moveNext(), new Boolean(true)).mValue) {
          GaugeLayer layer = (GaugeLayer)el.getCurrent();
          if (GaugeLayerType.Underlying.isEqual(layer.getLayerType(), GaugeLayerType.InnerGauge.mUnderlyingValue).mValue) {
            layer.invalidate();
          }
        }
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }

  /**
   * The old value is reset first. A plain value is stored, and then come the optional gauge-state
   * update, the inner-gauge refresh, the listener call and the gauge's value event. A
   * CalculatedValue is bound to this indicator and stored, and it only triggers a redraw: no
   * events, no range update.
   */
  public void setValue(Value value, Boolean updateRange)
  {
    this.value.reset();

    if (Boolean.not(new Boolean(value instanceof CalculatedValue)).mValue)
    {
      this.value = value;

      if (updateRange.mValue) {
        updateGaugeState();
      }
      refreshGaugeLayers();

      if (ValueChangedHandler2.notEquals(this.changeHandler, (ValueChangedHandler2)null).mValue) {
        // Listeners receive this indicator as the sender and EventArgs.Empty as the arguments.
        this.changeHandler.invoke(new Object[] { this, EventArgs.Empty });
      }

      if (BaseGauge.notEquals(getGauge(), (BaseGauge)null).mValue)
        ((Gauge)getGauge()).onValueChangedEvent(new IndicatorEventArgs(this));
    }
    else {
      ((CalculatedValue)value).setIndicator((GaugeValue)this);

      this.value = value;

      notifyChanged();
    }
  }

  /**
   * Collects the titles whose label links to this indicator, this indicator itself, and the
   * markers linked to it. Requires a gauge, since the cast gauge is used without a check.
   * updateGaugeState calls it only after confirming a gauge exists.
   */
  protected TextItem[] getChildItems()
  {
    Gauge gauge = (Gauge)getGauge();

    ArrayList items = new ArrayList();

    try {
      Enumerator el = ((Enumerable)gauge.getTitles()).getEnumerator();
      while (Boolean.isEqual(el.moveNext(), new Boolean(true)).mValue) {
        Title title = (Title)el.getCurrent();
        LabelBuilder builder = new LabelBuilder(title);
        if (builder.isLinkedTo(this).mValue)
          items.add(title);
      }
    }
    catch (Throwable e)
    {
      throw e;
    }
    try {
      Enumerator el = ((Enumerable)gauge.getScales()).getEnumerator();
      while (Boolean.isEqual(el.moveNext(), new Boolean(true)).mValue) {
        Scale scale = (Scale)el.getCurrent();

        try {
          Enumerator el2 = ((Enumerable)scale.getIndicators()).getEnumerator();
          while (Boolean.isEqual(el2.moveNext(), new Boolean(true)).mValue) {
            Indicator indicator = (Indicator)el2.getCurrent();
            if (Indicator.areEqual(indicator, this).mValue) {
              items.add(indicator);
            }
            else if ((indicator instanceof Marker)) {
              Marker marker = (Marker)indicator;
              if (new LabelBuilder(marker).isLinkedTo(this).mValue) {
                items.add(indicator);
              }
            }
          }
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
    }
    catch (Throwable e)
    {
      throw e;
    }
    return (TextItem[])(TextItem[])Array.unwrap(items.toArray(Type.fromClass(TextItem.class)));
  }

  /**
   * When enabled, it sets the gauge's root node to each linked item's node in turn. When disabled,
   * it refreshes the whole tree. It then recomputes the section before the strip, refreshes this
   * indicator's node in the shapes, and lets the scale update the indicator.
   */
  public void updateGaugeState()
  {
    if (BaseGauge.notEquals(getGauge(), (BaseGauge)null).mValue) {
      if (isEnabled().mValue) {
        TextItem[] items = getChildItems();
        for (TextItem item : items)
          getGauge().setRootNode(item.getRootNode());
      }
      else {
        getGauge().refreshTree();
      }
    }

    if (BaseGauge.notEquals(getGauge(), (BaseGauge)null).mValue)
    {
      updateRange(RangeType.Section.mUnderlyingValue.copy());
      updateRange(RangeType.Strip.mUnderlyingValue.copy());

      getGauge().getShapes().refreshNode(getRootNode());
    }

    if (Scale.notEquals(getScale(), (Scale)null).mValue)
      getScale().updateIndicator(this);
  }

  /**
   * Compares the stored interval with the one now holding the value. For example, moving from
   * section A to section B raises a mouse-down event for B and then a mouse-up event for A.
   * Leaving every section raises only the up event for A. The found interval is stored afterwards,
   * and null is stored when nothing matches.
   */
  private void updateRange(RangeType.Underlying type)
  {
    Range range = (Range)null;

    Range oldRange = RangeType.Underlying.isEqual(type, RangeType.Strip.mUnderlyingValue).mValue ? this.strip : this.section;

    Range newInterval = findInterval(type.copy());

    if ((com.belnevo.sfxnet.System.Object.notEquals(newInterval, (Range)null).mValue) && ((com.belnevo.sfxnet.System.Object.areEqual(oldRange, (Range)null).mValue) || (com.belnevo.sfxnet.System.Object.notEquals(oldRange, newInterval).mValue)))
    {
      ((Gauge)getGauge()).onMouseDownEvent(new NativeRangeEvent(newInterval, this));
    }

    if ((com.belnevo.sfxnet.System.Object.notEquals(oldRange, (Range)null).mValue) && ((com.belnevo.sfxnet.System.Object.areEqual(newInterval, (Range)null).mValue) || (com.belnevo.sfxnet.System.Object.notEquals(oldRange, newInterval).mValue)))
    {
      ((Gauge)getGauge()).onMouseUpEvent(new NativeRangeEvent(oldRange, this));
    }

    if (RangeType.Underlying.isEqual(type, RangeType.Strip.mUnderlyingValue).mValue)
      this.strip = ((Strip)newInterval);
    else
      this.section = ((Section)newInterval);
  }

  /**
   * True when the gauge lookup holds a Value entry for this indicator, or when the value's double
   * differs from 50.
   */
  public Boolean ShouldSerializeValue()
  {
    if (BaseGauge.notEquals(getGauge(), (BaseGauge)null).mValue
      && getGauge().getLookup().contains(this, new String("Value")).copy().mValue) {
      return new Boolean(true);
    }

    return Double.isNotEqual(this.value.toDouble(), defaultValueBoxed);
  }

  /**
   * Goes through setValueObject, so the reset may animate and notify like any other change. It
   * then drops the lookup entry and refreshes the scale.
   */
  public void resetValue()
  {
    setValueObject(defaultValueBoxed);

    if (BaseGauge.notEquals(getGauge(), (BaseGauge)null).mValue) {
      getGauge().getLookup().remove(this, new String("Value"));
    }

    if (Scale.notEquals(getScale(), (Scale)null).mValue)
      getScale().refresh();
  }

  /**
   * A null input wraps defaultValue as both the object and the fallback. An existing Value passes
   * through unchanged. Any other object is wrapped with defaultValue as its fallback.
   */
  private static Value toValue(com.belnevo.sfxnet.System.Object value, Double defaultValue)
  {
    if (com.belnevo.sfxnet.System.Object.areEqual(value, (com.belnevo.sfxnet.System.Object)null).mValue) {
      return NumericalValue.fromObjectAndValue(defaultValue.copy(), defaultValue.copy());
    }

    if ((value instanceof Value)) {
      return (Value)value;
    }

    return NumericalValue.fromObjectAndValue(value, defaultValue.copy());
  }

  public Double getCurrentValue()
  {
    return this.value.toDouble();
  }

  public String formatValue(com.belnevo.sfxnet.System.Object value)
  {
    // Converts the input the same way setValueObject does, with null formatting as nullValue, and
    // then formats the double.
    Double valueData = toValue(value, getNullValue().copy()).toDouble().copy();

    return getValueFormat().format(valueData.copy());
  }

  /**
   * The origin must be an Indicator. Reference fields are shared with the origin, including value,
   * animationPlayer, scale, section, strip, cursor and listeners. The holder fields are copied
   * into this instance's own holders. valueFormat keeps this instance's own object.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object origin) {
    super.copyFrom((Indicator)origin);

    this.draggableCursor = ((Indicator)origin).draggableCursor;

    this.interaction.set(((Indicator)origin).interaction);
    this.animationPlayer = ((Indicator)origin).animationPlayer;
    this.animationSpan.copyFrom(((Indicator)origin).animationSpan);
    this.value = ((Indicator)origin).value;
    this.rangeType.set(((Indicator)origin).rangeType);
    this.snap.set(((Indicator)origin).snap);
    this.scale = ((Indicator)origin).scale;
    this.main.set(((Indicator)origin).main);
    this.section = ((Indicator)origin).section;
    this.strip = ((Indicator)origin).strip;
    this.changeHandler = ((Indicator)origin).changeHandler;
    this.nullValue.set(((Indicator)origin).nullValue);
    this.enabled.set(((Indicator)origin).enabled);

    return this;
  }

  /**
   * After the base reset, the holders are replaced by fresh instances. Value, scale, cursor,
   * format and the animation player are left as they were.
   */
  @Override
  public void reset()
  {
    super.reset();

    initFields();
  }

  /**
   * Installs new holder objects instead of setting the existing ones, so no holder is shared with
   * anything that referenced the old ones. readObject relies on this before filling fields from
   * the stream.
   */
  @Override
  public void initFields() {
    this.interaction = new IndicatorInteraction.Underlying();
    this.animationSpan = new TimeSpan();
    this.rangeType = new RangeType.Underlying();
    this.snap = new Double();
    this.main = new Boolean();
    this.nullValue = new Double();
    this.enabled = new Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }

  /**
   * Generic value accessors delegate to the object-based value methods. getTagValue reports the
   * snapped value rather than the stored one.
   */
  public com.belnevo.sfxnet.System.Object getValue() { return getValueObject(); }

  public void setValue(com.belnevo.sfxnet.System.Object value) { setValueObject(value); }

  public com.belnevo.sfxnet.System.Object getTagValue() { return getSnappedValue(); }

  public Double getDoubleValue() { return getValueDouble(); }

  public void setDoubleValue(Double value) { setValueDouble(value); }

  public BaseGauge getParentGauge() { return getGauge(); }

  public Boolean isActive() { return isMain(); }

  public void setActive(Boolean value) { setMain(value); }

  /**
   * Both add and remove pairs combine into or remove from the same changeHandler, so the two sets
   * of names have the same effect.
   */
  public void addValueChanged(ValueChangedHandler2 value) { addChangeListener(value); }

  public void removeValueChanged(ValueChangedHandler2 value) { removeChangeListener(value); }

  public void addChangeListener(ValueChangedHandler2 value)
  {
    this.changeHandler = ((ValueChangedHandler2)ValueChangedHandler2.combine(this.changeHandler, value));
  }

  public void removeChangeListener(ValueChangedHandler2 value)
  {
    this.changeHandler = ((ValueChangedHandler2)ValueChangedHandler2.remove(this.changeHandler, value));
  }

  public void addValueChangedListener(ValueChangedHandler2 value)
  {
    this.changeHandler = ((ValueChangedHandler2)ValueChangedHandler2.combine(this.changeHandler, value));
  }

  public void removeValueChangedListener(ValueChangedHandler2 value)
  {
    this.changeHandler = ((ValueChangedHandler2)ValueChangedHandler2.remove(this.changeHandler, value));
  }

  /**
   * A single version byte of 1 comes first, then the fields in a fixed order. readObject reads
   * them back in exactly this order, including valueFormat because the version is above 0.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.write(1);

    out.writeObject(this.draggableCursor);
    out.writeObject(this.interaction);
    out.writeObject(this.animationPlayer);
    out.writeObject(this.animationSpan);
    out.writeObject(this.value);
    out.writeObject(this.rangeType);
    out.writeObject(this.snap);
    out.writeObject(this.valueFormat);
    out.writeObject(this.scale);
    out.writeObject(this.main);
    out.writeObject(this.section);
    out.writeObject(this.strip);
    out.writeObject(this.changeHandler);
    out.writeObject(this.nullValue);
    out.writeObject(this.enabled);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    int i = 0;
    byte classVersion;
    classVersion = in.readByte();

    // Fresh holders are installed first. Every field that follows is then replaced by the object
    // read from the stream.
    initFields();

    this.draggableCursor = ((Cursor)in.readObject());
    this.interaction = ((IndicatorInteraction.Underlying)in.readObject());
    this.animationPlayer = ((AnimationPlayer)in.readObject());
    this.animationSpan = ((TimeSpan)in.readObject());
    this.value = ((Value)in.readObject());
    this.rangeType = ((RangeType.Underlying)in.readObject());
    this.snap = ((Double)in.readObject());

    // The value format is only present from stream version 1 on.
    if (classVersion > 0) {
      this.valueFormat = ((ValueFormat)in.readObject());
    }
    this.scale = ((Scale)in.readObject());
    this.main = ((Boolean)in.readObject());
    this.section = ((Section)in.readObject());
    this.strip = ((Strip)in.readObject());
    this.changeHandler = ((ValueChangedHandler2)in.readObject());
    this.nullValue = ((Double)in.readObject());
    this.enabled = ((Boolean)in.readObject());
  }
}
