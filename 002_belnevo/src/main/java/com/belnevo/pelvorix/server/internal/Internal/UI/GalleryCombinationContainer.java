/*
 * Gallery container keyed "COMBINATION", which its base constructor gives the gallery form;
 * containerTypeFor picks it for gallery type 7.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryCombinationContainer
  extends GalleryContainer
{
  @Override
  protected String getKey()
  {
    return "COMBINATION";
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
