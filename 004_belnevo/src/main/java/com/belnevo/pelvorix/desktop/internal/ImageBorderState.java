/*
 * Cloneable value holder for an image border: a border style, a resource handle for fill settings
 * and an image border type. initialize sets the style and a fresh handle, assign and copy
 * duplicate the state, and resetState returns the border type to a new default. isEqualTo and
 * getHashCode cover all three fields, and writeObject and readObject persist them after a version
 * byte.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ResourceHandle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ImageBorderState extends com.belnevo.sfxnet.internal.CloneableBase
  implements Serializable
{
  public AdornmentBase borderStyle = (AdornmentBase) null;
  public ResourceHandle fillSettings = (ResourceHandle) null;
  public com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType.Underlying imageBorder = new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType.Underlying();
  private static final long serialVersionUID = 726619945L;

  public ImageBorderState()
  {
    init();
  }

  /**
   * Only the style and the fill handle are set here; imageBorder keeps whatever value it already
   * had.
   */
  public void initialize(AdornmentBase lineStyle) {
    this.borderStyle = lineStyle;
    this.fillSettings = new com.belnevo.sfxnet.internal.ResourceHandle();
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    // The cast throws ClassCastException if source is not an ImageBorderState. Style and fill are
    // shared by reference, while only the underlying value of imageBorder is copied into this
    // instance's own object.
    super.assign((ImageBorderState)source);

    this.borderStyle = ((ImageBorderState)source).borderStyle;
    this.fillSettings = ((ImageBorderState)source).fillSettings;
    this.imageBorder.mValue = ((ImageBorderState)source).imageBorder.mValue;
    return this;
  }

  @Override
  public void resetState()
  {
    super.resetState();
    resetBorder();
  }

  public void resetBorder() {
    // The field is replaced with a new object instead of being changed in place, so any other
    // holder of the old imageBorder object keeps its value.
    this.imageBorder = new com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType.Underlying();
  }

  public ImageBorderState assign(ImageBorderState source)
  {
    return (ImageBorderState)assign((com.belnevo.sfxnet.System.Object)source);
  }

  public ImageBorderState copy()
  {
    // clone delegates here, so both entry points produce the same memberwiseClone result.
    return (ImageBorderState)memberwiseClone();
  }

  public static ImageBorderState[] createArray(Int32 length)
  {
    ImageBorderState[] ret = new ImageBorderState[length.mValue];
    // Every slot is filled with a new instance, so the array has no null entries. A length of 0
    // gives an empty array.
    for (Int32 i = new Int32(0); Int32.lessThan(i, length).mValue; Int32.increment(i)) {
      ret[i.mValue] = new ImageBorderState();
    }
    return ret;
  }

  protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
  {
    if (com.belnevo.sfxnet.System.Object.areEqual(obj, (com.belnevo.sfxnet.System.Object)null).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof ImageBorderState)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    // borderStyle and fillSettings must be non-null on this instance, because netEquals is called
    // on them directly.
    if (com.belnevo.sfxnet.System.Boolean.not(this.borderStyle.netEquals(((ImageBorderState)obj).borderStyle)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (com.belnevo.sfxnet.System.Boolean.not(this.fillSettings.netEquals(((ImageBorderState)obj).fillSettings)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }
    if (com.belnevo.sfxnet.System.Boolean.not(this.imageBorder.netEquals((com.belnevo.sfxnet.System.Object)((ImageBorderState)obj).imageBorder.box())).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(false);
    }

    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  protected Int32 getHashCode()
  {
    Int32 ret = new Int32(0);
    // The three field hashes are folded into ret in a fixed order (style, fill, border). This
    // depends on both references being non-null, as isEqualTo does.
    Int32.combine(ret, this.borderStyle.getHashCodeValue());
    Int32.combine(ret, this.fillSettings.getHashCodeValue());
    Int32.combine(ret, this.imageBorder.getHashCodeValue());

    return ret;
  }

  public void init()
  {
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    int version = 0;
    stream.write(version);
    stream.writeObject(borderStyle);
    stream.writeObject(fillSettings);
    stream.writeObject(imageBorder);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // The fields are read back in the order writeObject wrote them: style, fill settings, then
    // border type. The version byte is not checked.
    int version = stream.readByte();
    resetBorder();
    this.borderStyle = ((AdornmentBase)stream.readObject());
    this.fillSettings = ((ResourceHandle)stream.readObject());
    this.imageBorder = ((ImageBorderType.Underlying)stream.readObject());
  }

  public com.belnevo.sfxnet.internal.CloneableBase clone() {
    return copy();
  }
}
