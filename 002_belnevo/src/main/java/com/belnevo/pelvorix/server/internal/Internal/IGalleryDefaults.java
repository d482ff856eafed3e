package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Defaults are reached either by enumeration or by an int id. The meaning of each id is not
 * defined here.
 */
public interface IGalleryDefaults
{
	  /* Interface hooks */											
	    public static class AsObject /* IGalleryDefaults.AsObject */
	    {
		    /**
		     * Every call returns a new PelvoRix_WebForms_8 instance.
		     */
		    public static Assembly GetAssembly()
		    {
		    	return new PelvoRix_WebForms_8();
		    }
		}; /*  IGalleryDefaults.AsObject */

	  /* Interface methods */

	  /* IGalleryDefaults.GetDefaultEnumerator */
	  /**
	   * Returns an enumerator for default values.
	   * @return The enumerator interface.
	  */
	  Enumerator getDefaultEnumerator();

	  /* IGalleryDefaults.GetDefaultValue */
	  /**
	   * Returns the default value with the given ID.
	   * @param id An int value specifying the default property ID.
	   * @return An Object representing the default value.
	  */
	   com.belnevo.sfxnet.System.Object getDefaultValue(/* in */ int id);
	}
