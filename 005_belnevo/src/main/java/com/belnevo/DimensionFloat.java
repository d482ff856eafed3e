/*
 * Stores a float width and height in a native size object and exposes them both as floats and
 * through the double-based Dimension2D contract. Every setter routes into the one NativeSizeF,
 * which setDimensions creates on first use and updates afterwards.
 */
package com.belnevo;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.NativeSizeF;

import java.awt.geom.Dimension2D;
import java.io.Serializable;

/**
 * A copy made by clone gets its own NativeSizeF with the same width and height.
 */
public class DimensionFloat extends Dimension2D
  implements Serializable
{
  private static final long serialVersionUID = -3584820476165983537L;
  private NativeSizeF nativeSize;
  
  public DimensionFloat() {
    // Constructors run while nativeSize is still null, so this call creates the native object.
    setDimensions(0.0F, 0.0F);
  }
  
  public DimensionFloat(float width, float height) {
    setDimensions(width, height);
  }
  
  public float getWidthF() {
    return this.nativeSize.getWidth().mValue;
  }
  
  public void setWidthF(float newWidth) {
    this.nativeSize.setWidth(new Single(newWidth));
  }
  
  public float getHeightF() {
    return this.nativeSize.getHeight().mValue;
  }
  
  public void setHeightF(float newHeight) {
    this.nativeSize.setHeight(new Single(newHeight));
  }
  
  private void setDimensions(float width, float height) {
    if (this.nativeSize == null) {
      this.nativeSize = new NativeSizeF(new Single(width), new Single(height));
    } else {
      this.nativeSize.setWidth(new Single(width));
      this.nativeSize.setHeight(new Single(height));
    }
  }
  
  @Override
  public double getWidth()
  {
    return getWidthF();
  }
  
  @Override
  public double getHeight()
  {
    return getHeightF();
  }
  
  @Override
  public void setSize(double width, double height)
  {
    // The doubles are narrowed to float, so any precision beyond float is lost.
    setDimensions((float)width, (float)height);
  }
  
  @Override
  public Object clone()
  {
    DimensionFloat copy = (DimensionFloat)super.clone();
    // super.clone copies the field reference, so the field is cleared first. Otherwise
    // setDimensions would overwrite the size object still shared with this instance.
    copy.nativeSize = null;
    copy.setDimensions(getWidthF(), getHeightF());
    return copy;
  }
}
