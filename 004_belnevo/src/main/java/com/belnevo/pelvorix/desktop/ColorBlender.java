package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.ColorGradientSteps;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Provides a gradient changing.
 * 
 * <p>Steps in the gradient transformation can be
 * used to obtain the required colours, 
 * representing a smooth
 * transition from one colour to another.
 * </p>
 */
public class ColorBlender implements Serializable
{
  /**
   * The class registers its mapping to ColorGradientSteps when it loads.
   */
  static
  {
    Resolver.init();
  }

  /**
   * Initializes a new instance of the 
   * <see cref="T:com.belnevo.pelvorix.desktop.ColorBlender" /> class.
   * 
   * @param c1 Initial colour of the colour blender tool.
   * @param c2 Final colour of the colour blender tool.
   * @param steps Steps in the gradient transformation can be
   *        used to obtain the required number of colours.
   *        
   * @see #startBlending
   * @see #nextColor
   */

  public ColorBlender(Color c1, Color c2, int steps)
    
  {
    // Both AWT colours are converted to the bridge colour type. steps is passed through without
    // any check here.
    this(new ColorGradientSteps(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(c1), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(c2), Int32.fromInteger(Integer.valueOf(steps))));
  }

  /**
   * Sets up the blender for start of new color blending.
   * 
   * @see #nextColor
   */
  public void startBlending()
  {
    // This resets the internal current channels, so the following nextColor calls begin a new pass
    // of blending.
    this.netBlender.resetCurrentChannels();
  }

  /**
   * Gets the next blended color. 
   *  
   * @return A <b>Color</b> structure.
   * 
   * @see #startBlending 
   * @see #ColorBlender
   */
  public Color nextColor()
  {
    // The colour comes from the internal blender's state and is converted back to an AWT Color.
    com.belnevo.sfxnet.System.Drawing.Color v = this.netBlender.nextColor();
    return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(v);
  }

  /**
   * This is the wrapper's only state, and serialization writes just this object.
   */
  protected ColorGradientSteps netBlender = (ColorGradientSteps)null;
  private static final long serialVersionUID = 2101330707L;

  /**
   * Initializes an instance of the <see cref="T:com.belnevo.pelvorix.desktop.ColorBlender" /> class with an instance 
   * of native <see cref="T:com.belnevo.pelvorix.desktop.internal.ColorGradientSteps" />  class.
   */
  public ColorBlender(ColorGradientSteps netBlender)
  {
    this.netBlender = netBlender;
  }

  /**
   * Returns a string that represents the current <b>object</b>.
   *
   * @return A string that represents the current <b>object</b>.
   */
  public String toString()
  {
    com.belnevo.sfxnet.System.String v = this.netBlender.toNetString();
    return com.belnevo.sfxnet.System.String.toJavaString(v);
  }
  /**
   * Determines whether the specified <b>object</b> is equal to the 
   * current <b>object.</b>
   * 
   * @param obj The <b>object</b> to compare with the current <b>object</b>.
   * 
   * @return  <b>true</b> if the specified <b>object</b> is
   * equal to the current <b>object</b>; 
   * otherwise, <b>false</b>.
   */
  public boolean equals(Object obj)
  {
    // null and objects of any other type give false. Otherwise the internal blenders decide
    // equality.
    ColorBlender other = obj instanceof ColorBlender ? (ColorBlender)obj : (ColorBlender)null;
    if (other == null)
    {
      com.belnevo.sfxnet.System.Boolean v = new com.belnevo.sfxnet.System.Boolean(false);
      return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
    }

    com.belnevo.sfxnet.System.Boolean v = this.netBlender.netEquals(other.netBlender);
    return com.belnevo.sfxnet.System.Boolean.toBoolean(v);
  }

  public static class Resolver
  {
    public static void init()
    {
      TypeRegistry.register(ColorBlender.class, ColorGradientSteps.class);
    }

    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if ((apiObject instanceof ColorBlender))
        return ((ColorBlender)apiObject).netBlender;

      throw new IllegalArgumentException();
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof ColorGradientSteps))
        return new ColorBlender((ColorGradientSteps)netObject);

      throw new IllegalArgumentException();
    }
  }

  private void writeObject(ObjectOutputStream objectoutputstream)
    throws IOException
  {
    objectoutputstream.writeObject(this.netBlender);
  }

  private void readObject(ObjectInputStream objectinputstream)
    throws IOException, ClassNotFoundException
  {
    // The stream must hold a ColorGradientSteps, or this cast throws ClassCastException.
    this.netBlender = ((ColorGradientSteps)objectinputstream.readObject());
  }
}
