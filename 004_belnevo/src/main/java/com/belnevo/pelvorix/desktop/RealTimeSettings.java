package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
*  See the .NET version for the complete API documentation for this class.
*/
public class RealTimeSettings implements Serializable {
  /**
  *  Constructor.
  */
  public RealTimeSettings() {
    // Starts from a new internal settings object; every accessor below reads or writes that
    // object.
    this(new com.belnevo.pelvorix.desktop.internal.RealTimeSettings());
  }

  /**
  *  @return int The buffer size.
  */
  public int getBufferSize() {
    return Int32.toInt(nativeSettings.getBufferSize());
  }
  /**
  *  @parameter value The buffer size.
  */
  public void setBufferSize(int value) {
    nativeSettings.setBufferSize(Int32.fromInteger(Integer.valueOf(value)));
  }

  /**
  *  @return RealTimeMode The real-time view mode for the data. 
  */
  public RealTimeMode getMode() {
    // Throws IllegalArgumentException if the internal mode value is neither 0 nor 1.
    return RealTimeMode.getEnumValue(nativeSettings.getMode().mValue);
  }
  /**
  *  @parameter value The real-time view mode for the data. 
  */
  public void setMode(RealTimeMode value) {
    nativeSettings.setMode(new com.belnevo.pelvorix.desktop.internal.RealTimeMode.Underlying(RealTimeMode.getUnderlyingValue(value)));
  }

  public Line getLoopMarker() {
    return (Line)Line.Resolver.getAPIObject(nativeSettings.getLoopMarker());
  }

  /**
  *  @return boolean true indicates that the buffer is already full; otherwise, false.
  */
  public boolean isBufferFull() {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeSettings.isBufferFull());
  }

  /**
  *  @return boolean true if fast scrolling is used, false otherwise.
  */
  public boolean isFastScroll() {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeSettings.isFastScroll());
  }
  /**
  *  @parameter value true to use fast scrolling, false otherwise.
  */
  public void setFastScroll(boolean value) {
    nativeSettings.setFastScroll(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }

  /**
  *  Begins adding data; to be followed by a call to endAddData.
  *  @param arraySize The size of the array you are about to add values to. 
  *  @param action Identifies how the new data will be inserted.
  */
  public void beginAddData(int arraySize, RealTimeAction action) {
    // The action is passed as its underlying integer, 0 for APPEND and 1 for INSERT; a null action
    // throws NullPointerException.
    nativeSettings.beginAddData(Int32.fromInteger(Integer.valueOf(arraySize)), new com.belnevo.pelvorix.desktop.internal.RealTimeAction.Underlying(RealTimeAction.getUnderlyingValue(action)));
  }

  /**
  *  Ends adding data after a call to beginAddData.
  *  @param fRepaint true to repaint the chart.
  *  @param fResetScroll true to reset the scroll position.
  */
  public void endAddData(boolean fRepaint, boolean fResetScroll) {
    nativeSettings.endAddData(com.belnevo.sfxnet.System.Boolean.fromBoolean(fRepaint), com.belnevo.sfxnet.System.Boolean.fromBoolean(fResetScroll));
  }

  /**
   * Null until a constructor assigns it; both constructors do.
   */
  protected com.belnevo.pelvorix.desktop.internal.RealTimeSettings nativeSettings = (com.belnevo.pelvorix.desktop.internal.RealTimeSettings)null;

  public RealTimeSettings(com.belnevo.pelvorix.desktop.internal.RealTimeSettings nativeObj) {
    // The wrapper keeps this reference, so changes made through it reach the internal object it
    // was built from.
    this.nativeSettings = nativeObj;
  }

  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(nativeSettings.toNetString());
  }

  @Override
  public boolean equals(Object obj) {
    // Null or any other type compares unequal; otherwise the internal objects decide equality.
    RealTimeSettings obj1 = (obj instanceof RealTimeSettings) ? (RealTimeSettings)obj : (RealTimeSettings)null;
    if (obj1 == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeSettings.netEquals(obj1.nativeSettings));
  }

  public static class Resolver {
    public static void init() {
      TypeRegistry.register(RealTimeSettings.class, com.belnevo.pelvorix.desktop.internal.RealTimeSettings.class);
    }

    /**
     * Null passes through; anything that is not a RealTimeSettings throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) return null;
      else if (value instanceof RealTimeSettings) {
        return ((RealTimeSettings)value).nativeSettings;
      }
      else throw new IllegalArgumentException();
    }

    /**
     * Builds a new wrapper on every call, so two calls give distinct wrappers; equals compares
     * their internal objects.
     */
    public static Object getAPIObject(Object value) {
      if (value == null) return null;
      else if (value instanceof com.belnevo.pelvorix.desktop.internal.RealTimeSettings) {
        return new RealTimeSettings((com.belnevo.pelvorix.desktop.internal.RealTimeSettings)value);
      }
      else throw new IllegalArgumentException();
    }
  }

  static {
    // Registers the wrapper-to-internal mapping when this class loads.
    Resolver.init();
  }

  private static final long serialVersionUID = -79208488L;

  /**
   * The serial form is only the internal object, so that object must itself be serializable or
   * writing fails.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.writeObject(nativeSettings);
  }

  /**
   * A stream holding an object of another type makes this cast throw ClassCastException.
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    nativeSettings = (com.belnevo.pelvorix.desktop.internal.RealTimeSettings)s.readObject();
  }
}
