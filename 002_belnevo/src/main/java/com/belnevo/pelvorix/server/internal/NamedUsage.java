/*
 * Holds a name, an integer usage value and an optional display name, with plain accessors and a
 * shallow copy of all three fields.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NamedUsage extends com.belnevo.sfxnet.System.Object
{
  private String name = null;
  private int usage = 0;
  private String displayName = null;

  public String getDisplayName()
  {
    // A null display name falls back to the name, so setting it back to null restores that
    // default.
    return displayName == null ? getName() : displayName;
  }

  public void setDisplayName(String value)
  {
    displayName = value;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String value)
  {
    name = value;
  }

  public int getUsage()
  {
    return usage;
  }

  public void setUsage(int value)
  {
    usage = value;
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
  {
    // The casts throw ClassCastException when source is not a NamedUsage.
    super._shallowCopyFrom((NamedUsage)source);
    name = ((NamedUsage)source).name;
    usage = ((NamedUsage)source).usage;
    displayName = ((NamedUsage)source).displayName;
    return this;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }

  public NamedUsage()
  {
  }

  public NamedUsage(String name, int usage)
  {
    // Goes through the public setters, so a subclass that overrides them sees these values.
    setName(name);
    setUsage(usage);
  }
}
