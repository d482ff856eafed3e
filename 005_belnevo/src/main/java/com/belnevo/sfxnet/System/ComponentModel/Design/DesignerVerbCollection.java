/*
 * Gives a CollectionBase-derived list a Java serialization format made of one version byte, which
 * is written and read back in the same order. Each call to GetAssembly reports the assembly as a
 * new Assemblies.System object.
 */
package com.belnevo.sfxnet.System.ComponentModel.Design;

import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DesignerVerbCollection extends CollectionBase implements IList, Enumerable, ICollection, Serializable
{
  /**
   * Fixed stream identifier. If it changes, streams serialized earlier fail to load with
   * InvalidClassException.
   */
  private static final long serialVersionUID = -6919296664058251095L;

  public static Assembly GetAssembly()
  {
    return new com.belnevo.sfxnet.Assemblies.System();
  }

  private void writeObject(ObjectOutputStream oos)
    throws IOException
  {
    // The byte 1 is the whole custom payload of this class, so readObject must read exactly one
    // byte to stay aligned.
    oos.writeByte(1);
  }

  private void readObject(ObjectInputStream aStream)
    throws IOException, ClassNotFoundException
  {
    // Reads the version byte written by writeObject; its value is not checked.
    int ver = 0;
    ver = aStream.readByte();
  }
}
