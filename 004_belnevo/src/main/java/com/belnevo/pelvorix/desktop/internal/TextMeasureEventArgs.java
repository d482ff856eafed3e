/*
 * Event data for measuring a text item. The constructor records the graphics handle, the font, the
 * width and the height, and a handler reports its result through the min and max size setters or
 * their item-width and item-height aliases. assign copies every field from another instance, and
 * resetState replaces the four numeric fields with new default Int32 objects.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

public final class TextMeasureEventArgs extends EventArgs
{
  private com.belnevo.sfxnet.internal.GraphicsHandle owner = (com.belnevo.sfxnet.internal.GraphicsHandle)null;
  /**
   * The constructor and setters write into these objects through setValue, while the getters
   * return the objects themselves.
   */
  private Int32 width = new Int32(0);
  private Int32 minSize = new Int32(0);
  private Int32 maxSize = new Int32(0);
  public Font font = (Font)null;
  private Int32 height = new Int32(0);

  public TextMeasureEventArgs(com.belnevo.sfxnet.internal.GraphicsHandle owner, Font font, Int32 width, Int32 height) {
    this.owner = owner;
    // minSize and maxSize keep their initial value of 0 until a handler sets them.
    this.width.setValue(width);
    this.font = font;
    this.height.setValue(height);
  }

  public com.belnevo.sfxnet.internal.GraphicsHandle getOwner() {
    return this.owner; } 
  public Int32 getWidth() { return this.width; } 
  public Int32 getMinSize() { return this.minSize; } 
  public void setMinSize(Int32 value) { this.minSize.setValue(value); } 
  public Int32 getMaxSize() { return this.maxSize; } 
  public void setMaxSize(Int32 value) { this.maxSize.setValue(value); } 
  public Font getFont() { return this.font; } 
  public Int32 getHeight() { return this.height; }
  /** The painter's names for the answer: the item's width is the minimum size, its height the maximum (CommandItem hands them back so). */
  public Int32 getItemWidth() { return getMinSize(); }
  public void setItemWidth(Int32 value) { setMinSize(value); }
  public Int32 getItemHeight() { return getMaxSize(); }
  public void setItemHeight(Int32 value) { setMaxSize(value); }
  public com.belnevo.sfxnet.internal.GraphicsHandle getGraphics() { return getOwner(); }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
  {
    // The cast throws ClassCastException when source is another type. owner and font are shared by
    // reference, and the numeric fields are set through setValue.
    super.assign((TextMeasureEventArgs)source);

    this.owner = ((TextMeasureEventArgs)source).owner;
    this.width.setValue(((TextMeasureEventArgs)source).width);
    this.minSize.setValue(((TextMeasureEventArgs)source).minSize);
    this.maxSize.setValue(((TextMeasureEventArgs)source).maxSize);
    this.font = ((TextMeasureEventArgs)source).font;
    this.height.setValue(((TextMeasureEventArgs)source).height);
    return this;
  }

  @Override
  public void resetState()
  {
    super.resetState();
    resetValues();
  }

  public void resetValues() {
    // New objects replace the old ones, so Int32 objects handed out earlier by the getters are no
    // longer this instance's fields.
    this.width = new Int32();
    this.minSize = new Int32();
    this.maxSize = new Int32();
    this.height = new Int32();
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
  }
}
