/*
 * Event data that holds an index and a cancel flag. The flag is a mutable holder: a handler
 * changes it in place, and the change is visible to anyone who fetched the same holder.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CancelableIndexEventArgs extends EventArgs
{
  private Int32 index = new Int32(0);
  public com.belnevo.sfxnet.System.Boolean cancelRequested = new com.belnevo.sfxnet.System.Boolean(false);

  public CancelableIndexEventArgs(Int32 paramInt32)
  {
    // Stores the value through set() into the holder created by the field initializer, rather than
    // keeping the caller's object.
    this.index.set(paramInt32);
    this.cancelRequested = new com.belnevo.sfxnet.System.Boolean(false);
  }

  public com.belnevo.sfxnet.System.Boolean getCancelRequested()
  {
    return this.cancelRequested;
  }

  public void setCancelRequested(com.belnevo.sfxnet.System.Boolean paramBoolean)
  {
    // Writes into the existing holder, so a reference obtained earlier from getCancelRequested
    // sees the new value.
    this.cancelRequested.set(paramBoolean);
  }

  public Int32 getIndex()
  {
    return this.index;
  }

  @Override
  public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.assign((CancelableIndexEventArgs)paramObject);
    this.index.set(((CancelableIndexEventArgs)paramObject).index);
    this.cancelRequested.set(((CancelableIndexEventArgs)paramObject).cancelRequested);
    return this;
  }

  @Override
  public void reset()
  {
    super.reset();
    resetFields();
  }

  public void resetFields()
  {
    // Replaces both holders with new objects instead of setting them, so references handed out
    // earlier by the getters no longer follow this instance.
    this.index = new Int32();
    this.cancelRequested = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms_Annotation();
  }
}
