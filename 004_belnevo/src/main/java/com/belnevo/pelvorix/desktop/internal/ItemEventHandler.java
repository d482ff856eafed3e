/*
 * Contract for an item that reports its enabled, selected and hovered states from mouse event data
 * and reacts to mouse down, up, move and cancel. The four handlers take no arguments, so an
 * implementer keeps whatever state they need.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ItemEventHandler
{
	public com.belnevo.sfxnet.System.Boolean isEnabled(com.belnevo.sfxnet.internal.MouseEventArgs item);

	public com.belnevo.sfxnet.System.Boolean isSelected(com.belnevo.sfxnet.internal.MouseEventArgs item);

	public com.belnevo.sfxnet.System.Boolean isHovered(com.belnevo.sfxnet.internal.MouseEventArgs item);

	public void onMouseDown();

	public void onMouseUp();

	public void onMouseMove();

	public void onCancel();

  /**
   * GetAssembly returns a new PelvoRix_WinForms instance on every call.
   */
  public class AsObject
  {
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
  }
}
