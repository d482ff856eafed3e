package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Margins;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Whether each call returns a new Margins or a shared one is not fixed by this interface.
 */
public interface IMarginCreator 
{
	  /* Interface hooks */										
	    public static class AsObject /* IMarginCreator.AsObject */
	    {
			/**
			 * A new PelvoRix_WebForms_8 is built per call.
			 */
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
		}; /*  IMarginCreator.AsObject */
    
	  /* Interface methods */

	  /* IMarginCreator.Create */
	  /**
	   * Creates a Margins object.
	   * @return The Margins object.
	  */
	  Margins createMargins ();
	}
