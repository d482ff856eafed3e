/*
 * A description attribute whose text, when the class is built with a name, is looked up in a
 * resource table. When the table has no entry, the name itself is kept as the text. The table
 * lives in a static field shared by every instance and is created on the first lookup.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ResourceNameResolver extends com.belnevo.sfxnet.internal.DescriptionAttribute
  implements Serializable
{
  /**
   * Because it is static, setResolver on any instance replaces the table for all of them, and Java
   * serialization never writes it.
   */
  private static com.belnevo.sfxnet.internal.ResourceLookup resolverInstance = (com.belnevo.sfxnet.internal.ResourceLookup) null;
  private static final long serialVersionUID = -587083661L;

  public ResourceNameResolver()
  {
  }

  public ResourceNameResolver(com.belnevo.sfxnet.System.String paramString)
  {
    // Resolves the name before storing it, converting the result to a Java string for the base
    // description.
    setDescription(com.belnevo.sfxnet.System.String.toJava(resolveName(paramString)));
  }

  public com.belnevo.sfxnet.internal.ResourceLookup getResolver()
  {
    return resolverInstance;
  }

  public void setResolver(com.belnevo.sfxnet.internal.ResourceLookup paramResourceLookup)
  {
    resolverInstance = paramResourceLookup;
  }

  private void initializeResolver()
  {
  }

  // falls back to the given name when the resolver has no entry for it
  private com.belnevo.sfxnet.System.String resolveName(com.belnevo.sfxnet.System.String paramString) {
    // The first lookup creates an empty table and runs initializeResolver. Any
    // ResourceLoadException it throws is swallowed, so the lookup still proceeds.
    if (com.belnevo.sfxnet.internal.ResourceLookup.isEqual(getResolver(), null).mValue) {
      setResolver(new com.belnevo.sfxnet.internal.ResourceLookup());
      try {
        initializeResolver();
      }
      catch (com.belnevo.sfxnet.internal.ResourceLoadException localException)
        {
        }
    }
    com.belnevo.sfxnet.System.String str = getResolver().getString(paramString);
    return com.belnevo.sfxnet.System.String.isNotEqual(str, null).mValue ? str : paramString;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Adornments();
  }

  /**
   * Only a single 0 byte goes into the stream, and readObject reads one byte back and nothing
   * else.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    int i = 0;
    paramObjectOutputStream.write(i);
  }

  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    int i = 0;
    paramObjectInputStream.readByte();
  }
}
