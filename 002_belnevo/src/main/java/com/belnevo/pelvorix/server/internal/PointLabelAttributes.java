/*
 * Exposes the label entries of one PointAttributes object as typed properties, each stored under a
 * fixed id. Getters read with resolve true. Setters store the value and then invalidate the
 * attributes with flag 32 for the three colors and 48 for the rest, and reset methods remove the
 * entry. The ShouldSerialize and has methods report whether an ordinary attributes object holds
 * its own unresolved value; for GlobalAttributes they compare the resolved value or label style
 * against a fixed default instead. Colors are stored as copies and the offset as a clone.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PointLabelAttributes
  extends com.belnevo.sfxnet.System.Object
{
  /**
   * Backing store; every read, write, removal and invalidation goes through it.
   */
  private PointAttributes pointAttributes = null;
  
  public PointLabelAttributes(PointAttributes pointAttributes)
  {
    this.pointAttributes = pointAttributes;
  }
  
  public int getAlignment()
  {
    return StringAlignment.Underlying.toInt((com.belnevo.sfxnet.System.Enum) getRaw(10, true));
  }
  
  public void setAlignment(int alignment)
  {
    setRaw(10, StringAlignment.Underlying.fromInt(alignment));
    notifyChanged(48);
  }
  
  public short getAngle()
  {
    return Int16.unboxShort(getRaw(11, true));
  }
  
  public void setAngle(short angle)
  {
    setRaw(11, Int16.box(angle));
    notifyChanged(48);
  }
  
  public Color getBackColor()
  {
    return (Color)getRaw(28, true);
  }
  
  public void setBackColor(Color color)
  {
    setRaw(28, color.copyColor());
    notifyChanged(32);
  }
  
  public Color getBorderColor()
  {
    return (Color)getRaw(29, true);
  }
  
  public void setBorderColor(Color color)
  {
    setRaw(29, color.copyColor());
    notifyChanged(32);
  }
  
  public short getBorderWidth()
  {
    return Int16.unboxShort(getRaw(30, true));
  }
  
  public void setBorderWidth(short width)
  {
    setRaw(30, Int16.box(width));
    notifyChanged(48);
  }
  
  /**
   * When no font resolves, the ambient's display font is returned instead, so callers get that
   * fallback rather than null.
   */
  public Font getFont()
  {
    Font font = (Font)getRaw(31, true);
    if (font == null) {
      font = this.pointAttributes.getAmbient().getDisplayFont();
    }
    return font;
  }
  
  public void setFont(Font font)
  {
    // Only the font stored directly on this object (resolve false) is disposed before it is
    // replaced; a font resolved from elsewhere is left alone.
    Utils.disposeQuietly(getRaw(31, false));
    setRaw(31, font);
    notifyChanged(48);
  }
  
  public String getFormat()
  {
    return com.belnevo.sfxnet.System.String.unbox(getRaw(40, true));
  }
  
  public void setFormat(String format)
  {
    setRaw(40, com.belnevo.sfxnet.System.String.box(format));
    notifyChanged(48);
  }
  
  public int getLineAlignment()
  {
    return StringAlignment.Underlying.toInt((com.belnevo.sfxnet.System.Enum) getRaw(38, true));
  }
  
  public void setLineAlignment(int alignment)
  {
    setRaw(38, StringAlignment.Underlying.fromInt(alignment));
    notifyChanged(48);
  }
  
  public Point getOffset()
  {
    return (Point)getRaw(39, true);
  }
  
  public void setOffset(Point offset)
  {
    setRaw(39, offset.clone());
    notifyChanged(48);
  }
  
  public boolean isRichText()
  {
    return com.belnevo.sfxnet.System.Boolean.asJavaBoolean(getRaw(41, true));
  }
  
  public void setRichText(boolean richText)
  {
    this.pointAttributes.setValue(41, com.belnevo.sfxnet.System.Boolean.valueOf(richText));
    notifyChanged(48);
  }
  
  public Color getForeColor()
  {
    return (Color)getRaw(27, true);
  }
  
  public void setForeColor(Color color)
  {
    setRaw(27, color.copyColor());
    notifyChanged(32);
  }
  
  public boolean isVisible()
  {
    return com.belnevo.sfxnet.System.Boolean.asJavaBoolean(getRaw(25, true));
  }
  
  public void setVisible(boolean visible)
  {
    this.pointAttributes.setValue(25, com.belnevo.sfxnet.System.Boolean.valueOf(visible));
    // When the chart's point label organizer is enabled it is refreshed before invalidation, since
    // visibility affects label arrangement; without a chart this step is skipped.
    if (((Chart)this.pointAttributes.getAmbient() != null) && (((Chart)this.pointAttributes.getAmbient()).getGlobalAttributes().getPointLabelOrganizer().isEnabled())) {
      ((Chart)this.pointAttributes.getAmbient()).getGlobalAttributes().getPointLabelOrganizer().refresh();
    }
    notifyChanged(48);
  }
  
  /**
   * Getters pass true to receive the resolved value, and presence checks pass false to see only
   * what this object stores itself.
   */
  private com.belnevo.sfxnet.System.Object getRaw(int id, boolean resolve)
  {
    return this.pointAttributes.getValue2(id, resolve);
  }
  
  private void clearAttribute(int id)
  {
    this.pointAttributes.removeValue(id);
  }
  
  private void notifyChanged(int flags)
  {
    this.pointAttributes.invalidate(flags);
  }
  
  /**
   * Removing the entry leaves getters with whatever getValue2 resolves without it.
   */
  public void resetBackColor()
  {
    clearAttribute(28);
  }
  
  public void resetBorderColor()
  {
    clearAttribute(29);
  }
  
  public void resetFont()
  {
    clearAttribute(31);
  }
  
  public void resetForeColor()
  {
    clearAttribute(27);
  }
  
  private void setRaw(int id, com.belnevo.sfxnet.System.Object value)
  {
    this.pointAttributes.setValue(id, value);
  }
  
  public boolean ShouldSerializeAlignment()
  {
    // For GlobalAttributes, alignment counts as set when it differs from 1. The other checks use 0
    // for angle, 1 for border width, 2 for line alignment, a non-empty label-style color or font,
    // a non-empty offset, or visible being true.
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(10, false), null) : getAlignment() != 1;
  }
  
  public boolean hasAngle()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(11, false), null) : getAngle() != 0;
  }
  
  public boolean ShouldSerializeBackColor()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(28, false), null) : !this.pointAttributes.getStyleInfo().labelStyle.backColor.isEmptyColor();
  }
  
  public boolean hasBorderColor()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(29, false), null) : !this.pointAttributes.getStyleInfo().labelStyle.borderColor.isEmptyColor();
  }
  
  public boolean hasBorderWidth()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(30, false), null) : getBorderWidth() != 1;
  }
  
  public boolean hasFont()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(31, false), null) : this.pointAttributes.getStyleInfo().labelStyle.font != null;
  }
  
  public boolean ShouldSerializeLineAlignment()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(38, false), null) : getLineAlignment() != 2;
  }
  
  public boolean hasOffset()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(39, false), null) : !getOffset().isEmpty();
  }
  
  public boolean hasForeColor()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(27, false), null) : !this.pointAttributes.getStyleInfo().labelStyle.foreColor.isEmptyColor();
  }
  
  public boolean ShouldSerializeVisible()
  {
    return !(this.pointAttributes instanceof GlobalAttributes) ? com.belnevo.sfxnet.System.Object.op_Inequality(getRaw(25, false), null) : isVisible();
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The copy shares the same PointAttributes, so writes through either object affect both.
    super._shallowCopyFrom((PointLabelAttributes)source);
    this.pointAttributes = ((PointLabelAttributes)source).pointAttributes;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
  
  @Override
  public String ToString()
  {
    return "Point Labels";
  }
}
