package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.AxisElementStyle;
import com.belnevo.pelvorix.desktop.internal.BorderOwner;
import com.belnevo.pelvorix.desktop.internal.DataStyleSettings;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;

public abstract interface IGalleryTypeEx
  extends IGalleryType
{
  /**
   * Unlike the inherited filter(GalleryArgs), this overload takes the extended arguments and
   * returns a Boolean.
   */
  public abstract com.belnevo.sfxnet.System.Boolean filter(GalleryExArgs args);
  
  public abstract com.belnevo.sfxnet.System.Boolean contains(Int32 first, Int32 second);
  
  public abstract void setState(Int32 index, com.belnevo.sfxnet.System.Boolean state, Int32 flags, AxisElementStyle style);
  /** The notice around a series' gallery change (false before, true after), as the server core gives it; a gallery that keeps nothing per series ignores it. */
  default void notifyChange(Int32 gallery, com.belnevo.sfxnet.System.Boolean after, Int32 series, com.belnevo.pelvorix.desktop.internal.IChartDataHost chart) { }
  /** The notice that the chart's data changed (the gallery index is passed), as the server core gives it; a gallery that keeps nothing built from the data ignores it. */
  default void onDataChanged(Int32 gallery) { }
  
  public abstract com.belnevo.sfxnet.System.Boolean isEnabled(Int32 index);
  
  public abstract void process(DataStyleSettings settings);
  
  public static class GalleryExArgs
  {
    public Int32 code = new Int32(0);
    public BorderOwner target = (BorderOwner)null;
    public Bounds options = new Bounds();
    public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
    
    /**
     * code and enabled keep the fields' own instances and are filled through setFrom and setValue.
     * target and options hold the caller's objects, and options replaces the Bounds made at
     * declaration.
     */
    public GalleryExArgs(Int32 code, BorderOwner target, Bounds options, com.belnevo.sfxnet.System.Boolean enabled)
    {
      this.code.setFrom(code);
      this.target = target;
      this.options = options;
      this.enabled.setValue(enabled);
    }
  }
  
  public static class AsObject
  {
    /**
     * Builds a new PelvoRix_WinForms on every call.
     */
    public static Assembly GetAssembly()
    {
      return new PelvoRix_WinForms();
    }
  }
}
