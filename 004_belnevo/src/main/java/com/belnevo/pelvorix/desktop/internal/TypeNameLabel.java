/*
 * An attribute that carries a name, given either directly or taken from a Type's name;
 * getDisplayName returns String.Empty in place of a null name.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.System.String;

public final class TypeNameLabel extends Attribute implements Serializable
{
	private com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String) null;
  private static final long serialVersionUID = -20685632L;

  public TypeNameLabel(Type type)
  {
    // A null Type gives a null name, which getDisplayName then reports as String.Empty.
    this(Type.equal(type, (Type) null).mValue ? (com.belnevo.sfxnet.System.String) null : type.getName());
  }

  public TypeNameLabel(com.belnevo.sfxnet.System.String name)
  {
    this.name = name;
  }

  public com.belnevo.sfxnet.System.String getDisplayName()
  {
    // Only null is replaced; any non-null name, including an empty one, is returned as it is.
    return com.belnevo.sfxnet.System.String.equal(this.name, (com.belnevo.sfxnet.System.String) null).mValue ? String.Empty : this.name;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.write(0);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.readByte();
  }
}
