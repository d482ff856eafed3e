package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Because of these supertypes, a hit element can be passed wherever ICommandContext or IHotSpot is
 * expected.
 */
public interface IHitTestElement extends ICommandContext, IHotSpot
{
	  /* Interface hooks */										
	    public static class AsObject /* IHitTestElement.AsObject */
	    {
			/**
			 * Returns a new PelvoRix_WebForms_8 per call, never a shared one.
			 */
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
		}; /*  IHitTestElement.AsObject */
    
	  /* Interface properties */

	  /* IHitTestElement.HitIndex */

	  /**
	   * Returns the hit index.
	   * @return The hit index.
	   */
	 int getHitIndex();

	  /* IHitTestElement.HitValue */

	  /**
	   * Returns the hit value.
	   * @return The hit value.
	   */
	 com.belnevo.sfxnet.System.Object getHitValue();
	}
