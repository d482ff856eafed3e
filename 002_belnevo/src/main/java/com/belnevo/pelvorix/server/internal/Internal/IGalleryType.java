package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.ChartRenderer;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.sfxnet.System.Reflection.Assembly;

///<summary>
/// Specifies the basic common gallery interface.
///</summary>
public interface IGalleryType extends IExtension, IGallery
{
    /**
     * Item ids are long while item counts are int.
     */
    long	       getItemId(int itemIndex);
    int	getItemCount (int itemIndex);

    /**
     * The array arguments are references. Implementations can fill the inner arrays in place, but
     * cannot replace the caller's outer arrays.
     */
    void		     buildLogicalItems(/* in */ ChartRenderer renderer, /* in */ ElementAttributes defaultValues[], LogicalItem[][] logicalItems);
    
    
     com.belnevo.sfxnet.System.Object  createGalleryValue( /* in */ int  itemIndex, /* in */ int valueIndex, /* in */ com.belnevo.sfxnet.System.Object basis,
                                         /* in */ ChartRenderer renderer);   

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
