/*
 * Loads an adornment's border and mask images, plus its segment bounds, from an AdornmentContext
 * and holds them in public fields. The constructor does all of the loading. The copy method shares
 * the source's references. Custom serialization writes a leading zero byte and then the three
 * objects, and reading skips that byte before reading them back in the same order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AdornmentBitmaps extends com.belnevo.sfxnet.System.Object implements Serializable
{
	public Bitmap borderBitmap = (Bitmap) null;
  public Bitmap maskBitmap = (Bitmap) null;
  public com.belnevo.sfxnet.internal.Bounds[] bounds = (com.belnevo.sfxnet.internal.Bounds[]) (com.belnevo.sfxnet.internal.Bounds[]) null;
  private static final long serialVersionUID = 118992294L;

  public AdornmentBitmaps(AdornmentContext context, com.belnevo.sfxnet.System.String name)
  {
    // The name is put into the {0} slot of the file pattern, so a name of "Top" loads
    // ImgBorderTop.bmp and ImgMaskTop.bmp.
    this.borderBitmap = (Bitmap) context.loadImage(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("ImgBorder{0}.bmp"), new com.belnevo.sfxnet.System.Object[] { name }));
    this.maskBitmap = (Bitmap) context.loadImage(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("ImgMask{0}.bmp"), new com.belnevo.sfxnet.System.Object[] { name }));
    // loadImage must return a bitmap for the mask, because it is used right away; black pixels in
    // the mask are made transparent.
    this.maskBitmap.makeTransparent(Color.getBlack().copyColor());
    this.bounds = BorderImageSet.readSegments(context);
  }

  @Override
  public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
  {
    super.a((AdornmentBitmaps) source);
    // These are reference assignments, so both instances then share the same bitmaps and bounds
    // array.
    this.borderBitmap = ((AdornmentBitmaps)source).borderBitmap;
    this.maskBitmap = ((AdornmentBitmaps)source).maskBitmap;
    this.bounds = ((AdornmentBitmaps)source).bounds;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Adornments();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // The leading byte is paired with the readByte in readObject, and the write order here must
    // match the read order there.
    out.write(0);
    out.writeObject(borderBitmap);
    out.writeObject(maskBitmap);
    out.writeObject(bounds);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.readByte();
    borderBitmap = (Bitmap)(Bitmap) in.readObject();
    maskBitmap = (Bitmap)(Bitmap) in.readObject();
    bounds = (com.belnevo.sfxnet.internal.Bounds[])(com.belnevo.sfxnet.internal.Bounds[]) in.readObject();
  }
}
