/*
 * Gallery container keyed "BARS" for the gallery form; containerTypeFor picks it for gallery type
 * 2 with bar shape 0.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryBarContainer
  extends GalleryContainer
{
  @Override
  protected String getKey()
  {
    return "BARS";
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
