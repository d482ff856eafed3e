/*
 * Declares what a chart gallery type supplies: an Int32 item and a GalleryProp value read by
 * index, an attribute write by index that takes a value and a ChartElement4 and returns an object,
 * plus filter and reset. Filter receives its inputs bundled in a GalleryArgs, and AsObject hands
 * back an assembly object.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.ChartElement4;
import com.belnevo.pelvorix.desktop.internal.ChartMarker;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface IGalleryType
  extends ChartMarker
{
  public abstract Int32 getItem(Int32 index);
  
  public abstract GalleryProp.Underlying getProp(Int32 index);
  
  public abstract com.belnevo.sfxnet.System.Object setAttribute(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartElement4 changeEvent);
  // Callers read the gallery's series count, properties and attributes under these names.
  default Int32 getSeriesCount(Int32 index) { return getItem(index); }
  default GalleryProp.Underlying getProperties(Int32 index) { return getProp(index); }
  default com.belnevo.sfxnet.System.Object getAttribute(Int32 index, GalleryAttribute.Underlying attribute, com.belnevo.sfxnet.System.Object value, ChartElement4 changeEvent) { return setAttribute(index, attribute, value, changeEvent); }
  
  public abstract void filter(GalleryArgs args);
  
  public abstract void reset();
  
  public static class GalleryArgs
  {
    public Int32 code = new Int32(0);
    public ChartElement4 owner = (ChartElement4)null;
    public Int32 row = new Int32(0);
    public Int32 column = new Int32(0);
    
    /**
     * code keeps the Int32 made at declaration and is filled through setFrom, while owner, row and
     * column hold the caller's own objects, so row and column replace the Int32 instances made at
     * declaration.
     */
    public GalleryArgs(Int32 code, ChartElement4 owner, Int32 row, Int32 column)
    {
      this.code.setFrom(code);
      this.owner = owner;
      this.row = row;
      this.column = column;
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
