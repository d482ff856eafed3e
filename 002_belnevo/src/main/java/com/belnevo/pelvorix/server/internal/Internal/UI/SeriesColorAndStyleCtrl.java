package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Menu container typed to SeriesColorAndStyleForm; it adds only the assembly accessor below.
 */
public class SeriesColorAndStyleCtrl extends MenuContainer_1<SeriesColorAndStyleForm>{

	public static Assembly GetAssembly(){
		return new PelvoRix_WebForms_8();
	}
}
