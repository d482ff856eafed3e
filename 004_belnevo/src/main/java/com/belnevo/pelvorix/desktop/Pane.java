/*
 * Exposes an internal chart pane through Java types: every getter and setter forwards to
 * wrappedPane and converts booleans, numbers, colors and bounds to or from the internal forms.
 * Axes, titles and backgrounds pass through their own Resolver classes. No state is kept here
 * besides the wrapped pane, so several Pane objects built around one internal pane see the same
 * changes. Resolver converts between the two types, and Java serialization writes and reads only
 * the wrapped pane.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.adornments.IBackgroundAdornment;
import com.belnevo.pelvorix.desktop.internal.Adornable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Pane
  implements Serializable
{
  public Pane()
  {
    this(new com.belnevo.pelvorix.desktop.internal.Pane());
  }
  
  /**
   * paneType is passed unchanged to the internal pane constructor.
   */
  public Pane(int paneType)
  {
    this(new com.belnevo.pelvorix.desktop.internal.Pane(Int32.fromInteger(Integer.valueOf(paneType))));
  }
  
  public boolean isVisible()
  {
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.wrappedPane.isVisible());
  }
  
  public void setVisible(boolean value)
  {
    this.wrappedPane.setVisible(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
  }
  
  /**
   * Builds a new AxisYCollection wrapper around the internal axis list on each call; the result is
   * null when the internal pane returns null.
   */
  public AxisYCollection getAxes()
  {
    return (AxisYCollection)AxisYCollection.Resolver.getAPIObject(this.wrappedPane.getAxesY());
  }
  
  public AxisY getAxisY()
  {
    return (AxisY)AxisY.Resolver.getAPIObject(this.wrappedPane.getAxisY());
  }
  
  /**
   * A null axis is passed on as null, because the resolver maps null to null.
   */
  public void setAxisY(AxisY value)
  {
    this.wrappedPane.setAxisY((com.belnevo.pelvorix.desktop.internal.AxisY)AxisY.Resolver.getNETObject(value));
  }
  
  public double getProportion()
  {
    return com.belnevo.sfxnet.System.Double.toDouble(this.wrappedPane.getProportion());
  }
  
  public void setProportion(double value)
  {
    this.wrappedPane.setProportion(com.belnevo.sfxnet.System.Double.fromDouble(value));
  }
  
  public int getSeparation()
  {
    return Int32.toInt(this.wrappedPane.getSeparation());
  }
  
  public void setSeparation(int value)
  {
    this.wrappedPane.setSeparation(Int32.fromInteger(Integer.valueOf(value)));
  }
  
  public Title getTitle()
  {
    return (Title)Title.Resolver.getAPIObject(this.wrappedPane.getTitle());
  }
  
  public void setTitle(Title value)
  {
    this.wrappedPane.setTitle((com.belnevo.pelvorix.desktop.internal.Title)Title.Resolver.getNETObject(value));
  }
  
  /**
   * Reads the internal inside background and converts it with IBackgroundAdornment.Resolver.
   */
  public IBackgroundAdornment getBackground()
  {
    return (IBackgroundAdornment)IBackgroundAdornment.Resolver.getAPIObject(this.wrappedPane.getInsideBackground());
  }
  
  public void setBackground(IBackgroundAdornment value)
  {
    this.wrappedPane.setInsideBackground((Adornable)IBackgroundAdornment.Resolver.getNETObject(value));
  }
  
  public Color getBackColor()
  {
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.wrappedPane.getBackColor());
  }
  
  public void setBackColor(Color value)
  {
    this.wrappedPane.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
  }
  
  /**
   * Converts the internal pane bounds into an AWT Rectangle on each call.
   */
  public Rectangle getBoundingRectangle()
  {
    return Bounds.toRectangle(this.wrappedPane.getPaneBounds());
  }
  
  public String toString()
  {
    return com.belnevo.sfxnet.System.String.toJavaString(this.wrappedPane.toStringValue());
  }
  
  /**
   * The only instance state; Resolver.getNETObject returns this exact reference to internal code.
   */
  protected com.belnevo.pelvorix.desktop.internal.Pane wrappedPane = null;
  
  static
  {
    // Registers the pairing of Pane with the internal pane in TypeRegistry when the class loads.
    Resolver.init();
  }
  
  public Pane(com.belnevo.pelvorix.desktop.internal.Pane wrappedPane)
  {
    this.wrappedPane = wrappedPane;
  }
  
  /**
   * Equality is decided by netEquals on the wrapped panes; any argument that is not a Pane,
   * including null, gives false.
   */
  public boolean equals(Object obj)
  {
    Pane objContract = (obj instanceof Pane) ? (Pane)obj : null;
    if (objContract == null) {
      return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
    }
    return com.belnevo.sfxnet.System.Boolean.toBoolean(this.wrappedPane.netEquals(objContract.wrappedPane));
  }
  
  // Converts between this API object and the internal pane it wraps.
  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(Pane.class, com.belnevo.pelvorix.desktop.internal.Pane.class);
    }
    
    public static Object getNETObject(Object object)
    {
      if (object == null) {
        return null;
      }
      if ((object instanceof Pane)) {
        return ((Pane)object).wrappedPane;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Builds a new wrapper on each call, so wrappers must be compared with equals rather than ==.
     * Null stays null, and any other type throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object object)
    {
      if (object == null) {
        return null;
      }
      if ((object instanceof com.belnevo.pelvorix.desktop.internal.Pane)) {
        return new Pane((com.belnevo.pelvorix.desktop.internal.Pane)object);
      }
      throw new IllegalArgumentException();
    }
  }
  
  private static final long serialVersionUID = -524711766L;
  
  /**
   * Writes only the wrapped pane; readObject must read it back as the single object in the stream.
   */
  private void writeObject(ObjectOutputStream o)
    throws IOException
  {
    o.writeObject(this.wrappedPane);
  }
  
  private void readObject(ObjectInputStream o)
    throws IOException, ClassNotFoundException
  {
    this.wrappedPane = ((com.belnevo.pelvorix.desktop.internal.Pane)o.readObject());
  }
}
