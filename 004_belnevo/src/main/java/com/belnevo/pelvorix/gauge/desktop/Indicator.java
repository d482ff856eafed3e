/*
 * Wraps a native gauge indicator held in nativeObject and exposes its settings as Java properties.
 * Each getter and setter casts nativeObject to the internal Indicator type and converts values
 * through the sfxnet Boolean, Double, Int32, String and Object bridges. Related objects such as
 * the value format, parent item, scale section, cursor and ranges come back as API wrappers
 * through their Resolver classes. Two separate listener channels each lazily register one relay
 * handler on the native object and fan native events out to Java ValueChangedListener lists. The
 * nested Resolver maps between API and native objects by trying the Filler, Marker and Needle
 * types in turn, and serialization writes only the native object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.IFormatLink;
import com.belnevo.pelvorix.gauge.desktop.internal.IScaleOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.IToolTipOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.NativeObjectWrapper;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangeOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBase;
import com.belnevo.pelvorix.gauge.desktop.internal.NativeRange;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Indicator extends NativeObjectWrapper implements IScaleOwner, IToolTipOwner, ValueChangeOwner, IFormatLink, Serializable {
  public boolean isMain() {
    // Each accessor in this class casts nativeObject to the internal Indicator type, so it relies
    // on the constructor or readObject having stored one; a null nativeObject makes the call throw
    // NullPointerException.
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).isMain());
  }
  
  public void setMain(boolean value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setMain(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
  
  public ValueFormat getFormat() {
    return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getValueFormat());
  }
  
  public IFormatLink getFormatLink() {
    // The format link is the native parent item, resolved through IFormatLink.Resolver rather than
    // being this object itself.
    return (IFormatLink)IFormatLink.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getParentItem());
  }
  
  public ScaleBase getRelatedBaseSection() {
    return (ScaleBase)ScaleBase.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getScaleSection());
  }
  
  @Override
  public String getToolTip() {
    // The tool tip reads the native caption property, and setToolTip below writes that same
    // property.
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getCaption());
  }
  
  @Override
  public void setToolTip(String value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setCaption(com.belnevo.sfxnet.System.String.fromJava(value));
  }
  
  public boolean isDraggable() {
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).isDraggable());
  }
  
  public void setDraggable(boolean value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setDraggable(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
  
  public int getAnimationMillisecondsSpan() {
    // The value passes through unchanged in both directions: the Java int goes to the native
    // span-ticks property with no unit conversion.
    return Int32.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getAnimationSpanTicks());
  }
  
  public void setAnimationMillisecondsSpan(int value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setAnimationSpanTicks(Int32.fromJava(Integer.valueOf(value)));
  }
  
  public Cursor getDraggableCursor() {
    return (Cursor)Cursor.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getDraggableCursor());
  }
  
  public void setDraggableCursor(Cursor value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setDraggableCursor((Cursor)Cursor.toNETObject(value));
  }
  
  public RangeType getUseRangeColor() {
    // The native RangeType's underlying mValue is mapped to the Java enum; the setter wraps the
    // enum's underlying value in a new native RangeType.Underlying.
    return RangeType.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getRangeType().mValue);
  }
  
  public void setUseRangeColor(RangeType value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setRangeType(new com.belnevo.pelvorix.gauge.desktop.internal.RangeType.Underlying(RangeType.getUnderlyingValue(value)));
  }
  
  public double getSnap() {
    return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getSnap());
  }
  
  public void setSnap(double value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setSnap(com.belnevo.sfxnet.System.Double.fromJava(value));
  }
  
  public double getValueDisplayed() {
    // Reads the native snapped value rather than the raw getValueDouble; getDisplayedValue below
    // reads getValueOrSnapped as an object instead.
    return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getSnappedValue());
  }
  
  public double getNullValue() {
    return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getNullValue());
  }
  
  public void setNullValue(double value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setNullValue(com.belnevo.sfxnet.System.Double.fromJava(value));
  }
  
  public Object getValue() {
    // The value crosses as an arbitrary object through the System.Object resolver, so its Java
    // type depends on what the native side holds; getNumericalValue and setNumericalValue give the
    // double view instead.
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getValueObject());
  }
  
  public void setValue(Object value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setValueObject(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
  }
  
  public boolean isOptimized() {
    // The optimized flag is the native enabled property under another name.
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).isEnabled());
  }
  
  public void setOptimized(boolean value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setEnabled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
  }
  
  public double getNumericalValue() {
    return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getValueDouble());
  }
  
  public void setNumericalValue(double value) {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).setValueDouble(com.belnevo.sfxnet.System.Double.fromJava(value));
  }
  
  public Object getDisplayedValue() {
    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).getValueOrSnapped());
  }
  
  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).toNetString());
  }
  
  public void updateMainStatus() {
    ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).updateMainFlags();
  }
  
  public NativeRange hoveringRange(RangeType rangeType) {
    // Converts the Java range type into a native RangeType.Underlying, asks the native indicator
    // to find the matching interval, and wraps whatever it returns through NativeRange.Resolver.
    return (NativeRange)NativeRange.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).findInterval(new com.belnevo.pelvorix.gauge.desktop.internal.RangeType.Underlying(RangeType.getUnderlyingValue(rangeType))));
  }
  
  public String formatValue(Object value) {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).formatValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
  }
  
  /**
   * Listeners for the underlying channel, created on first use by getUnderlyingListenerList and
   * reset to null when the last one is removed.
   */
  private java.util.ArrayList<ValueChangedListener> underlyingListeners = (java.util.ArrayList)null;
  
  /**
   * Single relay registered on the native addValueChangedListener event while this channel has
   * listeners; it calls implRely by name.
   */
  private ValueChangedHandler2 underlyingRelay = (ValueChangedHandler2)null;
  
  protected java.util.ArrayList<ValueChangedListener> getUnderlyingListenerList() {
    if (this.underlyingListeners == null)
      this.underlyingListeners = new java.util.ArrayList(); 
    return this.underlyingListeners;
  }
  
  public ValueChangedListener[] getImplListeners() {
    return (ValueChangedListener[])getUnderlyingListenerList().toArray(new ValueChangedListener[0]);
  }
  
  // Invoked by name through the relay handler registered on the native indicator.
  public void implRely(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
    // Dispatch iterates a snapshot array, so a listener may add or remove listeners during its
    // callback without disturbing this loop. Each call gets an EventObject built from the API
    // wrapper of the native sender and the native EventArgs.
    ValueChangedListener[] runArray = getImplListeners();
    for (ValueChangedListener listener : runArray)
      listener.valueChangedEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e)); 
  }
  
  /**
   * The list accepts duplicates, so adding the same listener twice makes it fire twice per event.
   * The relay is created and registered on the native object only while none exists, so later adds
   * only grow the list.
   */
  public void addUnderlyingValueChangedListener(ValueChangedListener value) {
    getUnderlyingListenerList().add(value);
    if (ValueChangedHandler2.equal(this.underlyingRelay, (ValueChangedHandler2)null).mValue) {
      this.underlyingRelay = new ValueChangedHandler2(this, new com.belnevo.sfxnet.System.String("implRely"));
      ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).addValueChangedListener(this.underlyingRelay);
    } 
  }
  
  public void removeUnderlyingValueChangedListener(ValueChangedListener value) {
    // ArrayList.remove drops only the first matching entry. When the list ends up empty, the relay
    // is unregistered from the native object and both fields are cleared, so the next add
    // registers a fresh relay.
    getUnderlyingListenerList().remove(value);
    if (Int32.equal(new Int32(getImplListeners().length), new Int32(0)).mValue) {
      ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).removeValueChangedListener(this.underlyingRelay);
      this.underlyingRelay = (ValueChangedHandler2)null;
      this.underlyingListeners = (java.util.ArrayList)null;
    } 
  }
  
  /**
   * Listeners for the second channel, which is raised by the native addChangeListener event rather
   * than addValueChangedListener; it follows the same lazy list and single-relay scheme.
   */
  private java.util.ArrayList<ValueChangedListener> valueChangedListeners = (java.util.ArrayList)null;
  
  private ValueChangedHandler2 valueChangedRelay = (ValueChangedHandler2)null;
  
  protected java.util.ArrayList<ValueChangedListener> getValueChangedListenerList() {
    if (this.valueChangedListeners == null)
      this.valueChangedListeners = new java.util.ArrayList(); 
    return this.valueChangedListeners;
  }
  
  public ValueChangedListener[] getValueChangedListeners() {
    return (ValueChangedListener[])getValueChangedListenerList().toArray(new ValueChangedListener[0]);
  }
  
  // Invoked by name through the relay handler registered on the native indicator.
  public void valueChangedRely(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
    // Same snapshot dispatch as implRely, fed by the native change event.
    ValueChangedListener[] runArray = getValueChangedListeners();
    for (ValueChangedListener listener : runArray)
      listener.valueChangedEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e)); 
  }
  
  public void addValueChangedListener(ValueChangedListener value) {
    getValueChangedListenerList().add(value);
    // Registers valueChangedRelay on the native change event only for the first listener;
    // duplicate entries in the list each receive the event.
    if (ValueChangedHandler2.equal(this.valueChangedRelay, (ValueChangedHandler2)null).mValue) {
      this.valueChangedRelay = new ValueChangedHandler2(this, new com.belnevo.sfxnet.System.String("valueChangedRely"));
      ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).addChangeListener(this.valueChangedRelay);
    } 
  }
  
  public void removeValueChangedListener(ValueChangedListener value) {
    getValueChangedListenerList().remove(value);
    // Emptying the list unregisters the relay and clears both fields, mirroring
    // removeUnderlyingValueChangedListener.
    if (Int32.equal(new Int32(getValueChangedListeners().length), new Int32(0)).mValue) {
      ((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).removeChangeListener(this.valueChangedRelay);
      this.valueChangedRelay = (ValueChangedHandler2)null;
      this.valueChangedListeners = (java.util.ArrayList)null;
    } 
  }
  
  public Indicator(com.belnevo.pelvorix.gauge.desktop.internal.Indicator nativeObject) {
    super(nativeObject);
  }
  
  @Override
  public boolean equals(Object obj) {
    // Equality is decided by the native netEquals on the two wrapped objects, so two distinct
    // wrappers around equal native indicators compare equal; null and non-Indicator arguments give
    // false.
    Indicator value = (obj instanceof Indicator) ? (Indicator)obj : (Indicator)null;
    if (value == null)
      return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)); 
    return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject).netEquals(value.nativeObject));
  }
  
  public static class Resolver {
    public static void init() {
      // Registers the API-to-native class pair in TypeRegistry; the static initializer near the
      // end of the class calls this when Indicator is first initialized.
      TypeRegistry.register(Indicator.class, com.belnevo.pelvorix.gauge.desktop.internal.Indicator.class);
    }
    
    // Tries each concrete indicator type in turn.
    public static Object getNETObject(Object value) {
      if (value == null)
        return null; 
      Object object = (Object)null;
      try {
        // A non-null result returns from the finally block, and a null result falls through to the
        // next candidate type. If a lookup throws, object is still null, so the finally block does
        // not return and the exception leaves the method. When all three candidates give null, the
        // method throws IllegalArgumentException.
        object = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.Filler", value);
      } finally {
        if (object != null)
          return object; 
      } 
      try {
        object = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.Marker", value);
      } finally {
        if (object != null)
          return object; 
      } 
      try {
        object = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.Needle", value);
      } finally {
        if (object != null)
          return object; 
      } 
      throw new IllegalArgumentException();
    }
    
    // Tries each concrete indicator type in turn.
    public static Object getAPIObject(Object value) {
      if (value == null)
        return null; 
      Object object = (Object)null;
      try {
        // Uses the same order as getNETObject, Filler, then Marker, then Needle, with each lookup
        // naming both the API class and the internal class; a null native value returns null
        // before any lookup.
        object = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.Filler", "com.belnevo.pelvorix.gauge.desktop.internal.Filler", value);
      } finally {
        if (object != null)
          return object; 
      } 
      try {
        object = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.Marker", "com.belnevo.pelvorix.gauge.desktop.internal.Marker", value);
      } finally {
        if (object != null)
          return object; 
      } 
      try {
        object = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.Needle", "com.belnevo.pelvorix.gauge.desktop.internal.Needle", value);
      } finally {
        if (object != null)
          return object; 
      } 
      throw new IllegalArgumentException();
    }
  }
  
  /**
   * Fixed stream identifier; changing it makes previously written streams fail to deserialize.
   */
  private static final long serialVersionUID = 560045908L;
  
  static {
    Indicator.Resolver.init();
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException {
    // Only the native object is written, not the listener lists or relays, so a deserialized
    // Indicator starts with both lists and both relays null.
    out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Indicator)this.nativeObject);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Reads back exactly the single object writeObject wrote and casts it to the internal
    // Indicator type; a stream holding any other type fails with ClassCastException.
    this.nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.Indicator)in.readObject();
  }
}
