/*
 * Exposes the display settings for point labels (visibility, alignments, angle, colors, border
 * width, font, offset, format and rich text) over a single PointAttributes store. Getters read
 * through getAttribute with useDefault true. Setters write the value and then ask the store to
 * repaint with the Invalidate flag. The ShouldSerialize and reset methods branch on whether the
 * store is a GlobalAttributes: for that store they compare against fixed defaults or inspect its
 * pointLabels data, and for any other store they test for an explicitly set value. Serialization
 * writes one marker byte and then the store, and reading consumes them in the same order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.PointD;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PointLabelOptions extends Object implements Appearance, Serializable
{
  /**
   * The only state this object holds; every accessor dereferences it, so any call except
   * hasAttributes, getAttributes and toString fails with a NullPointerException while it is null.
   */
  private PointAttributes attributes = null;
  private static final long serialVersionUID = -2076318472L;


  /**
   * Accepts null without a check, unlike setAttributes.
   */
  public PointLabelOptions(PointAttributes attributes)
  {
    this.attributes = attributes;
  }

  
  public Boolean getVisible()
  {
    // Reads with useDefault true, while ShouldSerializeVisible reads the same code with false to
    // see whether a value was set explicitly.
    return ((Boolean)getAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy(), new Boolean(true)));
  }


  
  public void setVisible(Boolean visible)
  {
    // Writes through the store directly rather than through setAttribute; a null argument throws
    // on copy().
    attributes.setValue(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy(), (Object)visible.copy());
    // The value is stored before invalidation, so the repaint sees the new setting.
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  
  public StringAlignment.Underlying getAlignment()
  {
    // A stored value of another type makes this cast throw ClassCastException.
    return (StringAlignment.Underlying)getAttribute(AttributeCode.PointLabels_Alignment.mUnderlyingValue.copy(), new Boolean(true));
  }


  
  public void setAlignment(StringAlignment.Underlying alignment)
  {
    setAttribute(AttributeCode.PointLabels_Alignment.mUnderlyingValue.copy(), alignment.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  public StringAlignment.Underlying getLineAlignment()
  {
    return (StringAlignment.Underlying)getAttribute(AttributeCode.PointLabels_LineAlignment.mUnderlyingValue.copy(), new Boolean(true));
  }


  public void setLineAlignment(StringAlignment.Underlying alignment)
  {
    setAttribute(AttributeCode.PointLabels_LineAlignment.mUnderlyingValue.copy(), alignment.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  public Int16 getAngle()
  {
    return (Int16)getAttribute(AttributeCode.PointLabels_Angle.mUnderlyingValue.copy(), new Boolean(true));
  }


  public void setAngle(Int16 angle)
  {
    setAttribute(AttributeCode.PointLabels_Angle.mUnderlyingValue.copy(), angle.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  
  public Color getTextColor()
  {
    return ((Color)getAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy(), new Boolean(true)));
  }


  
  public void setTextColor(Color color)
  {
    setAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy(), color.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  
  public Color getBackColor()
  {
    return ((Color)getAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy(), new Boolean(true)));
  }


  
  public void setBackColor(Color color)
  {
    setAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy(), color.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  
  public Color getBorderColor()
  {
    return ((Color)getAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy(), new Boolean(true)));
  }


  
  public void setBorderColor(Color color)
  {
    setAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy(), color.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  
  public Int16 getBorderWidth()
  {
    return (Int16)getAttribute(AttributeCode.PointLabels_BorderWidth.mUnderlyingValue.copy(), new Boolean(true));
  }


  
  public void setBorderWidth(Int16 width)
  {
    setAttribute(AttributeCode.PointLabels_BorderWidth.mUnderlyingValue.copy(), width.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  
  public Font getFont()
  {
    // Reads with useDefault true, so this font is null only when the store supplies none.
    Font font = (Font)getAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), new Boolean(true));

    // no font of its own: fall back to the owner's font
    if (Font.areEqual(font, (Font)null).mValue) {
      font = attributes.getOwner().getFont();
    }
    return font;
  }


  
  public void setFont(Font font)
  {
    // Reads without defaults, so the disposal below only ever touches a font stored for these
    // labels, never one shared from the owner.
    Object oldFont = getAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), new Boolean(false));
    // Reference comparison: setting the same instance again keeps it alive, and any other value
    // disposes the old font first, so callers must stop using it.
    if (oldFont != font) {
      ChartDrawingHelper.disposeQuietly(oldFont);
    }
    // The font is stored as given; passing null clears it, and getFont then falls back to the
    // owner's font.
    setAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), font);
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  public PointD getOffset()
  {
    return (PointD)getAttribute(AttributeCode.PointLabels_Offset.mUnderlyingValue.copy(), new Boolean(true));
  }


  public void setOffset(PointD offset)
  {
    setAttribute(AttributeCode.PointLabels_Offset.mUnderlyingValue.copy(), offset.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  
  public String getFormat()
  {
    return ((String)getAttribute(AttributeCode.PointLabels_Format.mUnderlyingValue.copy(), new Boolean(true)));
  }


  
  public void setFormat(String format)
  {
    // The format string is stored as given, and null is accepted.
    setAttribute(AttributeCode.PointLabels_Format.mUnderlyingValue.copy(), format);
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }

  
  public Boolean getRichText()
  {
    return ((Boolean)getAttribute(AttributeCode.PointLabels_RichText.mUnderlyingValue.copy(), new Boolean(true)));
  }


  
  public void setRichText(Boolean richText)
  {
    attributes.setValue(AttributeCode.PointLabels_RichText.mUnderlyingValue.copy(), (Object)richText.copy());
    repaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }


  public void setAttributes(PointAttributes attributes)
  {
    // Rejects null with ArgumentNullException, unlike the constructor and setAttributesObject.
    if ((PointAttributes.areEqual(attributes, null)).mValue) {
      throw new ArgumentNullException();
    }
    this.attributes = attributes;
  }


  public Boolean hasAttributes()
  {
    return PointAttributes.notEqual(attributes, null);
  }


  
  public Object getAttributes()
  {
    return attributes;
  }


  public void setAttributesObject(Object value)
  {
    // Unchecked cast: a value that is not a PointAttributes throws ClassCastException, and null is
    // accepted.
    attributes = (PointAttributes)value;
  }


  /**
   * useDefault true yields the effective value, and false is used where only an explicit setting
   * matters.
   */
  private Object getAttribute(AttributeCode.Underlying code, Boolean useDefault)
  {
    return attributes.getValue(code.copy(), useDefault.copy());
  }

  private void setAttribute(AttributeCode.Underlying code, Object value)
  {
    attributes.setValue(code.copy(), value);
  }

  private void resetAttribute(AttributeCode.Underlying code)
  {
    attributes.resetValue(code.copy());
  }

  /**
   * Every setter calls this last.
   */
  private void repaint(RepaintFlags.Underlying flags)
  {
    attributes.repaint(flags.copy());
  }


    @Override
    public java.lang.String toString()
    {
        return "Point Labels";
    }


  public Boolean ShouldSerializeVisible()
  {
    // For the global store, the effective value is itself the answer: visible labels are
    // serialized and hidden ones are not.
    if ((attributes instanceof GlobalAttributes)) {
      return getVisible();
    }
    // For other stores, any explicitly set value is serialized, whatever it is.
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeTextColor()
  {
    if ((attributes instanceof GlobalAttributes)) {
      // An empty text color counts as unset; resetTextColor restores that state.
      return Boolean.valueOf(((GlobalAttributes) attributes).getAttributesData().pointLabels.textColor.isNotEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeBackColor()
  {
    if ((attributes instanceof GlobalAttributes)) {
      return Boolean.valueOf(((GlobalAttributes) attributes).getAttributesData().pointLabels.backColor.isNotEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeBorderColor()
  {
    if ((attributes instanceof GlobalAttributes)) {
      return Boolean.valueOf(((GlobalAttributes) attributes).getAttributesData().pointLabels.borderColor.isNotEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeBorderWidth()
  {
    if ((attributes instanceof GlobalAttributes)) {
      // A width of 1 counts as the default; for example, a width of 2 widens to Int32 2, which
      // differs from 1, so it is serialized.
      return Int32.notEqual(Int32.fromInt16(getBorderWidth()), new Int32(1));
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_BorderWidth.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeFont()
  {
    if ((attributes instanceof GlobalAttributes)) {
      // Tests the global store's own font field, not getFont, so a font inherited from the owner
      // never counts.
      return Font.notEqual(((GlobalAttributes) attributes).getAttributesData().pointLabels.font, null);
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeAlignment()
  {
    if ((attributes instanceof GlobalAttributes)) {
      // Center counts as the default horizontal alignment, so only other values are written.
      return StringAlignment.Underlying.notEqual(getAlignment(), StringAlignment.Center.mUnderlyingValue);
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Alignment.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeLineAlignment()
  {
    if ((attributes instanceof GlobalAttributes)) {
      // Far counts as the default line alignment.
      return StringAlignment.Underlying.notEqual(getLineAlignment(), StringAlignment.Far.mUnderlyingValue);
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_LineAlignment.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeAngle()
  {
    if ((attributes instanceof GlobalAttributes)) {
      // An angle of 0 counts as the default; for example, 45 is serialized.
      return Int32.notEqual(Int32.fromInt16(getAngle()), new Int32(0));
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Angle.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public Boolean ShouldSerializeOffset()
  {
    if ((attributes instanceof GlobalAttributes)) {
      // Only an offset that is not empty is serialized.
      return Boolean.valueOf(getOffset().isNotEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Offset.mUnderlyingValue.copy(), new Boolean(false)), null);
  }


  public void resetTextColor()
  {
    // The global store is reset in place to Color.Empty, which ShouldSerializeTextColor then
    // reports as not to be written; other stores drop their explicit value.
    if ((attributes instanceof GlobalAttributes)) {
      ((GlobalAttributes) attributes).getAttributesData().pointLabels.textColor.assign(Color.Empty);
    } else
      resetAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy());
  }


  public void resetBackColor()
  {
    if ((attributes instanceof GlobalAttributes)) {
      ((GlobalAttributes) attributes).getAttributesData().pointLabels.backColor.assign(Color.Empty);
    } else
      resetAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy());
  }


  public void resetBorderColor()
  {
    if ((attributes instanceof GlobalAttributes)) {
      ((GlobalAttributes) attributes).getAttributesData().pointLabels.borderColor.assign(Color.Empty);
    } else
      resetAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy());
  }


  public void resetFont()
  {
    // Clearing the field makes ShouldSerializeFont report false for the global store.
    if ((attributes instanceof GlobalAttributes))
      ((GlobalAttributes) attributes).getAttributesData().pointLabels.font = null;
    else
      resetAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy());
  }


  @Override
  public Object copyFrom(Object source)
  {
    // The cast throws ClassCastException for a source of another type before any state here
    // changes.
    super.copyFrom((PointLabelOptions)source);

    // The store reference is shared, not copied, so both option objects then read and write the
    // same attributes.
    attributes = ((PointLabelOptions)source).attributes;
    return this;
  }


  public static Assembly GetAssembly()
  {
    // Builds a new PelvoRix_WinForms on each call.
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException
  {
    // The marker byte precedes the store; readObject depends on this order.
    stream.write(0);
    stream.writeObject(this.attributes);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    // The marker byte is consumed so that the next read starts at the serialized store.
    int i = stream.readByte();
    this.attributes = ((PointAttributes)stream.readObject());
  }
}
