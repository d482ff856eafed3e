/*
 * Contract for painters that draw an item, given a border owner and bounds; AsObject only reports
 * the assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

public abstract interface ItemPainter
{
  public abstract void paint(BorderOwner drawingContext, com.belnevo.sfxnet.internal.Bounds renderContext);

  public static class AsObject
  {
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
      return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
    }
  }
}
