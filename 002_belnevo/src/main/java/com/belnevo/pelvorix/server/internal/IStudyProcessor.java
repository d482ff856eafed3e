/*
 * Declares a series count, two separate gallery type properties (one IGalleryType, one
 * IGalleryTypeEx), each with its own getter and setter, and applyStudy, which takes a SeriesStudy.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryTypeEx;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IStudyProcessor {

    public static class AsObject {
        public static Assembly GetAssembly() {
          return new PelvoRix_WebForms_8();
        }
    }

    int getSeriesCount();

    IGalleryType getGalleryType();
    
    void setGalleryType(IGalleryType value);

    IGalleryTypeEx getGalleryTypeEx();
    
    void setGalleryTypeEx(IGalleryTypeEx value);

    void applyStudy(SeriesStudy study);
}
