/*
 * Declares read-only image output settings: quality, compression, width, height, resolution, extra
 * tag attributes and a dirty flag. AsObject returns the base module's assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ImageSettings2
{
    int getQuality();

    boolean isCompressed();

    int getWidth();

    int getHeight();

    String getTagAttributes();

    boolean isDirty();

    int getDpi();

    class AsObject { public static Assembly GetAssembly() { return new PelvoRix_WebForms_Base(); } }
}
