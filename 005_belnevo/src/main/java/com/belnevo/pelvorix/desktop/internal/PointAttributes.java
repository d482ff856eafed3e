/*
 * Keeps one chart point's attributes in a table keyed by attribute code, and falls back to
 * series-wide data from the owning chart when the point has no value of its own. Setters go
 * through setAttribute, which records a change flag on the series data, or in a delayed mask
 * inside the table while there is no owner, and then asks the owner to repaint. Getters go through
 * getAttribute, whose resolve argument decides whether resolveAttribute supplies the series or
 * palette value. writeAttributeEntries and writeProperty move the table to and from a
 * PersistenceContext, either by name or as a counted list of codes, and use attributeTypes to
 * choose each value's encoding. Axes read back as pane and index pairs become real axes once
 * setOwner runs.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BaseObject;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.DictionaryEntry;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Convertible;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * One point's view of the attributes: x and y locate it, and values it does not hold itself are
 * looked up through the owner's global attributes.
 */
public class PointAttributes extends BaseObject implements ChartElement3, Scrollable, Appearance, IPersistable, Disposable, Serializable
{
  /**
   * Created on the first setAttribute and set back to null by removeAttribute once its last entry
   * goes. Null therefore normally means nothing is stored, and every method checks for it before
   * touching the table. While there is no owner, the table also holds the DelayedMultiMask entry,
   * so counts and enumerations over the table include that entry.
   */
  private Hashtable attributeTable = (Hashtable) null;
  private ChartContext owner = (ChartContext) null;
  /**
   * The constructor that takes an owner leaves x and y at 0, and the no-argument constructor sets
   * both to -1. getPosition, getUiString and resolveAttribute all read these two fields.
   */
  private Int32 xValue = new Int32(0);
  private Int32 yValue = new Int32(0);
  /**
   * The three helpers are created on first use by their getters, each bound to this object. Their
   * setters rebind a helper that is handed in.
   */
  private LineMarkerStyle lineHelper = (LineMarkerStyle) null;
  private MarkerBorder sizeHelper = (MarkerBorder) null;
  private PointLabelsOptions labelHelper = (PointLabelsOptions) null;
  
  /**
   * Divisor for the pattern fallback in resolveAttribute. The Int32 form exists so that
   * Int32.remainder can take it directly.
   */
  public static final int attributeLimit = 53;
  public static final Int32 attributeLimitValue = new Int32(53);
  
  private static Type[] attributeTypes = (Type[]) null;
  
  // Value type stored for each attribute code, indexed by the code
  static
  {
    // The table has 43 entries, so codes 0 to 42 have a type. writeAttributeEntries skips any code
    // at or above the table length, in both directions, and a by-name read walks codes 0 to 42 in
    // order. Changing the order or the length changes which codes persist and how each is encoded.
    attributeTypes = new Type[] { Type.typeOf(BarShape.Underlying.class), Type.typeOf(MarkerShape.Underlying.class), Type.typeOf(Int16.class),
        Type.typeOf(Image.class), Type.typeOf(Int16.class), Type.typeOf(Int16.class), Type.typeOf(DashStyle.Underlying.class),
        Type.typeOf(Int16.class), Type.typeOf(DashStyle.Underlying.class), Type.typeOf(Color.class), Type.typeOf(StringAlignment.Underlying.class),
        Type.typeOf(Int16.class), Type.typeOf(FillMode.Underlying.class), Type.typeOf(BorderEffect.Underlying.class),
        Type.typeOf(Color.class), Type.typeOf(Color.class), Type.typeOf(Link.class), Type.typeOf(Int16.class),
        Type.typeOf(Stacked.Underlying.class), Type.typeOf(AxisY.class), Type.typeOf(AxisX.class),
        Type.typeOf(Gallery.Underlying.class), Type.typeOf(Int16.class),
        Type.typeOf(Boolean.class), Type.typeOf(Boolean.class),
        Type.typeOf(Boolean.class), Type.typeOf(Int16.class), Type.typeOf(Color.class),
        Type.typeOf(Color.class), Type.typeOf(Color.class), Type.typeOf(Int16.class), Type.typeOf(Font.class),
        Type.typeOf(Object.class), Type.typeOf(String.class),
        Type.typeOf(LineCap.Underlying.class), Type.typeOf(LineCap.Underlying.class),
        Type.typeOf(Boolean.class), Type.typeOf(Font.class), Type.typeOf(StringAlignment.Underlying.class),
        Type.typeOf(PointD.class), Type.typeOf(String.class),
        Type.typeOf(Boolean.class), Type.typeOf(Boolean.class) };
  }
  
  public PointAttributes()
  {
    // Both fields end up at -1. x takes the value through set, so x and y stay separate Int32
    // objects that hold equal values.
    this.yValue.set(Int32.negate(new Int32(1)));
    this.xValue.set(this.yValue);
  }
  
  /**
   * The owner is stored directly rather than through setOwner. No delayed-flag merge, link
   * reattach or axis resolution runs, and x and y keep their initial 0.
   */
  public PointAttributes(ChartContext owner)
  {
    this.owner = owner;
  }
  
  public ChartContext getOwner()
  {
    return this.owner;
  }

  public ChartContext getContext()
  {
    return getOwner();
  }
  
  public AttributesData getPointData()
  {
    // The owner must be a Chart, because the cast would throw for any other ChartContext. Every
    // point with the same owner gets the same global AttributesData object, and the result is null
    // when there is no owner.
    if (Object.opInequality(this.owner, (ChartContext) null).mValue) {
      return ((Chart) this.owner).getGlobalAttributes().getAttributesData();
    }
    return (AttributesData) null;
  }
  /** The chart-wide data; the global attributes give their own state. */
  public AttributesData getAttributesData() { return getPointData(); }
  public void attachContext(ChartContext context) { setOwner(context); }
  
  public HitType.Underlying getHitType()
  {
    // Tells hit-testing callers that this element is a chart point.
    return HitType.Point.mUnderlyingValue;
  }
  
  public Object getPosition()
  {
    // The coordinates are copied, so the returned pair does not follow later setXValue or
    // setYValue calls.
    return new IntPair(this.xValue.copy(), this.yValue.copy());
  }
  
  public Int32 getXValue()
  {
    // Returns the field itself. setXValue writes into it with set, so a reference obtained here
    // sees later changes, but resetFields and readObject replace the object, and after that the
    // old reference no longer follows the point.
    return this.xValue;
  }
  
  public void setXValue(Int32 value)
  {
    this.xValue.set(value);
  }
  
  public Int32 getYValue()
  {
    return this.yValue;
  }
  
  public void setYValue(Int32 value)
  {
    this.yValue.set(value);
  }
  
  public MarkerBorder getSizeHelper()
  {
    // Lazy creation means the getter never returns null, even after setSizeHelper(null) has
    // cleared the field.
    if (MarkerBorder.opEquality(this.sizeHelper, (MarkerBorder) null).mValue) {
      this.sizeHelper = new MarkerBorder(this);
    }
    return this.sizeHelper;
  }
  
  public MarkerBorder getBorder() { return getSizeHelper(); }
  public void setBorder(MarkerBorder value) { setSizeHelper(value); }
  public LineMarkerStyle getLine() { return getLineHelper(); }
  public void setLine(LineMarkerStyle value) { setLineHelper(value); }
  public PointLabelsOptions getPointLabels() { return getLabelHelper(); }
  public void setPointLabels(PointLabelsOptions value) { setLabelHelper(value); }

  public void setSizeHelper(MarkerBorder value)
  {
    // Passing null clears the helper, and the next getSizeHelper call builds a fresh one. A
    // non-null helper is pointed back at this object through setAttributes.
    this.sizeHelper = value;
    if (MarkerBorder.opInequality(this.sizeHelper, (MarkerBorder) null).mValue) {
      this.sizeHelper.setAttributes(this);
    }
  }
  
