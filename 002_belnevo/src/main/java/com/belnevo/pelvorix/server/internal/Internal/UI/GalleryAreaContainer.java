/*
 * Gallery container keyed "AREA", which its base constructor gives the gallery form;
 * containerTypeFor picks it for gallery types 3 and 19.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryAreaContainer
  extends GalleryContainer
{
  @Override
  protected String getKey()
  {
    return "AREA";
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
