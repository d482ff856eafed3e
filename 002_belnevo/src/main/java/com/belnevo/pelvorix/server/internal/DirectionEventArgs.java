/*
 * Event data holding a source object and an integer direction, both fixed by the constructor, plus
 * a handled flag that handlers may set to mark the event as dealt with.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DirectionEventArgs
  extends EventArgs
{
  private com.belnevo.sfxnet.System.Object source = null;
  private int direction = 0;
  /**
   * Starts false and is the only field that can change after construction.
   */
  private boolean handled = false;
  
  public DirectionEventArgs(com.belnevo.sfxnet.System.Object source, int direction)
  {
    setSource(source);
    setDirection(direction);
  }
  
  public com.belnevo.sfxnet.System.Object getSource()
  {
    return this.source;
  }
  
  private void setSource(com.belnevo.sfxnet.System.Object newValue)
  {
    this.source = newValue;
  }
  
  public int getDirection()
  {
    return this.direction;
  }
  
  private void setDirection(int newValue)
  {
    this.direction = newValue;
  }
  
  public boolean isHandled()
  {
    return this.handled;
  }
  
  public void setHandled(boolean newValue)
  {
    this.handled = newValue;
  }
  
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rightObj)
  {
    // Copies the source reference, so the copy and the original share the same source object.
    super._shallowCopyFrom((DirectionEventArgs)rightObj);
    this.source = ((DirectionEventArgs)rightObj).source;
    this.direction = ((DirectionEventArgs)rightObj).direction;
    this.handled = ((DirectionEventArgs)rightObj).handled;
    return this;
  }
  
  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_8();
  }
}
