/*
 * Presents the point-label settings (visibility, alignment, angle, colors, border, font, offset,
 * format, rich text) as properties stored in a PointAttributes object. Each getter asks for its
 * attribute code with inheritance on and casts the result. Each setter stores the value and then
 * requests a repaint through invalidate. The ShouldSerialize and reset methods take one of two
 * paths. When the attributes are GlobalAttributes, they test or clear fields of the shared point
 * data, or compare values with defaults. Otherwise they test for, or remove, a value stored on
 * this object itself, using a lookup with inheritance off.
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

public final class PointLabelsOptions extends Object
  implements ValueHolder, Serializable
{
  /**
   * Every property reads and writes through this object, so each method except isActive and the
   * serialization code dereferences it.
   */
  private PointAttributes pointAttributes = null;
  private static final long serialVersionUID = -2076318472L;
  
  public PointLabelsOptions(PointAttributes pointAttributes)
  {
    this.pointAttributes = pointAttributes;
  }
  
  public Boolean getVisible()
  {
    // Passing true lets the lookup return an inherited value; a stored object of another type
    // makes the cast throw ClassCastException.
    return (Boolean)getAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setVisible(Boolean visible)
  {
    // Writes straight to the attributes with an explicit Object cast, which stores the value the
    // same way the private setAttribute helper would.
    this.pointAttributes.setAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy(), (Object)visible.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public StringAlignment.Underlying getAlignment()
  {
    return (StringAlignment.Underlying)getAttribute(AttributeCode.PointLabels_Alignment.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setAlignment(StringAlignment.Underlying alignment)
  {
    setAttribute(AttributeCode.PointLabels_Alignment.mUnderlyingValue.copy(), alignment.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public StringAlignment.Underlying getLineAlignment()
  {
    return (StringAlignment.Underlying)getAttribute(AttributeCode.PointLabels_LineAlignment.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setLineAlignment(StringAlignment.Underlying alignment)
  {
    setAttribute(AttributeCode.PointLabels_LineAlignment.mUnderlyingValue.copy(), alignment.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Int16 getAngle()
  {
    return (Int16)getAttribute(AttributeCode.PointLabels_Angle.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setAngle(Int16 angle)
  {
    setAttribute(AttributeCode.PointLabels_Angle.mUnderlyingValue.copy(), angle.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Color getTextColor()
  {
    return (Color)getAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setTextColor(Color color)
  {
    setAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy(), color.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Color getBackColor()
  {
    return (Color)getAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setBackColor(Color color)
  {
    setAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy(), color.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Color getBorderColor()
  {
    return (Color)getAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setBorderColor(Color color)
  {
    setAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy(), color.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Int16 getBorderWidth()
  {
    return (Int16)getAttribute(AttributeCode.PointLabels_BorderWidth.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setBorderWidth(Int16 width)
  {
    setAttribute(AttributeCode.PointLabels_BorderWidth.mUnderlyingValue.copy(), width.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Font getFont()
  {
    Font font = (Font)getAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), new Boolean(true));
    // fall back to the owner's font when no label font is set
    if (Font.equal(font, null).mValue) {
      font = this.pointAttributes.getOwner().getFont();
    }
    return font;
  }
  
  public void setFont(Font font)
  {
    // release the previously stored font before replacing it
    AttributeUtils.release(getAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), new Boolean(false)));
    // The font is stored as given, not copied, unlike the other setters.
    setAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), font);
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public PointD getOffset()
  {
    return (PointD)getAttribute(AttributeCode.PointLabels_Offset.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setOffset(PointD offset)
  {
    setAttribute(AttributeCode.PointLabels_Offset.mUnderlyingValue.copy(), offset.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public String getFormat()
  {
    return (String)getAttribute(AttributeCode.PointLabels_Format.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setFormat(String format)
  {
    setAttribute(AttributeCode.PointLabels_Format.mUnderlyingValue.copy(), format);
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public Boolean getRichText()
  {
    return (Boolean)getAttribute(AttributeCode.PointLabels_RichText.mUnderlyingValue.copy(), new Boolean(true));
  }
  
  public void setRichText(Boolean richText)
  {
    this.pointAttributes.setAttribute(AttributeCode.PointLabels_RichText.mUnderlyingValue.copy(), (Object)richText.copy());
    invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }
  
  public void setAttributes(PointAttributes attributes)
  {
    // A null argument is rejected here, while setValue below assigns without any check.
    if (PointAttributes.equal(attributes, null).mValue) {
      throw new ArgumentNullException();
    }
    this.pointAttributes = attributes;
  }
  
  public Boolean isActive()
  {
    // Active means attributes are attached; a null from setValue makes this false.
    return PointAttributes.notEqual(this.pointAttributes, null);
  }
  
  public Object getState()
  {
    return this.pointAttributes;
  }
  
  public void setValue(Object value)
  {
    this.pointAttributes = ((PointAttributes)value);
  }
  
  private Object getAttribute(AttributeCode.Underlying code, Boolean inherited)
  {
    // The code and flag are copied before the call so the callee cannot change the caller's
    // values.
    return this.pointAttributes.getAttribute(code.copy(), inherited.copy());
  }
  
  private void setAttribute(AttributeCode.Underlying code, Object value)
  {
    this.pointAttributes.setAttribute(code.copy(), value);
  }
  
  private void resetAttribute(AttributeCode.Underlying code)
  {
    // Removes only the value stored on this object; the shared point data is left alone.
    this.pointAttributes.removeAttribute(code.copy());
  }
  
  private void invalidate(RepaintFlags.Underlying flags)
  {
    this.pointAttributes.invalidate(flags.copy());
  }
  
  @Override
  public String toStringValue()
  {
    return new String("Point Labels");
  }
  
  public Boolean ShouldSerializeVisible()
  {
    // For global attributes, the inherited visibility is returned directly, so it is serialized
    // only while it is true.
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      return getVisible();
    }
    // For other attributes, only a value stored on this object itself counts, so an inherited
    // value is never serialized here.
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Visible.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean ShouldSerializeTextColor()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      return Boolean.negate(this.pointAttributes.getPointData().pointLabels.textColor.isEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean ShouldSerializeBackColor()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      return Boolean.negate(this.pointAttributes.getPointData().pointLabels.backColor.isEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean shouldSerializeBorderColor()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      return Boolean.negate(this.pointAttributes.getPointData().pointLabels.borderColor.isEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean shouldSerializeBorderWidth()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      // The global default border width is 1: a width of 1 is not serialized, and a width of 2 is.
      return Int32.notEqual(Int32.fromInt16(getBorderWidth()), new Int32(1));
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_BorderWidth.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean ShouldSerializeFont()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      return Font.notEqual(this.pointAttributes.getPointData().pointLabels.font, null);
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean ShouldSerializeAlignment()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      // Center is the global default for the horizontal alignment, so only a different alignment
      // is serialized.
      return StringAlignment.Underlying.notEqual(getAlignment(), StringAlignment.Center.mUnderlyingValue);
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Alignment.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean ShouldSerializeLineAlignment()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      // Far is the global default for the line alignment, so only a different value is serialized.
      return StringAlignment.Underlying.notEqual(getLineAlignment(), StringAlignment.Far.mUnderlyingValue);
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_LineAlignment.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean shouldSerializeAngle()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      // The Int16 angle is widened to Int32 before it is compared with the default of 0.
      return Int32.notEqual(Int32.fromInt16(getAngle()), new Int32(0));
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Angle.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public Boolean shouldSerializeOffset()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      return Boolean.negate(getOffset().isEmpty());
    }
    return Object.notEqual(getAttribute(AttributeCode.PointLabels_Offset.mUnderlyingValue.copy(), new Boolean(false)), null);
  }
  
  public void resetTextColor()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      // The shared point data's text color is set back to empty in place; other attributes drop
      // their own stored value instead.
      this.pointAttributes.getPointData().pointLabels.textColor.assign(Color.Empty);
    } else {
      resetAttribute(AttributeCode.PointLabels_TextColor.mUnderlyingValue.copy());
    }
  }
  
  public void resetBackColor()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      this.pointAttributes.getPointData().pointLabels.backColor.assign(Color.Empty);
    } else {
      resetAttribute(AttributeCode.PointLabels_BackColor.mUnderlyingValue.copy());
    }
  }
  
  public void resetBorderColor()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      this.pointAttributes.getPointData().pointLabels.borderColor.assign(Color.Empty);
    } else {
      resetAttribute(AttributeCode.PointLabels_BorderColor.mUnderlyingValue.copy());
    }
  }
  
  public void resetFont()
  {
    if ((this.pointAttributes instanceof GlobalAttributes)) {
      // The shared font field is cleared, so ShouldSerializeFont returns false for global
      // attributes afterwards.
      this.pointAttributes.getPointData().pointLabels.font = null;
    } else {
      resetAttribute(AttributeCode.PointLabels_Font.mUnderlyingValue.copy());
    }
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((PointLabelsOptions)source);
    // The attributes are shared by reference, so changes made through either object affect both.
    this.pointAttributes = ((PointLabelsOptions)source).pointAttributes;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // A leading zero byte precedes the attributes; readObject reads that byte first.
    stream.write(0);
    stream.writeObject(this.pointAttributes);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    int i = stream.readByte();
    this.pointAttributes = ((PointAttributes)stream.readObject());
  }
}
