/*
 * Defines a chart annotation that shows a block of text inside a bordered box, with its own font,
 * color, alignment, word-break and clipping style, and a quarter-turn orientation. Setting the
 * text or font measures the string with a drawing context from the owner and resizes the box to
 * fit; if no owner is attached yet, the measurement waits in pendingUpdate until setAnnotations
 * runs. Drawing fills and outlines the box, then rotates the inner rectangle and hands it to
 * RichTextPainter. In-place editing adds an ObjectAttacher control to the owner's controls and
 * copies its text back when editing ends. State is kept through both serializeCore properties and
 * Java serialization.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.Internal.DrawTextStyles;
import com.belnevo.pelvorix.desktop.internal.ChartHost;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.RichTextPainter;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.DrawItemHandler;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.ObjectAttacher;
import com.belnevo.sfxnet.internal.ControlException;
import com.belnevo.sfxnet.internal.ScrollBars;
import com.belnevo.sfxnet.internal.Size;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AnnotationText extends AnnotationObject implements Serializable
{
  /**
   * Text that is drawn, measured and handed to the editor; setText and serializeCore replace it,
   * and closing the editor replaces it with the editor's selected text.
   */
  public com.belnevo.sfxnet.System.String text2;
  /**
   * Own font of the annotation; null means resolveFont falls back to the owner's font.
   */
  public Font textFont;
  /**
   * Font in use before the first vertical scaling in moveWithConstraints; restoreBounds puts it
   * back and clears it.
   */
  public Font savedFont;
  /**
   * True while a measurement is owed because updateText ran with no owner; measureText, resize and
   * setAnnotations clear it.
   */
  public com.belnevo.sfxnet.System.Boolean pendingUpdate;
  public StringAlignment.Underlying alignment;
  public StringAlignment.Underlying lineAlignment;
  public Color textColor;
  /**
   * Number of quarter turns; setLineSegment keeps it within 0 to 3, while setOrientation stores
   * any value given.
   */
  public Int32 orientation;
  /**
   * Editing control; it is non-null exactly while in-place editing is open, which is what
   * isEditing reports.
   */
  public ObjectAttacher editor;
  /**
   * Bit flags handed to RichTextPainter; only the WordBreak and NoClipping bits are read or
   * changed here.
   */
  private DrawTextStyles.Underlying textStyle;
  private static final long serialVersionUID = 80233960L;
  
  /**
   * Starts with word-break on, near alignment on both axes, black text reading "Text", no
   * orientation and nothing pending.
   */
  public AnnotationText()
  {
    this.textFont = ((Font)null);
    this.savedFont = ((Font)null);
    
    this.editor = ((ObjectAttacher)null);
    
    this.textStyle = new DrawTextStyles.Underlying();
    this.textStyle.a(DrawTextStyles.WordBreak.mUnderlyingValue);
    
    this.text2 = ((com.belnevo.sfxnet.System.String)null);
    
    this.orientation = new Int32(0);
    this.textColor = new Color();
    
    this.alignment = new StringAlignment.Underlying();this.alignment.a(StringAlignment.Near.mUnderlyingValue);
    this.lineAlignment = new StringAlignment.Underlying();this.lineAlignment.a(StringAlignment.Near.mUnderlyingValue);

    this.text2 = new com.belnevo.sfxnet.System.String("Text");
    this.textColor.set(Color.getBlack());
    
    this.pendingUpdate = new com.belnevo.sfxnet.System.Boolean(false);
  }
  
  /**
   * Stores the text and measures it at once if an owner is present; otherwise the measurement is
   * left pending.
   */
  public AnnotationText(com.belnevo.sfxnet.System.String text)
  {
    this();
    this.text2 = text;
    updateText();
  }
  
  /**
   * Inner text area: pixelBounds inflated by the negated border width, so the text and the editor
   * stay inside the border.
   */
  protected Bounds getPreferredSize()
  {
    Bounds rect = this.pixelBounds.copy();
    rect.inflate(Int32.opUnaryNegation(this.border.getWidth()).copy(), Int32.opUnaryNegation(this.border.getWidth()).copy());
    return rect;
  }
  
  /**
   * Own font first, then the owner's font, and null when neither exists, so callers such as
   * measureText and the editor get null in that case.
   */
  protected Font resolveFont()
  {
    return Font.notEqual(this.textFont, (Font)null).mValue ? this.textFont : com.belnevo.sfxnet.System.Object.notEqual(this.owner, (ChartHost)null).mValue ? this.owner.getFont() : (Font)null;
  }
  
  public com.belnevo.sfxnet.System.String getText()
  {
    return this.text2;
  }
  
  /**
   * Changing the text remeasures the box, so the annotation grows or shrinks to fit the new
   * string.
   */
  public void setText(com.belnevo.sfxnet.System.String text)
  {
    this.text2 = text;
    updateText();
  }
  
  public Font getFont()
  {
    return this.textFont;
  }
  
  public void setFont(Font font)
  {
    this.textFont = font;
    updateText();
  }
  
  public Color getTextColor()
  {
    return this.textColor;
  }
  
  /**
   * Color, alignment and orientation setters do not remeasure; the new value is used at the next
   * draw.
   */
  public void setTextColor(Color color)
  {
    this.textColor.set(color);
  }
  
  public StringAlignment.Underlying getAlign()
  {
    return this.alignment;
  }
  
  public void setAlign(StringAlignment.Underlying align)
  {
    this.alignment.a(align);
  }
  
  public StringAlignment.Underlying getLineAlignment()
  {
    return this.lineAlignment;
  }
  
  public void setLineAlignment(StringAlignment.Underlying align)
  {
    this.lineAlignment.a(align);
  }
  
  public Int32 getOrientation()
  {
    return this.orientation;
  }
  
  public void setOrientation(Int32 value)
  {
    this.orientation.assign(value);
  }
  
  public com.belnevo.sfxnet.System.Boolean getWordBreak()
  {
    // True when the WordBreak bit is set in textStyle.
    return DrawTextStyles.Underlying.isNotEqual(DrawTextStyles.Underlying.and(this.textStyle, DrawTextStyles.WordBreak.mUnderlyingValue), new DrawTextStyles.Underlying(0));
  }
  
  public void setWordBreak(com.belnevo.sfxnet.System.Boolean wordBreak)
  {
    if (wordBreak.mValue) {
      this.textStyle = DrawTextStyles.Underlying.or(this.textStyle, DrawTextStyles.WordBreak.mUnderlyingValue);
    } else {
      this.textStyle = DrawTextStyles.Underlying.and(this.textStyle, DrawTextStyles.Underlying.not(DrawTextStyles.WordBreak.mUnderlyingValue));
    }
  }
  
  /**
   * The stored bit is the inverse of the property: this reports true when the NoClipping bit is
   * clear.
   */
  public com.belnevo.sfxnet.System.Boolean getNoClipping()
  {
    return DrawTextStyles.Underlying.isEqual(DrawTextStyles.Underlying.and(this.textStyle, DrawTextStyles.NoClipping.mUnderlyingValue), new DrawTextStyles.Underlying(0));
  }
  
  public void setNoClipping(com.belnevo.sfxnet.System.Boolean noClipping)
  {
    // Passing false sets the NoClipping bit and passing true clears it, matching the inverse
    // reading in getNoClipping.
    if (com.belnevo.sfxnet.System.Boolean.negate(noClipping).mValue) {
      this.textStyle = DrawTextStyles.Underlying.or(this.textStyle, DrawTextStyles.NoClipping.mUnderlyingValue);
    } else {
      this.textStyle = DrawTextStyles.Underlying.and(this.textStyle, DrawTextStyles.Underlying.not(DrawTextStyles.NoClipping.mUnderlyingValue));
    }
  }
  
  public com.belnevo.sfxnet.System.Boolean isEditing()
  {
    return ObjectAttacher.notEqual(this.editor, (ObjectAttacher)null);
  }
  
  /**
   * Opens or closes the editor through onFlagChanged only when the requested state differs from
   * the current one.
   */
  public void setEditing(com.belnevo.sfxnet.System.Boolean editing)
  {
    if (com.belnevo.sfxnet.System.Boolean.notEqual(editing, isEditing()).mValue) {
      onFlagChanged(editing.copyBoolean());
    }
  }
  
  @Override
  protected void updateGeometry(com.belnevo.sfxnet.System.Boolean editing)
  {
    // After the base class recomputes geometry, the open editor is moved and resized so it keeps
    // covering the text area.
    super.updateGeometry(editing.copyBoolean());
    
    updateEditor();
  }
  
  @Override
  protected void drawBody(RenderOptions graphics, com.belnevo.sfxnet.System.Boolean selected, Bounds area)
  {
    // The box is normalized before filling and outlining, so the fill and outline use the
    // normalized rectangle.
    Bounds rect = normalizeRect(area.copy()).copy();
    graphics.fillRectangle(this.fillBrush, rect.getX().copy(), rect.getY().copy(), rect.getWidth().copy(), rect.height().copy());
    graphics.drawRectangle(this.outlinePen, rect.getX().copy(), rect.getY().copy(), rect.getWidth().copy(), rect.height().copy());
    
    // Drop the current setting while the text is drawn, then restore it
    com.belnevo.sfxnet.System.Object saved = graphics.getTag();
    // The tag is restored only when it was non-null, so a null tag is left as it was.
    if (com.belnevo.sfxnet.System.Object.notEqual(saved, (com.belnevo.sfxnet.System.Object)null).mValue) {
      graphics.setTag((com.belnevo.sfxnet.System.Object)null);
    }
    drawText(graphics);
    if (com.belnevo.sfxnet.System.Object.notEqual(saved, (com.belnevo.sfxnet.System.Object)null).mValue) {
      graphics.setTag(saved);
    }
  }
  
  /**
   * The box becomes the measured text plus twice the border width plus one pixel; for example 50
   * by 12 text with border 2 gives 55 by 17, and with orientation 1 the text size is swapped first
   * to 12 by 50, giving 17 by 55.
   */
  protected void measureText(RenderOptions graphics)
  {
    Size size = graphics.measureString(this.text2, resolveFont()).toSize().oJ();
    // Odd orientations are vertical: swap width and height
    if (Int32.equal(Int32.y(this.orientation, new Int32(1)), new Int32(1)).mValue)
    {
      Int32 width = size.getWidth().copy();
      size.setWidth(size.getHeight());
      size.setHeight(width);
    }
    Bounds rect = this.bounds.copy();
    rect.setWidth(Int32.opAddition(Int32.opAddition(size.getWidth(), Int32.opMultiply(this.border.getWidth(), new Int32(2))), new Int32(1)));
    rect.setHeight(Int32.opAddition(Int32.opAddition(size.getHeight(), Int32.opMultiply(this.border.getWidth(), new Int32(2))), new Int32(1)));
    this.bounds.assign(rect);
    
    this.pendingUpdate = new com.belnevo.sfxnet.System.Boolean(false);
    // Geometry is rebuilt without editing so pixelBounds and the editor follow the new size.
    updateGeometry(new com.belnevo.sfxnet.System.Boolean(false));
  }
  
  public void drawText(RenderOptions graphics)
  {
    Bounds rect = getPreferredSize().copy();
    // Center is (left + right + 1) / 2 on each axis; for left 10 and right 30 that is 41 / 2, or
    // 20 with integer division.
    PointD center = new PointD(Int32.opDivision(Int32.opAddition(Int32.opAddition(rect.getLeft(), rect.getRight()), new Int32(1)), new Int32(2)).copy(), Int32.opDivision(Int32.opAddition(Int32.opAddition(rect.getTop(), rect.getBottom()), new Int32(1)), new Int32(2)).copy());
    rect.translate(Int32.opUnaryNegation(center.getX()).copy(), Int32.opUnaryNegation(center.getY()).copy());
    
    // Rotate the rectangle a quarter turn around the center for each orientation step
    Int32 step = new Int32(0);
    // The rectangle is moved so the center is at the origin, rebuilt from its negated top and
    // bottom and its left and right once per step, then moved back; orientation 0 or less skips
    // the loop.
    while (Int32.less(step, this.orientation).mValue)
    {
      rect.assign(Bounds.d(Int32.opUnaryNegation(rect.getTop()).copy(), rect.getLeft().copy(), Int32.opUnaryNegation(rect.getBottom()).copy(), rect.getRight().copy()));
      Int32.increment(step);
    }
    rect.translate(center.getX().copy(), center.getY().copy());
    
    // normalizeRect is applied to the rotated rectangle before it is handed to the painter.
    rect.assign(normalizeRect(rect.copy()));
    
    // The angle passed is orientation times 900, for example 2 gives 1800; the same style bits,
    // color and alignments drive the painter.
    RichTextPainter painter = new RichTextPainter(this.textColor.copyColor(), this.alignment.copy(), this.lineAlignment.copy(), this.textStyle.copy(), Int32.opMultiply(this.orientation, new Int32(900)).copy(), new com.belnevo.sfxnet.System.Boolean(true));
    
    RichTextPainter.RunPaintArgs args = new RichTextPainter.RunPaintArgs(graphics, resolveFont(), this.text2, rect);
    
    painter.drawRuns(args);
    rect.assign(args.bounds);
    
    // The painter is created per draw and disposed after the runs are drawn.
    painter.dispose();
  }
  
  @Override
  public void resize(Int32 x, Int32 y, com.belnevo.sfxnet.System.Boolean proportional, HitFlag.Underlying hitFlag, com.belnevo.sfxnet.System.Boolean updateLayout)
  {
    // After an explicit resize the pending flag is cleared, so a later setAnnotations does not
    // remeasure and replace the size set here.
    super.resize(x.copy(), y.copy(), proportional.copyBoolean(), hitFlag.copy(), updateLayout.copyBoolean());
    
    this.pendingUpdate = new com.belnevo.sfxnet.System.Boolean(false);
  }
  
  /**
   * Does nothing without an open editor; otherwise places it on the inner text area and refreshes
   * it.
   */
  public void updateEditor()
  {
    if (ObjectAttacher.notEqual(this.editor, (ObjectAttacher)null).mValue)
    {
      Bounds rect = getPreferredSize().copy();
      this.editor.setLocation(new PointD(rect.getX().copy(), rect.getY().copy()));
      this.editor.setWidth(rect.getWidth());
      this.editor.setHeight(rect.height());
      this.editor.refresh();
    }
  }
  
  /**
   * Gives the editor focus and selects all its text; ControlException from the control is
   * swallowed so opening the editor still completes.
   */
  public void disposeEditor()
  {
    try
    {
      if (ObjectAttacher.notEqual(this.editor, (ObjectAttacher)null).mValue)
      {
        this.editor.focus();
        this.editor.selectAll();
      }
    }
    catch (ControlException ignored) {}
  }
  
  @Override
  public void setAnnotations(Annotations annotations)
  {
    // Once attached, a measurement that was deferred because there was no owner is carried out
    // now.
    super.setAnnotations(annotations);
    if (this.pendingUpdate.mValue) {
      updateText();
    }
    // With no owner the editor cannot stay attached, so editing is ended; onFlagChanged does
    // nothing when no editor is open.
    if (com.belnevo.sfxnet.System.Object.equal(this.owner, (ChartHost)null).mValue) {
      onFlagChanged(new com.belnevo.sfxnet.System.Boolean(false));
    }
  }
  
  @Override
  public HitFlag.Underlying hitTestFill(PointD point)
  {
    // Hidden annotations never report a hit.
    if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue) {
      return HitFlag.NoHit.mUnderlyingValue;
    }
    Bounds rect = Bounds.Empty.copy();
    HitFlag.Underlying result = new HitFlag.Underlying();
    HitFlag.Underlying handleHit = result.assign(hitTestHandles(point.ha()));
    // A hit on a handle takes priority over the body and is returned unchanged.
    if (HitFlag.Underlying.notEqual(handleHit, new HitFlag.Underlying(0)).mValue) {
      return result;
    }
    // While no editor is open and Modify is enabled, a point in the inner text area returns Select
    // and Activate with the extra bits; while editing, this branch is skipped.
    if ((ObjectAttacher.equal(this.editor, (ObjectAttacher)null).mValue) && (EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Modify.mUnderlyingValue), EnableAttrEnum.Modify.mUnderlyingValue).mValue))
    {
      rect.assign(getPreferredSize());
      if (rect.contains(point.ha()).mValue) {
        return HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.Select.mUnderlyingValue, HitFlag.Activate.mUnderlyingValue), new HitFlag.Underlying(7));
      }
    }
    // Otherwise the whole box, widened by the handle size on each side, gives Select, with the
    // Move bits added when Move is enabled and Modify when Modify is enabled.
    rect.assign(this.pixelBounds);
    rect.inflate(AnnotationObject.HandleSizeValue.copy(), AnnotationObject.HandleSizeValue.copy());
    if (rect.contains(point.ha()).mValue)
    {
      result.a(HitFlag.Select.mUnderlyingValue);
      if (EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Move.mUnderlyingValue), EnableAttrEnum.Move.mUnderlyingValue).mValue) {
        result = HitFlag.Underlying.or(result, HitFlag.Underlying.or(HitFlag.Move.mUnderlyingValue, new HitFlag.Underlying(1)));
      }
      if (EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Modify.mUnderlyingValue), EnableAttrEnum.Modify.mUnderlyingValue).mValue) {
        result = HitFlag.Underlying.or(result, HitFlag.Modify.mUnderlyingValue);
      }
      return result;
    }
    return HitFlag.NoHit.mUnderlyingValue;
  }
  
  @Override
  public void onFlagChanged(com.belnevo.sfxnet.System.Boolean editing)
  {
    // Only act when the editor state actually changes
    if ((!new com.belnevo.sfxnet.System.Boolean((ObjectAttacher.notEqual(this.editor, (ObjectAttacher)null).mValue) && (editing.mValue)).mValue) && (!new com.belnevo.sfxnet.System.Boolean((ObjectAttacher.equal(this.editor, (ObjectAttacher)null).mValue) && (com.belnevo.sfxnet.System.Boolean.negate(editing).mValue)).mValue))
    {
      if (editing.mValue)
      {
        // The new editor is borderless, multiline and accepts Return, starts at the origin, and
        // gets the resolved font and current text.
        this.editor = new ObjectAttacher();
        this.editor.setFont(resolveFont());
        this.editor.setLocation(new PointD(new Int32(0), new Int32(0)));
        this.editor.setText(this.text2);
        this.editor.setBorderStyle(com.belnevo.sfxnet.internal.EditBorderStyle.None.mUnderlyingValue);
        this.editor.setMultiline(new com.belnevo.sfxnet.System.Boolean(true));
        this.editor.setAcceptsReturn(new com.belnevo.sfxnet.System.Boolean(true));
        // A transparent annotation color gives a white editor background; any other color is used
        // at full alpha, 255.
        this.editor.setBackColor(Color.opEquality(this.color.copyColor(), Color.getTransparent().copyColor()).mValue ? Color.getWhite() : Color.fromArgb(new Int32(255), this.color.copyColor()));
        // With word-break on the editor wraps lines; without it, both scroll bars are shown
        // instead.
        if (DrawTextStyles.Underlying.isNotEqual(DrawTextStyles.Underlying.and(this.textStyle, DrawTextStyles.WordBreak.mUnderlyingValue), new DrawTextStyles.Underlying(0)).mValue) {
          this.editor.setWordWrap(new com.belnevo.sfxnet.System.Boolean(true));
        } else {
          this.editor.setScrollBars(ScrollBars.Both.mUnderlyingValue);
        }
        // The editor is sized before it is added to the owner's controls, so it appears over the
        // text area; this path reads owner.getControl() and so needs an owner.
        updateEditor();
        
        ((RuntimeContext)this.owner.getControl()).getControls().add(this.editor);
        this.editor.show();
        // disposeEditor runs right after show() returns, within this same call.
        disposeEditor();
      }
      else
      {
        // Take the edited text back and detach the editor
        this.editor.selectAll();
        // Selecting all first makes the selected text equal to the whole edited text, which
        // becomes the annotation's text.
        this.text2 = this.editor.getSelectedText();
        try
        {
          // Hiding and removal failures are ignored so the editor reference is still cleared
          // below.
          this.editor.hide();
          this.editor.getParent().getControls().remove(this.editor);
        }
        catch (ControlException ignored) {}
        this.editor = ((ObjectAttacher)null);
        try
        {
          ((RuntimeContext)this.owner.getControl()).getParent().focus();
        }
        catch (ControlException ignored) {}
      }
      // Runs after opening or closing, so the owner's bounds are updated in both cases.
      updateOwnerBounds();
    }
  }
  
  @Override
  public void setLineSegment(com.belnevo.sfxnet.System.Boolean reverse, PointD point)
  {
    // Turn the orientation one quarter step forward or back
    this.orientation.assign(Int32.modulo(Int32.opAddition(this.orientation, reverse.mValue ? new Int32(3) : new Int32(1)), new Int32(4)));
    super.setLineSegment(reverse.copyBoolean(), point.ha());
  }
  
  @Override
  public com.belnevo.sfxnet.System.Boolean moveWithConstraints(PointD from, PointD to)
  {
    com.belnevo.sfxnet.System.Boolean moved = super.moveWithConstraints(from.ha(), to.ha()).copyBoolean();
    // Only a successful move whose target Y is greater than the start Y rescales the font.
    if ((moved.mValue) && (Int32.less(from.getY(), to.getY()).mValue))
    {
      // Scale the font with the vertical stretch, keeping the old one for restoreBounds
      Font font = resolveFont();
      Single screenDpi = new Single(96.0F);
      // The scaled font keeps the family, style, charset and vertical flag of the current font;
      // its size comes from the old size, the 96 and 72 constants and the two Y values, and is
      // given in pixel units.
      Font scaledFont = new Font(font.getFamily(), Single.e(Single.g(Single.e(Single.g(font.getSize(), screenDpi), new Single(72.0F)), Single.valueOf(from.getY())), Single.valueOf(to.getY())).cloneSingle(), font.getStyle(), GraphicsUnit.Pixel.mUnderlyingValue, font.getGdiCharSet().getValue(), font.getGdiVerticalFont().copyBoolean());
      
      // savedFont keeps the font from before the first scaling; restoreBounds puts it back and
      // clears it.
      if (this.savedFont == null) {
        this.savedFont = this.textFont;
      }
      this.textFont = scaledFont;
    }
    return moved;
  }
  
  @Override
  public void restoreBounds()
  {
    // After the base bounds are restored, the font from before scaling comes back and savedFont is
    // cleared, so the next scaling records a fresh original.
    super.restoreBounds();
    if (Font.notEqual(this.savedFont, (Font)null).mValue)
    {
      this.textFont = this.savedFont;
      this.savedFont = ((Font)null);
    }
  }
  
  @Override
  protected void serializeCore(com.belnevo.sfxnet.System.Boolean saving, PersistenceContext context)
  {
    // One path serves loading and saving: each property goes to the context with its current
    // value, and the value it returns is assigned back.
    super.serializeCore(saving.copyBoolean(), context);
    
    PersistenceContext.IntProperty orientationProperty = new PersistenceContext.IntProperty(new com.belnevo.sfxnet.System.String("Orientation"), this.orientation, new Int32(0));
    
    context.serialize(orientationProperty).copyBoolean();
    this.orientation.assign(orientationProperty.value);
    // Defaults given to the context are orientation 0, WordBreak for the style, and Near for both
    // alignments.
    this.textStyle.a((DrawTextStyles.Underlying)context.serialize(new com.belnevo.sfxnet.System.String("TextStyle"), this.textStyle.copy(), DrawTextStyles.WordBreak.mUnderlyingValue.copy()));
    
    PersistenceContext.StringProperty textProperty = new PersistenceContext.StringProperty(new com.belnevo.sfxnet.System.String("Text"), this.text2);
    
    context.serialize(textProperty).copyBoolean();
    // The text is taken from the context without remeasuring the box.
    this.text2 = textProperty.value;
    
    PersistenceContext.ColorProperty colorProperty = new PersistenceContext.ColorProperty(new com.belnevo.sfxnet.System.String("TextColor"), this.textColor);
    
    context.serialize(colorProperty).copyBoolean();
    this.textColor.set(colorProperty.value);
    
    PersistenceContext.FontArgs fontArgs = new PersistenceContext.FontArgs(new com.belnevo.sfxnet.System.String("Font"), this.textFont);
    
    context.serialize(fontArgs).copyBoolean();
    this.textFont = fontArgs.font;
    this.alignment.a((StringAlignment.Underlying)context.serialize(new com.belnevo.sfxnet.System.String("Align"), this.alignment.copy(), StringAlignment.Near.mUnderlyingValue.copy()));
    this.lineAlignment.a((StringAlignment.Underlying)context.serialize(new com.belnevo.sfxnet.System.String("LineAlignment"), this.lineAlignment.copy(), StringAlignment.Near.mUnderlyingValue.copy()));
  }
  
  @Override
  protected void disposeResources(com.belnevo.sfxnet.System.Boolean disposing)
  {
    // Only the annotation's own font is disposed; a null font, meaning the owner's font is used,
    // is left alone.
    if (Font.notEqual(this.textFont, (Font)null).mValue)
    {
      this.textFont.dispose();
      this.textFont = ((Font)null);
    }
    super.disposeResources(disposing.copyBoolean());
  }
  
  public void updateText()
  {
    if (com.belnevo.sfxnet.System.Object.notEqual(this.owner, (ChartHost)null).mValue)
    {
      // Measuring needs the owner's drawing context; it is disposed as soon as the box is sized.
      GraphicsContext graphics = new GraphicsContext(this.owner.createDrawingContext());
      measureText(graphics);
      graphics.dispose();
    }
    else
    {
      // Measure later, once the annotation is attached to an owner
      this.pendingUpdate = new com.belnevo.sfxnet.System.Boolean(true);
    }
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The source must be an AnnotationText, or the cast throws ClassCastException.
    super.copyFrom((AnnotationText)source);
    
    // The font, saved font and editor references are taken from the source as they are, so both
    // annotations refer to the same objects.
    this.textFont = ((AnnotationText)source).textFont;
    this.savedFont = ((AnnotationText)source).savedFont;
    
    this.editor = ((AnnotationText)source).editor;
    
    this.text2 = ((AnnotationText)source).text2;
    this.orientation.assign(((AnnotationText)source).orientation);
    this.textColor.set(((AnnotationText)source).textColor);
    
    this.lineAlignment.a(((AnnotationText)source).lineAlignment);
    this.alignment.a(((AnnotationText)source).alignment);
    this.pendingUpdate.setBool(((AnnotationText)source).pendingUpdate);
    this.textStyle.a(((AnnotationText)source).textStyle);
    
    // Returns this instance.
    return this;
  }
  
  @Override
  public void reset()
  {
    super.reset();
    resetFields();
  }
  
  @Override
  public void resetFields()
  {
    // Fresh default-constructed values, not the constructor's Near, WordBreak and black defaults;
    // readObject calls this before reading the stored values.
    this.orientation = new Int32();
    this.textColor = new Color();
    this.lineAlignment = new StringAlignment.Underlying();
    this.alignment = new StringAlignment.Underlying();
    this.pendingUpdate = new com.belnevo.sfxnet.System.Boolean();
    this.textStyle = new DrawTextStyles.Underlying();
  }
  
  public static Assembly GetAssembly()
  {
    // Returns a new PelvoRix_WinForms_Annotation instance as the assembly for this class.
    return new PelvoRix_WinForms_Annotation();
  }
  
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // A leading byte, 0, comes before the fields; readObject skips it, and the field order below
    // must match the reads there.
    out.write(0);
    
    out.writeObject(this.textFont);
    out.writeObject(this.savedFont);
    out.writeObject(this.editor);
    out.writeObject(this.text2);
    out.writeObject(this.orientation);
    out.writeObject(this.textColor);
    out.writeObject(this.lineAlignment);
    out.writeObject(this.alignment);
    out.writeObject(this.pendingUpdate);
    out.writeObject(this.textStyle);
  }
  
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Skips the leading byte written by writeObject, then reads the fields in the same order they
    // were written.
    in.readByte();
    resetFields();
    
    this.textFont = ((Font)in.readObject());
    this.savedFont = ((Font)in.readObject());
    this.editor = ((ObjectAttacher)in.readObject());
    this.text2 = ((com.belnevo.sfxnet.System.String)in.readObject());
    this.orientation = ((Int32)in.readObject());
    this.textColor = ((Color)in.readObject());
    this.lineAlignment = ((StringAlignment.Underlying)in.readObject());
    this.alignment = ((StringAlignment.Underlying)in.readObject());
    this.pendingUpdate = ((com.belnevo.sfxnet.System.Boolean)in.readObject());
    this.textStyle = ((DrawTextStyles.Underlying)in.readObject());
  }
}
