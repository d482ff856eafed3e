package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.pelvorix.server.internal.LabelInfo;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

///<summary>
/// Specifies the extended gallery interface.
///</summary>
public interface IGalleryTypeEx extends IExtension, IGallery , IGalleryType
{
	// A version-7 gallery (the statistical ones) supports no version-8 items, draws through its gallery messages and keeps these defaults.
	  ///<summary>
	  /// Returns whether an item is supported.
	  ///</summary>
	  ///<param name="itemIndex">The item index.</param> 
	  ///<returns>TRUE if the item is supported; otherwise, FALSE.</returns>
	  default boolean isItemSupported (  /* in */int itemIndex) { return false; } 

	  ///<summary>
	  /// Returns whether an item has been selected.
	  ///</summary>
	   ///<returns>TRUE if the item has been selected; otherwise, FALSE.</returns>
	  default boolean isItemSelected () { return false; } 

  ///<summary>
  /// Initializes the dual data handling.
  ///</summary> 
  default void initializeDual(  /* in */ boolean realTime, /* in */ int graphMode, /* in */ IDualData dualX) { }
      

    ///<summary>
	  /// Draws the gallery.
	  ///</summary>                      
  default boolean	drawGallery(/* in */ IGraphicsEx graphics, /* in */ Rectangle rectInitial, /* in */ boolean drawShadows) { return false; }
 
  /**
   * The options arrive as a LabelInfo, here named locale.
   */
  default void	applyOptions(/* in */ LabelInfo locale) { }

  /** The version-7 core's notice around a series' gallery change (false before, true after); a gallery that keeps nothing per series ignores it. */
  default void notifyGalleryChange(int gallery, boolean after, int series, Object chart) { }
  /** The version-7 core's notice that the chart's data changed (the gallery index is passed); a gallery that keeps nothing built from the data ignores it. */
  default void applyGalleryIndex(int gallery) { }
  /** Whether the series at pos may leave the gallery; a gallery that keeps nothing per series lets it. */
  default boolean canChange(int gallery, int pos) { return true; }
   
  /** The version-7 layout pass: the gallery may change the plot bounds and asks for another pass by returning true; a gallery with no layout step of its own changes nothing. */
  default boolean layout(GalleryLayoutArgs args) { return false; }

  /** The version-7 layout pass's arguments: the gallery, the canvas, the plot bounds and whether the pass is high quality. */
  public static class GalleryLayoutArgs
  {
    public IGalleryType galleryType = null;
    public com.belnevo.pelvorix.server.internal.Canvas canvas = null;
    public Rectangle bounds = null;
    public boolean highQuality = false;

    public GalleryLayoutArgs(IGalleryType galleryType, com.belnevo.pelvorix.server.internal.Canvas canvas, Rectangle bounds, boolean highQuality)
    {
      this.galleryType = galleryType;
      this.canvas = canvas;
      this.bounds = bounds;
      this.highQuality = highQuality;
    }
  }

  // Interface hooks 
  
    public static class AsObject /* AsObject */
    {
      /**
       * This type also lists IExtension and IGallery beside IGalleryType, which already extends
       * both. Every call returns a new PelvoRix_WebForms_8.
       */
      public static Assembly GetAssembly()
      {
    	  return new PelvoRix_WebForms_8();
      }
    }; /*  AsObject */
}
