/*
 * Keeps an off-screen bitmap and a canvas that draws into it, both created by layout at the
 * requested size. layout returns a graphics handle on that canvas. renderBitmap returns the bitmap
 * and can hand its ownership to the caller. reset disposes the canvas and releases any bitmap
 * still held.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class BitmapCanvas extends BitmapAdornmentBase implements Serializable
{
	private Bitmap bitmap = (Bitmap) null;
  private com.belnevo.sfxnet.internal.Canvas canvas = (com.belnevo.sfxnet.internal.Canvas) null;
  private static final long serialVersionUID = -969817669L;

  @Override
  public com.belnevo.sfxnet.internal.GraphicsHandle layout(com.belnevo.sfxnet.internal.GraphicsHandle container, Int32 width, Int32 height)
  {
    // Each call creates a new bitmap and canvas of width by height and replaces the fields;
    // earlier objects are released only through reset.
    this.bitmap = new Bitmap(width.copy(), height.copy());
    this.canvas = com.belnevo.sfxnet.internal.Canvas.fromImage(this.bitmap);
    return new com.belnevo.sfxnet.internal.GraphicsHandle(this.canvas.getGraphics2D());
  }

  @Override
  public Bitmap renderBitmap(com.belnevo.sfxnet.System.Boolean detach)
  {
    Bitmap bitmap = this.bitmap;
    // With detach true, the caller takes the bitmap over: the field is cleared so a later reset
    // will not release it, while the canvas stays held.
    if (detach.mValue)
      this.bitmap = (Bitmap) null;
    return bitmap;
  }

  @Override
  public void reset()
  {
    // The canvas is disposed before the bitmap it draws into is released, and each field is
    // nulled, so a second reset does nothing.
    if (com.belnevo.sfxnet.internal.Canvas.notEqual(this.canvas, (com.belnevo.sfxnet.internal.Canvas) null).mValue)
    {
      this.canvas.dispose();
      this.canvas = (com.belnevo.sfxnet.internal.Canvas) null;
    }
    if (Bitmap.notEqual(this.bitmap, (Bitmap) null).mValue)
    {
      this.bitmap.release();
      this.bitmap = (Bitmap) null;
    }
  }

  @Override
  public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
  {
    super.a((BitmapCanvas) source);
    this.bitmap = ((BitmapCanvas)source).bitmap;
    this.canvas = ((BitmapCanvas)source).canvas;
    return this;
  }
  public static Assembly GetAssembly()
  {
    return ( new PelvoRix_WinForms());
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // A zero byte goes first, then the bitmap and the canvas; readObject skips the byte and reads
    // both in the same order.
    out.write(0);
    out.writeObject(bitmap);
    out.writeObject(canvas);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.readByte();
    bitmap = (Bitmap)(Bitmap) in.readObject();
    canvas = (com.belnevo.sfxnet.internal.Canvas)(com.belnevo.sfxnet.internal.Canvas) in.readObject();
  }
}
