/*
 * Highlights one axis section of a chart. The constructor copies the section's From and To into
 * minValue and maxValue, and passes a fixed threshold and condition to the base filter.
 * getStateForValue then rates each data value against that range and the inherited inverted flag.
 * findState rates section, section-text and axis targets itself and leaves every other target type
 * to the base class. Equality and hash code both follow the section, so two highlights built on
 * equal sections compare equal and hash alike.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisSectionHighlight  extends HighlightFilter
{
 private Double  minValue = new Double(0.0);
 private Double  maxValue = new Double(0.0);
 private AxisSection section = (AxisSection)null;
 @Override
 public  Int32 netHashCode() {return this.section.netHashCode();}

 @Override
 public  Boolean  equalsBoxed(Object obj)
 {
  AxisSectionHighlight other = obj instanceof AxisSectionHighlight ? (AxisSectionHighlight)obj : (AxisSectionHighlight)null;
  // A null or foreign obj gives a null other, and the && stops before other.section is read, so
  // the result is false.
  return new Boolean(notEqual(other, (AxisSectionHighlight)null).mValue && AxisSection.equal(other.section, this.section).mValue) ;
 }
 public AxisSectionHighlight(Chart dataSource, Axis axis, AxisSection section)
 {
  super(dataSource, axis, new Double(0.0), HighlightCondition.GreaterThan.mUnderlyingValue, new Boolean(false));
  // minValue and maxValue are written with set, not replaced, so the objects from the field
  // initializers or reinitializeFields must already exist.
  this.minValue.set(section.getFrom());
  this.maxValue.set(section.getTo());
  this.section = section;
 }
 @Override
 protected HighlightState.Underlying getStateForValue(Double value)
 {
  // A value below minValue fails the first test, and the && then yields false whatever Double.x
  // says: with From 10, a value of 4 gives Dimmed, or Highlighted when inverted is set.
  Boolean test = (Boolean)new Boolean(Double.greaterOrEqual(value, this.minValue).mValue && Double.x(value, this.maxValue).mValue).copyBoolean();
  if (this.inverted.mValue)
  {
   test.setBool(Boolean.negate(test));
  }
  return test.mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
 }

 @Override
 public HighlightState.Underlying findState(HighlightType.Underlying type, Object arg)
 {
  if (HighlightType.Underlying.areEqual(type, HighlightType.AxisSection.mUnderlyingValue).mValue || HighlightType.Underlying.areEqual(type, HighlightType.AxisSectionText.mUnderlyingValue).mValue)
  {
   // For these two types arg is cast to AxisSectionTarget, and the target is Highlighted only when
   // its section equals this filter's section.
   return AxisSection.equal(((AxisSectionTarget)arg).getSection(), this.section).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
  }
  if (HighlightType.Underlying.areEqual(type, HighlightType.Axis.mUnderlyingValue).mValue)
  {
   // Axis targets are always Dimmed under this filter, whatever the inherited settings are.
   return HighlightState.Dimmed.mUnderlyingValue;
  }
  return super.findState((HighlightType.Underlying)type.copy(), arg);
 }

 @Override
 public Object  copyFrom(Object source)
 {
  super.copyFrom((AxisSectionHighlight)source);
  // The range bounds are copied by value, while the section reference is shared with the source.
  this.minValue.set(((AxisSectionHighlight)source).minValue);
  this.maxValue.set(((AxisSectionHighlight)source).maxValue);
  this.section  = (AxisSection) ((AxisSectionHighlight)source).section;
  return this;
 }
 @Override
 public void reinitializeFields()
 {
  super.reinitializeFields();
  minValue = new Double();
  maxValue = new Double();
 }
 public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
