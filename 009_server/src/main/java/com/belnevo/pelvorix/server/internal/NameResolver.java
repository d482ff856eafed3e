/*
 * Declares one callback that turns a NameRequest, made of a target type, a display name and a
 * license flag value, into a name String; AsObject supplies the PelvoRix_WebForms assembly for the
 * interface.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

public abstract interface NameResolver
{
  public abstract String resolveName(NameRequest request);
  
  public static class NameRequest
  {
    public Type targetType = (Type)null;
    public String displayName = (String)null;
    public LicFlag.Underlying licenseFlag = new LicFlag.Underlying();
    
    public NameRequest(Type targetType, String displayName, LicFlag.Underlying licenseFlag)
    {
      this.targetType = targetType;
      this.displayName = displayName;
      // The caller's flag object is stored as is, replacing the default instance built by the
      // field initializer.
      this.licenseFlag = licenseFlag;
    }
  }
  
  public static class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WebForms();
    }
  }
}
