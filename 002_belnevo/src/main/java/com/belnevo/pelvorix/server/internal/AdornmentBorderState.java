package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ResourceLock;

/**
 * One entry of ImageBorder's shared type table: the base type whose resources a border type uses,
 * the skin once read (shared by every border of that type) and the lock held while it paints.
 */
public final class AdornmentBorderState extends com.belnevo.sfxnet.System.Object
{
  public int borderType = 0;
  public AdornmentStyle borderSettings = null;
  public ResourceLock lock = null;

  /** Keeps the skin by reference; from then on its painting is held under the entry's lock. */
  public void setBorderSettings(AdornmentStyle value)
  {
    this.borderSettings = value;
    this.lock = new ResourceLock();
  }

  /** A copy sharing the skin and the lock. */
  public AdornmentBorderState copy()
  {
    AdornmentBorderState state = new AdornmentBorderState();
    state.borderType = this.borderType;
    state.borderSettings = this.borderSettings;
    state.lock = this.lock;
    return state;
  }

  /** Every slot gets its own entry. */
  public static AdornmentBorderState[] createArray(int count)
  {
    AdornmentBorderState[] states = new AdornmentBorderState[count];
    for (int i = 0; i < count; i++) {
      states[i] = new AdornmentBorderState();
    }
    return states;
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WebForms_Adornments_8();
  }
}
