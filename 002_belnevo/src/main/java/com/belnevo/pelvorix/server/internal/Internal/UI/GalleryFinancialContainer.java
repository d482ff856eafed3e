/*
 * Gallery container keyed "FINANCIAL", which its base constructor gives the gallery form;
 * containerTypeFor picks it for gallery types 9, 16 and 17.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryFinancialContainer
  extends GalleryContainer
{
  @Override
  protected String getKey()
  {
    return "FINANCIAL";
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
