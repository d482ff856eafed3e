/*
 * MarkerBorder exposes the border settings for chart markers as typed properties whose values live
 * in a PointAttributes object, keyed by AttributeCode. Each setter stores its value through
 * setProperty and then asks the attributes to invalidate with RepaintFlags. Each getter reads the
 * value back through getProperty. The ShouldSerialize checks and resetAppearance behave
 * differently for GlobalAttributes, where values are compared with fixed defaults or written
 * straight into point data, and for other attributes, where only the presence of an explicitly
 * stored attribute counts. The attributes reference must be set before any property is used,
 * because every accessor dereferences it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ArgumentNullException;

public final class MarkerBorder extends Object implements Appearance, java.io.Serializable
{
  public MarkerBorder(PointAttributes attributes)
  {
    this.attributes = attributes;
  }

  public Boolean getBorderVisible()
  {
    // Getters pass true for retrieveDefault, while the ShouldSerialize checks pass false and treat
    // a null result as not explicitly set.
    return (Boolean)(getProperty(AttributeCode.Border_Visible.mUnderlyingValue.copy(), new Boolean(true)));
  }

  public void setBorderVisible(Boolean value)
  {
    setProperty(AttributeCode.Border_Visible.mUnderlyingValue.copy(), value.copyBoolean());
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public BorderEffect.Underlying getBorderEffect()
  {
    return (BorderEffect.Underlying)(getProperty(AttributeCode.Border_Effect.mUnderlyingValue.copy(), new Boolean(true)));
  }

  public void setBorderEffect(BorderEffect.Underlying value)
  {
    setProperty(AttributeCode.Border_Effect.mUnderlyingValue.copy(), value.copy());
    // Unlike the other setters, an effect change signals SizeChanged together with InvalidateAll.
    requestRepaint(RepaintFlags.Underlying.combine(RepaintFlags.SizeChanged.mUnderlyingValue, RepaintFlags.InvalidateAll.mUnderlyingValue).copy());
  }

  public Color getBorderColor()
  {
    return ((Color)(getProperty(AttributeCode.Border_Color.mUnderlyingValue.copy(), new Boolean(true))));
  }

  public void setBorderColor(Color value)
  {
    // an explicitly set border effect other than None is switched to None
    Object objectValue = getProperty(AttributeCode.Border_Effect.mUnderlyingValue.copy(), new Boolean(false));
    // The lookup passes false, so only an explicitly stored effect is seen; an unset effect stays
    // unset. The effect is replaced before the color is written, so setting a color while Dark is
    // stored leaves None plus the new color.
    if (Object.notEqual(objectValue, (Object)(null)).mValue && (BorderEffect.Underlying.notEqual((BorderEffect.Underlying)(objectValue), BorderEffect.None.mUnderlyingValue)).mValue)
        setProperty(AttributeCode.Border_Effect.mUnderlyingValue.copy(), BorderEffect.None.mUnderlyingValue.copy());
    setProperty(AttributeCode.Border_Color.mUnderlyingValue.copy(), value.copyColor());
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public Int16 getBorderWidth()
  {
    return ((Int16)(getProperty(AttributeCode.Border_Width.mUnderlyingValue.copy(), new Boolean(true))));
  }

  public void setBorderWidth(Int16 value)
  {
    setProperty(AttributeCode.Border_Width.mUnderlyingValue.copy(), value.copy());
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public DashStyle.Underlying getBorderStyle()
  {
    return (DashStyle.Underlying)(getProperty(AttributeCode.Border_Style.mUnderlyingValue.copy(), new Boolean(true)));
  }

  public void setBorderStyle(DashStyle.Underlying value)
  {
    setProperty(AttributeCode.Border_Style.mUnderlyingValue.copy(), value.copy());
    requestRepaint(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public Boolean getBetweenSegments()
  {
    return (Boolean)(getProperty(AttributeCode.Border_BetweenSegments.mUnderlyingValue.copy(), new Boolean(true)));
  }

  public void setBetweenSegments(Boolean value)
  {
    setProperty(AttributeCode.Border_BetweenSegments.mUnderlyingValue.copy(), value.copyBoolean());
    // BetweenSegments and UseForLines request only Invalidate, not InvalidateAll.
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }

  public Boolean getUseForLines()
  {
    return (Boolean)(getProperty(AttributeCode.Border_UseForLines.mUnderlyingValue.copy(), new Boolean(true)));
  }

  public void setUseForLines(Boolean value)
  {
    setProperty(AttributeCode.Border_UseForLines.mUnderlyingValue.copy(), value.copyBoolean());
    requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
  }

  public void setAttributes(PointAttributes attributes)
  {
    // Null is rejected here, but the constructor and setAttributesUntyped assign without this
    // check.
    if ((PointAttributes.areEqual(attributes, (PointAttributes)(null))).mValue)
      throw new ArgumentNullException();
    this.attributes = attributes;
  }

  public Boolean isAttributesNull()
  {
    return PointAttributes.notEqual(attributes, (PointAttributes)(null));
  }

  public Object getAttributes()
  {
    return attributes;
  }

  public void setAttributesUntyped(Object value)
  {
    // The cast throws ClassCastException for a value that is not a PointAttributes; null passes
    // through.
    this.attributes = (PointAttributes)(value);
  }

  /**
   * All reads, writes and removals go through this.attributes, so calling any of them while it is
   * null throws NullPointerException.
   */
  private Object getProperty(AttributeCode.Underlying attribute, Boolean retrieveDefault)
  {
    return (this.attributes.getAttribute(attribute.copy(), retrieveDefault.copyBoolean()));
  }

  private void setProperty(AttributeCode.Underlying attribute, Object value)
  {
    this.attributes.setAttribute(attribute.copy(), value);
  }

  private void resetProperty(AttributeCode.Underlying attribute)
  {
    this.attributes.removeAttribute(attribute.copy());
  }

  // The property names (Visible, Effect, Color, Width, Style) the chart and the series page use.
  public Boolean getVisible() { return getBorderVisible(); }
  /**
   * Each alias delegates to its Border method, so setColor still clears a stored effect and every
   * alias setter still requests a repaint.
   */
  public void setVisible(Boolean value) { setBorderVisible(value); }
  public BorderEffect.Underlying getEffect() { return getBorderEffect(); }
  public void setEffect(BorderEffect.Underlying value) { setBorderEffect(value); }
  public Color getColor() { return getBorderColor(); }
  public void setColor(Color value) { setBorderColor(value); }
  public Int16 getWidth() { return getBorderWidth(); }
  public void setWidth(Int16 value) { setBorderWidth(value); }
  public DashStyle.Underlying getStyle() { return getBorderStyle(); }
  public void setStyle(DashStyle.Underlying value) { setBorderStyle(value); }

  private void requestRepaint(RepaintFlags.Underlying flags)
  {
    this.attributes.invalidate(flags.copy());
  }

  @Override
  public String n()
  {
    // Display name of this appearance object.
    return (new String("Border (Markers)"));
  }

  public Boolean ShouldSerializeVisible()
  {
    // For global attributes, Visible is serialized only when it reads false.
    if (this.attributes instanceof GlobalAttributes)
      return Boolean.negate(this.getBorderVisible());
    return Object.notEqual(getProperty(AttributeCode.Border_Visible.mUnderlyingValue.copy(), new Boolean(false)), (Object)(null));
  }

  public Boolean ShouldSerializeEffect()
  {
    // The global default effect is Dark, which matches the value resetAppearance writes back, so a
    // reset global border reports false here.
    if (this.attributes instanceof GlobalAttributes)
      return BorderEffect.Underlying.notEqual(this.getBorderEffect(), BorderEffect.Dark.mUnderlyingValue);
    return Object.notEqual(getProperty(AttributeCode.Border_Effect.mUnderlyingValue.copy(), new Boolean(false)), (Object)(null));
  }

  public Boolean ShouldSerializeColor()
  {
    // The global color counts as set whenever the point data's border color is not empty.
    if (this.attributes instanceof GlobalAttributes)
      return Boolean.negate(this.attributes.getPointData().border.color.isEmpty());
    return Object.notEqual(getProperty(AttributeCode.Border_Color.mUnderlyingValue.copy(), new Boolean(false)), (Object)(null));
  }

  public Boolean ShouldSerializeWidth()
  {
    // Widths are compared as Int32 against a default of 1. For example, width 2 gives 2 != 1 and
    // is serialized, while width 1 is not.
    if (this.attributes instanceof GlobalAttributes)
      return Int32.notEqual(Int32.valueOf(this.getBorderWidth()), new Int32(1));
    return Object.notEqual(getProperty(AttributeCode.Border_Width.mUnderlyingValue.copy(), new Boolean(false)), (Object)(null));
  }

  public Boolean ShouldSerializeStyle()
  {
    if (this.attributes instanceof GlobalAttributes)
      return DashStyle.Underlying.notEqual(this.getBorderStyle(), DashStyle.Solid.mUnderlyingValue);
    return Object.notEqual(getProperty(AttributeCode.Border_Style.mUnderlyingValue.copy(), new Boolean(false)), (Object)(null));
  }

  public void resetAppearance()
  {
    // Only color and effect are reset. Width, style, visibility and the segment flags keep their
    // values, and no repaint is requested.
    if (this.attributes instanceof GlobalAttributes)
    {
      // These writes restore the same defaults that ShouldSerializeColor and ShouldSerializeEffect
      // test against, so afterwards both return false for global attributes.
      this.attributes.getPointData().border.color.setValue(Color.Empty);
      this.attributes.getPointData().borderEffect.set(BorderEffect.Dark.mUnderlyingValue);
    }
    else
    {
      // Removing the attributes makes getProperty with false return null, so the matching
      // ShouldSerialize checks report false.
      resetProperty(AttributeCode.Border_Color.mUnderlyingValue.copy());
      resetProperty(AttributeCode.Border_Effect.mUnderlyingValue.copy());
    }
  }

  @Override
  public Object a(Object copy)
  {
    super.a((MarkerBorder)(copy));
    // Only the reference is copied, so the copy and the source share one PointAttributes and later
    // setters on either affect both.
    this.attributes = ((MarkerBorder)(copy)).attributes;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private PointAttributes attributes = (PointAttributes)(null);

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
  {
    // A leading zero byte precedes the attributes, and readObject must consume that byte before
    // reading the object.
    out.write(0);
    out.writeObject(attributes);
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
  {
    in.readByte();  // skip the leading byte written by writeObject
    attributes = (PointAttributes)(in.readObject());
  }

  private static final long serialVersionUID = -725112270L;
}
