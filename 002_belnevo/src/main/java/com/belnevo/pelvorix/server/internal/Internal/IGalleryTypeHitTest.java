package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.PaintContext;
import com.belnevo.pelvorix.server.internal.ElementAttributes;
import com.belnevo.sfxnet.System.Reflection.Assembly;

///<summary>
/// Specifies the hit test gallery interface.
///</summary>
public interface IGalleryTypeHitTest      
{    
      ///<summary>
	  /// Performs hit-testing on a gallery at a specified point.
	  ///</summary>                               
    IHitTestElement hitTestGallery(/* in */ PaintContext renderer, /* in */ ElementAttributes defaultValues[], /* in */ int clientX, /* in */ int clientY);
        
    // Interface hooks 
    public static class AsObject /* AsObject */
    {
      /**
       * Each call returns a new PelvoRix_WebForms_8, so callers must not rely on object identity.
       */
      public static Assembly GetAssembly()
      {
    	  return new PelvoRix_WebForms_8();
      }
    }; /*  AsObject */

}
