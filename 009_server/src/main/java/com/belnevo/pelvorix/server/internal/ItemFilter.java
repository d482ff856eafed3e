/*
 * Declares a filter with two match tests on a KeyEventArgs item and a toggle that takes and
 * returns a Boolean.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.KeyEventArgs;

public interface ItemFilter
{
 Boolean  matchesPrimary(KeyEventArgs item);
 Boolean  matchesSecondary(KeyEventArgs item);
 Boolean  applyToggle(Boolean enable);

 public static class  AsObject
 {
  static public Assembly GetAssembly()  {return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms(); }
 }
}
