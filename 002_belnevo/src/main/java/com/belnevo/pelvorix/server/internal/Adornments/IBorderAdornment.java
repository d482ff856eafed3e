package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
* Represents an adornment that has a border.
*/
public interface IBorderAdornment {

	/**
	* Gets or sets the border color.
	*/
	Color getColor();

	void setColor(Color border);

	static class AsObject { 
		/**
		 * Each call returns a new PelvoRix_WebForms_Adornments_8 instance, so no shared instance is
		 * handed out.
		 */
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms_Adornments_8();
		}
	}
}
