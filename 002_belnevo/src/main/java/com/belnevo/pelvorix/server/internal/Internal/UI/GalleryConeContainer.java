/*
 * Gallery container keyed "CONES" for the gallery form; containerTypeFor picks it for gallery
 * types 2 and 20 with bar shape 2.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryConeContainer
  extends GalleryContainer
{
  @Override
  protected String getKey()
  {
    return "CONES";
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
