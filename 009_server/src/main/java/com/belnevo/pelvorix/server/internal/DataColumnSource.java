/*
 * Declares a cursor over data items: moveNext advances, getCurrent yields the current item,
 * GetItemProperties describes its fields, getFlags reports what the provider supplies, and
 * listeners can be added and removed. DataColumnEnumerator implements it over a DataReader.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DataColumnSource  extends AssemblyProvider2
{
  Object getCurrent();
  Int32 getPosition();
  void setPosition(Int32 value);
  Int32 getCount();
  DataProviderFlags.Underlying getFlags();
  PropertyDescriptorCollection GetItemProperties();
  Boolean moveNext();
  void addDataChanged(ReflectiveInvoker3 listener);
  void removeDataChanged(ReflectiveInvoker3 listener);

  public static class  AsObject
  {
   static public Assembly GetAssembly()  {return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms(); }
  }
}
