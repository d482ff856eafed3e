/*
 * Wraps an internal series-attributes object so a chart series can be configured through plain
 * Java types. The wrapped object sits in the internalAttributes field, which is not declared here
 * and so comes from PointAttributes. Each accessor casts that field to the internal series type
 * and converts values between Java types (boolean, short, int, AWT Color, Font, Graphics2D, Point)
 * and the sfxnet wrapper types. The nested Resolver maps public objects to internal ones and back,
 * and the static initializer registers that mapping with TypeRegistry when the class is
 * initialized. Serialization stores only the wrapped internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
*  See the .NET version for the complete API documentation for this class.
*/
public class SeriesAttributes extends PointAttributes implements ILegendBoxItem, Serializable {
  /**
  *  Constructor.
  */
  public SeriesAttributes() {
    // Builds a new internal object and hands it to the wrapping constructor, so a default instance
    // always has a native counterpart of the internal series type.
    this(new com.belnevo.pelvorix.desktop.internal.SeriesAttributes());
  }

  /**
  *  @return Gallery The Gallery value used by this object.
  */
  public Gallery getGallery() {
    // The internal getter returns a wrapper whose raw integer mValue is mapped back through
    // Gallery.getEnumValue, mirroring the setter, which wraps Gallery.getUnderlyingValue in a new
    // Underlying.
    return Gallery.getEnumValue(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getGallery().mValue);
  }
  /**
  *  @parameter value The Gallery value used by this object.
  */
  public void setGallery(Gallery value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setGallery(new com.belnevo.pelvorix.desktop.internal.Gallery.Underlying(Gallery.getUnderlyingValue(value)));
  }

