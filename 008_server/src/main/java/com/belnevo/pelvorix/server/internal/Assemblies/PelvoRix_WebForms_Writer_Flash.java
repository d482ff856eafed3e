/*
 * Sets the Flash writer's display name and its own file version, 7.0.4254.27922, which differs
 * from every other writer entry shown.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_Writer_Flash
  extends Assembly
{
  public PelvoRix_WebForms_Writer_Flash()
  {
    this.fullName = "PelvoRix.WebForms.Writer.Flash, Version=7.0.4269.28054, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
    this.fileVersion = "7.0.4254.27922";
  }
}
