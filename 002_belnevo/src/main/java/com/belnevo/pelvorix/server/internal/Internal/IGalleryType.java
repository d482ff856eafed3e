package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartModelBase;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

///<summary>
/// Specifies the basic common gallery interface.
///</summary>
public interface IGalleryType extends IExtension, IGallery
{
    /**
     * Item ids are long while item counts are int. The galleries answer them here; the core asks
     * through getCapabilities and getDimension, which hand on to these. By default: no id, one item.
     */
    default long	       getItemId(int itemIndex) { return 0L; }
    default int	getItemCount (int itemIndex) { return 1; }

    /**
     * The array arguments are references. Implementations can fill the inner arrays in place, but
     * cannot replace the caller's outer arrays. A gallery that builds no items (a version-7 gallery) is
     * sent the version-7 messages by the core's driver instead (Chart.processPoints).
     */
    default void		     buildLogicalItems(/* in */ PaintContext renderer, /* in */ ElementAttributes defaultValues[], LogicalItem[][] logicalItems) { renderer.chart.processPoints(this, renderer, defaultValues); }
    
    
     default com.belnevo.sfxnet.System.Object  createGalleryValue( /* in */ int  itemIndex, /* in */ int valueIndex, /* in */ com.belnevo.sfxnet.System.Object basis,
                                         /* in */ PaintContext renderer) { return null; }

    // Version-7 members, used by the version-7 galleries and the statistical galleries that wrap a
    // base gallery. A gallery that does not handle them keeps these defaults.

    /**
     * The one version-7 gallery message: the code (2 range/draw, 4 paint), the context, and two
     * in/out values that the caller copies back after the call.
     */
    public static class ProcessPointArgs
    {
      public Int32 code;
      public ChartModelBase context;
      public Int32 firstResult;
      public Int32 secondResult;

      public ProcessPointArgs(Int32 code, ChartModelBase context, Int32 firstResult, Int32 secondResult)
      {
        this.code = code;
        this.context = context;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
      }
    }

    /** Releases what the gallery holds; by default it holds nothing. */
    default void release() { }

    /** The core's name for the gallery's item count. */
    default int getDimension(int surfaceIndex) { return getItemCount(surfaceIndex); }

    /** The core's name for the gallery's item id (its capability bits). */
    default long getCapabilities(int surfaceIndex) { return getItemId(surfaceIndex); }

    /** The browser gallery form's name for the same bits (0x1000: the gallery uses axes). */
    default long getStyleFlags(int surfaceIndex) { return getItemId(surfaceIndex); }

    /** The core's index of a gallery among those this type draws; by default the gallery number itself. */
    default int getIndex(int gallery) { return gallery; }

    /** Answers a configuration code; a code the gallery does not answer yields null. */
    default com.belnevo.sfxnet.System.Object configure(int surfaceIndex, int code, com.belnevo.sfxnet.System.Object data, ChartModelBase model) { return null; }

    /** Handles one message; by default the in/out values are left as they came. */
    default void processPoint(ProcessPointArgs args) { }

    /** By default the gallery is named after its class. */
    default com.belnevo.sfxnet.System.String getName() { return new com.belnevo.sfxnet.System.String(getClass().getSimpleName()); }

    /** By default the description is the name. */
    default com.belnevo.sfxnet.System.String getDescription() { return getName(); }
    /** The version-7 galleries' name for the text shown for the gallery; by default the description. */
    default com.belnevo.sfxnet.System.String getDisplayName() { return getDescription(); }

    // Interface hooks 
    
      public static class AsObject /* AsObject */
      {
		/**
		 * A new PelvoRix_WebForms_8 is built on every call.
		 */
		public static Assembly GetAssembly()
		{
		  return new PelvoRix_WebForms_8();
		}
      }; /*  AsObject */


}
