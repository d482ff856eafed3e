/*
 * Gallery container keyed "BUBBLE", which its base constructor gives the gallery form;
 * containerTypeFor picks it for gallery type 15.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryBubbleContainer
  extends GalleryContainer
{
  @Override
  protected String getKey()
  {
    return "BUBBLE";
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