  public PointLabelsOptions getLabelHelper()
  {
    if (PointLabelsOptions.opEquality(this.labelHelper, (PointLabelsOptions) null).mValue) {
      this.labelHelper = new PointLabelsOptions(this);
    }
    return this.labelHelper;
  }
  
  public void setLabelHelper(PointLabelsOptions value)
  {
    // Same pattern as setSizeHelper: a non-null helper is bound through setValue, and null leads
    // to a new helper on the next get.
    this.labelHelper = value;
    if (PointLabelsOptions.opInequality(this.labelHelper, (PointLabelsOptions) null).mValue) {
      this.labelHelper.setValue(this);
    }
  }
  
  public BarShape.Underlying getBarShape()
  {
    // Passing true to resolve means a point with no BarShape of its own reports the series value,
    // or null when there is no owner.
    return (BarShape.Underlying) getAttribute(AttributeCode.BarShape.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setBarShape(BarShape.Underlying value)
  {
    // Each setter causes two repaint requests: setAttribute always asks for AttributesChanged, and
    // the setter then adds either Invalidate or InvalidateAll depending on the property.
    setAttribute(AttributeCode.BarShape.mUnderlyingValue.copy(), value.copy());
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public FillMode.Underlying getFillMode()
  {
    return (FillMode.Underlying) getAttribute(AttributeCode.FillMode.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setFillMode(FillMode.Underlying value)
  {
    setAttribute(AttributeCode.FillMode.mUnderlyingValue.copy(), value.copy());
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }
  
  public MarkerShape.Underlying getMarkerShape()
  {
    return (MarkerShape.Underlying) getAttribute(AttributeCode.MarkerShape.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setMarkerShape(MarkerShape.Underlying value)
  {
    setAttribute(AttributeCode.MarkerShape.mUnderlyingValue.copy(), value.copy());
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }
  
  public Int16 getMarkerSize()
  {
    return (Int16) getAttribute(AttributeCode.MarkerSize.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setMarkerSize(Int16 value)
  {
    setAttribute(AttributeCode.MarkerSize.mUnderlyingValue.copy(), value.copy());
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Int16 getVolume()
  {
    return (Int16) getAttribute(AttributeCode.Volume.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  /**
   * The value is clamped before it is stored. For example, 150 stores 100, -5 stores 0 and 40
   * stores 40, and the clamped value is what getVolume and ShouldSerializeVolume see afterwards.
   */
  public void setVolume(Int16 value)
  {
    // kept within 0..100
    setAttribute(AttributeCode.Volume.mUnderlyingValue.copy(), (com.belnevo.sfxnet.internal.MathUtil.max(new Int16((short)0), com.belnevo.sfxnet.internal.MathUtil.min(value.copy(), new Int16((short)100)).copy())).copy());
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Image getPicture()
  {
    return (Image) getAttribute(AttributeCode.Picture.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setPicture(Image value)
  {
    // Only a picture stored on this point is disposed, because resolve is false; a picture coming
    // from the series is left alone. An old picture other than the new one is disposed before the
    // new one is stored.
    Object oldPicture = getAttribute(AttributeCode.Picture.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    if (oldPicture != (java.lang.Object) value) {
      ChartDrawingHelper.disposeQuietly(oldPicture);
    }
    setAttribute(AttributeCode.Picture.mUnderlyingValue.copy(), value);
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }
  
  public Color getColor()
  {
    return (Color) getAttribute(AttributeCode.Color.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setColor(Color value)
  {
    // An empty color is stored as null, and setAttribute removes the entry for a null. getColor
    // then falls back to the series color or the owner's palette, and ShouldSerializeColor becomes
    // false.
    setAttribute(AttributeCode.Color.mUnderlyingValue.copy(), Boolean.not(value.isEmpty()).mValue ? value : (Object) null);
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }
  
  public Color getAlternateColor()
  {
    return (Color) getAttribute(AttributeCode.AlternateColor.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setAlternateColor(Color value)
  {
    setAttribute(AttributeCode.AlternateColor.mUnderlyingValue.copy(), Boolean.not(value.isEmpty()).mValue ? value : (Object) null);
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }
  
  public HatchStyle.Underlying getPattern()
  {
    Int16 pattern = (Int16) getAttribute(AttributeCode.Pattern.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
    // The pattern is kept as an Int16, so it is turned back into the enum here. Nothing stored and
    // nothing resolvable, for example when there is no owner, gives null.
    return Object.opEquality(pattern, (Object) null).mValue ? (HatchStyle.Underlying) null : HatchStyle.Underlying.fromInt32(Int32.fromInt16(pattern));
  }
  
  public void setPattern(HatchStyle.Underlying value)
  {
    // The enum is converted to its integer and narrowed to Int16, which matches the Int16 type
    // that attributeTypes gives for this code and the Int16 that resolveAttribute returns for it.
    setAttribute(AttributeCode.Pattern.mUnderlyingValue.copy(), Int16.fromInt32(HatchStyle.Underlying.toInt32(value)).copy());
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }
  
  public Link getLink()
  {
    // Only a link stored on this point is read here. The first call creates one, either a copy of
    // the series link for this point or a new Link, and stores it, so later calls return that same
    // object and ShouldSerializeLink becomes true.
    Link link = (Link) getAttribute(AttributeCode.Link.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    if (Link.referenceEquals((java.lang.Object) link, (java.lang.Object) (Link) null).mValue)
    {
      link = createLink(this, AttributesData.opInequality(getPointData(), (AttributesData) null).mValue ? getPointData().link : (Link) null);
      setAttribute(AttributeCode.Link.mUnderlyingValue.copy(), link);
    }
    return link;
  }
  
  public Int16 getSeparateSlice()
  {
    return (Int16) getAttribute(AttributeCode.SeparateSlice.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setSeparateSlice(Int16 value)
  {
    setAttribute(AttributeCode.SeparateSlice.mUnderlyingValue.copy(), value.copy());
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public String getText()
  {
    // The text is read with resolve false, so a point's text is never inherited from the series,
    // and it is null until one is set.
    return (String) getAttribute(AttributeCode.Text.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
  }
  
  public void setText(String value)
  {
    // Null is stored as the empty string, so the entry stays present and ShouldSerializeText
    // reports true. Only removeAttribute clears the text completely.
    if (String.equalTo(value, (String) null).mValue) {
      value = String.Empty;
    }
    setAttribute(AttributeCode.Text.mUnderlyingValue.copy(), value);
    // Besides Invalidate, the LegendBox flag is raised as well, since a change of text also asks
    // for the legend box to be repainted.
    requestRepaint(RepaintFlags.Underlying.bitwiseOrAlt(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.LegendBox.mUnderlyingValue).copy());
  }

  public String getLabel() { return getText(); }
  public void setLabel(String value) { setText(value); }
  
  /** The name the point's attributes show under: its text (series name their number when they have none). */
  public String getDisplayName() { return getLabel(); }
  public String getName() { return getDisplayName(); }
  /** The series the attributes belong to (the x index). */
  public void applySeriesIndex(Int32 value) { setXValue(value); }
  /** The attribute table persisted through a host (the 004 form of persist). */
  public void persistAttributes(Boolean storing, PersistenceContext context) { writeAttributes(storing, context); }

  public Object getTag()
  {
    // With resolve true, an unset tag falls through to the series data's default branch in
    // resolveAttribute.
    return getAttribute(AttributeCode.Tag.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(true));
  }
  
  public void setTag(Object value)
  {
    setAttribute(AttributeCode.Tag.mUnderlyingValue.copy(), value);
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public LineMarkerStyle getLineHelper()
  {
    // Same lazy pattern as getSizeHelper: the getter never returns null.
    if (LineMarkerStyle.opEquality(this.lineHelper, (LineMarkerStyle) null).mValue) {
      this.lineHelper = new LineMarkerStyle(this);
    }
    return this.lineHelper;
  }
  
  public void setLineHelper(LineMarkerStyle value)
  {
    this.lineHelper = value;
    if (LineMarkerStyle.opInequality(this.lineHelper, (LineMarkerStyle) null).mValue) {
      this.lineHelper.setValue(this);
    }
  }
  
  public void setOwner(ChartContext value)
  {
    // Routing through onOwnerChanged lets a subclass that overrides it see every owner change,
    // including one made through attachOwner or attachContext.
    onOwnerChanged(value);
  }
  
  public Boolean hasOwner()
  {
    // Returns a Boolean wrapper; callers read mValue.
    return Object.opInequality(this.owner, (ChartContext) null);
  }
  
  public Object getOwnerObject()
  {
    return (Object) this.owner;
  }
  
  public void attachOwner(Object owner)
  {
    // The argument is cast to ChartContext, so passing any other object throws ClassCastException.
    this.setOwner((ChartContext) owner);
  }
  
  /**
   * The owner must be stored first, because getPointData, the axis lookups and link.attach all
   * read it. After that, flags deferred while there was no series data are merged in. Then the
   * link is reattached, and axis placeholders read back as IntPair are replaced with the real
   * axes of the new owner.
   */
  protected void onOwnerChanged(ChartContext value)
  {
    this.owner = value;
    if (Hashtable.opInequality(this.attributeTable, (Hashtable) null).mValue)
    {
      Object object = (Object) null;
      // The mask is read straight from the table rather than through getAttribute, so it is never
      // resolved against series data. It is removed once merged, so it cannot be applied twice.
      Object delayedMask = this.attributeTable.get(AttributeCode.DelayedMultiMask.mUnderlyingValue.copy());
      if (Object.opInequality(delayedMask, (Object) null).mValue)
      {
        MultiFlag.Underlying delayedFlags = (MultiFlag.Underlying) delayedMask;
        getPointData().changedFlags = MultiFlag.Underlying.bitwiseOrAlt(getPointData().changedFlags, delayedFlags);
        this.attributeTable.remove(AttributeCode.DelayedMultiMask.mUnderlyingValue.copy());
      }
      // Resolve is false so that only a link already stored on the point is reattached. Asking for
      // the series link here would create and copy a new one.
      Link link = (Link) getAttribute(AttributeCode.Link.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      if (Link.opInequality(link, (Link) null).mValue) {
        link.attach(this, value);
      }
      Object axisYObject = getAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      // Only an IntPair placeholder is replaced. An axis stored while an owner was set is already
      // a real axis and is left as it is. Here first is the pane index and second the axis index
      // within that pane's y axes.
      IntPair cellIndex1 = axisYObject instanceof IntPair ? (IntPair) axisYObject : (IntPair) null;
      if (IntPair.opInequality(cellIndex1, (IntPair) null).mValue) {
        setAttribute(AttributeCode.AxisY.mUnderlyingValue.copy(), ((Chart) this.owner).getPanes().getItemPane(cellIndex1.first.copy()).getAxesY().getItemAxisY(cellIndex1.second.copy()));
      }
      // An x axis is looked up only by its index in the chart's AxisX collection, so the pane half
      // of the pair, which is 0 for x axes, is ignored.
      Object axisXObject = getAttribute(AttributeCode.AxisX.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
      IntPair cellIndex2 = axisXObject instanceof IntPair ? (IntPair) axisXObject : (IntPair) null;
      if (IntPair.opInequality(cellIndex2, (IntPair) null).mValue) {
        setAttribute(AttributeCode.AxisX.mUnderlyingValue.copy(), ((Chart) this.owner).getAxisXCollection().getItemAxisX(cellIndex2.second.copy()));
      }
    }
  }
  
  protected void notifyAttributes()
  {
    if (Hashtable.opInequality(this.attributeTable, (Hashtable) null).mValue) {
      try
      {
        // Each stored value, including the DelayedMultiMask entry if present, is handed to
        // ChartDrawingHelper.disposeQuietly. The entries themselves stay in the table afterwards.
        Enumerator enumerator = ((Enumerable) this.attributeTable).getEnumerator();
        while (com.belnevo.sfxnet.System.Boolean.equalTo(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
        {
          DictionaryEntry de = (DictionaryEntry) enumerator.getCurrent();
          ChartDrawingHelper.disposeQuietly((Object) de.getValue());
        }
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
  }
  
  public void refresh()
  {
    // refresh does nothing but the disposal pass, the same work as dispose and releaseResources.
    notifyAttributes();
  }
  
  public Object getUiValue(UIValue.Underlying valueId)
  {
    Object object = (Object) null;
    // 0 gives y, 1 gives x and 2 gives the link. Any other id returns null. Asking for 2 can
    // create and store a link through getLink.
    switch (valueId.mValue)
    {
    case 0:
      object = this.yValue;
      break;
    case 1:
      object = this.xValue;
      break;
    case 2:
      object = getLink();
      break;
    }
    return object;
  }
  
  public String getUiString(UIString.Underlying valueId)
  {
    String uiString = (String) null;
    Object[] arr;
    switch (valueId.mValue)
    {
    case 1:
      arr = new Object[3];
      arr[0] = Link.ServiceCodes.codePObj;
      arr[1] = this.xValue;
      arr[2] = this.yValue;
      // For example, x 2 and y 5 produce the link's codePObj, then ",2,5". The invariant culture
      // keeps the digits the same on every locale, and any other id yields null.
      uiString = String.format(CultureInfo.getInvariantCulture(), new String("{0},{1},{2}"), arr);
      break;
    }
    return uiString;
  }
  
  public Boolean hitTest(Int32 x, Int32 y)
  {
    // Points report no hit of their own and no item count; -1 is the value returned for the count.
    return new com.belnevo.sfxnet.System.Boolean(false);
  }
  
  public Int32 getItemCount()
  {
    return Int32.negate(new Int32(1));
  }
  
  /**
   * Commands are routed to onChange, which does nothing here. Subclasses override onChange to
   * react.
   */
  public void handleCommand(ChartElement3.CommandArgs cmd) { onChange(cmd); }

  public void onChange(ChartElement3.CommandArgs cmd) {}
  
  public void refreshMultiFlags()
  {
    // Returns early when there is no series data or nothing is stored; otherwise the flag of every
    // stored code is ORed into the series' changedFlags.
    if (AttributesData.opEquality(getPointData(), (AttributesData) null).mValue) {
      return;
    }
    if (Hashtable.opEquality(this.attributeTable, (Hashtable) null).mValue) {
      return;
    }
    try
    {
      // The keys are enumerated, not the values; each key is cast to an attribute code to look up
      // its flag.
      Enumerator enumerator = ((Enumerable) this.attributeTable.getKeys()).getEnumerator();
      while (com.belnevo.sfxnet.System.Boolean.equalTo(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
      {
        AttributeCode.Underlying attributeCode = (AttributeCode.Underlying) enumerator.getCurrent();
        MultiFlag.Underlying flag = AttributesData.getMultiFlag(attributeCode.copy()).copy();
        getPointData().changedFlags = MultiFlag.Underlying.bitwiseOrAlt(getPointData().changedFlags, flag);
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
  }
  
  public Boolean setAttribute(AttributeCode.Underlying code, Object value)
  {
    // A null value means "unset": the entry is removed and no flag or repaint follows, so the
    // point falls back to resolved values.
    if (Object.opEquality(value, (Object) null).mValue)
    {
      removeAttribute(code.copy());
      return new com.belnevo.sfxnet.System.Boolean(true);
    }
    if (Object.opEquality(value, (Object) null).mValue) {
      removeAttribute(code.copy());
    }
    // This is the only place where the table is created, apart from the read path of
    // writeAttributeEntries.
    if (Hashtable.opEquality(this.attributeTable, (Hashtable) null).mValue) {
      this.attributeTable = new Hashtable();
    }
    this.attributeTable.set(code.copy(), value);
    // The flag tells the series data which group of properties now differs from the series, so it
    // can account for per-point values.
    MultiFlag.Underlying flag = AttributesData.getMultiFlag(code.copy()).copy();
    if (AttributesData.opInequality(getPointData(), (AttributesData) null).mValue)
    {
      getPointData().changedFlags = MultiFlag.Underlying.bitwiseOrAlt(getPointData().changedFlags, flag);
    }
    else
    {
      // without series data the flags are kept until an owner is set
      Object delayedMask = this.attributeTable.get(AttributeCode.DelayedMultiMask.mUnderlyingValue.copy());
      // Flags build up while there is no owner. For example, setting two attributes with flags A
      // and B leaves A|B in the mask, and onOwnerChanged later ORs A|B into changedFlags.
      if (Object.opInequality(delayedMask, (Object) null).mValue) {
        flag = MultiFlag.Underlying.bitwiseOrAlt(flag, (MultiFlag.Underlying) delayedMask);
      }
      this.attributeTable.set(AttributeCode.DelayedMultiMask.mUnderlyingValue.copy(), flag);
    }
    // The repaint is requested only when an owner exists; with no owner it is dropped and not
    // replayed later.
    requestRepaint(RepaintFlags.AttributesChanged.mUnderlyingValue.copy());
    return new com.belnevo.sfxnet.System.Boolean(true);
  }
  
  public Object getAttribute(AttributeCode.Underlying code, Boolean resolve)
  {
    Object value = (Object) null;
    if (Hashtable.opInequality(this.attributeTable, (Hashtable) null).mValue) {
      value = this.attributeTable.get(code.copy());
    }
    // A stored value always wins. Only when nothing is stored and resolve is true is the series
    // value computed, using this point's own x, y and itself as the element.
    if (Object.opEquality(value, (Object) null).mValue && resolve.mValue) {
      return resolveAttribute(code.copy(), this.xValue.copy(), this.yValue.copy(), this);
    }
    return value;
  }
  
  /**
   * Whether the attribute is stored on this point itself.
   */
  public Boolean hasAttribute(AttributeCode.Underlying code)
  {
    // The key is checked without resolving, so a value that only the series provides gives false.
    return new com.belnevo.sfxnet.System.Boolean(this.attributeTable != null && this.attributeTable.containsKey(code).mValue);
  }

  /**
   * Removes every attribute stored on this point (the coordinates stay).
   */
  public void clear()
  {
    // Dropping the table also drops any delayed flag mask. Nothing is flagged on the series data
    // and no repaint is requested.
    this.attributeTable = (Hashtable) null;
  }

  public Boolean removeAttribute(AttributeCode.Underlying code)
  {
    if (Hashtable.opEquality(this.attributeTable, (Hashtable) null).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(true);
    }
    this.attributeTable.remove(code.copy());
    // For example, with two entries, removing one returns false and removing the other returns
    // true and nulls the table. Removing an absent code from a one-entry table returns false, and
    // the count stays at 1.
    if (Int32.equalTo(this.attributeTable.getCount(), new Int32(0)).mValue)
    {
      this.attributeTable = (Hashtable) null;
      return new com.belnevo.sfxnet.System.Boolean(true);
    }
    return new com.belnevo.sfxnet.System.Boolean(false);
  }
  
  // Value of an attribute not set on this point, taken from the series data
  public Object resolveAttribute(AttributeCode.Underlying code, Int32 xValue, Int32 yValue, ChartElement3 element)
  {
    Object result = (Object) null;
    if (AttributesData.opEquality(getPointData(), (AttributesData) null).mValue) {
      return result;
    }
    switch (code.mValue)
    {
    case 14:
    {
      Color color = getPointData().color.copy();
      if (color.isEmpty().mValue) {
        // When the series has no color, the palette index comes from y if points are colored one
        // by one, otherwise from x. For example, x 2 and y 5 use entry 5 when colored by point and
        // entry 2 when not.
        result = this.owner.getColorAt((isColoredByPoint().mValue ? yValue : xValue).copy());
      } else {
        result = (Object) color;
      }
      break;
    }
    case 22:
    {
      HatchStyle.Underlying style = getPointData().pattern.copy();
      // A negative series pattern means none was chosen, so one is derived from x. For example, x
      // 60 gives 60 % 53 = 7, stored as an Int16 to match the table's type for this code.
      if (Int32.lessThan(HatchStyle.Underlying.toInt32(style), new Int32(0)).mValue) {
        result = (Object) Int16.fromInt32(Int32.remainder(xValue, attributeLimitValue));
      } else {
        result = (Object) Int16.fromInt32(HatchStyle.Underlying.toInt32(style));
      }
      break;
    }
    case 16:
      // The series link is copied for the element passed in, or a new Link is made when the series
      // has none. Each call returns a new object, and the result is not stored.
      result = (Object) createLink(element, getPointData().link);
      break;
    case 9:
    {
      Color border = getPointData().border.color.copy();
      if (border.isEmpty().mValue) {
        // An empty border color on the series falls back to the owner's marker-border element
        // color.
        result = (Object) this.owner.getElementColor(ElementColor.MarkerBorder.mUnderlyingValue.copy());
      } else {
        result = (Object) border;
      }
      break;
    }
    case 27:
    {
      Color text = getPointData().pointLabels.textColor.copy();
      if (text.isEmpty().mValue) {
        // An empty label text color falls back to the owner's point-labels element color.
        result = (Object) this.owner.getElementColor(ElementColor.PointLabels.mUnderlyingValue.copy());
      } else {
        result = (Object) text;
      }
      break;
    }
    case 31:
      // A series with no point-label font uses the owner's default font.
      result = getPointData().pointLabels.font;
      if (Object.opEquality(result, (Object) null).mValue) {
        result = (Object) this.owner.getDefaultFont();
      }
      break;
    case 15:
    {
      Color border2 = getPointData().alternateColor.copy();
      if (border2.isEmpty().mValue)
      {
        // Without a series alternate color, the palette color for this point, picked the same way
        // as for the main color, is passed through computeBorderColor with the Opposite effect.
        border2.set(this.owner.getColorAt((isColoredByPoint().mValue ? yValue : xValue).copy()));
        result = (Object) ChartDrawingHelper.computeBorderColor(BorderEffect.Opposite.mUnderlyingValue.copy(), border2.copy());
      }
      else
      {
        result = (Object) border2;
      }
      break;
    }
    case 37:
      result = getPointData().markerFont;
      // Same fallback as the point-label font, but for the series marker font.
      if (Object.opEquality(result, (Object) null).mValue) {
        result = (Object) this.owner.getDefaultFont();
      }
      break;
    default:
      // Every other code is answered by the series data's own getAttribute, with no palette or
      // owner fallback.
      result = getPointData().getAttribute(code.copy());
      break;
    }
    return result;
  }
  
  public Boolean isColoredByPoint()
  {
    // Points count as colored one by one when the gallery has the OneSeries property or the series
    // flags include EachBar. getPointData is dereferenced without a check, so series data must
    // exist, as resolveAttribute ensures before calling here.
    if (GalleryProp.Underlying.notEqualTo(GalleryProp.Underlying.bitwiseAndAlt(getPointData().galleryProps, GalleryProp.OneSeries.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(true);
    }
    return AttributesFlags.Underlying.notEqualTo(AttributesFlags.Underlying.bitwiseAndAlt(getPointData().flags, AttributesFlags.EachBar.mUnderlyingValue), new AttributesFlags.Underlying(0));
  }
  
  private Link createLink(ChartElement3 element, Link link)
  {
    // A new Link takes the owner's lock state, or false when there is no owner.
    if (Link.opInequality(link, (Link) null).mValue) {
      return link.copyFor(element, this.owner);
    }
    return new Link(element, this.owner, (Object.opInequality(this.owner, (ChartContext) null).mValue ? this.owner.isLocked() : new com.belnevo.sfxnet.System.Boolean(false)).copy());
  }
  
  public Boolean copyAttributesTo(AttributesData targetData)
  {
    if (Hashtable.opEquality(this.attributeTable, (Hashtable) null).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    Boolean result = new com.belnevo.sfxnet.System.Boolean(false);
    // The target is pointed at this object before copying, whether or not any entry follows.
    targetData.owner = this;
    try
    {
      Enumerator enumerator = ((Enumerable) this.attributeTable).getEnumerator();
      while (com.belnevo.sfxnet.System.Boolean.equalTo(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
      {
        DictionaryEntry de = (DictionaryEntry) enumerator.getCurrent();
        AttributeCode.Underlying attributeCode = ((AttributeCode.Underlying) de.getKey()).copy();
        Object value = de.getValue();
        targetData.setAttribute(attributeCode.copy(), value);
        // Each copied code also ORs its flag into the target's changedFlags, so the target knows
        // which properties it now carries. The result is true once at least one entry has been
        // copied, so an empty table read back by writeAttributeEntries gives false.
        targetData.changedFlags = MultiFlag.Underlying.bitwiseOrAlt(targetData.changedFlags, AttributesData.getMultiFlag(attributeCode.copy()));
        result = new com.belnevo.sfxnet.System.Boolean(true);
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
    return result;
  }
  
  public void writeAttributes(Boolean writeEntries, PersistenceContext writer)
  {
    writeAttributeEntries(writeEntries.copy(), writer);
  }

  // IPersistable: the attribute table is what a point's attributes persist (stored, or read back).
  public void persist(Boolean storing, PersistenceContext context) { writeAttributes(storing, context); }
  // Disposable: disposing a point's attributes disposes the values stored on it.
  public void dispose() { notifyAttributes(); }
  // The release step subclasses extend (SeriesAttributes drops its gallery type first): the same work as dispose.
  protected void releaseResources() { notifyAttributes(); }
  
  // Writes the attribute table when writeEntries is set, otherwise reads it back
  protected void writeAttributeEntries(Boolean writeEntries, PersistenceContext writer)
  {
    AttributeCode.Underlying attribCode = new AttributeCode.Underlying();
    Object value = (Object) null;
    Int32 count = new Int32(0);
    String name = (String) null;
    // The User persistence flag selects by-name mode, in which every entry has a readable name and
    // no count or code is written. Otherwise entries are written as a count followed by code and
    // value pairs.
    Boolean useNames = PersFlags.Underlying.notEqualTo(PersFlags.Underlying.bitwiseAndAlt(writer.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).copy();
    if (writeEntries.mValue)
    {
      if (Boolean.not(useNames).mValue)
      {
        if (Hashtable.opInequality(this.attributeTable, (Hashtable) null).mValue) {
          count.set(this.attributeTable.getCount());
        }
        // The count goes out first, 0 when there is no table, so that the reader knows how many
        // code and value pairs follow.
        PersistenceContext.IntProperty hashArgs = new PersistenceContext.IntProperty((String) null, count, new Int32(0));
        writer.exchangeInt(hashArgs).copy();
        count.set(hashArgs.value);
      }
      if (Hashtable.opEquality(this.attributeTable, (Hashtable) null).mValue) {
        return;
      }
      try
      {
        Enumerator enumerator = ((Enumerable) this.attributeTable).getEnumerator();
        while (com.belnevo.sfxnet.System.Boolean.equalTo(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
        {
          DictionaryEntry de = (DictionaryEntry) enumerator.getCurrent();
          attribCode.set((AttributeCode.Underlying) de.getKey());
          Object value2 = de.getValue();
          if (useNames.mValue) {
            // In by-name mode the code's text becomes the property name, with underscores turned
            // into dots, so a code whose text is A_B is written as A.B.
            name = attribCode.toText().replace3(new Char('_'), new Char('.'));
          } else {
            writer.exchangeEnum((String) null, attribCode.copy(), (Enum) null);
          }
          // This check comes after the code has been exchanged in counted mode, so a code beyond
          // the table is written with no value. The reader breaks out of the same entry before
          // reading a value, so the two stay in step.
          if (Int32.greaterOrEqual(AttributeCode.Underlying.toInt32(attribCode), new Int32(PointAttributes.attributeTypes.length)).mValue) {
            continue;
          }
          PropertyEntry attrib = new PropertyEntry(writeEntries, writer, name, value2, PointAttributes.attributeTypes[AttributeCode.Underlying.toInt32(attribCode).mValue]);
          writeProperty(attrib).copy();
          value2 = attrib.value;
        }
      }
      catch (Throwable localThrowable1)
      {
        throw localThrowable1;
      }
    }
    else
    {
      // Reading replaces everything stored on the point. An existing table is cleared rather than
      // replaced, and a missing one is created even if nothing is then read.
      if (Hashtable.opEquality(this.attributeTable, (Hashtable) null).mValue) {
        this.attributeTable = new Hashtable();
      } else {
        this.attributeTable.Clear();
      }
      Int32 entryCount = new Int32(0);
      if (useNames.mValue)
      {
        // By-name mode has no count on disk, so every code with a type is tried, 43 of them.
        entryCount.set(new Int32(PointAttributes.attributeTypes.length));
      }
      else
      {
        PersistenceContext.IntProperty hashArgs = new PersistenceContext.IntProperty((String) null, entryCount, new Int32(0));
        writer.exchangeInt(hashArgs).copy();
        entryCount.set(hashArgs.value);
      }
      new AttributeCode.Underlying();
      new Int32(0);
      Int32 i = new Int32(0);
      AttributeCode.Underlying persCode = new AttributeCode.Underlying(0);
      // i and persCode advance together on every pass, including skipped ones. In by-name mode the
      // code being read is therefore always i, and attributeTypes[i] is its type.
      while (Int32.lessThan(i, entryCount).mValue)
      {
        AttributeCode.Underlying code = new AttributeCode.Underlying(0);
        Object localValue = (Object) null;
        readEntry:
        {
          Object localValue2;
          if (useNames.mValue)
          {
            code.set(persCode);
            name = persCode.toText().replace3(new Char('_'), new Char('.'));
            PropertyEntry attrib = new PropertyEntry(writeEntries, writer, name, localValue, PointAttributes.attributeTypes[i.mValue]);
            Boolean readResult = writeProperty(attrib).copy();
            localValue2 = attrib.value;
            // When the context reports that nothing was read for this name, the entry is skipped,
            // so the point keeps no value for that code.
            if (Boolean.not(readResult).mValue) {
              break readEntry;
            }
          }
          else
          {
            // In counted mode the code comes from the stream, so codes can arrive in any order and
            // only entryCount of them are read.
            code.set((AttributeCode.Underlying) writer.exchangeEnum((String) null, code.copy(), (Enum) null));
            if (Int32.greaterOrEqual(AttributeCode.Underlying.toInt32(code), new Int32(PointAttributes.attributeTypes.length)).mValue) {
              break readEntry;
            }
            PropertyEntry attrib = new PropertyEntry(writeEntries, writer, (String) null, localValue, PointAttributes.attributeTypes[AttributeCode.Underlying.toInt32(code).mValue]);
            writeProperty(attrib).copy();
            localValue2 = attrib.value;
          }
          if (useNames.mValue)
          {
            // By-name values go through setAttribute or removeAttribute, so they raise flags and
            // repaint requests. Counted values are put into the table directly, with neither.
            if (Object.opInequality(localValue2, (Object) null).mValue) {
              setAttribute(code.copy(), localValue2);
            } else {
              removeAttribute(code.copy());
            }
          }
          else {
            this.attributeTable.set(code.copy(), localValue2);
          }
        }
        Int32.postIncrement(i);
        AttributeCode.Underlying.postIncrement(persCode);
      }
    }
  }
  
  private static Boolean writeProperty(PropertyEntry attrib)
  {
    Boolean ok = new com.belnevo.sfxnet.System.Boolean(false);
    // Exactly one branch runs, chosen by the table's type for the code. The Int16, Boolean, Color,
    // String, Image, Font, PointD and Object branches return the context's own result. The enum
    // branch computes its own result, and the last branch always returns true.
    if (Type.opEquality(attrib.type, Type.typeOf(Int16.class)).mValue)
    {
      Int16 value = new Int16((short)0);
      if (attrib.writing.mValue) {
        value.set((Int16) attrib.value);
      } else {
        value = new Int16((short)0);
      }
      // The default handed over is the value plus one, so it differs from the value. Writing 4
      // passes default 5, and reading starts from 0 with default 1.
      PersistenceContext.Int16Args shortArgs = new PersistenceContext.Int16Args(attrib.name, value, Int16.fromInt32(Int32.add(Int32.fromInt16(value), new Int32(1))));
      Boolean result = attrib.writer.exchangeInt16(shortArgs).copy();
      value.set(shortArgs.value);
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value;
      }
    }
    else if (Type.opEquality(attrib.type, Type.typeOf(com.belnevo.sfxnet.System.Boolean.class)).mValue)
    {
      com.belnevo.sfxnet.System.Boolean value = new com.belnevo.sfxnet.System.Boolean(false);
      if (attrib.writing.mValue) {
        value.set((com.belnevo.sfxnet.System.Boolean) attrib.value);
      } else {
        value = new com.belnevo.sfxnet.System.Boolean(false);
      }
      // As with Int16, the default is the opposite of the value, so writing true passes default
      // false, and reading starts from false with default true.
      PersistenceContext.BoolProperty boolArgs = new PersistenceContext.BoolProperty(attrib.name, value, com.belnevo.sfxnet.System.Boolean.not(value));
      Boolean result = attrib.writer.exchangeBoolean(boolArgs).copy();
      value.set(boolArgs.value);
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value;
      }
    }
    else if (Type.opEquality(attrib.type, Type.typeOf(Color.class)).mValue)
    {
      Color value = new Color();
      if (attrib.writing.mValue) {
        value.set((Color) attrib.value);
      } else {
        // When reading, the value starts as the empty color; a successful exchange replaces it.
        value.set(Color.getEmpty());
      }
      PersistenceContext.ColorProperty colorArgs = new PersistenceContext.ColorProperty(attrib.name, value);
      Boolean result = attrib.writer.exchangeColor(colorArgs).copy();
      value.set(colorArgs.value);
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value;
      }
    }
    else if (Type.opEquality(attrib.type, Type.typeOf(String.class)).mValue)
    {
      // When reading, null is passed; the value comes back in the StringProperty.
      String value = (String) (attrib.writing.mValue ? attrib.value : (Object) null);
      PersistenceContext.StringProperty stringArgs = new PersistenceContext.StringProperty(attrib.name, value);
      Boolean result = attrib.writer.exchangeString(stringArgs).copy();
      String value2 = stringArgs.value;
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value2;
      }
    }
    else if (Type.opEquality(attrib.type, Type.typeOf(Image.class)).mValue)
    {
      Image value = (Image) (attrib.writing.mValue ? attrib.value : (Object) null);
      PersistenceContext.ImageProperty imageArgs = new PersistenceContext.ImageProperty(attrib.name, value);
      Boolean result = attrib.writer.exchangeImage(imageArgs).copy();
      Image value2 = imageArgs.image;
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value2;
      }
    }
    else if (Type.opEquality(attrib.type, Type.typeOf(Font.class)).mValue)
    {
      Font value = (Font) (attrib.writing.mValue ? attrib.value : (Object) null);
      PersistenceContext.FontArgs fontArgs = new PersistenceContext.FontArgs(attrib.name, value);
      Boolean result = attrib.writer.exchange(fontArgs).copy();
      Font value2 = fontArgs.font;
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value2;
      }
    }
    else if (Type.opEquality(attrib.type, Type.typeOf(PointD.class)).mValue)
    {
      // When reading, PointD.Empty is the starting value; the pair is exchanged through a
      // BrushProperty.
      PointD value = ((PointD) (attrib.writing.mValue ? attrib.value : PointD.Empty)).copy();
      PersistenceContext.BrushProperty brushArgs = new PersistenceContext.BrushProperty(attrib.name, value);
      Boolean result = attrib.writer.exchange(brushArgs).copy();
      value.set(brushArgs.value);
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value;
      }
    }
    else if (attrib.type.isEnum())
    {
      Enum value = null;
      if (attrib.writing.mValue) {
        value = (Enum) attrib.value;
      } else {
        // When reading, the starting value is the enum type's first declared value.
        // ValueSelector.Value is passed as the selector.
        value = (Enum) Enum.toObject(attrib.type, Enum.getValues(attrib.type).get(0));
      }
      attrib.value = (Object) attrib.writer.exchangeEnum(attrib.name, value, ValueSelector.Value.mUnderlyingValue.copy());
      // Success here means the exchange gave back a non-null value different from the one passed
      // in, not the context's own result.
      ok.set(new com.belnevo.sfxnet.System.Boolean(Object.opInequality(attrib.value, (Object) null).mValue && Object.opInequality(value, attrib.value).mValue));
    }
    else if (Type.opEquality(attrib.type, Type.typeOf(Object.class)).mValue)
    {
      // The Object-typed code is written as its string form, and a read gives back that String,
      // not the original type.
      String value = attrib.writing.mValue ? attrib.value.toStringValue() : (String) null;
      PersistenceContext.StringProperty stringArgs = new PersistenceContext.StringProperty(attrib.name, value);
      Boolean result = attrib.writer.exchangeString(stringArgs).copy();
      String value2 = stringArgs.value;
      ok.set(result);
      if (ok.mValue) {
        attrib.value = (Object) value2;
      }
    }
    else
    {
      // The last branch covers the types the others do not match, such as links and axes. Here the
      // User flag decides between a by-value object exchange and a reference exchange.
      if (PersFlags.Underlying.notEqualTo(PersFlags.Underlying.bitwiseAndAlt(attrib.writer.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
      {
        // Axes are written as two ints, the axis index and then "Pane" from the pane's
        // getIndex; for an AxisX the pane stays 0. On read they come back as a
        // IntPair(pane, index) placeholder, which onOwnerChanged resolves into an axis.
        if (attrib.type.isSubclassOf(Type.typeOf(Axis.class)))
        {
          // axes are stored by index and pane index
          Int32 index = new Int32(0);
          Int32 index2 = new Int32(0);
          if (attrib.writing.mValue)
          {
            Axis axis = (Axis) attrib.value;
            index.set(axis.getAxisIndex());
            AxisY axisY = axis instanceof AxisY ? (AxisY) axis : (AxisY) null;
            if (AxisY.opInequality(axisY, (AxisY) null).mValue) {
              index2.set(axisY.getPane().getIndex());
            }
          }
          PersistenceContext.IntProperty hashArgs = new PersistenceContext.IntProperty(attrib.name, index, new Int32(0));
          attrib.writer.exchangeInt(hashArgs).copy();
          index.set(hashArgs.value);
          hashArgs = new PersistenceContext.IntProperty(new String("Pane"), index2, new Int32(0));
          attrib.writer.exchangeInt(hashArgs).copy();
          index2.set(hashArgs.value);
          if (Boolean.not(attrib.writing).mValue) {
            // On read the pane goes first and the axis index second, the order onOwnerChanged
            // expects when it unpacks the pair.
            attrib.value = (Object) new IntPair(index2.copy(), index.copy());
          }
        }
        else
        {
          // In by-name mode any other object is exchanged by value with ObjFlags.None.
          attrib.value = attrib.writer.exchangeObject(attrib.name, attrib.value, (String) null, ObjFlags.None.mUnderlyingValue.copy());
        }
      }
      else {
        // Without the User flag, objects, axes included, go through exchangeObject as references.
        attrib.value = attrib.writer.exchangeObject(attrib.name, attrib.value, (String) null, ObjFlags.Reference.mUnderlyingValue.copy());
      }
      ok = new com.belnevo.sfxnet.System.Boolean(true);
    }
    return ok;
  }
  
  public void requestRepaint(RepaintFlags.Underlying flags)
  {
    // There is nothing to repaint without an owner, so the call does nothing.
    if (Object.opInequality(this.owner, (ChartContext) null).mValue) {
      this.owner.repaint(flags.copy());
    }
  }

  public void invalidate(RepaintFlags.Underlying flags) { requestRepaint(flags); }
  /** The label options' (PointLabelOptions) names of getAttribute, setAttribute, removeAttribute and requestRepaint. */
  public Object getValue(AttributeCode.Underlying code, Boolean resolve) { return getAttribute(code, resolve); }
  public void setValue(AttributeCode.Underlying code, Object value) { setAttribute(code, value); }
  public void resetValue(AttributeCode.Underlying code) { removeAttribute(code); }
  public void repaint(RepaintFlags.Underlying flags) { requestRepaint(flags); }
  
  public Boolean ShouldSerializeBarShape()
  {
    // The ShouldSerialize methods all read with resolve false, so each is true only when the point
    // stores its own value, never for inherited ones.
    return Object.opInequality(getAttribute(AttributeCode.BarShape.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeMarkerShape()
  {
    return Object.opInequality(getAttribute(AttributeCode.MarkerShape.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeMarkerSize()
  {
    return Object.opInequality(getAttribute(AttributeCode.MarkerSize.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializePattern()
  {
    return Object.opInequality(getAttribute(AttributeCode.Pattern.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeFillMode()
  {
    return Object.opInequality(getAttribute(AttributeCode.FillMode.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeVolume()
  {
    return Object.opInequality(getAttribute(AttributeCode.Volume.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeAlternateColor()
  {
    return Object.opInequality(getAttribute(AttributeCode.AlternateColor.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeColor()
  {
    return Object.opInequality(getAttribute(AttributeCode.Color.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeText()
  {
    return Object.opInequality(getAttribute(AttributeCode.Text.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  public Boolean ShouldSerializeLink()
  {
    return Object.opInequality(getAttribute(AttributeCode.Link.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Object) null);
  }
  
  @Override
  public Object assign(Object object)
  {
    // The attribute table and helper objects are taken by reference, so both points then share
    // them. x and y are set into this point's own Int32 objects. The helpers are assigned directly
    // rather than through their setters, so their binding to a point is not changed here.
    super.assign((PointAttributes) object);
    this.attributeTable = ((PointAttributes) object).attributeTable;
    this.owner = ((PointAttributes) object).owner;
    this.xValue.set(((PointAttributes) object).xValue);
    this.yValue.set(((PointAttributes) object).yValue);
    this.lineHelper = ((PointAttributes) object).lineHelper;
    this.sizeHelper = ((PointAttributes) object).sizeHelper;
    this.labelHelper = ((PointAttributes) object).labelHelper;
    
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    // The base class resets first, then this class's coordinates. The attribute table, owner and
    // helpers are not touched.
    resetFields();
  }
  
  /** The restore step under its 004 name: the base's, then this class's fields (as reset does). */
  public void restoreState() { super.reset(); resetFields(); }

  public void resetFields()
  {
    // New Int32 objects replace the old ones rather than being set, so references obtained earlier
    // from getXValue or getYValue keep their old values.
    this.xValue = new Int32();
    this.yValue = new Int32();
  }
  
  /**
   * Has a single value, -1, passed as the selector to exchangeEnum when writeProperty persists
   * enum attributes.
   */
  private static enum ValueSelector
  {
    Value(-1);
    
    public final Underlying mUnderlyingValue;
    
    private ValueSelector(int arg)
    {
      this.mUnderlyingValue = new Underlying(arg);
    }
    
    public static class Underlying
      extends Enum
    {
      /**
       * Same value as the constant, usable where a plain int is needed.
       */
      public static final int Value = -1;
      public int mValue;
      
      public Underlying()
      {
        this(0);
      }
      
      public Underlying(int value)
      {
        this.mValue = value;
      }
      
      /**
       * The state is copied from the constant's own Underlying, so changing this object never
       * changes the constant.
       */
      public Underlying(PointAttributes.ValueSelector value)
      {
        assignUnderlying(value.mUnderlyingValue);
      }
      
      @Override
      public Object assign(Object value)
      {
        super.assign(value);
        this.mValue = ((Underlying) value).mValue;
        return this;
      }
      
      public Underlying assignUnderlying(Underlying value)
      {
        return (Underlying) assign((Object) value);
      }
      
      /**
       * Returns a shallow clone, so operators that change mValue in place do not reach the value
       * that was copied.
       */
      public Underlying copy()
      {
        return (Underlying) memberwiseClone();
      }
      
      public static Underlying assignValue(Underlying arg0, Underlying arg1)
      {
        // mValue is written into the first argument, and a copy of it is returned.
        arg0.mValue = arg1.mValue;return arg0.copy();
      }
      
      public static Underlying bitwiseAnd(Underlying arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue & arg1.mValue);
      }
      
      public static Underlying bitwiseOr(Underlying arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue | arg1.mValue);
      }
      
      public static Underlying bitwiseAndAlt(Underlying arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue & arg1.mValue);
      }
      
      public static Underlying bitwiseOrAlt(Underlying arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue | arg1.mValue);
      }
      
      public static Underlying bitwiseXor(Underlying arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue ^ arg1.mValue);
      }
      
      public static Underlying add(Underlying arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue + arg1.mValue);
      }
      
      public static Underlying subtract(Underlying arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue - arg1.mValue);
      }
      
      public static Boolean equalTo(Underlying arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue == arg1.mValue);
      }
      
      public static Boolean notEqualTo(Underlying arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue != arg1.mValue);
      }
      
      public static Boolean lessOrEqual(Underlying arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue <= arg1.mValue);
      }
      
      public static Boolean greaterOrEqual(Underlying arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue >= arg1.mValue);
      }
      
      public static Boolean lessThan(Underlying arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue < arg1.mValue);
      }
      
      public static Boolean greaterThan(Underlying arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue > arg1.mValue);
      }
      
      /**
       * The argument is increased in place, and a new wrapper holding the value from before the
       * increase is returned.
       */
      public static Underlying postIncrement(Underlying arg)
      {
        return new Underlying(arg.mValue++);
      }
      
      public static Underlying preIncrement(Underlying arg)
      {
        return new Underlying(++arg.mValue);
      }
      
      public static Underlying postDecrement(Underlying arg)
      {
        return new Underlying(arg.mValue--);
      }
      
      public static Underlying preDecrement(Underlying arg)
      {
        return new Underlying(--arg.mValue);
      }
      
      public static Underlying assignInt(Underlying arg0, Int32 arg1)
      {
        arg0.mValue = arg1.mValue;return arg0.copy();
      }
      
      public static Underlying bitwiseAndInt(Underlying arg0, Int32 arg1)
      {
        return new Underlying(arg0.mValue & arg1.mValue);
      }
      
      public static Underlying bitwiseOrInt(Underlying arg0, Int32 arg1)
      {
        return new Underlying(arg0.mValue | arg1.mValue);
      }
      
      public static Underlying bitwiseAndIntAlt(Underlying arg0, Int32 arg1)
      {
        return new Underlying(arg0.mValue & arg1.mValue);
      }
      
      public static Underlying bitwiseOrIntAlt(Underlying arg0, Int32 arg1)
      {
        return new Underlying(arg0.mValue | arg1.mValue);
      }
      
      public static Underlying bitwiseXorInt(Underlying arg0, Int32 arg1)
      {
        return new Underlying(arg0.mValue ^ arg1.mValue);
      }
      
      public static Underlying addInt(Underlying arg0, Int32 arg1)
      {
        return new Underlying(arg0.mValue + arg1.mValue);
      }
      
      public static Underlying subtractInt(Underlying arg0, Int32 arg1)
      {
        return new Underlying(arg0.mValue - arg1.mValue);
      }
      
      public static Boolean equalToInt(Underlying arg0, Int32 arg1)
      {
        return new Boolean(arg0.mValue == arg1.mValue);
      }
      
      public static Boolean notEqualToInt(Underlying arg0, Int32 arg1)
      {
        return new Boolean(arg0.mValue != arg1.mValue);
      }
      
      public static Boolean lessOrEqualInt(Underlying arg0, Int32 arg1)
      {
        return new Boolean(arg0.mValue <= arg1.mValue);
      }
      
      public static Boolean greaterOrEqualInt(Underlying arg0, Int32 arg1)
      {
        return new Boolean(arg0.mValue >= arg1.mValue);
      }
      
      public static Boolean lessThanInt(Underlying arg0, Int32 arg1)
      {
        return new Boolean(arg0.mValue < arg1.mValue);
      }
      
      public static Boolean greaterThanInt(Underlying arg0, Int32 arg1)
      {
        return new Boolean(arg0.mValue > arg1.mValue);
      }
      
      public static Int32 assignToInt(Int32 arg0, Underlying arg1)
      {
        arg0.mValue = arg1.mValue;return arg0.copy();
      }
      
      public static Int32 intBitwiseAnd(Int32 arg0, Underlying arg1)
      {
        return new Int32(arg0.mValue & arg1.mValue);
      }
      
      public static Int32 intBitwiseOr(Int32 arg0, Underlying arg1)
      {
        return new Int32(arg0.mValue | arg1.mValue);
      }
      
      public static Underlying intBitwiseAndValue(Int32 arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue & arg1.mValue);
      }
      
      public static Underlying intBitwiseOrValue(Int32 arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue | arg1.mValue);
      }
      
      public static Underlying intBitwiseXor(Int32 arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue ^ arg1.mValue);
      }
      
      public static Underlying intAdd(Int32 arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue + arg1.mValue);
      }
      
      public static Underlying intSubtract(Int32 arg0, Underlying arg1)
      {
        return new Underlying(arg0.mValue - arg1.mValue);
      }
      
      public static Boolean intEqualTo(Int32 arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue == arg1.mValue);
      }
      
      public static Boolean intNotEqualTo(Int32 arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue != arg1.mValue);
      }
      
      public static Boolean intLessOrEqual(Int32 arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue <= arg1.mValue);
      }
      
      public static Boolean intGreaterOrEqual(Int32 arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue >= arg1.mValue);
      }
      
      public static Boolean intLessThan(Int32 arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue < arg1.mValue);
      }
      
      public static Boolean intGreaterThan(Int32 arg0, Underlying arg1)
      {
        return new Boolean(arg0.mValue > arg1.mValue);
      }
      
      public static Underlying fromInt32(Int32 arg0)
      {
        return new Underlying(arg0.mValue);
      }
      
      public static Int32 toInt32(Underlying arg0)
      {
        return new Int32(arg0.mValue);
      }
      
      public Underlying complement()
      {
        return new Underlying(~this.mValue);
      }
      
      public static Underlying bitwiseNot(Underlying arg0)
      {
        return new Underlying(~arg0.mValue);
      }
      
      public static Underlying fromEnum(PointAttributes.ValueSelector value)
      {
        return value.mUnderlyingValue;
      }
      
      public static Underlying fromEnumSet(EnumSet<PointAttributes.ValueSelector> set)
      {
        int localValue = 0;
        for (PointAttributes.ValueSelector enumValue : (EnumSet<PointAttributes.ValueSelector>) set) {
          localValue |= enumValue.mUnderlyingValue.mValue;
        }
        return new Underlying(localValue);
      }
      
      /**
       * Only -1 maps to a constant; any other value throws IllegalArgumentException.
       */
      public static PointAttributes.ValueSelector fromValue(Underlying arg)
      {
        for (PointAttributes.ValueSelector enumValue : PointAttributes.ValueSelector.values()) {
          if (enumValue.mUnderlyingValue.mValue == arg.mValue) {
            return enumValue;
          }
        }
        throw new IllegalArgumentException();
      }
      
      public static EnumSet<PointAttributes.ValueSelector> toEnumValue(Underlying arg)
      {
        // Constants are tested in ordinal order, and each match subtracts its bits. For example,
        // -1 gives {Value}, while 0 gives the empty set because -1 & 0 is 0, not -1.
        PointAttributes.ValueSelector[] values = PointAttributes.ValueSelector.values();
        Arrays.sort(values);
        EnumSet<PointAttributes.ValueSelector> result = EnumSet.noneOf(PointAttributes.ValueSelector.class);
        
        int arg2 = arg.mValue;
        for (PointAttributes.ValueSelector value : values) {
          if ((value.mUnderlyingValue.mValue & arg2) == value.mUnderlyingValue.mValue)
          {
            arg2 -= value.mUnderlyingValue.mValue;
            result.add(value);
          }
        }
        return result;
      }
      
      /**
       * Not a flags type: toEnum is the conversion that applies, not toEnumSet.
       */
      public boolean isFlagged()
      {
        return false;
      }
      
      public java.lang.Enum<?> toEnum()
      {
        return fromValue(this);
      }
      
      public EnumSet<?> toEnumSet()
      {
        return toEnumValue(this);
      }
      
      protected Boolean valueEquals(Object obj)
      {
        if (obj == null) {
          return new Boolean(false);
        }
        // Equality needs exactly this class, not a subclass, plus the same mValue.
        if (!obj.getClass().equals(Underlying.class)) {
          return new Boolean(false);
        }
        return new Boolean(this.mValue == ((Underlying) obj).mValue);
      }
      
      protected Int32 valueHash()
      {
        // The hash mixes the class hash with the value, so equal values hash equally.
        return new Int32(Underlying.class.hashCode() + this.mValue);
      }
      
      public static Assembly GetAssembly()
      {
        return new PelvoRix_WinForms();
      }
      
      public Enum toEnumBase()
      {
        return copy();
      }
      
      public Convertible toLibraryValue()
      {
        return copy();
      }
    }
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  /**
   * Carries one attribute through writeProperty: the direction, the context, the name (null in
   * counted mode), the value going in and coming back out, and the type from attributeTypes.
   */
  private static class PropertyEntry
  {
    public Boolean writing = new com.belnevo.sfxnet.System.Boolean(false);
    public PersistenceContext writer = (PersistenceContext) null;
    public String name = (String) null;
    public Object value = (Object) null;
    public Type type = (Type) null;
    
    private PropertyEntry(Boolean write, PersistenceContext defaultWriter, String name, Object value, Type type)
    {
      this.writing.set(write);
      this.writer = defaultWriter;
      this.name = name;
      this.value = value;
      this.type = type;
    }
  }
  
  /**
   * Fixed identifier for Java serialization; changing it makes streams written earlier unreadable.
   */
  private static final long serialVersionUID = -1583821464L;
  
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    int version = 0;
    
    // write(int) emits only the low byte, and readObject reads it back with readByte. The fields
    // then follow in a fixed order that readObject must match. The owner is not written, so a
    // deserialized point has none until setOwner is called.
    out.write(version);
    
    out.writeObject(this.attributeTable);
    out.writeObject(this.xValue);
    out.writeObject(this.yValue);
    out.writeObject(this.lineHelper);
    out.writeObject(this.sizeHelper);
    out.writeObject(this.labelHelper);
  }
  
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    int version = 0;
    
    version = in.readByte();
    
    // resetFields runs first, but x and y are replaced again right after by the objects read from
    // the stream.
    resetFields();
    
    // Fields are read in the order writeObject wrote them. The owner stays null, so any delayed
    // flag mask and axis placeholders in the table wait for setOwner.
    this.attributeTable = ((Hashtable)in.readObject());
    this.xValue = ((Int32)in.readObject());
    this.yValue = ((Int32)in.readObject());
    this.lineHelper = ((LineMarkerStyle)in.readObject());
    this.sizeHelper = ((MarkerBorder)in.readObject());
    this.labelHelper = ((PointLabelsOptions)in.readObject());
  }
}
