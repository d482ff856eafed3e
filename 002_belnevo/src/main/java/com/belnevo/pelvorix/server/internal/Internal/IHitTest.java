package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Hit testing here takes a screen Point. IGalleryTypeHitTest uses separate client coordinates
 * instead.
 */
public interface IHitTest 
{
	  /* Interface hooks */										
	    public static class AsObject /* IHitTest.AsObject */
	    {
			/**
			 * A fresh PelvoRix_WebForms_8 is built on every call.
			 */
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
		}; /*  IHitTest.AsObject */
    
	  /* Interface methods */

	  /* IHitTest.HitTestPoint */
	  /**
	   * Implements hit-testing functionality.
	   * @param screenPoint The Point object to test.
	   * @return The element that was at the specified point.
	  */
	  IHitTestElement hitTestPoint (/* in */Point screenPoint);
	}
