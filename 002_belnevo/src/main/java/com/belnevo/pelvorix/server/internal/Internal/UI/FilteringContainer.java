/*
 * Subclasses MenuContainer_1 with FilteringForm as its type argument and adds only a GetAssembly
 * accessor that returns a new PelvoRix_WebForms_8.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class FilteringContainer extends MenuContainer_1<FilteringForm>
{
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
