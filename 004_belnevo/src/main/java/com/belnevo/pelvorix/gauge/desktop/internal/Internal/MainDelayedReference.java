package com.belnevo.pelvorix.gauge.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Adds no fields of its own; a target is identified only by the base type, property name and
 * index.
 */
public class MainDelayedReference extends DelayedReference implements Serializable
{
  /**
   * Initializes a new instance of the MainDelayedReference class.
   * 
   * @param underlying
   *          the underlying type of the target object.
   * @param propertyName
   *          the property name.
   * @param index
   *          the index passed on to the base reference.
   */
  public MainDelayedReference( DelayedReferenceType.Underlying underlying, com.belnevo.sfxnet.System.String propertyName, com.belnevo.sfxnet.System.Int32 index )
  {
    super( underlying, propertyName, index );
  }
  
  /**
   * Initializes a new instance of the MainDelayedReference class.
   */
  public MainDelayedReference()
  {
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Gauge();
  }
  
  private static final long serialVersionUID = 2098732447L;
  
  private void writeObject( ObjectOutputStream oos ) throws IOException
  {
    // A one-byte marker that readObject consumes; change both methods together.
    oos.write( 1 );
  }
  
  private void readObject( ObjectInputStream ois ) throws IOException, ClassNotFoundException
  {
    byte ignore = ois.readByte();
  }
}
