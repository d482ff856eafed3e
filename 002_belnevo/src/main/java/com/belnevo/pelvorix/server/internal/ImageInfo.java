/*
 * Pairs a bitmap with the rectangle that locates it, as a copyable value. The bitmap is shared by
 * reference, and the bounds are written into this object's own rectangle through setTo. Equality
 * and hashing combine both fields, and two null images count as equal.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableValue;

public final class ImageInfo extends CloneableValue
{
  public Bitmap  image  = null;
  public Rectangle bounds = new Rectangle();

  /**
   * Stores rectangle.toRectangle() rather than the argument itself, and keeps the bitmap by
   * reference; a null rectangle throws NullPointerException.
   */
  public ImageInfo(Rectangle rectangle, Bitmap bitmap)
  {
    set(rectangle.toRectangle(), bitmap);
  }

  public ImageInfo()
  {
    reset();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    super._shallowCopyFrom((ImageInfo)source);
    this.image = ((ImageInfo)source).image;
    this.bounds.setTo(((ImageInfo)source).bounds);
    return this;
  }

  @Override
  public void _initializeValueTypeFields()
  {
    super._initializeValueTypeFields();
    resetBounds();
  }

  /**
   * Replaces the rectangle object, where reset clears the existing one in place.
   */
  public void resetBounds() {
    this.bounds = new Rectangle();
  }

  public ImageInfo assign(ImageInfo source)
  {
    return (ImageInfo)this._shallowCopyFrom(source);
  }

  public ImageInfo clone()
  {
    return (ImageInfo)this._memberwiseClone();
  }

  /**
   * Fills every slot with a reset ImageInfo, so no element is null.
   */
  public static ImageInfo[] createArray(int length)
  {
    ImageInfo[] infos = new ImageInfo[length];
    for (int i = 0; i < length; i++)
      infos[i] = new ImageInfo();
    return infos;
  }

  protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
  {
    if (com.belnevo.sfxnet.System.Object.op_Equality(other, null))
      return false;
    if (!(other instanceof ImageInfo))
      return false;
    if (this.image == null ? ((ImageInfo)other).image != null : !this.image.Equals(((ImageInfo)other).image))
      return false;
    if (!this.bounds.Equals(((ImageInfo)other).bounds.toRectangle()))
      return false;
    return true;
  }

  protected int computeHashCode()
  {
    // Adds zero for a null image, so an empty info hashes to its bounds alone.
    return 0 + (this.image == null ? 0 : this.image.GetHashCode()) + this.bounds.GetHashCode();
  }

  /**
   * The bitmap may be null; getItemImageInfo stores null with an empty rectangle for items outside
   * the table.
   */
  public void set(Rectangle rectangle, Bitmap bitmap) {
    this.bounds.setTo(rectangle);
    this.image = bitmap;
  }
  public void reset() {
    this.image = null;
    this.bounds.reset();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Adornments_8();
  }

  public CloneableValue cloneBase()
  {
    return clone();
  }
}
