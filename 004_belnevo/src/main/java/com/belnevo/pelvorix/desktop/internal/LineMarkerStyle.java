/*
 * Views a PointAttributes store as the line drawn between markers: its width, dash style, and
 * start and end caps. Each getter reads its attribute code with the flag true and casts the
 * result; each setter writes the value and then invalidates the whole store for repaint. The store
 * can be swapped through setAttributes, which rejects null, or through setValue, which does not,
 * and isActive reports whether a store is present. The shouldSerialize methods decide, property by
 * property, whether a value is worth persisting.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.NullArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LineMarkerStyle extends Object implements ValueHolder, Serializable {
  /**
   * Every getter and setter dereferences this, so it must be non-null before they are called;
   * getState returns this same reference.
   */
  private PointAttributes attributes = (PointAttributes)null;
  private static final long serialVersionUID = -30064130;

  public LineMarkerStyle(PointAttributes attributes) {
    this.attributes = attributes;
  }

  public Int16 getLineWidth() {
    return (Int16)this.getAttribute(AttributeCode.Line_Width.mUnderlyingValue.copyValue(), new Boolean(true));
  }

  public void setLineWidth(Int16 lineWidth) {
    this.setAttribute(AttributeCode.Line_Width.mUnderlyingValue.copyValue(), lineWidth.copyValue());
    // The invalidation comes after the write, so the repaint reads the new value; each setter
    // follows this order.
    this.invalidate(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public DashStyle.Underlying getLineStyle() {
    return (DashStyle.Underlying)this.getAttribute(AttributeCode.Line_Style.mUnderlyingValue.copyValue(), new Boolean(true));
  }

  public void setLineStyle(DashStyle.Underlying lineStyle) {
    this.setAttribute(AttributeCode.Line_Style.mUnderlyingValue.copyValue(), lineStyle.copyValue());
    this.invalidate(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public LineCap.Underlying getStartCap() {
    return (LineCap.Underlying)this.getAttribute(AttributeCode.Line_StartCap.mUnderlyingValue.copyValue(), new Boolean(true));
  }

  public void setStartCap(LineCap.Underlying startCap) {
    this.setAttribute(AttributeCode.Line_StartCap.mUnderlyingValue.copyValue(), startCap.copyValue());
    this.invalidate(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public LineCap.Underlying getEndCap() {
    return (LineCap.Underlying)this.getAttribute(AttributeCode.Line_EndCap.mUnderlyingValue.copyValue(), new Boolean(true));
  }

  public void setEndCap(LineCap.Underlying endCap) {
    this.setAttribute(AttributeCode.Line_EndCap.mUnderlyingValue.copyValue(), endCap.copyValue());
    this.invalidate(RepaintFlags.InvalidateAll.mUnderlyingValue.copy());
  }

  public void setAttributes(PointAttributes attributes) {
    if(PointAttributes.areEqual(attributes, (PointAttributes)null).mValue) {
      throw new NullArgumentException();
    }
    else {
      this.attributes = attributes;
    }
  }

  public Boolean isActive() {
    return PointAttributes.notSame(this.attributes, (PointAttributes)null);
  }

  public Object getState() {
    return this.attributes;
  }

  /**
   * Unlike setAttributes, this does no null check, and a null state makes isActive false.
   */
  public void setValue(Object state) {
    this.attributes = (PointAttributes)state;
  }

  private Object getAttribute(AttributeCode.Underlying key, Boolean section) {
    return this.attributes.getAttribute(key.copyValue(), section.copyValue());
  }

  private void setAttribute(AttributeCode.Underlying key, Object value) {
    this.attributes.setAttribute(key.copyValue(), value);
  }

  private void invalidate(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying flags) {
    this.attributes.invalidate(flags.copy());
  }

  public String toDisplayString() {
    return new String("Line (Between Markers)");
  }

  // Global attributes serialize when they differ from the default; others when set locally
  public Boolean shouldSerializeLineWidth() {
    // For GlobalAttributes the resolved width is widened to Int32 and compared with 2, so a width
    // of 2 is not serialized and a width of 3 is. For other stores, the read with the flag false
    // is non-null only when the width is set at that level.
    return this.attributes instanceof GlobalAttributes?Int32.notEqual(Int32.fromInt16(this.getLineWidth()), new Int32(2)):Object.notSame(this.getAttribute(AttributeCode.Line_Width.mUnderlyingValue.copyValue(), new Boolean(false)), (Object)null);
  }

  public Boolean ShouldSerializeStyle() {
    // Same rule for the dash style, with Solid as the global default.
    return this.attributes instanceof GlobalAttributes?DashStyle.Underlying.notEqual(this.getLineStyle(), DashStyle.Solid.mUnderlyingValue):Object.notSame(this.getAttribute(AttributeCode.Line_Style.mUnderlyingValue.copyValue(), new Boolean(false)), (Object)null);
  }

  @Override
  public Object copyFrom(Object item) {
    super.copyFrom((LineMarkerStyle)item);
    // Shares the other instance's store rather than copying it.
    this.attributes = ((LineMarkerStyle)item).attributes;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  /**
   * Writes format byte 0 and then the store; readObject reads them in that order and ignores the
   * byte.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.write(0);
    s.writeObject(this.attributes);
  }

  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    int version = 0;
    version = s.readByte();
    this.attributes = (PointAttributes)s.readObject();
  }

}