  /**
   * The internal axis goes through AxisX.Resolver.getAPIObject and is cast to AxisX; the Y axis
   * and pane getters below follow the same pattern.
   */
  public AxisX getAxisX() {
    return (AxisX)AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getAxisX());
  }
  /**
   * The public axis is unwrapped with AxisX.Resolver.getNETObject before it is passed on, so the
   * internal object only ever receives internal types.
   */
  public void setAxisX(AxisX value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setAxisX((com.belnevo.pelvorix.desktop.internal.AxisX) AxisX.Resolver.getNETObject(value));
  }

  public AxisY getAxisY() {
    return (AxisY)AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getAxisY());
  }
  public void setAxisY(AxisY value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setAxisY((com.belnevo.pelvorix.desktop.internal.AxisY) AxisY.Resolver.getNETObject(value));
  }

  public Pane getPane() {
    return (Pane)Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getPane());
  }
  public void setPane(Pane value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setPane((com.belnevo.pelvorix.desktop.internal.Pane) Pane.Resolver.getNETObject(value));
  }

  /**
  *  @return boolean true when the series is stacked with other series; otherwise, false.
  */
  public boolean isStacked() {
    // The sfxnet Boolean returned by the internal object is turned into a Java boolean; setStacked
    // converts the other way with Boolean.fromBoolean.
    return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).isStacked());
  }
  /**
  *  @parameter value true when the series is stacked with other series; otherwise, false.
  */
  public void setStacked(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setStacked(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }

  /**
  *  @return short The marker step number.
  */
  public short getMarkerStep() {
    // Int16.toShort narrows the internal value to a Java short, matching Int16.fromShort in
    // setMarkerStep.
    return Int16.toShort(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getMarkerStep());
  }
  /**
  *  @parameter value The marker step number.
  */
  public void setMarkerStep(short value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setMarkerStep(Int16.fromShort(value));
  }

  /**
  *  @return boolean true if this series is visible; false otherwise.
  */
  public boolean isVisible() {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).isVisible());
  }
  /**
  *  @parameter value true to show the series; false otherwise.
  */
  public void setVisible(boolean value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setVisible(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }

  /**
  *  @return Color The color of the series.
  */
  @Override
  public Color getColor() {
    // Overrides the superclass accessor and calls the series type's own color getter; colors are
    // converted to and from AWT with the sfxnet Drawing.Color helpers.
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getColor());
  }
  /**
  *  @parameter value The color of the series.
  */
  @Override
  public void setColor(Color value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }

  /**
  *  @return Font The marker font.
  */
  public Font getMarkerFont() {
    return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getMarkerFont());
  }
  /**
  *  @parameter value The marker font.
  */
  public void setMarkerFont(Font value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setMarkerFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
  }

  /**
  *  @return int The original position of the series.
  */
  public int getOriginalPosition() {
    // Int32.toInt unwraps the internal value; the setter boxes the int with Integer.valueOf before
    // Int32.fromInteger.
    return Int32.toInt(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).getOriginalPosition());
  }
  /**
  *  @parameter value The original position of the series.
  */
  public void setOriginalPosition(int value) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).setOriginalPosition(Int32.fromInteger(Integer.valueOf(value)));
  }

  /**
   * The text comes from the internal object's toNetString and is converted to a Java String.
   */
  @Override
  public String toString() {
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).toNetString());
  }

  /**
  *  Brings the series to the front.
  */
  public void bringToFront() {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).insertIntoCollection();
  }

  /**
  *  Sends the series to the back.
  */
  public void sendToBack() {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).addToCollection();
  }

  /**
   * Each argument is converted before the internal paintMarker call: the Graphics2D becomes a
   * GraphicsHandle, the Point a PointD, width and height Int32 values, and scaled an sfxnet
   * Boolean.
   */
  public void drawMarker(Graphics2D g, Point location, int width, int height, boolean scaled) {
    ((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).paintMarker(GraphicsHandle.fromGraphics(g), PointD.fromPoint(location), Int32.fromInteger(Integer.valueOf(width)), Int32.fromInteger(Integer.valueOf(height)), com.belnevo.sfxnet.System.Boolean.fromBoolean(scaled));
  }

  /**
   * Every accessor casts internalAttributes to the internal series type, so the object passed here
   * must be of that type.
   */
  public SeriesAttributes(com.belnevo.pelvorix.desktop.internal.SeriesAttributes nativeObj) {
    super(nativeObj);
  }

  /**
   * A null argument, or any object that is not a SeriesAttributes, gives false; otherwise the two
   * wrapped internal objects are compared with netEquals.
   */
  @Override
  public boolean equals(Object obj) {
    SeriesAttributes obj1 = (obj instanceof SeriesAttributes) ? (SeriesAttributes)obj : (SeriesAttributes)null;
    if (obj1 == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes).netEquals(obj1.internalAttributes));
  }

  /**
   * Converts between public wrappers and internal objects for code that holds values only as
   * Object.
   */
  public static class Resolver {
    public static void init() {
      TypeRegistry.register(SeriesAttributes.class, com.belnevo.pelvorix.desktop.internal.SeriesAttributes.class);
    }

    /**
     * GlobalAttributes is tested before SeriesAttributes, so any value that is a GlobalAttributes
     * goes to that class's resolver. Null maps to null, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value) {
      if (value == null) return null;
      else if (value instanceof GlobalAttributes) {
        return GlobalAttributes.Resolver.getNETObject(value);
      }
      else if (value instanceof SeriesAttributes) {
        return (com.belnevo.pelvorix.desktop.internal.SeriesAttributes) ((SeriesAttributes)value).internalAttributes;
      }
      else throw new IllegalArgumentException();
    }

    /**
     * The internal GlobalAttributes type is tested first in the same way. A plain internal series
     * object gets a new wrapper on each call.
     */
    public static Object getAPIObject(Object value) {
      if (value == null) return null;
      else if (value instanceof com.belnevo.pelvorix.desktop.internal.GlobalAttributes) {
        return GlobalAttributes.Resolver.getAPIObject(value);
      }
      else if (value instanceof com.belnevo.pelvorix.desktop.internal.SeriesAttributes) {
        return new SeriesAttributes((com.belnevo.pelvorix.desktop.internal.SeriesAttributes)value);
      }
      else throw new IllegalArgumentException();
    }
  }

  static {
    // Runs once, when the class is initialized, so the type mapping is registered before any
    // Resolver lookup made through this class.
    Resolver.init();
  }

  /**
   * Fixed version stamp, checked during deserialization.
   */
  private static final long serialVersionUID = 1039996608L;

  /**
   * Writes only the wrapped internal object; readObject must read exactly one object back.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.writeObject((com.belnevo.pelvorix.desktop.internal.SeriesAttributes) internalAttributes);
  }

  /**
   * Deserialization skips the constructors, so the internal object is assigned here directly. The
   * cast fails with ClassCastException if the stream holds another type.
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    internalAttributes = (com.belnevo.pelvorix.desktop.internal.SeriesAttributes)s.readObject();
  }
}
