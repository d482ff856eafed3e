/*
 * A gallery container that only overrides getKey, supplying "RADARPOLAR" as its key; GetAssembly
 * returns the assembly that holds this type.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryRadarPolarContainer extends GalleryContainer {

    @Override
    protected String getKey() {
        return "RADARPOLAR";
    }

    /**
     * Returns the assembly that contains this type.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
