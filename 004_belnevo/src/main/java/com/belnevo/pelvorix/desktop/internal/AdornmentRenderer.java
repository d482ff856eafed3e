/*
 * Static helpers for painting and looking up adornments. qualifyName and resolveType build a
 * ResourceManager for a name placed in ImageBorderType's namespace. forEachPart turns one item
 * name, or a list of names led by ';', into contexts taken from a parent context. paint fills a
 * background rectangle, but first lets an optional canvas paint it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.ImageBorderType;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ResourceManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AdornmentRenderer extends com.belnevo.sfxnet.System.Object implements Serializable {
  /**
   * Holds what paint reads and updates; paint writes the canvas's adjusted bounds, flags and state
   * back into these fields.
   */
  public static class PaintContext {
    public PaintContext(PaintBarState state, Bounds bounds, Adornment canvas, Color color) {
      this.state = state;
      this.bounds = bounds;
      this.canvas = canvas;
      // state, bounds and canvas keep the caller's references, while color is assigned into this
      // object's own Color.
      this.color.assign(color);
    }

    public PaintBarState state = new PaintBarState();

    public Bounds bounds = new Bounds();

    public Adornment canvas = (Adornment)null;

    public Color color = new Color();

  }


  private static final long serialVersionUID = -1551419789;

  public static com.belnevo.sfxnet.System.String qualifyName(com.belnevo.sfxnet.System.String name) {
    // Joins the namespace of ImageBorderType's underlying type, a dot and name, so "Frame" in
    // namespace N becomes "N.Frame".
    return com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String(new ImageBorderType.Underlying(0).getType().getNamespace()), new com.belnevo.sfxnet.System.String("."), name);
  }

  public static ResourceManager resolveType(com.belnevo.sfxnet.System.String name) {
    return new ResourceManager(AdornmentRenderer.qualifyName(name), Type.fromClass(AdornmentRenderer.class).getAssembly());
  }

  // A name starting with ';' is a ';'-separated list of item names.
  public static AdornmentContext forEachPart(AdornmentContext context, com.belnevo.sfxnet.System.String name)
  {
    // A null or empty name does no lookup and returns the given context unchanged.
    if (!com.belnevo.sfxnet.System.String.areEqual(name, (com.belnevo.sfxnet.System.String)null).mValue && !Int32.areEqual(name.getLength(), new Int32(0)).mValue)
    {
      if (Char.notEqual(name.charAt(new Int32(0)), new Char(';')).mValue)
      {
        return context.getContext(name);
      }
      AdornmentList list = new AdornmentList();
      Int32 length = name.getLength().copy();
      Int32 start = new Int32(1);
      Int32 len = new Int32(0);
      com.belnevo.sfxnet.System.String part = (com.belnevo.sfxnet.System.String)null;
      // Scanning starts after the leading ';'. For ";a;b" (length 4), end is 2, so "a" is taken
      // and start moves to 3; no ';' follows, so "b" is taken and the loop breaks. A trailing ';'
      // adds no empty part, two adjacent ';' pass an empty string to getContext, and ";" alone
      // gives an empty list.
      while (Int32.lessThan(start, length).mValue)
      {
        Int32 end = name.indexOf(new Char(';'), start.copy()).copy();
        if (Int32.areEqual(end, Int32.negate(new Int32(1))).mValue)
        {
          len.assign(Int32.subtract(length, start));
        }
        else
        {
          len.assign(Int32.subtract(end, start));
        }
        list.add(context.getContext(name.substring(start.copy(), len.copy())));
        if (Int32.areEqual(end, Int32.negate(new Int32(1))).mValue)
        {
          break;
        }
        start.assign(Int32.add(end, new Int32(1)));
      }
      return list;
    }
    return context;
  }

  public static void paint(AdornmentRenderer.PaintContext context)
  {
    if (com.belnevo.sfxnet.System.Object.notEqual(context.canvas, (Adornment)null).mValue)
    {
      Adornment.PaintArgs entry = new Adornment.PaintArgs(AdornmentItem.Background.mUnderlyingValue, context.state.parent, context.bounds, context.state.flags, context.state);
      AdornmentFlags.Underlying result = context.canvas.addItem(entry).copy();
      // The canvas's changes are copied back before the Paint test, so the fill below uses the
      // adjusted bounds and state.
      context.bounds.assign(entry.bounds);
      context.state.flags.assign(entry.settings);
      context.state.assign(entry.context);
      // The presenter painted the background itself.
      if (AdornmentFlags.Underlying.notEqual(AdornmentFlags.Underlying.and(result, AdornmentFlags.Paint.mUnderlyingValue), new AdornmentFlags.Underlying(0)).mValue)
      {
        return;
      }
    }
    // Reached when there is no canvas or Paint was not set: the bounds are filled in the context's
    // color and the brush is disposed at once.
    com.belnevo.sfxnet.internal.Brush brush = new SolidBrush(context.color.copy());
    context.state.parent.fillRectangle(brush, context.bounds.copy());
    brush.dispose();
  }

  public static com.belnevo.sfxnet.System.Boolean isHorizontalEdge(DockArea.Underlying edge) {
    return new com.belnevo.sfxnet.System.Boolean(DockArea.Underlying.areEqual(edge, DockArea.Top.mUnderlyingValue).mValue || DockArea.Underlying.areEqual(edge, DockArea.Bottom.mUnderlyingValue).mValue);
  }

  public static com.belnevo.sfxnet.System.Boolean isVerticalEdge(DockArea.Underlying edge) {
    return new com.belnevo.sfxnet.System.Boolean(DockArea.Underlying.areEqual(edge, DockArea.Left.mUnderlyingValue).mValue || DockArea.Underlying.areEqual(edge, DockArea.Right.mUnderlyingValue).mValue);
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms_Adornments();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    // Writes a single zero byte and no fields; readObject reads that byte and discards it.
    stream.write(0);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    int version = 0;
    stream.readByte();
  }

}
