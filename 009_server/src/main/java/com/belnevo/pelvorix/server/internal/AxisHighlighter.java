/*
 * Decides how each axis value is highlighted relative to one fixed Axis. findState marks a value
 * on that same axis Highlighted, a value on another axis with the same getEnabled2 result Dimmed,
 * and anything else Normal. findHighlightable writes the stored axis into the AxisValue it is
 * given. Equality compares the wrapped axes, while the hash code still comes from the base class.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.IntPtr;

public class AxisHighlighter extends Object implements HighlightSource {
  private Axis axis = (Axis)null;
  public AxisHighlighter(Axis axis) {
    this.axis = axis;
  }
  @Override
  public Boolean equalsBoxed(Object value) {
    // A value of any other type becomes null, so the check below returns false instead of the cast
    // throwing.
    AxisHighlighter obj = (AxisHighlighter)(value instanceof AxisHighlighter ? value : null);
    if (Object.equal(obj, (AxisHighlighter)null).mValue)
      return new Boolean(false);
    return Axis.equal(axis, obj.axis);
  }
  @Override
  public Int32 getHashCodeValue() {
    return super.getHashCodeValue();
  }
  public HighlightState.Underlying findState(HighlightType.Underlying type, Object value) {
    // Only the Axis highlight type is examined, and value is then assumed to be an AxisValue;
    // every other type yields Normal.
    if (HighlightType.Underlying.equal(type, HighlightType.Axis.mUnderlyingValue).mValue) {
      AxisValue av = (AxisValue)value;
      if (Axis.equal(av.getAxis(), axis).mValue)
        return HighlightState.Highlighted.mUnderlyingValue;
      // This line is reached only when the axes differ, so an axis sharing the getEnabled2 value
      // with this one is Dimmed rather than Highlighted.
      if (Boolean.equal(av.getAxis().getEnabled2(), axis.getEnabled2()).mValue)
        return HighlightState.Dimmed.mUnderlyingValue;
    }
    return HighlightState.Normal.mUnderlyingValue;
  }
  public Highlightable.Underlying findHighlightable(HighlightType.Underlying type, Object value) {
    if (HighlightType.Underlying.equal(type, HighlightType.Axis.mUnderlyingValue).mValue) {
      AxisValue av = (AxisValue)value;
      // This changes the caller's AxisValue so that it points at this highlighter's axis.
      av.setAxis(axis);
      return Highlightable.Yes.mUnderlyingValue;
    }
    return Highlightable.No.mUnderlyingValue;
  }
  public Boolean collect(Boolean semanticZoom, IntPtr mode) {
    // Always false, whatever the arguments.
    return new Boolean(false);
  }
  public LayerContainer getHighlightInfo() {
    // Each call builds a new LayerContainer around the same axis.
    return new LayerContainer(axis);
  }
  @Override
  public Object copyFrom(Object value) {
    super.copyFrom((AxisHighlighter)value);
    axis = ((AxisHighlighter)value).axis;
    return this;
  }
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }
}
