package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryExtensionContainer
  extends GalleryContainer
{
  /**
   * Empty gallery name. containerTypeFor never selects this class.
   */
  @Override
  protected String getKey()
  {
    return "";
  }
  
  public static Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
  }
}
