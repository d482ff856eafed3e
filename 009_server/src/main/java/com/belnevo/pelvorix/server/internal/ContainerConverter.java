/*
 * Type converter that can describe a value as an InstanceDescriptor built from the value's own
 * parameterless constructor. Any other destination type is passed to the TypeConverter base.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

public class ContainerConverter extends TypeConverter
{
  @Override
  public com.belnevo.sfxnet.System.Boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
  {
    // InstanceDescriptor is the only destination this class adds; every other type uses the base
    // answer.
    if (Type.areEqual(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue) {
      return new com.belnevo.sfxnet.System.Boolean(true);
    }
    return super.canConvertTo(context, destinationType);
  }

  @Override
  public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
  {
    if (Type.areEqual(destinationType, Type.fromClass(InstanceDescriptor.class)).mValue) {
      // Describe the value through its parameterless constructor.
      ConstructorInfo constructor = value.GetType().getConstructor(Type.emptyTypes);
      // The argument collection is null to match the empty parameter list that was looked up
      // above.
      return new InstanceDescriptor(constructor, (ICollection) null, new com.belnevo.sfxnet.System.Boolean(false));
    }
    return super.convertTo(context, culture, value, destinationType);
  }

  /**
   * Each call creates a new PelvoRix_WebForms object.
   */
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
