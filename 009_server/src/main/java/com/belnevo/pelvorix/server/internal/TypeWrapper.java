/*
 * Exposes a reflected field as a read-only descriptor whose name and wrapped type come from that
 * field, and whose rejectValue always throws NotSupportedException.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FieldInfo;
import com.belnevo.sfxnet.internal.NotSupportedException;

public final class TypeWrapper
  extends ReadOnlyDescriptor
{
  private FieldInfo source = (FieldInfo)null;
  
  public TypeWrapper(FieldInfo source)
  {
    // source must not be null, because its name is read before the field is stored.
    super(source.getName());
    this.source = source;
  }
  
  @Override
  public Type getWrappedType()
  {
    return source.getMemberType();
  }
  
  @Override
  public Object rejectValue(Object value)
  {
    throw new NotSupportedException();
  }
  
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((TypeWrapper)source);
    // The FieldInfo reference is shared with the source descriptor, not copied.
    this.source = ((TypeWrapper)source).source;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms();
  }
}
