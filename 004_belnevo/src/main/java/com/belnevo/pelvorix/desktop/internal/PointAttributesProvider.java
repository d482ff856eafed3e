/*
 * Extends ChartMarker2 with access to a point's PointAttributes. AsObject reports the
 * PelvoRix_WinForms assembly.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface PointAttributesProvider extends ChartMarker2 {

	public PointAttributes getPointAttributes();

	

	/**
	 * Exposes the PelvoRix_WinForms assembly for this interface.
	 */
	public class AsObject {

		public static Assembly GetAssembly() {
			return new PelvoRix_WinForms();
		}

		

	}

			
	

}
